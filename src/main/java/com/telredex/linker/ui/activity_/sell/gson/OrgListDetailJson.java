/*
 * Mirrors a response whose data.aggregations.orgName_group.buckets holds one bucket per
 * organisation key. Each bucket carries a doc_count, a product_count value and its own
 * product_group buckets parsed as SellOrg.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class OrgListDetailJson {
    public Meta meta;
    public Data data;

    public class Data {
        public Aggregations aggregations;

        public class Aggregations {
            public OrgName_group orgName_group;

            public class OrgName_group {
                public List<Buckets> buckets;

                public class Buckets {
                    public Product_count product_count;

                    public class Product_count {
                        /**
                         * Float and Integer are wrapper types, so a value missing from the JSON
                         * stays null instead of becoming 0.
                         */
                        public Float value;
                    }

                    public String key;
                    public Integer doc_count;

                    public Product_group product_group;

                    public class Product_group {
                        public List<SellOrg> buckets;
                    }
                }
            }
        }
    }

}
