// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
// The web search service can't be reached from these machines: a district search answers, on the main
// looper, through onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DistrictSearchParam;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void getDistrictSearch(DistrictSearchParam param, HttpResponseListener<? super BaseObject> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFailure(-1, "district search for " + param.keyword + " is not available", null));
    }
}
