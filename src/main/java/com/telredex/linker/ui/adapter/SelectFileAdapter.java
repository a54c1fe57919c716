/*
 * Shows a list of files as rows with a thumbnail, name, type badge and a check mark, and keeps
 * which files are picked in the shared AppConst.PRODUCT_FLIELIST rather than in the adapter. Each
 * bind reads that shared list to draw the check mark, because holders are reused and keep no
 * selection of their own. Ticking a file adds it there and also puts its owning product, found in
 * AppConst.ALL_PRODUCT_LIST, into AppConst.SELECT_PRODUCT_LIST once. Tapping a row opens
 * SeeFileActivity with the whole list, the tapped position and the current selection.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.MyExpandViewUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the generic ViewHolder type, so every bind casts to ListItemViewHolder, the only holder
 * onCreateViewHolder builds.
 */
public class SelectFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. The constructor rejects null, and the whole list is passed to
     * SeeFileActivity on a row tap.
     */
    private List<File> mFileList;
    private Context mContext;
    /**
     * Not used for drawing here. It is only forwarded to SeeFileActivity as the "select" extra.
     */
    private boolean select;

    public SelectFileAdapter(Context context, List<File> list, boolean select) {
        // A null list fails at construction instead of later during binding.
        if (list == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        mFileList = list;
        mContext = context;
        this.select = select;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params for the inflated root.
        View view = inflater.inflate(R.layout.select_file_item, parent, false);
        holder = new ListItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        viewHolder.tv_file_name.setText(mFileList.get(position).getFileName());
        // The placeholder follows the file suffix, so a PDF row shows the PDF default image while
        // its thumbnail loads.
        RequestOptions options_di = new RequestOptions()
                .placeholder(placeholder(mFileList.get(position).getFileSuffix()));
        // The listener resizes the ImageView to suit the outcome of the load. Both callbacks
        // return false, so Glide still sets the result or placeholder on the view itself.
        Glide.with(mContext).load(ImageUtils.getUrl(mFileList.get(position).getStoreMinPath())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ViewGroup.LayoutParams params = ((ListItemViewHolder) holder).img_dispaly.getLayoutParams();
                // A failed load gets a fixed box of the x135 by y65 dimensions, whatever the image
                // would have been.
                float imageWidth = mContext.getResources().getDimension(R.dimen.x135);
                float imageHeight = mContext.getResources().getDimension(R.dimen.y65);
                params.width = (int) imageWidth;
                params.height = (int) imageHeight;
                ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(params);
                ((ListItemViewHolder) holder).img_dispaly.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Skips resizing if the holder has no display view.
                if (((ListItemViewHolder) holder).img_dispaly == null) {
                    return false;
                }
                // FIT_XY stretches the drawable to the exact params computed below. Those params
                // already keep the image's aspect ratio, so nothing is distorted.
                if (((ListItemViewHolder) holder).img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    ((ListItemViewHolder) holder).img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = ((ListItemViewHolder) holder).img_dispaly.getLayoutParams();
                float imageWidth = mContext.getResources().getDimension(R.dimen.x135);
                float imageHeight = mContext.getResources().getDimension(R.dimen.y85);
                // The image is scaled into an x135 by y85 box along whichever side limits it
                // first. With a 270x170 box and a 400x200 image, 270/400 = 0.675 is below 170/200
                // = 0.85, so the width fills: width 270, height 200*270/400 = 135. A 100x200 image
                // gives 2.7 >= 0.85, so height 170 and width 100*170/200 = 85.
                float originWidth = resource.getIntrinsicWidth();
                float originHeight = resource.getIntrinsicHeight();
                // 根据原图与ImageView的长宽比，比较装图片部分的大小
                if (imageWidth / originWidth >= imageHeight / originHeight) {
                    // 图片按高填满的这种规则
                    params.height = (int) imageHeight;
                    params.width = (int) (originWidth * imageHeight / originHeight);
                    ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(params);
                } else {
                    // 用宽来填满的，图片比较长的情况
                    params.width = (int) imageWidth;
                    params.height = (int) (originHeight * imageWidth / originWidth);
                    ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(params);
                }
                ((ListItemViewHolder) holder).img_dispaly.setVisibility(View.VISIBLE);
                return false;
            }
        }).apply(options_di).into(viewHolder.img_dispaly);
        // Sets the type badge from the same suffix rules as the placeholder.
        viewHolder.img_filetype.setBackgroundResource(getFileType(mFileList.get(position).getFileSuffix()));
        // Redraws the check mark from the shared list on every bind, so a recycled holder cannot
        // keep another file's state.
        if (isInclude(mFileList.get(position))){
            viewHolder.img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
        }else {
            viewHolder.img_checked.setBackgroundResource(R.drawable.no_select_depart_bg);
        }
        // Both lambdas capture position as it was at bind time.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeeFileActivity.class);
            // The cast throws ClassCastException unless the list given to the constructor is a
            // Serializable implementation such as ArrayList.
            intent.putExtra("fileList", (Serializable) mFileList);
            intent.putExtra("position", position);
            intent.putExtra("select", select);
            intent.putExtra("selectFileList", AppConst.PRODUCT_FLIELIST);
            mContext.startActivity(intent);
        });

        // Toggles by id. Unticking only drops the file from PRODUCT_FLIELIST and leaves
        // SELECT_PRODUCT_LIST as it is. Ticking appends the file and records its product.
        viewHolder.img_checked.setOnClickListener(v -> {
            File file = mFileList.get(position);
            if (isChecked(file.getId())) {
                remove(file);
                ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.no_select_depart_bg);
            } else {
                AppConst.PRODUCT_FLIELIST.add(file);
                searchProduct(file);
                ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
            }
            // The listener is optional here and is told only after the shared lists have changed.
            if (itemClickListener != null) {
                itemClickListener.onClick();
            }
        });
        // Widens the touch area of the small check mark by four dimension offsets, so it is easier
        // to hit.
        MyExpandViewUtils.getInstance().expandViewTouchDelegate(viewHolder.img_checked, mContext.getResources().getDimension(R.dimen.x5), mContext.getResources().getDimension(R.dimen.x20), mContext.getResources().getDimension(R.dimen.x20), mContext.getResources().getDimension(R.dimen.x5));
    }

    /**
     * Linear scan by id over a snapshot of PRODUCT_FLIELIST. It returns true on the first match
     * and false when the list is empty.
     */
    private boolean isChecked(String fileId) {
        List<File> isInclude = new ArrayList<>();
        isInclude.clear();
        isInclude.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i < isInclude.size(); i++) {
            if (isInclude.get(i).getId().equals(fileId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds matches in a snapshot but removes them by index from the live list. The two indices
     * agree while each id appears only once.
     */
    private void remove(File file) {
        List<File> productIsInclude = new ArrayList<>();
        productIsInclude.clear();
        productIsInclude.addAll(AppConst.PRODUCT_FLIELIST);
        for (int j = 0; j < productIsInclude.size(); j++) {
            if (productIsInclude.get(j).getId().equals(file.getId())) {
                AppConst.PRODUCT_FLIELIST.remove(j);
            }
        }
    }

    /**
     * Looks up the file's product by id in ALL_PRODUCT_LIST and adds each match to
     * SELECT_PRODUCT_LIST unless a product with that id is already there.
     */
    private void searchProduct(File file) {
        String productId = file.getProductId();
        for (int i = 0; i < AppConst.ALL_PRODUCT_LIST.size(); i++) {
            if (AppConst.ALL_PRODUCT_LIST.get(i).getId().equals(productId)) {
                if (!addProductNorepeat(AppConst.ALL_PRODUCT_LIST.get(i))) {
                    AppConst.SELECT_PRODUCT_LIST.add(AppConst.ALL_PRODUCT_LIST.get(i));
                }
            }
        }
    }

    /**
     * Returns true when a product with the same id is already selected, so the caller adds only on
     * false.
     */
    private boolean addProductNorepeat(Product product) {
        List<Product> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(product.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same id scan as isChecked, but takes the File itself. It is used when binding.
     */
    private boolean isInclude(File file) {
        List<File> productIsInclude = new ArrayList<>();
        productIsInclude.clear();
        productIsInclude.addAll(AppConst.PRODUCT_FLIELIST);
        for (int j = 0; j < productIsInclude.size(); j++) {
            if (productIsInclude.get(j).getId().equals(file.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Also guards null, although the constructor never stores one.
        return mFileList == null ? 0 : mFileList.size();
    }

    /**
     * Looks up the four child views once per inflated row so binds do not search the tree again.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_filetype, img_dispaly, img_checked;
        TextView tv_file_name;

        ListItemViewHolder(View itemView) {
            super(itemView);
            img_filetype = itemView.findViewById(R.id.img_filetype);
            img_dispaly = itemView.findViewById(R.id.img_dispaly);
            img_checked = itemView.findViewById(R.id.img_checked);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * Called after a check-mark toggle. It is null until setOnItemClickListener is used, and the
     * adapter checks for that.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Matching is exact and case-sensitive, so "JPG" or an unknown suffix falls back to the
     * picture badge, as null or empty do.
     */
    public int getFileType(String fileSuffix) {
        int fileType = R.drawable.picture;
        if (fileSuffix == null || "".equals(fileSuffix)) {
            return fileType;
        }
        if (fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")) {
            fileType = R.drawable.picture;
        } else if (fileSuffix.equals("ppt") || fileSuffix.equals("pptx")) {
            fileType = R.drawable.ppt;
        } else if (fileSuffix.equals("pdf")) {
            fileType = R.drawable.pdf;
        } else if (fileSuffix.equals("mp4")) {
            fileType = R.drawable.video;
        } else if (fileSuffix.equals("mp3")) {
            fileType = R.drawable.music;
        }
        return fileType;
    }

    /**
     * Follows the same suffix rules as getFileType but returns the default preview images used
     * while loading.
     */
    public int placeholder(String fileSuffix) {
        int filePlaceHolder = R.drawable.picture_default;
        if (fileSuffix == null || "".equals(fileSuffix)) {
            return filePlaceHolder;
        }
        if (fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")) {
            filePlaceHolder = R.drawable.picture_default;
        } else if (fileSuffix.equals("ppt") || fileSuffix.equals("pptx")) {
            filePlaceHolder = R.drawable.ppt_default;
        } else if (fileSuffix.equals("pdf")) {
            filePlaceHolder = R.drawable.pdf_default;
        } else if (fileSuffix.equals("mp4")) {
            filePlaceHolder = R.drawable.video_default;
        } else if (fileSuffix.equals("mp3")) {
            filePlaceHolder = R.drawable.music_default;
        }
        return filePlaceHolder;
    }
}
