/*
 * Binds a list of File records into rows that show a name, a type icon, a scaled thumbnail and a
 * check mark. The selection lives in the shared AppConst.PRODUCT_FLIELIST, with files matched by
 * id. Selecting a file also copies each product from AppConst.ALL_PRODUCT_LIST that has the file's
 * productId into AppConst.SELECT_PRODUCT_LIST, unless a product with that id is already there. A
 * tap on the row itself copies this adapter's list into AppConst.ALL_FILE_LIST and opens
 * SeeFileActivity at that row's position. Optional suffix and count limits can block a selection,
 * and checkChangeListener runs after each accepted toggle.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择文件
 */
public class SelectDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    private Context mContext;
    private List<File> list;
    /**
     * Invoked with no null check after every accepted check-mark toggle, so it must be set before
     * the user taps a check mark.
     */
    public CheckChangeListener checkChangeListener;

    public void setOnCheckChangeListener(CheckChangeListener onCheckChangeListener) {
        checkChangeListener = onCheckChangeListener;
    }

    public interface CheckChangeListener {
        void onChangeListener();
    }

    /**
     * Rebuilt on every bind, so each row's placeholder, fallback and error images follow that
     * row's suffix.
     */
    private RequestOptions options;

    /**
     * Gates only the row tap that opens the viewer; check-mark taps ignore it.
     */
    private boolean clickable = true;
    private List<String> fileTypes;//可上传的文件类型
    private int maxNum = 0;//可上传的文件数量

    public void setChecked(File file) {
    }

    public SelectDataAdapter(Context mContext, List<File> list) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * The two-argument constructor leaves fileTypes null and maxNum 0, and both of those values
     * mean no limit on type or count.
     */
    public SelectDataAdapter(Context mContext, List<File> list, List<String> fileTypes, int maxNum) {
        this.mContext = mContext;
        this.list = list;
        this.fileTypes = fileTypes;
        this.maxNum = maxNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_file_item, viewGroup, false);
        return new ListItemViewHolder(view);
    }

    //没有重复
    private void addNotRepeat(File productFileBean) {
        // Stops at the first entry with the same id, so the shared list holds at most one entry
        // per id added through here.
        for (int i = 0; i < AppConst.PRODUCT_FLIELIST.size(); i++) {
            if (productFileBean.getId().equals(AppConst.PRODUCT_FLIELIST.get(i).getId())) {
                return;
            }
        }
        AppConst.PRODUCT_FLIELIST.add(productFileBean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final File productFileBean = list.get(i);
        final ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
        holder.tv_file_name.setText(list.get(i).getFileName());//tv开头的都是text
        options = new RequestOptions()
                .placeholder(myPlaceholder(list.get(i).getFileSuffix()))
                .fallback(myPlaceholder(list.get(i).getFileSuffix()))
                .error(myPlaceholder(list.get(i).getFileSuffix()));
        // Hidden until a load callback has sized the view, so a recycled row does not show the
        // previous picture at its old size.
        holder.img_dispaly.setVisibility(View.INVISIBLE);
        Glide.with(mContext)
                .load(ImageUtils.getUrl(list.get(i).getStoreMinPath()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the view gets a fixed x135 by y65 size and is made visible.
                        // Returning false lets Glide show the suffix-based error drawable.
                        ViewGroup.LayoutParams layoutParams = holder.img_dispaly.getLayoutParams();
                        float width = mContext.getResources().getDimension(R.dimen.x135);
                        float height = mContext.getResources().getDimension(R.dimen.y65);
                        layoutParams.width = (int) width;
                        layoutParams.height = (int) height;
                        holder.img_dispaly.setLayoutParams(layoutParams);
                        holder.img_dispaly.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (holder.img_dispaly == null) {
                            return false;
                        }
                        // FIT_XY is safe here because the layout params below are computed to keep
                        // the image's aspect ratio.
                        if (holder.img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            holder.img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        // Fits the image inside an x135 by y85 box, using the smaller of the two
                        // scale ratios. With a 135 by 85 box and a 270 by 100 image, 0.5 < 0.85,
                        // so the width becomes 135 and the height 100*135/270 = 50. With a 100 by
                        // 200 image, 1.35 >= 0.425, so the height becomes 85 and the width 42.
                        ViewGroup.LayoutParams layoutParams = holder.img_dispaly.getLayoutParams();
                        float dimendLimitWidth = mContext.getResources().getDimension(R.dimen.x135);
                        float dimendLimitHeight = mContext.getResources().getDimension(R.dimen.y85);
                        float imgWidth = resource.getIntrinsicWidth();
                        float imgHeight = resource.getIntrinsicHeight();
                        //比较动态适应
                        if (dimendLimitWidth / imgWidth >= dimendLimitHeight / imgHeight) {
                            layoutParams.height = (int) dimendLimitHeight;
                            layoutParams.width = (int) (imgWidth * dimendLimitHeight / imgHeight);
                            holder.img_dispaly.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.width = (int) dimendLimitWidth;
                            layoutParams.height = (int) (imgHeight * dimendLimitWidth / imgWidth);
                            holder.img_dispaly.setLayoutParams(layoutParams);
                        }
                        holder.img_dispaly.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the loaded drawable into the view.
                        return false;
                    }
                }).apply(options)

                .into(holder.img_dispaly);
        //文件类型图标
        holder.img_filetype.setBackgroundResource(getFileType(list.get(i).getFileSuffix()));
        // The holder may be recycled, so it is reset to unchecked first and only marked checked if
        // this id is in the shared selection.
        holder.img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
        // Any exception during the comparison, such as a null id, is printed, and the row stays
        // unchecked.
        try {
            if (AppConst.PRODUCT_FLIELIST.size() != 0) {
                boolean b = comPareListHaveBean(AppConst.PRODUCT_FLIELIST, list.get(i));
                if (b) {
                    holder.img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bound position i is passed as the viewer's index. ALL_FILE_LIST is refilled from
        // this adapter's list just before the start, so the index points at the same file.
        holder.itemView.setOnClickListener(v -> {
            //阻止点击事件
            if (!clickable) {
                return;
            }
            Intent intent = new Intent(mContext, SeeFileActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("select", false);
            intent.putExtra("selectFileList", AppConst.PRODUCT_FLIELIST);//已选文件的集合
            AppConst.ALL_FILE_LIST.clear();
            AppConst.ALL_FILE_LIST.addAll(list);//当前所有文件的集合
            mContext.startActivity(intent);
        });
        // Enlarges the check mark's touch area by these dimension amounts, so a tap near the small
        // icon still toggles it.
        MyExpandViewUtils.getInstance().expandViewTouchDelegate(holder.img_checked, mContext.getResources().getDimension(R.dimen.x5),
                mContext.getResources().getDimension(R.dimen.x20), mContext.getResources().getDimension(R.dimen.x20),
                mContext.getResources().getDimension(R.dimen.x5));
        holder.img_checked.setOnClickListener(v -> {
            //限制文件类型
            if (fileTypes != null) {
                String suff = "";
                if (!TextUtils.isEmpty(productFileBean.fileSuffix)) {
                    suff = productFileBean.fileSuffix;
                } else {
                    suff = productFileBean.storePath.substring(productFileBean.storePath.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
                }
                // A non-null but empty fileTypes accepts every suffix.
                if (fileTypes != null && !fileTypes.isEmpty()) {
                    boolean isMate = false;
                    for (String s :
                            fileTypes) {
                        if (suff.equals(s)) {
                            isMate = true;
                            break;
                        }
                    }
                    if (!isMate){
                        UIUtils.showToast("上传类型只包括：" + fileTypes);
                        return;
                    }
                }
            }
            //文件被选中就走移除否则走添加
            if (isChecked(list.get(i).getId())) {
                // Unchecking removes only the file; any product that was added to
                // SELECT_PRODUCT_LIST when it was selected stays there.
                remove(list.get(i));
                holder.img_checked.setBackgroundResource(R.drawable.select_depart_un_bg);
            } else {
                // The count limit is checked only when adding. For example, maxNum 3 with 3 files
                // selected blocks a fourth, while unchecking is always allowed.
                if (maxNum > 0 && AppConst.PRODUCT_FLIELIST.size() >= maxNum){
                    UIUtils.showToast("最多只能选择：" + maxNum + "个");
                    return;
                }
                addNotRepeat(list.get(i));
                //把对应的系列也添加进集合可以定位
                searchProduct(list.get(i));
                holder.img_checked.setBackgroundResource(R.drawable.selected_depart_bg);
            }
            // Reached after both an add and a remove, but not after a tap rejected by the type or
            // count limits, which return earlier.
            checkChangeListener.onChangeListener();
        });
    }

    /**
     * Scans a snapshot of the shared selection and removes from the shared list the entry at each
     * index whose id matches.
     */
    private void remove(File productFileBean) {
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(productFileBean.getId())) {
                AppConst.PRODUCT_FLIELIST.remove(i);
            }
        }
    }

    /**
     * Returns true when any selected file has id s, checked against a copy of the shared list.
     */
    private boolean isChecked(String s) {
        List<File> list = new ArrayList<>();
        list.clear();
        list.addAll(AppConst.PRODUCT_FLIELIST);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(s)) {
                return true;
            }
        }
        return false;
    }

    //查找对应的系列列表
    private void searchProduct(File productFileBean) {
        // Every product whose id equals the file's productId is added, unless a product with that
        // id is already selected.
        String s = productFileBean.getProductId();
        for (int i = 0; i < AppConst.ALL_PRODUCT_LIST.size(); i++) {
            if (AppConst.ALL_PRODUCT_LIST.get(i).getId().equals(s)) {
                if (!addProductNorepeat(AppConst.ALL_PRODUCT_LIST.get(i))) {
                    AppConst.SELECT_PRODUCT_LIST.add(AppConst.ALL_PRODUCT_LIST.get(i));
                }
            }
        }
    }

    /**
     * Returns true when a product with the same id is already in SELECT_PRODUCT_LIST; the method
     * itself adds nothing.
     */
    private boolean addProductNorepeat(Product productBean) {
        List<Product> list1 = new ArrayList<>();
        list1.clear();
        list1.addAll(AppConst.SELECT_PRODUCT_LIST);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getId().equals(productBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan by id, used during binding to decide whether the check mark starts out selected.
     */
    private boolean comPareListHaveBean(ArrayList<File> s, File b) {
        for (int i = 0; i < s.size(); i++) {
            if (s.get(i).getId().equals(b.getId())) {
                return true;
            }
        }
        return false;
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_checked, img_filetype, img_dispaly;
        TextView tv_file_name;

        ListItemViewHolder(View itemView) {
            super(itemView);
            img_filetype = itemView.findViewById(R.id.img_filetype);
            img_dispaly = itemView.findViewById(R.id.img_dispaly);
            img_checked = itemView.findViewById(R.id.img_checked);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (list == null) ? 0 : list.size();
    }

    /**
     * Turns the row-tap viewer on or off without affecting selection.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View itemView, int pos);
    }

    //类型图片
    public int getFileType(String fileseff) {
        // The picture icon covers null, empty, jpg, jpeg, png and any suffix not listed. Matching
        // is case-sensitive, so "PDF" also gets the picture icon.
        int filetype = R.drawable.picture;
        if (fileseff == null || "".equals(fileseff) || fileseff.equals("jpg") || fileseff.equals("jpeg") || fileseff.equals("png")) {

        } else if (fileseff.equals("ppt") || fileseff.equals("pptx")) {
            filetype = R.drawable.ppt;
        } else if (fileseff.equals("pdf")) {
            filetype = R.drawable.pdf;
        } else if (fileseff.equals("mp4")) {
            filetype = R.drawable.video;
        } else if (fileseff.equals("mp3")) {
            filetype = R.drawable.music;
        }
        return filetype;
    }

    //占位图
    public int myPlaceholder(String fileseff) {
        // Uses the same suffix mapping as getFileType, but returns the placeholder drawables that
        // Glide shows while loading or after a failure.
        int filetype = R.drawable.picture_default;
        if (fileseff == null || "".equals(fileseff) || fileseff.equals("jpg") || fileseff.equals("jpeg") || fileseff.equals("png")) {

        } else if (fileseff.equals("ppt") || fileseff.equals("pptx")) {
            filetype = R.drawable.ppt_default;
        } else if (fileseff.equals("pdf")) {
            filetype = R.drawable.pdf_default;
        } else if (fileseff.equals("mp4")) {
            filetype = R.drawable.video_default;
        } else if (fileseff.equals("mp3")) {
            filetype = R.drawable.music_default;
        }
        return filetype;
    }
}
