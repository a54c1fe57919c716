/*
 * Shows a file's details and, for mp4 or mp3 files, opens a share page for that file in a WebView,
 * sending the login token and app version as cookies. It records how long the file was viewed and
 * posts that time to the server. The timer starts in lazyLoad, which onResume reruns. It stops
 * when the back button is pressed or stopLoad runs, and only views longer than 1500 ms are
 * reported. WebChromeClient callbacks move page video into a black fullscreen container over the
 * window and back. A Handler on the creating thread's looper grows the view_2 bar to mark loading
 * progress.
 */
package com.telredex.linker.ui.activity_.knowledge.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.base.fragment.LazyLoadFragment;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.File;

import java.util.HashMap;
import java.util.Map;

public class SeeFileFragment_Lazy extends LazyLoadFragment {

    WebView wv;
    RelativeLayout rl_progress;
    VideoView vv;
    View view_2;
    File file;
    private TextView tv_filename;
    private TextView tv_filetime;
    private TextView tv_file_product_name;
    private TextView tv_file_product_guige;
    private TextView tv_file_product_factory;
    LinearLayout ll_bottom;
    RelativeLayout rl_content;

    private ViewGroup.LayoutParams layoutParams;
    private Context mContext;

    /**
     * Screen width in pixels, read in lazyLoad, used as the full length of the progress bar
     * view_2.
     */
    private int width;

    /**
     * 开始时间戳
     */
    long start = 0;
    /**
     * 结束时间戳
     */
    long end = 0;

    /**
     * For what 10, view_2 gets arg1 percent of the screen width. For example, arg1 = 40 on a
     * 1080-pixel screen gives 1080*40/100 = 432. The multiply runs before the integer divide so
     * small percentages are not rounded to zero. For what 1000, the overlay is hidden at once.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    /**显示进度**/
                    layoutParams.width = width * msg.arg1 / 100;
                    view_2.setLayoutParams(layoutParams);
                    // The progress overlay stays up until exactly 100 percent arrives.
                    if (msg.arg1 == 100) {
                        rl_progress.setVisibility(View.GONE);
                    }
                    break;
                case 1000:
                    rl_progress.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }

        }

        ;
    };
    private MediaController mediaController;
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used both for the video inside the holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Intent extra "id" of the host activity; sent as taskId only when present.
     */
    String taskId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_see_file_new;
    }

    @Override
    protected void lazyLoad(File file) {
        // This runs again on every onResume, so start is reset each time and the measured time
        // covers only the latest visit. The casts below require the host to be a SeeFileActivity.
        this.mContext = getContext();
        this.start = System.currentTimeMillis();
        this.taskId = ((SeeFileActivity) this.mContext).getIntent().getStringExtra("id");

        this.file = file;
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        view_2 = findViewById(R.id.view_2);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // These params are kept and mutated in place by the handler and load(), so every width
        // change reuses this one object.
        layoutParams = view_2.getLayoutParams();
        ((SeeFileActivity) this.mContext).iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                end = System.currentTimeMillis();
                if ((end - start) > 1500) upLoadTime();
                ((SeeFileActivity) mContext).finish();
            }
        });
        // With a null file, only the bar and the back button are set up, and upLoadTime later
        // returns without posting.
        if (file != null) {
            tv_filename = (TextView) findViewById(R.id.tv_filename);
            tv_filetime = (TextView) findViewById(R.id.tv_filetime);
            tv_file_product_name = (TextView) findViewById(R.id.tv_file_product_name);
            tv_file_product_guige = (TextView) findViewById(R.id.tv_file_product_guige);
            tv_file_product_factory = (TextView) findViewById(R.id.tv_file_product_factory);
            rl_content = (RelativeLayout) findViewById(R.id.rl_content);

            tv_filename.setText(file.fileName);
            tv_filetime.setText(file.createDate);
            tv_file_product_name.setText(file.productName);
            tv_file_product_guige.setText(file.productGuige);
            tv_file_product_factory.setText(file.productFactory);
            String fileSuffix = file.getFileSuffix();
            // The "companyId" preference, or an empty string if unset, becomes the companyId query
            // parameter.
            String userName = SharedPreferencesUtil.getStringData(getActivity(), "companyId", "");
            // The suffix match is exact and case-sensitive, so only lowercase "mp4" and "mp3" open
            // the WebView.
            if (fileSuffix.equals("mp4") || fileSuffix.equals("mp3")) {

                String storePath = AppConst.DOMAIN_URL + "/share/examinationSys/#/dataShare?dataId=" + file.id + "&companyId=" + userName;
                LogUtils.e(storePath);
                // Cookies are written before loadUrl so the first request for the page already
                // carries them.
                syncCookie(storePath);
                wv = (WebView) findViewById(R.id.wv);
                wv.setVisibility(View.VISIBLE);
                // Fullscreen requests from page video are routed to showCustomView and
                // hideCustomView.
                wv.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public View getVideoLoadingProgressView() {
                        // An empty full-size frame is shown while the video loads.
                        FrameLayout frameLayout = new FrameLayout(getContext());
                        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        return frameLayout;
                    }

                    @Override
                    public void onShowCustomView(View view,CustomViewCallback callback) {
                        showCustomView(view, callback);
                    }

                    @Override
                    public void onHideCustomView() {
                        hideCustomView();
                    }
                });
                WebSettings settings=wv.getSettings();
                // Compatibility mode lets the page load some plain-http resources even when it is
                // served over https.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settings.setJavaScriptEnabled(true);//让WebView支持可以执行JavaScript的活动
                settings.setDomStorageEnabled(true);//设置启用DOM存储
                wv.loadUrl(storePath);
            }
        }
    }

    /**
     * While one custom view is showing, any further request is dismissed immediately through its
     * own callback. Otherwise, the view is wrapped in a FullscreenHolder on the decor view, the
     * status bar is hidden, and the callback is kept so hideCustomView can release it.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getActivity().getWindow().getDecorView();

        // The cast assumes the window's decor view is a FrameLayout.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing is shown, so there is nothing to undo; this also keeps customViewCallback from
        // being used while it is unset.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        // The container leaves the decor view before the page is told the view is hidden, and the
        // fields are cleared so a later showCustomView is accepted.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        // Show the content view.
        wv.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true consumes every touch, so none reach the views under the fullscreen
            // video.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes the FLAG_FULLSCREEN bit: passing 0 clears it, and passing the flag
        // sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Clears session and persistent cookies, then sets the bearer token and app version for the
     * URL. flush persists them. Any exception is printed and the page still loads, without these
     * cookies.
     */
    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookies(null);

            cookieManager.removeAllCookies(null);
            cookieManager.setCookie(url, "Authorization=Bearer " + AppConst.TOKEN);
            cookieManager.setCookie(url, "appVersion=" + LinkerApplication.versionName);
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void stopLoad() {
        if (vv != null && vv.isPlaying()) {
            if (mediaController == null) mediaController = new MediaController(getActivity());
            mediaController.setVisibility(View.GONE);
            vv.setMediaController(mediaController);
            vv.pause();
        }
        if (wv != null) {
            // Replacing the page with about:blank stops any audio or video still playing in it.
            wv.loadUrl("about:blank");
        }
        end = System.currentTimeMillis();
        if ((end - start) > 1500) upLoadTime();
    }

    private void upLoadTime() {
        // Nothing is reported when no file was loaded.
        if (file == null) return;
        Map<String, String> map = new HashMap();
        map.put("id", file.id);
        map.put("startTime", SeeFileFragment_Statistics.stampToDate(start));
        // The reading time is in whole seconds by integer division; for example, 4999 ms gives 4.
        // Server failures are ignored.
        map.put("readTimes", "" + ((end - start) / 1000));
        if (taskId != null) map.put("taskId", taskId);
        LogUtils.eMap(map);
        OkHttpUtils.getInstance(this.mContext).doPost("api/file/updateAppFileReadData", map, new OkHttpUtils.OkHttpCallBackLinener() {

            @Override
            public void success(String data) {

                LogUtils.e(this, data);
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }


    /**
     * A new background thread steps i from startTemp to endTemp inclusive, sleeping the given
     * milliseconds before each step and posting a message with arg1 = i. For example, (0, 85, 10,
     * 3) sends 86 progress messages over about 258 ms.
     */
    public synchronized void showProgress(int startTemp, int endTemp, int what, int sleep) {
        new Thread() {
            @Override
            public void run() {
                for (int i = startTemp; i <= endTemp; i++) {
                    try {
                        sleep(sleep);
                        handler.sendEmptyMessage(i);
                        Message msg = Message.obtain();
                        msg.what = what;
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    /**
     * Page start animates the bar up to 85 percent. Page finish animates it from 85 to 100, which
     * hides the overlay.
     */
    public class AppWebViewClients extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the load when an SSL error occurs.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            showProgress(85, 100, 10, 10);
            super.onPageFinished(webview, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress(0, 85, 10, 3);
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume calls lazyLoad again, which reloads the share page after this blanking.
        if (wv != null) {
            wv.loadUrl("about:blank");
        }
    }

    /**
     * Fills the bar to full width at once, then hides the overlay after 500 ms. The thread only
     * schedules the delayed message; the delay itself runs on the handler's looper.
     */
    public void load() {
        this.layoutParams.width = width;
        view_2.setLayoutParams(layoutParams);
        new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(1000, 500);
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (file != null) lazyLoad(file);
    }

    @Override //屏幕旋转时调用此方法
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only these views are looked up again after the configuration change; none of the
        // displayed values are reset.
        tv_filename = (TextView) findViewById(R.id.tv_filename);
        tv_filetime = (TextView) findViewById(R.id.tv_filetime);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
    }
}
