/*
 * Turns a single-argument callback into one of many UI actions: the integer kind chosen at
 * construction picks the branch that runs, and the bound receiver is the object that branch works
 * on. Some branches only write a value into a view model or its live data, and others launch
 * coroutines, show a dialog or navigate with a bundle. The largest branch, kind 21, keeps a
 * reporter's text field, its tracked mentions, the pending mention query and the local draft in
 * step after each edit. Every branch casts the argument and the receiver to the types it expects,
 * so the two must match the kind.
 */
package app.channel;






import T0.F_2;

import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.reporter.EditPostViewModel;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import app.network.g0_2;

import app.alerts.AlertParams;
import app.article.media.ImageItem;
import app.article.media.MediaItemTypes;
import app.article3.ArticleHtmlLoader;
import app.article3.ArticleWebViewSetupCoroutine;
import inbox.MediaHolder;
import app.conversation.ConversationViewModel;
import app.conversations.PermissionRequester;
import app.feed.MentionSearcher;
import flagcontent.FlagContentViewModel;
import app.json3.JsonMaps;
import livedata.LiveDataUpdatesKt;
import app.article2.ChannelSourceDao;
import app.magazine.ArticleListViewModel;
import app.main.AppComponent;
import app.main.MainViewModel;
import app.mention.Mention;
import app.messaging.participants.CreateConversationCoroutine;
import app.messaging.participants.ParticipantsViewModel;
import app.table.settings.TagItem;
import app.reporter.ReporterEditViewModel;
import app.search2.ChildContext;
import app.search2.LorvaTo;
import app.search2.ContactIntentAction;
import app.search2.DialogClickHandler;
import app.shared.util.MapConverter;
import app.settings.OfflineModeTable;
import app.settings.SettingsWizard;
import app.settings.TableItem;
import app.settings.WizardHost;
import app.settings.WizardResetCoroutineKt;
import app.settings2.EditProfileViewModel;
import app.settings2.SettingsErrorHandler;
import app.settings2.UserProfileViewModel;
import app.survey.FormSubmitter;
import app.survey.SurveyScreen;
import scopes.CloseableScope;
import app.version2.DialogHelper;
import app.wizard.WizardController;

import i18n.StringKey;
import i18n.Translator;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Function reference whose behaviour is fixed by the kind number rather than by a separate class
 * for each action; most branches return Unit, but kinds 0, 13 and 14 return the receiver call's
 * own result.
 */
public final class ActionDispatcher extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch in invoke; any value without its own case falls to the default
     * branch, which treats the receiver as an article web view.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to the function-reference base, which keeps the
     * receiver for invoke to read; kind is stored last and never changes afterwards.
     */
    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Each call runs exactly one branch chosen by kind; obj is a String, View, Map, Continuation,
     * TextFieldValue or MediaItem depending on that branch, and a wrong type fails with a
     * ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // Kinds 4, 27 and the default branch launch into the global scope, so those coroutines are
        // not tied to any screen or view model lifetime.
        GlobalScope globalScope = GlobalScope.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        // Kinds that need no argument (2 to 6) ignore obj entirely, so any value, including null,
        // is accepted for them.
        switch (this.kind) {
            case 0:
                {
                    String selector = (String) obj;
                    // Returns whatever the config lookup yields for the selector string, instead
                    // of Unit.
                    return ((AppConfig) receiver).findSelector(selector);
                }
            case 1:
                {
                    String text = (String) obj;
                    FlagContentViewModel viewModel = (FlagContentViewModel) receiver;
                    // Writes the typed text straight into the view model's state on every change,
                    // with no trimming or validation.
                    viewModel.textState.setValue(text);
                    return unit;
                }
            case 2:
                {
                    OfflineModeTable table = (OfflineModeTable) receiver;
                    // Passes MediaHolder.ANY_NETWORK and true to the scheduler, using the context
                    // taken from the table's component holder.
                    MediaHolder.schedule(((AppComponent) table.context.componentHolder.component).context, MediaHolder.ANY_NETWORK, true);
                    return unit;
                }
            case 3:
                {
                    SettingsWizard wizard = (SettingsWizard) receiver;
                    ChildContext context = wizard.context;
                    MainViewModel mainViewModel = context.getRouter();
                    Map settings = wizard.settings;
                    String target;
                    // The wizard named at the "wizard" key of the settings map wins; when there is
                    // no settings map or that lookup yields null, the app config's initial wizard
                    // is used instead.
                    if (settings == null || (target = (String) JsonMaps.valueAtPath("wizard", settings, true).valueAs(String.class, false)) == null) {
                        target = context.getAppConfig().getInitialWizard();
                    }
                    // Starting the wizard is handed to the router view model; this branch does no
                    // navigation itself.
                    mainViewModel.startWizard(target);
                    return unit;
                }
            case 4:
                {
                    SettingsWizard wizard = (SettingsWizard) receiver;
                    // The reset runs on the IO dispatcher and this branch does not wait for it, so
                    // the lines below execute straight away.
                    BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, WizardResetCoroutineKt.wizardResetCoroutine(wizard));
                    // The reset row is disabled right after launch, before the reset finishes; a
                    // missing row or a row without an enabled state is skipped without error.
                    TableItem tableItem = wizard.resetSection;
                    if (tableItem != null) {
                        ObservableBoolean observableBoolean = tableItem.enabledState;
                        if (observableBoolean != null) {
                            observableBoolean.set(false);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    WizardHost wiz = (WizardHost) receiver;
                    ChannelSourceDao store = wiz.context.getNetworkClient();
                    // The action built with the wizard host and 1 is applied to the network
                    // client's primary live data through the update helper.
                    ContactIntentAction action = new ContactIntentAction(wiz, 1);
                    LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) store.primary, action);
                    return unit;
                }
            case 6:
                {
                    WizardHost wiz = (WizardHost) receiver;
                    ChildContext context = wiz.context;
                    DialogHelper dialogs = context.getScheduler();
                    Translator translator = context.getSettingsManager();
                    StringKey key = StringKey.PIN_CODE_RESET_TITLE;
                    StringKey key2 = StringKey.PIN_CODE_RESET_MESSAGE;
                    StringKey key3 = StringKey.PIN_CODE_RESET_CONFIRM;
                    StringKey key4 = StringKey.CANCEL;
                    String title = translator.translate(key);
                    String msg = translator.translate(key2);
                    String confirm = translator.translate(key3);
                    String cancel = translator.translate(key4);
                    // Title, message, confirm and cancel texts are all translated before the
                    // dialog is built; the confirm click is routed to a DialogClickHandler made
                    // with the wizard host and 2.
                    DialogHelper.showDialog(dialogs, new AlertParams(title, msg, confirm, cancel, 16), new DialogClickHandler(wiz, 2));
                    return unit;
                }
            case 7:
                {
                    View view = (View) obj;
                    SurveyScreen surveyScreen = (SurveyScreen) receiver;
                    ChannelSourceDao store = surveyScreen.context.getNetworkClient();
                    PermissionRequester permissionRequester = new PermissionRequester(7);
                    // The primary live data is updated first, and the form submission is launched
                    // only after that.
                    LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) store.primary, permissionRequester);
                    CloseableScope scope = surveyScreen.scope;
                    // The submission runs in the survey screen's own scope, with the IO dispatcher
                    // added to that scope's context, and gets the clicked view so it can refer
                    // back to it.
                    BuildersKt.launch(scope, scope.coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, (submitScope, continuation) -> new FormSubmitter(surveyScreen, view).submit((kotlin.coroutines.Continuation) continuation));
                    return unit;
                }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 18:
            case 20:
            case 24:
                // Kinds that the app does not build (their branches stand in
                // ActionDispatcherLibraryParts).
                throw new IllegalArgumentException("Unknown kind " + this.kind);
            case 13:
                {
                    Continuation continuation = (Continuation) obj;
                    // Returns the suspend call's result, which may be a suspension marker rather
                    // than a finished count.
                    return ((ArticleListViewModel) receiver).countDataSourceArticles(continuation);
                }
            case 14:
                {
                    Continuation continuation = (Continuation) obj;
                    // Same call as kind 13, so both kinds count the data source's articles in the
                    // same way.
                    return ((ArticleListViewModel) receiver).countDataSourceArticles(continuation);
                }
            case 17:
                {
                    TextFieldValue state = (TextFieldValue) obj;
                    ConversationViewModel conversationViewModel = (ConversationViewModel) receiver;
                    // Keeps the whole TextFieldValue, selection included, as the conversation
                    // draft.
                    LiveDataUpdatesKt.update(conversationViewModel.draftText, state);
                    return unit;
                }
            case 19:
                {
                    View view = (View) obj;
                    ParticipantsViewModel participantsViewModel = (ParticipantsViewModel) receiver;
                    Object value = participantsViewModel.selectedProfiles.getValue();
                    Collection collection = (List) value;
                    // A null or empty selection of profiles yields null here, and then nothing
                    // happens: no flag is set and no coroutine starts.
                    List participants = (List) (collection == null || collection.isEmpty() ? null : value);
                    if (participants != null) {
                        // The creating flag is set before the launch, so observers see it while
                        // the conversation is still being built.
                        LiveDataUpdatesKt.update(participantsViewModel.creatingConversation, Boolean.TRUE);
                        CoroutineScope scope = g0_2.j(participantsViewModel);
                        CoroutineScope contextScope = g0_2.j(participantsViewModel);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The selected list, the view model and the clicked view all go to the
                        // creation coroutine, which runs with the IO dispatcher added to the
                        // scope's context.
                        BuildersKt.launch(scope, contextScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new CreateConversationCoroutine(participantsViewModel, participants, view, null));
                    }
                    return unit;
                }
            case 21:
                {
                    TextFieldValue newValue = (TextFieldValue) obj;
                    ReporterEditViewModel reporterEditViewModel = (ReporterEditViewModel) receiver;
                    // The searcher holds the state shared across calls: the last posted value, the
                    // tracked mentions, whether a mention is being typed, where it starts, and the
                    // words that were already there when it began.
                    MentionSearcher searcher = reporterEditViewModel.state;
                    androidx.compose.ui.text.AnnotatedString text = newValue.getAnnotatedString();
                    String string = text.getText();
                    int length = string.length();
                    // The length compared against is the previous value's length, so a change of
                    // length marks a text edit, while equal lengths are treated as a
                    // selection-only change in the else branch below.
                    int oldLength = searcher.currentValue.getText().length();
                    androidx.lifecycle.MutableLiveData valueLiveData = searcher.valueLiveData;
                    // The selection is read as a packed long: the low 32 bits give the end or
                    // caret, and the high 32 bits give the start.
                    long selection = Z0.y_2.selection(newValue);
                    if (length != oldLength) {
                        if (kotlin.text.StringsKt.contains(string, "@", false)) {
                            String oldText = searcher.currentValue.getText();
                            // A new mention is only looked for while none is in progress; an
                            // active one continues from its stored start.
                            if (!searcher.mentionActive) {
                                // Words are split on single spaces and the old words are
                                // subtracted as a set, so a repeated word counts once. Old "hi"
                                // and new "hi @" give {"@"}.
                                Set added = kotlin.collections.CollectionsKt.subtract(kotlin.text.StringsKt.split(string, new String[]{" "}, false, 0), kotlin.text.StringsKt.split(oldText, new String[]{" "}, false, 0));
                                // Only one new word that starts with "@" begins a mention; pasting
                                // several new words at once does not.
                                if (added.size() == 1) {
                                    String word = (String) kotlin.collections.CollectionsKt.firstOrNull(added);
                                    if (word != null && kotlin.text.StringsKt.startsWith(word, "@", false)) {
                                        // index of the first character that differs from the previous text
                                        int index = 0;
                                        // Finds the first position where the new text differs from
                                        // the old one or runs past its end. With old "hi" and new
                                        // "hi @", positions 0 and 1 match and the old text has no
                                        // index 2, so index is 2. If the new text matches the old
                                        // one for its whole length, index is -1.
                                        while (true) {
                                            if (index >= string.length()) {
                                                index = -1;
                                                break;
                                            }
                                            char charAt = string.charAt(index);
                                            Character character;
                                            if (index >= 0 && index < oldText.length()) {
                                                character = oldText.charAt(index);
                                            } else {
                                                character = null;
                                            }
                                            if (character == null || charAt != character.charValue()) {
                                                break;
                                            }
                                            index++;
                                        }
                                        // A -1 start is still stored, but mentionActive stays
                                        // false, so the query step below is skipped.
                                        searcher.mentionStart = index;
                                        // baseWords captures the words from the mention start as
                                        // they stand now; with " @" they are "" and "@", and later
                                        // queries contain only words beyond these.
                                        if (index > -1) {
                                            searcher.mentionActive = true;
                                            String tail = string.substring(index);
                                            searcher.baseWords = kotlin.text.StringsKt.split(tail, new String[]{" "}, false, 0);
                                        }
                                    }
                                }
                            }
                            // The start must still lie inside the text; if deletions put it past
                            // the end, the query is left as it was.
                            if (searcher.mentionActive && searcher.mentionStart < string.length()) {
                                String tail = string.substring(searcher.mentionStart);
                                // Continuing the example, " @al" minus base words "" and "@"
                                // leaves {"@al"}.
                                Collection newWords = kotlin.collections.CollectionsKt.subtract(kotlin.text.StringsKt.split(tail, new String[]{" "}, false, 0), searcher.baseWords);
                                // Once more than four new words follow the mention start, the
                                // searcher treats the mention as abandoned and resets it.
                                if (newWords.size() > 4) {
                                    searcher.resetMention();
                                } else {
                                    // The new words are joined with spaces and a leading "@" is
                                    // stripped, so {"@al"} posts the query "al" and an empty set
                                    // posts "".
                                    String query = kotlin.text.StringsKt.removePrefix(kotlin.collections.CollectionsKt.joinToString(newWords, " ", "", "", -1, "...", null), "@");
                                    LiveDataUpdatesKt.update(searcher.mentionQuery, query);
                                }
                            }
                        } else {
                            // Text with no "@" at all ends any mention in progress.
                            searcher.resetMention();
                        }
                        // Tracked mentions are first moved by the length change and then checked
                        // against the new text; each one is kept or dropped.
                        if (!searcher.mentions.isEmpty()) {
                            int cursor = (int) (selection & 0xffffffffL);
                            // Shifting is skipped when the caret ends at or just before the last
                            // character, since no tracked mention lies after an edit made there.
                            // With 10 characters, carets up to 8 shift.
                            if (cursor < string.length() - 1) {
                                // The shift receives the previous caret end and the length change,
                                // for example +2 when 8 characters grow to 10.
                                searcher.shiftMentions((int) (Z0.y_2.selection(searcher.currentValue) & 0xffffffffL), string.length() - searcher.currentValue.getText().length());
                            }
                            // drop mentions whose text no longer matches
                            ArrayList remaining = new ArrayList<>();
                            for (Mention mention : (ArrayList<Mention>) searcher.mentions) {
                                // The range excludes the last index, so its last value is the
                                // mention's final character. For indices [0, 4] it covers 0 to 3.
                                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(((Number) kotlin.collections.CollectionsKt.first(mention.getEntity().getIndices())).intValue(),
                                        ((Number) kotlin.collections.CollectionsKt.last(mention.getEntity().getIndices())).intValue());
                                int last = range.getLast();
                                // When the caret sits on the mention's final index, the mention is
                                // kept without a text check, so that the block below can restore
                                // it after a backspace.
                                if (cursor != last) {
                                    String current = text.getText();
                                    // A mention whose span now runs past the text, or whose
                                    // characters no longer equal its text, is dropped.
                                    if (last < current.length()) {
                                        String part = current.substring(range.getFirst(), range.getLast() + 1);
                                        if (!part.equals(mention.getText())) {
                                            mention = null;
                                        }
                                    } else {
                                        mention = null;
                                    }
                                }
                                if (mention != null) {
                                    remaining.add(mention);
                                }
                            }
                            searcher.mentions = kotlin.collections.CollectionsKt.toMutableList(remaining);
                        }
                        // Restoring only happens for a collapsed caret; a selected range skips it.
                        int cursor = (int) (selection & 0xffffffffL);
                        if ((int) (selection >> 32) == cursor) {
                            // editing right after a mention restores its full name
                            Iterator iterator = searcher.mentions.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (cursor != ((Number) kotlin.collections.CollectionsKt.last(((Mention) found).getEntity().getIndices())).intValue() - 1);
                            Mention mention = (Mention) found;
                            if (mention != null) {
                                List indices = mention.getEntity().getIndices();
                                int mentionEnd = ((Number) kotlin.collections.CollectionsKt.last(indices)).intValue();
                                int currentLength = string.length();
                                String name = mention.getText();
                                // Text "@Ann" with indices [0, 4], after a backspace, reads "@An"
                                // with caret 3; the end 4 is past length 3, so the name's last
                                // character is added back. Otherwise the text from the mention
                                // start to the caret is replaced with the full name.
                                string = mentionEnd > currentLength ? new StringBuilder(string).append(kotlin.text.StringsKt.last(name)).toString()
                                        : kotlin.text.StringsKt.replaceRange(string, ((Number) kotlin.collections.CollectionsKt.first(indices)).intValue(), cursor, name).toString();
                                // The restored mention is then selected from its first to its last
                                // index, so a second delete removes the whole mention.
                                selection = TextRangeKt.TextRange(((Number) kotlin.collections.CollectionsKt.first(indices)).intValue(), ((Number) kotlin.collections.CollectionsKt.last(indices)).intValue());
                            }
                        }
                        // currentValue is replaced before it is posted; it becomes the baseline
                        // for the next call's length and word comparisons.
                        LiveDataUpdatesKt.update(valueLiveData, searcher.currentValue = Z0.y_2.a(newValue, searcher.annotate(string), selection, 4));
                    } else {
                        // only the selection changed: keep it off the inside of mentions
                        int end = (int) (selection & 0xffffffffL);
                        // This branch leaves the text alone and only moves the selection so it
                        // never splits a mention.
                        int start = (int) (selection >> 32);
                        F_2 adjusted;
                        // For a caret, a position after the mention's first index and up to its
                        // end moves to the end. With indices [5, 9], caret 7 becomes 9, while
                        // caret 5, just before the mention, stays.
                        if (end == start) {
                            Iterator iterator = searcher.mentions.iterator();
                            Object found;
                            int first;
                            int last;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                Mention candidate = (Mention) found;
                                first = ((Number) kotlin.collections.CollectionsKt.first(candidate.getEntity().getIndices())).intValue() + 1;
                                last = ((Number) kotlin.collections.CollectionsKt.last(candidate.getEntity().getIndices())).intValue();
                            } while (!new kotlin.ranges.IntRange(first, last).contains(end));
                            Mention mention = (Mention) found;
                            if (mention != null) {
                                int mentionEnd = ((Number) kotlin.collections.CollectionsKt.last(mention.getEntity().getIndices())).intValue();
                                // The caret is collapsed at the mention's end index.
                                long collapsed = TextRangeKt.TextRange(mentionEnd, mentionEnd);
                                adjusted = new F_2(collapsed);
                            } else {
                                adjusted = null;
                            }
                        } else {
                            Iterator iterator = searcher.mentions.iterator();
                            Object found;
                            Mention candidate;
                            // A range start strictly inside a mention, from its first index plus
                            // one up to one before its last, is pulled back to the mention's first
                            // index.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                candidate = (Mention) found;
                            } while (!kotlin.ranges.RangesKt.until(((Number) kotlin.collections.CollectionsKt.first(candidate.getEntity().getIndices())).intValue() + 1,
                                    ((Number) kotlin.collections.CollectionsKt.last(candidate.getEntity().getIndices())).intValue()).contains(start));
                            Mention startMention = (Mention) found;
                            if (startMention != null) {
                                List indices = startMention.getEntity().getIndices();
                                if (indices != null) {
                                    start = ((Number) kotlin.collections.CollectionsKt.first(indices)).intValue();
                                }
                            }
                            Iterator endIterator = searcher.mentions.iterator();
                            Object endFound;
                            int first;
                            int last;
                            // A range end anywhere from a mention's first index to its last, both
                            // included, is pushed out to the last index. Selection (7, 12) with a
                            // mention at [5, 9] becomes (5, 12).
                            do {
                                if (!endIterator.hasNext()) {
                                    endFound = null;
                                    break;
                                }
                                endFound = endIterator.next();
                                Mention endCandidate = (Mention) endFound;
                                first = ((Number) kotlin.collections.CollectionsKt.first(endCandidate.getEntity().getIndices())).intValue();
                                last = ((Number) kotlin.collections.CollectionsKt.last(endCandidate.getEntity().getIndices())).intValue();
                            } while (!new kotlin.ranges.IntRange(first, last).contains(end));
                            Mention endMention = (Mention) endFound;
                            if (endMention != null) {
                                List indices = endMention.getEntity().getIndices();
                                if (indices != null) {
                                    end = ((Number) kotlin.collections.CollectionsKt.last(indices)).intValue();
                                }
                            }
                            // The range branch always produces an adjusted value, even when
                            // neither end moved.
                            long expanded = TextRangeKt.TextRange(start, end);
                            adjusted = new F_2(expanded);
                        }
                        // A caret outside every mention leaves adjusted null, so the selection
                        // passes through unchanged.
                        long newSelection = adjusted != null ? adjusted.a_3 : selection;
                        LiveDataUpdatesKt.update(valueLiveData, searcher.currentValue = Z0.y_2.a(newValue, searcher.annotate(string), newSelection, 4));
                    }
                    androidx.lifecycle.MutableLiveData draftLiveData = reporterEditViewModel.draftLiveData;
                    // The draft is refreshed after both the text-edit and the selection-only
                    // paths, so it always reflects the value just posted.
                    EditPostViewModel.ReporterLocalDraft draft = (EditPostViewModel.ReporterLocalDraft) draftLiveData.getValue();
                    EditPostViewModel.ReporterLocalDraft updated;
                    // The copy carries the current text and one entity per remaining mention, in
                    // list order; without a draft, null is posted.
                    if (draft != null) {
                        String currentText = searcher.currentValue.getText();
                        List mentions = searcher.mentions;
                        int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(mentions, 10);
                        ArrayList spans = new ArrayList<>(collectionSizeOrDefault);
                        for (Mention mention : (ArrayList<Mention>) mentions) {
                            spans.add(mention.getEntity());
                        }
                        updated = EditPostViewModel.ReporterLocalDraft.copy(draft, null, currentText, null, spans, null, 221);
                    } else {
                        updated = null;
                    }
                    LiveDataUpdatesKt.update(draftLiveData, updated);
                    return unit;
                }
            case 22:
                {
                    // The incoming string replaces one field of the current draft through copy;
                    // with no draft, null is posted.
                    String s2 = (String) obj;
                    androidx.lifecycle.MutableLiveData draftLiveData = ((ReporterEditViewModel) receiver).draftLiveData;
                    EditPostViewModel.ReporterLocalDraft draft = (EditPostViewModel.ReporterLocalDraft) draftLiveData.getValue();
                    LiveDataUpdatesKt.update(draftLiveData, draft != null
                            ? EditPostViewModel.ReporterLocalDraft.copy(draft, s2, null, null, null, null, 254) : null);
                    return unit;
                }
            case 23:
                {
                    MediaItem mediaItem = (MediaItem) obj;
                    ReporterEditViewModel viewModel = (ReporterEditViewModel) receiver;
                    // The media list is read from the media draft live data, but the result is
                    // written to draftLiveData below.
                    EditPostViewModel.ReporterLocalDraft draft = (EditPostViewModel.ReporterLocalDraft) viewModel.mediaDraftLiveData.getValue();
                    if (draft != null) {
                        List media = draft.media;
                        if (media != null) {
                            ArrayList remaining = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(media);
                            // Removes only the first item equal to the argument; an item that is
                            // not in the list leaves the copy unchanged.
                            remaining.remove(mediaItem);
                            androidx.lifecycle.MutableLiveData draftLiveData = viewModel.draftLiveData;
                            EditPostViewModel.ReporterLocalDraft current = (EditPostViewModel.ReporterLocalDraft) draftLiveData.getValue();
                            // When draftLiveData has no value yet, the initial draft is used as
                            // the base for the copy.
                            EditPostViewModel.ReporterLocalDraft base = current == null ? viewModel.initialDraft : current;
                            // Throws when both the current draft and the initial draft are null.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(base);
                            LiveDataUpdatesKt.update(draftLiveData, EditPostViewModel.ReporterLocalDraft.copy(base, null, null, remaining, null, null, 239));
                        }
                    }
                    return unit;
                }
            case 25:
                {
                    View view = (View) obj;
                    EditProfileViewModel editProfileViewModel = (EditProfileViewModel) receiver;
                    // Runs with an empty context, so the coroutine uses the scope's own
                    // dispatcher, and gets the clicked view.
                    BuildersKt.launch(g0_2.j(editProfileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsErrorHandler(editProfileViewModel, view, null));
                    return unit;
                }
            case 26:
                {
                    View view = (View) obj;
                    UserProfileViewModel userProfileViewModel = (UserProfileViewModel) receiver;
                    Map data = userProfileViewModel.data;
                    Map editable;
                    if (data != null) {
                        // The "editable" entry of the profile data becomes the editable map;
                        // without profile data it is null.
                        editable = (Map) JsonMaps.valueAtPath("editable", data, true).valueAs(Map.class, true);
                    } else {
                        editable = null;
                    }
                    ChildContext context = userProfileViewModel.context;
                    Bundle bundle = new Bundle();
                    ContextParcelable parcelable = context.getParcelable();
                    String editableJson = null;
                    if (editable != null) {
                        // The editable map travels as a JSON string; when there is none, the
                        // navigation variables get null.
                        editableJson = MapConverter.toJson(editable);
                    }
                    bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(parcelable, editableJson));
                    bundle.putString("title", userProfileViewModel.title);
                    bundle.putBoolean("initiateFullRefreshIfNeeded", userProfileViewModel.initiateFullRefreshIfNeeded);
                    // Navigation uses the controller found from the clicked view, so that view
                    // must be inside a navigation host.
                    androidx.navigation.Navigation.findNavController(view).navigate(R.id.editUserProfileFragment, bundle);
                    return unit;
                }
            case 27:
                {
                    Map data = (Map) obj;
                    ArticleWebView webView = (ArticleWebView) receiver;
                    LorvaTo cell = webView.lorvaTo;
                    if (cell != null) {
                        // Nothing happens unless the web view has a cell; with one, a clicked
                        // media id is checked first.
                        String id = (String) JsonMaps.valueAtPath("mediaItemId", data, true).valueAs(String.class, true);
                        if (id != null) {
                            // Ids that do not parse as integers, such as "abc", skip this check
                            // rather than ending the branch.
                            Number intId = kotlin.text.StringsKt.toIntOrNull(id);
                            if (intId != null) {
                                int mediaId = intId.intValue();
                                Iterator<MediaItem> iterator = cell.articleDetail.getArticle().getMediaItems().iterator();
                                Object found;
                                Integer itemId;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    itemId = ((MediaItem) found).getMediaId();
                                } while (itemId == null || itemId.intValue() != mediaId);
                                MediaItem item = (MediaItem) found;
                                // A click on a linked image ends here and nothing is set up.
                                if (item != null && item instanceof ImageItem && ((ImageItem) item).isLinked()) {
                                    return unit;
                                }
                            }
                        }
                        // The type check runs even when an id was present but matched no linked
                        // image.
                        String mediaItemTypeString = (String) JsonMaps.valueAtPath("mediaItemType", data, true).valueAs(String.class, true);
                        if (mediaItemTypeString != null) {
                            MediaItemType mediaType = MediaItemTypes.findByValue(mediaItemTypeString);
                            // Only the IMAGE type is checked here; any other type, or an unknown
                            // one, goes straight to the launch below.
                            if (mediaType != null && mediaType == MediaItemType.IMAGE) {
                                Iterator<MediaItem> iterator = cell.articleDetail.getArticle().getMediaItems().iterator();
                                Object found;
                                MediaItem candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    candidate = (MediaItem) found;
                                } while (candidate.type != mediaType || !candidate.isDisplayed());
                                MediaItem item = (MediaItem) found;
                                if (item != null && item instanceof ImageItem && ((ImageItem) item).isLinked()) {
                                    return unit;
                                }
                            }
                        }
                        // Setup runs on the main dispatcher with the cell, the click data and the
                        // web view.
                        BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ArticleWebViewSetupCoroutine(cell, data, webView, null));
                    }
                    return unit;
                }
            // Reached for any kind without its own case, including values above 27 and negative
            // ones.
            default:
                {
                    Map data = (Map) obj;
                    ArticleWebView articleWebView = (ArticleWebView) receiver;
                    LorvaTo cell = articleWebView.lorvaTo;
                    if (cell != null) {
                        // A missing "actionId" means no loader is started.
                        String actionId = (String) JsonMaps.valueAtPath("actionId", data, true).valueAs(String.class, true);
                        if (actionId != null) {
                            // An empty context in the global scope runs the loader on the default
                            // dispatcher, not the main one.
                            BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleHtmlLoader(cell, data, articleWebView, actionId, null));
                        }
                    }
                    return unit;
                }
        }
    }
}
