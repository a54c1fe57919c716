package com.telredex.linker.ui.activity_.sell.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SellProduct implements Serializable {
    /**
     * Every metric value in this class is a Double wrapper and is null when absent.
     */
    public class Total_quota implements Serializable {
        public Double value;
    }

    public Total_quota total_quota;

    public class Product_count implements Serializable {
        public Double value;
    }

    public Product_count product_count;

    public class Total_amount implements Serializable {
        public Double value;
    }

    public Total_amount total_amount;

    public class Total_sales implements Serializable {
        public Double value;
    }

    public Total_sales total_sales;

    public class T_difference implements Serializable {
        public Double value;
    }

    /**
     * Gson fills this field from either the underscore or the hyphen spelling of the key.
     */
    @SerializedName(value = "t_difference", alternate = {"t-difference"})
    public T_difference t_difference;

    /** Further per-bucket metrics some sales screens sort by (sums or bucket scripts of the query). */
    public class Metric implements Serializable {
        public Double value;
    }

    /**
     * These eight fields share the Metric type, so each reads as name.value and is null when the
     * response leaves it out.
     */
    public Metric total_bonus, target_completed, order_completed, total_sell_amount;
    public Metric index, complete, inComplete, total_achievement;
    public String key;
    /**
     * Gson builds SellProduct through its implicit no-arg constructor, so sort starts at 1e-11 and
     * keeps that value when the JSON has no sort field.
     */
    public Float sort=0.00000000001f;
    public class Top_team_hits implements Serializable{
        public Hit hits;

        public class Hit implements Serializable {
            public List<Hits> hits;

            /**
             * Each hit's _source carries the ids and names of the office, org, product and user it
             * belongs to.
             */
            public class Hits implements Serializable{
                public Float _score;
                public String _type;
                public String _id;

                public class Source implements Serializable {
                    public String officeName;
                    public String orgArea;
                    public String officeId;
                    public String orgId;
                    public String orgName;
                    public String productName;
                    public String productId;
                    public String userName;
                    public String userId;
                    public String productGuige;
                    public String productFactory;
                    public String partner;
                    public String belongId;
                }
                public Source _source;
            }
        }
    }
    public Top_team_hits top_team_hits;
}
