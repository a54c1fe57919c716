package com.telredex.linker.ui.activity_.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.adapter.AlbumSelectedShowAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.ContactsUtil;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.bean.Task;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FeedbackOTCTaskActivity extends BaseActivity {


    /**
     * Index-aligned with bottomPicList: entry i of each describes the same bottom-menu option.
     */
    List<String> bottomNameList = new ArrayList<>();

    List<Integer> bottomPicList = new ArrayList<>();


    private RelativeLayout rl_paimian;

    private RelativeLayout rl_pop;






    private RelativeLayout rl_beizhu;

    private RelativeLayout rl_jingpin;


    //底部标签弹框
    private RelativeLayout rl_bottom2;
    private RecyclerView rv_bottom2;
    private TextView tv_bottom;

    private View v_dark;


    private WordAdapter adapter;
    private LabelAdapter adapter1;


    private int companyType = 0;



    private EditText et_task_describle;
    private TextView tv_sustomer_name;
    private Task task;
    private String deviceLat;
    private String deviceLon;
    private int position;
    private long callTime;
    private MyPhoneListener MyPhoneListener;
    private boolean callFlag;
    private long firstCallTime;
    private boolean isCall = false;
    private String startTime;
    private String summaryType;


    private String TAG = "zcq";


    class MyPhoneListener extends PhoneStateListener{
        @Override
        public void onCallStateChanged(int state, String number) {
            super.onCallStateChanged(state, number);

            switch (state){
                case TelephonyManager.CALL_STATE_IDLE://通话结束
                    //呼出的最后一次
                    new Handler().postDelayed(() -> {
                        try {
                            // Only an IDLE that follows an OFFHOOK can upload, because isCall is
                            // set only there. Clearing callFlag first keeps any later IDLE from
                            // uploading the same call again.
                            if (isCall&&callFlag){
                                callFlag=false;
                                // This is elapsed time since the call connected. It gates the
                                // lookup only and is not uploaded.
                                callTime = System.currentTimeMillis() - firstCallTime;
                                if (callTime > 0) {
                                    // Only the five newest log entries are scanned, so a call to
                                    // this number older than that is not found.
                                    List<Map<String, String>> firstToNumContacts = ContactsUtil.getFirstToNumContacts(mContext, 5);
                                    for (int j = 0; j < firstToNumContacts.size(); j++) {
                                        String phoneStr = firstToNumContacts.get(j).get("number");
                                        if (AppConst.PHONENUMBER.equals(phoneStr)) {
                                            // A missing or non-numeric duration throws here, and
                                            // the outer catch turns that into no upload.
                                            int durationInt = Integer.parseInt(Objects.requireNonNull(firstToNumContacts.get(j).get("duration")));
                                            if ("呼出".equals(firstToNumContacts.get(j).get("type")) && durationInt > 0) {
                                                // The upload is posted to the UI thread. Duration
                                                // comes from the call log in seconds, not from
                                                // callTime.
                                                runOnUiThread(() -> {
                                                    Map<String,String> map =new HashMap<>();
                                                    map.put("taskId",task.getId());
                                                    map.put("phone",phoneStr);
                                                    map.put("startTime",startTime);
                                                    map.put("duration",durationInt+"");
                                                    map.put("lat",AppConst.LATITUDE+"");
                                                    map.put("lon",AppConst.LONGITUDE+"");
                                                    upCall(map);
                                                });
                                            }
                                            //通话日志只需要最新的  直接跳出循环
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    },1000);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接通电话
                    isCall=true;
                    // Both the millisecond start and the formatted start are taken at the moment
                    // the call connects. The upload sends the formatted one.
                    firstCallTime = System.currentTimeMillis();
                    startTime = CreateTimeUtils.createCurrentTime_Second();
                    break;
                case TelephonyManager.CALL_STATE_RINGING://电话等待接听
                    break;
            }

        }
    }





    //底部列表
    class MyBottomAdapter extends RecyclerView.Adapter<MyBottomAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The list arguments are not stored. Binding reads the activity's own bottomNameList and
         * bottomPicList, so the removals in the click handler act on those lists directly.
         */
        public MyBottomAdapter(Context mContext,List<String> bottomNameList,List<Integer> bottomPicList) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.recycler_image_bottom_item,viewGroup,false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.setIsRecyclable(false);
            holder.iv_icon.setImageResource(bottomPicList.get(position));
            holder.tv.setText(bottomNameList.get(position));
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sections are matched by their exact label text. A label that is not listed
                    // here shows no panel but is still removed below.
                    if ("排面".equals(bottomNameList.get(position))) {
                        rl_paimian.setVisibility(View.VISIBLE);
                    } else if ("POP".equals(bottomNameList.get(position))) {
                        rl_pop.setVisibility(View.VISIBLE);
                    } else if ("培训".equals(bottomNameList.get(position))) {
                        rl_beizhu.setVisibility(View.VISIBLE);
                    } else if ("竞品".equals(bottomNameList.get(position))) {
                        rl_jingpin.setVisibility(View.VISIBLE);
                    }

                    try {
                        // Name and icon are removed at the same index so the two lists stay
                        // aligned. getItemCount uses the name list, so the icon list must be at
                        // least as long.
                        bottomNameList.remove(position);
                        bottomPicList.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updataBottom();
                }
            });


        }

        @Override
        public int getItemCount() {
            return bottomNameList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_icon;
            TextView tv;
            RelativeLayout rl;

            public MyHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                tv = itemView.findViewById(R.id.tv);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }



    /**
     * Field options for companyType 1. At most one entry is checked after a tap.
     */
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    /**
     * Labels for the selected summary type. They are cleared on every tap and refilled from the
     * server response.
     */
    List<String> labelList = new ArrayList<>();

    public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
        @Override
        public WordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_feedback_item, viewGroup, false);
            WordViewHolder holder = new WordViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(WordViewHolder wordViewHolder, int position) {
            // Rows are filled and made clickable only when companyType is 1. Otherwise they stay
            // as inflated, with no text and no listener.
            if (companyType == 1) {
                wordViewHolder.tv.setText(childlist.get(position).getFieldName());

                if (!childlist.get(position).isChecked()) {
                    setUnChecked(wordViewHolder.ll, wordViewHolder.tv, wordViewHolder.iv);
                } else {
                    setChecked(wordViewHolder.ll, wordViewHolder.tv, wordViewHolder.iv);
                }

                wordViewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Old labels are cleared and shown as empty before the request goes out.
                        // If the request fails or returns no data, the panel stays open with an
                        // empty list.
                        labelList.clear();
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }


                        // Single selection: every entry is unchecked before the tapped one is
                        // checked.
                        for (int i = 0; i < childlist.size(); i++) {
                            childlist.get(i).setChecked(false);
                        }

                        childlist.get(position).setChecked(true);
                        notifyDataSetChanged();

                        //只要跟上次不一样
                        if (!childlist.get(position).getSummaryType().equals(summaryType)){
                            summaryType = childlist.get(position).getSummaryType();
                            //清空选项
                            et_task_describle.setText("");
                        }



                        rl_bottom2.setVisibility(View.VISIBLE);

                        v_dark.setVisibility(View.VISIBLE);
                        tv_bottom.setText(childlist.get(position).getFieldName() + "标签");


                        String getParams = "type=" + summaryType;
                        OkHttpUtils.getInstance(mContext).doGet("api/utils/v2/getDictByKey", getParams, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String s) {
                                //字符串解析

                                if (JsonUtils.getInstance().getFeedBackStatus(s)) {


                                    JSONArray jsonArray = JSONObject.parseObject(s).getJSONArray("data");
                                    if (jsonArray != null && jsonArray.size() != 0) {

                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                            labelList.add(jsonObject.getString("label"));

                                        }

                                        // A new label adapter is created only when data is
                                        // non-empty. Otherwise the cleared previous adapter stays
                                        // attached.
                                        adapter1 = new LabelAdapter();
                                        rv_bottom2.setAdapter(adapter1);

                                    }
                                }

                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });


                    }
                });


            }

        }


        private void setChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.lvkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        private void setUnChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.huikuang);
            tv.setTextColor(Color.BLACK);
            iv.setImageResource(R.mipmap.baifanganniu_moren);
        }

        @Override
        public int getItemCount() {
            return childlist.size();
        }


        class WordViewHolder extends RecyclerView.ViewHolder {

            private TextView tv;
            private ImageView iv;
            private RelativeLayout ll;
            private RelativeLayout rl_root;

            public WordViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);
                ll = itemView.findViewById(R.id.ll);
                rl_root = itemView.findViewById(R.id.rl_root);
            }
        }
    }





    private class TaskLayoutAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, item.getIsRequired() == 1 ? true : false);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            final AlbumSelectedShowAdapter adapter = new AlbumSelectedShowAdapter(mContext, item.getPicUrlList(), item.getPicLimit());
            // Photos are laid out four per row, and a new grid adapter is made on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A position equal to the picture count is the trailing add slot after the
                    // last photo.
                    if (item.getPicUrlList().size() == position) {//照片墙最后一张
                        // isAlbum 1 lets the user choose camera or album, 2 allows the album only,
                        // and any other value allows the camera only.
                        if (1 == item.getIsAlbum()) {//允许相册上传
                            BottomMenu.show((AppCompatActivity) mContext, new String[]{"拍照", "从linker相册选择"}, new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {
                                    if (index == 0) {//拍照
                                        addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                                    } else if (index == 1) {//从linker相册选择
                                        String orgNameStr = tv_sustomer_name.getText().toString();
                                        String orgTypeStr = task.orgType;
                                        // This is how many more pictures the album may return. For
                                        // example, a limit of 6 with 2 already chosen gives 4.
                                        int maxNum = item.getPicLimit() - item.getPicUrlList().size();
                                        //跳转相册选择页面
                                        startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                                        .putExtra("from", "feedBackTask")
                                                        .putExtra("deviceLat", deviceLat)
                                                        .putExtra("deviceLon", deviceLon)
                                                        .putExtra("orgType", orgTypeStr)
                                                        .putExtra("orgName", orgNameStr)
                                                        .putExtra("maxNum", maxNum)
                                                        .putExtra("picLimit", item.getPicLimit())
                                                , Integer.parseInt(item.getPicType()));
                                    }
                                    Log.w(TAG, "onClick: " + index);
                                }
                            }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
                        }else if (2 == item.getIsAlbum()){//仅相册上传
                            String orgNameStr = tv_sustomer_name.getText().toString();
                            String orgTypeStr = task.orgType;
                            int maxNum = item.getPicLimit() - item.getPicUrlList().size();
                            //跳转相册选择页面
                            startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                            .putExtra("from", "feedBackTask")
                                            .putExtra("deviceLat", deviceLat)
                                            .putExtra("deviceLon", deviceLon)
                                            .putExtra("orgType", orgTypeStr)
                                            .putExtra("orgName", orgNameStr)
                                            .putExtra("maxNum", maxNum)
                                            .putExtra("picLimit", item.getPicLimit())
                                    , Integer.parseInt(item.getPicType()));
                        } else {//仅拍照
                            addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                        }
                    } else {
                        if (view.getId() == R.id.iv_delete) {
                            try {
                                // Names and URLs share indexes and must be removed together. An
                                // out-of-range index is swallowed and the grid is still refreshed.
                                item.getPicNameList().remove(position);
                                item.getPicUrlList().remove(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This refreshes the outer list, so convert rebuilds this item's grid
                            // and picture adapter.
                            notifyDataSetChanged();
                        } else {
                            LookPicActivity.jumpActivity(mContext, position, item.getPicUrlList());
                        }
                    }
                }
            });
        }
    }




    /**
     * Read-only variant for showing pictures already submitted. The required marker is always
     * hidden, and no add slot or delete is offered.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, false);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            final TaskLayoutPicItemAdapter adapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);

        }
    }




    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {

        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            // The delete icon is hidden because these pictures cannot be removed here.
            helper.setGone(R.id.iv_delete, false);
            ImageView imgView = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) mContext).load(item.getFbAddress()).into(imgView);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> piclist = new ArrayList<>();
                    List<SeeTaskPicBean> piclistB = getData();
                    for (SeeTaskPicBean bean : piclistB) {
                        piclist.add(bean.getFbAddress());
                    }
                    // The viewer opens at the activity's position field, not at the tapped row,
                    // and receives every address in this grid.
                    LookPicActivity.jumpActivity(mContext, position, piclist);
                }
            });
        }
    }

}
