/*
 * Builds a shared CRUD layer over a BaseDao. Subclasses supply the DAO, the table name and the key
 * column. Lookups, counts and deletes by key are built as SQL strings from those names and handed
 * to the DAO's raw-query methods. Calls that take entities go straight through to the DAO, and
 * insertOrUpdate chains insert and update, one item at a time for lists.
 */
package app.db;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

public abstract class BaseRepository<T, D extends BaseDao<T>> {

    private static final String SELECT = "SELECT * FROM ";

    private static final String DELETE = "DELETE FROM ";

    public int deleteAll() {
        return this.getDao().deleteAll(new SimpleSQLiteQuery(DELETE + getTableName()));
    }

    /**
     * The key is bound as a parameter but compared with LIKE, so any % or _ characters in xid act
     * as wildcards, and LIMIT 1 keeps only the first match.
     */
    public T get(String xid) {
        return this.getDao().get(new SimpleSQLiteQuery(SELECT + getTableName()
                + " WHERE " + this.getPrimaryKeyName() + " LIKE ? LIMIT 1", new Object[]{xid}));
    }

    public List<T> getAll() {
        return this.getDao().getAll(new SimpleSQLiteQuery(SELECT + getTableName()));
    }

    /**
     * Counts the non-null values of a column literally named id, not the column returned by
     * getPrimaryKeyName().
     */
    public long getCount() {
        return this.getDao()
                .getCount(new SimpleSQLiteQuery("SELECT COUNT(id) FROM " + getTableName()));
    }

    public Long insert(T os) {
        return this.getDao().insert(os);
    }

    public List<Long> insert(List<T> os) {
        return this.getDao().insert(os);
    }

    public int update(T os) {
        return this.getDao().update(os);
    }

    public int update(List<T> os) {
        return this.getDao().update(os);
    }

    public int delete(T os) {
        return this.getDao().delete(os);
    }

    /**
     * The long key is concatenated into the SQL without quotes, which works because a number needs
     * none; the result is the number of rows the DAO reports as deleted.
     */
    public Integer delete(long xid) {
        return this.getDao().delete(new SimpleSQLiteQuery(DELETE + getTableName()
                + " WHERE " + this.getPrimaryKeyName() + " = " + xid));
    }

    public Integer delete(List<T> os) {
        return this.getDao().delete(os);
    }

    public T get(final long xid) {
        return this.getDao().get(new SimpleSQLiteQuery(SELECT + getTableName() +
                " WHERE " + this.getPrimaryKeyName() + " = " + xid + " LIMIT 1"));
    }

    /**
     * The Long from insert is unboxed here, so the DAO must not return null; any id below 1, such
     * as -1, leads to the update.
     */
    public void insertOrUpdate(final T os) {
        // Falls back to an update when the insert did not add a row
        if (this.insert(os) < 1L) {
            this.update(os);
        }
    }

    /**
     * Each item gets its own insert and possible update, so a list of 3 costs between 3 and 6 DAO
     * calls.
     */
    public void insertOrUpdate(List<T> os) {
        for (final T o : os) {
            insertOrUpdate(o);
        }
    }

    public abstract D getDao();

    public abstract String getTableName();

    public abstract String getPrimaryKeyName();
}
