package flagcontent;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import F.i_2;

import G.M_2;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;

import kotlin.Unit;

/**
 * Kinds of ComposeLambda that no project file builds (only its general constructor, which nothing
 * calls, builds them; id 12 draws LocalAuthContent in ComposeLambda), moved here unchanged:
 * a lazy list's item content (1), over Compose foundation's internal interval list under shrunk
 * names (F, G), and compiled restart lambdas of composables that the Kotlin screens hold and
 * restart themselves (0, 7, 8, 9 and the default, LocalAuthContent). This file does not compile and
 * stays out of the build (README).
 */
public final class ComposeLambdaLibraryParts extends Lambda implements Function2 {
   public final int id;
   public final Object target;
   public final int param;

   public ComposeLambdaLibraryParts(int param, int id, Object target) {
      super(2);
      this.id = id;
      this.target = target;
      this.param = param;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer) composerObject;
            // Apart from id 1, these branches ignore changedObject and never skip. They always
            // draw target with the stored param, with its lowest bit set.
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            FlagUserGeneratedContentFragment.renderContent((FlagUserGeneratedContentFragment) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerObject;
            // This branch tests with mask 3, not the 0xb used in FlagContentScreen; each mask
            // belongs to its own branch.
            if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Lazy list item: forwards to the content of the interval holding this index.
               i_2 provider = (i_2) this.target;
               M_2 intervals = provider.b.a;
               int index = this.param;
               G.f_2 interval = intervals.i(index);
               // The index is made local to its interval. If the interval starts at 10 and index
               // is 13, the item content gets 3.
               int localIndex = index - interval.a;
               androidx.compose.runtime.internal.ComposableLambda itemContent = (androidx.compose.runtime.internal.ComposableLambda) interval.c.l;
               Integer localIndexBoxed = localIndex;
               Integer zero = 0;
               // The item content is always passed 0 as its changed value.
               itemContent.invoke(provider.c, localIndexBoxed, composer, zero);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            NewGroupConversationPropertiesFragment.renderScreen((NewGroupConversationPropertiesFragment) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            EditGroupConversationNameImageFragment.renderNameImage((EditGroupConversationNameImageFragment) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            EditGroupConversationPropertiesFragment.renderHeader((EditGroupConversationPropertiesFragment) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            LocalAuthenticationFragment.LocalAuthContent((LocalAuthenticationFragment) this.target, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
