/*
 * Resolves the back-stack entry of a navigation graph for a fragment. caseId 0 looks up the
 * new-group conversation graph, 1 and 2 the edit-group conversation graph, and every other value
 * the search graph. Each call asks the fragment's NavController afresh, so the result reflects the
 * back stack at the moment of the call.
 */
package app.messaging.participants;

import com.renmetix.tzorg.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;

public final class NavGraphLookup extends LambdaBase implements Function0 {
    /**
     * Values above 2, and negative values, all end in the search_graph lookup.
     */
    public final int caseId;

    public final Fragment fragment;

    public NavGraphLookup(int caseId, Fragment fragment) {
        super(0);
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                // findNavController throws IllegalStateException if the fragment is not hosted
                // under a NavHostFragment, and getBackStackEntry throws IllegalArgumentException
                // when the graph is not on the back stack.
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.newGroupConversationGraph);
            }
            case 1: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.editGroupConversationGraph);
            }
            case 2: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.editGroupConversationGraph);
            }
            case 3: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
            case 4: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
            case 5: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
            case 6: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
            case 7: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
            default: {
                return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.search_graph);
            }
        }
    }
}
