/*
 * Picks devices for a list whose selection lives in the shared static
 * AppConst.SELECT_DEVICE_LIST_Z, not in the adapter; isInclude and remove match devices by getId.
 * Tapping a name either toggles it (multi-select up to maxSize) or, when
 * AppConst.SELECT_PRODUCT_LIST_Z has more than one entry or maxSize is 1, replaces the selection
 * with that device, sets result 1002 and finishes the hosting Activity. Each tap then redraws the
 * whole list and passes the device to the listener. A location icon opens MapDialogActivity when
 * the device has coordinates that parse.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.dialog.DeviceAddressDialog;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public class DeviceAdapter_z extends RecyclerView.Adapter<DeviceAdapter_z.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Device> deviceList;

    /**
     * The most devices SELECT_DEVICE_LIST_Z may hold in multi-select. The constructor always
     * replaces the default of 20.
     */
    private int maxSize = 20;//最多可以选择的条数

    private OnItemClicklistener onItemClicklistener;

    private DeviceAddressDialog deviceAddressDialog;

    public DeviceAdapter_z(Context mContext, List<Device> deviceList, int maxSize) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.deviceList = deviceList;
        this.maxSize = maxSize;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_device_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        Device device = deviceList.get(i);
        String orgName = device.orgName;
        holder.tv_device.setText(orgName);
        // Whether the device is selected is computed once at bind, and the click handler uses this
        // captured value. Each tap path that does not finish the screen ends in
        // notifyDataSetChanged, which rebinds the row and refreshes the value.
        final boolean b = isInclude(device);
        if (b) {
            holder.tv_device.setTextColor(mContext.getResources().getColor(R.color.defult_color));
        } else {
            holder.tv_device.setTextColor(Color.BLACK);
        }
        holder.tv_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-select path: an unselected device replaces the selection and closes the
                // screen. For example, with maxSize 1 and one device chosen, tapping another
                // clears the first, adds the new one and finishes with result 1002.
                if (!b && (AppConst.SELECT_PRODUCT_LIST_Z.size() > 1 || maxSize == 1)) {
                    //选中的产品是多条，并且不存在，那么就显示单选了
                    selectedSingleDevice(holder, device);
                    notifyDataSetChanged();
                    onItemClicklistener.onItemClick(device);
                    return;
                }

                if (AppConst.SELECT_PRODUCT_LIST_Z.size() > 1 && !b && AppConst.SELECT_DEVICE_LIST_Z.size() > 0) {
                    //说明是单选 那么点击 清除之前的数据
                    selectedSingleDevice(holder, device);
                } else if (AppConst.SELECT_DEVICE_LIST_Z.size() >= maxSize && !b) {
                    //大于 允许选中的、并且之前没有选中
                    UIUtils.showToast("最多选择" + maxSize + "个终端");
                } else {
                    // Multi-select toggle. With maxSize 20 and 20 devices chosen, a new device
                    // only shows a toast (handled just above), while tapping a chosen device
                    // removes it and frees a slot.
                    if (b) {
                        //之前有的就去掉
                        holder.tv_device.setTextColor(Color.BLACK);
                        remove(device);
                    } else {
                        //没有的就添加
                        holder.tv_device.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                        //是否包含 不包含添加
                        if (!isInclude(device)) {
                            AppConst.SELECT_DEVICE_LIST_Z.add(device);
                        }
                    }
                }
                notifyDataSetChanged();
                //给上层回调 当前选中的数据
                onItemClicklistener.onItemClick(device);
            }
        });

        // The location icon shows only for a non-null orgType other than "individual".
        if (device.orgType!=null&&!device.orgType.equals("individual")) {
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = device.getLat();
                String lon = device.getLon();
                // Null, "0" or the text "null" for either coordinate shows a tip instead of the
                // map. Other values go to Double.parseDouble; text that does not parse also shows the tip.
                if(lat==null||lon==null||"0".equals(lat)||"0".equals(lon)||"null".equals(lat)||"null".equals(lon) || StringsKt.toDoubleOrNull(lat) == null || StringsKt.toDoubleOrNull(lon) == null){
                    MyDialogView.getInstance().showTipDialog(mContext,"暂无"+device.getOrgName()+"终端位置信息，请联系管理员核实",null);
                }else{
                    // Passes the parsed coordinates, a title with the organization name, orgType
                    // and 0 to the map screen.
                    MapDialogActivity.jumpActivity(mContext,Double.parseDouble(lat),Double.parseDouble(lon),"当前终端:   "+device.getOrgName(),device.getOrgType(),0);
                }

            }
        });
    }

    //选中单个数据
    private void selectedSingleDevice(MyHolder holder, Device device) {
        // The context is cast to Activity below, so this adapter must be built with an Activity
        // context or the cast throws ClassCastException.
        holder.tv_device.setTextColor(mContext.getResources().getColor(R.color.defult_color));
        // Clearing before adding leaves exactly one device selected.
        AppConst.SELECT_DEVICE_LIST_Z.clear();
        AppConst.SELECT_DEVICE_LIST_Z.add(device);
        ((Activity) mContext).setResult(1002);
        ((Activity) mContext).finish();
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    //是否包含，包含了选中
    private boolean isInclude(Device device) {
        // Scans a copy of the shared list and compares ids with equals, so devices match by id
        // rather than by object identity. A selected entry with a null id throws
        // NullPointerException here.
        List<Device> data = new ArrayList<>();
        data.clear();
        data.addAll(AppConst.SELECT_DEVICE_LIST_Z);
        if (data.size() > 0) {
            for (int h = 0; h < data.size(); h++) {
                if (data.get(h).getId().equals(device.getId())) {
                    //说明选中了
                    return true;
                }
            }
        }
        return false;
    }

    //去掉这条数据
    private void remove(Device conetnt) {
        // Removes only the first entry with a matching id. The index found in the copy is valid
        // for the shared list because nothing changes it between the scan and the remove.
        List<Device> brandHelperListH = new ArrayList<>();
        brandHelperListH.clear();
        brandHelperListH.addAll(AppConst.SELECT_DEVICE_LIST_Z);
        for (int i = 0; i < brandHelperListH.size(); i++) {
            if (brandHelperListH.get(i).getId().equals(conetnt.getId())) {
                //找到你了，删除，跳出循环
                AppConst.SELECT_DEVICE_LIST_Z.remove(i);
                break;
            }
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_device;
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);

            tv_device = itemView.findViewById(R.id.tv_device);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClicklistener {

        void onItemClick(Device device);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;

    }
}
