/*
 * A single Function0 class that builds several MentionSearchManager parts, picking what to build
 * by the $r8$classId given at construction. Ids 0 to 4 each have their own case, and any other id
 * builds the MentionIndexer. Each invoke call builds a new object from the manager's current
 * fields.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.graphics.Color;

import app.style.StyleKey;

import app.style.StyleResolver;

import app.profiles.ProfileListCell;

import app.geometry.Insets;

import app.mention.MentionIndexer;

import app.chat.ui2.CaptureDispatcher;

import app.network.FlowBuildersKt;

import app.format.TextFormatOptions;

import app.format.MentionAction;

public final class ComponentFactory extends Lambda<Object> implements Function0<Object> {
    public final int $r8$classId;
    public final MentionSearchManager this$0;

    public ComponentFactory(MentionSearchManager mentionSearchManager, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = mentionSearchManager;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return FlowBuildersKt.transform(FlowBuildersKt.asFlow(this.this$0.source), new CaptureDispatcher(this.this$0, 19));
            case 1:
                // Builds the colour pair. The defaults are #00a0dc and #0077b5, and each is
                // replaced by the list cell's MENTION_COLOR when that is not -1. Both lookups use
                // the same key, so a set style colour replaces both defaults.
                int parseColor = Color.parseColor("#00a0dc");
                int parseColor2 = Color.parseColor("#0077b5");
                MentionSearchManager mentionSearchManager = this.this$0;
                StyleResolver styleResolver = (ProfileListCell) mentionSearchManager.listCell.getValue();
                // getClass() throws NullPointerException here if the lazy list cell yields null.
                styleResolver.getClass();
                StyleKey styleKey = StyleKey.MENTION_COLOR;
                int colorProperty = styleResolver.getColorProperty(styleKey);
                if (colorProperty != -1) {
                    parseColor = colorProperty;
                }
                StyleResolver styleResolver2 = (ProfileListCell) mentionSearchManager.listCell.getValue();
                styleResolver2.getClass();
                int colorProperty2 = styleResolver2.getColorProperty(styleKey);
                if (colorProperty2 != -1) {
                    parseColor2 = colorProperty2;
                }
                return new Insets(parseColor, 0, -1, parseColor2);
            case 2:
                return new ProfilesProvider(this.this$0);
            case 3:
                return new ListLayoutState(0, this.this$0.context);
            case 4:
                return new MentionAction(this.this$0, 1);
            default:
                // The default case covers id 5 and any id outside 0 to 4. The second string is "
                // ." followed by the platform line separator, for example " .\n" on Android.
                String property = System.getProperty("line.separator");
                String str = " ." + System.getProperty("line.separator");
                MentionSearchManager mentionSearchManager2 = this.this$0;
                return new MentionIndexer(new TextFormatOptions(mentionSearchManager2.maxLength, 4, property, str));
        }
    }
}
