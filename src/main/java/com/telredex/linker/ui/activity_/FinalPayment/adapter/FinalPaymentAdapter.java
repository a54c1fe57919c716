/*
 * Binds each FinalPayProgressItemBean into an item_finalpay row: product name, sales count in
 * full-width brackets, the date part of the creation date, organisation and user names, a submit
 * flag marker and a status icon. The status icon is picked from status 1, 2 or 3 and loaded with
 * Glide. It is then hidden again unless the first item of the whole list has getBanglileixing
 * equal to "0", so the icon on every row depends on the data at position 0.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean;

import java.util.List;

public class FinalPaymentAdapter extends BaseQuickAdapter<FinalPayProgressItemBean, BaseViewHolder> {
    //status 1 处理中 2已处理 3驳回（未通过）
    public FinalPaymentAdapter(@Nullable List<FinalPayProgressItemBean> data) {
        super(R.layout.item_finalpay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinalPayProgressItemBean item) {

        // The sales count is cast to int, which drops any fraction: 3.7 shows as "（3）". Splitting
        // the creation date on a space keeps only the text before it, so "A B" shows "A".
        // tv_commit_flag is visible only when submitFlag is 1.
        helper.setText(R.id.tv_product, item.getProductName())
                .setText(R.id.tv_num, "（" + (int) item.getSalesCount() + "）")
                .setText(R.id.tv_time, item.getCreateDate() == null ? "" : item.getCreateDate().split(" ")[0])
                .setGone(R.id.tv_time, item.getCreateDate() == null)
                .setText(R.id.tv_address, item.getOrgName())
                .setText(R.id.tv_name, item.getUserName())


                .setGone(R.id.iv_state, true)
                .setGone(R.id.tv_commit_flag, item.getSubmitFlag() == 1 ? false : true);
        ImageView iv_state = helper.getView(R.id.iv_state);
        LinearLayout ll = helper.getView(R.id.ll_item);
        if (item.getStatus() == 1) {        // 处理中
            iv_state.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.icon_chulizhong).into(iv_state);
        } else if (item.getStatus() == 2) {      //  过  已审核   已处理
            iv_state.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.icon_yichuli).into(iv_state);
        } else if (item.getStatus() == 3) { // 被驳回   未通过

            iv_state.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.icon_beibohui).into(iv_state);
        } else {
            iv_state.setVisibility(View.GONE);
        }

        // This reads item 0 of the data, not the current item. A null value there also fails the
        // equals check, so the icon is hidden on all rows.
        if (!"0".equals(getData().get(0).getBanglileixing())) {
            iv_state.setVisibility(View.GONE);
        }
    }
}
