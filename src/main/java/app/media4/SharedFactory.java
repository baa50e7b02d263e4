package app.media4;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One class serving two factories, chosen by kind. 0 yields a new MutableLiveData holding false;
 * any other value yields a UTC date formatter.
 */
public final class SharedFactory extends Lambda implements Function0 {
    public static final SharedFactory falseValueFactory = new SharedFactory(0, 0);
    public static final SharedFactory dateFormatFactory = new SharedFactory(0, 1);
    public final int kind;

    public SharedFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData(Boolean.FALSE);
            default: {
                // SimpleDateFormat is not thread-safe, so every call returns a new instance. "SSS"
                // prints milliseconds padded to three digits: 5 ms gives ".005", 450 ms gives ".450".
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
        }
    }
}
