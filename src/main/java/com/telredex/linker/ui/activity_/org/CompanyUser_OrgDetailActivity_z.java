/*
 * One level of an organization-tree member picker: each instance shows the users and
 * sub-departments of a single department node and lets the user tick people into a shared
 * selection. A level reads its node as JSON from SharedPreferences under "SubDeptList". It reads
 * the selection from AppConst.SELECTLIST and opens a new instance of itself, one level deeper, for
 * each sub-department tapped. Levels hand the selection to each other through AppConst.SELECTLIST,
 * and keep a breadcrumb trail in AppConst.TEAMORG. Results travel back up the chain through
 * onActivityResult, and onResume pops levels off the stack for breadcrumb jumps. The depth in
 * "num" decides root-only behaviour such as restoring the entry snapshot, and "lookBfIng" turns
 * the screen into a read-only view.
 */
package com.telredex.linker.ui.activity_.org;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CustomDialog;
import com.telredex.linker.ui.activity.SeeUserActivity_z;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.utils.ActivityCollector;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Organization;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyUser_OrgDetailActivity_z extends Activity {
    private CustomDialog mDialogWaiting;
    private RelativeLayout rl_search, rl_selectall;
    private LinearLayout rl_select;
    private EditText search;
    private Button btn_select, btn_preview;
    private RecyclerView rv_menber;
    /**
     * Rows currently matched by the search box; the search adapter is built over this same list,
     * so it is refilled in place instead of being replaced.
     */
    private List<TeamUser> searchList = new ArrayList<>();
    /**
     * Pool that the search filters. It is copied from AppConst.ALLLIST, so a search can match
     * users outside this department.
     */
    private List<TeamUser> menberList = new ArrayList<>();
    private SelectUserAdapter adapter, adapter_search;
    /**
     * Working selection for this level, compared by user id. It reaches AppConst.SELECTLIST only
     * when it is published, on confirm, on navigation or on close.
     */
    private List<TeamUser> selectList = new ArrayList<>();
    private TextView tv_selected_team_num;
    private String key;
    private String title;
    private boolean self, lookBfIng;
    private RecyclerView rv_title;
    private int maxSize = 0;
    private LinearLayout ll_empty, ll_yy;
    /**
     * "num" is this level's depth in the tree, with 1 at the root, and it is also the index where
     * the next breadcrumb is inserted. "code" is used as both request code and result code between
     * levels.
     */
    private int code = 0, num;
    private List<String> list;
    /**
     * Set while ck_select_all is changed from code. The select-all click handler uses it to skip
     * its own add or remove and only refresh.
     */
    private Boolean flag = false;
    /**
     * Snapshot of the selection taken on entry at the root. Leaving the root by cancel restores
     * it.
     */
    private List<TeamUser> selectListCopy = new ArrayList<>();
    private CheckBox ck_select_all;
    private boolean showAll = true;
    private RecyclerView rv_team;
    private MyTeamAdapter teamAdapter;
    /**
     * Child departments of this node, keyed by name and filled by initListData. Rows look their
     * node up here by the name stored in nameList.
     */
    private HashMap<String, Organization.SubDeptList> map = new HashMap<>();
    private View view_fuzhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the enter animation applies to this level.
        overridePendingTransition(R.anim.right_in, R.anim.slide_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team_follow_detail_z);
        // Registers the level so that ActivityCollector.finishAll can close the whole stack of
        // levels at once.
        ActivityCollector.addActivity(this);
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        search = findViewById(R.id.search);
        rv_menber = findViewById(R.id.rv_menber);
        rv_team = findViewById(R.id.rv_team);
        tv_selected_team_num = findViewById(R.id.tv_selected_team_num);
        btn_select = findViewById(R.id.btn_selected);
        btn_preview = findViewById(R.id.btn_preview);
        rv_title = findViewById(R.id.rv_title);
        rl_search = findViewById(R.id.rl_search);
        rv_search = findViewById(R.id.rv_search);
        rl_select = findViewById(R.id.rl_select);
        ll_empty = findViewById(R.id.ll_empty);
        ll_yy = findViewById(R.id.ll_yy);
        view_fuzhu = findViewById(R.id.view_fuzhu);
        rl_selectall = findViewById(R.id.rl_select_all);
        ck_select_all = findViewById(R.id.ck_select_all);
        StatusBarUtils.setTransparent(this);
        MyTextUtils.setEditTextInhibitInputSpeChat(search, 8);

    }

    private void hideShowCheckAllBtn() {
        // Select-all is offered only below the root, never in viewing mode, and not while showAll is off.
        if (1 != num && !lookBfIng && showAll) {
            rl_selectall.setVisibility(View.VISIBLE);
        } else {
            rl_selectall.setVisibility(View.GONE);
        }
    }

    protected void initData() {
        // Defaults to 0 when the extra is missing, which hideShowCheckAllBtn treats like any
        // non-root level.
        num = getIntent().getIntExtra("num", 0);
        lookBfIng = getIntent().getBooleanExtra("lookBfIng", false);
        hideShowCheckAllBtn();
        // Only the root keeps a snapshot, so cancelling the whole picker can put the selection
        // back as it was before picking began.
        if (num == 1) {
            selectListCopy.clear();
            selectListCopy.addAll(AppConst.SELECTLIST);
        }
        if (lookBfIng) {
            view_fuzhu.setVisibility(View.VISIBLE);
            btn_select.setText("关闭");
        }

        subAllsubAllList.clear();
        MyTextUtils.setEditTextInhibitInputSpeChat(search, 8);
        // Any entry in NOEDITUSERLIST turns off bulk selection. showAll false hides the select-all
        // row here and hides every department checkbox in MyTeamAdapter.
        if (AppConst.NOEDITUSERLIST.size() > 0) {
            showAll = false;
            rl_selectall.setVisibility(View.GONE);
        }
        menberList.clear();
        menberList.addAll(AppConst.ALLLIST);
        title = getIntent().getStringExtra("title");
        self = getIntent().getBooleanExtra("self", true);
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        // Both extras default to 1, and the same code is passed on to every child level so that
        // results match at each step.
        maxSize = getIntent().getIntExtra("maxSize", 1);
        code = getIntent().getIntExtra("code", 1);
        if (lookBfIng) {
            tv_selected_team_num.setText("正在拜访人数" + selectList.size() + "人");
        } else {
            tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
        }

        initRycyclview();

        // Tells whether the stored JSON is a bare array of departments, which is wrapped in a new
        // root node, or a single department object. Child levels opened from this screen always
        // get false.
        boolean subDeptListIsList = getIntent().getBooleanExtra("subDeptListIsList", false);
        if (num == 1) {
            // The root resets the breadcrumb to the single root label and hides the trail, since
            // there is nothing above it.
            AppConst.TEAMORG.clear();
            AppConst.TEAMORG.add("组织架构");
            rv_title.setVisibility(View.GONE);
        } else {
            rv_title.setVisibility(View.VISIBLE);

        }

        showWaitingDialog();

        // Parsing runs on the io scheduler. initListData fills nameList and map there, and
        // subAllsubAllList gets only this node's direct users. Users deeper in the tree are added
        // when MyTeamAdapter is built on the main thread.
        Observable.fromCallable(() -> {
            String SubDeptList = SharedPreferencesUtil.getStringData(CompanyUser_OrgDetailActivity_z.this, "SubDeptList", "");
            if (!TextUtils.isEmpty(SubDeptList)) {
                if (subDeptListIsList) {
                    List<Organization.SubDeptList> list = new Gson().fromJson(SubDeptList, new TypeToken<List<Organization.SubDeptList>>() {
                    }.getType());
                    mSubDeptList = new Organization.SubDeptList();
                    mSubDeptList.setSubDeptList(list);
                } else {
                    mSubDeptList = new Gson().fromJson(SubDeptList, Organization.SubDeptList.class);
                }
            }
            if (mSubDeptList != null) {
                if (mSubDeptList.subDeptList != null) {
                    initListData();
                }
                if (mSubDeptList.deptUserList != null) {
                    subAllsubAllList.addAll(mSubDeptList.deptUserList);
                }
            }

            // The emitted value is not read by the subscriber; the select-all state is computed
            // again after the adapters are built.
            return containsAll(subAllsubAllList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                            // The team adapter constructor walks every sub-department and adds
                            // those users to subAllsubAllList. Because of that, the containsAll
                            // call below covers the whole subtree, not just the direct members.
                            if (mSubDeptList.subDeptList != null) {
                                LinearLayoutManager manager = new LinearLayoutManager(CompanyUser_OrgDetailActivity_z.this);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv_team.setLayoutManager(manager);
                                rv_team.addItemDecoration(new RecycleViewDivider(CompanyUser_OrgDetailActivity_z.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                                teamAdapter = new MyTeamAdapter(CompanyUser_OrgDetailActivity_z.this, map);
                                rv_team.setAdapter(teamAdapter);
                            }
                            if (mSubDeptList.deptUserList != null) {
                                LinearLayoutManager manager1 = new LinearLayoutManager(CompanyUser_OrgDetailActivity_z.this);
                                manager1.setOrientation(LinearLayoutManager.VERTICAL);
                                rv_menber.setLayoutManager(manager1);
                                rv_menber.addItemDecoration(new RecycleViewDivider(CompanyUser_OrgDetailActivity_z.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                                adapter = new SelectUserAdapter(CompanyUser_OrgDetailActivity_z.this, mSubDeptList.deptUserList, selectList, maxSize, self, lookBfIng);
                                rv_menber.setAdapter(adapter);
                                // In viewing mode the adapter's list is not adopted and only the
                                // label and checkbox are refreshed. "flag" wraps setChecked so the
                                // select-all handler does not act on the programmatic change.
                                adapter.setOnCheckBoxClickListener(selectList -> {
                                    if (!lookBfIng) {
                                        CompanyUser_OrgDetailActivity_z.this.selectList = selectList;
                                    }
                                    tv_selected_team_num.setText("已选择：" + CompanyUser_OrgDetailActivity_z.this.selectList.size() + "人");
                                    boolean b = containsAll(subAllsubAllList);
                                    flag = true;
                                    if (b) {
                                        ck_select_all.setChecked(true);
                                    } else {
                                        ck_select_all.setChecked(false);
                                    }
                                    flag = false;
                                    adapter.notifyDataSetChanged();
                                });
                            }

                            ck_select_all.setChecked(containsAll(subAllsubAllList));
                            hideWaitingDialog();
                        }
                        , throwable -> {
                            // On a parse failure only the dialog is dismissed; the lists stay
                            // empty and no adapters are attached.
                            hideWaitingDialog();
                        });
    }

    private void chenkShowAll(int code) {
        showAll = true;
        if (lookBfIng) {
            rl_selectall.setVisibility(View.GONE);
        } else {
            hideShowCheckAllBtn();
        }
    }
    private RecyclerView rv_search;

    /**
     * Attaches the search adapter once, over searchList and the current selectList. Its checkbox
     * callback adopts whatever list the adapter hands back as the new selection.
     */
    private void initRycyclview() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager1);
        rv_search.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        adapter_search = new SelectUserAdapter(this, searchList, selectList, maxSize, self, lookBfIng);
        adapter_search.setSearch(true);
        rv_search.setAdapter(adapter_search);
        adapter_search.setOnCheckBoxClickListener(selectList -> {
            CompanyUser_OrgDetailActivity_z.this.selectList = selectList;
            tv_selected_team_num.setText("已选择：" + CompanyUser_OrgDetailActivity_z.this.selectList.size() + "人");
            adapter_search.notifyDataSetChanged();
        });
    }

    private List<String> nameList = new ArrayList<>();
    private List<TeamUser> tempList = new ArrayList<>();

    /**
     * Appends each child's name to nameList and maps the name to its node. A repeated name
     * overwrites the earlier map entry while nameList keeps both names.
     */
    private void initListData() {
        for (int i = 0; i < mSubDeptList.subDeptList.size(); i++) {
            Organization.SubDeptList subDeptList = mSubDeptList.subDeptList.get(i);
            nameList.add(subDeptList.name);
            map.put(subDeptList.name, subDeptList);
        }

    }


    /**
     * Depth-first walk over a list of departments. Each node's users go to tempList with repeats
     * kept, and to subAllsubAllList with repeats by id dropped. Recursion depth follows the tree
     * depth.
     */
    private void analysis(List<Organization.SubDeptList> lists) {
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                Organization.SubDeptList subDeptList = lists.get(i);
                if (subDeptList.deptUserList != null) {
                    tempList.addAll(subDeptList.deptUserList);
                    addall_(subDeptList.deptUserList);
                }
                if (subDeptList.subDeptList != null) {
                    analysis(subDeptList.subDeptList);
                }
            }
        }

    }

    /**
     * Flattens one department, its own users first and then every descendant through analysis. The
     * caller clears tempList beforehand and passes a non-null node.
     */
    private void analysissubDeptList(Organization.SubDeptList subDeptList) {
        if (subDeptList.deptUserList != null) {
            tempList.addAll(subDeptList.deptUserList);
            addall_(subDeptList.deptUserList);
        }
        if (subDeptList.subDeptList != null) {
            analysis(subDeptList.subDeptList);
        }
    }

    /**
     * Lists the child departments in nameList order, each with a checkbox and a selected/total
     * count, and opens the next level when a row is tapped.
     */
    class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MyTeamAdapter(Context context, HashMap<String, Organization.SubDeptList> map) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
            // mList row i caches the flattened users of nameList[i]. Checkbox clicks read this
            // cache, while binding flattens the subtree again to count.
            mList.clear();
            for (int i = 0; i < nameList.size(); i++) {
                Organization.SubDeptList subDeptList = map.get(nameList.get(i));
                tempList.clear();
                analysissubDeptList(subDeptList);
                List<TeamUser> list = new ArrayList<>();
                list.addAll(tempList);
                mList.add(list);
            }

        }

        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_selectteam_item_detail_z, parent, false);
            MyHolder holder = new MyHolder(view);
            // Holders are marked non-recyclable, so each bind works on a fresh row and its
            // listeners are never reused for another position.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            if(lookBfIng)holder.checkBox.setVisibility(View.INVISIBLE);
            flag = false;
            holder.setIsRecyclable(false);
            String key = nameList.get(position);

            Organization.SubDeptList subDeptList = map.get(key);
            tempList.clear();
            analysissubDeptList(subDeptList);
            List<TeamUser> tempList2 = new ArrayList<>();
            tempList2.addAll(tempList);

            // Counts how many users under this department are already selected. For example, 5
            // users with ids 1 to 5 and a selection holding 2 and 4 give finalCount 2 and maxsize
            // 5, so the label reads "  (2/5人)".
            int maxsize = tempList.size();
            int finalCount = 0;

            for (int i = 0; i < tempList.size(); i++) {
                if (isChecked(tempList.get(i))) {
                    finalCount++;
                }
            }

            holder.tv_name.setText(key);
            // A department with no users has 0 == 0, so it shows as fully checked with "  (0人)".
            if (finalCount == maxsize) {
                holder.checkBox.setChecked(true);
                holder.tv_num.setText("  (" + maxsize + "人)");
                holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.defult_color));
            } else {
                holder.checkBox.setChecked(false);
                if (finalCount > 0) {
                    holder.tv_num.setText("  (" + finalCount + "/" + maxsize + "人)");
                    holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.defult_color));
                } else {
                    // No user selected: the total is shown in the list text colour instead of the
                    // highlight colour.
                    holder.tv_num.setText("  (" + maxsize + "人)");
                    holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.list_view_test_color));
                }
            }

            if (!showAll) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                int finalCount1 = finalCount;
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        flag = true;
                        tempList.clear();
                        tempList.addAll(mList.get(position));
                        // finalCount1 is the count from the last bind. When every user was
                        // selected, the click removes them all by id; otherwise it adds only the
                        // ones that are missing, so nobody is added twice.
                        if (finalCount1 == maxsize) {
                            ((CheckBox) v).setChecked(false);
                            for (int i = 0; i < tempList.size(); i++) {
                                remove(tempList.get(i));
                            }

                        } else {
                            holder.checkBox.setChecked(true);
                            for (int i = 0; i < tempList.size(); i++) {
                                if (!isChecked(tempList.get(i))) {
                                    selectList.add(tempList.get(i));
                                }
                            }

                        }
                        // Rebinding refreshes every row's count; the label and the select-all box
                        // are then brought in line with the new selection.
                        notifyDataSetChanged();
                        tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
                        if (containsAll(subAllsubAllList)) {
                            ck_select_all.setChecked(true);
                        } else {
                            ck_select_all.setChecked(false);
                        }
                    }
                });
            }

            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the next level: the tapped node is stored as JSON for the child to
                    // read, and the current selection is published so the child starts from it.
                    Intent intent = new Intent(CompanyUser_OrgDetailActivity_z.this, CompanyUser_OrgDetailActivity_z.class);
                    intent.putExtra("subDeptListIsList", false);
                    String s = new Gson().toJson(subDeptList);
                    SharedPreferencesUtil.saveStringData(mContext, "SubDeptList", s);
                    AppConst.SELECTLIST.clear();
                    AppConst.SELECTLIST.addAll(selectList);
                    intent.putExtra("title", title);
                    intent.putExtra("self", self);
                    intent.putExtra("maxSize", maxSize);
                    intent.putExtra("code", code);
                    intent.putExtra("num", num + 1);
                    intent.putExtra("lookBfIng", lookBfIng);
                    if (AppConst.TEAMORG.size() == 0) {
                        AppConst.TEAMORG.add("组织架构");
                    }

                    // Inserts the tapped name at index num. From the root, with num 1, tapping "A"
                    // gives ["组织架构", "A"], and the child at depth 2 inserts its own pick at index
                    // 2.
                    AppConst.TEAMORG.add(num, key);
                    startActivityForResult(intent, code);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the number of distinct names in map.
            return map.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_num;
            CheckBox checkBox;
            LinearLayout rl;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_num = itemView.findViewById(R.id.tv_num);
                checkBox = itemView.findViewById(R.id.checkbox);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Drops entries of selectList whose id equals the given user's id.
     */
    private void remove(TeamUser teamUser) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(teamUser.getId())) {
                selectList.remove(i);
            }
        }
    }

    /**
     * Linear scan by id over a copy of selectList.
     */
    private boolean isChecked(TeamUser teamUser) {
        List<TeamUser> temp = new ArrayList<>();
        temp.clear();
        temp.addAll(selectList);
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getId().equals(teamUser.getId())) {
                return true;
            }
        }
        return false;

    }

    protected void initListener() {
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank text switches to search mode: the tree, breadcrumb and select-all
                // row are hidden, and only the search results list shows.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    rl_selectall.setVisibility(View.GONE);
                    rv_title.setVisibility(View.GONE);
                    rv_menber.setVisibility(View.GONE);
                    rv_team.setVisibility(View.GONE);
                    rv_search.setVisibility(View.VISIBLE);
                    key = s.toString().trim();
                    searchList.clear();
                    for (int i = 0; i < menberList.size(); i++) {
                        // Case-sensitive substring match on the user's name through
                        // String.contains.
                        if (menberList.get(i).getName().contains(key)) {
                            searchList.add(menberList.get(i));
                        }
                    }
                    // With no matches, the empty view is shown and the search list is
                    // notified of the cleared rows.
                    if (searchList.size() > 0) {
                        rl_search.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        adapter_search.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        adapter_search.notifyDataSetChanged();
                    }
                } else {
                    // Blank text returns to the tree view; the breadcrumb comes back only below
                    // the root, where it was visible before.
                    hideShowCheckAllBtn();
                    if (num != 1) rv_title.setVisibility(View.VISIBLE);
                    rv_menber.setVisibility(View.VISIBLE);
                    rv_team.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In viewing mode the button reads "关闭" and closes the whole stack of levels
                // without producing a result.
                if (lookBfIng) {
                    closeWindow();
                    ActivityCollector.finishAll();
                    return;
                }
                // Checks run in order: at least one person, no more than maxSize (for example 4
                // picked with maxSize 3 is refused), and, when self is false, not the current
                // user, matched by id.
                if (selectList.size() == 0) {
                    UIUtils.showToast("请选择人员");
                    return;
                }
                if (selectList.size() > maxSize) {
                    UIUtils.showToast("最多选择" + maxSize + "人");
                    return;
                }
                if (!self) {
                    if (conTains(selectList, new TeamUser(AppConst.USER.getId()))) {
                        UIUtils.showToast("不能选择自己");
                        return;
                    }
                }

                // Publishes the selection and tags the result "back". Each parent sees the tag in
                // onActivityResult and closes as well, so confirming at depth 3 closes depth 3,
                // then 2, then 1.
                Intent intent = new Intent();
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                intent.putExtra("back", "back");
                setResult(code, intent);
                // Request codes 500, 1001 and 501 set global confirmation flags: 500 sets
                // isHomeShaiXuanSure, and both 1001 and 501 set isSignShaiXuanSure.
                if (code == 500) {
                    AppConst.isHomeShaiXuanSure = true;
                } else if (code == 1001) {
                    AppConst.isSignShaiXuanSure = true;
                } else if (code == 501) {
                    AppConst.isSignShaiXuanSure = true;
                }
                closeWindow();
            }
        });

        tv_selected_team_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the counter opens the list of selected users with the current selection
                // published; its result comes back through onActivityResult.
                Intent intent = new Intent(CompanyUser_OrgDetailActivity_z.this
                        , SeeUserActivity_z.class);
                intent.putExtra("lookBfIng", lookBfIng);
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                startActivityForResult(intent, code);
            }
        });

        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("save", false);
                setResult(code, intent);
                // Pops this level's breadcrumb, but only when more than the root label remains and
                // the trail starts with the root label.
                if (!(AppConst.TEAMORG.size() == 1) && !(AppConst.TEAMORG.size() <= 0)) {
                    if (AppConst.TEAMORG.get(0).equals("组织架构"))
                        AppConst.TEAMORG.remove(AppConst.TEAMORG.size() - 1);
                }
                // The root restores the snapshot taken on entry, discarding changes. A deeper
                // level hands its selection up, and the parent reloads it in onActivityResult.
                if (num == 1) {
                    AppConst.SELECTLIST.clear();
                    AppConst.SELECTLIST.addAll(selectListCopy);
                    closeWindow();
                } else {
                    AppConst.SELECTLIST.clear();
                    AppConst.SELECTLIST.addAll(selectList);
                    closeWindow();
                }

            }
        });

        // Tapping the dimmed area around the panel restores the snapshot and closes every
        // registered level at once.
        ll_yy.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("save", false);
            setResult(code, intent);
            if (!(AppConst.TEAMORG.size() == 1) && !(AppConst.TEAMORG.size() <= 0)) {
                if (AppConst.TEAMORG.get(0).equals("组织架构"))
                    AppConst.TEAMORG.remove(AppConst.TEAMORG.size() - 1);
            }
            ll_yy.setVisibility(View.INVISIBLE);
            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectListCopy);
            closeWindow();
            ActivityCollector.finishAll();
        });

        // Toggles the whole subtree: if every user in subAllsubAllList is selected they are all
        // removed, otherwise the missing ones are added.
        rl_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = true;
                if (containsAll(subAllsubAllList)) {
                    removeAll(subAllsubAllList);
                    ck_select_all.setChecked(false);
                } else {
                    addall(subAllsubAllList);
                    ck_select_all.setChecked(true);

                }
                flag = false;
                fresh();
            }
        });

        // The checkbox itself is clickable only outside viewing mode. Its new checked state
        // decides whether to add or remove, unless flag marks the change as programmatic.
        if (!lookBfIng) {
            ck_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!flag) {
                        if (ck_select_all.isChecked()) {
                            addall(subAllsubAllList);
                        } else {
                            removeAll(subAllsubAllList);
                        }
                    }
                    flag = false;
                    fresh();
                }
            });
        }

    }

    /**
     * Removes each listed user from selectList by id.
     */
    private void removeAll(List<TeamUser> teamUsers) {
        for (int i = 0; i < teamUsers.size(); i++) {
            TeamUser teamUser = teamUsers.get(i);
            conTains1(selectList, teamUser);
        }
    }

    /**
     * True only if every user in the list is selected, matched by id. An empty list gives true, so
     * a node with no users shows select-all as checked.
     */
    private boolean containsAll(List<TeamUser> teamUsers) {
        for (int i = 0; i < teamUsers.size(); i++) {
            TeamUser teamUser = teamUsers.get(i);
            if (!conTains(selectList, teamUser)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds to selectList only the users whose id is not already there.
     */
    private void addall(List<TeamUser> teamUsers) {
        for (int i = 0; i < teamUsers.size(); i++) {
            if (!conTains(selectList, teamUsers.get(i))) {
                selectList.add(teamUsers.get(i));
            }
        }
    }

    /**
     * Every user under this node, direct members and all descendants, with no id repeated. This is
     * the set that select-all acts on.
     */
    private List<TeamUser> subAllsubAllList = new ArrayList<>();

    /**
     * Same id-based deduplication as addall, but it collects into subAllsubAllList.
     */
    private void addall_(List<TeamUser> teamUsers) {
        for (int i = 0; i < teamUsers.size(); i++) {
            if (!conTains(subAllsubAllList, teamUsers.get(i))) {
                subAllsubAllList.add(teamUsers.get(i));
            }
        }
    }

    /**
     * Id equality via equals, so each element of the list needs a non-null id.
     */
    private boolean conTains(List<TeamUser> List, TeamUser user) {
        for (int i = 0; i < List.size(); i++) {
            if (List.get(i).getId().equals(user.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes entries of the given list whose id matches the given user's id.
     */
    private void conTains1(List<TeamUser> List, TeamUser user) {
        for (int i = 0; i < List.size(); i++) {
            if (List.get(i).getId().equals(user.getId())) {
                List.remove(i);
            }
        }
    }

    /**
     * Refreshes the counter text for the current mode and redraws the adapters that exist.
     */
    public void fresh() {
        if (lookBfIng) {
            tv_selected_team_num.setText("正在拜访人数" + selectList.size() + "人");
        } else {
            tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
        }

        if (adapter != null) adapter.notifyDataSetChanged();
        if (teamAdapter != null) teamAdapter.notifyDataSetChanged();
        if (adapter_search != null) adapter_search.notifyDataSetChanged();
    }

    /**
     * Flattened users per department row, index-aligned with nameList and built by the
     * MyTeamAdapter constructor.
     */
    List<List<TeamUser>> mList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Viewing mode ignores child results entirely.
        if (lookBfIng) return;
        // A child level, or the selected-users screen, returned under this level's code, so its
        // published selection replaces the local one.
        if (resultCode == code) {

            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            // A "back" tag means the user confirmed further down; this level passes the tag on and
            // closes too, continuing the cascade to the root.
            String back = data.getStringExtra("back");
            if (back != null && "back".equals(back)) {
                Intent intent = new Intent();
                intent.putExtra("back", "back");
                setResult(code, intent);
                closeWindow();
                return;
            }
            if (lookBfIng) {
                tv_selected_team_num.setText("正在拜访人数" + selectList.size() + "人");
            } else {
                tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
            }


            if (adapter != null) {
                adapter.setSelectList(selectList);
                adapter.notifyDataSetChanged();
            }
            if (adapter_search != null) {
                adapter_search.setSelectList(selectList);
                adapter_search.notifyDataSetChanged();
            }

            // If the department list was not built at load, it is built now from the parsed node.
            if (teamAdapter != null) teamAdapter.notifyDataSetChanged();
            else {
                initListData();
                LinearLayoutManager manager = new LinearLayoutManager(CompanyUser_OrgDetailActivity_z.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_team.setLayoutManager(manager);
                rv_team.addItemDecoration(new RecycleViewDivider(CompanyUser_OrgDetailActivity_z.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                teamAdapter = new MyTeamAdapter(CompanyUser_OrgDetailActivity_z.this, map);
                rv_team.setAdapter(teamAdapter);
            }

        } else if (resultCode == 10000) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            if (lookBfIng) {
                tv_selected_team_num.setText("正在拜访人数" + selectList.size() + "人");
            } else {
                tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
            }

            if (adapter != null) {
                adapter.setSelectList(selectList);
                adapter.notifyDataSetChanged();

            }
            if (adapter_search != null) {
                adapter_search.setSelectList(selectList);
                adapter_search.notifyDataSetChanged();
            }

            if (teamAdapter != null) teamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The root dims the area around the panel and labels the preview button "退出".
        if (num == 1) {
            ll_yy.setBackgroundColor(Color.parseColor("#70000000"));
            btn_preview.setVisibility(View.VISIBLE);
            btn_preview.setText("退出");
        } else {
            btn_preview.setVisibility(View.VISIBLE);
        }

        list = AppConst.TEAMORG;

        // While levels remain to be popped, drop the last breadcrumb and close this level
        if (AppConst.TEAMORGCOUNT > 0) {
            // Guarded because the trail may already be empty when a pop is requested.
            try {
                list.remove(list.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppConst.TEAMORG = (ArrayList<String>) list;
            // Each resumed level pops one breadcrumb and closes until the count reaches 0. The
            // level left open is the one the breadcrumb jump targeted.
            AppConst.TEAMORGCOUNT -= 1;
            closeWindow();
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rv_title.setLayoutManager(layoutManager);
        // The adapter holds the same list object as AppConst.TEAMORG, so its removals change the
        // global trail directly.
        MyAdapter adapter = new MyAdapter(this, list);
        rv_title.setAdapter(adapter);

        // Brings the select-all box in line with a selection that may have changed while another
        // level was on top.
        if (containsAll(subAllsubAllList)) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
        }
    }

    /**
     * Breadcrumb trail of department names; tapping an earlier name jumps back to that level.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private Context mContext;
        private List<String> mList;
        private LayoutInflater inflater;

        public MyAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.rv_org, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
            // The last crumb is the current level, so it gets no arrow and no click handler.
            if (position == mList.size() - 1) {
                holder.iv.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.tv.setTextColor(-15616097);
                holder.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: at depth 4 with ["组织架构", "A", "B", "C"], tapping "A" at
                        // position 1 gives gap 2. This level pops "C" and sets TEAMORGCOUNT to 1,
                        // then the depth-3 level pops "B" in onResume and closes, leaving depth 2
                        // showing "A".
                        int gap_size = mList.size() - position - 1;
                        if (gap_size > 0) {
                            mList.remove(mList.size() - 1);
                            AppConst.TEAMORG = (ArrayList<String>) mList;
                            gap_size--;
                            AppConst.TEAMORGCOUNT = gap_size;
                            Intent intent = new Intent();
                            AppConst.SELECTLIST.clear();
                            AppConst.SELECTLIST.addAll(selectList);
                            intent.putExtra("save", false);
                            setResult(code, intent);
                            closeWindow();
                        }
                    }
                });
            }
            holder.tv.setText(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves search mode if it is showing; otherwise it closes this level like the
        // preview button, without touching AppConst.SELECTLIST.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rv_search.getVisibility() == View.VISIBLE) {
                hideShowCheckAllBtn();
                if (num != 1) rv_title.setVisibility(View.VISIBLE);
                rv_menber.setVisibility(View.VISIBLE);
                rv_team.setVisibility(View.VISIBLE);
                rv_search.setVisibility(View.GONE);
                return true;
            } else {
                Intent intent = new Intent();
                intent.putExtra("save", false);
                setResult(code, intent);

                // Puts the root label back if the trail is empty, so the pop below only runs when
                // a level name follows the root label.
                if (AppConst.TEAMORG.size() == 0) {
                    AppConst.TEAMORG.add("组织架构");
                }

                if (!(AppConst.TEAMORG.size() == 1) && !(AppConst.TEAMORG.size() <= 0)) {
                    if (AppConst.TEAMORG.get(0).equals("组织架构"))
                        AppConst.TEAMORG.remove(AppConst.TEAMORG.size() - 1);
                }
                closeWindow();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * At the root the dimmed overlay is hidden before finishing, so it does not stay visible
     * during the exit animation.
     */
    private void closeWindow() {
        if (num == 1) {
            ll_yy.setVisibility(View.INVISIBLE);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so that every path out of a level,
        // including ActivityCollector, slides the same way.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Department node parsed from the stored JSON; it stays null when nothing was stored.
     */
    private Organization.SubDeptList mSubDeptList;

    /**
     * Any dialog already shown is dismissed first, so only one is tracked at a time; this one
     * cannot be cancelled with back.
     */
    public Dialog showWaitingDialog() {
        hideWaitingDialog();
        View loadingView = View.inflate(this, R.layout.dialog_waiting, null);
        mDialogWaiting = new CustomDialog(CompanyUser_OrgDetailActivity_z.this, loadingView, R.style.MyDialog);
        mDialogWaiting.show();
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    /**
     * 隐藏等待对话框
     */
    public void hideWaitingDialog() {
        // Safe to call repeatedly, because the field is cleared after dismissing. Any exception
        // from dismiss is printed and not rethrown.
        try {
            if (mDialogWaiting != null) {
                mDialogWaiting.dismiss();
                mDialogWaiting = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
