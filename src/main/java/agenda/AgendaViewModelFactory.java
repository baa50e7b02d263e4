/*
 * Builds the view models of the agenda's child screens. The channel context is found from the
 * navigation variables. Kind 0 creates an AgendaChannelViewModel tied to the parent agenda model;
 * any other kind creates an agenda2.AgendaViewModel from the context, the parsed JSON params and
 * the parent. Both kinds fail with IllegalStateException when the context found is not a
 * ChannelContext.
 */
package agenda;

import kotlin.jvm.internal.Intrinsics;
import com.renmetix.androidcore.android.NavDestinationVariables;
import app.util.RoomStatementFactory;
import app.json3.JsonCodec;
import app.json3.JsonMaps;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.RootContext;

import java.util.Map;

public final class AgendaViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final RootContext repository;
    public final AgendaViewModel agendaModel;
    public final NavDestinationVariables navArgs;
    /**
     * Chooses the view model type that create returns; the constructor stores the same fields for
     * every kind.
     */
    public final int kind;

    public AgendaViewModelFactory(NavDestinationVariables navArgs, RootContext repository, AgendaViewModel agendaModel, int kind) {
        this.kind = kind;

        switch (this.kind) {
            case 1: {
                // Both arguments must be non-null; the repository may be null here because it is
                // not checked.
                Intrinsics.checkNotNullParameter(navArgs, "navDestinationVariables");
                Intrinsics.checkNotNullParameter(agendaModel, "agendaViewModel");
                this.navArgs = navArgs;
                this.repository = repository;
                this.agendaModel = agendaModel;

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(navArgs, "navDestinationVariables");
                Intrinsics.checkNotNullParameter(agendaModel, "agendaViewModel");
                this.navArgs = navArgs;
                this.repository = repository;
                this.agendaModel = agendaModel;

                return;
            }
        }
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class modelClass) {
        Object channelContext = null;
        Object viewModel = null;
        switch (this.kind) {
            case 0: {
                NavDestinationVariables variables = this.navArgs;

                // The context is looked up again on each create call, so it reflects the
                // repository at that moment.
                ChildContext context = RoomStatementFactory.findContext(variables.getContext(), this.repository);
                ChannelContext dataSource = (context instanceof ChannelContext ? (ChannelContext)context : null);

                // A missing context or one of another type is treated as a programming error, not
                // a recoverable state.
                if (dataSource == null) {
                    throw new IllegalStateException("Required value was null.");
                }

                String params = variables.getParams();
                if (params != null) {
                    viewModel = (Map) JsonCodec.get().adapter(JsonMaps.mapType).parse(params);
                }

                // The parent model is passed on so the channel model shares its style, selection
                // and grouping.
                return new AgendaChannelViewModel(dataSource, this.agendaModel);
            }
            default: {
                NavDestinationVariables variables = this.navArgs;

                ChildContext context = RoomStatementFactory.findContext(variables.getContext(), this.repository);
                channelContext = (context instanceof ChannelContext) ? (ChannelContext)context : channelContext;

                ChannelContext dataSource = (ChannelContext)channelContext;
                if (dataSource == null) {
                    throw new IllegalStateException("Required value was null.");
                }

                String params = variables.getParams();
                if (params != null) {
                    // The params string is parsed as a JSON map with the shared codec. Null params
                    // pass a null map.
                    viewModel = (Map) JsonCodec.get().adapter(JsonMaps.mapType).parse(params);
                }

                // The modelClass argument is not consulted; the kind alone decides the type.
                return new agenda2.AgendaViewModel(dataSource, (Map)viewModel, this.agendaModel);
            }
        }
    }
}
