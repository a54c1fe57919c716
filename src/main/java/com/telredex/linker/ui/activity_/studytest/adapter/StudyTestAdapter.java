/*
 * Lists groups of subjects, each row showing the group's type with its subject count and a nested
 * list of its subjects. Every bind gives the nested RecyclerView a new StudyTestDetailAdapter over
 * the group's own subject list, so deletions there change the data held here. When a nested row is
 * deleted, the subject goes to OnItemClicklistener and this adapter redraws every group.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.studytest.gson.StudyTestList;
import com.telredex.linker.utils.bean.Subject;

import java.util.List;

public class StudyTestAdapter extends RecyclerView.Adapter<StudyTestAdapter.MyHolder> {


    private Context mContext;
    private OnItemClicklistener onItemClicklistener;
    private LayoutInflater inflater;
    private List<StudyTestList> studyTestLists;

    public StudyTestAdapter(Context context, List<StudyTestList> subjectLists) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        studyTestLists = subjectLists;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将xml布局转换成view
        View view = inflater.inflate(R.layout.rv_studytest, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // With 4 subjects the header reads the type followed by " (4)".
        int size = studyTestLists.get(position).studyTestList.size();
        holder.tv_name.setText(studyTestLists.get(position).type + " (" + size + ")");
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        StudyTestDetailAdapter studyTestDetailAdapter = new StudyTestDetailAdapter(mContext, studyTestLists.get(position).studyTestList);
        studyTestDetailAdapter.setOnItemClickListener(subject -> {
            if (onItemClicklistener != null) {
                onItemClicklistener.onItemClick(subject);
            }
            // The inner adapter removes the subject right after this callback returns, and the
            // redraw binds on a later layout pass, so the header count then shows the smaller
            // size.
            notifyDataSetChanged();
        });
        holder.rv.setAdapter(studyTestDetailAdapter);
    }

    @Override
    public int getItemCount() {
        return studyTestLists.size();
    }

    /**
     * Keeps the given list itself rather than a copy and redraws all groups.
     */
    public void setItemList(List<StudyTestList> studyTestLists) {
        this.studyTestLists = studyTestLists;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv = itemView.findViewById(R.id.rv);
        }

    }

    public interface OnItemClicklistener {
        void onItemClick(Subject subject);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
