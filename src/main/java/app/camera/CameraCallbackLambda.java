package app.camera;

import android.net.Uri;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The camera's answer handed on to a media picker's callback, which takes the list of uris that the
 * library pickers give it (PickerResultListener): a captured photo comes as a one-element list. No
 * capture (cancelled, or no camera) calls nothing, as the single picker does on no uri. The kinds,
 * one per camera entry of the picker dialog (2 to 5), behave the same.
 */
public final class CameraCallbackLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1 callback;
    public final int kind;

    public CameraCallbackLambda(Function1 callback, int kind) {
        super(1);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object uri) {
        if (uri != null) {
            callback.invoke(Collections.singletonList((Uri) uri));
        }
        return Unit.INSTANCE;
    }
}
