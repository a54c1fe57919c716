/*
 * Lets the user pick company members, starting from the selection in AppConst.SELECTLIST and
 * handing the final choice back through that same static list. On start it requests a
 * recent-contacts list, which is shown by default, and the department tree. The tree is flattened
 * into a search pool and also converted into a TeamBean tree cached in MMKV. Search text, either
 * debounced or sent with the keyboard's search key, filters the pool by name into the list the
 * adapter shows, and the adapter's checkbox callback replaces the selection. The department,
 * organization-tree and selected-member buttons pass the selection to other screens through
 * AppConst statics or intent extras, and onActivityResult merges their results back in.
 */
package com.telredex.linker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.tencent.mmkv.MMKV;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.GlobalVar;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.functional.team.TeamActivity;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.FollowUserPrensenter;
import com.telredex.linker.ui.view.FollowUserView;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.NewlyUser;
import com.telredex.linker.utils.gson.Organization;
import com.telredex.linker.utils.listener.SoftKeyBoardListener;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 公司人员选择
 */
public class CompanyUserActivity extends BaseActivity<FollowUserView, FollowUserPrensenter> {

    private LinearLayout ll_organization;
    private LinearLayout ll_department;
    private CenteredEditText et_search;
    /**
     * Current selection shown in the counter label and given to the adapter; the checkbox callback
     * can replace this reference with the adapter's own list.
     */
    private List<TeamUser> selectList;
    /**
     * Recent contacts kept aside so the list can be restored whenever the search text becomes
     * empty.
     */
    private List<TeamUser> newlyList;  //新人
    /**
     * Every member found in the department tree, used as the search pool and copied into
     * AppConst.ALLLIST for the department screen.
     */
    private List<TeamUser> allList;  //全部人员
    private List<TeamUser> searchList;  //搜索人员
    /**
     * The single list instance handed to the adapter; its contents are swapped with clear and
     * addAll instead of assigning a new list, so the adapter keeps displaying this same object.
     */
    private List<TeamUser> reclyList;
    private RecyclerView recycle_org;
    private SelectUserAdapter adapter;
    private Button btn_selected;
    private Button btn_select;
    private Organization.SubDeptList data;
    /**
     * Selection limit, read from the intent with a default of 1 and passed to the adapter and to
     * both picker screens.
     */
    private int maxSize = 0;
    /**
     * Request code from the caller; it is reused as the request code for child screens and as the
     * result code this screen returns.
     */
    private int code = 0;
    private String title;
    /**
     * When false, the current user is left out of the sub-department members collected into
     * allList; it is also passed on as the canSelectMySelf extra.
     */
    private boolean self;
    private String key;
    private RelativeLayout rl_follow_head;
    private View include_create_task_bottom;
    /**
     * Subscription to search-box text changes, kept so onDestroy can dispose it.
     */
    private Disposable disposable;
    private LinearLayout ll_empty;
    private RelativeLayout ll_rv;
    @Override
    protected void initView() {
        recycle_org = findViewById(R.id.recycle_org);
        ll_department = findViewById(R.id.ll_department);
        ll_organization = findViewById(R.id.ll_organization);
        btn_selected = findViewById(R.id.btn_selected);
        btn_select = findViewById(R.id.btn_select);
        et_search = findViewById(R.id.et_search_devices);
        rl_follow_head = findViewById(R.id.rl_follow_head);
        include_create_task_bottom = findViewById(R.id.include_create_task_bottom);
        ll_empty = findViewById(R.id.ll_empty);
        ll_rv = findViewById(R.id.ll_rv);
    }

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search,8);
        selectList = new ArrayList<>();
        newlyList = new ArrayList<>();
        allList = new ArrayList<>();
        searchList = new ArrayList<>();
        reclyList = new ArrayList<>();
        //返回标题
        title = getIntent().getStringExtra("title");
        self = getIntent().getBooleanExtra("self",true);
        tv_title.setText(title);
        // Copies the incoming selection out of the shared static list, which later steps clear and
        // refill before opening other screens.
        selectList.addAll(AppConst.SELECTLIST);
        maxSize = getIntent().getIntExtra("maxSize", 1);
        //要返回选择的请求码
        code = getIntent().getIntExtra("code", 1);
        btn_selected.setText("已选择："+selectList.size()+"人");

        // Both requests run asynchronously and their success handlers use adapter, which
        // initRycyclview creates on the following lines.
        getTeamTree();
        getFollowUser();

        initRycyclview();
    }

    //获取最近常访问人员
    private void getFollowUser(){
        // On success, userId is copied into id for each entry so recent contacts and tree members
        // are matched by the same id field; parse errors are only printed and failure does
        // nothing, which leaves the list empty.
        OkHttpUtils.getInstance(this).doGet("api/task/getFollowUser", "type=1", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String data) {
                try {
                    NewlyUser newlyUser = new Gson().fromJson(data,NewlyUser.class);
                    if (newlyUser.meta.success){
                        List<TeamUser> list = newlyUser.data;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setId(list.get(i).getUserId());
                        }
                        // newlyList keeps a copy for later restores, while reclyList is refilled
                        // so the adapter shows the recent contacts immediately.
                        newlyList.clear();
                        newlyList.addAll(list);

                        reclyList.clear();
                        reclyList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    //公司名字
    private String companyName;

    //获取组织
    private void getTeamTree(){
        OkHttpUtils_.getInstance(this).doGet("api/sys/getDeptUserList","",true,new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                try {
                    // Cleared before parsing so a repeated response does not append the same
                    // members a second time.
                    allList.clear();
                    Organization fromJson = new Gson().fromJson(result, Organization.class);
                    //部门成员数据
                    data = fromJson.data.get(0);
                    analysissubDeptList(data);

                    TeamBean teamBean = oldToNewData(data);
                    MMKV mmkv = Objects.requireNonNull(MMKV.defaultMMKV());
                    // The converted tree is stored under the current user's id followed by
                    // "followTeamBean", so each account has its own cached tree.
                    mmkv.encode(AppConst.USER.getId()+"followTeamBean",teamBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {

            }
        });
    }

    /**
     * Members listed directly under the root are added without the self check, and analysis
     * applies that check only to sub-department members.
     */
    private void analysissubDeptList(Organization.SubDeptList listBean){
        List<TeamUser> teamUserl = listBean.deptUserList;
        if (teamUserl != null){
            allList.addAll(listBean.deptUserList);
        }

        List<Organization.SubDeptList> subDeptList = listBean.subDeptList;
        if (subDeptList != null){
            analysis(subDeptList);
        }
    }
    //解析
    private void analysis(List<Organization.SubDeptList> list){
        if (list != null && list.size() > 0){
            for (int i = 0; i< list.size(); i++){
                Organization.SubDeptList listBean2 =  list.get(i);
                List<TeamUser> teamUserl2 = listBean2.deptUserList;
                if (teamUserl2 != null){
                    for (int j = 0; j< teamUserl2.size(); j++){
                        // With self false, any member whose id equals the logged-in user's id is
                        // skipped.
                        if (!self){
                            if (!teamUserl2.get(j).getId().equals(AppConst.USER.getId())){
                                allList.add(teamUserl2.get(j));
                            }
                        }else {
                            allList.add(teamUserl2.get(j));
                        }

                    }
                }

                List<Organization.SubDeptList> subDeptList2 = listBean2.subDeptList;
                if (subDeptList2 != null){
                    analysis(subDeptList2);
                }
            }
        }
    }


    @Override
    protected void initListener() {
        // For the follow-up title "选择随访人", the recent-contacts header is hidden and the list
        // starts empty. searchList is cleared just before the size check, so the empty view is the
        // branch that runs.
        if ("选择随访人".equals(title)){
            rl_follow_head.setVisibility(View.GONE);
            searchList.clear();
            reclyList.clear();
            reclyList.addAll(searchList);
            if (searchList.size() > 0){
                ll_rv.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }else {
                ll_rv.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        //完成键搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action and mirrors the text-change
                // subscription below, but also stores the trimmed text in the key field. Returning
                // true consumes the action, and any other action returns false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search);
                    ll_rv.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);

                    key= et_search.getText().toString().trim();
                    // An empty key shows the empty view for the follow-up title and restores the
                    // recent contacts otherwise.
                    if (TextUtils.isEmpty(key)){

                        if ("选择随访人".equals(title)){
                            ll_rv.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }else {
                            rl_follow_head.setVisibility(View.VISIBLE);
                            reclyList.clear();
                            reclyList.addAll(newlyList);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        rl_follow_head.setVisibility(View.GONE);
                        searchList.clear();
                        // The follow-up title needs an exact name match, while other titles match
                        // a substring. For example, key "Li" matches "Li Wei" normally, but under
                        // "选择随访人" it only matches a member named exactly "Li".
                        for (int i = 0; i< allList.size(); i++){
                            if ("选择随访人".equals(title)){
                                if (allList.get(i).getName().equals(key)){
                                    searchList.add(allList.get(i));
                                }
                            }else {
                                if (allList.get(i).getName().contains(key)){
                                    searchList.add(allList.get(i));
                                }
                            }
                        }
                        reclyList.clear();
                        reclyList.addAll(searchList);
                        LogUtils.e(searchList.size()+"size");
                        if (searchList.size() > 0){
                            ll_rv.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            // Switches the adapter into its search mode; the empty-result branch
                            // hides the list instead of updating it.
                            adapter.setSearch(true);
                        }else {
                            ll_rv.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }

                    }


                    return true;
                }
                return false;
            }
        });

        //文本更改监听
        disposable = RxTextView.textChanges(et_search).skip(1).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            String key = charSequence.toString().trim();
            if (TextUtils.isEmpty(key)){

                if ("选择随访人".equals(title)){
                    ll_rv.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }else {
                    rl_follow_head.setVisibility(View.VISIBLE);
                    reclyList.clear();
                    reclyList.addAll(newlyList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                rl_follow_head.setVisibility(View.GONE);
                searchList.clear();
                for (int i = 0; i< allList.size(); i++){
                    if ("选择随访人".equals(title)){
                        if (allList.get(i).getName().equals(key)){
                            searchList.add(allList.get(i));
                        }
                    }else {
                        if (allList.get(i).getName().contains(key)){
                            searchList.add(allList.get(i));
                        }
                    }

                }
                reclyList.clear();
                reclyList.addAll(searchList);
                LogUtils.e(searchList.size()+"size");
                if (searchList.size() > 0){
                    ll_rv.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    adapter.setSearch(true);
                }else {
                    ll_rv.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }

            }
        });

        //列表
        ll_department.setOnClickListener(v->{
            // The selection and the member pool are handed over through the AppConst static lists,
            // not intent extras. The same code is used as the request code, and the returned
            // result code is checked against it.
            Intent intent = new Intent(this,CompanyUser_TeamActivity.class);
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectList);
            AppConst.ALLLIST.clear();
            AppConst.ALLLIST.addAll(allList);
            intent.putExtra("title", title);
            intent.putExtra("self",self);
            intent.putExtra("maxSize", maxSize);
            intent.putExtra("code", code);
            startActivityForResult(intent,code);
        });
        //树形
        ll_organization.setOnClickListener(v->{
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectList);
            AppConst.ALLLIST.clear();
            AppConst.ALLLIST.addAll(allList);

            // The tree screen receives only the selected ids; its reply under request code 502 is
            // rebuilt from ids in onActivityResult.
            ArrayList<String> list = new ArrayList<>();
            for (TeamUser selectUser : selectList) {
                list.add(selectUser.getId());
            }

            Intent teamIntent = new Intent(this, TeamActivity.class);
            teamIntent.putStringArrayListExtra("userIdList", list);
            teamIntent.putExtra("showType", 1);
            teamIntent.putExtra("isBigLevel", true);
            teamIntent.putExtra("canSelectMySelf", self);
            teamIntent.putExtra("maxSize", maxSize);
            startActivityForResult(teamIntent, 502);
        });
        //完成键
        btn_select.setOnClickListener(v->{
            // With request code 10001 and nothing selected, the current user is selected
            // automatically before returning.
            if (selectList.size() == 0 && code == 10001){
                TeamUser teamUser = new TeamUser();
                teamUser.setId(AppConst.USER.getId());
                teamUser.setName(AppConst.USER.getName());
                teamUser.setPhone(AppConst.USER.getPhone());
                selectList.add(teamUser);
            }
            // The result intent carries no extras, so the caller must read AppConst.SELECTLIST.
            // The result code is the caller's code, not RESULT_OK.
            Intent result = new Intent();
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectList);
            setResult(code,result);
            finish();
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected-members screen gets the selection through AppConst.SELECTLIST, and
                // its reply is handled by the resultCode branches in onActivityResult.
                Intent intent = new Intent(CompanyUserActivity.this,SeeUserActivity.class);
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                startActivityForResult(intent,code);
            }
        });

        // The bottom bar is hidden while the keyboard is up. On hide, a background thread waits
        // 100 ms and then posts the change back to the UI thread, since views may only be changed
        // there.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                include_create_task_bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    include_create_task_bottom.setVisibility(View.VISIBLE);
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Finishes with the caller's code as the result and an empty intent, leaving the selection
     * wherever AppConst.SELECTLIST currently has it.
     */
    private void back(){
        Intent intent = new Intent();
        setResult(code,intent);
        finish();
    }


    //初始化RecylerView
    private void initRycyclview() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recycle_org.setLayoutManager(layoutManager1);
        // Adds a 1-pixel divider between rows, drawn in the bg color resource.
        recycle_org.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.bg)));
        reclyList.clear();
        reclyList.addAll(newlyList);
        // The adapter receives the shared reclyList and selectList references, so later in-place
        // changes to reclyList show up after notifyDataSetChanged.
        adapter = new SelectUserAdapter(this, reclyList,selectList,maxSize,self,title);
        adapter.setSearch(false);
        recycle_org.setAdapter(adapter);
        adapter.setOnCheckBoxClickListener(checkUserData -> {
            // The selection reference is replaced by the adapter's list, so later clear and addAll
            // calls on selectList act on that list.
            selectList = checkUserData;
            btn_selected.setText("已选择："+selectList.size()+"人");
            adapter.notifyDataSetChanged();
        });


    }

    @Override
    protected FollowUserPrensenter createPresenter() {
        return new FollowUserPrensenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code equal to code means the department or selected-members screen has left its
        // selection in AppConst.SELECTLIST. If the "back" extra equals "back", the selection is
        // forwarded to this screen's caller as a Serializable extra and the screen finishes;
        // otherwise the label and adapter are refreshed.
        if (resultCode == code){//部门成员
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            String back = data.getStringExtra("back");
            if (back != null && "back".equals(back)){
                Intent intent = new Intent();
                intent.putExtra("selectList", (Serializable)selectList);
                setResult(code,intent);
                finish();
            }else {
                btn_selected.setText("已选择："+selectList.size()+"人");
                adapter.setSelectList(selectList);
                adapter.notifyDataSetChanged();
            }

        }else if (resultCode == 10000){//已选成员
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            btn_selected.setText("已选择："+selectList.size()+"人");
            adapter.setSelectList(selectList);
            adapter.notifyDataSetChanged();

        }

        // 组织架构选择回调
        if (Activity.RESULT_OK == resultCode && 502 == requestCode) {
            ArrayList<String> userIdList = data.getStringArrayListExtra("userIdList");
            selectList.clear();
            for (String userId : userIdList) {
                TeamUser teamUser = new TeamUser();
                teamUser.setId(userId);
                teamUser.setName(GlobalVar.allCompanyMember.get(userId).getName());
                selectList.add(teamUser);
            }
            btn_selected.setText("已选择："+selectList.size()+"人");
            adapter.setSelectList(selectList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_user;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    /**
     * Sets companyName first because loopOldData copies it into every user node. The root becomes
     * a non-user node whose children are its sub-departments first and its direct users after
     * them.
     */
    private TeamBean oldToNewData(Organization.SubDeptList subDeptList1) {
        companyName = subDeptList1.name;
        TeamBean teamBean = new TeamBean();
        teamBean.setId(subDeptList1.id);
        teamBean.setName(subDeptList1.name);
        teamBean.setUserdata(false);
        ArrayList<TeamBean> teamChildList = new ArrayList<>();
        teamBean.setChildList(teamChildList);

        List<Organization.SubDeptList> subDeptList = subDeptList1.subDeptList;
        loopOldData(subDeptList, false, teamChildList);

        List<TeamUser> deptUserList = subDeptList1.deptUserList;
        loopOldData(deptUserList, true, teamChildList);

        return teamBean;
    }

    /**
     * Takes a raw List because it is given both department lists and user lists, and each
     * element's type decides where id and name come from. A null or empty list adds nothing. For
     * example, root A with sub-department B holding u2 and direct user u1 gives A's children as B
     * (with child u2) followed by u1.
     */
    private void loopOldData(List list, boolean userData, List<TeamBean> teamChildList) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Object subDeptList : list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setUserdata(userData);
            ArrayList<TeamBean> childList = new ArrayList<>();
            teamBean.setChildList(childList);

            if (subDeptList instanceof Organization.SubDeptList) {
                Organization.SubDeptList subDeptList1 = (Organization.SubDeptList)subDeptList;
                teamBean.setId(subDeptList1.id);
                teamBean.setName(subDeptList1.name);
                loopOldData(subDeptList1.subDeptList, false, childList);
                loopOldData(subDeptList1.deptUserList, true, childList);

            } else if (subDeptList instanceof TeamUser) {
                TeamUser teamUser = (TeamUser)subDeptList;
                teamBean.setId(teamUser.getId());
                teamBean.setName(teamUser.getName());

            }
            // Only user nodes carry the company name; department nodes get child lists filled by
            // recursion instead.
            if (userData) {
                teamBean.setCompanyName(companyName);
            }
            teamChildList.add(teamBean);
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here and closes the screen the same way as onBackPressed; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the debounced search subscription so it no longer emits after the screen is gone.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // Empties the global member map that the tree-picker result lookup reads, so any later
        // lookup in it finds nothing.
        GlobalVar.allCompanyMember.clear();
    }
}
