/*
 * Captures every argument of one ShowDialog call on the fragment so that Compose can repeat that
 * call when its scope restarts. Invoking it with a composer re-issues the call with the stored
 * values. The first changed flags are passed with their lowest bit set, and the second flags are
 * passed unchanged.
 */
package app.auth;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;

import composables.ConversationDaoHolder;
import androidx.compose.runtime.Composer;
import composition.RecomposeFlags;
import flow.MessageEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import theme.ColorSpec;

public final class AuthContentLambda extends Lambda implements Function2 {
    public final LocalAuthenticationFragment fragment;
    public final MessageEntity modifier;
    public final Integer requestCode;
    public final ColorSpec colors;
    public final String title;
    public final ConversationDaoHolder daoHolder;
    public final boolean enabled;
    public final LambdaBase content;
    public final int changed;
    public final int changed2;

    public AuthContentLambda(LocalAuthenticationFragment fragment, MessageEntity messageEntity, Integer requestCode, ColorSpec colors, String title, ConversationDaoHolder conversationDaoHolder, boolean enabled, Function0 content, int changed1, int changed2) {
        super(2);
        this.fragment = fragment;
        this.modifier = messageEntity;
        this.requestCode = requestCode;
        this.colors = colors;
        this.title = title;
        this.daoHolder = conversationDaoHolder;
        this.enabled = enabled;
        // The content function is stored as a LambdaBase, so a Function0 that is not one fails
        // here with a ClassCastException; invoke casts it back.
        this.content = (LambdaBase) content;
        this.changed = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest bit marks the repeated call as forced, so it is not skipped.
        int changedFlags = RecomposeFlags.updateChangedFlags(this.changed | 1);
        LocalAuthenticationFragment fragment = this.fragment;
        MessageEntity messageEntity = this.modifier;
        Integer requestCode = this.requestCode;
        ColorSpec colors = this.colors;
        String title = this.title;
        ConversationDaoHolder conversationDaoHolder = this.daoHolder;
        boolean enabled = this.enabled;
        Function0 contentLambda = (Function0) this.content;
        int secondChanged = this.changed2;
        fragment.ShowDialog(messageEntity, requestCode, colors, title, conversationDaoHolder, enabled, contentLambda, composer, changedFlags, secondChanged);
        return Unit.INSTANCE;
    }
}
