/*
 * Binds article rows for a RecyclerView. onCreate inflates one row layout and wraps it in
 * MyHolder, and onBind fills that holder from one article. Binding shares state across rows. The
 * start time bound at position 0 is written to SharedPreferences under a per-user key. lastTime,
 * read once in the constructor, and flag then decide which single row shows the rl_bottom layout.
 * Each row shows a read marker, cover, title, relative time, media mark, bonus icon and up to
 * three tags. Clicking a row marks the article read, redraws the list and reports the article
 * through the listener given to setOnItemClickListener.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.online.gson.Tag;
import com.telredex.linker.ui.activity_.studytest.gson.CloudArticleList;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.adapter_.BaseRecyclerAdapter;
import com.telredex.linker.utils.utils.ArrayUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表
 */
public class ArticleListAdapter_z extends BaseRecyclerAdapter<CloudArticleList.Data.Article> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the tag views made visible by the most recent bind that had tags; it is cleared and
     * refilled each time, so it only reflects the last such row.
     */
    List<TextView> textViews = new ArrayList<>();
    /**
     * Start time of the article last bound at position 0; it is also persisted, so the next
     * adapter instance reads it back as lastTime.
     */
    private String saveTime = "";
    /**
     * Read only at construction, so saves made during this adapter's binds never change it; when
     * nothing was stored it stays empty and rl_bottom is hidden on every row.
     */
    private String lastTime = "";
    /**
     * Never reset in this class, so once set it keeps rl_bottom hidden on every later non-older
     * bind for the life of this adapter.
     */
    boolean flag = false;
    /**
     * Caller-supplied module name; the value "collect" hides the unread marker.
     */
    private String from;

    public ArticleListAdapter_z(Context context, String from){
        mContext = context;
        this.from = from;
        inflater = LayoutInflater.from(context);
        // Uses the same key that onBind writes at position 0, so the value comes from an earlier
        // adapter's binding.
        lastTime = SharedPreferencesUtil.getStringData(mContext, AppConst.USERNAME+"articleStartTime", "");
    }

    /**
     * Every view type gets the same row layout; attachToRoot is false so the parent's layout
     * params apply while RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_cloud_article_list_item_z, parent, false);
        return new MyHolder(view);
    }

    /**
     * Holders of any other type are left untouched; everything below works through the cached
     * MyHolder view references.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, CloudArticleList.Data.Article article) {
        if (holder instanceof MyHolder) {
            if (position == 0) {//记录上次文章最新的时间
                // Rebinding position 0, including after notifyDataSetChanged, overwrites the
                // stored value each time.
                saveTime = article.startTime;
                SharedPreferencesUtil.saveStringData(mContext, AppConst.USERNAME+"articleStartTime", saveTime);
                ((MyHolder) holder).view_line.setVisibility(View.GONE);
            }else{
                ((MyHolder) holder).view_line.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(lastTime)){
                String startTime = article.startTime;
                // A result of -1 is taken as the article being older than lastTime, so its
                // rl_bottom is hidden.
                if (CreateTimeUtils.getInstance().compareTime(startTime,lastTime)==-1){//上次最新的时间大于当前时间，就是已经看过了，未读的layout全部隐藏 0,1同样
                    ((MyHolder) holder).rl_bottom.setVisibility(View.GONE);
                }else{
                    // Position 0 sets flag before the check below, so position 0 never shows
                    // rl_bottom, and once it is bound no later row can show it either.
                    if (position==0){
                        flag = true;
                    }
                    // The first non-older row bound while flag is false shows rl_bottom and hides
                    // its line; bind order follows scrolling, not list order.
                    if (!flag){
                        ((MyHolder) holder).rl_bottom.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).view_line.setVisibility(View.GONE);
                        flag = true;
                    }else{
                        ((MyHolder) holder).rl_bottom.setVisibility(View.GONE);
                    }
                }
            }else{
                ((MyHolder) holder).rl_bottom.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as read; null or any other value shows the unread
            // marker.
            if (article.isRead!=null&&article.isRead.equals("1")){
                ((MyHolder) holder).tv_unread.setVisibility(View.GONE);
            }else{
                ((MyHolder) holder).tv_unread.setVisibility(View.VISIBLE);
            }
            // Runs after the read check so that, in the collect module, it overrides that check.
            if ("collect".equals(from)){//模块=收藏
                ((MyHolder) holder).tv_unread.setVisibility(View.GONE);
            }
            if (article.coverAddress!=null) {
                Glide.with(mContext)
                        .load(ImageUtils.getUrl(article.coverAddress))
                        .apply(ImageUtils.getCustomerRequestOptions())
                        .into(((MyHolder) holder).iv);
            } else {
                // Still loads into the view so a recycled row does not keep the previous article's
                // cover; what appears instead depends on the request options.
                Glide.with(mContext)
                        .load("")
                        .apply(ImageUtils.getCustomerRequestOptions())
                        .into(((MyHolder) holder).iv);
            }
            ((MyHolder) holder).tv_title.setText(article.title);
            String startTime = article.startTime;
            String today_day = CreateTimeUtils.getToday_day();
            String lastday_day = CreateTimeUtils.getLastday_day();
            // startTime must hold at least 16 characters or substring throws. Characters 0 to 9
            // are compared with today and yesterday, and characters 11 to 15 are shown when the
            // day is today. Both time views always get the same text.
            String day = startTime.substring(0, 10);
            if (day.equals(today_day)){
                ((MyHolder) holder).tv_time.setText(startTime.substring(11, 16));
                ((MyHolder) holder).tv_time2.setText(startTime.substring(11, 16));
            }else if (day.equals(lastday_day)){
                ((MyHolder) holder).tv_time.setText("昨天");
                ((MyHolder) holder).tv_time2.setText("昨天");
            }else{
                ((MyHolder) holder).tv_time.setText(day);
                ((MyHolder) holder).tv_time2.setText(day);
            }
            ((MyHolder) holder).ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes the shared article object so the redraw hides its unread marker; the
                    // redraw rebinds every visible row, which also reruns the position 0 save and
                    // the flag logic.
                    article.isRead="1";
                    notifyDataSetChanged();
                    onItemClicklistener.onItemClick(article);
                }
            });
            //显示视频mark标志 mp4:视频  mp3:音频
            String type = "";
            // isVideo is checked first, so an article flagged as both video and music gets the
            // video mark.
            if (article.isVideo==1){
                type = "mp4";
            }else if(article.isMusic==1){
                type = "mp3";
            }
            if (!TextUtils.isEmpty(type)){
                ((MyHolder) holder).iv_mark_video.setVisibility(View.VISIBLE);
                if ("mp3".equals(type)){
                    ((MyHolder) holder).iv_mark_video.setImageResource(R.drawable.yinpinbiaozhi);
                }else{
                    ((MyHolder) holder).iv_mark_video.setImageResource(R.drawable.shipinbiaozhi);
                }
            }else{
                ((MyHolder) holder).iv_mark_video.setVisibility(View.GONE);
            }
            //显示标签
            List<Tag> tags = new ArrayList<>();

            int isBonus = article.isBonus;//是否有红包
            // Only the value 1 shows the bonus icon; any other value hides it.
            if (isBonus==1){
                ((MyHolder) holder).iv_red.setVisibility(View.VISIBLE);
            }else{
                ((MyHolder) holder).iv_red.setVisibility(View.GONE);
            }
            int isSur = article.isSur;//是否有问卷
            // The survey, exam and study tags are added in that order, ahead of the article's own
            // tags.
            if (isSur==1){
                Tag sur = new Tag();
                sur.tagName="#问卷";
                tags.add(sur);
            }
            int isExam = article.isExam;//是否有考试
            if (isExam==1){
                Tag exam = new Tag();
                exam.tagName="#考试";
                tags.add(exam);
            }
            int isStudy = article.isStudy;//是否有学习
            if (isStudy==1){
                Tag study = new Tag();
                study.tagName="#学习";
                tags.add(study);
            }
            if (article.tags!=null) {
                tags.addAll(article.tags);
            }
            if (tags.size()>0) {
                // reverseList is asked for three tags. The branches below handle one, two, or any
                // other size, and that last branch reads indexes 0 to 2.
                List<Tag> list = ArrayUtils.reverseList(tags, 3);//取三个标签显示
                textViews.clear();
                if (list.size() == 1) {
                    ((MyHolder) holder).tv_1.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_2.setVisibility(View.GONE);
                    ((MyHolder) holder).tv_3.setVisibility(View.GONE);
                    ((MyHolder) holder).tv_1.setText(list.get(0).tagName);
                    textViews.add(((MyHolder) holder).tv_1);
                } else if (list.size() == 2){
                    ((MyHolder) holder).tv_1.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_2.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_3.setVisibility(View.GONE);
                    ((MyHolder) holder).tv_1.setText(list.get(0).tagName);
                    ((MyHolder) holder).tv_2.setText(list.get(1).tagName);
                    textViews.add(((MyHolder) holder).tv_1);
                    textViews.add(((MyHolder) holder).tv_2);
                } else{
                    ((MyHolder) holder).tv_1.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_2.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_3.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tv_1.setText(list.get(0).tagName);
                    ((MyHolder) holder).tv_2.setText(list.get(1).tagName);
                    ((MyHolder) holder).tv_3.setText(list.get(2).tagName);
                    textViews.add(((MyHolder) holder).tv_1);
                    textViews.add(((MyHolder) holder).tv_2);
                    textViews.add(((MyHolder) holder).tv_3);
                }
            }else{
                ((MyHolder) holder).tv_1.setVisibility(View.GONE);
                ((MyHolder) holder).tv_2.setVisibility(View.GONE);
                ((MyHolder) holder).tv_3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up each row view once per inflated layout, so onBind only sets values on cached
     * references.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ImageView iv, iv_mark_video, iv_red;
        TextView tv_title,tv_time,tv_time2;
        TextView tv_1,tv_2,tv_3;
        LinearLayout ll_root;
        RelativeLayout rl_bottom;
        TextView tv_unread;//是否阅读
        View view_line;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_mark_video = itemView.findViewById(R.id.iv_mark_video);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
            tv_unread = itemView.findViewById(R.id.tv_unread);
            iv_red = itemView.findViewById(R.id.iv_red);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Receives the tapped article after it has been marked read and the list redrawn.
     */
    public interface OnItemClicklistener{
        public void onItemClick(CloudArticleList.Data.Article article);
    }

    private OnItemClicklistener onItemClicklistener;

    /**
     * Must be called before any row is clicked, because the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClicklistener listener){
        onItemClicklistener = listener;
    }

}
