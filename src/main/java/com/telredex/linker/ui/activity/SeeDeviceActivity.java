/*
 * Read-only detail screen for one organisation record, identified by the id intent extra and
 * titled with the status extra. initData sends a GET to api/organize/getOrgByID and, when the
 * response reports success, fills the area, type, name, address and any rejection note, then
 * rebuilds pictureList from the data's list array. Only the first picture is shown, as a
 * thumbnail; its URL is kept in uri so a tap can open it full screen in LookPicActivity. A failed
 * request leaves the placeholder image and the layout's initial text in place.
 */
package com.telredex.linker.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CustomInfoPresenter;
import com.telredex.linker.ui.view.CustomInfoView;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.Picture;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeDeviceActivity extends BaseActivity<CustomInfoView, CustomInfoPresenter> {
    private String status;
    private TextView tv_address, tv_org_area_name, tv_add_pic_tips, tv_devicename, tv_feedback, tv_org_type;
    private ImageView img_picture, img_picture_defalt;
    private String id;
    /**
     * Rebuilt from each successful response; only element 0 is displayed.
     */
    private List<Picture> pictureList = new ArrayList<>();
    private LinearLayout ll_feedback;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        tv_address = findViewById(R.id.tv_address);
        tv_org_area_name = findViewById(R.id.tv_org_area_name);

        tv_add_pic_tips = findViewById(R.id.tv_add_pic_tips);
        tv_devicename = findViewById(R.id.tv_devicename);
        img_picture = findViewById(R.id.img_picture);
        img_picture_defalt = findViewById(R.id.img_picture_defalt);
        tv_feedback = findViewById(R.id.tv_feedback);
        ll_feedback = findViewById(R.id.ll_feedback);
        tv_org_type = findViewById(R.id.tv_org_type);
    }

    /**
     * Full image URL of the first picture; it stays empty until a picture loads, so the click
     * handler does nothing before then.
     */
    String uri = "";

    @Override
    protected void initData() {
        // tv_title comes from BaseActivity; a missing status extra gives an empty title.
        tv_title.setText(TextUtils.isEmpty(status) ? "" : status);
        // Placeholder shown until a picture arrives; it is hidden once the list is non-empty.
        Glide.with(this).load(R.mipmap.bg_no_pic).into(img_picture_defalt);
        tv_add_pic_tips.setText(Html.fromHtml(
                "<font color='#222222'>点击左侧相机图片进行拍摄或者选择照片<br>类型为营业执照正面或者终端名称<br>拍摄时，需保证 </font><font color='#FF8148'>边框完整、字体清晰</font>"
        ));
        String params = "id=" + id;
        OkHttpUtils.getInstance(this).doGet("api/organize/getOrgByID", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String jsonStrings) {
                // Success is detected by searching the raw text for the exact substring
                // "success":true before any parsing, so only that spelling counts.
                if (jsonStrings.contains("\"success\":true")) {
                    JSONObject jo = JSONObject.parseObject(jsonStrings);
                    JSONObject data = jo.getJSONObject("data");
                    String province = data.getString("province");
                    String city = data.getString("city");
                    String area = data.getString("area");
                    // The area line is written only when province is present; province P, city C
                    // and area A give "P/C/A".
                    if (!TextUtils.isEmpty(province)) {
                        tv_org_area_name.setText(province + "/" + city + "/" + area);
                    }
                    String orgTypeName = data.getString("orgTypeName");
                    if (!TextUtils.isEmpty(orgTypeName)) {
                        tv_org_type.setText(orgTypeName);
                    }
                    tv_devicename.setText(data.getString("orgName"));
                    tv_address.setText(data.getString("orgAddress"));
                    JSONArray list1 = data.getJSONArray("list");
                    String rejection = data.getString("rejection");
                    // The feedback row stays hidden unless the record carries a non-empty
                    // rejection note.
                    if (rejection != null && !TextUtils.isEmpty(rejection)) {
                        ll_feedback.setVisibility(View.VISIBLE);
                        tv_feedback.setText(rejection);
                    }
                    pictureList.clear();
                    if (list1 != null) {
                        for (int i = 0; i < list1.size(); i++) {
                            JSONObject object = (JSONObject) list1.get(i);
                            try {
                                // Each picture overwrites the global picture base URL and stores
                                // it under "domain" in shared preferences, so the last picture's
                                // domain wins; an exception here is printed and the picture is
                                // still added.
                                AppConst.picBaseUrl = object.getString("domain");
                                SharedPreferencesUtil.saveStringData(SeeDeviceActivity.this.mContext, "domain", AppConst.picBaseUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Picture picture = new Picture();
                            picture.setId(object.getString("id"));
                            picture.setCreateDate(object.getString("createDate"));
                            picture.setUpdateDate(object.getString("updateDate"));
                            picture.setOrgId(object.getString("orgId"));
                            picture.setOrgName(object.getString("orgName"));
                            picture.setSort(object.getString("sort"));
                            picture.setAddress(object.getString("address"));
                            pictureList.add(picture);
                        }
                    }
                    if (pictureList.size() > 0) {
                        img_picture.setVisibility(View.VISIBLE);
                        img_picture_defalt.setVisibility(View.GONE);
                        // uri holds the resolved URL of the first picture, while Glide loads the
                        // reduced version from BitMapUtils.getMinPath with the app's custom
                        // request options.
                        String address = pictureList.get(0).getAddress();
                        uri = ImageUtils.getUrl(address);
                        LogJ.w("---url:" + uri);
                        Glide.with(SeeDeviceActivity.this)
                                .load(ImageUtils.getUrl(BitMapUtils.getMinPath(uri)))
                                .apply(ImageUtils.getCustomerRequestOptions())
                                .into(img_picture);

                    }
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    @Override
    protected void initListener() {
        img_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-item list opened at index 0, with uri passed through
                // ImageUtils.getUrl again.
                if (!TextUtils.isEmpty(uri)) {
                    List<String> urls = new ArrayList<>();
                    String uri1 = ImageUtils.getUrl(uri);
                    urls.add(uri1);
                    LookPicActivity.jumpActivity(mContext, 0, urls);
                }
            }
        });
    }

    @Override
    protected CustomInfoPresenter createPresenter() {
        return new CustomInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_device;
    }

    /**
     * Asks BaseActivity for the white title bar.
     */
    @Override
    protected boolean openWhiteTitle() {
        return true;
    }
}
