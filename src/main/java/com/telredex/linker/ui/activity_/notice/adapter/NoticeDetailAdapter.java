/*
 * Binds a list of Task notices into RecyclerView rows built from the rv_notice_detail_item layout.
 * onBindViewHolder picks an icon from notificationType, shows a red dot for unread items, and
 * parses contentJson with Gson into NoticeContent to fill an optional detail block; types 9, 10
 * and 13 then override parts of that block. Row taps are forwarded to the OnItemClicklistener set
 * through setOnItemClickListener. A WeChat mini-program button appears when
 * GlobalVar.showWxMpTypeMap has an entry for the type; a click posts that entry to the server and
 * opens the returned link in WebViewSystemActivity.
 */
package com.telredex.linker.ui.activity_.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.functional.main.NoticeActivity;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SeeFileByUrlAndParamActivity;
import com.telredex.linker.ui.activity_.notice.gson.NoticeContent;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class NoticeDetailAdapter extends RecyclerView.Adapter<NoticeDetailAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; getItemCount reads its size directly, so the caller must
     * notify the adapter after changing it.
     */
    private List<Task> noticeList;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnItemClicklistener onItemClicklistener;


    public NoticeDetailAdapter(Context mContext, List<Task> noticeList) {
        this.mContext = mContext;
        // Created once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(mContext);
        this.noticeList = noticeList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = inflater.inflate(R.layout.rv_notice_detail_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Holders are recycled, so any visibility, text or listener set during this bind persists
        // into the next row that reuses the holder unless that bind sets it again.
        Task task = noticeList.get(position);
        String notificationType = task.notificationType;

        LogJ.w("消息类型：" + notificationType);

        // 默认文本内容
        holder.tv_bottom.setText("查看详情");

        // 是否展示 微信小程序 跳转按钮
        if (GlobalVar.showWxMpTypeMap.get(notificationType) != null){
            holder.ll_wx_mp_jump.setVisibility(View.VISIBLE);
        }else{
            holder.ll_wx_mp_jump.setVisibility(View.GONE);
        }

        // 是否展示 查看详情 按钮
        if ("26".equals(notificationType)
                || "33".equals(notificationType)
                || "35".equals(notificationType)
                || "37".equals(notificationType)  ){
            // Types 26, 33, 35 and 37 hide the detail area; every other value, including null,
            // shows it because equals on a literal returns false for null.
            holder.rl_look_detail.setVisibility(View.GONE);
        }else {
            holder.rl_look_detail.setVisibility(View.VISIBLE);
        }

        //设置图标类型
        if (notificationType != null) {
            // Hidden here and shown again for type 6; when contentJson is present, the endTime
            // check below decides its visibility once more.
            holder.tv_task_end_time.setVisibility(View.GONE);
            // Chain picks one drawable per type: for example "12" and "13" reuse type 11's
            // drawable, "17" and "18" reuse the notice drawable, and any unlisted type falls to
            // the default notice drawable.
            if ("6".equals(notificationType)) { //在线课堂
                holder.iv.setImageResource(R.drawable.notice_yunketang);
                holder.tv_task_end_time.setVisibility(View.VISIBLE);
            } else if ("3".equals(notificationType) || "8".equals(notificationType)) {//拜访提醒
                holder.iv.setImageResource(R.drawable.notice_baifang);
            } else if ("1".equals(notificationType)) {//通知公告
                holder.iv.setImageResource(R.drawable.notice_tongzhigonggao);
            } else if ("7".equals(notificationType)) {//学术
                holder.iv.setImageResource(R.drawable.notice_xueshu);
            } else if ("9".equals(notificationType)) {//视频讨论
                holder.iv.setImageResource(R.drawable.xiaoxi_shipinghuiyi);
            } else if ("10".equals(notificationType)) {//直播课堂
                holder.iv.setImageResource(R.drawable.notice_zhiboketang);
            } else if ("11".equals(notificationType)) {//每周小结
                holder.iv.setImageResource(R.drawable.notice_meizhouxiaojie);
            } else if ("12".equals(notificationType)) {//待上传资料
                holder.iv.setImageResource(R.drawable.notice_meizhouxiaojie);
            } else if ("13".equals(notificationType)) {//已上传资料
                holder.iv.setImageResource(R.drawable.notice_meizhouxiaojie);
            }else if ("17".equals(notificationType)) {//上架公告
                holder.iv.setImageResource(R.drawable.notice_tongzhigonggao);
            }else if ("18".equals(notificationType)) {//下架公告
                holder.iv.setImageResource(R.drawable.notice_tongzhigonggao);
            }else if ("19".equals(notificationType)) {//费用报销 审批反馈
                holder.iv.setImageResource(R.drawable.notice_fb);
            }
            else {//默认
                holder.iv.setImageResource(R.drawable.notice_tongzhigonggao);
            }
        } else {
            // A null type gets the same icon as the default branch above.
            holder.iv.setImageResource(R.drawable.notice_tongzhigonggao);
        }

        //没有阅读展示小红点
        if (task.readStatus != null && task.readStatus.equals("1")) {
            // Only readStatus "1" hides the dot; null or any other value counts as unread.
            holder.iv_point.setVisibility(View.GONE);
        } else {
            holder.iv_point.setVisibility(View.VISIBLE);
        }

        //标题
        if (task.title != null) {
            holder.tv_task_title.setText(task.title);
        } else {
            // Cleared rather than skipped so a recycled holder does not keep the previous row's
            // title.
            holder.tv_task_title.setText("");
        }

        //通知时间
        if (task.createDate != null) {
            // Characters 11 to 15 are the HH:mm part of a yyyy-MM-dd HH:mm:ss value; a non-null
            // string shorter than 16 characters throws StringIndexOutOfBoundsException here.
            holder.tv_time.setText(task.createDate.substring(11, 16));
        } else {
            holder.tv_time.setText("");
        }

        String contentJson = task.contentJson;
        //有json串，解析Json
        if (contentJson != null && !TextUtils.isEmpty(contentJson)) {
            // Shown first and filled below; type 13 hides it again at the end.
            holder.ll_task.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // A new Gson per bind; malformed JSON throws JsonSyntaxException out of
            // onBindViewHolder, and the JSON literal null yields a null content.
            NoticeContent content = gson.fromJson(contentJson, NoticeContent.class);
            //活动内容
            if (content.content != null) {
                holder.tv_task_content.setVisibility(View.VISIBLE);
                holder.tv_task_content.setText(content.content);
            } else {
                // Without content, summary wins over subject because it is written after it:
                // subject "A" with summary "B" shows "B", while subject "A" alone shows "活动主题： A".
                if (content.subject != null) {
                    holder.tv_task_content.setVisibility(View.VISIBLE);
                    holder.tv_task_content.setText("活动主题： " + content.subject);
                } else {
                    holder.tv_task_content.setVisibility(View.GONE);
                }
                if (content.summary != null) {
                    holder.tv_task_content.setVisibility(View.VISIBLE);
                    holder.tv_task_content.setText(content.summary);
                }
            }
            //活动时间
            if (content.startTime != null) {
                holder.tv_task_time.setVisibility(View.VISIBLE);
                // Types 9 and 10 may later hide this row or replace its text.
                holder.tv_task_time.setText("开始时间： 【" + content.startTime + "】");
            } else {
                holder.tv_task_time.setVisibility(View.GONE);
            }
            //活动结束时间
            if (content.endTime != null) {
                holder.tv_task_end_time.setVisibility(View.VISIBLE);
                holder.tv_task_end_time.setText("结束时间： 【" + content.endTime + "】");
            } else {
                holder.tv_task_end_time.setVisibility(View.GONE);
            }

            //活动地址
            if (content.address != null) {
                holder.tv_task_address.setVisibility(View.VISIBLE);
                // Type 9 below can replace this text or hide the row.
                holder.tv_task_address.setText("活动地点： " + content.address);
            } else {
                holder.tv_task_address.setVisibility(View.GONE);
            }

            //录播会议完善
            if ("9".equals(notificationType)){
                //开始时间没有
                if (content.status != null &&  content.status == 1){
                    //活动地点
                    holder.tv_task_address.setVisibility(View.VISIBLE);
                    // Type 9 with status 1 hides the start time and reuses the address row for a
                    // cancelled label.
                    holder.tv_task_time.setVisibility(View.GONE);
                    holder.tv_task_address.setText("已取消");
                }else {
                    // Otherwise the address row shows createById, replacing any address set above;
                    // a null id hides the row even if an address was present.
                    if ( task.createById != null){
                        //活动地点 创建人
                        holder.tv_task_address.setVisibility(View.VISIBLE);
                        holder.tv_task_address.setText("创建人： " + task.createById);
                    }else {
                        holder.tv_task_address.setVisibility(View.GONE);
                    }
                }

                //活动内容
                if (content.subject != null){
                    // Replaces whatever content or summary text was chosen above, only for type 9.
                    holder.tv_task_content.setText(content.subject);
                }

            }
            //新增直播课堂的录播通知
            if ("10".equals(notificationType)){
                //开始时间没有
                if (content.name != null){
                    // Type 10 reuses the start-time row for the speaker name, replacing startTime
                    // when name is set; the subject check below uses TextUtils.isEmpty, so an
                    // empty subject is also skipped.
                    holder.tv_task_time.setVisibility(View.VISIBLE);
                    holder.tv_task_time.setText("主讲人： " + content.name);
                }
                //活动内容
                if (!TextUtils.isEmpty(content.subject)){
                    holder.tv_task_content.setText(content.subject);
                }

                //按钮文本修改
                holder.tv_bottom.setText("查看详情");

            }

            //考试资料 待上传、已上传资料
            if (content.slaveNum != null && content.slaveNum > 0) {
                // Only a positive slaveNum shows the attachment row; null or zero hides it.
                holder.ll_ziliao.setVisibility(View.VISIBLE);
                holder.tv_task_ziliao.setText(content.slaveNum + "");
                // Icon and count open the same file screen with examId from task.activityId; the
                // listener captures this bind's task, so a click uses the row that set it.
                holder.iv_task_ziliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SeeFileByUrlAndParamActivity.class);
                        intent.putExtra("url", "api/slave/getExamSlave");
                        intent.putExtra("param", "examId=" + task.activityId);
                        mContext.startActivity(intent);
                    }
                });
                holder.tv_task_ziliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SeeFileByUrlAndParamActivity.class);
                        intent.putExtra("url", "api/slave/getExamSlave");
                        intent.putExtra("param", "examId=" + task.activityId);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.ll_ziliao.setVisibility(View.GONE);
            }

            //已上传资料不要考试弹层
            if (notificationType!=null && "13".equals(notificationType)) {
                // Type 13 never shows the detail block, whatever contentJson holds.
                holder.ll_task.setVisibility(View.GONE);
            }


        } else {
            // No JSON: the whole block is hidden, so its inner views keep whatever the previous
            // bind set.
            holder.ll_task.setVisibility(View.GONE);
        }

        //点击事件
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(task);
                }
            }
        });

        //微信小程序跳转点击事件
        holder.ll_wx_mp_jump.setOnClickListener(view -> {

            // RxLife needs the context as a LifecycleOwner, so the request only runs from a
            // NoticeActivity; it posts the mapped wxAppid, reads a String body, returns to the
            // main thread and opens that string as the url in WebViewSystemActivity, while RxLife
            // ends the subscription with the activity's lifecycle.
            if (mContext instanceof NoticeActivity){

                // 跳转生成
                RxHttp.postForm(AppConst.BASE_URL + "task/api/wechat/getMiniProgramUrlLink")
                        .addHeader("Authorization",  "Bearer " + AppConst.TOKEN)
                        .add("wxAppid", GlobalVar.showWxMpTypeMap.get(notificationType))
                        .asBaseBean(String.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as((LifecycleOwner)mContext))
                        .subscribe(s -> {
                            // 跳转自己的WebView
                            mContext.startActivity(new Intent(mContext, WebViewSystemActivity.class).putExtra("url",s));

                        }, (OnError) errorInfo -> {
                            // Any failure shows the error message as a toast; concatenating ""
                            // turns a null message into "null" text instead of throwing.
                            UIUtils.showToast(errorInfo.getErrorMsg() + "");

                        });


            }


        });

    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor.
        return noticeList.size();
    }


    //ViewHolder
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;//图标
        TextView tv_task_title;//标题
        ImageView iv_point;//是否已阅
        TextView tv_time;//时间
        LinearLayout ll_root;//根布局
        /**
         * Container for the parsed contentJson fields; hidden when there is no JSON or the type is
         * 13.
         */
        LinearLayout ll_task;//活动弹层

        TextView tv_task_content;//活动内容
        TextView tv_task_time;//活动时间
        TextView tv_task_end_time;//活动时间 结束时间
        TextView tv_task_address;//活动地址

        /**
         * Attachment row, shown only when slaveNum is positive.
         */
        LinearLayout ll_ziliao;
        TextView tv_task_ziliao;
        ImageView iv_task_ziliao;
        /**
         * Bottom button label, set to the same text on every bind.
         */
        TextView tv_bottom;

        /**
         * Typed as plain View because only visibility and clicks are used.
         */
        View rl_look_detail, ll_wx_mp_jump;

        /**
         * Looks up every child once so binds reuse the references; an id missing from the layout
         * leaves its field null.
         */
        public MyHolder(View view) {
            super(view);
            this.tv_task_title = view.findViewById(R.id.tv_task_title);
            this.tv_time = view.findViewById(R.id.tv_time);
            this.iv = view.findViewById(R.id.iv);
            this.iv_point = view.findViewById(R.id.iv_point);
            this.ll_root = view.findViewById(R.id.ll_root);
            this.ll_task = view.findViewById(R.id.ll_task);
            this.tv_task_content = view.findViewById(R.id.tv_task_content);
            this.tv_task_time = view.findViewById(R.id.tv_task_time);
            this.tv_task_address = view.findViewById(R.id.tv_task_address);
            this.ll_ziliao = view.findViewById(R.id.ll_ziliao);
            this.tv_task_ziliao = view.findViewById(R.id.tv_task_ziliao);
            this.iv_task_ziliao = view.findViewById(R.id.iv_task_ziliao);
            this.tv_task_end_time = view.findViewById(R.id.tv_task_end_time);
            this.tv_bottom = view.findViewById(R.id.tv_bottom);
            this.rl_look_detail = view.findViewById(R.id.rl_look_detail);
            this.ll_wx_mp_jump = view.findViewById(R.id.ll_wx_mp_jump);
        }

    }

    //点击事件接口
    public interface OnItemClicklistener {
        /**
         * Receives the Task of the tapped row.
         */
        void onItemClick(Task task);
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

}
