/*
 * Mapping function for the comments view model, where kind picks one of three behaviours. Kinds 0
 * and 2 turn one CommentItem into a CommentCell and record its uid. Kind 1 passes a list through
 * while finding the position of the comment named in the style params. Any other kind passes a
 * list through and may flag paging. The two list kinds both call loadPendingComments and share the
 * view model's isFirstLoad flag, so only the first list mapped by either one does its first-load
 * work.
 */
package app.comments;

import app.channelfilter.CommentItem;
import app.comments2.CommentCell;
import app.json3.JsonMaps;
import app.search2.CommentContext;

import com.renmetix.androidcore.engine.database.entity.Comment;

import java.util.List;
import java.util.Map;

public final class CommentsMapper implements androidx.arch.core.util.Function {
   public final int kind;
   public final CommentsViewModel viewModel;

   public CommentsMapper(CommentsViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 0: {
            CommentItem item = (CommentItem)value;
            CommentsViewModel viewModel = this.viewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
            CommentCell cell;
            if (item != null) {
               String uid = item.getComment().getUid();
               if (uid != null) {
                  // Records the uid of each mapped comment in requestedIds; comments without a uid
                  // are skipped.
                  viewModel.requestedIds.add(uid);
               }

               CommentContext commentContext = new CommentContext(item.getComment(), item.getProfile(), viewModel.context);
               // Fails fast with an exception when the view model has no list style, before any
               // cell is built.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel.listStyle, "style");
               cell = new CommentCell(viewModel, commentContext, viewModel.isComment);
            } else {
               cell = null;
            }

            return cell;
         }
         case 1: {
            Iterable items = (List)value;
            CommentsViewModel viewModel = this.viewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
            // Pending comments are loaded before the first-load scan here, whereas the default
            // kind loads them after.
            viewModel.loadPendingComments();
            if (viewModel.isFirstLoad) {
               int index = 0;
               viewModel.isFirstLoad = false;
               Map styleParams = viewModel.styleParams;
               if (styleParams != null) {
                  Double selectedId = JsonMaps.valueAtPath("selectedCommentId", styleParams, true).asDouble();
                  if (selectedId != null) {
                     // The id comes from JSON as a double and is truncated to long; for example,
                     // 12.0 becomes 12.
                     long commentId = (long)selectedId.doubleValue();
                     kotlin.jvm.internal.Intrinsics.checkNotNull(items);

                     for (Object item : items) {
                        int next = index + 1;
                        CommentCell cell = null;
                        // Guards the index against int overflow, as Kotlin's indexed iteration
                        // does.
                        if (index < 0) {
                           kotlin.collections.CollectionsKt.throwIndexOverflow();
                           throw null;
                        }

                        if (item instanceof CommentCell) {
                           cell = (CommentCell)item;
                        }

                        if (cell != null) {
                           Comment comment = cell.comment;
                           if (comment != null && comment.getId() == commentId) {
                              // The index counts every list entry, not only cells, and a later
                              // match overwrites an earlier one. Example: for [cell id 5, a
                              // non-cell, cell id 12] and id 12, selectedCommentId becomes 2.
                              viewModel.selectedCommentId = index;
                           }
                        }

                        index = next;
                     }
                  }
               }
            }

            return items;
         }
         case 2: {
            CommentItem item = (CommentItem)value;
            CommentsViewModel viewModel = this.viewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
            CommentCell cell;
            if (item != null) {
               String uid = item.getComment().getUid();
               if (uid != null) {
                  viewModel.requestedIds.add(uid);
               }

               CommentContext commentContext = new CommentContext(item.getComment(), item.getProfile(), viewModel.context);
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel.listStyle, "style");
               cell = new CommentCell(viewModel, commentContext, viewModel.isComment);
            } else {
               cell = null;
            }

            return cell;
         }
         default: {
            List list = (List)value;
            CommentsViewModel viewModel = this.viewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
            if (viewModel.isFirstLoad) {
               viewModel.isFirstLoad = false;
               // A first list holding exactly one entry sets pagingEvents to TRUE; a null list or
               // a larger one does not.
               if (list != null && list.size() == 1) {
                  Boolean flag = Boolean.TRUE;
                  utils.DrawableUtils.setValue(viewModel.pagingEvents, flag);
               }
            }

            viewModel.loadPendingComments();
            return list;
         }
      }
   }
}
