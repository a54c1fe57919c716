/*
 * Mirrors a response listing product buckets as SellProduct under data.aggregations.product_group.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class ProductListJson {
    public Meta meta;
    public Data data;

    public class Data {
        public Aggregations aggregations;

        public class Aggregations {
            public class Product_count {
                public int value;
            }

            public Product_group product_group;

            public class Product_group {
                public List<SellProduct> buckets;
            }
        }
    }

}
