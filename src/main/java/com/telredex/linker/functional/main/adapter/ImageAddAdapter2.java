/*
 * Works as an image picker grid with a size limit and a trailing add slot, like the generic
 * adapter, but holds only FileDBean items. Each image row also shows a nick and a formatted
 * duration taken from the bean. Images load from the bean's local path rather than from a URL.
 * getItemCount, onBindViewHolder and showViews share the same image-or-add rule. All three
 * clickable views report to one listener with the bound position.
 */
package com.telredex.linker.functional.main.adapter;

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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.customView.GlideRoundTransform;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.utils.CreateTimeUtils;

import java.util.List;

public class ImageAddAdapter2 extends RecyclerView.Adapter<ImageAddAdapter2.MyHolder> {
    private Context mContext;
    private List<FileDBean> mList;
    private int max;
    public ImageAddAdapter2(Context mContext, List<FileDBean> mList, int max) {
        this.mContext = mContext;
        this.mList = mList;
        this.max = max;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_pic_ocr, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Positions inside the list are image rows; the position just past the end is the add
        // slot.
        if (position < mList.size()) {
            showViews(holder,false);

            // 加载图像
            FileDBean fileDBean = mList.get(position);
            // Loads the local file path directly, without the URL helpers the other adapters use.
            // The placeholder shows until loading ends, then FitCenter and GlideRoundTransform(2)
            // apply in that order.
            Glide.with(mContext)
                    .load(fileDBean.getLocalPath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.linker_placeholder)
                    )
                    .transform(new FitCenter(), new GlideRoundTransform(2))
                    .into(holder.iv_pic);

            String nick = fileDBean.getNick();
            int duration = fileDBean.getDuration();

            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // shows a dash.
            if (TextUtils.isEmpty(nick)){
                nick = "-";
            }
            holder.tv_ocr_nick.setText(nick);
            // The int duration is passed to CreateTimeUtils.secondFormatHMS, and the returned text
            // fills tv_ocr_duration.
            holder.tv_ocr_duration.setText(CreateTimeUtils.secondFormatHMS(duration));

        } else {
            if (mList.size() < max) {
                showViews(holder,true);
            } else {
                holder.rl_root.setVisibility(View.GONE);
            }

        }
        // Listeners are set on every bind and capture the current position. setOnItemClickListener
        // must run before any click, because the listener field is used without a null check.
        holder.iv_add.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
        holder.iv_close.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
        holder.iv_pic.setOnClickListener(v ->
                onItemClickListener.onItemClick(v, position));
    }

    private void showViews(MyHolder holder, boolean showAdd) {
        if (showAdd) {
            holder.iv_pic.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
            // The texts are cleared in add mode because a recycled holder would otherwise keep the
            // nick and duration of the image it showed before.
            holder.tv_ocr_nick.setText("");
            holder.tv_ocr_duration.setText("");
        } else {
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Same limit rule as the generic adapter. For max 3, two files give three rows (two images
        // plus the add slot), and three files give three rows with no add slot.
        return mList.size() < max ? mList.size() + 1 : max;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic;// 图片
        private ImageView iv_close; // 删除图片
        private ImageView iv_add ;// 添加图片
        private LinearLayout rl_root;// 根布局
        private TextView tv_max;// 最多显示张数
        private TextView tv_ocr_nick;// 昵称
        private TextView tv_ocr_duration; // 通话、使用时长

        public MyHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_close = itemView.findViewById(R.id.iv_close);
            iv_add = itemView.findViewById(R.id.iv_add);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_max = itemView.findViewById(R.id.tv_max);
            tv_ocr_nick = itemView.findViewById(R.id.tv_ocr_nick);
            tv_ocr_duration = itemView.findViewById(R.id.tv_ocr_duration);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
