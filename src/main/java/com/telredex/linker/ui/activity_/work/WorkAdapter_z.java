/*
 * Grid variant of the work menu built on BaseQuickAdapter: each group shows its title and a
 * four-column grid of its children rendered by WorkDetailAdapter_z. The four badge counts are
 * copied into each nested adapter when its row is converted.
 */
package com.telredex.linker.ui.activity_.work;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.WorkItem;

import java.util.List;

public class WorkAdapter_z extends BaseQuickAdapter<WorkItem, BaseViewHolder> {

    private int cloudNum = 0;
    private int clientNum = 0;
    private int kaoshiNum = 0;
    private int meiriyitiNum = 0;

    public WorkAdapter_z(List<WorkItem> list) {
        super(R.layout.rv_work_z, list);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkItem workItem) {
        baseViewHolder.setText(R.id.tv_title, workItem.getName());
        RecyclerView rv_item = baseViewHolder.getView(R.id.rv_item);
        // A fresh child adapter per convert keeps a recycled row from showing another group's
        // items or stale counts.
        WorkDetailAdapter_z rvItemAdapterz = new WorkDetailAdapter_z(workItem.chilelist);
        rvItemAdapterz.setNum(cloudNum, kaoshiNum, clientNum, meiriyitiNum);
        rv_item.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_item.setAdapter(rvItemAdapterz);
    }

    /**
     * Only stores the counts; they reach the grids on the next convert, so the caller must refresh
     * the adapter to show them. Note that kaoshiNum is the second argument.
     */
    public void setNum(int cloudNum, int kaoshiNum, int clientNum, int meiriyitiNum) {
        this.cloudNum = cloudNum;
        this.clientNum = clientNum;
        this.kaoshiNum = kaoshiNum;
        this.meiriyitiNum = meiriyitiNum;
    }
}
