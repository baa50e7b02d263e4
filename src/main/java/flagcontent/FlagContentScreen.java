/*
 * Supplies the composable pieces of the flag-content screen as two-argument functions, each picked
 * by the id given at construction. Id 0 draws the title and id 1 the back arrow. Id 2 draws an
 * icon button that pops back through FlagContentAction id 0 and shows id 1 as its icon. Id 3 draws
 * the send icon, id 4 the placeholder, and any other id the fragment's renderContent. Ids 0
 * through 4 read text or colors from the fragment's viewModel, which throws if it is not yet set.
 */
package flagcontent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.composables.IconButtons;
import P.B2_2;
import P.D0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;

import androidx.compose.foundation.layout.c_2;

import app.icons.ParcelHelper;

import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;

import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;



import kotlin.Unit;

import s0.t_2;

public final class FlagContentScreen extends Lambda implements Function2 {
   public final int id;
   public final FlagUserGeneratedContentFragment fragment;

   public FlagContentScreen(FlagUserGeneratedContentFragment fragment, int id) {
      super(2);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Each branch skips when nothing changed and the composer allows skipping.
      switch (this.id) {
         case 0: {
            Composer composer = (Composer) composerObject;
            // The mask keeps bits 0, 1 and 3 of changed: 2 or 6 masks to 2 and may skip, while 3
            // masks to 3 and always draws.
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               FlagContentViewModel viewModel = this.fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               String title = viewModel.title;
               // A missing title is drawn as an empty string rather than skipped; the text style
               // comes from the view model's contentModel.
               B2_2.b(title == null ? "" : title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                     viewModel.contentModel.getTitleTextStyle().toTextStyle(), composer, 0, 0, 65534);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerObject;
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The filled back-arrow vector from the material icons set.
               androidx.compose.ui.graphics.vector.ImageVector backIcon = ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
               FlagContentViewModel viewModel = this.fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               StyleResolver style = viewModel.contentModel;
               // Tints the arrow with the style's ICON_COLOR and passes "back button" alongside it
               // as its description.
               D0_2.b(backIcon, "back button", null, ColorKt.Color(style.getColorProperty(StyleKey.ICON_COLOR)), composer, 48, 4);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerObject;
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               FlagUserGeneratedContentFragment fragment = this.fragment;
               // The click pops the back stack, and the button's content is a remembered
               // FlagContentScreen id 1, so both pieces act on this same fragment.
               IconButtons.IconButton(new FlagContentAction(fragment, 0), null, false,
                     androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-361624642, true, new FlagContentScreen(fragment, 1), composer, 54), composer, 24576, 14);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerObject;
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The icon is fixed; only its color follows the style.
               IconSource icon = IconSource.SEND;
               FlagContentViewModel viewModel = this.fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               StyleResolver style = viewModel.contentModel;
               long iconColor = ColorKt.Color(style.getColorProperty(StyleKey.ICON_COLOR));
               // Apply the current content alpha to the icon color.
               long color = t_2.b(((Number) composer.consume(androidx.compose.material.ContentAlphaKt.getLocalContentAlpha())).floatValue(), iconColor);
               // Draws the send icon, passing "post" and the alpha-adjusted color computed above.
               ParcelHelper.showIcon(icon, "post", c_2.l(Modifier.Companion, 24), color, composer, 438, 0);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerObject;
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               FlagContentViewModel viewModel = this.fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               String placeholder = viewModel.placeholder;
               // With no placeholder, which happens when the content is neither a post nor a
               // comment, nothing is drawn.
               if (placeholder != null) {
                  B2_2.b(placeholder, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               }
            }
            return Unit.INSTANCE;
         }
         // Every id above 4, and any negative id, lands here.
         default: {
            Composer composer = (Composer) composerObject;
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Draws the fragment's main content, passing the fragment itself and the fixed
               // value 8.
               this.fragment.renderContent(this.fragment, composer, 8);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
