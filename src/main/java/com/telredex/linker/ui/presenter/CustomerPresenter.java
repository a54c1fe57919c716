/*
 * Fetches an organization's department list for a CustomerView, and offers two stateless static
 * helpers: one logs long text in pieces, one groups a list by a comparator. The request runs on
 * the io scheduler and answers on the Android main thread. The list reaches setDepartment only
 * when the success flag parses as true and isRefresh is false.
 */
package com.telredex.linker.ui.presenter;

import android.util.Log;

import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.CustomerByOrgIdAndNewlyCusListResopnse;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.CustomerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerPresenter extends BasePresenter<CustomerView> {

    public CustomerPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * Logs msg at error level in consecutive pieces of at most p characters. For example, a
     * 3-character tag gives p = 1998, so a 5000-character message is logged as 1998, 1998 and a
     * final 1004 characters.
     */
    public static void logInfo(String tag, String msg) {
        // chunk size leaves room for the tag within a single log line
        int p = 2001 - tag.length();
        long length = msg.length();
        if (length < p || length == p)
            Log.e(tag, msg);
        else {
            while (msg.length() > p) {
                String logContent = msg.substring(0, p);
                msg = msg.substring(p);
                Log.e(tag, logContent);
            }
            Log.e(tag, msg);
        }
    }

    /**
     * 根据组织id 查询用户列表
     */
    public void getCustomerByOrgId(final String orgId, final boolean isRefresh) {
        ApiRetrofit.getInstance()
                .getCustomerByOrgId(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<CustomerByOrgIdResponse.DepartmentList> list = data.getData().getList();
                        if (!isRefresh) { //是否刷新
                            getView().setDepartment(list);
                        }
                    }
                }, this::getOrgError);
    }

    /**
     * 按规则分组
     *
     * @param datas      要分组的list
     * @param comparator 分组规则
     */
    public static <T> List<List<T>> dividerList(List<T> datas, Comparator<? super T> comparator) {
        // Each element joins the first group whose first element compares equal to it, or else
        // starts a new group, so groups keep the order of first appearance. For example, [3, 1, 3,
        // 2, 1] under natural ordering becomes [[3, 3], [1, 1], [2]], and an empty input gives an
        // empty list.
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            boolean divider = false;
            for (int j = 0; j < result.size(); j++) {
                if (result.get(j).size() == 0 || comparator.compare(datas.get(i), result.get(j).get(0)) == 0) {
                    result.get(j).add(datas.get(i));
                    divider = true;
                    break;
                }
            }
            if (!divider) {//生成新的一组
                List<T> list = new ArrayList<>();
                list.add(datas.get(i));
                result.add(list);
            }
        }
        return result;
    }

    /**
     * True when the upper-cased first character of getQuanpinName() equals any entry of dates.
     */
    private boolean isContains(CustomerByOrgIdAndNewlyCusListResopnse.CusListChild rations, ArrayList<String> dates) {
        for (int i = 0; i < dates.size(); i++) {
            if (rations.getQuanpinName().substring(0, 1).toUpperCase().equals(dates.get(i))) {
                return true;
            }
        }
        return false;
    }


    private void getOrgError(Throwable e) {

    }
}
