/*
 * Lists products with a header row at position 0, taken from groupList or, in search mode, from
 * seachList, and keeps the selection in shared AppConst lists. A product counts as selected when
 * its id is in SELECT_PRODUCT_LIST or SELECT_PRODUCT_LIST_BYFILE, and its picked files live in
 * PRODUCT_FLIELIST. Each bind reads those lists to colour the name and show a file count. Row taps
 * change the lists, refresh everything and then call the listener. Tapping the count opens
 * SelectFileByProductActivity for result. The checkbox posts a collect toggle to the server, and a
 * long press on the header selects or clears every product when taskType is "distributor".
 */
package com.telredex.linker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.activity_.SelectFileByProductActivity;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw Adapter type, so onBindViewHolder casts to ListItemViewHolder, the only holder it creates.
 */
public class SelectProductAdapter extends RecyclerView.Adapter {

    /**
     * Kept as an Activity so the count tap can call startActivityForResult. The constructor's cast
     * throws if the context is not an Activity.
     */
    private Activity mContext;
    private ArrayList<Product> groupList;
    private ArrayList<Product> seachList;
    private boolean isSearch;
    /**
     * Flipped by each header long press and never reset by setSearch.
     */
    private boolean isSelectAll;
    /**
     * Only the value "distributor" enables select-all on the header.
     */
    private String taskType;

    public SelectProductAdapter(Context context, ArrayList<Product> productList_toBind, ArrayList<Product> list1, ArrayList<Product> seachList, boolean isSearch, String taskType) {
        mContext = (Activity) context;
        groupList = productList_toBind;
        this.seachList = seachList;
        this.isSearch = isSearch;
        this.taskType = taskType;
    }

    // 检查当前产品是否在之前选过的产品中
    private boolean isInclude(Product product) {
        // Searches SELECT_PRODUCT_LIST and then SELECT_PRODUCT_LIST_BYFILE by id, so a product
        // picked through its files also counts as selected.
        List<Product> isInclude = new ArrayList<>();
        isInclude.clear();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST);
        if (isInclude.size() > 0) {
            for (int i = 0; i < isInclude.size(); i++) {
                if (isInclude.get(i).getId().equals(product.getId())) {
                    return true;
                }
            }
        }
        isInclude.clear();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        if (isInclude.size() > 0) {
            for (int i = 0; i < isInclude.size(); i++) {
                if (isInclude.get(i).getId().equals(product.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.select_product_item2, parent, false);
        holder = new ListItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        final TextView tv_productName = viewHolder.tv_productName;
        final TextView tv_title = viewHolder.tv_title;
        final LinearLayout ll = viewHolder.ll;
        // Starts as a blank Product so the header row still has an object for the shared code
        // after the branches.
        Product item = new Product();
        if (!isSearch) {
            viewHolder.rl_root.setVisibility(View.VISIBLE);
            // In both modes position 0 is the header, and position p shows product p-1.
            if (position == 0) {
                tv_title.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                tv_title.setTextColor(Color.GRAY);
                tv_title.setText("全部");
                viewHolder.rl_root.setBackgroundColor(0xfff5f7fa);
            } else if (position > 0 && groupList.size() > 0 && position <= groupList.size()) {
                item = groupList.get(position - 1);
                tv_productName.setText(item.getProductName());
                // Collected products get the tinted background and a ticked box. Both branches set
                // the box because holders are reused.
                if (item.getIsCollect() == 1) {
                    viewHolder.cb_top.setChecked(true);
                    viewHolder.ll.setBackgroundColor(Color.parseColor("#05000000"));
                } else {
                    viewHolder.ll.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.cb_top.setChecked(false);
                }
                if (item.getFlagxin() == 1) {
                    viewHolder.iv_new.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_new.setVisibility(View.GONE);
                }
                if (contains(item)) {
                    tv_productName.setTextColor(Color.parseColor("#05BA9A"));
                } else {
                    tv_productName.setTextColor(Color.parseColor("#ff222222"));
                }
                tv_title.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                viewHolder.tv_info.setText(item.getProductGuige());
                // getFileNum must hold integer text, or parseInt throws NumberFormatException. The
                // count view shows only for products with files.
                viewHolder.tv_database.setVisibility(Integer.parseInt(item.getFileNum()) > 0 ? View.VISIBLE : View.GONE);
                viewHolder.rl_root.setBackgroundColor(0xffffffff);
            } else {
                viewHolder.rl_root.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                tv_title.setTextColor(Color.GRAY);
                tv_title.setText("全部");
                tv_title.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                viewHolder.rl_root.setBackgroundColor(0xfff5f7fa);
            } else {
                // No range check here. getItemCount keeps positions within seachList.size() + 1.
                item = seachList.get(position - 1);
                tv_productName.setText(item.getProductName());
                if (item.getIsCollect() == 1) {
                    viewHolder.cb_top.setChecked(true);
                    viewHolder.ll.setBackgroundColor(Color.parseColor("#05000000"));
                } else {
                    viewHolder.ll.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.cb_top.setChecked(false);
                }
                if (item.getFlagxin() == 1) {
                    viewHolder.iv_new.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_new.setVisibility(View.GONE);
                }
                if (contains(item)) {
                    tv_productName.setTextColor(Color.parseColor("#05BA9A"));
                } else {
                    tv_productName.setTextColor(Color.parseColor("#ff222222"));
                }
                tv_title.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                viewHolder.tv_info.setText(item.getProductGuige());
                viewHolder.tv_database.setVisibility(Integer.parseInt(item.getFileNum()) > 0 ? View.VISIBLE : View.GONE);
                viewHolder.rl_root.setBackgroundColor(0xffffffff);
            }
        }
        // Copied to a final local so the lambdas below can capture it.
        final Product finalItem = item;
        viewHolder.tv_productcompany.setText(finalItem.getProductFactory());
        // Listeners and the file count are set only for products with an id. The header binds the
        // blank Product made above.
        if (finalItem.id != null) {
            if (isInclude(finalItem)) {
                // Counts selected files that belong to this product. With three files in
                // PRODUCT_FLIELIST, two of them this product's, the view shows "2", and zero shows
                // as empty text.
                int num = check(finalItem.getId());
                if (num == 0) {
                    viewHolder.tv_database.setText("");
                } else {
                    viewHolder.tv_database.setText(num + "");
                }
                viewHolder.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                if (!isInclude(finalItem)) {
                    AppConst.SELECT_PRODUCT_LIST.add(finalItem);
                }
            } else {
                viewHolder.tv_database.setText("");
            }
            // Ignores taps when the product layout is hidden, as on the header. Otherwise it
            // toggles the product, then refreshes every row because counts and colours of other
            // rows read the same lists.
            viewHolder.itemView.setOnClickListener(v -> {
                if (viewHolder.ll.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (isInclude(finalItem)) {
                    viewHolder.tv_productName.setTextColor(Color.BLACK);
                    remove(finalItem);
                } else {
                    viewHolder.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                    if (!isInclude(finalItem)) {
                        AppConst.SELECT_PRODUCT_LIST.add(finalItem);
                    }
                }
                notifyDataSetChanged();
                // itemClickListener is called without a null check, so it must be set before rows
                // are tapped.
                itemClickListener.onClick(holder.itemView, position);
            });
            // The listener hears about the tap before the activity starts. Request code 1000 and
            // the position, sent as a String, come back to the hosting Activity.
            viewHolder.tv_database.setOnClickListener(v -> {
                itemClickListener.onClick(viewHolder.tv_database, position);
                Intent intent = new Intent(mContext, SelectFileByProductActivity.class);
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("productId", finalItem.getId());
                intent.putExtra("SelectProductGroup", finalItem);
                mContext.startActivityForResult(intent, 1000);
            });
            // Sends the opposite of the current state: "0" if already collected, else "1". The
            // local flag flips only on success, and the full refresh then redraws the checkbox
            // from it.
            viewHolder.cb_top.setOnClickListener(v -> {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "product_Topping");
                EasyHttp.post(AppConst.BASE_URL + "api/product/insertProductCollect")
                        .headers("Authorization", "Bearer " + AppConst.TOKEN)
                        .params("productId", finalItem.getId())
                        .params("isCollect", finalItem.getIsCollect() == 1 ? "0" : "1")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                LogJ.w("cs-------" + s);
                                if (finalItem.getIsCollect() == 1) {
                                    finalItem.setIsCollect(0);
                                } else {
                                    finalItem.setIsCollect(1);
                                }
                                SelectProductAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
            });
        }
        // Set on every row, but tv_title is visible only on the header. Selecting all replaces
        // SELECT_PRODUCT_LIST with the products of the current mode, for example five groupList
        // products. The next long press clears it. BYFILE and the file list stay as they are.
        tv_title.setOnLongClickListener(v -> {
            if ("distributor".equals(taskType)) {
                if (isSelectAll) {
                    isSelectAll = false;
                    AppConst.SELECT_PRODUCT_LIST.clear();
                } else {
                    isSelectAll = true;
                    AppConst.SELECT_PRODUCT_LIST.clear();
                    if (isSearch) {
                        AppConst.SELECT_PRODUCT_LIST.addAll(seachList);
                    } else {
                        AppConst.SELECT_PRODUCT_LIST.addAll(groupList);
                    }
                }
                notifyDataSetChanged();
                itemClickListener.onClick(tv_title, position);
            }
            // Returning false leaves the long-press event unconsumed.
            return false;
        });
    }

    /**
     * Same id test as isInclude, used only to choose the name colour.
     */
    private boolean contains(Product p) {
        List<Product> isInclude = new ArrayList<>();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < isInclude.size(); i++) {
            if (isInclude.get(i).getId().equals(p.getId())) {
                return true;
            }
        }
        isInclude.clear();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        for (int i = 0; i < isInclude.size(); i++) {
            if (isInclude.get(i).getId().equals(p.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts files, not products, whose productId matches. An empty list gives 0.
     */
    private int check(String productId) {
        int j = 0;
        List<File> productIsInclude = new ArrayList<>();
        productIsInclude.clear();
        productIsInclude.addAll(AppConst.PRODUCT_FLIELIST);
        if (productIsInclude.size() > 0) {
            for (int i = 0; i < productIsInclude.size(); i++) {
                if (productIsInclude.get(i).getProductId().equals(productId)) {
                    j = j + 1;
                }
            }
        }
        return j;
    }

    /**
     * Drops the product from SELECT_PRODUCT_LIST and from SELECT_PRODUCT_LIST_BYFILE, along with
     * all of its files. Only the first match in each list is removed, which is why the loops
     * break.
     */
    private void remove(Product finalItem) {
        List<Product> isInclude = new ArrayList<>();
        isInclude.clear();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < isInclude.size(); i++) {
            if (isInclude.get(i).getId().equals(finalItem.getId())) {
                List<File> productIsInclude = new ArrayList<>();
                productIsInclude.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < productIsInclude.size(); j++) {
                    if (productIsInclude.get(j).getProductId().equals(finalItem.getId())) {
                        productIsInclude.remove(j);
                        // Stepping back keeps the element that shifted into slot j. For files [A,
                        // B, A] of product A, index 0 goes, j returns to 0 to test B, then the
                        // last A goes, leaving [B].
                        j--;
                    }
                }
                // Clears and refills the same list object rather than assigning a new one, so
                // holders of the existing reference see the change.
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(productIsInclude);
                AppConst.SELECT_PRODUCT_LIST.remove(i);
                break;
            }
        }
        isInclude.clear();
        isInclude.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
        for (int i = 0; i < isInclude.size(); i++) {
            if (isInclude.get(i).getId().equals(finalItem.getId())) {
                List<File> productIsInclude = new ArrayList<>();
                productIsInclude.addAll(AppConst.PRODUCT_FLIELIST);
                for (int j = 0; j < productIsInclude.size(); j++) {
                    if (productIsInclude.get(j).getProductId().equals(finalItem.getId())) {
                        productIsInclude.remove(j);
                        j--;
                    }
                }
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(productIsInclude);
                AppConst.SELECT_PRODUCT_LIST_BYFILE.remove(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header at position 0.
        if (isSearch)
            return seachList.size() + 1;
        return groupList.size() + 1;
    }

    /**
     * Only the flag changes. Rows reflect it after the caller triggers a rebind, for example with
     * notifyDataSetChanged.
     */
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName, tv_info, tv_title, tv_productcompany;
        LinearLayout ll;
        CheckBox cb_top;
        TextView tv_database;
        ImageView iv_new;
        View v_root, rl_root;

        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_productName = itemView.findViewById(R.id.tv_productName);
            tv_productcompany = itemView.findViewById(R.id.tv_productcompany);
            v_root = itemView.findViewById(R.id.v_root);
            rl_root = itemView.findViewById(R.id.rl_root);
            ll = itemView.findViewById(R.id.ll);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_title = itemView.findViewById(R.id.tv_title);
            cb_top = itemView.findViewById(R.id.cb_top);
            tv_database = itemView.findViewById(R.id.tv_database);
            iv_new = itemView.findViewById(R.id.iv_new);
        }
    }

    /**
     * Used on row taps, count taps and header long presses without a null check.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
