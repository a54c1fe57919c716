/*
 * Builds a screen that creates a new test paper, or edits one when an examId extra is given, and
 * sends it to api/exam/createExam or api/exam/updateExam. The form collects a title, start and end
 * time, duration, paper type, question-picking method, publish scope and attached files. The
 * duration, method and type choices live in activity fields that the three MyAdapter rows read
 * when they bind and write when tapped, and createStudyTest reads them on submit. Filter choices
 * from StudyTestFilterActivity come back as maps and are sent only in random mode. A separate
 * in-page filter panel keeps a working and a confirmed copy of each selection: its popups edit the
 * working lists, saveData commits them and clearData reverts them. In custom mode a successful
 * save continues to AddTestActivity with the returned exam id.
 */
package com.telredex.linker.ui.activity_.studytest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.functional.common.DictBean;
import com.telredex.linker.functional.other.StudyTestFilterActivity;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.ui.activity.SelectNolyDataActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.MessageWrap_List;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.StudyTest_disease;
import com.telredex.linker.utils.utils.KeyboardChangeListener;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

/**
 * Activity with no presenter; all state lives in its fields and is changed by its own listeners,
 * network callbacks and activity results.
 */
public class CreateStudyTestActivity extends BaseActivity {
    /**
     * Backing lists for the duration, method and paper-type rows. Each list is passed by reference
     * to a MyAdapter, so clearing and refilling a list and then notifying its adapter changes what
     * that row shows.
     */
    private List<String> timeLists = new ArrayList<>();
    private List<String> methodLists = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    /**
     * Chosen duration label. MyAdapter highlights the entry equal to this text, and
     * createStudyTest strips 分钟 to get the number it sends, e.g. 10分钟 becomes 10.
     */
    private String testTime = "10分钟";
    /**
     * Chosen question-picking method. It stays empty until the user taps a method or getExam fills
     * it, and createStudyTest refuses to submit while it is empty.
     */
    private String method = "";
    /**
     * Chosen paper type label; on submit 练习 is sent as examType 1 and any other label as 2.
     */
    private String testtype = "练习";
    /**
     * Attached material files. The list is replaced by the one returned from the file picker or
     * rebuilt from slaveList in getExam, and getFileIds turns it into the fileIds parameter.
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * User ids that make up the publish scope. Team mode seeds it with the current user; the
     * member picker or a loaded exam can replace it. getExamScope2 serializes it and setTeamUser2
     * shows it.
     */
    private ArrayList<String> selectedUserIdList = new ArrayList<>();

    /**
     * Confirmed and working (Temp) pairs for the in-page filter panel. Popups change only the Temp
     * lists. saveData copies Temp into the confirmed lists and clearData copies confirmed back
     * into Temp, so closing the panel without confirming discards the edits.
     */
    private List<Product> selectProductList = new ArrayList<>();
    private List<Product> selectProductListTemp = new ArrayList<>();
    private List<StudyTest_disease> diseaseSelectList = new ArrayList<>();
    private List<StudyTest_disease> diseaseSelectListTemp = new ArrayList<>();
    private List<StudyTest_disease> departmentSelectList = new ArrayList<>();
    private List<StudyTest_disease> departmentSelectListTemp = new ArrayList<>();
    private List<StudyTest_disease> selectMarkList = new ArrayList<>();
    private RecyclerView rv_method, rv_test_time, rv_types;
    private EditText et_title, et_test_describle;
    private TextView tv_start_time_day, tv_start_time_hour, tv_end_time_day, tv_end_time_hour, tv_name;
    /**
     * Submission times in yyyy-MM-dd HH:mm:ss form. They are rebuilt from the four time labels on
     * every submit, and the start may be moved to the current time before it is sent.
     */
    private String startTime, endTime;
    private View ll_start_time, ll_end_time, rl_range;
    private MyAdapter testTimeAdapter;
    private MyAdapter_ productAdapter;
    private MyAdapter typeAdapters;
    private MyAdapter methodAdapter;
    /**
     * Working mark selection. It is also the data source of the type 3 chip adapter in rv_mark, so
     * the chips always show the working marks.
     */
    private List<StudyTest_disease> selectMarkListTemp = new ArrayList<>();

    private PopupWindow product_popupwindow;
    private View include_study;
    /**
     * Paging state for the product popup: the page to request next and whether the last response
     * reported more pages. Load-more fetches only while the flag is true.
     */
    private int productPageNo = 1;
    private boolean productHasMore = false;
    private List<Product> productList = new ArrayList<>();
    /**
     * Same paging pair for the department, disease and mark popups; each flag is overwritten by
     * the hasMore value of every response.
     */
    private boolean departmentHasMore = false;
    private int departmentPageNo = 1;
    private int diseasePageNo = 1;
    private int markPageNo = 1;
    private boolean diseaseHasMore = false, markHasMore = false;
    private MyDepartmentAdapter departmentAdapter;
    private MyDepartmentAdapter diseaseAdapter;
    private MyDepartmentAdapter markAdapter;
    private MyDepartmentAdapter myMarkAdapter;
    /**
     * Loaded tag lists behind the department, disease and mark popups. Pages are appended, and a
     * list is cleared when a response reports page 1.
     */
    private List<StudyTest_disease> departmentList = new ArrayList<>();
    private List<StudyTest_disease> diseaseList = new ArrayList<>();
    private List<StudyTest_disease> markList = new ArrayList<>();
    private TextView tv_desease_sure, tv_department_sure, tv_mark_sure, tv_product_sure;
    private PopupWindow department_popupwindow, disease_popupwindow, mark_popupwindow;
    TextView tv_product, tv_department, tv_disease;
    EditText et_mark;
    ImageView iv_mark;
    RecyclerView rv_mark;
    private RecyclerView rv_type;

    /**
     * Mark search state. getMarkData adds the inputCondition parameter only when isKeySearch is
     * true and key is non-empty.
     */
    private boolean isKeySearch = false;
    private String key = "";
    private TextView tv_search, tv_select, tv_file;

    /**
     * Filter choices returned by StudyTestFilterActivity under request 123456 and handed back to
     * it the next time it opens. In random mode each non-empty map sends its key set as an id
     * list.
     */
    private Map<String, Object> selectedProductMap;
    private Map<String, Object> selectedDepartmentMap;
    private Map<String, Object> selectedDiseaseMap;
    private Map<String, Object> selectedLabelMap;
    private List<String> typeLists = new ArrayList<>();
    private MyTypeAdapter typeAdapter;
    /**
     * Question-type labels from the filter screen. An empty list, or one holding all four types,
     * is summarised as 无. getType turns each label into the numeric code sent as
     * subjectTypeCondition.
     */
    private ArrayList<String> selectedQuestionTypeList;
    private List<String> selectTypeList = new ArrayList<>();
    private View rl_select;

    /**
     * Working copy of the panel's question-type choice, toggled by MyTypeAdapter and committed to
     * selectTypeList by saveData.
     */
    private List<String> selectTypeListTemp = new ArrayList<>();

    /**
     * Id of the exam being edited. It comes from the examId extra or, after a custom-mode save,
     * from the server's data field. While it is set, submit calls updateExam instead of
     * createExam.
     */
    private String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window pan rather than resize when the soft keyboard opens, so the focused
        // field stays visible. It is set before super.onCreate runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request in this screen is made directly through the HTTP
        // helpers.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_study_test_new;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected void initView() {
        // Binds the form views. include_study, rv_type, the product, department and disease
        // selectors and the mark search field belong to the in-page filter panel, whose popups are
        // built separately by initInclude.
        tv_start_time_day = (TextView) findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = (TextView) findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = (TextView) findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = (TextView) findViewById(R.id.tv_end_time_hour);
        ll_start_time = findViewById(R.id.ll_start_time);
        ll_end_time = findViewById(R.id.ll_end_time);
        rl_range = findViewById(R.id.rl_range);
        tv_name = (TextView) findViewById(R.id.tv_name);
        rv_test_time = (RecyclerView) findViewById(R.id.rv_test_time);
        rv_method = (RecyclerView) findViewById(R.id.rv_method);
        rv_types = (RecyclerView) findViewById(R.id.rv_types);
        et_title = (EditText) findViewById(R.id.et_title);
        et_test_describle = (EditText) findViewById(R.id.et_test_describle);
        include_study = findViewById(R.id.include_study);
        rl_select = findViewById(R.id.rl_select);
        rv_type = (RecyclerView) findViewById(R.id.rv_type);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_select = (TextView) findViewById(R.id.tv_select);
        tv_file = findViewById(R.id.tv_file);

        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_disease = (TextView) findViewById(R.id.tv_disease);
        et_mark = (EditText) findViewById(R.id.et_mark);
        iv_mark = (ImageView) findViewById(R.id.iv_mark);
        rv_mark = (RecyclerView) findViewById(R.id.rv_mark);
        // Tapping the dim overlay or the close icon both lead to clearData, which hides the panel
        // and drops any edits that were not confirmed.
        findViewById(R.id.v_dark).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dark(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                close(v);
            }
        });
        // The mark icon opens the mark popup below the search field when the popup exists and is
        // hidden.
        findViewById(R.id.iv_mark).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mark(view);
            }
        });
    }

    @Override
    protected void initData() {
        // Outside team mode the scope label loses its compound drawables, matching rl_range, whose
        // click acts only in team mode.
        if (!AppConst.ISTEAM) {
            tv_name.setCompoundDrawables(null, null, null, null);
        }
        // Posts an empty MessageWrap_List as a sticky EventBus event. This replaces any earlier
        // sticky event of that type, so a subscriber that registers later receives the empty list.
        EventBus.getDefault().postSticky(MessageWrap_List.getInstance(new ArrayList<>()));
        tv_title.setText("创建试卷");
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);
        tv_search.setText("确定");
        // Default times: the start is today at the current hour text, and the end is the
        // getNext7TimeDay day at the same hour text. createStudyTest reads these labels back by
        // replacing 年, 月 and 日, so any day text put here must use that form.
        String currentTimeDay = AndroidUtils.getCurrentTimeDay();
        tv_start_time_day.setText(currentTimeDay);
        String currentTimeHours = AndroidUtils.getCurrentTimeHours();
        tv_start_time_hour.setText(currentTimeHours);
        String next7TimeDay = AndroidUtils.getNext7TimeDay();
        tv_end_time_day.setText(next7TimeDay);
        tv_end_time_hour.setText(currentTimeHours);
        tv_name.setText(AppConst.USER.getName());
        // Builds the three single-choice rows. Each builder creates its adapter once, and later
        // calls (from getExam) only refresh it.
        inittype();
        initTestTime();
        initMethod();
        // In team mode the default scope is the current user alone. setTeamUser2 is not called
        // here, so tv_name keeps the user's own name set above.
        if (AppConst.ISTEAM) {
            selectedUserIdList.clear();
            selectedUserIdList.add(AppConst.USER.getId());
        }
        // An examId extra switches to edit mode: getExam fills the form and createStudyTest will
        // send updateExam.
        examId = getIntent().getStringExtra("examId");
        if (examId != null) {
            getExam(examId);
        }
    }

    private void getExam(String examId) {
        // A waiting dialog blocks the form until the request ends; both the success and failure
        // callbacks hide it.
        showWaitingDialog("");
        OkHttpUtils.getInstance(this)
                .doGet("api/exam/getExamInfo", "id="+examId, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String response) {
                        hideWaitingDialog();
                        // When the status is not successful the form keeps the defaults from
                        // initData.
                        if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                            JSONObject jsonObject = JsonUtils.getInstance().getFeedBackData(response);
                            String examName = jsonObject.getString("examName");
                            et_title.setText(examName);

                            String startTime = jsonObject.getString("startTime");
                            // The server time text is read by position: the yyyy-MM-dd date is at
                            // 0..9 and HH:mm at 11..15. The two replaceFirst calls turn the first
                            // two dashes into 年 and 月, and 日 is appended, giving the label form
                            // that createStudyTest parses back.
                            String day = startTime.substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月");
                            tv_start_time_day.setText(day+"日");
                            String hour = startTime.substring(11, 16);
                            tv_start_time_hour.setText(hour);

                            String endTime = jsonObject.getString("endTime");
                            String day2 = endTime.substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月");
                            tv_end_time_day.setText(day2+"日");
                            String hour2 = endTime.substring(11, 16);
                            tv_end_time_hour.setText(hour2);

                            // An examType of 1 maps to 练习 and any other value to 考试. inittype then
                            // only refreshes the existing row, so the new value gets highlighted.
                            Integer examType = jsonObject.getInteger("examType");

                            if (examType == 1) {
                                testtype = "练习";
                            } else {
                                testtype = "考试";
                            }
                            inittype();

                            // The minute count becomes a label again, e.g. 30 becomes 30分钟. If
                            // that label is not in timeLists no chip is highlighted, but testTime
                            // still carries the value on submit.
                            int times = jsonObject.getInteger("times");
                            testTime = times + "分钟";
                            initTestTime();

                            // An examWay of 501 means custom mode: the filter entry is hidden and
                            // the right button reads 下一步, because submit then continues to
                            // AddTestActivity. Any other value is treated as 随机10题. These match
                            // the 10 and 501 codes that createStudyTest sends.
                            String examWay = jsonObject.getString("examWay");
                            if ("501".equals(examWay)) {
                                method = "自定义";
                                rl_select.setVisibility(View.GONE);
                                tv_right.setText("下一步");
                            } else {
                                method = "随机10题";
                                tv_right.setText("提交");
                                rl_select.setVisibility(View.VISIBLE);
                            }
                            initMethod();

                            String examDesc = jsonObject.getString("examDesc");
                            // The description field is overwritten only when the server returns a
                            // non-null examDesc.
                            if (examDesc != null) et_test_describle.setText(examDesc);

                            // A non-empty nameList replaces the scope with its non-empty ids and
                            // refreshes the scope label. A missing or empty list keeps the scope
                            // set in initData.
                            JSONArray nameList = jsonObject.getJSONArray("nameList");
                            if (nameList != null && nameList.size() > 0) {
                                selectedUserIdList.clear();
                                for (int i = 0; i < nameList.size(); i++) {
                                    JSONObject user = (JSONObject) nameList.get(i);
                                    String userId = user.getString("id");
                                    if (!TextUtils.isEmpty(userId)) {
                                        selectedUserIdList.add(userId);
                                    }
                                }
                                setTeamUser2();
                            }

                            // A non-empty slaveList rebuilds fileList, mapping fileId, slaveName,
                            // fileSuffix and slaveAddr onto each File. The file button then shows
                            // the count, e.g. two files give 选择资料(2).
                            JSONArray slaveList = jsonObject.getJSONArray("slaveList");
                            if (slaveList != null && slaveList.size() > 0) {
                                fileList.clear();
                                for (int i = 0; i < slaveList.size(); i++) {
                                    JSONObject object = (JSONObject) slaveList.get(i);
                                    File file = new File();
                                    file.setId(object.getString("fileId"));
                                    file.setFileName(object.getString("slaveName"));
                                    file.setFileSuffix(object.getString("fileSuffix"));
                                    file.setStorePath(object.getString("slaveAddr"));
                                    fileList.add(file);
                                }
                                if (fileList.size() > 0) {
                                    // White text on the selected background.
                                    tv_file.setTextColor(Color.WHITE);
                                    tv_file.setBackgroundResource(R.drawable.bg_lvdi_4dp);
                                    tv_file.setText("选择资料(" + fileList.size() + ")");
                                } else {
                                    tv_file.setTextColor(Color.parseColor("#707070"));
                                    tv_file.setBackgroundResource(R.drawable.bg_huikuangbaidi_4dp);
                                    tv_file.setText("选择资料");
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                    }
                });

    }

    /**
     * Team mode offers 考试 as a second type. Otherwise only 练习 is listed, which is also the default
     * testtype, so that single chip shows as selected.
     */
    private void inittype() {
        if (typeAdapters == null) {
            typeList.clear();
            typeList.add("练习");
            if (AppConst.ISTEAM) {
                typeList.add("考试");
            }
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_types.setLayoutManager(manager);
            typeAdapters = new MyAdapter(typeList, "testtype");
            rv_types.setAdapter(typeAdapters);
        } else {
            typeAdapters.notifyDataSetChanged();
        }
    }

    /**
     * The method row offers 随机10题 and 自定义. Because method starts empty, no chip is highlighted and
     * submit is blocked until one is tapped or loaded.
     */
    private void initMethod() {
        if (methodAdapter == null) {
            methodLists.clear();
            methodLists.add("随机10题");
            methodLists.add("自定义");
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_method.setLayoutManager(manager);
            methodAdapter = new MyAdapter(methodLists, "method");
            rv_method.setAdapter(methodAdapter);
        } else {
            methodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows four fixed durations at once, then asks the exam_times dictionary for labels. A
     * non-empty reply replaces the list in place and refreshes the row; an empty reply or an error
     * keeps the fixed labels.
     */
    private void initTestTime() {
        if (testTimeAdapter == null) {
            timeLists.clear();
            timeLists.add("5分钟");
            timeLists.add("10分钟");
            timeLists.add("30分钟");
            timeLists.add("60分钟");
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_test_time.setLayoutManager(manager);
            testTimeAdapter = new MyAdapter(timeLists, "testTime");
            rv_test_time.setAdapter(testTimeAdapter);

            // observeOn moves the result to the main thread before the adapter is touched, and
            // RxLife.as(this) binds the subscription to this activity's lifecycle.
            RxHttp
                    .get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .add("type", "exam_times")
                    .asBaseBeanList(DictBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(dictBeans -> {
                        if (dictBeans != null && dictBeans.size() > 0) {
                            timeLists.clear();
                            dictBeans.forEach(dictBean -> timeLists.add(dictBean.getLabel()));
                            testTimeAdapter.notifyDataSetChanged();
                        }
                    }, throwable -> {});
        } else {
            testTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These branches test the result code whatever the request code was. A result of 1000 from
        // any child closes this screen; 1001 carries the file list chosen in
        // SelectNolyDataActivity, and its size restyles the file button.
        if (resultCode == 1000) {
            finish();
        } else if (resultCode == 1001) {
            fileList = (List<File>) data.getSerializableExtra("fileList");
            if (fileList.size() > 0) {
                tv_file.setTextColor(Color.WHITE);
                tv_file.setBackgroundResource(R.drawable.study_test_add_file_select_bg);
                tv_file.setText("选择资料 :" + fileList.size());
            } else {
                tv_file.setTextColor(Color.parseColor("#ff535f76"));
                tv_file.setBackgroundResource(R.drawable.study_test_add_file_bg);
                tv_file.setText("选择资料");
            }
        }

        // Request 502 is the member picker and 123456 the filter screen.
        if (resultCode == RESULT_OK) {
            // The member picker's answer replaces the scope only when it holds at least one id; an
            // empty answer keeps the previous scope.
            if (502 == requestCode) {
                if (data != null) {
                    ArrayList<String> userIdList = data.getStringArrayListExtra("userIdList");
                    if (userIdList != null && userIdList.size() > 0) {
                        selectedUserIdList.clear();
                        selectedUserIdList.addAll(userIdList);
                        setTeamUser2();
                    }
                }
            } else if (123456 == requestCode) {
                // The four maps and the type list are kept exactly as returned. They are reused
                // when the filter screen opens again and when random-mode parameters are built.
                selectedProductMap = (Map<String, Object>) data.getSerializableExtra("selectedProductMap");
                selectedDepartmentMap = (Map<String, Object>) data.getSerializableExtra("selectedDepartmentMap");
                selectedDiseaseMap = (Map<String, Object>) data.getSerializableExtra("selectedDiseaseMap");
                selectedLabelMap = (Map<String, Object>) data.getSerializableExtra("selectedLabelMap");
                selectedQuestionTypeList = data.getStringArrayListExtra("selectedQuestionTypeList");
                // The summary reads 无 when nothing narrows the question pool: all four maps are
                // empty and the type list is either empty or holds all four types.
                if (selectedProductMap.isEmpty() && selectedDepartmentMap.isEmpty()
                        && selectedDiseaseMap.isEmpty() && selectedLabelMap.isEmpty()
                        && (selectedQuestionTypeList.size() == 0 || selectedQuestionTypeList.size() == 4)) {
                    tv_select.setText("无");
                } else {
                    tv_select.setText("已选择");
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Each time row opens a year-to-minute picker, which writes the result back into that
        // row's day and hour labels.
        ll_start_time.setOnClickListener(view -> startimeClick());
        ll_end_time.setOnClickListener(view -> endtimeClick());
        // Only team mode opens the member picker. It passes the current ids so the picker can
        // preselect them, and the answer returns under request 502.
        rl_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConst.ISTEAM) {
                    Intent intent = new Intent(CreateStudyTestActivity.this, TeamActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putStringArrayListExtra("userIdList", selectedUserIdList);
                    startActivityForResult(intent, 502);
                }
            }
        });
        // 提交 and 下一步 are the same button; createStudyTest decides by method what happens after
        // saving.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createStudyTest();
            }
        });
        //editText添加焦点监听器
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    hideKeyboard(et_title);
                }
            }
        });
        et_test_describle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    hideKeyboard(et_title);
                }
            }
        });
        // The toolbar back icon asks for confirmation before finishing. Unlike back(), this dialog
        // does not turn off dismissal by outside touch.
        iv_back.setOnClickListener(view -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("是否退出")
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
                            finish();
                        }
                    })
                    .create();
            dialog.show();
        });
        // Opens the full filter screen with the current selections and a from extra naming this
        // activity; the answer returns under request 123456.
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, StudyTestFilterActivity.class)
                        .putExtra("selectedProductMap", (Serializable) selectedProductMap)
                        .putExtra("selectedDepartmentMap", (Serializable) selectedDepartmentMap)
                        .putExtra("selectedDiseaseMap", (Serializable) selectedDiseaseMap)
                        .putExtra("selectedLabelMap", (Serializable) selectedLabelMap)
                        .putExtra("selectedQuestionTypeList", selectedQuestionTypeList)
                        .putExtra("from", "CreateStudyTestActivity");
                startActivityForResult(it, 123456);
            }
        });
        // Each selector shows its popup below itself when the popup exists and is hidden. The
        // popups exist only after initInclude has built them.
        tv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (product_popupwindow != null && !product_popupwindow.isShowing()) {
                    product_popupwindow.showAsDropDown(tv_product, 0, 0);
                }
                if (product_popupwindow != null && !product_popupwindow.isShowing()) {
                    product_popupwindow.dismiss();
                }
            }
        });
        tv_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (department_popupwindow != null && !department_popupwindow.isShowing()) {
                    department_popupwindow.showAsDropDown(tv_department, 0, 0);
                }
                if (department_popupwindow != null && !department_popupwindow.isShowing()) {
                    department_popupwindow.dismiss();
                }
            }
        });
        tv_disease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (disease_popupwindow != null && !disease_popupwindow.isShowing()) {
                    disease_popupwindow.showAsDropDown(tv_disease, 0, 0);
                }
                if (disease_popupwindow != null && !disease_popupwindow.isShowing()) {
                    disease_popupwindow.dismiss();
                }
            }
        });
        // The keyboard's search action starts a new mark query. A blank key turns keyword mode
        // off; otherwise it is on. Paging restarts at page 1 and the list is emptied before
        // getMarkData runs.
        et_mark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_mark);
                    key = v.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        isKeySearch = false;
                    } else {
                        isKeySearch = true;
                    }
                    markList.clear();
                    markHasMore = false;
                    markPageNo = 1;
                    getMarkData();
                    // A PopupWindow has to be shown from the UI thread, so after a 100 ms sleep on
                    // a worker thread the show call is posted back with runOnUiThread.
                    new Thread() {
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(100);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
                                            mark_popupwindow.showAsDropDown(et_mark, 0, 0);
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    return true;
                }
                return false;
            }
        });
        // When the soft keyboard hides, the question-type row is redrawn if its adapter exists.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow && typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        et_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the mark field turns keyword mode off and reloads the first page
                // without a filter, so the popup lists all marks again.
                if (TextUtils.isEmpty(s.toString())) {
                    key = "";
                    isKeySearch = false;
                    markList.clear();
                    markHasMore = false;
                    markPageNo = 1;
                    getMarkData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The panel's confirm button commits the working selections through saveData.
        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // The current file list is sent both as an intent extra and as a sticky EventBus event.
        // The picker answers with result code 1001, which onActivityResult handles.
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(CreateStudyTestActivity.this, SelectNolyDataActivity.class);
                LogUtils.e(fileList.size() + "");
                it.putExtra("fileList", (Serializable) fileList);
                it.putExtra("code", 1001);
                EventBus.getDefault().postSticky(fileList);
                startActivityForResult(it, 1001);
            }
        });
    }

    /**
     * Hides the panel and copies every working list into its confirmed list, then updates the
     * summary text.
     */
    public void saveData() {
        include_study.setVisibility(View.GONE);

        selectProductList.clear();
        selectProductList.addAll(selectProductListTemp);
        diseaseSelectList.clear();
        diseaseSelectList.addAll(diseaseSelectListTemp);
        departmentSelectList.clear();
        departmentSelectList.addAll(departmentSelectListTemp);
        selectMarkList.clear();
        selectMarkList.addAll(selectMarkListTemp);
        selectTypeList.clear();
        selectTypeList.addAll(selectTypeListTemp);
        // The summary reads 无 when the type list is empty or holds exactly three entries and all
        // four tag lists are empty; otherwise it reads 已选择.
        if ((selectTypeList.size() == 0 || selectTypeList.size() == 3) && selectMarkList.size() == 0
                && selectProductList.size() == 0 && departmentSelectList.size() == 0 && diseaseSelectList.size() == 0) {
            tv_select.setText("无");
        } else {
            tv_select.setText("已选择");
        }
    }

    /**
     * Reverses saveData. Working lists are reset from the confirmed ones, confirm labels show the
     * count (e.g. 确定(2)), selector labels are rebuilt and every panel adapter is refreshed. It
     * uses the popup labels and adapters directly, so initInclude must have built them first.
     */
    public void clearData() {
        include_study.setVisibility(View.GONE);

        selectProductListTemp.clear();
        selectProductListTemp.addAll(selectProductList);
        if (selectProductListTemp.size() == 0) {
            tv_product_sure.setText("确定");
        } else {
            tv_product_sure.setText("确定(" + selectProductListTemp.size() + ")");
        }
        if (selectProductListTemp.size() == 0) {
            tv_product.setText("");
        } else {
            // Names are joined with commas and no trailing separator, e.g. products A and B give
            // A,B.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectProductListTemp.size(); i++) {
                if (i == 0) {
                    sb.append(selectProductListTemp.get(i).getProductName());
                } else {
                    sb.append(",").append(selectProductListTemp.get(i).getProductName());
                }
            }
            tv_product.setText(sb.toString());
        }
        // Rebinding shows the reverted highlights in the open list.
        productAdapter.notifyDataSetChanged();

        diseaseSelectListTemp.clear();
        diseaseSelectListTemp.addAll(diseaseSelectList);
        if (diseaseSelectListTemp.size() == 0) {
            tv_desease_sure.setText("确定");
        } else {
            tv_desease_sure.setText("确定(" + diseaseSelectListTemp.size() + ")");
        }

        if (diseaseSelectListTemp.size() == 0) {
            tv_disease.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < diseaseSelectListTemp.size(); i++) {
                if (i == 0) {
                    sb.append(diseaseSelectListTemp.get(i).getTagName());
                } else {
                    sb.append(",").append(diseaseSelectListTemp.get(i).getTagName());
                }
            }
            tv_disease.setText(sb.toString());
        }
        diseaseAdapter.notifyDataSetChanged();

        departmentSelectListTemp.clear();
        departmentSelectListTemp.addAll(departmentSelectList);
        if (departmentSelectListTemp.size() == 0) {
            tv_department_sure.setText("确定");
        } else {
            tv_department_sure.setText("确定(" + departmentSelectListTemp.size() + ")");
        }

        if (departmentSelectListTemp.size() == 0) {
            tv_department.setText("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < departmentSelectListTemp.size(); i++) {
                if (i == 0) {
                    sb.append(departmentSelectListTemp.get(i).getTagName());
                } else {
                    sb.append(",").append(departmentSelectListTemp.get(i).getTagName());
                }
            }
            tv_department.setText(sb.toString());
        }
        departmentAdapter.notifyDataSetChanged();

        selectMarkListTemp.clear();
        selectMarkListTemp.addAll(selectMarkList);
        if (selectMarkListTemp.size() == 0) {
            tv_mark_sure.setText("确定");
        } else {
            tv_mark_sure.setText("确定(" + selectMarkListTemp.size() + ")");
        }
        // Both mark views read selectMarkListTemp, so both are refreshed after the revert.
        markAdapter.notifyDataSetChanged();
        myMarkAdapter.notifyDataSetChanged();

        selectTypeListTemp.clear();
        selectTypeListTemp.addAll(selectTypeList);
        typeAdapter.notifyDataSetChanged();

        if ((selectTypeList.size() == 0 || selectTypeList.size() == 3) && selectMarkList.size() == 0
                && selectProductList.size() == 0 && departmentSelectList.size() == 0 && diseaseSelectList.size() == 0) {
            tv_select.setText("无");
        } else {
            tv_select.setText("已选择");
        }
    }

    /**
     * Shows the mark popup below the search field when it exists and is hidden.
     */
    public void mark(View view) {
        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
            mark_popupwindow.showAsDropDown(et_mark, 0, 0);
        }
        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
            mark_popupwindow.dismiss();
        }
    }

    /**
     * The close icon discards unconfirmed panel edits through clearData.
     */
    public void close(View view) {
        clearData();
    }


    /**
     * Tapping the dim overlay behaves the same as the close icon.
     */
    public void dark(View view) {
        clearData();
    }

    private void createStudyTest() {
        // The button is disabled at once so a second tap cannot send a second request. Every early
        // return and both network callbacks enable it again.
        tv_right.setEnabled(false);

        String s = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            UIUtils.showToast("试卷名称不能为空");
            tv_right.setEnabled(true);
            return;
        }

        // A single-digit hour is padded so the text fits HH:mm, e.g. 9:04 becomes 09:04.
        String startHour = tv_start_time_hour.getText().toString().trim();
        if (startHour.length() == 4) { // 9:04
            startHour = "0" + startHour;
        }

        String endHour = tv_end_time_hour.getText().toString().trim();
        if (endHour.length() == 4) {
            endHour = "0" + endHour;
        }

        // The day label is turned into a timestamp: YYYY年MM月DD日 with 09:04 becomes YYYY-MM-DD
        // 09:04:00.
        startTime = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        startTime = startTime + " " + startHour + ":00";
        endTime = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        endTime = endTime + " " + endHour + ":00";

        // If compareTime(end, now) returns 0 or more, the save stops with the message that the end
        // must be later than now. This check runs before the start is adjusted.
        if (CreateTimeUtils.getInstance().compareTime(endTime, CreateTimeUtils.getInstance().createCurrentTime_Second()) >= 0) {
            UIUtils.showToast("结束时间必须大于当前时间");
            tv_right.setEnabled(true);
            return;
        }

        // When compareTime(start, now) returns 0 or more (the result that rejects an end time
        // above), the start is replaced by the current time to the second.
        if (CreateTimeUtils.getInstance().compareTime(startTime, CreateTimeUtils.getInstance().createCurrentTime_Second()) >= 0) {
            startTime = CreateTimeUtils.getInstance().createCurrentTime_Second();
        }

        // If compareTime(start, end) returns 0 or less, the user is asked to pick the end time
        // again.
        if (CreateTimeUtils.getInstance().compareTime(startTime, endTime) <= 0) {
            UIUtils.showToast("请重新选择结束时间");
            tv_right.setEnabled(true);
            return;
        }

        // The scope check looks only at the label text, not at selectedUserIdList.
        if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
            UIUtils.showToast("请选择发布范围");
            tv_right.setEnabled(true);
            return;
        }

        // Blocks the save until a method has been chosen, since method starts empty.
        if (TextUtils.isEmpty(method)) {
            UIUtils.showToast("请选择出题方式");
            tv_right.setEnabled(true);
            return;
        }

        // All parameters are strings: examType is 1 for 练习 and 2 otherwise, examScope and fileIds
        // are bracketed id lists, and times is the bare minute count.
        Map<String, String> params = new HashMap<>();
        params.put("examName", s);
        if ("练习".equals(testtype)) {
            params.put("examType", "1");
        } else {
            params.put("examType", "2");
        }
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("examScope", getExamScope2());

        // Duration label to number, e.g. 30分钟 becomes 30.
        String replace = testTime.replace("分钟", "");
        params.put("times", replace);

        String inputDes = et_test_describle.getText().toString().trim();
        if (!TextUtils.isEmpty(inputDes)) {
            params.put("examDesc", inputDes);
        }

        // examWay is 10 for 随机10题 and 501 for 自定义, the same codes getExam reads back.
        if ("随机10题".equals(method)) {
            params.put("examWay", "10");
        } else {
            params.put("examWay", "501");
        }

        // fileIds is always present; with no files getFileIds returns an empty string rather than
        // [].
        params.put("fileIds", getFileIds());

        // Filter ids are sent only in random mode, and each one only when its selection is
        // non-empty. Custom mode sends none of them, even if filters were chosen before switching.
        if ("随机10题".equals(method)) {
            if (selectedProductMap != null && !selectedProductMap.isEmpty()) {
                params.put("productIds", getFilterIds(selectedProductMap));
            }
            if (selectedDepartmentMap != null && !selectedDepartmentMap.isEmpty()) {
                params.put("depId", getFilterIds(selectedDepartmentMap));
            }
            if (selectedDiseaseMap != null && !selectedDiseaseMap.isEmpty()) {
                params.put("diseaseId", getFilterIds(selectedDiseaseMap));
            }
            if (selectedLabelMap != null && !selectedLabelMap.isEmpty()) {
                params.put("tagsId", getFilterIds(selectedLabelMap));
            }
            if (selectedQuestionTypeList != null && selectedQuestionTypeList.size() > 0) {
                // Question-type labels become codes, e.g. 单选 and 填空 give [1,4].
                params.put("subjectTypeCondition", getFilterIds(selectedQuestionTypeList));
            }
        }
        LogUtils.eMap(params);
        // Without examId a new exam is created. Otherwise the same parameters plus id update the
        // existing exam.
        if (examId == null) {
            showWaitingDialog("");
            OkHttpUtils_.getInstance(this)
                    .doPost("api/exam/createExam", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                        @Override
                        public void success(String response) {
                            tv_right.setEnabled(true);
                            hideWaitingDialog();
                            if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                                AppConst.NEEDFRESH = true;
                                // A successful save sets the global NEEDFRESH flag. Random mode is
                                // then finished: it returns result 1002 and closes. Custom mode
                                // continues to AddTestActivity with the same parameters and files.
                                // Because examId is now set, submitting again after returning
                                // sends updateExam instead of a second create.
                                if ("随机10题".equals(method)) {
                                    UIUtils.showToast("创建试卷成功");
                                    Intent it = new Intent();
                                    setResult(1002, it);
                                    finish();
                                } else {
                                    // The top-level data field of the response carries the id of
                                    // the exam just saved.
                                    JSONObject jsonObject = JSONObject.parseObject(response);
                                    examId = jsonObject.getString("data");
                                    Intent it = new Intent(CreateStudyTestActivity.this, AddTestActivity.class);
                                    it.putExtra("params", (Serializable) params);
                                    it.putExtra("examId", examId);
                                    it.putExtra("fileList", (Serializable) fileList);
                                    startActivityForResult(it, 1002);
                                }
                            } else {
                                // When the status is not successful the server's message is shown
                                // and the form stays as it is.
                                UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(response));
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            tv_right.setEnabled(true);
                            hideWaitingDialog();
                        }
                    });
        } else {
            // Update path: the stored examId is added as id, and success is handled the same way
            // as on create.
            params.put("id", examId);
            showWaitingDialog("");
            OkHttpUtils_.getInstance(this)
                    .doPost("api/exam/updateExam", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                        @Override
                        public void success(String response) {
                            tv_right.setEnabled(true);
                            hideWaitingDialog();
                            if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                                AppConst.NEEDFRESH = true;
                                if ("随机10题".equals(method)) {
                                    UIUtils.showToast("创建试卷成功");
                                    Intent it = new Intent();
                                    setResult(1002, it);
                                    finish();
                                } else {
                                    JSONObject jsonObject = JSONObject.parseObject(response);
                                    // examId is overwritten with the data field of the update
                                    // response before AddTestActivity opens.
                                    examId = jsonObject.getString("data");
                                    Intent it = new Intent(CreateStudyTestActivity.this, AddTestActivity.class);
                                    it.putExtra("params", (Serializable) params);
                                    it.putExtra("examId", examId);
                                    it.putExtra("fileList", (Serializable) fileList);
                                    startActivityForResult(it, 1002);
                                }
                            } else {
                                UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(response));
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            tv_right.setEnabled(true);
                            hideWaitingDialog();
                        }
                    });
        }
    }

    /**
     * Joins the map keys into a bracketed list, in the map's iteration order; substring(1) drops
     * the leading comma. E.g. keys 7 and 9 give ,7,9 and then [7,9]. An empty map gives [].
     */
    private String getFilterIds(Map<String, Object> filterMap) {
        if (filterMap.size() <= 0) {
            return "[]";
        } else {
            String ids = "";
            for (String id : filterMap.keySet()) {
                ids += "," + id;
            }
            return "[" + ids.substring(1) + "]";
        }
    }

    /**
     * Same shape for question-type labels, each mapped through getType, e.g. 多选 and 判断 give [2,3].
     * An empty list gives [].
     */
    private String getFilterIds(List<String> selectTypeList) {
        String ids = "";
        if (selectTypeList.size() <= 0) {
            return "[]";
        } else {
            for (String title : selectTypeList) {
                ids += "," + getType(title);
            }
            return "[" + ids.substring(1) + "]";
        }
    }

    /**
     * Builds a bracketed list of file ids, e.g. two files give [id1,id2]. An empty list gives an
     * empty string, not [].
     */
    private String getFileIds() {
        StringBuilder ids = new StringBuilder();
        if (fileList.size() > 0) {
            ids.append("[");
            for (int i = 0; i < fileList.size(); i++) {
                if (i == 0) {
                    ids.append(fileList.get(i).getId());
                } else {
                    ids.append(",").append(fileList.get(i).getId());
                }
            }
            ids.append("]");
        }
        return ids.toString();
    }

    /*
     * 开始的点击事件
     * */

    private void startimeClick() {
        // Rebuilds the current start label as yyyy-MM-dd HH:mm:ss, padding the hour the same way
        // as on submit, and parses it into a Calendar for the picker.
        String startHour = tv_start_time_hour.getText().toString().trim();
        if (startHour.length() == 4) {
            startHour = "0" + startHour;
        }
        String aaaStart = tv_start_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        aaaStart = aaaStart + " " + startHour + ":00";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startDate = null;
        try {
            Date date = format.parse(aaaStart);
            startDate = Calendar.getInstance();
            startDate.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        // The parsed start is then replaced by the configured CHECK year, month and day at 08:30.
        // The month is reduced by one because Calendar months count from 0.
        startDate.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 8, 30);

        // On a pick, compareTime compares the chosen minute with today at
        // getCurrentTimeHoursRound. A result of 1 replaces the pick with that rounded time;
        // otherwise the pick is kept. The start labels are then rewritten. The picker shows year
        // to minute (no seconds), and its wheels wrap around.
        TimePickerView timePickerView = new TimePickerBuilder(CreateStudyTestActivity.this, (date1, v) -> {
            String toDay = AndroidUtils.getCurrentTimeDay_();
            String time = AndroidUtils.getSelectTime_Year_to_minute_(date1);
            SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentHours = AndroidUtils.getCurrentTimeHoursRound();
            int compareASBS = CreateTimeUtils.getInstance().compareTime(time + ":00", toDay + " " + currentHours + ":00");
            Date scrDateTime = null;
            if (compareASBS == 1) {
                scrDateTime = sdf_year.parse(toDay + " " + currentHours + ":00", new ParsePosition(0));
            } else {
                scrDateTime = date1;
            }

            String endTime = AndroidUtils.getSelectDayTime(scrDateTime);
            String hourTime = AndroidUtils.getSelectHoursTime(scrDateTime);
            tv_start_time_day.setText(endTime);
            tv_start_time_hour.setText(hourTime);

        }).setType(new boolean[]{true, true, true, true, true,
                false}).setOutSideCancelable(true).isCyclic(true).setDate(startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空""可以隐藏单位
                .setstartDate()
                .build();
        timePickerView.show();
    }

    /**
     * Returns the following calendar day. Calendar.add rolls over month and year ends, e.g. the
     * last day of a month becomes the first of the next.
     */
    private Date nextDay(Date date) {
        Calendar canlendar = new GregorianCalendar();
        canlendar.setTime(date);
        canlendar.add(Calendar.DATE, 1);
        date = canlendar.getTime();
        return date;
    }

    /*
     * 结束的点击事件
     * */

    private void endtimeClick() {
        // Mirrors startimeClick for the end labels: the label is padded and parsed the same way.
        String startHour2 = tv_end_time_hour.getText().toString().trim();
        if (startHour2.length() == 4) startHour2 = "0" + startHour2;
        String aaaStart2 = tv_end_time_day.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        aaaStart2 = aaaStart2 + " " + startHour2 + ":00";

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startDate2 = null;
        try {
            Date date2 = format2.parse(aaaStart2);
            startDate2 = Calendar.getInstance();
            startDate2.setTime(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AndroidUtils.isDate2Bigger(AndroidUtils.getCurrentTimeDay(), AppConst.CHECK_DATE);
        // The end picker's seed uses the same configured date as the start picker, but at 11:30
        // instead of 08:30.
        startDate2.set(AppConst.CHECK_YEAR, AppConst.CHECK_MONTH - 1, AppConst.CHECK_DATA, 11, 30);
        // Same rule as for the start: a pick that compareTime reports as 1 against today's rounded
        // hour is replaced by that hour. The result goes into the end labels.
        TimePickerView timePickerView = new TimePickerBuilder(CreateStudyTestActivity.this, (date1, v) -> {
            String toDay = AndroidUtils.getCurrentTimeDay_();
            String time = AndroidUtils.getSelectTime_Year_to_minute_(date1);
            SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentHours = AndroidUtils.getCurrentTimeHoursRound();
            int compareASBS = CreateTimeUtils.getInstance().compareTime(time + ":00", toDay + " " + currentHours + ":00");
            Date scrDateTime = null;
            if (compareASBS == 1) {
                scrDateTime = sdf_year.parse(toDay + " " + currentHours + ":00", new ParsePosition(0));
            } else {
                scrDateTime = date1;
            }

            String endTime = AndroidUtils.getSelectDayTime(scrDateTime);
            String hourTime = AndroidUtils.getSelectHoursTime(scrDateTime);
            tv_end_time_day.setText(endTime);
            tv_end_time_hour.setText(hourTime);
        }).setType(new boolean[]{true, true, true, true, true,
                false}).setOutSideCancelable(true).isCyclic(true).setDate(startDate2)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空""可以隐藏单位
                .setstartDate()
                .build();
        timePickerView.show();


    }

    @Override
    public void onBackPressed() {
        // System back opens the exit confirmation instead of finishing at once.
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here as well, so it also goes through the confirmation and
        // returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exit confirmation: 取消 only closes the dialog, and 确定 closes it and finishes the activity.
     */
    private void back() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("是否退出").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create();
        // Outside touches do not dismiss this dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds examScope as comma-separated ids in brackets without quotes, e.g. ids a and b give
     * [a,b]. An empty scope gives [].
     */
    private String getExamScope2() {
        StringBuilder idList = new StringBuilder();
        idList.append("[");
        for (int i = 0; i < selectedUserIdList.size(); i++) {
            if (i != 0) {
                idList.append(",");
            }
            idList.append(selectedUserIdList.get(i));
        }
        idList.append("]");
        return idList.toString();
    }

    //设置名字的
    public void setTeamUser2() {
        // Clears the label first, so an empty or null scope shows nothing.
        tv_name.setText("");
        if (selectedUserIdList == null || selectedUserIdList.size() <= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Only the first ten ids are shown, e.g. 12 selected ids give names for positions 0 to 9.
        int fromIndex = 0, endIndex = selectedUserIdList.size() < 10 ? selectedUserIdList.size() : 10;
        for (int j = fromIndex; j < endIndex; j++) {
            // Names come from GlobalVar.allMember; an id with no member or no name is skipped.
            TeamBean teamBean = GlobalVar.allMember.get(selectedUserIdList.get(j));
            if (teamBean == null || teamBean.getName() == null) {
                continue;
            }
            if (j == 0) {
                sb.append(teamBean.getName());
            } else {
                sb.append(",").append(teamBean.getName());
            }
        }
        tv_name.setText(sb.toString());
    }

    /**
     * One adapter class serves the three single-choice rows. type names which field is the
     * selection (testTime, method or testtype), and each bind highlights the label equal to that
     * field.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;
        private String type = "";

        public MyAdapter(List<String> datas, String type) {
            inflater = LayoutInflater.from(CreateStudyTestActivity.this);
            this.datas = datas;
            this.type = type;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.select_text_new, parent, false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            holder.tv.setText(datas.get(position));
            // Each bind starts from the unselected style, so a recycled view loses an earlier
            // highlight.
            holder.tv.setBackgroundResource(R.drawable.bg_huidi_4);
            holder.tv.setTextColor(0xff555555);

            // A chip is highlighted only in the row whose type matches and only when its label
            // equals that field's value.
            if ("testTime".equals(type) && !TextUtils.isEmpty(testTime) && datas.get(position).equals(testTime)) {
                holder.tv.setBackgroundResource(R.mipmap.icon_selected_duigou);
                holder.tv.setTextColor(0xff05ba9a);
            }
            if ("method".equals(type) && !TextUtils.isEmpty(method) && datas.get(position).equals(method)) {
                holder.tv.setBackgroundResource(R.mipmap.icon_selected_duigou);
                holder.tv.setTextColor(0xff05ba9a);
            }
            if ("testtype".equals(type) && !TextUtils.isEmpty(testtype) && datas.get(position).equals(testtype)) {
                holder.tv.setBackgroundResource(R.mipmap.icon_selected_duigou);
                holder.tv.setTextColor(0xff05ba9a);
            }

            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text colour tells whether a chip is selected. Only an unselected chip
                    // reacts, so tapping the chosen chip never clears the choice.
                    int currentTextColor = holder.tv.getCurrentTextColor();
                    if (currentTextColor == 0xff555555) {
                        if ("testTime".equals(type)) {
                            testTime = datas.get(position);
                        } else if ("method".equals(type)) {
                            method = datas.get(position);
                            // Choosing 随机10题 shows the filter entry and labels the button 提交; 自定义
                            // hides the entry and labels it 下一步.
                            if ("随机10题".equals(method)) {
                                rl_select.setVisibility(View.VISIBLE);
                                tv_right.setText("提交");
                            } else {
                                rl_select.setVisibility(View.GONE);
                                tv_right.setText("下一步");
                            }
                        } else if ("testtype".equals(type)) {
                            testtype = datas.get(position);
                        }
                        // Rebinds the whole row so the previous chip loses its highlight.
                        notifyDataSetChanged();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }

    }

    /**
     * Product list for the product popup. It binds productList and keeps the choice in
     * selectProductListTemp, matched by product id.
     */
    class MyAdapter_ extends RecyclerView.Adapter {

        public MyAdapter_() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ListItemViewHolder holder_ = (ListItemViewHolder) holder;

            final TextView tv_productName = holder_.tv_productName;

            final Product productBean = productList.get(position);
            tv_productName.setText(productBean.getProductName());
            holder_.tv_info.setText(productBean.getProductGuige());

            holder_.rl_root.setBackgroundColor(Color.WHITE);

            // Selection is found by id against the working list, so the highlight stays after a
            // reload creates new Product objects.
            if (contains(productBean)) {
                tv_productName.setTextColor(Color.parseColor("#05BA9A"));
            } else {
                tv_productName.setTextColor(Color.parseColor("#ff222222"));
            }

            holder_.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean contains = contains(productBean);
                    // At most four products can be chosen. Adding a fifth is refused with a toast;
                    // removing a chosen product is not limited.
                    if (!contains && selectProductListTemp.size() >= 4) {
                        UIUtils.showToast("产品最多选择4个");
                        return;
                    }

                    if (contains) {
                        holder_.tv_productName.setTextColor(Color.BLACK);
                        remove(productBean);
                    } else {
                        holder_.tv_productName.setTextColor(getResources().getColor(R.color.defult_color));
                        if (!contains(productBean)) {
                            selectProductListTemp.add(productBean);
                        }
                    }
                    // The confirm label shows the working count, e.g. three picks give 确定(3).
                    if (selectProductListTemp.size() == 0) {
                        tv_product_sure.setText("确定");
                    } else {
                        tv_product_sure.setText("确定(" + selectProductListTemp.size() + ")");
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return productList.size();
        }

        /**
         * Membership is decided by equal getId() values, not by object identity.
         */
        private boolean contains(Product productBean) {
            for (int i = 0; i < selectProductListTemp.size(); i++) {
                if (selectProductListTemp.get(i).getId().equals(productBean.getId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes only the first entry with a matching id.
         */
        private void remove(Product productBean) {
            for (int i = 0; i < selectProductListTemp.size(); i++) {
                if (selectProductListTemp.get(i).getId().equals(productBean.getId())) {
                    selectProductListTemp.remove(i);
                    break;
                }
            }
        }

    }

    /**
     * Holds the views of select_product_item; the product adapter fills tv_productName and tv_info
     * and sets the rl_root background.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productName;
        TextView tv_productcompany;
        TextView tv_select_file_num;
        View v_root;
        RelativeLayout rl_root;
        LinearLayout ll;
        TextView tv_info,tv_title;


        ListItemViewHolder(View itemView) {
            super(itemView);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_productcompany = (TextView) itemView.findViewById(R.id.tv_productcompany);
            tv_select_file_num = (TextView) itemView.findViewById(R.id.tv_select_file_num);
            v_root = itemView.findViewById(R.id.v_root);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Builds the product popup from pop_addtest_product with pull-to-refresh off and load-more on.
     * The popup never takes focus, and its background drawable lets an outside touch close it.
     */
    private void initProductPopwindow(){
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView rv = (RecyclerView) popView.findViewById(R.id.rv);
        tv_product_sure = (TextView) popView.findViewById(R.id.tv);
        SmartRefreshLayout smartRefreshlayout = (SmartRefreshLayout) popView.findViewById(R.id.smart_refreshlayout);
        smartRefreshlayout.setEnableRefresh(false);
        // 创建一个PopuWidow对象
        product_popupwindow = new PopupWindow(CreateStudyTestActivity.this);
        // 设置PopupWindow显示的内容
        product_popupwindow.setContentView(popView);
        // 设置PopupWindow的宽和高
        product_popupwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // setHeight takes pixels, so the popup is 800 pixels tall on every screen density.
        product_popupwindow.setHeight(800);
        product_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // 设置PopupWindow是否能响应外部点击事件
        product_popupwindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        product_popupwindow.setFocusable(false);

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        productAdapter = new MyAdapter_();
        rv.setAdapter(productAdapter);

        // Load-more asks for the next page only while productHasMore is true, otherwise it shows a
        // toast that all data is loaded. In both cases the indicator is closed right away rather
        // than when a response arrives.
        smartRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (productHasMore) {
                ++productPageNo;
                getProductData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("已经加载完所有数据");
                refreshLayout.finishLoadMore();
            }
        });
        // Confirm closes the popup and writes the comma-joined names to tv_product. It does not
        // commit; only saveData does.
        tv_product_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product_popupwindow.dismiss();
                if (selectProductListTemp.size() == 0) {
                    tv_product.setText("");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectProductListTemp.size(); i++) {
                        if (i == 0) {
                            sb.append(selectProductListTemp.get(i).getProductName());
                        } else {
                            sb.append(",").append(selectProductListTemp.get(i).getProductName());
                        }
                    }
                    tv_product.setText(sb.toString());
                }
            }
        });
    }

    private void getProductData() {
        // Requests 30 products per page with flag=0 for the current productPageNo.
        String params = "flag=0&pageSize=30&pageNo=" + productPageNo;
        OkHttpUtils_.getInstance(this).doGet("api/exambank/findBankProduct", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject data = JsonUtils.getInstance().getFeedBackData(response);
                    JSONArray list = data.getJSONArray("list");
                    Integer pageNo = data.getInteger("pageNo");
                    // The response's own pageNo decides the merge: page 1 replaces the list and
                    // later pages append. hasMore is stored for the next load-more.
                    if (pageNo == 1) productList.clear();
                    productHasMore = JsonUtils.getInstance().hasMore(data);

                    // Only a page that has items triggers a redraw of the product list.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject product = (JSONObject) list.get(i);
                            Product productFromJSONObject = JsonUtils.getInstance().getProductFromJSONObject(product);
                            productList.add(productFromJSONObject);

                        }
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures are ignored and leave the list as it was.
            @Override
            public void failure(String msg) {
            }
        });

    }

    /**
     * Department popup, built the same way as the product popup: 600 pixels tall, with a divider
     * between rows.
     */
    private void initDepartmentPopwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv);
        tv_department_sure = (TextView) popView.findViewById(R.id.tv);
        SmartRefreshLayout smartRefreshlayout = (SmartRefreshLayout) popView.findViewById(R.id.smart_refreshlayout);
        smartRefreshlayout.setEnableRefresh(false);
        // 创建一个PopuWidow对象
        department_popupwindow = new PopupWindow(CreateStudyTestActivity.this);
        // 设置PopupWindow显示的内容
        department_popupwindow.setContentView(popView);
        // 设置PopupWindow的宽和高
        department_popupwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        department_popupwindow.setHeight(600);
        department_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // 设置PopupWindow是否能响应外部点击事件
        department_popupwindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        department_popupwindow.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // 添加自己定义的分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));

        // Type 0 makes the shared tag adapter read departmentList and departmentSelectListTemp.
        departmentAdapter = new MyDepartmentAdapter(0);
        recyclerView.setAdapter(departmentAdapter);

        // Same load-more rule as for products, keyed on departmentHasMore and departmentPageNo.
        smartRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (departmentHasMore) {
                ++departmentPageNo;
                getDepartmentData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("已经加载完所有数据");
                refreshLayout.finishLoadMore();
            }
        });
        // Confirm closes the popup and writes the comma-joined tag names to tv_department without
        // committing them.
        tv_department_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                department_popupwindow.dismiss();
                if (departmentSelectListTemp.size() == 0) {
                    tv_department.setText("");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < departmentSelectListTemp.size(); i++) {
                        if (i == 0) {
                            sb.append(departmentSelectListTemp.get(i).getTagName());
                        } else {
                            sb.append(",").append(departmentSelectListTemp.get(i).getTagName());
                        }
                    }
                    tv_department.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Departments, diseases and marks all come from findBankTag; only tagType differs: 0 here, 1
     * for diseases and 2 for marks.
     */
    private void getDepartmentData() {
        String params = "tagType=0&pageNo=" + departmentPageNo;
        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject data = JsonUtils.getInstance().getFeedBackData(response);
                    JSONArray list = data.getJSONArray("list");
                    Integer pageNo = data.getInteger("pageNo");
                    // Page 1 in the response replaces departmentList, and later pages append to
                    // it.
                    if (pageNo == 1) departmentList.clear();
                    departmentHasMore = JsonUtils.getInstance().hasMore(data);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject product = (JSONObject) list.get(i);
                            StudyTest_disease studyTest_diseaseFromJSONObject = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(product);
                            departmentList.add(studyTest_diseaseFromJSONObject);
                        }
                        departmentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    /**
     * Disease popup, the same as the department one but with a type 1 adapter over diseaseList.
     */
    private void initDiseasePopowindow(){
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv);
        tv_desease_sure = (TextView) popView.findViewById(R.id.tv);
        SmartRefreshLayout smartRefreshlayout = (SmartRefreshLayout) popView.findViewById(R.id.smart_refreshlayout);
        smartRefreshlayout.setEnableRefresh(false);
        // 创建一个PopuWidow对象
        disease_popupwindow = new PopupWindow(CreateStudyTestActivity.this);
        // 设置PopupWindow显示的内容
        disease_popupwindow.setContentView(popView);
        // 设置PopupWindow的宽和高
        disease_popupwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        disease_popupwindow.setHeight(600);
        disease_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // 设置PopupWindow是否能响应外部点击事件
        disease_popupwindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        disease_popupwindow.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // 添加自己定义的分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));

        // Type 1 makes the shared adapter read diseaseList and diseaseSelectListTemp.
        diseaseAdapter = new MyDepartmentAdapter(1);
        recyclerView.setAdapter(diseaseAdapter);

        smartRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (diseaseHasMore) {
                ++diseasePageNo;
                getDiseaseData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("已经加载完所有数据");
                refreshLayout.finishLoadMore();
            }
        });
        tv_desease_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disease_popupwindow.dismiss();
                if (diseaseSelectListTemp.size() == 0) {
                    tv_disease.setText("");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < diseaseSelectListTemp.size(); i++) {
                        if (i == 0) {
                            sb.append(diseaseSelectListTemp.get(i).getTagName());
                        } else {
                            sb.append(",").append(diseaseSelectListTemp.get(i).getTagName());
                        }
                    }
                    tv_disease.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Disease tags are requested with tagType=1 and follow the same paging rules as departments.
     */
    private void getDiseaseData() {
        String params = "tagType=1&pageNo=" + diseasePageNo;
        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject data = JsonUtils.getInstance().getFeedBackData(response);
                    JSONArray list = data.getJSONArray("list");

                    Integer pageNo = data.getInteger("pageNo");
                    if (pageNo == 1) diseaseList.clear();
                    diseaseHasMore = JsonUtils.getInstance().hasMore(data);

                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject product = (JSONObject) list.get(i);
                            StudyTest_disease studyTest_diseaseFromJSONObject = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(product);
                            diseaseList.add(studyTest_diseaseFromJSONObject);
                        }
                        diseaseAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void failure(Exception e) {
            }
        });

    }

    /**
     * Mark popup: 500 pixels tall, showing a grid through a type 2 adapter over markList.
     */
    private void initMarkPopowindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv);
        tv_mark_sure = (TextView) popView.findViewById(R.id.tv);
        SmartRefreshLayout smartRefreshlayout = (SmartRefreshLayout) popView.findViewById(R.id.smart_refreshlayout);
        smartRefreshlayout.setEnableRefresh(false);
        // 创建一个PopuWidow对象
        mark_popupwindow = new PopupWindow(CreateStudyTestActivity.this);
        // 设置PopupWindow显示的内容
        mark_popupwindow.setContentView(popView);
        // 设置PopupWindow的宽和高
        mark_popupwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mark_popupwindow.setHeight(500);
        mark_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // 设置PopupWindow是否能响应外部点击事件
        mark_popupwindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        mark_popupwindow.setFocusable(false);

        // Marks are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);

        markAdapter = new MyDepartmentAdapter(2);
        recyclerView.setAdapter(markAdapter);

        smartRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (markHasMore) {
                ++markPageNo;
                getMarkData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("已经加载完所有数据");
                refreshLayout.finishLoadMore();
            }
        });
        // Confirm only closes the popup, because chosen marks already appear as chips in rv_mark
        // as they are tapped.
        tv_mark_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark_popupwindow.dismiss();
            }
        });
    }

    /**
     * inputCondition is added only when keyword mode is on and the key is non-empty, so turning
     * keyword mode off returns all marks.
     */
    private void getMarkData() {
        String params = "tagType=2&pageNo=" + markPageNo;
        if (isKeySearch) {
            if (!TextUtils.isEmpty(key)) {
                params = params + "&inputCondition=" + key;
            }
        }
        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject data = JsonUtils.getInstance().getFeedBackData(response);
                    JSONArray list = data.getJSONArray("list");
                    Integer pageNo = data.getInteger("pageNo");
                    if (pageNo == 1) markList.clear();
                    markHasMore = JsonUtils.getInstance().hasMore(data);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject product = (JSONObject) list.get(i);
                            StudyTest_disease studyTest_diseaseFromJSONObject = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(product);
                            markList.add(studyTest_diseaseFromJSONObject);
                        }
                        markAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
        // Every call also installs a new type 3 adapter on rv_mark. The myMarkAdapter field is
        // reassigned each time, so it refers to the adapter attached most recently.
        rv_mark.setLayoutManager(new GridLayoutManager(this, 4));
        myMarkAdapter = new MyDepartmentAdapter(3);
        rv_mark.setAdapter(myMarkAdapter);
    }

    /**
     * Shared adapter for the tag lists, chosen by type: 0 departments, 1 diseases, 2 the mark
     * grid, 3 the chips of chosen marks. Types 2 and 3 have their own item layouts.
     */
    class MyDepartmentAdapter extends RecyclerView.Adapter {
        int type = 0;

        public MyDepartmentAdapter(int type) {
            this.type = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            if (type == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item_mark, parent, false);
            } else if (type == 3) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item_mark_delete, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item, parent, false);
            }
            return new ListItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListItemHolder listItemHolder = (ListItemHolder) holder;

            TextView tv = listItemHolder.tv;
            StudyTest_disease disease = null;
            // Chosen items are found by id in the matching working list and styled accordingly. In
            // the mark grid the background changes as well as the text colour.
            if (type == 0) {
                disease = departmentList.get(position);
                if (contains(disease, departmentSelectListTemp)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                }
            } else if (type == 1) {
                disease = diseaseList.get(position);
                if (contains(disease, diseaseSelectListTemp)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                }
            } else if (type == 2) {
                disease = markList.get(position);
                if (contains(disease, selectMarkListTemp)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                    tv.setBackgroundResource(R.drawable.mark_item_bg_select);
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                    tv.setBackgroundResource(R.drawable.mark_item_bg);
                }
            } else if (type == 3) {
                // The chip row lists selectMarkListTemp itself, so each chip gets the chosen
                // style.
                disease = selectMarkListTemp.get(position);
                tv.setTextColor(Color.parseColor("#72C2B4"));
                tv.setBackgroundResource(R.drawable.mark_item_bg_select);
            }
            tv.setText(disease.getTagName());

            StudyTest_disease finalDisease = disease;
            listItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are routed by the item's own tag type, not by the adapter type. A
                    // chip in the type 3 row whose tag type is 2 is therefore removed through the
                    // tag type 2 branch.
                    int tagType = finalDisease.getTagType();
                    if (tagType == 0) {
                        if (contains(finalDisease, departmentSelectListTemp)) {
                            remove(finalDisease, departmentSelectListTemp);
                        } else {
                            // A new item is refused with a toast once the working list already
                            // holds four; removing is not limited.
                            if (contains(finalDisease, departmentSelectListTemp) || departmentSelectListTemp.size() >= 4) {
                                UIUtils.showToast("最多只能选择4个");
                                return;
                            }
                            departmentSelectListTemp.add(finalDisease);
                        }
                        if (departmentSelectListTemp.size() == 0) {
                            tv_department_sure.setText("确定");
                        } else {
                            tv_department_sure.setText("确定(" + departmentSelectListTemp.size() + ")");
                        }
                        notifyDataSetChanged();
                    } else if (tagType == 1) {
                        if (contains(finalDisease, diseaseSelectListTemp)) {
                            remove(finalDisease, diseaseSelectListTemp);
                        } else {
                            if (contains(finalDisease, diseaseSelectListTemp) || diseaseSelectListTemp.size() >= 4) {
                                UIUtils.showToast("最多只能选择4个");
                                return;
                            }
                            diseaseSelectListTemp.add(finalDisease);
                        }
                        if (diseaseSelectListTemp.size() == 0) {
                            tv_desease_sure.setText("确定");
                        } else {
                            tv_desease_sure.setText("确定(" + diseaseSelectListTemp.size() + ")");
                        }
                        notifyDataSetChanged();
                    } else if (tagType == 2) {
                        if (contains(finalDisease, selectMarkListTemp)) {
                            remove(finalDisease, selectMarkListTemp);
                        } else {
                            if (contains(finalDisease, selectMarkListTemp) || selectMarkListTemp.size() >= 4) {
                                UIUtils.showToast("最多只能选择4个");
                                return;
                            }
                            selectMarkListTemp.add(finalDisease);
                        }
                        if (selectMarkListTemp.size() == 0) {
                            tv_mark_sure.setText("确定");
                        } else {
                            tv_mark_sure.setText("确定(" + selectMarkListTemp.size() + ")");
                        }
                        // The grid and the chip row both read selectMarkListTemp, so both are
                        // refreshed.
                        markAdapter.notifyDataSetChanged();
                        myMarkAdapter.notifyDataSetChanged();
                    } else if (tagType == 3) {
                        // An item whose tag type is 3 is removed from the working marks directly,
                        // and both mark views are refreshed.
                        remove(finalDisease, selectMarkListTemp);
                        myMarkAdapter.notifyDataSetChanged();
                        markAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Membership is decided by equal getId() values, so reloaded copies of a tag still count
         * as chosen.
         */
        private boolean contains(StudyTest_disease disease, List<StudyTest_disease> list) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(disease.getId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes only the first entry with a matching id.
         */
        private void remove(StudyTest_disease disease, List<StudyTest_disease> list) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(disease.getId())) {
                    list.remove(i);
                    break;
                }
            }
        }


        /**
         * The count follows the same type mapping; type 2 and any value other than 0, 1 or 3 use
         * markList.
         */
        @Override
        public int getItemCount() {
            if (type == 0) {
                return departmentList.size();
            } else if (type == 1) {
                return diseaseList.size();
            } else if (type == 3) {
                return selectMarkListTemp.size();
            } else {
                return markList.size();
            }
        }

        class ListItemHolder extends RecyclerView.ViewHolder {
            TextView tv;

            ListItemHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }

    }


    /**
     * Sets up the four question types and selects all of them in both the confirmed and working
     * lists, so every type is chosen by default.
     */
    private void initType() {
        typeLists.clear();
        typeLists.add("单选");
        typeLists.add("多选");
        typeLists.add("判断");
        typeLists.add("填空");


        selectTypeList.clear();
        selectTypeListTemp.clear();
        selectTypeList.add("单选");
        selectTypeList.add("多选");
        selectTypeList.add("判断");
        selectTypeList.add("填空");
        selectTypeListTemp.add("单选");
        selectTypeListTemp.add("多选");
        selectTypeListTemp.add("判断");
        selectTypeListTemp.add("填空");

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_type.setLayoutManager(manager);
        // The layout manager is replaced on every call, while the adapter is created only once.
        if (typeAdapter == null) {
            typeAdapter = new MyTypeAdapter(typeLists);
            rv_type.setAdapter(typeAdapter);
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Multi-select chips for question types. A tap adds or removes the label in selectTypeListTemp
     * and rebinds the row; there is no lower limit, so every type can be deselected.
     */
    class MyTypeAdapter extends RecyclerView.Adapter<MyTypeAdapter.MyHolder> {
        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;

        public MyTypeAdapter(List<String> datas) {
            inflater = LayoutInflater.from(CreateStudyTestActivity.this);
            this.datas = datas;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.select_text, parent, false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            holder.tv.setText(datas.get(position));
            holder.tv.setBackgroundResource(R.mipmap.huise_button);
            holder.tv.setTextColor(0xff555555);
            // A chip is highlighted when its label is in the working list, after first being reset
            // to the plain style.
            if (selectTypeListTemp.contains(datas.get(position))) {
                holder.tv.setBackgroundResource(R.mipmap.renwuleixing);
                holder.tv.setTextColor(0xff05ba9a);
            }
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles by label text, so duplicates never build up in the working list.
                    if (!selectTypeListTemp.contains(datas.get(position))) {
                        selectTypeListTemp.add(datas.get(position));
                    } else {
                        selectTypeListTemp.remove(datas.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }

    }


    /**
     * Maps a type label to its code by substring: 单选 gives 1, 多选 2 and 判断 3. Any other text,
     * including 填空, gives 4.
     */
    private String getType(String type) {
        if (type.contains("单选")) {
            return "1";
        } else if (type.contains("多选")) {
            return "2";
        } else if (type.contains("判断")) {
            return "3";
        } else {
            return "4";
        }
    }

    /**
     * Bracketed id list of the confirmed marks, e.g. [a,b]; an empty list gives [].
     */
    private String getMarkIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < selectMarkList.size(); i++) {
            if (i == 0) {
                sb.append(selectMarkList.get(i).getId());
            } else {
                sb.append(",").append(selectMarkList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Same format for the confirmed products.
     */
    private String getProductIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < selectProductList.size(); i++) {
            if (i == 0) {
                sb.append(selectProductList.get(i).getId());
            } else {
                sb.append(",").append(selectProductList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Same format for the confirmed departments.
     */
    private String getdepIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < departmentSelectList.size(); i++) {
            if (i == 0) {
                sb.append(departmentSelectList.get(i).getId());
            } else {
                sb.append(",").append(departmentSelectList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Same format for the confirmed diseases.
     */
    private String getdisIds() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < diseaseSelectList.size(); i++) {
            if (i == 0) {
                sb.append(diseaseSelectList.get(i).getId());
            } else {
                sb.append(",").append(diseaseSelectList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Bracketed list of type codes from the confirmed types via getType, e.g. 单选 and 判断 give
     * [1,3].
     */
    private String getsubjectTypeConditions() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < selectTypeList.size(); i++) {
            if (i == 0) {
                sb.append(getType(selectTypeList.get(i)));
            } else {
                sb.append(",").append(getType(selectTypeList.get(i)));
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Builds the in-page panel: type chips first, then each popup before its first fetch, because
     * each fetch callback refreshes the adapter that its popup creates. getMarkData also installs
     * the chip adapter that clearData and the mark clicks refresh.
     */
    private void initInclude() {
        initType();
        initProductPopwindow();
        getProductData();
        initDepartmentPopwindow();
        getDepartmentData();
        initDiseasePopowindow();
        getDiseaseData();
        initMarkPopowindow();
        getMarkData();
    }
}
