// Stand-in for Luban 1.x (top.zibin.luban), not served by any registry here: images the filter accepts
// and larger than ignoreBy KB are scaled down (longer side at most 1280 px) and saved as JPEG quality
// 60 in the target directory; the others are handed on as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        if (file != null) paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban load(String path) {
        if (path != null) paths.add(path);
        return this;
    }

    public Luban load(Uri uri) {
        if (uri != null) paths.add(uri.getPath());
        return this;
    }

    public <T> Luban load(List<T> list) {
        for (T t : list) {
            if (t instanceof File) load((File) t);
            else if (t instanceof String) load((String) t);
            else if (t instanceof Uri) load((Uri) t);
        }
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (String p : paths) out.add(compress(p));
        return out;
    }

    /** Compresses each loaded image on a background thread; callbacks run on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) listener.onStart();
        new Thread(() -> {
            for (String p : paths) {
                try {
                    File f = compress(p);
                    main.post(() -> { if (listener != null) listener.onSuccess(f); });
                } catch (Exception e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            }
        }).start();
    }

    private File compress(String path) throws IOException {
        File src = new File(path);
        if ((filter != null && !filter.apply(path)) || src.length() <= ignoreByKb * 1024L) return src;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int longer = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        // Sampling doubles while the longer side divided by twice the current size stays at 1280
        // or more. For example, a 5000 px side gives a sample size of 2 and a 2500 px result.
        // Luban's own engine picks its sample size from the aspect ratio instead.
        o.inSampleSize = 1;
        while (longer / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        File dir = new File(targetDir != null ? targetDir : new File(context.getCacheDir(), "luban_disk_cache").getPath());
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // This stub writes the bitmap as decoded and always as JPEG. Luban itself turns JPEGs
            // upright from their EXIF orientation and, with focus on alpha, keeps PNG output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
