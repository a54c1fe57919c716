/*
 * Backs a grid of duty labels with single selection: each cell shows a DutiesBean label, styled by
 * its check flag. Tapping a cell clears the flag on every bean, sets it on the tapped one and
 * redraws the grid, so one bean is checked after any tap. The list is used by reference, so the
 * selection is written straight into the caller's beans.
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
import com.telredex.linker.httpservice.bean.DutiesBean;

import java.util.List;

public  class CustomerOTCAdapter extends BaseAdapter {
    private Context context;
    private List<DutiesBean> list;

    public CustomerOTCAdapter(Context context,List<DutiesBean> list) {
        this.context=context;
        this.list=list;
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
        if (convertView == null){
            // Views are inflated once and their TextView is cached in the tag; recycled views
            // reuse it.
            convertView= LayoutInflater.from(context).inflate(R.layout.grid_view_duties,null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.duties =convertView.findViewById(R.id.duties);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Both branches set text colour and background because a recycled view may still carry the
        // other state.
        if(list.get(position).isCheck()){
            holder.duties.setTextColor(Color.parseColor("#FF05BA9A"));
            holder.duties.setBackgroundResource(R.drawable.duties_bg);
        }else {
            holder.duties.setTextColor(Color.parseColor("#FF555555"));
            holder.duties.setBackgroundResource(R.color.FFF8F8FA);
        }
        holder.duties.setText(list.get(position).getLabel());

        // The listener is set again on every call because a recycled view may now stand for a
        // different position.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                for (int i=0;i<list.size();i++){
                    list.get(i).setCheck(false);;
                }
                list.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder{
        TextView duties;//职务
    }

}
