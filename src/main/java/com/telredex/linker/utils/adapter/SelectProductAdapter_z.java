/*
 * Shows products as selectable rows and keeps the chosen ones in the shared static list
 * AppConst.SELECT_PRODUCT_LIST_Z, matched by product id. Each bind colours a row's name by whether
 * its product is in that list. A row click adds or removes the product, or refuses it with a toast
 * once maxSize is reached. When more than one device is selected or maxSize is 1, a click instead
 * makes the product the only selection and closes the hosting Activity with result 1001. The
 * listener from setOnItemClickListener is called after each accepted change without a null check,
 * so it must be set before any row is clicked.
 */
package com.telredex.linker.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品
 */

public class SelectProductAdapter_z extends RecyclerView.Adapter {

    private ArrayList<Product> productList;
    /**
     * Cast from the constructor's Context, so the adapter must be built with an Activity; it
     * supplies colour resources and is given the result and finished in single-pick mode.
     */
    private Activity mContext;
    private OnItemClickListener itemClickListener;
    /**
     * Upper bound on selected products; the default 9 is always replaced by the constructor
     * argument.
     */
    private int maxSize = 9;
    /**
     * When equal to "jpList", each row also shows the product's baifenbi value as a percentage.
     */
    private final String flag;

    public SelectProductAdapter_z(Context context, ArrayList<Product> productList, int maxSize, String flag) {
        this.mContext = (Activity) context;
        this.productList = productList;
        this.maxSize = maxSize;
        this.flag = flag;
    }

    /**
     * Walks a copy of the shared selection and compares getId() with equals, so it returns true as
     * soon as an entry has the same id as p.
     */
    private boolean isInclude(Product p) {
        List<Product> productList = new ArrayList<Product>();
        productList.clear();
        productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z);
        if (productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).getId().equals(p.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItemViewHolder holder1 = (ListItemViewHolder) holder;
        // Every property set below is set again on each bind, because holders are reused for other
        // positions.
        final Product product = productList.get(position);
        /**
         * 选择产品名称
         */
        holder1.tv_productName.setText(product.getProductName());
        holder1.tv_title.setVisibility(View.GONE);
        holder1.ll.setVisibility(View.VISIBLE);
        holder1.tv_info.setText(product.getProductGuige());
        holder1.rl_root.setBackgroundColor(Color.WHITE);
        holder1.tv_productcompany.setText(product.getProductFactory());
        // Selected products show their name in the app's default colour, others in black.
        if (isInclude(product)) {
            holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
        } else {
            holder1.tv_productName.setTextColor(Color.BLACK);
        }
        // A failure while formatting the percentage only prints the stack trace, and the rest of
        // the row stays bound.
        try {
            if ("jpList".equals(flag)) {
                holder1.tv_select_file_num.setTextColor(Color.parseColor("#FF8700"));
                holder1.tv_select_file_num.setVisibility(View.VISIBLE);
                double formatDouble1 = AndroidUtils.formatDouble1(product.baifenbi, 1);
                holder1.tv_select_file_num.setText(formatDouble1 + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder1.itemView.setOnClickListener(view -> {
            if (holder1.ll.getVisibility() == View.VISIBLE) {
                boolean isInclude = isInclude(product);

                // Single-pick mode: the tapped unselected product replaces the whole selection and
                // is reported, then the Activity finishes with result 1001; the return skips the
                // trailing notify.
                if (!isInclude && (AppConst.SELECT_DEVICE_LIST_Z.size() > 1 || maxSize == 1)) {
                    holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                    AppConst.SELECT_PRODUCT_LIST_Z.clear();
                    AppConst.SELECT_PRODUCT_LIST_Z.add(product);
                    notifyDataSetChanged();
                    itemClickListener.onClick(holder.itemView, position);
                    mContext.setResult(1001);
                    mContext.finish();
                    return;
                } else if (AppConst.SELECT_DEVICE_LIST_Z.size() > 1 && !isInclude && AppConst.SELECT_PRODUCT_LIST_Z.size() > 0) {
                    UIUtils.showToast("最多选择1个产品");
                } else if (AppConst.SELECT_PRODUCT_LIST_Z.size() >= maxSize && !isInclude) {
                    UIUtils.showToast("最多选择" + maxSize + "个产品");
                } else {
                    /**
                     * 先通过id查看是否存在于选择列表中
                     * 如果存在，则移除列表并恢复文字颜色
                     * 如果不存在，则添加
                     */
                    if (isInclude) {
                        holder1.tv_productName.setTextColor(Color.BLACK);
                        remove(product);
                    } else {
                        holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                        if (!isInclude(product))
                            AppConst.SELECT_PRODUCT_LIST_Z.add(product);
                    }
                    itemClickListener.onClick(holder.itemView, position);
                }
                // Rebinds all rows so every name colour matches the updated shared list.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Finds the first index in a copy whose id matches and removes that index from the shared
     * list, then stops so only one entry is removed.
     */
    private void remove(Product product) {
        List<Product> productList = new ArrayList<>();
        productList.clear();
        productList.addAll(AppConst.SELECT_PRODUCT_LIST_Z);
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId().equals(product.getId())) {
                AppConst.SELECT_PRODUCT_LIST_Z.remove(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);

    }

    /**
     * Caches the child views of select_product_item so binding does not search the layout again.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName, tv_productcompany;
        ImageView img_data;
        View v_root;
        RelativeLayout rl_root;
        TextView tv_select_file_num;
        RelativeLayout rl_right;
        LinearLayout ll;
        TextView tv_info;
        TextView tv_title;

        ListItemViewHolder(View view) {
            super(view);
            tv_productName = view.findViewById(R.id.tv_productName);
            tv_productcompany = view.findViewById(R.id.tv_productcompany);
            img_data = view.findViewById(R.id.img_data);
            tv_select_file_num = view.findViewById(R.id.tv_select_file_num);
            v_root = view.findViewById(R.id.v_root);
            rl_root = view.findViewById(R.id.rl_root);
            ll = view.findViewById(R.id.ll);
            tv_info = view.findViewById(R.id.tv_info);
            tv_title = view.findViewById(R.id.tv_title);
            rl_right = view.findViewById(R.id.rl_right);
        }
    }

}
