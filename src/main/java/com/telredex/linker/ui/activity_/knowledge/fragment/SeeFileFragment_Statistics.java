/*
 * Shows one knowledge file inside SeeFileActivity and reports how long it stayed open. On lazy
 * load the fragment binds its views, then initData chooses a display by the lowercased file
 * suffix: images go through Glide, PDFs are rendered in PDFView from a local cache or a fresh
 * download, other_png images load from the store path, and PPT files are downloaded for an
 * external app. A thin bar view (view_2) imitates progress by widening one shared layoutParams
 * object, driven by download callbacks and by the handler that showProgress and load feed. Labels
 * come from a separate file request. Leaving through the back button or stopLoad posts the viewing
 * time when it exceeds 1.5 seconds.
 */
package com.telredex.linker.ui.activity_.knowledge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.kongzue.dialog.v3.BottomMenu;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity.LookUpPDFActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.activity_.knowledge.SeePicActivitry;
import com.telredex.linker.ui.base.fragment.LazyLoadFragment;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.download.DownloadUtil;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PdfUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeFileFragment_Statistics extends LazyLoadFragment {
    private Context mContext;


    /**
     * Task id read from the host activity's "id" extra. It is sent with the reading time only when
     * that extra was present.
     */
    String taskId;

    /**
     * File being shown. lazyLoad sets it and every display branch, the label request and the time
     * upload read it.
     */
    private File file;
    ImageView iv;
    private TextView tv_filename;
    private TextView tv_filetime;
    private ImageView iv2;
    private TextView tv_file_product_name;
    private TextView tv_file_product_guige;
    private TextView tv_file_product_factory;
    PDFView mPdfView;
    private WebView wv;
    View rl_progress;
    View view_2;
    private View rl_error;
    private TextView tv_error;
    private TextView tv_button;
    private View ll_pic;
    /**
     * The same params object belongs to view_2, so each width change here must be followed by
     * setLayoutParams for the bar to redraw.
     */
    private ViewGroup.LayoutParams layoutParams;
    private View rl_root;
    private View rl_content;

    /**
     * Screen width in pixels, which is the full length of the progress bar. initData sets it
     * before any download callback can use it.
     */
    private int width;
    private View ll_bottom;
    ImageView iv_error;
    private View view_line;
    /**
     * URL of the image last loaded into iv. The long-press save and saveImageToGallery2 both reuse
     * it, and it stays empty until an image branch sets it.
     */
    private String picUrl = "";
    TextView tv_2;
    TextView tv_1;
    TextView tv_0;
    /**
     * Runs on the thread that created the fragment, so the background threads in showProgress and
     * load resize views only through these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                case 11:
                    // arg1 is a percentage of the screen width: with width 1080 and arg1 40 the
                    // bar becomes 432 px.
                    layoutParams.width = width * msg.arg1 / 100;
                    view_2.setLayoutParams(layoutParams);
                    // The final step of a 0..100 showProgress run hides the overlay once the bar
                    // is full.
                    if (msg.arg1 == 100) {
                        rl_progress.setVisibility(View.GONE);
                    }
                    break;
                // Posted by load half a second after the bar is filled, so the full bar stays
                // visible briefly before the overlay goes.
                case 1000:
                    rl_progress.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Open and close timestamps in milliseconds. Their difference decides whether a reading time
     * is uploaded and gives the seconds sent.
     */
    long start = 0;
    long end = 0;
    /**
     * Label values from the file-detail response. Only the first three are ever displayed.
     */
    private List<String> labelList = new ArrayList<>();

    /**
     * Entry point once the fragment becomes visible. start is taken first so the measured time
     * includes view setup and loading.
     */
    @Override
    protected void lazyLoad(File f) {
        start = System.currentTimeMillis();
        file = f;
        mContext = getContext();
        // The host is cast to SeeFileActivity here and in the download callbacks, so the fragment
        // only works inside that activity.
        taskId = ((SeeFileActivity) mContext).getIntent().getStringExtra("id");
        initView();
        ((SeeFileActivity) mContext).iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end = System.currentTimeMillis();
                // Visits of 1.5 seconds or less are not reported, and a failing upload must not
                // block finish().
                if (end - start > 1500) {
                    try {
                        upLoadTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((SeeFileActivity) mContext).finish();
            }
        });
        initData();
    }

    /**
     * Called when the fragment stops being the visible page. The web view reload is wrapped
     * because any failure there must not skip the time upload below.
     */
    @Override
    protected void stopLoad() {
        super.stopLoad();

        try {
            wv.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        end = System.currentTimeMillis();
        // Same 1.5 second threshold as the back button, so one visit can be reported from either
        // path.
        if (end - start > 1500) {
            try {
                upLoadTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts one reading record to api/file/updateAppFileReadData. The response is only logged and
     * failures are ignored.
     */
    private void upLoadTime() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", file.id);
        map.put("startTime", stampToDate(start));
        // Integer division drops the remainder: 4700 ms between start and end is sent as "4".
        long sec = (end - start) / 1000;
        map.put("readTimes", "" + sec);
        if (taskId != null) {
            map.put("taskId", taskId);
        }

        LogUtils.eMap(map);
        OkHttpUtils.getInstance(mContext).doPost("api/file/updateAppFileReadData", map, new OkHttpUtils.OkHttpCallBackLinener() {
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
     * Formats a millisecond timestamp in the device's default time zone, for example 0 gives
     * "1970-01-01 08:00:00" on a UTC+8 device.
     */
    public static String stampToDate(long lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long aLong = new Long(lt);
        res = simpleDateFormat.format(new Date(aLong));
        return res;
    }

    /**
     * Binds the views found in the layout from setContentView. It must run before initData, which
     * uses all of them. The label views tv_0..tv_2 are bound later, in freshLable.
     */
    private void initView() {
        iv = (ImageView) findViewById(R.id.iv);
        tv_filename = (TextView) findViewById(R.id.tv_filename);
        tv_filetime = (TextView) findViewById(R.id.tv_filetime);
        tv_file_product_name = (TextView) findViewById(R.id.tv_file_product_name);
        tv_file_product_guige = (TextView) findViewById(R.id.tv_file_product_guige);
        tv_file_product_factory = (TextView) findViewById(R.id.tv_file_product_factory);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
        iv_error = (ImageView) findViewById(R.id.iv_error);
        wv = (WebView) findViewById(R.id.wv);
        rl_progress = findViewById(R.id.rl_progress);
        view_2 = findViewById(R.id.view_2);
        rl_error = findViewById(R.id.rl_error);
        tv_error = (TextView) findViewById(R.id.tv_error);
        tv_button = (TextView) findViewById(R.id.tv_button);
        ll_bottom = findViewById(R.id.ll_bottom);
        view_line = findViewById(R.id.view_line);

        ll_pic = findViewById(R.id.ll_pic);
        iv2 = (ImageView) findViewById(R.id.iv2);
        rl_root = findViewById(R.id.rl_root);
        rl_content = findViewById(R.id.rl_content);

    }

    /**
     * Builds the page for the current file and is also the retry action after a PDF failure, so it
     * must be safe to run again.
     */
    private void initData() {


        // The bar's full length is measured from the default display, not from the fragment's own
        // width.
        width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        layoutParams = view_2.getLayoutParams();
        if (file != null) {


            String type = file.getFileSuffix().toLowerCase();
            // other_png uses a separate full-picture container. Every other suffix uses the
            // standard layout with header and content area.
            if (!"other_png".equals(type)) {
                rl_root.setVisibility(View.VISIBLE);
                ll_pic.setVisibility(View.GONE);
            } else {
                rl_root.setVisibility(View.GONE);
                ll_pic.setVisibility(View.VISIBLE);
            }

            tv_filename.setText(file.fileName);
            tv_filetime.setText(file.createDate);
            view_line.setVisibility(View.VISIBLE);
            // The separator line under the header is shown only when there is a file name.
            if (file.fileName == null || TextUtils.isEmpty(file.fileName)) {
                view_line.setVisibility(View.GONE);
            }

            // Labels are fetched asynchronously and fill in whenever the response arrives,
            // independent of the display branch below.
            if (file.id != null) {
                getData(file.id);
            }

            // Product details appear only when a factory value exists. Name and spec alone do not
            // show the bottom panel.
            if (file.productFactory == null || TextUtils.isEmpty(file.productFactory)) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
                tv_file_product_name.setText(file.productName);
                tv_file_product_guige.setText(file.productGuige);
                tv_file_product_factory.setText(file.productFactory);
            }
            rl_content.setVisibility(View.VISIBLE);
            // Suffix matching is exact after lowercasing, so "JPG" is matched but a suffix such as
            // "webp" falls through to no content.
            if ("jpg".equals(type) || "jpeg".equals(type) || "png".equals(type)) {
                iv.setVisibility(View.VISIBLE);

                try {
                    // Glide is started only while the activity is alive. When the activity is
                    // destroyed, picUrl keeps its previous value, which is empty on the first run.
                    if (!isDestroy((Activity) mContext)) {
                        if (file.accessUrl != null) {
                            picUrl = file.accessUrl;
                        } else {
                            // Without an access URL, the image address is derived from the stored
                            // path.
                            picUrl = ImageUtils.getUrl(file.getStorePath());
                        }
                        Glide.with(getActivity())
                                .load(picUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.linker_placeholder)
                                        .error(R.drawable.linker_placeholder))
                                .into(iv);
                    }

                    // Saving is offered only for network addresses. The handler returns false, so
                    // the long press is not marked as consumed.
                    if (picUrl.contains("http")) {
                        iv.setOnLongClickListener(view -> {
                            BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"保存图片"}, (text, index) -> {
                                BitmapUtils.INSTANCE.savePicUrlToFile(getActivity(), picUrl);
                            });
                            return false;
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The viewer receives the whole file plus the host activity's realPath flag, which
                // defaults to false.
                iv.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SeePicActivitry.class);
                    boolean real = getActivity().getIntent().getBooleanExtra("realPath", false);
                    intent.putExtra("file", file);
                    intent.putExtra("realPath", real);
                    startActivity(intent);
                });
            } else if (type.equals("pdf")) {
                // The PDF view takes over the page, and the generic content area set visible above
                // is hidden again.
                mPdfView.setVisibility(View.VISIBLE);
                rl_content.setVisibility(View.GONE);
                // The cache file is named after the file name and, when present, the file id, so
                // files with the same name but different ids get separate cached copies.
                String path = PdfUtils.basePDFPath + file.getFileName() + (file.id != null ? "_" + file.id : "") + ".pdf";
                // A cached copy is shown with reDowload true, so a corrupt cached file triggers a
                // fresh download instead of an error.
                boolean b = FileUtils.fileIsExists(path);
                String url = file.accessUrl != null ? file.accessUrl : ImageUtils.getUrl(file.getStorePath());
                if (b) {
                    showPdf(getContext(), path, mPdfView, iv_error,url,true);
                } else {
                    downloadPdf(getContext(), url, path, mPdfView, iv_error);
                }

            } else if (type.equals("other_png")) {
                // Repeats the container switch made above, so this branch does not depend on that
                // earlier step.
                rl_root.setVisibility(View.GONE);
                ll_pic.setVisibility(View.VISIBLE);
                try {
                    if (!isDestroy((Activity) mContext)) {
                        // Here the store path itself is used as the image address, not a URL built
                        // from it.
                        Glide.with(getActivity())
                                .load(file.getStorePath())
                                .apply(new RequestOptions().placeholder(R.drawable.linker_placeholder).error(R.drawable.linker_placeholder))
                                .into(iv2);
                    }

                    if (file.getStorePath().contains("http")) {
                        iv2.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"保存图片"}, (text, index) -> {
                                    BitmapUtils.INSTANCE.savePicUrlToFile(getActivity(), file.getStorePath());
                                });
                                return false;
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("pptx") || type.equals("ppt")) {
                // Both pptx and ppt are cached under a ".ppt" name built only from the file name,
                // so two files with the same name share one cached copy.
                String path = PdfUtils.basePDFPath + file.getFileName() + ".ppt";
                boolean b = FileUtils.fileIsExists(path);
                String url = file.accessUrl != null ? file.accessUrl : ImageUtils.getUrl(file.getStorePath());
                // The download starts only when no cached copy exists, and a placeholder image
                // stands in for the slides.
                if (!b) {
                    downloadPpt(getContext(), url, path);
                }

                iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.pptzhanwei).into(iv);
                // The click opens the cached path, so it can only succeed after the download has
                // finished. Any failure to start an app shows a toast.
                iv.setOnClickListener(view -> {
                    try {
                        startActivity(LinkerHelper.getPPTFileIntent(path));
                    } catch (Exception e) {
                        UIUtils.showToast("没有找到打开该文件的应用程序");
                    }
                });


            }
        }
    }

    /**
     * Requests the file details by id and fills labelList from the "boyaDataLables" array, reading
     * "lableValue" from each element.
     */
    private void getData(String fileId) {
        OkHttpUtils.getInstance(mContext).doGet("api/file/getFileById", "id=" + fileId, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String data) {
                boolean b = JsonUtils.getFeedBackStatus(data);
                if (b) {
                    JSONObject obj = JsonUtils.getFeedBackData(data);
                    if (obj != null) {
                        JSONArray jsonArray = obj.getJSONArray("boyaDataLables");
                        // The list is cleared only when a non-empty array arrives, so an empty or
                        // missing array leaves earlier labels in place.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            labelList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String lableValue = jsonObject.getString("lableValue");
                                labelList.add(lableValue);
                            }
                            freshLable();
                        }

                    }
                }

            }

            // Failures are ignored and the label views stay hidden.
            @Override
            public void failure(Exception e) {

            }
        });

    }

    /**
     * Shows up to three labels in order: with two labels tv_0 and tv_1 become visible and tv_2
     * keeps its layout state. Any labels beyond three are dropped.
     */
    private void freshLable() {
        if (labelList.size() > 0) {
            tv_0 = (TextView) findViewById(R.id.tv_0);
            tv_0.setVisibility(View.VISIBLE);
            tv_0.setText(labelList.get(0));
            if (labelList.size() > 1) {
                tv_1 = (TextView) findViewById(R.id.tv_1);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText(labelList.get(1));
                if (labelList.size() > 2) {
                    tv_2 = (TextView) findViewById(R.id.tv_2);
                    tv_2.setVisibility(View.VISIBLE);
                    tv_2.setText(labelList.get(2));
                }
            }
        }

    }


    /**
     * Treats a null activity like a finishing or destroyed one, so callers skip Glide loads when
     * the context is gone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * Saves the bitmap currently shown in iv as a JPEG at quality 100 under a "linker" folder in
     * external storage, named by the current time in milliseconds.
     */
    public void saveImageToGallery() {
        Bitmap bitmap = null;
        //获取图片bitmap
        try {
            // The cast fails when the drawable is not a BitmapDrawable, and getBitmap cannot be
            // reached when it is null. Either exception returns before anything is written.
            bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        java.io.File appDir = new java.io.File(Environment.getExternalStorageDirectory(), "linker");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // This local file shadows the fragment's file field for the rest of the method.
        java.io.File file = new java.io.File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
            // The image is also registered in the media store, and the scan broadcast below asks
            // the system to index the new file.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
            UIUtils.showToast("保存成功");
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new java.io.File(file.getPath()))));
    }

    /**
     * Saves the image from its URL through BitmapUtils instead of from the displayed bitmap, so it
     * has no effect until picUrl has been set.
     */
    public void saveImageToGallery2() {
        BitmapUtils.INSTANCE.savePicUrlToFile(getActivity(), picUrl);
    }

    /**
     * Downloads the PDF into the cache directory and renders it when done. Every callback switches
     * to the UI thread through the host activity before it touches views.
     */
    public void downloadPdf(Context context, String url, String filePath, PDFView mPdfView, ImageView mTvError) {
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath)) {
            FileUtils.newDirectory(PdfUtils.basePDFPath);
        }

        DownloadUtil.download(url, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String msg) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        load();
                        // reDowload is false here, so a freshly downloaded file that will not
                        // render shows the error panel instead of downloading again.
                        showPdf(context, filePath, mPdfView, mTvError, url,false);
                    }
                });
            }

            // The reported progress2 is ignored. Each callback advances a simulated percentage by
            // 0.3 until it reaches about 90, so the bar never looks finished before success.
            @Override
            public void onDownloading(long progress2) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: width 1080 and progress 45.0 give a bar of 486 px.
                        layoutParams.width = (int) (width * progress / 100.0f);
                        if (progress < 90) {
                            progress += 0.3f;
                        }
                        view_2.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            public void onDownloadFailed(String msg) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the bar is hidden and the error panel appears. The retry
                        // button rebuilds the whole page through initData.
                        rl_progress.setVisibility(View.GONE);
                        rl_error.setVisibility(View.VISIBLE);

                        try {
                            if (!isDestroy((Activity) mContext)) {
                                Glide.with(mContext).load(R.drawable.pdfshibai).apply(ImageUtils.getRequestOptions()).into(mTvError);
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
     * Simulated progress percentage shared by the PDF and PPT downloads and by showPdf. A value of
     * zero means no download has advanced the bar yet.
     */
    float progress = 0f;

    /**
     * Renders a local PDF file. reDowload decides whether a render error triggers one new download
     * or shows the error panel.
     */
    public void showPdf(Context context, String filePath, PDFView mPdfView, ImageView mTvError, String url, boolean reDowload) {
        java.io.File file = new java.io.File(filePath);
        // The timed animation starts only while progress is zero, that is when no download
        // callback has moved the bar. A cached file therefore still gets a 0..100 sweep in steps
        // of 3 ms.
        if (progress == 0) {
            showProgress(0, 100, 10, 3);
        }
        try {
            mPdfView.fromUri(Uri.fromFile(file))
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(context))//设置滚动条
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // progress is reset so the new download's callbacks restart the bar
                            // from zero.
                            if (reDowload) {
                                progress = 0;
                                rl_progress.setVisibility(View.VISIBLE);
                                downloadPdf(context, url, filePath, mPdfView, mTvError);
                            } else {
                                rl_error.setVisibility(View.VISIBLE);

                                try {
                                    if (!isDestroy((Activity) mContext)) {
                                        Glide.with(mContext).load(R.drawable.pdfshibai).apply(ImageUtils.getRequestOptions()).into(mTvError);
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
                                        // Resetting progress before initData lets the next render
                                        // of a cached file play its own progress animation.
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

                            // Tapping the rendered PDF opens LookUpPDFActivity. The outer
                            // qualifier passes the fragment's file field, because the local
                            // variable above shadows it.
                            mPdfView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), LookUpPDFActivity.class);
                                    intent.putExtra("filePath", filePath);
                                    intent.putExtra("file", SeeFileFragment_Statistics.this.file);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    })
                    .spacing(10)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates the bar on a background thread. synchronized only covers starting the thread, so
     * overlapping calls still run their animations in parallel.
     */
    public synchronized void showProgress(final int start, int end, int what, int time) {

        new Thread() {

            @Override
            public void run() {
                // Each step sleeps time ms and then posts to the handler. With start 0, end 100
                // and time 3 there are 101 steps lasting at least about 303 ms, the last one with
                // arg1 100.
                for (int i = start; i <= end; i++) {
                    try {
                        Thread.sleep(time);
                        // An empty message whose what equals the step number is also sent before
                        // the step message, and the handler acts on it only when that number
                        // matches one of its cases.
                        handler.sendEmptyMessage(i);
                        Message obtain = Message.obtain();
                        obtain.what = what;
                        obtain.arg1 = i;
                        handler.sendMessage(obtain);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();


    }

    /**
     * Downloads a PPT file into the PDF cache directory, using the same simulated bar as
     * downloadPdf. A failed download is ignored and leaves the bar as it was.
     */
    public void downloadPpt(Context context, String url, String filePath) {
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath)) {
            FileUtils.newDirectory(PdfUtils.basePDFPath);
        }

        DownloadUtil.download(url, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String msg) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finished download only fills and then hides the bar, because the
                        // placeholder click handler already points at the cached path.
                        load();
                    }
                });

            }

            @Override
            public void onDownloading(long progress2) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        layoutParams.width = (int) (width * progress / 100.0f);
                        if (progress < 90) {
                            progress += 0.3f;
                        }
                        view_2.setLayoutParams(layoutParams);
                    }
                });

            }

            @Override
            public void onDownloadFailed(String msg) {

            }
        });

    }

    /**
     * Jumps the bar to full width on the UI thread, then message 1000 hides the overlay after 500
     * ms. The extra thread only schedules that message, which the handler's own thread delivers.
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
     * Supplies the layout that the base fragment inflates, whose ids initView and freshLable look
     * up.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_see_file_new2;
    }




}
