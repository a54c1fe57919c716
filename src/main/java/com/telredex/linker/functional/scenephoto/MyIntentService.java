/*
 * Uploads one photo per intent to the album endpoint on the IntentService worker thread. It
 * compresses the picture with Luban, optionally stamps an address watermark, then posts the file
 * with the address and coordinates. The whole chain is synchronous: Flowable.just has no
 * schedulers and the request is marked setSync, so onHandleIntent returns only after the upload
 * ends. delFileList is shared across these steps and collects the original and every intermediate
 * file, and only a success status deletes them. Results reach the UI as an updateAlbum EventBus
 * post or a toast.
 */
package com.telredex.linker.functional.scenephoto;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

import top.zibin.luban.Luban;

public class MyIntentService extends IntentService {

    /**
     * Files are deleted from this list, and the list is emptied at the start of each intent.
     */
    private List<File> delFileList = new ArrayList<>();
    /**
     * Compression subscription of the latest intent; each intent overwrites it, and onDestroy
     * disposes it if it is still active.
     */
    private Disposable disposable;
    /**
     * Upload subscription from upLoadFileToNet2; it is overwritten per upload and disposed in
     * onDestroy.
     */
    private Disposable d;

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogJ.w("TestIntentService  onCreate: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogJ.w("dev", "TestIntentService   onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // picAddress is the local picture path, and mapAddress becomes both the watermark text and
        // actAddress; missing coordinates fall back to 0.
        String picAddress = intent.getStringExtra("picAddress");
        String mapAddress = intent.getStringExtra("mapAddress");
        double latitude = intent.getDoubleExtra("lat", 0f);
        double longitude = intent.getDoubleExtra("lon", 0f);
        // With no path there is nothing to upload, so an analytics event records the user name and
        // the intent ends.
        if (TextUtils.isEmpty(picAddress)) {
            MobclickAgent.onEvent(this, "cus_log", "用户：" + AppConst.USER.getName()
                    + "intetnsevice picAddress为空");
            return;
        }
        File file = new File(picAddress);
        // Clearing first drops tracking of files from an earlier intent; the original goes in
        // first and is deleted along with the rest on success.
        delFileList.clear();
        delFileList.add(file);
        // The watermark flag is always true on this path.
        upLoadFileToNet(true, file, mapAddress, latitude, longitude);
    }

    /**
     * Uploads the file as it is, with a new OkHttpClient and an asynchronous enqueue. It sends
     * only appFlag and the file part: no compression, watermark, coordinates or file deletion.
     */
    private void upLoadFileToNet(File file) {
        OkHttpClient mOkHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appFlag", "android")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();


        Request request = new Request
                .Builder()
                .url(AppConst.BASE_URL + "api/album/albumUpload")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .post(multipartBody)
                .build();//创建Request 对象。
        Call call = mOkHttpClient.newCall(request);//得到Call 对象。
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UIUtils.showToast("图片上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    boolean status = JsonUtils.getFeedBackStatus(result);
                    if (status) {
                        JSONArray array = JsonUtils.getDataArray(result);
                        if (array != null && array.size() > 0) {
                            JSONObject object = array.getJSONObject(0);
                            if (object != null) {
                                String filePath = object.getString("filePath");
                                String domain = object.getString("domain");
                                // A non-empty domain replaces the in-memory picture base URL and
                                // is saved under the domain key; a failed save is only printed, so
                                // the upload still counts as successful.
                                if (!TextUtils.isEmpty(domain)) {
                                    AppConst.picBaseUrl = domain;
                                    try {
                                        SharedPreferencesUtil.saveStringData(MyIntentService.this, "domain", domain);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                String fileName = object.getString("fileName");
                                String accessUrl = object.getString("accessUrl");
                                LogJ.w("上传图片后台返回的地址: " + accessUrl);
                            }
                        }
                        // updateAlbum listeners get "update" on success, or the server's message
                        // text when the status is false.
                        EventBus.getDefault().post("update", "updateAlbum");
                    } else {
                        String msg = JsonUtils.getFeedBackMessage(result);
                        EventBus.getDefault().post(msg, "updateAlbum");
                    }
                } catch (Exception e) {
                    UIUtils.showToast("图片上传失败：" + e.getMessage());
                }

            }
        });
    }

    private void upLoadFileToNet2(Map<String, Object> map) {
        // Sends the map as a multipart form with file, actAddress, lat and lon, with 30-second
        // read and write timeouts. The map must hold a File under file, a String under actAddress
        // and boxed doubles under lat and lon, or the casts throw before the request is built.
        d =  RxHttp.postForm(AppConst.BASE_URL + "api/album/albumUpload")
                .readTimeout(30000).writeTimeout(30000)
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .setSync()
                .addFile("file", (File) map.get("file"))
                .add("actAddress", (String) map.get("actAddress"))
                .add("lat", (double) map.get("lat"))
                .add("lon", (double) map.get("lon"))
                .asString().subscribe((result) -> {
                    try {
                        boolean status = JsonUtils.getFeedBackStatus(result);
                        // Only the first element of the data array is read; a null or empty array
                        // still counts as success and still posts update.
                        if (status) {
                            JSONArray array = JsonUtils.getDataArray(result);
                            if (array != null && array.size() > 0) {
                                JSONObject object = array.getJSONObject(0);
                                if (object != null) {
                                    String filePath = object.getString("filePath");
                                    String domain = object.getString("domain");
                                    if (!TextUtils.isEmpty(domain)) {
                                        AppConst.picBaseUrl = domain;
                                        try {
                                            SharedPreferencesUtil.saveStringData(MyIntentService.this, "domain", domain);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    String fileName = object.getString("fileName");
                                    String accessUrl = object.getString("accessUrl");
                                    LogJ.w("上传图片后台返回的地址: " + accessUrl);
                                }
                            }
                            EventBus.getDefault().post("update", "updateAlbum");
                            // temporary compressed and watermarked files are no longer needed
                            for (File file : delFileList) {
                                if (file != null) {
                                    file.delete();
                                }
                            }
                        } else {
                            // On a false status the files stay on disk, and the server message
                            // goes to updateAlbum listeners.
                            String msg = JsonUtils.getFeedBackMessage(result);
                            EventBus.getDefault().post(msg, "updateAlbum");
                        }
                    } catch (Exception e) {
                        UIUtils.showToast("图片上传失败：" + e.getMessage());
                    }

                }, (error) -> {
                    // Network or transport errors only show a toast; nothing is posted to
                    // updateAlbum and no files are deleted.
                    UIUtils.showToast("图片上传失败：" + error.getMessage());
                });
    }

    /**
     * Compresses, optionally watermarks, then hands the result to upLoadFileToNet2. Example with
     * superCompressPic on and a watermark: delFileList ends as original, first compressed copy,
     * second compressed copy and watermarked file, and the watermarked file is the one uploaded.
     */
    public void upLoadFileToNet(boolean addWatermark, File file, String mAdress, double latitude, double longitude) {
        disposable = Flowable.just(file)
                .map((file1) -> {
                    List<File> list = Luban.with(LinkerApplication.getInstance()).load(file1)
                            .filter((path) -> {
                                // Only non-empty paths that do not end in .gif pass; the path is
                                // lower-cased first, so .GIF is excluded too.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }).get();
                    // With superCompressPic the first output is fed through Luban again; that
                    // first output is tracked for deletion here because only the second result
                    // reaches the subscriber.
                    if (AppConst.superCompressPic) {
                        delFileList.add(list.get(0));
                        List<File> tempList = Luban.with(LinkerApplication.getInstance()).load(list)
                                .filter((path) -> {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }).get();
                        return tempList;
                    } else {
                        return list;
                    }
                })
                .subscribe((listl) -> {
                    // Takes the first file Luban returned; an empty list throws here, and RxJava
                    // routes that to the error handler below.
                    File file1 = listl.get(0);
                    delFileList.add(file1);
                    if (addWatermark) {
                        File file2 = BitmapUtils.INSTANCE.createWaterMarkUseFile(file1,mAdress);
                        // If watermarking returns null, the compressed file is uploaded without a
                        // mark.
                        if (file2 != null) {
                            delFileList.add(file2);
                            file1 = file2;
                        }
                    }
                    // These keys and value types must match the casts in upLoadFileToNet2.
                    Map<String, Object> paramsMap = new HashMap();
                    paramsMap.put("file", file1);
                    paramsMap.put("lat", latitude);
                    paramsMap.put("lon", longitude);
                    paramsMap.put("actAddress", mAdress);
                    upLoadFileToNet2(paramsMap);
                }, (error) -> {
                    // Compression or watermark failures are only logged; no upload happens and no
                    // toast or event is posted.
                    LogJ.w("" + error.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any chain still active when the service is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
        LogJ.w("intetnsevice onDestroy: ");
    }
}
