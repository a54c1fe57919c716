// Stand-in for the Tencent X5 web core SDK (com.tencent.smtt, com.tencent.tbs:tbssdk): its web core is
// downloaded from the internet at run time, which these machines cannot reach; pages render in the
// system android.webkit.WebView instead.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
    boolean isForMainFrame();
}
