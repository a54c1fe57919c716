/*
 * Shows a list of File beans as RecyclerView rows, each with the file name and a thumbnail chosen
 * from the file suffix. For each bound row, setFile asks getFileType whether the suffix maps to a
 * small icon drawable, which Glide loads directly; otherwise Glide fetches a reduced image URL
 * built from the store path, with a suffix-based placeholder and error drawable from placeholder.
 * Tapping a row opens SeeFileActivity with the whole list and the tapped position. The list given
 * to the constructor is the one read by getItemCount, binding and the click handler.
 */
package com.telredex.linker.ui.activity_.knowledge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

public class SeeFileByProductIdAdapter extends RecyclerView.Adapter<SeeFileByProductIdAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<File> fileList;
    private ViewGroup.LayoutParams layoutParams;

    public SeeFileByProductIdAdapter(Context mContext, List<File> fileList) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.fileList = fileList;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.rv_seefile_by_productid, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        // i is below getItemCount, which is fileList.size(), so the lookup is in range when the
        // list and adapter agree.
        final File file = fileList.get(i);
        setFile(myHolder, file, i);
    }

    private void setFile(MyHolder holder, final File file, final int position) {
        holder.tv_file_name.setText(file.getFileName());
        RequestOptions options;
        // Placeholder and error share one drawable, so a failed load looks like one still in
        // progress; for example, "jpg" and an unknown suffix such as "docx" both give
        // picture_default.
        options = new RequestOptions()
                .placeholder(placeholder(file.getFileSuffix()))
                .error(placeholder(file.getFileSuffix()))
                .fitCenter();
        // Only ppt, pptx, pdf, mp4 and mp3 give a non-zero id; "mp4" gives shipin_small, which is
        // loaded as a resource without options, so no placeholder applies on this branch.
        if (getFileType(file.getFileSuffix()) != 0) {
            Glide.with(mContext)
                    .load(getFileType(file.getFileSuffix()))
                    .into(holder.img_dispaly);
        } else {
            // Image suffixes, empty, null and unrecognised suffixes all reach this branch and load
            // the thumbnail URL from ImageUtils.getMinUrl.
            Glide.with(mContext)
                    .load(ImageUtils.getMinUrl(file.getStorePath()))
                    .apply(options)
                    .into(holder.img_dispaly);
        }
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list and the index let the viewer open at the tapped file; position is
                // the value captured when this row was bound.
                Intent intent = new Intent(mContext, SeeFileActivity.class);
                // The cast needs the list to be a Serializable implementation such as ArrayList,
                // otherwise it throws ClassCastException.
                intent.putExtra("fileList", (Serializable) fileList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return fileList.size();
    }

    // Returns an icon resource for non-image files, or 0 when the file itself should be loaded as an image
    public int getFileType(String file) {
        // Matches are exact and case-sensitive, so "JPG" or "Pdf" fall through and return 0.
        int fileType = 0;
        if (file == null || "".equals(file)) {
        } else if (file.equals("jpg") || file.equals("jpeg") || file.equals("png")) {
            fileType = 0;
        } else if (file.equals("ppt") || file.equals("pptx")) {
            fileType = R.drawable.ppt_small;
        } else if (file.equals("pdf")) {
            fileType = R.drawable.pdf_small;
        } else if (file.equals("mp4")) {
            fileType = R.drawable.shipin_small;
        } else if (file.equals("mp3")) {
            fileType = R.drawable.yinpin_small;
        }
        return fileType;
    }

    public int placeholder(String file) {
        // Any suffix not listed, including "JPG", keeps this default.
        int placeholder = R.drawable.picture_default;
        if (file == null || "".equals(file)) {
        } else if (file.equals("jpg") || file.equals("jpeg") || file.equals("png")) {
            placeholder = R.drawable.picture_default;
        } else if (file.equals("ppt") || file.equals("pptx")) {
            placeholder = R.drawable.ppt_default;
        } else if (file.equals("pdf")) {
            placeholder = R.drawable.pdf_default;
        } else if (file.equals("mp4")) {
            placeholder = R.drawable.video_default;
        } else if (file.equals("mp3")) {
            placeholder = R.drawable.music_default;
        }
        return placeholder;
    }

    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnCheckChangelistener onCheckChangelistener;

    public void setOnCheckChangelistener(OnCheckChangelistener onCheckChangelistener) {
        this.onCheckChangelistener = onCheckChangelistener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img_dispaly;
        TextView tv_file_name;
        LinearLayout ll_root;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in rv_seefile_by_productid, otherwise the fields stay null and
            // setFile throws when it uses them.
            img_dispaly = (ImageView) itemView.findViewById(R.id.img_dispaly);
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_file_name);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }

    public interface OnItemClicklistener {
        void onItemClick(File file);
    }

    public interface OnCheckChangelistener {
        void onItemClick(File file, boolean isOpen);
    }
}
