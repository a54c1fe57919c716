/*
 * Renders a grouped contact list in which each row shows a group key above a nested vertical list
 * of that group's PhoneBean entries. Binding a row builds a new AddressBookDetailAdapter for the
 * group. It also relays that adapter's clicks to this adapter's own listener, so a tap on any
 * nested entry reaches one outer callback carrying the tapped PhoneBean. The listener may be set
 * before or after binding, because each relayed click reads the field only when it fires.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;
import com.telredex.linker.ui.activity_.customer.bean.PhoneContact;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.MyHolder> {
    /**
     * Outer data, held by reference: each PhoneContact supplies the header key and its
     * phoneBeanList, so changes to the list show only after a notify call.
     */
    private List<PhoneContact> phoneContactList;
    private Context mContext;
    private LayoutInflater inflater;
    private String index;

    public AddressBookAdapter(Context mContext, List<PhoneContact> phoneContactList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.phoneContactList = phoneContactList;

    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_address_book, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        PhoneContact phoneContact = phoneContactList.get(position);
        holder.tv_index.setText(phoneContact.key);

        // Each bind gives the nested RecyclerView a new vertical layout manager and a new adapter,
        // replacing whatever a recycled holder showed for an earlier group.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        holder.rv.setLayoutManager(linearLayoutManager);
        AddressBookDetailAdapter addressBookDetailAdapter=new AddressBookDetailAdapter(mContext,phoneContact.phoneBeanList);
        addressBookDetailAdapter.setOnItemClickListener(new AddressBookDetailAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(PhoneBean bean) {
                // The outer listener is read at tap time, so with none registered the tap is
                // simply dropped.
                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(bean);
                }
            }
        });
        holder.rv.setAdapter(addressBookDetailAdapter);



    }

    public void setText(String index){
        this.index=index;
    }

    @Override
    public int getItemCount() {
        return phoneContactList.size();
    }

    /**
     * Caches the header TextView and the nested RecyclerView from rv_address_book, so binding does
     * no view lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_index;
        RecyclerView rv;
        public MyHolder(@NonNull View view) {
            super(view);
            tv_index=view.findViewById(R.id.tv_index);
            rv=view.findViewById(R.id.rv);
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
