package app.qr;

/**
 * The modules of a QR code as its readers use them: width and height, and the bits packed 32 to
 * an int, rowSize ints a row, copied from ZXing's BitMatrix.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
        this.rowSize = matrix.getRowSize();
        this.bits = new int[rowSize * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(matrix.getRow(y, null).getBitArray(), 0, bits, y * rowSize, rowSize);
        }
    }
}
