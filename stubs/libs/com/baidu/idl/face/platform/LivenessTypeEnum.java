// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), not served by any registry here (a vendor
// download with a native face engine): the liveness actions the app picks from.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight, HeadLeft, HeadUp, HeadDown, HeadLeftOrRight
}
