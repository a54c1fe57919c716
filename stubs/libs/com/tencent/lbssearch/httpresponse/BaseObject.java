// Stand-in for the Tencent map SDK's search part (com.tencent.lbssearch), not taken from Maven: see
// tencentmap/mapsdk/maps/TencentMap.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status = -1;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
