/*
 * Renders Comment records as live-room chat rows on the same layout as the ImMessage adapter,
 * choosing the panel by customizeType instead of by an extras field. makeUserBaseData maps type 2
 * to a tip line, 3 to an entry notice and 1 to a two-colour chat line. Any other or missing type
 * shows plain chat text. addImessages replaces the whole list and rebinds every row.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.meeting.gson.ImMessage;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;

import java.util.ArrayList;
import java.util.List;

public class ZhiboExchangeListAdapter_new_ extends RecyclerView.Adapter<ZhiboExchangeListAdapter_new_.ViewHolder> {

    /**
     * Empty until addImessages is called, so no rows show before data arrives.
     */
    private List<Comment> imMessageList = new ArrayList<>();
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;

    public ZhiboExchangeListAdapter_new_(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void addImessages(List<Comment> imMessageList) {
        this.imMessageList = imMessageList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_commet_zhibo_new, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            makeUserBaseData(viewHolder, imMessageList.get(i), i);
        }
    }

    private void makeUserBaseData(ViewHolder holder, final Comment imMessage, final int i) {
        // The badge shows the last two characters of replyUserName, e.g. "abcd" becomes "cd".
        String name = imMessage.replyUserName;
        if (null != name) {
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);

                holder.tv_big_name.setText(name);
            } else {
                holder.tv_big_name.setText(name);
            }

        }

        // Comparing the Integer with an int literal unboxes it, so the checks below compare by
        // value.
        if (imMessage.customizeType != null) {//1评论，2打赏; 3进入房间
            Integer type = imMessage.customizeType;
            if (type == 2) {
                holder.tv_in.setVisibility(View.GONE);
                holder.ll_comment.setVisibility(View.GONE);
                holder.rl_dashang.setVisibility(View.VISIBLE);
                holder.tv_dashang_name.setText(name);
                // In this case content carries the amount, which is placed after the currency
                // sign.
                holder.tv_dashang.setText(imMessage.replyUserName + "打赏了￥" + imMessage.content);
            } else if (type == 3) {
                holder.tv_in.setVisibility(View.VISIBLE);
                holder.ll_comment.setVisibility(View.GONE);
                holder.rl_dashang.setVisibility(View.GONE);
                // Names over 15 characters show content itself in place of the composed entry
                // line.
                if (imMessage.replyUserName.length() > 15) {
                    holder.tv_in.setText(imMessage.content);
                } else {
                    holder.tv_in.setText(imMessage.replyUserName + " 进入了直播间");
                }

            } else if (type == 1) {//评论
                holder.tv_in.setVisibility(View.GONE);
                holder.ll_comment.setVisibility(View.VISIBLE);
                holder.rl_dashang.setVisibility(View.GONE);
                // Uses a full-width colon, unlike the plain ':' in the fallback branches below.
                String content = imMessage.replyUserName + "：" + imMessage.content;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan orderForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff888888"));
                ForegroundColorSpan oderForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff222222"));


                // Grey spans the name plus the one-character colon. For example, name "Li" and
                // content "hi" give "Li：hi", grey over 0–3 and dark over 3–5.
                builder.setSpan(orderForegroundColorSpan, 0, imMessage.replyUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(oderForegroundColorSpan, imMessage.replyUserName.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tv_content.setText(builder);
            } else {
                holder.tv_in.setVisibility(View.GONE);
                holder.ll_comment.setVisibility(View.VISIBLE);
                holder.rl_dashang.setVisibility(View.GONE);
                holder.tv_content.setText(imMessage.replyUserName + ":" + imMessage.content);
            }
        } else {
            // A missing customizeType is drawn the same way as an unknown one.
            holder.tv_in.setVisibility(View.GONE);
            holder.ll_comment.setVisibility(View.VISIBLE);
            holder.rl_dashang.setVisibility(View.GONE);
            String content = imMessage.replyUserName + ":" + imMessage.content;
            holder.tv_content.setText(content);
        }


    }


    @Override
    public int getItemCount() {
        return imMessageList.size();
    }


     /**
      * Same set of views as the ImMessage adapter's holder, since both inflate the same layout.
      */
     static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_comment;
        public TextView tv_big_name;
        public TextView tv_content;
        public TextView tv_in;
        public TextView tv_dashang_name;
        public TextView tv_dashang;
        public ImageView img_avatar;
        public RelativeLayout rl_dashang;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            tv_big_name = itemView.findViewById(R.id.tv_big_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_in = itemView.findViewById(R.id.tv_in);
            tv_dashang_name = itemView.findViewById(R.id.tv_dashang_name);
            tv_dashang = itemView.findViewById(R.id.tv_dashang);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            rl_dashang = itemView.findViewById(R.id.rl_dashang);
        }
    }



    /**
     * 设置条目点击接口回调
     */
    public interface OnItemClickListener {

        void onItemClick(ImMessage imMessage);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
