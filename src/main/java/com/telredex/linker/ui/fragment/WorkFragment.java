/*
 * Shows the work menu of feature entries, each opening its own screen on click, with the layout
 * and branding chosen by the running app's package name. getLayoutId reads the package name into
 * currentPkgName and picks the layout. initView then uses the same field to hide entries or to set
 * the logo and company name.
 */
package com.telredex.linker.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity.AcademicActivity;
import com.telredex.linker.ui.activity.SeeProductInforActivity;
import com.telredex.linker.ui.activity.StatisticsActivity;
import com.telredex.linker.ui.activity.xCustomerActivity;
import com.telredex.linker.ui.activity_.knowledge.KnowledgeFieldActivity;
import com.telredex.linker.ui.activity_.sign.SignActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.view.PackageUtils;

public class WorkFragment extends BaseFragment {
	/**
	 * Set in getLayoutId and read in initView; if it is still null there, every equals check fails
	 * and the default branding is used.
	 */
	private String currentPkgName;
	private RelativeLayout ll_client;
	private RelativeLayout ll_goods;
	private RelativeLayout ll_lore;
	private RelativeLayout ll_academic;
	private RelativeLayout ll_statistics;
	private RelativeLayout ll_test;
	private RelativeLayout ll_sign;
	private RelativeLayout ll_ask;
	private ImageView iv_logo;
	private TextView tv_company;

	@Override
	protected int getLayoutId() {
		currentPkgName = PackageUtils.getCurrentPkgName(mContext);
		// Only the first package gets its own layout; the second package and any other package
		// share fragment_work and differ only in what initView sets.
		if ("com.telredex.huluwaotcms".equals(currentPkgName)) {
			return R.layout.fragment_work_huluwa;
		} else if ("com.tjgypjgs.chenkang".equals(currentPkgName)) {
			return R.layout.fragment_work;
		} else {
			return  R.layout.fragment_work;
		}
	}

	@Override
	protected void initView() {
		ll_client = (RelativeLayout) mRootView.findViewById(R.id.ll_client);
		ll_goods = (RelativeLayout) mRootView.findViewById(R.id.ll_goods);
		ll_lore = (RelativeLayout) mRootView.findViewById(R.id.ll_lore);
		ll_academic = (RelativeLayout) mRootView.findViewById(R.id.ll_academic);
		ll_statistics = (RelativeLayout) mRootView.findViewById(R.id.ll_statistics);
		ll_test = (RelativeLayout) mRootView.findViewById(R.id.ll_test);
		ll_sign = (RelativeLayout) mRootView.findViewById(R.id.ll_sign);
		ll_ask = (RelativeLayout) mRootView.findViewById(R.id.ll_ask);
		// The first package's layout hides the test and ask entries; the logo and title views are
		// looked up only in the other two cases.
		if ("com.telredex.huluwaotcms".equals(currentPkgName)) {
			ll_test.setVisibility(View.GONE);
			ll_ask.setVisibility(View.GONE);
		} else if ("com.tjgypjgs.chenkang".equals(currentPkgName)) {
			iv_logo = (ImageView) mRootView.findViewById(R.id.iv_logo);
			tv_company = (TextView) mRootView.findViewById(R.id.tv_company);
			iv_logo.setImageResource(R.mipmap.logo_chenkang);
			tv_company.setText(mContext.getResources().getString(R.string.app_name_chenkang));
		}else{
			iv_logo = (ImageView) mRootView.findViewById(R.id.iv_logo);
			tv_company = (TextView) mRootView.findViewById(R.id.tv_company);
			iv_logo.setImageResource(R.mipmap.linker);
			// Default branding for any package not matched above.
			tv_company.setText("Linker");
		}
	}


	@Override
	protected void initData() {

	}

	/**
	 * Six entries get click handlers; ll_test and ll_ask get none here.
	 */
	@Override
	public void initListener() {
		ll_client.setOnClickListener(view -> goToActivity(xCustomerActivity.class));
		ll_goods.setOnClickListener(view -> goToActivity(SeeProductInforActivity.class));
		ll_lore.setOnClickListener(view -> goToActivity(KnowledgeFieldActivity.class));
		ll_academic.setOnClickListener(view -> goToActivity(AcademicActivity.class));
		ll_statistics.setOnClickListener(view -> goToActivity(StatisticsActivity.class));
		ll_sign.setOnClickListener(view -> goToActivity(SignActivity.class));
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

}
