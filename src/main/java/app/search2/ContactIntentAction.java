/*
 * Runs one of two actions when a result arrives with an activity, chosen by classId. Mode 0 treats
 * the target as a profile context and opens the contacts insert screen, prefilled with the
 * profile's name, company, job title and up to three phone numbers and three e-mail addresses,
 * each tagged with a type code derived from its map key. Any other mode treats the target as a
 * wizard host and launches a wizard start coroutine on the IO dispatcher in a scope taken from the
 * activity.
 */
package app.search2;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import app.coroutines.BuildersKt;
import app.media4.ResultCallback;
import kotlinx.coroutines.CoroutineScope;
import app.network.FlowBuildersKt;
import app.settings.WizardHost;
import app.settings.WizardStartCoroutine;
import kotlin.collections.CollectionsKt;
import app.collections.MapUtils;
import com.renmetix.androidcore.engine.database.entity.Profile;
import dispatch.IoDispatcher;

import java.util.Map;

public final class ContactIntentAction implements ResultCallback {
    public final int classId;
    /**
     * Cast when used to the type the mode needs, so the target must match classId or onResult
     * throws ClassCastException.
     */
    public final Object target;

    public ContactIntentAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onResult(AppCompatActivity activity) {
        Object target = this.target;
        switch (this.classId) {
            case 0: {
                // The insert action with the raw-contact directory type asks a contacts app for
                // its new-contact editor, and the extra keys below follow the contacts insert
                // contract's names.
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                Profile profile = ((ProfileContext2) target).profile;
                intent.putExtra("name", profile.getFullName());
                String company = profile.getCompany();
                // Company and job title are added only when present, so those fields start empty
                // otherwise.
                if (company != null) {
                    intent.putExtra("company", company);
                }
                String jobTitle = profile.getJobTitle();
                if (jobTitle != null) {
                    intent.putExtra("job_title", jobTitle);
                }
                int index = 0;
                // Entries are visited in the map's iteration order, which decides which number
                // becomes the primary one.
                for (Object item : (Iterable) profile.getPhoneNumbers().entrySet()) {
                    int next = index + 1;
                    // Stops with an exception if the index wraps negative after more than
                    // Integer.MAX_VALUE entries.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) item;
                    String str = (String) entry.getKey();
                    int hashCode = str.hashCode();
                    // contacts phone type code for the label
                    int i2;
                    // The key's hash picks a candidate label and equals confirms it, so an unknown
                    // key or a hash collision falls to 7; for example, home gives 1, mobile 2 and
                    // work 3.
                    if (hashCode != -1068855134) {
                        if (hashCode != 3208415) {
                            if (hashCode == 3655441 && str.equals("work")) {
                                i2 = 3;
                            } else {
                                i2 = 7;
                            }
                        } else if (str.equals("home")) {
                            i2 = 1;
                        } else {
                            i2 = 7;
                        }
                    } else if (str.equals("mobile")) {
                        i2 = 2;
                    } else {
                        i2 = 7;
                    }
                    // Index 0 fills the primary phone extras, 1 the secondary and 2 the tertiary;
                    // a fourth number or later matches no branch and is dropped.
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                intent.putExtra("tertiary_phone", (String) entry.getValue());
                                intent.putExtra("tertiary_phone_type", i2);
                            }
                        } else {
                            intent.putExtra("secondary_phone", (String) entry.getValue());
                            intent.putExtra("secondary_phone_type", i2);
                        }
                    } else {
                        intent.putExtra("phone", (String) entry.getValue());
                        intent.putExtra("phone_type", i2);
                    }
                    index = next;
                }
                int index2 = 0;
                // E-mail addresses use the same three-slot scheme as phones.
                for (Object item : (Iterable) profile.getEmailAddresses().entrySet()) {
                    int next = index2 + 1;
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry2 = (Map.Entry) item;
                    String str2 = (String) entry2.getKey();
                    int hashCode2 = str2.hashCode();
                    // contacts e-mail type code for the label
                    int i;
                    // E-mail codes differ from the phone ones: home 1, work 2, mobile 4, anything
                    // else 3.
                    if (hashCode2 != -1068855134) {
                        if (hashCode2 != 3208415) {
                            if (hashCode2 == 3655441 && str2.equals("work")) {
                                i = 2;
                            } else {
                                i = 3;
                            }
                        } else if (str2.equals("home")) {
                            i = 1;
                        } else {
                            i = 3;
                        }
                    } else if (str2.equals("mobile")) {
                        i = 4;
                    } else {
                        i = 3;
                    }
                    if (index2 != 0) {
                        if (index2 != 1) {
                            if (index2 == 2) {
                                intent.putExtra("tertiary_email", (String) entry2.getValue());
                                intent.putExtra("tertiary_email_type", i);
                            }
                        } else {
                            intent.putExtra("secondary_email", (String) entry2.getValue());
                            intent.putExtra("secondary_email_type", i);
                        }
                    } else {
                        intent.putExtra("email", (String) entry2.getValue());
                        intent.putExtra("email_type", i);
                    }
                    index2 = next;
                }
                // Started without requesting a result, so nothing returns to this callback from
                // the editor.
                activity.startActivity(intent);
                return;
            }
            default: {
                // The scope comes from the activity; the wizard coroutine is launched into it on
                // the IO dispatcher, and onResult returns without waiting for it.
                CoroutineScope scope = FlowBuildersKt.scopeOf(activity);
                BuildersKt.launch(scope, IoDispatcher.dispatcher, new WizardStartCoroutine((WizardHost) target, null), 2);
                return;
            }
        }
    }
}
