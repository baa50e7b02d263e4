/*
 * Three callbacks for the people finder fragment, chosen by kind. Kind 1 stores a new list of item
 * strings in the fragment's items. Kind 0 reads that list to turn a scroll position into a
 * fast-scroll letter indicator, so the letters it gives follow whichever list kind 1 stored last.
 * The default kind takes a selected profile context and navigates the list's NavHostFragment to
 * the profile detail destination, marked as shown in master-detail view.
 */
package app.profile.search;

import android.os.Bundle;

import app.search2.ProfileContext2;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment;
import com.renmetix.tzorg.R;

import app.shared.util.MapConverter;

import androidx.navigation.fragment.NavHostFragment;

import functions.ActionCallback;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import androidx.navigation.NavController;

import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

import com.reddit.indicatorfastscroll.FastScrollItemIndicator;

import kotlin.text.StringsKt;

public final class PeopleFinderLambda extends LambdaBase implements ActionCallback {
    public final int kind;
    public final PeopleFinderFragment fragment;

    public PeopleFinderLambda(PeopleFinderFragment peopleFinderFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = peopleFinderFragment;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Section letter for the item at the given position, if it starts with a letter
                int intValue = ((Number) obj).intValue();
                PeopleFinderFragment peopleFinderFragment = this.fragment;
                int size = peopleFinderFragment.items.size();
                FastScrollItemIndicator.Text letterHeader = null;
                // A position at or past the end of items yields null rather than an indicator.
                if (intValue < size) {
                    String str = (String) peopleFinderFragment.items.get(intValue);
                    if (str != null) {
                        Character firstLetter = StringsKt.firstOrNull(str);
                        if (firstLetter != null) {
                            // A first character that is not a letter yields null. For example
                            // "#tag" or "3rd" gives no header.
                            if (!Character.isLetter(firstLetter.charValue())) {
                                firstLetter = null;
                            }
                            if (firstLetter != null) {
                                // The letter is upper-cased, so "bob" and "Bob" both give the
                                // header "B".
                                String letter = Character.valueOf(Character.toUpperCase(firstLetter.charValue()))
                                        .toString();
                                if (letter != null) {
                                    letterHeader = new FastScrollItemIndicator.Text(letter);
                                }
                            }
                        }
                    }
                }
                return letterHeader;
            }
            case 1: {
                List list2 = (List) obj;
                // A null list throws here, so this path never sets items to null.
                Intrinsics.checkNotNull(list2);
                this.fragment.items = list2;
                return Unit.INSTANCE;
            }
            default: {
                ProfileContext2 profileContext2 = (ProfileContext2) obj;
                // A null profile context skips navigation and still returns Unit.
                if (profileContext2 != null) {
                    // The destination receives the profile's parcelable plus an inMasterDetailView
                    // flag of true, packed together under the "navDestinationVariables" key.
                    Map map = MapsKt.mapOf(new Pair("inMasterDetailView", Boolean.TRUE));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("navDestinationVariables",
                            new NavDestinationVariables(profileContext2.getParcelable(), MapConverter.fromMap(map)));
                    // listViewRef is a Reference, so its target can be gone. A missing reference,
                    // a cleared host or a null controller each skip navigation without error.
                    Reference reference = this.fragment.listViewRef;
                    if (reference != null) {
                        NavHostFragment listHost = (NavHostFragment) reference.get();
                        if (listHost != null) {
                            NavController controller = listHost.getNavController();
                            if (controller != null) {
                                controller.navigate(R.id.to_profileDetail, bundle, null);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
