// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), served as com.github.mhiew:android-pdf-viewer
// but unusable here: it renders through pdfium-android, whose libjniPdfium/libc++_shared can't load on the JVM.
// The plain viewer does not scroll pages, so the handle is only a marker.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
