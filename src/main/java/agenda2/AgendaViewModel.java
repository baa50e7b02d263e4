package agenda2;

import kotlin.jvm.internal.Intrinsics;

import app.agenda.AgendaStyle;
import app.decoration.FlexibleMagazineLayout;
import app.media4.BaseAnalyticsViewModel;
import app.network.ConstantState;
import app.network.ObservableList;
import app.search2.AgendaDetail;
import app.search2.ChannelContext;
import app.work.CursorColumns;

import click.ClickHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import lazy.LazyValue;

/**
 * Agenda view model built over the inner agenda model. The flows are lazy, so no query runs until
 * one is first read.
 */
public final class AgendaViewModel extends BaseAnalyticsViewModel {
    public final agenda.AgendaViewModel agendaModel;
    public final ChannelContext channel;
    public final ClickHandler clickHandler;
    public final ObservableList cache;
    public final ConstantState<Boolean> refreshing;
    public final FlexibleMagazineLayout repository;
    public final LazyValue createEventsFlow = CursorColumns.lazy(new SourceProvider(this, 0));
    public final LazyValue createWaitingEvents = CursorColumns.lazy(new SourceProvider(this, 1));
    public final LazyValue sectionsByDate = CursorColumns.lazy(new SourceProvider(this, 2));
    public final LazyValue pastEventsSource = CursorColumns.lazy(new SourceProvider(this, 3));
    public final AgendaStyle state;
    /** The key of the section whose header is expanded; none until one is chosen. */
    public final ConstantState<String> expanded = new ConstantState<>();

    public AgendaViewModel(ChannelContext channelContext, Map map, agenda.AgendaViewModel agendaViewModel) {
        super(channelContext);
        Intrinsics.checkNotNullParameter(agendaViewModel, "agendaViewModel");
        this.channel = channelContext;
        this.agendaModel = agendaViewModel;
        this.state = agendaViewModel.sectionBuilder;
        FlexibleMagazineLayout flexibleMagazineLayout = new FlexibleMagazineLayout(channelContext, map);
        this.repository = flexibleMagazineLayout;
        this.cache = agendaViewModel.settingsFlow;
        this.refreshing = new ConstantState(Boolean.FALSE);
        // Only tablets get a click handler. Elsewhere clickHandler is null, and AgendaItem
        // receives null.
        this.clickHandler = agendaViewModel.isTablet ? new ClickHandler(2, this, AgendaViewModel.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0, 12) : null;
    }

    /**
     * Section key built from the item's start date, or null when there is no start date.
     */
    public static final String formatDate(AgendaViewModel agendaViewModel, AgendaDetail agendaDetail) {
        String str;
        agendaViewModel.getClass();
        Date start = agendaDetail.dates.getStartDate();
        if (start != null) {
            int ordinal = agendaViewModel.agendaModel.resolveGroupBy().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any group-by value beyond the two handled here throws.
                    throw new NoWhenBranchMatchedException();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(start);
                // Calendar months are zero-based, so March gives "2/<year>".
                str = calendar.get(2) + "/" + calendar.get(1);
            } else {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(start);
                // Day, zero-based month and year: the 3rd of March gives "3/2/<year>".
                // Calendar.getInstance uses the default time zone, so the same start can fall on a
                // different day elsewhere.
                str = calendar2.get(5) + "/" + calendar2.get(2) + "/" + calendar2.get(1);
            }
        } else {
            str = null;
        }
        return str;
    }

    /**
     * The tablet click handler of an agenda row (the click reference built in the constructor):
     * the tapped item becomes the agenda's selected item, which the screen shows in its detail
     * pane.
     */
    public final void onClick(android.view.View view, app.search2.ChildContext itemContext) {
        utils.DrawableUtils.setValue(this.agendaModel.selectedItem, itemContext);
    }

    /** The dated events, grouped by their section key (sectionsByDate). */
    public final androidx.lifecycle.LiveData<Map<String, java.util.List<AgendaDetail>>> getEvents() {
        return (androidx.lifecycle.LiveData) this.sectionsByDate.getValue();
    }

    /** The events without a date, grouped by their section key (createEventsFlow). */
    public final androidx.lifecycle.LiveData<Map<String, java.util.List<AgendaDetail>>> getPastEvents() {
        return (androidx.lifecycle.LiveData) this.createEventsFlow.getValue();
    }

    /** The past events' section title (createWaitingEvents). */
    public final String getTitle() {
        return (String) this.createWaitingEvents.getValue();
    }

    /** Pull to refresh: starts the session on the inner agenda model's scope, as the refresh action does. */
    public final void refresh() {
        app.coroutines.BuildersKt.launch(app.network.FlowBuildersKt.viewModelScope(this.agendaModel), null, new agenda.SessionStartAction(this.agendaModel, null), 3);
    }
}
