package app.article3;

/**
 * The URL schemes of the article web page that the app handles itself. AppWebViewClient serves
 * the content of IMAGE, ICON, HTML_RESOURCE, TEMP_TOKEN_LINK and LOCAL_CONTENT_URI requests and
 * acts on clicked EXTERNAL_LINK, DOCUMENT, AGENDA, EXTERNAL_MEDIA and PROFILE links; its content
 * switch goes by position, so the order of the constants counts. The names the code does not
 * spell out (image, document, agenda, temp token link, profile) follow the "o4c-" pattern of
 * those it does.
 */
public enum WebResourceScheme {
    IMAGE("o4c-image"),
    EXTERNAL_LINK("o4c-external-link"),
    DOCUMENT("o4c-document"),
    ICON("o4c-icon"),
    HTML_RESOURCE("o4c-html-resource"),
    AGENDA("o4c-agenda"),
    TEMP_TOKEN_LINK("o4c-temp-token-link"),
    LOCAL_CONTENT_URI("o4c-local-content-uri"),
    EXTERNAL_MEDIA("o4c-external-media"),
    PROFILE("o4c-profile");

    public final String scheme;

    WebResourceScheme(String scheme) {
        this.scheme = scheme;
    }

    /** The scheme with this name, compared without case, or null for any other. */
    public static WebResourceScheme findByScheme(String scheme) {
        for (WebResourceScheme candidate : values()) {
            if (candidate.scheme.equalsIgnoreCase(scheme)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * The page's address for a document the app downloads and opens (the "url", "extension",
     * "title" and "filename" that DownloadOpenCoroutine reads); the url is given encoded, and
     * null parts are left out.
     */
    public static String buildUrl(String encodedUrl, String extension, String title, String filename) {
        StringBuilder url = new StringBuilder(DOCUMENT.scheme).append("://?url=").append(encodedUrl);
        if (extension != null) {
            url.append("&extension=").append(android.net.Uri.encode(extension));
        }
        if (title != null) {
            url.append("&title=").append(android.net.Uri.encode(title));
        }
        if (filename != null) {
            url.append("&filename=").append(android.net.Uri.encode(filename));
        }
        return url.toString();
    }

    /** buildUrl under the name that the message rows use for a file attachment. */
    public static String fileUrl(String encodedUrl, String extension, String title, String filename) {
        return buildUrl(encodedUrl, extension, title, filename);
    }

    /**
     * The page's address for an image the app loads and serves at the given original size; the
     * url is given encoded.
     */
    public static String imageUrl(String encodedUrl, int originalWidth, int originalHeight) {
        return IMAGE.scheme + "://?url=" + encodedUrl + "&originalWidth=" + originalWidth
                + "&originalHeight=" + originalHeight;
    }
}
