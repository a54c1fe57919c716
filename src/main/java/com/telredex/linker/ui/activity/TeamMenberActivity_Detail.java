/*
 * Lets the user pick team members by drilling through departments or from a flat member list,
 * keeping the picks in selectList. When started with a department list ("getSubDeptList"), it
 * shows department rows with selected/total counts. When started with a member list
 * ("subDeptListsinfo"), it shows member rows with checkboxes. Search always filters the whole team
 * in AppConst.TEAMUSER. Tapping a department starts another instance of this activity for it and
 * hands over the current selection. The child answers with code 1002 (confirm), which each parent
 * passes up before finishing, or 1001 (back arrow), which the parent adopts and redraws. Both
 * adapters read the activity's lists and map directly, so each change is followed by
 * notifyDataSetChanged and a new counter text.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.SubDeptList;
import com.telredex.linker.utils.bean.TeamUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:
 * 该类完成团队成员的选择
 */
public class TeamMenberActivity_Detail extends BaseActivity {

    private CenteredEditText search;
    private CheckBox ck_selectall;
    private RecyclerView rv_menber;
    private RecyclerView rv_team;
    private MyAdapter adapter;
    private MyTeamAdapter teamAdapter;
    private Button tv_selected_team_num;
    /**
     * These are the rows of the member list. initData fills them, and the search listener refills
     * them.
     */
    private List<TeamUser> searchList = new ArrayList<>();
    /**
     * The current picks. This list is replaced as a whole by the intent extra and by child
     * results, so the adapters read the field each time instead of keeping their own reference.
     */
    private List<TeamUser> selectList = new ArrayList<>();
    private List<SubDeptList> subDeptLists;
    private List<TeamUser> teamUsers;
    private TextView tv_title;
    private Button btn_selected;
    private ImageView iv_back;
    private boolean hasSubDeptList = false;
    private boolean superHasSubDeptList = false;
    private List<TeamUser> teamUserList = new ArrayList<>();
    /**
     * Maps a department name to its members. nameList holds the same names in the order of
     * subDeptLists, so row i of the department list matches subDeptLists.get(i).
     */
    private HashMap<String, List<TeamUser>> map = new HashMap<>();
    private List<String> nameList = new ArrayList<>();
    @Override
    protected void initView() {
        search = (CenteredEditText) findViewById(R.id.search);
        ck_selectall = (CheckBox) findViewById(R.id.ck_selectall);
        rv_menber = (RecyclerView) findViewById(R.id.rv_menber);
        rv_team = (RecyclerView) findViewById(R.id.rv_team);
        tv_selected_team_num = (Button) findViewById(R.id.btn_selected);
        btn_selected = (Button) findViewById(R.id.btn_select);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {

        // The "userList" extra is required, because size() is called on it in both branches below.
        selectList = (List<TeamUser>) getIntent().getSerializableExtra("userList");

        tv_title.setText("选择人员");

        superHasSubDeptList = getIntent().getBooleanExtra("hasSubDeptList", false);
        subDeptLists = (List<SubDeptList>) getIntent().getSerializableExtra("getSubDeptList");
        teamUsers = (List<TeamUser>) getIntent().getSerializableExtra("subDeptListsinfo");

        // A department list means this level shows departments. Otherwise it shows the members
        // passed in "subDeptListsinfo".
        if (subDeptLists != null) {
            initListData();
            rv_team.setVisibility(View.VISIBLE);
            rv_menber.setVisibility(View.GONE);
            searchList.clear();
            // The member list is built over the whole team even though it starts hidden, so a
            // search can show results in it right away.
            searchList.addAll(AppConst.TEAMUSER);
            // Select-all starts checked only when the picks match the team size. For example, 12
            // picked out of a 12-person team gives checked, and 11 gives unchecked.
            if (selectList.size() == AppConst.TEAMUSER.size()) {
                ck_selectall.setChecked(true);
            }
            tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
            LinearLayoutManager manager = new LinearLayoutManager(TeamMenberActivity_Detail.this, LinearLayoutManager.VERTICAL, false);
            rv_menber.setLayoutManager(manager);
            rv_menber.addItemDecoration(new RecycleViewDivider(TeamMenberActivity_Detail.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
            adapter = new MyAdapter(TeamMenberActivity_Detail.this, searchList);
            rv_menber.setAdapter(adapter);

            LinearLayoutManager teamManager = new LinearLayoutManager(TeamMenberActivity_Detail.this, LinearLayoutManager.VERTICAL, false);
            rv_team.setLayoutManager(teamManager);
            rv_team.addItemDecoration(new RecycleViewDivider(TeamMenberActivity_Detail.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
            teamAdapter = new MyTeamAdapter(TeamMenberActivity_Detail.this, map);
            rv_team.setAdapter(teamAdapter);

        } else {
            rv_team.setVisibility(View.GONE);
            rv_menber.setVisibility(View.VISIBLE);
            searchList.clear();
            // In this branch the "subDeptListsinfo" extra is required, because addAll reads it.
            searchList.addAll(teamUsers);
            if (selectList.size() == AppConst.TEAMUSER.size()) {
                ck_selectall.setChecked(true);
            }
            tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
            LinearLayoutManager manager = new LinearLayoutManager(TeamMenberActivity_Detail.this, LinearLayoutManager.VERTICAL, false);
            rv_menber.setLayoutManager(manager);
            rv_menber.addItemDecoration(new RecycleViewDivider(TeamMenberActivity_Detail.this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
            adapter = new MyAdapter(TeamMenberActivity_Detail.this, searchList);
            rv_menber.setAdapter(adapter);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 子页面通过返回键关闭时没有返回数据
        if (data == null) {
            return;
        }
        // Either way the child's list becomes this screen's selection. With 1002 it is passed
        // straight up, so a confirm deep in the chain closes every level. With 1001 only the views
        // and the counter are redrawn.
        selectList = (List<TeamUser>) data.getSerializableExtra("userList");
        if (resultCode == 1002) {
            Intent intent = new Intent();
            intent.putExtra("userList", (Serializable) selectList);
            setResult(1002, intent);
            finish();
        } else if (resultCode == 1001) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (teamAdapter != null) {
                teamAdapter.notifyDataSetChanged();
            }

            tv_selected_team_num.setText("已选择：" + selectList.size() + "人");

        }
    }

    /**
     * Builds one department row per entry, in order. A department with no sub-departments maps to
     * its own members.
     */
    private void initListData() {
        if (subDeptLists != null) {
            for (int i = 0; i < subDeptLists.size(); i++) {
                SubDeptList subDeptList = subDeptLists.get(i);
                //如果最里面一级已经无法再分目录，则直接使用该部门的成员
                if (subDeptList.getSubDeptLists() == null) {
                    String name = subDeptList.getName();
                    List<TeamUser> subDeptList_users = subDeptList.getDeptUserList_menbers();
                    nameList.add(name);
                    map.put(name, subDeptList_users);
                }
                //否则汇总下一级各部门的成员
                else {
                    String name = subDeptList.getName();
                    List<SubDeptList> subSubDeptLists = subDeptList.getSubDeptLists();
                    // Only the direct sub-departments are merged, one level down. For example,
                    // subs of 2 and 3 members give 5, and the count for this row is based on those
                    // 5.
                    List<TeamUser> allMembers = new ArrayList<>();
                    for (int z = 0; z < subSubDeptLists.size(); z++) {
                        allMembers.addAll(subSubDeptLists.get(z).getDeptUserList_menbers());
                    }
                    nameList.add(name);
                    map.put(name, allMembers);
                }
            }
        }
    }

    /**
     * Matches by id, so it removes the user even if the list holds a different object with the
     * same id.
     */
    private void remove(TeamUser user) {
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getId().equals(user.getId())) {
                    selectList.remove(i);
                }
            }

        }
    }

    /**
     * Checks membership by id, unlike add and isChecked, which compare names.
     */
    private boolean contains(TeamUser user) {
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getId().equals(user.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips the user if someone with the same name is already picked. After adding, select-all is
     * ticked once the count reaches the team size, for example the 5th pick in a 5-person team.
     */
    private void add(TeamUser user) {
        List<TeamUser> listc = new ArrayList<>();
        listc.clear();
        listc.addAll(selectList);
        for (int i = 0; i < listc.size(); i++) {
            if (listc.get(i).getName().equals(user.getName())) {
                return;
            }
        }
        selectList.add(user);
        if (selectList.size() == AppConst.TEAMUSER.size()) {
            ck_selectall.setChecked(true);
        }
    }

    /**
     * Checks by name. The department rows use it to count how many of their members are picked.
     */
    private boolean isChecked(TeamUser user) {
        List<TeamUser> listc = new ArrayList<>();
        listc.clear();
        listc.addAll(selectList);
        for (int i = 0; i < listc.size(); i++) {
            if (listc.get(i).getName().equals(user.getName())) {
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboard(View view) {
        // 隐藏虚拟键盘
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void initListener() {

        //输入框按姓名搜索成员的动作监听
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Runs on the keyboard action. It returns false so the editor's default handling still
            // happens.
            searchList.clear();
            String content = v.getText().toString().trim();
            // An empty query restores the starting view: the passed members for a member-level
            // screen, or the department list for a department-level screen.
            if (TextUtils.isEmpty(content)) {
                if (subDeptLists == null) {
                    searchList.addAll(teamUsers);
                    adapter.notifyDataSetChanged();
                    return false;
                }
                rv_team.setVisibility(View.VISIBLE);
                rv_menber.setVisibility(View.GONE);
                return false;
            }

            // Matching is a case-sensitive substring test over the whole team, not just this
            // department. For example, "an" matches "Jan" but not "Anna".
            for (int i = 0; i < AppConst.TEAMUSER.size(); i++) {
                if (AppConst.TEAMUSER.get(i).getName().contains(content)) {
                    searchList.add(AppConst.TEAMUSER.get(i));
                }
            }
            rv_menber.setVisibility(View.VISIBLE);
            rv_team.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            hideKeyboard(search);
            return false;
        });

        ck_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox has already toggled when onClick runs. Checked replaces the picks
                // with the whole team, and unchecked clears them.
                boolean flg = ck_selectall.isChecked();
                if (flg) {
                    selectList.clear();
                    selectList.addAll(AppConst.TEAMUSER);
                } else {
                    selectList.clear();
                }
                adapter.notifyDataSetChanged();
                if (teamAdapter != null) {
                    teamAdapter.notifyDataSetChanged();
                }
                tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
            }
        });

        // Confirm returns the picks with 1002. Each parent screen forwards this code and finishes
        // as well.
        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("userList", (Serializable) selectList);
                setResult(1002, intent);
                finish();
            }
        });

        // The back arrow returns the picks with 1001, so the parent keeps the changes made here
        // and stays open.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("userList", (Serializable) selectList);
                setResult(1001, intent);
                finish();
            }
        });

    }

    /**
     * The lists are redrawn on every resume, so the rows and the counter show the current picks
     * when the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }

        tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
    }


    /**
     * The hardware back key finishes with no result. The parent then gets null data and keeps its
     * own earlier selection.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The list argument is not stored. Rows always come from the activity's searchList.
         */
        public MyAdapter(Context context, List<TeamUser> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_selectteam_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            // Holders are never reused, so a listener or check state set for one position cannot
            // show up on another row.
            holder.setIsRecyclable(false);
            TeamUser user = searchList.get(position);
            String name = user.getName();
            holder.textView.setText(name);
            if (name.length() <= 2) {
                holder.textview_pic.setText(name);
            } else {
                holder.textview_pic.setText(name.substring(name.length() - 2));
            }

            holder.textView.setText(name);

            // The checkbox is reset first and then ticked if any pick has the same name as this
            // row.
            holder.checkBox.setChecked(false);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getName().equals(name)) {
                    holder.checkBox.setChecked(true);
                }
            }

            // Ticking goes through add, which skips duplicate names and may tick select-all.
            // Unticking removes the user by id and always clears select-all.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean flag = holder.checkBox.isChecked();
                    if (flag) {
                        add(user);
                    } else {
                        remove(user);
                        ck_selectall.setChecked(false);
                    }

                    tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
                }
            });

            // A tap on the row flips the checkbox by hand and updates the picks, adding the user
            // only if no pick has the same id.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean flag = holder.checkBox.isChecked();
                    holder.checkBox.setChecked(!flag);
                    if (!flag) {
                        if (!contains(user)) {
                            selectList.add(user);
                        }
                    } else {
                        remove(user);
                    }

                    tv_selected_team_num.setText("已选择：" + selectList.size() + "人");
                }
            });

        }

        @Override
        public int getItemCount() {
            return searchList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView textView;
            TextView textview_pic;
            CheckBox checkBox;
            RelativeLayout rl_root;

            public MyHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.textview);
                textview_pic = (TextView) itemView.findViewById(R.id.textview_pic);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            }
        }
    }

    class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The map argument is not stored. Rows are built from the activity's nameList and map
         * fields.
         */
        public MyTeamAdapter(Context context, HashMap<String, List<TeamUser>> map) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyTeamAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_selectteam_item_detail, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.setIsRecyclable(false);


            // The label shows how many of the department's members are picked. For example, 2 of 3
            // gives "name  (2/3人)".
            String key = nameList.get(position);
            final List<TeamUser> lists = map.get(key);
            int sumNum = lists.size();
            int seleCount = 0;
            for (int z = 0; z < lists.size(); z++) {
                if (isChecked(lists.get(z))) {
                    seleCount++;
                }
            }
            holder.tv_name.setText(key + "  (" + seleCount + "/" + sumNum + "人)");

            // The box is ticked only when every member is picked. A department with 0 members
            // gives 0 == 0, so it shows as ticked.
            if (sumNum == seleCount) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // Opens this activity again for the tapped department. If it has sub-departments, the
            // child gets them and shows department rows. If not, it gets the members and shows
            // member rows. The current picks are passed in every case.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubDeptList subDeptList = subDeptLists.get(position);
                    List<SubDeptList> subDeptListsss = subDeptList.getSubDeptLists();
                    if (subDeptListsss != null) {
                        hasSubDeptList = true;
                    } else {
                        hasSubDeptList = false;
                    }
                    Intent intent = new Intent(TeamMenberActivity_Detail.this, TeamMenberActivity_Detail.class);
                    if (hasSubDeptList) {
                        intent.putExtra("getSubDeptList", (Serializable) subDeptListsss);
                    } else {
                        List<TeamUser> teamUsers = subDeptList.getDeptUserList_menbers();
                        intent.putExtra("subDeptListsinfo", (Serializable) teamUsers);
                    }
                    intent.putExtra("userList", (Serializable) selectList);
                    startActivityForResult(intent, 0);
                }
            });

            // Ticking adds each member through add, which skips names already picked. Unticking
            // removes each member by id.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean flag = holder.checkBox.isChecked();
                    if (flag) {
                        for (int i = 0; i < lists.size(); i++) {
                            add(lists.get(i));
                        }
                    } else {
                        for (int z = 0; z < lists.size(); z++) {
                            remove(lists.get(z));
                        }
                    }
                    // The department list is redrawn so that the counts and boxes of other
                    // departments sharing these members are updated too.
                    notifyDataSetChanged();
                    tv_selected_team_num.setText("已选择：" + selectList.size() + "人");

                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count is the number of distinct names in the map.
            return map.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView tv_name;
            TextView tv_num;
            CheckBox checkBox;
            RelativeLayout rl;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_team_detail;
    }
}
