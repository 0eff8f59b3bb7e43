/*
 * Stand-in for LitePal (not served here): stores models in SQLite through Android's own
 * SQLiteDatabase, a table per model class with its fields as columns. Only what the app calls.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        if (database != null) {
            database.close();
        }
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * Every stored row of the class, or only those with the given ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        String marks = String.join(",", Collections.nCopies(ids.length, "?"));
        return query(modelClass, "id IN (" + marks + ")", args, null);
    }

    /**
     * A condition and the values of its ? marks.
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static final class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> found = query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length), "1");
            return found.isEmpty() ? null : found.get(0);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String limit) {
        String table = LitePalSupport.tableOf(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table, null, selection, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).read(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
