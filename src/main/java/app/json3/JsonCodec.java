package app.json3;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import Ba.I_2;

/** The one Moshi instance that reads and writes the app's JSON. */
public final class JsonCodec {
    public static final I_2 instance = new I_2(new Moshi.Builder().addLast(new KotlinJsonAdapterFactory()).build());

    private JsonCodec() {
    }

    /** The shared codec, under the call form that Kotlin callers use. */
    public static I_2 instance() {
        return instance;
    }

    public static I_2 getInstance() {
        return instance;
    }

    public static I_2 get() {
        return instance;
    }

    public static I_2 moshi() {
        return instance;
    }
}
