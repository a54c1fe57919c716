/*
 * Shows the currently picked products as a list the user can toggle, and mirrors each toggle into
 * global temporary lists in AppConst. Every bind rebuilds the adapter's list from
 * AppConst.SELECT_PRODUCT_LIST followed by SELECT_PRODUCT_LIST_BYFILE, so those global lists
 * decide which rows appear. Checked state is kept per row position. Unchecking removes the product
 * and its files from the temporary lists, while checking adds it only to SELECT_PRODUCT_LIST_TEMP.
 * After each toggle the listener gets the new checked count and every row is rebound so the file
 * counts refresh.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.MyProductFileUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class SeeSelectProductAdapter extends RecyclerView.Adapter<SeeSelectProductAdapter.ListItemViewHolder> {


    private OnItemClickListener itemClickListener;

    private ArrayList<Product> mList;
    private Context mContext;
    /**
     * Keyed by adapter position; a position that was never put reads as false, so it counts as
     * unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public SeeSelectProductAdapter(Context mContext, ArrayList<Product> data) {

        if (data == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        this.mContext = mContext;
        this.mList = data;

        // Every product passed in starts checked, and this also triggers a first
        // notifyDataSetChanged.
        selectAllorunSelectAll(true);

    }


    /**
     * 更新数据
     *
     * @param mList 要更新的数据
     */
    public void updateDataSet(ArrayList<Product> mList) {
        // Resets the selection to all unchecked but issues no refresh here, so the caller must
        // notify the adapter afterwards.
        this.mList = mList;
        mSelectedPositions = new SparseBooleanArray();

    }

    /**
     * 获取选中的数据
     */
    public ArrayList<Product> getSelectedItem() {
        ArrayList<Product> selecteds = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {

                selecteds.add(mList.get(i));
            }
        }
        return selecteds;
    }

    /**
     * 全选或取消全选
     */
    public ArrayList<Product> selectAllorunSelectAll(boolean selectall) {

        // Both branches add every product to the returned list, so the result is the whole list
        // whatever the flag is; only the checked marks differ.
        ArrayList<Product> selecteds = new ArrayList<>();

        if (selectall) {
            for (int i = 0; i < mList.size(); i++) {
                selecteds.add(mList.get(i));
                setItemChecked(i, true);
            }

        } else {
            for (int i = 0; i < mList.size(); i++) {
                selecteds.add(mList.get(i));
                setItemChecked(i, false);
            }

        }
        notifyDataSetChanged();

        return selecteds;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);

        return new ListItemViewHolder(view);

    }


    /**
     * 记录是否选中
     */
    private void setItemChecked(int position, boolean check) {
        mSelectedPositions.put(position, check);
    }

    /**
     * 当前是否选中
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }


    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {


        // This list object is the one handed to the constructor or to updateDataSet, so clearing
        // and refilling it also changes the caller's list. Rows are ordered with the checked
        // products first, then the products carried by files.
        mList.clear();//防止数据重复添加
        /**
         * 勾选产品
         */
        mList.addAll(AppConst.SELECT_PRODUCT_LIST);

        /**
         * 或者文件携带产品
         */
        mList.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);

        holder.tv_productName.setText(mList.get(position).getProductName());
        holder.tv_productcompany.setText(mList.get(position).getProductFactory());
        String info = mList.get(position).getProductGuige();

        // A product with no spec text borrows it from the entry with the matching id in
        // ALL_PRODUCT_LIST. If several match, the last one wins; if none match, tv_info keeps
        // whatever text the view already had.
        if(info == null){
            for(int i =0; i < AppConst.ALL_PRODUCT_LIST.size(); i++){
                if(AppConst.ALL_PRODUCT_LIST.get(i).getId().equals(mList.get(position).getId())){
                    holder.tv_info.setText(AppConst.ALL_PRODUCT_LIST.get(i).getProductGuige());
                }
            }
        }else {
            holder.tv_info.setText(info);
        }
        // Example: if PRODUCT_FLIELIST_TEMP holds three files and two carry this product's id, the
        // badge shows "2" and the data icon appears. At zero the count stays laid out but
        // invisible, while the icon is removed from the layout.
        int num = getProductFileNum(mList.get(position).getId());
        if (num > 0) {
            holder.tv_select_file_num.setVisibility(View.VISIBLE);
            holder.tv_select_file_num.setText("" + num);
            holder.img_data.setVisibility(View.VISIBLE);
        } else {
            holder.tv_select_file_num.setVisibility(View.INVISIBLE);
            holder.img_data.setVisibility(View.GONE);
        }

        if (isItemChecked(position)) {
            holder.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));
        } else {
            holder.tv_productName.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(v -> {
            /**
             * 选中根据是否选中做出不同的方法处理
             */
            if (isItemChecked(position)) {

                List<Product> temp = MyProductFileUtils.getInstance().removeProduct(AppConst.SELECT_PRODUCT_LIST_TEMP, mList.get(position));
                AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
                AppConst.SELECT_PRODUCT_LIST_TEMP.addAll(temp);


                //删除临时集合中文件携带的产品对象
                List<Product> temp1 = MyProductFileUtils.getInstance().removeProduct(AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP, mList.get(position));
                AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP.clear();
                AppConst.SELECT_PRODUCT_LIST_BYFILE_TEMP.addAll(temp1);


                //删除临时集合中的文件
                List<File> temp2 = MyProductFileUtils.getInstance().removeProductFile(AppConst.PRODUCT_FLIELIST_TEMP, mList.get(position));
                AppConst.PRODUCT_FLIELIST_TEMP.clear();
                AppConst.PRODUCT_FLIELIST_TEMP.addAll(temp2);

                setItemChecked(position, false);
                holder.tv_productName.setTextColor(Color.BLACK);
            } else {


                // The local named mList shadows the field, so this.mList is needed to read the
                // tapped product. Checking adds the product only to SELECT_PRODUCT_LIST_TEMP, not
                // to the by-file list.
                List<Product> mList = MyProductFileUtils.getInstance().addProduct(AppConst.SELECT_PRODUCT_LIST_TEMP, this.mList.get(position));
                AppConst.SELECT_PRODUCT_LIST_TEMP.clear();
                AppConst.SELECT_PRODUCT_LIST_TEMP.addAll(mList);

                setItemChecked(position, true);
                holder.tv_productName.setTextColor(mContext.getResources().getColor(R.color.defult_color));

            }
            int selectedNum = getSelectedItem().size();

            // Called without a null check, so a listener must be set before the first tap; num is
            // the checked count after the toggle.
            itemClickListener.onClick(holder.itemView, position, selectedNum);
            // Rebinding every row refreshes the file counts, which change when an uncheck removes
            // files.
            notifyDataSetChanged();
        });
    }


    /**
     * Counts the files in the temporary file list whose product id equals the given id.
     */
    private int getProductFileNum(String id) {

        int num = 0;
        for (int i = 0; i < AppConst.PRODUCT_FLIELIST_TEMP.size(); i++) {

            if (AppConst.PRODUCT_FLIELIST_TEMP.get(i).getProductId().equals(id)) {
                num++;
            }
        }
        return num;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        TextView tv_productcompany;
        TextView tv_select_file_num;
        TextView tv_info;
        ImageView img_data;


        ListItemViewHolder(View view) {
            super(view);

            tv_productName = view.findViewById(R.id.tv_productName);
            tv_productcompany = view.findViewById(R.id.tv_productcompany);
            tv_select_file_num = view.findViewById(R.id.tv_select_file_num);
            img_data = view.findViewById(R.id.img_data);
            tv_info = view.findViewById(R.id.tv_info);

        }


    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, int num);
    }


}
