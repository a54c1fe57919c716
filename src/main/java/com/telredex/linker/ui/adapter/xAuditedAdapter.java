/*
 * Shows a swipeable list of organization Device rows for one auditStatus. Each row gets a colored
 * org-type tag, its address, and a swipe button whose role depends on that status. Status 1
 * disables swiping. Status 2 turns the button into a delete: it is enabled only on rows created by
 * the current user, and after a confirm dialog it posts the id to api/organize/delOrgById and
 * drops the row on success. Any other status opens an edit screen picked by org type. Tapping the
 * row body goes to the optional OnItemClickListener, and tapping the org icon opens the map or a
 * tip dialog.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.ModifyDeviceActivity;
import com.telredex.linker.ui.activity.ModifyDeviceOtherActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.myview.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

public class xAuditedAdapter extends RecyclerView.Adapter<xAuditedAdapter.ListItemViewHolder> {
    /**
     * Held by reference; a successful delete removes the device from this same list.
     */
    private List<Device> mList;
    private Context mContext;
    /**
     * Picks the swipe button's role for every row: 1 means no swiping, 2 means delete, and any
     * other value means edit.
     */
    private int auditStatus;
    /**
     * Optional; row-body taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public xAuditedAdapter(Context mContext, List<Device> mList, int auditStatus) {
        this.mContext = mContext;
        this.mList = mList;
        this.auditStatus = auditStatus;
    }

    @Override
    public xAuditedAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_device_item_un2, parent, false);
        return new xAuditedAdapter.ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, final int position) {
        // The visibility is reset on each bind because the holder may be recycled.
        holder.swipeMenuLayout.setVisibility(View.VISIBLE);
        Device device = mList.get(position);
        // A font-tagged prefix goes before the name. The "individual" case below swaps in a longer
        // prefix.
        holder.tv_hasptial_name.setText(Html.fromHtml("<font color='#FFFFFFF'>口口.</font>" + device.getOrgName()));
        String orgType = device.getOrgType();
        // Only "individual" hides the org icon, so the icon is made visible first for recycled
        // holders.
        holder.iv_org.setVisibility(View.VISIBLE);
        // A null orgType becomes "", so it falls to the default "未知" tag.
        switch (orgType == null ? "" : orgType) {
            case "hospital": {
                holder.tv_org_type.setText("医院");
                holder.tv_org_type.setTextColor(Color.parseColor("#FF05BA9A"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianlvdi_2dp);
            }
            break;
            case "clinic": {
                holder.tv_org_type.setText("诊所");
                holder.tv_org_type.setTextColor(Color.parseColor("#FF757BF2"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianzidi_2dp);
            }
            break;
            case "pharmacy": {
                holder.tv_org_type.setText("药店");
                holder.tv_org_type.setTextColor(Color.parseColor("#FF2290FF"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianlandi_2dp);
            }
            break;
            case "distributor": {
                holder.tv_org_type.setText("商业");
                holder.tv_org_type.setTextColor(Color.parseColor("#FFFF8700"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianhuangdi_2);
            }
            break;
            case "manufact": {
                holder.tv_org_type.setText("厂家");
                holder.tv_org_type.setTextColor(Color.parseColor("#FFFE5C5C"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianhong_2dp);
            }
            break;
            case "individual": {
                holder.iv_org.setVisibility(View.GONE);
                // Individuals get no org icon and a three-character prefix instead of two.
                holder.tv_hasptial_name.setText(Html.fromHtml("<font color='#FFFFFFF'>口口口.</font>" + device.getOrgName()));
                holder.tv_org_type.setText("分销商");
                holder.tv_org_type.setTextColor(Color.parseColor("#FFFE5C5C"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianhong_2dp);
            }
            break;
            case "market": {
                holder.tv_org_type.setText("商超");
                holder.tv_org_type.setTextColor(Color.parseColor("#FFFF40B2"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_qianfendi_2dp);
            }
            break;
            // Any unlisted type, including null, gets a gray "未知" tag.
            default: {
                holder.tv_org_type.setText("未知");
                holder.tv_org_type.setTextColor(Color.parseColor("#B5B5B5"));
                holder.tv_org_type.setBackgroundResource(R.drawable.bg_huidi_2dp);
            }
        }

        try {
            // An empty or null address shows the "暂无地址" placeholder.
            holder.tv_address_detail.setText(TextUtils.isEmpty(device.getOrgAddress()) ? "暂无地址" : device.getOrgAddress());

            // delType "4" hides the swipe button and shows the tips text instead; any other value
            // shows the button.
            if ("4".equals(mList.get(position).getDelType())) {
                holder.stick.setVisibility(View.GONE);
                holder.tv_unadite_tips.setVisibility(View.VISIBLE);
            } else {
                holder.stick.setVisibility(View.VISIBLE);
                holder.tv_unadite_tips.setVisibility(View.GONE);
            }

            switch (auditStatus) {
                case 0:
                    break;
                case 1:
                    // Status 1 only turns swiping off. Status 0 and other values leave the swipe
                    // state unchanged here.
                    holder.swipeMenuLayout.setSwipeEnable(false);
                    break;
                case 2:
                    holder.stick.setBackgroundColor(Color.parseColor("#FF5274"));
                    holder.stick.setText("删除");
                    // Swiping to delete is allowed only when the current user's id matches the
                    // row's creator id. AppConst.USER must be set: an exception here jumps to the
                    // catch below, and the click listeners further down are then not attached.
                    if (!AppConst.USER.getId().equals(mList.get(position).getCreaterId())) {
                        holder.swipeMenuLayout.setSwipeEnable(false);
                    } else {
                        holder.swipeMenuLayout.setSwipeEnable(true);
                    }
                    break;
                default:
                    break;
            }

            // In status 1 no button listener is set, because swiping is off.
            if (auditStatus != 1) {
                holder.stick.setOnClickListener(v -> {
                    if (auditStatus == 2) {
                        // The context must be an AppCompatActivity for this cast to succeed.
                        MyDialogView.getInstance().showConfirmDialog((AppCompatActivity) mContext, "删除后不能恢复，确定删除？", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, String> param = new HashMap<>();
                                param.put("id", device.getId());
                                // Posts only the device id. A failure leaves the list unchanged.
                                OkHttpUtils.getInstance(mContext).doPost("api/organize/delOrgById", param, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void failure(Exception e) {

                                    }

                                    @Override
                                    public void success(String result) {
                                        UIUtils.showToast("删除成功");
                                        // On success the bound device is removed, and
                                        // the whole list is rebound so later rows shift up by one.
                                        mList.remove(device);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    } else {
                        Intent intent;
                        // Pharmacies, markets and hospitals open ModifyDeviceActivity with their
                        // type. All other types open ModifyDeviceOtherActivity without one.
                        if ("pharmacy".equals(orgType) || "market".equals(orgType) || "hospital".equals(orgType)) {
                            intent = new Intent(mContext, ModifyDeviceActivity.class);
                            intent.putExtra("status", "修改终端");
                            intent.putExtra("type", orgType);
                        } else {
                            intent = new Intent(mContext, ModifyDeviceOtherActivity.class);
                            intent.putExtra("status", "修改终端");
                        }

                        // The edit screen receives only the row's id and loads the rest itself.
                        intent.putExtra("id", mList.get(position).getId());
                        mContext.startActivity(intent);
                        notifyDataSetChanged();
                    }
                });
            }

            holder.main.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Passes the row view and the position captured at this bind.
                    itemClickListener.onClick(holder.itemView, position);
                }
            });

            holder.iv_org.setOnClickListener(v -> {
                String lat = device.getLat();
                String lon = device.getLon();
                // The map opens only when both coordinates are present, neither is "0" or the
                // text "null", and both are numbers. Otherwise a tip dialog names the org.
                if (lat != null && lon != null && !"0".equals(lat) && !"0".equals(lon) && !"null".equals(lat) && !"null".equals(lon) && StringsKt.toDoubleOrNull(lat) != null && StringsKt.toDoubleOrNull(lon) != null) {
                    MapDialogActivity.jumpActivity(mContext, Double.parseDouble(device.getLat()), Double.parseDouble(device.getLon()), "当前终端:   " + device.getOrgName(), device.getOrgType(), 0);
                } else {
                    MyDialogView.getInstance().showTipDialog(mContext, "暂无" + device.getOrgName() + "终端位置信息，请联系管理员核实", null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per device, with no headers.
        return mList.size();
    }

    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_foot and rl_data are looked up here, but this adapter never reads them.
         */
        TextView tv_hasptial_name, tv_unadite_tips, tv_foot, tv_org_type, tv_address_detail;
        Button stick;
        View main, rl_data, iv_org;
        SwipeMenuLayout swipeMenuLayout;

        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_hasptial_name = itemView.findViewById(R.id.tv_hasptial_name);
            tv_unadite_tips = itemView.findViewById(R.id.tv_unadite_tips);
            stick = itemView.findViewById(R.id.stick);
            main = itemView.findViewById(R.id.main);
            tv_foot = itemView.findViewById(R.id.tv_foot);
            rl_data = itemView.findViewById(R.id.rl_data);
            tv_org_type = itemView.findViewById(R.id.tv_org_type);
            tv_address_detail = itemView.findViewById(R.id.tv_address_detail);
            iv_org = itemView.findViewById(R.id.iv_org);
            swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
        }
    }

}
