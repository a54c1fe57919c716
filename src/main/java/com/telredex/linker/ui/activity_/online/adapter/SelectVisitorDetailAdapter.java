/*
 * Binds a list of TeamUser entries into RecyclerView rows that show a name, avatar, up to five tag
 * images and an authentication badge, plus a checkbox and last sign-out date when selection mode
 * is on. The adapter keeps no selection state of its own: choices live in the shared static list
 * AppConst.VISIT_SELETE_TEMP, which isSelect and remove scan by id, so any screen reading that
 * list sees the same picks. The checkbox click and the whole-row click apply the same rules: the
 * "hospital" authentication check, the "individual" cap of four, single choice when from is
 * "wxbf", and a confirm dialog for an already-contained entry. Each accepted change then notifies
 * the optional OnItemClicklistener.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.CustomDialog;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.CustomerDetailActivity;
import com.telredex.linker.ui.activity_.main.greendao.Customer;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

/**
 * 类的说明：选择拜访人员列表adapter
 */
public class SelectVisitorDetailAdapter extends RecyclerView.Adapter<SelectVisitorDetailAdapter.MyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<TeamUser> userList;
    /**
     * Fixed at construction; it decides whether rows show the checkbox and visit date, and whether
     * a row tap toggles selection or opens the customer detail screen.
     */
    private boolean select = false;//是否选择模式
    private OnItemClicklistener onItemClicklistener;
    /**
     * Compared only against "hospital" (authentication rule) and "individual" (four-entry cap);
     * any other value skips both checks.
     */
    private String type;//医院or个人
    /**
     * Only the value "wxbf" matters: it turns selection into single choice by clearing the shared
     * list before each add.
     */
    private String from;

    /**
     * 创建这个Adapter
     */
    public SelectVisitorDetailAdapter(Context mContext, List<TeamUser> userList, boolean select, String type, String from) {
        // mContext must be an AppCompatActivity whenever the duplicate-confirm dialog can appear,
        // because both click handlers cast it to that type to show the dialog.
        this.mContext = mContext;
        this.select = select;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
        this.type = type;
        this.from = from;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.rv_select_visit__detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position indexes userList directly, so the list must not change without the adapter
        // being notified.
        TeamUser teamUser = userList.get(position);
        // 认证标识
        if (teamUser.getAuthStatus() == 1) {
            holder.iv_authorize_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_authorize_status.setVisibility(View.GONE);
        }

        //是否展示医生头像 有则展示 无则隐藏
        String drAvatorUrl = teamUser.getAvatarUrl();
        // A null or empty URL hides the avatar view; otherwise Glide loads it with the round
        // request options.
        if (drAvatorUrl == null || TextUtils.isEmpty(drAvatorUrl)) {
            holder.iv.setVisibility(View.GONE);
        } else {
            holder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(drAvatorUrl)
                    .apply(ImageUtils.getRoundRequestOptions())
                    .into(holder.iv);
        }
        if (!select) {
            holder.ck_select.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(teamUser.signOutDate)) {

                // Keeps the first ten characters of signOutDate as the shown date, so a non-empty
                // value shorter than ten characters makes substring throw.
                String dt = teamUser.signOutDate.substring(0, 10);
                String currentTime = AndroidUtils.getCurrentTimeYMD();

                // Hidden first and shown only if a matching record is found below, so a recycled
                // row never keeps an old badge.
                holder.tv_today_visited.setVisibility(View.GONE);

                try {
                    for (Customer c : AppConst.todayFbCustomers) {
                        // The key is three strings joined with no separator; for example cusId
                        // "12", userId "5" and saveDate S give "125"+S, which must equal this
                        // user's id "12", the logged-in user's id "5" and today's string. The loop
                        // does not break, so later matches just set VISIBLE again.
                        if ((c.getCusId() + c.getUserId() + c.getSaveDate()).equals(
                                teamUser.getId() + AppConst.USER.getId() + currentTime
                        )) {
                            holder.tv_today_visited.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.tv_visit_time.setVisibility(View.VISIBLE);
                holder.tv_visit_time.setText(dt);
            } else {
                holder.tv_today_visited.setVisibility(View.GONE);
                holder.tv_visit_time.setVisibility(View.GONE);
            }

            holder.ck_select.setVisibility(View.VISIBLE);
            //选中两种状态处理
            if (isSelect(teamUser)) {
                holder.ck_select.setChecked(true);
            } else {
                holder.ck_select.setChecked(false);
            }

            // The listener is replaced on each bind so it captures the current teamUser and
            // holder.
            holder.ck_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selected is read from the shared list, not from the box, because the
                    // CheckBox has already toggled itself by the time onClick runs; every branch
                    // below therefore sets the checked state explicitly.
                    boolean selected = isSelect(teamUser);
                    if ("hospital".equals(type)) {
                        // The stored flag "app_cus_auth_on" set to 1 turns on the rule; the
                        // default 0 leaves it off. It blocks only adding an unauthenticated entry,
                        // never removing one.
                        int c = SharedPreferencesUtil.getIntData(mContext, "app_cus_auth_on", 0);
                        if (!selected && (1 == c) && (teamUser.getAuthStatus() != 1)) {
                            UIUtils.showToast("非认证客户不可选择");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }
                    if ("individual".equals(type)) {
                        // The cap counts the whole shared list: with four entries already held, a
                        // fifth add is refused with a toast and the box is unchecked again.
                        if (!selected && (AppConst.VISIT_SELETE_TEMP.size() >= 4)) {
                            UIUtils.showToast("选择人员不能超过4个");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }
                    if (selected) {
                        remove(teamUser);
                        holder.ck_select.setChecked(false);
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onItemClick();
                        }
                    } else {
                        // Clearing before adding leaves at most one entry in the list, and this
                        // path skips the duplicate dialog.
                        if ("wxbf".equals(from)) {
                            AppConst.VISIT_SELETE_TEMP.clear();
                            AppConst.VISIT_SELETE_TEMP.add(teamUser);
                            holder.ck_select.setChecked(true);
                            if (onItemClicklistener != null) {
                                onItemClicklistener.onItemClick();
                            }
                            return;
                        }
                        // Reached only when no entry has the same id; if contains still finds an
                        // equal object, the box is unchecked and nothing is added unless the user
                        // confirms in the dialog.
                        if (AppConst.VISIT_SELETE_TEMP.contains(teamUser)) {
                            holder.ck_select.setChecked(false);
                            // A ClassCastException is thrown here if the adapter was built with a
                            // context that is not an AppCompatActivity.
                            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                            CustomDialog.show(appCompatActivity, R.layout.dialog_message_common, (dialog, view) -> {
                                //取消或确定按钮监听
                                TextView yes = (TextView) view.findViewById(R.id.tv_right);
                                TextView no = (TextView) view.findViewById(R.id.tv_left);
                                TextView message = (TextView) view.findViewById(R.id.tv_message);
                                yes.setText("仍要选择");
                                message.setText("是否要选择重复姓名客户？");
                                // The cancel button only dismisses, leaving the box unchecked and
                                // the list unchanged.
                                no.setOnClickListener(button -> {
                                    dialog.doDismiss();
                                });
                                // Confirming adds the entry and checks the box, then notifies the
                                // listener before dismissing.
                                yes.setOnClickListener(button -> {
                                    AppConst.VISIT_SELETE_TEMP.add(teamUser);
                                    holder.ck_select.setChecked(true);
                                    if (onItemClicklistener != null) {
                                        onItemClicklistener.onItemClick();
                                    }
                                    dialog.doDismiss();
                                });
                            });
                        } else {
                            AppConst.VISIT_SELETE_TEMP.add(teamUser);
                            holder.ck_select.setChecked(true);
                            if (onItemClicklistener != null) {
                                onItemClicklistener.onItemClick();
                            }
                        }
                    }
                }
            });
        }

        //客户名字
        String cusName = teamUser.getCusName();
        if (!TextUtils.isEmpty(teamUser.getSysUserName())) {
            // With a system user name the label becomes name plus it in parentheses; for example
            // "A" and "B" give "A(B)".
            holder.tv_name.setText(cusName + "(" + teamUser.getSysUserName() + ")");
        } else {
            holder.tv_name.setText(cusName);
        }


        //大头像
        if (cusName != null) {
            // Names of two characters or fewer show whole; longer ones show their last two, so
            // "abc" shows "bc".
            if (cusName.length() <= 2) {
                holder.tv_big_name.setText(cusName);
            } else {
                holder.tv_big_name.setText(cusName.substring(cusName.length() - 2));
            }
        } else {
            holder.tv_big_name.setText("");
        }

        //客户标签
        List<CusTag> cusTagList = teamUser.cusTagList;
        // All five tag views are hidden first so a recycled row drops old tags; only the first
        // five tags of the list are ever shown.
        holder.iv_1.setVisibility(View.GONE);
        holder.iv_2.setVisibility(View.GONE);
        holder.iv_3.setVisibility(View.GONE);
        holder.iv_4.setVisibility(View.GONE);
        holder.iv_5.setVisibility(View.GONE);
        if (cusTagList != null) {
            if (cusTagList.size() > 0) {
                holder.iv_1.setVisibility(View.VISIBLE);
                loadImageTag(cusTagList.get(0).accessUrl, holder.iv_1);
            }
            if (cusTagList.size() > 1) {
                holder.iv_2.setVisibility(View.VISIBLE);
                loadImageTag(cusTagList.get(1).accessUrl, holder.iv_2);
            }
            if (cusTagList.size() > 2) {
                holder.iv_3.setVisibility(View.VISIBLE);
                loadImageTag(cusTagList.get(2).accessUrl, holder.iv_3);
            }
            if (cusTagList.size() > 3) {
                holder.iv_4.setVisibility(View.VISIBLE);
                loadImageTag(cusTagList.get(3).accessUrl, holder.iv_4);
            }
            if (cusTagList.size() > 4) {
                holder.iv_5.setVisibility(View.VISIBLE);
                loadImageTag(cusTagList.get(4).accessUrl, holder.iv_5);
            }
        }

        //左侧区域点击
        holder.rl_left.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CustomerDetailActivity.class);
            intent.putExtra("teamUser", teamUser);
            intent.putExtra("hideCreateTask", true);
            mContext.startActivity(intent);
        });

        //条目点击
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode the tap opens the detail screen without the
                // hideCreateTask extra.
                if (select) {
                    boolean selected = isSelect(teamUser);
                    if ("hospital".equals(type)) {
                        int c = SharedPreferencesUtil.getIntData(mContext, "app_cus_auth_on", 0);
                        if (!selected && (1 == c) && (teamUser.getAuthStatus() != 1)) {
                            UIUtils.showToast("非认证客户不可选择");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }
                    if ("individual".equals(type)) {
                        if (!selected && (AppConst.VISIT_SELETE_TEMP.size() >= 4)) {
                            UIUtils.showToast("选择人员不能超过4个");
                            holder.ck_select.setChecked(false);
                            return;
                        }
                    }

                    if (selected) {
                        remove(teamUser);
                        holder.ck_select.setChecked(false);
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onItemClick();
                        }
                    } else {

                        if ("wxbf".equals(from)) {
                            AppConst.VISIT_SELETE_TEMP.clear();
                            AppConst.VISIT_SELETE_TEMP.add(teamUser);
                            holder.ck_select.setChecked(true);
                            if (onItemClicklistener != null) {
                                onItemClicklistener.onItemClick();
                            }
                            return;
                        }

                        if (AppConst.VISIT_SELETE_TEMP.contains(teamUser)) {
                            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                            CustomDialog.show(appCompatActivity, R.layout.dialog_message_common, (dialog, view) -> {
                                //取消或确定按钮监听
                                TextView yes = (TextView) view.findViewById(R.id.tv_right);
                                TextView no = (TextView) view.findViewById(R.id.tv_left);
                                TextView message = (TextView) view.findViewById(R.id.tv_message);
                                yes.setText("仍要选择");
                                message.setText("是否要选择重复姓名客户？");
                                no.setOnClickListener(button -> {
                                    dialog.doDismiss();
                                });
                                yes.setOnClickListener(button -> {
                                    AppConst.VISIT_SELETE_TEMP.add(teamUser);
                                    holder.ck_select.setChecked(true);
                                    if (onItemClicklistener != null) {
                                        onItemClicklistener.onItemClick();
                                    }
                                    dialog.doDismiss();
                                });
                            });
                        } else {
                            AppConst.VISIT_SELETE_TEMP.add(teamUser);
                            holder.ck_select.setChecked(true);
                            if (onItemClicklistener != null) {
                                onItemClicklistener.onItemClick();
                            }
                        }
                    }

                } else {
                    Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                    intent.putExtra("teamUser", teamUser);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Matches by id rather than object identity; ids of held entries are compared with equals, so
     * they must not be null.
     */
    private void remove(TeamUser user) {
        for (int i = 0; i < AppConst.VISIT_SELETE_TEMP.size(); i++) {
            if (AppConst.VISIT_SELETE_TEMP.get(i).getId().equals(user.getId())) {
                AppConst.VISIT_SELETE_TEMP.remove(i);
            }
        }
    }

    /**
     * Returns true at the first entry whose id equals the user's id, so a different TeamUser
     * object with the same id counts as selected.
     */
    private boolean isSelect(TeamUser user) {
        boolean select = false;
        for (int i = 0; i < AppConst.VISIT_SELETE_TEMP.size(); i++) {
            if (AppConst.VISIT_SELETE_TEMP.get(i).getId().equals(user.getId())) {
                select = true;
                break;
            }
        }
        return select;
    }

    /**
     * A tag equal to the fixed label loads the bundled important-customer icon; any other value is
     * passed to Glide as the image source. Both use the mark request options.
     */
    private void loadImageTag(String tag, ImageView iv_) {
        if ("重点客户".equals(tag)) {
            Glide.with(mContext).load(R.mipmap.icon_important_customer)
                    .apply(ImageUtils.getMarkRequestOptions())
                    .into(iv_);
        } else {
            Glide.with(mContext).load(tag)
                    .apply(ImageUtils.getMarkRequestOptions())
                    .into(iv_);
        }
    }


    @Override
    public int getItemCount() {
        // userList must be non-null; its size is the row count.
        return userList.size();
    }

    /**
     * Finds every row view once at creation so binding does no lookups; rl_left is typed as View
     * since only its click is used.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_big_name, tv_name, tv_today_visited, tv_visit_time;

        ImageView iv, iv_1, iv_2, iv_3, iv_4, iv_5, iv_authorize_status;
        RelativeLayout rl_root;
        CheckBox ck_select;
        View rl_left;

        public MyHolder(View itemView) {
            super(itemView);
            tv_big_name = (TextView) itemView.findViewById(R.id.tv_big_name);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            ck_select = (CheckBox) itemView.findViewById(R.id.ck_select);
            tv_today_visited = (TextView) itemView.findViewById(R.id.tv_today_visited);
            iv_1 = (ImageView) itemView.findViewById(R.id.iv_1);
            iv_2 = (ImageView) itemView.findViewById(R.id.iv_2);
            iv_3 = (ImageView) itemView.findViewById(R.id.iv_3);
            iv_4 = (ImageView) itemView.findViewById(R.id.iv_4);
            iv_5 = (ImageView) itemView.findViewById(R.id.iv_5);
            tv_visit_time = (TextView) itemView.findViewById(R.id.tv_visit_time);

            rl_left = itemView.findViewById(R.id.rl_left);
            iv_authorize_status = (ImageView) itemView.findViewById(R.id.iv_authorize_status);

        }
    }

    /**
     * Passing null is allowed; every call site checks before notifying.
     */
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Carries no arguments, so the listener must read AppConst.VISIT_SELETE_TEMP to learn the
     * selection; it fires after an accepted add or remove, not after a refused click or a
     * cancelled dialog.
     */
    public interface OnItemClicklistener {
        void onItemClick();
    }
}
