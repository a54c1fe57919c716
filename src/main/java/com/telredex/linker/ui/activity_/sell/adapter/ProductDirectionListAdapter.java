/*
 * Shows ProductDirectionGson date buckets as rows, each with its key string as a heading over an
 * inner vertical list of the bucket's top hits. The outer list is the same object the caller
 * passed in, and add clears it and refills it in place. Binding a row creates a
 * ProductDirectionDetailAdapter for that row's hits and forwards its item clicks to whatever
 * OnItemClicklistener is set on this adapter.
 */
package com.telredex.linker.ui.activity_.sell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.sell.gson.ProductDirectionGson;

import java.util.ArrayList;
import java.util.List;

public class ProductDirectionListAdapter extends RecyclerView.Adapter<ProductDirectionListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean> buckets;

    /**
     * No defensive copy is made: the caller's list backs the rows, so the caller must not change
     * it without a notify call.
     */
    public ProductDirectionListAdapter(Context context, ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean> mBuckets) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.buckets = mBuckets;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_product_direction_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        // The hits are reached through top_team_hits.hits.hits of the bucket at this position. The
        // cast assumes Gson parsed that list as an ArrayList.
        ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX> hits = (ArrayList<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX>) buckets.get(position).getTop_team_hits().getHits().getHits();
        String key = buckets.get(position).getKey_as_string();
        holder.tv.setText(key);
        // The inner list gets a new manager and adapter on every bind, because a recycled row must
        // switch to the new bucket's hits instead of keeping the old ones.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        ProductDirectionDetailAdapter detailAdapter = new ProductDirectionDetailAdapter(mContext, hits);
        detailAdapter.setOnItemClickListener(new ProductDirectionDetailAdapter.OnItemClickListener() {
            @Override
            public void onClick(ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX x) {
                // The listener is looked up at click time, so it can be set or changed after rows
                // exist. A null listener makes the click a no-op.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(x);
                }
            }
        });
        holder.rv.setAdapter(detailAdapter);
    }

    @Override
    public int getItemCount() {
        // Count equals the number of buckets, and zero buckets gives an empty list.
        return buckets.size();
    }

    //刷新界面
    public void add(List<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean> docs) {
        // Replaces all rows. docs is copied before clearing, so this same list may be passed.
        List<ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean> copy = new ArrayList<>(docs);
        buckets.clear();
        buckets.addAll(copy);
        notifyDataSetChanged();//通知数据改变，从而去刷新界面
    }

    /**
     * tv takes the bucket key and rv the nested hit list for that bucket.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RecyclerView rv;
        View view;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            rv = itemView.findViewById(R.id.rv);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * One listener shared by all rows, and a later set call overwrites it.
     */
    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(ProductDirectionGson.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX hitsBeanX);
    }
}
