/*
 * Lists not-approved devices (delType "3") page by page and lets the user open each one either for
 * editing or for viewing. initData and the load-more listener both call getOrgList. It posts a
 * paged JSON request through RxHttp and, on the main thread, appends the returned Device rows to
 * docDetailInfoLists, the list the adapter is built over. A "device_modify_success" event from the
 * simple EventBus resets to page 1 and reloads. pageNo holds the next page to fetch and only
 * advances after a reply that reports more pages.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.utils.MyHelper;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.activity.ModifyUnThoughDeviceActivity;
import com.telredex.linker.ui.activity.SeeDeviceActivity;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.adapter.xAuditedAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.MyCustomerPresenter;
import com.telredex.linker.ui.view.MyCustomerView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

/**
 * 机构未通过页面
 */
public class UnAuditedFragment extends BaseFragment<MyCustomerView, MyCustomerPresenter> implements MyCustomerView {
	private RecyclerView ryc_unaudited;
	private xAuditedAdapter unAuditedGroupAdapter;
	/**
	 * Backing list shared with the adapter; replies for page 1 clear it, and later pages append to
	 * it.
	 */
	private List<Device> docDetailInfoLists;

	private SmartRefreshLayout smart_refreshlayout;
	/**
	 * Next page to request; it is raised only after a successful reply with more pages, so a
	 * failed request is retried with the same number.
	 */
	private int pageNo = 1;
	private boolean hasNext = false;
	private View llEmpty;
	private TextView tvError;
	private ImageView ivError;

	/**
	 * Runs when a device edit is reported; restarting from page 1 makes the reply clear the list
	 * and reload it with current data.
	 */
	@Subscriber(tag = "device_modify_success")
	private void opera(String a) {
		// Creates the list if it is still null, so the page-1 reply can clear and fill it.
		if (docDetailInfoLists == null) {
			docDetailInfoLists = new ArrayList<>();
		}
		pageNo =1;
		getOrgList("", "3");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_unaudited;
	}

	@Override
	protected void initView() {
		// This registration is paired with the unregistration in onDestroy.
		EventBus.getDefault().register(this);
		ryc_unaudited = mRootView.findViewById(R.id.ryc_unaudited);

		smart_refreshlayout  = mRootView.findViewById(R.id.smart_refreshlayout);
		llEmpty = mRootView.findViewById(R.id.ll_empty);
		tvError = mRootView.findViewById(R.id.tv_error);
		ivError = mRootView.findViewById(R.id.iv_error);
		smart_refreshlayout.setEnableRefresh(false);
	}

	@Override
	protected void initData() {
		docDetailInfoLists = new ArrayList<>();
		// The list stays hidden until the first successful reply makes it visible.
		smart_refreshlayout.setVisibility(View.GONE);
		pageNo =1;
		getOrgList("", "3");
	}

	private void initRecycleView() {
		// The adapter is built once; later replies only notify it, because their rows were added
		// to the same docDetailInfoLists.
		if (unAuditedGroupAdapter == null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
			ryc_unaudited.setLayoutManager(layoutManager);
			//初始化分割线
			RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2,
					getResources().getColor(R.color.bg));
			ryc_unaudited.addItemDecoration(divider);
			unAuditedGroupAdapter = new xAuditedAdapter(getActivity(), docDetailInfoLists, 2);
			ryc_unaudited.setAdapter(unAuditedGroupAdapter);
			unAuditedGroupAdapter.setOnItemClickListener((view, position) -> {
				Intent intent = null;
				// Rows created by the current user open the edit screen, and all other rows open
				// the view-only screen; both screens receive the row id and the status label.
				if (docDetailInfoLists.get(position).getCreaterId().equals(AppConst.USER.getId())) {
					intent = new Intent(mContext, ModifyUnThoughDeviceActivity.class);
				} else {
					intent = new Intent(mContext, SeeDeviceActivity.class);
				}
				intent.putExtra("status", "未通过");
				intent.putExtra("id", docDetailInfoLists.get(position).getId());
				mContext.startActivity(intent);
			});


		} else {
			unAuditedGroupAdapter.notifyDataSetChanged();
		}
	}


	private void getOrgList(String searchName, String par) {
		Map<String, Object> request = new HashMap<>();
		request.put("pageNo", pageNo);
		// Fixed page size of 30 rows per request.
		request.put("pageSize", 30);
		request.put("delType", par);

		// Only a null name is left out; an empty string, which every caller here passes, is still
		// sent as orgName.
		if (searchName != null) {
			request.put("orgName", searchName);
		}

		showWaitingDialog("");
		RxHttpJsonParam httpJsonParam = RxHttp.postJson(AppConst.BASE_URL + "task/api/organize/selectOrganizeInfoPage")
				.connectTimeout(60 * 1000)
				.readTimeout(60 * 1000)
				.writeTimeout(60 * 1000)
				.addHeader("Authorization", "Bearer " + AppConst.TOKEN);
		// RxLife ties the subscription to this fragment's lifecycle, so the callbacks do not run
		// after the fragment is destroyed.
		httpJsonParam.addAll(request).asBaseBeanPageList(Device.class)
				.observeOn(AndroidSchedulers.mainThread())
				.as(RxLife.as(this))
				.subscribe(pageList -> {
							hideWaitingDialog();
							smart_refreshlayout.setVisibility(View.VISIBLE);
							llEmpty.setVisibility(View.GONE);

							if(pageList.getPageNo()==1){
								docDetailInfoLists.clear();
							}
							if (pageList.getList() != null) {
								docDetailInfoLists.addAll(pageList.getList());
							}
							// Example: if page 1 reports more pages, pageNo moves to 2 and the
							// next pull-up requests page 2; on the last page pageNo stays put and
							// a pull-up only shows a toast.
							hasNext = MyHelper.INSTANCE.isMorePage(pageList);
							if (hasNext) {
								pageNo++;
							}
							// 显示数据
							initRecycleView();
							smart_refreshlayout.finishLoadMore();
							// This is checked after merging, so an empty first page shows the
							// empty view while an empty later page keeps the earlier rows.
							if (docDetailInfoLists.size()==0){
								//提示为空
								setEmptyIU("");
							}
						}
						, (OnError) error -> {
							// An error switches to the empty view only when no rows have been
							// loaded yet.
							hideWaitingDialog();
							if (docDetailInfoLists.size() == 0) {
								setEmptyIU("");
							} else {
								smart_refreshlayout.finishLoadMore();
							}
						});
	}

	@Override
	public void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> docDetailInfoLists, String tag, boolean hasNext) {

	}


	@Override
	public void initListener() {
		smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
			if (hasNext) {
				getOrgList("", "3");
			} else {
				UIUtils.showToast("已经全部加载完毕");
				smart_refreshlayout.finishLoadMore();
			}
		});
	}

	@Override
	protected MyCustomerPresenter createPresenter() {
		try {
			// Any exception, such as the host not being a BaseActivity, leaves the fragment
			// without a presenter.
			return new MyCustomerPresenter((BaseActivity) getActivity());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Every call here passes an empty flag, so the text and image shown depend on what
	 * LinkerApplication.isNetErrorTip returns for it.
	 */
	private void setEmptyIU(String flag) {
		smart_refreshlayout.finishLoadMore();
		llEmpty.setVisibility(View.VISIBLE);
		smart_refreshlayout.setVisibility(View.GONE);
		if (LinkerApplication.getInstance().isNetErrorTip(flag)) {
			tvError.setText("网络错误");
			ivError.setBackgroundResource(R.mipmap.bg_net_error);
		} else {
			tvError.setText("暂无数据");
			ivError.setBackgroundResource(R.mipmap.bg_no_data);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in initView.
		EventBus.getDefault().unregister(this);
	}
}
