/*
 * Binds a list of StudyTest records to RecyclerView rows, hiding or wiring each row's statistics
 * link, swipe action button, attachment icons, score and QR code from the record's state and the
 * current time. Taps on a row mostly open WebViewSystemActivity with a URL built from
 * AppConst.DOMAIN_URL, the exam id and a companyId read once in the constructor. Stop and delete
 * actions only show a confirm dialog and then hand the record to the OnclickListener set through
 * setOnclickListener. getItemCount caps the rows at maxSize, and setSelectList swaps the backing
 * list.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.SeeFileByUrlAndParamActivity;
import com.telredex.linker.ui.activity_.studytest.CreateStudyTestActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.dialog.ShowCodeDialog;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Every row's listeners are anonymous classes that capture that row's StudyTest, so a recycled
 * holder gets fresh listeners on each bind.
 */
public class StudyTaskAdapter extends RecyclerView.Adapter<StudyTaskAdapter.MyHolder> {

    private Context mContext;
    private List<StudyTest> studyTestList;
    private LayoutInflater inflater;
    /**
     * Holds the most recently opened QR code dialog, so that saveImageToGallery and the dialog's
     * click listener can dismiss it later.
     */
    private ShowCodeDialog showCodeDialog;
    /**
     * Row cap used by getItemCount; the constructor replaces the default 10000 with its maxSize
     * argument.
     */
    private int maxSize = 10000;//最大显示条目
    /**
     * Read from SharedPreferences once at construction (empty string if missing) and appended to
     * every web URL this adapter builds.
     */
    private final String companyId;

    public StudyTaskAdapter(Context mContext, List<StudyTest> studyTestList, int maxSize) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.studyTestList = studyTestList;
        this.maxSize=maxSize;
        companyId = SharedPreferencesUtil.getStringData(mContext, "companyId", "");
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_study_task_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Looks up the record at the raw adapter position, which getItemCount keeps below both the
        // list size and maxSize.
        final StudyTest studyTest = studyTestList.get(position);
        holder.tv_title.setText(studyTest.getExamName());
        holder.tv_name.setText(studyTest.getCreateByName());
        holder.tv_score.setVisibility(View.GONE);

        String examState = studyTest.getExamState();//0未发布，1已发布
        // Swipe is disabled on every bind and turned back on only for creator rows, so a recycled
        // holder never keeps swipe from an earlier creator row.
        holder.swipeMenuLayout.setIos(false);
        holder.swipeMenuLayout.setLeftSwipe(true);
        holder.swipeMenuLayout.setSwipeEnable(false);

        CreateTimeUtils.getInstance();
        // Current time and start time are compared as strings through CreateTimeUtils; the code
        // treats a result of 1 as the exam not having started yet.
        String currentTime = CreateTimeUtils.createCurrentTime_Second();
        String startTime = studyTest.getStartTime();
        int startCompare = CreateTimeUtils.getInstance().compareTime(currentTime, startTime);
        String isTerminate = studyTest.getIsTerminate();//是否终止过试卷
        //是否显示统计
        if (startCompare == 1) {//未开始
            holder.tv_static.setVisibility(View.GONE);
        } else {
            // After the start check, contests (examType "2") end with the statistics link hidden
            // for non-creators and shown for creators; other types show it. For unpublished exams
            // it is hidden again further down.
            if (studyTest.getExamType().equals("2")) {//如果是竞赛
                if (!"1".equals(studyTest.getIsCreateUser())) {//非创建人
                    holder.tv_static.setVisibility(View.VISIBLE);
                    holder.tv_static.setVisibility(View.GONE);
                } else {
                    holder.tv_static.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_static.setVisibility(View.VISIBLE);
            }
        }

        // Only rows whose IsCreateUser is "1" get a working swipe button, and stop or delete
        // decides what that button does.
        if ("1".equals(studyTest.getIsCreateUser())) {
            holder.swipeMenuLayout.setSwipeEnable(true);
            String endTime = studyTest.endTime;
            int end = CreateTimeUtils.getInstance().compareTime(startTime, currentTime);
            int end1 = CreateTimeUtils.getInstance().compareTime(endTime, currentTime);

            // The inline note marks end > 0 && end1 < 0 as inside the exam window. There, a
            // published and never-terminated exam gets the stop action; every other case gets
            // delete.
            if (end > 0 && end1 < 0) {//在考试时间内
                if ("1".equals(examState)&&!"1".equals(isTerminate)) {//已发布
                    stop(holder.bt_right, studyTest);
                } else {
                    delete(holder.bt_right, studyTest);
                }
            } else {
                delete(holder.bt_right, studyTest);
            }

        }

        // The top-left marker appears only for examState "0", which the code's own note calls
        // unpublished.
        if ("0".equals(examState)) {
            holder.iv_left_top.setVisibility(View.VISIBLE);
        } else {
            holder.iv_left_top.setVisibility(View.GONE);
        }

        // Contests open the ranking page and all other types open the statistical data page, both
        // keyed by exam id and companyId.
        holder.tv_static.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "";
                if (studyTest.getExamType().equals("2")) {
                    url = AppConst.DOMAIN_URL + "/share/examinationSys/#/testRanking?examId=" + studyTest.getExamId() + "&companyId=" + companyId;
                } else {
                    url = AppConst.DOMAIN_URL + "/share/examinationSys/#/superStatisticalData?examId=" + studyTest.getExamId() + "&companyId=" + companyId;
                }
                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);

            }
        });


        // Published exams run the answer flow on tap; any other state opens
        // CreateStudyTestActivity so the exam can be edited.
        if ("1".equals(examState)) {
            holder.rl_root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CreateTimeUtils.getInstance();
                    String currentTime = CreateTimeUtils.createCurrentTime_Second();
                    String startTime = studyTest.getStartTime();
                    // Time is compared again at tap time instead of reusing the bind-time result,
                    // because a row can stay on screen across the start or end moment.
                    int compare = CreateTimeUtils.getInstance().compareTime(currentTime, startTime);
                    // Before the start, a terminated exam still opens the read-only preview;
                    // otherwise a toast is shown and nothing opens.
                    if (compare == 1) {//未开始
                        if ("1".equals(isTerminate)) {
                            gotoPreview(studyTest);
                        } else {
                            UIUtils.showToast("答题未开始");
                        }
                        return;
                    }

                    String endTime = studyTest.getEndTime();
                    int end = CreateTimeUtils.getInstance().compareTime(currentTime, endTime);
                    // A result of -1 against the end time sends the user to the preview instead of
                    // the answer page.
                    if (end == -1) {
                        gotoPreview(studyTest);
                    } else {
                        String begin;
                        if (studyTest.getExamType().equals("2")) {//是竞赛
                            // A contest allows one attempt, so a positive QuizNum opens that
                            // user's answer details (by userRecordId) instead of a new attempt.
                            if (studyTest.getQuizNum() > 0) {//已经答过了
                                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                                String url = AppConst.DOMAIN_URL + "/share/examinationSys/#/answerDetails?isSysUser=0&examId=" + studyTest.getExamId() + "&userRecordId=" + studyTest.getUserRecordId() + "&companyId=" + companyId;
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                                return;
                            } else {
                                begin = "只有一次答题机会\n进入答题页面后，提交答题或者点击返回均视为提交答题";
                            }
                        } else {
                            begin = endTime + "前可以反复答题";
                        }

                        // A terminated exam shows a toast and opens the preview, which skips the
                        // confirm dialog.
                        if (isTerminate != null && "1".equals(isTerminate)) {//试卷是否终止过
                            UIUtils.showToast("试卷已终止");
                            gotoPreview(studyTest);
                            return;
                        }
                        // The cast requires the adapter to have been built with an
                        // AppCompatActivity context; a plain Context throws ClassCastException
                        // here.
                        MyDialogView.getInstance().showConfirmDialog((AppCompatActivity) mContext, begin, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                MobclickAgent.onEvent(LinkerApplication.getInstance(), "examination_exam");
                                // The analytics event and the shared NEEDFRESH flag are set only
                                // after the user confirms, just before the answer page opens with
                                // browType=2.
                                AppConst.NEEDFRESH = true;
                                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                                String url = AppConst.DOMAIN_URL + "/share/examinationSys/#/answer?examId=" + studyTest.getExamId() + "&examType=" + studyTest.getExamType() + "&browType=2&outType=2&examName=" + studyTest.getExamName() + "&isSysUser=0&companyId=" + companyId;
                                intent.putExtra("url", url);
                                intent.putExtra("from", "考试");
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            });
        } else {
            // Unpublished rows hide the statistics link here, overriding the visibility chosen
            // earlier in this bind.
            holder.tv_static.setVisibility(View.GONE);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CreateStudyTestActivity.class);
                    intent.putExtra("examId", studyTest.getExamId());
                    mContext.startActivity(intent);
                }
            });
        }

        // A non-empty end-answer time is what allows a contest score to be shown.
        String endTime1 = studyTest.getEndAnswerTime();

        if (endTime1 == null || TextUtils.isEmpty(endTime1)) {
            // Shows the first 16 characters of the start time; a start time shorter than 16
            // characters throws StringIndexOutOfBoundsException.
            holder.tv_time.setText(studyTest.getStartTime().substring(0, 16));
        } else {
            holder.tv_time.setText(studyTest.getStartTime().substring(0, 16));
            // Only a non-creator on a contest sees the score; otherwise tv_score stays GONE from
            // the reset at the top of the bind.
            if (studyTest.getExamType().equals("2")) {//是竞赛
                if (studyTest.getIsCreateUser().equals("0")) {//不是创建人
                    holder.tv_score.setVisibility(View.VISIBLE);
                    holder.tv_score.setText(studyTest.getUserScore() + "分");
                }
            }
        }
        // FieldNum is the attachment count. With a count of 3, "3" is shown and both views open
        // the attachment list for this exam id.
        int fieldNum = studyTest.getFieldNum();
        if (fieldNum > 0) {
            holder.tv_file_count.setVisibility(View.VISIBLE);
            holder.iv_file.setVisibility(View.VISIBLE);
            holder.tv_file_count.setText(fieldNum + "");
            holder.tv_file_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SeeFileByUrlAndParamActivity.class);
                    intent.putExtra("url", "api/slave/getExamSlave");
                    intent.putExtra("param", "examId=" + studyTest.getExamId());
                    mContext.startActivity(intent);
                }
            });
            // Same target as the count text, plus an extra "num" of 1 passed to
            // SeeFileByUrlAndParamActivity.
            holder.iv_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SeeFileByUrlAndParamActivity.class);
                    intent.putExtra("url", "api/slave/getExamSlave");
                    intent.putExtra("num", 1);
                    intent.putExtra("param", "examId=" + studyTest.getExamId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE, so the row layout keeps the space of the file views.
            holder.tv_file_count.setVisibility(View.INVISIBLE);
            holder.iv_file.setVisibility(View.INVISIBLE);
        }


        // The QR icon appears only when the record has an app QR code address.
        if (studyTest.getExamQrcodeAddrAPP() != null) {
            holder.iv_code.setVisibility(View.VISIBLE);
            holder.iv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on each tap and stored in the shared field, replacing
                    // whatever dialog that field held before.
                    showCodeDialog = new ShowCodeDialog(mContext, R.style.new_circle_progress);
                    String newImg = studyTest.getExamQrcodeAddrAPP();
                    if (newImg != null) {
                        showCodeDialog.setUrl(newImg);
                    } else {
                        showCodeDialog.setUrl("--");
                    }
                    //长按保存，点击收起
                    showCodeDialog.setImageOnLongClickListener(new ShowCodeDialog.onImageLongclickListener() {
                        @Override
                        public void onImageLongclick(Bitmap bitmap) {
                            // A long press saves the bitmap that ShowCodeDialog passes in through
                            // ImageUtils, which also receives the dialog.
                            ImageUtils.saveImageToGallery2(mContext, bitmap, showCodeDialog);
                        }
                    });
                    showCodeDialog.setImageClickListener(new ShowCodeDialog.onImageClickListener() {
                        @Override
                        public void onImageclick() {
                            showCodeDialog.dismiss();
                        }
                    });
                    showCodeDialog.show();
                }
            });
        } else {
            holder.iv_code.setVisibility(View.GONE);
        }

    }

    /**
     * The preview uses the same answer page as the exam itself, but with browType=1 and isBrowse=1
     * in place of browType=2, and it logs the final URL.
     */
    private void gotoPreview(StudyTest studyTest) {
        String url = AppConst.DOMAIN_URL + "/share/examinationSys/#/answer?examId=" + studyTest.getExamId() + "&examType=" + studyTest.examType + "&browType=1&outType=2&examName=" + studyTest.examName + "&isSysUser=0&isBrowse=1&companyId=" + companyId;
        LogUtils.e(url);
        Intent intent = new Intent(mContext, WebViewSystemActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Turns the row's swipe button into the stop action; on confirm the listener gets isStop=true,
     * and nothing happens if no listener is set.
     */
    private void stop(Button bt_right, StudyTest studyTest) {
        bt_right.setText("终止");
        bt_right.setBackgroundResource(R.drawable.study_stop_bg);
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog aiClassDG = new AlertDialog.Builder(mContext)
                        .setMessage("确定终止本次答题吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int idx) {
                                di.dismiss();
                                if (listener != null) {
                                    listener.click(studyTest, true);
                                }

                            }
                        }).create();
                // Touching outside cannot dismiss the dialog, so only the two buttons close it.
                aiClassDG.setCanceledOnTouchOutside(false);
                aiClassDG.show();
            }
        });
    }

    /**
     * Turns the row's swipe button into the delete action; on confirm the listener gets
     * isStop=false. The adapter does not remove the item itself.
     */
    private void delete(Button bt_right, StudyTest studyTest) {
        bt_right.setText("删除");
        bt_right.setBackground(mContext.getDrawable(R.drawable.study_delete_bg));
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog aiClassDG = new AlertDialog.Builder(mContext)
                        .setMessage("删除后不可再恢复，确定删除？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int idx) {
                                di.dismiss();
                                if (listener != null) {
                                    listener.click(studyTest, false);
                                }

                            }
                        }).create();
                aiClassDG.setCanceledOnTouchOutside(false);
                aiClassDG.show();
            }
        });
    }

    /**
     * Only replaces the list reference and does not notify the RecyclerView, so the shown rows
     * change only after the caller notifies the adapter.
     */
    public void setSelectList(List<StudyTest> studyTestList) {
        this.studyTestList = studyTestList;
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and maxSize: 25 items with maxSize 10 give 10 rows,
        // and 3 items give 3.
        return studyTestList.size()>=maxSize?maxSize:studyTestList.size();
    }

    /**
     * 保存图片
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "linker");
        // Creates a "linker" folder under external storage root if it is missing, then writes a
        // JPEG named by the current milliseconds.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Saves at quality 100. If the write fails, a toast is shown and the method still goes
            // on to the MediaStore step below.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // Inserts the written file into the system image store and dismisses the QR dialog
            // held in the shared field; the scan broadcast after this runs whether or not the
            // insert succeeded.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            UIUtils.showToast("保存成功");
            showCodeDialog.dismiss();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }


    /**
     * Caches each row's views once, in the constructor, so onBindViewHolder does no lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_name;
        private ImageView iv_code;
        private RelativeLayout rl_root;
        private TextView tv_score;
        private TextView tv_file_count;
        private ImageView iv_left_top;
        private ImageView iv_file;
        private TextView tv_time;
        private TextView tv_static;
        private SwipeMenuLayout swipeMenuLayout;
        private Button bt_right;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_code = itemView.findViewById(R.id.iv_code);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_file_count = itemView.findViewById(R.id.tv_file_count);
            iv_left_top = itemView.findViewById(R.id.iv_left_top);
            iv_file = itemView.findViewById(R.id.iv_file);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_static = itemView.findViewById(R.id.tv_static);
            swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
            bt_right = itemView.findViewById(R.id.bt_right);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }

    /**
     * Receives confirmed stop or delete actions from the swipe button; it may be null, and the
     * dialogs check for that before calling it.
     */
    public OnclickListener listener;

    /**
     * 点击删除时候回调
     */
    public interface OnclickListener {

        /**
         * @param studyTest 选中的对象
         * @param isStop    是否是终止，true如果是终止，false是删除
         */
        void click(StudyTest studyTest, boolean isStop);
    }

    /**
     * Registering here is what makes the confirm buttons of stop and delete have any effect.
     */
    public void setOnclickListener(OnclickListener listener) {
        this.listener = listener;
    }
}
