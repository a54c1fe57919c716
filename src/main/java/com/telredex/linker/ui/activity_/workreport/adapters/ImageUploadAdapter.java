/*
 * Shows the chosen or uploaded images in a grid, with a trailing add slot while fewer than max
 * images are present. getItemCount reserves one extra position below the limit, and
 * onBindViewHolder treats position == list size as that slot. Entries whose fileType is "url" load
 * from ImageUtils.getUrl(accessUrl), and the rest load from their local storePath. Every tap goes
 * to the single OnItemClicklistener. isDelete separates close-icon taps from taps on the tile; the
 * add slot passes a new empty File.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.customView.GlideRoundTransform;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.MyHolder> {
    private Context mContext;
    private List<File> mlist;
    private OnItemClicklistener onItemClicklistener;
    /**
     * This is the image limit. With max 9 and 4 files there are 5 items, the last being the add
     * slot. With 9 files there are 9 items and no slot.
     */
    private int max;

    public ImageUploadAdapter(Context mContext, List<File> mlist,int max) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.max = max;
    }

    @Override
    public ImageUploadAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.rv_image_upload, parent, false);
        return new MyHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageUploadAdapter.MyHolder holder, int position) {
        // Defaults are reset on every bind because holders are recycled: the close icon is hidden
        // and the image shown, then each branch adjusts them.
        holder.iv_close.setVisibility(View.GONE);
        holder.iv.setVisibility(View.VISIBLE);
        // The add slot hides the image and reports a fresh File with isDelete false at the slot's
        // position.
        if (position == mlist.size() && mlist.size()<max) {
            holder.iv.setVisibility(View.GONE);
            holder.rl_root.setOnClickListener((view) -> {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(new File(),position,false);
                }
            });
        } else {
            File file = mlist.get(position);
            // Comparing from the constant side sends a null fileType to the storePath branch.
            if ("url".equals(file.fileType)){
                // The same placeholder is shown while loading and on error. FitCenter runs first
                // and then the rounding transform.
                Glide.with(mContext).load(ImageUtils.getUrl(file.accessUrl))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.linker_placeholder)
                                .error(R.drawable.linker_placeholder))
                        .transform(new FitCenter(),new GlideRoundTransform(2))
                        .into(holder.iv);
            }else {
                Glide.with(mContext).load(mlist.get(position).storePath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.linker_placeholder)
                                .error(R.drawable.linker_placeholder))
                        .transform(new FitCenter(),new GlideRoundTransform(2))
                        .into(holder.iv);
            }

            holder.iv_close.setVisibility(View.VISIBLE);

            holder.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClicklistener != null) {
                        // The file is read from mlist at tap time using the position captured at
                        // bind.
                        onItemClicklistener.onItemClick(mlist.get(position),position,true);
                    }
                }
            });

            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick(mlist.get(position),position,false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Below the limit one extra item is counted for the add slot; at or above it the count is
        // max.
        if (mlist.size() < max) {
            return mlist.size() + 1;
        } else {
            return max;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv, iv_close;
        private RelativeLayout rl_root;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_close = itemView.findViewById(R.id.iv_close);
            rl_root = itemView.findViewById(R.id.rl_root);
        }
    }

    //点击回调
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(File file, int position, boolean isDelete);
    }

}
