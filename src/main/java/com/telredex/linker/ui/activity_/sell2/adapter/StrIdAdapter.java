/*
 * Binds each NameIdBean to one item_list row and shows only its name.
 */
package com.telredex.linker.ui.activity_.sell2.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell2.bean.NameIdBean;

import java.util.List;

/**
 * Search results shown by name.
 */
public class StrIdAdapter extends BaseQuickAdapter<NameIdBean, BaseViewHolder> {
    public StrIdAdapter(List<NameIdBean> data) {
        super(R.layout.item_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NameIdBean item) {
        // A null name becomes an empty string, so that row shows blank. The bean's id is never
        // displayed.
        holder.setText(R.id.tv_name, item.getName() == null ? "" : item.getName());
    }
}
