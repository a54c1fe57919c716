/*
 * Shows one file record inside a fragment. The serializable "file" argument drives the header
 * (name, date and optional product details), up to three labels fetched from the server, and a
 * body chosen by file suffix: an image through Glide, a PDF rendered in PDFView, or a PPT
 * placeholder that opens an external app. PDF and PPT copies are cached under PdfUtils.basePDFPath
 * and fetched through DownloadUtil when absent. A bar (view_2) sized as a share of the screen
 * width shows progress. Its layout params, the progress field and the handler are changed by
 * download callbacks, a timer thread and load(), and the views are always touched on the main
 * thread.
 */
package com.telredex.linker.ui.activity_.knowledge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity.LookUpPDFActivity;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.activity_.knowledge.SeePicActivitry;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Expects to be hosted by SeeFileActivity: download callbacks cast the passed Context to it to
 * reach runOnUiThread, and the image and PDF paths cast mContext to Activity.
 */
public class SeeFileFragment extends Fragment {

    private RelativeLayout rl_error;
    private Context mContext;
    private File file;
    private View view;
    ImageView iv;
    private TextView tv_filename;
    private TextView tv_filetime;
    RelativeLayout rl_progress;
    View view_2;
    PDFView mPdfView;
    private WebView wv;
    private TextView tv_file_product_name;
    private TextView tv_file_product_guige;
    private TextView tv_file_product_factory;
    private LinearLayout ll_bottom;
    /**
     * Layout params of view_2, fetched once in initData and then changed in place by the handler,
     * the download callbacks and load(). Each change takes effect only once it is set back with
     * setLayoutParams.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Screen width in pixels from the default display. The bar width is this value times a
     * percentage over 100, e.g. 1080 * 40 / 100 = 432.
     */
    private int width;
    /**
     * Bound to the thread that created the fragment, so the timer and download threads post here
     * to change views. Messages with what 10 or 11 carry a percentage in arg1; reaching 100, or
     * receiving what 1000 from load(), hides the progress overlay. Other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 10 || what == 11) {
                layoutParams.width = width * msg.arg1 / 100;
                view_2.setLayoutParams(layoutParams);
                if (msg.arg1 == 100) {
                    rl_progress.setVisibility(View.GONE);
                }
            } else if (what == 1000) {
                rl_progress.setVisibility(View.GONE);
            }


        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The file arrives as a Serializable under the "file" key. Without arguments it stays
        // null, and initData then fills nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            file = (File) arguments.getSerializable("file");
        }
        // Inflated with a null parent, so the root's XML layout attributes are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_see_file_new, null);
        mContext = getContext();
        // initView must come before initData, which reads the views it finds.
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // Reads file.fileName, so this relies on the "file" argument having been supplied.
        LogUtils.e(this, file.fileName);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wv.reload();
    }

    /**
     * Looks up every view the fragment uses, including fields declared further down (iv_error,
     * tv_error, tv_button, view_line).
     */
    private void initView() {
        iv = view.findViewById(R.id.iv);
        tv_filename = view.findViewById(R.id.tv_filename);
        tv_filetime = view.findViewById(R.id.tv_filetime);
        tv_file_product_name = view.findViewById(R.id.tv_file_product_name);
        tv_file_product_guige = view.findViewById(R.id.tv_file_product_guige);
        tv_file_product_factory = view.findViewById(R.id.tv_file_product_factory);
        mPdfView = view.findViewById(R.id.pdfView);
        iv_error = view.findViewById(R.id.iv_error);
        wv = view.findViewById(R.id.wv);
        rl_progress = view.findViewById(R.id.rl_progress);
        view_2 = view.findViewById(R.id.view_2);
        rl_error = view.findViewById(R.id.rl_error);
        tv_error = view.findViewById(R.id.tv_error);
        tv_button = view.findViewById(R.id.tv_button);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        view_line = view.findViewById(R.id.view_line);
    }

    /**
     * Fills the header, starts the label request, then picks a viewer from the lowercased suffix.
     * Suffixes other than jpg, jpeg, png, pdf, other_png, ppt and pptx leave the body empty. The
     * retry buttons rerun this method, which repeats the whole setup, including the label request.
     */
    private void initData() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // This screen width is the 100% bar width used by every progress update.
        width = wm.getDefaultDisplay().getWidth();
        layoutParams = view_2.getLayoutParams();
        if (file != null) {
            tv_filename.setText(file.fileName);
            tv_filetime.setText(file.createDate);
            view_line.setVisibility(View.VISIBLE);
            // The separator line next to the name is hidden when there is no name.
            if (file.fileName == null || TextUtils.isEmpty(file.fileName)) {
                view_line.setVisibility(View.GONE);
            }
            String id = file.id;
            if (id != null) {
                getData(id);
            }
            // The product block is shown only when a factory is given; the name and spec are then
            // set as they are, even if empty.
            if (file.productFactory != null && !TextUtils.isEmpty(file.productFactory)) {
                ll_bottom.setVisibility(View.VISIBLE);
                tv_file_product_name.setText(file.productName);
                tv_file_product_guige.setText(file.productGuige);
                tv_file_product_factory.setText(file.productFactory);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            String fileSuffix = file.getFileSuffix();
            fileSuffix = fileSuffix.toLowerCase();
            if ("jpg".equals(fileSuffix) || "jpeg".equals(fileSuffix) || "png".equals(fileSuffix)) {
                iv.setVisibility(View.VISIBLE);
                try {
                    // Glide is skipped when the host activity is finishing or destroyed. Any
                    // exception, including one from the cast, is only printed.
                    if (!isDestroy((Activity) mContext)) {
                        // accessUrl is used when set; otherwise the store path is turned into a
                        // URL by ImageUtils.getUrl. The PDF and PPT branches apply the same rule.
                        String url = file.accessUrl != null ? file.accessUrl : ImageUtils.getUrl(file.getStorePath());
                        Glide.with(getActivity())
                                .load(url)
                                .apply(ImageUtils.getCustomerRequestOptions())
                                .into(iv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tapping opens the full picture, passing the file and the host intent's realPath
                // flag, which is false when absent.
                iv.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SeePicActivitry.class);
                    boolean realPath = getActivity().getIntent().getBooleanExtra("realPath", false);
                    intent.putExtra("file", file);
                    intent.putExtra("realPath", realPath);
                    startActivity(intent);
                });
            } else if (fileSuffix.equals("pdf")) {
                mPdfView.setVisibility(View.VISIBLE);

                // The cached copy is named after the file name and, when present, the file id plus
                // ".pdf". It is used only if it is both inside the PDF folder and present;
                // otherwise it is fetched.
                String filePath = PdfUtils.basePDFPath + file.getFileName() + (file.id != null ? "_" + file.id : "") + ".pdf";
                boolean fileIsExists = isInsidePdfFolder(filePath) && FileUtils.fileIsExists(filePath);
                String url = file.accessUrl != null ? file.accessUrl : ImageUtils.getUrl(file.getStorePath());
                if (fileIsExists) {
                    // cache=true makes a render failure of the stored copy trigger a fresh
                    // download instead of the error panel.
                    showPdf(getContext(), filePath, mPdfView, iv_error, url, true);
                } else {
                    // For a path outside the PDF folder this call does not fetch; it shows the
                    // load error at once.
                    downloadPdf(getContext(), url, filePath, mPdfView, iv_error);
                }
            } else if (fileSuffix.equals("other_png")) {
                iv.setVisibility(View.VISIBLE);
                try {
                    if (!isDestroy((Activity) mContext)) {
                        Glide.with(getActivity())
                                .load(file.getStorePath())
                                .apply(ImageUtils.getCustomerRequestOptions())
                                .into(iv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SeePicActivitry.class);
                    boolean realPath = getActivity().getIntent().getBooleanExtra("realPath", false);
                    intent.putExtra("file", file);
                    intent.putExtra("realPath", realPath);
                    startActivity(intent);
                });
            } else if (fileSuffix.equals("pptx") || fileSuffix.equals("ppt")) {
                // The PPT cache name carries no id suffix, so it depends only on the file name. It
                // is not checked against the PDF folder here, but downloadPpt returns without
                // fetching when the path lies outside it.
                String filePath = PdfUtils.basePDFPath + file.getFileName() + ".ppt";
                boolean fileIsExists = FileUtils.fileIsExists(filePath);
                String url = file.accessUrl != null ? file.accessUrl : ImageUtils.getUrl(file.getStorePath());
                if (!fileIsExists) {
                    downloadPpt(getContext(), url, filePath);
                }
                // The placeholder image and tap handler are set whether or not the download has
                // finished.
                iv.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(R.drawable.pptzhanwei)
                        .into(iv);
                final String finalFilePath = filePath;
                iv.setOnClickListener(view -> {
                    try {
                        // If building or starting the intent throws, for example when no app can
                        // open the file, a toast is shown instead.
                        Intent intent = LinkerHelper.getPPTFileIntent(finalFilePath);
                        startActivity(intent);
                    } catch (Exception e) {
                        UIUtils.showToast("没有找到打开该文件的应用程序");
                    }
                });
            }
        }

    }

    /**
     * Requests the file's details by id. On a success status it replaces labelList with each
     * lableValue from boyaDataLables and shows them. An absent or empty array leaves earlier
     * labels untouched, and request failures are ignored.
     */
    private void getData(String fileId) {
        OkHttpUtils.getInstance(mContext).doGet("api/file/getFileById", "id=" + fileId, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    JSONObject feedBackData = JsonUtils.getFeedBackData(json);
                    if (feedBackData != null) {
                        JSONArray boyaDataLables = feedBackData.getJSONArray("boyaDataLables");
                        if (boyaDataLables != null && boyaDataLables.size() > 0) {
                            labelList.clear();
                            for (int i = 0; i < boyaDataLables.size(); i++) {
                                JSONObject jsonObject = boyaDataLables.getJSONObject(i);
                                String lableValue = jsonObject.getString("lableValue");
                                labelList.add(lableValue);
                            }
                            freshLable();
                        }
                    }
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    /**
     * Reveals tv_0, tv_1 and tv_2 in turn for the first one, two or three labels. Labels beyond
     * the third are not shown, and views for missing labels keep their layout visibility.
     */
    private void freshLable() {
        if (labelList.size() > 0) {
            tv_0 = (TextView) view.findViewById(R.id.tv_0);
            tv_0.setVisibility(View.VISIBLE);
            tv_0.setText(labelList.get(0));
            if (labelList.size() > 1) {
                tv_1 = (TextView) view.findViewById(R.id.tv_1);
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText(labelList.get(1));
                if (labelList.size() > 2) {
                    tv_2 = (TextView) view.findViewById(R.id.tv_2);
                    tv_2.setVisibility(View.VISIBLE);
                    tv_2.setText(labelList.get(2));
                }
            }
        }
    }

    ImageView iv_error;
    TextView tv_0;
    TextView tv_1;
    TextView tv_2;
    /**
     * Label texts from the last successful getData, read by freshLable.
     */
    private List<String> labelList = new ArrayList<>();
    private TextView tv_button;
    private TextView tv_error;
    private View view_line;


    /**
     * True for a null, finishing or destroyed activity. Callers use it to skip Glide loads once
     * the activity is going away.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存图片到图库
     */
    public void saveImageToGallery() {
        // Works only when iv holds a BitmapDrawable. A null or other kind of drawable throws in
        // the cast or in getBitmap, and the method returns without saving.
        Bitmap bitmap = null;
        try {
            bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Pictures go to a "linker" folder at the root of external storage, created with mkdir if
        // absent.
        java.io.File file = new java.io.File(Environment.getExternalStorageDirectory(), "linker");
        if (!file.exists()) {
            file.mkdir();
        }

        // 保存图片
        String filename = System.currentTimeMillis() + ".jpg";
        // The name is the current time in milliseconds plus .jpg, so saves made at different
        // milliseconds get distinct names.
        java.io.File file1 = new java.io.File(file, filename);
        try {
            FileOutputStream outputStream = new FileOutputStream(file1);
            // Written as JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }

        // 保存图库
        try {
            // insertImage adds the written file to the MediaStore gallery. The success toast is
            // shown only if this call does not throw FileNotFoundException.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file1.getAbsolutePath(), filename, null);
            UIUtils.showToast("保存成功");
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }

        // The scan broadcast asks the media scanner to index the written file as well.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new java.io.File(file1.getPath())));
        mContext.sendBroadcast(intent);
    }

    /**
     * Pseudo progress percentage for downloads, shared by both download paths and showPdf; it is
     * not the byte progress DownloadUtil reports. Zero means no download tick has run since the
     * last reset.
     */
    float progress = 0;

    /**
     * Downloads url to path, then renders it. The path must canonicalize to a place under
     * basePDFPath; otherwise the error panel is shown at once.
     */
    public void downloadPdf(Context context, String url, String path, PDFView mPdfView, ImageView mTvError) {
        if (!isInsidePdfFolder(path)) {
            rl_progress.setVisibility(View.GONE);
            rl_error.setVisibility(View.VISIBLE);
            tv_error.setText("PDF加载失败");
            return;
        }
        // Creates the PDF folder on first use so the download has somewhere to write.
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath))
            FileUtils.newDirectory(PdfUtils.basePDFPath);

        DownloadUtil.download(url, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // load() fills the bar and hides it 500 ms later, while showPdf renders
                        // the new file. cache=false means a render failure shows the error panel
                        // rather than starting another download.
                        load();
                        showPdf(context, path, mPdfView, mTvError, url, false);
                    }
                });
            }

            @Override
            public void onDownloading(long progress) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reported byte count is ignored. Each tick adds 0.3 points until the
                        // value reaches 90, so about 300 ticks fill 90% of the bar; e.g. at 45
                        // with a width of 1080 the bar is 486 px.
                        layoutParams.width = (int) (width * SeeFileFragment.this.progress / 100);
                        if (SeeFileFragment.this.progress < 90) {
                            SeeFileFragment.this.progress += 0.3F;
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
                        // Hides the progress overlay and shows the error panel with a failure
                        // image and text.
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
                        // Retry hides the error and restarts from initData, which checks the cache
                        // again and then either renders or downloads.
                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Renders filePath in PDFView from page 0 with annotations, a scroll handle and spacing 10. If
     * a stored copy (cache=true) fails to open, progress is reset and the file is downloaded
     * again. A freshly downloaded file that fails shows the error panel.
     */
    public void showPdf(Context context, String filePath, PDFView mPdfView, ImageView mTvError, String url, boolean cache) {
        final java.io.File file = new java.io.File(filePath);
        // Zero progress means no download ticks have run, as when a cached copy is shown. A timer
        // then moves the bar from 0 to 100 in 101 steps of 3 ms, about 303 ms in all.
        if (progress == 0) {
            showProgress(0, 100, 10, 3);
        }
        try {
            mPdfView.fromUri(Uri.fromFile(file))
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(context))
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            if (cache) {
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
                                    public void onClick(View view) {
                                        rl_error.setVisibility(View.GONE);
                                        rl_progress.setVisibility(View.VISIBLE);
                                        // Progress is reset so that, if initData finds the file
                                        // cached, the timer animation runs again.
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
                            // The tap handler is attached only after a successful load. It opens
                            // LookUpPDFActivity with the local path and the fragment's file
                            // record, not the local java.io.File.
                            mPdfView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LookUpPDFActivity.class);
                                    intent.putExtra("filePath", filePath);
                                    intent.putExtra("file", SeeFileFragment.this.file);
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
     * Starts a thread that, for each i from min to max inclusive, sleeps time ms and then posts
     * two messages to the handler: an empty message with what=i, and one with the given what and
     * arg1=i.
     */
    public synchronized void showProgress(int min, int max, int what, int time) {
        new Thread() {
            @Override
            public void run() {
                for (int i = min; i <= max; i++) {
                    try {
                        Thread.sleep(time);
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
     * Follows the same flow as downloadPdf but without rendering. A path outside the PDF folder
     * returns silently, success only fills and hides the bar, and failures are ignored.
     */
    public void downloadPpt(Context context, String url, String path) {
        if (!isInsidePdfFolder(path)) {
            return;
        }
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath))
            FileUtils.newDirectory(PdfUtils.basePDFPath);

        DownloadUtil.download(url, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                });
            }

            @Override
            public void onDownloading(long progress) {
                ((SeeFileActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.width = (int) (width * SeeFileFragment.this.progress / 100);
                        if (SeeFileFragment.this.progress < 90) {
                            SeeFileFragment.this.progress += 0.3F;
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
     * Compares canonical paths, which resolves .. segments and symlinks, and requires the target
     * to start with the folder plus a separator. With base /data/pdf, /data/pdf/a.pdf passes,
     * while /data/pdfx/a.pdf and /data/pdf/../a.pdf do not. An IOException counts as outside.
     */
    private static boolean isInsidePdfFolder(String path) {
        try {
            String base = new java.io.File(PdfUtils.basePDFPath).getCanonicalPath();
            String target = new java.io.File(path).getCanonicalPath();
            String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sets the bar to full width and, 500 ms later, has the handler hide the overlay through what
     * 1000. The new thread only posts the delayed message; the hiding runs on the handler's
     * thread.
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

}
