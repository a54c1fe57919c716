/*
 * Shows a row of images in a RecyclerView where one position is marked selected; that row gets its
 * img_select resource and every other row gets img_normal. A tap on a different image moves the
 * selection, rebinds every row and then reports the new position to the registered listener.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.meeting.gson.BillImage;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<BillImage> imgList;



    /**
     * Keeps the caller's list reference, so changes the caller makes to that list appear after the
     * next notify call.
     */
    public BillAdapter(Context context,List<BillImage> imgList){

        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.imgList = imgList;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_zhibo_bill, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        if(position == selectItem){

            holder.iv.setImageResource(imgList.get(position).img_select);
        }else{

            holder.iv.setImageResource(imgList.get(position).img_normal);
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Tapping the image that is already selected does nothing, so the listener only
                // hears about actual selection changes.
                if(selectItem != position){

                    selectItem = position;
                    // A full rebind is needed because the previously selected row must also switch
                    // back to its normal image.
                    notifyDataSetChanged();
                    if (onItemClicklistener != null){
                        onItemClicklistener.onItemClick(position);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if(imgList != null){
           return imgList.size();
        }
        return 0;

    }




    private OnItemClicklistener onItemClicklistener;
    /**
     * Starts at 0, so the first image is shown selected before any tap.
     */
    private int selectItem = 0;

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public MyHolder(View view) {
            super(view);

            iv = (ImageView) view.findViewById(R.id.iv);
        }

    }



    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(int position);
    }


}
