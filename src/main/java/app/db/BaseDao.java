/*
 * Defines the data-access contract for one entity type T. Lookups, counts and bulk deletes run a
 * query the caller builds, while insert, update and delete take one entity or a list and return
 * row ids or counts of affected rows.
 */
package app.db;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public abstract class BaseDao<T> {

    public abstract T get(SupportSQLiteQuery query);

    public abstract List<T> getAll(SupportSQLiteQuery query);

    public abstract Long insert(T item);

    public abstract List<Long> insert(List<T> items);

    public abstract int update(T item);

    public abstract int update(List<T> items);

    public abstract int delete(T item);

    public abstract Integer delete(List<T> items);

    public abstract int delete(SimpleSQLiteQuery query);

    public abstract int deleteAll(SupportSQLiteQuery query);

    public abstract long getCount(SupportSQLiteQuery query);
}
