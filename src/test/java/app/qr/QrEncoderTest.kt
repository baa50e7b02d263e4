/*
 * Checks that QrEncoder's 288 by 288 matrix sets every module exactly as QRCodeWriter encodes the
 * same text.
 */
package app.qr

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class QrEncoderTest {
    @Test
    fun matrixBitsReadAsTheTicketReadsThemGiveTheEncodedModules() {
        val encoder = QrEncoder("ticket-4711").apply { width = 288; height = 288 }
        val matrix = encoder.createMatrix(encoder.text)
        val expected = QRCodeWriter().encode("ticket-4711", BarcodeFormat.QR_CODE, 288, 288)
        assertEquals(288, matrix.width)
        assertEquals(288, matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Each row spans rowSize 32-bit words, low bit first: x/32 picks the word and x
                // and 0x1f the bit. So x=40 in row 2 is bit 8 of word rowSize*2+1.
                val set = (matrix.bits[matrix.rowSize * y + x / 32] ushr (x and 0x1f)) and 1 != 0
                assertEquals("module $x,$y", expected.get(x, y), set)
            }
        }
    }
}
