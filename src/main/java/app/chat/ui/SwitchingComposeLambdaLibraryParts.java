package app.chat.ui;

import androidx.compose.runtime.Composer;
import P.B2_2;
import android.content.res.Configuration;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;
import com.renmetix.androidcore.content.forms.quiz.QuizFragment;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.StandardGridView;
import flagcontent.FlagContentAction;
import flagcontent.FlagContentScreen;
import flagcontent.FlagContentViewModel;
import app.gallery.ContentItem;
import grid.GridViewBase;
import groupedit.EditGroupComposables;
import groupedit.EditGroupConversationViewModel;
import app.conversation2.EditGroupPropertiesActions;
import app.style.IconSource;
import app.mediaviewer.MediaPageItem;
import app.mediaviewer.MediaViewerViewModel;
import menu.DropdownEntry;
import quiz.QuizViewModel;
import quizitems.QuizItem;
import sheet.SheetComposables;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cases of library lambdas that the recovered SwitchingComposeLambda carried beside the app's
 * own, moved here unchanged: Compose text selection and its handles (0, 8), the window-insets
 * consumption and minimum-touch-size modifiers (2, 5), the text field's minimum height (6) and
 * AnimatedVisibility's measure (19). They reach library internals under shrunk names (K, E, O,
 * Y0, z, g1) that the real libraries keep private; no project file builds these kinds. This file
 * does not compile and stays out of the build (README).
 */
public final class SwitchingComposeLambdaLibraryParts extends Bb.n_2 implements Ab.o_2 {
    public final int kind;
    public final Object captured;

    public SwitchingComposeLambdaLibraryParts(Object captured, int kind) {
        super(3);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object h(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                E0.p_2 previous = (E0.p_2) object;
                E0.p_2 current = (E0.p_2) object2;
                long offset = ((r0.c_2) object3).a;
                long position = current.c;
                ((K.d0_2) this.captured).j.c(position);
                return nb.A_2.a;
            }
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(-1415685722);
                E.x0_2 insets = (E.x0_2) this.captured;
                boolean changed = composer.changed(insets);
                Object remembered = composer.rememberedValue();
                // Same rule as kind 1, keyed on the captured insets.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new E.X_2(insets);
                    composer.updateRememberedValue(remembered);
                }
                E.X_2 result = (E.X_2) remembered;
                composer.endReplaceGroup();
                return result;
            }
            case 5: {
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) object;
                androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) object2;
                long constraints = ((g1.a_2) object3).a;
                long minSize = ((K.y0_2) this.captured).f;
                // minSize packs two ints into one long: the upper 32 bits go with the width bounds
                // of the constraints and the lower 32 bits with the height bounds. For example,
                // (120L << 32) | 48 gives 120 and 48.
                androidx.compose.ui.layout.Placeable placeable = measurable.b(g1.a_2.a(constraints,
                        f3.s_2.m((int) (minSize >> 32), g1.a_2.j(constraints), g1.a_2.h(constraints)), 0,
                        f3.s_2.m((int) (0xffffffffL & minSize), g1.a_2.i(constraints), g1.a_2.g(constraints)), 0, 10));
                return measureScope.layout(placeable.getWidth(), placeable.getHeight(), ob.x_2.i, new E.j(placeable, 7));
            }
            case 6: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(1582736677);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver = (androidx.compose.ui.text.font.FontFamily.Resolver) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver());
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.captured;
                boolean styleChanged = composer.changed(textStyle) | composer.changed(layoutDirection);
                Object rememberedStyle = composer.rememberedValue();
                if (styleChanged || rememberedStyle == Composer.Companion.getEmpty()) {
                    rememberedStyle = androidx.compose.ui.text.TextStyleKt.resolveDefaults(textStyle, layoutDirection);
                    composer.updateRememberedValue(rememberedStyle);
                }
                androidx.compose.ui.text.TextStyle resolvedStyle = (androidx.compose.ui.text.TextStyle) rememberedStyle;
                boolean fontChanged = composer.changed(fontFamilyResolver) | composer.changed(resolvedStyle);
                Object rememberedTypeface = composer.rememberedValue();
                if (fontChanged || rememberedTypeface == Composer.Companion.getEmpty()) {
                    androidx.compose.ui.text.SpanStyle spanStyle = resolvedStyle.toSpanStyle();
                    Y0.e_2 fontFamily = spanStyle.getFontFamily();
                    Y0.l_2 styleWeight = spanStyle.getFontWeight();
                    Y0.l_2 fontWeight = styleWeight == null ? Y0.l_2.l : styleWeight;
                    Y0.j fontStyle = spanStyle.d;
                    int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                    Y0.k fontSynthesis = spanStyle.e;
                    int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 1;
                    rememberedTypeface = ((Y0.f_2) fontFamilyResolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                    composer.updateRememberedValue(rememberedTypeface);
                }
                androidx.compose.runtime.State typefaceState = (androidx.compose.runtime.State) rememberedTypeface;
                Object rememberedCache = composer.rememberedValue();
                if (rememberedCache == Composer.Companion.getEmpty()) {
                    Object initialTypeface = typefaceState.getValue();
                    K.y0_2 newCache = new K.y0_2();
                    rememberedCache = newCache;
                    newCache.a = layoutDirection;
                    newCache.b = density;
                    newCache.c = fontFamilyResolver;
                    newCache.d = textStyle;
                    newCache.e = initialTypeface;
                    // The first size is computed from the unresolved textStyle. Later updates
                    // compare against the resolved style and recompute from it.
                    newCache.f = K.n0_2.b(textStyle, density, fontFamilyResolver);
                    composer.updateRememberedValue(rememberedCache);
                }
                // This cache is stored once and then updated in place. The kind 5 measure lambda
                // built below holds this same object, so a new value in f reaches the next measure
                // pass without replacing the lambda.
                K.y0_2 sizeCache = (K.y0_2) rememberedCache;
                Object typeface = typefaceState.getValue();
                // Recompute the minimum size whenever one of its inputs changed
                if (layoutDirection != sizeCache.a || !Bb.l_2.b(density, sizeCache.b) || !Bb.l_2.b(fontFamilyResolver, sizeCache.c)
                        || !Bb.l_2.b(resolvedStyle, sizeCache.d) || !Bb.l_2.b(typeface, sizeCache.e)) {
                    sizeCache.a = layoutDirection;
                    sizeCache.b = density;
                    sizeCache.c = fontFamilyResolver;
                    sizeCache.d = resolvedStyle;
                    sizeCache.e = typeface;
                    sizeCache.f = K.n0_2.b(resolvedStyle, density, fontFamilyResolver);
                }
                boolean cacheChanged = composer.changedInstance(sizeCache);
                Object rememberedMeasure = composer.rememberedValue();
                if (cacheChanged || rememberedMeasure == Composer.Companion.getEmpty()) {
                    // Kind 5 reads K.y0_2.f as the packed minimum size, so the captured object
                    // must be this cache.
                    rememberedMeasure = new SwitchingComposeLambda(sizeCache, 5);
                    composer.updateRememberedValue(rememberedMeasure);
                }
                androidx.compose.ui.Modifier result = androidx.compose.ui.layout.a_2.b(androidx.compose.ui.Modifier.Companion, (Ab.o_2) rememberedMeasure);
                composer.endReplaceGroup();
                return result;
            }
            case 8: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(1980580247);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                Object rememberedSize = composer.rememberedValue();
                if (rememberedSize == Composer.Companion.getEmpty()) {
                    rememberedSize = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(g1.j.box(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedSize);
                }
                androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) rememberedSize;
                O.l0_2 handleState = (O.l0_2) this.captured;
                boolean stateChanged = composer.changedInstance(handleState);
                Object rememberedPosition = composer.rememberedValue();
                if (stateChanged || rememberedPosition == Composer.Companion.getEmpty()) {
                    // Same arrangement as kind 7, with 1 for the position object and 3 for the
                    // callback.
                    rememberedPosition = new O.Y_2(handleState, 1, sizeState);
                    composer.updateRememberedValue(rememberedPosition);
                }
                Ab.a_2 positionProvider = (Ab.a_2) rememberedPosition;
                boolean densityChanged = composer.changed(density);
                Object rememberedCallback = composer.rememberedValue();
                if (densityChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new O.a0_2(density, sizeState, 3);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Ab.k sizeCallback = (Ab.k) rememberedCallback;
                z.n_2 animationSpec = O.O_2.a;
                androidx.compose.ui.Modifier result = androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new A.g0_2(positionProvider, 4, sizeCallback));
                composer.endReplaceGroup();
                return result;
            }
            case 19: {
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) object;
                androidx.compose.ui.layout.Placeable placeable = ((androidx.compose.ui.layout.Measurable) object2).b(((g1.a_2) object3).a);
                long size;
                // The visibility flag only matters when r() is true. Otherwise the placeable's own
                // size is always reported.
                if (measureScope.isLookingAhead()) {
                    Boolean visible = (Boolean) ((z.g0_2) this.captured).d.getValue();
                    visible.booleanValue();
                    // When hidden, this reports a 0 by 0 size while the child is still measured
                    // and placed.
                    if (!visible) {
                        size = 0L;
                    } else {
                        size = n3.e_2.b(placeable.getWidth(), placeable.getHeight());
                    }
                } else {
                    size = n3.e_2.b(placeable.getWidth(), placeable.getHeight());
                }
                // Same packing as the minimum size: width in the upper 32 bits and height in the
                // lower 32 bits. When size is 0L, both dimensions are 0.
                return measureScope.layout((int) (size >> 32), (int) (0xffffffffL & size), ob.x_2.i, new E.j(placeable, 14));
            }
            default:
                return nb.A_2.a;
        }
    }
}
