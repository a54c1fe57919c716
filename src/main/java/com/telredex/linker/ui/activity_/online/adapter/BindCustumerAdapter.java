/*
 * Binds TeamUser records into swipeable rows of the rv_online_customer_wx_item layout, each with a
 * name, a short name badge, organization, department, an avatar image, an optional tag strip and a
 * swipe-revealed action button. The caller passes the list and the swipe switch to the
 * constructor, then registers an OnItemClicklistener that receives both row taps and action-button
 * taps. MyHolder looks up every child view once per inflated row. onBindViewHolder rewrites those
 * views for each position because RecyclerView reuses holders.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.task.adapter.MarkAndTextAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class BindCustumerAdapter extends RecyclerView.Adapter<BindCustumerAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<TeamUser> userList;
    private boolean swipe;
    /**
     * The action-button handlers call this without a null check, so it has to be set through
     * setOnItemClickListener before those buttons can be tapped; the row tap checks for null.
     */
    private OnItemClicklistener onItemClicklistener;

    /**
     * The flag tells which control fired: 0 for the row itself, 1 for the action button when
     * getBinding() is 0, and 2 for the action button otherwise.
     */
    public interface  OnItemClicklistener {
        public void onItemClick(TeamUser custumer, int flag);
    }


    public BindCustumerAdapter(Context mContext, List<TeamUser> userList, boolean swipe) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.swipe=swipe;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_customer_wx_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        // setIos(false) and setLeftSwipe(true) are applied only when swiping is on, while
        // setSwipeEnable runs on every bind so a reused holder always matches the adapter's
        // switch.
        if (swipe){
            holder.swipeMenuLayout.setIos(false);
            holder.swipeMenuLayout.setLeftSwipe(true);
        }
        holder.swipeMenuLayout.setSwipeEnable(swipe);


        final TeamUser custumer = userList.get(position);

        // Both branches set visibility because a reused holder may still carry the previous row's
        // state; only an authStatus of 1 shows the badge.
        if (custumer.getAuthStatus() == 1){
            holder.iv_authorize_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_authorize_status.setVisibility(View.GONE);
        }

        String cushName = custumer.getCusName();
        // Falls back to the nickname only when cusName is null; an empty cusName is kept as it is.
        if (cushName == null) cushName = custumer.getNickName();
        String device_name = custumer.getOrgName();
        String department = custumer.getDepartmentName();

        holder.tv_name.setText(cushName);
        // The badge shows the name's last two characters, e.g. "ABCD" gives "CD", and a name of
        // two or fewer characters is shown whole; when both names are null the badge text is not
        // touched.
        if (cushName != null){
            if (cushName.length()<=2){
                holder.tv_big_name.setText(cushName);
            }else{
                holder.tv_big_name.setText(cushName.substring(cushName.length()-2));
            }
        }
        if (device_name != null){
            holder.tv_device_name.setText(device_name);
        }
        if (department != null){
            holder.tv_department.setText(department);
        }else {
            // Cleared to "" so a reused row does not keep the department of an earlier record.
            holder.tv_department.setText("");
        }
        String avatarUrl=custumer.getAvatarUrl();
        // A null or empty URL hides the image view; otherwise Glide loads the image into it with
        // the rounded request options from ImageUtils.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)){
            holder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(holder.iv);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        // getBinding() of 0 selects the first icon, the default background color and the first
        // label, and reports flag 1; any other value selects the second icon, a fixed ARGB color
        // and the second label, and reports flag 2.
        if (custumer.getBinding() == 0) {
            holder.iv_right.setImageResource(R.drawable.bangdingweixin);
            // Context.getColor(int) needs API level 23; if it throws, the trace is printed and the
            // bind goes on with the background left as it was.
            try {
                holder.rl_right.setBackgroundColor(mContext.getColor(R.color.defult_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_right_.setText("绑定微信");
            holder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicklistener.onItemClick(custumer,1);
                }
            });
        }else{
            holder.iv_right.setImageResource(R.drawable.jiebangweixin);
            holder.rl_right.setBackgroundColor(Color.parseColor("#FFFF5274"));
            holder.tv_right_.setText("解绑微信");
            holder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicklistener.onItemClick(custumer,2);
                }
            });
        }

        //        标记的数据
        if (custumer.cusTagList != null && custumer.cusTagList.size() > 0) {
            holder.rv_mark.setVisibility(View.VISIBLE);
            MarkAndTextAdapter adapter = new MarkAndTextAdapter(mContext, custumer.cusTagList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_mark.setLayoutManager(linearLayoutManager);
            holder.rv_mark.setAdapter(adapter);
        }else{
            holder.rv_mark.setVisibility(View.GONE);
        }

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklistener != null){
                    onItemClicklistener.onItemClick(custumer,0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so after the caller changes it the adapter has to be notified
        // before rows reflect the change.
        return userList.size();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Each cast assumes the view type declared for that id in rv_online_customer_wx_item.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_big_name;
        TextView tv_device_name;
        TextView tv_department;
        RelativeLayout rl_root;
        SwipeMenuLayout swipeMenuLayout;
        RelativeLayout rl_right;
        ImageView iv_right;
        TextView tv_right_;
        ImageView iv;
        RecyclerView rv_mark;
        ImageView iv_authorize_status;

        public MyHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_big_name = (TextView) view.findViewById(R.id.tv_big_name);
            tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
            tv_department = (TextView) view.findViewById(R.id.tv_department);
            rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
            rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
            iv_right = (ImageView) view.findViewById(R.id.iv_right);
            tv_right_ = (TextView) view.findViewById(R.id.tv_right_);
            iv = (ImageView) view.findViewById(R.id.iv);
            rv_mark = (RecyclerView) view.findViewById(R.id.rv_mark);
            iv_authorize_status = (ImageView) view.findViewById(R.id.iv_authorize_status);
        }
    }

}
