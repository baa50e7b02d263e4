/*
 * Toolbar item holding one article context, which the constructor rejects if it is null.
 */
package app.navbar;

import app.search2.LorvaTo;

public final class ArticleDetailItem extends ToolbarItem {
    public final LorvaTo articleContext;

    public ArticleDetailItem(LorvaTo lorvaTo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lorvaTo, "articleContext");
        this.articleContext = lorvaTo;
    }
}
