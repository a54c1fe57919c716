/*
 * Shows a read-only list of signed-in users, each row with a 1-based sequence number, the user's
 * name and the sign-in time.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.SignInUser;

import java.util.List;

/**
 * 签到人员列表
 */

public class SignInUserAdapter extends RecyclerView.Adapter<SignInUserAdapter.MyHolder> {


    private List<SignInUser> userList;
    private LayoutInflater inflater;
    private Context mContext;

    public SignInUserAdapter(Context mContext, List<SignInUser> userList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.userList = userList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_signinuser_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Keeps the holder out of the recycle pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        // Positions start at 0, so the number shown is position + 1; the first row shows 1. The
        // sign-in date string is shown as given.
        final SignInUser teamUser = userList.get(position);
        //姓名
        String userName = teamUser.getName();
        holder.tv_name.setText(userName);
        //序号
        holder.tv_number.setText((position + 1) + "");
        //签到时间
        holder.tv_time.setText(teamUser.getSignInDate());
    }


    @Override
    public int getItemCount() {
        // The list is read on each call, so callers that change it must notify the adapter.
        return userList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_number;  //序号
        TextView tv_name;  //姓名
        TextView tv_time;  //时间

        public MyHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

}
