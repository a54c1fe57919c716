package com.telredex.linker.ui.activity_.sell.utils;

import com.telredex.linker.ui.activity_.sell.gson.SellProduct;

import java.util.Comparator;

/**
 * Orders products by their sort ratio (quota over sales), smallest first.
 */
public class ProductSort implements Comparator<SellProduct> {
    @Override
    public int compare(SellProduct a, SellProduct b) {
        return Float.compare(a.sort == null ? 0f : a.sort, b.sort == null ? 0f : b.sort);
    }
}
