/*
 * Shows a list of Custumer records as rows of rv_selectuser_item, each with the full name, a short
 * avatar text taken from the name, the hospital and the department, while the row's checkbox and
 * icon stay hidden. The constructor stores the display list and a selection list, setSelectList
 * swaps the selection list, and getItemCount follows the display list's size.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Custumer;

import java.util.List;

public class SimpleCustumerAdapter extends RecyclerView.Adapter<SimpleCustumerAdapter.MyHolder> {

    private List<Custumer>userList;
    private Context mContext;
    private LayoutInflater inflater;

    private List<Custumer> selectList;

    public SimpleCustumerAdapter(Context context, List<Custumer> userList, List<Custumer> selectList, int type, boolean isAll) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.userList = userList;
        this.selectList = selectList;
    }


    @Override
    public SimpleCustumerAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_selectuser_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Holders are marked non-recyclable, so a bound row is not handed to another position;
        // this matters because the hospital text below is only written when it is non-null.
        holder.setIsRecyclable(false);

        final Custumer bean = userList.get(position);

        String cusName = bean.getCusName();
        String hospital = bean.getHospital();
        String departmentName = bean.getDepartmentName();

        holder.tv_name.setText(cusName);
        // The avatar shows names of up to two characters whole and otherwise their last two
        // characters, e.g. "ABCD" (length 4) gives substring(2) = "CD"; the name must be non-null
        // for length() to work.
        if (cusName.length() <= 2) {
            holder.textview_pic.setText(cusName);
        } else {
            holder.textview_pic.setText(cusName.substring(cusName.length() - 2));
        }

        if (hospital != null) {
            holder.tv_device_name.setText(hospital);
        }

        // A missing department is written as an empty string, so the field never shows stale text.
        if(departmentName != null) {
            holder.tv_department.setText(departmentName);
        } else {
            holder.tv_department.setText("");
        }

        // In this adapter every row hides the checkbox and the icon.
        holder.ck.setVisibility(View.GONE);
        holder.iv.setVisibility(View.GONE);

    }


    public void setSelectList(List<Custumer> selectList){
        this.selectList = selectList;
    }

    @Override
    public int getItemCount() {
        // One row per list entry with no extra rows, so userList must be non-null.
        return userList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView textview_pic;
        TextView tv_device_name;
        TextView tv_department;
        CheckBox ck;
        ImageView iv;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            textview_pic = (TextView) itemView.findViewById(R.id.textview_pic);
            tv_device_name = (TextView) itemView.findViewById(R.id.tv_device_name);
            ck = (CheckBox) itemView.findViewById(R.id.ck);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_department = (TextView)itemView.findViewById(R.id.tv_department);
        }
    }
}
