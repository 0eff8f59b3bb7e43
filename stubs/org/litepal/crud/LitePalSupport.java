/*
 * Stand-in for LitePal's LitePalSupport (not served here): a model's non-static fields are the
 * columns of its table, with "id" as the key. See org.litepal.LitePal.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LitePalSupport {
    private long storedId;

    /**
     * Inserts a model that was never stored and updates its row otherwise; the model gets the
     * row's id.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = tableOf(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else {
                    values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
                }
            }
            if (idField != null && idField.get(this) != null) {
                storedId = ((Number) idField.get(this)).longValue();
            }
            String[] args = {String.valueOf(storedId)};
            if (storedId <= 0 || db.update(table, values, "id = ?", args) == 0) {
                storedId = db.insertOrThrow(table, null, values);
            }
            if (idField != null) {
                idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) storedId : (Object) storedId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills this model from the cursor's current row.
     */
    public void read(Cursor cursor) throws IllegalAccessException {
        storedId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getName());
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(this, null);
                }
            } else if (type == String.class) {
                field.set(this, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(this, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(this, cursor.getLong(index));
            } else if (type == double.class || type == Double.class) {
                field.set(this, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(this, cursor.getFloat(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(this, cursor.getInt(index) != 0);
            }
        }
    }

    /**
     * The table of a model class, made on first use.
     */
    public static String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                        : type == double.class || type == float.class || type == Double.class || type == Float.class ? " REAL" : " INTEGER");
            }
        }
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return table;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
