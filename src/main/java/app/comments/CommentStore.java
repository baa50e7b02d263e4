package app.comments;

import app.network.g0_2;
import app.profiles2.AvailabilityStatus;
import app.table.items.AvailabilityStatusItem;
import i18n.StringKey;
import app.style.IconSourceImages;
import app.table.items.PollAnswerItem;
import app.table.items.ThemedButton;

import app.quiz.QuizQuestionPage;

import binding.ArgumentBinder;

import com.renmetix.androidcore.content.forms.quiz.QuizFragment;

import kotlin.jvm.functions.Function0;

import quiz.QuizFragmentLambda;
import quiz.QuizViewModel;

import java.util.List;

/**
 * Deferred values, chosen by kind: 1 an availability row's status text, 2 a themed button's icon, 3 a poll answer's bar value, 8 the quiz fragment's page adapter (its diff settings from
 * QuizFragmentLambda kind 1), 9 the view model's count of question pages, 14 the signed-in user's
 * profile state of a StateManager, seeded with the stored profile (CoreApplication). Kind 4, the
 * settings menu's profile row's badge flag, is still open and throws.
 */
public final class CommentStore implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public CommentStore(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1: {
                // An availability row's status text: the translated name of its current status.
                AvailabilityStatusItem item = (AvailabilityStatusItem) this.owner;
                var translations = item.table.context.getTranslations();
                return g0_2.l(item.availabilityState, status -> status == null ? null : translations.translate(
                        status == AvailabilityStatus.AWAY ? StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_AWAY : StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_AVAILABLE));
            }
            case 2:
                // A themed button's icon: the bundled image of its icon source (FabBinding reads it).
                return IconSourceImages.getImage(((ThemedButton) this.owner).container);
            case 3:
                // A poll answer's bar: its vote percentage (0 to 100) as a whole number.
                return g0_2.l(((PollAnswerItem) this.owner).progress, value -> value == null ? 0 : (int) Math.round((Double) value));
            case 4:
                // The settings menu's profile row's badge flag (UserProfileMenuItem.badgesVisible):
                // what shows the role mark and badge is not known yet.
                throw new IllegalStateException("CommentStore kind 4 is not written");
            case 8:
                return ArgumentBinder.bindingRecyclerAdapter(new QuizFragmentLambda((QuizFragment) this.owner, 1));
            case 14:
                return new app.network.ConstantState(((app.article2.StateManager) this.owner).loadUserProfile());
            default: {
                // Answers are kept only for question pages, so only those count.
                List pages = ((QuizViewModel) this.owner).items.getValue();
                int count = 0;
                if (pages != null) {
                    for (Object page : pages) {
                        if (page instanceof QuizQuestionPage) {
                            count++;
                        }
                    }
                }
                return count;
            }
        }
    }
}
