/*
 * Shows image thumbnails for File entries, loading each one with Glide from the URL that
 * ImageUtils builds out of the entry's small-image store path. A loading drawable is shown until
 * the image arrives. The adapter only displays items; it keeps no selection and sets no click
 * handling.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class LookUpSelectedAdapter extends RecyclerView.Adapter<LookUpSelectedAdapter.ListItemViewHolder> {


    private static final String TAG = "LookUpSelectedAdapter:";

    private List<File> list;
    private Context context;


    public LookUpSelectedAdapter(Context context, List<File> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.look_up_selected, parent, false);
        return new ListItemViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        // A fresh RequestOptions is built on each bind; Glide's into on a recycled ImageView
        // replaces the earlier request for that view, so a row scrolled into reuse shows its own
        // image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.loading);
        Glide.with(context).load(ImageUtils.getUrl(list.get(position).getStoreMinPath())).apply(options).into(holder.img_picture);

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_bg;
        private ImageView img_picture;

        ListItemViewHolder(View rootview) {
            super(rootview);
            rl_bg = rootview.findViewById(R.id.rl_bg);
            img_picture = rootview.findViewById(R.id.img_picture);
        }
    }
}
