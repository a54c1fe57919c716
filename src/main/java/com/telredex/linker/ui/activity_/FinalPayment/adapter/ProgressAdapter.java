/*
 * Draws a vertical timeline of approval steps in item_progress2 rows, showing name, remark and
 * operation time. Each row has a connector line above its node, a connector below it, and a node
 * that is either a coloured dot (view_state) or an icon (iv_state). A step's own operaType sets
 * the colour of its upper line and its node. The lower line is coloured from the next step's type,
 * so the two segments that meet between adjacent rows match. The first and last rows get special
 * visibility on their outer connector.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.FinalPayment.bean.ProgressBean;

import java.util.List;

public class ProgressAdapter extends BaseQuickAdapter<ProgressBean.DataBean, BaseViewHolder> {
    //operType 操作类型   0  提交  1  通过  2  驳回  3  处理人
    public ProgressAdapter(@Nullable List<ProgressBean.DataBean> data) {
        super(R.layout.item_progress2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressBean.DataBean item) {
        View view_state = helper.getView(R.id.view_state);
        ImageView iv_state = helper.getView(R.id.iv_state);
        TextView tv_down_line = helper.getView(R.id.tv_down_line);
        TextView tv_up_line = helper.getView(R.id.tv_up_line);
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_mark, item.getUserRemarks() == null ? "" : item.getUserRemarks())
                .setText(R.id.tv_time, item.getOperaDate() != null ? item.getOperaDate() : "");
        // getItemPosition finds the row's index in the data. On the first row the upper line is
        // kept INVISIBLE, which holds its space, for types 0 and 3, which draw dot nodes. For
        // other types it is GONE, which removes the space.
        if (getItemPosition(item) == 0) {
            if (getData().get(0).getOperaType() == 0 || getData().get(0).getOperaType() == 3) {
                tv_up_line.setVisibility(View.INVISIBLE);
            } else {
                tv_up_line.setVisibility(View.GONE);
            }
        } else {
            if (item.getOperaType() == 0 || item.getOperaType() == 3) {
                tv_up_line.setVisibility(View.VISIBLE);
            } else {
                tv_up_line.setVisibility(View.GONE);
            }
        }


        // The lower line's visibility is set only on the last row, with the same rule: INVISIBLE
        // for types 0 and 3, GONE otherwise.
        if (getItemPosition(item) == getData().size() - 1) {
            if (getData().get(getData().size() - 1).getOperaType() == 0 || getData().get(getData().size() - 1).getOperaType() == 3) {
                tv_down_line.setVisibility(View.INVISIBLE);
            } else {
                tv_down_line.setVisibility(View.GONE);
            }
        }

        // Every row except the last colours its lower line from the following step. If step 3 is a
        // rejection (type 2), the lower line of step 2 is #DE4966, the same colour step 3 gives
        // its upper line in the switch below. A type outside 0 to 3 leaves the colour unchanged.
        if (getItemPosition(item) != getData().size() - 1) {
            switch (getData().get(getItemPosition(item) + 1).getOperaType()) {
                case 0:

                    tv_down_line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    break;
                case 1://通过
                    tv_down_line.setBackgroundColor(Color.parseColor("#2290FF"));
                    break;
                case 2://驳回
                    tv_down_line.setBackgroundColor(Color.parseColor("#DE4966"));
                    break;
                case 3://处理人
                    tv_down_line.setBackgroundColor(Color.parseColor("#2290FF"));
                    break;
            }
        }

        // Types 0 and 3 show a dot drawable, grey or blue. Types 1 and 2 hide the dot and show a
        // mipmap icon, success or delete, set as the ImageView background.
        switch (item.getOperaType()) {
            case 0:
                tv_up_line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                view_state.setBackgroundResource(R.drawable.shape_yuan_hui);
                iv_state.setVisibility(View.GONE);
                view_state.setVisibility(View.VISIBLE);
                break;
            case 1://通过
                tv_up_line.setBackgroundColor(Color.parseColor("#2290FF"));
                iv_state.setVisibility(View.VISIBLE);
                view_state.setVisibility(View.GONE);
                iv_state.setBackgroundResource(R.mipmap.icon_success);
                tv_up_line.setBackgroundColor(Color.parseColor("#2290FF"));
                break;
            case 2://驳回
                tv_up_line.setBackgroundColor(Color.parseColor("#DE4966"));
                iv_state.setVisibility(View.VISIBLE);
                view_state.setVisibility(View.GONE);
                iv_state.setBackgroundResource(R.mipmap.icon_process_delete);
                break;
            case 3://处理人
                tv_up_line.setBackgroundColor(Color.parseColor("#2290FF"));
                view_state.setBackgroundResource(R.drawable.shape_yuan_lan);
                iv_state.setVisibility(View.GONE);
                view_state.setVisibility(View.VISIBLE);
                break;
        }


    }
}
