/*
 * Lets the user add gallery pictures as meeting materials next to an already selected list of
 * server files, then hands both lists back to the caller. Selected files live in the shared
 * AppConst.PRODUCT_FLIELIST, seeded from the intent. Each picked picture goes through decode and
 * downscale, then a save to private storage, Luban compression and a multipart upload. Each upload
 * becomes an Album appended to albumList. For academic activities, each upload is also linked to
 * the activity on the server. The back path returns the album list as it was on entry; saveBack
 * returns the current list.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.Academic_SelectDataFragment;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MeetingDataActivity extends BaseActivity<CustomerView, CustomerPresenter> {

    private SlidingTabLayout tab_customer_label;
    private ViewPager vp_custom_content;
    /**
     * The only page of the pager. It is told the new album count after each upload.
     */
    private Academic_SelectDataFragment academic_selectDataFragment;
    public Button btn_selected;
    public Button btn_select;

    private List<File> fileList;
    public List<Album> albumList;
    /**
     * A separate list filled with the entry-time albums. Pictures added to albumList later do not
     * appear in it, so back() can return the original selection.
     */
    public List<Album> albumListBefore = new ArrayList<>();

    /**
     * Used as the result code in setResult instead of a standard OK or canceled value. It defaults
     * to 1 when the intent has no "code" extra.
     */
    public int code;

    public String title;
    /**
     * The caller's name. Upload linking is done only when it names one of the two academic
     * activities.
     */
    public String activity;
    /**
     * The activity id sent with each linked enclosure.
     */
    public String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_product_addsearch;
    }

    @Override
    protected void initView() {
        tab_customer_label = findViewById(R.id.tab_customer_label);
        vp_custom_content = findViewById(R.id.vp_custom_content);
        btn_selected = findViewById(R.id.btn_selected);
        btn_select = findViewById(R.id.btn_select);

        tv_right.setText("本地");
        tv_right.setVisibility(View.VISIBLE);
        tab_customer_label.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        academic_selectDataFragment = new Academic_SelectDataFragment();
        fragments.add(academic_selectDataFragment);
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_custom_content.setAdapter(commonFragmentPagerAdapter);
        String[] stringArrayExtra = new String[]{"资料"};
        tab_customer_label.setViewPager(vp_custom_content, stringArrayExtra);
        code = getIntent().getIntExtra("code", 1);

        // The intent must carry both "fileList" and "albumList", since each is copied without a
        // null check. The static shared list is cleared first, so entries from an earlier screen
        // do not carry over.
        fileList = (List<com.telredex.linker.utils.bean.File>)getIntent().getSerializableExtra("fileList");
        AppConst.PRODUCT_FLIELIST.clear();
        AppConst.PRODUCT_FLIELIST.addAll(fileList);
        albumList = (List<Album>)getIntent().getSerializableExtra("albumList");
        albumListBefore.clear();
        albumListBefore.addAll(albumList);

        LogUtils.e("已选择："+AppConst.PRODUCT_FLIELIST.size() + "  本地资料："+albumList.size());
        btn_selected.setText("已选择："+AppConst.PRODUCT_FLIELIST.size() + "  本地资料："+albumList.size());

        title = getIntent().getStringExtra("title");
        activity = getIntent().getStringExtra("activity");
        id = getIntent().getStringExtra("id");
        tv_title.setText(title);
        // The tab strip is hidden but still set up. Its first child is the LinearLayout of tabs,
        // which gets vertical dividers between tabs with 62 px padding.
        LinearLayout mTabsContainer = (LinearLayout) tab_customer_label.getChildAt(0);
        mTabsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabsContainer.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        mTabsContainer.setDividerPadding(62);
    }


    /**
     * Cancel path: returns the entry-time album snapshot together with the shared file list.
     */
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("albumList", (Serializable) albumListBefore);
        intent.putExtra("fileList", AppConst.PRODUCT_FLIELIST);
        setResult(code, intent);
        finish();
    }

    /**
     * Keep path: returns albumList, including the pictures uploaded on this screen.
     */
    public void saveBack() {

        Intent intent = new Intent();
        intent.putExtra("albumList", (Serializable) albumList);
        intent.putExtra("fileList", AppConst.PRODUCT_FLIELIST);
        setResult(code, intent);
        finish();
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only while files and albums together number fewer than 9. At 8
                // one more pick is allowed; at 9 a toast refuses.
                if (albumList.size()+AppConst.PRODUCT_FLIELIST.size()<9){
                    Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                    innerIntent.setDataAndType(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/images"), "image/*");
                    startActivityForResult(innerIntent, GALLERY_REQUEST_CODE);
                }else{
                    UIUtils.showToast("最多选择9个资料");
                }

            }
        });
    }

    /**
     * The request code for the gallery pick. onActivityResult does not compare against it.
     */
    public static final int GALLERY_REQUEST_CODE = 1;
    /**
     * 相册地址
     */
    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            imageUri = data.getData();
            if (imageUri != null) {
                LogUtils.e(imageUri.toString());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel, so getByteCount is width × height × 2.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                LogUtils.e("压缩前图片的大小" + (bitmap.getByteCount() / 1024f / 1024f) + "M" + "宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
                // The size is compared in whole megabytes because of integer division. When the
                // megabyte count divided by PIC_SIZE gives 4, each side is scaled by 1/√4 = 0.5,
                // leaving about a quarter of the pixels and bytes.
                if ((bitmap.getByteCount()/1024/1024)>LinkerHelper.PIC_SIZE) {
                    Matrix matrix = new Matrix();
                    LogUtils.e("" + 1.0f / (bitmap.getByteCount()/1024/1024 / LinkerHelper.PIC_SIZE));
                    double log = Math.sqrt(bitmap.getByteCount()/1024/1024 / LinkerHelper.PIC_SIZE);
                    LogUtils.e("" + log);
                    double qulity = (double) 1 / log;
                    matrix.setScale((float) qulity, (float) qulity);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    LogUtils.e("压缩后图片的大小" + (
                            resizedBitmap.getByteCount() / 1024f / 1024f) + "M" + "宽度为" + resizedBitmap.getWidth() + "高度为" + resizedBitmap.getHeight());
                    bitmap = resizedBitmap;
                }
                // A millisecond-timestamp name keeps successive picks from sharing a file.
                java.io.File file = saveFile(bitmap, System.currentTimeMillis()+".jpg");
                upLoadFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG through openFileOutput in MODE_PRIVATE. The returned
     * File points to the same file, because openFileOutput writes into getFilesDir().
     */
    public java.io.File saveFile(Bitmap bm, String fileName) throws IOException {
        FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);

        BufferedOutputStream bos = new BufferedOutputStream(fos);

        //将bitmap压缩成指定格式的图片并写入到文件输出流中
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return new java.io.File(getFilesDir(), fileName);
    }

    public void upLoadFile(java.io.File file) {
        // The waiting dialog shown here is hidden only in upLoadFileToNet's success and error
        // callbacks.
        showWaitingDialog("图片压缩上传中...");
        Luban
                .with(this)
                .load(file.getPath())
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(java.io.File file1) {
                        upLoadFileToNet(file1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the uncompressed saved JPEG is uploaded instead.
                        upLoadFileToNet(file);
                    }
                }).launch();
    }

    private void upLoadFileToNet(java.io.File file) {
        // Multipart upload under the form field "img", with 30 s write and read timeouts and the
        // bearer token from AppConst.TOKEN.
        RxHttp.postForm(AppConst.BASE_URL+"api/utils/uploadEnclosure")
                .writeTimeout(30000)
                .readTimeout(30000).addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addFile("img",file)
                .asBaseBean(FileDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(result -> {
                    hideWaitingDialog();
                    String domain = result.getDomain();
                    String filePath = result.getFilePath();
                    result.getAccessUrl();
                    String fileName = result.getFileName();
                    // A non-empty domain becomes the global picture base URL and is also saved
                    // under "domain". A failure to save is only printed.
                    if (!TextUtils.isEmpty(domain)) {
                        AppConst.picBaseUrl = domain;
                        try {
                            SharedPreferencesUtil.saveStringData(mContext, "domain", domain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The server's path and name form the new Album. The fragment's count and the
                    // button label are then refreshed to match.
                    Album album = new Album();
                    album.setAdress(filePath);
                    album.setName(fileName);
                    albumList.add(album);
                    academic_selectDataFragment.setAlbumList(albumList.size());
                    btn_selected.setText("已选择："+AppConst.PRODUCT_FLIELIST.size() + "  本地资料："+albumList.size());

                    //只有学术活动传给服务器
                    if ("ShowAcademicActivity".equals(activity) || "ShowAcademic_prepareActivity".equals(activity)){

                        Map<String, String> params = new HashMap<>();
                        params.put("id",id);
                        // The enclosure is sent as a one-element JSON array holding this album
                        // alone.
                        params.put("jsonEnclosure","["+getalbumJson(album)+"]");
                        OkHttpUtils.getInstance(MeetingDataActivity.this)
                                .doPost("api/activity/uploadActivityEnclosure", params, new OkHttpUtils.OkHttpCallBackLinener() {

                                    @Override
                                    public void success(String result) {
                                        JsonUtils jsonUtils = JsonUtils.getInstance();
                                        if (jsonUtils.getFeedBackStatus(result)){
                                            Tip.show("上传图片成功");
                                        }
                                    }
                                    @Override
                                    public void failure(Exception error) {
                                    }
                                });
                    }
                    // Clears temporary photo files after each successful upload.
                    FileUtils.deleteTakePhotoAboutFile();
                }, (OnError) error -> {
                    hideWaitingDialog();
                    Tip.show("照片上传失败：" + error.getErrorMsg());
                });
    }

    /**
     * Builds one enclosure object with eSize "0", the album's name and path under "adress", and an
     * empty "descript". The string is appended only after all puts succeed, so a JSONException
     * yields an empty string.
     */
    private String getalbumJson(Album album) {
        StringBuilder enclosureJsonBuilder = new StringBuilder();
        JSONObject folderJson = new JSONObject();

        try {
            enclosureJsonBuilder.append(folderJson.put("eSize","0")
                    .put("name", album.getName())
                    .put("adress",album.getAdress())
                    .put("descript","").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enclosureJsonBuilder.toString();
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The back key goes through onBackPressed to back(). The hardware back button therefore
     * returns the entry-time album list, not the one with new uploads.
     */
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
