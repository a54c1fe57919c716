/*
 * Binds Product items to select_product_item2 rows and handles the favourite (pin) box.
 * onBindViewHolder sets every view from the item at that position, and setDownload decides whether
 * the file count may show; the owner refreshes the list after calling it. A click on the box posts
 * the new favourite state to the server. Only after success is the item's isCollect flipped and
 * the listener called; a refused or failed request puts the box back to the item's state.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product list: name, maker, specification, new mark and, when downloads are shown, the
 * number of files. The pin box marks a product as a favourite on the server before the listener
 * hears of it; a tap on the row reports the row.
 */
public class SeeProductAdapter extends RecyclerView.Adapter<SeeProductAdapter.Holder> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Context context;
    private final List<Product> list;
    /**
     * False until setDownload(true), and while it is false the file count never shows.
     */
    private boolean download;
    private OnItemClickListener listener;

    public SeeProductAdapter(Context context, List<Product> list, String from) {
        this.context = context;
        this.list = list;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.select_product_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Product item = list.get(position);
        holder.title.setVisibility(View.GONE);
        holder.name.setText(item.getProductName());
        holder.company.setText(item.getProductFactory());
        holder.info.setText(item.getProductGuige());
        holder.top.setChecked(item.getIsCollect() == 1);
        holder.isNew.setVisibility(item.getFlagxin() == 1 ? View.VISIBLE : View.GONE);
        String fileNum = item.getFileNum();
        // An empty, null or "0" count means no files. For "3" the count shows as 3 if downloads
        // are on; for "0" the view is hidden and emptied.
        boolean hasFiles = !TextUtils.isEmpty(fileNum) && !"0".equals(fileNum);
        holder.database.setVisibility(download && hasFiles ? View.VISIBLE : View.GONE);
        holder.database.setText(hasFiles ? fileNum : "");
        // Favourite rows get a tinted background and others white. Both branches are set because
        // rows are reused.
        holder.root.setBackgroundColor(item.getIsCollect() == 1 ? Color.parseColor("#05000000") : Color.WHITE);
        holder.root.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, holder.getAdapterPosition());
        });
        // The box has already toggled itself when this runs, so its look is ahead of the item
        // until the server answers.
        holder.top.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("productId", item.getId());
            // The new state is sent, not the current one: an item with isCollect 1 sends "0", and
            // on success it becomes 0.
            params.put("isCollect", item.getIsCollect() == 1 ? "0" : "1");
            OkHttpUtils_.getInstance(context).doPost("api/product/insertProductCollect", params, true,
                    new OkHttpUtils_.OkHttpCallBackLinener() {
                        @Override
                        public void success(String result) {
                            if (JsonUtils.getFeedBackStatus(result)) {
                                item.setIsCollect(item.getIsCollect() == 1 ? 0 : 1);
                                // The listener gets the box view through the same callback a row
                                // tap uses, so the owner learns of the change there.
                                if (listener != null) listener.onClick(v, holder.getAdapterPosition());
                            } else {
                                // The item was not changed, so resetting the box from it undoes
                                // the click. The server's message is then shown.
                                holder.top.setChecked(item.getIsCollect() == 1);
                                UIUtils.showToast(JsonUtils.getFeedBackMessage(result));
                            }
                        }

                        @Override
                        public void failure(String result) {
                            holder.top.setChecked(item.getIsCollect() == 1);
                        }
                    });
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View root;
        final CheckBox top;
        final ImageView isNew;
        final TextView title, name, company, info, database;

        Holder(View view) {
            super(view);
            root = view.findViewById(R.id.rl_root);
            top = view.findViewById(R.id.cb_top);
            isNew = view.findViewById(R.id.iv_new);
            title = view.findViewById(R.id.tv_title);
            name = view.findViewById(R.id.tv_productName);
            company = view.findViewById(R.id.tv_productcompany);
            info = view.findViewById(R.id.tv_info);
            database = view.findViewById(R.id.tv_database);
        }
    }
}
