/*
 * Mirrors a product aggregation response under data.aggregations.product_group.buckets, with one
 * bucket per product key. Each bucket has a doc_count and total_quota, total_sales and
 * total_amount values, plus detailed_indicators_group sub-buckets parsed as SellProduct. It also
 * has top_team_hits, whose documents give the product's id, name, office, factory, spec and user.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class ProductListDetailJson {
    public Meta meta;
    public Data data;

    public class Data {
        public Aggregations aggregations;

        public class Aggregations {
            public Product_group product_group;

            public class Product_group {
                public List<Buckets> buckets;

                public class Buckets {
                    /**
                     * Each metric is an object with a single value field, which matches how the
                     * JSON nests a metric result under its name.
                     */
                    public Total_quota total_quota;

                    public class Total_quota {
                        /**
                         * Float wrappers throughout, so a missing metric leaves value null, and
                         * callers need a null check before unboxing.
                         */
                        public Float value;
                    }

                    public Total_sales total_sales;

                    public class Total_sales {
                        public Float value;
                    }

                    public String key;
                    public Integer doc_count;

                    public Detailed_indicators_group detailed_indicators_group;

                    public class Detailed_indicators_group {
                        public List<SellProduct> buckets;
                    }

                    /**
                     * The product's descriptive fields are not on the bucket itself. They come
                     * from the _source of the hits listed here, so an empty hit list leaves the
                     * bucket without names.
                     */
                    public Top_team_hits top_team_hits;

                    public class Top_team_hits {
                        public Hits hits;

                        public class Hits {
                            public List<Hit> hits;

                            public class Hit {
                                public Source _source;

                                public class Source {
                                    public String productId;
                                    public String productName;
                                    public String officeName;
                                    public String productFactory;
                                    public String productGuige;
                                    public String userName;
                                }
                            }
                        }
                    }

                    public Total_amount total_amount;

                    public class Total_amount {
                        public Float value;
                    }
                }
            }
        }
    }

}
