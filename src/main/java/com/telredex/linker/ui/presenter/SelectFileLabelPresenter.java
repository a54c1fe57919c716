/*
 * Fetches two lists for a SelectFileLabelView: the file labels under a dictionary key, and the
 * files of a product under one label. Both requests show the waiting dialog, run on the io
 * scheduler, and hide the dialog on the main thread before checking the success flag. They pass
 * data to the view only when that flag parses as true, and errors go to loginError, which only
 * hides the dialog.
 */
package com.telredex.linker.ui.presenter;

import com.telredex.linker.R;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.model.response.FileLabelResponse;
import com.telredex.linker.model.response.FileListBean;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.SelectFileLabelView;
import com.telredex.linker.utils.UIUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectFileLabelPresenter extends BasePresenter<SelectFileLabelView> {


    public SelectFileLabelPresenter(BaseActivity context) {
        super(context);
    }

    private static final String TAG = "SelectFileLabelPresenter:";


    /**
     * 获取产品的文件标签列表
     */
    public void getProductFileLabelList(String key) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        // key is forwarded to getFilelableByDicKey unchanged, and the label list reaches
        // getFileLableList as the response holds it.
        ApiRetrofit.getInstance()
                .getFilelableByDicKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        List<FileLabelResponse.Data> list = data.getData();
                        getView().getFileLableList(list);
                    }
                }, this::loginError);
    }

    /**
     * 获取产品标签文件列表
     */
    public void getProductFileList(String productId, String labelId) {
        mContext.showWaitingDialog(UIUtils.getString(R.string.please_wait));
        ApiRetrofit.getInstance()
                .getProductFileList(productId, labelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    String success = data.getMeta().getSuccess();
                    mContext.hideWaitingDialog();
                    if (success != null && Boolean.parseBoolean(success)) {
                        // The file list sits one level down, under the response data's list, so
                        // only that inner list is forwarded.
                        List<FileListBean> list = data.getData().getList();
                        getView().getProductFileList(list);
                    }
                }, this::loginError);
    }

    /**
     * Shared error handler; the view gets no callback when either request fails.
     */
    private void loginError(Throwable e) {
        mContext.hideWaitingDialog();
    }
}
