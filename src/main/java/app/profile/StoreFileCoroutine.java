/*
 * Background job that saves a Base64 data URL sent from the page as a download file. It strips the
 * data URL prefix for the expected MIME type, decodes the rest and hands the bytes, name, type and
 * app context to MediaUtilsKt.saveDownloadFile. Whatever the outcome, the bridge's download
 * progress is reset to 0 afterwards. Ordinary exceptions are swallowed rather than reported.
 */
package app.profile;

import android.util.Base64;

import kotlinx.coroutines.CoroutineScope;
import app.lambdas.MultiCaseLambda;
import app.main.AppComponent;
import app.media4.MediaUtilsKt;
import app.network.ConstantState;
import utils.DrawableUtils;
import kotlin.ResultKt;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoreFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String base64;
    public final String mimeType;
    public final String fileName;
    public final PluginBridge bridge;

    public StoreFileCoroutine(String base64, String mimeType, String fileName, PluginBridge pluginBridge, Continuation continuation) {
        super(2, continuation);
        this.base64 = base64;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.bridge = pluginBridge;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.fileName;
        PluginBridge pluginBridge = this.bridge;
        return new StoreFileCoroutine(this.base64, this.mimeType, str, pluginBridge, continuation);
    }

    @Override
    public final Object invokeSuspend(Object body) {
        String str = this.fileName;
        String str2 = this.mimeType;
        PluginBridge pluginBridge = this.bridge;
        ConstantState liveData = pluginBridge.downloadProgress;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(body);
        try {
            String str3 = this.base64;
            // Strips the data URL prefix so only the Base64 payload is decoded.
            String str4 = "^data:" + Pattern.quote(String.valueOf(str2)) + ";base64,";
            Intrinsics.checkNotNullParameter(str4, "pattern");
            // Pattern.quote keeps characters such as "+" literal, so for image/svg+xml the text
            // "data:image/svg+xml;base64,<payload>" becomes "<payload>"; if the prefix does not
            // match, the text is decoded unchanged.
            Pattern patternCompile = Pattern.compile(str4);
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            String replaceFirst = patternCompile.matcher(str3).replaceFirst("");
            Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
            // catch below absorbs.
            byte[] bArrDecode = Base64.decode(replaceFirst, 0);
            Intrinsics.checkNotNull(bArrDecode);
            MediaUtilsKt.saveDownloadFile(bArrDecode, str, str2, ((AppComponent) pluginBridge.context.getRootComponent().holder.appComponent).context, new MultiCaseLambda(str, 26, pluginBridge));
        } catch (Exception e) {
            // Exceptions end the job quietly after the reset, while other throwables below are
            // reset too but rethrown.
            DrawableUtils.setValue(liveData, new Integer(0));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            DrawableUtils.setValue(liveData, new Integer(0));
            throw th;
        }
        // After a successful save the progress also returns to 0.
        DrawableUtils.setValue(liveData, new Integer(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once on the current thread; the body never
        // suspends, so Unit is always returned.
        StoreFileCoroutine coroutine = (StoreFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
