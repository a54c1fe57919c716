/*
 * Shows products as a single-choice checkbox list. The field product holds the current choice, and
 * a row is checked when its id equals that product's id. A tap either selects the row's product or
 * resets the choice to a new Product, redraws all rows so a previously checked row is cleared, and
 * reports the product and its new state to OnItemClicklistener.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.utils.bean.Product;

import java.util.List;
import java.util.Objects;

public class StudyTestProductPopAdapter extends RecyclerView.Adapter<StudyTestProductPopAdapter.MyHolder> {

    private Context mContext;
    private OnItemClicklistener onItemClicklistener;
    private LayoutInflater inflater;
    private List<Product> lists;
    /**
     * When true, rows show productName, productGuige and productFactory joined by slashes; the
     * two-argument constructor leaves it false.
     */
    private boolean isSplicing;

    public StudyTestProductPopAdapter(Context context, List<Product> lists) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.lists = lists;
    }

    public StudyTestProductPopAdapter(Context context, List<Product> lists, boolean isSplicing) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.lists = lists;
        this.isSplicing = isSplicing;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将xml布局转换成view
        View view = inflater.inflate(R.layout.checkbox_, parent, false);
        return new MyHolder(view);
    }

    /**
     * Current selection: a new Product until a row is tapped, and again after the checked row is
     * unchecked.
     */
    private Product product = new Product();

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // This local shadows the selection field, which is why the comparison below goes through
        // this.product.
        Product product = lists.get(position);
        if (isSplicing) {
            holder.cb.setText(product.productName + "/" + product.productGuige + "/" + product.productFactory);
        } else {
            holder.cb.setText(lists.get(position).productName);
        }


        if (Objects.equals(this.product.id, lists.get(position).id)) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }

        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so checked is the
                // state after the tap.
                boolean checked = holder.cb.isChecked();
                if (checked) {
                    StudyTestProductPopAdapter.this.product = lists.get(position);
                } else {
                    StudyTestProductPopAdapter.this.product = new Product();
                }
                notifyDataSetChanged();
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(lists.get(position), checked);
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

        public MyHolder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb);
        }

    }

    public interface OnItemClicklistener {
        void onItemClick(Product product, boolean isSelected);
    }

    public void setOnItemClickListener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }
}
