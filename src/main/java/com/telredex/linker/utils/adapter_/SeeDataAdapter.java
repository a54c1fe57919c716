/*
 * Binds a list of File records to rows that show the file name, a Glide-loaded thumbnail and a
 * small badge for the file type. The badge and the placeholder image are both chosen from the file
 * suffix. When a row is tapped and clickable is on, the adapter logs an analytics event and copies
 * the whole list into the shared AppConst.ALL_FILE_LIST. It then opens SeeFileActivity with the
 * tapped position, num and download_ as extras. The click handler reads clickable, num and
 * download_ at tap time, so the setters also affect rows that are already bound.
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
 * 展示用的资料（图片展示）
 * 查看资料
 *
 */
public class SeeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read inside the click lambda when the tap happens, not at bind time; false makes every row
     * tap do nothing.
     */
    boolean clickable = true;
    boolean download = true;
    /**
     * Passed to SeeFileActivity as the "download_" extra; defaults to false.
     */
    boolean download_= false;
    private Context mContext;
    private OnItemClickListener itemClickListener;
    private List<File> list;
    /**
     * Passed as the "num" extra; it stays 6 when the two-argument constructor is used.
     */
    int num =6;


    /**
     * The list is stored by reference, so the adapter and the caller share the same List object.
     */
    public SeeDataAdapter(Context context, List<File> list, int num) {
        this.list = list;
        this.mContext = context;
        this.num = num;

    }

    public SeeDataAdapter(Context context, List<File> list) {
        this.list = list;
        this.mContext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_file_item_knowledge,
                parent, false);
        return new ListItemViewHolder(view);
    }


    public void setDownload_(boolean download_) {
        this.download_ = download_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        //显示名字
        listItemViewHolder.tv_file_name.setText(list.get(position).getFileName());



        // Placeholder and error use the same suffix-based drawable, so a row shows its type image
        // while loading and after a failed load; fitCenter keeps the aspect ratio inside the view.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder(list.get(position).getFileSuffix()))
                .error(placeholder(list.get(position).getFileSuffix()))
                .fitCenter();

        File file = list.get(position);

            // The thumbnail URL is built from the small stored path; the Glide request is tied to
            // mContext rather than to the row view.
            String photoUrl = ImageUtils.getUrl(list.get(position).getStoreMinPath());
            Glide.with(mContext).load(photoUrl).apply(options).into(listItemViewHolder.img_dispaly);



        listItemViewHolder.img_filetype.setBackgroundResource(getFileType(list.get(position).getFileSuffix()));

        // The lambda captures the bind-time position, which stays correct as long as the list is
        // not changed without rebinding.
        listItemViewHolder.itemView.setOnClickListener(v -> {
            if(clickable) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_file_page");
                Intent intent = new Intent(mContext, SeeFileActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("num",num);
                intent.putExtra("download_",download_);

                // Cleared and then refilled with the full list, so the "position" extra indexes
                // the tapped file within this shared list; the other adapters here overwrite it
                // the same way.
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
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img_filetype;//文件的类型
        ImageView img_dispaly;//显示文件的图片
        TextView tv_file_name;//文件的名字


        ListItemViewHolder(View itemView) {
            super(itemView);
            this.img_filetype = itemView.findViewById(R.id.img_filetype);
            this.img_dispaly = itemView.findViewById(R.id.img_dispaly);
            this.tv_file_name = itemView.findViewById(R.id.tv_file_name);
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
     * Compares exact lower-case strings, so "JPG", "doc", null and "" all fall through to the
     * picture badge; "pptx" gives ppt.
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
     * Uses the same suffix rules as getFileType but returns the *_default drawables; for example
     * "pdf" gives pdf_default and "MP4" gives picture_default.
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
