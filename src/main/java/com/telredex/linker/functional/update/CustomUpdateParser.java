/*
 * Turns the update-check response body into an XUpdate UpdateEntity. parseJson(String) first asks
 * JsonUtils.getFeedBackStatus whether the response reports success. It then maps the data part
 * through Gson into the entity, and it returns null when the status check fails.
 */
package com.telredex.linker.functional.update;

import com.google.gson.Gson;
import com.telredex.linker.utils.JsonUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {

    public CustomUpdateParser(){}

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        //创建一个网络请求框架无关的UpdateEntity


        if (JsonUtils.getFeedBackStatus(json)) {
            UpdateJson updateJson = new Gson().fromJson(json, UpdateJson.class);
            UpdateDBean dataBean = updateJson.getData();
            // The update is forced only when updateType is exactly 3. The version code is fixed at
            // 1 and the size at 70 * 1024 = 71680 kb, so neither comes from the response, and the
            // response's versionCode string becomes the version name.
            return new UpdateEntity()
                    .setHasUpdate(true)//是否有新版本
                    .setForce(dataBean.getUpdateType() == 3)//是否强制更新
                    .setVersionCode(1)//版本号
                    .setVersionName(dataBean.getVersionCode())//版本名
                    .setUpdateContent(dataBean.getUpdateContent())//更新内容
                    .setDownloadUrl(dataBean.getAccessUrl())//下载的apk文件路径
                    .setSize(70 * 1024);//apk文件的大小，单位为kb
        } else {
            // Null when the status check fails, so no update information is built.
            return null;
        }

    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }
}
