/*
 * Lists organizations as rows, each showing the organization name, an add button that opens
 * AddCustomerActivity for that entry, and optionally department groups taken from one shared map.
 * Each department group is built at bind time as a label TextView plus a three-column GridView
 * backed by MyGridViewAdapter. Each holder tracks the views it added, so a recycled row can drop
 * them before rebuilding. refreshItem swaps in a new list and map but rebinds only one position. A
 * row click reports its bind-time position to onRecycleViewClickListener, which must be set before
 * any row is tapped.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.ui.activity.AddCustomerActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHoler> {
    private static final String TAG="CustomerAdapter:";
    private Context mContext;
    private BaseActivity mActivity;
    private ArrayList<OrganizationResopnse.DocDetailInfoList> groupList;
    private HashMap<String,List<CustomerByOrgIdResponse.DepartmentList>> departmentgroupmap;


    private onRecycleViewClickListener onRecycleViewClickListener;
    private onRccycleViewLongClickListener onRccycleViewLongClickListener;

    public CustomerAdapter(Context context,ArrayList<OrganizationResopnse.DocDetailInfoList> groupList,HashMap<String,
            List<CustomerByOrgIdResponse.DepartmentList>> map) {
        mContext = context;
        // The context must be a BaseActivity; any other Context makes this cast throw when the
        // adapter is built.
        mActivity= (BaseActivity) context;
        this.groupList = groupList;
        departmentgroupmap=map;
    }

    @Override
    public CustomerViewHoler onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.expandablelist_group_customer, viewGroup, false);
        return new CustomerViewHoler(view);
    }

    @Override
    public void onBindViewHolder(CustomerViewHoler holer, int i) {
        holer.displayView(i);
        // The listener is called without a null check and receives the position captured at bind
        // time.
        holer.itemView.setOnClickListener(view -> onRecycleViewClickListener.onRecycleViewClick(i));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        if (groupList == null || groupList.size() == 0) {
            return 0;
        } else {
            return groupList.size();
        }

    }
    public void setonRecycleViewClickListener(onRecycleViewClickListener onRecycleViewClickListener) {
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    public void setOnRccycleViewLongClickListener(CustomerAdapter.onRccycleViewLongClickListener onRccycleViewLongClickListener) {
        this.onRccycleViewLongClickListener = onRccycleViewLongClickListener;
    }

    public interface onRecycleViewClickListener {
        void onRecycleViewClick(int position);
    }

    public interface onRccycleViewLongClickListener {

        void onRccycleViewLongClick();
    }

    public void refreshItem(ArrayList<OrganizationResopnse.DocDetailInfoList> groupList,HashMap<String,
            List<CustomerByOrgIdResponse.DepartmentList>> map,int i) {
        // 刷新动画
        this.groupList=groupList;
        departmentgroupmap=map;
        // Only row i is rebound; other visible rows keep showing the old list and map until
        // something else rebinds them.
        notifyItemChanged(i);
    }
    public class CustomerViewHoler extends RecyclerView.ViewHolder  {
        private View itemView;
        private ImageView img_add_doctor;
        private TextView tv_department;
        private TextView tv_hasptial_name;
        private TextView tv_hasptial_level;
        private LinearLayout ll_department_detail,ll_doc_detail;
       private GridView gv_dapartment;
        /**
         * Department labels and grids added to this row at bind time, kept so the next bind
         * removes exactly these and leaves the views from the layout file alone.
         */
        private final List<View> addedDepartmentViews = new ArrayList<>();
        public CustomerViewHoler(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_hasptial_name = (TextView) itemView.findViewById(R.id.tv_hasptial_name);

            ll_doc_detail= itemView.findViewById(R.id.ll_doc_detail);
            ll_department_detail=itemView.findViewById(R.id.ll_department_detail);
            img_add_doctor=(ImageView)itemView.findViewById(R.id.img_add_doctor);
        }

        public void displayView(int i) {
            String orgName= groupList.get(i).getOrgName();
            tv_hasptial_name.setText(orgName);
            img_add_doctor.setOnClickListener(view->{
                Intent intent=new Intent(mContext, AddCustomerActivity.class);
                // The entry is passed as a Serializable extra, so its class must implement
                // Serializable or the cast throws; i is the bind-time position.
                intent.putExtra("DocDetailInfoList",(Serializable) groupList.get(i));
                mContext.startActivity(intent);
            });
            // Each added view lives in only one of the two containers; removing it from the other
            // finds no such child and changes nothing.
            for (View added : addedDepartmentViews) {
                ll_doc_detail.removeView(added);
                ll_department_detail.removeView(added);
            }
            addedDepartmentViews.clear();
            if( departmentgroupmap!=null){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Departments are drawn only when the holder's adapter position matches the bound
                // position; the map is not keyed by row, so every row that passes this check shows
                // the same departments.
                if(getAdapterPosition()==i) {
                    // HashMap iteration order is unspecified, so the department groups may appear
                    // in any order.
                    Iterator it = departmentgroupmap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        System.out.println("Key = " + pair.getKey() + ", Value = " + pair.getValue());
                        tv_department=new TextView(mContext);
                        gv_dapartment=new GridView(mContext);
                        // Height is the group size divided by three (integer division) plus 100
                        // pixels, so 7 departments give 7 / 3 + 100 = 102; the width wraps
                        // content.
                        LinearLayout.LayoutParams gridparams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                ((List<CustomerByOrgIdResponse.DepartmentList>) pair.getValue()).size() / 3 + 100);
                        MyGridViewAdapter mAdapter=new MyGridViewAdapter(mContext, (List<CustomerByOrgIdResponse.DepartmentList>) pair.getValue());
                        gv_dapartment.setLayoutParams(gridparams);
                        gv_dapartment.setNumColumns(3);
                        gv_dapartment.setAdapter(mAdapter);
                        // The map key is the department name shown above its grid.
                        tv_department.setText((String) pair.getKey());
                        tv_department.setBackgroundColor(Color.BLUE);
                        tv_department.setLayoutParams(params);
                        ll_doc_detail.addView(tv_department);

                        ll_department_detail.addView(gv_dapartment);
                        // Both new views are recorded so the next displayView call on this holder
                        // removes them.
                        addedDepartmentViews.add(tv_department);
                        addedDepartmentViews.add(gv_dapartment);
                    }
                }

            }
        }
    }

}
