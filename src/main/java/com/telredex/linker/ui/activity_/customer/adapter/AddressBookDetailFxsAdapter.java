/*
 * Lists TeamUser entries, with each row showing the user's name and an avatar. The avatar is an
 * image loaded by Glide when the user has an avatar URL, and otherwise a short text badge cut from
 * the name. The two avatar views are toggled so that exactly one is visible per row, which matters
 * because a recycled holder keeps the visibility set by its last bind. A row tap passes the
 * TeamUser to the registered listener, which AddressBookFxsAdapter uses to forward it outward.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class AddressBookDetailFxsAdapter extends RecyclerView.Adapter<AddressBookDetailFxsAdapter.MyHolder> {
    private List<TeamUser> FxsPhoneItemBeanList;
    private Context mContext;
    private LayoutInflater inflater;
    private String index;

    public AddressBookDetailFxsAdapter(Context mContext, List<TeamUser> FxsPhoneItemBeanList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.FxsPhoneItemBeanList = FxsPhoneItemBeanList;

    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_address_book_detail2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        TeamUser FxsPhoneItemBean = FxsPhoneItemBeanList.get(position);
        String name = FxsPhoneItemBean.getCusName();
        holder.tv_name.setText(name);
        String imageUrl = FxsPhoneItemBean.getAvatarUrl();
        // Only a null URL selects the text badge; any other value is handed to Glide as it is.
        if (imageUrl != null) {
            holder.tv_head.setVisibility(View.GONE);
            holder.iv_head.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into iv_head, bound to mContext.
            Glide.with(mContext).load(imageUrl).into(holder.iv_head);
        }else{
            // Without an avatar, show the last two characters of the name instead
            holder.tv_head.setVisibility(View.VISIBLE);
            holder.iv_head.setVisibility(View.GONE);
            // Example: "Anna" has length 4, so substring(2) gives "na"; names of two or fewer
            // characters, such as "Li", are shown whole.
            if (name.length()<=2){
                holder.tv_head.setText(name);
            }else{
                holder.tv_head.setText(name.substring(name.length()-2));
            }
        }

        // The handler is registered on every bind, so a recycled row reports the user it currently
        // shows.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(FxsPhoneItemBean);
                }
            }
        });

    }

    public void setText(String index){
        this.index=index;
    }

    @Override
    public int getItemCount() {
        return FxsPhoneItemBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_head;
        ImageView iv_head;
        LinearLayout ll_root;
        public MyHolder(@NonNull View view) {
            super(view);

            tv_name=view.findViewById(R.id.tv_name);
            tv_head=view.findViewById(R.id.tv_head);
            iv_head=view.findViewById(R.id.iv_head);
            ll_root=view.findViewById(R.id.ll_root);

        }
    }

    public interface OnItemClicklistener{
        void onItemClick(TeamUser FxsPhoneItemBean);
    }

    private OnItemClicklistener onItemClicklistener;
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
