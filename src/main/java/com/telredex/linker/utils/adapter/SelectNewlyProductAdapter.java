/*
 * Shows at most three products from the given list as selectable rows in a RecyclerView. Selection
 * state is not kept in the adapter but in static lists on AppConst. A product counts as selected
 * when its id is in SELECT_PRODUCT_LIST or SELECT_PRODUCT_LIST_BYFILE, and its badge counts its
 * files in PRODUCT_FLIELIST. Tapping a row toggles the product in those lists, tells the optional
 * listener and redraws every row. Tapping the right-hand area opens SelectFileByProductActivity
 * for a result. Other screens can change the same static lists, so rows here only show those
 * changes when they are bound again.
 */
package com.telredex.linker.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.SelectFileByProductActivity;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class SelectNewlyProductAdapter extends RecyclerView.Adapter {
    /**
     * Cast from the constructor's Context and used for startActivityForResult, so the adapter must
     * be built with an Activity or the constructor throws ClassCastException.
     */
    private Activity mContext;
    /**
     * Kept by reference; only its first three entries are ever bound (see getItemCount).
     */
    private ArrayList<Product> newlyList;

    public SelectNewlyProductAdapter(Context context, ArrayList<Product> newlyList) {
        mContext = (Activity) context;
        this.newlyList = newlyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_product_createtask_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListItemViewHolder holder1 = (ListItemViewHolder) holder;
        //绑定数据
        TextView tv_productName = holder1.tv_productName;
        TextView tv_title = holder1.tv_title;
        LinearLayout ll = holder1.ll;
        // getItemCount caps the count, so position is always below both 3 and newlyList.size().
        Product product = newlyList.get(position);
        tv_productName.setText(product.getProductName());
        // Any green set here is replaced below by R.color.defult_color when isInclude holds, since
        // both checks test the same two lists.
        if (contains(product)) {
            tv_productName.setTextColor(Color.parseColor("#05BA9A"));
        } else {
            tv_productName.setTextColor(Color.parseColor("#ff222222"));
        }
        // Rows here are never section headers, so the title is hidden and the product body shown;
        // the click handler acts only while ll is visible.
        tv_title.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        //获取规格
        holder1.tv_info.setText(product.getProductGuige());
        // getFileNum is a numeric string, and parseInt throws NumberFormatException if it is null
        // or not a number. For example "2" shows the file icon and the right-hand tap area, and
        // "0" hides both.
        holder1.img_data.setVisibility(Integer.parseInt(product.getFileNum()) > 0 ? View.VISIBLE : View.GONE);
        holder1.rl_right.setVisibility(Integer.parseInt(product.getFileNum()) > 0 ? View.VISIBLE : View.GONE);
        // Holders are recycled, so these views are reset on every bind instead of keeping what an
        // earlier product set.
        holder1.rl_root.setBackgroundColor(Color.WHITE);
        holder1.ll_bottom.setVisibility(View.GONE);
        holder1.v_root.setVisibility(View.GONE);
        // A selected product shows how many of its files are chosen. An unselected one hides the
        // badge with INVISIBLE, which keeps its space in the layout.
        if (isInclude(product)) {
            // For example, if PRODUCT_FLIELIST holds three files and two carry this product's id,
            // the badge reads "2".
            int i = check(product.getId());    //获取产品分组内选择几份文件
            if (i == 0) {
                holder1.tv_select_file_num.setVisibility(View.GONE);
            } else {
                holder1.tv_select_file_num.setVisibility(View.VISIBLE);
                holder1.tv_select_file_num.setText(i + "");
            }
            holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
            if (!isInclude(product)) {
                AppConst.SELECT_PRODUCT_LIST.add(product);
            }
        } else {
            holder1.tv_select_file_num.setVisibility(View.INVISIBLE);
        }

        // The handler captures position and product at bind time. Each tap calls
        // notifyDataSetChanged, so rows are bound again and the captured values are refreshed.
        holder1.itemView.setOnClickListener(view -> {
            if (holder1.ll.getVisibility() == View.VISIBLE) {
                // Deselecting takes the product and its chosen files out of both selection lists.
                // Selecting adds it only to SELECT_PRODUCT_LIST.
                if (isInclude(product)) {
                    //取消
                    holder1.tv_productName.setTextColor(Color.BLACK);
                    remove(product);
                } else {
                    //选中
                    holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                    if (!isInclude(product)) {
                        AppConst.SELECT_PRODUCT_LIST.add(product);
                    }
                }
                if (itemClickListener != null) {
                    itemClickListener.onClick(holder.itemView, position);
                }
            }

            // Runs even when ll is hidden, redrawing all rows so colours and badges match the
            // shared lists.
            notifyDataSetChanged();
        });

        // The listener is called before the picker opens, with no null check, so it must be set
        // first. Request code 1000 must be handled in the Activity's onActivityResult.
        holder1.rl_right.setOnClickListener(view -> {
            itemClickListener.onClick(holder.itemView, position);
            Intent intent = new Intent(mContext, SelectFileByProductActivity.class);
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("productId", product.getId());
            //导航传值
            intent.putExtra("SelectProductGroup", product);
            mContext.startActivityForResult(intent, 1000);
        });
    }

    //是否选中根据产品id
    private boolean contains(Product product) {
        // Scans a copy of the shared list, matching by id with equals, so every listed product
        // needs a non-null id.
        List<Product> list = new ArrayList<>();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId()))                //如果产品选中
            {
                return true;
            }
        }
        // If the product was not picked directly, it is checked again among products selected
        // through their files.
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId()))                //如果产品选中
            {
                return true;
            }
        }
        return false;
    }

    //计算在每个产品下面选中的份数
    private int check(String productid)//这里为产品id
    {
        // Returns how many entries in PRODUCT_FLIELIST carry this product id; an empty list or no
        // match gives 0.
        int count = 0;
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getProductId().equals(productid))                //如果文件在产品id里
                {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 判断产品是否被选中
     */
    private boolean isInclude(Product product) {
        // Gives the same answer as contains: true when the id is in either selection list.
        List<Product> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(product.getId()))                //如果产品选中
                {
                    return true;
                }
            }
        }
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(product.getId()))                //如果产品选中
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 移除选中产品
     */
    private void remove(Product product) {
        //移除产品
        List<Product> list = new ArrayList<>();
        // Searches a fresh copy. The shared list does not change before remove(i), so index i in
        // the copy is the same entry in AppConst.SELECT_PRODUCT_LIST.
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);

        // break stops at the first match, so only one entry per id is removed from each list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId())) {
                //移除产品内的所有文件
                List<File> selectlist = new ArrayList<>();
                selectlist.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < selectlist.size(); j++) {
                    if (selectlist.get(j).getProductId().equals(product.getId())) {
                        // Removing shifts later items left, so j is stepped back to avoid skipping
                        // one. Files [A, A, B] for product A end as [B].
                        selectlist.remove(j);
                        j--;
                    }
                }
                // The shared list is refilled in place, not replaced, so any code holding a
                // reference to it sees the filtered contents.
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(selectlist);
                AppConst.SELECT_PRODUCT_LIST.remove(i);
                break;
            }
        }

        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);

        // If the first loop already matched, the file list no longer has this product's files, and
        // only the product entry is removed here.
        for (int k = 0; k < list.size(); k++) {  //去除从文件点击过来的
            if (list.get(k).getId().equals(product.getId())) {
                //移除产品内的所有文件
                List<File> selectlist = new ArrayList<>();
                selectlist.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < selectlist.size(); j++) {
                    if (selectlist.get(j).getProductId().equals(product.getId())) {
                        selectlist.remove(j);
                        j--;
                    }
                }
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(selectlist);
                AppConst.SELECT_PRODUCT_LIST_BYFILE.remove(k);
                break;
            }
        }

    }


    @Override
    public int getItemCount() {
        //最多显示三项
        if (newlyList.size() <= 3) {
            // For example, 2 products give 2 rows and 5 give 3.
            return newlyList.size();
        }
        return 3;

    }

    /**
     * Caches the row's view lookups once per inflated view; v_root and ll_bottom are only ever
     * hidden in bind.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        ImageView img_data;
        TextView tv_select_file_num;
        View v_root;
        RelativeLayout rl_root;
        LinearLayout ll;
        TextView tv_info;
        TextView tv_title;
        RelativeLayout rl_right;
        LinearLayout ll_bottom;

        ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_productName = itemView.findViewById(R.id.tv_productName);
            img_data = itemView.findViewById(R.id.img_data);
            tv_select_file_num = itemView.findViewById(R.id.tv_select_file_num);
            v_root = itemView.findViewById(R.id.v_root);
            rl_root = itemView.findViewById(R.id.rl_root);
            ll = itemView.findViewById(R.id.ll);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_title = itemView.findViewById(R.id.tv_title);
            rl_right = itemView.findViewById(R.id.rl_right);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
        }
    }

    /**
     * Optional for row taps, which check for null, but required before the right-hand area is
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View itemView, int position);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener itemClickListener;

}
