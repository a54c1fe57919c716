/*
 * Shows the detail of one outstanding final-payment record, fetched by the id it was started with,
 * and lets the user build an ordered list of approvers and submit it with a remark. initAny wires
 * the views, sets up the approver grid, then sends two presenter requests: one for the record
 * detail and one for the latest approvers. The presenter answers through handleMessage, which
 * branches on msg.what (7 detail, 9 submit result, 12 approvers, 13 commit-button state).
 * followUserList holds the selection and is shared by the adapter, the drag helper, the picker
 * handoff through AppConst.SELECTLIST, and the submission in commitAction.
 */
package com.telredex.linker.ui.activity_.FinalPayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityOutstandingDetailBinding;
import com.telredex.linker.ui.activity.CompanyUserActivity;
import com.telredex.linker.ui.activity_.FinalPayment.adapter.SelectedUserAdapter2;
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPaySalesDetailBean;
import com.telredex.linker.ui.activity_.FinalPayment.bean.UnFinalPayDetailBean;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.NewlyUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter replies reach the screen only through the IView callbacks below, chiefly
 * handleMessage.
 */
public class OutstandingDetailActivity2 extends BaseActivity<ActivityOutstandingDetailBinding, FinalPaymentPresenter> implements IView {


    /**
     * These view references stay null until initAny assigns them, so nothing may touch them before
     * that runs.
     */
    TextView tvXsgkDetail;
    TextView tvLxId;
    TextView tvJyl;
    TextView tvJyrq;
    TextView tvCpmc;
    TextView tvCpgg;
    TextView tvXtyy;
    TextView tvDbxm;
    TextView tvFxjl;
    EditText etOpinion;
    TextView tvCommit;
    RecyclerView rvPerson;
    ImageView ivBack;

    /**
     * Read from the "id" extra in initAny; it is sent with the detail request and embedded in the
     * submitted JSON.
     */
    private String id;
    /**
     * The adapter receives this same list instance, so every change made here only shows after a
     * notify call on the adapter.
     */
    private List<TeamUser> followUserList = new ArrayList<>();
    private ItemTouchHelper mItemTouchHelper;
    private SelectedUserAdapter2 adapter;
    /**
     * Cap on approvers, given both to the adapter and to the picker as "maxSize".
     */
    private int maxNum = 10;
    private FinalPaySalesDetailBean data;


    /**
     * Static launcher; the id extra it sets is the only input initAny reads from the intent.
     */
    public static void jumpActivity(Activity activity, String id){
        Intent intent = new Intent(activity,OutstandingDetailActivity2.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initAny() {
        ivBack = findViewById(R.id.iv_back);
        tvXsgkDetail = findViewById(R.id.tv_xsgk_detail);
        tvLxId = findViewById(R.id.tv_lx_id);
        tvJyl = findViewById(R.id.tv_jyl);
        tvJyrq = findViewById(R.id.tv_jyrq);
        tvCpmc = findViewById(R.id.tv_cpmc);
        tvCpgg = findViewById(R.id.tv_cpgg);
        tvXtyy = findViewById(R.id.tv_xtyy);
        tvDbxm = findViewById(R.id.tv_dbxm);
        tvFxjl = findViewById(R.id.tv_fxjl);
        etOpinion = findViewById(R.id.et_opinion);
        tvCommit = findViewById(R.id.tv_commit);
        rvPerson = findViewById(R.id.rv_person);
        // All three clickable views route through onViewClicked, which dispatches on the view id.
        findViewById(R.id.tv_commit).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv_xsgk_detail).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> onViewClicked(view));
        // The adapter and drag helper are built before the requests go out.
        initAdapter();
        id = getIntent().getStringExtra("id");
        // The reply to this request arrives in handleMessage as what 7.
        Message msg = Message.obtain(OutstandingDetailActivity2.this,id);
        showLoading();
        mPresenter.requestUnFinalPayDetail(msg);
        // This request carries no payload; its reply arrives as what 12 and may replace the
        // approver list.
        Message message = Message.obtain(OutstandingDetailActivity2.this);
        mPresenter.requestFinalPayUserLatest(message);
    }

    private void initAdapter(){
        rvPerson.setLayoutManager(new GridLayoutManager(this,4));
        adapter = new SelectedUserAdapter2(this,maxNum,followUserList);
        rvPerson.setAdapter(adapter);
        adapter.setOnItemChildClickListener((view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_add) {
                Intent intent = new Intent(mContext, CompanyUserActivity.class);
                intent.putExtra("title", "选择审批人");
                // SELECTLIST is a static list used in both directions: it hands the current
                // selection to the picker and holds the picker's result in onActivityResult. It is
                // cleared first so entries from an earlier pick are not carried over.
                AppConst.SELECTLIST.clear();
                AppConst.SELECTLIST.addAll(followUserList);
                intent.putExtra("maxSize",maxNum);
                intent.putExtra("self",false);
                intent.putExtra("code",2001);
                startActivityForResult(intent,2001);
            } else if (viewId == R.id.iv_delete) {
                // Removes the user at the tapped position and redraws the whole grid.
                followUserList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildLongClickListener(new SelectedUserAdapter2.OnItemChildLongClickListener() {
            @Override
            public void onItemChildClick(RecyclerView.ViewHolder holder) {
                // Long-press dragging is switched off below, so this listener is the only way a
                // drag starts. A position equal to followUserList.size() lies past the list and is
                // never dragged.
                if (holder.getLayoutPosition() != followUserList.size()) mItemTouchHelper.startDrag(holder);
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    // The grid layout allows drags in four directions. Swipe flags are zero, so
                    // swiping is disabled.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The dragged item is moved one step at a time. For example, moving from 1 to 3
                // swaps (1,2) then (2,3), so the item lands at 3 and items 2 and 3 shift back by
                // one. Any step that would touch index size, which lies past the list, is skipped.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        //排除最后一个元素
                        if (i+1 != followUserList.size()) Collections.swap(followUserList, i, i+1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        //排除最后一个元素
                        if (i != followUserList.size()) Collections.swap(followUserList, i, i-1);
                    }
                }
                // The adapter is told about the move only when both ends lie inside the list. The
                // method still returns true either way.
                if (fromPosition != followUserList.size() && toPosition != followUserList.size()) adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // With swipe flags of zero this is not expected to fire; it only redraws the grid.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Greys the item while it is being dragged; clearView sets it back to transparent
                // when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }

                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        mItemTouchHelper.attachToRecyclerView(rvPerson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Because SELECTLIST was loaded with followUserList before
        // the picker started, a return that leaves it untouched restores the same selection.
        if (requestCode == 2001) {
            followUserList.clear();
               for(int i=0;i<AppConst.SELECTLIST.size();i++){
                   followUserList.add(AppConst.SELECTLIST.get(i));
               }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected FinalPaymentPresenter getPresenter() {
        return new FinalPaymentPresenter();
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
               finish();
        } else if (viewId == R.id.tv_commit) {
                // Submission needs at least one approver; otherwise a toast shows and nothing is
                // sent.
                if(followUserList.size()==0){
                    UIUtils.showToast("至少选择一个审批人");
                }else{
                    commitAction();

                }
        } else if (viewId == R.id.tv_xsgk_detail) {
                // data is still null if the detail reply has not arrived or has failed.
                startActivity(new Intent(mContext,SalesDetailActivity.class).putExtra("data",data));
        }
    }

    private void commitAction() {
        new AlertDialog.Builder(mContext)
                .setMessage("确认提交")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确认", (dialog, which) -> {
                    String opinionStr = etOpinion.getText().toString().trim();
                    // the remark is escaped as a JSON string value
                    String id1 = "[{\"shipmentId\":"+"\""+id+"\""+","+"\"userRemarks\":"+new Gson().toJson(opinionStr)+"}]";
                    List<String> userId=new ArrayList<>();
                    for(int i=0;i<followUserList.size();i++){
                        // Users with a null id are skipped, so the id array can be shorter than
                        // the visible list. List order is kept.
                        if(!(followUserList.get(i).getId()==null)){
                            userId.add(followUserList.get(i).getId());
                        }

                    }
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(userId);

                    // The "shipmentId" key carries the whole JSON array built above, not the bare
                    // id, and "userId" carries a JSON array of ids such as ["u1","u2"].
                    Map<String, String> param = new HashMap<>();
                    param.put("shipmentId", id1);
                    param.put("userId", jsonString);
                    Message msg1 = Message.obtain(OutstandingDetailActivity2.this);
                    msg1.obj = param;
                    showLoading();
                    // The reply arrives as what 9.
                    mPresenter.CreateFinalPay(msg1);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void showLoading() {
        showWaitingDialog(false);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showMessage(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void handleMessage(Message msg) {
        // On success, data is stored even when it is null, but the fields are filled only for a
        // non-null record. On failure the meta message is shown; the string concatenation turns a
        // null message into the text "null".
        if(msg.what==7){
            UnFinalPayDetailBean unFinalPayDetailBean = (UnFinalPayDetailBean) msg.obj;
            if(unFinalPayDetailBean.getMeta().isSuccess()){
                FinalPaySalesDetailBean data =  unFinalPayDetailBean.getData();
                this.data=data;
                if (data != null){
                    showUI(data);
                }
            }else{
               UIUtils.showToast(""+unFinalPayDetailBean.getMeta().getMessage());
            }
        }
        // Shows msg.str and closes the screen; this branch does not look at any success flag.
        if(msg.what==9){
            UIUtils.showToast(""+msg.str);
            finish();
        }
        // Replaces the selection only with a non-empty list. A failed or empty reply keeps the
        // current approvers.
        if(msg.what==12){
            NewlyUser newlyUser = (NewlyUser) msg.obj;
            if (newlyUser.meta.success){
                List<TeamUser> data = newlyUser.data;
                if (data != null && data.size() > 0){
                    followUserList.clear();
                    followUserList.addAll(data);
                    if (adapter != null)adapter.notifyDataSetChanged();
                }

            }
        }
        // msg.obj must be an Integer, since it is unboxed here. This branch sets clickability,
        // while showUI sets the enabled state; these are separate View flags.
        if(msg.what==13){
            if ((int)msg.obj == 1){
                tvCommit.setClickable(true);
                tvCommit.setBackgroundResource(R.drawable.bg_lvdi_4dp);
                tvCommit.setTextColor(Color.parseColor("#ffffffff"));
            }else{
                tvCommit.setClickable(false);
                tvCommit.setBackgroundResource(R.drawable.bg_huikuanghuidi_4dp);
                tvCommit.setTextColor(Color.parseColor("#B5B5B5"));
            }
        }
    }

    private void showUI(FinalPaySalesDetailBean data) {
        // Every null field shows "-". The sales count shows "-" when it is 0 and is otherwise cast
        // to int before display.
        tvLxId.setText(data.getId() == null ? "-" : data.getId());
        tvJyl.setText(data.getSalesCount() == 0 ? "-" : (int)data.getSalesCount()+"");
        tvJyrq.setText(data.getInComeDate() == null ? "-" : data.getInComeDate());
        tvCpmc.setText(data.getProductName() == null ? "-" : data.getProductName());
        tvCpgg.setText(data.getProductUnit() == null ? "-" : data.getProductUnit());
        tvXtyy.setText(data.getOrgName() == null ? "-" : data.getOrgName());
        tvDbxm.setText(data.getUserName() == null ? "-" : data.getUserName());
        tvFxjl.setText(data.getDistributionLeader() == null ? "-" : data.getDistributionLeader());
        // Only an ifPrinciple of 1 enables the commit button with the white-text style. Any other
        // value disables it and greys the text.
        if (data.getIfPrinciple()==1){
            tvCommit.setEnabled(true);
            tvCommit.setBackgroundResource(R.drawable.bg_lvdi_4dp);
            tvCommit.setTextColor(Color.parseColor("#ffffffff"));
        }else{
            tvCommit.setEnabled(false);
            tvCommit.setBackgroundResource(R.drawable.bg_huikuanghuidi_4dp);
            tvCommit.setTextColor(Color.parseColor("#B5B5B5"));
        }
    }

}
