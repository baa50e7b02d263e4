package types;

import okhttp3.MediaType;

/** OkHttp's media type parser (MediaType.Companion), under the name that the code calls. */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** The media type of the given text, or null when it is not one. */
    public static MediaType parse(String text) {
        return MediaType.parse(text);
    }
}
