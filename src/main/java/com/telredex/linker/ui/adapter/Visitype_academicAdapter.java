/*
 * Lets the user pick at most one visit type, tracked only by the adapter position in
 * selectPosition. Each click toggles that position, passes the new selectPosition and the clicked
 * item's value to the listener, and rebinds every row. That rebind restores the normal style on
 * the previously selected row.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.response.VisitTypeResponse;

import java.util.ArrayList;

public class Visitype_academicAdapter extends RecyclerView.Adapter<Visitype_academicAdapter.ListItemViewHolder> {

    private Context mConext;
    private ArrayList<VisitTypeResponse.Data> mList;
    private OnItemClickListener itemClickListener;
    /**
     * -1 means nothing is selected. Any other value is an adapter position.
     */
    private int selectPosition = -1;

    public Visitype_academicAdapter(Context context, ArrayList<VisitTypeResponse.Data> mData) {
        this.mConext = context;
        if(mData == null){
            throw new IllegalArgumentException("model Data must not be null");
        }
        mList=mData;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_type_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, final int position) {
        holder.tv_productName.setText(mList.get(position).getLabel());
        // The selected row gets the highlight colour and background; every other row is reset,
        // since holders are recycled.
        if(position ==selectPosition){
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.defult_color));
            holder.tv_productName.setBackgroundResource(R.drawable.duties_bg);
        }else{
            holder.tv_productName.setTextColor(mConext.getResources().getColor(R.color.select_visit_normal));
            holder.tv_productName.setBackgroundResource(R.drawable.un_duties_bg);
        }
        // Padding is reapplied in pixels after the background change, because setting a background
        // drawable can replace the view's padding.
        holder.tv_productName.setPadding(10,0,10,0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with selectPosition 2, tapping row 2 sets it to -1 and the listener
                // gets index -1 with row 2's value. Tapping row 4 instead sets it to 4.
                if(selectPosition == position){
                    selectPosition = -1;//取消
                }else{
                    selectPosition = position;//选中
                }
                if(itemClickListener!=null) {
                   itemClickListener.onClick(holder.itemView,selectPosition,mList.get(position).getValue());
                }
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Does not notify the adapter, so callers must refresh the rows for the new selection to
     * appear.
     */
    public   void  setSelectPosition(int selectPosition){
         this.selectPosition=selectPosition;
    }

    @Override
    public int getItemCount() {
        return (mList==null)?0:mList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
         TextView tv_productName;
        ListItemViewHolder(View view) {
            super(view);
            tv_productName=view.findViewById(R.id.tv_visittype);
        }
    }

    public interface  OnItemClickListener{
         /**
          * The third argument carries the item's getValue(), not an id field.
          */
         void onClick(View view, int index, String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
         this.itemClickListener=listener;
    }
}
