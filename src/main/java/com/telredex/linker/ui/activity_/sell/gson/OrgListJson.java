/*
 * Mirrors a response holding an org_count value and an orgName_group list of SellOrg buckets under
 * data.aggregations.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class OrgListJson {
    public Meta meta;
    public Data data;

    public class Data {
        public Aggregations aggregations;

        public class Aggregations {
            public Org_count org_count;

            public class Org_count {
                /**
                 * A primitive int, so an absent value reads as 0 and cannot be told apart from a
                 * real zero.
                 */
                public int value;
            }

            public class Product_count {
                public int value;
            }

            public OrgName_group orgName_group;

            public class OrgName_group {
                public List<SellOrg> buckets;
            }
        }
    }

}
