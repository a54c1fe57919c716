/*
 * Lists products in a RecyclerView in one of two layouts. In the normal layout, a "recent" header
 * is followed by newlyList, then an "all" header is followed by groupList. In search mode, a
 * results header is followed by seachList. onBindViewHolder maps each adapter position to one of
 * these lists. It then colours the row and sets a file-count badge from the AppConst selection
 * lists, which other screens share. Tapping a product toggles it in those lists, up to maxSize
 * direct selections, then calls the listener and redraws all rows. setSearch changes the layout
 * mode but does not notify, so the caller must refresh.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class SelectProductAdapter extends RecyclerView.Adapter {
    /**
     * Cast from the constructor's Context, so an Activity must be passed; it supplies resources
     * for the selected colour.
     */
    private Activity mContext;
    private ArrayList<Product> newlyList;
    /**
     * These three lists are held by reference. If the caller changes them, it must call
     * notifyDataSetChanged before positions are bound again.
     */
    private ArrayList<Product> groupList;
    private boolean isSearch = false;
    private ArrayList<Product> seachList;
    /**
     * The default is always overwritten by the constructor argument.
     */
    private int maxSize = 9;

    public SelectProductAdapter(Context context, ArrayList<Product> groupList, ArrayList<Product> newlyList, ArrayList<Product> seachlist, boolean isSearch, int maxSize) {
        mContext = (Activity) context;
        this.groupList = groupList;
        this.newlyList = newlyList;
        this.seachList = seachlist;
        this.isSearch = isSearch;
        this.maxSize = maxSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListItemViewHolder holder1 = (ListItemViewHolder) holder;

        //绑定数据
        TextView tv_productName = holder1.tv_productName;
        TextView tv_title = holder1.tv_title;
        LinearLayout ll = holder1.ll;
        // Header rows keep this blank Product. The code after the branches therefore runs for
        // headers too, but they cannot be toggled because ll is hidden.
        Product product = new Product();
        //是否搜索界面
        if (!isSearch) {
            //如果当前位置为0
            if (position == 0) {
                tv_title.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                tv_title.setTextColor(Color.GRAY);
                tv_title.setText("★最近");
                holder1.rl_root.setBackgroundColor(0xfff5f7fa);

            }
            //最近下面的最后一栏
            else if (position == newlyList.size() + 1) {
                tv_title.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                tv_title.setTextColor(Color.GRAY);
                tv_title.setText("全部");
                holder1.rl_root.setBackgroundColor(0xfff5f7fa);
            }
            //当前位置在最近列表中
            else if (position > 0 && position < newlyList.size() + 1) {
                product = newlyList.get(position - 1);
                tv_productName.setText(product.getProductName());
                holder1.tv_info.setText(product.getProductGuige());
                holder1.rl_root.setBackgroundColor(Color.WHITE);

                if (contains(product)) {
                    tv_productName.setTextColor(Color.parseColor("#05BA9A"));
                } else {
                    tv_productName.setTextColor(Color.parseColor("#ff222222"));
                }
                tv_title.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
            }
            //当前位置在全部列表中
            else {
                // Skips both headers and the recent rows: in the 2-recent example, position 4 maps
                // to groupList index 4 - 2 - 2 = 0 and position 8 to index 4.
                product = groupList.get(position - 2 - newlyList.size());
                tv_productName.setText(product.getProductName());
                //选中就变深绿色
                if (contains(product)) {
                    tv_productName.setTextColor(Color.parseColor("#05BA9A"));
                } else {
                    tv_productName.setTextColor(Color.parseColor("#ff222222"));
                }
                tv_title.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                //获取规格
                holder1.tv_info.setText(product.getProductGuige());
                holder1.rl_root.setBackgroundColor(Color.WHITE);


            }
        } else {
            //搜索界面
            //显示搜索结果
            if (position == 0) {
                tv_title.setTextColor(Color.GRAY);
                tv_title.setText("搜索结果");
                tv_title.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                holder1.rl_root.setBackgroundColor(0xfff5f7fa);

            }
            //搜索列表中
            else {
                // Only one header comes first in search mode, so position 1 is seachList index 0.
                product = seachList.get(position - 1);
                tv_productName.setText(product.getProductName());
                if (contains(product)) {
                    tv_productName.setTextColor(Color.parseColor("#05BA9A"));
                } else {
                    tv_productName.setTextColor(Color.parseColor("#ff222222"));
                }
                tv_title.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                //获取规格
                holder1.tv_info.setText(product.getProductGuige());
                holder1.rl_root.setBackgroundColor(Color.WHITE);
            }

        }
        // Also runs for header rows, on the blank Product.
        holder1.tv_productcompany.setText(product.getProductFactory());

        // Selected products show their chosen file count; unselected ones hide the badge with
        // INVISIBLE so its space is kept.
        if (isInclude(product)) {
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

        // The lambda needs an effectively final copy because product is reassigned in the branches
        // above.
        Product finalProduct = product;
        holder1.itemView.setOnClickListener(view -> {
            if (holder1.ll.getVisibility() == View.VISIBLE) {
                boolean isSelect = isInclude(finalProduct);
                // The limit counts only SELECT_PRODUCT_LIST, not products selected through files,
                // and deselecting is always allowed. With maxSize 9 and nine selected, tapping an
                // unselected row only shows the toast, while tapping a selected row removes it.
                if (AppConst.SELECT_PRODUCT_LIST.size() >= maxSize && !isSelect) {
                    UIUtils.showToast("最多选择" + maxSize + "个产品");
                } else {
                    if (isSelect) {
                        //取消
                        holder1.tv_productName.setTextColor(Color.BLACK);
                        remove(finalProduct);
                    } else {
                        //选中
                        holder1.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                        if (!isInclude(finalProduct)) {
                            AppConst.SELECT_PRODUCT_LIST.add(finalProduct);
                        }
                    }
                    // Called without a null check, so setOnItemClickListener must be called before
                    // any product row is tapped.
                    itemClickListener.onClick(holder.itemView, position);
                }

                // Inside the visibility check, so tapping a header does nothing at all.
                notifyDataSetChanged();
            }
        });

    }

    //是否选中
    private boolean contains(Product product) {
        // True when the product id is in SELECT_PRODUCT_LIST or, failing that, in
        // SELECT_PRODUCT_LIST_BYFILE. It compares with equals on each listed id, so those ids must
        // not be null.
        List<Product> list = new ArrayList<>();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId())) {
                return true;
            }
        }
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId())) {
                return true;
            }
        }
        return false;
    }

    //计算在每个产品下面选中的份数
    private int check(String productid)//这里为产品id
    {
        // Counts files in PRODUCT_FLIELIST whose product id equals productid. For example, two
        // matching files out of five give 2, and an empty list gives 0.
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
    private boolean isInclude(Product Product) {
        // Runs the same two-list lookup as contains, scanning copies so the shared lists are only
        // read here.
        List<Product> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(Product.getId()))                //如果产品选中
                {
                    return true;
                }
            }
        }
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(Product.getId()))                //如果产品选中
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
    private void remove(Product Product) {
        //移除产品
        List<Product> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);

        // The copy is taken just before this loop and nothing changes the shared list until
        // remove(i), so index i names the same product there. break limits removal to the first
        // matching entry.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(Product.getId())) {
                //移除产品内的所有文件
                List<File> selectlist = new ArrayList<>();
                selectlist.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < selectlist.size(); j++) {
                    if (selectlist.get(j).getProductId().equals(Product.getId())) {
                        // Stepping j back after a removal checks the element that slid into slot
                        // j. Files [A, A, B] for product A end as [B].
                        selectlist.remove(j);
                        j--;
                    }
                }
                // The shared file list is cleared and refilled in place, so every holder of the
                // AppConst reference sees the result.
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(selectlist);
                AppConst.SELECT_PRODUCT_LIST.remove(i);
                break;
            }
        }

        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);

        // Then drops the product from the list of products selected through their files. If the
        // first loop matched, its files are already gone and only this entry is removed.
        for (int k = 0; k < list.size(); k++) {  //去除从文件点击过来的
            if (list.get(k).getId().equals(Product.getId())) {
                //移除产品内的所有文件
                List<File> selectlist = new ArrayList<>();
                selectlist.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < selectlist.size(); j++) {
                    if (selectlist.get(j).getProductId().equals(Product.getId())) {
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
        // Search mode adds one header row; the normal layout adds two. Both arms of the inner
        // ternary give the same total, e.g. 0 recent and 5 group products make 7 rows.
        return isSearch ?
                seachList.size() + 1 : (newlyList.size() == 0 ? groupList.size() : groupList.size() + newlyList.size()) + 2;

    }

    /**
     * Caches the row's view lookups once per inflated view. img_data, v_root and rl_right are
     * looked up but not used in bind.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        TextView tv_productcompany;
        ImageView img_data;
        TextView tv_select_file_num;
        View v_root;
        RelativeLayout rl_root;
        LinearLayout ll;
        TextView tv_info;
        TextView tv_title;
        RelativeLayout rl_right;

        ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_productName = itemView.findViewById(R.id.tv_productName);
            tv_productcompany = itemView.findViewById(R.id.tv_productcompany);
            img_data = itemView.findViewById(R.id.img_data);
            tv_select_file_num = itemView.findViewById(R.id.tv_select_file_num);
            v_root = itemView.findViewById(R.id.v_root);
            rl_root = itemView.findViewById(R.id.rl_root);
            ll = itemView.findViewById(R.id.ll);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_title = itemView.findViewById(R.id.tv_title);
            rl_right = itemView.findViewById(R.id.rl_right);
        }
    }

    /**
     * Changes how getItemCount and onBindViewHolder read positions. The caller must call
     * notifyDataSetChanged afterwards, or rows already on screen keep the old mapping.
     */
    public void setSearch(boolean search) {

        this.isSearch = search;
    }

    /**
     * Must be set before any product row is tapped, since the click handler calls it
     * unconditionally.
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
