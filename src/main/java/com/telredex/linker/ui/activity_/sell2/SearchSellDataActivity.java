/*
 * Runs a keyword search over sales records in one of three modes held in type: 1 for products, 2
 * for organisations and 3 for the last tab. The caller passes type, year and pList through
 * jumpActivityForResult, and initAny reads them back, marks the matching tab, wires the listeners
 * and adapter, and opens the keyboard. Submitting the keyboard action or switching tabs calls
 * requestData, which hands the presenter a Message carrying the request path and a query built by
 * JsonHelper. Results come back in handleMessage, which rebuilds the shared list from each
 * bucket's first hit. Tapping a result either returns it to the caller (mode 3) or opens a detail
 * screen, then closes this screen.
 */
package com.telredex.linker.ui.activity_.sell2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivitySearchSellDataBinding;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.activity_.sell2.adapter.StrIdAdapter;
import com.telredex.linker.ui.activity_.sell2.bean.NameIdBean;
import com.telredex.linker.ui.activity_.sell2.bean.SellFxsBucketsBean;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSellDataActivity extends BaseActivity<ActivitySearchSellDataBinding, SellPresenter> implements IView {


    /**
     * The same list instance is handed to the adapter, so it must be cleared and refilled in place
     * and followed by notifyDataSetChanged, never reassigned.
     */
    private List<NameIdBean> list = new ArrayList<>();
    private StrIdAdapter adapter;
    /**
     * Search mode: 1 products, 2 organisations, 3 the last tab. It selects the query, how hits are
     * mapped and what a tap does.
     */
    private int type;
    /**
     * Last trimmed keyword sent to the query; requestData refreshes it from the field before each
     * request.
     */
    private String search = "";
    private int year;
    /**
     * Passed unchanged into every query and forwarded to the organisation detail screen.
     */
    private ArrayList<String> pList;

    ImageView ivBack;
    EditText etSearch;
    TextView tvCancel;
    TextView tvProduct;
    TextView tvProduct_;
    LinearLayout llProduct;
    TextView tvOrg;
    TextView tvOrg_;
    LinearLayout llOrg;
    TextView tvFxs;
    TextView tvFxs_;
    LinearLayout llFxs;
    RecyclerView rv;

    /**
     * Results come back through onActivityResult with requestCode, and only mode 3 sets a result
     * before finishing.
     */
    public static void jumpActivityForResult(Activity context, int requestCode, int type, int year, ArrayList<String> pList, String hint) {
        Intent intent = new Intent(context, SearchSellDataActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("year", year);
        intent.putStringArrayListExtra("pList", pList);
        intent.putExtra("hint", hint);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initAny() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvProduct = (TextView) findViewById(R.id.tv_product);
        tvProduct_ = (TextView) findViewById(R.id.tv_product_);
        llProduct = (LinearLayout) findViewById(R.id.ll_product);
        tvOrg = (TextView) findViewById(R.id.tv_org);
        tvOrg_ = (TextView) findViewById(R.id.tv_org_);
        llOrg = (LinearLayout) findViewById(R.id.ll_org);
        tvFxs = (TextView) findViewById(R.id.tv_fxs);
        tvFxs_ = (TextView) findViewById(R.id.tv_fxs_);
        llFxs = (LinearLayout) findViewById(R.id.ll_fxs);
        rv = (RecyclerView) findViewById(R.id.rv);

        // All five clickable views funnel into onViewClicked, which switches on the view id.
        findViewById(R.id.ll_fxs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_org).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        Intent intent = getIntent();
        // Falls back to mode 1 and year 2020 when the extras are missing. A type outside 1 to 3
        // leaves every tab in its layout state.
        type = intent.getIntExtra("type", 1);
        year = intent.getIntExtra("year", 2020);
        pList = intent.getStringArrayListExtra("pList");
        etSearch.setHint("请输入关键词");
        switch (type) {
            case 1:
                selectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                unSelectTab(tvFxs_, tvFxs);
                break;
            case 2:
                unSelectTab(tvProduct_, tvProduct);
                selectTab(tvOrg_, tvOrg);
                unSelectTab(tvFxs_, tvFxs);
                break;
            case 3:
                unSelectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                selectTab(tvFxs_, tvFxs);
                break;

        }
        // The listeners need the adapter only when they fire, but initAdapter must run before any
        // text change so the clear in onTextChanged has an adapter to notify.
        initListener();
        initAdapter();
        openKeyBoard(etSearch);
    }

    private void initListener() {
        // An empty keyword only shows a toast. Otherwise the request goes out and the keyboard
        // closes. Returning false lets the editor's default action handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search = v.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                UIUtils.showToast("请输入搜索关键字");
            } else {
                requestData();
                hideKeyboard(etSearch);
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, including through the cancel button, empties the result list
                // at once. Other edits leave the old results until the next search.
                if ("".equals(s.toString())) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void requestData() {
        // Checked again here because tab clicks call this directly, so switching tabs with an
        // empty field just shows the toast and sends nothing.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            UIUtils.showToast("请输入搜索关键字");
        } else {
            search = etSearch.getText().toString().trim();
            showLoading();
            Message msg = Message.obtain(this);
            Map<String, String> map = new HashMap<>();
            // The presenter reads these two map keys from msg.obj. The query combines the current
            // mode, year, pList and keyword, with null for the fourth argument.
            map.put("requestUri", "/quota_sales_individual/_search");
            map.put("queryJson", JsonHelper.INSTANCE.searchJxsList(type, year, pList, null, search));
            msg.obj = map;
            mPresenter.requestList(msg);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Footer shown under the results, asking for a more precise search when the target is not
        // found.
        TextView tvFooter = new TextView(this);
        tvFooter.setText("如果未查到所需目标，请精确搜索内容");
        tvFooter.setTextSize(14);
        tvFooter.setGravity(Gravity.CENTER);
        tvFooter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvFooter.setPadding(UIUtils.dip2Px(20), UIUtils.dip2Px(12), 0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new StrIdAdapter(list);
        rv.setAdapter(adapter);
        // The empty view shows when the list has no items, for example before the first search or
        // after the field is cleared.
        adapter.setEmptyView(R.layout.view_empty_search);
        adapter.setFooterView(tvFooter);
        // Only taps on the row's name view are reported, so other parts of a row do nothing.
        adapter.addChildClickViewIds(R.id.tv_name);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tap works with the current type, which a tab click may have changed since the
            // results loaded; the position indexes the shared list the adapter displays.
            if (type == 3) {
                Intent intent = new Intent();
                intent.putExtra("bean", list.get(position));
                setResult(RESULT_OK, intent);
            } else if (type == 1) {
                List<String> month = new ArrayList<>();
                month.add(CreateTimeUtils.getMonth() + "");
                Intent intent = new Intent(SearchSellDataActivity.this, SellProductActivity2.class);
                intent.putExtra("year", year);
                // The month goes out as a one-element ArrayList of text, holding the value from
                // CreateTimeUtils.getMonth().
                intent.putExtra("month", (ArrayList<String>) month);
                intent.putExtra("productId", list.get(position).getId());
                intent.putExtra("productName", list.get(position).getName());
                intent.putExtra("factory", list.get(position).getName2());
                // Fixed mark and tabFlag values tell the product screen how to open; the product's
                // spec string travels as guige.
                intent.putExtra("mark", 0);
                intent.putExtra("tabFlag", 1);
                intent.putExtra("guige", list.get(position).getOption());
                startActivity(intent);
            } else if (type == 2) {
                List<String> month = new ArrayList<>();
                month.add(CreateTimeUtils.getMonth() + "");
                Intent intent = new Intent(SearchSellDataActivity.this, SellOrgActivity2.class);
                intent.putExtra("year", year);
                intent.putExtra("pList", pList);
                intent.putExtra("month", (ArrayList<String>) month);
                intent.putExtra("orgId", list.get(position).getId());
                intent.putExtra("orgName", list.get(position).getName());
                intent.putExtra("orgArea", list.get(position).getName2());
                startActivity(intent);
            }
            // Runs in every mode, so the search screen closes after a tap whether it returned a
            // result or opened another screen.
            finish();
        });
    }

    @Override
    protected SellPresenter getPresenter() {
        return new SellPresenter();
    }

    @Override
    public void showLoading() {
        // The false argument is passed straight to the base dialog helper.
        showWaitingDialog(false);

    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what == 1 is treated as a result list; any other message is ignored and the list is
        // left as is.
        if (message.what == 1) {
            // Cleared before the null check, so a null payload still empties the list and
            // refreshes the view.
            list.clear();
            List<SellFxsBucketsBean> fxsList = (List<SellFxsBucketsBean>) message.obj;
            if (fxsList != null) {
                int size = fxsList.size();
                for (int i = 0; i < size; i++) {
                    NameIdBean bean = new NameIdBean();
                    switch (type) {
                        case 1:
                            // Each bucket must carry at least one hit, or get(0) throws. In mode 1
                            // the first hit's source supplies id, name, factory and spec.
                            bean.setId(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getProductId());
                            bean.setName(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getProductName());
                            bean.setName2(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getProductFactory());
                            bean.setOption(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getProductGuige());
                            break;
                        case 2:
                            bean.setId(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getOrgId());
                            bean.setName(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getOrgName());
                            bean.setName2(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getOrgArea());
                            break;
                        // In mode 3 only the name is filled, and that bean is what a tap returns
                        // to the caller.
                        case 3:
                            bean.setName(fxsList.get(i).getTop_team_hits().getHits().getHits().get(0).get_source().getUserName());
                            break;
                    }

                    list.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fxs:
                // Each tab sets type first, so the request that follows and later taps use the new
                // mode.
                type = 3;
                unSelectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                selectTab(tvFxs_, tvFxs);
                requestData();
                break;
            case R.id.ll_org:
                type = 2;
                unSelectTab(tvProduct_, tvProduct);
                selectTab(tvOrg_, tvOrg);
                unSelectTab(tvFxs_, tvFxs);
                requestData();
                break;
            case R.id.ll_product:
                type = 1;
                selectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                unSelectTab(tvFxs_, tvFxs);
                requestData();
                break;
            case R.id.tv_cancel:
                // Emptying the field triggers onTextChanged, which also clears the results.
                etSearch.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows the tab's indicator and tints its label with the accent colour.
     */
    private void selectTab(TextView tvIndicator, TextView tv) {
        tvIndicator.setVisibility(View.VISIBLE);
        tv.setTextColor(Color.parseColor("#ff05ba9a"));
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so tab sizes do not change when the
     * selection moves.
     */
    private void unSelectTab(TextView tvIndicator, TextView tv) {
        tvIndicator.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#171717"));

    }
}
