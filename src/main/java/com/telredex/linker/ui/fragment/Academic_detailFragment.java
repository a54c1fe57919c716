/*
 * Shows the details of one academic activity task and lets the user attach a questionnaire, a test
 * and meeting files or albums to it. The task comes from the host activity's intent in initData,
 * and setData fills most views later from a JSON object. File and album lists are shared with a
 * MeetingDataAdapter, which is created the first time either list gets content. Questionnaire and
 * test choices come back through onActivityResult using the same request codes that initListener
 * sends. bindWj and bindStudyTest post those choices to the server and update the labels on
 * success.
 */
package com.telredex.linker.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.main.QuestionnaireActivity;
import com.telredex.linker.functional.main.StudyTestSimpleActivity;
import com.telredex.linker.map.ShowMapActivity2;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.SimpleSeeCustumerActivity;
import com.telredex.linker.ui.activity.SimpleSeeUserActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.adapter.MeetingDataAdapter;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.Custumer;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.survey.Survey;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class Academic_detailFragment extends BaseFragment {

    /**
     * Filled by setData from the innerPersion array and handed whole to the contact viewer when
     * its row is tapped.
     */
    private List<TeamUser> innerList=new ArrayList<>();
    /**
     * Filled by setData from the extendPersion array, with organization and department kept for
     * the customer viewer.
     */
    private List<Custumer> outterList=new ArrayList<>();
    /**
     * Taken from the host activity's intent in initData; the click handlers, the adapter and both
     * bind calls read its group id, so they assume initData has already run.
     */
    private Task task;
    private TextView
            tv_title,
            tv_visit_type,
    tv_start_time_day,
    tv_start_time_hour,
    tv_end_time_day,
    tv_end_time_hour,
    tv_address,
    tv_address_detail,
    tv_product,
    tv_contactName,
    tv_main_user_name,
    tv_inner_user,
    tv_inner_user_count,
    tv_outter_user,
    tv_outter_user_count,
    tv_task_describe,
    tv_meeting_data;
/**
 * Coordinates read from the JSON; if parsing fails they keep their earlier values, which start at
 * 0.0.
 */
private double adrressLat;
    private double adrressLon;
    private RelativeLayout rl_main_user,rl_inner_menber,rl_outter_menber;
    private LinearLayout rl_data;
    /**
     * The adapter is built on this list instance, so entries are cleared and refilled in place
     * rather than the field being replaced.
     */
    private List<File> fileList=new ArrayList<>();
    /**
     * Unlike fileList, updata may swap this field for the caller's list, so the adapter is then
     * told about it through setAlbumList.
     */
    private List<Album> albumList=new ArrayList<>();
    private RecyclerView rv_meeting_data;
    private MeetingDataAdapter meetingDataAdapter;
    private RelativeLayout rl_select_address;
    /**
     * Argument value passed into MeetingDataAdapter; read in onCreateView.
     */
    private String activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_academic_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binds every view from the inflated root; later methods use these fields without null
        // checks except rv_meeting_data.
        tv_title= mRootView.findViewById(R.id.tv_title);
        tv_visit_type= mRootView.findViewById(R.id.tv_visit_type);
        tv_start_time_day= mRootView.findViewById(R.id.tv_start_time_day);
        tv_start_time_hour= mRootView.findViewById(R.id.tv_start_time_hour);
        tv_end_time_day= mRootView.findViewById(R.id.tv_end_time_day);
        tv_end_time_hour= mRootView.findViewById(R.id.tv_end_time_hour);
        tv_address= mRootView.findViewById(R.id.tv_address);
        tv_address_detail= mRootView.findViewById(R.id.tv_address_detail);
        tv_product= mRootView.findViewById(R.id.tv_product);
        tv_contactName= mRootView.findViewById(R.id.tv_contactName);
        rl_data= mRootView.findViewById(R.id.rl_data);
        rl_outter_menber= mRootView.findViewById(R.id.rl_outter_menber);
        rl_inner_menber= mRootView.findViewById(R.id.rl_inner_menber);
        rl_main_user= mRootView.findViewById(R.id.rl_main_user);
        tv_main_user_name= mRootView.findViewById(R.id.tv_main_user_name);
        tv_inner_user= mRootView.findViewById(R.id.tv_inner_user);
        tv_inner_user_count= mRootView.findViewById(R.id.tv_inner_user_count);
        tv_outter_user= mRootView.findViewById(R.id.tv_outter_user);
        tv_outter_user_count= mRootView.findViewById(R.id.tv_outter_user_count);
        tv_task_describe= mRootView.findViewById(R.id.tv_task_describe);
        rv_meeting_data= mRootView.findViewById(R.id.rv_meeting_data);
        tv_meeting_data= mRootView.findViewById(R.id.tv_meeting_data);
        rl_select_address= mRootView.findViewById(R.id.select_address);
        rl_wj= mRootView.findViewById(R.id.rl_wj);
        rl_test= mRootView.findViewById(R.id.rl_test);
        tv_questionnaire= mRootView.findViewById(R.id.tv_questionnaire);
        tv_test= mRootView.findViewById(R.id.tv_test);

    }
    private View rl_wj, rl_test;
    private TextView tv_questionnaire, tv_test;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before delegating to the base class, so the field is already set when the base
        // class builds the view and before any adapter is made.
        activity=getArguments().getString("activity");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initListener() {
        // Both rows open a picker for the current task's group id; the request codes 2023 and 2024
        // must match the branches in onActivityResult.
        rl_wj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, QuestionnaireActivity.class)
                                .putExtra("showCheckDialog",true)
                                .putExtra("activityId", task.getTaskGroupid())
                        , 2023);
            }
        });
        rl_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, StudyTestSimpleActivity.class)
                                .putExtra("showCheckDialog",true)
                                .putExtra("activityId", task.getTaskGroupid())
                        , 2024);

            }
        });
    }

    @Override
    protected void initData() {
        // Fills the views that need only the task object. Times are cut by fixed positions, so a
        // string of the form yyyy-MM-dd HH:mm:ss gives the day from characters 0 to 9 and
        // hour:minute from 11 to 15; a string shorter than 16 characters throws here.
        task= (Task) getActivity().getIntent().getSerializableExtra("task");
        tv_start_time_day.setText(task.getStartTime().substring(0,10));
        tv_end_time_day.setText(task.getEndTime().substring(0,10));
        tv_start_time_hour.setText(task.getStartTime().substring(11,16));
        tv_end_time_hour.setText(task.getEndTime().substring(11,16));
        // Keeps the text before the first middle dot, or the whole title when there is none;
        // setData later replaces this if extendActivityList has a product.
        tv_product.setText(task.getTaskTitle().split("·")[0]);

    }
    public void  initMeetingData() {

        // Builds a horizontal list and its adapter over the shared file and album lists; callers
        // check meetingDataAdapter for null first so this runs once per fragment.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Looked up again in case initView has not set the field yet.
        if (rv_meeting_data==null)
            rv_meeting_data= mRootView.findViewById(R.id.rv_meeting_data);
        rv_meeting_data.setLayoutManager(linearLayoutManager);
        meetingDataAdapter = new MeetingDataAdapter(getActivity(), fileList,  albumList, 2005,activity,task.getTaskGroupid());
        rv_meeting_data.setAdapter(meetingDataAdapter);
        meetingDataAdapter.setOndeleteClickListener(new MeetingDataAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position, int index) {
                // index 0 means the tapped item is a file, any other value an album; only the file
                // branch checks that position is in range.
                if (index==0){
                    if (position<fileList.size()) {
                        fileList.remove(position);
                        meetingDataAdapter.notifyDataSetChanged();
                        // The counter label shows the combined total in brackets, such as "(3)"
                        // for two files and one album, and is blanked when both lists are empty.
                        if ((fileList.size() + albumList.size())==0)
                            tv_meeting_data.setText("");
                        else tv_meeting_data.setText("("+(fileList.size() + albumList.size())+")");
                    }
                }else{
                        albumList.remove(position);
                        meetingDataAdapter.notifyDataSetChanged();
                        if ((fileList.size() + albumList.size())==0)
                            tv_meeting_data.setText("");
                        else tv_meeting_data.setText("("+(fileList.size() + albumList.size())+")");
                    }


            }
        });
    }

    /**
     * Restores files from the shared AppConst.PRODUCT_FLIELIST and takes the given album list as
     * the new field value, so later clears in setData empty the caller's list too. rl_data is only
     * ever shown here, never hidden.
     */
    public void updata( List<Album> albumList) {
        fileList.clear();
        fileList.addAll( AppConst.PRODUCT_FLIELIST);
        this.albumList=albumList;
        if ((albumList.size()+fileList.size())>0)
            rl_data.setVisibility(View.VISIBLE);
        // With no adapter yet, initMeetingData builds one on the new album list; otherwise the
        // adapter must be given the new list explicitly, since it was built on the old reference.
        if (meetingDataAdapter==null)
            initMeetingData();
        else {
            meetingDataAdapter.setAlbumList(albumList);
            meetingDataAdapter.notifyDataSetChanged();
        }
        if ((fileList.size() + albumList.size())==0)
            tv_meeting_data.setText("");
        else tv_meeting_data.setText("("+(fileList.size() + albumList.size())+")");
    }

    /**
     * Both getters return the live lists, not copies, so callers see later edits.
     */
    public  List<File> getFileList(){return fileList;};
    public  List<Album> getAlbumList(){return albumList;};


    public void setData(JSONObject jsonData) {
        // Everything but the coordinates runs in one try. The first exception stops all later sections, while views
        // already set above it keep their new values.
        try {
            String title = jsonData.getString("title");
            tv_title.setText(title);
            String activityTypeName = jsonData.getString("activityTypeName");
            tv_visit_type.setText(activityTypeName);
            String addressAbbr = jsonData.getString("addressAbbr");
            String actAdrress = jsonData.getString("actAdrress");
            tv_address.setText(addressAbbr);
            tv_address_detail.setText(actAdrress);
            // getDouble returns a boxed value. A missing or unparseable coordinate is caught here
            // on its own, so the later sections of this method still run.
            try {
                adrressLat = jsonData.getDouble("adrressLat");
                adrressLon = jsonData.getDouble("adrressLon");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String surName=jsonData.getString("surName");
            if (!TextUtils.isEmpty(surName)){
                tv_questionnaire.setText(surName);
                String surId=jsonData.getString("surId");
            }
            String examName=jsonData.getString("examName");
            if (!TextUtils.isEmpty(examName)){
                tv_test.setText(examName);
                String examId=jsonData.getString("examId");
            }
            // The listener reads the coordinate fields when tapped, so it uses their values at
            // click time, while the title is the addressAbbr captured now.
            rl_select_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent1 = new Intent(getActivity(), ShowMapActivity2.class);
                        intent1.putExtra("adrressLat", adrressLat);
                        intent1.putExtra("adrressLon", adrressLon);
                        intent1.putExtra("title", addressAbbr);
                        startActivity(intent1);

                }
            });
            // Copied onto the task only when present; a missing key leaves the task's earlier
            // value.
            String transferActivity = jsonData.getString("transferActivity");
            if (transferActivity != null&&task!=null) {
                task.setTransferActivity(transferActivity);
            }
            JSONObject contactsUser=jsonData.getJSONObject("contactsUser");
            if (contactsUser!=null){
                String name = contactsUser.getString("name");
                tv_contactName.setText(name);
            }
            String manName=jsonData.getString("manName");
            // The main-user row is shown only for a non-empty name and is never hidden again on a
            // later call.
            if (manName!=null&& !TextUtils.isEmpty(manName)){
                rl_main_user.setVisibility(View.VISIBLE);
                tv_main_user_name.setText(manName);
            }
            JSONArray extendActivityList= jsonData.getJSONArray("extendActivityList");
            if (extendActivityList!=null&&extendActivityList.size()>0){
                // Only the first entry supplies the product name, replacing the text set from the
                // title in initData.
                JSONObject jsonObject= (JSONObject) extendActivityList.get(0);
                String productName = jsonObject.getString("productName");
                tv_product.setText(productName);
            }
            //内部联系人
            JSONArray innerPersion= jsonData.getJSONArray("innerPersion");
            // A missing or empty array leaves the row, its text and innerList as they were.
            // Otherwise names are joined with "、", so three people A, B and C show "A、B、C" and a
            // count of "(3)".
            if (innerPersion!=null&&innerPersion.size()>0) {
                rl_inner_menber.setVisibility(View.VISIBLE);
                innerList.clear();
                StringBuilder stringBuilder=new StringBuilder();
                for (int i = 0; i < innerPersion.size(); i++) {
                    JSONObject inner = (JSONObject) innerPersion.get(i);
                    TeamUser teamUser=new TeamUser();
                    teamUser.setId(inner.getString("id"));
                    teamUser.setName(inner.getString("name"));
                    innerList.add(teamUser);
                    if (i==0)stringBuilder.append(inner.getString("name"));
                    else stringBuilder.append("、").append(inner.getString("name"));
                }
                tv_inner_user.setText(stringBuilder.toString());
                tv_inner_user_count.setText("("+innerList.size()+")");
                rl_inner_menber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent2 = new Intent(getActivity(), SimpleSeeUserActivity.class);
                            // innerList is an ArrayList, which is what makes this Serializable
                            // cast hold.
                            intent2.putExtra("selectList", (Serializable) innerList);
                            intent2.putExtra("title", "内部联系人");
                            startActivity(intent2);

                    }
                });
            }
            //外部联系人
            JSONArray extendPersion= jsonData.getJSONArray("extendPersion");
            // Same pattern as the inner contacts, but each entry also carries organization and
            // department for the customer viewer.
            if (extendPersion!=null&&extendPersion.size()>0) {
                rl_outter_menber.setVisibility(View.VISIBLE);
                outterList.clear();
                StringBuilder stringBuilder=new StringBuilder();
                for (int i = 0; i < extendPersion.size(); i++) {
                    JSONObject outter = (JSONObject) extendPersion.get(i);
                    Custumer custumer=new Custumer();
                    custumer.setId(outter.getString("id"));
                    custumer.setCusName(outter.getString("name"));
                    custumer.setHospital(outter.getString("orgName"));
                    custumer.setDepartmentName(outter.getString("departmentName"));
                    outterList.add(custumer);
                    if (i==0)stringBuilder.append(outter.getString("name"));
                    else stringBuilder.append("、").append(outter.getString("name"));
                }
                tv_outter_user.setText(stringBuilder.toString());
                tv_outter_user_count.setText("("+outterList.size()+")");
                rl_outter_menber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent2 = new Intent(getActivity(), SimpleSeeCustumerActivity.class);
                            intent2.putExtra("selectList", (Serializable) outterList);
                            intent2.putExtra("title", "外部联系人");
                            startActivity(intent2);
                    }
                });
            }
            String content= jsonData.getString("content");
            // The text starts with a five-character prefix: spans color characters 0 to 3 black,
            // the colon at 4 in the space color and everything from 5 to the end in the
            // description color. The ranges assume that exact prefix.
            if (content!=null&&!TextUtils.isEmpty(content)){
                tv_task_describe.setText("活动内容："+content);
                SpannableStringBuilder style = new SpannableStringBuilder(tv_task_describe.getText().toString());
                ForegroundColorSpan tV = new ForegroundColorSpan(getResources().getColor(R.color.black));
                ForegroundColorSpan space = new ForegroundColorSpan(getResources().getColor(R.color.space));
                ForegroundColorSpan tV2 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                style.setSpan(tV, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(space, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(tV2, 5, tv_task_describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_task_describe.setText(style);
            }
            //会议资料
            JSONArray fileIdList= jsonData.getJSONArray("fileIdList");
            // The file list is rebuilt and mirrored into the static AppConst.PRODUCT_FLIELIST so
            // that a later updata call can restore the same files.
            if (fileIdList!=null&&fileIdList.size()>0) {
                rl_data.setVisibility(View.VISIBLE);
                fileList.clear();
                for (int i = 0; i < fileIdList.size(); i++) {
                    JSONObject fileObj = (JSONObject) fileIdList.get(i);
                    File file = JsonUtils.getInstance().getFileFromJSONObject(fileObj);
                    fileList.add(file);
                }
                AppConst.PRODUCT_FLIELIST.clear();
                AppConst.PRODUCT_FLIELIST.addAll(fileList);
                // fileList is the same instance the adapter holds, so a notify is enough here,
                // unlike the album case below.
                if (meetingDataAdapter == null)
                    initMeetingData();
                else  meetingDataAdapter.notifyDataSetChanged();
                if ((fileList.size() + albumList.size())==0)
                    tv_meeting_data.setText("");
                else tv_meeting_data.setText("("+(fileList.size() + albumList.size())+")");
            }
            // Albums are refilled into the current albumList object; after an updata call that
            // object belongs to the caller.
            JSONArray enclsourceList= jsonData.getJSONArray("enclsourceList");
            if (enclsourceList!=null&&enclsourceList.size()>0){
                rl_data.setVisibility(View.VISIBLE);
                albumList.clear();
                for (int i = 0; i < enclsourceList.size(); i++) {
                    JSONObject albumObj = (JSONObject) enclsourceList.get(i);
                    Album album = JsonUtils.getInstance().getAlbumFromJSONObject(albumObj);
                    albumList.add(album);
                }
                if (meetingDataAdapter==null)
                    initMeetingData();
                else {
                meetingDataAdapter.setAlbumList(albumList);
                meetingDataAdapter.notifyDataSetChanged();
                }
                if ((fileList.size() + albumList.size())==0)
                    tv_meeting_data.setText("");
                else tv_meeting_data.setText("("+(fileList.size() + albumList.size())+")");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data updates a label; an empty name leaves the current
        // text in place.
        if( Activity.RESULT_OK==resultCode) {
            if (requestCode == 2023) {
                if (data != null) {
                    // The picker returns its choice under the "survey" key for request 2023.
                    Survey s = (Survey) data.getSerializableExtra("survey");
                    String name = s.surName;
                    String id=s.id;
                    if (!TextUtils.isEmpty(name)) {
                        tv_questionnaire.setText(name);
                    }
                }
            }else if (requestCode == 2024) {
                if (data != null) {
                    // Request 2024 returns a StudyTest under the "studyTest" key.
                    StudyTest s = (StudyTest) data.getSerializableExtra("studyTest");
                    String name = s.examName;
                    String id=s.examId;
                    if (!TextUtils.isEmpty(name)) {
                        tv_test.setText(name);
                    }
                }
            }
        }

    }

    /**
     * Posts a form with the task's group id and the chosen id, authorized by the bearer token from
     * AppConst. The label changes only after a successful response, on the main thread; RxLife
     * ties the subscription to this fragment's lifecycle, and a failure shows the error message as
     * a tip.
     */
    public void bindWj(String id, String name) {
        RxHttp.postForm(AppConst.BASE_URL + "api/activity/bindSur").addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("activityId", task.getTaskGroupid())
                .add("surId", id)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    if (!TextUtils.isEmpty(name)) {
                        tv_questionnaire.setText(name);
                    }
                }, (OnError) error -> Tip.show("" + error.getErrorMsg()));
    }
    /**
     * Same request flow as bindWj, sent to the bindExam path with examId, updating the test label
     * on success.
     */
    public void bindStudyTest(String id, String name) {
        RxHttp.postForm(AppConst.BASE_URL + "api/activity/bindExam").addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("activityId", task.getTaskGroupid())
                .add("examId", id)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    if (!TextUtils.isEmpty(name)) {
                        tv_test.setText(name);
                    }
                }, (OnError) error -> Tip.show("" + error.getErrorMsg()));
    }
}
