/*
 * Feeds an upload grid in which position 0 is a plus tile, followed by one tile per file and then
 * one tile per album picture. The plus tile starts MeetingDataActivity for a result through the
 * host named by the activity string, passing both lists, the request code and, for two hosts, the
 * id. File and picture tiles load thumbnails with Glide and open SeeFileActivity when tapped.
 * Their delete button may first post a server delete, then reports the list index and kind to
 * DeleteClickListener. The lists are kept by reference, so the host's changes to them are what
 * later binds see.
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
import com.telredex.linker.ui.activity.CreateAcademicTaskActivity;
import com.telredex.linker.ui.activity.MeetingDataActivity;
import com.telredex.linker.ui.activity.ShowAcademicActivity;
import com.telredex.linker.ui.activity.ShowAcademic_prepareActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingDataAdapter extends RecyclerView.Adapter<MeetingDataAdapter.MyHolder> {

    private List<Album> albumList;
    private Context mContext;
    private LayoutInflater inflater;
    private List<File> fileList;
    /**
     * Must be set before any delete tap, because both delete handlers call it without a null
     * check.
     */
    public DeleteClickListener deleteClickListener;
    /**
     * Used both as the request code for startActivityForResult and as an extra for
     * MeetingDataActivity.
     */
    private int code;
    /**
     * The simple class name of the host; the plus tile casts mContext to the class it names, so a
     * mismatch throws ClassCastException.
     */
    private String activity;
    /**
     * Sent as the task id for file deletes, as the activity id for picture deletes, and as an
     * extra for the two Show hosts.
     */
    private String id;

    public MeetingDataAdapter(Context mContext, List<File> fileList, List<Album> albumList,int code,String activity,String id) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.fileList = fileList;
        this.albumList = albumList;
        this.code = code;
        this.activity = activity;
        this.id = id;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Restores the default tile look before position 0 flips it to the plus tile.
        holder.iv_delete.setVisibility(View.VISIBLE);
        holder.iv.setVisibility(View.VISIBLE);
        holder.iv_plus.setVisibility(View.GONE);
        holder.iv_type.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
            holder.iv_type.setVisibility(View.GONE);
            holder.iv_plus.setVisibility(View.VISIBLE);
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MeetingDataActivity.class);
                    intent.putExtra("fileList", (Serializable) fileList);
                    intent.putExtra("albumList", (Serializable) albumList);
                    intent.putExtra("code", code);
                    intent.putExtra("activity", activity);
                    // When the activity string matches none of the three hosts, the intent is
                    // built but never started.
                    if ("ShowAcademicActivity".equals(activity)){
                        intent.putExtra("title","附件上传");
                        intent.putExtra("id",id);
                        ((ShowAcademicActivity) mContext).startActivityForResult(intent, code);
                    }else if ("CreateAcademicTaskActivity".equals(activity)){
                        intent.putExtra("title","会议资料");
                        ((CreateAcademicTaskActivity) mContext).startActivityForResult(intent, code);
                    }else if ("ShowAcademic_prepareActivity".equals(activity)){
                        intent.putExtra("title","附件上传");
                        intent.putExtra("id",id);
                        ((ShowAcademic_prepareActivity) mContext).startActivityForResult(intent, code);
                    }
                }
            });
        } else if (position > 0 && position < fileList.size() + 1) {
            // The placeholder shown while loading depends on the file suffix, via placeholder().
            RequestOptions options = new RequestOptions().placeholder(placeholder(fileList.get(position - 1).getFileSuffix()));
            Glide.with(mContext)
                    .load(ImageUtils.getUrl(fileList.get(position - 1).getStoreMinPath()))
                    .apply(options)
                    .into(holder.iv);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(activity+"ac");
                    // Only the two Show hosts delete the file on the server. The listener below is
                    // called right away without waiting for the response, and the response is
                    // ignored.
                    if ("ShowAcademicActivity".equals(activity)||"ShowAcademic_prepareActivity".equals(activity)){
                        Map<String, String> map = new HashMap<>();
                        map.put("id",id);
                        map.put("fileId",fileList.get(position-1).getId());
                        OkHttpUtils.getInstance(mContext).doPost("api/file/delTaskFile", map, new OkHttpUtils.OkHttpCallBackLinener() {

                            @Override
                            public void success(String result) {

                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });
                    }
                    // Kind 0 tells the host the index refers to fileList.
                    deleteClickListener.onDeleteClickListener(position - 1, 0);
                }
            });
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SeeFileActivity.class);
                    // This is the tile's index in the combined files-then-pictures order; picture
                    // tiles pass the same kind of index, so with 2 files the first picture sends
                    // 2.
                    intent.putExtra("position", position - 1);
                    intent.putExtra("fileList", (Serializable) fileList);
                    intent.putExtra("album", (Serializable) albumList);
                    mContext.startActivity(intent);
                }
            });
            holder.iv_type.setBackgroundResource(getFileType(fileList.get(position - 1).getFileSuffix()));
        } else {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.picture_default);
            Glide.with(mContext)
                    .load(BitMapUtils.getMinPath(ImageUtils.getUrl(albumList.get(position - 1 - fileList.size()).getAdress())))
                    .apply(options)
                    .into(holder.iv);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only ShowAcademicActivity removes the picture on the server, identified by
                    // activity id and address; the other hosts just update their local list
                    // through the listener.
                    if ("ShowAcademicActivity".equals(activity)){
                        Map<String, String> map = new HashMap<>();
                        map.put("activityInfoId",id);
                        map.put("adress",albumList.get(position-1-fileList.size()).getAdress());
                        OkHttpUtils.getInstance(mContext).doPost("api/activity/delPic", map, new OkHttpUtils.OkHttpCallBackLinener() {

                            @Override
                            public void success(String result) {

                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });
                    }
                    // Kind 1 with the index inside albumList; for example, position 4 with 2 files
                    // gives picture index 1.
                    deleteClickListener.onDeleteClickListener(position - 1 - fileList.size(), 1);
                }
            });
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SeeFileActivity.class);
                    intent.putExtra("position", position - 1);
                    intent.putExtra("fileList", (Serializable) fileList);
                    intent.putExtra("album", (Serializable) albumList);
                    mContext.startActivity(intent);
                }
            });
            holder.iv_type.setBackgroundResource(R.drawable.picture);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the plus tile, so the count is never below 1 even with both lists
        // empty.
        return fileList.size()+albumList.size()+1;
    }

    /**
     * Does not notify the adapter, so the caller has to refresh the grid after swapping the list.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public void setOndeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        ImageView iv_delete;
        ImageView iv_plus;
        RelativeLayout rl;
        ImageView iv_type;

        public MyHolder(View itemView) {
            super(itemView);
            iv = ((ImageView) itemView.findViewById(R.id.iv));
            iv_delete = ((ImageView) itemView.findViewById(R.id.iv_delete));
            iv_plus = ((ImageView) itemView.findViewById(R.id.iv_plus));
            rl = ((RelativeLayout) itemView.findViewById(R.id.rl));
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }

    /**
     * Maps a suffix to its type icon with case-sensitive matching. Null, empty and unknown
     * suffixes fall back to the picture icon, so "PDF" also shows the picture icon.
     */
    public int getFileType(String type) {
        int resourceId = R.drawable.picture;
        if (type == null || "".equals(type)) {
            resourceId = R.drawable.picture;
        } else if (type.equals("jpg") || type.equals("jpeg") || type.equals("png")) {
            resourceId = R.drawable.picture;
        } else if (type.equals("ppt") || type.equals("pptx")) {
            resourceId = R.drawable.ppt;
        } else if (type.equals("pdf")) {
            resourceId = R.drawable.pdf;
        } else if (type.equals("mp4")) {
            resourceId = R.drawable.video;
        } else if (type.equals("mp3")) {
            resourceId = R.drawable.music;
        }
        return resourceId;
    }

    /**
     * Uses the same suffix mapping as getFileType but returns the "_default" placeholder
     * drawables, falling back to picture_default.
     */
    public int placeholder(String type) {
        int resourceId = R.drawable.picture_default;
        if (type == null || "".equals(type)) {
            resourceId = R.drawable.picture_default;
        } else if (type.equals("jpg") || type.equals("jpeg") || type.equals("png")) {
            resourceId = R.drawable.picture_default;
        } else if (type.equals("ppt") || type.equals("pptx")) {
            resourceId = R.drawable.ppt_default;
        } else if (type.equals("pdf")) {
            resourceId = R.drawable.pdf_default;
        } else if (type.equals("mp4")) {
            resourceId = R.drawable.video_default;
        } else if (type.equals("mp3")) {
            resourceId = R.drawable.music_default;
        }
        return resourceId;
    }

    /**
     * The position is an index into fileList when type is 0 and into albumList when type is 1.
     */
    public interface DeleteClickListener {
        void onDeleteClickListener(int position, int type);
    }
}
