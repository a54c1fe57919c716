/*
 * Shows one customer's records for a chosen month across three tab fragments. initAny reads the
 * caller's extras, sets startTime and endTime to the current month's bounds, builds the tabs,
 * prepares a year-month picker and calls requestData. requestData sends two Elasticsearch queries
 * through BusinessInfoPresenter and hands the third fragment its filter map directly. The replies
 * come back through handleMessage, which routes what 1 to the first fragment and what 2 to the
 * second. Picking a month rewrites the range and the title, then calls requestData again, so every
 * tab reloads against the same range.
 */
package com.telredex.linker.ui.activity_.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityBusinessInfoBinding;
import com.telredex.linker.ui.activity_.online.fragment.AboutProductFragment;
import com.telredex.linker.ui.activity_.online.fragment.BfActivityFragment;
import com.telredex.linker.ui.activity_.online.fragment.XueshuFragment;
import com.telredex.linker.ui.activity_.online.presenter.BusinessInfoPresenter;
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper;
import com.telredex.linker.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 二级页面 用于 客户跟踪-在线客户中 点击某个客户后跳转到的页面 此页面用来显示客户的 拜访活动 产品 学术活动信息
 */
public class BusinessInfoActivity extends BaseActivity<ActivityBusinessInfoBinding, BusinessInfoPresenter> implements IView {


    /**
     * Built once in initPickerTime2 during initAny and shown from onViewClicked, so it is non-null
     * by the time any click arrives.
     */
    private TimePickerView pvTime2;
    /**
     * Written by setTitle and by the picker callback in the form yyyy-MM-dd HH:mm:ss, and read by
     * requestData for all three tabs.
     */
    public String startTime;          //日期选择框的开始时间以及结束时间

    public String endTime;

    public String userIdJson;                   //当前登录人Id Json数组字符串,用于查询线上客户的接口入参

    public String urlFlag;              //建立ES索引时用到的organId

    public String tenantId;             //租户Id

    public String cusId;                //客户ID

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivTitle;
    RelativeLayout rlTitle;                //顶部区域的控件
    SlidingTabLayout tab;
    ViewPager vp;                    //tabLayout 与 ViewPager

    private BfActivityFragment bfActivityFragment;                                      //第一页的拜访活动
    private AboutProductFragment productFragment;                                      //第二页的相关产品
    private XueshuFragment xueshuFragment;                                      //第三页的学术活动

    private int whatPage; //由客户跟踪页面跳转到的second页面,记录当前是到达第几个fragment页面

    private ArrayList<Fragment> fragmentLists = new ArrayList<>();               // 页面数组 用于添加tab

    /**
     * Order matters here: the views must be found before setTitle writes tvTitle, setTitle must
     * fill the time range before requestData reads it, and initTab must create xueshuFragment
     * before requestData calls setData on it.
     */
    @Override
    protected void initAny() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivTitle = findViewById(R.id.iv_title);
        rlTitle = findViewById(R.id.rl_title);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        findViewById(R.id.iv_title).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_title).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));

        userIdJson = getIntent().getStringExtra("userIdJson");
        urlFlag = getIntent().getStringExtra("urlFlag");
        tenantId = getIntent().getStringExtra("tenantId");
        cusId = getIntent().getStringExtra("cusId");
        // Index of the tab to open first; when the extra is absent it is 0, the visit activity
        // page.
        whatPage = getIntent().getIntExtra("whatPage", 0);



        setTitle();

        initTab();  //初始化tab与 vp

        initPickerTime2();  //初始化时间选择器

        requestData();  //获取 页面的数据


    }

    //----------------------------------- ↓↓↓↓↓↓↓↓  顶部区域-开始  ↓↓↓↓↓↓↓↓---------------------------------

    /**
     * 初始化顶部区域 当前月份
     * 获取当前月份 并格式化 开始时间和结束时间  以便用于页面数据请求的入参
     */
    private void setTitle() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum gives 28 to 31 for the current month, which is always two digits, so
        // endTime needs no zero padding.
        int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String yyyyMM = sdf.format(date);

        // The range covers the whole month, from day 01 at 00:00:00 through the last day at
        // 23:59:59; for a 30-day month the end reads yyyy-MM-30 23:59:59.
        startTime = yyyyMM + "-01 00:00:00";
        endTime = yyyyMM + "-" + last + " 23:59:59";
        tvTitle.setText(yyyyMM);
    }

    /**
     * initPvTime用于初始化时间选择器   选中后再刷新当前fragment页面下的数据
     */
    private void initPickerTime2() {
        // The type flags enable only the year and month columns. The callback repeats setTitle's
        // range arithmetic on the picked date, so only its year and month matter, and then it
        // reloads every tab.
        pvTime2 = new TimePickerBuilder(this.mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String yyyyMM = sdf.format(date);

                tvTitle.setText(yyyyMM);

                startTime = yyyyMM + "-01 00:00:00";
                endTime = yyyyMM + "-" + last + " 23:59:59";
                // The first two fragments update once their replies reach handleMessage, while the
                // academic tab receives the new range straight away.
                requestData();

            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();

    }

    @Override
    protected boolean statusWhite() {
       setStatus();
        return false;
    }


    //------------------------------------ ↓↓↓↓↓↓↓↓  netWorking section  ↓↓↓↓↓↓↓↓---------------------------------

    /**
     * 用于初始化请求页面的数据
     * 拜访活动 与 相关产品 的数据经presenter返回后在handleMessage中交给对应fragment
     */
    private void requestData() {

        // 拜访活动 与 相关产品
        showLoading();

        // The same map object is reused for the second message below. It keeps requestUri, while
        // queryJson and type are overwritten in place, and both messages hold a reference to this
        // one map.
        Map<String, String> map = new HashMap<>();
        Message message1 = Message.obtain(this);

        // The two queries differ only in their boolean arguments and their type tag. The last
        // argument is null here, whereas ProductTimesListActivity passes a productId in that
        // position.
        String jsonB = JsonHelper.INSTANCE.searchXxTaskLiuShui(cusId, startTime, endTime, userIdJson, false, false, true,null);
        // Searches two comma-separated indices in one request, each named from urlFlag and
        // tenantId; for urlFlag X and tenantId T the path is
        // /X_boya_task_redundancy_T,X_boya_task_redundancy_otc_T/_search.
        map.put("requestUri", "/" + urlFlag + "_boya_task_redundancy_" + this.tenantId + "," + urlFlag + "_boya_task_redundancy_otc_" + this.tenantId + "/_search");
        map.put("queryJson", jsonB);
        map.put("type", "product");
        message1.obj = map;
        mPresenter.getESJson(message1);

        Message message2 = Message.obtain(this);

        String jsonC = JsonHelper.INSTANCE.searchXxTaskLiuShui(cusId, startTime, endTime, userIdJson, false, true, false,null);
        map.put("type", "activity");
        map.put("queryJson", jsonC);
        message2.obj = map;
        mPresenter.getESJson(message2);


        // 学术活动 直接在xueshuFragment中获取数据
        Map<String, String> mapEs = new HashMap<>();
        // The academic tab gets these four values directly instead of a reply routed through this
        // activity's presenter.
        mapEs.put("cusId", cusId);
        mapEs.put("userIdJson", userIdJson);
        mapEs.put("startTime", startTime);
        mapEs.put("endTime", endTime);


        // Requires initTab to have run first, since xueshuFragment is null before it.
        xueshuFragment.setData(mapEs);
    }


//------------------------------------ ↓↓↓↓↓↓↓↓  选项卡区域-开始  ↓↓↓↓↓↓↓↓---------------------------------

    /**
     * 初始化 选项卡内容 ，重点在于用于承载fragment的 vp
     * 只负责设定 选项卡的名字  并添加到tab中  具体的数据获取与填充在不同的fragment内完成
     * 并且需要在tab.setViewPager之前添加相关fragment到fragmentLists中  用来作为适配器内容添加到vp中
     *
     */
    private void initTab() {

        // Clearing first keeps the list at exactly three fragments if initTab runs again.
        fragmentLists.clear();
        bfActivityFragment = new BfActivityFragment();           //拜访活动
        productFragment = new AboutProductFragment();                   //相关产品
        xueshuFragment = new XueshuFragment();                   //学术活动

        fragmentLists.add(bfActivityFragment);          //将每个fragment均添加到fragmentLists中作为vp的适配器来设定
        fragmentLists.add(productFragment);
        fragmentLists.add(xueshuFragment);

        // Titles and fragments pair by index, so the order of the adds above decides which page
        // each title opens and which page a given whatPage selects.
        tab.setViewPager(vp, new String[]{"拜访活动", "相关产品", "学术活动"}, this, fragmentLists);
        // Keeps all three pages retained offscreen, so moving between tabs does not tear down
        // their views.
        vp.setOffscreenPageLimit(3);
        // ViewPager clamps an out-of-range whatPage to a valid page index.
        vp.setCurrentItem(whatPage);

    }




//------------------------------------ ↓↓↓↓↓↓↓↓  MVP模式  ↓↓↓↓↓↓↓↓---------------------------------
    @Override
    protected BusinessInfoPresenter getPresenter() {
        return new BusinessInfoPresenter();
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

    /**
     * 根据接口请求的数据类型 将数据传递到对应Fragment进行显示
     *
     */
    @Override
    public void handleMessage(Message message) {
        // Only what 1 and 2 are routed, and any other value is ignored; message.str carries the
        // raw JSON string that is handed to the fragment.
        switch (message.what) {
            case 1:
                //交给第一页  拜访活动
                String bfJson1 = (String) message.str;
                bfActivityFragment.setData(bfJson1);

                break;

            case 2:
                //交给第二页 相关产品
                String bfJson2 = (String) message.str;
                productFragment.setData(bfJson2);
                break;
        }
    }


    //------------------------------------ ↓↓↓↓↓↓↓↓  点击事件设置  ↓↓↓↓↓↓↓↓---------------------------------

    public void onViewClicked(View view) {
        // The title text and the title icon both open the month picker, and the back icon closes
        // the screen.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_title) {
            pvTime2.show();
        } else if (id == R.id.tv_title) {
            pvTime2.show();
        }
    }
}
