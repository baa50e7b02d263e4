/*
 * Re-invokes a composable with the values it captured: each call takes a Composer plus an int it
 * ignores, rebuilds the changed flags from $$changed and calls the target that classId selects,
 * passing $state and $content. The targets include LiveDataSource.renderChatContent,
 * ProvideTextStyle, both CompositionLocalProvider overloads, MediaSource.renderMedia, MessageRow,
 * ReadMoreWidget and ParcelHelper, and classId 7 invokes the captured ComposableLambda directly.
 * Every branch returns Unit. The general constructor takes the selector as its last argument,
 * while the two typed constructors fix it at 3 and 7.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;

import app.feed.ui.ReadMoreWidget;
import app.message.compose.MessageRow;
import channel.MediaSource;
import lorrirex.ParcelHelper;

import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final Object $content;
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Object $state;

    /**
     * Argument order is $state, $content, $$changed, then classId, so the selector comes last;
     * nothing checks that the two objects fit the branch chosen.
     */
    public ComposableContentLambda(Object obj, Object obj2, int i, int i2) {
        super(2);
        this.classId = i2;
        this.$state = obj;
        this.$content = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes classId 3, which calls renderMedia on the MediaSource with the lambda as its content.
     */
    public ComposableContentLambda(MediaSource mediaSource, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        super(2);
        this.classId = 3;
        this.$state = mediaSource;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    /**
     * Takes the lambda first but still stores it in $content; classId 7 then invokes it with
     * $state as its first argument.
     */
    public ComposableContentLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda, Object obj, int i) {
        super(2);
        this.classId = 7;
        this.$content = composableLambda;
        this.$state = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Each branch casts the first argument to Composer and unboxes the second only for
                // the cast, ignoring its value; a second argument that is not a Number throws
                // ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // $$changed | 1 sets the lowest bit before updateChangedFlags; with $$changed 4
                // the input is 5, and with 5 it stays 5.
                int updateChangedFlags = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                LiveDataSource.renderChatContent((O.l0_2) this.$state, (androidx.compose.runtime.internal.ComposableLambda) this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.$content;
                // Here $state must be a TextStyle, the style ProvideTextStyle makes current for
                // $content.
                androidx.compose.material.TextKt.ProvideTextStyle((androidx.compose.ui.text.TextStyle) this.$state, composableLambda, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                EditGroupConversationPropertiesFragment.MediaSource((EditGroupConversationPropertiesFragment) this.$state, (androidx.compose.ui.Modifier) this.$content, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                androidx.compose.runtime.internal.ComposableLambda composableLambda2 = (androidx.compose.runtime.internal.ComposableLambda) this.$content;
                ((MediaSource) this.$state).renderMedia(composableLambda2, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                androidx.compose.runtime.ProvidedValue[] providedValueArr = (androidx.compose.runtime.ProvidedValue[]) this.$state;
                // Passes a copy made by Arrays.copyOf, so the provider call never holds the
                // captured array itself; an empty array yields an empty copy.
                androidx.compose.runtime.ProvidedValue[] providedValuesCopy = Arrays.copyOf(providedValueArr, providedValueArr.length);
                int updateChangedFlags5 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(providedValuesCopy, (Function2) this.$content, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags6 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                // Same provider through the single-value overload: $state is one ProvidedValue,
                // not an array.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue) this.$state, (Function2) this.$content, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags7 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                MessageRow.showRefreshError((MessageRow) this.$state, (androidx.compose.ui.Modifier.Companion) this.$content, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike every other branch, the 1 is ORed onto the result of updateChangedFlags
                // rather than onto $$changed before the call.
                int updateChangedFlags8 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed) | 1;
                ((androidx.compose.runtime.internal.ComposableLambda) this.$content).invoke(this.$state, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags9 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                ParcelHelper.renderSwitched((app.lambda2.SwitchedFunction0) this.$state, (androidx.compose.runtime.internal.ComposableLambda) this.$content, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags10 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                // Here $content must be a String, passed as the second argument to
                // ReadMoreWidget.showRefreshError.
                ReadMoreWidget.showRefreshError((ReadMoreWidget) this.$state, (String) this.$content, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            default:
                // Every classId not listed above, negatives included, falls here and calls a on
                // the z.g0_2 held in $state with $content as its first argument.
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags11 = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                ((z.g0_2) this.$state).a(this.$content, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
        }
    }
}
