package net.glxn.qrgen.core.exception;

/**
 * Stand-in for the QRGen library's exception (not served by the registry): the unchecked error
 * that the ticket's QR code throws when ZXing cannot encode its text.
 */
public class QRGenerationException extends RuntimeException {
    public QRGenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}
