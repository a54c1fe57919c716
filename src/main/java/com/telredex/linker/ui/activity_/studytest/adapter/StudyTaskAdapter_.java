/*
 * Shows study tests as RecyclerView rows: the current list, then, when the history list has items,
 * a title row and the history rows. onBindViewHolder picks the StudyTest for a position. setUi and
 * its helpers fill the badge, attachment count, more button and swipe button. A root click routes
 * by exam state to a toast, a preview screen, an answering screen behind a confirm dialog, or the
 * edit screen. Stop and delete confirm in a dialog and then hand the item to OnclickListener; the
 * adapter removes no rows itself. The constructor and addList fill the current list and empty the
 * history list.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.exam.ExamAnswersActivity;
import com.telredex.linker.functional.exam.ExamDetailActivity;
import com.telredex.linker.functional.exam.ExamStatisticsActivity;
import com.telredex.linker.ui.activity.SeeFileByUrlAndParamActivity;
import com.telredex.linker.ui.activity_.studytest.CreateStudyTestActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.myview.SwipeMenuLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StudyTaskAdapter_ extends RecyclerView.Adapter<StudyTaskAdapter_.MyHolder> {

    private final String companyId;
    /**
     * Receives stop (true) and delete (false) confirmations; when it is null, confirming only
     * closes the dialog.
     */
    public OnclickListener listener;
    /**
     * Receives taps on the more button; when it is null, those taps do nothing.
     */
    public OnPointclickListener pointclickListener;
    private String from;
    /**
     * nowList fills the rows from position 0; historyList rows come after a single title row, so
     * every row position depends on both sizes.
     */
    private List<StudyTest> nowList = new ArrayList<>();
    private List<StudyTest> historyList = new ArrayList<>();

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder to choose the
     * layout.
     */
    private int VIEW_TITLE = 0;
    private int VIEW_CONTENT = 1;

    private Context mContext;
    private LayoutInflater inflater;


    /**
     * Copies the given items into nowList instead of keeping the caller's list, so later changes
     * to that list do not reach the adapter until addList is called. mContext inflates rows,
     * launches activities and builds dialogs; for the confirm dialog it must be an
     * AppCompatActivity.
     */
    public StudyTaskAdapter_(Context context, List<StudyTest> studyTests, String from) {
        mContext = context;
        this.from = from;
        inflater = LayoutInflater.from(context);
        nowList.clear();
        historyList.clear();
        nowList.addAll(studyTests);
        companyId = SharedPreferencesUtil.getStringData(mContext, "companyId", "");
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TITLE) {
            view = inflater.inflate(R.layout.rv_file_download_title, parent, false);
        } else {
            //将xml布局转换成view
            view = inflater.inflate(R.layout.activity_study_task_item_new, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The title row sits right after the current items and is bound only with the history
        // label. Example: 3 current and 2 history items give positions 0-2 current, 3 title, 4-5
        // history.
        if (historyList.size() > 0 && position == nowList.size()) {
            holder.tv_download.setText("历史");
        } else {
            // Holders are recycled, so swipe is switched off on every bind; setUi turns it back on
            // only for rows the user may stop or delete.
            holder.swipeMenuLayout.setIos(false);
            holder.swipeMenuLayout.setLeftSwipe(true);
            holder.swipeMenuLayout.setSwipeEnable(false);
            final StudyTest studyTest;
            if (position < nowList.size()) {//now
                studyTest = nowList.get(position);
            } else {
                // Skips the title row: with 3 current items, position 5 maps to history index 5 -
                // 3 - 1 = 1.
                studyTest = historyList.get(position - nowList.size() - 1);
            }

            setUi(holder, studyTest);

            String examState = studyTest.getExamState();    //1 正在进行
            String isTerminate = studyTest.getIsTerminate();    //1 终止   0或者null 未终止
            // Runs after setUi, so it overrides the visibility that setPoint gave the more button.
            if ("ShowAcademicDetailActivity".equals(from)) {
                holder.iv_more.setVisibility(View.GONE);
            }
            //正在进行
            if ("1".equals(examState)) {
                holder.rl_root.setOnClickListener(view -> {
                    String now = CreateTimeUtils.getInstance().createCurrentTime_Second();
                    String startTime = studyTest.getStartTime();
                    // A compareTime result of 1 against the start time is treated as not started:
                    // a terminated paper reports that it was stopped, others report that answering
                    // has not begun, and nothing opens.
                    if (CreateTimeUtils.getInstance().compareTime(now, startTime) == 1) {
                        if ("1".equals(isTerminate)) {
                            UIUtils.showToast("试卷已终止");
                        } else {
                            UIUtils.showToast("答题未开始");
                        }
                        return;
                    }
                    String endTime = studyTest.getEndTime();
                    // A result of -1 against the end time opens the preview directly; any other
                    // result goes through the checks below.
                    if (CreateTimeUtils.getInstance().compareTime(now, endTime) == -1) {
                        gotoPreview(studyTest);
                    } else {
                        if ("1".equals(isTerminate)) {//已终止的可以进入详情
                            gotoPreview(studyTest);
                        } else {
                            String title;
                            // Type "2" (exam) gives one attempt: an exam with quizNum above 0 goes
                            // to the preview, one with 0 warns of the single chance, and other
                            // types name the end time in the dialog. getExamType must not be null
                            // here.
                            if (studyTest.getExamType().equals("2")) {
                                //考试
                                if (studyTest.getQuizNum() > 0) {
                                    gotoPreview(studyTest);
                                    return;
                                } else {
                                    title = "只有一次答题机会";
                                }
                            } else {
                                title = endTime + "前可以反复答题";
                            }
                            // The cast requires mContext to be an AppCompatActivity, otherwise the
                            // tap throws ClassCastException. Only confirming records the analytics
                            // event, sets AppConst.NEEDFRESH and opens ExamAnswersActivity with
                            // the exam id, type and name.
                            MyDialogView.getInstance().showConfirmDialog((AppCompatActivity) mContext, title, () -> {
                                MobclickAgent.onEvent(LinkerApplication.getInstance(), "examination_exam");
                                AppConst.NEEDFRESH = true;
                                Intent intent = new Intent(mContext, ExamAnswersActivity.class);

                                intent.putExtra("id", studyTest.getExamId());
                                intent.putExtra("examType", studyTest.getExamType());
                                intent.putExtra("title", studyTest.getExamName());
                                mContext.startActivity(intent);
                            });

                        }
                    }
                });
            } else {
                // Tests not in progress open CreateStudyTestActivity with only the exam id.
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CreateStudyTestActivity.class);
                        intent.putExtra("examId", studyTest.getExamId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    private void setUi(MyHolder holder, StudyTest studyTest) {
        holder.tv_title.setText(studyTest.getExamName());
        holder.tv_name.setText(studyTest.getCreateByName());
        holder.tv_type.setText(studyTest.getExamTypeLabel());
        // startTime must have at least 16 characters, since substring(0, 16) throws
        // StringIndexOutOfBoundsException otherwise; only those first 16 characters are shown.
        holder.tv_time.setText(studyTest.getStartTime().substring(0, 16));

        // examLabel is boxed. When it is null, setType is skipped and tv_test_type is hidden.
        if (studyTest.examLabel != null) {
            setType(studyTest.examLabel, holder);
        } else {
            holder.tv_test_type.setVisibility(View.GONE);
        }
        //上传附件
        setFile(studyTest.getFieldNum(), holder, studyTest);

        setPoint(studyTest, holder);
        // A row becomes swipeable only for its creator, and then only when isProgress is not "0"
        // or examLabel is null or 0. Example: a creator's test with isProgress "0" and examLabel 2
        // stays unswipeable. isProgress must not be null, since equals is called on it.
        if ("1".equals(studyTest.getIsCreateUser()) &&//1.创建者可删除
                (!studyTest.isProgress.equals("0") || (studyTest.examLabel != null ? studyTest.examLabel : 0) == 0))//2.草稿可删除
        {
            holder.swipeMenuLayout.setSwipeEnable(true);
            // A published paper not yet stopped is stopped first; the others are deleted.
            if ("1".equals(studyTest.getExamState()) && !"1".equals(studyTest.getIsTerminate())) stop(holder.bt_right, studyTest);
            else delete(holder.bt_right, studyTest);
        }
    }

    private void setPoint(StudyTest studyTest, MyHolder holder) {
        if (studyTest.examLabel != null && studyTest.examLabel == 1) {
            if (studyTest.isCreateUser.equals("1")) {
            }
        }

        if (studyTest.quizNum > 0) {
            if (!studyTest.isCreateUser.equals("1")) {
                if (studyTest.examTypeLabel.equals("考试")) {
                }
            }
        } else {
            if (studyTest.isCreateUser.equals("1")) {
            }
        }
        String examQrcodeAddrAPP = studyTest.getExamQrcodeAddrAPP();
        if (examQrcodeAddrAPP != null && !TextUtils.isEmpty(examQrcodeAddrAPP)) {
            if (studyTest.examLabel != null && studyTest.examLabel != 1) {
                if (studyTest.examLabel == 0) {
                }
            }
        }

        if (studyTest.examLabel != null) {
            if (studyTest.examLabel == 0) {
            }
        }
        // The more button is hidden only for examLabel 0; for null or any other label it is shown
        // and forwards the StudyTest to pointclickListener.
        if (studyTest.examLabel != null && studyTest.examLabel == 0) {
            holder.iv_more.setVisibility(View.GONE);
        } else {
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pointclickListener != null)
                        pointclickListener.click(studyTest);
                }
            });
        }

    }

    /**
     * With fieldNum 3 the count shows "3", and both the count and the icon open the attachment
     * viewer for this exam id; at 0 or below both are INVISIBLE and keep their space in the row.
     */
    private void setFile(int fieldNum, MyHolder holder, StudyTest studyTest) {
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
            holder.iv_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SeeFileByUrlAndParamActivity.class);
                    intent.putExtra("url", "api/slave/getExamSlave");
                    intent.putExtra("param", "examId=" + studyTest.getExamId());
                    mContext.startActivity(intent);
                }
            });

        } else {
            holder.tv_file_count.setVisibility(View.INVISIBLE);
            holder.iv_file.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps examLabel 0 to 3 to a text, color and background (draft, not started, not answered,
     * expired) and hides the badge for other values; every branch sets visibility because a
     * recycled row may have been hidden before.
     */
    private void setType(int examLabel, MyHolder holder) {
        if (examLabel == 0) {
            holder.tv_test_type.setTextColor(Color.parseColor("#2D96FF"));
            holder.tv_test_type.setVisibility(View.VISIBLE);
            holder.tv_test_type.setText("草稿");
            holder.tv_test_type.setBackgroundResource(R.drawable.bg_qianlandi_2dp);
        } else if (1 == examLabel) {
            holder.tv_test_type.setTextColor(Color.parseColor("#05BA9A"));
            holder.tv_test_type.setVisibility(View.VISIBLE);
            holder.tv_test_type.setText("未开始");
            holder.tv_test_type.setBackgroundResource(R.drawable.bg_qianlvdi_2dp);
        } else if (2 == examLabel) {
            holder.tv_test_type.setTextColor(Color.parseColor("#FF8B09"));
            holder.tv_test_type.setVisibility(View.VISIBLE);
            holder.tv_test_type.setText("未答题");
            holder.tv_test_type.setBackgroundResource(R.drawable.bg_qianhuangdi_2);
        } else if (3 == examLabel) {
            holder.tv_test_type.setTextColor(Color.parseColor("#B5B5B5"));
            holder.tv_test_type.setVisibility(View.VISIBLE);
            holder.tv_test_type.setText("已过期");
            holder.tv_test_type.setBackgroundResource(R.drawable.bg_qianhuidi_2);
        } else {
            //其他情况直接隐藏
            holder.tv_test_type.setVisibility(View.GONE);
        }
    }

    /**
     * Non-exam types (examType not "2") with quizNum other than 0 open ExamStatisticsActivity,
     * which also gets the exam type; exams, and non-exam tests with quizNum 0, open
     * ExamDetailActivity. Example: type "1" with quizNum 2 goes to statistics, type "2" always to
     * detail. examType must not be null.
     */
    private void gotoPreview(StudyTest studyTest) {
        Intent intent;
        if (!studyTest.getExamType().equals("2") && studyTest.quizNum != 0) {
            intent = new Intent(mContext, ExamStatisticsActivity.class);
            intent.putExtra("examId", studyTest.examId);
            intent.putExtra("examType", studyTest.examType);
            intent.putExtra("userId", studyTest.userId);
            intent.putExtra("userRecordId", studyTest.userRecordId);
        } else {
            intent = new Intent(mContext, ExamDetailActivity.class);
            //访问接口所需数据
            intent.putExtra("examId", studyTest.examId);
            intent.putExtra("userId", studyTest.userId);
            intent.putExtra("userRecordId", studyTest.userRecordId);
        }
        mContext.startActivity(intent);
    }

    /**
     * Turns the swipe button into a stop button; the parameter is the button, not the holder. Only
     * the positive button reports the item, with stop set to true, and touching outside cannot
     * dismiss the dialog.
     */
    private void stop(Button holder, StudyTest studyTest) {
        holder.setText("终止");
        holder.setBackgroundResource(R.drawable.study_stop_bg);

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage("确定终止本次答题吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.click(studyTest, true);
                                }
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


    /**
     * Same flow as stop with the delete text and background, reporting stop as false; removing the
     * row is left to the listener.
     */
    private void delete(Button holder, StudyTest studyTest) {
        holder.setText("删除");
        holder.setBackground(mContext.getDrawable(R.drawable.study_delete_bg));

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage("删除后不可再恢复，确定删除？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.click(studyTest, false);
                                }
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        // One extra position for the title row, added only when history items exist: 3 current and
        // 2 history items give 6.
        if (historyList.size() > 0) {
            return historyList.size() + nowList.size() + 1;
        } else {
            return historyList.size() + nowList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the title check in onBindViewHolder, or a content row would be bound
        // into the title layout.
        if (historyList.size() > 0 && position == nowList.size()) {
            return VIEW_TITLE;
        } else {
            return VIEW_CONTENT;
        }
    }

    /**
     * Replaces the current items, also empties historyList and redraws all rows; like the
     * constructor, it copies the items.
     */
    public void addList(ArrayList<StudyTest> studyTests) {
        nowList.clear();
        historyList.clear();
        nowList.addAll(studyTests);
        notifyDataSetChanged();
    }

    /**
     * Shared by both view types; findViewById leaves a field null when its id is not in the
     * inflated layout, so code for a view type should touch only fields its layout has.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_name, tv_file_count, tv_type, tv_time, tv_test_type, tv_download;
        ImageView iv_more, iv_file;
        View rl_root;
        Button bt_right;
        SwipeMenuLayout swipeMenuLayout;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_more = itemView.findViewById(R.id.iv_more);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_file_count = itemView.findViewById(R.id.tv_file_count);
            iv_file = itemView.findViewById(R.id.iv_file);
            tv_time = itemView.findViewById(R.id.tv_time);
            swipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout);
            bt_right = itemView.findViewById(R.id.bt_right);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_test_type = itemView.findViewById(R.id.tv_test_type);
            tv_download = itemView.findViewById(R.id.tv_download);
        }

    }

    public void setOnclickListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setOnPointclickListener(OnPointclickListener pointclickListener) {
        this.pointclickListener = pointclickListener;
    }

    /**
     * stop is true when the item came from the stop button and false when it came from the delete
     * button.
     */
    public interface OnclickListener {
        void click(StudyTest studyTest, boolean stop);
    }

    public interface OnPointclickListener {
        void click(StudyTest studyTest);
    }

}
