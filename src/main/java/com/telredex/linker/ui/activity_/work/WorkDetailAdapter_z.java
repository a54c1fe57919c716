/*
 * Grid-cell adapter for the work menu: each child item shows its name, an icon and an unread
 * badge, and a tap hands the item to MenuJump.menuGoTo. The badge count is picked by href from
 * either the setNum counts or counters in GlobalVar. Those values are read when the cell is
 * converted, so the screen changes only after a rebind. Icons fall back to R.mipmap.linker.
 */
package com.telredex.linker.ui.activity_.work;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.utils.MenuJump;
import com.telredex.linker.utils.bean.WorkItem;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class WorkDetailAdapter_z extends BaseQuickAdapter<WorkItem, BaseViewHolder> {

    private int cloudNum = 0;
    private int clientNum = 0;
    private int kaoshiNum = 0;
    private int meiriyitiNum = 0;

    public WorkDetailAdapter_z(List<WorkItem> list) {
        super(R.layout.rv_work_detail_z, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkItem workItem) {
        baseViewHolder.setText(R.id.tv_name, workItem.getName());
        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        TextView tv_point = baseViewHolder.getView(R.id.tv_unread_num);

        // Mapping: "108" uses cloudNum, "118" kaoshiNum, "122" meiriyitiNum, "300" the sum of two
        // GlobalVar counters, and "9204" one GlobalVar counter.
        if (workItem.href.equals("108")) {
            setPointNum(tv_point, cloudNum);
        } else if (workItem.href.equals("118")) {
            setPointNum(tv_point, kaoshiNum);
        } else if (workItem.href.equals("122")) {
            setPointNum(tv_point, meiriyitiNum);
        } else if (workItem.href.equals("300")) { // 待办
            setPointNum(tv_point,GlobalVar.todoTaskCount+GlobalVar.copyUnReadCount);
        }else if (workItem.href.equals("9204")){ // 费用申请
            setPointNum(tv_point,GlobalVar.expenseDeclareUnRead);
        }

         else {
            // Passing zero explicitly hides the badge, so a recycled cell never keeps another
            // item's count.
            setPointNum(tv_point, 0);
        }

        String icon = workItem.getIcon();
        // A null or empty icon uses the bundled image directly; otherwise the same image serves as
        // Glide's error fallback.
        if (TextUtils.isEmpty(icon)) {
            iv_icon.setImageResource(R.mipmap.linker);
        } else {
            Glide.with(getContext()).load(ImageUtils.getUrl(icon)).apply(ImageUtils.getErrorOptions(R.mipmap.linker)).into(iv_icon);
        }


        // workItem is captured per convert, so a recycled cell opens the item it currently shows.
        ll_item.setOnClickListener(view -> {
            MenuJump.menuGoTo(getContext(), workItem);
        });
    }

    /**
     * The argument order is cloud, kaoshi, client, meiriyiti; it only stores the values, with no
     * refresh.
     */
    public void setNum(int cloudNum, int kaoshiNum, int clientNum, int meiriyitiNum) {
        this.cloudNum = cloudNum;
        this.clientNum = clientNum;
        this.kaoshiNum = kaoshiNum;
        this.meiriyitiNum = meiriyitiNum;
    }


    private void goToActivity(Class c) {
        Intent intent = new Intent(getContext(), c);
        getContext().startActivity(intent);
    }

    private void setPointNum(TextView tv_point, int cloudNum) {
        if (cloudNum == 0) {
            tv_point.setVisibility(View.GONE);
        } else {
            tv_point.setVisibility(View.VISIBLE);
            tv_point.setText("" + cloudNum);
            if (cloudNum < 10) {
                tv_point.setBackground(getContext().getDrawable(R.drawable.design_red_point_baibian));
            } else if (cloudNum < 99) {
                tv_point.setBackground(getContext().getDrawable(R.drawable.design_red_point_mul_baibian));
            } else {
                tv_point.setBackground(getContext().getDrawable(R.drawable.design_red_point_mul_baibian));
                tv_point.setText("99+");
            }
        }
    }
}
