package app.forms;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import app.search2.ChildContext;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

/**
 * List item that shows one SurveyInsert, using the survey insert cell layout.
 */
public final class SurveyInsertItem extends DismissableForm {
   public final SurveyInsert insert;
   public final int layoutId;

   public SurveyInsertItem(SurveyInsert insert, ChildContext parent) {
      super(insert, parent);
      Intrinsics.checkNotNullParameter(insert, "insert");
      Intrinsics.checkNotNullParameter(parent, "context");
      this.insert = insert;
      this.layoutId = R.layout.cell_survey_insert;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public final String getFooter() {
      return this.insert.createViewState();
   }

   @Override
   public final void onShowButtonClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Opening the survey runs as a coroutine on the main dispatcher. This returns before
      // SurveyInsertJob has done anything with the view.
      BuildersKt.launch(
         GlobalScope.INSTANCE, Dispatchers.getMain(), new SurveyInsertJob(this, view, null), 2
      );
   }

   @Override
   public final int spanCountFor(Float gridWidth) {
      // The two-column case needs a CloseInsertStyle and a non-null gridWidth. In every other case
      // the normal column count is used.
      StyleResolver viewState = this.getViewState();
      CloseInsertStyle style;
      if (viewState instanceof CloseInsertStyle) {
         style = (CloseInsertStyle)viewState;
      } else {
         style = null;
      }

      if (style != null) {
         float minimumWidth = style.getMinimumWidth().floatValue();
         // narrower than the style's minimum width: use two columns
         if (gridWidth != null && gridWidth < minimumWidth) {
            return 2;
         }
      }

      return this.getColumnCount();
   }
}
