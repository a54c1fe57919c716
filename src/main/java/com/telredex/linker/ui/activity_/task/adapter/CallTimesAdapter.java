/*
 * Binds call Record items to rows showing start time, customer name and a direction-prefixed
 * duration. Each bind reads one record by position and formats it; the adapter neither copies nor
 * changes the list it was given.
 */
package com.telredex.linker.ui.activity_.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.task.gson.Record;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class CallTimesAdapter extends RecyclerView.Adapter<CallTimesAdapter.MyHolder> {

    private List<Record> recordList;
    private LayoutInflater inflater;
    private Context mContext;

    public CallTimesAdapter(Context context, List<Record> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.recordList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.rv_call_times2, arg0,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        Record record = recordList.get(position);
        // Keeps the first 16 characters of startTime; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        holder.tv_start_time.setText(record.startTime.substring(0,16));
        // A blank name clears the view, so a recycled row does not show the previous
        // record's name.
        if (!TextUtils.isEmpty(record.cusName)) {
            holder.tv_cus_name.setText(""+record.cusName);
        } else {
            holder.tv_cus_name.setText("");
        }
        // source 1 prefixes "去电 " (outgoing call) and 2 prefixes "来电 " (incoming call); any other
        // value leaves no prefix, so only the duration shows.
        int source = record.source;
        String way = "";
        if (source == 1) {
            way = "去电 ";
        } else if (source == 2) {
            way = "来电 ";
        }
        // Integer.valueOf turns duration into the Integer that MathHelper.getTimeFromInteger_
        // formats; a record with source 2 shows "来电 " followed by that text.
        holder.tv_time.setText(way + MathHelper.getTimeFromInteger_(Integer.valueOf(record.duration)));
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * tv_index is looked up, but no bind sets it, so it keeps the layout's own text.
         */
        TextView tv_index, tv_start_time, tv_time,tv_cus_name;

        public MyHolder(View view) {
            super(view);
            tv_index = (TextView) view.findViewById(R.id.tv_index);
            tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_cus_name = (TextView) view.findViewById(R.id.tv_cus_name);

        }
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {
        public void onItemClick(String way);
    }

}
