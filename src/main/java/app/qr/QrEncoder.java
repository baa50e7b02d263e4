package app.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

/** Encodes a text as a QR code of the requested size, through ZXing's QRCodeWriter. */
public final class QrEncoder {
    public final String text;
    public int width = 125;
    public int height = 125;

    public QrEncoder(String text) {
        this.text = text;
    }

    public BitMatrix createMatrix(String text) throws WriterException {
        return new BitMatrix(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height));
    }
}
