/*
 * Shows a read-only grid of thumbnails, with uploaded attachments first and album pictures after
 * them in one list. Positions below fileList.size() map to attachments, and the rest map to
 * albumList at position minus that size. Each thumbnail is loaded through Glide from a URL built
 * by ImageUtils.getUrl. A placeholder and a type badge are chosen from the file suffix by
 * placeholder and getFileType. Tapping an item opens SeeFileActivity with the combined position
 * and both lists, so the viewer has to resolve positions in the same attachments-then-album order.
 */
package com.telredex.linker.utils.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

public class MeetingDataAdapter_Show extends RecyclerView.Adapter<MeetingDataAdapter_Show.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private List<File> fileList;//附件集合  已经上传的
    private List<Album> albumList;//相册

    public MeetingDataAdapter_Show(Context mContext, List<File> fileList, List<Album> albumList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

        this.fileList = fileList;
        this.albumList = albumList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent so the item's layout params come from the RecyclerView, but
        // with attachToRoot false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Visibility is set again on every bind because holders are reused. The shared upload
        // layout's plus button stays hidden because this adapter only displays items.
        holder.iv.setVisibility(View.VISIBLE);//是否显示添加图片按钮
        holder.iv_plus.setVisibility(View.GONE);
        holder.iv_type.setVisibility(View.VISIBLE);

        // Example: with 2 files and 3 album items, positions 0–1 are attachments and positions 2–4
        // map to album indices 0–2.
        if (position >= 0 && position < fileList.size()) {//附件

            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder(fileList.get(position).getFileSuffix()));

            // Attachments load from getStoreMinPath and album items load from getAdress. Both go
            // through ImageUtils.getUrl.
            String url = ImageUtils.getUrl(fileList.get(position).getStoreMinPath());
            Glide.with(mContext).load(url).apply(options).into(holder.iv);

            // The badge drawable comes from the same suffix that chose the placeholder, so these
            // two mappings should change together.
            holder.iv_type.setBackgroundResource(getFileType(fileList.get(position).getFileSuffix()));//判断文件类型

        } else {//相册
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.picture_default);
            // Subtracts the attachment count to turn the combined position into an album index.
            // Example: position 4 with 2 files reads albumList.get(2).
            String url = ImageUtils.getUrl(albumList.get(position - fileList.size()).getAdress());
            Glide.with(mContext).load(url).apply(options).into(holder.iv);
            holder.iv_type.setBackgroundResource(R.drawable.picture);
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SeeFileActivity.class);
                // Passes the combined position, not the shifted album index, so the receiver needs
                // both lists to know which item was tapped.
                intent.putExtra("position", position);
                // The cast to Serializable succeeds only if the runtime List implementation is
                // Serializable, for example ArrayList. Otherwise the click throws
                // ClassCastException.
                intent.putExtra("fileList", (Serializable) fileList);
                intent.putExtra("album", (Serializable) albumList);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged before the grid shows
     * the new album.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    @Override
    public int getItemCount() {
        // Both lists must be non-null. The row count is their combined size.
        return fileList.size() + albumList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView iv_plus;
        RelativeLayout rl;
        ImageView iv_type;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_plus = (ImageView) itemView.findViewById(R.id.iv_plus);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }

    //判断文件类型
    public int getFileType(String suffix) {
        // Null, empty and unrecognised suffixes all get the picture badge. Matching is
        // case-sensitive, so "pdf" gets the pdf badge while "PDF" or "docx" falls back to picture.
        int fileType = R.drawable.picture;
        if (suffix != null && !"".equals(suffix)) {
            if (suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png")) {
                fileType = R.drawable.picture;
            } else if (suffix.equals("ppt") || suffix.equals("pptx")) {
                fileType = R.drawable.ppt;
            } else if (suffix.equals("pdf")) {
                fileType = R.drawable.pdf;
            } else if (suffix.equals("mp4")) {
                fileType = R.drawable.video;
            } else if (suffix.equals("mp3")) {
                fileType = R.drawable.music;
            }
        }
        return fileType;
    }

    /**
     * 返回刚加载或者加载失败显示的图片
     */
    public int placeholder(String suffix) {
        // Uses the same suffix rules as getFileType but returns the *_default drawables. Glide
        // shows this image while loading, and picture_default covers unknown suffixes.
        int placeholder = R.drawable.picture_default;
        if (suffix != null && !"".equals(suffix)) {
            if (suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png")) {
                placeholder = R.drawable.picture_default;
            } else if (suffix.equals("ppt") || suffix.equals("pptx")) {
                placeholder = R.drawable.ppt_default;
            } else if (suffix.equals("pdf")) {
                placeholder = R.drawable.pdf_default;
            } else if (suffix.equals("mp4")) {
                placeholder = R.drawable.video_default;
            } else if (suffix.equals("mp3")) {
                placeholder = R.drawable.music_default;
            }
        }
        return placeholder;
    }

}
