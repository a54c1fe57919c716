/*
 * Shows a list of TeamUser groups, one row per group, with a date heading and a nested vertical
 * list built by UnBindWXListDetailAdapter. The heading comes from the first user's create date and
 * reads "今天" when that date matches today. A tap in a nested list logs an analytics event and then
 * goes to the outer listener if one is set; otherwise it opens BindWXActivity with the tapped user
 * as an extra.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.online.BindWXActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.bean.TeamUser;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UnBindWXListAdapter extends RecyclerView.Adapter<UnBindWXListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each inner list is one row, and every user in it appears under a single heading taken from
     * its first user.
     */
    private List<List<TeamUser>> userList_;
    private OnItemClicklistener onItemClicklistener;

    public UnBindWXListAdapter(Context context, List<List<TeamUser>> userList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.userList_ = userList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_unbind_wx_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        List<TeamUser> teamUsers = userList_.get(position);
        // The heading keeps the first ten characters of the first user's create date, so each
        // group must be non-empty and its date at least ten characters long, or this line throws.
        String time = teamUsers.get(0).getCreateDate().substring(0, 10);
        String toady_day = CreateTimeUtils.getToday_day();
        // Equal strings show "今天" (today); anything else shows the ten-character date text itself.
        if (time.equals(toady_day)) {
            holder.tv.setText("今天");
        } else {
            holder.tv.setText(time);
        }
        // A fresh layout manager and detail adapter are built on every bind, so a recycled holder
        // always shows the inner list of its new position.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        UnBindWXListDetailAdapter adapter = new UnBindWXListDetailAdapter(mContext, teamUsers);

        adapter.setOnItemClickListener(new UnBindWXListDetailAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(TeamUser teamUser) {
                MobclickAgent.onEvent(mContext, "wechat_select");
                // The analytics event is logged either way; a set outer listener replaces the
                // default of opening BindWXActivity.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(teamUser);
                } else {
                    Intent intent = new Intent(mContext, BindWXActivity.class);
                    // This compiles only because TeamUser fits one of Intent's Serializable or
                    // Parcelable putExtra overloads.
                    intent.putExtra("teamUser", teamUser);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return userList_.size();
    }

    /**
     * The field is read at click time, not bind time, so the listener may be set or replaced after
     * rows are already bound.
     */
    public void setOnItemClickListener(OnItemClicklistener onItemClickListener) {
        this.onItemClicklistener = onItemClickListener;
    }

    public interface OnItemClicklistener {
        void onItemClick(TeamUser teamUser);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            rv = itemView.findViewById(R.id.rv);
        }

    }
}
