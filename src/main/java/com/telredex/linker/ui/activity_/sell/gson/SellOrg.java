/*
 * One organisation bucket: key, doc_count, quota, sales, amount, difference and product count
 * values, plus sample hits whose _source names the org, area, product and user. Every nested class
 * also implements Serializable. This is needed because an instance of a non-static inner class
 * keeps a link to its outer instance, and Java serialization writes that link too.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.io.Serializable;
import java.util.List;

public class SellOrg implements Serializable {
    public class Top_team_hits implements Serializable{
        public Hit hits;

        public class Hit implements Serializable {
            public List<Hits> hits;

            public class Hits implements Serializable{
                /**
                 * A hit's _score, _type and _id sit beside its _source document.
                 */
                public Float _score;
                public String _type;
                public String _id;

                public class Source implements Serializable {
                    public String orgId;
                    public String orgName;
                    public String productId;
                    public String productName;
                    public String orgArea;
                    public String userName;
                }
                public Source _source;
            }
        }
    }
    public Top_team_hits top_team_hits;

    public class Total_quota implements Serializable {
        public Float value;
    }

    public Total_quota total_quota;

    public class T_difference implements Serializable {
        public Float value;
    }

    public T_difference t_difference;

    public class Total_amount implements Serializable {
        /**
         * Double here, while this class's other metrics are Float.
         */
        public Double value;
    }

    public Total_amount total_amount;

    public class Product_count implements Serializable {
        public Float value;
    }

    public Product_count product_count;
    public String key;
    public Integer doc_count;

    public class Total_sales implements Serializable {
        public Float value;
    }

    public Total_sales total_sales;
}
