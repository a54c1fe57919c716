/*
 * A RecyclerView adapter that lists TeamUser rows in one of two modes chosen at construction. With
 * hasCheckBox true, each row has a checkbox that adds or removes the user from the caller's
 * selectList, capped at maxSize and matched by getId rather than by object identity. With
 * hasCheckBox false, each row shows an icon that deletes that user from userList. After every
 * change the updated list is passed to the matching listener, so setOnCheckBoxClickListener or
 * setOnIvClickListener must be called before the user can click, because both listeners are called
 * without a null check.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class SelectCustumerAdapter extends RecyclerView.Adapter<SelectCustumerAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TeamUser> userList;
    private List<TeamUser> selectList;
    private boolean hasCheckBox;
    private int maxSize;
    private OnCheckBoxClicklistener onCheckBoxClicklistener;
    private OnIvClicklistener onIvClicklistener;

    public SelectCustumerAdapter(Context context, List<TeamUser> userList, List<TeamUser> selectList, int maxSize, boolean hasCheckBox) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.userList = userList;
        this.selectList = selectList;
        this.maxSize = maxSize;
        this.hasCheckBox = hasCheckBox;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_selectuser_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Keeps RecyclerView from putting this holder back in its pool, so the click listeners,
        // which capture this position and this custumer, stay with this row.
        holder.setIsRecyclable(false);
        final TeamUser custumer = userList.get(position);
        String cusName = custumer.getCusName();
        // Falls back to getName when cusName is empty and writes the result back, so later binds
        // and callers reading getCusName see the same text.
        if (TextUtils.isEmpty(cusName)) {
            cusName = custumer.getName();
            custumer.setCusName(cusName);
        }
        String orgName = custumer.getOrgName();
        String departmentName = custumer.getDepartmentName();

        holder.tv_name.setText(cusName);
        // The avatar shows at most the last two characters of the name, e.g. "ABCDE" gives "DE"
        // and "AB" stays "AB".
        if (cusName.length() <= 2) {
            holder.textview_pic.setText(cusName);
        } else {
            holder.textview_pic.setText(cusName.substring(cusName.length() - 2));
        }
        // A null orgName leaves the view's existing text, while a null department is cleared to
        // "".
        if (orgName != null) {
            holder.tv_device_name.setText(orgName);
        }

        if (departmentName != null) {
            holder.tv_department.setText(departmentName);
        } else {
            holder.tv_department.setText("");
        }

        if (hasCheckBox) {
            holder.ck.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.INVISIBLE);
            // The box is reset first because setChecked only ever ticks; it ticks when any
            // selected user has the same id.
            holder.ck.setChecked(false);
            setChecked(holder.ck, custumer);
            //监听
            holder.ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isCheck = holder.ck.isChecked();
                    // The widget has already toggled itself before onClick runs, so isCheck is the
                    // new state. Below the cap, a tick adds the user if no entry has the same id,
                    // an untick removes it, and the listener is notified. At or above the cap, a
                    // new tick is refused with a toast and undone, e.g. maxSize 3 with 3 selected,
                    // and only an untick still removes the user and notifies.
                    if (selectList.size() < maxSize) {//未超最大值 超值状态：未选中状态
                        //如果isCheck：true 代表选中
                        if (isCheck) {
                            if (!contains(custumer)) {
                                selectList.add(custumer);
                            }
                        } else {
                            reMove(custumer);
                        }
                        onCheckBoxClicklistener.onCheckBoxClick(selectList);
                    } else {//超最大值
                        //如果选中显示吐丝提示，
                        if (isCheck) {
                            UIUtils.showToast("最多选择" + maxSize + "人");
                            holder.ck.setChecked(false);
                        } else {//未选中
                            reMove(custumer);
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        }
                    }
                }
            });

            // A tap anywhere on the row flips the checkbox by hand and then applies the same cap
            // rules as a direct checkbox tap.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //当前选中状态
                    boolean ck = !holder.ck.isChecked();
                    holder.ck.setChecked(ck);
                    if (selectList.size() < maxSize) {//未超最大值 超值状态：未选中状态
                        //如果isCheck：true 代表选中
                        if (ck) {
                            if (!contains(custumer)) {
                                selectList.add(custumer);
                            }
                        } else {
                            reMove(custumer);
                        }
                        onCheckBoxClicklistener.onCheckBoxClick(selectList);
                    } else {//超最大值
                        //如果选中显示吐丝提示，
                        if (ck) {
                            UIUtils.showToast("最多选择" + maxSize + "人");
                            holder.ck.setChecked(false);
                        } else {//未选中
                            reMove(custumer);
                            onCheckBoxClicklistener.onCheckBoxClick(selectList);
                        }
                    }

                }
            });
        } else {
            holder.ck.setVisibility(View.GONE);
            holder.iv.setVisibility(View.VISIBLE);
            // Removes by the position captured at bind time. This adapter does not call notify
            // itself, so the listener is expected to refresh the list.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //移除集合userList中的当前用户
                    userList.remove(position);
                    onIvClicklistener.onIvClick(userList);
                }
            });
        }


    }

    //对外提供设置选中的集合
    public void setSelectList(List<TeamUser> selectList) {
        // Only swaps the reference, so rows already bound show the new selection only after they
        // are bound again.
        this.selectList = selectList;
    }

    //根据选中集合设置该条目的勾选状态
    private void setChecked(CheckBox ck, TeamUser custumer) {
        // Leaves the box as it is when no id matches, which relies on the earlier
        // setChecked(false).
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(custumer.getId())) {
                ck.setChecked(true);
            }
        }
    }

    //判断集合里是否存在该客户
    private boolean contains(TeamUser custumer) {
        // Compares by getId().equals, so every selected user must have a non-null id.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(custumer.getId())) {
                return true;
            }
        }
        return false;
    }

    //取消集合里的该客户
    private void reMove(TeamUser custumer) {
        // Deletes each selected entry whose id matches the given customer.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(custumer.getId())) {
                selectList.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * 点击checkbox回调接口
     */
    public interface OnCheckBoxClicklistener {
        void onCheckBoxClick(List<TeamUser> selectList);
    }

    /**
     * 点击错字回调接口
     */
    public interface OnIvClicklistener {
        void onIvClick(List<TeamUser> userList);
    }

    /**
     * 点击checkbox的方法
     */
    public void setOnCheckBoxClickListener(OnCheckBoxClicklistener onCheckBoxClicklistener) {
        this.onCheckBoxClicklistener = onCheckBoxClicklistener;
    }

    /**
     * 点击错字的方法
     */
    public void setOnIvClickListener(OnIvClicklistener onIvClicklistener) {
        this.onIvClicklistener = onIvClicklistener;
    }

    /**
     * Caches the row views of rv_selectuser_item so that binding does not look them up again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_device_name;
        TextView tv_department;
        CheckBox ck;
        ImageView iv;
        TextView textview_pic;
        RelativeLayout rl_root; //整个条目的父布局

        public MyHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            textview_pic = (TextView) v.findViewById(R.id.textview_pic);
            tv_device_name = (TextView) v.findViewById(R.id.tv_device_name);
            ck = (CheckBox) v.findViewById(R.id.ck);
            iv = (ImageView) v.findViewById(R.id.iv);
            tv_department = (TextView) v.findViewById(R.id.tv_department);
            rl_root = (RelativeLayout) v.findViewById(R.id.rl_root);
        }
    }

}
