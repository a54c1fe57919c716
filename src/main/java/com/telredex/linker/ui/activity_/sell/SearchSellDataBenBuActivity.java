/*
 * Searches sales records by keyword for either products (type 1) or organizations (type 2) within
 * one year, and lets the user pick a hit. The keyword goes through requestData, which builds a map
 * of search URI and JSON query and hands it to the presenter. The reply comes back through
 * handleMessage, where message.what 1 or 2 turns the first top hit of each bucket into NameIdBean
 * rows in the shared list the adapter shows. Tapping a row either returns a Product or Device
 * result (when from is "ProductFlowFragment") or opens the matching detail screen, and the screen
 * then finishes. The type field is shared state: tab clicks change it, and every later request and
 * row click reads it.
 */
package com.telredex.linker.ui.activity_.sell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivitySearchSellDataBenbuBinding;
import com.telredex.linker.ui.activity_.org.utils.OrgData;
import com.telredex.linker.ui.activity_.sell.gson.SellOrg;
import com.telredex.linker.ui.activity_.sell.gson.SellProduct;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.ui.activity_.sell2.SellPresenter;
import com.telredex.linker.ui.activity_.sell2.adapter.StrIdAdapter;
import com.telredex.linker.ui.activity_.sell2.bean.NameIdBean;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSellDataBenBuActivity extends BaseActivity<ActivitySearchSellDataBenbuBinding, SellPresenter> implements IView {

    ImageView ivBack;
    EditText etSearch;
    TextView tvCancel;
    TextView tvProduct;
    TextView tvProduct_;
    LinearLayout llProduct;
    TextView tvOrg;
    TextView tvOrg_;
    LinearLayout llOrg;
    RecyclerView rv;

    /**
     * The same instance is given to StrIdAdapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<NameIdBean> list = new ArrayList();
    private String search = "";
    private StrIdAdapter adapter;
    /**
     * 1 searches products and 2 searches organizations; 3 only unhighlights both tabs, and
     * requestData sends nothing for it.
     */
    private int type;
    /**
     * When this equals "ProductFlowFragment", the tab row is hidden and row clicks return a result
     * instead of opening a detail screen.
     */
    private String from;

    private int year;

    /**
     * Launches without a from name, so row clicks open detail screens; requestCode is what the
     * caller's onActivityResult receives.
     */
    public static void jumpActivityForResult(Activity activity, int requestCode, int type, int year, String hint) {
        Intent intent = new Intent(activity, SearchSellDataBenBuActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("year", year);
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Also stores fromName as "from", which picks the return-a-result path when it is
     * "ProductFlowFragment".
     */
    public static void jumpActivityForResult(Activity activity, int requestCode, int type, int year, String hint, String fromName) {
        Intent intent = new Intent(activity, SearchSellDataBenBuActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("year", year);
        intent.putExtra("hint", hint);
        intent.putExtra("from", fromName);
        activity.startActivityForResult(intent, requestCode);
    }

    private ArrayList<String> pList;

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
        rv = (RecyclerView) findViewById(R.id.rv);
        // All four clickable views route to onViewClicked, which branches on the view id.
        findViewById(R.id.ll_org).setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                SearchSellDataBenBuActivity.this.onViewClicked(view);
            }
        });
        findViewById(R.id.ll_product).setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                SearchSellDataBenBuActivity.this.onViewClicked(view);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                SearchSellDataBenBuActivity.this.onViewClicked(view);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                SearchSellDataBenBuActivity.this.onViewClicked(view);
            }
        });
        Intent intent = getIntent();
        // Missing extras fall back to type 1 (products) and year 2020.
        type = intent.getIntExtra("type", 1);
        intent.getStringExtra("hint");
        from = intent.getStringExtra("from");
        year = intent.getIntExtra("year", 2020);
        pList = intent.getStringArrayListExtra("pList");
        etSearch.setHint("请输入关键词");

        // Highlights the tab that matches the starting type; any value other than 1, 2 or 3 leaves
        // the layout's own tab styling.
        switch (type) {
            case 1:
                selectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                break;
            case 2:
                unSelectTab(tvProduct_, tvProduct);
                selectTab(tvOrg_, tvOrg);
                break;
            case 3:
                unSelectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                break;
        }

        // In return-a-result mode the caller fixes the type, so the tabs are hidden and the type
        // cannot be switched.
        if ("ProductFlowFragment".equals(from)) vb.llTab.setVisibility(View.GONE);

        initListener();
        initAdapter();
        // The keyboard is opened on entry so the user can type at once.
        openKeyBoard(etSearch);
    }

    private void initListener() {
        // On the IME action, a non-empty trimmed keyword clears the old rows and starts a request;
        // returning false lets the editor still apply its default handling of the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search = v.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                UIUtils.showToast("请输入搜索关键字");
            } else {
                list.clear();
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
                // Emptying the field, including through the cancel button, clears the results at
                // once, so hits for an old keyword never stay on screen.
                if ("".equals(s.toString())) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Re-reads the field instead of trusting search, because tab clicks call this without an
     * editor action; an empty field only shows a toast and sends nothing.
     */
    private void requestData() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            UIUtils.showToast("请输入搜索关键字");
            return;
        }
        search = etSearch.getText().toString().trim();
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Both types query the same URI, and only the JSON builder and presenter method differ;
        // the message is created with this view as its target so the reply can reach
        // handleMessage.
        if (type == 1) {
            map.put("requestUri", "/quota_sales_analysis/_search");
            map.put("queryJson", JsonHelper.INSTANCE.createProductList(year, search, 1, 1, 1));
            Message message = Message.obtain(this);
            message.obj = map;
            mPresenter.requestProductListBenBu(message);
        } else if (type == 2) {
            map.put("requestUri", "/quota_sales_analysis/_search");
            map.put("queryJson", JsonHelper.INSTANCE.createDeviceList(year, search, 1, 1, 1));
            Message message = Message.obtain(this);
            message.obj = map;
            mPresenter.requestOrgListBenBu(message);
        }
    }

    private void initAdapter() {
        // Builds a footer hint that sits below the rows, padded 20dp from the left and 12dp from
        // the top.
        TextView textView = new TextView(this);
        textView.setText("如果未查到所需目标，请精确搜索内容");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(UIUtils.dip2Px(20), UIUtils.dip2Px(12), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new StrIdAdapter(list);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_search);
        adapter.setFooterView(textView);
        // Only taps on the tv_name child reach the listener, and position indexes straight into
        // list.
        adapter.addChildClickViewIds(R.id.tv_name);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            // Return path: the tapped row's id and name become a Product (productName) or a Device
            // (orgName) inside a RESULT_OK intent.
            if ("ProductFlowFragment".equals(from)) {
                Intent intent = new Intent();
                if (type == 1) {
                    Product product = new Product();
                    product.id = list.get(position).getId();
                    product.productName = list.get(position).getName();
                    intent.putExtra("product", product);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (type == 2) {
                    Device device = new Device();

                    device.id = list.get(position).getId();
                    device.orgName = list.get(position).getName();

                    intent.putExtra("device", device);
                }
                setResult(Activity.RESULT_OK, intent);
            } else {
                if (type == 1) {
                    // mark is -1 when exactly one user is selected or AppConst.ISTEAM is false,
                    // otherwise 0; for example, two selected users with ISTEAM true give 0.
                    int mark = OrgData.INSTANCE.getSelectedUserIdList().size() == 1 || !AppConst.ISTEAM ? -1 : 0;
                    ArrayList<String> monthList = new ArrayList<>();
                    // The detail screen opens on the current month only, passed as a one-element
                    // string list.
                    monthList.add(CreateTimeUtils.getMonth() + "");
                    Intent intent = new Intent(this, SellProductBenBuActivity.class);
                    intent.putExtra("year", year);
                    intent.putExtra("month", monthList);
                    intent.putExtra("productId", list.get(position).getId());
                    intent.putExtra("productName", list.get(position).getName());
                    intent.putExtra("factory", list.get(position).getName2());
                    intent.putExtra("guige", list.get(position).getOption());
                    // A user id and name are passed only when exactly one user is selected;
                    // otherwise empty strings go through.
                    intent.putExtra("userId", OrgData.INSTANCE.getSelectedUserIdList().size() == 1 ? OrgData.INSTANCE.getSelectedUserIdList().get(0) : "");
                    intent.putExtra("userName", OrgData.INSTANCE.getSelectedUserNameList().size() == 1 ? OrgData.INSTANCE.getSelectedUserNameList().get(0) : "");
                    intent.putExtra("mark", mark);
                    startActivity(intent);
                } else if (type == 2) {
                    // The organization detail screen gets the id, the name, and the area stored in
                    // name2.
                    ArrayList<String> monthList = new ArrayList<>();
                    monthList.add(CreateTimeUtils.getMonth() + "");
                    Intent intent = new Intent(this, SellOrgActivity.class);
                    intent.putExtra("year", year);
                    intent.putExtra("month", monthList);

                    intent.putExtra("orgId", list.get(position).getId());
                    intent.putExtra("orgName", list.get(position).getName());
                    intent.putExtra("orgArea", list.get(position).getName2());
                    startActivity(intent);
                }
            }

            // This runs after either path, so the screen always closes once a row is chosen.
            finish();
        });
    }


    @Override
    protected SellPresenter getPresenter() {
        return new SellPresenter();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void handleMessage(Message message) {
        // what 1 carries a List<SellProduct> and what 2 a List<SellOrg>. Each case clears list
        // first so a reply replaces the previous rows; a null list leaves it empty but still
        // refreshes the view.
        switch (message.what) {
            case 1:
                list.clear();
                List<SellProduct> productList1 = (List<SellProduct>) message.obj;
                if (productList1 != null) {
                    for (SellProduct sellProduct : productList1) {
                        NameIdBean bean = new NameIdBean();
                        // The bucket key becomes the name, while id, factory and spec come from
                        // the first top hit; get(0) requires every bucket to hold at least one
                        // hit.
                        bean.setId(sellProduct.top_team_hits.hits.hits.get(0)._source.productId);
                        bean.setName(sellProduct.key);
                        bean.setName2(sellProduct.top_team_hits.hits.hits.get(0)._source.productFactory);
                        bean.setOption(sellProduct.top_team_hits.hits.hits.get(0)._source.productGuige);
                        list.add(bean);

                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                list.clear();
                List<SellOrg> orgList = (List<SellOrg>) message.obj;
                if (orgList != null) {
                    for (SellOrg sellOrg : orgList) {
                        NameIdBean bean = new NameIdBean();
                        // Organization rows take id, name and area all from the first hit's
                        // source, not from the bucket key.
                        bean.setId(sellOrg.top_team_hits.hits.hits.get(0)._source.orgId);
                        bean.setName(sellOrg.top_team_hits.hits.hits.get(0)._source.orgName);
                        bean.setName2(sellOrg.top_team_hits.hits.hits.get(0)._source.orgArea);
                        list.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Tab clicks switch type, restyle the tabs and rerun the search with the current field text;
     * cancel only clears the field, which the text watcher then turns into an empty list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                etSearch.setText("");
                break;
            case R.id.ll_product:
                type = 1;
                selectTab(tvProduct_, tvProduct);
                unSelectTab(tvOrg_, tvOrg);
                requestData();
                break;
            case R.id.ll_org:
                type = 2;
                unSelectTab(tvProduct_, tvProduct);
                selectTab(tvOrg_, tvOrg);
                requestData();
                break;
        }
    }

    /**
     * The selected tab shows its strip and the highlight colour; unSelectTab uses INVISIBLE rather
     * than GONE so the strip keeps its space and the tab row does not shift.
     */
    private void selectTab(TextView tabStrip, TextView tab) {
        tabStrip.setVisibility(View.VISIBLE);
        tab.setTextColor(Color.parseColor("#ff05ba9a"));
    }

    private void unSelectTab(TextView tabStrip, TextView tab) {
        tabStrip.setVisibility(View.INVISIBLE);
        tab.setTextColor(Color.parseColor("#171717"));
    }
}
