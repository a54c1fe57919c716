/*
 * Shows each entry of a list as one centred, dark grey TextView holding its getCusName value, for
 * use in a grid; a null list counts as empty.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telredex.linker.model.response.CustomerByOrgIdResponse;

import java.util.List;

/**
 * The customers of one department as a grid of names.
 */
public class MyGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<CustomerByOrgIdResponse.DepartmentList> list;

    public MyGridViewAdapter(Context context, List<CustomerByOrgIdResponse.DepartmentList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the passed-in view only when it is a TextView, and resets gravity, colour and
        // padding on it each time.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        // Raw pixels, not dp, so this padding looks smaller on denser screens.
        tv.setPadding(8, 16, 8, 16);
        tv.setText(list.get(position).getCusName());
        return tv;
    }
}
