/*
 * Fetches three things for matching SeeTaskInfoAtView callbacks: a task's product list, its file
 * list, and the files of one product within a task. The three requests are independent and share
 * one pattern: show the waiting dialog, run on the io scheduler, then hide the dialog on the main
 * thread. Data is passed on only when the success flag parses as true, and errors go to
 * loginError, which only hides the dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.FileBytaskIdAndProductIdReponse;
import com.telredex.linker.model.response.TaskFileResponse;
import com.telredex.linker.model.response.TaskProductResponse;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.SeeTaskInfoAtView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeeTaskInfoAtPresenter extends BasePresenter<SeeTaskInfoAtView> {

    public SeeTaskInfoAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 获取任务产品列表
     */
    public void getTaskProductList(String taskId) {
        // taskId is passed to the API unchanged; no check is made for a null or empty id.
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getTaskProductList(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    // Hidden before the flag check, so a failed response still closes the dialog
                    // while the view receives nothing.
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<TaskProductResponse.Data> list = data.getData();
                        getView().getTaskProductList(list);
                    }
                }, this::loginError);
    }


    /**
     * 获取任务文件列表
     */
    public void getTaskFile(String taskId) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getTaskFile(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<TaskFileResponse.Data> list = data.getData();
                        getView().getTaskFile(list);
                    }
                }, this::loginError);
    }


    /**
     * 反馈产品文件列表  根据taskId 和 productId
     */
    public void getFeekPruductFileBytaskIdAndProductId(String taskId, String productId) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        // Both ids go to the API as given; the view receives only the file list nested under the
        // response data, not the rest of that object.
        ApiRetrofit.getInstance()
                .getFeekPruductFileBytaskIdAndProductId(taskId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<FileBytaskIdAndProductIdReponse.FileList>  fileList = data.getData().getFileList();
                        getView().getFeekPruductFileBytaskIdAndProductId(fileList);
                    }
                }, this::loginError);
    }

    /**
     * Shared error handler for all three requests; on failure the view gets no callback.
     */
    private void loginError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
