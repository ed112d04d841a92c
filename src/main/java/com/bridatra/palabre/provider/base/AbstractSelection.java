/*
 * Subclasses call the protected add methods to grow one where clause with ? placeholders, together
 * with the argument texts in matching order. sel() and args() then hand both to a content resolver
 * along with uri(). Each value is turned into a string by valueOf, so dates, flags and numbers
 * compare in the form they are stored in. Every call appends to the builder's state, and nothing
 * resets or removes a condition.
 */
package com.bridatra.palabre.provider.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the typed selections: builds a where clause and its arguments. Each column condition is
 * joined to the ones before it with AND; addRaw appends its text as it is.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    /**
     * Each ? appended here gets its argument added to mSelectionArgs in the same call, which keeps
     * placeholders and arguments in step.
     */
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<String>();

    /**
     * Supplied by each table's subclass; uri() and uri(authority) only return these.
     */
    protected abstract Uri baseUri();

    protected abstract Uri baseUri(String authority);

    /**
     * One value gives "column=?", several "column IN (?,...)" and null "column IS NULL".
     */
    protected void addEquals(String column, Object[] value) {
        // For example, addEquals("_id", {4L}) gives "_id=?" with argument "4". The array {4L, 7L}
        // gives "_id IN (?,?)" with "4" and "7". The array {null} gives "_id IS NULL" and adds no
        // argument.
        addCondition(column, value, "=?", " IN ", " IS NULL");
    }

    protected void addNotEquals(String column, Object[] value) {
        addCondition(column, value, "<>?", " NOT IN ", " IS NOT NULL");
    }

    private void addCondition(String column, Object[] value, String one, String in, String isNull) {
        and();
        mSelection.append(column);
        // The null-array test has to come before value.length, which would throw on a null array.
        // An empty array falls through to the IN branch and writes " IN ()" with no arguments.
        if (value == null || value.length == 1 && value[0] == null) {
            mSelection.append(isNull);
        } else if (value.length == 1) {
            mSelection.append(one);
            mSelectionArgs.add(valueOf(value[0]));
        } else {
            mSelection.append(in).append('(');
            for (int i = 0; i < value.length; i++) {
                mSelection.append(i == 0 ? "?" : ",?");
                mSelectionArgs.add(valueOf(value[i]));
            }
            mSelection.append(')');
        }
    }

    protected void addLike(String column, String[] values) {
        addLike(column, values, "", "");
    }

    protected void addContains(String column, String[] values) {
        // addContains("title", {"kotlin"}) binds "%kotlin%". The wildcards go into the argument,
        // not the clause, so the search text stays a bound parameter.
        addLike(column, values, "%", "%");
    }

    protected void addStartsWith(String column, String[] values) {
        addLike(column, values, "", "%");
    }

    protected void addEndsWith(String column, String[] values) {
        addLike(column, values, "%", "");
    }

    /**
     * Several values match when any one of them does.
     */
    private void addLike(String column, String[] values, String before, String after) {
        and();
        // The parentheses keep the OR group apart from the AND joins around it: two values give
        // "(title LIKE ? OR title LIKE ?)".
        mSelection.append('(');
        for (int i = 0; i < values.length; i++) {
            if (i > 0) mSelection.append(" OR ");
            mSelection.append(column).append(" LIKE ?");
            mSelectionArgs.add(before + values[i] + after);
        }
        mSelection.append(')');
    }

    protected void addGreaterThan(String column, Object value) {
        addComparison(column, ">?", value);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addComparison(column, ">=?", value);
    }

    protected void addLessThan(String column, Object value) {
        addComparison(column, "<?", value);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addComparison(column, "<=?", value);
    }

    private void addComparison(String column, String operator, Object value) {
        and();
        mSelection.append(column).append(operator);
        mSelectionArgs.add(valueOf(value));
    }

    /**
     * There is no and() call here, so the raw text is joined directly to what is already there. A
     * condition added afterwards still gets AND in front, because the clause is no longer empty.
     */
    protected void addRaw(String raw) {
        mSelection.append(raw);
    }

    private void and() {
        if (mSelection.length() > 0) mSelection.append(" AND ");
    }

    /**
     * Flags are stored as 1 or 0 and dates as milliseconds since the epoch.
     */
    private static String valueOf(Object obj) {
        // new Date(5000L) becomes "5000" and true becomes "1", so the argument matches the stored
        // column value. Numbers and every other type go through String.valueOf.
        if (obj instanceof Date) return String.valueOf(((Date) obj).getTime());
        if (obj instanceof Boolean) return (Boolean) obj ? "1" : "0";
        return String.valueOf(obj);
    }

    /**
     * Boxes the primitive varargs into the Object[] form that addEquals and addNotEquals take.
     */
    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected Object[] toObjectArray(int... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    /**
     * A null flag becomes {null}, which addCondition turns into IS NULL.
     */
    protected Object[] toObjectArray(Boolean value) {
        return new Object[] {value};
    }

    /**
     * The where clause, or null when there is no condition.
     */
    public String sel() {
        // Returning null rather than an empty string lets the resolver treat the call as having no
        // where clause, so it covers every row.
        return mSelection.length() == 0 ? null : mSelection.toString();
    }

    /**
     * The arguments of the where clause, or null when there are none.
     */
    public String[] args() {
        return mSelectionArgs.isEmpty() ? null : mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    public Uri uri() {
        return baseUri();
    }

    public Uri uri(String authority) {
        return baseUri(authority);
    }
}
