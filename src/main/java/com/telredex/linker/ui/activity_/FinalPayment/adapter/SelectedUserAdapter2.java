/*
 * Plain RecyclerView adapter for item_selected_user rows. It shows one row per TeamUser plus one
 * trailing slot. The trailing slot is an add button while fewer than max users are present, and is
 * hidden once the list is full. Users never get an avatar image; each gets a text badge made from
 * the last two characters of the name. Taps on the add and delete icons go to an
 * OnItemChildClickListener with the position, and long presses on the user block go to an
 * OnItemChildLongClickListener with the holder. Callers must set both listeners before rows can be
 * tapped.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class SelectedUserAdapter2 extends RecyclerView.Adapter<SelectedUserAdapter2.ViewHolder> {
    /**
     * This is the caller's list, stored as is; getItemCount reads its size on each call.
     */
    private List<TeamUser> list;
    private Context mContext;
    private int max;   // 最大数量

    public SelectedUserAdapter2(Context mContext, int max, List<TeamUser> list) {
        this.list = list;
        this.max = max;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A holder marked not recyclable is not reused for other positions. Visibility changes
        // made here, such as a hidden row or arrow, therefore cannot carry over to a different
        // row.
        holder.setIsRecyclable(false);
        // Positions inside the list are users; position list.size() is the single trailing slot.
        if (position < list.size()) {
            TeamUser item = list.get(position);
            holder.iv_add.setVisibility(View.GONE);
            holder.ll_user.setVisibility(View.VISIBLE);

            holder.tv_name.setText(item.getName());

            String head = item.getName();
            if (item.getName().length() > 2) {
                head = item.getName().substring(item.getName().length() - 2);
            }
            holder.tv_head.setVisibility(View.VISIBLE);
            holder.iv_head.setVisibility(View.GONE);
            holder.tv_head.setText(head);

            // The arrow is hidden on the row at index max - 1, the last user allowed: with max 3
            // that is index 2.
            if (position == max - 1) {
                holder.tv_right_jiatou.setVisibility(View.INVISIBLE);
            }
        } else if (list.size() < max) {
            // 小于最大人数
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.ll_user.setVisibility(View.GONE);
        } else {
            // The trailing slot when the list is full: with max 3 and three users there are 4
            // rows, and row 3 is hidden.
            holder.ll_item.setVisibility(View.GONE);
        }


        // Both icons report through the same listener, which can tell them apart by the clicked
        // view's id. The position is the one captured at bind time.
        holder.iv_add.setOnClickListener(v -> mOnItemChildClickListener.onItemChildClick(v, position));
        holder.iv_delete.setOnClickListener(v -> mOnItemChildClickListener.onItemChildClick(v, position));
        holder.ll_user.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemLongChildClickListener.onItemChildClick(holder);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is always one more than the number of users, for the trailing slot: two users
        // give 3 rows, and a null or empty list gives just that one slot.
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            return list.size() + 1;
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_user;
        LinearLayout ll_item;
        ImageView iv_add;
        ImageView iv_delete;
        TextView tv_head;
        ImageView iv_head;
        TextView tv_name;
        ImageView tv_right_jiatou;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_user = itemView.findViewById(R.id.ll_user);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_head = itemView.findViewById(R.id.tv_head);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_right_jiatou = itemView.findViewById(R.id.tv_right_jiatou);
        }
    }

    //点击事件
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * The click listener is called with no null check, so it must be set before the user taps.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    //长按点击事件
    public interface OnItemChildLongClickListener {
        void onItemChildClick(RecyclerView.ViewHolder holder);
    }

    /**
     * The long-press listener has the same requirement and receives the whole holder rather than a
     * position.
     */
    private OnItemChildLongClickListener mOnItemLongChildClickListener;

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener mOnItemChildClickListener) {
        this.mOnItemLongChildClickListener = mOnItemChildClickListener;
    }
}
