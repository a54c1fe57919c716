package com.telredex.linker.utils;

import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked products and the files picked with them; products match by id.
 */
public class MyProductFileUtils {
    private static final MyProductFileUtils INSTANCE = new MyProductFileUtils();

    public static MyProductFileUtils getInstance() {
        return INSTANCE;
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    /** The list with the product added, unless it is already there. */
    public List<Product> addProduct(List<Product> list, Product product) {
        List<Product> result = new ArrayList<>(list);
        for (Product p : list) {
            if (same(p.id, product.id)) return result;
        }
        result.add(product);
        return result;
    }

    /** The list without the product. */
    public List<Product> removeProduct(List<Product> list, Product product) {
        List<Product> result = new ArrayList<>();
        for (Product p : list) {
            if (!same(p.id, product.id)) result.add(p);
        }
        return result;
    }

    /** The files without those picked for the product. */
    public List<File> removeProductFile(List<File> files, Product product) {
        List<File> result = new ArrayList<>();
        for (File f : files) {
            if (!same(f.productId, product.id)) result.add(f);
        }
        return result;
    }
}
