/*
 * Loads pages of notices for a NotifyView through two requests that pass the page and "1" to the
 * API. Each shows the waiting dialog until a response or error arrives, and forwards data only
 * when the success flag parses as true. Both work out whether more pages follow from the page
 * number and the total count.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.MyNoticeListResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.NotifyView;
import com.telredex.linker.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNotifyPresenter extends BasePresenter<NotifyView> {

    private static final String NOTICE = "1";

    public MyNotifyPresenter(BaseActivity context) {
        super(context);
    }

    private static final String TAG = "VisiTypePresenter：";

    /**
     * 我的公告请求
     */
    public void getMyNoticeList(String page) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getMyNoticeList(page, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        int count = data.getData().getCount();
                        // 30 items per page
                        boolean hasMore = Integer.parseInt(page) * 30 < count;
                        MyNoticeListResponse.Data list = data.getData();
                        getView().getMyNoticeList(list, hasMore);
                    }
                }, this::loginError);
    }


    /**
     * 公告请求
     */
    public void getNoticeList(String page) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getAfficheList(page, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        MyNoticeListResponse.Data list = new MyNoticeListResponse.Data();
                        list = data.getData();
                        int count = data.getData().getCount();
                        boolean hasMore = Integer.parseInt(page) * 30 < count;
                        // A zero total goes to setEmpty instead of getNoticeList, so hasMore is
                        // only used when there are notices.
                        if (list.getCount() == 0) {
                            getView().setEmpty();
                        } else {
                            getView().getNoticeList(list, hasMore);
                        }
                    }
                }, this::loginError);
    }

    /**
     * Error handler for both requests; it closes the dialog and sends nothing to the view.
     */
    private void loginError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
