/*
 * Lets the user review the visitors held in AppConst.VISIT_SELETE_TEMP and remove some before
 * confirming. initData copies the shared list into selectList, so removals touch only the copy
 * until confirm. Each removal records the visitor's id in deleteList. On confirm the shared list
 * is replaced by the survivors, the removed ids are posted on EventBus under
 * "eventbus_update_selected" and the screen closes; leaving any other way keeps the shared list as
 * it was.
 */
package com.telredex.linker.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SeeSelectVisitorActivity2 extends BaseActivity {

    private RecyclerView rey_selectfile;
    private MyAdapter adapter;

    /**
     * Working copy of the shared selection that the list displays and edits.
     */
    private List<TeamUser> selectList = new ArrayList<>();

    /**
     * Ids of visitors removed here, in removal order, sent out on confirm.
     */
    private List<String> deleteList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectvistor;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rey_selectfile = findViewById(R.id.rey_selectfile);
    }

    @Override
    protected void initData() {

        selectList.addAll(AppConst.VISIT_SELETE_TEMP);

        tv_title.setText("已选择数量:  " + selectList.size());
        tv_right.setText("确定");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rey_selectfile.setLayoutManager(gridLayoutManager);
        rey_selectfile.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line)));
        adapter = new MyAdapter();
        rey_selectfile.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

        tv_right.setOnClickListener(view -> {
            // Unchecks every visitor in the old shared list before checking the survivors; a
            // survivor is in both lists, so this order leaves it checked, while the reverse would
            // uncheck it.
            AppConst.VISIT_SELETE_TEMP.forEach(teamUser -> teamUser.setChecked(false));
            selectList.forEach(teamUser -> teamUser.setChecked(true));
            AppConst.VISIT_SELETE_TEMP.clear();
            AppConst.VISIT_SELETE_TEMP.addAll(selectList);
            EventBus.getDefault().post(deleteList, "eventbus_update_selected");
            finish();
        });
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // One row per selected visitor, showing the name with a remove icon.
            View inflate = LayoutInflater.from(SeeSelectVisitorActivity2.this).inflate(R.layout.rv_selectvistor_item, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            holder.tv.setText(selectList.get(position).getCusName());

            holder.iv.setOnClickListener(view -> {
                TeamUser teamUser = selectList.get(position);
                // Records the id before removing the entry, since the entry is no longer at that
                // position afterwards.
                deleteList.add(teamUser.getId());
                selectList.remove(position);

                tv_title.setText("已选择数量:  " + selectList.size());
                // Rebinds all rows, so the positions captured by the remaining click handlers stay
                // correct after the shift.
                notifyDataSetChanged();
            });

        }

        @Override
        public int getItemCount() {
            return selectList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView iv;

            public MyHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);

            }
        }

    }

}
