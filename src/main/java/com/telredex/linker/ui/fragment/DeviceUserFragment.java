/*
 * Shows a paged list of customers fetched from the server, lets the user tick entries, and hands
 * the selection back to the hosting OutUserActivity. The selection is mirrored in three places:
 * this fragment's selectList, the activity's selectList and the static AppConst.SELECTLIST, which
 * carries it between screens. Each checkbox change rewrites all three, while onResume and a
 * matching activity result reload the local list from AppConst.SELECTLIST. Paging state (pageNO,
 * isOver, isKeySearch, key) decides whether load-more continues the plain list or the keyword
 * search.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.OutUserActivity;
import com.telredex.linker.ui.activity.SeeSelectCustumerActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.adapter.SelectCustumerAdapter;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.MyTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/***
 * 设备选择
 */
public class DeviceUserFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartrefreshlayout;
    private SelectCustumerAdapter selectDevicesAdapter;
    private EditText et_search_devices;
    /**
     * Copy of the selection as it stood when initData ran.
     */
    private ArrayList<TeamUser> selectListbefore = new ArrayList<>();//进来时候
    private ArrayList<TeamUser> selectList = new ArrayList<>();//返回时候
    /**
     * Selection cap copied from the hosting OutUserActivity in initData and used only to build the
     * adapter.
     */
    private int maxSize;
    /**
     * Copied from the host; used as the request code for the review screen, as the result code
     * returned on confirm, and as the only result code onActivityResult accepts.
     */
    private int code;
    private ArrayList<TeamUser> customerList;

    private Button btn_selected;
    private Button btn_select;


    private View include_create_task_bottom;

    private LinearLayout ll_empty;

    /**
     * Set from the last response; when true, load-more only shows a toast.
     */
    private boolean isOver;

    /**
     * Page last requested, starting at 1; incremented before each load-more request.
     */
    private int pageNO;
    /**
     * True while paging through keyword results, so load-more sends key as cusName.
     */
    private boolean isKeySearch = false;
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        et_search_devices = mRootView.findViewById(R.id.et_search_devices);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        smartrefreshlayout = mRootView.findViewById(R.id.smart_refreshlayout);
        btn_selected = mRootView.findViewById(R.id.btn_selected);
        btn_select = mRootView.findViewById(R.id.btn_select);
        include_create_task_bottom = mRootView.findViewById(R.id.include_create_task_bottom);
        ll_empty = mRootView.findViewById(R.id.ll_empty);
        // Only load-more is used; pull-to-refresh is turned off.
        smartrefreshlayout.setEnableRefresh(false);
        include_create_task_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        //限制输入最多八个汉字
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search_devices,8);
        // Starts from the selection stored in AppConst.SELECTLIST, so three people picked earlier
        // show as 已选择：3人 at once.
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);

        selectListbefore.clear();
        selectListbefore.addAll(selectList);

        // These casts require the host activity to be an OutUserActivity; any other host throws
        // ClassCastException.
        maxSize = ((OutUserActivity) mContext).maxSize;
        code = ((OutUserActivity) mContext).code;

        btn_selected.setText("已选择：" + selectList.size() + "人");

        customerList = new ArrayList<>();
        pageNO = 1;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        // The adapter receives the activity's selectList and maxSize, not this fragment's copy,
        // along with customerList, which later responses fill in place.
        selectDevicesAdapter = new SelectCustumerAdapter(getActivity(), customerList, ((OutUserActivity) mContext).selectList, ((OutUserActivity) mContext).maxSize, true);
        recyclerView.setAdapter(selectDevicesAdapter);

        // First page without a keyword, so no cusName is sent.
        getList(String.valueOf(pageNO), null);


    }

    @Override
    public void initListener() {

        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNO advances before the call, so page 1 is followed by page 2; finishLoadMore
            // runs right after the request is issued, not when its response arrives.
            if (isOver) {
                UIUtils.showToast("已经到达底部");
                refreshLayout.finishLoadMore();
            } else {
                if (isKeySearch) {
                    pageNO++;
                    getList(String.valueOf(pageNO), key);
                } else {
                    pageNO++;
                    getList(String.valueOf(pageNO), null);
                }
                refreshLayout.finishLoadMore();
            }
        });

        et_search_devices.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the list is reset to page 1; a blank entry turns
                // keyword paging off, but this first request still passes the empty string, which
                // is not null and so adds an empty cusName.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_search_devices);
                    String searchKey = v.getText().toString().trim();
                    setKey(searchKey);
                    customerList.clear();
                    pageNO = 1;
                    if (TextUtils.isEmpty(searchKey)) {
                        isKeySearch = false;
                    } else {
                        isKeySearch = true;
                    }
                    // Cleared so load-more works again for the new query.
                    isOver = false;
                    getList(String.valueOf(pageNO), searchKey);
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        selectDevicesAdapter.setOnCheckBoxClickListener(new SelectCustumerAdapter.OnCheckBoxClicklistener() {
            @Override
            public void onCheckBoxClick(List<TeamUser> selectList) {
                // The adapter's list is taken by reference through the cast to ArrayList, then
                // copied into the activity's list and the static store so all three match.
                DeviceUserFragment.this.selectList = (ArrayList<TeamUser>) selectList;
                //存储
                ((OutUserActivity) mContext).selectList.clear();
                ((OutUserActivity) mContext).selectList.addAll(DeviceUserFragment.this.selectList);
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(DeviceUserFragment.this.selectList);

                btn_selected.setText("已选择：" + DeviceUserFragment.this.selectList.size() + "人");
            }
        });

        btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传递过去选中的list
                Intent intent = new Intent(getActivity(), SeeSelectCustumerActivity.class);
                // Only code travels as an extra; the selection is written to AppConst.SELECTLIST
                // just before launch so that store holds the current picks.
                intent.putExtra("code", code);
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(selectList);
                startActivityForResult(intent, code);
            }
        });

        btn_select.setOnClickListener(view -> {
            // Confirm clears AppConst.DEVICE, stores the final selection, returns code as the
            // result code with ok set to true, and closes the activity.
            AppConst.DEVICE = null;
            Intent intent = new Intent();

            AppConst.SELECTLIST.clear();
            AppConst.SELECTLIST.addAll(selectList);

            intent.putExtra("ok", true);
            getActivity().setResult(code, intent);
            getActivity().finish();
        });
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the same value as this screen's code reloads the selection; other
        // results are ignored.
        if (resultCode == code) {
            selectList.clear();
            selectList.addAll(AppConst.SELECTLIST);
            btn_selected.setText("已选择：" + selectList.size() + "人");
            if (selectDevicesAdapter != null) {
                selectDevicesAdapter.setSelectList(selectList);
                selectDevicesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests one page of 20 customers; a non-null key filters by customer name. Responses are
     * observed on the main thread and tied to this fragment's lifecycle through RxLife. An error
     * only reveals the empty view and leaves the existing rows and isOver as they were.
     */
    private void getList(String pageNo, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        if (key != null) {
            map.put("cusName", key);
        }

        RxHttp
                .get(AppConst.BASE_URL + "api/customerBind/newCustomerList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBeanPageList(TeamUser.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(
                        list -> {
                            // A first-page response replaces the list; later pages append, so
                            // pages 1 and 2 leave up to 40 rows.
                            if (list.getPageNo() == 1) {
                                customerList.clear();
                            }
                            if (list.getList() != null) {
                                customerList.addAll(list.getList());
                            }
                            // The empty view depends on the accumulated list, not only on this
                            // page being empty.
                            if (customerList.size() == 0) {
                                ll_empty.setVisibility(View.VISIBLE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                            }
                            isOver = !MyHelper.INSTANCE.isMorePage(list);
                            selectDevicesAdapter.notifyDataSetChanged();
                        },
                        (OnError) errorInfo -> ll_empty.setVisibility(View.VISIBLE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads AppConst.SELECTLIST on every return to the screen, so changes made elsewhere
        // show in both the checkboxes and the count.
        selectList.clear();
        selectList.addAll(AppConst.SELECTLIST);
        if (selectDevicesAdapter != null) {
            selectDevicesAdapter.setSelectList(selectList);
            selectDevicesAdapter.notifyDataSetChanged();
        }

        btn_selected.setText("已选择：" + selectList.size() + "人");

    }
}
