/*
 * invoke() switches on caseIndex and casts owner and arg to whatever types that case needs, so
 * pairing an index with the wrong objects fails with ClassCastException. The cases are unrelated:
 * building resolved or enhanced types, showing an error alert, building an alternate-name map for
 * a JSON descriptor, dropping a subscriber, wiring table and agenda fragments, applying
 * fast-scroller attributes, and handling a back press. Any index without its own case, 0 or
 * negative included, falls to the default, which hands arg to owner as a ValueSink.
 */
package app.forms;

import agenda.AgendaItemsFragment;
import agenda2.AgendaViewModel;
import agenda2.RefreshFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alerts.AlertDialogPresenter;
import app.alerts.AlertParams;
import app.article.media.ImageItem;
import app.article3.JsBridge;
import app.articledetail.ArticleDetailChromeClient;
import app.channel.ActionDispatcher;
import app.channel.ChannelStore;
import app.conversation2.ConfirmDialogListener;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.ValueSink;
import app.gallery.ContentItem;
import i18n.StringKey;
import app.json.JsonNamesValidator;
import app.lambda3.SwitchLambda;
import app.lambdas.MultiCaseLambda;
import androidx.compose.runtime.MutableState;
import app.article.ObserverWrapper;
import app.listeners.ListenerHolder;
import app.listeners.ListenerItem;
import app.media4.TrackedLiveData;
import app.message.compose.MessageRow;
import app.messenger.subscribe.ListenerTracker;
import app.messenger.subscribe.SearchEngine2;
import app.messenger.subscribe.Subscriber;
import app.network.FlowBuildersKt;
import app.nodes.ValueHolder2;
import app.plugin.PluginHelper;
import app.plugin.ScriptArgs;
import app.poll.PollBlock;
import app.grid.cell.ProfileCell;
import app.reflect.Annotations;
import app.reflect.AnnotationsOwner;
import app.reflect.ClassFinder;
import app.reflect.FqNameHolder;
import app.reflect.JavaType;
import app.reflect.ModuleHolder;
import app.reflect.ModuleKeys;
import app.reflect.PackageHolder;
import app.reflect.PackageName;
import app.reflect.ProfileDaoHolder;
import app.lambda3.ResolverHolder;
import app.reflect.SimpleType;
import app.reflect.ValueHolder;
import app.search2.ChildContext;
import app.search2.RootContext;
import app.session.SessionCheckContinuation;
import session.SessionStateCheck;
import app.settings2.ProfileTableViewModel;
import app.settings2.SettingsDestination;
import app.settings2.SettingsEntry;
import app.settings.SettingsTable;
import app.settings2.UserProfileTable;
import app.shared.util.CollectionUtils;
import app.shared.util.MapUtils;
import app.shared.util.StringTransform;
import app.sync3.ChatState;
import app.sync3.ConversationRepository;
import app.sync3.TokenErrorListener;
import app.ui.ArrayTypes;
import app.ui.binding.TableBinding;
import app.util.ActivityUtils;
import app.util.ObserveKt;
import app.version2.DialogHelper;
import app.work.ErrorPayload;

import com.renmetix.androidcore.CoreActivity;
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;
import com.renmetix.androidcore.content.settings.BasicTableFragment;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonException;

// Shared lambda body; caseIndex selects which operation runs on owner and arg.
public final class SurveyCaseLambda extends Lambda implements Function0 {

    /**
     * Fixed at construction; picks the single branch that invoke() runs.
     */
    public final int caseIndex;

    public final Object owner;

    public final Object arg;

    /**
     * Arguments arrive as owner, then index, then arg. super(0) declares zero arity to match
     * Function0.
     */
    public SurveyCaseLambda(Object obj, int i, Object obj2) {
        super(0);
        this.caseIndex = i;
        this.owner = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 1: {
                // Looks up the built-in class for the arg's fqName in the owner's module built-ins
                // and returns its default type. A null result fails the check, which quotes the
                // expression in its message.
                SimpleType defaultType = ((ResolverHolder) ((ProfileDaoHolder) this.owner).components).module.builtIns.getBuiltInClassByFqName(((FqNameHolder) this.arg).fqName).getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return defaultType;
            }
            // Forwards the image item to the owner callback.
            case 2:
                ((Function1) this.owner).invoke((ImageItem) this.arg);
                return Unit.INSTANCE;
            case 3: {
                ContentItem contentItem = (MessageRow) this.owner;
                contentItem.getClass();
                ErrorPayload errorPayload = (ErrorPayload) this.arg;
                // A null or blank ERROR_MESSAGE falls back to the localized empty-error message.
                // For example, "  " is replaced by the default text, while "Upload failed" is
                // shown as given.
                String str = errorPayload.values.get("ERROR_MESSAGE");
                ChildContext childContext = contentItem.renderContent;
                DialogHelper scheduler = childContext.getScheduler();
                String string = childContext.getSettingsManager().getString(StringKey.EMPTY_ERROR_TITLE);
                if (str == null || StringTransform.isBlank(str)) {
                    str = null;
                }
                String message = str == null ? childContext.getSettingsManager().getString(StringKey.EMPTY_ERROR_MESSAGE) : str;
                String button = childContext.getSettingsManager().getString(StringKey.EMPTY_ERROR_BUTTON);
                String discard = childContext.getSettingsManager().getString(StringKey.SOCIAL_WALL_SAVE_AS_DRAFT_DISCARD);
                AlertParams alertParams = new AlertParams(string, message, button, discard, 16);
                ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(contentItem, 3, errorPayload);
                scheduler.getClass();
                AlertDialogPresenter alertDialogPresenter = new AlertDialogPresenter(alertParams, confirmDialogListener, true);
                // The alert is shown by updating the channel store's alerts live data with the
                // presenter, not by opening a dialog directly.
                ObserveKt.update((MutableLiveData) ((ChannelStore) scheduler.owner).alerts, alertDialogPresenter);
                return Unit.INSTANCE;
            }
            case 4: {
                // Enhances the owner's lazily resolved Java type with the annotations taken from
                // arg. Case 5 does the same with an Annotations object passed in directly.
                Annotations annotations = ((AnnotationsOwner) this.arg).getAnnotations();
                ProfileDaoHolder profileDaoHolder = (ProfileDaoHolder) this.owner;
                Intrinsics.checkNotNullParameter(profileDaoHolder, "<this>");
                Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                ResolverHolder resolverHolder = (ResolverHolder) profileDaoHolder.components;
                // The lazy type is resolved on first use and reused by later enhancements.
                JavaType value = (JavaType) ((Lazy) profileDaoHolder.lazyType).getValue();
                return resolverHolder.enhancer.enhance(value, annotations);
            }
            case 5: {
                ProfileDaoHolder profileDaoHolder2 = (ProfileDaoHolder) this.owner;
                Intrinsics.checkNotNullParameter(profileDaoHolder2, "<this>");
                Annotations annotations2 = (Annotations) this.arg;
                Intrinsics.checkNotNullParameter(annotations2, "additionalAnnotations");
                ResolverHolder resolverHolder2 = (ResolverHolder) profileDaoHolder2.components;
                JavaType value2 = (JavaType) ((Lazy) profileDaoHolder2.lazyType).getValue();
                return resolverHolder2.enhancer.enhance(value2, annotations2);
            }
            case 6:
                return new ModuleKeys(((ModuleHolder) this.owner).context, (ValueHolder) this.arg);
            case 7:
                ((ProfileCell) this.owner).bind((View) this.arg);
                return Unit.INSTANCE;
            case 8: {
                ClassFinder classFinder = ((ResolverHolder) ((ProfileDaoHolder) this.owner).components).classFinder;
                PackageName packageFqName = ((PackageHolder) this.arg).packageFragment.fqName;
                classFinder.getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                return null;
            }
            case 9:
                ((ActionDispatcher) this.owner).invoke((MediaItem) this.arg);
                return Unit.INSTANCE;
            case 10:
                // Posts a SwitchLambda over the script args to the main thread, using owner as the
                // Android Context.
                PluginHelper.postToMainThread(new SwitchLambda((ScriptArgs) this.arg, 17), (Context) this.owner);
                return Unit.INSTANCE;
            case 11: {
                // Maps each alternate JSON name to the index of the element that declares it, in
                // insertion order.
                Map linkedHashMap = new LinkedHashMap();
                Json json = (Json) this.arg;
                JsonConfiguration configuration = json.getConfiguration();
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.owner;
                // The descriptor is validated against the Json instance before any names are
                // collected.
                JsonNamesValidator.validate(serialDescriptor, json);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    // Only the first JsonNames annotation on an element is used; any others are
                    // ignored.
                    Iterable annotations = serialDescriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof JsonNames) {
                            arrayList.add(obj);
                        }
                    }
                    JsonNames jsonNames = (JsonNames) CollectionUtils.firstOrNull(arrayList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String str2 : names) {
                                String str;
                                // The kind word only shapes the error text: "enum value" for enum
                                // descriptors, "property" for all others.
                                if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                    str = "enum value";
                                } else {
                                    str = "property";
                                }
                                // A name claimed twice throws JsonException naming both elements.
                                // For example, if elements 0 and 2 both list "id", the message
                                // cites element 2 as clashing with element 0. A name repeated
                                // within one element also throws, and the message then names that
                                // element twice.
                                if (linkedHashMap.containsKey(str2)) {
                                    String str3 = "The suggested name '" + str2 + "' for " + str + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + str + " " + serialDescriptor.getElementName(((Number) MapUtils.getValue(str2, linkedHashMap)).intValue()) + " in " + serialDescriptor;
                                    Intrinsics.checkNotNullParameter(str3, "message");
                                    throw new JsonException(str3);
                                }
                                linkedHashMap.put(str2, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result is swapped for the shared empty map.
                return linkedHashMap.isEmpty() ? MapsKt.emptyMap() : linkedHashMap;
            }
            case 12:
                return new TokenErrorListener((ConversationRepository) this.owner, (ChatState) this.arg);
            case 13: {
                ListenerTracker tracker = ((SearchEngine2) this.owner).tracker;
                Subscriber subscriber = (Subscriber) this.arg;
                tracker.getClass();
                // Removal and the empty check run under the tracker lock. Tracking stops only when
                // this removal empties the list, and removing a subscriber that is not present
                // changes nothing.
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(subscriber) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                BasicTableFragment basicTableFragment = (BasicTableFragment) this.owner;
                ProfileTableViewModel profileTableViewModel = basicTableFragment.viewModel;
                Unit result = null;
                // Throws if the fragment's viewModel is not yet set. The table is published before
                // the profile's events are observed.
                if (profileTableViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                profileTableViewModel.publishTable();
                ProfileTableViewModel profileTableViewModel2 = basicTableFragment.viewModel;
                if (profileTableViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SettingsTable profile = profileTableViewModel2.getProfile();
                if (profile != null) {
                    TrackedLiveData trackedLiveData = profile.events;
                    if (trackedLiveData != null) {
                        LifecycleOwner viewLifecycleOwner = basicTableFragment.getViewLifecycleOwner();
                        SwitchLambda switchLambda = new SwitchLambda((TableBinding) this.arg, 26);
                        // Observing through the view lifecycle owner limits the subscription to
                        // the fragment's view lifecycle.
                        trackedLiveData.observe(viewLifecycleOwner, new ObserverWrapper(switchLambda, 3));
                        result = Unit.INSTANCE;
                    }
                }
                // Returns null rather than Unit when there is no profile or the profile has no
                // events.
                return result;
            }
            case 15: {
                ChildContext rootContext = (RootContext) this.owner;
                // Collects the root context's profile data with a MultiCaseLambda bound to the
                // settings entry and returns whatever collectWith returns. Case 17 does the same
                // with a user profile table.
                MutableLiveData profileData = rootContext.getProfileData();
                return FlowBuildersKt.collectWith(profileData, new MultiCaseLambda((SettingsEntry) this.arg, 18, rootContext));
            }
            case 16:
                return new SettingsDestination((RootContext) this.owner, (Map) this.arg);
            case 17: {
                ChildContext rootContext2 = (RootContext) this.owner;
                MutableLiveData profileData2 = rootContext2.getProfileData();
                return FlowBuildersKt.collectWith(profileData2, new MultiCaseLambda(rootContext2, 19, (UserProfileTable) this.arg));
            }
            case 18:
                ((ListenerHolder) this.owner).items.add((ListenerItem) this.arg);
                return Unit.INSTANCE;
            case 19:
                ((Ref.ObjectRef) this.owner).element = ((ValueHolder2) this.arg).getCurrent();
                return Unit.INSTANCE;
            case 20: {
                SessionCheckContinuation sessionCheckContinuation = new SessionCheckContinuation((SessionStateCheck) this.arg, null);
                // The session check runs in the owner scope, so this case returns before that
                // check completes.
                BuildersKt.launch((CoroutineScope) this.owner, null, sessionCheckContinuation, 3);
                return Unit.INSTANCE;
            }
            case 21: {
                ArticleWebView articleWebView = (ArticleWebView) this.arg;
                // Builds a JS bridge whose two callbacks forward maps to the web view's openMedia
                // and performNativeAction methods.
                return new JsBridge((Context) this.owner, new ActionDispatcher(1, articleWebView, ArticleWebView.class, "openMedia", "openMedia(Ljava/util/Map;)V", 0, 27), new ActionDispatcher(1, articleWebView, ArticleWebView.class, "performNativeAction", "performNativeAction(Ljava/util/Map;)V", 0, 28));
            }
            case 22: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.arg).getValue();
                // Prefers the default factory of the lazily obtained store owner. If that owner
                // provides none, it falls back to the agenda fragment's own default factory. Case
                // 26 does the same for a refresh fragment.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory != null) {
                    return factory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = ((AgendaItemsFragment) this.owner).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 23: {
                TypedArray typedArray = (TypedArray) this.owner;
                // Each attribute is checked before it is read. The thumb color must be a color or
                // color state list, or IllegalStateException is thrown. A missing icon size, icon
                // color, text appearance or text color reads as 0.
                ArrayTypes.checkAttribute(typedArray, 4);
                ColorStateList colorStateList = typedArray.getColorStateList(4);
                if (colorStateList == null) {
                    throw new IllegalStateException("Attribute value was not a color or color state list.");
                }
                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) this.arg;
                fastScrollerThumbView.setThumbColor(colorStateList);
                ArrayTypes.checkAttribute(typedArray, 3);
                fastScrollerThumbView.setIconSize(typedArray.getDimensionPixelSize(3, 0));
                ArrayTypes.checkAttribute(typedArray, 2);
                fastScrollerThumbView.setIconColor(typedArray.getColor(2, 0));
                ArrayTypes.checkAttribute(typedArray, 0);
                fastScrollerThumbView.setTextAppearanceRes(typedArray.getResourceId(0, 0));
                ArrayTypes.checkAttribute(typedArray, 1);
                fastScrollerThumbView.setTextColor(typedArray.getColor(1, 0));
                return Unit.INSTANCE;
            }
            case 24: {
                TypedArray typedArray2 = (TypedArray) this.owner;
                // Icon color and text color must both resolve to color state lists, or the case
                // throws. Icon size and text padding default to 0 when absent.
                ArrayTypes.checkAttribute(typedArray2, 3);
                int dimensionPixelSize = typedArray2.getDimensionPixelSize(3, 0);
                FastScrollerView fastScrollerView = (FastScrollerView) this.arg;
                fastScrollerView.setIconSize(dimensionPixelSize);
                ArrayTypes.checkAttribute(typedArray2, 2);
                ColorStateList colorStateList2 = typedArray2.getColorStateList(2);
                if (colorStateList2 == null) {
                    throw new IllegalStateException("Attribute value was not a color or color state list.");
                }
                fastScrollerView.setIconColor(colorStateList2);
                ArrayTypes.checkAttribute(typedArray2, 0);
                fastScrollerView.setTextAppearanceRes(typedArray2.getResourceId(0, 0));
                ArrayTypes.checkAttribute(typedArray2, 1);
                ColorStateList colorStateList3 = typedArray2.getColorStateList(1);
                if (colorStateList3 == null) {
                    throw new IllegalStateException("Attribute value was not a color or color state list.");
                }
                fastScrollerView.setTextColor(colorStateList3);
                ArrayTypes.checkAttribute(typedArray2, 4);
                fastScrollerView.setTextPadding(typedArray2.getDimension(4, 0.0f));
                return Unit.INSTANCE;
            }
            case 25: {
                AgendaViewModel agendaViewModel = ((RefreshFragment) this.owner).viewModel;
                if (agendaViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Sets refreshing to the inverse of the state value, which is true unless the
                // state is exactly Boolean.TRUE. A null state therefore also gives true.
                ObserveKt.update(agendaViewModel.refreshing, !Intrinsics.areEqual(((MutableState) this.arg).getValue(), Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 26: {
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) ((Lazy) this.arg).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                ViewModelProvider.Factory factory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (factory2 != null) {
                    return factory2;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = ((RefreshFragment) this.owner).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            }
            case 27:
                // Does nothing when the owner view is null.
                if ((View) this.owner != null) {
                    ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) this.arg;
                    Reference customViewRef = articleDetailFragment.customViewRef;
                    // A cleared reference counts the same as having no custom view. With a live
                    // custom view, the chrome client hides it. Otherwise the activity's back-press
                    // override is cleared before onBackPressed runs.
                    if ((customViewRef != null ? (View) customViewRef.get() : null) != null) {
                        ((ArticleDetailChromeClient) articleDetailFragment.chromeClient.getValue()).onHideCustomView();
                    } else {
                        CoreActivity activity = ActivityUtils.requireCoreActivity(articleDetailFragment);
                        activity.backPressOverride = null;
                        activity.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            default:
                ((ValueSink) this.owner).accept(this.arg);
                return Unit.INSTANCE;
        }
    }
}
