package app.media3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Set;

/**
 * Members of library classes that the recovered MediaHelpers carried beside the app's media,
 * download and transaction roles, moved here unchanged: Compose's bring-into-view dispatch,
 * Compose's stringResource and Room's FTS table-option parser. They reach library internals under
 * shrunk names that the real libraries keep private (K0/l0/H/A node internals,
 * AndroidCompositionLocals' configuration local, O2's FTS option list); no project file calls
 * them. This file does not compile and stays out of the build (README).
 */
public abstract class MediaHelpersLibraryParts {

    /**
     * Returns nb.A_2.a unless the scope is attached, a parent exists and the call suspends. In
     * that case COROUTINE_SUSPENDED is passed through; any other outcome is discarded.
     */
    public static final Object dispatchIfEnabled(K0.m_2 scope, r0.d_2 request, tb.c_2 continuation) {
        boolean attached = ((l0.p_2) scope).i.u;
        Object result = nb.A_2.a;
        if (attached) {
            K0.d0_2 coordinator = K0.f_2.u(scope);
            H.a_2 parent;
            if (!((l0.p_2) scope).i.u) {
                parent = null;
            } else {
                H.a_2 found = (H.a_2) K0.f_2.j(scope, H.i_2.x);
                // A missing H.a_2 is replaced by a new H.j, so parent is null only when the scope
                // is not attached.
                parent = found == null ? new H.j(scope) : found;
            }
            if (parent != null) {
                Object outcome = parent.u(coordinator, new A.V_2(request, 11, coordinator), continuation);
                if (outcome == sb.a_2.COROUTINE_SUSPENDED) {
                    result = outcome;
                }
            }
        }
        return result;
    }

    public static final String stringResource(int resource, Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resource);
    }

    // Splits the text between the outer parentheses on top-level commas and keeps the arguments that match a known option.
    public static Set parseArgumentList(String text) {
        // Empty text returns ob.y_2.i before any parenthesis search.
        if (text.length() == 0) {
            return ob.y_2.i;
        }

        String args = text.substring(Pc.j.S0(text, '(', 0, 6) + 1, Pc.j.X0(')', 0, 6, text));
        Bb.l_2.f(args, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        ArrayList arguments = new ArrayList<>();
        // The stack never holds more than one opener, because a quote or '[' is pushed only when
        // it is empty. So quotes inside brackets and brackets inside quotes are ordinary
        // characters, and a comma splits only when nothing is open.
        ArrayDeque quotes = new ArrayDeque<>();
        int lastSeparator = -1;
        for (int index = 0; index < args.length(); index++) {
            char ch = args.charAt(index);
            // A quote closes only on the character that opened it, so a single quote inside double
            // quotes does not end the quoted text.
            if (ch == '\'' || ch == '"' || ch == '`') {
                if (quotes.isEmpty()) {
                    quotes.push(ch);
                } else {
                    Character start = (Character) quotes.peek();
                    if (start != null && start.charValue() == ch) {
                        quotes.pop();
                    }
                }
            } else if (ch == '[') {
                if (quotes.isEmpty()) {
                    quotes.push(ch);
                }
            } else if (ch == ']') {
                if (!quotes.isEmpty()) {
                    Character start = (Character) quotes.peek();
                    if (start != null && start.charValue() == '[') {
                        quotes.pop();
                    }
                }
            } else if (ch == ',' && quotes.isEmpty()) {
                // For example, the arguments a, 'b,c', [d,e] split into "a", "'b,c'" and "[d,e]".
                String segment = args.substring(lastSeparator + 1, index);
                Bb.l_2.f(segment, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Trim whitespace from both ends
                int end = segment.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isWhitespace = Bb.l_2.i(segment.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
                arguments.add(segment.subSequence(start, end + 1).toString());
                lastSeparator = index;
            }
        }

        // The text after the last top-level comma is always added. An argument string with no
        // comma yields one argument, and a trailing comma yields an empty last one.
        String last = args.substring(lastSeparator + 1);
        Bb.l_2.f(last, "this as java.lang.String).substring(startIndex)");
        arguments.add(Pc.j.q1(last).toString());

        ArrayList matching = new ArrayList<>();
        for (Object argument : arguments) {
            String[] options = O2.a_2.d;
            // The fixed bound of 9 requires O2.a_2.d to hold at least nine entries. An argument is
            // added once, at the first option it matches.
            for (int i = 0; i < 9; i++) {
                if (Pc.q_2.H0((String) argument, options[i], false)) {
                    matching.add(argument);
                    break;
                }
            }
        }

        return ob.o_2.j1(matching);
    }
}
