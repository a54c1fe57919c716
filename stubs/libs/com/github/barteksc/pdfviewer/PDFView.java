// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), served as com.github.mhiew:android-pdf-viewer
// but unusable here: it renders through pdfium-android, whose libjniPdfium/libc++_shared can't load on the JVM.
// This viewer reads the document, checks it is a PDF and counts its pages (its /Type /Page objects), then
// reports onLoad(pages) or onError on the main looper and shows the page count as plain text; pages are
// not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends FrameLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");
    private final TextView text;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        /**
         * The default page, annotation rendering, scroll handle and spacing set here are stored
         * but never read, so they change nothing; the library applies them when it renders.
         */
        private int defaultPage, spacing;
        private boolean annotationRendering;
        private DefaultScrollHandle scrollHandle;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                // The whole document is read and scanned on the thread that calls load, before
                // load returns, and only the callbacks go to the main looper; the library decodes
                // in the background.
                int pages = countPages(uri);
                main.post(() -> {
                    text.setText("PDF: " + pages + " pages");
                    if (onLoad != null) onLoad.loadComplete(pages);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (onError != null) onError.onError(e);
                });
            }
        }
    }

    private int countPages(Uri uri) throws IOException {
        byte[] bytes;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            bytes = out.toByteArray();
        }
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!body.startsWith("%PDF-")) throw new IOException("not a PDF file: " + uri);
        int pages = count(body);
        // Page objects may sit in compressed object streams: look inside each deflated stream too.
        for (Matcher m = STREAM.matcher(body); m.find(); ) {
            int start = m.end(), end = body.indexOf("endstream", start);
            if (end > start) pages += count(inflate(bytes, start, end - start));
        }
        if (pages == 0) throw new IOException("no pages in " + uri);
        return pages;
    }

    private static int count(String text) {
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        return pages;
    }

    private static String inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            // not a deflated stream
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
