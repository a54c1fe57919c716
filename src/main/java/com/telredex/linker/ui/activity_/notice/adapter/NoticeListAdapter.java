/*
 * Shows Task notices grouped by day: each outer item is a list of Tasks whose first entry's
 * createDate gives the heading, and each row hosts a nested RecyclerView driven by a
 * NoticeDetailAdapter for that group. The heading reads "今天" when the date matches
 * CreateTimeUtils.getToday_day(), and only the first row shows its divider. Taps in any nested
 * adapter are forwarded to this adapter's OnItemClicklistener.
 */
package com.telredex.linker.ui.activity_.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.bean.Task;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each inner list must be non-empty, since onBindViewHolder reads element 0.
     */
    private List<? extends List<Task>> noticeList;
    private OnItemClicklistener onItemClicklistener;





    public NoticeListAdapter(Context mContext, List<? extends List<Task>>  noticeList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.noticeList = noticeList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_notice_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        List<Task> list = noticeList.get(position);

        if (list.get(0).getCreateDate() == null){
            // The fallback is written into the Task itself, so the group heading shows that date
            // and NoticeDetailAdapter's time column later shows 00:00 for it.
            list.get(0).setCreateDate("1970-01-01 00:00:00");
        }

        // The first ten characters, the yyyy-MM-dd part, are compared as text with today's value,
        // so both must use the same format to match.
        String date = list.get(0).getCreateDate().substring(0, 10);
        String today_day = CreateTimeUtils.getToday_day();
        if (position == 0) {
            // Only the first group shows the divider view.
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.view.setVisibility(View.GONE);
        }
        if (date.equals(today_day)){
            holder.tv.setText("今天");
        }else {
            holder.tv.setText(date);
        }
        // A new layout manager and nested adapter are created on every bind, so a group's rows are
        // rebuilt whenever it scrolls back into view.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        NoticeDetailAdapter adapter = new NoticeDetailAdapter(mContext, list);
        adapter.setOnItemClickListener(new NoticeDetailAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(Task task) {
                // The outer field is read at tap time, so a listener set after binding still
                // receives taps from nested rows.
                if (onItemClicklistener!=null){
                    onItemClicklistener.onItemClick(task);
                }
            }
        });
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }




    //ViewHolder
    class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;//内部recyclerview
        TextView tv;//标题
        /**
         * Divider view, visible only in the first row.
         */
        View view;//分割线

        public MyHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            rv = view.findViewById(R.id.rv);
            this.view=view.findViewById(R.id.view);
        }
    }

    //点击事件接口
    public interface OnItemClicklistener {
        void onItemClick(Task task);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

}
