/*
 * Shows Product rows with name, specification and factory. When type is "select", a tap toggles
 * the product in the static list AppConst.EXPAND_PRODUCT_LIST, which holds the selection outside
 * this adapter. Products are matched by getId. Each toggle calls itemClickListener and rebinds
 * every row so the name colours follow the shared list. For any other type, rows have no click
 * handling.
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
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class ExpandProductAdapter extends RecyclerView.Adapter {

    private Activity mContext;
    private ArrayList<Product> productLists;
    private String type;

    public ExpandProductAdapter(Context activity, ArrayList<Product> productLists, String type) {

        // The context must be an Activity, or this cast throws ClassCastException.
        this.mContext = (Activity) activity;
        this.productLists = productLists;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_product_item, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
        TextView tv_productName = itemHolder.tv_productName;
        TextView tv_title = itemHolder.tv_title;
        LinearLayout ll = itemHolder.ll;
        final Product product = productLists.get(position);
        itemHolder.v_root.setVisibility(View.GONE);

        tv_productName.setText(product.getProductName());
        itemHolder.tv_info.setText(product.getProductGuige());
        itemHolder.rl_root.setBackgroundColor(Color.WHITE);
        //判断是否是已选中的产品
        if (contains(product)) {
            tv_productName.setTextColor(Color.parseColor("#05BA9A"));
        } else {
            tv_productName.setTextColor(Color.parseColor("#ff222222"));
        }


        // Every row uses the same arrangement: title, image and right-hand panel hidden, and the
        // ll block shown.
        tv_title.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);

        itemHolder.img_data.setVisibility(View.GONE);
        itemHolder.rl_right.setVisibility(View.GONE);


        itemHolder.tv_productcompany.setText(product.getProductFactory());

        if ("select".equals(type)) {
            if (isInclude(product)) {
                itemHolder.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                if (!isInclude(product)) {
                    AppConst.EXPAND_PRODUCT_LIST.add(product);
                }
            } else {
                itemHolder.tv_productName.setTextColor(0xFF222222);
            }
            // The tap adds the product if its id is absent and removes it otherwise, so repeated
            // taps alternate between the two.
            itemHolder.itemView.setOnClickListener(view -> {
                if (!isInclude(product)) {
                    AppConst.EXPAND_PRODUCT_LIST.add(product);
                } else {
                    remove(product);
                }
                // setOnItemClickListener must be called before a tap in "select" mode, or this
                // throws NullPointerException.
                itemClickListener.onClick();
                // Every row is rebound because each row's colour depends on the shared list, not
                // only on the tapped row.
                notifyDataSetChanged();
            });
        }


    }

    /**
     * 判断产品是否已在选中列表中
     * @param product
     */
    private boolean isInclude(Product product) {

        // Scans a copy of the shared list and returns true on the first id match; an empty list
        // gives false, and an entry with a null id throws NullPointerException.
        List<Product> products = new ArrayList<>();
        products.clear();
        products.addAll(AppConst.EXPAND_PRODUCT_LIST);
        if (products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getId().equals(product.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断产品是否已经存在于选中列表中
     * @param product
     */
    private boolean contains(Product product) {
        // Applies the same id test as isInclude to a copy of the shared list.
        List<Product> products = new ArrayList<>();
        products.addAll(AppConst.EXPAND_PRODUCT_LIST);
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId().equals(product.getId())) {
                return true;
            }
        }
        return false;
    }

    private void remove(Product product) {
        // The index found in the copy is used on the shared list, which is valid because the copy
        // was just taken in the same order. Only the first matching entry is removed.
        List<Product> products = new ArrayList<>();
        products.clear();
        products.addAll(AppConst.EXPAND_PRODUCT_LIST);
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId().equals(product.getId())) {
                AppConst.EXPAND_PRODUCT_LIST.remove(i);
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts all products given to the constructor, whether or not they are selected.
        return productLists.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll;
        private TextView tv_productName;
        private TextView tv_productcompany;
        private TextView tv_title;
        private ImageView img_data;
        private RelativeLayout rl_right;

        private TextView tv_select_file_num;
        private View v_root;
        private RelativeLayout rl_root;
        private TextView tv_info;

        ListItemViewHolder(View view) {
            super(view);
            tv_productName = (TextView) view.findViewById(R.id.tv_productName);
            tv_productcompany = (TextView) view.findViewById(R.id.tv_productcompany);
            img_data = (ImageView) view.findViewById(R.id.img_data);

            tv_select_file_num = (TextView) view.findViewById(R.id.tv_select_file_num);
            v_root = view.findViewById(R.id.v_root);
            rl_root = view.findViewById(R.id.rl_root);
            ll = view.findViewById(R.id.ll);
            tv_info = view.findViewById(R.id.tv_info);
            tv_title = view.findViewById(R.id.tv_title);
            rl_right = view.findViewById(R.id.rl_right);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.itemClickListener = onItemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick();
    }


}
