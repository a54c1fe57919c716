/*
 * Binds OnlineAnalysisStatictisDetail detail entries to rows of the rv_online_article_share_item
 * layout. The type string given to the constructor chooses which of four field sets fill a row:
 * share count, customer name and time, or per-reader swipe, reading-time and score details. The
 * single flag blanks the customer name in two of those sets. A footer text set through setText
 * appears on the last row, and only when the list has reached the expected count.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.online.gson.OnlineAnalysisStatictisDetail;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class ArticleShareAdapter extends RecyclerView.Adapter<ArticleShareAdapter.MyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Size at which the list counts as full; the footer shows only when detailList.size() equals
     * this.
     */
    private int count;
    private boolean swipe;
    /**
     * Compared against four literal strings in onBindViewHolder; any other value, including null,
     * binds only the title and footer.
     */
    private String type;
    public ArticleShareAdapter(Context mContext, List<OnlineAnalysisStatictisDetail.Data.Detail> detailList, boolean swipe, int count, String type, boolean single) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.detailList = detailList;
        this.swipe = swipe;
        this.count = count;
        this.type = type;
        this.single = single;
    }

    private List<OnlineAnalysisStatictisDetail.Data.Detail> detailList;

    /**
     * When true, the name line is emptied for the reading and exam branches instead of showing the
     * customer name.
     */
    private boolean single;


    private OnItemClicklistener onItemClicklistener;
    /**
     * Footer text, empty until setText is called.
     */
    private String text = "";

    @Override
    public ArticleShareAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_article_share_item, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Reset first because holders are reused, so a holder that showed the footer as the last
        // row hides it elsewhere. With count 20 and 20 entries, position 19 shows the footer; with
        // 15 entries no row does.
        holder.tv_foot.setVisibility(View.GONE);
        if (detailList.size() == count && position==detailList.size()-1){
            holder.tv_foot.setText(text);
            holder.tv_foot.setVisibility(View.VISIBLE);
        }
        OnlineAnalysisStatictisDetail.Data.Detail detail = detailList.get(position);
        holder.tv_article_title.setText(detail.title);
        // Writing the literal first makes a null type fall through every branch instead of
        // throwing.
        if ("文章分享".equals(type)){
            holder.tv_article_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_name.setText("共分享 "+detail.shareNum+" 次");
        }else if ("发送次数".equals(type)){
            holder.tv_article_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (detail.cusName!=null){
                holder.tv_name.setText(detail.cusName);
            }else {
                holder.tv_name.setText("");
            }
            if (detail.updateDate != null) {
                // Keeps the first 16 characters of updateDate; a string shorter than 16 throws
                // StringIndexOutOfBoundsException.
                holder.tv_right_mid.setText(detail.updateDate.substring(0,16));
            }

        }else if ("学习篇数".equals(type)){
            // single blanks the name; otherwise a null cusName also gives an empty name, so the
            // view never shows text left from a reused row.
            if (single){
                holder.tv_name.setText("");
            }else {
                if (detail.cusName!=null){
                    holder.tv_name.setText(detail.cusName);
                }else {
                    holder.tv_name.setText("");
                }
            }

            // A null touchs hides the swipe line; any value, zero included, is shown as a swipe
            // count.
            if (detail.touchs!=null){
                holder.tv_left_botton.setVisibility(View.VISIBLE);
                holder.tv_left_botton.setText("滑动"+detail.touchs+"次");
            }else {
                holder.tv_left_botton.setVisibility(View.GONE);
            }
            // Reading time shows only when it is positive and is formatted by
            // MathHelper.getTimeFromInteger; zero or less hides the line.
            if (detail.readTimes!=null){
                if (detail.readTimes>0){
                    holder.tv_right_mid.setVisibility(View.VISIBLE);
                    String timeFromInteger = MathHelper.getTimeFromInteger(detail.readTimes);
                    holder.tv_right_mid.setText("用时"+timeFromInteger);
                }else {
                    holder.tv_right_mid.setVisibility(View.GONE);
                }
            }
            if (detail.updateDate!=null){
                holder.tv_right_botton.setVisibility(View.VISIBLE);
                holder.tv_right_botton.setText(detail.updateDate.substring(0,16));
            }else {
                holder.tv_right_botton.setVisibility(View.GONE);
            }
        }else if ("考试提交".equals(type)){
            if (single){
                holder.tv_name.setText("");
            }else {
                if (detail.cusName!=null){
                    holder.tv_name.setText(detail.cusName );
                }else {
                    holder.tv_name.setText("");
                }
            }

            // A null score hides the line; otherwise it is shown as-is after the label.
            if (detail.userScore!=null){
                holder.tv_left_botton.setVisibility(View.VISIBLE);
                holder.tv_left_botton.setText("考试得分："+detail.userScore);
            }else {
                holder.tv_left_botton.setVisibility(View.GONE);
            }
            // Time spent follows the reading-time rule: positive values are formatted, and zero or
            // less hides and empties the line.
            if (detail.userTime!=null){
                if (detail.userTime > 0){
                    holder.tv_right_mid.setVisibility(View.VISIBLE);
                    String timeFromInteger = MathHelper.getTimeFromInteger(detail.userTime);
                    holder.tv_right_mid.setText("用时"+timeFromInteger);
                }else {
                    holder.tv_right_mid.setVisibility(View.GONE);
                    holder.tv_right_mid.setText("");
                }
            }
            if (detail.updateDate!=null){
                holder.tv_right_botton.setVisibility(View.VISIBLE);
                holder.tv_right_botton.setText(detail.updateDate.substring(0,16));
            }else {
                holder.tv_right_botton.setVisibility(View.GONE);
            }
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleShareAdapter.OnItemClicklistener clicklistener = onItemClicklistener;
            }
        });
    }
    /**
     * Only stores the text and does not notify the adapter, so a row already bound keeps its old
     * footer until it is rebound.
     */
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public int getItemCount() {
        // The footer lives inside the last row, not in a row of its own, so the count is exactly
        // the list size.
        return detailList.size();
    }
    /**
     * Looks up each row's views once per inflated layout, so binding only sets text and
     * visibility.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_article_title;
        TextView tv_name;
        TextView tv_right_mid;
        TextView tv_left_botton;
        TextView tv_right_botton;
        TextView tv_foot;
        LinearLayout ll_root;
        public MyHolder(View itemView) {
            super(itemView);
            tv_article_title = (TextView) itemView.findViewById(R.id.tv_article_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_right_mid = (TextView) itemView.findViewById(R.id.tv_right_mid);
            tv_left_botton = (TextView) itemView.findViewById(R.id.tv_left_botton);
            tv_right_botton = (TextView) itemView.findViewById(R.id.tv_right_botton);
            tv_foot = (TextView) itemView.findViewById(R.id.tv_foot);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }
    public void setOnItemClickListener(ArticleShareAdapter.OnItemClicklistener onItemClickLitener) {
        this.onItemClicklistener = onItemClickLitener;
    }

    /**
     * Callback carrying a TeamUser and an open flag; setOnItemClickListener stores the single
     * instance.
     */
    public interface OnItemClicklistener {
        void onItemClick(TeamUser teamUser, boolean open);
    }

}
