/*
 * Lets the user pick team members from a list fetched from the server, filter it by name, toggle
 * every shown row at once, and hand the picks back to the calling screen. initData reads the
 * caller's extras and copies the shared AppConst.SELECTLIST and AppConst.ALLLIST, then
 * initRycyclview binds the adapter and starts the fetch that fills menberList. reclyList is the
 * one list the adapter draws; the fetch and the search listeners swap its contents between
 * menberList and name matches from allList, while selectList holds the picks shared with the
 * adapter. Confirming writes the picks into AppConst.SELECTLIST; pressing back returns them as an
 * intent extra instead.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.listener.SoftKeyBoardListener;
import com.telredex.linker.utils.utils.MyTextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择团队人员
 */
public class CompanyUser_TeamActivity extends BaseActivity {


    private CenteredEditText search;

    private RecyclerView recyclerView;

    //搜索结果人员
    private List<TeamUser> searchList = new ArrayList<>();
    //团队成员
    private List<TeamUser> menberList = new ArrayList<>();
    //显示结果
    private List<TeamUser> reclyList = new ArrayList<>();
    //已选人员
    private List<TeamUser> selectList = new ArrayList<>();

    /**
     * Pool that searching reads, loaded from AppConst.ALLLIST; the unfiltered view comes from
     * menberList instead.
     */
    private List<TeamUser> allList = new ArrayList<>();

    private SelectUserAdapter adapter;

    /**
     * Upper bound on picks from the maxSize extra (default 1), checked by the confirm button and
     * also passed to the adapter.
     */
    private int maxSize = 0;
    /**
     * Read from the code extra (default 1); used as the result code sent back and as the request
     * code for the selected-people screen.
     */
    private int code = 0;
    private Button btn_select;
    private Button btn_selected;
    private View include_create_task_bottom;
    private LinearLayout ll_empty;
    /**
     * Trimmed search text, updated on every text change and read again by the keyboard action
     * handler.
     */
    private String key;
    private RelativeLayout rl_select_all;
    private CheckBox ck_select_all;
    /**
     * True while the select-all row sets the checkbox itself, so onCheckedChanged does not apply
     * the same change to selectList a second time.
     */
    private Boolean flag = false;
    /**
     * Whether the signed-in user may be picked (default true); when false they are dropped from
     * the fetched list and rejected on confirm.
     */
    private boolean self;

    @Override
    protected void initView() {
        search = (CenteredEditText) findViewById(R.id.search);

        recyclerView = (RecyclerView) findViewById(R.id.ry_team);

        btn_selected = (Button) findViewById(R.id.btn_selected);
        btn_select = (Button) findViewById(R.id.btn_select);

        include_create_task_bottom = findViewById(R.id.include_create_task_bottom);

        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        rl_select_all = (RelativeLayout) findViewById(R.id.rl_select_all);
        ck_select_all = (CheckBox) findViewById(R.id.ck_select_all);
    }

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(search, 8);
        searchList.clear();
        menberList.clear();
        reclyList.clear();
        allList.clear();
        String title = getIntent().getStringExtra("title");
        self = getIntent().getBooleanExtra("self", true);
        tv_title.setText(title);
        selectList.clear();
        // The shared selection is copied in so earlier picks show as checked; AppConst.SELECTLIST
        // itself is not touched until the user confirms.
        selectList.addAll(AppConst.SELECTLIST);
        allList.addAll(AppConst.ALLLIST);
        maxSize = getIntent().getIntExtra("maxSize", 1);
        code = getIntent().getIntExtra("code", 1);
        btn_selected.setText("已选择：" + selectList.size() + "人");

        // Must run after maxSize and self are read, because the adapter is built with both.
        initRycyclview();

        // When AppConst.NOEDITUSERLIST has entries, the select-all row starts hidden. Clearing the
        // search text keeps it hidden.
        if (AppConst.NOEDITUSERLIST.size() > 0) {
            rl_select_all.setVisibility(View.GONE);
        }
    }

    private void initRycyclview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // reclyList and selectList are handed over as list objects, so later changes to their
        // contents show after notifyDataSetChanged.
        adapter = new SelectUserAdapter(this, reclyList, selectList, maxSize, self);
        recyclerView.setAdapter(adapter);
        // The request is asynchronous, so the list stays empty until success fills reclyList.
        getTeamMenber();

        adapter.setOnCheckBoxClickListener(new SelectUserAdapter.OnCheckBoxClicklistener() {
            @Override
            public void onCheckBoxClick(List<TeamUser> userList) {
                // Adopts the adapter's list as the selection, so the count on btn_selected follows
                // each tap.
                selectList = userList;
                btn_selected.setText("已选择：" + selectList.size() + "人");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取团队成员
     */
    private void getTeamMenber() {
        showWaitingDialog("");
        // Asks for members of the current user's office; on failure only the dialog closes and the
        // list stays as it was.
        OkHttpUtils.getInstance(this).doGet("api/task/getFollowUserByOffice",
                "officeId=" + AppConst.USER.getOfficeId(),
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void success(String result) {
                        hideWaitingDialog();
                        JSONObject json = JSONObject.parseObject(result);
                        JSONArray jsonArr = json.getJSONArray("data");
                        menberList.clear();
                        for (int i = 0; i < jsonArr.size(); i++) {
                            JSONObject jsonTop = (JSONObject) jsonArr.get(i);
                            String id = jsonTop.getString("id");
                            // 不允许选择自己时跳过当前用户
                            if (self || !AppConst.USER.getId().equals(id)) {
                                TeamUser teamUser = new TeamUser();
                                teamUser.setId(id);
                                teamUser.setLoginName(jsonTop.getString("loginName"));
                                teamUser.setName(jsonTop.getString("name"));
                                teamUser.setLoginFlag(jsonTop.getString("loginFlag"));
                                teamUser.setOfficeId(jsonTop.getString("officeId"));
                                teamUser.setAdmin(jsonTop.getBoolean("admin"));
                                teamUser.setRoleNames(jsonTop.getString("roleNames"));
                                teamUser.setPhone(jsonTop.getString("phone"));

                                menberList.add(teamUser);
                            }

                        }

                        // Replaces the shown rows with the fetched members whether or not a search
                        // is active when the response arrives.
                        reclyList.clear();
                        reclyList.addAll(menberList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Repeats the filter from onTextChanged when the keyboard action key is pressed,
                // using the key saved there; returning false leaves the action to default
                // handling.
                if (TextUtils.isEmpty(key)) {
                    ll_empty.setVisibility(View.GONE);
                    reclyList.clear();
                    reclyList.addAll(menberList);
                    adapter.setSearch(false);
                    adapter.notifyDataSetChanged();
                } else {
                    searchList.clear();

                    for (int j = 0; j < allList.size(); j++) {
                        // Case-sensitive substring test on the name, e.g. key "an" matches a name
                        // containing "an" but not one that only contains "An".
                        if (allList.get(j).getName().contains(key)) {
                            searchList.add(allList.get(j));
                        }
                    }

                    if (searchList.size() > 0) {//有搜索结果
                        ll_empty.setVisibility(View.GONE);
                        reclyList.clear();
                        reclyList.addAll(searchList);
                        adapter.setSearch(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so text of only spaces counts as empty and restores the full member
                // list.
                key = s.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ll_empty.setVisibility(View.GONE);
                    reclyList.clear();
                    reclyList.addAll(menberList);
                    if (AppConst.NOEDITUSERLIST.size() == 0) {
                        rl_select_all.setVisibility(View.VISIBLE);
                    }
                    adapter.setSearch(false);
                    adapter.notifyDataSetChanged();
                } else {
                    // Select-all is hidden while filtering and shown again when the text is
                    // cleared, unless NOEDITUSERLIST has entries.
                    rl_select_all.setVisibility(View.GONE);
                    searchList.clear();

                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getName().contains(key)) {
                            searchList.add(allList.get(j));
                        }
                    }

                    if (searchList.size() > 0) {//有搜索结果
                        ll_empty.setVisibility(View.GONE);
                        reclyList.clear();
                        reclyList.addAll(searchList);
                        adapter.setSearch(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //选择成员
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: none picked, over maxSize, then self; e.g. with maxSize 3
                // and 4 picked the limit toast shows and the screen stays open.
                if (selectList.size() == 0) {
                    UIUtils.showToast("请选择人员");
                } else if (selectList.size() > maxSize) {
                    UIUtils.showToast("最多选择" + maxSize + "人");
                } else {
                    // conTains compares ids only, so a TeamUser built from just the current user's
                    // id is enough for the lookup.
                    if (!self && conTains(selectList, new TeamUser(AppConst.USER.getId()))) {
                        UIUtils.showToast("不能选择自己");
                    } else {
                        Intent intent = new Intent();
                        // The shared list carries this result; the intent holds only the "back"
                        // marker extra.
                        AppConst.SELECTLIST.clear();
                        AppConst.SELECTLIST.addAll(selectList);
                        intent.putExtra("back", "back");
                        setResult(code, intent);// resultCode在主页设置

                        finish();
                    }
                }
            }
        });


        //已选择
        btn_selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyUser_TeamActivity.this, SeeUserActivity.class);
                // Sends the current picks; a result with code 10000 from that screen is handled in
                // onActivityResult.
                intent.putExtra("selectList", (Serializable) selectList);
                startActivityForResult(intent, code);
            }
        });

        //软键盘弹出时隐藏底部栏，收起后再显示
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                include_create_task_bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // The 100 ms wait runs on a new thread so the UI thread is not blocked, and the
                // bar is then shown back on the UI thread.
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(100);
                            runOnUiThread(new Runnable() {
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


        rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = true;
                // Toggles on whether every shown row is already picked; with an empty reclyList
                // containsAll returns true, so the box is unchecked and selectList is unchanged.
                if (containsAll(reclyList)) {
                    removeAll(reclyList);
                    ck_select_all.setChecked(false);
                } else {
                    addall(reclyList);
                    ck_select_all.setChecked(true);
                }
                // setChecked calls the listener only when the state actually changes, so flag is
                // also cleared here for the case where it did not.
                flag = false;
                fresh();
            }
        });

        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When the user taps the box itself flag is false, and the new check state decides
                // whether the shown rows are added or removed.
                if (!flag) {
                    if (!b) {
                        removeAll(reclyList);
                    } else {
                        addall(reclyList);
                    }
                }
                flag = false;
                fresh();

            }
        });

    }


    private void fresh() {
        btn_selected.setText("已选择：" + selectList.size() + "人");
        adapter.notifyDataSetChanged();
    }

    //已选人员是否包含list2的全部元素
    private boolean containsAll(List<TeamUser> list2) {
        for (int i = 0; i < list2.size(); i++) {
            TeamUser bean = list2.get(i);
            if (!conTains(selectList, bean)) {
                return false;
            }
        }
        return true;
    }

    //一个List 是否包含另一个的元素
    private boolean conTains(List<TeamUser> list2, TeamUser bean) {
        for (int i = 0; i < list2.size(); i++) {
            // Identity is the id string, not object equality, so entries for the same person taken
            // from different lists still match.
            if (list2.get(i).getId().equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    //从已选人员中移除list2中的元素
    private void removeAll(List<TeamUser> list2) {
        for (int i = 0; i < list2.size(); i++) {
            TeamUser bean = list2.get(i);
            conTains1(selectList, bean);
        }
    }

    /**
     * Removes from list2 the entries whose id equals bean's id, editing list2 in place.
     */
    private void conTains1(List<TeamUser> list2, TeamUser bean) {
        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).getId().equals(bean.getId())) {
                list2.remove(i);
            }
        }
    }

    //所有的都添加
    private void addall(List<TeamUser> list2) {
        for (int i = 0; i < list2.size(); i++) {
            // Anyone already picked is skipped, so pressing select-all again adds no duplicates.
            if (!(conTains(selectList, list2.get(i)))) {
                selectList.add(list2.get(i));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 reloads the picks from AppConst.SELECTLIST; any other code keeps
        // the current selection.
        if (resultCode == 10000) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            btn_selected.setText("已选择：" + selectList.size() + "人");
            // The adapter is handed selectList again so it reads the same list object as this
            // screen.
            adapter.setSelectList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {//返回键时保存状态值
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the screen always closes
        // through back() with a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//安卓手机返回键时保存状态值
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the picks in the selectList extra under the same result code, without the checks the
     * confirm button runs and without updating AppConst.SELECTLIST.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("selectList", (Serializable) selectList);
        setResult(code, intent);// resultCode在主页设置
        finish();
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen makes its one request directly through OkHttpUtils.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_select_team;
    }
}
