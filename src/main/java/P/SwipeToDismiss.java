/*
 * Draws the swipe-to-dismiss layout by passing a remembered SwitchedFunction3 body to E.b_2.a
 * inside a restart group. It then registers an o1_2 restart lambda, so the same arguments can be
 * replayed when the scope recomposes.
 */
package P;

import androidx.compose.runtime.Composer;

import java.util.Set;
import kotlin.jvm.functions.Function1;

public abstract class SwipeToDismiss
{

	public static final int a;

	static
	{
		a = 0;
	}

	public static final void swipeToDismiss( i0_2 exposedDropdownState, androidx.compose.ui.Modifier.Companion modifier, Set dismissStates, Function1 swipeState, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda extra, Composer composerResult, int changed )
	{
		composerResult.startRestartGroup( 634380143 );
		androidx.compose.ui.Modifier.Companion resolvedModifier;
		// The body is skipped only when the combined change bits, masked with 0x12493, equal
		// 0x12492 and the composer is skipping. For example, changed 0x12480 with an unchanged
		// state gives 0x12480|2|0x30 = 0x124B2, which masks to 0x12492.
		if( ((changed | (composerResult.changed( exposedDropdownState ) ? 4 : 2) | 0x30) & 0x12493) == 74898 && composerResult.getSkipping() ) {
			composerResult.skipToGroupEnd();
			resolvedModifier = modifier;
		}
		else {
			resolvedModifier = androidx.compose.ui.Modifier.Companion;
			// Always builds the case-0 layout of SwitchedFunction3.
			SwitchedFunction3 collapsableToolbarScaffoldLambda = new SwitchedFunction3( dismissStates, swipeState, exposedDropdownState, content, extra );
			// Key 338007641 with tracking on lets rememberComposableLambda keep one lambda
			// instance across recompositions. The 3078 bits are handed to E.b_2.a unchanged.
			E.b_2.a( resolvedModifier, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(338007641, true, collapsableToolbarScaffoldLambda, composerResult, 54), composerResult, 3078 );
		}

		// register the restart lambda so the scope can recompose
		androidx.compose.runtime.ScopeUpdateScope pair = composerResult.endRestartGroup();
		// A null scope means no restart lambda is registered.
		if( pair != null ) {
			pair.updateScope(new o1_2( exposedDropdownState, resolvedModifier, dismissStates, swipeState, content, extra, changed ));
		}

	}

}
