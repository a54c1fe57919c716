/*
 * Lists quick-task terminals, each row showing a name, an optional address button and a horizontal
 * nested list of people who can be visited. Tapping a row copies the terminal into a Device and
 * stores it in AppConst.DEVICE. It also sets QUICKTASK, refills VISIT_SELETE from selectList, and
 * opens SelectCustomerActivityNew. Every nested CustumerGridAdapter receives the same selectList
 * reference, and setSelectList replaces it and rebinds all rows. The kjItemClickListener and
 * textClickListener callbacks let the host react to row taps and person selection, each with the
 * row position.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.QuickDevice;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

public class QuickCreateTaskAdapter extends RecyclerView.Adapter<QuickCreateTaskAdapter.MyHolder> {

    private List<QuickDevice> quickDeviceList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty and is handed by reference to every nested adapter, so a selection made in one
     * row is visible to all rows.
     */
    List<TeamUser> selectList = new ArrayList<>();

    public QuickCreateTaskAdapter(Context mContext, List<QuickDevice> quickDeviceList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.quickDeviceList = quickDeviceList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_quick_create_task, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The top divider is hidden on the first row only.
        if (position == 0) {
            holder.view_top.setVisibility(View.GONE);
        } else {
            holder.view_top.setVisibility(View.VISIBLE);
        }
        // Keeps this holder out of the recycle pool, so one terminal's nested list and listeners
        // are not reused for another. The cost is a fresh inflation when a row scrolls back in.
        holder.setIsRecyclable(false);
        QuickDevice quickDevice = quickDeviceList.get(position);
        // Terminals of type "individual" have no address button. Every other type, including null,
        // shows it.
        if ("individual".equals(quickDevice.getOrgType())) {//终端类型为个人隐藏地址按钮
            holder.iv_address.setVisibility(View.GONE);
        } else {
            holder.iv_address.setVisibility(View.VISIBLE);
        }

        holder.tv_device_name.setText(quickDevice.getOrgName());

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host callback runs before the global state is written and the next screen is
                // started.
                if (kjItemClickListener != null) {
                    kjItemClickListener.onClick(view, position);
                }
                Device device = new Device();
                // The double coordinates are turned into text by concatenation, for example 31.2
                // becomes "31.2" and 0 becomes "0.0".
                device.setLat(quickDevice.getLat() + "");
                device.setLon(quickDevice.getLon() + "");
                device.setId(quickDevice.getOrgId());
                device.setOrgType(quickDevice.getOrgType());
                device.setOrgName(quickDevice.getOrgName());
                // AppConst fields are global state for the screen started below, so they are
                // written before startActivity.
                AppConst.DEVICE = device;
                AppConst.QUICKTASK = true;
                // Clear followed by addAll copies the current selection into VISIT_SELETE instead
                // of sharing the list object.
                AppConst.VISIT_SELETE.clear();
                AppConst.VISIT_SELETE.addAll(selectList);
                Intent intent = new Intent(mContext, SelectCustomerActivityNew.class);
                intent.putExtra("DocDetailInfo", device);
                intent.putExtra("select", true);
                intent.putExtra("kuaijie", true);
                mContext.startActivity(intent);
            }
        });

        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /** 自定义地图弹框 */
                double lat = quickDevice.getLat();
                double lon = quickDevice.getLon();
                // A coordinate exactly equal to 0 counts as no location. In that case, or if
                // jumpActivity throws, the same "no location" tip is shown.
                if (lat != 0 && lon != 0) {
                    try {
                        MapDialogActivity.jumpActivity(mContext, quickDevice.getLat(), quickDevice.getLon(), "当前终端" + ":   " + quickDevice.getOrgName(), quickDevice.getOrgType(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyDialogView.getInstance().showTipDialog(mContext, "暂无" + quickDevice.getOrgName() + "终端位置信息，请联系管理员核实", null);
                    }
                } else {
                    MyDialogView.getInstance().showTipDialog(mContext, "暂无" + quickDevice.getOrgName() + "终端位置信息，请联系管理员核实", null);
                }
            }
        });

        //获取该终端下面可访问人员
        List<TeamUser> customerList = quickDevice.getCustomerList();
        // The nested list gets a layout manager and adapter only when the terminal has people.
        // Otherwise rv_item is left without an adapter.
        if (null != customerList && customerList.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_item.setLayoutManager(manager);
            // A new nested adapter is built on every bind and receives the terminal's org type.
            CustumerGridAdapter adapter = new CustumerGridAdapter(mContext, customerList, quickDevice.getOrgType());
            // Shares selectList so the nested list marks people already chosen in any row.
            adapter.setSelectList(selectList);
            holder.rv_item.setAdapter(adapter);
            adapter.OnTextClickListener(new CustumerGridAdapter.TextClickListener() {
                @Override
                public void onClick(List<TeamUser> selectList) {
                    // Selecting a person also sets AppConst.DEVICE to this terminal. QUICKTASK and
                    // VISIT_SELETE are not changed here.
                    Device device = new Device();
                    device.setLat(quickDevice.getLat() + "");
                    device.setLon(quickDevice.getLon() + "");
                    device.setId(quickDevice.getOrgId());
                    device.setOrgType(quickDevice.getOrgType());
                    device.setOrgName(quickDevice.getOrgName());
                    AppConst.DEVICE = device;
                    // The nested adapter is handed the updated selection only when a host listener
                    // is registered. Without one, the click updates only AppConst.DEVICE.
                    if (textClickListener != null) {
                        textClickListener.onClick(selectList, position);
                        adapter.setSelectList(selectList);
                    }
                }
            });
        }
    }

    /**
     * Replaces the shared selection and rebinds every row, so each newly built nested adapter
     * receives the new list.
     */
    public void setSelectList(List<TeamUser> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return quickDeviceList.size();
    }

    /**
     * Does not notify. The caller must refresh the adapter after swapping the list.
     */
    public void setQuickDeviceList(List<QuickDevice> quickDeviceList) {
        this.quickDeviceList = quickDeviceList;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView tv_device_name;
        ImageView iv_address;
        RecyclerView rv_item;
        View view_top;

        public MyHolder(View view) {
            super(view);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
            iv_address = (ImageView) view.findViewById(R.id.iv_address);
            rv_item = (RecyclerView) view.findViewById(R.id.rv_item);
            view_top = view.findViewById(R.id.view_top);
        }
    }

    public TextClickListener textClickListener;

    public void setOnTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {
        /**
         * parentPosition is the index of the terminal row whose nested list was clicked.
         */
        void onClick(List<TeamUser> selectList, int parentPosition);
    }

    public KjClickListener kjItemClickListener;

    public void setOnKjItemClickListener(KjClickListener KjItemClickListener) {
        this.kjItemClickListener = KjItemClickListener;
    }

    public interface KjClickListener {
        /**
         * parentPosition is the index of the tapped terminal row.
         */
        void onClick(View view, int parentPosition);
    }
}
