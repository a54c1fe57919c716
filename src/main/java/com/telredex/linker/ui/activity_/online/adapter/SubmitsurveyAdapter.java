/*
 * Shows survey-submission detail rows from OnlineAnalysisStatictisDetail. Each row has a title, an
 * update time, the reading time, the customer name with a two-character badge, an avatar and two
 * marker icons. count is the expected total: it is compared with detailList's size to decide
 * whether the footer appears under the last row. The footer text comes from setText.
 */
package com.telredex.linker.ui.activity_.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.online.gson.OnlineAnalysisStatictisDetail;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class SubmitsurveyAdapter extends RecyclerView.Adapter<SubmitsurveyAdapter.MyHolder>{

    private LayoutInflater inflater;
    private Context mContext;


    private OnItemClicklistener onItemClicklistener;
    private boolean swipe;
    /**
     * Footer text; it starts empty, so the footer is blank until setText is called.
     */
    private String text = "";

    private List<OnlineAnalysisStatictisDetail.Data.Detail> detailList;
    /**
     * Expected total of items; the footer appears only when detailList.size() equals this number.
     */
    private int count;

    public interface OnItemClicklistener {
        void onItemClick(TeamUser teamUser, boolean swipe);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {

        this.onItemClicklistener = onItemClicklistener;
    }

    public SubmitsurveyAdapter(Context context, List<OnlineAnalysisStatictisDetail.Data.Detail> itemDetailList, boolean swipe,int count) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.detailList = itemDetailList;
        this.swipe = swipe;
        this.count = count;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_online_submitsurvey_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Hidden on every bind first, so a recycled holder that was the last row does not keep
        // showing the footer.
        holder.tv_foot.setVisibility(View.GONE);
        // The footer text is shown only under the last item once all items are loaded
        if (detailList.size()==count&&position==detailList.size()-1){
            holder.tv_foot.setText(text);
            holder.tv_foot.setVisibility(View.VISIBLE);
        }
        OnlineAnalysisStatictisDetail.Data.Detail itemDetail = detailList.get(position);
        holder.tv_article_title.setText(itemDetail.title);
        if (itemDetail.updateDate!=null){
            String start_date = itemDetail.updateDate;
            // Drops the last three characters, so a value ending in 10:20:30 is shown as 10:20;
            // the string needs at least three characters.
            holder.tv_time.setText(start_date.substring(0,start_date.length()-3));
        }
        if (itemDetail.readTimes!=null){
            // MathHelper turns the stored readTimes value into display text, which is prefixed
            // with a fixed label; null clears the text.
            String timeFromInteger = MathHelper.getTimeFromInteger(itemDetail.readTimes);
            holder.tv_time_botton.setText("用时"+timeFromInteger);
        }else {
            holder.tv_time_botton.setText("");
        }
        String itemName = itemDetail.cusName;
        // The badge keeps the last two characters: "ABCD" gives "CD"; a null name clears both text
        // views.
        if (itemName != null) {
            holder.tv_name_botton.setText(itemName);
            if (itemName.length() <= 2) {
                holder.tv_big_name.setText(itemName);
            } else {
                holder.tv_big_name.setText(itemName.substring(itemName.length() - 2));
            }
        } else {
            holder.tv_name_botton.setText("");
            holder.tv_big_name.setText("");
        }
        // The null check runs before the comparison with 1, so a missing source hides the mark
        // instead of failing when the value is unboxed.
        if (itemDetail.source!=null&&itemDetail.source==1){
            holder.iv_mark.setVisibility(View.VISIBLE);
        }else {
            holder.iv_mark.setVisibility(View.GONE);
        }
        String avatarUrl = itemDetail.avatarUrl;
        if (avatarUrl==null|| TextUtils.isEmpty(avatarUrl)){
            holder.iv.setVisibility(View.GONE);
        }else {
            holder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatarUrl).apply(ImageUtils.getRoundRequestOptions()).into(holder.iv);
        }
        // The flag shows only for cusType 1; null or any other value hides it.
        if (itemDetail.cusType!=null){
            if (itemDetail.cusType == 1){
                holder.iv_flag.setVisibility(View.VISIBLE);
            }else {
                holder.iv_flag.setVisibility(View.GONE);
            }
        }else {
            holder.iv_flag.setVisibility(View.GONE);
        }
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnItemClicklistener clicklistener = onItemClicklistener;

            }
        });
    }

    /**
     * Does not refresh rows; the new text appears on the next bind of the last row.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    /**
     * Looks up each child view once per inflated row so binding only sets values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_article_title;
        TextView tv_big_name;
        TextView tv_name_botton;
        RelativeLayout ll_root;
        TextView tv_time;
        TextView tv_time_botton;
        ImageView iv_mark;
        ImageView iv;
        ImageView iv_flag;
        TextView tv_foot;


        public MyHolder(View holderview) {
            super(holderview);
            tv_article_title = holderview.findViewById(R.id.tv_article_title);
            tv_big_name = holderview.findViewById(R.id.tv_big_name);
            tv_name_botton = holderview.findViewById(R.id.tv_name_botton);
            ll_root = holderview.findViewById(R.id.ll_root);
            tv_time = holderview.findViewById(R.id.tv_time);
            tv_time_botton = holderview.findViewById(R.id.tv_time_botton);
            iv_mark = holderview.findViewById(R.id.iv_mark);
            iv = holderview.findViewById(R.id.iv);
            iv_flag = holderview.findViewById(R.id.iv_flag);
            tv_foot = holderview.findViewById(R.id.tv_foot);

            iv_mark = holderview.findViewById(R.id.iv_mark);

        }

    }
}
