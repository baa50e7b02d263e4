/*
 * Turns a configured toolbar entry (a code, an optional type string and an optional options map)
 * into a ToolbarItem for a given screen context. createItem finds the ArticleBindingBase constant
 * whose code matches and checks the options' "condition" with the context's condition evaluator.
 * It then switches on that constant's ordinal to build the item, mostly an IconButton with a
 * localized title and a handler built from the context and options. It returns null for an unknown
 * code, a failed condition, or an entry whose needed context subtype is absent.
 */
package app.navbar;

import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ConversationActions;
import app.search2.ConversationDetail;
import app.search2.ConversationsContext;
import app.search2.NotificationsContext;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.wizard.TopBarPage;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.main.AppComponent;
import app.network.ObservableList;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.lambdas.MultiCaseLambda;
import i18n.StringKey;
import icons.IconCodes;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.coroutines.BuildersKt;

public final class NavItemFactory {

    /**
     * Matched against ArticleBindingBase codes; must be non-null, since createItem checks it
     * before the lookup.
     */
    public final String code;
    /**
     * For the icon-based entries, tried first as an icon code and then as an image resource name;
     * may be null.
     */
    public final String type;
    /**
     * Options handed to the items' actions; may be null, which means no condition and no
     * style.showIcon lookup.
     */
    public final Map options;

    public NavItemFactory(String str, String str2, Map map) {
        this.code = str;
        this.type = str2;
        this.options = map;
    }

    /**
     * Builds a fresh item on each call; nothing is cached, so repeated calls redo the lookup, the
     * condition check and, for the filter entry, the source count.
     */
    public final ToolbarItem createItem(ChildContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String code = this.code;
        // Throws when this.code is null, before any lookup runs.
        Intrinsics.checkNotNullParameter(code, "code");
        ArticleBindingBase[] itemArr = ArticleBindingBase.values();
        int length = itemArr.length;
        int i = 0;
        ArticleBindingBase cast;
        // Linear scan in declaration order; the first constant with an equal code wins, so a
        // duplicated code leaves later constants unreachable.
        while (true) {
            if (i >= length) {
                cast = null;
                break;
            }
            cast = itemArr[i];
            if (cast.code.equals(code)) {
                break;
            }
            i++;
        }
        // An unknown code yields no item at all, not an error.
        if (cast == null) {
            return null;
        }
        Map map = this.options;
        JsonValue jsonValue;
        // Without options there is no condition to check, so the item is always built.
        if (map == null) {
            jsonValue = null;
        } else {
            jsonValue = JsonMaps.valueAtPath("condition", map, true);
        }
        ToolbarItem settingsButton = null;
        // A present condition that evaluates false skips the switch, leaving settingsButton null.
        if (jsonValue == null || context.getConditionEvaluator().evaluate(jsonValue)) {
            String type = this.type;
            // The case numbers are ordinals, so they are bound to the declaration order of
            // ArticleBindingBase; inserting or reordering constants there changes which item each
            // code builds.
            switch (cast.ordinal()) {
                case 0:
                    settingsButton = new IconButton(IconSource.SETTINGS, null,
                            context.getSettingsManager().getString(StringKey.SETTINGS_TITLE),
                            new MenuActionHandler(context, map, 2), null, new ItemAction(context, map, 4), 114);
                    break;
                case 1:
                    settingsButton = new IconButton(IconSource.PEOPLEFINDER, null,
                            context.getSettingsManager().getString(StringKey.PEOPLEFINDER_TITLE), null, null,
                            new MenuActionHandler(context, map, 5), 122);
                    break;
                case 2:
                    settingsButton = new IconButton(IconSource.SEARCH, null,
                            context.getSettingsManager().getString(StringKey.SEARCH), null, null,
                            new MenuActionHandler(7, context), 122);
                    break;
                case 3:
                    settingsButton = new IconButton(IconSource.BOOKMARKS, null,
                            context.getSettingsManager().getString(StringKey.BOOKMARKS_TITLE), null, null,
                            new MenuActionHandler(8, context), 122);
                    break;
                case 4:
                    settingsButton = new WelcomeBarModel(context);
                    break;
                case 5: {
                    IconSource icon = IconSource.NOTIFICATIONS;
                    String title = context.getSettingsManager().getString(StringKey.NOTIFICATION_CENTER_TITLE);
                    // The notifications button carries its own NotificationsContext made from the
                    // current context, alongside its handler.
                    NotificationsContext childContext = new NotificationsContext(context);
                    settingsButton = new IconButton(icon, null, title, null, childContext,
                            new MenuActionHandler(9, context), 26);
                    break;
                }
                case 6:
                    settingsButton = new IconButton(IconSource.NEW_POST, null,
                            context.getSettingsManager().getString(StringKey.SOCIAL_WALL_CREATE_ARTICLE_TITLE), null,
                            null, new ItemAction(context, map, 5), 122);
                    break;
                case 7: {
                    IconSource icon = IconSource.MESSENGER;
                    String title = context.getSettingsManager().getString(StringKey.CONVERSATIONS);
                    // Same pattern as notifications, with a ConversationsContext for the
                    // conversations button.
                    ConversationsContext childContext = new ConversationsContext(context);
                    settingsButton = new IconButton(icon, null, title, null, childContext,
                            new MenuActionHandler(1, context), 26);
                    break;
                }
                case 8: {
                    // Outside a ChannelContext the filter button is built with no checks; inside
                    // one, both the category check and the source count check must pass.
                    ChannelContext channelContext = context instanceof ChannelContext ? (ChannelContext) context : null;
                    if (channelContext != null) {
                        // A channel whose category is not exactly "platform_channel" gets no
                        // filter button.
                        if (!Intrinsics.areEqual(channelContext.channel.getCategory(), "platform_channel")) {
                            break;
                        }
                        // The filter is only offered when the channel has more than one source.
                        SourceCountLoader loader = new SourceCountLoader(channelContext, null);
                        // The count is awaited in place through runBlocking before deciding; a
                        // count of 0 or 1 skips the button, 2 or more builds it.
                        if (((Number) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader)).intValue() <= 1) {
                            break;
                        }
                    }
                    settingsButton = new IconButton(IconSource.FILTER, null,
                            context.getSettingsManager().getString(StringKey.SOURCE_FILTER_TITLE), null, null,
                            new MenuActionHandler(0, context), 122);
                    break;
                }
                case 9:
                    settingsButton = new IconButton(IconSource.ADD_TO_CONTACTS, null,
                            context.getSettingsManager().getString(StringKey.CONTACTS_ADD_CONTACT_TITLE), null, null,
                            new MenuActionHandler(6, context), 122);
                    break;
                case 10: {
                    // Both conversation entries need a ConversationDetail context and use a fixed,
                    // unlocalized title; in any other context they yield null.
                    ConversationDetail detail = context instanceof ConversationDetail ? (ConversationDetail) context : null;
                    if (detail != null) {
                        settingsButton = new IconButton(IconSource.SETTINGS, null, "conversation settings", null, null,
                                new ConversationActions(detail, 8), 122);
                    }
                    break;
                }
                case 11: {
                    ConversationDetail detail = context instanceof ConversationDetail ? (ConversationDetail) context : null;
                    if (detail != null) {
                        settingsButton = new IconButton(IconSource.MORE_VERTICAL, null, "conversation settings", null,
                                null, new ConversationActions(detail, 9), 122);
                    }
                    break;
                }
                case 12:
                    // ConversationBar also needs a ConversationDetail; other contexts get null.
                    if (context instanceof ConversationDetail) {
                        settingsButton = new ConversationBar((ConversationDetail) context);
                    }
                    break;
                case 13: {
                    // The type is read first as an icon code; only when that fails and the type is
                    // non-blank is it looked up as an image for the current dark-mode setting. No
                    // fallback icon is used here, so both may end up null.
                    IconSource icon = type != null ? IconCodes.fromCode(type) : null;
                    LocalImageResource logo = type != null && !StringsKt.isBlank(type) && icon == null
                            ? context.getAppConfig().getImageResource(type, context.getRouter().isDarkMode()) : null;
                    settingsButton = new IconButton(icon, logo, "article", null, null, new ItemAction(map, context, 0), 120);
                    break;
                }
                case 14: {
                    // Same icon and image resolution as the article entry, with the channel action
                    // instead.
                    IconSource icon = type != null ? IconCodes.fromCode(type) : null;
                    LocalImageResource logo = type != null && !StringsKt.isBlank(type) && icon == null
                            ? context.getAppConfig().getImageResource(type, context.getRouter().isDarkMode()) : null;
                    settingsButton = new IconButton(icon, logo, "channel", null, null, new ItemAction(map, context, 1), 56);
                    break;
                }
                case 15:
                    // Built only for an LorvaTo context; otherwise null.
                    if (context instanceof LorvaTo) {
                        settingsButton = new ArticleDetailItem((LorvaTo) context);
                    }
                    break;
                case 16: {
                    // Resolution as above, but the icon falls back to REORDER only when the type
                    // resolved to neither an icon nor an image; the button is given null as its
                    // image either way.
                    IconSource icon = type != null ? IconCodes.fromCode(type) : null;
                    LocalImageResource logo = type != null && !StringsKt.isBlank(type) && icon == null
                            ? context.getAppConfig().getImageResource(type, context.getRouter().isDarkMode()) : null;
                    Map editOptions;
                    if (map != null) {
                        // Copies the options so the two edit flags are added without touching
                        // this.options; existing values for those keys are overwritten with true.
                        editOptions = MapsKt.toMutableMap(map);
                    } else {
                        editOptions = new LinkedHashMap<>();
                    }
                    Boolean enabled = Boolean.TRUE;
                    editOptions.put("editModeEnabled", enabled);
                    editOptions.put("forceEditMode", enabled);
                    settingsButton = new IconButton(icon == null ? logo == null ? IconSource.REORDER : null : icon, null,
                            context.getSettingsManager().getString(StringKey.CHANNEL_ORDER_TITLE), null, null,
                            new MultiCaseLambda(context, 22, editOptions), 122);
                    break;
                }
                case 17: {
                    // Same resolution with MENU as the fallback icon, and the same channel order
                    // title as the previous entry.
                    IconSource icon = type != null ? IconCodes.fromCode(type) : null;
                    LocalImageResource logo = type != null && !StringsKt.isBlank(type) && icon == null
                            ? context.getAppConfig().getImageResource(type, context.getRouter().isDarkMode()) : null;
                    settingsButton = new IconButton(icon == null ? logo == null ? IconSource.MENU : null : icon, null,
                            context.getSettingsManager().getString(StringKey.CHANNEL_ORDER_TITLE), null, null,
                            new ItemAction(context, map, 3), 122);
                    break;
                }
                case 18: {
                    // The ACCOUNTS icon appears only when the options hold style.showIcon equal to
                    // Boolean.TRUE; a missing map, or any other value such as the string "true",
                    // leaves the button without an icon.
                    IconSource icon = (map != null
                            ? Intrinsics.areEqual(JsonMaps.valueAtPath("style.showIcon", map, true).getValue(), Boolean.TRUE)
                            : false) ? IconSource.ACCOUNTS : null;
                    String text = context.getSettingsManager().getString(StringKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
                    TopBarPage topBarPage = new TopBarPage(context, map, 3);
                    // The button's state follows the root component's session state, mapped
                    // through NavMappers.ACCOUNT_STATE; the casts to AppComponent and
                    // ConstantState throw ClassCastException for other types.
                    ObservableList accountState = FlowBuildersKt.map(
                            (ConstantState) ((AppComponent) context.getRootContext().componentHolder.component).session.state,
                            NavMappers.ACCOUNT_STATE);
                    settingsButton = new ButtonMenuItem(icon, text, accountState, context, topBarPage,
                            new MenuActionHandler(3, context));
                    break;
                }
                case 19: {
                    IconSource icon = type != null ? IconCodes.fromCode(type) : null;
                    LocalImageResource logo;
                    // Example: type "foo" with no icon code and no image gives the PLUGIN icon and
                    // no logo; if an image named "foo" exists, the button gets no icon and that
                    // logo.
                    if (type != null && !StringsKt.isBlank(type) && icon == null) {
                        logo = context.getAppConfig().getImageResource(type, context.getRouter().isDarkMode());
                    } else {
                        logo = null;
                    }
                    settingsButton = new IconButton(icon == null ? logo == null ? IconSource.PLUGIN : null : icon, logo,
                            "plugin", null, null, new ItemAction(map, context, 2), 120);
                    break;
                }
                case 20:
                    settingsButton = new IconButton(IconSource.PROFILE_CARD, null,
                            context.getSettingsManager().getString(StringKey.CONTENT_DESCRIPTION_PROFILE_CARD), null,
                            null, new MenuActionHandler(4, context), 122);
                    break;
                // Thrown for any ordinal above 20, so each new ArticleBindingBase constant needs
                // its own case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Null here means the condition failed or the chosen entry had no item for this context.
        return settingsButton;
    }
}
