/*
 * Builds a search request body: serialized, it nests as size, then query.bool with a must list of
 * wildcard matches on productName and a filter list.
 */
package com.telredex.linker.ui.activity_.sell.bean;

import java.io.Serializable;
import java.util.List;

public class ProductListToJson implements Serializable {
    private static final long serialVersionUID = 3844481039465049893L;
    /**
     * Sent as 0 unless the caller sets another size.
     */
    public int size=0;
    public Query query;
    public class Query
    {
        public Bool bool;

        public class Bool
        {
            public List<Must> must;
            public List<Filter> filter;
            public class Must
            {
                public Wildcard wildcard;
                public class Wildcard
                {
                    public String productName;
                }
            }
            /**
             * Filter has no fields, so each entry serializes as an empty object.
             */
            public class Filter
            {

            }
        }
    }
}
