/*
 * Assembles a SQLite SELECT piece by piece: each clause grows in its own buffer, and every bound
 * value is appended to args in the same call that writes its placeholders, so argument order
 * follows placeholder order. build joins the non-empty clauses in the fixed order FROM, WHERE,
 * GROUP BY, ORDER BY, LIMIT, whatever order the methods were called in. For example, "article"
 * plus whereIn("tag", [a, b]) and setLimit(5) gives "SELECT article.* FROM article WHERE tag IN
 * (?,?) LIMIT 5" with args [a, b].
 */
package query;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class SelectBuilder {
    public final ArrayList<Object> args;
    public final StringBuilder fromClause;
    public final StringBuilder groupBy;
    public final StringBuilder limit;
    public final StringBuilder orderBy;
    public final String projection;
    public final StringBuilder where;

    public SelectBuilder(String from) {
        // With only a table name the projection selects every column of that table, e.g. "article"
        // gives "article.*".
        this(from, from.concat(".*"));
    }

    public SelectBuilder(String from, String projection) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        this.projection = projection;
        this.fromClause = new StringBuilder(from);
        this.where = new StringBuilder();
        this.args = new ArrayList<>();
        this.limit = new StringBuilder();
        this.orderBy = new StringBuilder();
        this.groupBy = new StringBuilder();
    }

    public final SimpleSQLiteQuery build() {
        Iterable parts = CollectionsKt.listOf(new String[]{this.fromClause.toString(), this.where.toString(), this.groupBy.toString(), this.orderBy.toString(), this.limit.toString()});
        ArrayList<String> clauses = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            // empty clauses are left out of the statement
            if (part.length() > 0) {
                clauses.add(part);
            }
        }
        StringBuilder sql = new StringBuilder("SELECT " + this.projection + " FROM ").append(CollectionsKt.joinToString(clauses, " ", "", "", -1, "...", null));
        Object[] array = this.args.toArray(new Object[0]);
        return new SimpleSQLiteQuery(StringsKt.trim(sql.toString()).toString(), array);
    }

    public final void whereValue(Object value, String column) {
        // A null value adds the expression with no bound argument, so the expression should then
        // carry no placeholder.
        addWhere(column, value != null ? CollectionsKt.listOf(value) : null);
    }

    public final void addWhere(String expression, List args) {
        Intrinsics.checkNotNullParameter(expression, "expression");
        if (args != null && !args.isEmpty()) {
            this.args.addAll(args);
        }
        StringBuilder sb = this.where;
        // The first condition opens the WHERE clause and later ones are joined with AND.
        sb.append(sb.length() == 0 ? "WHERE " : " AND ").append(expression);
    }

    public final void whereIn(String column, List values) {
        addWhere(new StringBuilder(column).append(" IN (").append(CollectionsKt.joinToString(values, ",", "", "", -1, "...", (Function1) PlaceholderTransform.IN_PLACEHOLDER)).append(')').toString(), values);
    }

    public final void whereNotIn(String column, List values) {
        addWhere(new StringBuilder(column).append(" NOT IN (").append(CollectionsKt.joinToString(values, ",", "", "", -1, "...", (Function1) PlaceholderTransform.NOT_IN_PLACEHOLDER)).append(')').toString(), values);
    }

    public final void whereSubquery(String column, SelectBuilder subquery) {
        // The subquery is built only for its SQL text, and its args are copied in here so they
        // line up with its placeholders in this statement. column must carry the operator, e.g.
        // "id IN" gives "id IN (SELECT ...)".
        SimpleSQLiteQuery subQuery = subquery.build();
        this.args.addAll(subquery.args);
        StringBuilder sb = this.where;
        sb.append(sb.length() == 0 ? "WHERE " : " AND ").append(column + " (" + subQuery.getSql() + ")");
    }

    public final void orWhere(String expression, List values) {
        if (!values.isEmpty()) {
            this.args.addAll(values);
        }
        StringBuilder sb = this.where;
        // The OR is written with no trailing space, so a later condition reads " OR(expr)", while
        // a first one becomes "WHERE (expr)".
        sb.append(sb.length() == 0 ? "WHERE " : " OR").append("(" + expression + ")");
    }

    public final void groupByArticle() {
        if (this.groupBy.length() != 0) {
            throw new IllegalStateException("group already set");
        }
        this.groupBy.append("GROUP BY ".concat("article.id"));
    }

    public final void innerJoin(String table, String condition) {
        StringBuilder joinBuilder = this.fromClause;
        // Joins extend the FROM clause, so they always land before WHERE in the built statement.
        joinBuilder.append(" INNER JOIN " + table + " ON " + condition);
    }

    public final void setLimit(int limit) {
        // A second call throws instead of adding another LIMIT; groupByArticle guards its clause
        // the same way.
        if (this.limit.length() != 0) {
            throw new IllegalStateException("limit already set");
        }
        this.limit.append("LIMIT " + limit);
    }

    public final void orderBy(String column, boolean ascending) {
        StringBuilder sb = this.orderBy;
        // The first column opens ORDER BY and later ones are comma-separated, e.g. ("a", true)
        // then ("b", false) gives "ORDER BY a ASC, b DESC".
        sb.append(sb.length() == 0 ? "ORDER BY " : ", ").append(new StringBuilder().append(column).append(' ').append(ascending ? "ASC" : "DESC").toString());
    }
}
