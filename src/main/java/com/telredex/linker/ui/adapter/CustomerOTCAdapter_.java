/*
 * Shows a grid of Value labels where at most one item is checked at a time. Tapping a cell clears
 * the isCheck flag on every item, sets it on the tapped one and redraws the whole grid. The flags
 * live on the Value objects in the list the caller passed in, so the caller can read the choice
 * from that same list.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Value;

import java.util.List;

public class CustomerOTCAdapter_ extends BaseAdapter {
    private Context context;
    private List<Value> list;


    public CustomerOTCAdapter_(Context context, List<Value> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are inflated once, and their TextView is cached in a ViewHolder stored as the tag.
        // Recycled views reuse that holder, so both branches below must reset text colour and
        // background, or a recycled cell would keep the previous item's styling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_view_duties, null);
            ViewHolder holder = new ViewHolder();
            holder.duties = (TextView) convertView.findViewById(R.id.duties);

            convertView.setTag(holder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (list.get(position).isCheck) {
            viewHolder.duties.setTextColor(Color.parseColor("#FF05BA9A"));
            viewHolder.duties.setBackgroundResource(R.drawable.duties_bg);
        } else {
            viewHolder.duties.setTextColor(Color.parseColor("#FF555555"));
            viewHolder.duties.setBackgroundResource(R.color.FFF8F8FA);
        }

        viewHolder.duties.setText(list.get(position).label);
        // A new listener is set on every bind so that it captures the current position. The loop
        // keeps the choice single: with item 0 checked, tapping item 2 clears item 0 and leaves
        // only item 2 checked.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;
                }

                list.get(position).isCheck = true;
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView duties;
    }
}
