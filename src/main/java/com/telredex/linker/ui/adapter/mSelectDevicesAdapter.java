/*
 * Shows a RecyclerView list of Device rows. The rows come from two lists, an optional "recent"
 * list and the full list, split by gray header rows. In key-search mode there is one section: row
 * 0 is the "全部" header and rows 1..n map to customerList. Otherwise, when the recent list is
 * non-empty, row 0 is the "★最近" header, the recent devices follow, then the "全部" header, then
 * customerList. Tapping a device row backs up and clears AppConst.VISIT_SELETE. It then either
 * hands the device to brandListener, when from is "brand", or starts SelectCustomerActivityNew
 * with it. The address icon opens MapDialogActivity at the device's coordinates, or shows a tip
 * dialog when they are unusable.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.customer.SelectCustomerActivityNew;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.bean.Device;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public class mSelectDevicesAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Full list, shown after the "全部" header. It is held as passed in, so a caller's later changes
     * show up after a notify.
     */
    private ArrayList<Device> customerList;
    /**
     * Recent list. When it is empty and the adapter is not in key-search mode, the recent header
     * and section are left out entirely.
     */
    private ArrayList<Device> customerListNewly;
    /**
     * "brand" sends taps to brandListener. Any other value sends them to goSelectCustomer, which
     * also forwards this value as the "from" extra.
     */
    private String from;
    /**
     * When true, the recent list is ignored and only the "全部" header plus customerList are shown.
     */
    private boolean isKeySearch;
    private LayoutInflater inflater;
    /**
     * Called without a null check when from is "brand", so setBrandListener must run before the
     * user can tap a row.
     */
    private OnItemClickListener brandListener;

    public interface OnItemClickListener {
        void onItemClick(Device device);
    }

    /**
     * Takes the recent list first and the full list second, the reverse of the field order.
     */
    public mSelectDevicesAdapter(Context mContext, ArrayList<Device> listNewly, ArrayList<Device> list, boolean isKeySearch, String from) {
        this.mContext = mContext;
        this.customerList = list;
        this.customerListNewly = listNewly;
        this.isKeySearch = isKeySearch;
        this.from = from;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.rv_device, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One extra row for the "全部" header, e.g. 5 devices give 6 rows.
        if (isKeySearch) {
            return customerList.size() + 1;
        } else {
            // The recent section adds its devices plus one header only when non-empty. Example: 2
            // recent and 5 full give 5+1+(2+1) = 9 rows; 0 recent and 5 full give 6.
            return customerList.size() + 1 + (customerListNewly.size() == 0 ? 0 : customerListNewly.size() + 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always sees a MyViewHolder.
        MyViewHolder orgHolder = (MyViewHolder) holder;
        TextView tv_hasptial_name = orgHolder.tv_hasptial_name;
        // Holders are recycled, so the icon is made visible first; header rows and "individual"
        // rows hide it again below.
        orgHolder.iv_address.setVisibility(View.VISIBLE);

        if (isKeySearch) {
            // 模糊匹配
            if (position == 0) {
                // all
                tv_hasptial_name.setTextSize(15);
                // Header rows use smaller text and tighter padding than device rows, which use
                // size 16 and padding 35.
                tv_hasptial_name.setPadding(0, 15, 0, 15);
                tv_hasptial_name.setTextColor(Color.GRAY);
                tv_hasptial_name.setText("全部");
                orgHolder.iv_address.setVisibility(View.GONE);
                // Device rows set the background back to white, because a recycled holder may
                // still carry this header gray.
                orgHolder.root.setBackgroundColor(0xfff5f7fa);
            } else {
                // 具体订货商
                orgHolder.root.setBackgroundColor(0xFFFFFFFF);
                tv_hasptial_name.setTextSize(16);
                tv_hasptial_name.setPadding(0, 35, 0, 35);
                tv_hasptial_name.setTextColor(Color.BLACK);
                tv_hasptial_name.setText(customerList.get(position - 1).getOrgName());
                // "individual" orgs get no address icon, so the map can't be opened for them.
                if ("individual".equals(customerList.get(position - 1).getOrgType())) {
                    orgHolder.iv_address.setVisibility(View.GONE);
                }
                // A checked device is drawn in green; otherwise the black set above stays.
                if (customerList.get(position - 1).isChecked()) {
                    tv_hasptial_name.setTextColor(Color.parseColor("#05BA9A"));
                }
            }
        } else {
            // No recent devices, so the layout matches key-search mode: header at 0, customerList
            // from 1.
            if (customerListNewly.size() == 0) {
                // 无需显示最近
                if (position == 0) {
                    // all
                    tv_hasptial_name.setTextSize(15);
                    tv_hasptial_name.setPadding(0, 15, 0, 15);
                    tv_hasptial_name.setTextColor(Color.GRAY);
                    tv_hasptial_name.setText("全部");
                    orgHolder.iv_address.setVisibility(View.GONE);
                    orgHolder.root.setBackgroundColor(0xfff5f7fa);
                } else {
                    // 具体订货商
                    orgHolder.root.setBackgroundColor(0xFFFFFFFF);
                    tv_hasptial_name.setTextSize(16);
                    tv_hasptial_name.setPadding(0, 35, 0, 35);
                    tv_hasptial_name.setTextColor(Color.BLACK);
                    tv_hasptial_name.setText(customerList.get(position - 1).getOrgName());
                    if ("individual".equals(customerList.get(position - 1).getOrgType())) {
                        orgHolder.iv_address.setVisibility(View.GONE);
                    }

                    try {
                        // In this branch the green highlight marks the device whose id matches
                        // AppConst.DEVICE, not the checked flag. Any exception, such as a null id,
                        // is swallowed and leaves the text black.
                        if (AppConst.DEVICE != null) {
                            if (AppConst.DEVICE.getId().equals(customerList.get(position - 1).getId())) {
                                tv_hasptial_name.setTextColor(Color.parseColor("#05BA9A"));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // 需要显示最近
                if (position == 0) {
                    // 最近
                    tv_hasptial_name.setTextSize(15);
                    tv_hasptial_name.setPadding(0, 15, 0, 15);
                    tv_hasptial_name.setTextColor(Color.GRAY);
                    tv_hasptial_name.setText("★最近");
                    orgHolder.iv_address.setVisibility(View.GONE);
                    orgHolder.root.setBackgroundColor(0xfff5f7fa);
                } else if (position == customerListNewly.size() + 1) {
                    // all
                    tv_hasptial_name.setTextSize(15);
                    tv_hasptial_name.setPadding(0, 15, 0, 15);
                    tv_hasptial_name.setTextColor(Color.GRAY);
                    tv_hasptial_name.setText("全部");
                    orgHolder.iv_address.setVisibility(View.GONE);
                    orgHolder.root.setBackgroundColor(0xfff5f7fa);
                } else if (position > 0 && position < customerListNewly.size() + 1) {
                    // 具体订货商
                    orgHolder.root.setBackgroundColor(0xFFFFFFFF);
                    tv_hasptial_name.setTextSize(16);
                    tv_hasptial_name.setPadding(0, 35, 0, 35);
                    tv_hasptial_name.setTextColor(Color.BLACK);
                    tv_hasptial_name.setText(customerListNewly.get(position - 1).getOrgName());
                    if ("individual".equals(customerListNewly.get(position - 1).getOrgType())) {
                        orgHolder.iv_address.setVisibility(View.GONE);
                    }
                    if (customerListNewly.get(position - 1).isChecked()) {
                        tv_hasptial_name.setTextColor(Color.parseColor("#05BA9A"));
                    }
                } else if (position > customerListNewly.size() + 1) {
                    // 具体订货商
                    orgHolder.root.setBackgroundColor(0xFFFFFFFF);
                    tv_hasptial_name.setTextSize(16);
                    tv_hasptial_name.setPadding(0, 35, 0, 35);
                    tv_hasptial_name.setTextColor(Color.BLACK);
                    // Skips both headers and the r recent rows. With r = 2, row 4 maps to
                    // customerList index 4-2-2 = 0.
                    tv_hasptial_name.setText(customerList.get(position - 2 - customerListNewly.size()).getOrgName());
                    if ("individual".equals(customerList.get(position - 2 - customerListNewly.size()).getOrgType())) {
                        orgHolder.iv_address.setVisibility(View.GONE);
                    }
                    if (customerList.get(position - 2 - customerListNewly.size()).isChecked()) {
                        tv_hasptial_name.setTextColor(Color.parseColor("#05BA9A"));
                    }
                }
            }
        }

        // The lambda captures the position from this bind, so taps resolve against the list layout
        // as it was when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            // The backup is taken only while the copy is empty, so repeated taps keep the first
            // saved selection. VISIT_SELETE is then cleared on every tap, header taps included.
            if (AppConst.VISIT_SELETE_copy.size() == 0) {
                AppConst.VISIT_SELETE_copy.addAll(AppConst.VISIT_SELETE);
            }
            AppConst.VISIT_SELETE.clear();
            if (isKeySearch) {
                if (position != 0) {
                    if ("brand".equals(from)) {
                        brandListener.onItemClick(customerList.get(position - 1));
                    } else {
                        goSelectCustomer(customerList.get(position - 1));
                    }
                }
            } else {
                if (customerListNewly.size() == 0) {
                    // 无需显示最近
                    if (position != 0) {
                        // 具体订货商
                        if ("brand".equals(from)) {
                            brandListener.onItemClick(customerList.get(position - 1));
                        } else {
                            goSelectCustomer(customerList.get(position - 1));
                        }
                    }
                } else {
                    // 需要显示最近
                    if (position != 0 && position != customerListNewly.size() + 1) {
                        // Only the two-section layout clears every checked flag across both lists
                        // before marking the tapped device. This leaves at most one green row.
                        for (int i = 0; i < customerList.size(); i++) {
                            customerList.get(i).setChecked(false);
                        }

                        for (int i = 0; i < customerListNewly.size(); i++) {
                            customerListNewly.get(i).setChecked(false);
                        }

                        // The first refresh redraws the cleared flags; the one after
                        // setChecked(true) redraws the new selection.
                        notifyDataSetChanged();

                        // 具体订货商
                        if (position < customerListNewly.size() + 1) {
                            customerListNewly.get(position - 1).setChecked(true);
                            notifyDataSetChanged();
                            if ("brand".equals(from)) {
                                brandListener.onItemClick(customerListNewly.get(position - 1));
                            } else {
                                goSelectCustomer(customerListNewly.get(position - 1));
                            }
                        } else {
                            // Same index mapping as in binding: the two headers and the recent
                            // rows are subtracted.
                            customerList.get(position - 2 - customerListNewly.size()).setChecked(true);
                            notifyDataSetChanged();
                            if ("brand".equals(from)) {
                                brandListener.onItemClick(customerList.get(position - 2 - customerListNewly.size()));
                            } else {
                                goSelectCustomer(customerList.get(position - 2 - customerListNewly.size()));
                            }
                        }
                    }
                }
            }
        });

        // Resolves the tapped device with the same position mapping as the row click. Header rows
        // hide this icon, so it is normally tapped only on device rows.
        orgHolder.iv_address.setOnClickListener(v -> {
            Device device = null;
            if (isKeySearch) {
                if (position != 0) {
                    // 具体订货商
                    device = customerList.get(position - 1);
                }
            } else {
                if (customerListNewly.size() != 0) {
                    if (position != 0 && position != customerListNewly.size() + 1) {
                        if (position < customerListNewly.size() + 1) {
                            device = customerListNewly.get(position - 1);
                        } else {
                            device = customerList.get(position - 2 - customerListNewly.size());
                        }
                    } else {
                        // Header rows in the two-section layout leave without doing anything.
                        return;
                    }
                } else {
                    if (position != 0) {
                        device = customerList.get(position - 1);
                    }
                }
            }

            String lat = device.getLat();
            String lon = device.getLon();
            // Coordinates are parsed only when both are present, neither is "0" or the text
            // "null", and both are numbers. Otherwise a tip dialog names the org instead of
            // opening the map.
            if (lat != null && lon != null && !"0".equals(lat) && !"0".equals(lon) && !"null".equals(lat) && !"null".equals(lon) && StringsKt.toDoubleOrNull(lat) != null && StringsKt.toDoubleOrNull(lon) != null) {
                MapDialogActivity.jumpActivity(mContext, Double.parseDouble(device.getLat()), Double.parseDouble(device.getLon()), "当前终端:   " + device.getOrgName(), device.getOrgType(), 0);
            } else {
                MyDialogView.getInstance().showTipDialog(mContext, "暂无" + device.getOrgName() + "终端位置信息，请联系管理员核实", null);
            }
        });
    }

    /**
     * Opens SelectCustomerActivityNew in select mode, passing the chosen Device as "DocDetailInfo"
     * and the origin as "from".
     */
    private void goSelectCustomer(Device device) {
        //选中了具体的订货商
        Intent intent = new Intent(mContext, SelectCustomerActivityNew.class);
        intent.putExtra("select", true);
        intent.putExtra("from", from);
        intent.putExtra("DocDetailInfo", device);
        mContext.startActivity(intent);
    }

    /**
     * Holds the name text, the row root whose background tells headers from devices, and the
     * address icon.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hasptial_name;
        ConstraintLayout root;
        ImageView iv_address;

        public MyViewHolder(View view) {
            super(view);
            tv_hasptial_name = view.findViewById(R.id.tv_hasptial_name);
            root = view.findViewById(R.id.root);
            iv_address = view.findViewById(R.id.iv_address);
        }
    }

    /**
     * Changes the row layout and count, but does not notify. The caller must refresh the adapter
     * afterwards.
     */
    public void setKeySearch(boolean keySearch) {
        isKeySearch = keySearch;
    }

    /**
     * Must be set before any tap when from is "brand".
     */
    public void setBrandListener(OnItemClickListener brandListener) {
        this.brandListener = brandListener;
    }
}
