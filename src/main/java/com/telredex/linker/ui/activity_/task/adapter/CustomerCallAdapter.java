/*
 * Lists a task's customers, each row showing the name and a numbered "客户" title; hideCall switches
 * every row to a name without its side icon.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;

import java.util.List;

public class CustomerCallAdapter extends BaseQuickAdapter<OtcDetailTask.DataBean.CustomerBean, BaseViewHolder> {


    private boolean hideCallFlag = false;

    public CustomerCallAdapter(List<OtcDetailTask.DataBean.CustomerBean> data) {
        super(R.layout.item_customer_call_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtcDetailTask.DataBean.CustomerBean item) {
        helper.setText(R.id.tv_customer, item.getCusName())
                .setText(R.id.tv_title,"客户"+(getItemPosition(item)+1));
        TextView tvCustomer = helper.getView(R.id.tv_customer);
        // The flag is never reset in this class, so once it is set, rows never need their
        // drawables restored.
        if (hideCallFlag){
            tvCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void hideCall() {
        this.hideCallFlag = true;
        notifyDataSetChanged();
    }
}
