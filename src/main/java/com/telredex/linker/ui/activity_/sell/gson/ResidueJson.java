/*
 * Mirrors a response with one bucket per organisation under data.aggregations.orgName_group. Each
 * bucket holds total_sales, total_quota and t_difference.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class ResidueJson {
    public Meta meta;
    public Data data;

    public class Data {
        public Aggregations aggregations;

        public class Aggregations {
            public OrgName_group orgName_group;

            public class OrgName_group {
                public List<Bucket> buckets;

                public class Bucket {
                    public Total_sales total_sales;

                    public class Total_sales {
                        /**
                         * Each value is a Float wrapper and stays null when the JSON omits it, so
                         * unboxing without a check would throw.
                         */
                        public Float value;
                    }

                    public Total_quota total_quota;

                    public class Total_quota {
                        public Float value;
                    }

                    public T_difference t_difference;

                    public class T_difference {
                        public Float value;
                    }
                }
            }
        }
    }

}
