/*
 * Lists devices below a fixed "全部" header at position 0. Positions from 1 map to customerList at i
 * - 1, which is why getItemCount adds one. Devices that are not "individual" show an address
 * button, which opens MapDialogActivity when both coordinates parse as numbers and otherwise shows
 * a tip. Tapping a device row makes the hosting OutUserActivity start SelectCustomerActivityNew
 * for a result, passing maxSize, code and the device, after copying the host's selectList into
 * AppConst.SELECTLIST. The context must be an OutUserActivity, because the click handler casts it.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity.OutUserActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.dialog.DeviceAddressDialog;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public class SelectAllDevicesAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<Device> customerList;
    /**
     * Forwarded unchanged to the selection screen as the "maxSize" extra.
     */
    private int maxSize;
    private DeviceAddressDialog deviceAddressDialog;
    /**
     * Sent both as the "code" extra and as the request code, so the result returns to
     * OutUserActivity.onActivityResult under this value.
     */
    private int code;

    public SelectAllDevicesAdapter(Context context, ArrayList<Device> mlist, int maxSize, int code) {
        this.mContext = context;
        this.customerList = mlist;
        this.inflater = LayoutInflater.from(context);
        this.maxSize = maxSize;
        this.code = code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.recycler_device_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. Example: 3 devices give 4 rows, with device i - 1 at row
        // i.
        return customerList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TextView tv_hasptial_name = myViewHolder.tv_hasptial_name;
        // Text size, padding, colour and background are set in both branches because a holder can
        // move between the header and device rows.
        if (i == 0) {
            tv_hasptial_name.setTextSize(15);
            tv_hasptial_name.setPadding(0, 15, 0, 15);
            tv_hasptial_name.setTextColor(Color.GRAY);
            tv_hasptial_name.setText("全部");
            myViewHolder.iv_address.setVisibility(View.GONE);
            myViewHolder.rl.setBackgroundColor(0xfff5f7fa);
        } else {
            myViewHolder.rl.setBackgroundColor(Color.WHITE);
            tv_hasptial_name.setTextSize(16);
            tv_hasptial_name.setPadding(0, 35, 0, 35);
            tv_hasptial_name.setTextColor(Color.BLACK);
            tv_hasptial_name.setText(customerList.get(i - 1).getOrgName());
            Device device = customerList.get(i - 1);

            // A null device or a null org type also hides the address button.
            if (null != device && null != device.getOrgType()) {
                if (!"individual".equals(device.getOrgType())) {//终端类型为个人隐藏地址按钮
                    myViewHolder.iv_address.setVisibility(View.VISIBLE);
                    myViewHolder.iv_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            /** 自定义地图弹框 */
                            String lat = device.getLat();
                            String lon = device.getLon();
                            // Coordinates are text. Null, "0", "null" and any other value that is
                            // not a number count as missing; only numbers go to Double.parseDouble.
                            if (null != lat && null != lon && !"0".equals(lat) && !"0".equals(lon) && !"null".equals(lat) && !"null".equals(lon) && StringsKt.toDoubleOrNull(lat) != null && StringsKt.toDoubleOrNull(lon) != null) {
                                // The check above guarantees both strings parse here. Example:
                                // "31.23" opens the map, while "0", "null" or "abc" shows the tip;
                                // "0.0" parses as a number, so it opens the map.
                                MapDialogActivity.jumpActivity(mContext, Double.parseDouble(device.getLat()), Double.parseDouble(device.getLon()), "当前终端" + ":   " + device.getOrgName(), device.getOrgType(), 0);
                            } else {
                                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + device.getOrgName() + "终端位置信息，请联系管理员核实", null);
                            }
                        }
                    });
                } else {
                    myViewHolder.iv_address.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.iv_address.setVisibility(View.GONE);
            }

        }
        holder.itemView.setOnClickListener(view -> {
            // The header row is bound with a click listener but does nothing when tapped.
            if (i == 0) {
                return;
            }
            notifyDataSetChanged();
            Intent intent = new Intent(mContext, SelectCustomerActivityNew.class);
            intent.putExtra("maxSize", maxSize);
            intent.putExtra("from","externalUser");
            intent.putExtra("select", true);
            intent.putExtra("device", customerList.get(i - 1));
            intent.putExtra("code", code);
            // The cast fails with ClassCastException unless the adapter was built with an
            // OutUserActivity context.
            intent.putExtra("title", ((OutUserActivity) mContext).title);
            // Clear followed by addAll copies the host's current selection into the global list
            // used by the next screen.
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(((OutUserActivity) mContext).selectList);
            ((OutUserActivity) mContext).startActivityForResult(intent, code);
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hasptial_level;
        TextView tv_hasptial_name;
        RelativeLayout rl;
        ImageView iv_address;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_hasptial_level = (TextView) itemView.findViewById(R.id.tv_hasptial_level);
            tv_hasptial_name = (TextView) itemView.findViewById(R.id.tv_hasptial_name);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv_address = (ImageView) itemView.findViewById(R.id.iv_address);
        }
    }
}
