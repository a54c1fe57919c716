// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
// A district search asks the map's web service (ws/district/v1/search with keyword, get_polygon and
// max_offset) through RxHttp, so the system property "linker.mapWebService" sends it to the stand-in;
// the answer, read by JsonUtils, goes to onSuccess on the main looper (a non-zero status included), and a
// request that fails or an answer that can't be read to onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DistrictSearchParam;
import com.tencent.lbssearch.object.result.DistrictResultObject;
import com.tencent.map.tools.json.JsonUtils;

import rxhttp.RxHttp;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void getDistrictSearch(DistrictSearchParam param, HttpResponseListener<? super BaseObject> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        RxHttp.get("https://apis.map.qq.com/ws/district/v1/search")
                .add("keyword", param.keyword)
                .add("get_polygon", param.polygon)
                .add("max_offset", param.maxOffset)
                .asString()
                .subscribe(body -> {
                    DistrictResultObject result = JsonUtils.parseToModel(body, DistrictResultObject.class);
                    main.post(() -> {
                        if (result != null) listener.onSuccess(200, result);
                        else listener.onFailure(-1, body, null);
                    });
                }, e -> main.post(() -> listener.onFailure(-1, e.getMessage(), e)));
    }
}
