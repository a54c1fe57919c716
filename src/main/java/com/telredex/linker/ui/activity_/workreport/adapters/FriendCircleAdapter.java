/*
 * Feeds a RecyclerView with work reports. Each row shows the author's name, avatar and short name
 * badge, a relative publish time, content with optional keyword highlighting, an image grid when
 * the report has pictures, and its non-deleted comments in a nested list. Data arrives through
 * setFriendCircleBeans, which replaces the list, or addFriendCircleBeans, which appends to it.
 * onBindViewHolder fills the shared views through makeUserBaseData and then the views of the row's
 * type. Row actions open the author's report page, edit a report, or delete it through delReport.
 * The host context is cast to WorkReportManagerActivity, AppCompatActivity and LifecycleOwner, so
 * it must be such an activity.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.telredex.linker.ui.activity_.workreport.WorkReportManagerActivity;
import com.telredex.linker.ui.activity_.workreport.WorkReportPersonalActivity;
import com.telredex.linker.ui.activity_.workreport.WriteReportActivityNew;
import com.telredex.linker.ui.activity_.workreport.beans.Comment;
import com.telredex.linker.ui.activity_.workreport.beans.ReportImage;
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;
import com.telredex.linker.ui.activity_.workreport.enums.TranslationState;
import com.telredex.linker.ui.activity_.workreport.gson.ReportImageList;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnItemClickPopupMenuListener;
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener;
import com.telredex.linker.ui.activity_.workreport.span.TextMovementMethod;
import com.telredex.linker.ui.activity_.workreport.utils.Utils;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.User;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Describe 朋友圈适配器
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {

    /**
     * The adapter keeps the caller's list reference rather than a copy, and delete and append
     * change it in place. It stays null until setFriendCircleBeans runs, while getItemCount and
     * getItemViewType read it without a null check, so it must be set before the RecyclerView lays
     * out.
     */
    private List<WorkReport> workReportList;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Cast from the RecyclerView's manager at construction, so the RecyclerView needs a
     * LinearLayoutManager before the adapter is built. notifyTargetItemView uses it to find
     * on-screen rows.
     */
    private LinearLayoutManager mLayoutManager;
    private LayoutInflater mLayoutInflater;
    private RequestOptions mRequestOptions;
    /**
     * When null or empty, content is shown as plain text; otherwise each match is drawn in a fixed
     * highlight color.
     */
    private String keyWord;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Set only when the context implements the listener; otherwise it stays null and the comment
     * icon does nothing.
     */
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    /**
     * Banner text for row 0; an empty value hides the banner. It is cleared once the banner is
     * tapped.
     */
    private String newComments = "";
    /**
     * Passed unchanged, together with userIdJson, as extras to the comment list screen when the
     * banner is tapped.
     */
    private int maxSize = 0;
    private String userIdJson = "";

    /**
     * contidion becomes the reference "now" timestamp that relative publish times are measured
     * from.
     */
    public FriendCircleAdapter(Context context, RecyclerView recyclerView, String contidion) {
        mContext = context;
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mLayoutInflater = LayoutInflater.from(mContext);
        mRequestOptions = new RequestOptions().centerCrop();
        // Field initializers run before the constructor body, so the empty default on now is
        // overwritten here.
        now = contidion;
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        if (context instanceof OnPraiseOrCommentClickListener) {
            mOnPraiseOrCommentClickListener = (OnPraiseOrCommentClickListener)context;
        }
    }

    /**
     * Reference time passed to CreateTimeUtils.timeDifference when a report dated today is
     * formatted. Each setFriendCircleBeans call replaces it.
     */
    private String now = "";

    public void setKeyWord(String key) {
        keyWord = key;
    }

    /**
     * Replaces both the list and the reference time, then redraws every row. Use it for a first
     * load or a refresh.
     */
    public void setFriendCircleBeans(List<WorkReport> workReportList, String day) {
        this.workReportList = workReportList;
        now = day;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. New rows are announced as a range starting at the old size: with 10
     * existing rows and 5 new ones, positions 10 to 14 are inserted. workReportList must already
     * be non-null.
     */
    public void addFriendCircleBeans(List<WorkReport> list) {
        if (list != null) {
            int startPosition = 0;
            if (null == list) {
                list = new ArrayList<>();
            } else {
                startPosition = workReportList.size();
            }
            workReportList.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        }
    }


    /**
     * Type 0 inflates the text-only row, 1 the text-and-images row, 2 the text-and-link row, and 3
     * the header layout, bound as an image holder. Any other type returns null.
     */
    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new OnlyWordViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_firend_circle_only_word2, viewGroup, false));
        } else if (i == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_firend_circle_word_and_images2, viewGroup, false));
        } else if (i == 2) {
            return new WordAndUrlViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_firend_circle_word_and_url, viewGroup, false));
        }else if (i==3){
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.header_commpany, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder baseFriendCircleViewHolder, int i) {
        // Skips binding when there is no holder or no list, or when the position is beyond the
        // current list size.
        if (null == baseFriendCircleViewHolder || null == workReportList || i >= workReportList.size()) {
            return;
        }
        final WorkReport workReport = workReportList.get(i);
        // Shared views are filled first; the branches below only add what the specific row type
        // needs.
        makeUserBaseData(baseFriendCircleViewHolder, workReport, i);

        if (baseFriendCircleViewHolder instanceof OnlyWordViewHolder) {
            OnlyWordViewHolder onlyWordViewHolder = (OnlyWordViewHolder) baseFriendCircleViewHolder;

        } else if (baseFriendCircleViewHolder instanceof WordAndUrlViewHolder) {
            WordAndUrlViewHolder wordAndUrlViewHolder = (WordAndUrlViewHolder) baseFriendCircleViewHolder;
            // The link area only shows a toast.
            wordAndUrlViewHolder.layoutUrl.setOnClickListener(view -> UIUtils.showToast("You Click Layout Url",Toast.LENGTH_SHORT));
        } else if (baseFriendCircleViewHolder instanceof WordAndImagesViewHolder) {

            WordAndImagesViewHolder wordAndImagesViewHolder = (WordAndImagesViewHolder) baseFriendCircleViewHolder;
            // Relative picture addresses become full URLs through ImageUtils.getUrl. Tapping a
            // cell opens the viewer at that index with the whole URL list, so the grid and viewer
            // stay in the same order. This branch reads picList directly, so it must be non-null
            // for rows with pictures.
            List<ReportImage> urls = workReport.picList;
            List<String> urlList = new ArrayList<>();
            for (int index = 0; index < urls.size(); index++) {
                urlList.add(ImageUtils.getUrl(urls.get(index).address));
            }
            wordAndImagesViewHolder.nineGridView.setOnImageClickListener((position, view) -> LookPicActivity.jumpActivity(mContext, position, urlList));
            // A fresh NineImageAdapter is built on every bind, so a recycled grid never shows the
            // previous report's images.
            wordAndImagesViewHolder.nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, urlList));
        }

        // The banner appears only on position 0 and only when newComments is non-empty. The else
        // branch hides it again, because holders are recycled between positions.
        if (i==0&&!TextUtils.isEmpty(newComments)){
            baseFriendCircleViewHolder.rl_new_comments.setVisibility(View.VISIBLE);
            baseFriendCircleViewHolder.tv_new_comments.setText(newComments);
            baseFriendCircleViewHolder.tv_new_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap clears the banner text, resets the host activity's counter through
                    // setNo(0) and redraws so the banner disappears. It then posts the read-state
                    // update with empty params and starts the comment list at once without waiting
                    // for the reply. The reply is only logged and failures are ignored.
                    Intent intent=new Intent(mContext, WorkReportCommentListActivity.class);
                    intent.putExtra("maxSize",maxSize);
                    intent.putExtra("userIdJson",userIdJson);
                    newComments="";
                    ((WorkReportManagerActivity)mContext).setNo(0);
                    notifyDataSetChanged();
                    OkHttpUtils.getInstance(mContext).doPost("api/comment/updateCommentReadState", new HashMap<>(), new OkHttpUtils.OkHttpCallBackLinener() {
                        @Override
                        public void failure(Exception e) {

                        }
                        @Override
                        public void success(String s) {
                            LogUtils.e("api/comment/updateCommentReadState"+s);
                        }
                    });
                    mContext.startActivity(intent);

                }
            });
        }else {
            baseFriendCircleViewHolder.rl_new_comments.setVisibility(View.GONE);
        }

        // The bottom spacer shows only on the last row: with 5 reports, only index 4 shows it.
        // Every other row hides it because of recycling.
        if ((i+1)==workReportList.size()){
            baseFriendCircleViewHolder.view_bottom.setVisibility(View.VISIBLE);
        }else {
            baseFriendCircleViewHolder.view_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 构造用户信息
     */
    private void makeUserBaseData(BaseFriendCircleViewHolder baseFriendCircleViewHolder, final WorkReport workreport, int position) {
        // The edit label shows only when updateDate is non-empty and differs from createDate. It
        // keeps the first 16 characters of updateDate; a shorter string throws in substring and
        // the catch falls back to the full value.
        if (!TextUtils.isEmpty(workreport.updateDate)&&!TextUtils.equals(workreport.createDate,workreport.updateDate)){
            baseFriendCircleViewHolder.txtSource.setVisibility(View.VISIBLE);
            try {
                baseFriendCircleViewHolder.txtSource.setText("修改于:"+workreport.updateDate.substring(0,16));
            }catch (Exception e){
                baseFriendCircleViewHolder.txtSource.setText("修改于:"+workreport.updateDate);

            }
        }else {
            baseFriendCircleViewHolder.txtSource.setVisibility(View.GONE);
        }
        try {
            // Any exception while setting content, such as null content hitting trim, is caught
            // and printed so the rest of the row still binds.
            if (TextUtils.isEmpty(keyWord))
                baseFriendCircleViewHolder.txtContent.setText(workreport.content.trim());
            else
                baseFriendCircleViewHolder.txtContent.setSpecifiedTextsColor(workreport.content.trim(), keyWord, Color.parseColor("#FF05BA9A"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 1 reports show the tv_week_report tag; every other type hides it.
        if (workreport.type==1){
            baseFriendCircleViewHolder.tv_week_report.setVisibility(View.VISIBLE);
        }else {
            baseFriendCircleViewHolder.tv_week_report.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty already covers null, so the content block hides for both null and
        // empty content.
        if (workreport.content==null||TextUtils.isEmpty(workreport.content)){
            baseFriendCircleViewHolder.ll_content.setVisibility(View.GONE);
        }else {
            baseFriendCircleViewHolder.ll_content.setVisibility(View.VISIBLE);
        }

        // Decides whether content gets the expand/collapse toggle. This has to wait for layout, so
        // it runs asynchronously.
        setContentShowState(baseFriendCircleViewHolder, workreport);
        User user = workreport.user;
        if (user != null) {
            String name = user.getName();
            if (name != null) {
                baseFriendCircleViewHolder.txtUserName.setText(name);
                // The badge shows the last two characters of the name: "ABCDE" gives "DE". Names
                // of two characters or fewer are shown whole. A null name leaves both views
                // untouched.
                if (name.length() > 2) {
                    baseFriendCircleViewHolder.tv_big_name.setText(name.substring(name.length() - 2));
                } else {
                    baseFriendCircleViewHolder.tv_big_name.setText(name);
                }
            }
            // Loads the avatar with the rounded request options and a cross-fade.
            Glide.with(mContext).load(user.getAvatarUrl()).apply(ImageUtils.getRoundRequestOptions_space()).transition(mDrawableTransitionOptions).into(baseFriendCircleViewHolder.imgAvatar);
        }

        // The empty listener makes the badge clickable but gives it no action.
        baseFriendCircleViewHolder.tv_big_name.setOnClickListener(v->{
        });

        /**
         * 查看用户汇报
         */
        baseFriendCircleViewHolder.imgAvatar.setOnClickListener(v -> {
            // Marks the author's reports as read on the server. On success the author's entry in
            // AppConst.REPORTMAP is set to null, which the dot check below treats as "no unread".
            // The personal report screen is started right away with NEEDFRESH set, without waiting
            // for that reply.
            Map<String, String> params = new HashMap<>();
            params.put("userId", user.getId());
            LogUtils.eMap(params);
            OkHttpUtils.getInstance(mContext).doPost("api/summary/readReport", params, new OkHttpUtils.OkHttpCallBackLinener() {
                @Override
                public void failure(Exception e) {
                    LogUtils.e(e.toString());
                }

                @Override
                public void success(String s) {
                    AppConst.REPORTMAP.put(user.getId(), null);
                }
            });
            Intent intent = new Intent(mContext, WorkReportPersonalActivity.class);
            intent.putExtra("userId", user.getId());
            intent.putExtra("title", user.getName());
            AppConst.NEEDFRESH = true;
            mContext.startActivity(intent);
        });
        // Location text is set as is; a null areaName clears the view.
        String areaName = workreport.areaName;

        baseFriendCircleViewHolder.tv_location.setText(areaName);
        String createDate = workreport.createDate;

        // Relative time uses createDate's first 10 characters as the date. Today: the
        // timeDifference result divided by 60 is shown as "N分钟前". Values up to 60 pass the minmins
        // - 1 < 60 check: 1800 gives "30分钟前", 3600 gives "60分钟前" and 3660 gives 61, which falls
        // back to HH:mm from characters 11 to 16. Results under 60 round to 0 and are shown as 1.
        // A result of -1 also falls back to HH:mm. createDate needs at least 16 characters for
        // these substrings.
        if (!TextUtils.isEmpty(createDate)) {
            String now=this.now;
            String older = createDate.substring(0, 10);
            String today = CreateTimeUtils.getToday_day();
            String lastday = CreateTimeUtils.getLastday_day();
            if (older.equals(today)) {
                int dsTime = CreateTimeUtils.timeDifference(now, createDate);
                if (dsTime != -1) {
                    int minmins = dsTime / 60;
                    if (minmins - 1 < 60) {
                        if (minmins != 0) {
                            baseFriendCircleViewHolder.txtPublishTime.setText(minmins + "分钟前");
                        } else {
                            minmins = 1;
                            baseFriendCircleViewHolder.txtPublishTime.setText(minmins + "分钟前");
                        }
                    } else {
                        baseFriendCircleViewHolder.txtPublishTime.setText(createDate.substring(11, 16));
                    }
                } else {
                    baseFriendCircleViewHolder.txtPublishTime.setText(createDate.substring(11, 16));
                }
            } else if (older.equals(lastday)) { //昨天
                // Yesterday is shown as the "昨天" prefix followed by HH:mm.
                baseFriendCircleViewHolder.txtPublishTime.setText("昨天" + createDate.substring(11, 16));
            } else {
                // Older dates compare their first 4 characters with the current year. The same
                // year drops the year (characters 5 to 16); another year keeps it (characters 0 to
                // 16).
                String nowday = CreateTimeUtils.getToday();
                nowday = nowday.substring(0, 4);
                older = createDate.substring(0, 4);
                if (nowday.equals(older)) { //今年
                    baseFriendCircleViewHolder.txtPublishTime.setText(createDate.substring(5, 16));
                } else {
                    baseFriendCircleViewHolder.txtPublishTime.setText(createDate.substring(0, 16));
                }
            }
        }
        // The unread dot shows only when REPORTMAP holds a positive count for the author; a
        // missing, null or zero entry hides it.
        Integer integer = user != null ? AppConst.REPORTMAP.get(user.getId()) : null;
        if (integer != null && integer > 0) {
            baseFriendCircleViewHolder.iv_dot.setVisibility(View.VISIBLE);
        } else {
            baseFriendCircleViewHolder.iv_dot.setVisibility(View.GONE);
        }
        // Only comments with delType "0" are listed. The section shows only when at least one
        // survives that filter, so a report whose comments are all deleted hides it. A new layout
        // manager and CommentAdapter are created on every bind.
        List<Comment> petList = workreport.comments;
        if (petList != null && petList.size() > 0) {
            baseFriendCircleViewHolder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext));
            List<Comment> comments = new ArrayList<>();
            for (int i = 0; i < petList.size(); i++) {
                if (petList.get(i).delType.equals("0")) {
                    comments.add(petList.get(i));
                }
            }
            if (comments.size() > 0) {
                baseFriendCircleViewHolder.layoutPraiseAndComment.setVisibility(View.VISIBLE);
                CommentAdapter commentAdapter = new CommentAdapter(mContext, comments, workreport, position, mOnPraiseOrCommentClickListener);
                // The item click listener is empty, so taps are left to CommentAdapter and the
                // listener passed in its constructor.
                commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClicklistener() {
                    @Override
                    public void onItemClick(Comment pet, String fromUser) {
                    }
                });
                baseFriendCircleViewHolder.rv_comment.setAdapter(commentAdapter);
            } else {
                baseFriendCircleViewHolder.layoutPraiseAndComment.setVisibility(View.GONE);
            }
        } else {
            baseFriendCircleViewHolder.layoutPraiseAndComment.setVisibility(View.GONE);
        }
        // Forwards the row position, the report and a fresh empty Comment to the host listener.
        // Nothing happens when the context is not an Activity or the listener is null.
        baseFriendCircleViewHolder.imgPraiseOrComment.setOnClickListener(view -> {
            if (mContext instanceof Activity) {
                if (null != mOnPraiseOrCommentClickListener) {
                    mOnPraiseOrCommentClickListener.onCommentClick(position,workreport,new Comment());
                }
            }
        });

        // The more icon shows only on reports whose author id equals AppConst.USER's id. A report
        // without a user hides it.
        if (user != null && user.getId().equals(AppConst.USER.getId())) {
            baseFriendCircleViewHolder.ivMore.setVisibility(View.VISIBLE);
        } else {
            baseFriendCircleViewHolder.ivMore.setVisibility(View.GONE);
        }

        baseFriendCircleViewHolder.ivMore.setOnClickListener(view -> {
            if (mContext instanceof Activity) {
                // Menu index 0 is edit and index 1 is delete. Edit logs an analytics event and
                // opens the editor with from=edit and the report as an extra, using request code
                // 5001, so the host activity receives the result.
                BottomMenu.show((AppCompatActivity) mContext, new String[]{"编辑", "删除"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (0 == index) {
                            ReportImageList.Image image=new ReportImageList.Image();
                            MobclickAgent.onEvent(mContext,"report_edit");
                            Intent intent = new Intent(mContext, WriteReportActivityNew.class);
                            intent.putExtra("from", "edit");
                            intent.putExtra("workReport",workreport);
                            ((AppCompatActivity) mContext).startActivityForResult(intent,5001);
                        } else if (1 == index) {
                            // Confirmation dialog: the left button only dismisses it, and the
                            // right button calls delReport and then dismisses. Deletion therefore
                            // always asks first.
                            CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_common, (dialog, v) -> {
                                TextView rightTv = v.findViewById(R.id.tv_right);
                                TextView leftTv = v.findViewById(R.id.tv_left);
                                TextView messageTv = v.findViewById(R.id.tv_message);
                                rightTv.setText("删除");
                                messageTv.setText("确定要删除？");
                                leftTv.setOnClickListener(right -> {
                                    dialog.doDismiss();
                                });
                                rightTv.setOnClickListener(left -> {
                                    delReport(workreport);
                                    dialog.doDismiss();
                                });
                            });
                        }
                    }


                }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
            }
        });

        // The location tap only shows a toast.
        baseFriendCircleViewHolder.txtLocation.setOnClickListener(view -> UIUtils.showToast("You Click Location", Toast.LENGTH_SHORT));
    }

    /**
     * Sends a form POST with the bearer token and report id. The reply is handled on the main
     * thread and bound to the host lifecycle through RxLife, so it is dropped once the host is
     * destroyed. Only a positive feedback status removes the report, by equals, and redraws the
     * list; a negative status changes nothing, and a network error shows the failure toast.
     */
    private void delReport(WorkReport workReport) {
        MobclickAgent.onEvent(mContext,"report_delete");
        RxHttp.postForm(AppConst.BASE_URL + "api/summary/deleteReport")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", workReport.id)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) mContext))
                .subscribe(s -> {
                    if (JsonUtils.getFeedBackStatus(s)) {
                        workReportList.remove(workReport);
                        notifyDataSetChanged();
                        UIUtils.showToast("删除成功");
                    }
                }, throwable -> {
                    UIUtils.showToast("删除失败");
                });
    }

    /**
     *
     * 设置正文展开收起按钮的状态
     */
    private void setContentShowState(BaseFriendCircleViewHolder baseFriendCircleViewHolder, WorkReport workreport) {
        // post defers the check until after layout, when getLineCount reflects the wrapped text;
        // before layout it reads 0. post already runs on the main thread, so the inner
        // runOnUiThread block runs immediately.
        baseFriendCircleViewHolder.txtContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = baseFriendCircleViewHolder.txtContent.getLineCount();
                ((WorkReportManagerActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Above the threshold the content collapses to 7 lines and the "全文" toggle
                        // appears; otherwise the toggle hides.
                        if (lineCount > 70000) {
                            baseFriendCircleViewHolder.txtState.setVisibility(View.VISIBLE);
                            baseFriendCircleViewHolder.txtContent.setMaxLines(7);
                            baseFriendCircleViewHolder.txtState.setText("全文");
                            baseFriendCircleViewHolder.txtState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The state comes from the label itself: "全文" means the text
                                    // is collapsed, so this tap expands it, and any other label
                                    // collapses it.
                                    boolean ifMax = baseFriendCircleViewHolder.txtState.getText().toString().equals("全文");
                                    setTextState(baseFriendCircleViewHolder, ifMax);
                                }
                            });

                        } else {
                            baseFriendCircleViewHolder.txtState.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });

    }

    /**
     * 全文与收起的点击事件
     */
    private void setTextState(BaseFriendCircleViewHolder baseFriendCircleViewHolder, boolean ifMax) {
        // Expanding lifts the line limit to Integer.MAX_VALUE and changes the label to "收起".
        // Collapsing returns to 7 lines and "全文", matching the limit set in setContentShowState.
        if (ifMax) {
            baseFriendCircleViewHolder.txtContent.setMaxLines(Integer.MAX_VALUE);
            baseFriendCircleViewHolder.txtState.setText("收起");
        } else {
            baseFriendCircleViewHolder.txtContent.setMaxLines(7);
            baseFriendCircleViewHolder.txtState.setText("全文");
        }
    }

    /**
     * Returns 1 when the report has pictures, selecting the image layout, and 0 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        return workReportList.get(position).pics > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Requires workReportList to be non-null.
        return workReportList.size();
    }


    /**
     * Only shows a toast; nothing is copied here.
     */
    @Override
    public void onItemClickCopy(int position) {
        UIUtils.showToast("已复制",Toast.LENGTH_SHORT);
    }



    /**
     * Only shows a toast; nothing is stored here.
     */
    @Override
    public void onItemClickCollection(int position) {
        UIUtils.showToast("已收藏",Toast.LENGTH_SHORT);
    }

    @Override
    public void onItemClickTranslation(int position) {
    }

    @Override
    public void onItemClickHideTranslation(int position) {
    }

    /**
     * START hides the translation block. CENTER shows it with the translating tag and a fading
     * "translating" label and hides any old text. Any other state shows the divider and the
     * translated text with a fade, hides the tag and consumes long clicks on the text.
     */
    private void updateTargetItemContent(int position, BaseFriendCircleViewHolder holder, TranslationState translationState, SpannableStringBuilder ssb, boolean animate) {
        if (translationState == TranslationState.START) {
            holder.layoutTranslation.setVisibility(View.GONE);
        } else if (translationState == TranslationState.CENTER) {
            holder.layoutTranslation.setVisibility(View.VISIBLE);
            holder.divideLine.setVisibility(View.GONE);
            holder.translationTag.setVisibility(View.VISIBLE);
            holder.translationDesc.setText(R.string.translating);
            holder.txtTranslationContent.setVisibility(View.GONE);
            Utils.startAlphaAnimation(holder.translationDesc, animate);
        } else {
            holder.layoutTranslation.setVisibility(View.VISIBLE);
            holder.divideLine.setVisibility(View.VISIBLE);
            holder.translationTag.setVisibility(View.GONE);
            holder.translationDesc.setText(R.string.translated);

            holder.txtTranslationContent.setVisibility(View.VISIBLE);
            holder.txtTranslationContent.setText(ssb);

            Utils.startAlphaAnimation(holder.txtTranslationContent, animate);

            holder.txtTranslationContent.setOnLongClickListener(v -> true);
        }
    }

    /**
     * Updates only a row that is currently laid out; findViewByPosition returns null for
     * off-screen positions, which are skipped. Those rows show the new state when they are next
     * bound.
     */
    private void notifyTargetItemView(int position, TranslationState translationState, SpannableStringBuilder ssb) {
        View targetView = mLayoutManager.findViewByPosition(position);
        if (targetView != null) {
            RecyclerView.ViewHolder targetViewHolder = mRecyclerView.getChildViewHolder(targetView);
            if (targetViewHolder instanceof BaseFriendCircleViewHolder) {
                BaseFriendCircleViewHolder baseFriendCircleViewHolder = (BaseFriendCircleViewHolder) targetViewHolder;
                updateTargetItemContent(position, baseFriendCircleViewHolder, translationState, ssb, true);
            }
        }
    }

    // ========================================ViewHolder==============================================================================================================
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public MyKeyWordTextView txtContent;
        public TextView txtUserName;
        public TextView txtState;
        public TextView txtPublishTime;
        public TextView txtSource;
        public ImageView imgAvatar;
        public ImageView imgPraiseOrComment;
        public TextView txtPraiseContent;
        public ImageView ivMore;
        public TextView txtLocation;
        public TextView txtTranslationContent;
        public View layoutTranslation;
        public View layoutPraiseAndComment;
        public View divideLine;
        public ImageView translationTag;
        public TextView translationDesc;
        public View viewLine;
        public TextView tv_big_name;
        public RecyclerView rv_comment;
        public TextView tv_week_report;
        public ImageView iv_dot;
        public View rl_new_comments;
        public TextView tv_new_comments;
        public View ll_content;
        public TextView tv_location;
        public View view_bottom;

        /**
         * Resolves every view id used by any row type. findViewById returns null for ids missing
         * from the inflated layout, and only txtPraiseContent is null-checked here.
         */
        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtPraiseContent = (TextView) itemView.findViewById(R.id.praise_content);
            viewLine = itemView.findViewById(R.id.view_line);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            txtSource = (TextView) itemView.findViewById(R.id.txt_source);
            txtPublishTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            imgPraiseOrComment = (ImageView) itemView.findViewById(R.id.img_click_praise_or_comment);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
            txtLocation = (TextView) itemView.findViewById(R.id.txt_location);
            txtContent = (MyKeyWordTextView) itemView.findViewById(R.id.txt_content);
            txtState = (TextView) itemView.findViewById(R.id.txt_state);
            txtTranslationContent = (TextView) itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = itemView.findViewById(R.id.layout_translation);
            layoutPraiseAndComment = itemView.findViewById(R.id.layout_praise_and_comment);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = (ImageView) itemView.findViewById(R.id.img_translating);
            translationDesc = (TextView) itemView.findViewById(R.id.txt_translation_desc);
            tv_big_name = itemView.findViewById(R.id.tv_big_name);
            rv_comment = itemView.findViewById(R.id.rv_comment);
            tv_week_report = itemView.findViewById(R.id.tv_week_report);
            iv_dot = itemView.findViewById(R.id.iv_dot);
            rl_new_comments = itemView.findViewById(R.id.rl_new_comments);
            tv_new_comments = itemView.findViewById(R.id.tv_new_comments);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_location = itemView.findViewById(R.id.tv_location);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            // The movement method lets clickable spans in the praise text react to taps.
            if (txtPraiseContent != null)
                txtPraiseContent.setMovementMethod(new TextMovementMethod());
        }
    }

    /**
     * Text-only rows add no views to the shared set.
     */
    static class OnlyWordViewHolder extends BaseFriendCircleViewHolder {
        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class WordAndUrlViewHolder extends BaseFriendCircleViewHolder {
        /**
         * Container of a link row; its taps show a toast.
         */
        LinearLayout layoutUrl;

        public WordAndUrlViewHolder(View itemView) {
            super(itemView);
            layoutUrl = (LinearLayout) itemView.findViewById(R.id.layout_url);
        }
    }

    static class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {

        /**
         * Receives a fresh NineImageAdapter and an image click handler on each bind.
         */
        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
        }
    }

    /**
     * Only stores the values and does not notify, so the banner appears the next time position 0
     * is bound.
     */
    public void setNewComments(String s,int maxSize,String userIdJson){
        this.newComments=s;
        this.maxSize=maxSize;
        this.userIdJson=userIdJson;
    }
}
