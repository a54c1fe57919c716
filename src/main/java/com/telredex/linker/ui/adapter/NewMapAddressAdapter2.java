/*
 * Binds each PoiBean in the data list to a map_address_item row with its title and address.
 * setChecked stores one data position, and convert compares each bound item's position with it to
 * colour the title and show the mark image.
 */
package com.telredex.linker.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.httpservice.bean.PoiBean;

import java.util.List;

/**
 * Places near the map centre (name and address); the place picked before is marked.
 */
public class NewMapAddressAdapter2 extends BaseQuickAdapter<PoiBean, BaseViewHolder> {
    private int checked = -1;

    public NewMapAddressAdapter2(List<PoiBean> data) {
        super(R.layout.map_address_item, data);
    }

    /** Marks the place at this data position. */
    public void setChecked(int position) {
        // Only stores the position. Rows already on screen keep their look until they are bound
        // again, so the caller refreshes the list after this.
        checked = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoiBean item) {
        boolean isChecked = getItemPosition(item) == checked;
        holder.setText(R.id.tv_address_detail, item.getTitle())
                .setText(R.id.tv_address, item.getAddress())
                .setTextColor(R.id.tv_address_detail, isChecked ? Color.parseColor("#05BA9A") : Color.BLACK)
                .setVisible(R.id.iv, isChecked);
    }
}
