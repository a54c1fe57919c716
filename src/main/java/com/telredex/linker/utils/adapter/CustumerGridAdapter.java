/*
 * Shows TeamUser customers as selectable tags and keeps the picks in selectList. A tag's text
 * colour doubles as its selected flag: #333333 means unselected, any other colour means selected,
 * and each tap flips it. All picks must share one orgId, so picking a customer from another
 * organisation clears the earlier picks. After every change, the full selection is handed to
 * TextClickListener if one is set.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class CustumerGridAdapter extends RecyclerView.Adapter<CustumerGridAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TeamUser> custumerList;
    private String orgType;
    private List<TeamUser> selectList = new ArrayList<>();

    public CustumerGridAdapter(Context mContext, List<TeamUser> custumerList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.custumerList = custumerList;
    }

    public CustumerGridAdapter(Context mContext, List<TeamUser> custumerList, String orgType) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.custumerList = custumerList;
        this.orgType = orgType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent is null, the root layout_ attributes in the XML are not applied, and
        // the layout manager supplies default layout params.
        View v = inflater.inflate(R.layout.adapter_custumer_item, null, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Holders are never reused, so each bind starts from a freshly created view.
        holder.setIsRecyclable(false);

        final TeamUser teamUser = custumerList.get(position);
        holder.tv.setText(teamUser.getCusName());
        // Start from the unselected look, then switch to the selected look if any entry in
        // selectList has the same id.
        holder.tv.setTextColor(Color.parseColor("#333333"));
        holder.tv.setBackgroundResource(R.drawable.quict_item_bg);
        for (TeamUser t : selectList) {
            if (t.getId().equals(teamUser.getId())) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                holder.tv.setBackgroundResource(R.mipmap.renwuleixing);
                break;
            }
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is the selection state, so this literal must stay identical to the
                // ones used at bind time and on deselect.
                if (holder.tv.getCurrentTextColor() == Color.parseColor("#333333")) {
                    // This applies only when orgType is "hospital" and the shared preference
                    // app_cus_auth_on is 1. A customer whose authStatus is not 1 is then rejected
                    // with a toast and stays unselected. Deselecting has no such check.
                    if ("hospital".equals(orgType) && 1 == SharedPreferencesUtil.getIntData(mContext, "app_cus_auth_on", 0)) {
                        if (teamUser.getAuthStatus() != 1) {
                            UIUtils.showToast("非认证客户不可选择");
                            return;
                        }

                    }
                    holder.tv.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                    holder.tv.setBackgroundResource(R.mipmap.renwuleixing);
                    // check runs before add so that a cleared selection still ends with the new
                    // pick. For example, two picks from organisation A plus a tap on a customer
                    // from B leaves only that B customer.
                    check(teamUser);
                    selectList.add(teamUser);

                } else {
                    holder.tv.setTextColor(Color.parseColor("#333333"));
                    holder.tv.setBackgroundResource(R.drawable.quict_item_bg);
                    // Deselection matches entries by customer name, while binding matches by id.
                    reMove(teamUser);

                }
                if (textClickListener != null) {
                    textClickListener.onClick(selectList);
                }
            }
        });


    }

    /**
     * 判断客户是否属于同一个机构，
     * 选择不同机构的客户时，清空已选列表
     */
    private void check(TeamUser teamUser) {
        // Only the first entry's orgId is compared, which relies on every entry sharing one
        // organisation.
        if (selectList != null && selectList.size() > 0) {
            if (!selectList.get(0).getOrgId().equals(teamUser.getOrgId())) {
                selectList. clear();
            }
        }
    }

    private void reMove(TeamUser teamUser) {
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Removes entries whose name equals the tapped customer's name; a null name in the
                // list throws NullPointerException.
                if (selectList.get(i).getCusName().equals(teamUser.getCusName())) {
                    selectList.remove(i);
                }
            }
        }
    }

    /**
     * The caller's list becomes the live selection, so later taps add to and remove from that same
     * list; rows bound before this call keep their colours until they are rebound.
     */
    public void setSelectList(List<TeamUser> selectList) {
        this.selectList = selectList;
    }


    @Override
    public int getItemCount() {
        return custumerList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.tv);

        }
    }


    public TextClickListener textClickListener;

    /**
     * A null listener is allowed, because the click handler checks for null before calling it.
     */
    public void OnTextClickListener(TextClickListener textClickListener) {

        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {

        public void onClick(List<TeamUser> list);
    }

}
