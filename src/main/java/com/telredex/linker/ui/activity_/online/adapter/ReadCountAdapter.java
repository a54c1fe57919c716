/*
 * Shows per-reader rows from OnlineAnalysisStatictisDetail.Data.Detail: article title, shortened
 * update time, reading duration, customer name and nickname, a two-character name badge, avatar,
 * and icons for submission and customer type. The last row can also show a footer, whose text
 * comes from setText, once the list size equals the count given at construction. Each optional
 * field has a fallback that resets its view, since holders are reused across positions.
 */
package com.telredex.linker.ui.activity_.online.adapter;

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
import com.telredex.linker.ui.activity_.online.gson.OnlineAnalysisStatictisDetail;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class ReadCountAdapter extends RecyclerView.Adapter<ReadCountAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<OnlineAnalysisStatictisDetail.Data.Detail> detailList;
    private boolean swipe;
    private OnItemClicklistener onItemClicklistener;
    /**
     * Expected total number of details; the footer appears only when the list size equals this
     * number.
     */
    private int count;
    /**
     * Footer text, empty until setText is called; a new value shows only when the last row is
     * bound again.
     */
    private String text="";

    public interface  OnItemClicklistener {
        public void onItemClick(TeamUser custumer,boolean submit);
    }

    public ReadCountAdapter(Context mContext, List<OnlineAnalysisStatictisDetail.Data.Detail>detailList, boolean swipe, int count) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.detailList = detailList;
        this.swipe=swipe;
        this.count = count;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_readcount_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Hidden first so a reused holder never keeps a footer from an earlier last row. With
        // count 20 and 20 loaded details only position 19 shows it; with 15 of 20 loaded none
        // does.
        holder.tv_foot.setVisibility(View.GONE);
        if (detailList.size() == count && position == detailList.size() -1){
            holder.tv_foot.setText(text);
            holder.tv_foot.setVisibility(View.VISIBLE);
        }

        OnlineAnalysisStatictisDetail.Data.Detail detail = detailList.get(position);
        holder.tv_article_title.setText(detail.title);
        if (detail.updateDate != null){
            // Drops the last three characters, e.g. "10:15:30" becomes "10:15"; a null date leaves
            // the view's earlier text in place.
            holder.tv_time.setText(detail.updateDate.substring(0,detail.updateDate.length()-3));
        }

        if (detail.readTimes != null){
            // readTimes is formatted by MathHelper.getTimeFromInteger and shown after a fixed
            // prefix; a null value clears the text.
            String hour = MathHelper.getTimeFromInteger(detail.readTimes);
            holder.tv_time_botton.setText("用时" + hour);
        }else{
            holder.tv_time_botton.setText("");
        }

         // cusName fills the lower name line and nickName the upper one; a null in either becomes
         // "".
         String cushName = detail.cusName;
        if (cushName != null){
            holder.tv_name_botton.setText(cushName);
        }else {
            holder.tv_name_botton.setText("");
        }

        String nickName = detail.nickName;
        if (nickName != null){
            holder.tv_name_top.setText(nickName);
        }else {
            holder.tv_name_top.setText("");
        }

        // The badge shows the last two characters of cusName, e.g. "ABCD" gives "CD", or the whole
        // name when it is two characters or shorter; a null name clears it.
        if (cushName != null){
            if (cushName.length()<=2){
                holder.tv_big_name.setText(cushName);
            }else{
                holder.tv_big_name.setText(cushName.substring(cushName.length()-2));
            }
        }else {
            holder.tv_big_name.setText("");
        }

        // isSubmit is checked for null before comparing; null and any value other than 1 hide the
        // submission icon.
        if (detail.isSubmit != null) {
            if (detail.isSubmit == 1){
                holder.iv_submit.setVisibility(View.VISIBLE);
            }else{
                holder.iv_submit.setVisibility(View.GONE);
            }
        } else {
            holder.iv_submit.setVisibility(View.GONE);
        }

        String avatarUrl=detail.avatarUrl;
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)){
            holder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(holder.iv);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        // Same rule for cusType: only 1 shows the flag icon, and null or any other value hides it.
        if (detail.cusType != null) {
            if (detail.cusType == 1){
                holder.iv_flag.setVisibility(View.VISIBLE);
            }else{
                holder.iv_flag.setVisibility(View.GONE);
            }
        } else {
            holder.iv_flag.setVisibility(View.GONE);
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklistener != null){
                }
            }
        });
    }

    /**
     * Takes effect on the next bind of the last row; it does not notify the adapter itself.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so the footer check and the row count both follow whatever the
        // caller has put into it.
        return detailList.size();
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_article_title;
        TextView tv_big_name;
        TextView tv_name_top;
        TextView tv_name_botton;
        LinearLayout ll_root;
        TextView tv_time;
        TextView tv_time_botton;
        ImageView iv_mark;
        ImageView iv;
        ImageView iv_submit;
        ImageView iv_flag;
        TextView tv_foot;

        public MyHolder(View view) {
            super(view);
            tv_article_title = (TextView) view.findViewById(R.id.tv_article_title);
            tv_big_name = (TextView) view.findViewById(R.id.tv_big_name);
            tv_name_top = (TextView) view.findViewById(R.id.tv_name_top);
            tv_name_botton = (TextView) view.findViewById(R.id.tv_name_botton);
            ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_time_botton = (TextView) view.findViewById(R.id.tv_time_botton);
            iv_mark = (ImageView) view.findViewById(R.id.iv_mark);
            iv = (ImageView) view.findViewById(R.id.iv);
            iv_submit = (ImageView) view.findViewById(R.id.iv_submit);
            iv_flag = (ImageView) view.findViewById(R.id.iv_flag);
            tv_foot = (TextView) view.findViewById(R.id.tv_foot);
        }
    }

}
