/*
 * Zero-argument factory that ConversationDetail uses for derived values, with kind picking which
 * one. Most kinds hand a view-model source to g0_2.p or g0_2.l together with a ConversationActions
 * of a matching kind. Kinds 1, 2, 5 and the default first pass that source through g0_2.e. Kind 3
 * instead parses the stored members JSON directly.
 */
package app.search2;

import app.json3.JsonCodec;
import app.json3.JsonMaps;
import com.squareup.moshi.Types;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueProvider extends Lambda<Object> implements Function0<Object> {
    public final ConversationDetail viewModel;
    public final int kind;

    @Override
    public final Object invoke() {
        ConversationDetail viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                return app.network.g0_2.p(viewModel.conversationSource, new ConversationActions(viewModel, 0));
            case 1:
                return app.network.g0_2.p(app.network.g0_2.e((androidx.lifecycle.LiveData)viewModel.propertiesData.getValue()), new ConversationActions(viewModel, 2));
            case 2:
                return app.network.g0_2.p(app.network.g0_2.e((androidx.lifecycle.LiveData)viewModel.propertiesData.getValue()), new ConversationActions(viewModel, 4));
            case 3:
                List list = null;
                try {
                    // Members JSON is read as a list whose element type is JsonMaps.MAP_TYPE.
                    // Catching Throwable means any failure during parsing yields null rather than
                    // an exception.
                    list = (List)JsonCodec.get().adapter(Types.newParameterizedType(List.class, JsonMaps.MAP_TYPE)).parse(viewModel.conversation.getMembers());
                }
                catch (Throwable th) {
                    // unparsable members yield null
                }
                return list;
            case 4:
                // Pairs the observed conversation with ConversationActions kind 5, which parses
                // its properties string.
                return app.network.g0_2.l(viewModel.observeConversation(), new ConversationActions(viewModel, 5));
            case 5:
                return app.network.g0_2.p(app.network.g0_2.e(viewModel.observeMembers()), new ConversationActions(viewModel, 6));
            default:
                // Pairs the observed members with kind 7, the filter that keeps unavailable
                // members other than the current user.
                return app.network.g0_2.l(app.network.g0_2.e(viewModel.observeMembers()), new ConversationActions(viewModel, 7));
        }
    }

    public LazyValueProvider(ConversationDetail d0, int i_) {
        super(0);
        this.kind = i_;
        this.viewModel = d0;
    }
}
