/*
 * Shows a list of TagBean items as check boxes and keeps at most one selected tag, tracked by id
 * in tagBean. onBindViewHolder checks a box when its item's id equals the selected id. A click
 * stores or clears the selection, redraws every row so the previous box unchecks, then reports the
 * item and its new checked state to the listener set through setOnItemClickListener.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.studytest.gson.TagBean;

import java.util.List;
import java.util.Objects;

public class StudyTestTagPopAdapter extends RecyclerView.Adapter<StudyTestTagPopAdapter.MyHolder> {

    private List<TagBean> lists;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts as an empty TagBean whose id is null, so before any click an item with a null id also
     * matches it and shows checked.
     */
    private TagBean tagBean=new TagBean();

    public StudyTestTagPopAdapter(Context context, List<TagBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.lists = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.checkbox_, arg0,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.cb.setText(lists.get(position).tagName);
        if (Objects.equals(tagBean.id, lists.get(position).id)){
            holder.cb.setChecked(true);
        }else {
            holder.cb.setChecked(false);
        }
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box has already toggled itself when its click listener runs, so
                // isCheck is the new state.
                boolean isCheck = holder.cb.isChecked();
                if (isCheck){
                    tagBean  = lists.get(position);
                }else {
                    tagBean  = new TagBean();
                }
                // A full refresh is needed because the previously checked row may be anywhere in
                // the list and must be rebound to uncheck.
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(lists.get(position),isCheck);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        CheckBox cb;

        public MyHolder(View view) {
            super(view);
            cb = (CheckBox) view.findViewById(R.id.cb);

        }
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {
        public void onItemClick(TagBean tagBean, boolean isCheck);
    }

}
