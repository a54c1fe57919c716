/*
 * Shows an mp4 or mp3 file by loading its stored path straight into a WebView, with a progress bar
 * driven by page start and finish. lazyLoad finds the views, reads the screen width, and loads the
 * URL; onResume reruns it. onPause and stopLoad blank the page. A Handler on the creating thread's
 * looper resizes view_2 from the progress messages that showProgress posts. No cookies or viewing
 * times are handled here.
 */
package com.telredex.linker.ui.activity_.knowledge.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.base.fragment.LazyLoadFragment;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.bean.File;

public class SeeFileFragment_Lazy_old extends LazyLoadFragment {

    private static final String APP_CACAHE_DIRNAME = "/webcache";
    WebView wv;
    RelativeLayout rl_progress;
    VideoView vv;
    View view_2;
    File file;
    LottieAnimationView lottie_likeanim;

    private ViewGroup.LayoutParams layoutParams;

    /**
     * Screen width in pixels, taken as the full length of the progress bar.
     */
    private int width;
    /**
     * For what 10, view_2 gets arg1 percent of the width; for example, arg1 = 85 on a 720-pixel
     * screen gives 612. At 100 the overlay hides. What 1000 hides it at once.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    /**显示进度**/
                    layoutParams.width = width*msg.arg1/100;
                    view_2.setLayoutParams(layoutParams);
                    if (msg.arg1==100){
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

    @Override
    protected int setContentView() {
        return R.layout.fragment_see_file;
    }

    @Override
    protected void lazyLoad(File file) {
        // Runs again on each onResume, so the page reloads after onPause blanks it.
        this.file = file;
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        view_2 = findViewById(R.id.view_2);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        layoutParams = view_2.getLayoutParams();
        if (file != null) {
            String fileSuffix = file.getFileSuffix();
            if (fileSuffix.equals("mp4") || fileSuffix.equals("mp3")) {
                String storePath;
                // Any path containing "http" anywhere is used unchanged. A path such as
                // "upload/a.mp4" becomes DOMAIN_URL + "/upload/a.mp4".
                if (file.getStorePath().contains("http")) {
                    storePath = file.getStorePath();
                } else {
                    storePath = AppConst.DOMAIN_URL + "/" + file.getStorePath();
                }
                LogUtils.e(storePath);
                wv = (WebView) findViewById(R.id.wv);
                wv.setVisibility(View.VISIBLE);
                // The client drives the progress bar from page start and finish and keeps all
                // navigation inside this WebView.
                wv.setWebViewClient(new AppWebViewClients());
                wv.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public View getVideoLoadingProgressView() {
                        // An empty full-size frame is shown while the video loads.
                        FrameLayout frameLayout = new FrameLayout(getContext());
                        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        return frameLayout;
                    }
                });
                wv.loadUrl(storePath);
            }
        }

    }

    private void initWebView(File file) {
        wv.setWebViewClient(new AppWebViewClients());
        WebSettings wSet = wv.getSettings();
        wSet.setJavaScriptEnabled(true);
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv.getSettings().setDomStorageEnabled(false);
        wv.getSettings().setDatabaseEnabled(true);

        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        LogUtils.e("cacheDirPath=" + cacheDirPath);
        wv.getSettings().setAppCachePath(cacheDirPath);
        wv.getSettings().setAppCacheEnabled(true);
        String url = "https://view.officeapps.live.com/op/view.aspx?src=" + AppConst.DOMAIN_URL + "/" + file.getStorePath();
        wv.loadUrl(url);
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
            wv.loadUrl("about:blank");
        }
    }


    /**
     * A background thread steps i from startTemp to endTemp inclusive, sleeping the given
     * milliseconds before each step and posting what with arg1 = i. For example, (85, 100, 10, 10)
     * sends 16 messages over about 160 ms, ending at 100.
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


    public class AppWebViewClients extends WebViewClient {
        /**
         * Every link is loaded in the same WebView, and returning true tells WebView the app has
         * handled the navigation itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //自身就做处理
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            // Finishing the bar from 85 to 100 is what hides the overlay.
            showProgress(85, 100, 10, 10);
            super.onPageFinished(webview, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start runs the bar from 0 to 85 percent in 3 ms steps.
            showProgress(0, 85, 10, 3);
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv != null) {
            wv.loadUrl("about:blank");
        }
    }

    /**
     * Fills the bar at once and hides the overlay 500 ms later through the what 1000 message.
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
}
