/*
 * Fills the right part of the table with one row per VOrgPersonBean. The row shows its salesOrg,
 * devOrg, taskOrg and franOrg counts in four TextViews, in that order. A tap anywhere on the row
 * container passes the row position to an optional OnItemClickListener, the same way MyLeftAdapter
 * handles its name column.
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
 * 这类是右边这种格式的表格，用四个textView初始化
 */

public class MyRightAdapter extends BaseAdapter {
    private Context context;
    /**
     * This field is package-private, unlike context, so code in this package can read or replace
     * the list directly.
     */
    List<VOrgPersonBean> list;
    private  OnItemClickListener mOnItemClickListener;
    public MyRightAdapter(Context context, List<VOrgPersonBean> list){
        this.context = context;
        this.list = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override

    public int getCount() {
        // A null list yields zero rows, so getView is not reached for any position.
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
        // A new row is inflated only when no recycled one is offered. Its four TextViews and its
        // container are cached in the tag so later binds reuse them.
        if(convertView==null){
            viewHold = new ViewHold();
            view = LayoutInflater.from(context).inflate(R.layout.item_table, null);
            viewHold.textView0 = (TextView)view.findViewById(R.id.tv0);
            viewHold.textView1 = (TextView)view.findViewById(R.id.tv1);
            viewHold.textView2 = (TextView)view.findViewById(R.id.tv2);
            viewHold.textView3 = (TextView)view.findViewById(R.id.tv3);
            viewHold.viewContainer = view.findViewById(R.id.view_container);
            view.setTag(viewHold);
        }else {
            view = convertView;
            viewHold = (ViewHold)convertView.getTag();
        }

        // Each int count becomes its decimal text, so a count of 12 shows as 12 and an unset count
        // as 0.
        viewHold.textView0.setText(list.get(position).getSalesOrg()+"");
        viewHold.textView1.setText(list.get(position).getDevOrg()+"");
        viewHold.textView2.setText(list.get(position).getTaskOrg()+"");
        viewHold.textView3.setText(list.get(position).getFranOrg()+"");
        // The click goes on the container rather than a single TextView, so the whole row
        // responds. It is rebound on every bind so recycled rows report their current position.
        viewHold.viewContainer.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        return view;
    }

    static class ViewHold{
        TextView textView0;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        View viewContainer;
    }
}
