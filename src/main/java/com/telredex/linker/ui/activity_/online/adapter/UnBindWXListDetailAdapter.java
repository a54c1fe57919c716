/*
 * Binds one row per TeamUser, showing the nickname and an avatar loaded through Glide with the
 * shared customer request options. Tapping a row's root layout hands that row's user to the
 * registered listener, and nothing happens when no listener is set. UnBindWXListAdapter creates
 * one of these for each group and forwards its clicks.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class UnBindWXListDetailAdapter extends RecyclerView.Adapter<UnBindWXListDetailAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is held by reference, so getItemCount reflects whatever the caller's list holds at each
     * call.
     */
    private List<TeamUser> userList;
    private OnItemClicklistener onItemClicklistener;

    public UnBindWXListDetailAdapter(Context context, List<TeamUser> userList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_unbind_wx_detail_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TeamUser teamUser = userList.get(position);
        holder.tv.setText(teamUser.getNickName());
        Glide.with(mContext).load(teamUser.getAvatarUrl()).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
        // A new handler replaces the old one on every bind and captures this position's user, so a
        // recycled row reports its current user.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setting it after binding still takes
                // effect.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(teamUser);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }

    public interface OnItemClicklistener {
        void onItemClick(TeamUser teamUser);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        RelativeLayout rl_root;

        public MyHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            iv = view.findViewById(R.id.iv);
            rl_root = view.findViewById(R.id.rl_root);
        }

    }
}
