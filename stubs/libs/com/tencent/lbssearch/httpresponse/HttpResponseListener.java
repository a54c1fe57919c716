// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
