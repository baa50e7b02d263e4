package app.gallery;

import kotlin.jvm.functions.Function2;

import app.items.ViewBindable;
import app.channel.AppConfig;
import app.coroutines.AppScope;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import i18n.StringKey;
import i18n.Translator;
import app.json3.JsonMaps;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.main.AppComponent;
import app.network.ConstantState;
import androidx.lifecycle.MutableLiveData;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.wizard.WizardFactory;
import app.work.CursorColumns;

import internal.Intrinsics;

import dispatch.IoDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import android.view.View;

import com.renmetix.tzorg.R;

import flagcontent.ComposeLambda;

import java.util.Map;

import lazy.LazyValue;
import app.network.MutableObservableValue;

/**
 * Base for gallery cells. Subclasses supply the layout id and the two comparisons used when
 * diffing. The optional texts default to null, so each has* check stays false unless a subclass
 * overrides that text.
 */
public abstract class ContentItem implements ViewBindable {
    public final ChildContext context;
    public final Map styleMap;
    public final Function2 binder;
    /** The lazy of getViewState(), under its own name: Kotlin callers read viewState as that style. */
    public final LazyValue viewStateLazy;
    public final ConstantState selected;
    public boolean visible;
    /** Whether the cell shows expanded; the profile cells count a change of it as another item. */
    public boolean expanded;
    /** Whether the item heads its group (the first of a day in the birthday list), as live state and as a flag. */
    public final MutableLiveData headerState = new MutableObservableValue(false);
    public boolean isHeader;
    
    /**
     * The binder is always null here, so bind falls back to the background refresh.
     */
    public ContentItem(final ChildContext context, final Map styleMap, final int mask) {
        // Bit 2 of the mask means the style map was left at its default
        this(context, (mask & 2) != 0 ? null : styleMap, null);
    }
    
    /** An item without a binder, as the Kotlin items build it. */
    public ContentItem(final ChildContext context, final Map styleMap) {
        this(context, styleMap, (Function2) null);
    }

    public ContentItem(final ChildContext context, final Map styleMap, final Function2 binder) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.styleMap = styleMap;
        this.binder = binder;
        // The style resolver is created on the first getViewState() call, not in the constructor.
        this.viewStateLazy = CursorColumns.lazyOf(new WizardFactory(this, 14));
        this.selected = new ConstantState((Object)false);
    }
    
    /** The context that the cell shows, under the name the master-detail list picks its first article by. */
    public final ChildContext content() {
        return this.context;
    }

    /** Whether the item draws itself with Compose (its Content) rather than through a data binding; the message rows do. */
    public boolean hasComposeView() {
        return false;
    }

    public int getColumnCount() {
        return this.getViewState().getPreferredColumnSpan();
    }
    
    /**
     * Each has* check pairs a text with a different view-state flag: description with meta, title
     * with body, subtitle with date and footer with title. Null and empty strings both count as
     * absent.
     */
    public final boolean hasDescription() {
        if (this.getViewState().showMeta()) {
            final String description = this.getDescription();
            if (description != null && description.length() != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void Content(final int $changed, final Composer $composer) {
        $composer.startRestartGroup(-2081169789);
        // Bit 0 of $changed forces a run. Without it, a skipping composer jumps straight to the
        // group end.
        if (($changed & 0x1) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = $composer.endRestartGroup();
        // A null scope means nothing can restart this group. Otherwise the block lets the scope
        // call Content again with the same $changed.
        if (scope != null) {
            scope.updateScope(new ComposeLambda($changed, this));
        }
    }
    
    public StyleResolver createViewState() {
        return new StyleResolver(this.getContext(), this.getStyle(), null);
    }
    
    /**
     * A translator entry takes precedence over the bundled string resource. A null resource string
     * fails the check and throws instead of returning null.
     */
    public final String getUserAvatarDescription() {
        final Translator settingsManager = this.getContext().getSettingsManager();
        final StringKey ok = StringKey.OK;
        final String lookup = settingsManager.lookup("contentDescriptions.userAvatar");
        Object o;
        if (lookup == null) {
            o = ((AppComponent) this.getContext().getRootContext().services.component).context.getString(R.string.user_avatar);
            Intrinsics.checkNotNullExpressionValue(o, "getString(...)");
        }
        else {
            o = lookup;
        }
        return (String)o;
    }
    
    public String getTitle2() {
        return null;
    }
    
    /** The title under the name that the row bindings read; subclasses override getTitle2. */
    public String getTitle() {
        return this.getTitle2();
    }
    
    public final boolean hasTitle() {
        if (this.getViewState().showBody()) {
            final String title = this.getTitle2();
            if (title != null && title.length() != 0) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean hasSubtitle() {
        if (this.getViewState().showDate()) {
            final String subtitle = this.getSubtitle();
            if (subtitle != null && subtitle.length() != 0) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean hasFooter() {
        if (this.getViewState().showTitle()) {
            final String footer = this.getFooter();
            if (footer != null && footer.length() != 0) {
                return true;
            }
        }
        return false;
    }
    
    public ChildContext getContext() {
        return this.context;
    }
    
    public String getSubtitle() {
        return null;
    }
    
    public final String getGenericOpenDetailDescription() {
        final Translator settingsManager = this.getContext().getSettingsManager();
        final StringKey ok = StringKey.OK;
        final String lookup = settingsManager.lookup("contentDescriptions.genericOpenDetail");
        Object o;
        if (lookup == null) {
            o = ((AppComponent) this.getContext().getRootContext().services.component).context.getString(R.string.generic_open_detail);
            Intrinsics.checkNotNullExpressionValue(o, "getString(...)");
        }
        else {
            o = lookup;
        }
        return (String)o;
    }
    
    public final String getEditMenuDescription() {
        final Translator settingsManager = this.getContext().getSettingsManager();
        final StringKey ok = StringKey.OK;
        final String lookup = settingsManager.lookup("contentDescriptions.editMenu");
        Object o;
        if (lookup == null) {
            o = ((AppComponent) this.getContext().getRootContext().services.component).context.getString(R.string.edit_menu);
            Intrinsics.checkNotNullExpressionValue(o, "getString(...)");
        }
        else {
            o = lookup;
        }
        return (String)o;
    }
    
    /**
     * This is converted again on every call. It is null whenever no style map was given, including
     * construction with mask bit 2 set.
     */
    public final Map getStyle() {
        final Map styleMap = this.styleMap;
        if (styleMap != null) {
            return (Map)JsonMaps.valueAtPath("style", styleMap, true).convertTo((Class)Map.class, true);
        }
        return null;
    }
    
    /** getStyle under the name that the message rows pass to their style. */
    public final Map getProperties() {
        return getStyle();
    }

    /** getStyle under the name the card cells call. */
    public final Map getStyles() {
        return getStyle();
    }

    /** getStyle under the name the article sections and brick cells build their layouts from. */
    public final Map getParams() {
        return getStyle();
    }

    public final Translator getContentDescriptions() {
        return this.getContext().getSettingsManager();
    }
    
    public boolean isSwipeable() {
        return false;
    }
    
    public abstract int getLayoutId();
    
    public String getDescription() {
        return null;
    }
    
    /**
     * This follows the view state's full-span preference. The visible field plays no part.
     */
    public boolean isVisible() {
        return this.getViewState().preferFullSpan();
    }
    
    public abstract boolean isContentSame(final ContentItem p0);
    
    public final AppConfig getPageDetails() {
        return this.getContext().getAppConfig();
    }
    
    public final StyleResolver getViewState() {
        return (StyleResolver)this.viewStateLazy.getValue();
    }

    /** The cell's view state under the name the carousel loader and the forms read it by. */
    public final StyleResolver style() {
        return getViewState();
    }

    /** The item's style (getViewState) under the name that the composable rows read it by. */
    public final StyleResolver getItemStyle() {
        return getViewState();
    }
    
    public String getFooter() {
        return null;
    }
    
    /**
     * A supplied binder runs synchronously. Otherwise a ViewRefresher is launched on the IO
     * dispatcher, and this returns without waiting for it.
     */
    public void bind(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Function2 binder = this.binder;
        if (binder != null) {
            binder.invoke((Object)view, (Object)this.getContext());
        }
        else {
            final AppScope scope = AppScope.INSTANCE;
            final CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
            BuildersKt.launch(scope, IoDispatcher.INSTANCE, (Function2<Object, Object, Object>) (coroutineScope, continuation) -> new ViewRefresher(this, view).refresh((kotlin.coroutines.Continuation) continuation), 2);
        }
    }
    
    public abstract boolean isSameItem(final ContentItem p0);

    public final boolean isExpanded() {
        return this.expanded;
    }
    
    /**
     * The default ignores the argument and returns the preferred column span.
     */
    public int spanCountFor(final Float n) {
        return this.getColumnCount();
    }
}
