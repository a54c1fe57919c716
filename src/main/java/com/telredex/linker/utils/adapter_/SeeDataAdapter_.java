/*
 * Binds File records to rows that show the file name, the producing company, a "name | spec" line,
 * a Glide thumbnail and a type badge chosen from the file suffix. Tapping a row, when clickable is
 * true, logs an analytics event. It then refills the shared AppConst.ALL_FILE_LIST with this
 * adapter's list and opens SeeFileActivity with the tapped position and the download flag. Unlike
 * SeeDataAdapter, this adapter sends no "num" extra, and it uses the layout variant with the extra
 * text fields. clickable and download are read when the tap happens, so their setters apply
 * without rebinding.
 */
package com.telredex.linker.utils.adapter_;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 展示用的资料
 * 查看资料
 *
 */
public class SeeDataAdapter_ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Checked inside the click lambda, so setClickable(false) disables taps even on rows that are
     * already bound.
     */
    boolean clickable = true;
    /**
     * Sent under the "download_" extra key, the same key SeeDataAdapter uses for its download_
     * field; defaults to true.
     */
    boolean download = true;

    private Context mContext;
    private OnItemClickListener itemClickListener;
    private List<File> list;


    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public SeeDataAdapter_(Context context, List<File> list) {
        this.list = list;
        this.mContext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout variant that holds tv_company and tv_content; attachToRoot is false
        // because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_file_item_knowledge_,
                parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        //显示名字
        listItemViewHolder.tv_file_name.setText(list.get(position).getFileName());
        //显示公司名字
        listItemViewHolder.tv_company.setText(list.get(position).getProductFactory());


        //第二个显示文字
        if (list.get(position).getProductName() != null && list.get(position).getProductGuige() != null) {
            // Set only when both parts are non-null; for example, product name "A" and spec
            // "500ml" give "A | 500ml".
            listItemViewHolder.tv_content.setText(list.get(position).getProductName() + " | " + list.get(position).getProductGuige());

        } else {
            // The text is cleared explicitly because a recycled holder would otherwise keep the
            // previous row's text.
            listItemViewHolder.tv_content.setText("");
        }

        // The placeholder and the error image are the same suffix-based drawable, so loading and
        // failed rows both show the type image, scaled with fitCenter.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder(list.get(position).getFileSuffix()))
                .error(placeholder(list.get(position).getFileSuffix()))
                .fitCenter();


            // The URL comes from the stored small-image path; the Glide request lifecycle follows
            // mContext.
            String photoUrl = ImageUtils.getUrl(list.get(position).getStoreMinPath());
            Glide.with(mContext).load(photoUrl).apply(options).into(listItemViewHolder.img_dispaly);



        listItemViewHolder.img_filetype.setBackgroundResource(getFileType(list.get(position).getFileSuffix()));

        // position is captured when the row is bound and used as the index into the shared list
        // after the copy below.
        listItemViewHolder.itemView.setOnClickListener(v -> {
            if(clickable) {

                MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_file_page");
                Intent intent = new Intent(mContext, SeeFileActivity.class);
                intent.putExtra("position",position);
                // Sends the download field, which defaults to true unless setDownload changes it.
                intent.putExtra("download_",download);

                // Clearing before addAll keeps only this list, so "position" points at the tapped
                // file in the shared list.
                AppConst.ALL_FILE_LIST.clear();
                AppConst.ALL_FILE_LIST.addAll(list);
                mContext.startActivity(intent);
            }
        });


    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_filetype;//文件的类型
        ImageView img_dispaly;//显示文件的图片
        TextView tv_file_name;//文件的名字
        TextView tv_company;//资料公司的名字
        TextView tv_content;


        ListItemViewHolder(View itemView) {
            super(itemView);
            this.img_filetype = itemView.findViewById(R.id.img_filetype);
            this.img_dispaly = itemView.findViewById(R.id.img_dispaly);
            this.tv_file_name = itemView.findViewById(R.id.tv_file_name);
            this.tv_company = itemView.findViewById(R.id.tv_company);
            this.tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);

    }


    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }




    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Suffix matching is case-sensitive and exact, so unmatched, null or empty suffixes keep the
     * picture badge; "jpeg" also gives picture.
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
     * Mirrors getFileType but returns the *_default drawables used for Glide's placeholder and
     * error images; for example "mp3" gives music_default.
     */
    public int placeholder(String suffix) {

        int type = R.drawable.picture_default;//默认是图片

        if (suffix == null || "".equals(suffix)) {
            type = R.drawable.picture_default;
        } else if (suffix.equals("jpg") || suffix.equals("jpeg") ||
                suffix.equals("png")) {
            type = R.drawable.picture_default;
        } else if (suffix.equals("ppt") || suffix.equals("pptx")) {
            type = R.drawable.ppt_default;
        } else if (suffix.equals("pdf")) {
            type = R.drawable.pdf_default;
        } else if (suffix.equals("mp4")) {
            type = R.drawable.video_default;
        } else if (suffix.equals("mp3")) {
            type = R.drawable.music_default;
        }
        return type;
    }


}
