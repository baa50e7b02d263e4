/*
 * Holds the state of one quiz screen: the current page list, the page index, the answers given so
 * far, the header title and progress derived from them, and the analytics page and content
 * identifiers. Construction parses the question pages from the quiz data and the optional style
 * from the navigation params. loadQuiz sets up the top bar and launches a background refresh.
 * loadItems later swaps the pages for result pages and resets the index. Several public fields
 * alias one state object so bindings and observers can each use their own name.
 */
package quiz;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.BuildersKt;

import app.coroutines.Dispatchers;

import app.comments.CommentStore;

import utils.DrawableUtils;

import app.analytics.PageInfo;

import app.analytics.ContentType;

import app.analytics.PageViewEventData;

import app.forms.QuizData;

import app.forms.QuizTheme;

import app.forms.ResultTheme;

import app.json3.JsonMaps;

import app.media4.BaseAnalyticsViewModel;

import app.navbar.NavigationBarConfig;

import app.network.ConstantState;

import app.network.FlowBuildersKt;

import app.network.ObservableList;
import app.style.StyleResolver;

import app.plugin.PluginHelper;

import app.quiz.ItemType;

import app.quiz.QuizPage;

import app.quizitems.ItemFactory;

import app.search2.ChildContext;

import app.search2.RootContext;

import app.wizard.TopBarPage;

import app.work.CursorColumns;

import lazy.LazyValue;

import app.collections.DefaultValues;

import scopes.CloseableScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuizViewModel extends BaseAnalyticsViewModel {
    public final ChildContext env;
    public final QuizData source;
    public final QuizTheme parser;
    public final ResultTheme styleSource;
    /**
     * The pages shown by the pager. It starts with the parsed questions, and loadItems replaces
     * them.
     */
    public final ConstantState<List<QuizPage>> items;
    public final ConstantState itemsView;
    public final ConstantState flagState;
    /**
     * Index of the page to show, starting at 0. Both title and progress are mapped from it.
     */
    public final ConstantState<Integer> progressState;
    public final ConstantState progressView;
    /**
     * Answers in insertion order. Its size is the answered count behind the progress percentage
     * and the question number in the title.
     */
    public final LinkedHashMap answers;
    /**
     * Total question count, computed on first read.
     */
    public final LazyValue questionCount;
    public final ObservableList title;
    public final ObservableList progress;
    /** The quiz's style (the same object as styleSource), read by the screen's binding. */
    public final StyleResolver styleResolver;
    /** The quiz's theme (the same object as styleSource), variable 6 of the page bindings. */
    public final ResultTheme itemVariable;
    /** The background layer's visibility: the same object as flagState, true while answers are sent. */
    public final ConstantState<Boolean> visibleState;
    /**
     * Set once loadItems has built the result pages.
     */
    public boolean loaded;
    public boolean busy;
    /**
     * The answer of the quiz's opt-in page, which QuizSubmitter sends as the form event's
     * publicOptIn; false until that page's accept button sets it.
     */
    public boolean isCompleted;
    public final PageInfo category;
    public final PageViewEventData content;

    public QuizViewModel(ChildContext childContext, Map map, QuizData quizData) {
        super(childContext);
        this.env = childContext;
        this.source = quizData;
        this.parser = new QuizTheme(childContext);
        RootContext rootContext = childContext.getRootContext();
        // Only the params' nested "style" object is used, and with no params the theme gets a null
        // style.
        this.styleSource = new ResultTheme(rootContext, (map == null ? null : ((Map)JsonMaps.valueAtPath("style", map, true).castTo(Map.class, true))));
        this.styleResolver = this.styleSource;
        this.itemVariable = this.styleSource;
        this.items = new ConstantState(quizData.parseQuestions());
        this.itemsView = this.items;
        this.flagState = new ConstantState(Boolean.FALSE);
        this.visibleState = this.flagState;
        this.progressState = new ConstantState(0);
        this.progressView = this.progressState;
        this.answers = new LinkedHashMap();
        this.questionCount = CursorColumns.lazy(new CommentStore(this, 9));
        // title carries the header title text and progress the percentage, each recomputed
        // when the page index changes.
        this.title = FlowBuildersKt.map(this.progressView, new QuizProgressTitleLambda(this, 1));
        this.progress = FlowBuildersKt.map(this.progressView, new QuizProgressTitleLambda(this, 0));
        this.category = PageInfo.QUIZ;
        ContentType contentType = ContentType.FORM;
        Integer id = quizData.numericId;
        // A missing numeric id is sent as an empty content id.
        this.content = new PageViewEventData(contentType, (id == null ? "" : id.toString()));
    }

    /**
     * Builds result pages from the quiz data's results, each a map whose numeric "type" is
     * truncated to an int and looked up as an item type. Only item types with ordinal 0 or 3
     * become pages, and each such page is built with the current answers map. A result with no
     * type, an unknown type or no page from the factory is dropped. With no results at all, the
     * list becomes the shared empty default.
     */
    public static final void loadItems(QuizViewModel quizViewModel) {
        Object pages;
        ConstantState itemsState = quizViewModel.items;
        LinkedHashMap answers = quizViewModel.answers;
        QuizData source = quizViewModel.source;
        Iterable results = source.getResults();
        if(results == null) {
            pages = DefaultValues.EMPTY;
        }
        else {
            ArrayList pageList = new ArrayList();
            for(Object result: results) {
                Map resultMap = (Map) result;
                Double type = JsonMaps.valueAtPath("type", resultMap, true).asDouble();
                QuizPage quizPage = null;
                if(type != null) {
                    ItemType itemType = PluginHelper.findStyleByIndex((int) type.doubleValue());
                    if(itemType != null) {
                        switch(itemType.ordinal()) {
                            case 0: 
                            case 3: {
                                quizPage = ItemFactory.create(resultMap, itemType, source.context, source, answers);
                            }
                        }
                    }
                }
                if(quizPage != null) {
                    pageList.add(quizPage);
                }
            }
            pages = pageList;
        }
        // Replacing the pages and resetting the index to 0 makes the pager start at the first
        // result page. loaded then records that this step has run.
        DrawableUtils.setValue(itemsState, pages);
        DrawableUtils.setValue(quizViewModel.progressState, 0);
        quizViewModel.loaded = true;
    }

    @Override  
    public final PageInfo getPageInfo() {
        return this.category;
    }

    @Override  
    public final PageViewEventData getContent() {
        return this.content;
    }

    /**
     * Resets the router, then builds the top bar from the theme, titled with the quiz key resolved
     * through the settings manager, or with null when there is no key. It publishes the bar to
     * pageState and launches QuizStateRefresh on the default dispatcher within the view model's
     * scope.
     */
    public final void loadQuiz() {
        ChildContext env = this.env;
        env.getRouter().reset();
        String key = this.source.key;
        String resolvedKey = (key == null ? null : env.getSettingsManager().resolve(key));
        QuizTheme parser = this.parser;
        NavigationBarConfig navigationBarConfig = TopBarPage.createConfig(this.styleSource, resolvedKey, false, parser, false, 20);
        DrawableUtils.setValue(pageState, navigationBarConfig);
        CloseableScope scope = FlowBuildersKt.viewModelScope(this);
        CloseableScope contextScope = FlowBuildersKt.viewModelScope(this);
        BuildersKt.launch(scope, contextScope.coroutineContext.plus(Dispatchers.Default), new QuizStateRefresh(this, null), 2);
    }

    public final void attachView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Starts QuizAnswerCollector in the view model's scope for this view, and a null view
        // throws before anything is launched.
        BuildersKt.launch(FlowBuildersKt.viewModelScope(this), null, new QuizAnswerCollector(this, view, null), 3);
    }

    /**
     * The last page of a finished quiz that can't be taken again: it stays shown. The step the
     * collector runs on the main thread (ViewUpdateCoroutine) reads the current destination.
     */
    public final Object notifyRestartUnavailable(View view) {
        // Runs the coroutine body directly on the calling thread, without launching it in a scope.
        return new ViewUpdateCoroutine(view, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
