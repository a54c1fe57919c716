/*
 * Shows Value tags as vertical rows: an icon loaded with Glide from accessUrl or from a bundled
 * drawable, the tagName, and a divider on every row but the last. A tap on a row's root passes
 * that row's Value to the listener, if one was set. The adapter keeps the caller's list itself and
 * reads it on each bind, count and click.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class MarkAndTextAdapter_vertical extends RecyclerView.Adapter<MarkAndTextAdapter_vertical.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private MarkAndTextAdapter_vertical.OnItemClicklistener onItemClicklistener;
    /**
     * Held as given, not copied, and must not be null, since getItemCount and every bind read it
     * directly.
     */
    private List<Value> tagList;

    public MarkAndTextAdapter_vertical(Context mContext, List<Value> tagList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.tagList = tagList;
    }

    @Override
    public MarkAndTextAdapter_vertical.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_mark_text_vertical, parent, false);
        return new MarkAndTextAdapter_vertical.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MarkAndTextAdapter_vertical.MyHolder holder, final int position) {
        //自定义标签加载
        String accessUrl = tagList.get(position).accessUrl;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the default drawable;
        // both branches apply the same request options.
        if (TextUtils.isEmpty(accessUrl)){
            Glide.with(mContext).load(R.drawable.kehu_customer)
                    .apply(ImageUtils.getMarkRequestOptions())
                    .into(holder.iv);
        }else {
            Glide.with(mContext).load(accessUrl)
                    .apply(ImageUtils.getMarkRequestOptions())
                    .into(holder.iv);
        }
        // With 3 tags, only position 2 hides its divider. The else branch is needed because
        // holders are recycled: a holder last used for the final row would otherwise keep its
        // divider hidden.
        if (position == tagList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        holder.tv.setText(tagList.get(position).tagName);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, not at bind time, so a listener set after rows are bound
                // still receives clicks.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(tagList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        View view_line;
        LinearLayout ll_root;

        public MyHolder(View view) {
            super(view);
            this.iv = (ImageView) view.findViewById(R.id.iv);
            this.tv = (TextView) view.findViewById(R.id.tv);
            this.view_line = view.findViewById(R.id.view_line);
            this.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        }
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(Value value);
    }

}
