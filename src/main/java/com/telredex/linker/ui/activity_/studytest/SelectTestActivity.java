/*
 * Shows a filtered question bank as tabs, one StudyTestFragment per question type named in the
 * "type" extra, and keeps the user's chosen subjects. initData reads the filter ids from the
 * intent and builds one query string that every tab shares. Each tab adds its own subjectType to
 * that query. subjectList starts from the "list" extra and changes through addSubject. It is
 * published as a sticky MessageWrap_List when the screen loads and again when confirm is tapped,
 * just before finishing. split holds the tab labels as shown, with counts. split_ keeps the bare
 * labels so a label can be rebuilt.
 */
package com.telredex.linker.ui.activity_.studytest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.StudyTestFragment;
import com.telredex.linker.ui.view.MySlidingTabLayout;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.bean.MessageWrap_List;
import com.telredex.linker.utils.bean.Subject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTestActivity extends BaseActivity {

    MySlidingTabLayout tab_notify_label;
    ViewPager vp;
    TextView tv_title,tv_right;

    View v_center,v_left,v_right;
    /**
     * Tab labels as shown by the tab layout; an entry may carry a count suffix, as in 单选  (12).
     */
    private String[] split;
    /**
     * Bare labels split from the same string and never changed after initData, so setTab can
     * rebuild a label instead of stacking count suffixes.
     */
    private String[] split_;
    /**
     * Number of getDatas responses received so far; when it equals split.length every tab has
     * reported and the labels are rebound.
     */
    private int size = 0;
    /**
     * Chosen subjects, replaced in initData by the list passed in the intent; addSubject only adds
     * an entry whose id is not already present.
     */
    private List<Subject> subjectList = new ArrayList<Subject>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_test;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; EventBus refuses to register a class with no
        // @Subscribe method, which onGetMessage supplies.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tab_notify_label = (MySlidingTabLayout)findViewById(R.id.tab_notify_label);
        vp = (ViewPager)findViewById(R.id.vp);
        v_center = findViewById(R.id.v_center);
        v_left = findViewById(R.id.v_left);
        v_right = findViewById(R.id.v_right);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });;
    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.VISIBLE);
        tv_title.setText("筛选结果");
        String type = getIntent().getStringExtra("type");
        String depId = getIntent().getStringExtra("depId");
        String diseaseId = getIntent().getStringExtra("diseaseId");
        String tagsId = getIntent().getStringExtra("tagsId");
        String productIds = getIntent().getStringExtra("productIds");
        subjectList = (List<Subject>) getIntent().getSerializableExtra("list");

        // The confirm button shows the selection size, so 3 chosen subjects give 确定(3); an empty
        // selection shows just 确定.
        if(subjectList.size() == 0){
            tv_right.setText("确定");
        }else{
            tv_right.setText("确定("+subjectList.size()+")");
        }
        // Posted sticky so subscribers that register after this point still receive the current
        // selection.
        EventBus.getDefault().postSticky(MessageWrap_List.getInstance(subjectList));
        // Every 题 is removed and the rest is split on commas: 单选题,判断题 becomes [单选, 判断]. Two tabs
        // show the centre divider and three tabs show the left and right dividers; any other count
        // shows none of them.
        type = type.replace("题","");
        split = type.split(",");
        split_ = type.split(",");
        if(split.length == 2){
            v_center.setVisibility(View.VISIBLE);
        }else if(split.length == 3){
            v_left.setVisibility(View.VISIBLE);
            v_right.setVisibility(View.VISIBLE);
        }
        // Shared filter query built only from the non-empty ids; each piece starts with &, and the
        // leading & is stripped per tab below.
        String params = "";
        if(depId != null && !TextUtils.isEmpty(depId)){
            params += "&depId="+depId;
        }
        if(diseaseId != null && !TextUtils.isEmpty(diseaseId)){
            params += "&diseaseId="+diseaseId;
        }
        if(tagsId != null && !TextUtils.isEmpty(tagsId)){
            params += "&tagsId="+tagsId;
        }
        if(productIds != null && !TextUtils.isEmpty(productIds)){
            params += "&productIds="+productIds;
        }
        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            StudyTestFragment fragment = new StudyTestFragment();
            Bundle bundle = new Bundle();
            String p = params;
            // Label to subjectType mapping: 单选 1, 多选 2, 判断 3, and any other label 4. With only
            // depId=5 set, the 判断 tab gets depId=5&subjectType=3; with no ids at all it gets just
            // subjectType=3.
            if("单选".equals(split[i])){
                p += "&subjectType=1";
            }else if("多选".equals(split[i])){
                p += "&subjectType=2";
            }else if("判断".equals(split[i])){
                p += "&subjectType=3";
            }else{
                p += "&subjectType=4";
            }
            // The fragment receives its tab position as a string, for example "0" for the first
            // tab.
            bundle.putString("type",""+i);
            if(p.startsWith("&")) {
                p = p.substring(1);
            }
            bundle.putString("param",p);
            fragment.setArguments(bundle);
            list.add(fragment);
            LogUtils.e(p);
        }

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),list);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild neighbouring fragments and lose what they loaded.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        // The tabs start out with the bare labels; counts are added later through setTab or
        // getDatas.
        tab_notify_label.setViewPager(vp,split_);
    }

    /**
     * Requests one tab's question count with that tab's query and appends a non-zero count to
     * split[index]. The tab layout is rebound only once responses have arrived for as many tabs as
     * there are, so labels change together.
     */
    private void getDatas(String param, final int index) {
        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankByCondition", param, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                if (JsonUtils.getInstance().getFeedBackStatus(response)) {
                    JSONObject object = JsonUtils.getInstance().getFeedBackData(response);
                    if (object == null) return;
                    int count = object.getInteger("count");
                    if(count != 0){
                        split[index] = split[index]+"  ("+count+")";
                    }
                    size++;
                    if(size == split.length){
                        tab_notify_label.setViewPager(vp,split);
                    }
                }
            }

            @Override
            public void failure(Exception e) {


            }
        });
    }

    /**
     * Rebuilds one label from the bare label in split_, so repeated calls replace the count
     * instead of stacking it. For example, index 1 with count 7 gives 判断  (7), and count 0
     * restores plain 判断. The tab layout is rebound on every call.
     */
    public void setTab(int index,int count){
        if(count != 0){
            split[index] = split_[index]+"  ("+count+")";
        }else{
            split[index] = split_[index];
        }
        tab_notify_label.setViewPager(vp,split);
    }
    /**
     * Sticky subscriber delivered on the main thread; its body is empty, but it lets the register
     * call in onCreate succeed.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap_List message){

    }
    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the final selection as a sticky event before closing, so a subscriber
                // can still receive it after this activity is gone.
                EventBus.getDefault().postSticky(MessageWrap_List.getInstance(subjectList));
                finish();
            }
        });
    }

    public void back(View view){
        finish();
    }

    /**
     * When add is true, the subject is appended only if no entry has the same id. When add is
     * false, entries with a matching id are removed. In both cases the confirm label is then
     * refreshed with the new size.
     */
    public void addSubject(Subject subject,boolean add){
        if(add){
            if(subjectList.size() == 0){
                subjectList.add(subject);
            }else{
                if(!contains(subject)){
                    subjectList.add(subject);
                }
            }
        }else{
            for(int i = 0;i<subjectList.size();i++){
                if(subject.getId().equals(subjectList.get(i).getId())){
                    subjectList.remove(i);
                }
            }
        }
        if(subjectList.size() == 0){
            tv_right.setText("确定");
        }else{
            tv_right.setText("确定("+subjectList.size()+")");
        }
    }

    /**
     * Linear scan comparing ids with equals, so two different Subject objects with the same id
     * count as the same subject.
     */
    private boolean contains(Subject subject){
        for(int i = 0;i<subjectList.size();i++){
            if(subject.getId().equals(subjectList.get(i).getId())){
               return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
