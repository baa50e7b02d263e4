/*
 * Rebuilds the shared font registry from two sources: the app's bundled fonts under
 * build_assets/fonts, then the font files in the download directory. Each font is keyed by its
 * file name without the extension. Downloads are put after assets, so a downloaded font with the
 * same name replaces the bundled one. A file that throws while loading, or loads as
 * Typeface.DEFAULT, is skipped and does not stop the rest. Any other throwable is rethrown
 * unchanged, unchecked.
 */
package app.analytics;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import app.media4.TextUtilsKt;
import font.FontRegistry;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import lazy.LazyValue;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the fonts that styles name into the FontRegistry: first is the registry, second the
 * directory of downloaded fonts, third the app's assets.
 */
public final class FontLoader {
    public Object first;

    public Object second;

    public Object third;

    public FontLoader(FontRegistry registry, File directory, AssetManager assets) {
        this.first = registry;
        this.second = directory;
        this.third = assets;
    }

    public void loadFonts() {
        try {
            // The registry's map is changed in place. Clearing it first drops fonts that neither
            // source still provides.
            LinkedHashMap fonts = ((FontRegistry) this.first).fonts;
            fonts.clear();
            AssetManager assetManager = (AssetManager) this.third;
            // Can throw IOException; the outer catch rethrows it unchanged.
            String[] list = assetManager.list("build_assets/fonts");
            if (list != null) {
                ArrayList<Pair> loaded = new ArrayList<>();
                for (String str : list) {
                    Typeface font;
                    try {
                        font = Typeface.createFromAsset(assetManager, "build_assets/fonts/" + str);
                        // A result equal to Typeface.DEFAULT is counted as a failed load, so it
                        // never takes a font's name in the registry.
                        if (Intrinsics.areEqual(font, Typeface.DEFAULT)) {
                            font = null;
                        }
                    } catch (Throwable ignored) {
                        font = null;
                    }
                    Pair entry;
                    if (font != null) {
                        LazyValue sharedLazy = TextUtilsKt.dateFormat;
                        // Cuts at the last dot, so "Serif-Bold.ttf" becomes "Serif-Bold".
                        String substring = str.substring(0, str.lastIndexOf("."));
                        entry = new Pair(substring, font);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        loaded.add(entry);
                    }
                }
                for (Pair entry : loaded) {
                    // Put after the loop; a later entry with the same name replaces the earlier
                    // one.
                    fonts.put((String) entry.getFirst(), (Typeface) entry.getSecond());
                }
            }
            // listFiles returns null when the directory is missing or not a directory, and then
            // only the asset fonts are loaded.
            File[] listFiles = ((File) this.second).listFiles();
            if (listFiles != null) {
                ArrayList<Pair> loaded = new ArrayList<>();
                for (File file : listFiles) {
                    Typeface font;
                    try {
                        font = Typeface.createFromFile(file);
                        if (Intrinsics.areEqual(font, Typeface.DEFAULT)) {
                            font = null;
                        }
                    } catch (Throwable ignored) {
                        font = null;
                    }
                    Pair entry;
                    if (font != null) {
                        String name = file.getName();
                        // A name without a dot is kept whole, so "Serif" stays "Serif".
                        entry = new Pair(StringsKt.substringBeforeLast(name, ".", name), font);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        loaded.add(entry);
                    }
                }
                for (Pair entry : loaded) {
                    // These puts run after the asset puts, so a downloaded font wins any name
                    // clash.
                    fonts.put((String) entry.getFirst(), (Typeface) entry.getSecond());
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable without wrapping it; the return type only lets the
            // line be written as a throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics make this cast unchecked, so any Throwable passes through as it is, checked or
        // not.
        throw (T) thrown;
    }
}
