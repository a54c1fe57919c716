/*
 * Shows a numbered list of Subject items in a RecyclerView and lets the user pick some of them,
 * marking each row whose subject is in the caller's selection list. The selection list is the
 * caller's own list and is changed in place, so the caller sees every change without a return
 * value. Subjects are matched by getId(), not by object identity. With maxSize 1 a tap replaces or
 * clears the single choice. Otherwise taps add until maxSize entries are held, and then only
 * removals work; each change calls the optional listener and redraws every row.
 */
package com.telredex.linker.utils.adapter_;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Subject;

import java.util.List;

public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Subject> subjectList;
    /**
     * Shared with the caller and mutated directly; entries must have non-null ids because contains
     * and reMove call equals on them.
     */
    private List<Subject> selectList;
    /**
     * The constructor always overwrites this; a value of 1 switches the click handler to
     * single-choice mode.
     */
    private int maxSize = 1;
    private OnItemClicklistener onItemClicklistener;


    public SelectSubjectAdapter(Context mContext, List<Subject> subjectList, List<Subject> selectList, int maxSize) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.subjectList = subjectList;
        this.selectList = selectList;
        this.maxSize = maxSize;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_subject_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The holder is not returned to the recycle pool, so it is never rebound to another
        // position carrying this row's listener or colours.
        holder.setIsRecyclable(false);
        final Subject subject = subjectList.get(position);
        String subjectContent = subject.getSubjectContent();
        // Position is zero-based, so position 0 with content "Math" shows "1.Math".
        holder.tv_content.setText(position + 1 + "." + subjectContent);
        // Rows in the selection get the highlight colour and the checkmark image as background;
        // the others get grey text and the plain drawable.
        if (contains(subject)) {
            holder.tv_content.setTextColor(Color.parseColor("#05BA9A"));
            holder.ll_root.setBackgroundResource(R.mipmap.icon_selected_duigou);
        } else {
            holder.tv_content.setTextColor(Color.parseColor("#404040"));
            holder.ll_root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_huidi_4));
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership is read once, before the list is changed, and every branch below
                // relies on this value.
                boolean isContains = contains(subject);
                // Single-choice example: the selection holds B and the user taps A, so the list is
                // cleared, becomes [A] and the listener gets (A, true); tapping A again clears it
                // and sends (A, false).
                if (maxSize == 1) {//单选模式，实现点击一个选中 再次点击取消
                    if (isContains) {
                        selectList.clear();
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onItemClick(subject, false);
                        }
                    } else {
                        selectList.clear();
                        selectList.add(subject);
                        if (onItemClicklistener != null) {
                            onItemClicklistener.onItemClick(subject, true);
                        }
                    }
                } else {
                    // Under the limit a tap toggles the item. For example, with maxSize 3 and two
                    // items selected, a new tap makes three; the next tap on an unselected row
                    // then takes the branch below.
                    if (selectList.size() < maxSize) {//点击的时候用户没有达到最大选择
                        if (isContains) {
                            reMove(subject);
                        } else {
                            if (!contains(subject)) {
                                selectList.add(subject);
                                if (onItemClicklistener != null) {
                                    onItemClicklistener.onItemClick(subject, true);
                                }
                            }
                        }
                    } else {//用户已经达到最大的选择项，只能取消已选项

                        // At the limit, selected rows can still be removed, but a tap on any other
                        // row only shows a toast containing maxSize, and the selection is left as
                        // it was.
                        if (isContains) {
                            reMove(subject);
                        } else {
                            UIUtils.showToast("最多选择" + maxSize + "人");
                        }

                    }
                }
                // Redraws all rows, because in single-choice mode the previously selected row must
                // also lose its highlight.
                notifyDataSetChanged();
            }
        });

    }


    /**
     * Linear scan of selectList comparing ids, so two different Subject objects with equal ids
     * count as the same item.
     */
    private boolean contains(Subject subject) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(subject.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the entries whose id matches, then always reports (subject, false) to the listener,
     * even if nothing was removed.
     */
    private void reMove(Subject subject) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId().equals(subject.getId())) {
                selectList.remove(i);
            }
        }
        if (onItemClicklistener != null) {
            onItemClicklistener.onItemClick(subject, false);
        }
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }


    /**
     * Caches the text view and the root layout so binding does not search the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        LinearLayout ll_root;

        public MyHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            ll_root = view.findViewById(R.id.ll_root);
        }
    }

    /**
     * Optional; every callback site checks for null before calling it.
     */
    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        /**
         * ischeck is true when the subject was added and false when it was removed or the single
         * choice was cleared.
         */
        void onItemClick(Subject subject, boolean ischeck);
    }


}
