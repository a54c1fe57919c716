/*
 * Lists comments, each shown together with the work report it belongs to. A row shows the comment
 * text, or a grey "deleted" text for deleted comments; the commenter name with its last two
 * characters in a badge; the report author's avatar; the report excerpt with its first picture;
 * and a publish time relative to the stored reference time "now". getItemViewType returns 1 when
 * the report has pictures and 0 otherwise, and onCreateViewHolder inflates the matching layout.
 * Data arrives through setFriendCircleBeans, which also replaces "now", or is appended with
 * addFriendCircleBeans. Tapping the report area opens WorkReportDetailActivity, and tapping the
 * reply icon calls the hosting context when it implements OnPraiseOrCommentClickListener.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.WorkReportDetailActivity;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnItemClickPopupMenuListener;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener;
import com.telredex.linker.ui.activity_.workreport.span.TextMovementMethod;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.User;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private Context mContext;
    private List<Comment> commentList;
    private LayoutInflater mLayoutInflater;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    /**
     * This is the reference time passed with createDate to CreateTimeUtils.timeDifference to get
     * seconds elapsed for same-day comments. setFriendCircleBeans replaces it.
     */
    private String now;
    public CommentListAdapter(Context context, RecyclerView recyclerView, String now) {
        mContext = context;
        this.now = now;
        mRecyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager. Any other manager type throws
        // ClassCastException here.
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mLayoutInflater = LayoutInflater.from(mContext);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        // The click listener comes only from the context. If the context does not implement
        // OnPraiseOrCommentClickListener, reply-icon taps do nothing.
        if (context instanceof OnPraiseOrCommentClickListener) {
            mOnPraiseOrCommentClickListener = (OnPraiseOrCommentClickListener) context;
        }
    }

    public void setFriendCircleBeans(List<Comment> commentList,String now) {
        this.commentList = commentList;
        this.now = now;
        // The whole list reference is replaced, so a full refresh is issued rather than range
        // updates.
        notifyDataSetChanged();
    }

    public void addFriendCircleBeans(List<Comment> addList) {
        // Appending happens only after a list has been set. Before any setFriendCircleBeans call
        // the new items are ignored.
        if (commentList != null) {
            if (commentList == null) {
                this.commentList = new ArrayList<>();
            }
            // The insert range starts at the old size. For example, 10 existing plus 5 new items
            // gives notifyItemRangeInserted(10, 5). The items are added to the same list object
            // that setFriendCircleBeans received.
            int start = commentList.size();
            commentList.addAll(addList);
            notifyItemRangeInserted(start, addList.size());
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These view types match the values returned by getItemViewType: 0 for text only, 1 for
        // reports with pictures.
        if (viewType == 0) {
            return new OnlyWordViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_comment_only_word2, parent, false));
        }
        if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_comment_word_and_images2, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final BaseFriendCircleViewHolder holder, final int position) {
        if (holder != null) {
            // Binding is skipped when the list is missing or shorter than the position.
            if (commentList == null || position >= commentList.size()) return;
            holder.txtState.setVisibility(View.GONE);
            makeUserBaseData(holder, commentList.get(position), position);

        }

    }

    private void makeUserBaseData(final BaseFriendCircleViewHolder holder, final Comment comment, final int position) {
        // delType "1" marks a deleted comment, which gets a grey background and fixed text. The
        // else branch restores the white background for recycled holders. delType and content must
        // be non-null.
        if (comment.delType.equals("1")){
            holder.txtContent.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.txtContent.setText("这条评论已删除");
        }else {
            holder.txtContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.txtContent.setText(comment.content.trim());
        }


        // user is the report's author, not the commenter. The avatar shows the author, while the
        // name and badge come from the comment's replyUserName.
        User user = comment.report.user;

        if (user != null) {
            String name = comment.replyUserName;
            if(name!=null){
                holder.txtUserName.setText(name);

                // Names of up to two characters are shown whole. Longer names keep their last two,
                // so "ABCD" becomes "CD".
                if (name.length() <= 2) {
                    holder.tv_big_name.setText(name);
                }else {
                    holder.tv_big_name.setText(name.substring(name.length() - 2));
                }
            }

            Glide.with(mContext).load(user.getAvatarUrl())
                    .apply(ImageUtils.getRoundRequestOptions_space())
                    .transition(mDrawableTransitionOptions)
                    .into(holder.imgAvatar);
        }

        // A positive pics count requires picList to have at least one entry. Only the first image
        // is loaded, with the total shown as "共N张".
        if (comment.report.pics > 0) {
            Glide.with(mContext).load(ImageUtils.getUrl(comment.report.picList.get(0).accessUrl))
                    .apply(ImageUtils.getCustomerRequestOptions())
                    .into(holder.iv_pic);
            holder.tv_num.setText("共" + comment.report.pics + "张");
            // With pictures the tap target is rl_content, and the real pics count is sent to the
            // detail screen along with the report id and reference time.
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WorkReportDetailActivity.class);
                    intent.putExtra("pics",comment.report.pics);
                    intent.putExtra("id",comment.report.id);
                    intent.putExtra("time",now);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Without pictures the tap target is the report text, and pics is sent as 0.
            holder.tv_report_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WorkReportDetailActivity.class);
                    intent.putExtra("pics",0);
                    intent.putExtra("id",comment.report.id);
                    intent.putExtra("time",now);
                    mContext.startActivity(intent);
                }
            });
        }
        // An exception while setting the report text, for example a null content, is printed, and
        // binding continues.
        try {
            holder.tv_report_content.setText(comment.report.content.trim());

        }catch (Exception e){
            e.printStackTrace();
        }

        // 根据创建时间和当前时间，动态显示
        final String createDate = comment.createDate;
        String now = this.now;
        // The first 10 characters (yyyy-MM-dd) are compared with today's and yesterday's day
        // strings from CreateTimeUtils.
        String substring = createDate.substring(0, 10);
        String today_day = CreateTimeUtils.getToday_day();
        String lastday_day = CreateTimeUtils.getLastday_day();
        if (substring.equals(today_day)) {        //如果是同一天
            //显示多少分钟前
            int timeDifference = CreateTimeUtils.timeDifference(now, createDate); //多少秒前
            // A result of -1 means no difference could be computed, and the row falls back to
            // showing HH:mm.
            if (timeDifference != -1) {
                int min = timeDifference / 60;  //多少分钟前
                // min - 1 < 60 holds for min up to 60. So 3599 s gives "59分钟前", 3600 s gives
                // "60分钟前", and 3660 s gives 61, which switches to HH:mm. Under 60 s gives 0, which
                // is raised to "1分钟前".
                if (min - 1 < 60) {   //60m内显示m
                    if (min == 0) min = 1;
                    holder.txtPublishTime.setText(min + "分钟前");
                } else {
                    // Characters 11–16 of createDate are HH:mm.
                    String fen = createDate.substring(11, 16);
                    holder.txtPublishTime.setText(fen);
                }
            } else {
                String fen = createDate.substring(11, 16);
                holder.txtPublishTime.setText(fen);
            }

        } else if (substring.equals(lastday_day)) {
            String fen = createDate.substring(11, 16);
            holder.txtPublishTime.setText("昨天" + fen);
        } else {
            //显示月和天
            String selectedYear = CreateTimeUtils.getToday().substring(0, 4);//当前年份
            String year = createDate.substring(0, 4);         //评论创建年份
            // Dates in the current year omit the year (MM-dd HH:mm); older ones show yyyy-MM-dd
            // HH:mm.
            if (selectedYear.equals(year)) {
                holder.txtPublishTime.setText(createDate.substring(5, 16));
            } else {
                holder.txtPublishTime.setText(createDate.substring(0, 16));
            }
        }

        // The reply icon is hidden for comments written by the report author and for deleted
        // comments. replyUserId must be non-null once a user is present.
        if (user != null && comment.replyUserId.equals(user.getId())){//发帖人的评论
            holder.imgPraiseOrComment.setVisibility(View.GONE);
        }else {
            if (comment.delType.equals("1")){
                holder.imgPraiseOrComment.setVisibility(View.GONE);
            }else {
                holder.imgPraiseOrComment.setVisibility(View.VISIBLE);
                // The bind-time position is captured. The callback fires only when the context is
                // an Activity and a listener was found in the constructor.
                holder.imgPraiseOrComment.setOnClickListener((View v) -> {
                    if (mContext instanceof Activity) {
                        if (mOnPraiseOrCommentClickListener != null) {
                            mOnPraiseOrCommentClickListener.onCommentClick(position, comment.report, comment);
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        //当前行item类型可分为动态是否包含图片来判断
        if (commentList.get(position).report.pics > 0) {
            return 1;
        } else {
            return 0;
        }


    }

    @Override
    public int getItemCount() {
        // The list must be set with setFriendCircleBeans before the adapter is laid out, since its
        // size is read directly.
        return commentList.size();
    }

    @Override
    public void onItemClickTranslation(int position) {
    }

    @Override
    public void onItemClickHideTranslation(int position) {

    }

    @Override
    public void onItemClickCollection(int position) {

    }

    @Override
    public void onItemClickCopy(int position) {
        // Shows a short "已复制" toast.
        UIUtils.showToast("已复制",Toast.LENGTH_SHORT );
    }

    /**
     * Each view is looked up by id once per holder. Ids missing from the inflated layout yield
     * null fields, and of these only txtPraiseContent is checked.
     */
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public View layoutPraiseAndComment;
        public View viewLine;
        public ImageView imgAvatar;
        public TextView txtUserName, txtLocation, txtPublishTime, txtState, txtPraiseContent, txtSource, txtContent, txtTranslationContent, translationDesc;
        public View layoutTranslation;
        public ImageView imgPraiseOrComment;
        public View divideLine;
        public ImageView translationTag;
        public TextView tv_big_name;
        public TextView tv_num;
        public View rl_content;
        public ImageView iv_pic;
        public TextView tv_report_content;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtPraiseContent = itemView.findViewById(R.id.praise_content);
            viewLine = itemView.findViewById(R.id.view_line);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtSource = itemView.findViewById(R.id.txt_source);
            txtPublishTime = itemView.findViewById(R.id.txt_publish_time);
            imgPraiseOrComment = itemView.findViewById(R.id.img_click_praise_or_comment);
            txtLocation = itemView.findViewById(R.id.txt_location);
            txtContent = itemView.findViewById(R.id.txt_content);
            txtState = itemView.findViewById(R.id.txt_state);
            txtTranslationContent = itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = itemView.findViewById(R.id.layout_translation);
            layoutPraiseAndComment = itemView.findViewById(R.id.layout_praise_and_comment);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = itemView.findViewById(R.id.img_translating);
            translationDesc = itemView.findViewById(R.id.txt_translation_desc);
            tv_big_name = itemView.findViewById(R.id.tv_big_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_report_content = itemView.findViewById(R.id.tv_report_content);
            tv_num = itemView.findViewById(R.id.tv_num);
            rl_content = itemView.findViewById(R.id.rl_content);

            // TextMovementMethod is installed only when the layout has a praise text view.
            if (txtPraiseContent != null) {
                txtPraiseContent.setMovementMethod(new TextMovementMethod());
            }
        }
    }

    static class OnlyWordViewHolder extends BaseFriendCircleViewHolder {
        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used for view type 1 and additionally looks up the NineGridView.
     */
    static class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = itemView.findViewById(R.id.nine_grid_view);
        }
    }

}
