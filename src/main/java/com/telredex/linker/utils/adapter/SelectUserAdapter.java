/*
 * Lists team users with a checkbox each and keeps the picked users in selectList, a caller-owned
 * list matched by id. Binding clears the checkbox, ticks it when the user is in selectList, and
 * disables it for users in AppConst.NOEDITUSERLIST, whose rows also get no click handlers. Row and
 * checkbox taps apply the same rules: no picking oneself unless self is true, single choice when
 * maxSize is 1, and a toast once maxSize is reached. Each accepted change hands the whole list to
 * the OnCheckBoxClicklistener, which must be set first. With lookBfIng the list is read-only and
 * selected users are tagged.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

/**
 * 选择员工
 */

public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.MyHolder> {


    private List<TeamUser> userList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Shared with the caller and changed in place by taps; setSelectList swaps the reference
     * without rebinding.
     */
    private List<TeamUser> selectList;
    private int maxSize;
    private OnCheckBoxClicklistener onCheckBoxClicklistener;
    /**
     * When false, the signed-in user (AppConst.USER) cannot be picked.
     */
    private boolean self;
    /**
     * Set through setSearch; when true each row also shows a company and office line.
     */
    private boolean search = false;
    /**
     * Only compared with "选择随访人", which hides the company line in search mode.
     */
    private String title;
    /**
     * Read-only mode: checkboxes are hidden, taps do nothing, and selected users get the tv_bf_ing
     * tag.
     */
    private boolean lookBfIng;

    public SelectUserAdapter(Context mContext, List<TeamUser> userList, List<TeamUser> selectList, int maxSize, boolean self) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.selectList = selectList;
        this.maxSize = maxSize;
        this.self = self;
    }

    public SelectUserAdapter(Context mContext, List<TeamUser> userList, List<TeamUser> selectList, int maxSize, boolean self, String title) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.selectList = selectList;
        this.maxSize = maxSize;
        this.self = self;
        this.title = title;
    }

    public SelectUserAdapter(Context mContext, List<TeamUser> userList, List<TeamUser> selectList, int maxSize, boolean self, boolean lookBfIng) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.selectList = selectList;
        this.maxSize = maxSize;
        this.self = self;
        this.lookBfIng = lookBfIng;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_selectteam_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it, with its checkbox
        // state, to another position.
        holder.setIsRecyclable(false);
        final TeamUser teamUser = userList.get(position);
        String userName = teamUser.getName();
        holder.textView.setText(userName);
        // The avatar text is the whole name if it has at most two characters, otherwise its last
        // two; for example "abcd" shows "cd".
        if (userName.length() <= 2) {
            holder.textview_pic.setText(userName);
        } else {
            holder.textview_pic.setText(userName.substring(userName.length() - 2));
        }
        holder.tv_bf_ing.setVisibility(View.GONE);
        if (lookBfIng) {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
        holder.textView.setText(userName);
        // Cleared first because setChecked below only ever ticks the box and never unticks it.
        holder.checkBox.setChecked(false);
        setChecked(holder.checkBox, holder.tv_bf_ing, teamUser);

        if (search) {
            try {
                holder.tv_company.setVisibility(View.VISIBLE);
                // For this title the line is hidden, and none of the branches below makes it
                // visible again; they only set its text.
                if ("选择随访人".equals(title)) {
                    holder.tv_company.setVisibility(View.GONE);
                }
                if (teamUser.company.name != null) {
                    holder.tv_company.setText(teamUser.company.name + "/" + teamUser.officeName);
                } else {
                    if (teamUser.officeName != null && !TextUtils.isEmpty(teamUser.officeName)) {
                        holder.tv_company.setText(teamUser.officeName);
                    } else {
                        holder.tv_company.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                // Any exception here, such as one from a null company, is printed, and the row
                // keeps whatever visibility was set before it.
                e.printStackTrace();
            }

        } else {
            holder.tv_company.setVisibility(View.GONE);
        }

        // Users in NOEDITUSERLIST get no click handlers, so tapping their rows cannot change the
        // selection.
        if (!containsUnCheckAble(teamUser)) {
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lookBfIng) {
                        return;
                    }
                    // A row tap does not toggle the box, so this is the state before the tap:
                    // false means add the user, true means remove.
                    boolean checked = holder.checkBox.isChecked();
                    if (!self) {
                        if (teamUser.getId().equals(AppConst.USER.getId())) {
                            holder.checkBox.setChecked(false);
                            UIUtils.showToast("不能选择自己");
                            return;
                        }
                    }
                    // Radio behaviour: tapping an unchecked row makes this user the only
                    // selection, and tapping a checked one empties the list.
                    if (maxSize == 1) {
                        if (checked) {
                            selectList.clear();
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        } else {
                            selectList.clear();
                            selectList.add(teamUser);
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        }

                    } else {
                        // Below the limit a tap adds the user, skipping duplicates, or removes
                        // them; at the limit only removal is allowed. Example: with maxSize 3 and
                        // three picked, tapping an unchecked row shows the toast.
                        if (selectList.size() < maxSize) {
                            if (checked == false) {
                                if (!contains(teamUser)) {
                                    selectList.add(teamUser);
                                }
                            } else {
                                reMove(teamUser);
                            }
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        } else {
                            if (checked) {
                                reMove(teamUser);
                                onCheckBoxClicklistener.onCheckBoxClick(selectList);
                                return;
                            } else {
                                UIUtils.showToast("最多选择" + maxSize + "人");
                                holder.checkBox.setChecked(false);
                                return;
                            }
                        }
                    }
                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lookBfIng) {
                        return;
                    }
                    // Android has already toggled the box when this runs, so here true means the
                    // user was just ticked, the opposite sense to the row handler.
                    boolean checked = holder.checkBox.isChecked();
                    if (!self) {
                        if (teamUser.getId().equals(AppConst.USER.getId())) {
                            holder.checkBox.setChecked(false);
                            UIUtils.showToast("不能选择自己");
                            return;
                        }
                    }
                    if (maxSize == 1) {
                        if (checked) {
                            selectList.clear();
                            selectList.add(teamUser);
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        } else {
                            selectList.clear();
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        }

                    } else {
                        if (selectList.size() < maxSize) {
                            if (checked) {
                                if (!contains(teamUser)) {
                                    selectList.add(teamUser);
                                }
                            } else {
                                reMove(teamUser);
                            }

                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        } else {
                            // At the limit a new tick is undone with a toast, while an untick
                            // still removes the user.
                            if (checked) {
                                UIUtils.showToast("最多选择" + maxSize + "人");
                                holder.checkBox.setChecked(false);
                                return;
                            } else {
                                reMove(teamUser);
                                onCheckBoxClicklistener.onCheckBoxClick(selectList);
                                return;

                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Turns the company line on or off and rebinds every row.
     */
    public void setSearch(boolean isChecked) {
        this.search = isChecked;
        notifyDataSetChanged();
    }

    public void setSelectList(List<TeamUser> selectList) {
        this.selectList = selectList;
    }

    /**
     * Ticks the box when teamUser's id is in selectList and, in lookBfIng mode, shows the tag. For
     * locked users it then disables the box, hides the tag and swaps the box background.
     */
    private void setChecked(CheckBox box, TextView tv_bf_ing, TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                if(lookBfIng){
                    tv_bf_ing.setVisibility(View.VISIBLE);
                }
                box.setChecked(true);
            }
        }
        LogUtils.e(this,  containsUnCheckAble(teamUser)+":"+ teamUser.getName());
        if (containsUnCheckAble(teamUser)) {
            box.setClickable(false);
            box.setEnabled(false);
            if(lookBfIng){
                tv_bf_ing.setVisibility(View.GONE);
            }
            box.setBackground(mContext.getDrawable(R.drawable.select_depart_checkbox_on_edit_bg));

        }

    }

    private boolean contains(TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the id against the static AppConst.NOEDITUSERLIST, which decides whether a row is
     * locked.
     */
    private boolean containsUnCheckAble(TeamUser teamUser) {

        for (int i = 0; i < AppConst.NOEDITUSERLIST.size(); i++) {
            if (AppConst.NOEDITUSERLIST.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks selectList by index and removes entries whose id equals teamUser's id.
     */
    private void reMove(TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                selectList.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        TextView textview_pic;
        RelativeLayout rl_root;
        TextView tv_company;
        TextView tv_bf_ing;  //标记为"已随访"字样

        public MyHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
            textview_pic = itemView.findViewById(R.id.textview_pic);
            checkBox = itemView.findViewById(R.id.checkbox);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_bf_ing = itemView.findViewById(R.id.tv_bf_ing);
        }
    }

    /**
     * Must be called before any tap, because both click handlers call this listener without a null
     * check.
     */
    public void setOnCheckBoxClickListener(final OnCheckBoxClicklistener onCheckBoxClicklistener) {
        this.onCheckBoxClicklistener = onCheckBoxClicklistener;
    }

    /**
     * Receives the whole selectList after every accepted change, not just the tapped user.
     */
    public interface OnCheckBoxClicklistener {
        void onCheckBoxClick(List<TeamUser> selectList);
    }
}
