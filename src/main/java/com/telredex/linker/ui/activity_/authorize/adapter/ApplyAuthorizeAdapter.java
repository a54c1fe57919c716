/*
 * Binds Authorize records to rows of the rv_authorize_list layout through BaseQuickAdapter, which
 * calls convert once for each row it shows. A mode value fixed at construction (0 by default, or 1
 * or 2) picks what the time line and the status text show. Every row first gets the shared
 * product, organization and status text. The mode branch then overwrites parts of that, and last,
 * any mode other than 2 colors the status text by franStatus. Because rows are reused, the common
 * block resets the views that later branches only sometimes fill.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.authorize.gson.Authorize;

import java.util.List;

public class ApplyAuthorizeAdapter extends BaseQuickAdapter<Authorize, BaseViewHolder> {

    /**
     * Display mode: 1 shows applyDate and userName, 2 shows franEndTime and the remaining days,
     * and any other value shows the start-to-end range. Only the second constructor sets it.
     */
    private int type = 0;

    public ApplyAuthorizeAdapter(List<Authorize> data) {
        super(R.layout.rv_authorize_list, data);
    }

    public ApplyAuthorizeAdapter(List<Authorize> data, int type) {
        super(R.layout.rv_authorize_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Authorize authorize) {
        // Set on every bind: tv_add_au starts hidden and ll_botton shown, tv_share shows only when
        // shareStatus is 1, and the flow-state text is cleared so a reused row does not keep the
        // previous item's value.
        holder.setText(R.id.tv_product_name, authorize.drugsName)
                .setText(R.id.tv_product_left, authorize.productGuige)
                .setText(R.id.tv_product_right, authorize.productFactory)
                .setText(R.id.tv_org_name, authorize.hosName)
                .setText(R.id.tv_right, authorize.franStatusLabel)
                .setText(R.id.tv_product_left, authorize.productGuige)
                .setGone(R.id.tv_add_au, true)
                .setGone(R.id.ll_botton, false)
                .setGone(R.id.tv_share, authorize.shareStatus != 1)
                .setText(R.id.tv_liuxiang_state, "");

        if (type == 1) {
            holder.setGone(R.id.ll_botton, false)
                    .setText(R.id.tv_time, authorize.applyDate + "");
            // A null userName shows as empty text rather than "null".
            holder.setText(R.id.tv_time_residue, authorize.userName != null ? authorize.userName : "")
                    .setTextColor(R.id.tv_time_residue, Color.parseColor("#2290FF"));
        } else if (type == 2) {
            // A null remainDays gives empty text, 0 gives "不足一天" (less than a day), and 5 gives
            // "剩余5天". This replaces the status label that the common block put in tv_right.
            String remainText = "";
            if (authorize.remainDays == null) {
                remainText = "";
            } else {
                if (authorize.remainDays == 0) {
                    remainText = "不足一天";
                } else {
                    remainText = "剩余" + authorize.remainDays + "天";
                }
            }
            holder.setGone(R.id.ll_botton, false)
                    .setText(R.id.tv_time, authorize.franEndTime + "")
                    .setText(R.id.tv_right, remainText)
                    .setTextColor(R.id.tv_right, Color.parseColor("#ffde4966"))
                    .setText(R.id.tv_time_residue, authorize.userName != null ? authorize.userName : "")
                    .setTextColor(R.id.tv_time_residue, Color.parseColor("#2290FF"));
        } else {

            if (!TextUtils.isEmpty(authorize.startTime) && !TextUtils.isEmpty(authorize.endTime)) {
                // Only the part of each value before its first space is kept, so a date-time
                // string shows as just its date.
                holder.setText(R.id.tv_time, authorize.startTime.split(" ")[0] + " 到 " + authorize.endTime.split(" ")[0]);
            } else if (!TextUtils.isEmpty(authorize.startTime) && TextUtils.isEmpty(authorize.endTime)) {
                holder.setText(R.id.tv_time, authorize.startTime.split(" ")[0] + " 至今");
            } else {
                // With no start time, the whole bottom block is hidden.
                holder.setGone(R.id.ll_botton, true);
            }
        }

        // Mode 2 keeps the remaining-days color set above. Other modes color tv_right by
        // franStatus; a value outside 0–3 leaves the view's color as it was last set.
        if (type != 2) {
            switch (authorize.franStatus) {
                case 0:
                    /**
                     * 0未授权状态文字颜色为 #B5B5B5
                     */
                    if (authorize.isShipment != null) {
                        // The flow state shows only for status 0 with a non-null isShipment: 1
                        // reads "有流向" and any other value reads "无流向", each with its own color.
                        holder.setText(R.id.tv_liuxiang_state, authorize.isShipment == 1 ? "有流向" : "无流向")
                                .setTextColor(R.id.tv_liuxiang_state, authorize.isShipment == 1 ? Color.parseColor("#05BA9A") : Color.parseColor("#DE4966"));
                    }
                    holder.setTextColor(R.id.tv_right, Color.parseColor("#B5B5B5"));
                    break;
                case 1:
                    /**
                     * 1审核中的文字颜色为 #FF8700
                     */
                    holder.setTextColor(R.id.tv_right, Color.parseColor("#FF8700"));
                    break;
                case 2:
                    holder.setTextColor(R.id.tv_right, Color.parseColor("#DE4966"));
                    break;
                // Status 3 is the only case that shows the apply button, undoing the hide from the
                // common block.
                case 3:
                    /**
                     * 显示申请授权，颜色为 #DE4966
                     */
                    holder.setText(R.id.tv_add_au, "申请授权")
                            .setGone(R.id.tv_add_au, false)
                            .setTextColor(R.id.tv_right, Color.parseColor("#DE4966"));
                    break;
            }
        }
    }
}
