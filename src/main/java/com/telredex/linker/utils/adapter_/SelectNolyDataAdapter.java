/*
 * Shows File records as selectable rows, each with a name, a type badge, an aspect-fitted
 * thumbnail and a check mark. The check mark toggles membership in selectList, which is the
 * caller's own list, changed in place and matched by file id. Selection is capped at max, and
 * checkChangeListener is told after each tap on a check mark. Tapping the row body instead copies
 * the whole list into AppConst.ALL_FILE_LIST and opens SeeFileActivity in select mode with the
 * current selection. Thumbnails are hidden while loading, then sized by Glide listener callbacks
 * to fit the dimension-based box.
 */
package com.telredex.linker.utils.adapter_;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 选择用的资料
 */
public class SelectNolyDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at tap time in the row click lambda; it does not affect the check mark, which always
     * toggles.
     */
    boolean clickable = true;

    private Context mContext;
    private OnItemClickListener itemClickListener;
    /**
     * Called with no null check on every check-mark tap, so it must be set through
     * setOnCheckChangeListener before the user can tap.
     */
    public  CheckChangeListener checkChangeListener;

    private List<File> list;
    /**
     * The same List object the caller passed in; addNotRepeat and remove change it in place, so
     * the caller sees every change.
     */
    private List<File> selectList;//选中的文件
    /**
     * Upper bound on selectList.size(); when the list is full, unchecked items can't be added.
     */
    private int max;//最大数量
    private RequestOptions options;

    /**
     * Both lists are stored by reference, and selectList must be non-null because bind and the
     * click handlers call size() on it.
     */
    public SelectNolyDataAdapter(Context context, List<File> list, List<File> selectList, int max) {
        this.list = list;
        this.mContext = context;
        this.max = max;
        this.selectList = selectList;

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_file_item,
                parent, false);
        return new ListItemViewHolder(view);
    }


    /**
     * A file whose id is already in selectList is ignored, so repeated adds keep a single entry
     * per id.
     */
    private void addNotRepeat(File file) {

        for (int i = 0; i < selectList.size(); i++) {
            if (file.getId().equals(selectList.get(i).getId())) {
              return;
            }
        }
        selectList.add(file);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        //显示名字
        listItemViewHolder.tv_file_name.setText(list.get(position).getFileName());


        // Stored in a field and rebuilt on every bind; placeholder, fallback (null model) and
        // error all use the suffix-based default image.
        options = new RequestOptions()
                .placeholder(myPlaceholder(list.get(position).getFileSuffix()))
                .fallback(myPlaceholder(list.get(position).getFileSuffix()))
                .error(myPlaceholder(list.get(position).getFileSuffix()));

        // Hidden before loading starts; both listener callbacks below resize the view and then
        // show it again.
        listItemViewHolder.img_dispaly.setVisibility(View.INVISIBLE);
        String photoUrl = ImageUtils.getUrl(list.get(position).getStoreMinPath());
        // The listener sets the view's size from the load result before Glide draws into it.
        Glide.with(mContext).load(photoUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed( GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // On failure the view gets a fixed box of x135 by y65 so the error drawable has a
                // known size.
                ViewGroup.LayoutParams layoutParams = ((ListItemViewHolder) holder).img_dispaly.getLayoutParams();
                float width1 = mContext.getResources().getDimension(R.dimen.x135);
                float height1 = mContext.getResources().getDimension(R.dimen.y65);
                layoutParams.width = (int)width1;
                layoutParams.height =(int) height1;

                ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(layoutParams);

                ((ListItemViewHolder) holder).img_dispaly.setVisibility(View.VISIBLE);
                // Returning false lets Glide still put the error drawable into the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                if (((ListItemViewHolder) holder).img_dispaly == null)
                    return false;
                // FIT_XY stretches the drawable to fill the view, which is sized below to the
                // image's own aspect ratio.
                if (((ListItemViewHolder) holder).img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    ((ListItemViewHolder) holder).img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                ViewGroup.LayoutParams layoutParams = ((ListItemViewHolder) holder).img_dispaly.getLayoutParams();

                // The box the image must fit in: x135 wide and y85 tall.
                float width = mContext.getResources().getDimension(R.dimen.x135);
                float height = mContext.getResources().getDimension(R.dimen.y85);


                float intrinsicWidth = resource.getIntrinsicWidth();
                float intrinsicHeight = resource.getIntrinsicHeight();

                // 按比例缩放，保持图片宽高比
                if (width / intrinsicWidth >= height / intrinsicHeight) {
                    // The smaller scale factor wins: with a 270x170 px box and a 200x100 image,
                    // 270/200=1.35 < 170/100=1.7, so the else branch sets width 270 and height
                    // 270*100/200=135.
                    layoutParams.height = (int) height;
                    layoutParams.width = (int) (height * intrinsicWidth / intrinsicHeight);

                    ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(layoutParams);
                } else {
                    // Width is the limiting side, so it is fixed to the box and the height follows
                    // the image ratio.
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) (width * intrinsicHeight / intrinsicWidth);
                    ((ListItemViewHolder) holder).img_dispaly.setLayoutParams(layoutParams);
                }

                ((ListItemViewHolder) holder).img_dispaly.setVisibility(View.VISIBLE);

                // false lets Glide go on and set the resource on the view.
                return false;
            }
        }).apply(options).into(listItemViewHolder.img_dispaly);
        listItemViewHolder.img_filetype.setBackgroundResource(getFileType(list.get(position).getFileSuffix()));



        // Reset to unchecked first, because a recycled holder may still show the previous row's
        // check state.
        listItemViewHolder.img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
        // An empty selection skips the id scan.
        if(selectList.size()!=0){
            if(isChecked(list.get(position).getId())){
                listItemViewHolder.img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
            }
        }

        listItemViewHolder.itemView.setOnClickListener(v -> {

            if(clickable) {

                Intent intent = new Intent(mContext, SeeFileActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("select",true);
                // The cast needs selectList and its File elements to be Serializable at runtime
                // for the intent extra.
                intent.putExtra("selectFileList",(Serializable)selectList);


                // The full list replaces the shared list, so the "position" extra indexes the
                // tapped file in it.
                AppConst.ALL_FILE_LIST.clear();
                AppConst.ALL_FILE_LIST.addAll(list);
                mContext.startActivity(intent);
            }
        });

        //　将点击事件放大
        MyExpandViewUtils.getInstance().expandViewTouchDelegate(listItemViewHolder.img_checked,mContext.getResources().getDimension(R.dimen.x5),
                mContext.getResources().getDimension(R.dimen.x20),mContext.getResources().getDimension(R.dimen.x20),mContext.getResources().getDimension(R.dimen.x5));

        //选中按钮的单击事件
        listItemViewHolder.img_checked.setOnClickListener(view -> {
            // Looked up again on every tap, so the state reflects selectList at that moment, not
            // at bind time.
            boolean checked = isChecked(list.get(position).getId());//判断当前文件是否已选中
            // Below the cap both actions are allowed; for example with max 3 and 2 selected,
            // checking a third brings size to 3.
            if(selectList.size() < max) {//如果当前选择的文件数量少于最大数量
                if(checked){//取消选择
                    remove(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);

                }else{//选择
                    addNotRepeat(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.selected_depart_bg);

                }
                // The listener gets the live selectList object, not a copy.
                checkChangeListener.onChangeListener(selectList);//通知选择变化
            }else {//如果当前选择的文件数量已达到最大数量

                if(checked){//取消选择
                    remove(list.get(position));
                    ((ListItemViewHolder) holder).img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);

                }else{

                    // At the cap an unchecked tap only shows a toast; with max 3 and 3 selected it
                    // reads "最多选择3个资料" and selectList stays the same.
                    UIUtils.showToast("最多选择"+max+"个资料");

                }

                // The listener is called even when the toast blocked the add.
                checkChangeListener.onChangeListener(selectList);//通知选择变化

            }
        });



    }

    //删除传入的文件（通过id判断删除哪个文件）
    private void remove(File file) {
        // Scans by id, so the entry removed can be a different File object that has the same id.
        for (int i = 0; i < selectList.size(); i++) {
            if(selectList.get(i).getId().equals(file.getId())){
                selectList.remove(i);
            }
        }
    }

    //判断传入的id是否在已选文件中存在
    private boolean isChecked(String id) {
        // A linear scan comparing ids, so the cost grows with the selection size on each bind and
        // each tap.
        for (int i = 0; i < selectList.size(); i++) {
            if(selectList.get(i).getId().equals(id)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }




    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_filetype;//文件的类型
        ImageView img_dispaly;//显示文件的图片
        ImageView img_checked;//选中的图片
        TextView tv_file_name;//文件的名字


        ListItemViewHolder(View itemView) {
            super(itemView);
            this.img_filetype = itemView.findViewById(R.id.img_filetype);
            this.img_dispaly = itemView.findViewById(R.id.img_dispaly);
            this.img_checked = itemView.findViewById(R.id.img_checked);
            this.tv_file_name = itemView.findViewById(R.id.tv_file_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);

    }

    public interface CheckChangeListener{
        void onChangeListener(List<File> selectList);

    }



    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    /**
     * Replaces the list reference; later toggles change the new list and no longer touch the old
     * one.
     */
    public void setSelectList(List<File> selectList) {
        this.selectList = selectList;
    }

    public void setOnCheckChangeListener(CheckChangeListener checkChangeListener){
        this.checkChangeListener = checkChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Exact lower-case matching; null, "" or unknown suffixes such as "PNG" give the picture
     * badge.
     */
    public int getFileType(String suffix) {

        int type = R.drawable.picture;//默认是图片

        if (suffix == null || "".equals(suffix)) {
            type = R.drawable.picture;
        } else if (suffix.equals("jpg") || suffix.equals("jpeg") ||
                suffix.equals("png")) {
            type = R.drawable.picture;
        } else if (suffix.equals("ppt") || suffix.equals("pptx")) {
            type = R.drawable.ppt;
        } else if (suffix.equals("pdf")) {
            type = R.drawable.pdf;
        } else if (suffix.equals("mp4")) {
            type = R.drawable.video;
        } else if (suffix.equals("mp3")) {
            type = R.drawable.music;
        }
        return type;
    }

    /**
     * Same suffix rules as getFileType, returning *_default images; for example "ppt" gives
     * ppt_default.
     */
    public int myPlaceholder(String suffix) {

        int imgDefault = R.drawable.picture_default;//默认是图片

        if (suffix == null || "".equals(suffix)) {
            imgDefault = R.drawable.picture_default;
        } else if (suffix.equals("jpg") || suffix.equals("jpeg") ||
                suffix.equals("png")) {
           imgDefault = R.drawable.picture_default;


        } else if (suffix.equals("ppt") || suffix.equals("pptx")) {
            imgDefault = R.drawable.ppt_default;
        } else if (suffix.equals("pdf")) {
            imgDefault = R.drawable.pdf_default;
        } else if (suffix.equals("mp4")) {
            imgDefault = R.drawable.video_default;
        } else if (suffix.equals("mp3")) {
            imgDefault = R.drawable.music_default;
        }
        return imgDefault;
    }


}
