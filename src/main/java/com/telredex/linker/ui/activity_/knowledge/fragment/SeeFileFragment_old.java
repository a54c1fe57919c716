/*
 * Shows a single attached file inside a fragment, picking a viewer from the file's lower-cased
 * suffix: images go to a zoomable image view through Glide, PDFs are cached on disk and rendered
 * with PDFView, and ppt/pptx files open in a WebView through an online viewer page. A thin bar
 * (view_2) acts as the progress indicator. Background threads and download callbacks drive it by
 * setting its width to a percentage of the screen width, through the shared handler, layoutParams,
 * width and progress fields. Each failure path shows the same error panel, whose button hides it
 * and runs initData again.
 */
package com.telredex.linker.ui.activity_.knowledge.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.chrisbanes.photoview.PhotoView;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.ui.activity.LookUpPDFActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.download.DownloadUtil;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PdfUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Expects its arguments bundle to carry the file under "file"; without it initData leaves every
 * viewer hidden.
 */
public class SeeFileFragment_old extends Fragment {

    PhotoView iv;
    PDFView mPdfView;
    ImageView iv_error;
    private File file;
    private boolean download = false;
    private WebView wv;
    private View view;
    private RelativeLayout rl_error;
    private TextView tv_error;
    private TextView tv_button;
    private Context mContext;

    /**
     * Built with the no-argument constructor, so messages run on the thread that creates the
     * fragment, which lets background threads resize views safely through it. For what 10 or 11,
     * arg1 is a percentage: with a 1080 px screen and arg1 85 the bar becomes 1080 * 85 / 100 =
     * 918 px wide. At arg1 100 the whole progress area is hidden.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                case 11:
                    layoutParams.width = (width * msg.arg1) / 100;
                    view_2.setLayoutParams(layoutParams);
                    if (msg.arg1 == 100) {
                        rl_progress.setVisibility(View.GONE);
                    }
                    break;
                // Posted by load() half a second after the bar is filled, so the full bar stays
                // visible briefly before the area is hidden.
                case 1000:
                    rl_progress.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Holds view_2's own params object, so changing its width and calling setLayoutParams again is
     * what resizes the bar.
     */
    private ViewGroup.LayoutParams layoutParams;
    RelativeLayout rl_progress;
    private ProgressDialog dialog;
    View view_2;
    /**
     * Screen width in pixels, read in initData, used as the 100 percent width of the bar.
     */
    private int width;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing bundle leaves file null, and initData then shows nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            file = (File) bundle.getSerializable("file");
            download = bundle.getBoolean("download");
        }
        // The views must be bound by initView before initData runs, because initData reads
        // view_2's params and shows the views.
        view = inflater.inflate(R.layout.fragment_see_file, null);
        mContext = getContext();
        initView();

        initData();
        return view;
    }

    /**
     * Only looks up views in the inflated layout and has no other side effects, so it must run
     * after inflation.
     */
    private void initView() {
        iv = view.findViewById(R.id.iv);
        mPdfView = view.findViewById(R.id.pdfView);
        iv_error = view.findViewById(R.id.iv_error);
        wv = view.findViewById(R.id.wv);
        rl_progress = view.findViewById(R.id.rl_progress);
        view_2 = view.findViewById(R.id.view_2);
        rl_error = view.findViewById(R.id.rl_error);
        tv_error = view.findViewById(R.id.tv_error);
        tv_button = view.findViewById(R.id.tv_button);
    }

    /**
     * Also used as the retry action of the error panel, so a second run starts every load again
     * from the beginning. A suffix outside the handled ones leaves every viewer hidden.
     */
    private void initData() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Re-read on every run so that the bar's percentage is scaled to the current display
        // width.
        width = wm.getDefaultDisplay().getWidth();
        layoutParams = view_2.getLayoutParams();
        if (file != null) {
            String fileType = file.getFileSuffix().toLowerCase();
            if ("jpg".equals(fileType) || "jpeg".equals(fileType) || "png".equals(fileType)) {
                iv.setVisibility(View.VISIBLE);
                // Animates the bar from 0 to 85 percent while Glide loads. The listener below
                // finishes it from 85 to 100, which hides the bar.
                showProgress(0, 85, 11, 3);
                LogUtils.e(AppConst.DOMAIN_URL + "/" + file.getStorePath());
                try {
                    // The cast requires the fragment's context to be an Activity. Glide rejects
                    // loads for an activity that is finishing or destroyed, so the load is skipped
                    // then.
                    if (!isDestroy((Activity) mContext)) {
                        String url = ImageUtils.getUrl(file.getStorePath());
                        Glide.with(getActivity())
                                .load(url)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Runs the bar to 100 even on failure so the progress area
                                        // is hidden before the error panel shows.
                                        showProgress(85, 100, 11, 10);
                                        rl_error.setVisibility(View.VISIBLE);
                                        Glide.with(mContext)
                                                .load(R.drawable.tupianjiazaishibai)
                                                .apply(ImageUtils.getRequestOptions())
                                                .into(iv_error);
                                        tv_error.setText("图片加载失败");
                                        // The retry hides the error panel and shows the progress
                                        // area again before reloading, so only one of the two is
                                        // visible at a time.
                                        tv_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rl_error.setVisibility(View.GONE);
                                                rl_progress.setVisibility(View.VISIBLE);
                                                initData();
                                            }
                                        });
                                        // Returning false lets Glide still hand the failure to the
                                        // target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        showProgress(85, 100, 11, 10);
                                        // Returning false lets Glide still set the drawable on iv
                                        // itself.
                                        return false;
                                    }
                                })
                                .apply(ImageUtils.getRequestOptions())
                                .into(iv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returns false, so the long press is not consumed.
                        return false;
                    }
                });
            } else if (fileType.equals("pdf")) {
                mPdfView.setVisibility(View.VISIBLE);
                // The local copy is keyed by file name and stored path, so two files with the same
                // name keep separate cached PDFs.
                String filePath = PdfUtils.basePDFPath + file.getFileName() + "_" + Integer.toHexString(String.valueOf(file.getStorePath()).hashCode()) + ".pdf";
                // A cached copy is shown directly with download set to true, so a copy that fails
                // to render is fetched again. Without a cached copy the file is downloaded first.
                boolean isExist = FileUtils.fileIsExists(filePath);
                String url = ImageUtils.getUrl(file.getStorePath());
                if (isExist) {
                    showPdf(getContext(), filePath, mPdfView, iv_error, url, true);
                } else {
                    downloadPdf(getContext(), url, filePath, mPdfView, iv_error);
                }
            } else if (fileType.equals("other_png")) {
                // Unlike the image branch above, the stored path is passed to Glide unchanged
                // rather than through ImageUtils.getUrl.
                iv.setVisibility(View.VISIBLE);
                showProgress(0, 85, 11, 3);
                try {
                    if (!isDestroy((Activity) mContext)) {
                        Glide.with(getActivity())
                                .load(file.getStorePath())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        showProgress(85, 100, 11, 10);
                                        rl_error.setVisibility(View.VISIBLE);
                                        Glide.with(mContext)
                                                .load(R.drawable.tupianjiazaishibai)
                                                .apply(ImageUtils.getRequestOptions())
                                                .into(iv_error);
                                        tv_error.setText("图片加载失败");
                                        tv_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rl_error.setVisibility(View.GONE);
                                                rl_progress.setVisibility(View.VISIBLE);
                                                initData();
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        showProgress(85, 100, 11, 10);
                                        return false;
                                    }
                                })
                                .apply(ImageUtils.getRequestOptions())
                                .into(iv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fileType.equals("pptx") || fileType.equals("ppt")) {
                wv.setVisibility(View.VISIBLE);
                // Only this branch uses the WebView, and initWebView also reveals the tap overlay
                // that sits above it.
                initWebView(file);
            }
        }
    }

    /**
     * Returns true for a null activity as well, so callers can pass a cast context without their
     * own null check.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appended to the app's private files directory to hold the WebView database and app cache.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * The page progress events of the WebView client drive the same progress bar as the other
     * branches.
     */
    private void initWebView(File file) {
        wv.setWebViewClient(new AppWebViewClients());
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        // Serves cached responses whenever present, even stale ones, and goes to the network only
        // on a miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式

        wv.getSettings().setDomStorageEnabled(false);
        wv.getSettings().setDatabaseEnabled(true);
        String appCachePath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        wv.getSettings().setDatabasePath(appCachePath);
        wv.getSettings().setAppCachePath(appCachePath);
        wv.getSettings().setAppCacheEnabled(true);
        // The server address of the stored file is passed unencoded as the src query parameter of
        // an external viewer page.
        String url = "https://view.officeapps.live.com/op/view.aspx?src=" + AppConst.DOMAIN_URL + "/" + file.getStorePath();
        wv.loadUrl(url);
        View view2 = view.findViewById(R.id.view);
        view2.setVisibility(View.VISIBLE);
        final String finalUrl = url;
        // Tapping the overlay opens the same viewer URL in a separate activity, with the file name
        // as its title and caching requested.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewSystemActivity.class);
                intent.putExtra("url", finalUrl);
                intent.putExtra("title", file.getFileName());
                intent.putExtra("cache", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Requires iv to hold a BitmapDrawable, since the drawable is cast before use. The bitmap is
     * written as a full-quality JPEG, named by the current time in milliseconds, into a "linker"
     * folder on external storage.
     */
    public void saveImageToGallery() {
        Bitmap drawingCache = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        java.io.File path = new java.io.File(Environment.getExternalStorageDirectory(), "linker");
        java.io.File file1;
        // mkdir creates only the last folder, which is enough here because the external storage
        // root already exists.
        if (!path.exists()) path.mkdir();
        String imageName = System.currentTimeMillis() + ".jpg";
        file1 = new java.io.File(path, imageName);
        try {
            FileOutputStream fos = new FileOutputStream(file1);
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        try {
            // Adds the written file to the system image store under the same name, so the image
            // appears in gallery apps.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file1.getAbsolutePath(), imageName, null);
            UIUtils.showToast("保存成功");
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        //通知相册更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new java.io.File(file1.getPath()))));

    }

    /**
     * Ensures the PDF base folder exists before the download writes into it. Every callback casts
     * the context to SeeFileActivity to get back to the UI thread, so the fragment must be hosted
     * by that activity.
     */
    public void downloadPdf(Context context, String url, String filePath, PDFView mPdfView, ImageView mTvError) {
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath)) {
            FileUtils.newDirectory(PdfUtils.basePDFPath);
        }
        DownloadUtil.download(url, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fills the bar and schedules its hiding first. progress is non-zero by
                        // now, so showPdf does not start a second animation.
                        load();
                        showPdf(context, filePath, mPdfView, mTvError, url, false);
                    }
                });

            }

            @Override
            public void onDownloading(long progress) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The reported progress value is not read. Each callback instead adds 0.3
                        // to the progress field until it reaches 90, so after 100 callbacks the
                        // bar shows about 30 percent: 1080 * 30 / 100 = 324 px.
                        layoutParams.width = (int) (width * SeeFileFragment_old.this.progress / 100);
                        if (SeeFileFragment_old.this.progress < 90)
                            SeeFileFragment_old.this.progress += 0.3f;
                        view_2.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            public void onDownloadFailed(String message) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Hides the progress area and shows the error panel. Its retry runs
                        // initData, which downloads again because no cached file exists yet.
                        rl_progress.setVisibility(View.GONE);
                        rl_error.setVisibility(View.VISIBLE);
                        try {
                            if (!isDestroy((Activity) mContext)) {
                                Glide.with(mContext)
                                        .load(R.drawable.pdfshibai)
                                        .apply(ImageUtils.getRequestOptions())
                                        .into(mTvError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tv_error.setText("PDF加载失败");
                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_error.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.VISIBLE);
                                initData();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Bar percentage during a PDF download. Zero also tells showPdf that no download ran, so it
     * should animate the bar itself.
     */
    float progress = 0.0f;

    /**
     * The download flag marks a copy that was already cached. If that copy fails to render it is
     * downloaded again, while a failure right after a fresh download shows the error panel.
     */
    public void showPdf(Context context, String filePath, PDFView mPdfView, ImageView mTvError, String url, boolean download) {
        java.io.File file = new java.io.File(filePath);
        // Only a cached file reaches here with progress still 0, so the bar animates 0 to 100 over
        // about 303 ms (101 steps of 3 ms).
        if (progress == 0) {
            showProgress(0, 100, 10, 3);
        }
        mPdfView.fromUri(Uri.fromFile(file))
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(context))
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e("" + download);
                        if (download) {
                            // Resetting progress makes the new download's bar start from zero. It
                            // also makes showPdf, which runs after that download, skip its own
                            // animation.
                            progress = 0;
                            rl_progress.setVisibility(View.VISIBLE);
                            downloadPdf(context, url, filePath, mPdfView, mTvError);
                        } else {
                            rl_error.setVisibility(View.VISIBLE);
                            try {
                                if (!isDestroy((Activity) mContext)) {
                                    Glide.with(mContext)
                                            .load(R.drawable.pdfshibai)
                                            .apply(ImageUtils.getRequestOptions())
                                            .into(mTvError);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_error.setText("PDF加载失败");
                            tv_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rl_error.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.VISIBLE);
                                    // Reset before initData so the next showPdf animates the bar
                                    // again instead of leaving it hidden.
                                    progress = 0;
                                    initData();
                                }
                            });
                        }
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // The click handler is attached only after a successful load. A tap then
                        // opens the cached file path and the file bean in the full PDF activity.
                        mPdfView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), LookUpPDFActivity.class);
                                intent.putExtra("filePath", filePath);
                                intent.putExtra("file", SeeFileFragment_old.this.file);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                })
                .spacing(10)
                .load();

    }

    /**
     * Each call starts a new thread that posts one step per percentage value, sleeping time
     * milliseconds before each. For example, (0, 85, 11, 3) posts 86 steps over about 258 ms, and
     * (85, 100, 11, 10) posts 16 steps over about 160 ms. The handler treats the what codes 10 and
     * 11 alike.
     */
    public synchronized void showProgress(final int start, final int end, final int what, final int time) {
        new Thread() {
            @Override
            public void run() {
                for (int i = start; i <= end; i++) {
                    try {
                        Thread.sleep(time);
                        // Posts an empty message whose what is the step number itself, and the
                        // handler acts on it only where that number matches one of its cases.
                        handler.sendEmptyMessage(i);
                        Message message = Message.obtain();
                        message.what = what;
                        message.arg1 = i;
                        handler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Sets the bar to full width at once, then posts message 1000 with a 500 ms delay so the
     * handler hides the progress area.
     */
    public void load() {
        layoutParams.width = width;
        view_2.setLayoutParams(layoutParams);
        new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(1000, 500);
            }
        }.start();
    }

    /**
     * Maps page loading onto the bar: a page start animates it from 0 to 85 percent, and a
     * finished page runs it from 85 to 100, which hides it.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            showProgress(85, 100, 10, 10);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress(0, 85, 10, 3);
            super.onPageStarted(view, url, favicon);
        }

    }

}
