// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), served as com.github.mhiew:android-pdf-viewer
// but unusable here: it renders through pdfium-android, whose libjniPdfium/libc++_shared can't load on the JVM.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
