/*
 * Shows each CusTag as an image, loaded with Glide from its accessUrl using the mark request
 * options, next to its tagName text. Binding reads the caller's list by position each time, so
 * rows reflect that list as it stands when they are bound.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class MarkAndTextAdapter extends RecyclerView.Adapter<MarkAndTextAdapter.MyHolder> {

    private List<CusTag> tagList;
    private LayoutInflater inflater;
    private Context mContext;


    public MarkAndTextAdapter(Context context, List<CusTag> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.tagList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.rv_mark_text, arg0,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        String url=tagList.get(position).accessUrl;
        // Every bind writes the URL to LogUtils.e, one line per row shown.
        LogUtils.e(url);
        // Glide replaces any earlier load into a recycled ImageView, so a reused row does not end
        // up showing the previous tag's image.
        Glide.with(mContext).load(url).apply(ImageUtils.getMarkRequestOptions()).into(holder.iv);
        // tagName is set on every bind, so a recycled row never keeps old text; a null name shows
        // empty.
        holder.tv.setText(tagList.get(position).tagName);
    }


    @Override
    public int getItemCount() {
        return tagList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;

        public MyHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            tv = (TextView) view.findViewById(R.id.tv);
        }
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {
        public void onItemClick(String domain);
    }

}
