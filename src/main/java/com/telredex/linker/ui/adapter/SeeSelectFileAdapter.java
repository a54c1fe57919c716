/*
 * Shows a list of files as rows, each with its name, a type badge and a thumbnail that Glide loads
 * from the file's stored small-image path. Each thumbnail stays invisible until Glide reports
 * success or failure. On success the view is resized to fit the image's aspect ratio inside a
 * fixed box. On failure it gets a fixed size and shows the suffix-based default drawable from
 * placeholder(). Tapping a row opens SeeFileActivity with the whole list and the tapped index,
 * while tapping the check icon is forwarded to the registered OnItemClickListener.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

public class SeeSelectFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; the row click passes this same list to the next screen, so it
     * must be a Serializable list implementation.
     */
    private List<File> mFileList;
    private Context mContext;
    private RequestOptions options;

    private SeeSelectFileAdapter.OnItemClickListener itemClickListener;

    public SeeSelectFileAdapter(Context context, List<File> list) {
        this.mFileList = list;
        this.mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_select_file_item, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {

        ListItemViewHolder holder = (ListItemViewHolder) viewholder;

        holder.tv_file_name.setText(mFileList.get(position).getFileName());
        // The same suffix-based default drawable is used while loading, when the URL model is null
        // (fallback), and when loading fails (error).
        options = new RequestOptions()
                .placeholder(placeholder(mFileList.get(position).getFileSuffix()))
                .fallback(placeholder(mFileList.get(position).getFileSuffix()))
                .error(placeholder(mFileList.get(position).getFileSuffix()));
        // Hidden rather than gone, so the row keeps its space; the listener below makes it visible
        // once the load has settled either way.
        holder.img_dispaly.setVisibility(View.INVISIBLE);

        Glide.with(mContext).load(com.telredex.linker.utils.utils.ImageUtils.getUrl(mFileList.get(position).getStoreMinPath()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // On failure the error drawable is shown in a fixed x135 by y65 box, which
                        // is shorter than the y85 box used for real images.
                        ViewGroup.LayoutParams layoutParams = holder.img_dispaly.getLayoutParams();
                        float image_width = mContext.getResources().getDimension(R.dimen.x135);
                        float image_height = mContext.getResources().getDimension(R.dimen.y65);
                        layoutParams.width = (int) image_width;
                        layoutParams.height = (int) image_height;
                        holder.img_dispaly.setLayoutParams(layoutParams);
                        holder.img_dispaly.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on to place the error drawable into the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        if (holder.img_dispaly == null) return false;
                        // FIT_XY does not distort the image here, because the layout params set
                        // below already match the image's aspect ratio.
                        if (holder.img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            holder.img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams layoutParams = holder.img_dispaly.getLayoutParams();
                        float imageViewWidth = mContext.getResources().getDimension(R.dimen.x135);
                        float imageViewHeight = mContext.getResources().getDimension(R.dimen.y85);
                        float imgWidth = resource.getIntrinsicWidth();
                        float imgHeight = resource.getIntrinsicHeight();
                        // Fits the image inside the box while keeping its aspect ratio, pinning
                        // whichever side would overflow first. Example with a 270 by 170 pixel box
                        // and a 400 by 200 image: 270/400 = 0.675 is less than 170/200 = 0.85, so
                        // the else branch sets width 270 and height 270*200/400 = 135, which fits.
                        if (imageViewWidth / imgWidth >= imageViewHeight / imgHeight) {
                            layoutParams.height = (int) imageViewHeight;
                            layoutParams.width = (int) (imageViewHeight * imgWidth / imgHeight);
                            holder.img_dispaly.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.width = (int) imageViewWidth;
                            layoutParams.height = (int) (imageViewWidth * imgHeight / imgWidth);
                            holder.img_dispaly.setLayoutParams(layoutParams);
                        }
                        holder.img_dispaly.setVisibility(View.VISIBLE);
                        // Returning false keeps Glide's normal behaviour of setting the loaded
                        // drawable on the view.
                        return false;
                    }
                })
                .apply(options)
                .into(holder.img_dispaly);
        // Set as a background resource, separate from the Glide load, so the badge shows even when
        // the thumbnail fails.
        holder.img_filetype.setBackgroundResource(getFileType(mFileList.get(position).getFileSuffix()));

        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, SeeFileActivity.class);
            // The cast needs the list to be Serializable at runtime, otherwise a
            // ClassCastException is thrown on tap. The viewer receives the full list and the
            // tapped index under the keys "fileList" and "position".
            intent.putExtra("fileList", (Serializable) mFileList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });

        // Only the check icon reaches the listener, since a tap elsewhere on the row opens the
        // viewer instead; with no listener set, the tap is ignored.
        holder.img_checked.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.itemView, position);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty rather than failing.
        return mFileList == null ? 0 : mFileList.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_filetype;
        ImageView img_dispaly;
        ImageView img_checked;
        TextView tv_file_name;

        ListItemViewHolder(View view) {
            super(view);
            img_filetype = view.findViewById(R.id.img_filetype);
            img_dispaly = view.findViewById(R.id.img_dispaly);
            img_checked = view.findViewById(R.id.img_checked);
            tv_file_name = view.findViewById(R.id.tv_file_name);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Maps a file suffix to the small type badge. Matching is exact and case-sensitive, so null,
     * empty, "JPG" or any unlisted suffix all fall back to the picture badge.
     */
    public int getFileType(String filetype) {

        int resId = R.drawable.picture;
        //加载图片,判断文件类型加载不同的显示图
        if (filetype == null || "".equals(filetype)) {
            return resId;
        }
        if (filetype.equals("jpg") || filetype.equals("jpeg") || filetype.equals("png")) {
            resId = R.drawable.picture;
        } else if (filetype.equals("ppt") || filetype.equals("pptx")) {
            resId = R.drawable.ppt;
        } else if (filetype.equals("pdf")) {
            resId = R.drawable.pdf;
        } else if (filetype.equals("mp4")) {
            resId = R.drawable.video;
        } else if (filetype.equals("mp3")) {
            resId = R.drawable.music;
        }

        return resId;
    }

    /**
     * Uses the same suffix table as getFileType but yields the larger default drawables used as
     * thumbnail placeholders; unknown, null or empty suffixes give picture_default.
     */
    public int placeholder(String filetype){
        int resId = R.drawable.picture_default;
        //加载图片,判断文件类型加载不同的显示图
        if (filetype == null || "".equals(filetype)) {
            return resId;
        }
        if (filetype.equals("jpg") || filetype.equals("jpeg") || filetype.equals("png")) {
            resId = R.drawable.picture_default;
        } else if (filetype.equals("ppt") || filetype.equals("pptx")) {
            resId = R.drawable.ppt_default;
        } else if (filetype.equals("pdf")) {
            resId = R.drawable.pdf_default;
        } else if (filetype.equals("mp4")) {
            resId = R.drawable.video_default;
        } else if (filetype.equals("mp3")) {
            resId = R.drawable.music_default;
        }

        return resId;
    }
}
