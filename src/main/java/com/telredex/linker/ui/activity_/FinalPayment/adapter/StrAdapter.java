/*
 * Binds each string in the list to tv_name in the item_list layout through BaseQuickAdapter.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;

import java.util.List;

/**
 * Search results shown as plain text.
 */
public class StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StrAdapter(List<String> data) {
        super(R.layout.item_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // A null entry is replaced with an empty string before binding.
        holder.setText(R.id.tv_name, item == null ? "" : item);
    }
}
