/*
 * Shows Device records as rows of organization names, each with an optional map icon. The row
 * whose orgName equals key is highlighted. Tapping a name stores it in key and hands the whole
 * Device to the listener. Tapping the icon either opens MapDialogActivity at the record's
 * coordinates or shows a tip dialog when they cannot be used.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.dialog.DeviceAddressDialog;

import java.util.List;
import kotlin.text.StringsKt;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<Device> deviceList;
    public String key;
    private OnItemClicklistener onItemClicklistener;
    private DeviceAddressDialog deviceAddressDialog;

    public interface  OnItemClicklistener {
        public void onItemClick(Device device);
    }

    public DeviceAdapter(Context mContext, List<Device> deviceList,String key) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.deviceList = deviceList;
        this.key=key;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_device_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // device and name are final so the click listeners created below capture this position's
        // record.
        final Device device = deviceList.get(position);
        final String name = device.orgName;
        if (name.equals(key)){
            holder.tv_device.setTextColor(Color.parseColor("#FF05BA9A"));
        }else{
            holder.tv_device.setTextColor(Color.parseColor("#FF222222"));
        }
        holder.tv_device.setText(name);
        holder.tv_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // key changes without a notify, so the new highlight shows only once rows are
                // rebound.
                key=name;
                if (null!=onItemClicklistener){
                    onItemClicklistener.onItemClick(device);
                }
            }
        });
        // Only "hospital", "distributor", "pharmacy", "market" and "clinic" show the map icon, and
        // a null or any other type hides it; the icon's click listener is attached in either case.
        if (device.orgType != null &&
           (device.orgType.equals("hospital") || device.orgType.equals("distributor")
                || device.orgType.equals("pharmacy") || device.orgType.equals("market") || device.orgType.equals("clinic"))){
            holder.iv.setVisibility(View.VISIBLE);
        }else {
            holder.iv.setVisibility(View.GONE);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are read as strings when the icon is tapped, not when the row is
                // bound.
                String lat = device.getLat();
                String lon = device.getLon();
                // Missing coordinates can arrive as null, "0" or the literal text "null". Each
                // shows a tip dialog instead of opening the map, as does a value that
                // Double.parseDouble below cannot read.
                if (lat == null || lon == null || "0".equals(lat) || "0".equals(lon) || "null".equals(lat)|| "null".equals(lon) || StringsKt.toDoubleOrNull(lat) == null || StringsKt.toDoubleOrNull(lon) == null){
                    MyDialogView.getInstance().showTipDialog(mContext, "暂无"+device.getOrgName()+"终端位置信息，请联系管理员核实", null);
                }else{
                    MapDialogActivity.jumpActivity(mContext,Double.parseDouble(lat),Double.parseDouble(lon),"当前终端:   "+device.getOrgName(),device.getOrgType(),0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Two views per row: the name text that takes clicks and the map icon.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_device;
        ImageView iv;

        public MyHolder(View view) {
            super(view);
            tv_device = view.findViewById(R.id.tv_device);
            iv = view.findViewById(R.id.iv);
        }
    }
}
