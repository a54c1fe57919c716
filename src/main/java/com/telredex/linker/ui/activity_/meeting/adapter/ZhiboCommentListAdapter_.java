/*
 * Binds a list of Comment records to rows of item_recycler_commet_zhibo, each showing the
 * replier's name with a two-character badge, content, time, a reply icon and a like control.
 * addImessages swaps in the whole list and redraws, and onBindViewHolder passes each row to
 * makeUserBaseData, which also fills a nested RecyclerView with the comment's replies through
 * CommentAdapter. Reply clicks from the row icon and from the nested list both go to the single
 * OnItemClickListener set by setOnItemClickListener. Tapping the like icon posts to
 * living/up/saveUp; on success it changes the Comment's isUp and ups in place and redraws every
 * row.
 */
package com.telredex.linker.ui.activity_.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.span.TextMovementMethod;
import com.telredex.linker.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiboCommentListAdapter_ extends RecyclerView.Adapter<ZhiboCommentListAdapter_.BaseFriendCircleViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before addImessages is called; after that it is the
     * caller's list itself, not a copy.
     */
    private List<Comment> imMessageList = new ArrayList<>();
    private Context mContext;
    /**
     * Read at click time, so a listener set after binding still receives clicks; while it is null,
     * clicks do nothing.
     */
    public OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;

    public ZhiboCommentListAdapter_(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces rather than appends: the passed list becomes the data source and every row is
     * rebound.
     */
    public void addImessages(List<Comment> imMessageList) {
        this.imMessageList = imMessageList;
        notifyDataSetChanged();
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout and one holder type serve every row, and viewType is ignored.
        return new OnlyWordViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_commet_zhibo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            // The first row hides its separator so the list does not open with a line. Both
            // branches are needed because holders are recycled between positions.
            if (i == 0) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            makeUserBaseData(viewHolder, imMessageList.get(i), i);
        }
    }

    /**
     * Sets visibility in both branches of each check, because a recycled holder still shows the
     * previous comment's state.
     */
    private void makeUserBaseData(BaseFriendCircleViewHolder holder, final Comment imMessage, final int i) {
        String name = imMessage.replyUserName;
        if (null != name) {
            holder.txtUserName.setText(imMessage.replyUserName);
            // The badge keeps only the last two characters, e.g. "abcd" becomes "cd"; names of one
            // or two characters are shown whole.
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);

                holder.tv_big_name.setText(name);
            } else {
                holder.tv_big_name.setText(name);
            }

        }
        holder.txt_content.setText(imMessage.content);
        holder.txtPublishTime.setText(imMessage.createDate + "");
        // Hides the reply icon on the current user's own comments. For anyone else's comment, the
        // click passes this row's Comment to the listener.
        if (AppConst.USER.getId().equals(imMessage.replyUserId)) {
            holder.imgPraiseOrComment.setVisibility(View.GONE);
        } else {
            holder.imgPraiseOrComment.setVisibility(View.VISIBLE);
            holder.imgPraiseOrComment.setOnClickListener(view -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(imMessage);
                        }
                    }
            );
        }
        // Replies are shown only when the list is non-empty and at least one of them has delType
        // "0"; otherwise the nested area is hidden.
        if (imMessage.comments != null && imMessage.comments.size() > 0) {
            holder.ll_rv.setVisibility(View.VISIBLE);
            List<Comment> comments = imMessage.comments;
            //有评论内容
            holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
            List<Comment> datas = new ArrayList<>();
            for (int j = 0; j < comments.size(); j++) {

                // Keeps only replies whose delType is "0", so a list of three with one marked
                // otherwise shows two.
                if (comments.get(j).delType.equals("0")) {
                    datas.add(comments.get(j));
                }
            }
            if (datas.size() > 0) {
                // A new CommentAdapter is built on each bind over the filtered list. Its clicks
                // are forwarded with the reply Comment, and the second callback argument is not
                // passed on.
                CommentAdapter madapter = new CommentAdapter(mContext, datas, imMessage, i);
                madapter.setOnItemClickListener(new CommentAdapter.OnItemClicklistener() {
                    @Override
                    public void onItemClick(Comment bean, String commentTypeBeanId) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(bean);
                        }
                    }
                });
                holder.rv.setAdapter(madapter);
            } else {
                holder.ll_rv.setVisibility(View.GONE);
            }
        } else {
            holder.ll_rv.setVisibility(View.GONE);
        }
        // Holds the isUp value sent on tap: "1" when this user has not yet liked the comment, "2"
        // when they have.
        String type = "2";
        Integer ups = imMessage.ups;
        // A count of 0 shows empty text instead of "0".
        if (ups > 0) {
            holder.tv_zan.setText(ups.toString());
        } else {
            holder.tv_zan.setText("");
        }
        // When liked, the count is shown whatever its value and takes defult_color; otherwise the
        // grey icon and grey text colour apply.
        if (imMessage.isUp != null && imMessage.isUp == 1) {
            holder.iv_zan.setImageResource(R.drawable.dianzan_xuanzhong);
            holder.tv_zan.setText(ups.toString());
            holder.tv_zan.setTextColor(mContext.getResources().getColor(R.color.defult_color));
        } else {
            holder.iv_zan.setImageResource(R.drawable.dianzan_moren);
            holder.tv_zan.setTextColor(Color.parseColor("#ff888888"));
            type = "1";
        }
        // Copied to an effectively final local so the click listener can capture the value chosen
        // for this bind.
        String finalType = type;
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("commentId", imMessage.commentId);
                params.put("userName", AppConst.USER.getName());
                params.put("userId", AppConst.USER.getId());
                params.put("isUp", finalType);
                OkHttpUtils.getInstance(mContext).doPost("living/up/saveUp", params, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String response) {
                        // On success the local count follows the request. For example, ups 4 with
                        // type "1" becomes 5 with isUp 1, and with type "2" becomes 3 with isUp 0.
                        // The full redraw rebinds the icon and the type used by the next tap.
                        if (finalType.equals("1")) {
                            imMessage.setIsUp(1);
                            imMessage.setUps(imMessage.ups + 1);
                            notifyDataSetChanged();
                        } else {
                            imMessage.setIsUp(0);
                            imMessage.setUps(imMessage.ups - 1);
                            notifyDataSetChanged();
                        }
                    }

                    // A failed request leaves isUp and ups untouched, so the row keeps its current
                    // look.
                    @Override
                    public void failure(Exception e) {

                    }
                });
            }
        });

    }



    @Override
    public int getItemCount() {
        return imMessageList.size();
    }


    /**
     * Looks up every view by id once per holder. txtPraiseContent is null-checked before it gets a
     * TextMovementMethod.
     */
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSource;
        public TextView txtPublishTime;
        public TextView txtUserName;
        public TextView txtPraiseContent;
        public ImageView imgAvatar;
        public ImageView imgPraiseOrComment;
        public TextView txtLocation;
        public TextView txtTranslationContent;

        public LinearLayout layoutTranslation;
        public LinearLayout layoutPraiseAndComment;
        public View viewLine;
        public View divideLine;
        public ImageView translationTag;
        public TextView translationDesc;

        public TextView tv_big_name;
        public ImageView iv_pic;
        public TextView tv_num;
        public RelativeLayout rl_content;
        public View view_line;
        public TextView txt_content;
        public TextView tv_zan;


        public ImageView iv_zan;

        public RecyclerView rv;
        public LinearLayout ll_rv;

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
            txtTranslationContent = itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = itemView.findViewById(R.id.layout_translation);
            layoutPraiseAndComment = itemView.findViewById(R.id.layout_praise_and_comment);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = itemView.findViewById(R.id.img_translating);
            translationDesc = itemView.findViewById(R.id.txt_translation_desc);
            tv_big_name = itemView.findViewById(R.id.tv_big_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_num = itemView.findViewById(R.id.tv_num);
            rl_content = itemView.findViewById(R.id.rl_content);
            view_line = itemView.findViewById(R.id.view_line);
            txt_content = itemView.findViewById(R.id.txt_content);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            rv = itemView.findViewById(R.id.rv);
            ll_rv = itemView.findViewById(R.id.ll_rv);
            if (txtPraiseContent != null) {
                txtPraiseContent.setMovementMethod(new TextMovementMethod());
            }
        }
    }


    /**
     * Adds nothing to the base holder; it is the concrete type that onCreateViewHolder returns.
     */
    static class OnlyWordViewHolder extends BaseFriendCircleViewHolder {
        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 设置条目点击接口回调
     */
    public interface OnItemClickListener {

        void onItemClick(Comment comment);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
