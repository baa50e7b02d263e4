/*
 * Tells the pager's differ when two paged LorvaTo items are the same article context, and whether
 * their article details have equal magazine content.
 */
package app.article;

import androidx.recyclerview.widget.DiffUtil;

import app.search2.LorvaTo;

/**
 * Both checks cast to LorvaTo; any other item type throws ClassCastException.
 */
public final class ArticleDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public final boolean areItemsTheSame(Object p1, Object p2) {
    LorvaTo p1_cast = (LorvaTo)p1;
    LorvaTo p2_cast = (LorvaTo)p2;
    return p1_cast.isSameContext(p2_cast);
  }
  @Override
  public final boolean areContentsTheSame(Object p1, Object p2) {
    LorvaTo p1_cast = (LorvaTo)p1;
    LorvaTo p2_cast = (LorvaTo)p2;
    // DiffUtil calls this only for pairs that areItemsTheSame accepted.
    return p1_cast.articleDetail.getArticle().articleMagazineContentIsEqual(p2_cast.articleDetail.getArticle());
  }
}
