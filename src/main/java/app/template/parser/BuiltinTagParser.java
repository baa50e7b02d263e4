/*
 * Parses built-in template tags through one class with fourteen branches. The kind field picks
 * both the name getTagName returns and the branch parse runs, and the same values line up in both
 * switches. Every branch takes its token stream from parser.k, and all but macro record token.c as
 * the line number of what they return. Expressions come from the Wa.a_2 held in parser.j, and
 * nested bodies from parser.j called with a per-tag f_2 value. Shared state is only the static
 * endParser and, while a block body is read, the name stack at parser.l.
 */
package app.template.parser;

import E6.f_2;

import G.M_2;

import K6.r_2;

import Qa.e_2;

import Sa.d_2;
import Sa.h_2;
import Sa.i_2;
import Sa.l_2;
import Sa.n_2;
import Sa.s_2;
import Sa.v_2;

import Ta.g_2;
import Ta.m_2;
import Ta.p_2;

import io.pebbletemplates.pebble.error.ParserException;

import java.util.ArrayList;
import java.util.LinkedList;

public final class BuiltinTagParser implements TagParser {
    /**
     * Stop value shared by the if body and every elseif body; the else body gets f_2(25) instead.
     */
    public static final f_2 endParser = new f_2(26);
    /**
     * Values 0 to 12 each have their own case in both switches; any other value, negatives
     * included, is treated as set.
     */
    public final int kind;

    public BuiltinTagParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getTagName() {
        switch(this.kind) {
            case 0: {
                return "";
            }
            case 1: {
                return "autoescape";
            }
            case 2: {
                return "block";
            }
            case 3: {
                return "cache";
            }
            case 4: {
                return "extends";
            }
            case 5: {
                return "filter";
            }
            case 6: {
                return "flush";
            }
            case 7: {
                return "for";
            }
            case 8: {
                return "from";
            }
            case 9: {
                return "import";
            }
            case 10: {
                return "include";
            }
            case 11: {
                return "macro";
            }
            case 12: {
                return "parallel";
            }
            default: {
                return "set";
            }
        }
    }

    @Override
    public final Sa.a_2 parse(e_2 token, r_2 parser) {
        switch(this.kind) {
            case 0: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                // The opening if's condition and body become the first branch before the loop
                // looks for more.
                ArrayList branches = new ArrayList<>();
                Ta.f_2 condition = ((Wa.a_2) parser.j).b(0);
                stream.h(4, null);
                f_2 stopCondition = endParser;
                Sa.e_2 body = parser.j(stopCondition);
                branches.add(new Za.c_2(condition, body));
                int finished = 0;
                Sa.e_2 elseBody = null;
                // Runs until endif sets finished to 1; elseif and else keep it going. Example: if
                // a, elseif b, else, endif gives branches (a, body1) and (b, body2) plus an
                // elseBody, while without an else elseBody stays null.
                while (finished == 0) {
                    String value = stream.g().a;
                    String fileName = (String) stream.l;
                    // A null value on the current token means the input ran out before endif.
                    if (value == null) {
                        throw new ParserException(null, "Unexpected end of template. Pebble was looking for the \"endif\" tag", stream.g().c, fileName);
                    }

                    String tagName = stream.g().a;
                    switch (tagName) {
                        case "elseif": {
                            stream.m();
                            Ta.f_2 branchCondition = ((Wa.a_2) parser.j).b(0);
                            stream.h(4, null);
                            Sa.e_2 branchBody = parser.j(stopCondition);
                            // Branches are appended in source order, after the opening if.
                            branches.add(new Za.c_2(branchCondition, branchBody));
                            continue;
                        }
                        case "else": {
                            stream.m();
                            stream.h(4, null);
                            elseBody = parser.j(new f_2(25));
                            continue;
                        }
                        case "endif": {
                            stream.m();
                            finished = 1;
                            continue;
                        }
                        // Any other tag at this point throws, naming else, elseif and endif as the
                        // expected ones.
                        default:
                            throw new ParserException(null, "Unexpected end of template. Pebble was looking for the following tags \"else\", \"elseif\", or \"endif\"", stream.g().c, fileName);
                    }
                }

                stream.h(4, null);
                // The last argument tells apart the three uses of n_2 here: 2 for if, 1 for cache,
                // 0 for import.
                return new n_2(branches, lineNumber, elseBody, 2);
            }
            case 1: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                // Autoescaping stays on unless an optional first token says otherwise.
                // Boolean.parseBoolean is true only for "true" in any letter case, so any other
                // word there turns it off.
                boolean active = true;
                if (stream.g().a(7)) {
                    active = Boolean.parseBoolean(stream.g().a);
                    stream.m();
                }

                String strategy;
                // An optional following token names the strategy; without it strategy is null.
                if (stream.g().a(10)) {
                    strategy = stream.g().a;
                    stream.m();
                }
                else {
                    strategy = null;
                }

                stream.h(4, null);
                Sa.e_2 body = parser.j(new f_2(19));
                stream.m();
                stream.h(4, null);
                return new s_2(lineNumber, body, active, strategy);
            }
            case 2: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                e_2 nameToken = stream.m();
                // The name may be a token of type 7 or 10; any other kind is handed to stream.h(7,
                // null).
                if (!nameToken.a(7) && !nameToken.a(10)) {
                    stream.h(7, null);
                }

                String blockName = nameToken.a;
                stream.m();
                stream.h(4, null);
                ((LinkedList) parser.l).push(blockName);
                // blockName sits on top of the parser.l stack only while this body is read, pushed
                // just above and popped just below, so nested blocks unwind in order.
                Sa.e_2 body = parser.j(new f_2(20));
                ((LinkedList) parser.l).pop();
                // A missing endblock is reported at token.c, the line where the block opened, not
                // where parsing stopped.
                if (!stream.g().b(new String[]{"endblock"}, 7)) {
                    throw new ParserException(null, "endblock tag should be present with block tag starting line number ", token.c, (String) stream.l);
                }

                stream.m();
                e_2 next = stream.g();
                // An optional repeat of the block name after endblock, as either token type, is
                // consumed; for example, endblock content closing block content.
                if (next.b(new String[]{blockName}, 7) || next.b(new String[]{blockName}, 10)) {
                    stream.m();
                }

                stream.h(4, null);
                return new d_2(lineNumber, blockName, body);
            }
            case 3: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                // The cache key is a full expression, and the body follows, read with f_2(21).
                Ta.f_2 key = ((Wa.a_2) parser.j).b(0);
                stream.m();
                Sa.e_2 body = parser.j(new f_2(21));
                stream.m();
                stream.h(4, null);
                return new n_2(key, lineNumber, body, 1);
            }
            case 4: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                Ta.f_2 parent = ((Wa.a_2) parser.j).b(0);
                stream.h(4, null);
                h_2 node = new h_2(lineNumber);
                // The parent expression is stored in the c field rather than passed to the
                // constructor.
                node.c = parent;
                return node;
            }
            case 5: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                ArrayList filters = new ArrayList<>();
                filters.add(((Wa.a_2) parser.j).c());
                // Further filters follow each "|" token, so filters keeps them in written order.
                while (stream.g().b(new String[]{"|"}, 11)) {
                    stream.m();
                    filters.add(((Wa.a_2) parser.j).c());
                }

                stream.h(4, null);
                Sa.e_2 body = parser.j(new f_2(22));
                stream.m();
                stream.h(4, null);
                Ta.f_2 expression = new p_2(stream.g().c, body);
                // Wraps the body in each filter in turn.
                for (Ta.f_2 filter : (ArrayList<Ta.f_2>) filters) {
                    Ta.c_2 wrapped = new g_2(0);
                    wrapped.c = filter;
                    wrapped.b = expression;
                    // Each pass wraps the previous expression, so the last filter ends up
                    // outermost. For filters A then B, the result is B applied to (A applied to
                    // the body).
                    expression = wrapped;
                }

                return new h_2(expression, lineNumber);
            }
            case 6: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                stream.h(4, null);
                // No body or arguments; only the line number is kept.
                return new i_2(lineNumber);
            }
            case 7: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                // Reads the loop variable name, then the iterable expression.
                String variableName = ((Wa.a_2) parser.j).d();
                stream.h(7, "");
                Ta.f_2 iterable = ((Wa.a_2) parser.j).b(0);
                stream.h(4, null);
                Sa.e_2 body = parser.j(new f_2(23));
                Sa.e_2 elseBody;
                // An else directly after the body gets its own body, read with f_2(24); otherwise
                // elseBody is null.
                if (stream.g().b(new String[]{"else"}, 7)) {
                    stream.m();
                    stream.h(4, null);
                    elseBody = parser.j(new f_2(24));
                }
                else {
                    elseBody = null;
                }

                // A null token value means the input ended before endfor.
                if (stream.g().a == null) {
                    throw new ParserException(null, "Unexpected end of template. Pebble was looking for the \"endfor\" tag", stream.g().c, (String) stream.l);
                }

                stream.m();
                stream.h(4, null);
                return new l_2(lineNumber, variableName, iterable, body, elseBody);
            }
            case 8: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                Ta.f_2 templateName = ((Wa.a_2) parser.j).b(0);
                // Each entry is a Za.c_2 pair, and the loop reads entries until the current token
                // has type 4.
                ArrayList imports = new ArrayList<>();
                M_2 importStream = (M_2) parser.k;
                importStream.h(7, "import");
                while (!z.h_2.b(importStream.g().b, 4)) {
                    e_2 nameToken = importStream.h(7, null);
                    if (importStream.g().b(new String[]{""}, 7)) {
                        importStream.m();
                        e_2 aliasToken = importStream.h(7, null);
                        // When an extra name follows the entry, the pair holds that second name
                        // first and the entry name second; a lone name fills both slots.
                        imports.add(new Za.c_2(aliasToken.a, nameToken.a));
                    }
                    else {
                        String name;
                        imports.add(new Za.c_2(name = nameToken.a, name));
                    }

                    e_2 separator = importStream.g();
                    // A "," token moves on to the next entry.
                    if (separator.b(new String[]{","}, 12)) {
                        importStream.m();
                        continue;
                    }

                    int type = separator.b;
                    // A separator that is neither "," nor type 4 throws, naming its value and type
                    // and the expected type 4.
                    if (!z.h_2.b(type, 4)) {
                        throw new ParserException(null, "Unexpected token of value \"" + separator.a + "\" and type " + L2.p_2.q(type) + ", expected token of type " + L2.p_2.w(4) + "", separator.c, (String) importStream.l);
                    }

                    break;
                }

                stream.h(4, null);
                // The trailing 1 separates this use of v_2 from include (2) and from the
                // three-argument set form.
                return new v_2(lineNumber, templateName, imports, 1);
            }
            case 9: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                Ta.f_2 templateName = ((Wa.a_2) parser.j).b(0);
                e_2 next = stream.g();
                String alias;
                // The alias is read only when the check on the next token passes; otherwise it is
                // null.
                if (z.h_2.b(next.b, 7) && next.a.equals("")) {
                    stream.m();
                    alias = stream.h(7, null).a;
                }
                else {
                    alias = null;
                }

                stream.h(4, null);
                return new n_2(templateName, lineNumber, alias, 0);
            }
            case 10: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                Ta.f_2 templateName = ((Wa.a_2) parser.j).b(0);
                e_2 next = stream.g();
                m_2 variables;
                // An optional with is followed by an expression that must be an m_2; anything else
                // throws with that expression's class name and the tag's line.
                if (z.h_2.b(next.b, 7) && next.a.equals("with")) {
                    stream.m();
                    Ta.f_2 expression = ((Wa.a_2) parser.j).b(0);
                    if (!(expression instanceof m_2)) {
                        throw new ParserException(null, String.format("Unexpected expression '%1s'.", expression.getClass().getCanonicalName()), token.c, (String) stream.l);
                    }

                    variables = (m_2) expression;
                }
                else {
                    variables = null;
                }

                stream.h(4, null);
                return new v_2(lineNumber, templateName, variables, 2);
            }
            case 11: {
                M_2 stream = (M_2) parser.k;
                stream.m();
                // Macro is the one branch that records no line number; only its name, argument
                // list and body are kept.
                String macroName = stream.h(7, null).a;
                io.pebbletemplates.pebble.node.ArgumentsNode arguments = ((Wa.a_2) parser.j).a(true);
                stream.h(4, null);
                Sa.e_2 body = parser.j(new f_2(27));
                stream.m();
                stream.h(4, null);
                return new Sa.g_2(macroName, arguments, body);
            }
            case 12: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                stream.h(4, null);
                // Parallel keeps only its body and line number.
                Sa.e_2 body = parser.j(new f_2(28));
                stream.m();
                stream.h(4, null);
                return new s_2(lineNumber, body);
            }
            default: {
                M_2 stream = (M_2) parser.k;
                int lineNumber = token.c;
                stream.m();
                String variableName = ((Wa.a_2) parser.j).d();
                // The "=" is checked between the variable name and its value.
                stream.h(12, "=");
                Ta.f_2 value = ((Wa.a_2) parser.j).b(0);
                stream.h(4, null);
                return new v_2(lineNumber, variableName, value);
            }
        }
    }
}
