/*
 * Creates one of five view models for the ViewModelProvider, chosen by which constructor built the
 * factory. Each constructor stores a fixed kind from 0 to 4 and its arguments in untyped fields,
 * and create switches on that kind and casts the fields back. Kinds 0, 1, 2 and 4 resolve a child
 * context from the navigation destination against the root context and parse the destination's
 * JSON params into a map before building the model. Kind 3 builds a theme model from app-level
 * components. The requested model class plays no part in the choice.
 */
package quiz;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.AssetManager;

import app.conversation2.AddParticipantsViewModel;

import app.forms.QuizData;

import app.json3.JsonCodec;

import app.json3.JsonMaps;

import app.main.AppComponent;

import app.main.MainViewModel;

import app.messenger.sync.ThemeViewModel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.search2.ConversationDetail;

import app.search2.ProfileCollectionContext2;

import app.search2.RootContext;

import app.search2.SearchEngineContext;

import app.search2.ChildContext;

import app.search4.SearchViewModel;

import app.searchresults.SearchResultsViewModel;

import app.settings2.ProfileTableViewModel;

import app.ui.LoginStyle;

import app.wizard.TopBarPage;

import app.util.RoomStatementFactory;

import com.renmetix.androidcore.android.NavDestinationVariables;

import com.renmetix.androidcore.content.settings.BasicTableParcelable;

import java.util.Map;

public final class LoginViewModelArgs implements ViewModelProvider.Factory {
    /**
     * Set once by each constructor and read only by create: 0 quiz, 1 add participants, 2 search
     * results, 3 theme, 4 profile table.
     */
    public final int kind;
    /**
     * These fields hold the constructor arguments as Object so one class serves every kind, and
     * create casts them back by kind. For kind 3 the roles differ: navArgs holds the
     * MainViewModel, rootContext the AppComponent and dependency the LoginStyle.
     */
    public final Object navArgs;
    public final Object rootContext;
    public final Object dependency;

    /**
     * Quiz kind: only the navigation variables are null-checked here, and rootContext and quizData
     * are stored as given.
     */
    public LoginViewModelArgs(NavDestinationVariables navDestinationVariablesNew, RootContext rootContext, QuizData quizData) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(navDestinationVariablesNew, "navDestinationVariables");
        this.navArgs = navDestinationVariablesNew;
        this.rootContext = rootContext;
        this.dependency = quizData;
    }

    /**
     * Add-participants kind: all three arguments are checked non-null before any field is set.
     */
    public LoginViewModelArgs(NavDestinationVariables navDestinationVariables, RootContext rootContext, ProfileCollectionContext2 profileCollectionContext2) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
        Intrinsics.checkNotNullParameter(rootContext, "rootContext");
        Intrinsics.checkNotNullParameter(profileCollectionContext2, "profilesCollectionContext");
        this.navArgs = navDestinationVariables;
        this.rootContext = rootContext;
        this.dependency = profileCollectionContext2;
    }

    public LoginViewModelArgs(NavDestinationVariables navDestinationVariables, RootContext rootContext, SearchViewModel searchViewModel) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
        Intrinsics.checkNotNullParameter(searchViewModel, "rootSearchViewModel");
        this.navArgs = navDestinationVariables;
        this.rootContext = rootContext;
        this.dependency = searchViewModel;
    }

    public LoginViewModelArgs(MainViewModel mainViewModel, AppComponent appComponent, LoginStyle loginStyle, Map map) {
        this.kind = 3;
        this.navArgs = mainViewModel;
        this.rootContext = appComponent;
        this.dependency = loginStyle;
    }

    public LoginViewModelArgs(NavDestinationVariables navDestinationVariables, RootContext rootContext, BasicTableParcelable basicTableParcelable) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
        this.navArgs = navDestinationVariables;
        this.rootContext = rootContext;
        this.dependency = basicTableParcelable;
    }

    @Override // ViewModelFactory
    public final ViewModel create(Class modelClass) {
        // The branch depends only on kind, so the class passed in does not change which model is
        // returned.
        switch (this.kind) {
            case 0: {
                NavDestinationVariables navDestinationVariables = (NavDestinationVariables) this.navArgs;
                // Resolves the destination's context under the root, and a null result throws
                // IllegalStateException instead of building a model without a context.
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), (RootContext) this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // Params are optional: with no params string the model receives a null map,
                // otherwise the string is parsed as a JSON object into a Map.
                Map map = params != null ? (Map) JsonCodec.getDefault().withAdapter(JsonMaps.MAP_ADAPTER).parse(params) : null;
                QuizData quizData = (QuizData) this.dependency;
                return new QuizViewModel(childContext, map, quizData);
            }
            case 1: {
                NavDestinationVariables navDestinationVariables = (NavDestinationVariables) this.navArgs;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), (RootContext) this.rootContext);
                ConversationDetail profileCollectionContext;
                // This kind needs a ConversationDetail. A missing context and a context of another
                // type both become null and throw the same IllegalStateException.
                if (childContext instanceof ConversationDetail) {
                    profileCollectionContext = (ConversationDetail) childContext;
                } else {
                    profileCollectionContext = null;
                }
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map map;
                if (params != null) {
                    map = (Map) JsonCodec.getDefault().withAdapter(JsonMaps.MAP_ADAPTER).parse(params);
                } else {
                    map = null;
                }
                // Takes the nested "style" object from the params for the top bar, and a null
                // params map gives a null style map.
                Map styleMap = map != null ? (Map) JsonMaps.valueAtPath("style", map, true).castTo(Map.class, true) : null;
                // Built for its side effects on the context; the instance itself is not kept
                new TopBarPage(profileCollectionContext, styleMap, 4);
                // Set only after the TopBarPage has been built on this context, and only this
                // branch sets it.
                profileCollectionContext.configured = true;
                ProfileCollectionContext2 profileCollectionContext2 = (ProfileCollectionContext2) this.dependency;
                return new AddParticipantsViewModel(profileCollectionContext, profileCollectionContext2, map);
            }
            case 2: {
                NavDestinationVariables navDestinationVariables = (NavDestinationVariables) this.navArgs;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), (RootContext) this.rootContext);
                SearchEngineContext searchEngineContext;
                // Same pattern as kind 1, but the context must be a SearchEngineContext.
                if (childContext instanceof SearchEngineContext) {
                    searchEngineContext = (SearchEngineContext) childContext;
                } else {
                    searchEngineContext = null;
                }
                if (searchEngineContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map map = params != null ? (Map) JsonCodec.getDefault().withAdapter(JsonMaps.MAP_ADAPTER).parse(params) : null;
                SearchViewModel searchViewModel = (SearchViewModel) this.dependency;
                return new SearchResultsViewModel(searchViewModel, searchEngineContext, map);
            }
            case 3: {
                AppComponent appComponent = (AppComponent) this.rootContext;
                MainViewModel mainViewModel = (MainViewModel) this.navArgs;
                // Assets come from the application component's context. They go to the theme model
                // together with the component's repositories, the main view model's session state
                // and the login style.
                AssetManager assets = appComponent.context.getAssets();
                LoginStyle loginStyle = (LoginStyle) this.dependency;
                return new ThemeViewModel(appComponent.channelRepository2, appComponent.offlineCache, mainViewModel.sessionState, appComponent.actionPayload, assets, loginStyle);
            }
            // Serves kind 4, the profile-table constructor. Like kind 0 it checks only that a
            // context was found, not its type.
            default: {
                NavDestinationVariables navDestinationVariables = (NavDestinationVariables) this.navArgs;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), (RootContext) this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map map = params != null ? (Map) JsonCodec.getDefault().withAdapter(JsonMaps.MAP_ADAPTER).parse(params) : null;
                BasicTableParcelable basicTableParcelable = (BasicTableParcelable) this.dependency;
                return new ProfileTableViewModel(childContext, map, basicTableParcelable);
            }
        }
    }
}
