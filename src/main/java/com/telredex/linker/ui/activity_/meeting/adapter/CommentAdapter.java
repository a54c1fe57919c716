/*
 * Renders comments in a RecyclerView with a collapsible footer, reply formatting and a like
 * toggle. The type field picks the mode: collapsed shows the first five comments plus a footer row
 * that offers to expand and shows the total count, expanded shows all comments plus a footer that
 * offers to collapse, so getItemCount and onBindViewHolder must agree on where that extra row
 * sits. Tapping a comment hands it to the listener for a reply, and tapping the like icon posts to
 * the server and updates the comment's counts only after a successful response.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Comment> commentList;



    public CommentAdapter(Context context, List<Comment> commentList,Comment workReport,int reportPosition){

        this.mContext = context;
        this.commentList = commentList;
        this.workReport = workReport;
        this.reportPosition = reportPosition;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_commet_meeting, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // The footer only exists with more than five comments; in collapsed mode it is position 5,
        // right after rows 0 to 4. For 8 comments, rows 0 to 4 are comments and row 5 shows the
        // total as 共8条评论.
        if(type == 0 && commentList.size() > 5 && position ==5){
            holder.tv_see.setText("点击查看");

            holder.rl_top.setVisibility(View.GONE);
            holder.tv_comment_content.setVisibility(View.GONE);
            holder.ll_see.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText("共"+commentList.size()+"条评论  ");



            holder.tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    type = 1;
                    // Switching type changes getItemCount, so a full dataset refresh is needed
                    // rather than an item update.
                    notifyDataSetChanged();
                }
            });

        }else if(type == 1 && commentList.size() > 5 && position ==commentList.size()){
            // In expanded mode the footer comes after the last comment, at index
            // commentList.size(); with 8 comments that is row 8 of 9.
            holder.tv_see.setText("收起");

            holder.rl_top.setVisibility(View.GONE);
            holder.tv_comment_content.setVisibility(View.GONE);
            holder.ll_see.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    type = 0;
                    notifyDataSetChanged();
                }
            });

        }else{
            // Holders are shared between footer and comment rows, so the comment branch restores
            // the header and content visibility that the footer branch hid.
            holder.rl_top.setVisibility(View.VISIBLE);
            holder.tv_comment_content.setVisibility(View.VISIBLE);
            holder.ll_see.setVisibility(View.GONE);
            Comment comment = commentList.get(position);
            holder.tv_first.setText(comment.replyUserName);

            String huifuren_name = comment.parentUserName;
            // Compares the first four characters of today's date and of createDate, which assumes
            // createDate starts with a four-digit year and has at least 16 characters; for a
            // yyyy-MM-dd HH:mm:ss value the same year shows MM-dd HH:mm and any other year shows
            // yyyy-MM-dd HH:mm.
            if(CreateTimeUtils.getToday().substring(0,4).equals(comment.createDate.substring(0,4))){
                holder.tv_time.setText(comment.createDate.substring(5,16));

            }else{
                holder.tv_time.setText(comment.createDate.substring(0,16));

            }


            // A comment with delType "1" keeps its row but hides the header and the text, leaving
            // it blank.
            if(comment.delType != null && comment.delType .equals("1")){
                holder.rl_top.setVisibility(View.GONE);
                holder.tv_comment_content.setVisibility(View.GONE);
            }else{
                holder.rl_top.setVisibility(View.VISIBLE);
                holder.tv_comment_content.setVisibility(View.VISIBLE);
            }


            if(comment.content != null){
                // Replies get the prefix 回复 and the parent user's name. The prefix plus its space
                // is 3 characters, so the spans cover [0,3) for the prefix, [3,3+n) for a name of
                // length n and the rest up to the end; for a two-letter name the name span is
                // [3,5) and the space before the content falls in the last span.
                if(huifuren_name != null){
                    String fullText = "回复 "+huifuren_name +" "+ comment.content.trim();
                    SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
                    builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff334e82"));
                    builder.setSpan(blueSpan, 0+3, 0+3+huifuren_name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#222222"));
                    builder.setSpan(redSpan2,0+3+huifuren_name.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tv_comment_content.setText(builder);

                }else{
                    holder.tv_comment_content.setText(comment.content.trim());
                }
            }

            holder.tv_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            holder.tv_comment_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping one's own comment does nothing; otherwise commentId is overwritten
                    // with parentId before the comment goes to the listener, so the listener
                    // receives a changed object.
                    if(comment.replyUserId != null&&comment.replyUserId.equals(AppConst.USER.getId())){

                    }else{

                        if (onItemClicklistener != null){

                            comment.setCommentId(comment.parentId);
                            onItemClicklistener.onItemClick(comment,comment.replyUserName);
                        }
                    }


                }
            });

            final String finalType;
            // A null or zero like count shows empty text rather than 0.
            if(comment.ups != null && comment.ups > 0){
                holder.tv_zan.setText(comment.ups.toString());
            }else{
                holder.tv_zan.setText("");
            }

            // finalType is the isUp value to send, "2" when the comment is already liked and "1"
            // otherwise, and it is fixed at bind time.
            if (comment.isUp !=null && comment.isUp==1){
                holder.iv_zan.setImageResource(R.drawable.smalldianzan_xuanzhong);

                holder.tv_zan.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                finalType = "2";
            }else{

                holder.iv_zan.setImageResource(R.drawable.smalldianzan_moren);

                holder.tv_zan.setTextColor(Color.parseColor("#ff888888"));

                finalType = "1";
            }

            holder.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String,String> params = new HashMap<>();
                    params.put("commentId",comment.id);
                    params.put("userName",AppConst.USER.getName());
                    params.put("userId",AppConst.USER.getId());
                    params.put("isUp", finalType);

                    LogUtils.eMap(params);

                    OkHttpUtils_.getInstance(mContext).doPost("living/up/saveUp", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                        @Override
                        public void success(String result) {

                            // Local state changes only on success: "1" sets isUp to 1 and adds one
                            // like, otherwise isUp becomes 0 and one is subtracted, with a null
                            // count taken as 0; a failure leaves the row unchanged.
                            if(finalType.equals("1")){
                                comment.setIsUp(1);
                                comment.setUps((comment.ups == null ? 0 : comment.ups)+1);
                                notifyDataSetChanged();
                            }else{
                                comment.setIsUp(0);
                                comment.setUps((comment.ups == null ? 0 : comment.ups)-1);
                                notifyDataSetChanged();

                            }
                        }

                        @Override
                        public void failure(String result) {

                        }
                    });
                }
            });


        }

    }

    @Override
    public int getItemCount() {

        if(type == 0 && commentList.size() > 5){

            // Collapsed with more than five comments gives five comments plus the footer.
            return 6;
        }else  if(type == 1 && commentList.size() > 5){
            // Expanded gives every comment plus the footer; with five or fewer comments no footer
            // row is counted in either mode.
            return commentList.size()+1;
        }else{
            return commentList.size();
        }
    }

    private OnItemClicklistener onItemClicklistener;
    int reportPosition;
    Comment workReport;
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_first,tv_time;
        private TextView tv_comment_content;
        private RelativeLayout rl_top;


        public ImageView iv_zan;
        public TextView tv_zan,tv_see;
        public LinearLayout ll_see;
        public TextView tv_num;

        public MyHolder(View view) {
            super(view);

            tv_first = (TextView) view.findViewById(R.id.tv_first);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            rl_top =  (RelativeLayout) view.findViewById(R.id.rl_top);

            iv_zan =  (ImageView) view.findViewById(R.id.iv_zan);
            tv_zan =  (TextView) view.findViewById(R.id.tv_zan);

            tv_see = (TextView) view.findViewById(R.id.tv_see);
            ll_see = (LinearLayout) view.findViewById(R.id.ll_see);
            tv_num = (TextView) view.findViewById(R.id.tv_num);

        }

    }


    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(Comment comment,String name);
    }


    // 0: 收起状态，最多显示5条；1: 展开全部
    private int type = 0;


}
