package Da;

import java.lang.annotation.Annotation;
import java.util.Set;

import com.squareup.moshi.internal.Util;

/** Moshi's empty qualifier set under its shrunk name. */
public final class e_2 {
    public static final Set<Annotation> a = Util.NO_ANNOTATIONS;

    private e_2() {
    }
}
