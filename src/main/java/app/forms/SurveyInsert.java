package app.forms;

import kotlin.jvm.internal.Intrinsics;

import app.json3.JsonMaps;
import app.gallery.ContentItem;
import app.search2.ChildContext;

import java.util.List;
import java.util.Map;

public final class SurveyInsert extends InsertForm {
   public final FormType type;
   public final List sections;

   public SurveyInsert(Map data, ChildContext parent) {
      super(data, parent);
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(parent, "context");
      this.type = FormType.SURVEY;
      // The sections are read from the "sections" entry of the data map and cast to List.
      this.sections = (List) JsonMaps.valueAtPath("sections", data, true).asType(List.class, false);
   }

   @Override
   public final ContentItem createItem() {
      // Every call makes a new item bound to this insert and its context.
      return new SurveyInsertItem(this, this.context);
   }

   /**
    * Returns the form type, which is always FormType.SURVEY.
    */
   @Override
   public final FormType hasFooter() {
      return this.type;
   }
}
