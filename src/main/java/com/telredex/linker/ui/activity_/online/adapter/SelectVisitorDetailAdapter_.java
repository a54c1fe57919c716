/*
 * Shows team users as rows with an avatar, an authorization badge, the full name and a badge made
 * from the last two characters of the name, and lets the user tick rows. The selection lives in
 * the caller's selectList, which this adapter changes in place when the checkbox or the row is
 * tapped. Users are matched by getId() rather than by object identity. A tap that would add beyond
 * the limit is refused with a toast and the checkbox is reset; otherwise the user is added or
 * removed and the listener gets the same shared list. Tapping the left area always opens
 * CustomerDetailActivity for that user.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.CustomerDetailActivity;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class SelectVisitorDetailAdapter_ extends RecyclerView.Adapter<SelectVisitorDetailAdapter_.MyHolder> {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Rows to display, indexed by adapter position; getItemCount returns its size.
     */
    private List<TeamUser> userList;

    /**
     * Switches between selection mode (checkbox shown, taps toggle membership) and browse mode
     * (checkbox hidden, a row tap opens the detail screen); it starts as true.
     */
    private boolean select = true;

    /**
     * Held by reference from the constructor and changed in place, so anyone holding the same list
     * instance sees every add and remove.
     */
    private List<TeamUser> selectList;

    private OnItemClicklistener onItemClicklistener;

    /**
     * Upper bound on selectList size when positive; zero or a negative value makes the click
     * handlers use their fixed limit instead.
     */
    private int maxSize;

    /**
     * Receives the whole shared selection after each successful add or remove, not just the user
     * that was toggled.
     */
    public interface OnItemClicklistener {

        void onItemClick(List<TeamUser> selectList);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {

        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * selectList is stored as given rather than copied, so callers must keep and read the same
     * instance to see the selection.
     */
    public SelectVisitorDetailAdapter_(Context mContext, List<TeamUser> userList, List<TeamUser> selectList,int maxSize) {
        this.mContext = mContext;
        this.selectList = selectList;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.maxSize = maxSize;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_select_visit__detail, parent, false);
        return new MyHolder(view);
    }


    /**
     * Listeners are created anew on each bind and capture this row's teamUser and holder, so a
     * recycled holder always acts on the user it was last bound to.
     */
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final TeamUser teamUser = userList.get(position);
        // The badge shows only when getAuthStatus() is exactly 1; every other value hides it, so a
        // recycled row never keeps a badge from an earlier user.
        if (teamUser.getAuthStatus() == 1) {
            holder.iv_authorize_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_authorize_status.setVisibility(View.GONE);
        }
        String avatarUrl = teamUser.getAvatarUrl();
        // A null or empty URL hides the avatar view instead of starting a Glide load.
        if (avatarUrl == null || TextUtils.isEmpty(avatarUrl)) {
            holder.iv.setVisibility(View.GONE);
        } else {
            holder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(holder.iv);
        }
        if (select) {
            holder.ck_select.setVisibility(View.VISIBLE);
            // The checked state is recomputed from selectList on every bind because a recycled
            // CheckBox keeps the state of the row it showed before.
            if (isSelect(teamUser)) {
                holder.ck_select.setChecked(true);
            } else {
                holder.ck_select.setChecked(false);
            }
            holder.ck_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when onClick runs, so membership is
                    // read from selectList and each branch sets the box explicitly.
                    boolean isSelect = isSelect(teamUser);
                    // Without a given maximum the selection is capped at 100
                    if (maxSize>0){
                        // The limit blocks only adding: with maxSize 3 and three users selected, a
                        // fourth is refused, but a selected user can still be removed.
                        if (!isSelect&&selectList.size()>=maxSize){
                            UIUtils.showToast("选择人员不能超过"+maxSize+"个");
                            // Puts back the state the CheckBox had before its own toggle, so it
                            // matches the unchanged list.
                            holder.ck_select.setChecked(isSelect);
                            return;
                        }
                    }else {
                        if (!isSelect&&selectList.size()>=100){
                            UIUtils.showToast("选择人员不能超过100个");
                            holder.ck_select.setChecked(isSelect);
                            return;
                        }
                    }
                    if (isSelect) {
                        remove(teamUser);
                        holder.ck_select.setChecked(false);
                    } else {
                        selectList.add(teamUser);
                        holder.ck_select.setChecked(true);
                    }
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick(selectList);
                    }
                }
            });
        } else {
            holder.ck_select.setVisibility(View.GONE);
        }
        // The badge keeps the last two characters: "ABCD" gives "CD", a name of two or fewer
        // characters is shown whole, and null gives empty text.
        String itemName = teamUser.getCusName();
        holder.tv_name.setText(itemName);
        if (itemName != null) {
            if (itemName.length() <= 2) {
                holder.tv_big_name.setText(itemName);
            } else {
                holder.tv_big_name.setText(itemName.substring(itemName.length() - 2));
            }
        } else {
            holder.tv_big_name.setText("");
        }
        // In selection mode a row tap runs the same add/remove and limit logic as the checkbox;
        // otherwise it opens the detail screen with only the teamUser extra.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (select){
                   boolean isSelect = isSelect(teamUser);
                   String tag = AppConst.VISIT_TYPE;
                   if (maxSize>0){
                       if (!isSelect&&selectList.size()>=maxSize){
                           UIUtils.showToast("选择人员不能超过"+maxSize+"个");
                           holder.ck_select.setChecked(isSelect);
                           return;
                       }
                   }else {
                       if (!isSelect&&selectList.size()>=100){
                           UIUtils.showToast("选择人员不能超过100个");
                           holder.ck_select.setChecked(isSelect);
                           return;
                       }
                   }
                   if (isSelect) {
                       remove(teamUser);
                       holder.ck_select.setChecked(false);
                   } else {
                       selectList.add(teamUser);
                       holder.ck_select.setChecked(true);
                   }
                   if (onItemClicklistener != null) {
                       onItemClicklistener.onItemClick(selectList);
                   }
               }else {
                   Intent intent = new Intent(mContext,CustomerDetailActivity.class);
                   intent.putExtra("teamUser",teamUser);
                   mContext.startActivity(intent);
               }
            }
        });

        // Opens the detail screen in either mode and also passes hideCreateTask as true.
        holder.rl_left.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,CustomerDetailActivity.class);
            intent.putExtra("teamUser", teamUser);
            intent.putExtra("hideCreateTask", true);
            mContext.startActivity(intent);
        });
    }

    /**
     * Drops entries whose getId() equals this user's id; equals() is used, so a different TeamUser
     * instance with the same id also matches.
     */
    private void remove(TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                selectList.remove(i);
            }
        }
    }

    /**
     * Linear scan comparing ids, so each call costs time proportional to the selection size.
     */
    private boolean isSelect(TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up each child view once per inflated row so binding does no findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_big_name;
        ImageView iv;
        TextView tv_name;
        RelativeLayout rl_root;
        CheckBox ck_select;
        ImageView iv_authorize_status;
        View rl_left;

        public MyHolder(View holderview) {
            super(holderview);
            tv_big_name = holderview.findViewById(R.id.tv_big_name);
            iv = holderview.findViewById(R.id.iv);
            tv_name = holderview.findViewById(R.id.tv_name);
            rl_root = holderview.findViewById(R.id.rl_root);
            ck_select = holderview.findViewById(R.id.ck_select);
            iv_authorize_status = holderview.findViewById(R.id.iv_authorize_status);
            rl_left=holderview.findViewById(R.id.rl_left);
        }
    }
}
