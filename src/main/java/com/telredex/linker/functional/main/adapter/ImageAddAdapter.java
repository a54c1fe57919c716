/*
 * Shows a grid of picked images followed by one trailing add slot, as long as fewer than max items
 * are held. getItemCount decides whether the extra slot exists, onBindViewHolder picks image or
 * add mode for each position, and showViews sets the three views to match. Elements may be String
 * or FileDBean; both become a URL that Glide loads. Clicks on the add, close and image views all
 * go to one external listener with the bound position, and the caller tells them apart by the view
 * passed in.
 */
package com.telredex.linker.functional.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.customView.GlideRoundTransform;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.utils.MyFileUtilsKt;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class ImageAddAdapter<T> extends RecyclerView.Adapter<ImageAddAdapter.MyHolder> {
    private Context mContext;
    private List<T> mList;
    /**
     * Upper bound on shown items; when mList.size() is at or above it, no add slot is offered.
     */
    private int max;
    public ImageAddAdapter(Context mContext, List<T> mList, int max) {
        this.mContext = mContext;
        this.mList = mList;
        this.max = max;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_pic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Positions inside the list are image rows; the position just past the end is the add
        // slot.
        if (position < mList.size()) {
            showViews(holder,false);
            T bean = mList.get(position);
            String accessUrl = "";
            // Any other element type leaves accessUrl at its initial value.
            if (bean instanceof String) {
                accessUrl = (String) bean;
            } else if (bean instanceof FileDBean) {
                accessUrl = ((FileDBean) bean).getAccessUrl();
            }
            Glide.with(mContext).load(MyFileUtilsKt.INSTANCE.getMinPath(ImageUtils.getUrl(accessUrl))).
                    apply(new RequestOptions()
                            .placeholder(R.drawable.linker_placeholder)
                    )
                    .transform(new FitCenter(), new GlideRoundTransform(2))
                    .into(holder.iv_pic);
        } else {
            if (mList.size() < max) {
                showViews(holder,true);
            } else {
                holder.rl_root.setVisibility(View.GONE);
            }

        }
        // Listeners are set again on every bind because holders are recycled, and each captures
        // the position at bind time. setOnItemClickListener must be called before any click, since
        // the listener field is called without a null check.
        holder.iv_add.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
        holder.iv_close.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
        holder.iv_pic.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
    }

    private void showViews(MyHolder holder, boolean showAdd) {
        // Each branch sets all three visibilities, so a recycled holder never keeps the mode it
        // had before.
        if (showAdd) {
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, max 9 with 3 items gives 4 rows (3 images plus the add slot), while 9 items
        // gives 9 rows and no add slot.
        return mList.size() < max ? mList.size() + 1 : max;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic;
        private ImageView iv_close;
        private ImageView iv_add;
        private LinearLayout rl_root;
        private TextView tv_max;

        public MyHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_close = itemView.findViewById(R.id.iv_close);
            iv_add = itemView.findViewById(R.id.iv_add);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_max = itemView.findViewById(R.id.tv_max);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
