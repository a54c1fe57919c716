/*
 * Builds a two-tab home screen. Both fragments are added to one container once, and the tabs
 * switch by hiding and showing them, so each keeps its views between switches. Two toggle buttons
 * keep their selection in step and pass the choice to the single registered listener. The public
 * methods return to the home tab, start another activity, refresh the notice badge from the
 * server, and offer a call or report that there is no number.
 */
package com.telredex.linker.ui.activity_.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.XactivityMainBinding;
import com.telredex.linker.ui.activity_.main.home.fragment.HomeFragment;
import com.telredex.linker.ui.activity_.notice.NoticeActivity;
import com.telredex.linker.ui.activity_.notice.gson.NoticeList;
import com.telredex.linker.ui.fragment.MessageFragment;
import com.telredex.linker.utils.AppValidationMgr;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * Home of the first edition: HomeFragment (tasks by day) on the home tab and MessageFragment
 * (me) on the last tab. Team users switch the home list between own and team tasks with the two
 * buttons in the toolbar; the home fragment listens through TeamBtnClickListener. The unread
 * notice count shows on the toolbar badge.
 */
public class MainActivity extends BaseActivity<XactivityMainBinding, BasePresenter> {

    /**
     * Receives true when the own-task button is chosen and false for the team button.
     */
    public interface TeamBtnClickListener {
        void onClick(boolean isMyTabSelected);
    }

    /**
     * Same view as vb.toolbar. It is hidden on the last tab and shown again by setTab.
     */
    public View toolbar;
    /**
     * Holds at most one listener, and setting it again replaces the old one. While it is null, the
     * buttons only change their selection.
     */
    private TeamBtnClickListener teamBtnClickListener;
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;

    @Override
    protected void initAny() {
        toolbar = vb.toolbar;
        homeFragment = new HomeFragment();
        messageFragment = new MessageFragment();
        // Both fragments go in once and the message one starts hidden, so home shows first.
        // commitAllowingStateLoss lets the commit run even after state is saved, but then the
        // change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(vb.container.getId(), homeFragment)
                .add(vb.container.getId(), messageFragment)
                .hide(messageFragment)
                .commitAllowingStateLoss();
        // The own/team buttons appear only when AppConst.ISTEAM is set; otherwise they are gone.
        vb.llTaskBtn.setVisibility(AppConst.ISTEAM ? View.VISIBLE : View.GONE);
        // Own tasks start selected, which matches selectTaskList(true) without calling the
        // listener.
        vb.btnMyTasklist.setSelected(true);
        vb.btnMyTasklist.setOnClickListener(v -> selectTaskList(true));
        vb.btnTeamTasklist.setOnClickListener(v -> selectTaskList(false));
        vb.rlHome.setOnClickListener(v -> setTab());
        // Mirror of setTab: it hides home, shows the message fragment and the toolbar disappears.
        // The two must change together to keep the tab colors and selection consistent.
        vb.rlForth.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).show(messageFragment)
                    .commitAllowingStateLoss();
            toolbar.setVisibility(View.GONE);
            vb.ivHome.setSelected(false);
            vb.tvHome.setTextColor(Color.parseColor("#999999"));
            vb.ivForth.setSelected(true);
            vb.tvForth.setTextColor(Color.parseColor("#3C8BFA"));
        });
        vb.tvTongzhi.setOnClickListener(v -> jumpToActivity(NoticeActivity.class));
    }

    /**
     * Keeps the two buttons mutually exclusive. For example, selectTaskList(false) deselects own,
     * selects team and passes false to the listener.
     */
    private void selectTaskList(boolean my) {
        vb.btnMyTasklist.setSelected(my);
        vb.btnTeamTasklist.setSelected(!my);
        if (teamBtnClickListener != null) {
            teamBtnClickListener.onClick(my);
        }
    }

    public void setOnTeamBtnClickListener(TeamBtnClickListener listener) {
        teamBtnClickListener = listener;
    }

    /** Shows the home tab (HomeFragment) and marks it selected. */
    public void setTab() {
        getSupportFragmentManager().beginTransaction().hide(messageFragment).show(homeFragment)
                .commitAllowingStateLoss();
        toolbar.setVisibility(View.VISIBLE);
        vb.ivHome.setSelected(true);
        vb.tvHome.setTextColor(Color.parseColor("#3C8BFA"));
        vb.ivForth.setSelected(false);
        vb.tvForth.setTextColor(Color.parseColor("#999999"));
    }

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /** Counts my unread notices on the first page of my notice list and shows them on the badge. */
    public void getNoticeCount() {
        // Reads only page 1 with up to 100 notices, so unread notices beyond those 100 are not
        // counted. RxLife ties the request to this activity's lifecycle, and the result is handled
        // on the main thread.
        RxHttp.get(AppConst.BASE_URL + "api/notice/getMyNoticeList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("pageNo", 1)
                .add("pageSize", 100)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    NoticeList noticeList = new Gson().fromJson(s, NoticeList.class);
                    int unread = 0;
                    // If success is false or data or list is null, unread stays 0 and the badge is
                    // hidden. A notice counts as read only when readStatus is exactly "1". For
                    // example, statuses "1", "0" and null give 2.
                    if (noticeList.meta.success && noticeList.data != null && noticeList.data.list != null) {
                        for (Task task : noticeList.data.list) {
                            if (!"1".equals(task.readStatus)) unread++;
                        }
                    }
                    vb.unRead.setText(String.valueOf(unread));
                    vb.unRead.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                }, throwable -> vb.unRead.setVisibility(View.GONE));
    }

    /** Offers to call the number picked for a task's customer; the list shows it masked. */
    public void showCallPopWindow(String phone) {
        // A null or empty phone shows a toast and opens no popup.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("电话获取失败");
            return;
        }
        // Only the masked form is displayed; the full number goes to LinkerHelper.call.
        String maskPhone = AppValidationMgr.numberMask(phone, 3, 4);
        // isDestroyOnDismiss means the popup is built again on each call rather than reused.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(null, new String[]{"呼叫  " + maskPhone}, (position, text) -> LinkerHelper.call(this, phone))
                .show();
    }

    /** The task's customer has no phone number on file. */
    public void showUnCallPopWindow() {
        // Single-button notice: the true argument hides cancel, and with no listeners the button
        // only dismisses it.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm("提示", "该客户暂无联系电话", null, "确定", null, null, true, 0)
                .show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }
}
