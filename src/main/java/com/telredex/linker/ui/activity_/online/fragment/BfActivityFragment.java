/*
 * Shows a list of activity records that the host passes in as a JSON string through setData; this
 * fragment makes no request of its own. setData parses the reply with Gson and walks three nested
 * levels of aggregation buckets. Each non-null innermost bucket becomes one row in the shared
 * list, and the fragment then switches between the list and the empty view. MyAdapter draws each
 * row from the first hit in that bucket's top_team_hits, and tapping a row opens FeedbackActivity
 * for that hit's task.
 */
package com.telredex.linker.ui.activity_.online.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseFragment;
import com.telredex.linker.databinding.FragmentAllActivityBinding;
import com.telredex.linker.functional.main.FeedbackActivity;
import com.telredex.linker.functional.utils.TaskUtils;
import com.telredex.linker.ui.activity_.online.gson.BfActivityListBean;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BfActivityFragment extends BaseFragment<FragmentAllActivityBinding, BusinessInfoPresenter> {
    /**
     * One row per innermost id bucket. The list is handed to the adapter when it is built, and
     * taps read from it by position. Each accepted reply clears and refills it in place; it is
     * never replaced.
     */
    private List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean> list = new ArrayList<>();
    private MyAdapter myAdapter;


    @Override
    protected void initAny() {
        myAdapter = new MyAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        vb.rv.setLayoutManager(manager);
        vb.rv.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap uses the first hit of the row's top_team_hits, so every row needs at least
                // one hit there.
                BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean
                        .TopTeamHitsBean.HitsBeanXX.HitsBeanX.SourceBean sourceBean = list.get(position).getTop_team_hits().getHits().getHits().get(0).get_source();
                int typeValue = sourceBean.getTaskType();
                // The numeric task type is turned into a label by TaskUtils before it is passed
                // on.
                String typeString = TaskUtils.INSTANCE.getTaskTypeString(typeValue);
                Intent intent = new Intent();
                intent.setClass(getActivity(), FeedbackActivity.class);
                // FeedbackActivity receives taskId, taskTypeStr and isTeam, and isTeam is false
                // for every row here.
                intent.putExtra("taskId", sourceBean.getTaskId());
                intent.putExtra("taskTypeStr", typeString);
                intent.putExtra("isTeam", false);
                startActivity(intent);
            }
        });
    }


    /**
     * No presenter is created, because rows only ever come from setData.
     */
    @Override
    protected BusinessInfoPresenter getPresenter() {
        return null;
    }

    @Override
    public void setData(Object o) {
        // The argument must be a JSON String; any other type fails this cast.
        String json = (String) o;
        // When getFeedBackStatus rejects the json, nothing changes: the old rows and the current
        // visibility stay as they were.
        if (JsonUtils.getFeedBackStatus(json)) {
            // The list is cleared before parsing. A reply whose meta reports failure, or that has
            // no data or no buckets, therefore leaves the list empty and the empty view shown.
            list.clear();
            Gson gson = new Gson();
            BfActivityListBean bfActivityListBean = gson.fromJson(json, BfActivityListBean.class);
            if (bfActivityListBean.getMeta().isSuccess()) {
                BfActivityListBean.DataBean data = bfActivityListBean.getData();

                if (data != null) {
                    // Rows are flattened in order: outer bucket, then user-name bucket, then id
                    // bucket. For example, two outer buckets, each with one user bucket of three
                    // ids, give six rows. Null entries are skipped, but the bucket list at each
                    // level must be present.
                    List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX> bulks = data.getAggregations().getOne_group().getBuckets();
                    if (bulks != null && bulks.size() > 0) {
                        for (BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX b : bulks) {
                            List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX> bug = b.getUserName_group().getBuckets();
                            for (BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX bux : bug) {
                                if (bux != null) {
                                    List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean> bugd = bux.getId_group().getBuckets();
                                    for (BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean bean : bugd) {
                                        if (bean != null) {
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                        }
                        // The null check covers a reply that arrives before initAny has built the
                        // adapter.
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Visibility follows the row count after every accepted reply, including one whose
            // meta reports failure.
            if (list.size() == 0) {
                vb.rv.setVisibility(View.GONE);
                vb.llEmpty.setVisibility(View.VISIBLE);
            } else {
                vb.rv.setVisibility(View.VISIBLE);
                vb.llEmpty.setVisibility(View.GONE);
            }

        }
    }

    protected class MyAdapter extends BaseQuickAdapter<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean,BaseViewHolder> {

        public MyAdapter(List<BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean> list) {
            super(R.layout.item_bf_huodong, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BfActivityListBean.DataBean.AggregationsBean.OneGroupBean.BucketsBeanXX.UserNameGroupBean.BucketsBeanX.IdGroupBean.BucketsBean item) {
            // startTime must hold a date and a time separated by one space, and the time part
            // needs at least five characters. Only those first five are shown.
            String starttime = item.getTop_team_hits().getHits().getHits().get(0).get_source().getStartTime();
            String[] datetime = starttime.split(" ");
            String date = datetime[0];
            String time = datetime[1];
            // The state icon is shown only when finishFlag is above 10; a value of 10 or less
            // hides it.
            int mFinishFlag = item.getTop_team_hits().getHits().getHits().get(0).get_source().getFinishFlag();
            String duration = "";
            // Duration text comes from AndroidUtils.change and is shown only when actTimeUse is
            // positive. A value of zero or less leaves the text empty and hides it.
            int actTimeUse = item.getTop_team_hits().getHits().getHits().get(0).get_source().getActTimeUse();
            if (actTimeUse > 0) {
                duration = AndroidUtils.change(actTimeUse);
            }
            helper.setText(R.id.tv_name, item.getTop_team_hits().getHits().getHits().get(0).get_source().getUserName())
                    .setText(R.id.tv_org, item.getTop_team_hits().getHits().getHits().get(0).get_source().getOrgName())
                    .setText(R.id.tv_time, time.substring(0, 5))
                    .setText(R.id.tv_date, date)
                    .setGone(R.id.iv_state, mFinishFlag > 10 ? false : true)
                    .setText(R.id.tv_duration, duration)
                    .setGone(R.id.tv_duration, actTimeUse > 0 ? false : true);
        }
    }
}
