/*
 * Uses the same grouped layout as the phone address book, but each group's nested list holds
 * TeamUser entries shown by AddressBookDetailFxsAdapter. It reuses the rv_address_book row, with a
 * header for the group key and a nested vertical RecyclerView. Binding a group creates the nested
 * adapter over phoneContact.teamUserList and relays its row taps to this adapter's own listener.
 * The host therefore sees one callback carrying the tapped TeamUser.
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
import com.telredex.linker.ui.activity_.customer.bean.PhoneContact;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class AddressBookFxsAdapter extends RecyclerView.Adapter<AddressBookFxsAdapter.MyHolder> {
    private List<PhoneContact> phoneContactList;
    private Context mContext;
    private LayoutInflater inflater;
    private String index;

    public AddressBookFxsAdapter(Context mContext, List<PhoneContact> phoneContactList) {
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

        // The header comes from the group's key, while the nested rows come from teamUserList of
        // the same PhoneContact rather than from phoneBeanList.
        PhoneContact phoneContact = phoneContactList.get(position);
        holder.tv_index.setText(phoneContact.key);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.rv.setLayoutManager(linearLayoutManager);
        // A new nested adapter and layout manager are set on each bind, so a recycled holder never
        // keeps the users of a group it showed earlier.
        AddressBookDetailFxsAdapter addressBookDetailAdapter = new AddressBookDetailFxsAdapter(mContext, phoneContact.teamUserList);
        addressBookDetailAdapter.setOnItemClickListener(new AddressBookDetailFxsAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(TeamUser FxsPhoneItemBean) {
                // The outer listener field is read at tap time, so it can be registered after the
                // list is already on screen; while it is null, taps are ignored.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(FxsPhoneItemBean);
                }
            }
        });
        holder.rv.setAdapter(addressBookDetailAdapter);


    }

    public void setText(String index) {
        this.index = index;
    }

    @Override
    public int getItemCount() {
        return phoneContactList.size();
    }

    /**
     * Holds the header TextView and the nested RecyclerView from rv_address_book.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_index;
        RecyclerView rv;

        public MyHolder(@NonNull View view) {
            super(view);
            tv_index = view.findViewById(R.id.tv_index);
            rv = view.findViewById(R.id.rv);
        }
    }

    public interface OnItemClicklistener {
        void onItemClick(TeamUser FxsPhoneItemBean);
    }

    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
