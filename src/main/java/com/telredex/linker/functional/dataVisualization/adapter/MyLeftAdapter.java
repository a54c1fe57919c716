/*
 * Fills the left column of a table in a ListView with one TextView per VOrgPersonBean, showing its
 * office name. The name is blue for top-level offices and black otherwise. A tap on the text
 * passes the row position to an optional OnItemClickListener. MyRightAdapter draws the counts of
 * the same bean type.
 */
package com.telredex.linker.functional.dataVisualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.functional.dataVisualization.bean.VOrgPersonBean;
import com.telredex.linker.functional.myinterface.OnItemClickListener;

import java.util.List;

/**
 * 用这个类接收数据，用作左边表格的初始化
 */

public class MyLeftAdapter extends BaseAdapter {
    private Context context;
    private List<VOrgPersonBean> list;
    private OnItemClickListener mOnItemClickListener;


    public MyLeftAdapter(Context context, List<VOrgPersonBean> list){
        this.context =context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        if(list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(list!=null){
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        View view;
        // Rows are recycled: a new row is inflated only when none is offered. Its TextView is
        // cached in the tag so later binds skip findViewById.
        if (convertView == null){
            viewHold = new ViewHold();
            view = LayoutInflater.from(context).inflate(R.layout.item_table2, null);
            viewHold.textView = (TextView)view.findViewById(R.id.tv_content);
            view.setTag(viewHold);
        }else {
            view = convertView;
            viewHold = (ViewHold)convertView.getTag();
        }

        // Both branches set the color because a recycled row keeps the color of its previous item.
        if(list.get(position).getIsOffice() == 1){
            //当是一级部门时显示为蓝色
            viewHold.textView.setTextColor(context.getResources().getColor(R.color.click_text_color_blue));
        }else {
            viewHold.textView.setTextColor(context.getResources().getColor(R.color.text_color_black));
        }


        // Concatenating with an empty string turns a null name into the text null.
        viewHold.textView.setText(list.get(position).getOfficeName()+"");
        // The listener is set again on each bind so that a recycled row reports its current
        // position. The field is read at click time, so a listener set after binding still gets
        // taps.
        viewHold.textView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ViewHold{
        TextView textView;
    }
}
