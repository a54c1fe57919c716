/*
 * An Android screen for picking team members. It takes the full member list, the current
 * selection, a title, a selection limit and a request code from the launching Intent. The user can
 * filter members by name, select or clear all, open a sub-department screen or a review screen,
 * and then return the selection with setResult using the same code. selectList is the working
 * selection, updated by the adapter callback, the select-all controls and child-screen results;
 * fresh() keeps the count label and select-all box in step with it. The static AppConst lists
 * carry data to and from the child screens.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CenteredEditText;
import com.telredex.linker.ui.activity_.org.CompanyUser_OrgDetailActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectUserAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Organization;
import com.telredex.linker.utils.listener.SoftKeyBoardListener;
import com.telredex.linker.utils.utils.MyTextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyUser_OrgActivity extends BaseActivity {

    private TextView btn_selected;
    private Button btn_select;
    private RecyclerView recyclerView;
    /**
     * Holds the search results shown in recyclerView. The search listener clears and refills this
     * same list object rather than assigning a new list.
     */
    private List<TeamUser> searchList = new ArrayList<>();
    private SelectUserAdapter adapter;
    private CenteredEditText search;
    /**
     * The working selection. It is replaced by the incoming extra and by the adapter callback's
     * list, and it is changed in place everywhere else; every result sent back carries it.
     */
    private List<TeamUser> selectList = new ArrayList<>();
    private String key;
    private LinearLayout ll_empty;
    private RelativeLayout rl_partname;
    private String title;
    private RelativeLayout rl_select;
    private boolean self;
    /**
     * Read from the Intent with a default of 1. It is passed to the adapter and also decides
     * whether the select-all row is offered.
     */
    private int maxSize = 0;
    /**
     * Used both as the request code for the child screens and as the result code returned to the
     * caller; onActivityResult compares resultCode against it.
     */
    private int code = 0;
    private List<Organization.SubDeptList> subDeptList;
    /**
     * The full member pool from the "allList" extra; search and select-all both work against it.
     */
    private List<TeamUser> menberList = new ArrayList<>();
    private RelativeLayout rl_selectall;
    private CheckBox ck_select_all;
    /**
     * True only while fresh() sets the checkbox, so the checkbox listener can tell its own updates
     * apart from user taps.
     */
    private boolean freshing = false;
    private RecyclerView rv;

    @Override
    protected void initView() {
        search = (CenteredEditText) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.ry_team);
        btn_selected = (TextView) findViewById(R.id.tv_selected_team_num);
        btn_select = (Button) findViewById(R.id.btn_selected);
        rl_partname = (RelativeLayout) findViewById(R.id.rl_partname);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        rl_selectall = (RelativeLayout) findViewById(R.id.rl_select_all);
        ck_select_all = (CheckBox) findViewById(R.id.ck_select_all);
        rv = (RecyclerView) findViewById(R.id.rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_select_teamorg;
    }

    @Override
    protected com.telredex.linker.ui.base.Presenter.BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(search, 8);
        searchList.clear();
        menberList.clear();
        // The "allList" extra is required, because ArrayList.addAll throws on a null collection.
        menberList.addAll((List<TeamUser>) getIntent().getSerializableExtra("allList"));
        title = (getIntent().getStringExtra("title"));
        self = (getIntent().getBooleanExtra("self", true));
        tv_title.setText(title);
        selectList = (List<TeamUser>) getIntent().getSerializableExtra("selectList");
        maxSize = getIntent().getIntExtra("maxSize", 1);
        code = getIntent().getIntExtra("code", 1);
        subDeptList = (List<Organization.SubDeptList>) getIntent().getSerializableExtra("subDeptList");

        // Syncs the count label and the select-all box with the incoming selection; for example, 3
        // selected out of 3 members checks the box.
        fresh();
        initRycyclview();
        chenkShowAll(maxSize);
    }

    /**
     * 选中所有
     */
    private void chenkShowAll(int size) {
        // Select-all is offered only when the limit is at least 500: the default limit of 1 hides
        // the row, and 500 shows it.
        if (size < 500) {
            rl_selectall.setVisibility(View.GONE);
        } else {
            rl_selectall.setVisibility(View.VISIBLE);
        }
    }

    private void initRycyclview() {
        LinearLayoutManager manager_user = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager_user);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // searchList was cleared in initData, so this list shows no members until a search is run.
        adapter = new SelectUserAdapter(this, searchList, selectList, maxSize, self);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckBoxClickListener(new SelectUserAdapter.OnCheckBoxClicklistener() {
            @Override
            public void onCheckBoxClick(List<TeamUser> selectList) {
                // Adopts the adapter's list object as the selection, so later in-place changes
                // from select-all and child results act on that object.
                CompanyUser_OrgActivity.this.selectList = selectList;
                btn_selected.setText("已选择：" + CompanyUser_OrgActivity.this.selectList.size() + "人");
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager_org = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager_org);
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // The second list shows department names taken from AppConst.ORGANIZATION.
        myAdapter = new MyAdapter(this);
        rv.setAdapter(myAdapter);
    }

    MyAdapter myAdapter;

    /**
     * Binds each row's text to the matching entry of the static AppConst.ORGANIZATION list; both
     * the item count and the names are read from that list whenever they are needed.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_ck_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Marks the holder as non-recyclable, so RecyclerView does not reuse this row's view
            // for another position while it is in that state.
            holder.setIsRecyclable(false);
            holder.tv_partmane.setText(AppConst.ORGANIZATION.get(position).name);

        }

        @Override
        public int getItemCount() {
            return AppConst.ORGANIZATION.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_partmane;
            CheckBox ck_select;

            public MyHolder(View itemView) {
                super(itemView);
                tv_partmane = (TextView) itemView.findViewById(R.id.tv_partmane);
                ck_select = (CheckBox) itemView.findViewById(R.id.ck_select);
            }
        }
    }

    @Override
    protected void initListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search);
                    key = search.getText().toString().trim();
                    // A blank query clears the results and hides the empty hint instead of listing
                    // every member.
                    if (TextUtils.isEmpty(key)) {
                        ll_empty.setVisibility(View.GONE);
                        searchList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        searchList.clear();
                        // Matching uses case-sensitive String.contains; for example, the key "Li"
                        // matches "Lily" but not "lily".
                        for (int i = 0; i < menberList.size(); i++) {
                            if (menberList.get(i).getName().contains(key)) {
                                searchList.add(menberList.get(i));
                            }
                        }
                        if (searchList.size() > 0) {
                            ll_empty.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // The empty hint appears only when a non-blank query matched nobody.
                            ll_empty.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }else return false;
            }
        });

        rl_partname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent subDept_intent = new Intent(CompanyUser_OrgActivity.this, CompanyUser_OrgDetailActivity.class);
                subDept_intent.putExtra("subDeptListIsList", true);

                // The sub-department list is passed as JSON in SharedPreferences under
                // "SubDeptList", while ALLLIST and TEAMORG pass the members and the breadcrumb
                // through static lists.
                String subDept_json = new Gson().toJson(subDeptList);
                SharedPreferencesUtil.saveStringData(mContext, "SubDeptList", subDept_json);

                subDept_intent.putExtra("selectList", (Serializable) selectList);
                AppConst.ALLLIST.clear();
                AppConst.ALLLIST.addAll(menberList);
                subDept_intent.putExtra("title", title);
                subDept_intent.putExtra("self", self);
                subDept_intent.putExtra("maxSize", maxSize);
                subDept_intent.putExtra("code", code);
                List<String> teamName = new ArrayList<>();
                teamName.add("组织架构");
                // Requires subDeptList to hold at least one entry. The breadcrumb is a fixed root
                // label followed by the first sub-department's name.
                teamName.add(subDeptList.get(0).name);
                AppConst.TEAMORG.clear();
                AppConst.TEAMORG.addAll(teamName);
                startActivityForResult(subDept_intent, code);
            }
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyUser_OrgActivity.this, SeeUserActivity.class);
                intent.putExtra("selectList", (Serializable) selectList);
                // The review screen can answer with either code or 10000; onActivityResult handles
                // both.
                startActivityForResult(intent, code);
            }
        });
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection only shows a toast. Otherwise the result carries the "back"
                // marker, which onActivityResult also treats as the signal to pass the selection
                // on and close.
                if (selectList.size() == 0) {
                    UIUtils.showToast("请选择人员");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectList", (Serializable) selectList);
                    intent.putExtra("back", "back");
                    setResult(code, intent);
                    finish();
                }

            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom selection bar is hidden while the soft keyboard is open.
                rl_select.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

                // Showing the bar again waits 100 ms on a background thread. The view change is
                // then posted through runOnUiThread, because views may only be touched on the UI
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rl_select.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

        rl_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by comparing sizes only: with 5 members, 5 selected clears the
                // selection, while 2 selected becomes all 5.
                if (selectList.size() == menberList.size()) {
                    selectList.clear();
                } else {
                    selectList.clear();
                    selectList.addAll(menberList);
                }
                fresh();
            }
        });
        // This fires on user taps and also whenever fresh() changes the checked state. Changes
        // made by fresh() are ignored, so only a user uncheck empties selectList.
        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChanged) {
                if (freshing) {
                    return;
                }
                if (isChanged) {
                    selectList.clear();
                    selectList.addAll(menberList);
                } else {
                    selectList.clear();
                }
                fresh();
            }
        });
    }
    /**
     * 刷新界面
     */
    public void fresh() {
        // Sets the box checked exactly when the selection size equals the member count; with no
        // members and nothing selected, the box is checked. Setting freshing around setChecked
        // keeps the listener from rewriting selectList.
        btn_selected.setText("已选择：" + selectList.size() + "人");
        freshing = true;
        if (selectList.size() == menberList.size()) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
        }
        freshing = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with this screen's code replaces the selection with AppConst.SELECTLIST. In
        // this branch data must not be null, because getStringExtra is called on it.
        if (resultCode == code) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            String back = data.getStringExtra("back");
            // When a child screen confirmed with "back", the selection is forwarded to this
            // screen's caller and this screen closes as well, so a confirm several screens deep
            // returns all the way up.
            if (back != null && "back".equals(back)) {
                Intent intent = new Intent();
                intent.putExtra("selectList", (Serializable) selectList);
                intent.putExtra("back", "back");
                setResult(code, intent);
                finish();
            } else {
                fresh();
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == 10000) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            btn_selected.setText("已选择：" + selectList.size() + "人");
            adapter.setSelectList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed, so both back paths end in back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Returns the current selection with the same code but without the "back" marker that the
     * confirm button adds; an empty selection is returned too.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("selectList", (Serializable) selectList);
        setResult(code, intent);
        finish();
    }

}
