/*
 * Turns a string into a QR-code bitmap. The context and content are kept at construction, and
 * generateQrCode encodes the content with ZXing at a fixed dp size converted to pixels, then
 * paints each module black or white into a pixel array.
 */
package com.belralor.lormetra.core.helper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws the QR code of a link (business cards, the app's download link): black modules on white. */
public class QrCodeGenerator {

    /**
     * Side length in density-independent pixels, so the code has the same physical size on any
     * screen.
     */
    private static final int SIZE_DP = 250;

    private final Context context;
    private final String content;

    public QrCodeGenerator(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    /** The QR code as a square bitmap, or null when there is nothing to encode or it can't be encoded. */
    public Bitmap generateQrCode() {
        if (content == null || content.isEmpty()) {
            return null;
        }
        // At density 3.0, 250 dp becomes 750, giving a 750 by 750 bitmap.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_DP,
                context.getResources().getDisplayMetrics()));
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A narrow quiet zone of one module, and UTF-8 so non-ASCII text encodes.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major order: module (x, y) goes to index y * width + x, as createBitmap reads
            // it.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures, such as content too long for a QR code, give null just as empty
            // content does.
            return null;
        }
    }
}
