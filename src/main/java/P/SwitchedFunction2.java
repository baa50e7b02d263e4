/*
 * A two-argument function whose behaviour is fixed by the case index chosen at construction. The
 * static fields j to z cover indices 0 to 16 in field order. Cases 0 to 5 take a Composer and its
 * changed flags; 6 and 7 read a state's current value; 8 to 11 and 13 to 16 call one of four
 * Measurable methods with p2 as an int; 12 returns a constant.
 */
package P;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument lambdas. Each static instance fixes one case index, so reuse these rather than
 * constructing new ones.
 */
public final class SwitchedFunction2 extends Lambda<Object> implements Function2<Object, Object, Object>
{

	/**
	 * The first argument, 2, is the arity handed to Lambda; the second is the case index, so j is
	 * case 0 and z is case 16.
	 */
	public static final SwitchedFunction2 j = new SwitchedFunction2( 2, 0 );
	public static final SwitchedFunction2 k = new SwitchedFunction2( 2, 1 );
	public static final SwitchedFunction2 l = new SwitchedFunction2( 2, 2 );
	public static final SwitchedFunction2 m = new SwitchedFunction2( 2, 3 );
	public static final SwitchedFunction2 n = new SwitchedFunction2( 2, 4 );
	public static final SwitchedFunction2 o = new SwitchedFunction2( 2, 5 );
	public static final SwitchedFunction2 p = new SwitchedFunction2( 2, 6 );
	public static final SwitchedFunction2 q = new SwitchedFunction2( 2, 7 );
	public static final SwitchedFunction2 r = new SwitchedFunction2( 2, 8 );
	public static final SwitchedFunction2 s = new SwitchedFunction2( 2, 9 );
	public static final SwitchedFunction2 t = new SwitchedFunction2( 2, 10 );
	public static final SwitchedFunction2 u = new SwitchedFunction2( 2, 11 );
	public static final SwitchedFunction2 v = new SwitchedFunction2( 2, 12 );
	public static final SwitchedFunction2 w = new SwitchedFunction2( 2, 13 );
	public static final SwitchedFunction2 x = new SwitchedFunction2( 2, 14 );
	public static final SwitchedFunction2 y = new SwitchedFunction2( 2, 15 );
	public static final SwitchedFunction2 z = new SwitchedFunction2( 2, 16 );
	/**
	 * Read on each invoke. Being final, it means an instance never changes case.
	 */
	public final int kind;

	/**
	 * caseIndex is not range-checked, so any int is accepted, and a value above 16 falls to the
	 * default branch.
	 */
	public SwitchedFunction2( int arity, int caseIndex )
	{
		super( arity );
		this.kind = caseIndex;
	}

	@Override
	public final Object invoke( Object p1, Object p2 )
	{
		// Each case casts its own arguments, so a wrong type throws ClassCastException inside that
		// case. A null p2 in a case that reads it as a Number throws NullPointerException on
		// unboxing.
		switch( kind ) {
			// Cases 0 to 5 draw nothing. They only skip when the masked bits equal 2 and
			// composer.getSkipping() holds.
			case 0:
				{
					Composer composer = (Composer) p1;
					// Worked example: flags 6 give 6 & 3 = 2, so while the composer is skipping
					// the group ends early. Flags 3 give 3, which is not skipped, and the body
					// still adds nothing.
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			case 1:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			case 2:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			case 3:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			case 4:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			case 5:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}

					return kotlin.Unit.INSTANCE;
				}

			// Cases 6 and 7 return the current value of the state passed as p2 and ignore p1.
			case 6:
				// p2 must be an i0_2, and the value held in its c state must be a j0_2, or the
				// cast throws.
				return (j0_2) ((i0_2) p2).c.getValue();

			case 7:
				return (p0_2) ((o0_2) p2).a.g.getValue();

			case 8:
				// p2 may be any Number. A Long is narrowed by intValue, so a value outside the int
				// range wraps.
				return ((androidx.compose.ui.layout.Measurable) p1).d( ((Number) p2).intValue() );

			case 9:
				return ((androidx.compose.ui.layout.Measurable) p1).b0( ((Number) p2).intValue() );

			case 10:
				return ((androidx.compose.ui.layout.Measurable) p1).e0( ((Number) p2).intValue() );

			case 11:
				return ((androidx.compose.ui.layout.Measurable) p1).V( ((Number) p2).intValue() );

			// Returns zero whatever the arguments.
			case 12:
				// Autoboxed to a Float, so callers receive a Float object holding 0.0.
				return 0.0F;

			// Cases 13 to 16 repeat 8 to 11 exactly.
			case 13:
				return ((androidx.compose.ui.layout.Measurable) p1).d( ((Number) p2).intValue() );

			case 14:
				return ((androidx.compose.ui.layout.Measurable) p1).b0( ((Number) p2).intValue() );

			case 15:
				return ((androidx.compose.ui.layout.Measurable) p1).e0( ((Number) p2).intValue() );

			case 16:
				return ((androidx.compose.ui.layout.Measurable) p1).V( ((Number) p2).intValue() );

			// Reached only with an index above 16, which no static instance here uses.
			default:
				{
					Composer composer = (Composer) p1;
					if( (((Number) p2).intValue() & 3) == 2 && composer.getSkipping() ) {
						composer.skipToGroupEnd();
					}
					else {
						kotlin.jvm.internal.Intrinsics.checkNotNull( null );
						M_2.a.h( null, composer, 0 );
					}

					return kotlin.Unit.INSTANCE;
				}
		}

	}
}
