package com.telredex.linker.functional.common;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

/**
 * A row of a sectioned list: a header (object is its title) or an item (object is the bean).
 */
public class MySection extends JSectionEntity implements Serializable {
    private final boolean isHeader;
    private final Object object;

    public MySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
