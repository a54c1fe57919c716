/*
 * Binds the comments of a single work report into rows showing the commenter's name, an optional "
 * 回复 " plus the name being replied to, a shortened time and the trimmed text. The adapter keeps
 * the report and its position in the outer list and hands both back to
 * OnPraiseOrCommentClickListener when a comment's content is tapped, so the caller knows which
 * report the row belongs to. Name taps go to a separate OnItemClicklistener, which is installed
 * through setOnItemClickListener after construction. The horizontal divider is hidden only under
 * the last row.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener;
import com.telredex.linker.utils.CreateTimeUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Comment> commentList;
    private OnItemClicklistener onItemClicklistener;
    /**
     * Neither field is used for display; both are passed unchanged to onCommentContentClick, so
     * every row reports the same report and position.
     */
    WorkReport workReport;
    OnPraiseOrCommentClickListener onPraiseOrCommentClickListener;
    int reportPosition;

    public CommentAdapter(Context mContext, List<Comment> commentList, WorkReport workReport, int reportPosition, OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        this.mContext = mContext;
        this.commentList = commentList;
        this.workReport = workReport;
        this.onPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        this.reportPosition = reportPosition;
        // Built once from the constructor context and reused for every row inflated in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params of the row's XML root
        // apply, while RecyclerView attaches the view itself.
        View rootView = inflater.inflate(R.layout.rv_commet, parent, false);
        return new MyHolder(rootView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        //当前是最后一条就把水平分割线隐藏
        if (position + 1 == commentList.size()) {
            // Both branches set visibility because holders are recycled: a holder that once showed
            // the last row would otherwise keep its divider hidden. With 3 comments, position 2
            // gives 2 + 1 == 3, so only that row hides it.
            holder.view_bottom_line.setVisibility(View.GONE);
        } else {
            holder.view_bottom_line.setVisibility(View.VISIBLE);
        }

        final Comment comment = commentList.get(position);
        //第一个
        holder.tv_first.setText(comment.replyUserName);

        //有无回复
        String parentUserName = comment.parentUserName;
        // TextUtils.isEmpty already treats null as empty. The else branch clears both views so a
        // recycled row doesn't keep an earlier reply target.
        if (parentUserName != null && !TextUtils.isEmpty(parentUserName)) {
            holder.tv_second.setText(" 回复 ");
            holder.tv_third.setText(parentUserName);
        } else {
            holder.tv_second.setText("");
            holder.tv_third.setText("");
        }

        //评论创建时间
        String selectedYear = CreateTimeUtils.getToday().substring(0, 4);//当前年份
        // This assumes createDate is in yyyy-MM-dd HH:mm… form with at least 16 characters, so
        // characters 0–4 are the year. A shorter string throws StringIndexOutOfBoundsException.
        String substring = comment.createDate.substring(0, 4);         //当前评论年份
        if (selectedYear.equals(substring)) {
            // In the current year the year is dropped and MM-dd HH:mm is shown. Otherwise the else
            // branch shows yyyy-MM-dd HH:mm.
            holder.tv_time.setText(comment.createDate.substring(5, 16));
        } else {
            holder.tv_time.setText(comment.createDate.substring(0, 16));
        }

        //评论信息
        if (comment.content != null) {
            // Only a non-null content is trimmed and shown.
            holder.tv_comment_content.setText(comment.content.trim());
        }


        //点击事件
        holder.tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener can be absent because it is set separately. Until it is set, name
                // taps do nothing.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(comment, comment.replyUserName);
                }
            }
        });

        holder.tv_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_third holds an empty string when the comment has no parent user, so the tap
                // is ignored then. Otherwise the replied-to name, not the commenter's, is passed.
                if (!TextUtils.isEmpty(holder.tv_third.getText().toString().trim())) {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick(comment, comment.parentUserName);
                    }
                }

            }
        });

        //点击回复
        holder.tv_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPraiseOrCommentClickListener != null) {
                    onPraiseOrCommentClickListener.onCommentContentClick(reportPosition, workReport, comment);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // commentList must be non-null, since its size is read directly.
        return commentList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private View view_bottom_line;

        private TextView tv_first, tv_second, tv_third, tv_time, tv_comment_content;

        public MyHolder(View itemView) {
            super(itemView);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            view_bottom_line = itemView.findViewById(R.id.view_bottom_line);
        }
    }


    //点击回调
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * The second argument is the name that was tapped: replyUserName from tv_first, or
     * parentUserName from tv_third.
     */
    public interface OnItemClicklistener {
        void onItemClick(Comment comment, String replyUserName);
    }


}
