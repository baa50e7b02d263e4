/*
 * Wraps one composable call on a stored target as a two-argument function, so it can be invoked
 * later with a composer and a changed value. The id set at construction picks the branch in
 * invoke. That branch casts target to the matching type, derives fresh changed flags from param
 * and calls the target's content method with the composer. The second invoke argument is ignored.
 * The typed constructors each fix one id, while the general constructor accepts any id, and an id
 * without a branch fails only when invoked.
 */
package flagcontent;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.agenda.AgendaHeaderCell;
import app.agenda.AgendaItem;

import app.gallery.ContentItem;

import app.message.compose.MessageRow;

import app.view.EventCardView;

import lorvato.ComposeLorvaTo;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeLambda extends Lambda implements Function2 {
   /**
    * Chooses the invoke branch and never changes after construction.
    */
   public final int id;
   /**
    * Must be of the type that the id's branch casts to, or invoke throws ClassCastException.
    */
   public final Object target;
   /**
    * Changed bits captured at construction; invoke sets the lowest bit of a copy before passing it
    * on, so param 6 becomes 7 and param 7 stays 7.
    */
   public final int param;
   /** The modifier that id 12 draws LocalAuthContent with. */
   public Modifier modifier;

   /**
    * General form with the argument order param, id, target. It is the only way to build id 11,
    * and it leaves modifier null, so an id 12 built here draws with a null modifier.
    */
   public ComposeLambda(int param, int id, Object target) {
      // Arity 2 matches the two arguments of Function2.invoke.
      super(2);
      this.id = id;
      this.target = target;
      this.param = param;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 2: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((ContentItem) this.target).Content(changed, composer);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((AgendaHeaderCell) this.target).Content(changed, composer);
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((AgendaItem) this.target).Content(composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((EventCardView) this.target).Content(changed, composer);
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((ComposeLorvaTo) this.target).render(changed, composer);
            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            ((MessageRow) this.target).Content(changed, composer);
            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            // Here the content function is static, so the activity is passed in as its first
            // argument.
            ArticlesListAppWidgetConfigurationActivity.NotLoggedInMessage((ArticlesListAppWidgetConfigurationActivity) this.target,
                  composer, changed);
            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer) composerObject;
            int changed = app.lambdas.ComposerKt.updateChangedFlags(this.param | 1);
            LocalAuthenticationFragment fragment = (LocalAuthenticationFragment) this.target;
            // The fragment is both receiver and first argument, the modifier comes from the field,
            // and the last argument is 0.
            fragment.LocalAuthContent(fragment, this.modifier, composer, changed, 0);
            return Unit.INSTANCE;
         }
         default:
            // The kinds that no project file builds are in ComposeLambdaLibraryParts.
            throw new IllegalStateException("ComposeLambda kind " + this.id);
      }
   }

   /**
    * Builds id 2; param comes first here but last in the other typed constructors.
    */
   public ComposeLambda(int param, ContentItem contentItem) {
      super(2);
      this.id = 2;
      this.target = contentItem;
      this.param = param;
   }

   public ComposeLambda(AgendaHeaderCell headerCell, int param) {
      super(2);
      this.id = 3;
      this.target = headerCell;
      this.param = param;
   }

   public ComposeLambda(AgendaItem agendaItem, int param) {
      super(2);
      this.id = 4;
      this.target = agendaItem;
      this.param = param;
   }

   public ComposeLambda(EventCardView eventCardView, int param) {
      super(2);
      this.id = 5;
      this.target = eventCardView;
      this.param = param;
   }

   public ComposeLambda(ComposeLorvaTo lorvaTo, int param) {
      super(2);
      this.id = 6;
      this.target = lorvaTo;
      this.param = param;
   }

   public ComposeLambda(MessageRow messageRow, int param) {
      super(2);
      this.id = 10;
      this.target = messageRow;
      this.param = param;
   }

   /** Id 12 draws the fragment's LocalAuthContent with the given modifier. */
   public ComposeLambda(LocalAuthenticationFragment fragment, Modifier modifier, int param) {
      super(2);
      this.id = 12;
      this.target = fragment;
      this.modifier = modifier;
      this.param = param;
   }
}
