/*
 * Fetches people for a FollowUserView through two requests that share one pattern: show the
 * activity's waiting dialog, run the call on the io scheduler, then hide the dialog on the main
 * thread before checking the success flag. The dialog therefore closes whether or not the data is
 * used. Only a success flag that parses as true passes data to the view, and errors go to
 * loginError, which also hides the dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.FollowUserByOfficeResponse;
import com.telredex.linker.model.response.FollowUserLateResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.FollowUserView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowUserPrensenter extends BasePresenter<FollowUserView> {

    public FollowUserPrensenter(BaseActivity context) {
        super(context);
    }


    /**
     * 查询同级员工
     */
    public void getFollowUserByOffice(final String officeId) {
        // Shown before the request is built; each success or error path below hides it again.
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getFollowUserByOffice(officeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<FollowUserByOfficeResponse.SameDepartList> list = data.getData();
                        getView().getFollowUserByOffice(list);
                    }
                }, this::loginError);
    }

    /**
     * 查询随访人
     */
    public void getFollowUser(String customerId) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getFollowUser(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    String message = data.getMeta().getMessage();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<FollowUserLateResponse.LateUser> list = data.getData();
                        // Each LateUser is copied into a new TeamUser in response order; its
                        // userId becomes the TeamUser's id, while name, phone and loginName keep
                        // their own fields.
                        List<TeamUser> lateUsers = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            FollowUserLateResponse.LateUser lateUser = list.get(i);
                            TeamUser user = new TeamUser();
                            user.setName(lateUser.getName());
                            user.setId(lateUser.getUserId());
                            user.setPhone(lateUser.getPhone());
                            user.setLoginName(lateUser.getLoginName());
                            lateUsers.add(user);
                        }
                        // The view receives the converted TeamUser list, not the raw response
                        // items.
                        getView().getFollowUser(lateUsers);
                    }
                }, this::loginError);
    }

    /**
     * Error handler for both requests; it only closes the waiting dialog, so the view gets no
     * callback on failure.
     */
    private void loginError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
