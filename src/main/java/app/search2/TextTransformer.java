/*
 * Single-argument transforms, shared as six constants and each selected by classId in apply. One
 * builds a CSS font-face rule for a font name, one counts the profiles with a birthday today, one
 * joins distinct member full names with commas, and three turn a count into a badge label. The
 * birthday and badge branches cap counts at 99 and return null for a zero count, and the badge
 * branches also return null for a null or negative one.
 */
package app.search2;

import collections.CollectionUtils;
import com.renmetix.androidcore.engine.database.entity.Profile;
import functions.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextTransformer extends LambdaBase implements ActionCallback {
    public static final TextTransformer FONT_FACE = new TextTransformer(1, 0);
    public static final TextTransformer BIRTHDAY_COUNT = new TextTransformer(1, 1);
    public static final TextTransformer BADGE_COUNT = new TextTransformer(1, 2);
    public static final TextTransformer MEMBER_NAMES = new TextTransformer(1, 3);
    public static final TextTransformer UNREAD_BADGE = new TextTransformer(1, 4);
    public static final TextTransformer NOTIFICATION_BADGE = new TextTransformer(1, 5);
    public final int classId;

    public TextTransformer(int arity, int i) {
        super(arity);
        this.classId = i;
    }

    @Override
    public final Object apply(Object obj) {
        String label = null;
        // counts above 99 are shown as 99
        int shown = 99;
        switch (this.classId) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "fontName");
                // The indentation is trimmed and then re-applied with four spaces; the font name
                // appears both as the family and as the name parameter of the resource URL.
                return StringsKt.replaceIndent(StringsKt.trimIndent("@font-face {\n        font-family: " + str
                        + ";\n        src: url('o4c-html-resource://?name=" + str + "&type=font')\n      }\n      "),
                        "    ");
            }
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "profiles");
                int count = 0;
                if (!list.isEmpty()) {
                    Iterator itr = list.iterator();
                    while (itr.hasNext()) {
                        // Throws instead of wrapping if the count passes Integer.MAX_VALUE.
                        if (((Profile) itr.next()).hasBirthdayToday() && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // For example, 3 birthdays give "3", 120 give "99", and 0 gives null.
                if (count <= 99) {
                    shown = count;
                }
                return shown > 0 ? String.valueOf(shown) : label;
            }
            case 2: {
                Integer num = (Integer) obj;
                if (num != null && num.intValue() > 0) {
                    int value = num;
                    // For example, 7 gives "7" and 250 gives "99"; null, 0 or a negative count
                    // returns null.
                    label = String.valueOf(value <= 99 ? value : shown);
                }
                return label;
            }
            case 3: {
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "members");
                ArrayList list2 = new ArrayList<>();
                // Profiles without a full name are skipped, and distinct keeps the first
                // occurrence of each name in list order, so members who share a name are listed
                // once.
                for (Profile profile : (Iterable<Profile>) iterable) {
                    String fullName = profile.getFullName();
                    if (fullName != null) {
                        list2.add(fullName);
                    }
                }
                return CollectionUtils.joinToString(kotlin.collections.CollectionsKt.distinct(list2), ", ", null, null, null, 62);
            }
            case 4: {
                Integer num2 = (Integer) obj;
                if (num2 != null && num2.intValue() > 0) {
                    int value = num2;
                    label = String.valueOf(value <= 99 ? value : shown);
                }
                return label;
            }
            default: {
                Integer num3 = (Integer) obj;
                // Same capping and null rules as the other badge branches.
                if (num3 != null && num3.intValue() > 0) {
                    int value = num3;
                    label = String.valueOf(value <= 99 ? value : shown);
                }
                return label;
            }
        }
    }
}
