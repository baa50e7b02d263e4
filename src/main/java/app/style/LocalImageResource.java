/*
 * Resolves a named image to a Drawable by trying locations in a fixed order. First comes a file in
 * the images folder under the resources directory, whose name AppConfig may replace for the
 * dark-mode state. Then come density-suffixed and plain bundled assets under build_assets/images,
 * a density-named icons folder, and finally the fallback chain. withExtension supplies ".png" when
 * the name lacks a known image extension. Static helpers read text forms of the image: a cached
 * file named by AppConfig, and SVG assets under images/ and build_assets/images/. Caught failures
 * become null.
 */
package app.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.channel.AppConfig;
import app.main.AppHelpersKt;
import app.media4.TextUtilsKt;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

/**
 * An image resource loaded from the downloaded images folder or the bundled assets,
 * with an optional fallback resource.
 */
public final class LocalImageResource {

    /**
     * withExtension appends ".png" unless the name ends in .png, .jpg or .jpeg, checked
     * case-sensitively. So "logo" becomes "logo.png", "logo.jpg" stays as it is, and "LOGO.PNG"
     * becomes "LOGO.PNG.png".
     */
    public final String filename;
    /**
     * The next resource tried when loadDrawable finds nothing, and by loadSvgImage when the SVG
     * text is empty. The chain can have any length, and equals, hashCode and toString recurse
     * through it.
     */
    public final LocalImageResource fallback;

    public LocalImageResource(@NonNull String filename, @Nullable LocalImageResource fallback) {
        this.filename = filename;
        this.fallback = fallback;
    }

    @NonNull
    public static LocalImageResource withFallback(@NonNull LocalImageResource resource, @Nullable LocalImageResource fallback) {
        // Keeps only the filename. The given resource's own fallback is replaced, not chained.
        return new LocalImageResource(resource.filename, fallback);
    }

    /**
     * Loads the image as a Drawable.
     * Tries the downloaded images folder, then density-specific bundled images,
     * then the icons folder, then the fallback.
     * Returns null if not found.
     */
    @Nullable
    public Drawable loadDrawable(@NonNull Context context) {
        BitmapDrawable drawable = loadFromFilesystem(context);
        if (drawable != null) return drawable;

        int densityDpi = context.getResources().getConfiguration().densityDpi;

        String density = "";
        // Densities 320 to 640 use the "@3x" assets and 240 to 319 use "@2x". For example, 420 dpi
        // inserts "@3x" between the base name and the extension from TextUtilsKt.fileExtension.
        if ((densityDpi >= 480 && densityDpi < 641) || (densityDpi >= 320 && densityDpi < 480)) {
            density = "@3x";
        }
        else if (densityDpi >= 240 && densityDpi < 320) {
            density = "@2x";
        }

        drawable = loadDrawableVariant(context, density);
        if (drawable != null) return drawable;

        drawable = loadDrawableVariant(context, null);
        if (drawable != null) return drawable;

        // Icon folder buckets: 420 dpi maps to icons/xxhdpi/ and 640 to xxxhdpi. Anything under
        // 160 or above 640 uses mdpi.
        if (densityDpi >= 480 && densityDpi < 641) {
            density = "xxxhdpi";
        }
        else if (densityDpi >= 320 && densityDpi < 480) {
            density = "xxhdpi";
        }
        else if (densityDpi >= 240 && densityDpi < 320) {
            density = "xhdpi";
        }
        else if (densityDpi >= 160 && densityDpi < 240) {
            density = "hdpi";
        }
        else {
            density = "mdpi";
        }

        try {
            return loadAsset(this, context, "icons/" + density + "/" + withExtension(null));
        }
        catch (Throwable ignored) {
        }

        // Reached only after all four lookups fail. The recursion runs the whole search again for
        // the fallback's name.
        return fallback != null ? fallback.loadDrawable(context) : null;

    }

    /** loadDrawable under the names the avatar and the newsletter image call it by. */
    @Nullable
    public Drawable getDrawable(@NonNull Context context) {
        return loadDrawable(context);
    }

    @Nullable
    public Drawable resolve(@NonNull Context context) {
        return loadDrawable(context);
    }

    @Nullable
    public BitmapDrawable loadDrawableVariant(@NonNull Context context, @Nullable String density) {
        try {
            String filename;
            if (density != null) {
                String nameWithExt = withExtension(null);
                kotlin.Lazy shared = TextUtilsKt.dateFormat;
                // withExtension makes the name end in a known extension, so a "." exists and
                // lastIndexOf does not return -1 here.
                String name = nameWithExt.substring(0, kotlin.text.StringsKt.lastIndexOf(nameWithExt, ".", kotlin.text.StringsKt.getLastIndex(nameWithExt), false));
                String ext = TextUtilsKt.fileExtension(nameWithExt);
                filename = name + density + ext;
            }
            else {
                filename = withExtension(null);
            }

            return loadAsset(this, context, "build_assets/images/" + filename);
        }
        catch (Throwable ignored) {

        }
        return null;
    }

    @Nullable
    private BitmapDrawable loadFromFilesystem(@NonNull Context context) {
        try {
            String filename = null;

            // AppConfig may map the name for the current dark-mode state. If the config is null or
            // the mapping returns null, withExtension uses this.filename.
            AppConfig theme = (AppConfig) AppHelpersKt.getComponents(context).actionPayload.current;
            if (theme != null) {
                filename = theme.getColorResource(this.filename, AppHelpersKt.getComponents(context).mainViewModel.isDarkMode());
            }

            File folder = new File(AppHelpersKt.getResourcesDir(context), "images");
            File file = new File(folder, withExtension(filename));
            // Any failure to open or read, such as a missing file, is caught below and yields
            // null, so loadDrawable moves on to the assets.
            try (FileInputStream input = new FileInputStream(file)) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        catch (Throwable ignored) {

        }
        return null;
    }

    public String withExtension(@Nullable String filename) {
        if (filename == null) filename = this.filename;
        if (kotlin.text.StringsKt.endsWith(filename, ".png", false) || kotlin.text.StringsKt.endsWith(filename, ".jpg", false) || kotlin.text.StringsKt.endsWith(filename, ".jpeg", false)) return filename;
        return filename + ".png";
    }

    @NonNull
    public static BitmapDrawable loadAsset(@NonNull LocalImageResource resource, @NonNull Context context, @NonNull String path) throws IOException {
        // The stream is closed after decoding. An IOException from a missing asset propagates to
        // the caller, which catches it.
        try (InputStream is = context.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalImageResource)) return false;
        LocalImageResource that = (LocalImageResource) o;
        // Two resources are equal when their filenames match and their fallback chains are equal
        // link by link.
        return filename.equals(that.filename) && (fallback != null ? fallback.equals(that.fallback) : that.fallback == null);
    }

    @Override
    public int hashCode() {
        int result = filename.hashCode();
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocalImageResource(filename=" + filename + ", fallback=" + fallback + ")";
    }
    public static String loadCachedImage(@NonNull LocalImageResource self, @NonNull Context context) {
        try {
            String str = null;
            AppConfig appConfig = (AppConfig) AppHelpersKt.getComponents(context).actionPayload.current;
            if (appConfig != null) {
                // Unlike loadFromFilesystem, the dark-mode flag is always false here and no
                // extension is added. Without a mapped name there is nothing to read, and null is
                // returned.
                str = appConfig.getColorResource(self.filename, false);
            }
            if (str == null) {
                return null;
            }
            File file = new File(AppHelpersKt.getResourcesDir(context), "images");
            File file2 = new File(file, str);
            String string2;
            try (FileInputStream fileInputStream = new FileInputStream(file2)) {
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Charsets.UTF_8);
                // The whole file is read as UTF-8 text, and an empty file counts as absent.
                string2 = TextStreamsKt.readText(inputStreamReader);
            }
            if (string2.length() == 0) {
                string2 = null;
            }
            return string2;
        } catch (Throwable th2) {
            return null;
        }
    }

    public static String loadSvgImage(@NonNull LocalImageResource self, @NonNull Context context) {
        try {
            String text;
            // The path is images/<filename>.svg, with no withExtension step. Only empty text moves
            // on to the fallback; an exception such as a missing asset returns null without trying
            // it.
            try (InputStream inputOpen = context.getAssets().open("images/" + self.filename + ".svg")) {
                text = TextStreamsKt.readText(new InputStreamReader(inputOpen, Charsets.UTF_8));
            }
            text = text.length() == 0 ? null : text;
            if (text == null) {
                LocalImageResource fallbackResource = self.fallback;
                return fallbackResource != null ? loadSvgImage(fallbackResource, context) : null;
            }
            return text;
        } catch (Throwable th2) {
            return null;
        }
    }

    public static String loadBuildSvgImage(LocalImageResource self, Context context) {
        try {
            String text;
            // Works like loadSvgImage, but under build_assets/images/ and with no fallback.
            try (InputStream inputOpen = context.getAssets().open("build_assets/images/" + self.filename + ".svg")) {
                text = TextStreamsKt.readText(new InputStreamReader(inputOpen, Charsets.UTF_8));
            }
            return text.length() == 0 ? null : text;
        } catch (Throwable th3) {

            return null;
        }
    }
}
