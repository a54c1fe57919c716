/*
 * Builds one HTTP request through the nested Builder and hands it to an HttpLoader obtained from
 * the server object looked up with "app_http_server". The Builder collects the address, the signed
 * parameters, the caller's callback and an optional loading indicator. get() and post() choose a
 * loader overload from whatever getDialog() returns for the current mode. They pass
 * processResponse() as the callback, which filters results before they reach the caller. Builder
 * setters write straight into a single Http instance, so every setting must be made before get()
 * or post() runs.
 */
package com.telredex.linker.network.http;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import com.telredex.linker.network.bean.ByActivity;
import com.telredex.linker.network.bean.ByContext;
import com.telredex.linker.network.bean.ByDialog;
import com.telredex.linker.network.bean.HttpBean;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.sign.Sign;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络流程处理类
 */
public class Http {

    //请求处理类型
    private static final int REQUEST_GET = 0x02;
    /**
     * These are distinct bits, so get() and post() can OR them into mCurrent without clearing each
     * other.
     */
    private static final int REQUEST_POST = 0x04;

    //参数数组
    private List<HttpBean> mParams;
    //是否打印原始数据
    private boolean isPrintResponse;
    //请求地址
    private String mUrl;

    private HttpServer mServer;
    /**
     * Holds the indicator and its mode (-1 none, 1 Dialog, 2 PopupWindow). It stays null when
     * ByContext supplies no dialog factory, and then every dialog setting is ignored.
     */
    private ByDialog mDialog;
    private Activity mActivity;
    private int mCurrent;

    /**
     * processResponse() reads this only when a result arrives, so it can be set at any time before
     * then.
     */
    private HttpServer.HttpResponse mResponse;

    /**
     * 构造函数 设置请求参数
     */
    private Http(Activity activity) {
        mActivity = activity;
        mServer = (HttpServer) FrameContext.getServer(activity, "app_http_server");
        // For any value x, x & ~x is 0, so this always clears mCurrent.
        mCurrent = mCurrent & (~mCurrent);
    }

    /**
     * get请求
     */
    public void get() {
        mCurrent = mCurrent | REQUEST_GET;
        HttpLoader loader = null;
        // A null indicator, a Dialog and a PopupWindow each pick a different http(...) overload.
        // Any other type matches no branch, so loader stays null and the request is skipped.
        Object dialog = getDialog();
        if (dialog == null) {
            loader = mServer.http(null, mActivity);
        }
        if (dialog instanceof Dialog) {
            loader = mServer.http((Dialog) dialog, mActivity);
        }
        if (dialog instanceof PopupWindow) {
            loader = mServer.http((PopupWindow) dialog, "", mActivity);
        }
        if (loader != null)
            loader.isPrintOriginResponse(isPrintResponse).get(mUrl, mParams, processResponse());
    }

    /**
     * post请求
     */
    public void post() {
        mCurrent = mCurrent | REQUEST_POST;
        HttpLoader loader = null;
        // Chooses the indicator the same way as get(); only the final loader call differs.
        Object dialog = getDialog();
        if (dialog == null) {
            loader = mServer.http(null, mActivity);
        }
        if (dialog instanceof Dialog) {
            loader = mServer.http((Dialog) dialog, mActivity);
        }
        if (dialog instanceof PopupWindow) {
            loader = mServer.http((PopupWindow) dialog, "", mActivity);
        }
        if (loader != null)
            loader.isPrintOriginResponse(isPrintResponse).post(mUrl, mParams, processResponse());
    }

    /**
     * 建造者模式构建http请求
     */
    public static class Builder {

        private Http http;

        public Builder(Activity activity) {
            http = new Http(activity);
            // The indicator is created here, even if dialog(false) later turns it off.
            if (ByContext.getDialog() != null)
                http.mDialog = ByContext.getDialog().createDialog(activity);
        }

        /**
         * 是否取消
         */
        public Builder cancel(boolean cancel) {
            if (http.mDialog == null)
                return this;
            // This acts only if the mode is already 1 when it is called, so dialog(true) or
            // dialogType(1) must come first. The flag is set on the Dialog itself at that moment.
            if (http.mDialog.getInfluenceTouch() == 1) {
                http.mDialog.getDialog().setCancelable(cancel);
            }
            return this;
        }

        /**
         * 是否显示dialog
         */
        public Builder dialog(boolean isDialog) {
            if (http.mDialog == null)
                return this;
            // Only 1 (Dialog) or -1 (none) can be chosen here; the popup mode 2 is reachable only
            // through dialogType().
            http.mDialog.setInfluenceTouch(isDialog ? 1 : -1);
            return this;
        }

        /**
         * 设置dialog类型
         */
        public Builder dialogType(int dialog) {
            // Without a dialog supplied by ByContext this does nothing, like dialog() and cancel().
            if (http.mDialog == null)
                return this;
            http.mDialog.setInfluenceTouch(dialog);
            return this;
        }

        public Builder url(String url) {
            http.mUrl = url;
            return this;
        }

        public Builder params(List<? extends HttpBean> params) {
            // The caller's list is copied first, so it is never handed to Sign.sign. HttpLoader
            // later appends appFlag to the list that Sign.sign returns. A null list reaches
            // Sign.sign as null.
            http.mParams = Sign.sign(http.mActivity, params == null ? null : new ArrayList<HttpBean>(params));
            return this;
        }

        public Builder callback(HttpServer.HttpResponse response) {
            http.mResponse = response;
            return this;
        }

        public Builder printOriginResponse(boolean print) {
            http.isPrintResponse = print;
            return this;
        }

        public Http build() {
            return http;
        }

    }

    /**
     * 获得当前dialog
     */
    private Object getDialog() {
        Object dialog = null;
        // Mode -1 or a missing holder means no indicator. Mode 1 gives the Dialog and 2 the
        // PopupWindow; any other value falls through to null.
        if (mDialog == null || mDialog.getInfluenceTouch() == -1)
            return null;
        if (mDialog.getInfluenceTouch() == 1)
            dialog = mDialog.getDialog();
        if (mDialog.getInfluenceTouch() == 2)
            dialog = mDialog.getPopupWindow();
        return dialog;
    }

    /**
     * 处理响应
     */
    private HttpServer.HttpResponse processResponse() {
        return new HttpServer.HttpResponse() {
            @Override
            public void onSucceed(int code, String json) {
                // Any RuntimeException thrown by the caller's success handler is caught and
                // dropped here.
                if (mResponse != null)
                    try {
                        mResponse.onSucceed(code, json);
                    } catch (RuntimeException e) {
                    }
            }

            @Override
            public void onFailed(int code, String content) {
                // Codes 500 and above only show a toast (when the activity is a ByActivity) and
                // never reach the caller. For example, 503 gives the toast, while 404, or the -1
                // HttpLoader reports for I/O errors, goes to mResponse.onFailed.
                if (code >= 500) {
                    if (mActivity instanceof ByActivity)
                        ((ByActivity) mActivity).showToast("服务器暂时无法提供服务");
                    return;
                }
                if (mResponse != null)
                    mResponse.onFailed(code, content);
            }
        };
    }
}
