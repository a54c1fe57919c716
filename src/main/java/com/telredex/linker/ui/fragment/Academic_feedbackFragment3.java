/*
 * Drives a feedback form for one activity task: a grid of photo slots plus extra photos, a summary
 * text box, a head count and a sign-in total. initView builds a default slot list. initData reads
 * the Task from the host activity's intent and fetches a field layout that may replace those
 * slots, then fetches the saved activity so existing photos fill their cells. Each photo is taken
 * through PictureSelector and uploaded by CommonPresenterKt, which answers through handleMessage
 * with code 222. setAlbum then stores the address and posts that one column to the server at once.
 * feedback validates the whole form and submits it, and a popup lists dictionary labels whose
 * chosen entry is copied into the summary.
 */
package com.telredex.linker.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.common.CommonPresenterKt;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.functional.utils.MyUriUtils;
import com.telredex.linker.ui.activity.ElectronSignActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.PhotoConfigBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PopwindowUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * Implementing IViewChild lets the upload presenter report back through handleMessage, showLoading
 * and hideLoading.
 */
public class Academic_feedbackFragment3 extends BaseFragment implements IViewChild {
    /**
     * Extra photos beyond the fixed slots; the grid shows them right after the slots, and they are
     * sent as one array with picture type 7 under jsonOtherPic.
     */
    private List<Album> albumList = new ArrayList<>();
    private MyAdapter adapter;//列表适配器
    private RecyclerView rv;
    private Task task;
    /**
     * Stays 0 while the default slots are in use; getPicLayout sets it to 1 when the server
     * returns a non-empty layout, and feedback then enforces only the slots whose isRequired is 1.
     */
    private int companyType = 0;//当type=1的时候 才会走配置文件的 albumArrayList;
    /**
     * Fixed photo slots, one per field; a slot's index here is also its cell position in the grid.
     */
    private List<Album> albumArrayList = new ArrayList<>();
    private TextView tv_title, tv_save, tv_save2, tv_quick_label, tv_autosign;
    private EditText et_task_describle, et_count;
    private CommonPresenterKt commonPresenter = new CommonPresenterKt();
    /**
     * Used as watermark text for uploads when addWater is true; stays empty if no province was
     * known when the view was created.
     */
    private String mapAddress = "";//保存地点，放在图片水印中
    /**
     * Set when an empty cell is tapped, before the camera opens; handleMessage uses it to route
     * the uploaded file to a slot or to the extras.
     */
    private int currentPosition = -1;//当前点击上传照片的位置
    /**
     * Overwritten by getPicLayout from the first slot's first photo config; stays true when there
     * is no such config.
     */
    private boolean addWater = true;//上传图片是否需要加水印；
    private RelativeLayout rl_fast_word;
    View view;
    PopupWindow popupWindow;
    RecyclerView rv_label;
    /**
     * Dictionary entries shown in the popup; cleared on each dismiss and refilled by getLabelList.
     */
    List<PositJson.Posit> labelList = new ArrayList<>();
    ImageView iv_close;
    /**
     * Labels currently chosen in the popup; cleared on each dismiss.
     */
    List<PositJson.Posit> tempList = new ArrayList<>();
    TextView tv_sure;
    /**
     * When false, LabelAdapter keeps at most one chosen label; when true, each tap toggles a label
     * in or out of tempList.
     */
    boolean isDuoXuan = false;//是否可以多选
    private LabelAdapter labelAdapter;

    /**
     * Taken from the first child of the layout item with field type 0; while it is null, the
     * quick-label row ignores taps, and it is hidden if empty after the layout loads.
     */
    private String summaryType;
    private RelativeLayout rl_autosign;
    /**
     * Holds 0 until getPicLayout reads the summary item, so the summary is optional by default.
     */
    private int contentIsRequired;//活动总结是否必填 1必填 0选填
    private ScrollView scrollView;

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread; the scroll itself runs on a later pass of that loop.
     */
    public static void scrollToBottom(final View scroll) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the posted task, so a null view passes silently instead of
                // throwing.
                if (scroll == null) {
                    return;
                }
                // Scrolls to a fixed vertical offset of 2000 rather than to a measured child
                // position.
                scroll.scrollTo(0, 2000);
            }
        });
    }

    /**
     * Only binds views and prepares defaults; the task and any server data arrive later in
     * initData.
     */
    @Override
    protected void initView() {
        tv_quick_label = mRootView.findViewById(R.id.tv_quick_label);
        tv_save2 = mRootView.findViewById(R.id.tv_save2);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        tv_autosign = (TextView) mRootView.findViewById(R.id.tv_autosign);
        rv = (RecyclerView) mRootView.findViewById(R.id.rv);
        rl_autosign = (RelativeLayout) mRootView.findViewById(R.id.rl_autosign);
        tv_save = (TextView) mRootView.findViewById(R.id.tv_save);
        et_count = (EditText) mRootView.findViewById(R.id.et_count);
        et_task_describle = (EditText) mRootView.findViewById(R.id.et_task_describle);
        scrollView = mRootView.findViewById(R.id.scrollView);
        rl_fast_word = mRootView.findViewById(R.id.rl_fast_word);
        //默认的图片栏目，获取到配置后会被替换
        albumArrayList.add(new Album("签到表", "3", "jsonEnclosurePic", 0));
        // Each default Album carries a display name, a picture type string that feedback parses
        // with Integer.parseInt, and the form column it is sent under.
        albumArrayList.add(new Album("演讲者照片", "4", "jsonYanjingPic", 1));
        albumArrayList.add(new Album("全景照片", "6", "jsonQuanjingPic", 1));
        albumArrayList.add(new Album("产品照片", "5", "jsonProductPic", 1));
        // The address is read once here, so later location updates in LinkerApplication do not
        // reach the watermark.
        initMapAddress();
    }

    /**
     * Example: province "P", city "P", district "D", name "N" gives "PDN"; with a city "C"
     * different from the province it gives "PCDN"; with an empty name it falls back to address or
     * "", and with no province mapAddress is left unchanged.
     */
    private void initMapAddress() {
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                mapAddress = LinkerApplication.address == null ? "" : LinkerApplication.address;
            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                if (!Objects.equals(LinkerApplication.province, LinkerApplication.city)) {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                }
            }
        }
    }

    /**
     * The popup and its child views are built once on first use and reused; later calls only
     * refetch labels, rebind the confirm button and show the popup again.
     */
    private void showPopwindow(String summaryType) {
        if (view == null) {
            view = PopwindowUtil.INSTANCE.createPopWindowView(R.layout.pop_recycle_sure, getActivity());
            popupWindow = PopwindowUtil.INSTANCE.createPopWindow(view, getActivity());
            tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);

            rv_label = (RecyclerView) view.findViewById(R.id.rv);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Dismissing restores full background brightness and empties both lists, so each
            // opening starts with no selection and a plain confirm label.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopwindowUtil.INSTANCE.darkenBackground(1f, getActivity());
                    labelList.clear();
                    tempList.clear();
                    tv_sure.setText("确定");
                }
            });
        }
        // The fetch is asynchronous, so the popup opens with an empty list and fills in when the
        // response arrives.
        getLabelList(summaryType);
        // The listener is set again on every show and replaces the previous one; only the first
        // chosen label is copied, and it replaces the whole summary text.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempList.size() != 0) {
                    et_task_describle.setText(tempList.get(0).label);
                }
                popupWindow.dismiss();
            }
        });
        // Anchored to the bottom end of the window's decor view; the 0.6 dimming is undone by the
        // dismiss listener.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        PopwindowUtil.INSTANCE.darkenBackground(0.6f, getActivity());
    }

    /**
     * Requests the dictionary entries for the given type; on a successful meta flag it replaces
     * labelList, and on failure nothing happens, so the list stays as the dismiss listener left
     * it.
     */
    private void getLabelList(String type) {
        OkHttpUtils.getInstance(getActivity()).doGet("api/utils/v2/getDictByKey", "type=" + type, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String json) {
                PositJson positJson = new Gson().fromJson(json, PositJson.class);
                if (positJson.meta.success) {
                    labelList.clear();
                    // A null data field still counts as success and leaves the popup empty.
                    if (positJson.data != null) {
                        labelList.addAll(positJson.data);
                    }
                    freshLabeladapter();
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    /**
     * The first call attaches a new adapter to the popup's list; after that a notify is enough
     * because the adapter reads labelList directly.
     */
    private void freshLabeladapter() {
        if (labelAdapter == null) {
            labelAdapter = new LabelAdapter();
            rv_label.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_label.setAdapter(labelAdapter);
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches by the value field with equals, so two different Posit objects with the same value
     * count as the same label; a null value in mData would throw.
     */
    private boolean isInclude(List<PositJson.Posit> mData, PositJson.Posit
            personModel) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).value.equals(personModel.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wires the quick-label row, the sign-in row, the summary focus scroll and both save buttons.
     */
    @Override
    public void initListener() {
        rl_fast_word.setOnClickListener(view -> {
            // Taps do nothing until getPicLayout has supplied a summary type.
            if (summaryType != null) {
                showPopwindow(summaryType);
            }
        });
        rl_autosign.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ElectronSignActivity.class);
            // Passes the same Task that initData read from the intent, so this click needs
            // initData to have run first.
            intent.putExtra("task", task);
            startActivity(intent);
        });
        et_task_describle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only on gaining focus; losing focus does not scroll.
                if (b) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom(scrollView);
                        }
                    });
                }
            }
        });
        tv_save.setOnClickListener(view -> {
            //提交反馈
            feedback(false);

        });
        // Submits as finished only while the button text is "保存并结束"; getDataDetail relabels it
        // "保存" when actStatus2 is 2, after which it saves without finishing.
        tv_save2.setOnClickListener(view -> feedback("保存并结束".equals(tv_save2.getText().toString())));
    }

    /**
     * Validates the form in order (photo slots first, then the summary) and stops at the first
     * problem with a toast and no request; otherwise it posts every filled field in one map.
     */
    private void feedback(boolean isFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", task.getTaskGroupid());
        // An empty count is sent as 0; anything else goes through Integer.parseInt, so the field
        // must hold a whole number within int range.
        map.put("actualExternalTotal", String.valueOf(!TextUtils.isEmpty(et_count.getText().toString().trim()) ? Integer.parseInt(et_count.getText().toString().trim()) : 0));
        for (Album album : albumArrayList) {
            // With companyType 0 every slot needs a photo; with 1, only slots marked isRequired 1
            // do. The first missing slot names its field in the toast.
            if ((1 == album.getIsRequired() || companyType != 1) && TextUtils.isEmpty(album.getAdress())) {
                UIUtils.showToast(album.getFieldName() + "不能为空");
                return;
            }
            if (!TextUtils.isEmpty(album.getAdress())) {
                // Each filled slot is sent under its own column as a one-element JSON array, typed
                // by its picType.
                map.put(album.getPicColumn(), "[" + JsonUtils.getInstance().getalbumJson(album, Integer.parseInt(album.getPicType())) + "]");
            }
        }


        if (albumList != null && albumList.size() > 0) {
            // All extras go out together under one column, typed 7.
            map.put("jsonOtherPic", "[" + JsonUtils.getInstance().getAlbumListJson(albumList, 7) + "]");
        }
        String s = et_task_describle.getText().toString().trim();
        // Checked only after every photo slot has passed.
        if (contentIsRequired == 1 && TextUtils.isEmpty(s)) {
            UIUtils.showToast("活动总结不能为空");
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            map.put("creatByFeedback", s);
        }
        // actStatus 3 is added only for the finishing save; an ordinary save leaves the status out
        // of the map.
        if (isFinish) {
            map.put("actStatus", "3");
        }

        // Logs every key and value before sending, including the photo JSON.
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> stringStringEntry : entries) {
            LogUtils.e("键 key ：" + stringStringEntry.getKey() + " 值value ：" + stringStringEntry.getValue());
        }
        // Uses OkHttpUtils_ with the extra true flag, unlike the single-column saves in upLoadPic,
        // which use OkHttpUtils.
        OkHttpUtils_.getInstance(mContext).doPost("api/activity/updateAPPFeedback", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {

            @Override
            public void failure(String e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void success(String json) {
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                if (feedBackStatus) {
                    UIUtils.showToast("反馈成功");
                    // Posted under the "eventbusUpdateHomeList" tag so subscribers to that tag can
                    // reload their list before this screen closes.
                    EventBus.getDefault().post("", "eventbusUpdateHomeList");
                    // The response can arrive after the fragment has left its activity, so the
                    // finish call is guarded.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                    UIUtils.showToast(feedBackMessage);
                }
            }
        });
    }

    /**
     * Saves one column as soon as a photo is uploaded, through the same endpoint as feedback but
     * with only the activity id and that column, so nothing is validated and the status is not
     * changed. For type 7 it resends the whole albumList, not just the new photo.
     */
    public void upLoadPic(String picColumn, Album album, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", task.getTaskGroupid());

        if (7 == type) {
            map.put(picColumn, "[" + JsonUtils.getInstance().getAlbumListJson(albumList, type) + "]");
        } else {
            map.put(picColumn, "[" + JsonUtils.getInstance().getalbumJson(album, type) + "]");
        }
        OkHttpUtils.getInstance(mContext).doPost("api/activity/updateAPPFeedback", map, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void failure(Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void success(String json) {
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                // A failed save is reported only through the server message; the local address
                // stays set either way.
                if (!feedBackStatus) {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                    UIUtils.showToast(feedBackMessage);
                }
            }
        });
    }

    /**
     * The adapter is attached before the layout request starts, so the callbacks in getPicLayout
     * and getDataDetail always find one to notify; getActivity is assumed non-null here.
     */
    @Override
    protected void initData() {
        task = (Task) getActivity().getIntent().getSerializableExtra("task");
        tv_title.setText(task.getTaskTitle());
        initRecyclerView();
        getPicLayout();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new MyAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Loads the form layout for the task's visit type. Items of field type 0 configure the
     * summary, items of type 2 become photo slots, and others are skipped. An empty layout keeps
     * the default slots and companyType 0.
     */
    private void getPicLayout() {

        String url = "api/taskfield/getTaskFieldInfor";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("dictId=" + task.getVisitTypeId());
        OkHttpUtils_.getInstance(getActivity()).doGet(url, stringBuffer.toString(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                TaskLayoutBean taskLayoutBean = new Gson().fromJson(json, TaskLayoutBean.class);
                if (taskLayoutBean.getMeta().isSuccess()) {
                    List<LayoutItemBean> data = taskLayoutBean.getData();
                    if (data != null && data.size() > 0) {
                        companyType = 1;
                        // A non-empty layout replaces the defaults completely, even if it holds no
                        // photo items.
                        albumArrayList.clear();
                        //根据自定义表单条目准备图片
                        for (LayoutItemBean item : data) {
                            if (item.getFieldType() == 0) {
                                try {
                                    String fieldName = item.getFieldName();
                                    if (!TextUtils.isEmpty(fieldName)) {
                                        et_task_describle.setHint(fieldName);
                                    }
                                    if (item.getChildlist() != null) {
                                        // Only the first child is read; the surrounding catch
                                        // turns an empty child list into a logged exception
                                        // instead of a crash.
                                        summaryType = item.getChildlist().get(0).getSummaryType();
                                        contentIsRequired = item.getIsRequired();
                                        String fieldName1 = item.getChildlist().get(0).getFieldName();
                                        if (!TextUtils.isEmpty(fieldName1)) {
                                            tv_quick_label.setText(fieldName1);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (item.getFieldType() == 2) {
                                albumArrayList.add(new Album(item.getFieldName(), item.getPicType(), item.getPicColumn(), item.getIsRequired(), item.getAlbumConfig()));
                            }
                        }
                        if (albumArrayList.size() > 0) {
                            // The watermark setting comes from the first slot's first config only:
                            // watermarked equal to 1 turns it on, any other value turns it off.
                            List<PhotoConfigBean> albumConfig = albumArrayList.get(0).getAlbumConfig();
                            if (albumConfig != null && albumConfig.size() > 0) {
                                PhotoConfigBean photoConfigBean = albumConfig.get(0);
                                if (photoConfigBean != null) {
                                    addWater = photoConfigBean.getWatermarked() == 1;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Runs whenever meta reports success, including an empty layout, so the row is
                    // hidden unless a summary type was found.
                    if (TextUtils.isEmpty(summaryType)) {
                        rl_fast_word.setVisibility(View.GONE);
                    } else {
                        rl_fast_word.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after any successful response so saved photos are matched against the final
                // slot list; a failed request skips it and nothing saved is loaded.
                getDataDetail();
            }

            @Override
            public void failure(String e) {
            }
        });
    }

    /**
     * Loads the saved activity and copies each stored photo onto the matching slot by reading the
     * array named after the slot's column plus "List", for example jsonEnclosurePicList for
     * jsonEnclosurePic.
     */
    private void getDataDetail() {
        String url = "api/activity/getAPPActivityByID";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("id=" + task.getTaskGroupid());
        OkHttpUtils.getInstance(getActivity()).doGet(url, stringBuffer.toString(), new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                if (feedBackStatus) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    if (jsonObject1 != null) {
                        Integer actStatus2 = jsonObject1.getInteger("actStatus2");
                        // actStatus2 equal to 2 hides the plain submit button and relabels the
                        // other one, so it no longer sends actStatus 3.
                        if (actStatus2 != null && actStatus2 == 2) {
                            tv_save.setVisibility(View.GONE);
                            tv_save2.setText("保存");
                        }
                        for (Album albumItem : albumArrayList) {
                            JSONArray jsonArray = jsonObject1.getJSONArray(albumItem.getPicColumn() + "List");
                            // Only the first stored photo of each slot is used.
                            if (jsonArray != null && jsonArray.size() > 0) {
                                JSONObject jsonObject2 = (JSONObject) jsonArray.get(0);
                                Album album = JsonUtils.getInstance().getAlbumFromJSONObject(jsonObject2);
                                albumItem.setAdress(album.getAdress());
                                albumItem.setId(album.getId());
                            }
                        }
                        JSONArray jsonArray = jsonObject1.getJSONArray("jsonOtherPicList");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // Saved extras are appended to albumList without clearing it first.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);
                                Album album = JsonUtils.getInstance().getAlbumFromJSONObject(object);
                                albumList.add(album);
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new MyAdapter();
                    }
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    /**
     * 当图片上传成功后 获取到图片的地址后设置到这里
     * 刷新列表
     *
     * @param album
     * @param position
     */
    public void setAlbum(Album album, int position) {
        if (albumArrayList.size() <= position) {
            albumList.add(album);
            upLoadPic("jsonOtherPic", album, 7);
        } else {
            albumArrayList.get(position).setAdress(album.getAdress());
            upLoadPic(albumArrayList.get(position).getPicColumn(), album, Integer.parseInt(albumArrayList.get(position).getPicType()));
        }
        // runOnUiThread makes the grid refresh on the main thread, whatever thread delivered the
        // upload result.
        getActivity().runOnUiThread(() -> {
            if (adapter == null) {
                adapter = new MyAdapter();
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the text fields from an activity JSON object supplied by the caller; a null object
     * changes nothing.
     */
    public void setData(JSONObject jsonObject) {
        if (jsonObject != null) {
            if ("周例会".equals(jsonObject.getString("activityTypeName"))) {
                // The template for "周例会" is written first, so a non-empty saved summary below
                // replaces it.
                et_task_describle.setText("下周重点关注终端及产品\n问题终端：\n1、\n2、\n3、\n问题产品\n1、\n2、\n3、\n");
            }

            String creatByFeedback = jsonObject.getString("creatByFeedback");
            if (creatByFeedback != null && !TextUtils.isEmpty(creatByFeedback)) {
                et_task_describle.setText(creatByFeedback);
            }
            try {
                // getInteger returns null when the key is missing, and unboxing that into int
                // throws; the catch leaves the sign-in label unchanged.
                int signTotal = jsonObject.getInteger("signTotal");
                tv_autosign.setText("" + signTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String actualExternalTotal = jsonObject.getString("actualExternalTotal");
            // A stored "0" is treated like no value, so the field keeps its hint.
            if (actualExternalTotal != null && !TextUtils.isEmpty(actualExternalTotal) && !"0".equals(actualExternalTotal)) {
                et_count.setText(actualExternalTotal);
            }

        }
    }

    /**
     * Asks the server to remove a photo by its address; callers clear the local entry at once
     * without waiting for the reply, and a failure only shows the server message.
     */
    private void delPic(Album album) {
        Map<String, String> map = new HashMap<>();
        map.put("activityInfoId", task.getTaskGroupid());
        map.put("adress", album.getAdress());
        OkHttpUtils.getInstance(mContext).doPost("api/activity/delPic", map, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void failure(Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void success(String json) {
                boolean feedBackStatus = JsonUtils.getInstance().getFeedBackStatus(json);
                if (!feedBackStatus) {
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(json);
                    UIUtils.showToast(feedBackMessage);
                }

            }
        });
    }

    /**
     * Grid cells run in order: fixed slots, then extras, then one "添加照片" cell while the count
     * limit allows it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        private LayoutInflater inflater = LayoutInflater.from(mContext);

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.recycler_image_upload_with_text_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.rl.setOnClickListener(view -> {
                // The delete icon's visibility marks a filled cell: a tap on an empty cell opens
                // the camera for that position, and a tap on a filled one opens the viewer.
                if (holder.iv_delete.getVisibility() != View.VISIBLE) {
                    currentPosition = position;
                    takePhoto(addWater);
                } else {
                    // A slot opens a viewer with its single photo; an extra opens all extras,
                    // starting at its index among them, for example cell 6 with 4 slots starts at
                    // index 2.
                    if (albumArrayList.size() > position) {
                        Album album = albumArrayList.get(position);
                        List<String> list = new ArrayList<>();
                        Intent intent = new Intent(getActivity(), SeeFileActivity.class);
                        list.add(ImageUtils.getUrl(album.getAdress()));
                        intent.putExtra("urlList", (Serializable) list);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < albumList.size(); i++) {
                            list.add(ImageUtils.getUrl(albumList.get(i).getAdress()));
                        }
                        Intent intent = new Intent(getActivity(), SeeFileActivity.class);
                        intent.putExtra("urlList", (Serializable) list);
                        intent.putExtra("position", position - albumArrayList.size());
                        startActivity(intent);
                    }
                }
            });
            holder.iv_delete.setOnClickListener(view -> {
                // A slot keeps its cell and only loses its address; an extra is removed from
                // albumList, shifting later extras down one cell.
                if (albumArrayList.size() > position) {
                    Album album = albumArrayList.get(position);
                    delPic(album);
                    album.setAdress("");
                    notifyDataSetChanged();
                } else {
                    delPic(albumList.get(position - albumArrayList.size()));
                    albumList.remove(position - albumArrayList.size());
                    notifyDataSetChanged();
                }
            });
            // Empty slots show their field name as text; filled slots show a thumbnail from
            // BitMapUtils.getMinPath plus the delete icon.
            if (albumArrayList.size() > position) {
                Album album = albumArrayList.get(position);
                holder.iv.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.tv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(album.getAdress())) {
                    holder.tv.setText(album.getFieldName());
                } else {
                    String url = ImageUtils.getUrl(album.getAdress());
                    Glide.with(getActivity()).load(BitMapUtils.getMinPath(url)).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.iv.setVisibility(View.VISIBLE);
                    holder.tv.setVisibility(View.GONE);
                }
            } else if (position == albumArrayList.size() + albumList.size()) {
                holder.tv.setText("添加照片");
                holder.iv.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.tv.setVisibility(View.VISIBLE);
            } else {
                String url = ImageUtils.getUrl(albumList.get(position - albumArrayList.size()).getAdress());
                Glide.with(getActivity()).load(BitMapUtils.getMinPath(url)).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv.setVisibility(View.VISIBLE);
                holder.tv.setVisibility(View.GONE);
            }
        }

        /**
         * Example with 4 slots: no extras gives 5 cells, 3 extras give 8, 5 extras give 10
         * including the add cell, and 6 or more give 10 cells with no add cell, so photos past the
         * tenth cell get none.
         */
        @Override
        public int getItemCount() {
            if (albumList.size() == 0) {
                return albumArrayList.size() + 1;
            } else if (albumList.size() + albumArrayList.size() > 9) {
                return 10;
            } else {
                return albumList.size() + albumArrayList.size() + 1;
            }
        }

        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv, iv_delete, iv_plus;
            RelativeLayout rl;
            TextView tv;

            public MyHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
                iv_plus = itemView.findViewById(R.id.iv_plus);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }

    /**
     * 开始拍照
     *
     * @param isAddWater
     */
    private void takePhoto(boolean isAddWater) {
        PictureSelectionCameraModel model = PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage());
        if (!AppConst.saveAlbumFlag) {
            model.setOutputCameraDir(getActivity().getExternalCacheDir().getAbsolutePath() + "/linkerPhoto");
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first result is read, since the camera returns a single shot.
                String filePath = result.get(0).getPath();
                if (filePath != null) {
                    // With album saving on Android 10 and later, the returned path is a content
                    // URI, so it is converted to a File before upload.
                    if (AppConst.saveAlbumFlag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        File file = MyUriUtils.uriToFileApiQ(getActivity(), Uri.parse(filePath));
                        if (file != null) {
                            filePath = file.getPath();
                        } else {
                            UIUtils.showToast("图片生成错误，请杀死app重试（file==null）");
                        }
                    }
                    // The upload is tagged 222 so handleMessage can pick up its result; the
                    // watermark text is passed only when isAddWater is true, and null otherwise.
                    showLoading();
                    commonPresenter.upFilesGetUrls(com.telredex.linker.art.mvp.Message.obtain(Academic_feedbackFragment3.this),
                            new File(filePath), 222, isAddWater ? mapAddress : null, -1, -1);
                } else {
                    UIUtils.showToast("拍照错误，请杀死app重试（filePath==null）");
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Turns the uploaded file's path and name into an Album and hands it to setAlbum at the
     * position tapped before the camera opened; other message codes are ignored.
     */
    @Override
    public void handleMessage(com.telredex.linker.art.mvp.Message message) {
        switch (message.what) {
            case 222:
                FileDBean fileDBean = (FileDBean) message.obj;
                Album album = new Album();
                album.setAdress(fileDBean.getFilePath());
                album.setName(fileDBean.getFileName());
                setAlbum(album, currentPosition);
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void showLoading() {
        showWaitingDialog("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_academic_feedback;
    }

    /**
     * No base presenter is used; uploads go through the commonPresenter field instead.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Lists the popup labels and marks chosen ones in the default color; the popup's confirm
     * button shows how many are chosen.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Every rebind resets the text to black first, because recycled holders may still
            // carry a highlight.
            holder.tv.setTextColor(0xff000000);
            if (tempList.size() != 0) {
                for (int i = 0; i < tempList.size(); i++) {
                    // Chosen labels are found by matching value, not by object identity.
                    if (tempList.get(i).value.equals(labelList.get(position).value)) {
                        holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                    }
                }
            }
            holder.tv.setText(labelList.get(position).label);
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single-choice mode a tap replaces the selection and rebinds every row so
                    // the old highlight clears; in multi-choice mode only the tapped row's color
                    // is toggled.
                    if (!isDuoXuan) {
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {
                            if (isInclude(tempList, labelList.get(position))) {
                                holder.tv.setTextColor(0xff000000);
                                tempList.remove(labelList.get(position));
                            } else {
                                holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
                    }
                    // Example: two chosen labels show "确定(2)"; with none chosen the button reads
                    // "确定".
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
            if (labelList == null) {
                return 0;
            } else
                return labelList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rl;
            private TextView tv;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            }
        }
    }
}
