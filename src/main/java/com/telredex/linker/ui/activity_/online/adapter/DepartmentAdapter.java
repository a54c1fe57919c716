/*
 * Lists department labels taken from Value items as tappable text rows. The row whose label equals
 * key gets the highlight color, and every other row gets the default dark color. A tap stores the
 * label in key and passes it to the registered listener together with the type string fixed at
 * construction.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Value;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<Value> departmentList;
    /**
     * Label of the selected row, public so callers can read or preset it. A click changes it
     * without notifying the adapter, so rows take their new colors only when they are bound again.
     */
    public String key;
    private OnItemClicklistener onItemClicklistener;
    public String type;

    public interface  OnItemClicklistener {
        /**
         * type is handed back unchanged, so one listener shared by several adapters can tell them
         * apart.
         */
        public void onItemClick(String name,String type);
    }


    public DepartmentAdapter(Context mContext, List<Value> departmentList,String key,String type) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.departmentList = departmentList;
        this.key=key;
        this.type=type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_department_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final String name = departmentList.get(position).label;

       // Plain equals, so the match against key is exact and case-sensitive.
       if (name.equals(key)){
           holder.tv.setTextColor(Color.parseColor("#FF05BA9A"));
       }else{
           holder.tv.setTextColor(Color.parseColor("#FF222222"));
       }
        holder.tv.setText(name);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key=name;
                if (null!=onItemClicklistener){
                    onItemClicklistener.onItemClick(name,type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return departmentList.size();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }
}
