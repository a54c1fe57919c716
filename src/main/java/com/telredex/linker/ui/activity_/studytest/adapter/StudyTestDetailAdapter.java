/*
 * Shows a numbered list of subjects with a delete icon on each row. Tapping the icon reports the
 * subject to OnItemClicklistener and then removes it from the list given to the constructor, which
 * the caller may also hold.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Subject;

import java.util.List;

public class StudyTestDetailAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private OnItemClicklistener onItemClicklistener;
    private LayoutInflater inflater;
    private List<Subject> subjectList;


    public StudyTestDetailAdapter(Context context, List<Subject> subjectList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.subjectList = subjectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_subject_list_show_and_delete, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so the cast is guarded by the type check.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Numbering starts at 1: position 0 shows "1." before the subject content.
            myHolder.tv_content.setText(position + 1 + "." + subjectList.get(position).getSubjectContent());
            // deletesubject receives the position captured at this bind.
            myHolder.iv.setOnClickListener(view -> deletesubject(position));
        }
    }

    /**
     * The listener runs first, while the subject is still in the list; then the item is removed
     * and only that one removal is announced to the RecyclerView.
     */
    private void deletesubject(int position) {
        if (onItemClicklistener != null) {
            onItemClicklistener.onItemClick(subjectList.get(position));
        }
        subjectList.remove(position);
        notifyItemRemoved(position);//通知更新
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClicklistener {
        void onItemClick(Subject subject);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
