/*
 * Shows one activity record loaded from the server and, for its creator or contact person, lets
 * that user edit a feedback text, swap attached files and pictures, and link a questionnaire or
 * test. getDetail picks the record id from the Intent, and getTask loads the record and fills
 * every section. When the record carries a visit type, getPicLayout makes a second request that
 * regroups the pictures by layout fields. Listeners set up in initView and initListener read what
 * getTask leaves in fields: isSelf, the survey and test ids, the file and album lists, and task.
 * Results from the attachment, questionnaire and test screens come back through onActivityResult,
 * and the quick-label popup writes into the feedback field.
 */
package com.telredex.linker.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.functional.main.QuestionnaireActivity;
import com.telredex.linker.functional.main.StudyTestSimpleActivity;
import com.telredex.linker.map.ShowMapActivity2;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.activity_.meeting.gson.TaskDetail;
import com.telredex.linker.ui.activity_.studytest.TestListActivity;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PopwindowUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.MeetingDataAdapter_Show;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.Custumer;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.survey.Survey;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Screen built on BaseActivity with a CustomerPresenter. Views are bound in initView, the load
 * starts from initData, and click handling is set up in initView and initListener.
 */
public class ShowAcademicDetailActivity extends BaseActivity<CustomerView, CustomerPresenter> {

    private ImageView iv_back;
    private View ll_opera;
    private ImageView iv_right;
    private View v_right;
    /**
     * Anchor whose window location is read each time the top-right menu opens.
     */
    private View view;
    /**
     * Top-right menu. showPopWindow builds a new window on every open, and its attachment entry
     * dismisses it.
     */
    private PopupWindow mPopupWindow;
    private TextView tv_title_top;
    private TextView tv_academic_title;
    private TextView tv_visit_type;
    private TextView tv_start_time_day;
    private TextView tv_start_time_hour;
    private TextView tv_end_time_day;
    private TextView tv_end_time_hour;
    private TextView tv_address;
    private TextView tv_address_detail;
    private TextView tv_product;
    private TextView tv_contactName;
    private TextView tv_main_user_name;
    private TextView tv_inner_user;
    private TextView tv_inner_user_count;
    private TextView tv_outter_user;
    private TextView tv_outter_user_count;
    private TextView tv_task_describe;
    private TextView tv_meeting_data;
    private RelativeLayout rl_select_address;
    private RelativeLayout rl_autosign;
    private TextView tv_autosign;
    private TextView tv_count;
    private RelativeLayout rl_select_product;
    private RelativeLayout rl_outter_menber;
    private RelativeLayout rl_inner_menber;
    private RelativeLayout rl_main_user;
    private RecyclerView rv_meeting_data;
    /**
     * Horizontal attachment adapter over fileList and albumList. It stays null until the first
     * load or result that has attachments, and callers use that null check to choose between
     * creating it and refreshing it.
     */
    private MeetingDataAdapter_Show meetingDataAdapter;
    private LinearLayout rl_data;
    private LinearLayout ll_task_feedback;
    /**
     * Editable feedback text. getTask enables it only for status 4 with edit rights, and
     * confirming in the quick-label popup overwrites it.
     */
    private EditText tv_task_feedback;
    private View rl_wj;
    private View rl_test;
    private TextView tv_questionnaire;
    private TextView tv_test;
    private LinearLayout ll_pic;
    /**
     * Four-column grid of the main pictures held in albumLists.
     */
    private RecyclerView rv;
    private View rl_fast_word;
    /**
     * Section labels that getPicLayout may rename from the layout fields it receives.
     */
    private TextView tv_quick_label;
    private TextView tv_feedback_title;

    @Override
    protected void initView() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, which keeps
        // the focused feedback field in view while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ll_opera = findViewById(R.id.ll_opera);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        v_right = findViewById(R.id.v_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        view = findViewById(R.id.view);

        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_feedback_title = (TextView) findViewById(R.id.tv_feedback_title);
        tv_quick_label = (TextView) findViewById(R.id.tv_quick_label);
        tv_academic_title = (TextView) findViewById(R.id.tv_academic_title);
        tv_visit_type = (TextView) findViewById(R.id.tv_visit_type);
        tv_start_time_day = (TextView) findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = (TextView) findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = (TextView) findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = (TextView) findViewById(R.id.tv_end_time_hour);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address_detail = (TextView) findViewById(R.id.tv_address_detail);
        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_contactName = (TextView) findViewById(R.id.tv_contactName);
        rl_data = (LinearLayout) findViewById(R.id.rl_data);
        rl_outter_menber = (RelativeLayout) findViewById(R.id.rl_outter_menber);
        rl_inner_menber = (RelativeLayout) findViewById(R.id.rl_inner_menber);
        rl_main_user = (RelativeLayout) findViewById(R.id.rl_main_user);
        tv_main_user_name = (TextView) findViewById(R.id.tv_main_user_name);
        tv_inner_user = (TextView) findViewById(R.id.tv_inner_user);
        tv_inner_user_count = (TextView) findViewById(R.id.tv_inner_user_count);
        tv_outter_user = (TextView) findViewById(R.id.tv_outter_user);
        tv_outter_user_count = (TextView) findViewById(R.id.tv_outter_user_count);
        tv_task_describe = (TextView) findViewById(R.id.tv_task_describe);
        rv_meeting_data = (RecyclerView) findViewById(R.id.rv_meeting_data);
        tv_meeting_data = (TextView) findViewById(R.id.tv_meeting_data);
        rl_select_address = (RelativeLayout) findViewById(R.id.select_address);
        tv_autosign = (TextView) findViewById(R.id.tv_autosign);
        tv_count = (TextView) findViewById(R.id.tv_count);
        rl_autosign = (RelativeLayout) findViewById(R.id.rl_autosign);
        ll_task_feedback = (LinearLayout) findViewById(R.id.ll_task_feedback);
        tv_task_feedback = (EditText) findViewById(R.id.tv_task_feedback);

        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        rv = (RecyclerView) findViewById(R.id.rv);

        rl_select_product = (RelativeLayout) findViewById(R.id.rl_select_product);
        rl_wj = findViewById(R.id.rl_wj);
        rl_test = findViewById(R.id.rl_test);
        tv_questionnaire = (TextView) findViewById(R.id.tv_questionnaire);
        tv_test = (TextView) findViewById(R.id.tv_test);
        rl_fast_word = findViewById(R.id.rl_fast_word);


        // Save button for the feedback text; getTask shows it only to a user who may edit. The
        // trimmed text is posted as creatByFeedback with currentId as activityId, and an empty
        // field sends an empty string rather than skipping the request.
        ll_opera.setOnClickListener(v -> {
            String s = tv_task_feedback.getText().toString().trim();
            showWaitingDialog("");
            // The response body is parsed as a base bean of String and handled on the main thread.
            // RxLife ties the subscription to this activity's lifecycle, so it is disposed when
            // the screen is destroyed.
            RxHttp.postForm(AppConst.BASE_URL + "api/activity/updateAPPFeedback")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .add("activityId", currentId)
                    .add("creatByFeedback", s)
                    .asBaseBean(String.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(s1 -> {
                        // On success the waiting dialog is hidden, a toast confirms the save and
                        // the screen closes. On error the exception message is shown as a toast
                        // and the screen stays open, so the text can be saved again.
                        hideWaitingDialog();
                        UIUtils.showToast("保存成功");
                        finish();
                    }, throwable -> {
                        hideWaitingDialog();
                        UIUtils.showToast(throwable.getMessage() + "");
                    });
        });


    }

    @Override
    protected void initData() {
        // Sets the fixed title and starts the record load; every other field on screen is filled
        // later, when getTask's response arrives.
        tv_title_top.setText("活动详情");
        getDetail();

    }


    /**
     * Either the record passed in the Intent or, after a push launch, the record decoded by
     * getTask. Several listeners read it, and the sign-in listener rewrites its group id.
     */
    private Task task;
    /**
     * Venue coordinates, copied from the record and sent to the map screen on each tap of the
     * address row.
     */
    private double adrressLon;
    private double adrressLat;
    /**
     * Exam and survey ids, taken from the record or from the picker results. They build the view
     * links for users without edit rights.
     */
    private String testId;
    private String surveyId;
    /**
     * View rights computed by getTask. The questionnaire stays viewable unless a public survey's
     * scope string lacks the user's id. The test is viewable only if the user's id is an entry of
     * the exam scope list.
     */
    private boolean isCanLookWj;
    private boolean isCanLookTest;
    /**
     * Activity id sent by the feedback save request; it is empty until getDetail picks the id to
     * load.
     */
    private String currentId = "";

    /**
     * The screen has two entry paths. A push carries only "jpushId", and then task is set from
     * the detail that getTask loads.
     * Otherwise the Task comes in the Intent and its group id is used. With notice "1", the
     * activityId is used instead, and the same flag also withholds edit rights later.
     */
    private void getDetail() {
        // A non-null jpushId marks a push launch. No Task comes with the Intent on this path, so
        // task stays null until getTask copies task_ into it.
        String jpushId = getIntent().getStringExtra("jpushId");
        if (jpushId != null) {
            getTask("id=" + jpushId);
            currentId = jpushId;

        } else {
            // Intent launch path: the passed Task supplies the id to load and the provisional
            // product text.
            task = (Task) getIntent().getSerializableExtra("task");
            pop = getIntent().getBooleanExtra("pop", true);

            // On this path the edit menu starts hidden; getTask reveals it once it finds the user
            // is the creator or the contact person.
            iv_right.setVisibility(View.GONE);
            v_right.setVisibility(View.GONE);

            String taskGroupId = task.getTaskGroupid();
            notice = getIntent().getStringExtra("notice");
            // With notice "1" the activityId is loaded instead of the group id. getTask checks the
            // same flag and then never grants edit rights.
            if (notice != null && "1".equals(notice)) {
                taskGroupId = task.activityId;
            }
            getTask("id=" + taskGroupId);
            currentId = taskGroupId;

            try {
                // Provisional product text: the part of the task title before the first middle
                // dot, e.g. "A·B" gives "A", and a title without a dot is shown whole. Any
                // exception, such as a null title, is printed and ignored. getTask may later
                // replace this text with the first product name.
                tv_product.setText(task.getTaskTitle().split("·")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String filepath;

    /**
     * Second load, run only for records with a visit type. It fetches the field layout for task's
     * visit type and uses the record JSON that getTask passes in to pick one picture per picture
     * field. Field type 0 renames the feedback section and supplies summaryType from its first
     * child, and field type 2 becomes an Album that names a picture column. Request failures are
     * ignored, which leaves what getTask already showed.
     */
    private void getPicLayout(JSONObject jsonData) {
        OkHttpUtils_.getInstance(mContext)
                .doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String bodyString) {
                        TaskLayoutBean taskLayoutBean = new Gson().fromJson(bodyString, TaskLayoutBean.class);
                        if (taskLayoutBean.getMeta().isSuccess()) {
                            List<LayoutItemBean> data = taskLayoutBean.getData();
                            // Only a non-empty layout resets the picture lists; with an empty
                            // layout, albumLists keeps the pictures that getTask collected.
                            if (data != null && data.size() > 0) {
                                companyType = 1;//公司布局
                                // Both lists are cleared before rebuilding, so calling this again
                                // does not duplicate entries.
                                albumArrayList.clear();
                                albumLists.clear();
                                for (LayoutItemBean layoutItemBean : data) {
                                    if (layoutItemBean.getFieldType() == 0) {
                                        String fieldName = layoutItemBean.getFieldName();
                                        if (!TextUtils.isEmpty(fieldName)) {
                                            tv_feedback_title.setText(fieldName);
                                        }
                                        if (layoutItemBean.getChildlist() != null) {
                                            // Only the first child is read, so a non-null child
                                            // list must hold at least one entry. Its summaryType
                                            // selects the dictionary that the quick-label popup
                                            // loads.
                                            summaryType = layoutItemBean.getChildlist().get(0).getSummaryType();
                                            String fieldName1 = layoutItemBean.getChildlist().get(0).getFieldName();
                                            if (!TextUtils.isEmpty(fieldName1)) {
                                                tv_quick_label.setText(fieldName1);
                                            }
                                        }
                                    } else if (layoutItemBean.getFieldType() == 2) {
                                        Album album = new Album(layoutItemBean.getFieldName(), layoutItemBean.getPicType(), layoutItemBean.getPicColumn(), layoutItemBean.getIsRequired());
                                        albumArrayList.add(album);
                                    }
                                }
                            }

                            if (jsonData != null) {
                                for (Album album : albumArrayList) {
                                    // Each picture field finds its JSON key by appending "List" to
                                    // its column, e.g. a column "photo" reads "photoList". Only
                                    // the first picture under each key goes into the grid.
                                    JSONArray jsonPicList = jsonData.getJSONArray(album.getPicColumn() + "List");
                                    if (jsonPicList != null && jsonPicList.size() > 0) {
                                        JSONObject pic = (JSONObject) jsonPicList.get(0);
                                        Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                                        albumLists.add(album_);
                                    }
                                }
                                // These other pictures are appended to albumList, the attachment
                                // list shown with the files, not to the grid's albumLists.
                                JSONArray jsonPics = jsonData.getJSONArray("jsonOtherPicList");//其他也遍历出来
                                if (jsonPics != null && jsonPics.size() > 0) {
                                    for (int i = 0; i < jsonPics.size(); i++) {
                                        JSONObject pic = (JSONObject) jsonPics.get(i);
                                        Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                                        albumList.add(album_);
                                    }
                                }
                                // The grid is created with four columns on first use and only
                                // refreshed on later calls. With no pictures, the section keeps
                                // its previous visibility.
                                if (albumLists.size() > 0) {
                                    ll_pic.setVisibility(View.VISIBLE);
                                    if (adapter == null) {
                                        rv.setLayoutManager(new GridLayoutManager(ShowAcademicDetailActivity.this, 4));
                                        adapter = new MyAdapter();
                                        rv.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // The quick-label row is shown only when the layout yielded a
                            // non-empty summaryType.
                            if (TextUtils.isEmpty(summaryType)) {
                                rl_fast_word.setVisibility(View.GONE);
                            } else {
                                rl_fast_word.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void failure(String errMsg) {

                    }
                });
    }

    /**
     * Grid adapter that reads albumLists directly, so any code that changes that list must refresh
     * the adapter afterwards.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(ShowAcademicDetailActivity.this);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_with_text_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {

            // The add-image overlay of the shared item layout is hidden because this grid is
            // read-only; INVISIBLE keeps its space in the cell.
            holder.iv_plus.setVisibility(View.INVISIBLE);
            String adress = albumLists.get(position).getAdress();
            String url = ImageUtils.getUrl(adress);
            // Glide loads the resolved URL and uses the same placeholder both while loading and on
            // error.
            Glide.with(ShowAcademicDetailActivity.this).load(url).
                    apply(new RequestOptions().placeholder(R.drawable.linker_placeholder).error(R.drawable.linker_placeholder)).into(holder.iv);
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every picture URL plus the tapped index, so it opens on that
                    // item and can page through the rest. The URL list is rebuilt from the current
                    // albumLists on each tap.
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < albumLists.size(); i++) {
                        String adress = albumLists.get(i).getAdress();

                        String url1 = ImageUtils.getUrl(adress);
                        urlList.add(url1);
                    }
                    Intent intent = new Intent(ShowAcademicDetailActivity.this, SeeFileActivity.class);
                    intent.putExtra("urlList", (Serializable) urlList);
                    intent.putExtra("position", position);
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return albumLists.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            RelativeLayout rl;
            ImageView iv_plus;

            public MyHolder(View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.iv);
                iv_plus = itemView.findViewById(R.id.iv_plus);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Attachment pictures, shown with fileList in the horizontal attachment list. onActivityResult
     * replaces this reference, so the adapter must then be handed the new list.
     */
    private List<Album> albumList = new ArrayList<>();
    /**
     * Main pictures for the grid. getTask fills it with the first picture under each picture key
     * plus all other pictures, and getPicLayout may replace that with one picture per layout
     * field.
     */
    private List<Album> albumLists = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * True when the user is the record's creator or contact person and notice is not "1". It
     * unlocks the edit menu, feedback editing and the survey and test pickers.
     */
    private boolean isSelf = false;
    private boolean pop;
    private String notice;
    private int companyType;
    /**
     * Participants kept for the list screens that the inner and outer member rows open.
     */
    private List<TeamUser> innerList = new ArrayList<>();
    private List<Custumer> outterList = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();
    private List<Album> albumArrayList = new ArrayList<>();
    /**
     * Dictionary key for the quick labels. It stays null until getPicLayout sets it, and it also
     * decides whether the quick-label row is shown.
     */
    private String summaryType;

    /**
     * Typed copy of the loaded record, decoded by Gson from the same response; the product screen
     * reads its extendActivityList.
     */
    Task task_;

    /**
     * Loads the record for the given query string and fills the screen from its data object. It
     * mixes the Gson TaskDetail kept in task_ with direct fastjson reads of the same object. Edit
     * rights are settled before the status check, because feedback editing needs both status 4 and
     * isSelf. At the end it passes the data to getPicLayout when a visit type is known.
     */
    private void getTask(String id) {
        OkHttpUtils.getInstance(this).doGet("api/activity/getAPPActivityByID", id, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String bodyString) {
                JsonUtils.getInstance();
                boolean b = JsonUtils.getFeedBackStatus(bodyString);
                if (b) {
                    JSONObject jsonObject = JSONObject.parseObject(bodyString);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        // The whole body is decoded a second time as TaskDetail so a typed record
                        // is available to listeners and to the visit-type step below.
                        TaskDetail taskDetail = new Gson().fromJson(bodyString, TaskDetail.class);
                        task_ = taskDetail.data;

                        String surName = data.getString("surName");
                        if (!TextUtils.isEmpty(surName)) {
                            tv_questionnaire.setText(surName);
                            surveyId = data.getString("surId");
                            int surIsPublic = data.getInteger("surIsPublic");
                            String surScopeUserIds = data.getString("surScopeUserIds");

                            // The questionnaire starts as viewable. It is withheld only when
                            // surIsPublic is 1 and a scope string exists that does not contain the
                            // user's id.
                            isCanLookWj = true;
                            if (surIsPublic == 1 && surScopeUserIds != null && !surScopeUserIds.contains(AppConst.USER.getId())) {
                                isCanLookWj = false;
                            }
                        } else {
                            // With no survey linked, the row stays only for the creator, who can
                            // link one through the picker.
                            if (!AppConst.USER.getId().equals(task_.creatId)) {
                                rl_wj.setVisibility(View.GONE);
                            }
                        }
                        String examName = data.getString("examName");
                        if (!TextUtils.isEmpty(examName)) {
                            tv_test.setText(examName);
                            testId = data.getString("examId");
                            // The test view right starts false and becomes true only when an entry
                            // equals the user's id; the loop stops at the first match.
                            JSONArray examScopeUserIds = data.getJSONArray("examScopeUserIds");
                            isCanLookTest = false;
                            for (int i = 0; i < examScopeUserIds.size(); i++) {
                                String s = examScopeUserIds.getString(i);
                                if (AppConst.USER.getId().equals(s)) {
                                    isCanLookTest = true;

                                    break;
                                }
                            }
                        } else {
                            if (!AppConst.USER.getId().equals(task_.creatId)) {
                                rl_test.setVisibility(View.GONE);
                            }
                        }
                        // A contact person whose persionNumber equals the user's id gets the same
                        // edit rights as the creator, except when the screen was opened with
                        // notice "1".
                        JSONObject jsonObject1 = data.getJSONObject("contactsUser");
                        if (jsonObject1 != null) {
                            String name = jsonObject1.getString("name");
                            tv_contactName.setText(name);
                            String persionNumber = jsonObject1.getString("persionNumber");
                            if (persionNumber != null && !TextUtils.isEmpty(persionNumber)) {
                                if (AppConst.USER.getId().equals(persionNumber)) {
                                    if ((notice == null || !"1".equals(notice))) {
                                        isSelf = true;//创建者和填写人相同的话，就可以编辑文件了
                                        iv_right.setVisibility(View.VISIBLE);
                                        v_right.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }


                        // Dates are split by character position: the first ten characters fill the
                        // day field and characters 11 to 15 fill the hour field. A string shorter
                        // than sixteen characters throws here.
                        String startDate = data.getString("startDate");
                        if (startDate != null) {
                            tv_start_time_day.setText(startDate.substring(0, 10));
                            tv_start_time_hour.setText(startDate.substring(11, 16));
                        }

                        String endDate = data.getString("endDate");
                        if (endDate != null) {
                            tv_end_time_day.setText(endDate.substring(0, 10));
                            tv_end_time_hour.setText(endDate.substring(11, 16));
                        }
                        String creatId_ = data.getString("creatId");
                        if (creatId_ != null) {
                            if (AppConst.USER.getId().equals(creatId_)) {
                                if ((notice == null || !"1".equals(notice))) {
                                    isSelf = true;//创建者和填写人相同的话，就可以编辑文件了
                                    iv_right.setVisibility(View.VISIBLE);
                                    v_right.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // signTotal is read inside a try block. If the key is missing, unboxing
                        // fails, the exception is printed and the sign count keeps its layout
                        // text.
                        try {
                            int signTotal = data.getInteger("signTotal");
                            tv_autosign.setText(signTotal + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        String actualExternalTotal = data.getString("actualExternalTotal");
                        if (actualExternalTotal != null && !TextUtils.isEmpty(actualExternalTotal)) {
                            tv_count.setText(actualExternalTotal);
                        }
                        // Feedback is editable and the save button shown only for status 4 with
                        // edit rights. When actStatus2 is absent, both keep their layout state.
                        Integer actStatus2 = data.getInteger("actStatus2");
                        if (actStatus2 != null) {
                            LogJ.w("ac:" + actStatus2);
                            if (actStatus2 == 4 && isSelf) {
                                tv_task_feedback.setEnabled(true);
                                ll_opera.setVisibility(View.VISIBLE);
                            } else {
                                ll_opera.setVisibility(View.GONE);
                                tv_task_feedback.setEnabled(false);
                            }
                        }
                        // Existing feedback fills the field even when the user cannot edit it.
                        String creatByFeedback = data.getString("creatByFeedback");
                        if (!TextUtils.isEmpty(creatByFeedback)) {
                            tv_task_feedback.setText(creatByFeedback);
                        }


                        String activityTitle = data.getString("title");
                        tv_academic_title.setText(activityTitle);

                        String activityType = data.getString("activityTypeName");
                        tv_visit_type.setText(activityType);
                        String addressAbbr = data.getString("addressAbbr");
                        String actAdrress = data.getString("actAdrress");
                        tv_address.setText(addressAbbr);
                        tv_address_detail.setText(actAdrress);
                        // The coordinates go into fields that the map listener reads on each tap.
                        // The listener captures addressAbbr from this response as the map title.
                        adrressLat = data.getDouble("adrressLat");
                        adrressLon = data.getDouble("adrressLon");

                        rl_select_address.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ShowAcademicDetailActivity.this, ShowMapActivity2.class);
                                intent.putExtra("adrressLat", adrressLat);
                                intent.putExtra("adrressLon", adrressLon);
                                intent.putExtra("title", addressAbbr);
                                startActivity(intent);
                            }
                        });


                        String manName = data.getString("manName");
                        if (manName != null && !TextUtils.isEmpty(manName)) {
                            rl_main_user.setVisibility(View.VISIBLE);
                            tv_main_user_name.setText(manName);
                        }

                        JSONArray innerPersion = data.getJSONArray("innerPersion");

                        // Names are joined with the enumeration comma "、", e.g. people A and B
                        // give "A、B" with a count of "(2)". The list itself is kept for the member
                        // screen.
                        if (innerPersion != null && innerPersion.size() > 0) {
                            rl_inner_menber.setVisibility(View.VISIBLE);
                            innerList.clear();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < innerPersion.size(); i++) {
                                JSONObject inner = (JSONObject) innerPersion.get(i);
                                TeamUser task_ = new TeamUser();
                                task_.setId(inner.getString("id"));
                                task_.setName(inner.getString("name"));
                                innerList.add(task_);
                                if (i == 0) {
                                    sb.append(inner.getString("name"));
                                } else {
                                    sb.append("、").append(inner.getString("name"));
                                }
                            }
                            tv_inner_user.setText(sb.toString());
                            tv_inner_user_count.setText("(" + innerList.size() + ")");
                            rl_inner_menber.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShowAcademicDetailActivity.this, SimpleSeeUserActivity.class);
                                    intent.putExtra("selectList", (Serializable) innerList);
                                    intent.putExtra("title", "内部联系人");
                                    startActivity(intent);
                                }
                            });

                        }
                        JSONArray extendPersion = data.getJSONArray("extendPersion");
                        if (extendPersion != null && !extendPersion.isEmpty()) {
                            rl_outter_menber.setVisibility(View.VISIBLE);
                            outterList.clear();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < extendPersion.size(); i++) {
                                JSONObject outter = (JSONObject) extendPersion.get(i);
                                Custumer c = new Custumer();
                                c.setId(outter.getString("id"));
                                c.setCusName(outter.getString("name"));
                                c.setHospital(outter.getString("orgName"));
                                c.setDepartmentName(outter.getString("departmentName"));
                                outterList.add(c);
                                if (i == 0) {
                                    sb.append(outter.getString("name"));
                                } else {
                                    sb.append("、").append(outter.getString("name"));
                                }
                            }
                            tv_outter_user.setText(sb.toString());
                            tv_outter_user_count.setText("(" + outterList.size() + ")");
                            rl_outter_menber.setOnClickListener(v -> {
                                Intent intent = new Intent(ShowAcademicDetailActivity.this, SimpleSeeCustumerActivity.class);
                                intent.putExtra("selectList", (Serializable) outterList);
                                intent.putExtra("title", "外部联系人");
                                startActivity(intent);
                            });

                        }
                        // The content is shown after a fixed five-character prefix and then
                        // recolored in three spans.
                        String content = data.getString("content");

                        if (!TextUtils.isEmpty(content)) {
                            tv_task_describe.setText("活动内容：" + content);
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_task_describe.getText().toString());
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                            ForegroundColorSpan colorSpan_back = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                            // The span offsets depend on that prefix: characters 0 to 3 are black,
                            // the colon at 4 takes the space color, and 5 to the end take the
                            // description color. For example, content "abc" gives a length of 8
                            // and a last span of 5 to 8.
                            spannableStringBuilder.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(colorSpan2, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(colorSpan_back, 5, tv_task_describe.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_task_describe.setText(spannableStringBuilder);

                        }
                        // Files are converted one by one and also copied into the shared
                        // AppConst.PRODUCT_FLIELIST, which onActivityResult reads back after the
                        // attachment screen returns.
                        JSONArray fileIdList = data.getJSONArray("fileIdList");
                        if (fileIdList != null && fileIdList.size() > 0) {
                            rl_data.setVisibility(View.VISIBLE);
                            fileList.clear();
                            for (int i = 0; i < fileIdList.size(); i++) {
                                JSONObject product = (JSONObject) fileIdList.get(i);
                                File file = JsonUtils.getInstance().getFileFromJSONObject(product);
                                fileList.add(file);
                            }
                            AppConst.PRODUCT_FLIELIST.clear();
                            AppConst.PRODUCT_FLIELIST.addAll(fileList);//添加显示的文件
                            // The adapter holds these list references, so a later load only needs
                            // a refresh. The count shows files plus pictures, e.g. 3 files and 2
                            // pictures give "(5)".
                            if (meetingDataAdapter == null) {
                                initMeetingData();
                            } else {
                                meetingDataAdapter.notifyDataSetChanged();
                            }
                            if (fileList.size() + albumList.size() == 0) {
                                tv_meeting_data.setText("");
                            } else {
                                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                            }
                        }
                        // Attachment pictures are handled like the files above, with the same
                        // adapter and the same combined count.
                        JSONArray enclsourceList = data.getJSONArray("enclsourceList");
                        if (enclsourceList != null && enclsourceList.size() > 0) {
                            rl_data.setVisibility(View.VISIBLE);
                            albumList.clear();
                            for (int i = 0; i < enclsourceList.size(); i++) {
                                JSONObject product = (JSONObject) enclsourceList.get(i);
                                Album album = JsonUtils.getInstance().getAlbumFromJSONObject(product);
                                albumList.add(album);
                            }
                            if (meetingDataAdapter == null) {
                                initMeetingData();
                            } else {
                                meetingDataAdapter.notifyDataSetChanged();
                            }
                            if (fileList.size() + albumList.size() == 0) {
                                tv_meeting_data.setText("");
                            } else {
                                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                            }
                        }

                        // albumLists is appended to without clearing: first the first picture of
                        // picEnclsourceList, then the first of jsonYanjingPicList,
                        // jsonQuanjingPicList and jsonProductList, then every entry of
                        // jsonOtherPicList.
                        JSONArray picList = data.getJSONArray("picEnclsourceList");//获取主图片
                        if (picList != null && picList.size() > 0) {
                            JSONObject pic = (JSONObject) picList.get(0);
                            Album album = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                            albumLists.add(album);
                        }
                        JSONArray jsonPics = data.getJSONArray("jsonYanjingPicList");
                        if (jsonPics != null && jsonPics.size() > 0) {
                            JSONObject pic = (JSONObject) jsonPics.get(0);
                            Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                            albumLists.add(album_);
                        }

                        JSONArray jsonPics1 = data.getJSONArray("jsonQuanjingPicList");
                        if (jsonPics1 != null && jsonPics1.size() > 0) {
                            JSONObject pic = (JSONObject) jsonPics1.get(0);
                            Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                            albumLists.add(album_);
                        }
                        JSONArray jsonProductList = data.getJSONArray("jsonProductList");
                        if (jsonProductList != null && jsonProductList.size() > 0) {
                            JSONObject pic = (JSONObject) jsonProductList.get(0);
                            Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                            albumLists.add(album_);
                        }
                        JSONArray jsonPics_ = data.getJSONArray("jsonOtherPicList");
                        if (jsonPics_ != null && jsonPics_.size() > 0) {
                            for (int i = 0; i < jsonPics_.size(); i++) {
                                JSONObject pic = (JSONObject) jsonPics_.get(i);
                                Album album_ = JsonUtils.getInstance().getAlbumFromJSONObject(pic);
                                albumLists.add(album_);
                            }
                        }
                        // The grid is created with four columns on first use or refreshed if it
                        // already exists; getPicLayout may rebuild albumLists afterwards.
                        if (albumLists.size() > 0) {
                            ll_pic.setVisibility(View.VISIBLE);
                            if (adapter == null) {
                                rv.setLayoutManager(new GridLayoutManager(ShowAcademicDetailActivity.this, 4));
                                adapter = new MyAdapter();
                                rv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        //获取产品
                        JSONArray jsonArray = data.getJSONArray("extendActivityList");
                        // Only the first product's name is shown, and it replaces the text derived
                        // from the task title.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(0);
                            String productName = jsonObject2.getString("productName");
                            tv_product.setText(productName);
                        }
                        // On a push launch task is still null, so the decoded record takes its
                        // place. The listeners and getPicLayout then read it.
                        if (task == null) {
                            task = task_;
                        }
                        // The loaded visit type overrides the one passed in, and getPicLayout runs
                        // only when a visit type is known.
                        if (!TextUtils.isEmpty(task_.visitTypeId)) {
                            task.setVisitTypeId(task_.visitTypeId);
                        }
                        if (!TextUtils.isEmpty(task.getVisitTypeId())) {
                            getPicLayout(data);
                        }

                    }

                } else {
                    // Only code 1003001 is handled. Its dialog shows the server message, cannot be
                    // closed by touching outside, and its button hides any waiting dialog and
                    // finishes the screen. Other codes and request failures change nothing.
                    int feedBackCode = JsonUtils.getFeedBackCode(bodyString);
                    if (feedBackCode == 1003001) {
                        String message = JsonUtils.getInstance().getFeedBackMessage(bodyString);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShowAcademicDetailActivity.this).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideWaitingDialog();
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    }
                }

            }

            @Override
            public void failure(Exception ex) {

            }
        });

    }

    /**
     * Binds the horizontal attachment list to the current fileList and albumList references. It
     * runs once, and afterwards callers refresh the existing adapter instead.
     */
    public void initMeetingData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Looks the view up again in case the field was never bound.
        if (rv_meeting_data == null) {
            rv_meeting_data = (RecyclerView) findViewById(R.id.rv_meeting_data);
        }
        rv_meeting_data.setLayoutManager(linearLayoutManager);
        meetingDataAdapter = new MeetingDataAdapter_Show(this, fileList, albumList);
        rv_meeting_data.setAdapter(meetingDataAdapter);
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_academic_detail;
    }

    /**
     * Handles three returns: the attachment screen by result code 2005, and, with RESULT_OK, the
     * questionnaire picker (request 2023) and the test picker (request 2024).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the result code rather than the request code; the attachment screen is
        // started with request 2005 and extra code 2005.
        if (resultCode == 2005) {
            // albumList is replaced by the returned list, while fileList is refilled in place from
            // AppConst.PRODUCT_FLIELIST. So the adapter needs setAlbumList for the pictures but
            // already sees the new files.
            albumList = (List<Album>) data.getSerializableExtra("albumList");
            fileList.clear();
            fileList.addAll(AppConst.PRODUCT_FLIELIST);
            if (meetingDataAdapter == null) {
                initMeetingData();
            } else {
                meetingDataAdapter.setAlbumList(albumList);
                meetingDataAdapter.notifyDataSetChanged();
            }
            // Unlike the load path, a non-zero count here also reveals the attachment section,
            // since it may have stayed hidden when the record had no attachments.
            if (fileList.size() + albumList.size() == 0) {
                tv_meeting_data.setText("");
            } else {
                tv_meeting_data.setText("(" + (fileList.size() + albumList.size()) + ")");
                rl_data.setVisibility(View.VISIBLE);
            }
        }

        if (Activity.RESULT_OK == resultCode) {
            // Picker results store the new survey or exam id, so later taps open the chosen item.
            // The row title changes only when a name came back.
            if (requestCode == 2023) {
                if (data != null) {
                    Survey serializableExtra = (Survey) data.getSerializableExtra("survey");
                    String surName = serializableExtra.surName;
                    surveyId = serializableExtra.id;
                    if (!TextUtils.isEmpty(surName)) {
                        tv_questionnaire.setText(surName);
                    }
                }
            } else if (requestCode == 2024) {
                if (data != null) {
                    StudyTest serializableExtra = (StudyTest) data.getSerializableExtra("studyTest");
                    String examName = serializableExtra.examName;
                    testId = serializableExtra.examId;
                    if (!TextUtils.isEmpty(examName)) {
                        tv_test.setText(examName);
                    }
                }
            }
        }
    }

    public String fileName = "";
    public int position = 0;

    /**
     * Wires the back, menu, sign-in, product, questionnaire, test and quick-label taps. Most of
     * them depend on fields filled by getTask, so taps before its response arrives see the initial
     * values.
     */
    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the menu area opens the top-right popup and dims the window to 0.6 alpha; the
        // popup's dismiss listener restores 1.
        v_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
                darkenBackground(0.6f);
            }
        });
        rl_autosign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowAcademicDetailActivity.this, ElectronSignActivity.class);
                // Before the sign-in screen opens, the task's group id is overwritten with its
                // activityId when one exists. task is shared, so later getTaskGroupid reads in
                // this screen also return that id.
                if (task.activityId != null && !TextUtils.isEmpty(task.activityId)) {
                    task.setTaskGroupid(task.activityId);
                }
                intent.putExtra("task", task);
                startActivity(intent);
            }
        });
        // The product list opens only after the record has loaded and only if it includes a
        // product list.
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task_ != null) {
                    if (task_.extendActivityList != null) {
                        Intent intent = new Intent(ShowAcademicDetailActivity.this, ShowTaskProductsActivity.class);
                        intent.putExtra("productList", (Serializable) task_.extendActivityList);
                        startActivity(intent);

                    }
                }
            }
        });
        rl_wj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editors open the questionnaire picker for a result with request 2023. Other
                // users open the survey page in a web view with surveyId when allowed, or see a
                // no-permission toast.
                if (isSelf) {
                    startActivityForResult(new Intent(mContext, QuestionnaireActivity.class)//
                            .putExtra("showCheckDialog", true)//
                            .putExtra("activityId", task.getTaskGroupid()), 2023);

                } else {
                    if (isCanLookWj) {
                        String url = AppConst.DOMAIN_URL + "/share/examinationSys/#/questionnaire?surId=" + surveyId + "&isApp=1";
                        Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "问卷");
                        startActivity(intent);
                    } else {
                        UIUtils.showToast("您暂无此权限");
                    }
                }
            }
        });
        rl_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test row uses the same split: editors pick a test with request 2024, and
                // others open the test list with testId when they are in scope.
                if (isSelf) {
                    startActivityForResult(new Intent(mContext, StudyTestSimpleActivity.class)//
                            .putExtra("showCheckDialog", true)//
                            .putExtra("activityId", task.getTaskGroupid()), 2024);

                } else {
                    if (isCanLookTest) {
                        startActivity(new Intent(mContext, TestListActivity.class)//
                                .putExtra("from", "ShowAcademicDetailActivity")//
                                .putExtra("testId", testId));
                    } else {
                        UIUtils.showToast("您暂无此权限");
                    }
                }
            }
        });

        // Opens the label popup only once a summaryType is known.
        rl_fast_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summaryType != null) {
                    showPopwindow(summaryType);
                }
            }
        });
    }

    /**
     * Quick-label popup views, created once by showPopwindow and reused on later opens.
     */
    View view2;
    TextView tv_sure;
    PopupWindow popupWindow;
    ImageView iv_close;
    RecyclerView rv_label;

    /**
     * Builds the label popup on first use. Every open then reloads the labels for summaryType,
     * rebinds the confirm button, shows the popup at the bottom end and dims the window. The
     * dismiss listener undoes the dimming and clears the labels and selections, so each open
     * starts empty until the request returns.
     */
    private void showPopwindow(String summaryType) {
        if (view2 == null) {
            view2 = PopwindowUtil.INSTANCE.createPopWindowView(R.layout.pop_recycle_sure, this);
            popupWindow = PopwindowUtil.INSTANCE.createPopWindow(view2, this);
            tv_sure = (TextView) view2.findViewById(R.id.tv_sure);
            iv_close = (ImageView) view2.findViewById(R.id.iv_close);
            rv_label = (RecyclerView) view2.findViewById(R.id.rv);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopwindowUtil.INSTANCE.darkenBackground(1f, ShowAcademicDetailActivity.this);
                    labelList.clear();
                    tempList.clear();
                    tv_sure.setText("确定");
                }
            });
        }
        getLabelList(summaryType);
        // Confirm copies only the first selected label into the feedback field and overwrites its
        // text; with nothing selected, it just closes.
        tv_sure.setOnClickListener(v -> {
            if (tempList.size() != 0) {
                tv_task_feedback.setText(tempList.get(0).label);
            }
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        PopwindowUtil.INSTANCE.darkenBackground(0.6f, ShowAcademicDetailActivity.this);
    }

    /**
     * Labels of the current dictionary; LabelAdapter reads this list directly.
     */
    List<PositJson.Posit> labelList = new ArrayList<>();

    /**
     * Fetches the label dictionary for the given type and replaces labelList only when
     * meta.success is true. A null data list leaves it empty, and request failures are ignored.
     */
    private void getLabelList(String summaryType) {
        OkHttpUtils.getInstance(ShowAcademicDetailActivity.this).doGet("api/utils/v2/getDictByKey", "type=" + summaryType, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String bodyString) {
                PositJson posit = new Gson().fromJson(bodyString, PositJson.class);
                if (posit.meta.success) {
                    labelList.clear();
                    if (posit.data != null)
                        labelList.addAll(posit.data);
                    freshLabeladapter();
                }
            }

            @Override
            public void failure(Exception ex) {

            }
        });
    }

    private LabelAdapter labelAdapter;

    /**
     * Creates the label adapter and its vertical layout on first use and only refreshes it
     * afterwards. rv_label exists only after showPopwindow has built the popup.
     */
    private void freshLabeladapter() {
        if (labelAdapter == null) {
            labelAdapter = new LabelAdapter();
            rv_label.setLayoutManager(new LinearLayoutManager(this));
            rv_label.setAdapter(labelAdapter);
        } else {
            labelAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Label list adapter that turns taps into selections in tempList and marks selected items by
     * comparing value fields.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The color is reset first because holders are recycled. A row is then highlighted if
            // any selected label has the same value.
            holder.tv.setTextColor(Color.BLACK);
            if (tempList.size() != 0) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).value.equals(labelList.get(position).value)) {
                        holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                    }
                }
            }
            holder.tv.setText(labelList.get(position).label);
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With isDuoXuan false, as it is initialized, a tap replaces the selection and
                    // redraws all rows. Otherwise a tap toggles the item in tempList and recolors
                    // only this row.
                    if (!isDuoXuan) {
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {
                            if (isInclude(tempList, labelList.get(position))) {
                                holder.tv.setTextColor(Color.BLACK);
                                tempList.remove(labelList.get(position));
                            } else {
                                holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
                    }
                    // Confirm shows the selection count, e.g. two selected labels give "确定(2)".
                    if (tempList.size() == 0) {
                        tv_sure.setText("确定");
                    } else {
                        tv_sure.setText("确定(" + tempList.size() + ")");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (labelList == null) {
                return 0;
            } else {
                return labelList.size();
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tv;
            private RelativeLayout rl;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Selected labels; cleared together with labelList whenever the popup is dismissed.
     */
    List<PositJson.Posit> tempList = new ArrayList<>();
    boolean isDuoXuan = false;

    /**
     * Linear scan matching on the value field, so a different instance with the same value counts
     * as included.
     */
    private boolean isInclude(List<PositJson.Posit> list, PositJson.Posit p) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).value.equals(p.value)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Builds a new top-right menu on each call, focusable and closed by outside touches. It hides
     * ll_code, ll_zhuanban, ll_sign, ll_yaoqing, ll_zuofei and tv_1 to tv_5, and only the
     * attachment entry gets a listener.
     */
    private void showPopWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_topright_academic, null);

        // Measuring with unspecified specs makes the content compute its natural size before the
        // wrap-content popup is created.
        LinearLayout ll_root = (LinearLayout) contentView.findViewById(R.id.ll_root);
        ll_root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //宽度和高度等于内容的宽高，也可以是具体的dp值
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //popupwindow是否能点击
        mPopupWindow.setFocusable(true);
        //点击外部关闭
        mPopupWindow.setOutsideTouchable(true);

        int[] di = new int[2];
        view.getLocationInWindow(di);
        // Placed against the decor view's top end, offset 20 pixels across and 200 down.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.END,
                20, 200);

        // Dismissing the menu by any route restores full window alpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });


        // view里面的点击事件
        LinearLayout ll_code = (LinearLayout) contentView.findViewById(R.id.ll_code);
        LinearLayout ll_zhuanban = (LinearLayout) contentView.findViewById(R.id.ll_zhuanban);
        LinearLayout ll_sign = (LinearLayout) contentView.findViewById(R.id.ll_sign);
        LinearLayout ll_yaoqing = (LinearLayout) contentView.findViewById(R.id.ll_yaoqing);
        LinearLayout ll_zuofei = (LinearLayout) contentView.findViewById(R.id.ll_zuofei);
        LinearLayout ll_fujian = (LinearLayout) contentView.findViewById(R.id.ll_fujian);
        TextView tv_1 = (TextView) contentView.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) contentView.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) contentView.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) contentView.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) contentView.findViewById(R.id.tv_5);


        ll_code.setVisibility(View.GONE);//二维码
        ll_zhuanban.setVisibility(View.GONE);//转办
        ll_sign.setVisibility(View.GONE);//批量签到
        ll_yaoqing.setVisibility(View.GONE);//邀请
        ll_zuofei.setVisibility(View.GONE);//作废
        tv_1.setVisibility(View.GONE);
        tv_2.setVisibility(View.GONE);
        tv_3.setVisibility(View.GONE);
        tv_4.setVisibility(View.GONE);
        tv_5.setVisibility(View.GONE);
        // Opens the attachment editor with the current files, pictures and the task's group id,
        // for request 2005; onActivityResult reads the edited lists back.
        ll_fujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ShowAcademicDetailActivity.this, MeetingDataActivity.class);
                intent.putExtra("code", 2005);
                intent.putExtra("activity", "ShowAcademicActivity");
                intent.putExtra("title", "附件上传");

                intent.putExtra("fileList", (Serializable) fileList);
                intent.putExtra("albumList", (Serializable) albumList);
                intent.putExtra("id", task.getTaskGroupid());

                startActivityForResult(intent, 2005);
            }
        });

    }

    // 提供在代码中设置背景透明度的方法
    private void darkenBackground(Float bgAlpha) {
        // Sets the activity window's alpha, e.g. 0.6 while a popup is open and 1 to restore it.
        // FLAG_DIM_BEHIND is added on each call and not cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
