/*
 * Binds TeamUser entries into rv_authorize_menber rows for a single-choice member picker: a name
 * line, a two-character avatar text and a company/office line. A row tap passes the TeamUser to
 * one listener. The layout's check box is always hidden here.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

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
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class MenberAdapter extends RecyclerView.Adapter<MenberAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TeamUser> userList;

    private OnItemClickListener itemClickListener;

    public MenberAdapter(Context mContext, List<TeamUser> userList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_authorize_menber, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse it for other
        // positions.
        holder.setIsRecyclable(false);

        final TeamUser teamUser = userList.get(i);

        String name = teamUser.getName();
        if (null != name) {
            holder.textView.setText(name);
            // When sysUserName is non-empty, the plain name is replaced by "name(sysUserName)".
            if(!TextUtils.isEmpty(teamUser.getSysUserName())){
                holder.textView.setText(name+"("+teamUser.getSysUserName()+")");
            }

            // The avatar text is the last two characters of the name, so "ABCD" shows "CD"; names
            // of two characters or fewer are shown whole. A null name leaves both texts unchanged.
            if (name.length() <= 2) {
                holder.textview_pic.setText(name);
            } else {
                holder.textview_pic.setText(name.substring(name.length() - 2));
            }
        }

        //单选，不显示复选框
        holder.checkBox.setVisibility(View.GONE);
        // If company is null, the NullPointerException is caught and printed, and tv_company stays
        // visible with whatever text it had before.
        try {
            holder.tv_company.setVisibility(View.VISIBLE);
            if(teamUser.company.name!=null){
                // With a company name the line reads "company/office"; without one it shows
                // officeName alone.
                holder.tv_company.setText(teamUser.company.name+"/"+teamUser.officeName);
            }else{
                holder.tv_company.setText(teamUser.officeName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set through setOnItemClickListener.
                if (itemClickListener != null)
                {
                    itemClickListener.onClick(teamUser);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView textview_pic;
        CheckBox checkBox;
        RelativeLayout rl_root;
        TextView tv_company;

        public MyHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textview);
            textview_pic = itemView.findViewById(R.id.textview_pic);
            checkBox = itemView.findViewById(R.id.checkbox);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_company = itemView.findViewById(R.id.tv_company);
        }
    }

    public interface OnItemClickListener {
        void onClick(TeamUser teamUser);
    }
}
