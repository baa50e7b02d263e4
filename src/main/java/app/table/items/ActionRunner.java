/*
 * Dispatches one of eleven activity-bound actions chosen by kind, using two untyped arguments
 * fixed at construction and run against an activity by onResult. Each case casts first and second
 * to its own types: a birthdate picker, document and image pickers, a navigation back-stack jump,
 * plain, browser and custom-tab launches, an alert menu, a web file chooser, and a share chooser
 * that reports the picked target by broadcast. Launch failures are handled case by case: some
 * check resolveActivity and do nothing, some catch and show an error dialog, and one answers the
 * web callback with null.
 */
package app.table.items;

import app.lambdas.MultiCaseLambda;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.browser.CustomTabsIntentBuilder;
import app.channel.AppConfig;
import app.collections.CollectionUtils;
import app.component.TaskCallback;
import app.customtabs.CustomTabsHelper;
import app.media4.ResultCallback;
import app.media4.MediaUtilsKt;
import app.alerts.AlertMenuParams;
import app.alerts.AlertParams;
import app.article2.DataHolder;
import app.article3.AppWebViewClient;
import app.profile.FileChooserChromeClient;
import app.search2.LorvaTo;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import androidx.browser.customtabs.CustomTabsSession;
import app.version2.DialogHelper;
import com.renmetix.androidcore.android.ShareArticleBroadcastReceiver;
import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several activity-bound actions; kind selects the action and how first and second are read.
 */
public final class ActionRunner implements ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, kind, second, unlike the field order; nothing is validated here, so
     * a mismatch between kind and the argument types only surfaces when onResult runs.
     */
    public ActionRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each kind casts first and second to fixed types, and the wrong types throw
     * ClassCastException. Kinds outside 0 to 10 throw.
     */
    @Override
    public final void onResult(AppCompatActivity activity) {
        File file = null;
        List list = null;
        Object firstValue = first;
        Object secondValue = second;
        switch (kind) {
            case 0:
                {
                    Calendar calendar;
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                    // zero-based, which is what DatePickerDialog expects, so the picker opens on
                    // the calendar's date and reports the pick to a BirthdatePickerListener
                    // wrapping the item.
                    new DatePickerDialog(activity, new BirthdatePickerListener((BirthdatePickerItem) secondValue), (calendar = (Calendar) firstValue).get(1), calendar.get(2),
                            calendar.get(5)).show();
                    return;
                }
            case 1:
                {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    List mimeTypes = (List) firstValue;
                    // A null or empty list leaves list null, so neither a type nor the MIME_TYPES
                    // extra is set.
                    if (mimeTypes != null && !mimeTypes.isEmpty()) {
                        list = mimeTypes;
                    }
                    if (list != null) {
                        // setType gets the list joined with a space separator, while the
                        // MIME_TYPES extra carries the same types as a String array.
                        intent.setType(CollectionUtils.joinAll(list, " ", null, null, null, 62));
                        intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) list.toArray(new String[0]));
                    }
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
                    intent.addFlags(1);
                    // Without a matching activity, startActivityForResult would throw
                    // ActivityNotFoundException; here the request is dropped silently. The result
                    // returns to the activity under request code 2.
                    if (intent.resolveActivity(((Context) secondValue).getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 2);
                    }
                    return;
                }
            case 2:
                {
                    NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
                    // popBackStack(id, false) pops down to the destination named by first, keeping
                    // it, and returns false when that destination is not on the back stack; only
                    // then is second navigated to. Both are unboxed, so neither may be null.
                    if (!controller.popBackStack((Integer) firstValue, false)) {
                        controller.navigate((Integer) secondValue, null, null);
                    }
                    return;
                }
            case 3:
                try {
                    activity.startActivity((Intent) firstValue);
                } catch (Throwable e) {
                    // Any Throwable from the launch, such as ActivityNotFoundException, ends in an
                    // error dialog shown through the dialog helper of the components reached from
                    // the Context in second.
                    Context context = (Context) secondValue;
                    AppComponent component = AppHelpersKt.getComponents(context);
                    AppHelpersKt.getComponents(context).getSearchEngine();
                    AlertParams params = new AlertParams("Error", "No app to open this file found in device", "OK", null, 24);
                    DialogHelper.showDialog(component.dialogHelper, params, null);
                }
                return;
            case 4:
                {
                    // The labelled block lets both a failed cast of first and any failure while
                    // launching fall through to the shared error dialog below; the cast of second
                    // sits outside both try blocks, so a wrong type there still throws.
                    l1: {
                        CustomTabsSession tabSettings;
                        Throwable e;
                        try {
                            tabSettings = (CustomTabsSession) firstValue;
                        } catch (Throwable caught) {
                            e = caught;
                            break l1;
                        }
                        DataHolder dataHolder = (DataHolder) secondValue;
                        try {
                            // With a session, a custom tab is built and configured for the
                            // activity, its intent gets the logout URI from DataHolder, and it
                            // starts with the builder's options bundle.
                            if (tabSettings != null) {
                                CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(tabSettings);
                                CustomTabsHelper.configure(builder, activity);
                                TaskCallback task = builder.build();
                                Uri uri = DataHolder.buildLogoutUri(dataHolder);
                                Intent tabIntent = (Intent) task.intent;
                                tabIntent.setData(uri);
                                activity.startActivity(tabIntent, (Bundle) task.options);
                                return;
                            }
                            // With no session, a plain VIEW intent for the same URI starts without
                            // a resolveActivity check, so a missing browser lands in the catch.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(DataHolder.buildLogoutUri(dataHolder));
                            activity.startActivity(intent);
                            return;
                        } catch (Throwable caught) {
                            e = caught;
                        }
                    }
                    // The error dialog here reaches its components through the activity's
                    // application context rather than through second.
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppComponent component = AppHelpersKt.getComponents(applicationContext);
                    AlertParams params = new AlertParams("Error",
                            "No compatible browser set as default, or error connecting to browser", "OK", null, 24);
                    DialogHelper.showDialog(component.dialogHelper, params, null);
                    return;
                }
            case 5:
                {
                    // The MultiCaseLambda fills the builder from the menu params and click
                    // listener; it has to run before create so the dialog is built with that
                    // content.
                    MultiCaseLambda lambda = new MultiCaseLambda((AlertMenuParams) firstValue, 23, (DialogInterface.OnClickListener) secondValue);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    lambda.invoke(builder);
                    builder.create().show();
                    return;
                }
            case 6:
                {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) firstValue));
                    // Resolution is checked against the package manager of the web view client's
                    // context; with no handler the link is ignored.
                    if (intent.resolveActivity(((AppWebViewClient) secondValue).context.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 7:
                {
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    FileChooserChromeClient client = (FileChooserChromeClient) firstValue;
                    if (intent.resolveActivity(client.context.getPackageManager()) != null) {
                        CharSequence title = ((WebChromeClient.FileChooserParams) secondValue).getTitle();
                        Context clientContext = client.context;
                        // A null title from the chooser params falls back to the translated
                        // imagePickerTitle when a current app config exists, and to "Import media"
                        // when there is none or the lookup returns null.
                        if (title == null) {
                            AppConfig channel = AppHelpersKt.getComponents(clientContext).actionPayload.current;
                            if (channel != null) {
                                Translator translator = channel.getThemeConfig();
                                StringKey key = StringKey.OK;
                                title = translator.lookup("imagePickerTitle");
                            } else {
                                title = null;
                            }
                            if (title == null) {
                                title = "Import media";
                            }
                        }
                        Intent chooserIntent = Intent.createChooser(intent, title);
                        ArrayList initialIntents = new ArrayList<>();
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // A failing temp-file creation is swallowed: file stays null, the capture
                        // intent gets no output extra and client.captureUri keeps its previous
                        // value, yet the capture intent can still be offered.
                        try {
                            file = MediaUtilsKt.createTempImageFile(clientContext);
                        } catch (IOException e) {
                        }
                        if (file != null) {
                            // The FileProvider authority is the package name plus ".fileprovider";
                            // getUriForFile throws IllegalArgumentException if no provider with
                            // that authority covers the file. The URI goes both into the capture
                            // intent's output extra and onto client.captureUri.
                            captureIntent.putExtra("output", client.captureUri = FileProvider.getUriForFile(clientContext, clientContext.getPackageName() + ".fileprovider", file));
                        }
                        // The camera is offered as an extra chooser entry only when some activity
                        // handles image capture.
                        if (captureIntent.resolveActivity(clientContext.getPackageManager()) != null) {
                            initialIntents.add(captureIntent);
                        }
                        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS",
                                (Parcelable[]) initialIntents.toArray(new Intent[0]));
                        // Request code 1 is shared with the file chooser of case 8.
                        activity.startActivityForResult(chooserIntent, 1);
                    }
                    return;
                }
            case 8:
                try {
                    activity.startActivityForResult(((WebChromeClient.FileChooserParams) firstValue).createIntent(), 1);
                } catch (Throwable e) {
                    // If the chooser intent cannot be started, a non-null callback receives null,
                    // answering the page's file request with no files instead of leaving it
                    // pending.
                    ValueCallback callback = (ValueCallback) secondValue;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                }
                return;
            case 9:
                {
                    Intent intent = new Intent(activity, ShareArticleBroadcastReceiver.class);
                    LorvaTo cell = (LorvaTo) firstValue;
                    // The broadcast intent carries the article, source and channel IDs of the
                    // cell's article.
                    intent.putExtra("ARTICLE_ID", cell.articleDetail.getArticle().getId());
                    intent.putExtra("SOURCE_ID", cell.articleDetail.getArticle().getSourceId());
                    intent.putExtra("CHANNEL_ID", cell.articleDetail.getArticle().getChannelId());
                    // FLAG_UPDATE_CURRENT | FLAG_MUTABLE: the chooser fills in the chosen app, which
                    // an immutable pending intent would drop. The fixed request code 3 makes each
                    // share update the same pending intent.
                    IntentSender intentSender = PendingIntent.getBroadcast(activity, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender();
                    // The chooser shows the share intent from second with no title, and the
                    // pending intent's sender is notified of the target the user picks.
                    activity.startActivity(Intent.createChooser((Intent) secondValue, null, intentSender));
                    return;
                }
            case 10:
                {
                    Uri uri = (Uri) secondValue;
                    CustomTabsSession tabSettings = (CustomTabsSession) firstValue;
                    // Same custom-tab path as case 4, but for the URI in second and with no error
                    // handling, so failures propagate to the caller.
                    if (tabSettings != null) {
                        CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(tabSettings);
                        CustomTabsHelper.configure(builder, activity);
                        TaskCallback task = builder.build();
                        Intent tabIntent = (Intent) task.intent;
                        tabIntent.setData(uri);
                        activity.startActivity(tabIntent, (Bundle) task.options);
                    } else {
                        // The fallback VIEW intent starts only if some activity resolves it,
                        // checked against the application context's package manager; otherwise
                        // nothing happens.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        if (intent.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                    return;
                }
            default:
                // Kinds above 10 (an intent over a DebugHost's package manager) are built by no
                // call; their body stands in ActionRunnerLibraryParts.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
