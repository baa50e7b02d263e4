/*
 * A no-argument action that writes a given ChannelContext into a Compose MutableState, so code
 * reading that state sees the new channel. The mode number is stored, but both branches perform
 * the same write.
 */
package app.widget.config;

import kotlin.jvm.internal.Lambda;

import app.search2.ChannelContext;
import androidx.compose.runtime.MutableState;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StateSetterAction extends Lambda implements Function0 {

    /**
     * 0 takes the first branch and any other value the second; the observable effect is the same
     * for both.
     */
    public final int COROUTINE_SUSPENDED;
    public final ChannelContext channelValue;
    public final MutableState stateHolder;

    /**
     * channelValue and stateHolder are captured once, and each invoke writes the same channel
     * again.
     */
    public StateSetterAction(ChannelContext channelValue, MutableState stateHolder, int i) {
        super(0);
        this.COROUTINE_SUSPENDED = i;
        this.channelValue = channelValue;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        ChannelContext channel;
        MutableState state;
        Unit unit = Unit.INSTANCE;
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                int i = ArticlesListAppWidgetConfigurationActivity.INVALID_WIDGET_ID;
                channel = this.channelValue;
                state = this.stateHolder;
                // setValue stores the channel that was captured at construction, not a value
                // computed at call time.
                state.setValue(channel);
                return unit;
            default:
                int i2 = ArticlesListAppWidgetConfigurationActivity.INVALID_WIDGET_ID;
                channel = this.channelValue;
                state = this.stateHolder;
                // The default branch repeats the mode-0 write exactly, then returns Unit.
                state.setValue(channel);
                return unit;
        }
    }
}
