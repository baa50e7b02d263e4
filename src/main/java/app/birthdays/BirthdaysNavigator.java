/*
 * Single-argument callback that either does nothing or opens a profile's detail screen, depending
 * on mode. Mode 0 ignores its argument. Any other mode sends the given profile to the
 * to_profileDetail destination, through the NavController of the host held in the fragment's
 * listViewRef. Both paths return Unit.
 */
package app.birthdays;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment;
import com.renmetix.tzorg.R;

import app.search2.ProfileContext2;

import java.lang.ref.Reference;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class BirthdaysNavigator extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final BirthdaysFragment fragment;

    public BirthdaysNavigator(BirthdaysFragment fragment, int mode) {
        // Arity 1 for Kotlin's Lambda, matching the single argument of Function1.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                // A value that is not a ProfileContext2 throws ClassCastException here, while null
                // just skips navigation.
                ProfileContext2 profile = (ProfileContext2) value;
                if (profile != null) {
                    // The destination gets the profile's parcelable plus inMasterDetailView =
                    // true, bundled under navDestinationVariables.
                    Map variables = MapsKt.mapOf(new kotlin.Pair("inMasterDetailView", Boolean.TRUE));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(profile.getParcelable(), app.shared.util.MapConverter.fromMap(variables)));
                    // If the reference, the host it holds or the controller is null, nothing
                    // happens and no error is raised.
                    Reference hostReference = this.fragment.listViewRef;
                    if (hostReference != null) {
                        NavHostFragment host = (NavHostFragment) hostReference.get();
                        if (host != null) {
                            NavController navController = host.getNavController();
                            if (navController != null) {
                                navController.navigate(R.id.to_profileDetail, bundle, null);
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
