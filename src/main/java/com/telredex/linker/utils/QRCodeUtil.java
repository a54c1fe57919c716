/*
 * Encodes text into a square QR bitmap. The BitMatrix from ZXing's QRCodeWriter is copied pixel by
 * pixel into an ARGB_8888 bitmap, with dark modules in the given colour and light ones in white.
 * The two public entry points differ only in that colour.
 */
package com.telredex.linker.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps of share links.
 */
public class QRCodeUtil {
    public static Bitmap createQRCode(String content, int size) {
        return createQRCode(content, size, Color.BLACK);
    }

    /** The same code drawn in the dark blue #171B7F. */
    public static Bitmap createQRCode_ff171B7F(String content, int size) {
        return createQRCode(content, size, 0xff171B7F);
    }

    private static Bitmap createQRCode(String content, int size, int color) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text encode. MARGIN 1 shrinks the quiet zone to one module instead
        // of the library's wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Null content is encoded as an empty string. An encoding failure returns a null
            // bitmap to the caller.
            matrix = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            LogJ.w(e.toString());
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill: with size 200, module (x=3, y=2) lands at index 2*200+3 = 403.
                pixels[y * size + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
