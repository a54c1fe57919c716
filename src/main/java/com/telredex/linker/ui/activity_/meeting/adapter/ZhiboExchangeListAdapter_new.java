/*
 * Renders live-room chat messages (ImMessage) in rows of item_recycler_commet_zhibo_new. Each row
 * shows one of three panels: an entry notice, a tip line or a plain chat line. addImessages
 * replaces the list and redraws, and onBindViewHolder hands each message to makeUserBaseData,
 * which picks the panel from content.extras.type.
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

import java.util.ArrayList;
import java.util.List;

public class ZhiboExchangeListAdapter_new extends RecyclerView.Adapter<ZhiboExchangeListAdapter_new.ViewHolder> {

    private List<ImMessage> imMessageList = new ArrayList<>();
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;

    public ZhiboExchangeListAdapter_new(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes the caller's list reference as the new data and rebinds all rows.
     */
    public void addImessages(List<ImMessage> imMessageList) {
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

    private void makeUserBaseData(ViewHolder holder, final ImMessage imMessage, final int i) {
        // The badge text is the last two characters of from_name, e.g. "abcd" gives "cd".
        String name = imMessage.from_name;
        if (null != name) {
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);

                holder.tv_big_name.setText(name);
            } else {
                holder.tv_big_name.setText(name);
            }

        }

        // A message with an extras type is drawn as an event; one without extras or without a type
        // is drawn as chat.
        if (imMessage.content.extras != null && imMessage.content.extras.type != null) {//1 进入房间; 2打赏
            String type = imMessage.content.extras.type;
            if (type.equals("1")) {
                holder.tv_in.setVisibility(View.VISIBLE);
                holder.ll_comment.setVisibility(View.GONE);
                holder.rl_dashang.setVisibility(View.GONE);
                // Names longer than 15 characters show the message's own text in place of the
                // composed entry line.
                if (imMessage.from_name.length() > 15) {
                    holder.tv_in.setText(imMessage.content.text);
                }else {
                    holder.tv_in.setText(imMessage.from_name + " 进入了直播间");
                }

            } else if (type.equals("2")) {
                holder.tv_in.setVisibility(View.GONE);
                holder.ll_comment.setVisibility(View.GONE);
                holder.rl_dashang.setVisibility(View.VISIBLE);
                // The tip panel reuses the two-character badge name and appends extras.redMoney
                // after the currency sign.
                holder.tv_dashang_name.setText(name);
                holder.tv_dashang.setText(imMessage.from_name + "打赏了￥" + imMessage.content.extras.redMoney);
            }
        } else {
            holder.tv_in.setVisibility(View.GONE);
            holder.ll_comment.setVisibility(View.VISIBLE);
            holder.rl_dashang.setVisibility(View.GONE);
            // A null sender becomes empty text, so the line starts with the colon rather than
            // "null".
            String sender = imMessage.from_name != null ? imMessage.from_name : "";
            String content = sender + ":" + imMessage.content.text;
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan orderForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff888888"));
            ForegroundColorSpan oderForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff222222"));


            // Grey covers the sender plus the colon, and dark grey covers the rest. For example,
            // sender "Li" and text "hi" give "Li:hi", with 0–3 grey and 3–5 dark.
            builder.setSpan(orderForegroundColorSpan, 0, sender.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(oderForegroundColorSpan, sender.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_content.setText(builder);
        }


    }


    @Override
    public int getItemCount() {
        return imMessageList.size();
    }


     /**
      * Holds the three panels and their text views; makeUserBaseData switches visibility among
      * tv_in, ll_comment and rl_dashang.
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
