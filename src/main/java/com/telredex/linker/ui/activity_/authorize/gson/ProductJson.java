/*
 * Wraps a Meta with one page of Product records, the type ProductAdapter lists, plus the page
 * number, size and count.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class ProductJson {

    public Meta meta;
    public Data data;

    public class Data{
        public int pageNo;
        public int pageSize;
        public int count;
        public List<Product> list;

    }
}
