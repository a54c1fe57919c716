/*
 * Opens a sales detail screen for one organisation. jumpActivity packs a year, two string lists
 * and an org id into the launch Intent. initAny binds the layout's views, attaches click
 * listeners, reads those extras back and at once issues one detail request. requestData builds a
 * map holding a search URI and a query JSON that JsonHelper produces from the extras plus the
 * current month, wraps it in a Message targeting this activity, and hands it to the SellPresenter.
 * The presenter reports back through the IView callbacks at the end of the class, which show or
 * hide the waiting dialog and show toasts.
 */
package com.telredex.linker.ui.activity_.sell2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivitySellProduct22Binding;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.activity_.sell.view.SellProgressViewTopIndex;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The binding and presenter types are fixed by the BaseActivity generics, and getPresenter has to
 * return the matching SellPresenter.
 */
public class SellOrgActivity22 extends BaseActivity<ActivitySellProduct22Binding, SellPresenter> implements IView {

    /**
     * year, pList, aList and orgId are filled only in initAny from the launch extras and are
     * passed unchanged into the query JSON.
     */
    private int year;
    private ArrayList<String> pList;
    private ArrayList<String> aList;
    private String orgId;
    /**
     * Months sent with the query; requestData clears and refills it on each call, so it holds
     * exactly one entry after a request.
     */
    private ArrayList<String> selectMonthList = new ArrayList<>();

    public SellOrgActivity22() {
    }

    /**
     * The extra keys here must match the ones read in initAny; if a caller passes null lists,
     * those extras are null on the receiving side too.
     */
    public static void jumpActivity(Activity activity, int year, ArrayList<String> pList, ArrayList<String> aList, String orgId) {
        Intent intent = new Intent(activity, SellOrgActivity22.class);
        intent.putExtra("year", year);
        intent.putExtra("orgId", orgId);
        intent.putStringArrayListExtra("pList", pList);
        intent.putStringArrayListExtra("aList", aList);
        activity.startActivity(intent);
    }
    /**
     * These view references stay null until initAny runs; they are looked up by ID from the
     * layout, not taken from the binding object.
     */
    ImageView ivBack;
    TextView tvProduct;
    TextView tvCompany;
    ImageView ivDetail;
    TextView tvYear;
    RecyclerView rvMouth;
    SellProgressViewTopIndex sell;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    FrameLayout flKc;
    FrameLayout flLx;
    FrameLayout flBf;
    TextView tvCq;
    TextView tvCq0;
    LinearLayout llCq;
    TextView tvFxs;
    TextView tvFxs0;
    LinearLayout llFxs;
    TextView tvZd;
    TextView tvZd0;
    LinearLayout llZd;
    TextView tvFxjl;
    TextView tvFxjl0;
    LinearLayout llFxjl;
    FrameLayout flZb;
    FrameLayout flYwc;
    FrameLayout flWwc;
    FrameLayout flWcb;
    RecyclerView rv;

    @Override
    protected void initAny() {
        ivBack = findViewById(R.id.iv_back);
        tvProduct = findViewById(R.id.tv_product);
        tvCompany = findViewById(R.id.tv_company);
        ivDetail = findViewById(R.id.iv_detail);
        tvYear = findViewById(R.id.tv_year);
        rvMouth = findViewById(R.id.rv_mouth);
        sell = findViewById(R.id.sell);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        flKc = findViewById(R.id.fl_kc);
        flLx = findViewById(R.id.fl_lx);
        flBf = findViewById(R.id.fl_bf);
        tvCq = findViewById(R.id.tv_cq);
        tvCq0 = findViewById(R.id.tv_cq_0);
        llCq = findViewById(R.id.ll_cq);
        tvFxs = findViewById(R.id.tv_fxs);
        tvFxs0 = findViewById(R.id.tv_fxs_0);
        llFxs = findViewById(R.id.ll_fxs);
        tvZd = findViewById(R.id.tv_zd);
        tvZd0 = findViewById(R.id.tv_zd_0);
        llZd = findViewById(R.id.ll_zd);
        tvFxjl = findViewById(R.id.tv_fxjl);
        tvFxjl0 = findViewById(R.id.tv_fxjl_0);
        llFxjl = findViewById(R.id.ll_fxjl);
        flZb = findViewById(R.id.fl_zb);
        flYwc = findViewById(R.id.fl_ywc);
        flWwc = findViewById(R.id.fl_wwc);
        flWcb = findViewById(R.id.fl_wcb);
        rv = findViewById(R.id.rv);

        // Each listener looks its view up again by the same ID as the fields above and forwards to
        // onViewClicked, so all click handling goes through that one method.
        findViewById(R.id.fl_wcb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_wwc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_ywc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_zb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_fxjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_zd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_fxs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_cq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_bf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_lx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.fl_kc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        StatusBarUtils.setColor(this, Color.parseColor("#46D5A4"));
        Intent intent = getIntent();
        orgId =  intent.getStringExtra("orgId");
        // Falls back to year 2020 when the extra is absent; pList and aList have no fallback and
        // come back null if the caller left them out.
        year =  intent.getIntExtra("year", 2020);
        pList = intent.getStringArrayListExtra("pList");
        aList = intent.getStringArrayListExtra("aList");
        // Must run after the extras are read, because requestData passes year, pList, aList and
        // orgId straight into the query builder.
        requestData();
    }

    private void requestData() {
        // Clearing first keeps repeated calls from stacking months: if getMonth returns 7, the
        // list becomes ["7"] however many times this runs.
        selectMonthList.clear();
        int month = CreateTimeUtils.getMonth();
        selectMonthList.add(month+"");
        Map<String, Object> map = new HashMap<>();
        // The presenter posts this map as the form parameters of its search endpoint, so these two
        // keys are what the server receives.
        map.put("requestUri", "/quota_sales_individual/_search");
        map.put("queryJson", JsonHelper.INSTANCE.searchJxsOrgDetail(year, pList, aList, orgId, selectMonthList));
        // The message's target is this activity; the presenter calls hideLoading and showMessage
        // on it and dispatches the result back to it.
        Message message = Message.obtain(this);
        message.obj = map;
        // Returns at once; the outcome arrives later through the EasyHttp callbacks in
        // SellPresenter.
        mPresenter.requestDetail(message);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        // no click actions are handled yet
        view.getId();
    }

    /**
     * Supplies the presenter type that the BaseActivity generic expects; each call creates a new
     * instance.
     */
    @Override
    protected SellPresenter getPresenter() {
        return new SellPresenter();
    }

    @Override
    public void showLoading() {
        // Delegates to the base class's waiting dialog; the presenter's callbacks hide it through
        // hideLoading.
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    /**
     * The presenter's error callbacks pass the ApiException message here, and it appears as a
     * toast.
     */
    @Override
    public void showMessage(String message) {
        UIUtils.showToast(message);
    }
}
