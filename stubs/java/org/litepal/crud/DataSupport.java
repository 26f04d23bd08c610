// Stand-in for LitePal's DataSupport (not served by Maven Central): one SQLite table per model class
// (named after the class), its non-static String fields as TEXT columns plus an id; values are
// always bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps only non-static String fields to TEXT columns plus an autoincrement id, and creates each
 * table lazily on first use. LitePal instead maps many field types and creates its tables from its
 * mapping configuration.
 */
public class DataSupport {

    /**
     * Inserts this object as a new row.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Every call inserts a new row, and the object never learns its id. LitePal's save instead
        // updates the row of an object that was saved before.
        return database(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }

    /**
     * conditions[0] is the WHERE clause with ? marks, the rest are its values.
     */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    /**
     * All rows, or only those with the given ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = "id in (" + marks + ")";
        return query(modelClass, null, conditions, null);
    }

    /**
     * Deletes the rows matching the conditions (all rows without any); returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String limit) {
        List<T> list = new ArrayList<>();
        Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), columns,
                clause(conditions), args(conditions), null, null, "id", limit);
        try {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        // Only String fields are filled, so an id or numeric field of the model
                        // keeps its default value, unlike LitePal, which fills them.
                        field.set(item, cursor.getString(index));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * The database, with the model's table created if it does not exist yet.
     */
    private static SQLiteDatabase database(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists \"")
                .append(modelClass.getSimpleName()).append("\" (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            sql.append(", \"").append(field.getName()).append("\" text");
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /**
     * The non-static String fields of the model class and its superclasses below DataSupport.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
