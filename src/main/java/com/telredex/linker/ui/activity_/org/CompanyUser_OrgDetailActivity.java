/*
 * Lets the user pick people from one level of an organization tree, drilling into a sub-department
 * by starting a new instance of itself. Each level's department arrives as JSON in
 * SharedPreferences under "SubDeptList". The running selection, the full user list for search, the
 * breadcrumb trail and a pop counter live in static AppConst fields, which instances read in
 * initData and write back before starting or finishing another. Direct members are listed with
 * SelectUserAdapter and sub-departments with MyTeamAdapter, where each row selects or clears every
 * user beneath it; a select-all box covers direct members plus all descendants. Confirming returns
 * a "back" result that each parent level passes on before finishing, while a breadcrumb tap
 * unwinds several levels through AppConst.TEAMORGCOUNT in onResume.
 */
package com.telredex.linker.ui.activity_.org;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.telredex.linker.ui.activity.SeeUserActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Organization;
import com.telredex.linker.utils.utils.MyTextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择团队，跟进人的时候，其中的一个页面
 */

public class CompanyUser_OrgDetailActivity extends BaseActivity {

    private RecyclerView rv_menber;
    private RecyclerView rv_team;

    /**
     * Replaced in initData by the department's deptUserList, so the direct-member adapter works on
     * that list object rather than this empty one.
     */
    private List<TeamUser> showList = new ArrayList<>();//一页显示的内容
    private List<TeamUser> searchList = new ArrayList<>();//模糊搜索的内容

    /**
     * A copy of AppConst.ALLLIST taken in initData; the search filter scans this list, not the
     * tree shown on this level.
     */
    private List<TeamUser> menberList = new ArrayList<>();//所有的成员（包括直属成员和下级团队成员)


    /**
     * Shared by reference with both SelectUserAdapter instances, whose callbacks may replace it
     * with their own list. It is copied into AppConst.SELECTLIST before a child activity starts
     * and read back from there in onActivityResult.
     */
    private List<TeamUser> selectList = new ArrayList<>();//已经选择的


    private SelectUserAdapter adapter;

    private TextView btn_selected;//已经选择

    private Button btn_select;//选择

    private EditText search;//搜索

    private String title;
    /**
     * When false, confirming is refused if the selection holds the current user's id.
     */
    private boolean self;

    /**
     * The department this screen shows; stays null when no JSON is stored under "SubDeptList".
     */
    private Organization.SubDeptList mSubDeptList;

    private RecyclerView rv_title;

    private SelectUserAdapter adapter_search;
    private RecyclerView rv_search;

    private int maxSize = 0;
    /**
     * Used both as the request code when starting children and as the result code when finishing,
     * so onActivityResult tests resultCode against it.
     */
    private int code = 0;
    private RelativeLayout rl_selectall;//全选
    private CheckBox ck_select_all;

    private RelativeLayout rl_search;
    private RelativeLayout rl_select;

    /**
     * While true, ck_select_all's listener skips its add/remove step, so a setChecked that only
     * mirrors the selection does not change it; that listener sets it back to false.
     */
    private Boolean flag = false;


    private LinearLayout ll_empty;

    /**
     * False when AppConst.NOEDITUSERLIST is non-empty; this hides the select-all row and the
     * checkbox on every team row.
     */
    private boolean showAll = true;

    private MyTeamAdapter teamAdapter;
    /**
     * Keyed by department name, so a later sub-department with the same name replaces an earlier
     * one here while nameList keeps both entries.
     */
    private HashMap<String, Organization.SubDeptList> map = new HashMap<>();
    private List<String> nameList = new ArrayList<>();

    /**
     * Depth from the "num" extra, 1 at the root; used as the insert index into AppConst.TEAMORG
     * and passed on plus one to a child.
     */
    private int i;
    /**
     * Scratch list that analysissubDeptList and analysis only append to, so each caller clears it
     * first; bind and click handlers all reuse this one list.
     */
    private List<TeamUser> tempList = new ArrayList<>();

    /**
     * One snapshot per team row, in nameList order, of every user under that row; filled by
     * MyTeamAdapter's constructor and read by the row checkbox by position.
     */
    List<List<TeamUser>> mList = new ArrayList<>();

    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_team_follow_detail;
    }


    @Override
    protected void initView() {
        search = (EditText) findViewById(R.id.search);
        rv_menber = (RecyclerView) findViewById(R.id.rv_menber);
        rv_team = (RecyclerView) findViewById(R.id.rv_team);
        btn_selected = (TextView) findViewById(R.id.tv_selected_team_num);
        btn_select = (Button) findViewById(R.id.btn_selected);
        rv_title = (RecyclerView) findViewById(R.id.rv_title);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rv_search = (RecyclerView) findViewById(R.id.rv_search);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        rl_selectall = (RelativeLayout) findViewById(R.id.rl_select_all);
        ck_select_all = (CheckBox) findViewById(R.id.ck_select_all);
    }

    /**
     * Every user this level covers: descendants merged by addall_ (skipping ids already present)
     * plus direct members appended in initData. The select-all row adds or removes exactly these
     * users.
     */
    private List<TeamUser> subAllsubAllList = new ArrayList<>();

    @Override
    protected void initData() {
        // Cleared because initData refills it from the tree.
        subAllsubAllList.clear();
        MyTextUtils.setEditTextInhibitInputSpeChat(search, 8);
        // A non-empty NOEDITUSERLIST turns off bulk selection for this screen.
        if (AppConst.NOEDITUSERLIST.size() > 0) {
            showAll = false;
            rl_selectall.setVisibility(View.GONE);
        }
        menberList.clear();
        menberList.addAll(AppConst.ALLLIST);

        title = getIntent().getStringExtra("title");
        self = getIntent().getBooleanExtra("self", true);
        tv_title.setText(title);
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        // Defaults to 1 when the extra is missing.
        maxSize = getIntent().getIntExtra("maxSize", 1);
        // Runs after the NOEDITUSERLIST check above and keeps its hide; otherwise the select-all
        // row is shown whatever maxSize is.
        chenkShowAll(maxSize);

        code = getIntent().getIntExtra("code", 1);
        btn_selected.setText("已选择：" + selectList.size() + "人");

        // Must run after selectList, maxSize and self are set, since the search adapter receives
        // them when it is constructed.
        initRycyclview();
        //获取数据
        boolean booleanExtra = getIntent().getBooleanExtra("subDeptListIsList", false);
        // An empty stored string leaves mSubDeptList null, so no lists are built below.
        String subDeptList = SharedPreferencesUtil.getStringData(mContext, "SubDeptList", "");
        if (!TextUtils.isEmpty(subDeptList)) {
            // When true the stored JSON is an array of departments, wrapped in a new parent
            // department whose only content is that list; otherwise it is one department object.
            if (booleanExtra) {
                List<Organization.SubDeptList> list;
                Type type = new TypeToken<List<Organization.SubDeptList>>() {
                }.getType();
                list = new Gson().fromJson(subDeptList, type);
                mSubDeptList = new Organization.SubDeptList();
                mSubDeptList.setSubDeptList(list);
            } else {
                mSubDeptList = new Gson().fromJson(subDeptList, Organization.SubDeptList.class);
            }
        }
        // At the root (num 1) the breadcrumb is reset to the single root crumb and hidden; deeper
        // levels show the trail kept in AppConst.TEAMORG.
        i = getIntent().getIntExtra("num", 1);
        if (i == 1) {
            AppConst.TEAMORG.clear();
            AppConst.TEAMORG.add("组织架构");
            rv_title.setVisibility(View.GONE);
        } else {
            rv_title.setVisibility(View.VISIBLE);
        }

        if (mSubDeptList != null) {
            if (mSubDeptList.subDeptList != null) {
                //下级成员团队
                initListData();//处理数据
                LinearLayoutManager layoutManagertwo = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rv_team.setLayoutManager(layoutManagertwo);
                rv_team.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                teamAdapter = new MyTeamAdapter(this, map);
                rv_team.setAdapter(teamAdapter);
            }
            //直属成员
            showList = mSubDeptList.deptUserList;
            if (null != showList) {
                // Direct members join the select-all set after the descendants added while
                // building the team adapter.
                subAllsubAllList.addAll(showList);
                LinearLayoutManager layoutManagerone = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rv_menber.setLayoutManager(layoutManagerone);
                rv_menber.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                adapter = new SelectUserAdapter(this, showList, selectList, maxSize, self);
                rv_menber.setAdapter(adapter);
                // On each tick the adapter's list is adopted, and flag is raised around setChecked
                // so updating the select-all box does not add or remove users.
                adapter.setOnCheckBoxClickListener(new SelectUserAdapter.OnCheckBoxClicklistener() {
                    @Override
                    public void onCheckBoxClick(List<TeamUser> selectList) {
                        CompanyUser_OrgDetailActivity.this.selectList = selectList;
                        btn_selected.setText("已选择：" + CompanyUser_OrgDetailActivity.this.selectList.size() + "人");
                        boolean b = containsAll(subAllsubAllList);
                        flag = true;
                        if (b) {
                            ck_select_all.setChecked(true);
                        } else {
                            ck_select_all.setChecked(false);
                        }
                        flag = false;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Syncs the select-all box with the current selection; with an empty subAllsubAllList
            // containsAll returns true, so the box starts checked.
            boolean b = containsAll(subAllsubAllList);
            if (b) {
                ck_select_all.setChecked(true);
            } else {
                ck_select_all.setChecked(false);
            }
        }
    }

    /**
     * Shows the select-all row unless NOEDITUSERLIST is non-empty, in which case showAll and the
     * row keep the state initData gave them.
     */
    private void chenkShowAll(int maxSize) {
        if (AppConst.NOEDITUSERLIST.size() > 0) {
            return;
        }
        showAll = true;
        rl_selectall.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化模糊搜索的recycleview
     */
    private void initRycyclview() {
        LinearLayoutManager layoutManagertwo = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_search.setLayoutManager(layoutManagertwo);
        rv_search.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // The search adapter shares selectList and searchList by reference, so filling searchList
        // and notifying is enough to refresh results.
        adapter_search = new SelectUserAdapter(this, searchList, selectList, maxSize, self);
        adapter_search.setSearch(true);
        rv_search.setAdapter(adapter_search);
        // Search ticks update the count label only; the select-all box is left as it was.
        adapter_search.setOnCheckBoxClickListener(new SelectUserAdapter.OnCheckBoxClicklistener() {
            @Override
            public void onCheckBoxClick(List<TeamUser> selectList) {
                CompanyUser_OrgDetailActivity.this.selectList = selectList;
                btn_selected.setText("已选择：" + CompanyUser_OrgDetailActivity.this.selectList.size() + "人");
                adapter_search.notifyDataSetChanged();
            }
        });


    }

    /**
     * 创建数据
     */
    private void initListData() {
        // Appends a name and a map entry for each sub-department without clearing first, so
        // calling it again adds the names a second time.
        for (int i = 0; i < mSubDeptList.subDeptList.size(); i++) {
            Organization.SubDeptList subDeptList = mSubDeptList.subDeptList.get(i);
            String name = subDeptList.name;
            nameList.add(name);
            map.put(name, subDeptList);
        }
    }

    /**
     * Lists the sub-departments of this level; each row shows the number of users beneath it, a
     * checkbox that selects or clears all of them, and a tap target that drills down.
     */
    class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyHolder> {
        private Context mContext;
        private LayoutInflater inflater;

        public MyTeamAdapter(Context mContext, final HashMap<String, Organization.SubDeptList> map) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);

            // Rebuilt from nameList so mList positions match the adapter positions.
            mList.clear();
            for (int i = 0; i < nameList.size(); i++) {
                String s = nameList.get(i);
                final Organization.SubDeptList mSubDeptList = map.get(s);
                tempList.clear();
                analysissubDeptList(mSubDeptList);
                // A copy is stored because tempList is cleared and refilled for the next row.
                List<TeamUser> tempLists = new ArrayList<>();
                tempLists.addAll(tempList);
                mList.add(tempLists);
            }
        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.activity_selectteam_item_detail_z2, parent, false);
            MyHolder myHolder = new MyHolder(itemView);
            // Holders are marked not recyclable, so RecyclerView does not reuse them for other
            // positions.
            myHolder.setIsRecyclable(false);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Cleared at each bind so a flag left true by an earlier row click cannot block the
            // next user toggle of the select-all box.
            flag = false;
            holder.setIsRecyclable(false);

            final String s = nameList.get(position);
            final Organization.SubDeptList mSubDeptList = map.get(s);
            //处理数据
            tempList.clear();
            analysissubDeptList(mSubDeptList);
            List<TeamUser> tempLists = new ArrayList<>();
            tempLists.addAll(tempList);
            // Counts every user under the team, nested levels included. Example: 2 direct users
            // and a sub-team of 3 show "(5人)", and the box is checked only when all 5 ids are
            // selected; an empty team gives 0 == 0 and shows checked.
            final int maxsize = tempList.size();//需要选中的人数
            int count = 0;
            for (int i = 0; i < tempList.size(); i++) {
                if (isChecked(tempList.get(i))) {
                    count++;
                }
            }
            final int finalCount = count;
            holder.tv_name.setText(s + "");
            holder.tv_num.setText("  (" + maxsize + "人)");
            if (finalCount == maxsize) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            if (!showAll) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                // finalCount and maxsize were captured at the last bind; notifyDataSetChanged
                // after each click rebinds, so they stay in step with the selection.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flag = true;
                        tempList.clear();
                        tempList.addAll(mList.get(position));
                        // If every user was selected, each is removed by id; otherwise only the
                        // users not yet selected are added, so no id is added twice.
                        if (finalCount == maxsize) {
                            ((CheckBox) view).setChecked(false);
                            //移除
                            for (int i = 0; i < tempList.size(); i++) {
                                remove(tempList.get(i));
                            }
                        } else {
                            holder.checkBox.setChecked(true);
                            //添加
                            for (int i = 0; i < tempList.size(); i++) {
                                if (!isChecked(tempList.get(i))) {
                                    selectList.add(tempList.get(i));
                                }
                            }
                        }
                        notifyDataSetChanged();
                        btn_selected.setText("已选择：" + selectList.size() + "人");
                        // flag is still true here, so a change to the select-all box only mirrors
                        // the selection instead of adding or removing users.
                        boolean containsAll = containsAll(subAllsubAllList);
                        if (containsAll) {
                            ck_select_all.setChecked(true);
                        } else {
                            ck_select_all.setChecked(false);
                        }

                    }

                });

            }

            // Drilling down overwrites "SubDeptList" with this team's JSON and copies the
            // selection to AppConst.SELECTLIST, since the child reads both in its initData.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CompanyUser_OrgDetailActivity.this, CompanyUser_OrgDetailActivity.class);
                    intent.putExtra("subDeptListIsList", false);
                    String json = new Gson().toJson(mSubDeptList);
                    SharedPreferencesUtil.saveStringData(mContext, "SubDeptList", json);
                    AppConst.SELECTLIST.clear();
                    AppConst.SELECTLIST.addAll(selectList);
                    intent.putExtra("title", title);
                    intent.putExtra("self", self);
                    intent.putExtra("maxSize", maxSize);
                    intent.putExtra("code", code);
                    intent.putExtra("num", i + 1);
                    if (AppConst.TEAMORG.size() == 0) {
                        AppConst.TEAMORG.add("组织架构");
                    }
                    // Inserts the crumb at index i. Example: at the root i is 1 and TEAMORG is
                    // [组织架构], so add(1, "A") gives [组织架构, A]; the child has i 2 and appends its
                    // own crumb next.
                    AppConst.TEAMORG.add(i, s);
                    startActivityForResult(intent, code);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts map entries, so names repeated in nameList do not add rows.
            return map.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_num;
            CheckBox checkBox;
            LinearLayout rl;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                rl = (LinearLayout) itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Depth-first walk: for each department it appends the direct users to tempList, merges them
     * into subAllsubAllList, then descends into its sub-departments. A null or empty list ends
     * that branch.
     */
    private void analysis(List<Organization.SubDeptList> subDeptList) {
        if (subDeptList != null && subDeptList.size() > 0) {
            for (int i = 0; i < subDeptList.size(); i++) {
                Organization.SubDeptList mSubDeptList_Item = subDeptList.get(i);
                if (mSubDeptList_Item.deptUserList != null) {
                    tempList.addAll(mSubDeptList_Item.deptUserList);
                    addall_(mSubDeptList_Item.deptUserList);
                }
                if (mSubDeptList_Item.subDeptList != null) {
                    analysis(mSubDeptList_Item.subDeptList);
                }
            }
        }
    }

    /**
     * 将内容填充到数据中，进行显示
     *
     * @param mSubDeptList
     */
    private void analysissubDeptList(Organization.SubDeptList mSubDeptList) {
        // mSubDeptList is dereferenced at once, so callers must pass a non-null department;
        // results are appended to tempList, which the caller clears first.
        if (mSubDeptList.deptUserList != null) {
            tempList.addAll(mSubDeptList.deptUserList);//直属人员
            addall_(mSubDeptList.deptUserList);
        }
        if (mSubDeptList.subDeptList != null) {
            analysis(mSubDeptList.subDeptList);
        }
    }

    /**
     * 移除已选择里面的对应数据
     *
     * @param teamUser 数据
     */
    private void remove(TeamUser teamUser) {
        // Deletes the selectList entries whose id equals the given user's id; ids are compared
        // with equals, so they must be non-null.
        for (int i = 0; i < selectList.size(); i++) {
            TeamUser tempUser = selectList.get(i);
            if (tempUser.getId().equals(teamUser.getId())) {
                selectList.remove(i);
            }
        }
    }

    /**
     * True when some selected user has the same id; the scan runs over a copy of selectList.
     */
    private boolean isChecked(TeamUser TeamUser) {
        boolean isCand = false;

        List<TeamUser> tempList = new ArrayList<>();
        tempList.clear();
        tempList.addAll(selectList);

        for (int i = 0; i < tempList.size(); i++) {
            TeamUser teamUser = tempList.get(i);
            if (teamUser.getId().equals(TeamUser.getId())) {
                isCand = true;
                break;
            }
        }
        return isCand;
    }


    @Override
    protected void initListener() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trimmed non-empty query switches to search mode and hides the tree views and
                // the select-all row.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    //搜索
                    rl_selectall.setVisibility(View.GONE);
                    rv_title.setVisibility(View.GONE);
                    rv_menber.setVisibility(View.GONE);
                    rv_team.setVisibility(View.GONE);
                    rv_search.setVisibility(View.VISIBLE);
                    key = s.toString().trim();
                    searchList.clear();
                    for (int i = 0; i < menberList.size(); i++) {
                        TeamUser teamUser = menberList.get(i);
                        String nickName = teamUser.getName();
                        // Case-sensitive substring match on the name: key "an" matches "Dan" but
                        // not "AN".
                        if (nickName.contains(key)) {
                            searchList.add(menberList.get(i));
                        }
                    }

                    // searchList is cleared on every change, so the adapter is notified whether or
                    // not anything matched; with no matches the empty view is shown.
                    if (searchList.size() > 0) {
                        rl_search.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        adapter_search.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        adapter_search.notifyDataSetChanged();
                    }

                } else {
                    // Clearing the query restores the tree views; the select-all row follows
                    // showAll and the breadcrumb shows only below the root.
                    rl_selectall.setVisibility(showAll ? View.VISIBLE : View.GONE);

                    if (i != 1) {
                        rv_title.setVisibility(View.VISIBLE);
                    }
                    rv_menber.setVisibility(View.VISIBLE);
                    rv_team.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: nothing selected, more than maxSize selected, then the
                // current user selected when self is false.
                if (selectList.size() == 0) {
                    UIUtils.showToast("请选择人员");
                } else if (selectList.size() > maxSize) {
                    UIUtils.showToast("最多选择" + maxSize + "人");
                } else {
                    if (!self) {
                        // A TeamUser built from the current user's id is enough, since conTains
                        // compares ids only.
                        if (conTains(selectList, new TeamUser(AppConst.USER.getId()))) {
                            UIUtils.showToast("不能选择自己");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    // The "back" extra makes each parent's onActivityResult pass the same result
                    // on and finish, closing every level of the drill-down.
                    AppConst.SELECTLIST.clear();
                    AppConst.SELECTLIST.addAll(selectList);
                    intent.putExtra("back", "back");
                    setResult(code, intent);
                    finish();
                }
            }
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection travels to SeeUserActivity through AppConst.SELECTLIST, and any
                // changes come back in onActivityResult.
                Intent intent = new Intent(CompanyUser_OrgDetailActivity.this, SeeUserActivity.class);
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                startActivityForResult(intent, code);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("save", false);//不改变数据
                setResult(code, intent);
                // Drops this level's crumb when the trail starts with the root and holds more than
                // it. Example: [组织架构, A, B] becomes [组织架构, A]; a lone [组织架构] is kept.
                if (AppConst.TEAMORG.size() != 1) {
                    if (AppConst.TEAMORG.size() > 0 && AppConst.TEAMORG.get(0).equals("组织架构")) {
                        AppConst.TEAMORG.remove(AppConst.TEAMORG.size() - 1);
                    }
                }
                finish();
            }
        });
        rl_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is raised so the setChecked calls below only mirror the change already made
                // to selectList.
                flag = true;
                if (containsAll(subAllsubAllList)) {
                    removeAll(subAllsubAllList);
                    ck_select_all.setChecked(false);
                } else {
                    //添加
                    addall(subAllsubAllList);
                    ck_select_all.setChecked(true);
                }
                flag = false;
                fresh();
            }
        });
        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A false flag means the user toggled the box, so the whole select-all set is
                // added or removed; the flag is cleared and the views refreshed either way.
                if (!flag) {
                    if (!b) {
                        removeAll(subAllsubAllList);
                    } else {
                        //添加
                        addall(subAllsubAllList);
                    }
                }
                flag = false;
                fresh();

            }
        });
    }

    /**
     * Removes from selectList every entry whose id matches a user in the given list.
     */
    private void removeAll(List<TeamUser> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            TeamUser teamUser = tempList.get(i);
            conTains1(selectList, teamUser);
        }
    }

    /**
     * True when every user's id appears in selectList; an empty list returns true.
     */
    private boolean containsAll(List<TeamUser> list) {
        boolean tempLists = true;
        for (int i = 0; i < list.size(); i++) {
            TeamUser teamUser = list.get(i);
            boolean b = conTains(selectList, teamUser);
            if (!b) {
                return false;
            }
        }
        return tempLists;
    }

    /**
     * Appends only users whose id is not yet in selectList, keeping ids unique in the selection.
     */
    private void addall(List<TeamUser> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            boolean b = conTains(selectList, tempList.get(i));
            if (!b) {
                selectList.add(tempList.get(i));
            }
        }
    }

    /**
     * Same merge as addall, but into subAllsubAllList.
     */
    private void addall_(List<TeamUser> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            boolean b = conTains(subAllsubAllList, tempList.get(i));
            if (!b) {
                subAllsubAllList.add(tempList.get(i));
            }
        }
    }

    /**
     * Linear scan matching by id, not by object identity.
     */
    private boolean conTains(List<TeamUser> datas, TeamUser teamUser) {
        boolean flag = false;
        for (int i = 0; i < datas.size(); i++) {
            TeamUser data = datas.get(i);
            if (data.getId().equals(teamUser.getId())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Removes the entries of datas whose id matches the given user's id.
     */
    private void conTains1(List<TeamUser> datas, TeamUser teamUser) {
        for (int i = 0; i < datas.size(); i++) {
            TeamUser data = datas.get(i);
            if (data.getId().equals(teamUser.getId())) {
                datas.remove(i);
            }
        }
    }


    /**
     * Updates the count label and redraws all three lists from selectList.
     */
    public void fresh() {
        btn_selected.setText("已选择：" + selectList.size() + "人");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }
        if (adapter_search != null) {
            adapter_search.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child that finished with this screen's code passes its selection through
        // AppConst.SELECTLIST, so that copy replaces the local one.
        if (resultCode == code) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            String back = data.getStringExtra("back");
            // A "back" extra means the user confirmed deeper in the tree, so this level passes the
            // same result up and closes.
            if (back != null && "back".equals(back)) {
                Intent intent = new Intent();
                intent.putExtra("back", "back");
                setResult(code, intent);
                finish();
            } else {
                btn_selected.setText("已选择：" + selectList.size() + "人");
                if (adapter != null) {
                    adapter.setSelectList(selectList);
                    adapter.notifyDataSetChanged();
                }
                if (adapter_search != null) {
                    adapter_search.setSelectList(selectList);
                    adapter_search.notifyDataSetChanged();
                }
                if (teamAdapter != null) {
                    teamAdapter.notifyDataSetChanged();
                } else {
                    initListData();//处理数据
                    LinearLayoutManager layoutManagertwo = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    rv_team.setLayoutManager(layoutManagertwo);
                    rv_team.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
                    teamAdapter = new MyTeamAdapter(this, map);
                    rv_team.setAdapter(teamAdapter);
                }
            }
        } else if (resultCode == 10000) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            btn_selected.setText("已选择：" + selectList.size() + "人");
            if (adapter != null) {
                adapter.setSelectList(selectList);
                adapter.notifyDataSetChanged();
            }
            if (adapter_search != null) {
                adapter_search.setSelectList(selectList);
                adapter_search.notifyDataSetChanged();
            }
            if (teamAdapter != null) {
                teamAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Points at the same list object as AppConst.TEAMORG, so changes made through it change the
     * shared trail.
     */
    private List<String> list;

    @Override
    protected void onResume() {
        super.onResume();
        list = AppConst.TEAMORG;
        // A positive TEAMORGCOUNT means a breadcrumb tap deeper in the tree asked for more levels
        // to close: this level drops its crumb, decrements the count and finishes.
        if (AppConst.TEAMORGCOUNT > 0) {
            try {
                // remove(size - 1) on an empty list throws; the exception is caught and printed.
                list.remove(list.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppConst.TEAMORG = (ArrayList<String>) list;
            AppConst.TEAMORGCOUNT--;
            finish();
        }

        //初始化titlelist
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Crumbs run left to right and wrap onto new lines when the row is full.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);// 主轴（水平轴）方向 起点向终点方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);// 主轴（水平轴）方向 起点向终点方向
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行

        rv_title.setLayoutManager(flexboxLayoutManager);
        // The adapter holds the shared trail list, so a crumb tap edits AppConst.TEAMORG directly.
        rv_title.setAdapter(new MyAdapter(this, list));
        boolean b = containsAll(subAllsubAllList);
        // A no-op listener is installed while the box is synced, so setChecked here does not add
        // or remove users; the real listener is put back afterwards.
        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        //是否全选
        if (b) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
        }

        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!flag) {
                    if (!b) {
                        removeAll(subAllsubAllList);
                    } else {
                        //添加
                        addall(subAllsubAllList);
                    }
                }
                flag = false;
                fresh();

            }
        });
    }

    /**
     * Draws the breadcrumb trail; tapping an earlier crumb closes levels until that crumb's screen
     * is on top.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private Context mContext;
        private List<String> mList;
        private LayoutInflater inflater;

        public MyAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.rv_org, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // The last crumb is the current level: no arrow and no click handler.
            if (position == mList.size() - 1) {
                //最后一个
                holder.iv.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                // Earlier crumbs get a distinct text color and become clickable.
                holder.tv.setTextColor(0xff11b79f);
                holder.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Number of levels to close. Example: trail [组织架构, A, B] and a tap on
                        // position 0 gives 2: B is removed, TEAMORGCOUNT becomes 1 and this screen
                        // finishes; level A's onResume removes A, sets the count to 0 and
                        // finishes, leaving the root with [组织架构].
                        int callbackNum = mList.size() - position - 1;
                        if (callbackNum > 0) {
                            mList.remove(mList.size() - 1);
                            AppConst.TEAMORG = (ArrayList<String>) mList;
                            AppConst.TEAMORGCOUNT = callbackNum - 1;
                            Intent intent = new Intent();
                            AppConst.SELECTLIST.clear();
                            // The selection is handed back so the parent's onActivityResult can
                            // adopt it before its onResume closes it or shows it.
                            AppConst.SELECTLIST.addAll(selectList);
                            intent.putExtra("save", false);
                            setResult(code, intent);
                            finish();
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
                tv = (TextView) itemView.findViewById(R.id.tv);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same trail handling as iv_back, but the root crumb is restored first if the trail is
        // empty; returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("save", false);//不改变数据
            setResult(code, intent);
            if (AppConst.TEAMORG.size() == 0) {
                AppConst.TEAMORG.add("组织架构");
            }
            if (AppConst.TEAMORG.size() != 1) {
                if (AppConst.TEAMORG.size() > 0 && AppConst.TEAMORG.get(0).equals("组织架构")) {
                    AppConst.TEAMORG.remove(AppConst.TEAMORG.size() - 1);
                }
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Supplies no presenter.
        return null;
    }

}
