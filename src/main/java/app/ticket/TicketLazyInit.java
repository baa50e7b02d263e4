/*
 * Builds, on first use, one of two values for a TicketEventInfo. Kind 0 gives a QR Bitmap of the
 * ticket's qrCodeText. Any other kind gives the ticket's TicketTemplate, styled by the properties'
 * "style" map.
 */
package app.ticket;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import app.json3.JsonMaps;
import app.qr.BitMatrix;
import app.qr.QrEncoder;

import com.google.zxing.WriterException;

import java.util.Map;

import net.glxn.qrgen.core.exception.QRGenerationException;

public final class TicketLazyInit extends LambdaBase implements Function0 {
    public final int kind;
    public final TicketEventInfo source;

    public TicketLazyInit(TicketEventInfo source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Map map;
        switch (kind) {
            case 0:
                Map map2 = source.properties;
                // No properties or no qrCodeText means no QR image.
                if (map2 == null) {
                    return null;
                }
                String qrCodeText = (String) JsonMaps.valueAtPath("qrCodeText", map2, true).castTo(String.class, false);
                if (qrCodeText == null) {
                    return null;
                }
                QrEncoder qrEncoder = new QrEncoder(qrCodeText);
                // 288x288 is the requested size; the bitmap below takes its actual dimensions from
                // the returned matrix.
                qrEncoder.width = 288;
                qrEncoder.height = 288;
                try {
                    BitMatrix bitMatrix = qrEncoder.createMatrix((String) qrEncoder.text);
                    int width = bitMatrix.width;
                    int height = bitMatrix.height;
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        int rowOffset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Rows are packed into rowSize ints of 32 bits, and column x sits in
                            // bit x&31 of word x/32. For example, with rowSize 10, pixel (37, 2)
                            // reads word 21, bit 5.
                            int bitOffset = bitMatrix.rowSize * y + x / 32;
                            // set bits are black, the rest white
                            pixels[rowOffset + x] = ((bitMatrix.bits[bitOffset] >>> (x & 0x1f)) & 1) != 0 ? -16777216 : -1;
                        }
                    }
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmapCreateBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    return bitmapCreateBitmap;
                } catch (WriterException e) {
                    // The checked encoder failure is rethrown unchecked as QRGenerationException.
                    throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e);
                }
            default:
                Map map3 = source.properties;
                if (map3 != null) {
                    map = (Map) JsonMaps.valueAtPath("style", map3, true).castTo(Map.class, false);
                } else {
                    map = null;
                }
                return new TicketTemplate(source.context, map);
        }
    }
}
