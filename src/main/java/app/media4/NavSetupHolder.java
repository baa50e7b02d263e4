/*
 * Holds six values gathered for navigation setup, serving as the NavStateProvider: a fragment
 * manager, per-id states in a SparseArray, a restored NavState and tag, a NavController and a
 * LiveDataSource. Each field is final and set once in the constructor, and nothing here reads
 * them.
 */
package app.media4;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import app.navigation.NavController;
import app.navigation.NavState;
import app.network.LiveDataSource;
import app.state.NavStateProvider;

public final class NavSetupHolder implements NavStateProvider {
    public final FragmentManager fragment;
    public final SparseArray navStates;
    public final NavState restoredState;
    public final String restoredTag;
    public final NavController navController;
    public final LiveDataSource observer;

    public NavSetupHolder(FragmentManager fragment, SparseArray sparseArray, NavState navState, String str, NavController navController, LiveDataSource observer) {
        this.fragment = fragment;
        this.navStates = sparseArray;
        this.restoredState = navState;
        this.restoredTag = str;
        this.navController = navController;
        this.observer = observer;
    }
}
