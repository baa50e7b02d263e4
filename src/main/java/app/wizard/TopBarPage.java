/*
 * Resolves style properties for wizard pages and builds their top-bar NavigationBarConfig. kind,
 * fixed by the constructor used, selects the section type and whether fixed color overrides apply.
 * The many static entry points are aliases that funnel into buildConfig. buildConfig reads the
 * left and right item lists, checks for a visible welcome item, resolves title and image, builds
 * toolbar items and picks a bar style. getTopBarImage writes topBarStyle as a side effect, and
 * buildConfig relies on calling it before it reads that field.
 */
package app.wizard;

import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.navbar.LargeBarStyle;
import app.navbar.NavBarStyle;
import app.navbar.NavItemFactory;
import app.navbar.NavigationBarConfig;
import app.navbar.ToolbarItem;
import app.onboarding.WelcomeStep;
import app.search2.ChildContext;
import app.search2.RootContext;
import app.style.LocalImageResource;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.table.items.ThemedTextStyle;
import app.text.BaseTextUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopBarPage extends StyleResolver {
    /**
     * 0 comes from the root-context constructor and 1 from the welcome-step one. The map
     * constructor takes any value: 3 means login button, 4 leaves type unset, and any other value
     * means image cell.
     */
    public final int kind;
    public Object type;
    /**
     * Starts null and is written only by getTopBarImage; a call that finds no image item leaves
     * the earlier value in place.
     */
    private ThemedTextStyle topBarStyle;

    public TopBarPage(ChildContext childContext, Map map, int i) {
        super(childContext, map, null);
        this.kind = i;
        // Kind 4 returns without a type because getSectionType sends kind 4 to the parent.
        switch (i) {
            case 3:
                this.type = SectionType.LOGIN_BUTTON;
                return;
            case 4:
                return;
            default:
                this.type = SectionType.IMAGE_CELL_ITEM;
                return;
        }
    }

    /** buildConfig under the names that the screens call it by. */
    public static NavigationBarConfig createConfig(TopBarPage topBarPage, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildConfig(topBarPage, str, z, navBarStyle, z2, i);
    }

    /**
     * Same as createConfig; the mask in i passes straight through.
     */
    public static NavigationBarConfig createConfig$default(TopBarPage topBarPage, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildConfig(topBarPage, str, z, navBarStyle, z2, i);
    }

    public static NavigationBarConfig create(TopBarPage topBarPage, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildConfig(topBarPage, str, z, navBarStyle, z2, i);
    }

    /** The top bar with the title, every other argument at its default. */
    public static NavigationBarConfig create(TopBarPage topBarPage, String str) {
        // Mask 30 is bits 2, 4, 8 and 16, so large, style and z2 take their defaults; bit 1 is
        // clear, so the title is kept.
        return buildConfig(topBarPage, str, false, null, false, 30);
    }

    /**
     * Another alias that forwards every argument to buildConfig.
     */
    public static NavigationBarConfig createAppearance(TopBarPage topBarPage, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildConfig(topBarPage, str, z, navBarStyle, z2, i);
    }

    /**
     * buildConfig for a screen's style resolver; a plain resolver is read as a top bar that keeps
     * its own section type (kind 4).
     */
    public static NavigationBarConfig buildNavigationBar(StyleResolver styleResolver, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        // The kind 4 wrapper is built from the resolver's own context and customProperties.
        TopBarPage topBarPage = styleResolver instanceof TopBarPage ? (TopBarPage) styleResolver : new TopBarPage(styleResolver.context, styleResolver.customProperties, 4);
        return buildConfig(topBarPage, str, z, navBarStyle, z2, i);
    }

    /** buildNavigationBar under the names that the settings and conversation screens call it by. */
    public static NavigationBarConfig buildNavBarConfig(StyleResolver styleResolver, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildNavigationBar(styleResolver, str, z, navBarStyle, z2, i);
    }

    /**
     * Alias of buildNavigationBar with identical arguments.
     */
    public static NavigationBarConfig build(StyleResolver styleResolver, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        return buildNavigationBar(styleResolver, str, z, navBarStyle, z2, i);
    }

    /** The top bar of a page with its title; large asks for the large style. */
    public static NavigationBarConfig buildPage(StyleResolver styleResolver, String title, boolean large) {
        // Mask 24 is bits 8 and 16, so only style and z2 take defaults; title and large are used
        // as given.
        return buildNavigationBar(styleResolver, title, large, null, false, 24);
    }

    // Bits of i mark the arguments that are left at their defaults.
    public static NavigationBarConfig buildConfig(TopBarPage topBarPage, String str, boolean z, NavBarStyle navBarStyle, boolean z2, int i) {
        NavBarStyle navBarStyle2;
        boolean hasWelcomeItem;
        // Bit 1 drops the title, bit 2 the large flag, bit 8 the explicit style and bit 16 z2. Bit
        // 4 and any higher bits are not tested.
        if ((i & 1) != 0) {
            str = null;
        }
        boolean z4 = (i & 2) != 0 ? false : z;
        if ((i & 8) != 0) {
            navBarStyle2 = null;
        } else {
            navBarStyle2 = navBarStyle;
        }
        boolean z5 = (i & 16) != 0 ? false : z2;
        List mutableList;
        // A null result from castTo becomes the empty list, so either side may be absent.
        JsonValue property = topBarPage.getProperty(StyleKey.TOP_BAR_LEFT_ITEMS);
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        List list = (List) property.castTo(List.class, true);
        if (list == null) {
            list = emptyList;
        }
        List list2 = (List) topBarPage.getProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
        if (list2 == null) {
            list2 = emptyList;
        }
        List items = kotlin.collections.CollectionsKt.plus(list, list2);
        // hasWelcomeItem is true only if some item has type welcome and its params.condition
        // evaluates true. The scan stops at the first such item and skips welcome items whose
        // condition fails; an empty list gives false.
        if (!items.isEmpty()) {
            Iterator it = items.iterator();
            boolean matched = false;
            while (true) {
                if (!it.hasNext()) {
                    matched = false;
                    break;
                }
                Map map = (Map) it.next();
                if (Intrinsics.areEqual(JsonMaps.valueAtPath("type", map, true).castTo(String.class, false), "welcome")) {
                    matched = topBarPage.context.getConditionEvaluator().evaluate(JsonMaps.valueAtPath("params.condition", map, true));
                    if (matched) {
                        break;
                    }
                }
            }
            hasWelcomeItem = matched;
        } else {
            hasWelcomeItem = false;
        }
        String stringProperty = topBarPage.getStringProperty(StyleKey.TOP_BAR_TITLE);
        LocalImageResource topBarImage = topBarPage.getTopBarImage();
        // z7 is true when isTitleShown holds or a welcome item is visible, and false only when
        // both fail.
        boolean z7 = true;
        if (!topBarPage.isTitleShown()) {
            if (!hasWelcomeItem) {
                z7 = false;
            }
        }
        // Items are parsed again from the same properties, left before right. Entries that parse
        // to no factory are dropped, and so are factories whose createItem returns null.
        List leftItems = topBarPage.getLeftItems();
        if (leftItems == null) {
            leftItems = emptyList;
        }
        List rightItems = topBarPage.getRightItems();
        if (rightItems == null) {
            rightItems = emptyList;
        }
        List<NavItemFactory> itemFactories = kotlin.collections.CollectionsKt.plus(leftItems, rightItems);
        mutableList = new ArrayList();
        for (NavItemFactory navItemFactory : itemFactories) {
            ToolbarItem createItem = navItemFactory.createItem(topBarPage.context);
            if (createItem != null) {
                mutableList.add(createItem);
            }
        }
        // An explicit style from the caller wins over both built-in choices.
        NavBarStyle navBarStyle3 = navBarStyle2;
        if (navBarStyle3 == null) {
            ChildContext childContext = topBarPage.context;
            // LargeBarStyle is chosen only when large was asked for, no welcome item is visible
            // and isTitleShown is false. Example: large true, no image, and HIDE_TITLE and
            // SHOW_TITLE both unset give isTitleShown false and so LargeBarStyle.
            if (!z4 || hasWelcomeItem || topBarPage.isTitleShown()) {
                navBarStyle3 = new NavBarStyle(childContext);
            } else {
                navBarStyle3 = new LargeBarStyle(childContext);
            }
        }
        // getTopBarImage, reached above, may have set topBarStyle before this reads it, so that
        // call must stay earlier.
        return new NavigationBarConfig(str, stringProperty, topBarImage, z7, mutableList, navBarStyle3, topBarPage.topBarStyle, topBarPage.context.getFallbackCache(), z5, 64);
    }

    @Override // app.style.StyleResolver
    public SectionType getSectionType() {
        switch (this.kind) {
            case 0:
                return (SectionType) this.type;
            case 1:
                return (SectionType) this.type;
            case 2:
                return (SectionType) this.type;
            case 3:
                return (SectionType) this.type;
            default:
                return super.getSectionType();
        }
    }

    @Override // app.style.StyleResolver
    public Map getOverrideProperties() {
        switch (this.kind) {
            case 3:
                return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(StyleKey.TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR)});
            default:
                return super.getOverrideProperties();
        }
    }

    /**
     * An image makes this true at once. Otherwise HIDE_TITLE decides when it is set; failing that,
     * the result is true only when SHOW_TITLE is explicitly false, so an unset SHOW_TITLE gives
     * false.
     */
    public boolean isTitleShown() {
        boolean z;
        if (getTopBarImage() != null) {
            return true;
        }
        Boolean booleanProperty = getBooleanProperty(StyleKey.HIDE_TITLE);
        if (booleanProperty != null) {
            z = booleanProperty.booleanValue();
        } else {
            z = Intrinsics.areEqual(getBooleanProperty(StyleKey.SHOW_TITLE), Boolean.FALSE);
        }
        return z;
    }

    /**
     * A non-blank TOP_BAR_IMAGE name wins; otherwise the first image item among the left items,
     * then the right items, supplies the name. Each name is looked up with the router's dark mode
     * flag, and an unknown name still yields a LocalImageResource carrying the name with null.
     */
    public LocalImageResource getTopBarImage() {
        boolean booleanValue;
        LocalImageResource localImageResource;
        String str;
        String stringProperty = getStringProperty(StyleKey.TOP_BAR_IMAGE);
        ChildContext childContext = this.context;
        if (stringProperty != null && !kotlin.text.StringsKt.isBlank(stringProperty)) {
            localImageResource = childContext.getImageResolver().findImage(stringProperty, childContext.getRouter().isDarkMode());
            str = stringProperty;
            if (localImageResource == null) {
                localImageResource = new LocalImageResource(str, null);
            }
        } else {
            localImageResource = null;
        }
        if (localImageResource != null) {
            return localImageResource;
        }
        Map map = null;
        List list = (List) getProperty(StyleKey.TOP_BAR_LEFT_ITEMS).castTo(List.class, true);
        if (list != null) {
            Iterator it = list.iterator();
            // The do-while leaves map at the first matching item, or sets it to null once the list
            // runs out.
            do {
                if (it.hasNext()) {
                    map = (Map) it.next();
                    booleanValue = isImageItem(map);
                } else {
                    map = null;
                    break;
                }
            } while (!booleanValue);
        }
        // Right items are searched only when the left list gave no match.
        if (map == null) {
            List list2 = (List) getProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
            if (list2 != null) {
                Iterator it2 = list2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        map = (Map) it2.next();
                        if (isImageItem(map)) {
                            break;
                        }
                    } else {
                        map = null;
                        break;
                    }
                }
            }
        }
        // Once the item gives an image name, its params.style becomes topBarStyle. This side effect
        // happens on every call that gets this far.
        if (map != null) {
            // A matched item with a missing or blank params.image ends the search with null; later
            // items are not tried.
            String str2 = (String) JsonMaps.valueAtPath("params.image", map, true).castTo(String.class, false);
            if (str2 != null) {
                if (!kotlin.text.StringsKt.isBlank(str2)) {
                    Map map4 = (Map) JsonMaps.valueAtPath("params.style", map, true).castTo(Map.class, false);
                    this.topBarStyle = new ThemedTextStyle(childContext, map4, null, 3);
                    LocalImageResource findImage = childContext.getImageResolver().findImage(str2, childContext.getRouter().isDarkMode());
                    if (findImage == null) {
                        return new LocalImageResource(str2, null);
                    }
                    return findImage;
                }
            }
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the property is absent; entries that parseIconAction
     * cannot turn into a factory are skipped.
     */
    public List getLeftItems() {
        List arrayList;
        Iterable<Map> iterable = (List) getProperty(StyleKey.TOP_BAR_LEFT_ITEMS).castTo(List.class, true);
        if (iterable != null) {
            arrayList = new ArrayList();
            for (Map map : iterable) {
                NavItemFactory parseMenuItem = BaseTextUtils.parseIconAction(map);
                if (parseMenuItem != null) {
                    arrayList.add(parseMenuItem);
                }
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Mirrors getLeftItems for TOP_BAR_RIGHT_ITEMS, with the same null result when the property is
     * absent.
     */
    public List getRightItems() {
        List arrayList;
        Iterable<Map> iterable = (List) getProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
        if (iterable != null) {
            arrayList = new ArrayList();
            for (Map map : iterable) {
                NavItemFactory parseMenuItem = BaseTextUtils.parseIconAction(map);
                if (parseMenuItem != null) {
                    arrayList.add(parseMenuItem);
                }
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * True only for items of type image whose params.condition evaluates true.
     */
    public boolean isImageItem(Map map) {
        boolean z;
        if (Intrinsics.areEqual(JsonMaps.valueAtPath("type", map, true).castTo(String.class, false), "image")) {
            if (this.context.getConditionEvaluator().evaluate(JsonMaps.valueAtPath("params.condition", map, true))) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Kind 0 serves the wizard itself and has no custom properties.
     */
    public TopBarPage(RootContext rootContext) {
        super(rootContext, null, null);
        this.kind = 0;
        this.type = SectionType.WIZARD;
    }

    /**
     * Kind 1 uses the welcome step's context and the given map.
     */
    public TopBarPage(WelcomeStep welcomeStep, Map map) {
        super(welcomeStep.context, map, null);
        this.kind = 1;
        this.type = SectionType.WELCOME_STEP;
    }
}
