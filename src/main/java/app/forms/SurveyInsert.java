package app.forms;

import Bb.Intrinsics;

import app.json3.JsonMaps;
import app.gallery.ContentItem;
import app.search2.ChildContext;

import java.util.List;
import java.util.Map;

public final class SurveyInsert extends InsertForm {
   public final ArticleDataHost type;
   public final List sections;

   public SurveyInsert(Map data, ChildContext parent) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(parent, "context");
      super(data, parent);
      this.type = ArticleDataHost.SURVEY;
      // The sections are read from the "sections" entry of the data map and cast to List.
      this.sections = (List) JsonMaps.valueAtPath("sections", data, true).asType(List.class, false);
   }

   @Override
   public final ContentItem createItem() {
      // Every call makes a new item bound to this insert and its context.
      return new SurveyInsertItem(this, this.context);
   }

   /**
    * Returns the form type, which is always ArticleDataHost.SURVEY.
    */
   @Override
   public final ArticleDataHost hasFooter() {
      return this.type;
   }
}
