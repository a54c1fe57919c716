/*
 * Binds one user's work reports into a RecyclerView timeline, choosing a text-only or
 * text-plus-images row layout by picture count. setFriendCircleBeans must be called first: it
 * stores the list and precomputes per-position day and year header markers, and onBindViewHolder
 * later reads them through makeUserBaseData. Each bound row gets its content with optional keyword
 * highlighting, a left time-axis label, a relative publish time, the comments that are not
 * deleted, and a menu to edit or delete the report when it belongs to the current user. The host
 * Context is used as an Activity, a LifecycleOwner and a WorkReportPersonalActivity, so it must be
 * that activity. A successful delete removes the item and rebuilds the markers through the same
 * setter.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.customView.MyKeyWordTextView;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.ui.activity_.workreport.WorkReportCommentListActivity;
import com.telredex.linker.ui.activity_.workreport.WorkReportPersonalActivity;
import com.telredex.linker.ui.activity_.workreport.WriteReportActivityNew;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.beans.ReportImage;
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener;
import com.telredex.linker.ui.activity_.workreport.span.TextMovementMethod;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.BaseFriendCircleViewHolder> {
    /**
     * Glide options built once in the constructor and handed to every NineImageAdapter, so all
     * image grids center-crop and cross-fade the same way.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private LayoutInflater mLayoutInflater;

    private Context mContext;
    /**
     * Only set when the host context implements the interface; when it stays null, tapping the
     * comment icon does nothing.
     */
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;

    private List<WorkReport> workReportList;
    private Boolean showNewComment;
    /**
     * Keyed by position as a string; the value is the yyyy-MM-dd day for the first row of each run
     * of same-day reports, and an empty string for the rows after it.
     */
    private Map<String, String> dateMarkMap = new HashMap<>();
    /**
     * Keyed by position as a string; the value is the four-digit year only where it differs from
     * the previous row's year, otherwise an empty string, so the first row never gets a year
     * header.
     */
    private Map<String, String> yearMarkMap = new HashMap<>();
    private String newComments = "";//新评论
    private int maxSize = 0;
    /**
     * Set through setNewComments; when it is 0, the last row shows tv_next.
     */
    private int hasNext = 1;//0没有下一页
    private String keyWord;
    /**
     * Reference time passed to CreateTimeUtils.timeDifference to produce the minutes-ago label for
     * today's reports.
     */
    private String now = "";
    /**
     * Scratch values for setFriendCircleBeans, holding the last day and year seen while it walks
     * the list; they are reset at index 0 of each pass.
     */
    String tempTime = "", tempYear = "";//记录暂存时间

    public PersonalAdapter(Context context, boolean showNewComment, String now) {
        mContext = context;
        this.showNewComment = showNewComment;
        this.now = now;
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        if (context instanceof OnPraiseOrCommentClickListener) {
            mOnPraiseOrCommentClickListener = (OnPraiseOrCommentClickListener) context;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Each createDate must have at least 10 characters, or substring throws. Markers compare each
     * row only with the previous row, so the list must already be grouped by day for each day to
     * get a single header. Example with days D1, D1, D2 in years Y, Y, Z: dateMarkMap becomes
     * {0:D1, 1:"", 2:D2} and yearMarkMap becomes {0:"", 1:"", 2:Z}.
     */
    public void setFriendCircleBeans(final List<WorkReport> workReports) {
        // The caller's list is kept by reference; later addFriendCircleBeans and delReport change
        // this same list.
        this.workReportList = workReports;
        dateMarkMap.clear();
        yearMarkMap.clear();
        for (int i = 0; i < workReports.size(); i++) {
            if (i == 0) {
                tempTime = "";
            }
            String time = workReports.get(i).createDate.substring(0, 10);
            if (!time.equals(tempTime)) {
                tempTime = time;
                dateMarkMap.put(String.valueOf(i), time);
            } else {
                dateMarkMap.put(String.valueOf(i), "");
            }
            String year = workReports.get(i).createDate.substring(0, 4);
            // Seeding tempYear from the first row means the opening year is never marked; only
            // later changes of year produce a header.
            if (i == 0) {
                tempYear = year;
            }
            if (!year.equals(tempYear)) {
                tempYear = year;
                yearMarkMap.put(String.valueOf(i), year);
            } else {
                yearMarkMap.put(String.valueOf(i), "");
            }
        }

        LogUtils.eMap(dateMarkMap);
        notifyDataSetChanged();
    }

    /**
     * Requires setFriendCircleBeans to have run so workReportList is not null. Rows appended here
     * get no entries in the mark maps, so get returns null for them and they show no day or year
     * header until the markers are rebuilt.
     */
    public void addFriendCircleBeans(List<WorkReport> workReports) {
        if (workReports != null) {
            if (workReports == null) {
                workReports = new ArrayList<>();
            }
            // The old size is the adapter position of the first new row, which lets RecyclerView
            // animate only the inserted range.
            int positionStart = workReportList.size();
            workReportList.addAll(workReports);
            notifyItemRangeInserted(positionStart, workReports.size());
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types come from getItemViewType, which only returns 0 or 1, so the null branch
        // below is not reached for those types.
        if (viewType == 0) {
            return new OnlyWordViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_personal_only_word2, parent, false));
        } else if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_personal_word_and_images2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final BaseFriendCircleViewHolder holder, final int position) {
        // Guards against binding before a list is set, and against a position past the end after
        // the list shrinks.
        if (null == holder || null == workReportList || position >= workReportList.size()) {
            return;
        }
        final WorkReport workReport = workReportList.get(position);
        makeUserBaseData(holder, workReport, position);


        //具体内容区域
        if (holder instanceof OnlyWordViewHolder) {

        } else if (holder instanceof WordAndUrlViewHolder) {
            ((WordAndUrlViewHolder) holder).layoutUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.showToast("You Click Layout Url", Toast.LENGTH_SHORT);
                }
            });
        } else if (holder instanceof WordAndImagesViewHolder) {
            // The image URLs are rebuilt on every bind, and a new NineImageAdapter is created each
            // time, so the grid always matches this row's picList.
            final WordAndImagesViewHolder wordAndImagesHolder = (WordAndImagesViewHolder) holder;
            final List<ReportImage> imgs = workReport.picList;
            final List<String> urlList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                urlList.add(ImageUtils.getUrl(imgs.get(i).address));
            }
            wordAndImagesHolder.nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                    // This position is the index of the tapped image inside the grid, not the
                    // adapter row. It opens the viewer at that image within the full URL list.
                    LookPicActivity.jumpActivity(mContext, position, urlList);
                }
            });
            NineImageAdapter imageAdapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, urlList);
            wordAndImagesHolder.nineGridView.setAdapter(imageAdapter);
        }

        //设置newComment
        if (position == 0 && !TextUtils.isEmpty(newComments) && showNewComment) {
            holder.rl_new_comments.setVisibility(View.VISIBLE);
            holder.tv_new_comments.setText(newComments);
            holder.tv_new_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WorkReportCommentListActivity.class);
                    intent.putExtra("maxSize", maxSize);
                    intent.putExtra("userIdJson", "");
                    // Clearing the text before notifyDataSetChanged hides the banner on the
                    // rebind, so it does not come back on return from the comment list.
                    newComments = "";
                    notifyDataSetChanged();
                    //更新节点未读状态为已读
                    Map<String, String> stringStringMap = new HashMap<>();
                    // Sends an empty form to mark the comments as read; the callbacks ignore both
                    // success and failure, so the banner stays cleared either way.
                    OkHttpUtils.getInstance(mContext).doPost("api/comment/updateCommentReadState", stringStringMap, new OkHttpUtils.OkHttpCallBackLinener() {
                        @Override
                        public void success(String json) {

                        }

                        @Override
                        public void failure(Exception e) {

                        }
                    });
                    // Sets a global flag before leaving the screen so another screen can check it
                    // and refresh.
                    AppConst.NEEDFRESH = true;
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.rl_new_comments.setVisibility(View.GONE);
        }
        //设置最后一条分割线
        if (position + 1 == workReportList.size()) {
            holder.view_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.view_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 填充内容、时间、评论等基础数据
     *
     * @param holder
     * @param workReport
     * @param position
     */
    private void makeUserBaseData(final BaseFriendCircleViewHolder holder, final WorkReport workReport, int position) {
        // Keyword highlighting trims the content before coloring matches. Any exception from
        // either path, for example null content, is caught so the rest of the row still binds.
        try {
            if (TextUtils.isEmpty(keyWord)) {

                holder.txtContent.setText(workReport.content);
            } else {

                holder.txtContent.setSpecifiedTextsColor(workReport.content.trim(), keyWord, Color.parseColor("#FF05BA9A"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset first because holders are reused; otherwise a recycled last-row holder would keep
        // tv_next visible.
        holder.tv_next.setVisibility(View.GONE);
        if (hasNext == 0 && position == workReportList.size() - 1) {
            //最后一条且没有下一页时显示出来
            holder.tv_next.setVisibility(View.VISIBLE);
        }
        // Type 1 shows the week-report tag; every other type hides it.
        switch (workReport.type) {
            case 1:
                holder.tv_week_report.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tv_week_report.setVisibility(View.GONE);
                break;
        }
        setContentShowState(holder, workReport);
        //左侧时间设置
        String createDate = workReport.createDate.substring(0, 10);
        final String today = CreateTimeUtils.getToday_day();
        String lastday = CreateTimeUtils.getLastday_day();
        //左侧时间轴
        String date = dateMarkMap.get(String.valueOf(position));
        if (!TextUtils.isEmpty(date)) {
            holder.tv_left_time.setVisibility(View.VISIBLE);
        } else {
            holder.tv_left_time.setVisibility(View.GONE);
        }
        if (createDate.equals(today)) {
            holder.tv_left_time.setText("今天");
            holder.tv_left_time.setTextSize(23);
        } else if (createDate.equals(lastday)) {
            holder.tv_left_time.setText("昨天");
            holder.tv_left_time.setTextSize(23);
        } else {
            // Formats other days as day then month. For createDate YYYY-MM-DD, substring(5) gives
            // MM-DD, the replace gives MM月DD, substring(3) gives DD and substring(0,3) gives MM月,
            // so date_ is "DD MM月". The two-digit day is then drawn at 23dp and the month at 13dp.
            String dateTemp = createDate.substring(5).replace("-", "月");
            String date_ = dateTemp.substring(3) + " " + dateTemp.substring(0, 3);
            Spannable span = new SpannableString(date_);
            //大号字体
            span.setSpan(new AbsoluteSizeSpan(23, true), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //小号字体
            span.setSpan(new AbsoluteSizeSpan(13, true), 3, date_.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_left_time.setText(span);

        }
        String year = yearMarkMap.get(String.valueOf(position));
        if (!TextUtils.isEmpty(year)) {
            holder.tv_year.setVisibility(View.VISIBLE);
            holder.tv_year.setText(year + "年");
        } else {
            holder.tv_year.setVisibility(View.GONE);
        }
        //日期时间
        if (TextUtils.isEmpty(workReport.updateDate) || TextUtils.equals(workReport.createDate, workReport.updateDate)) {
            holder.txtSource.setVisibility(View.GONE);
        } else {
            holder.txtSource.setVisibility(View.VISIBLE);
            try {
                holder.txtSource.setText("修改于:" + workReport.updateDate.substring(0, 16));
            } catch (Exception e) {
                holder.txtSource.setText("修改于:" + workReport.updateDate);
            }
        }
        if (!TextUtils.isEmpty(workReport.createDate)) {
            if (createDate.equals(today)) {
                // A result of -1 falls back to the HH:mm clock time. Otherwise min is minus/60,
                // and min-1 < 60 means min <= 60, shown as at least 1. Examples: 30 gives min 0,
                // shown as 1分钟前; 150 gives 2分钟前; 3600 gives 60分钟前; 3660 gives min 61, so HH:mm is
                // shown.
                long minus = CreateTimeUtils.timeDifference(now, workReport.createDate);
                if (minus != -1) {
                    int min = (int) (minus / 60);
                    if (min - 1 < 60) {
                        min = min == 0 ? 1 : min;
                        min = min > 1 ? min : 1;
                        holder.txtPublishTime.setText(min + "分钟前");
                    } else {
                        holder.txtPublishTime.setText(workReport.createDate.substring(11, 16));
                    }
                } else {
                    holder.txtPublishTime.setText(workReport.createDate.substring(11, 16));
                }
            } else if (createDate.equals(lastday)) {
                holder.txtPublishTime.setText("昨天" + workReport.createDate.substring(11, 16));
            } else {
                // In the current year the year is dropped (MM-dd HH:mm); in other years the full
                // yyyy-MM-dd HH:mm is shown.
                if (CreateTimeUtils.getToday().substring(0, 4).equals(workReport.createDate.substring(0, 4))) {
                    holder.txtPublishTime.setText(workReport.createDate.substring(5, 16));
                } else {
                    holder.txtPublishTime.setText(workReport.createDate.substring(0, 16));
                }
            }
        }

        //评论
        List<Comment> comments = workReport.comments;
        if (comments != null && comments.size() > 0) {
            holder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext));
            // Only comments whose delType is "0" are kept. If none are left, the whole comment
            // block is hidden, the same as when there are no comments at all.
            List<Comment> comments1 = new ArrayList<>();
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).delType.equals("0")) {
                    comments1.add(comments.get(i));
                }
            }
            if (comments1.size() > 0) {
                holder.layoutPraiseAndComment.setVisibility(View.VISIBLE);
                // A fresh CommentAdapter gets the row position and the same listener, so comment
                // interactions can be traced back to this report.
                CommentAdapter commentAdapter = new CommentAdapter(mContext, comments1, workReport, position, mOnPraiseOrCommentClickListener);
                commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClicklistener() {
                    @Override
                    public void onItemClick(Comment comment, String from) {
                    }
                });
                holder.rv_comment.setAdapter(commentAdapter);
            } else {
                holder.layoutPraiseAndComment.setVisibility(View.GONE);
            }
        } else {
            holder.layoutPraiseAndComment.setVisibility(View.GONE);
        }
        //添加评论
        holder.imgPraiseOrComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof Activity) {
                    if (null != mOnPraiseOrCommentClickListener) {
                        // Passes an empty Comment, which the listener receives as a new top-level
                        // comment on this report rather than a reply.
                        mOnPraiseOrCommentClickListener.onCommentClick(position, workReport, new Comment());
                    }
                }
            }
        });
        //显示+的两个menu
        if (workReport.user.getId().equals(AppConst.USER.getId())) {
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.ivMore.setVisibility(View.GONE);
        }
        holder.ivMore.setOnClickListener(view -> {
            if (mContext instanceof Activity) {
                BottomMenu.show((AppCompatActivity) mContext, new String[]{"编辑", "删除"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (0 == index) {
                            MobclickAgent.onEvent(mContext, "report_edit");
                            Intent intent = new Intent(mContext, WriteReportActivityNew.class);
                            intent.putExtra("from", "edit");
                            // The report goes to the editor as an extra, with request code 5001,
                            // so the host activity's onActivityResult can react when editing
                            // finishes.
                            intent.putExtra("workReport", workReport);
                            ((AppCompatActivity) mContext).startActivityForResult(intent, 5001);
                        } else if (1 == index) {
                            //确定删除
                            CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_common, (dialog, v) -> {
                                TextView tvRight = (TextView) v.findViewById(R.id.tv_right);
                                TextView tvLeft = (TextView) v.findViewById(R.id.tv_left);
                                TextView tvMessage = (TextView) v.findViewById(R.id.tv_message);
                                tvRight.setText("删除");
                                tvMessage.setText("确定要删除？");
                                tvLeft.setOnClickListener(v1 -> {
                                    dialog.doDismiss();
                                });
                                tvRight.setOnClickListener(v1 -> {
                                    // The dialog closes at once, but the list changes only later,
                                    // when the delete request succeeds inside delReport.
                                    delReport(workReport);
                                    dialog.doDismiss();
                                });
                            });
                        }
                    }
                }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
            }
        });
        holder.txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToast("You Click Location", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setContentShowState(BaseFriendCircleViewHolder holder, WorkReport workReport) {
        // post defers the check until the TextView has been laid out, since getLineCount reports
        // zero lines before layout.
        holder.txtContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.txtContent.getLineCount();
                ((WorkReportPersonalActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Above the threshold, the row collapses to 7 lines and the 全文 toggle
                        // decides the state from the toggle's current label.
                        if (lineCount > 70000) {
                            holder.txtState.setVisibility(View.VISIBLE);
                            holder.txtContent.setMaxLines(7);
                            holder.txtState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean isOpenState = holder.txtState.getText().toString().equals("全文");
                                    setTextState(holder, isOpenState);
                                }
                            });
                        } else {
                            holder.txtState.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * 设置是否有新评论
     *
     * @param newComments
     * @param maxSize
     */
    public void setNewComments(String newComments, int maxSize, int hasNext) {
        // Only stores the values. The caller must trigger a rebind, for example through
        // setFriendCircleBeans, for the banner and tv_next to update.
        this.newComments = newComments;
        this.maxSize = maxSize;
        this.hasNext = hasNext;
    }

    /**
     * 设置内容的收起和展开
     *
     * @param holder
     * @param isOpenState
     */
    private void setTextState(BaseFriendCircleViewHolder holder, boolean isOpenState) {
        // true expands to unlimited lines and relabels the toggle 收起; false collapses back to 7
        // lines and restores 全文, which is the label setContentShowState compares against.
        if (isOpenState) {
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
            holder.txtState.setText("收起");
        } else {
            holder.txtContent.setMaxLines(7);
            holder.txtState.setText("全文");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A report with at least one picture uses the image layout (type 1); otherwise the
        // text-only layout (type 0).
        return workReportList.get(position).pics > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Requires setFriendCircleBeans to have run; with a null list this throws.
        return workReportList.size();
    }


    /**
     * 删除汇报
     */
    private void delReport(WorkReport workReport) {
        MobclickAgent.onEvent(mContext, "report_delete");
        // The form POST carries the report id and a bearer token. RxLife ties the subscription to
        // the host's lifecycle, so mContext must be a LifecycleOwner, and observeOn moves the
        // result to the main thread before the list is touched.
        RxHttp.postForm(AppConst.BASE_URL + "api/summary/deleteReport")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", workReport.id)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) mContext))
                .subscribe(json -> {
                    if (JsonUtils.getFeedBackStatus(json)) {
                        // Removal is by object identity in the shared list, and rerunning
                        // setFriendCircleBeans recomputes the day and year markers so headers move
                        // to the right rows, then refreshes the whole adapter.
                        workReportList.remove(workReport);
                        setFriendCircleBeans(workReportList);
                        UIUtils.showToast("删除成功");
                    }
                }, throwable -> {
                    // A non-success status in the response body shows no message; only a thrown
                    // error reaches this toast.
                    UIUtils.showToast("删除失败");
                });
    }

    /**
     * Shared holder for both layouts. Views a layout does not contain come back null from
     * findViewById, so code using such fields must check them first.
     */
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPraiseContent;
        public View viewLine;
        public TextView txtSource;
        public TextView txtLocation, tv_company, tv_new_comments, tv_week_report, tv_left_time, tv_year;
        public MyKeyWordTextView txtContent;
        public TextView txtState;
        public ImageView imgPraiseOrComment, ivMore;
        public TextView txtPublishTime;
        public LinearLayout layoutPraiseAndComment;
        public RelativeLayout rl_top, rl_new_comments;
        public View divideLine;
        public View view_bottom;

        public TextView tv_next;
        public RecyclerView rv_comment;

        public TextView translationDesc;
        public ImageView translationTag;
        public TextView txtTranslationContent;
        public LinearLayout layoutTranslation;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            txtPraiseContent = (TextView) itemView.findViewById(R.id.praise_content);
            viewLine = itemView.findViewById(R.id.view_line);
            txtSource = (TextView) itemView.findViewById(R.id.txt_source);
            txtPublishTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            imgPraiseOrComment = (ImageView) itemView.findViewById(R.id.img_click_praise_or_comment);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
            txtLocation = (TextView) itemView.findViewById(R.id.txt_location);
            txtContent = (MyKeyWordTextView) itemView.findViewById(R.id.txt_content);
            txtState = (TextView) itemView.findViewById(R.id.txt_state);
            txtTranslationContent = (TextView) itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = (LinearLayout) itemView.findViewById(R.id.layout_translation);
            layoutPraiseAndComment = (LinearLayout) itemView.findViewById(R.id.layout_praise_and_comment);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = (ImageView) itemView.findViewById(R.id.img_translating);
            translationDesc = (TextView) itemView.findViewById(R.id.txt_translation_desc);
            rl_top = (RelativeLayout) itemView.findViewById(R.id.rl_top);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            rv_comment = (RecyclerView) itemView.findViewById(R.id.rv_comment);
            tv_week_report = (TextView) itemView.findViewById(R.id.tv_week_report);
            tv_year = (TextView) itemView.findViewById(R.id.tv_year);
            tv_left_time = (TextView) itemView.findViewById(R.id.tv_left_time);
            rl_new_comments = (RelativeLayout) itemView.findViewById(R.id.rl_new_comments);
            tv_new_comments = (TextView) itemView.findViewById(R.id.tv_new_comments);
            tv_next = (TextView) itemView.findViewById(R.id.tv_next);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            // 要有下面这句代码，文字中的URL点击才有效果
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

    static class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        /**
         * The grid that shows the report's pictures; onBindViewHolder gives it a new adapter and
         * click listener on every bind.
         */
        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
        }
    }

    static class WordAndUrlViewHolder extends BaseFriendCircleViewHolder {
        /**
         * Looked up from layout_url; onBindViewHolder sets a toast click listener on it for
         * holders of this type.
         */
        LinearLayout layoutUrl;

        public WordAndUrlViewHolder(View itemView) {
            super(itemView);
            layoutUrl = (LinearLayout) itemView.findViewById(R.id.layout_url);
        }
    }

    /**
     * A single callback with no arguments.
     */
    public interface OnTopClicklistener {
        void onItemClick();
    }
}
