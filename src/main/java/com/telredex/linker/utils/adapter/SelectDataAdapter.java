/*
 * A RecyclerView adapter for File items that shows a Glide-loaded thumbnail, a file-type icon and
 * a check mark. Selection lives in the static AppConst.PRODUCT_FLIELIST, which other screens
 * share, and entries are matched by id. Tapping a row, when clickable is true, copies this
 * adapter's list into AppConst.ALL_FILE_LIST and opens SeeFileActivity at that position with the
 * current selection. Tapping the check mark toggles membership, limited so that albumSize plus the
 * selection count stays below 9. After every check tap, CheckChangeListener is called, so
 * setOnCheckChangeListener must be called before the user can tap.
 */
package com.telredex.linker.utils.adapter;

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
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyExpandViewUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<File> list;
    private OnItemClickListener itemClickListener;
    private Context mContext;
    private RequestOptions options;
    public CheckChangeListener checkChangeListener;
    /**
     * The number of items already counted against the limit of 9. It is set by the constructor or
     * by setAlbumList and is added to the size of the shared selection.
     */
    private int albumSize;
   /**
    * Gates whether a row tap opens the preview screen. The check mark works either way.
    */
   boolean clickable=true;

    public SelectDataAdapter(Context context, List<File> list, int listSize) {
        this.list = list;
        this.mContext = context;
        this.albumSize=listSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_file_item,parent,false);
        return new ListItemViewHolder(view);
    }


    /**
     * Appends the file to the shared selection only when no entry has the same id, so repeated
     * ticks never duplicate it.
     */
    private void addNotRepeat(File fileBean) {
        for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
            if(fileBean.getId().equals(AppConst.PRODUCT_FLIELIST.get(i).getId()))
                return;
        }
        AppConst.PRODUCT_FLIELIST.add(fileBean);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
        itemHolder.tv_file_name.setText(list.get(position).getFileName());
         // The placeholder, fallback and error images all use the drawable for this file's suffix.
         // The field is rebuilt on every bind.
         options = new RequestOptions()
                 .placeholder(myPlaceholder(list.get(position).getFileSuffix()))
                 .fallback(myPlaceholder(list.get(position).getFileSuffix()))
                 .error(myPlaceholder(list.get(position).getFileSuffix()));
        // Stays hidden until one of the listener callbacks below has sized the view and made it
        // visible, so the old size from an earlier bind is never shown.
        itemHolder.img_dispaly.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(ImageUtils.getUrl(list.get(position).getStoreMinPath())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the view gets a fixed x135 by y65 box. Returning false lets Glide
                // still draw the error drawable.
                ViewGroup.LayoutParams params = itemHolder.img_dispaly.getLayoutParams();
                float wid = mContext.getResources().getDimension(R.dimen.x135);
                float hig = mContext.getResources().getDimension(R.dimen.y65);
                params.width = (int) wid;
                params.height = (int) hig;
                itemHolder.img_dispaly.setLayoutParams(params);
                itemHolder.img_dispaly.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (itemHolder.img_dispaly == null) {
                    return false;
                }
                // FIT_XY makes the drawable fill exactly the box computed below.
                if (itemHolder.img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    itemHolder.img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = itemHolder.img_dispaly.getLayoutParams();

                /**
                 * 按比例重新计算图片显示尺寸，实现自适应
                 */
                float wid = mContext.getResources().getDimension(R.dimen.x135);
                float hig = mContext.getResources().getDimension(R.dimen.y85);
                float realWidth = resource.getIntrinsicWidth();
                float realHeight = resource.getIntrinsicHeight();

                // Fits the image inside x135 by y85 while keeping its aspect ratio, and the
                // smaller ratio decides which side is fitted. For example, with x135=270px,
                // y85=170px and a 540×170 image, widthRatio is 0.5 and heightRatio is 1.0, so the
                // else branch sets width to 270 and height to 170*270/540=85.
                float widthRatio = wid / realWidth;
                float heightRatio = hig / realHeight;
                if (widthRatio >= heightRatio) {
                    //高度比较大，高度的比例大，设置高度适配
                    params.height = (int) hig;

                    // 通过高度比例系数 计算图片显示用的宽度
                    params.width = (int) (realWidth * hig / realHeight);
                    itemHolder.img_dispaly.setLayoutParams(params);
                } else {
                    params.width = (int) wid;
                    params.height = (int) (realHeight * wid / realWidth);
                    itemHolder.img_dispaly.setLayoutParams(params);
                }
                itemHolder.img_dispaly.setVisibility(View.VISIBLE);

                // Returning false lets Glide go on to set the drawable into the view.
                return false;
            }
        }).apply(options).into(itemHolder.img_dispaly);
        itemHolder.img_filetype.setBackgroundResource(getFileType(list.get(position).getFileSuffix()));
        // Resets to the unticked image first, then ticks it only if the shared selection holds a
        // file with this id.
        itemHolder.img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
        if(AppConst.PRODUCT_FLIELIST.size()!=0) {
            if (comPareListHaveBean(AppConst.PRODUCT_FLIELIST, list.get(position))) {
                itemHolder.img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
            }
        }
        // ALL_FILE_LIST is replaced with this adapter's whole list so the viewer can page through
        // it using the passed position.
        itemHolder.itemView.setOnClickListener(v -> {
            LogUtils.e(""+clickable);
            if(clickable) {
                Intent intent = new Intent(mContext, SeeFileActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("select", true);
                intent.putExtra("selectFileList", AppConst.PRODUCT_FLIELIST);
                AppConst.ALL_FILE_LIST .clear();
                AppConst.ALL_FILE_LIST.addAll(list);
                mContext.startActivity(intent);
            }
        });
        MyExpandViewUtils.getInstance().expandViewTouchDelegate(itemHolder.img_checked,mContext.getResources().getDimension(R.dimen.x5),mContext.getResources().getDimension(R.dimen.x20),mContext.getResources().getDimension(R.dimen.x20),mContext.getResources().getDimension(R.dimen.x5));
        itemHolder.img_checked.setOnClickListener(v -> {
            boolean isChecked=  isChecked(list.get(position).getId());
            // Below the limit a tap toggles the file. At or above it only an untick is allowed.
            // For example, with albumSize 3 and 6 selected, 9 is not below 9, so a new tick only
            // shows the toast, while with 5 selected, 8 passes and the tick brings the total to 9.
            // The listener is called in both branches, even when a tick is refused.
            if (albumSize+AppConst.PRODUCT_FLIELIST.size() < 9) {
                if (isChecked) {
                    remove(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
                } else {
                    addNotRepeat(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
                }
                checkChangeListener.onChangeListener();
            } else {
                if (isChecked) {
                    remove(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
                } else {
                    UIUtils.showToast("最多选择9个资料");
                }
                checkChangeListener.onChangeListener();

            }
        });
    }

    /**
     * Loops over a snapshot so that removing from the shared list does not change the loop bound,
     * and removes each entry whose id matches.
     */
    private void remove(File bean) {
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i <list.size() ; i++) {
            if(list.get(i).getId().equals(bean.getId()))
                AppConst.PRODUCT_FLIELIST.remove(i);
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder{
        ImageView img_filetype;
        ImageView img_dispaly;
        ImageView img_checked;
        TextView tv_file_name;
        ListItemViewHolder(View itemView) {
            super(itemView);
            img_filetype=itemView.findViewById(R.id.img_filetype);
            img_dispaly=itemView.findViewById(R.id.img_dispaly);
            img_checked=itemView.findViewById(R.id.img_checked);
            tv_file_name=itemView.findViewById(R.id.tv_file_name);
        }
    }
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
    /**
     * 判断是否已选中
     * @return
     */
    private boolean isChecked(String id) {
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
    public void setAlbumList(int albumSize) {
        this.albumSize = albumSize;
    }
    /**
     * Matches by getId().equals, so two different File objects with the same id count as the same
     * file.
     */
    private boolean comPareListHaveBean(ArrayList<File> list, File bean) {
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getId().equals(bean.getId()))
                return true;
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }
    public void setOnCheckChangeListener(CheckChangeListener check) {
        this.checkChangeListener = check;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(View view,int position);
    }
    public interface CheckChangeListener {
        void onChangeListener() ;
    }
    /**
     * Maps a file suffix to a type icon using exact, case-sensitive matches. A null, empty or
     * unknown suffix gives the picture icon, e.g. "PDF" gives picture while "pdf" gives pdf.
     */
    public int getFileType(String fileType) {
        int type = R.drawable.picture;
        if(fileType!=null&&!"".equals(fileType)) {
            if (fileType.equals("jpg") || fileType.equals("jpeg") || fileType.equals("png")) {
                type = R.drawable.picture;
            } else if (fileType.equals("ppt") || fileType.equals("pptx")) {
                type = R.drawable.ppt;
            } else if (fileType.equals("pdf")) {
                type = R.drawable.pdf;
            } else if (fileType.equals("mp4")) {
                type = R.drawable.video;
            } else if (fileType.equals("mp3")) {
                type = R.drawable.music;
            }
        }
        return type;
    }
    /**
     * Uses the same suffix rules as getFileType but returns the grey default image that Glide
     * shows while loading, or when the load fails or has no model.
     */
    public int myPlaceholder(String fileType) {
        int type= R.drawable.picture_default;
        if(fileType!=null&&!"".equals(fileType)){
            if (fileType.equals("jpg")||fileType.equals("jpeg")||fileType.equals("png")) {
                type= R.drawable.picture_default;
            }else if(fileType.equals("ppt")||fileType.equals("pptx")){
                type=  R.drawable.ppt_default;
            }else if (fileType.equals("pdf")){
                type=  R.drawable.pdf_default;
            }
            else if (fileType.equals("mp4")){
                type=  R.drawable.video_default;
            }
            else if (fileType.equals("mp3")){
                type=  R.drawable.music_default;
            }
        }
        return type;
    }
}
