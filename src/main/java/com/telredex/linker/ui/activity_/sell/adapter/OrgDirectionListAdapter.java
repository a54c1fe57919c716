/*
 * Lists one row per date bucket of an Org_Product_detail aggregation. Each row shows the bucket's
 * key string and a nested vertical list of that bucket's top hits. The adapter keeps the caller's
 * bucket list by reference, so add rewrites the very list handed to the constructor. Every bind
 * builds a fresh OrgDirectionDetailAdapter and relays its hit clicks to the one listener set
 * through setOnItemClickListener.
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
import com.telredex.linker.ui.activity_.sell.gson.Org_Product_detail;

import java.util.ArrayList;
import java.util.List;

public class OrgDirectionListAdapter extends RecyclerView.Adapter<OrgDirectionListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> buckets;

    /**
     * mBuckets is stored without a copy, so the caller and the adapter share one list, and changes
     * by either side show after the next notify call.
     */
    public OrgDirectionListAdapter(Context context, ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> mBuckets) {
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
        // The hits sit four levels down: bucket, top_team_hits, hits, hits. The cast needs the
        // list Gson built to be an ArrayList.
        ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX> hits = (ArrayList<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX>) buckets.get(position).getTop_team_hits().getHits().getHits();
        String key = buckets.get(position).getKey_as_string();
        holder.tv.setText(key);
        // A recycled holder keeps its inner RecyclerView, so each bind gives it a new layout
        // manager and a new adapter over this bucket's hits, and the row never shows the previous
        // bucket's items.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        OrgDirectionDetailAdapter adapter = new OrgDirectionDetailAdapter(mContext, hits);
        adapter.setOnItemClickListener(new OrgDirectionDetailAdapter.OnItemClickListener() {
            @Override
            public void onClick(Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX x) {
                // The field is read when the click happens, not when the row is bound, so a
                // listener set after binding still gets clicks. With no listener set, the click is
                // dropped.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(x);
                }
            }
        });
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row per bucket, so an empty list shows nothing.
        return buckets.size();
    }

    //刷新界面
    public void add(List<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> docs) {
        // Replaces rather than appends. docs is copied before clearing, so this same list may be
        // passed.
        List<Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean> copy = new ArrayList<>(docs);
        buckets.clear();
        buckets.addAll(copy);
        notifyDataSetChanged();//通知数据改变，从而去刷新界面
    }

    /**
     * tv shows the bucket key and rv holds the nested list of hits.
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
     * A single listener serves hit clicks from every row, and setting it again replaces the old
     * one.
     */
    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onItemClick(Org_Product_detail.DataBean.AggregationsBean.DateGroupBean.BucketsBean.TopTeamHitsBean.HitsBeanXX.HitsBeanX hitsBeanX);
    }
}
