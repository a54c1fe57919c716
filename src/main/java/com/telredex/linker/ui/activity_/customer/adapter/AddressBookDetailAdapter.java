/*
 * Lists one group's PhoneBean entries, with each row of rv_address_book_detail showing a name and
 * a phone number. A tap anywhere on a row's ll_root container hands that row's PhoneBean to the
 * registered listener, and AddressBookAdapter registers one here to pass the tap outward.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;

import java.util.List;

public class AddressBookDetailAdapter extends RecyclerView.Adapter<AddressBookDetailAdapter.MyHolder> {
    private List<PhoneBean> phoneBeanList;
    private Context mContext;
    private LayoutInflater inflater;
    private String index;

    public AddressBookDetailAdapter(Context mContext, List<PhoneBean> phoneBeanList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.phoneBeanList = phoneBeanList;

    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_address_book_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // The click handler below captures this bean, and every rebind of the holder replaces the
        // handler, so a tap always reports the bean currently shown in the row.
        PhoneBean phoneBean = phoneBeanList.get(position);
        holder.tv_name.setText(phoneBean.name);
        holder.tv_phone.setText(phoneBean.telPhone);

        // The handler sits on the row's root container rather than on the text views, so a tap
        // anywhere in the row counts.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener registered, the tap does nothing.
                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(phoneBean);
                }
            }
        });


    }

    public void setText(String index){
        this.index=index;
    }

    @Override
    public int getItemCount() {
        return phoneBeanList.size();
    }

    /**
     * Holds the two text views and the clickable root, looked up once per created row.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_phone;
        LinearLayout ll_root;
        public MyHolder(@NonNull View view) {
            super(view);

            tv_name=view.findViewById(R.id.tv_name);
            tv_phone=view.findViewById(R.id.tv_phone);
            ll_root=view.findViewById(R.id.ll_root);

        }
    }

    public interface OnItemClicklistener{
        void onItemClick(PhoneBean bean);
    }

    private OnItemClicklistener onItemClicklistener;
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
