package com.telredex.linker.ui.activity_.task;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackOTCTaskActivity extends BaseActivity {

    private TextView tv_sure;
    private RelativeLayout rl_paimian_plus, rl_pop_plus, rl_beizhu_plus, rl_jingpin_plus;
    private TelephonyManager tm;
    private MyPhoneListener MyPhoneListener;
    private AlertDialog upCallAgainDialog;
    private boolean callFlag;
    private String visitType;

    /**
     * Each picture section keeps two lists indexed by the same position. The *PicList entry is
     * what gets displayed (an http URL or a local file path), and the *PicAddressList entry is
     * what the image viewer receives. Every add or remove must touch both lists at the same index,
     * or delete and preview will hit the wrong picture.
     */
    List<String> paimianPicList = new ArrayList<>(), popPicList = new ArrayList<>(),
            beizhuPicList = new ArrayList<>(), jingpinPicList = new ArrayList<>();
    List<String> paimianPicAddressList = new ArrayList<>(), popPicAddressList = new ArrayList<>(),
            beizhuPicAddressList = new ArrayList<>(), jingpinPicAddressList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen sends its requests directly through OkHttpUtils.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_otctask;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }



    /**
     * When true, the screen is read-only: delete icons and add buttons are hidden in all four
     * picture sections.
     */
    private boolean onlyShow = false;//只用查看，不用填写
    List<String> labelList = new ArrayList<>();
    /**
     * tempList holds the labels currently selected from labelList. Entries are matched with
     * String.equals.
     */
    List<String> tempList = new ArrayList<>();

    //权限申请
    private void needCallPhoneOtc(String phoneNum) {
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CALL_LOG)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList,
                        "即将申请的权限是程序必须依赖的权限", "我已明白"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                        getResources().getString(R.string.permission_call), "去设置", "暂不开启"))
                .request((allGranted, grantedList, deniedList) -> {
                    // Dials only when all three permissions are granted. A partial grant leaves
                    // callFlag unchanged and places no call.
                    if (allGranted) {
                        callFlag = true;
                        LinkerHelper.call(mContext, phoneNum);
                    }
                });
    }
    private int chooseType;//1 单选，其他 多选

    private void upCall(Map<String, String> parms) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance(mContext);
        okHttpUtils.doPost("api/phone/savePhoneRecord", parms, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                // Marks the upload as failed, reports the user name and error message to
                // analytics, then offers a retry.
                AppConst.upTelError = true;
                String error = "用户：" + AppConst.USER.getName() + " 电话没记录上，错误：" + e.getMessage();
                MobclickAgent.onEvent(mContext, "call_up_error", error);
                showUpCallAgainDialog(parms);
            }

            @Override
            public void success(String res) {
                // Clears the failure flag and reloads the task.
                AppConst.upTelError = false;
                getTask();
                // Stores the current time plus 2000 ms under a per-user key. For user id 42 the
                // key is "phoneTimestamps-42".
                SharedPreferencesUtil.saveLongData(mContext, "phoneTimestamps-" + AppConst.USER.getId(), System.currentTimeMillis() + 2000);
            }
        });
    }

    /**
     * The dialog is built once and afterwards only reshown. Its retry button therefore always
     * resends the map captured on the first failure, and maps passed on later calls are not used.
     */
    private void showUpCallAgainDialog(final Map<String, String> parms) {
        if (upCallAgainDialog == null) {
            upCallAgainDialog = new AlertDialog.Builder(mContext)
                    .setMessage("通话记录上传失败\n（取消后无法继续上传）")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("继续上传", (dialog, which) -> upCall(parms))
                    .create();
            upCallAgainDialog.show();
        } else {
            if (!upCallAgainDialog.isShowing()) {
                upCallAgainDialog.show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消电话监听
        try {
            if (MyPhoneListener != null) {
                // Unregisters the phone-state listener with LISTEN_NONE. Any exception here is
                // printed and ignored, so it cannot break teardown.
                tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void back() {
        // The decision rests on the visible text of the right title button. "提交并签退" always saves a
        // draft, and "提交" saves one only when visitType is "dhbf". Any other text just closes the
        // screen.
        String tvRightStr = tv_right.getText().toString();
        if ("提交并签退".equals(tvRightStr)) {
            saveDraft();
        } else if ("提交".equals(tvRightStr) && "dhbf".equals(visitType)) {
            saveDraft();
        }
        finish();
    }


    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The color is reset to black first because these holders are recycled. Only labels
            // currently in tempList get the highlight color.
            holder.tv.setTextColor(Color.BLACK);
            if (tempList.size() != 0) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).equals(labelList.get(position))) {
                        holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                    }
                }
            }
            holder.tv.setText(labelList.get(position));

            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single-choice mode the selection is replaced and the whole list is
                    // rebound, so the previously highlighted row turns black again. In
                    // multi-choice mode only the clicked row toggles its color in place, without a
                    // rebind.
                    if (chooseType == 1) {
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {//当tempList不为空时
                            if (isInclude(tempList, labelList.get(position))) {//判断labelList.get(position)是否在tempList中
                                holder.tv.setTextColor(Color.BLACK);//已选变为普通
                                // remove(Object) drops only the first entry equal to this label.
                                tempList.remove(labelList.get(position));
                            } else {//在tempList中没有找到
                                holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
                    }

                    // The confirm button shows the selection count, for example "确定(2)" with two
                    // labels chosen, and plain "确定" when none are chosen.
                    if (tempList.size() == 0) {
                        tv_sure.setText("确定");
                    } else {
                        tv_sure.setText("确定(" + tempList.size() + ")");
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return labelList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private RelativeLayout rl;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }

    //精品陈列
    class MyjingpinAdapter extends RecyclerView.Adapter<MyjingpinAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The list argument is not kept. The adapter reads jingpinPicList and
         * jingpinPicAddressList from the activity directly, so those fields are the ones to
         * mutate.
         */
        public MyjingpinAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            // Holders are never recycled. Each delete calls notifyDataSetChanged, which rebinds
            // every row, so the position captured by the click listeners matches the lists again.
            holder.setIsRecyclable(false);

            java.io.File file;
            // Strings starting with "http" are remote and load through the thumbnail path from
            // BitMapUtils.getMinPath. Anything else is treated as a local file path.
            if (jingpinPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(jingpinPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(jingpinPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);

            }


            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Removes the same index from both parallel lists. Every later picture
                            // shifts down by one, and the full rebind below refreshes the captured
                            // positions.
                            jingpinPicList.remove(position);
                            jingpinPicAddressList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, jingpinPicAddressList);
                }
            });

        }

        @Override
        public int getItemCount() {
            // This also toggles the add button. The button shows only while there are fewer than 3
            // pictures and editing is allowed: with 2 pictures it stays visible, and adding the
            // third hides it. Because this runs on every refresh, adding or deleting must call
            // notifyDataSetChanged for the button to update.
            if (jingpinPicList.size() < 3 && !onlyShow) {//精品陈列上传图片数量
                rl_jingpin_plus.setVisibility(View.VISIBLE);
            } else {
                rl_jingpin_plus.setVisibility(View.GONE);
            }
            return jingpinPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //POP
    class MyPOPAdapter extends RecyclerView.Adapter<MyPOPAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Works like MyjingpinAdapter, but over popPicList and popPicAddressList. The list
         * argument is not kept.
         */
        public MyPOPAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (popPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(popPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(popPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            popPicList.remove(position);
                            popPicAddressList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, popPicAddressList);
                }
            });

        }

        @Override
        public int getItemCount() {
            if (popPicList.size() < 3 && !onlyShow) {
                rl_pop_plus.setVisibility(View.VISIBLE);
            } else {//大于等于3，加号消失
                rl_pop_plus.setVisibility(View.GONE);
            }
            return popPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //备注
    class MybeizhuAdapter extends RecyclerView.Adapter<MybeizhuAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Works like MyjingpinAdapter, but over beizhuPicList and beizhuPicAddressList. The list
         * argument is not kept.
         */
        public MybeizhuAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (beizhuPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(beizhuPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(beizhuPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            beizhuPicList.remove(position);
                            beizhuPicAddressList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, beizhuPicAddressList);
                }
            });


        }

        @Override
        public int getItemCount() {
            if (beizhuPicList.size() < 3 && !onlyShow) {
                rl_beizhu_plus.setVisibility(View.VISIBLE);
            } else {
                rl_beizhu_plus.setVisibility(View.GONE);
            }
            return beizhuPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //排面
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Works like MyjingpinAdapter, but over paimianPicList and paimianPicAddressList. The list
         * argument is not kept.
         */
        public MyAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (paimianPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(paimianPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(paimianPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            paimianPicList.remove(position);
                            paimianPicAddressList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, paimianPicAddressList);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (paimianPicList.size() < 3 && !onlyShow) {
                rl_paimian_plus.setVisibility(View.VISIBLE);
            } else {
                rl_paimian_plus.setVisibility(View.GONE);
            }
            return paimianPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

}
