/*
 * Lists the products of a task, either from a list passed in the intent or from pages of a server
 * list. When the postParam extra is present, initProductList fetches page pageNo, appends the
 * parsed products to productList and sets hasMore from the total count. The load-more listener
 * advances pageNo only while hasMore is true. MyAdapter reads the activity's productList field
 * directly, so both sources show up after notifyDataSetChanged. Rows with attached files open
 * SeeSelectFileActivity for that product, and for hospital organisations a header button opens
 * ExpandProductActivity in show mode.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class ShowTaskProductsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private List<Product> productList = new ArrayList<Product>();
    private SmartRefreshLayout smart_refreshlayout;
    /**
     * One-based page index; it is raised before each load-more request and lowered again when that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Starts false and is set only after a successful page, so load-more shows the "no more data"
     * toast until the first page has arrived.
     */
    private boolean hasMore;
    /**
     * Query string for the product list request; when it is null or empty the list comes from the
     * intent instead and paging is switched off.
     */
    private String postParam;
    private ImageView iv_right;

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_showtaskproducts;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        smart_refreshlayout = (SmartRefreshLayout) findViewById(R.id.smart_refreshlayout);
        iv_right = (ImageView) findViewById(R.id.iv_right);
    }

    @Override
    protected void initData() {
        tv_title.setText("产品信息");
        postParam = getIntent().getStringExtra("postParam");
        String orgType = getIntent().getStringExtra("orgType");
        // Only the exact value "hospital" shows the header button; any other or missing value
        // leaves iv_right as the layout defines it.
        if (orgType != null) {
            if ("hospital".equals(orgType)) {
                iv_right.setImageResource(R.mipmap.kuozhan);
                iv_right.setImageTintList(getColorStateList(R.color.black));
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShowTaskProductsActivity.this, ExpandProductActivity.class);
                        intent.putExtra("type", "show");
                        startActivity(intent);
                    }
                });
            }
        }
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        //给recyclerview添加分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The constructor does not keep the list passed here; the adapter always reads the
        // productList field, so reassigning that field below still takes effect.
        adapter = new MyAdapter(productList);
        recyclerView.setAdapter(adapter);
        // TextUtils.isEmpty already treats null as empty, so either check alone covers both cases.
        if (postParam == null || TextUtils.isEmpty(postParam)) {
            // Replaces the field with the list passed by the caller, which then backs the adapter;
            // load-more is disabled because nothing more can be fetched.
            productList = (List<Product>) getIntent().getSerializableExtra("productList");
            adapter.notifyDataSetChanged();
            smart_refreshlayout.setEnableLoadMore(false);
        } else {
            initProductList();
        }
    }

    private void initProductList() {
        // The page number is appended after postParam with "&pageNo=", so postParam must already
        // hold the other query parameters without a page value.
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskProductList", postParam + "&pageNo=" + pageNo, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String strJson) {
                // On a successful status, parses data.list into Product objects and appends them,
                // so pages accumulate in the order they load rather than replacing earlier ones.
                if (JsonUtils.getFeedBackStatus(strJson)) {
                    JSONObject data = JSONObject.parseObject(strJson);
                    JSONObject object = data.getJSONObject("data");
                    JSONArray jsonArray = object.getJSONArray("list");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            Product product = new Product();
                            JSONObject item = jsonArray.getJSONObject(i);
                            product.setId(item.getString("productId"));
                            product.setProductName(item.getString("productName"));
                            product.setProductFactory(item.getString("productFactory"));
                            product.setAuthFlag(item.getString("authFlag"));
                            product.setProductGuige(item.getString("productGuige"));
                            product.setFileNum(item.getString("fileNum"));
                            productList.add(product);
                        }
                    }
                    smart_refreshlayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                    int count = object.getInteger("count");
                    // Assumes 30 products per page: with count 75, page 2 covers 60 < 75 so
                    // hasMore stays true, while page 3 covers 90 >= 75 and ends paging.
                    if (pageNo * 30 < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                } else {
                    smart_refreshlayout.finishLoadMore();
                    // Rolls back the increment made by the load-more listener so the next pull
                    // retries the same page; page 1 is never lowered.
                    if (pageNo > 1) pageNo--;
                }
            }

            @Override
            public void failure(Exception error) {
                smart_refreshlayout.finishLoadMore();
                if (pageNo > 1) pageNo--;
            }
        });
    }

    @Override
    protected void initListener() {
        // Each pull either requests the next page or, when hasMore is false, shows a toast and
        // closes the loading indicator itself, since no request will close it.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageNo++;
                initProductList();
            } else {
                UIUtils.showToast("没有更多数据");
                smart_refreshlayout.finishLoadMore();
            }
        });
    }

    //用于屏蔽物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed, which finishes the activity.
        if (keyCode == event.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        finish();
    }

    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    private MyAdapter adapter;

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter(List<Product> stringList) {

        }

        //创建ViewHolder类并继承RecyclerView.ViewHolder
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_productName;
            TextView tv_select_file_num;
            TextView tv_productcompany;
            TextView tv_info;
            ImageView img_data;
            RelativeLayout rl_right;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
                tv_productcompany = (TextView) itemView.findViewById(R.id.tv_productcompany);
                img_data = (ImageView) itemView.findViewById(R.id.img_data);
                tv_select_file_num = (TextView) itemView.findViewById(R.id.tv_select_file_num);
                tv_info = (TextView) itemView.findViewById(R.id.tv_info);
                rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);
            }
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShowTaskProductsActivity.this).inflate(R.layout.select_product_item, parent, false);
            return new ViewHolder(view);
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Product product = productList.get(position);
            holder.tv_productName.setText(product.getProductName());
            holder.tv_productcompany.setText(product.getProductFactory());
            holder.tv_info.setText(product.getProductGuige());
            // Views are recycled, so the file icon, count and click area are reset to hidden with
            // no listener before this product's state is applied.
            holder.img_data.setVisibility(View.GONE);
            holder.tv_select_file_num.setVisibility(View.GONE);
            holder.rl_right.setVisibility(View.GONE);
            holder.rl_right.setOnClickListener(null);

            // When present, fileNum must parse as a decimal integer. Zero or less hides the file
            // area, one shows only the icon, and more than one also shows the count; for example
            // "3" shows the icon and the text 3.
            if (product.getFileNum() != null) {
                int fileCount = Integer.parseInt(product.getFileNum());
                if (fileCount > 0) {
                    holder.img_data.setVisibility(View.VISIBLE);
                    if (fileCount > 1) {
                        holder.tv_select_file_num.setVisibility(View.VISIBLE);
                        holder.tv_select_file_num.setText(fileCount + "");
                    }
                    holder.rl_right.setVisibility(View.VISIBLE);
                    holder.rl_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShowTaskProductsActivity.this, SeeSelectFileActivity.class);
                            // The same postParam and this product's id are passed on, so the file
                            // screen gets the task context the list was loaded with.
                            intent.putExtra("postParam", postParam);
                            intent.putExtra("productId", product.getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        //获取数据的数量
        @Override
        public int getItemCount() {
            // Reads the field at call time, so the count reflects the reassignment in initData and
            // the items appended by each page.
            return productList.size();
        }
    }

}
