/*
 * Shows the selected album images, capped at a maximum, followed by one add tile while there is
 * still room. getItemCount and getItemViewType together decide the layout: positions below the
 * list size get an image tile, and the position equal to the list size gets the add tile with a
 * count label. Image tiles load through Glide. Delete-icon clicks and whole-tile clicks both go to
 * the one OnItemClickListener, which must be set before binding for tile clicks to be attached.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telredex.linker.R;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.customView.GlideRoundTransform;
import com.telredex.linker.utils.MyFileUtilsKt;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AlbumSelectedShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> mStringList;
    private int mMaxAlbum;
    private LayoutInflater mLayoutInflater;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder picks the layout by
     * comparing against TYPE_ADD, so the two values must stay different.
     */
    private static int TYPE_COMMON = 1;
    private static int TYPE_ADD = 0;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, so the caller edits it and then notifies the adapter;
     * maxAlbum caps the item count.
     */
    public AlbumSelectedShowAdapter(Context context, List<String> stringList, int maxAlbum) {
        this.context = context;
        mStringList = stringList;
        mMaxAlbum = maxAlbum;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_ADD) {
            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.item_album_selected_add2,
                    viewGroup, false));
        }
        return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.item_album_selected_common2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        View itemView = null;
        if (viewHolder instanceof ItemViewHolderAdd) {

            ItemViewHolderAdd itemViewHolderAdd = (ItemViewHolderAdd) viewHolder;
            // A position at or past the maximum hides the tile and leaves itemView null, so no
            // tile click listener is attached below.
            if (i >= mMaxAlbum) {
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                // The position here equals the number of selected images, so 3 images with a
                // maximum of 9 show 3/9.
                itemViewHolderAdd.tvNum.setText(i + "/" + mMaxAlbum);
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemView = viewHolder.itemView;
            }
        } else if (viewHolder instanceof ItemViewHolderCommon) {
            String imgUrl = mStringList.get(i);
            // The stored string is turned into a URL and then into a smaller-image path before
            // loading; the placeholder also stands in on failure, and the image is fitted and then
            // given rounded corners.
            Glide.with(context).load(MyFileUtilsKt.INSTANCE.getMinPath(ImageUtils.getUrl(imgUrl)))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.linker_placeholder)
                            .error(R.drawable.linker_placeholder))//加载失败图片显示图片
                    .transform(new FitCenter(), new GlideRoundTransform(2))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            MobclickAgent.onEvent(LinkerApplication.getInstance(), "glideOnLoadFailed", e.getMessage());
                            // Returning false lets Glide go on to show the error drawable once the
                            // failure has been reported as an analytics event.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(((ItemViewHolderCommon) viewHolder).ivCommon);
            itemView = viewHolder.itemView;
            ((ItemViewHolderCommon) viewHolder).ivDel.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind, so it stays right
                // after earlier items are removed; passing the delete icon as the view lets the
                // listener tell this apart from a tile click, which passes itemView.
                int layoutPosition = viewHolder.getLayoutPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, layoutPosition);
                }
            });
        }

        // 点击事件
        if (mOnItemClickListener != null && itemView != null) {
            // Attached only if a listener is already set at bind time; tiles bound earlier get
            // none until rebound.
            itemView.setOnClickListener(v -> {
                int layoutPosition = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add tile; once the list reaches the
        // maximum, no position reaches it.
        return position == mStringList.size() ? TYPE_ADD : TYPE_COMMON;
    }

    @Override
    public int getItemCount() {
        // With fewer images than the maximum, one slot is added for the add tile (3 of 9 gives 4
        // items); otherwise the count is clamped, so 9 or more images with a maximum of 9 give 9
        // image tiles and no add tile.
        return mStringList.size() < mMaxAlbum ? mStringList.size() + 1 : mMaxAlbum;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 如果图片的个数没有达到最大值，则最后的一项代表号码和添加图片两个功能；
     */
    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private TextView tvNum;

        public ItemViewHolderAdd(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_album_selected_num);

        }
    }


    /**
     * 这是已经有了图片的初始状态，包括图片的占位以及其他的一些操作
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        private ImageView ivCommon;
        private ImageView ivDel;

        public ItemViewHolderCommon(@NonNull View itemView) {
            super(itemView);
            ivCommon = itemView.findViewById(R.id.iv_album_selected);
            ivDel = itemView.findViewById(R.id.iv_delete);

        }
    }

}
