/*
 * Coroutine body that OfflineModeTable.saveSettings runs on the main dispatcher. It rethrows a
 * failed resume result, then removes the table's workObserver from the download-work LiveData.
 * create returns a fresh instance bound to the same table, and invoke builds one and runs its body
 * at once, without suspending.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineModeTable this$0;

    public SaveSettingsCoroutine(OfflineModeTable offlineModeTable, Continuation continuation) {
        super(2, continuation);
        this.this$0 = offlineModeTable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSettingsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OfflineModeTable table = this.this$0;
        table.downloadWorkData.removeObserver(table.workObserver);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Takes a CoroutineScope and a Continuation, but the scope itself is never read.
        SaveSettingsCoroutine saveSettingsCoroutine = (SaveSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }
}
