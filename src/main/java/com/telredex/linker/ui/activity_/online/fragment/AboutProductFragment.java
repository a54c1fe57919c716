/*
 * Lists product buckets from a JSON response: setData checks the feedback status, parses the JSON
 * with Gson into AboutProductListBean, and refills the shared list from the aggregation buckets.
 * Each row shows the product name, factory, spec and a "次" count taken from the bucket's first
 * hit. A tap copies the query fields of the host BusinessInfoActivity plus the product id, name
 * and option into an intent for ProductTimesListActivity. That activity is started only when a
 * product id was found.
 */
package com.telredex.linker.ui.activity_.online.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.databinding.FragmentAllActivityBinding;
import com.telredex.linker.ui.activity_.online.BusinessInfoActivity;
import com.telredex.linker.ui.activity_.online.ProductTimesListActivity;
import com.telredex.linker.ui.activity_.online.gson.AboutProductListBean;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutProductFragment extends BaseFragment<FragmentAllActivityBinding, BusinessInfoPresenter> {
    private MyAdapter myAdapter;
    /**
     * The adapter gets this same list instance, so setData changes it in place and then notifies;
     * assigning a new list here would leave the adapter on the old one.
     */
    private List<AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean> list = new ArrayList<>();

    @Override
    protected void initAny() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        vb.rv.setLayoutManager(layoutManager);
        vb.rv.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The host must be a BusinessInfoActivity, or this cast throws.
            BusinessInfoActivity activity = (BusinessInfoActivity) getActivity();
            String productId = "";
            String productName = "";
            String productOption = "";
            // A null or empty level anywhere in the hit path is caught, leaving productId empty so
            // the tap starts nothing.
            try {
                productId = list.get(position).getTop_team_hits().getHits().getHits().get(0).get_source().getProductId();
                productName = list.get(position).getTop_team_hits().getHits().getHits().get(0).get_source().getProductName();
                productOption = list.get(position).getTop_team_hits().getHits().getHits().get(0).get_source().getProductGuige();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), ProductTimesListActivity.class);
            intent.putExtra("userIdJson", activity.userIdJson);
            intent.putExtra("urlFlag", activity.urlFlag);
            intent.putExtra("tenantId", activity.tenantId);
            intent.putExtra("startTime", activity.startTime);
            intent.putExtra("endTime", activity.endTime);
            intent.putExtra("cusId", activity.cusId);
            // Only a non-empty product id launches the screen; the extras put above are simply
            // discarded otherwise.
            if (!TextUtils.isEmpty(productId)) {
                intent.putExtra("productId", productId);
                intent.putExtra("productName", productName);
                intent.putExtra("productOption", productOption);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData(Object data) {
        String jsonData = (String) data;
        // A failed feedback status leaves both the list and the views untouched.
        if (JsonUtils.getFeedBackStatus(jsonData)) {
            // The list is cleared before parsing, so a response with a failed meta or no buckets
            // ends with an empty list and the empty view.
            list.clear();
            AboutProductListBean about = new Gson().fromJson(jsonData, AboutProductListBean.class);
            if (about.getMeta().isSuccess()) {
                List<AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean> buckets =
                        about.getData().getAggregations().getOne_group().getBuckets();
                if (buckets != null && buckets.size() > 0) {
                    list.addAll(buckets);
                    // myAdapter is null if data arrives before initAny; the list is still filled,
                    // and an adapter built later over the same list shows it.
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Visibility follows the final list size: 0 hides the list and shows llEmpty, and any
            // other size does the reverse.
            if (list.size() == 0) {
                vb.rv.setVisibility(View.GONE);
                vb.llEmpty.setVisibility(View.VISIBLE);
            } else {
                vb.rv.setVisibility(View.VISIBLE);
                vb.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected BusinessInfoPresenter getPresenter() {
        // No presenter is supplied, so data reaches this fragment only through setData.
        return null;
    }

    protected class MyAdapter extends BaseQuickAdapter<AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean, BaseViewHolder> {
        public MyAdapter(List<AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean> list) {
            super(R.layout.item_about_product, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean item) {
            // Only the first hit is read, and an empty hits list throws here, whereas the same
            // path in the click handler is caught.
            AboutProductListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX hitsBeanX =
                    item.getTop_team_hits().getHits().getHits().get(0);
            helper.setText(R.id.tv_product, hitsBeanX.get_source().getProductName());
            helper.setText(R.id.tv_factory, hitsBeanX.get_source().getProductFactory());
            helper.setText(R.id.tv_option, hitsBeanX.get_source().getProductGuige());
            // The bucket's doc_count is followed by "次" (times), so a count of 3 shows as "3次".
            helper.setText(R.id.tv_times, item.getDoc_count() + "次");
        }
    }
}
