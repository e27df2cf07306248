/*
 * Maps plain Java beans to SQLite tables through reflection: table() derives one column per
 * instance field and creates or widens the class's table the first time the class is used after
 * opening. saveOrUpdate writes a bean's fields through put() and chooses update or insert from the
 * row id a DataSupport bean holds or from a row with an equal "id" value. query() rebuilds beans
 * by reading each column back through write(), matched on the field's declared type. Every public
 * method holds the instance lock, and init() must run, or db() runs it, before any table access.
 */
package com.zaltemex.db.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.db.litepal.crud.DataSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The local store of beans over SQLite, in the manner of LitePal: each bean class has a table
 * whose columns are the bean's fields (numbers and text as they are, other values as JSON), made
 * or widened on first use. A bean is updated in place when it was saved before (a DataSupport
 * keeps its row id) or when a row with the same "id" exists; otherwise it is added.
 */
public class DBHelper {

    /**
     * File name of the database, which is opened from the application context.
     */
    private static final String DB_NAME = "jr_litepal.db";
    /**
     * Primary key column added to every table beside the bean's own columns, so a bean field named
     * "id" stays an ordinary column.
     */
    private static final String ROW_ID = "_jr_id";
    private static final Gson GSON = new Gson();
    private static DBHelper instance;

    private SQLiteDatabase db;
    /**
     * Classes whose table has already been checked against the open database; init() clears it so
     * a reopened database is checked again.
     */
    private final Set<Class<?>> tables = new HashSet<>();

    public static synchronized DBHelper newInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    /** Opens the store of this application (the application calls it at start). */
    public synchronized void init(Context context) {
        // init may run more than once; the previous connection is closed before a new one is
        // opened.
        if (db != null) {
            db.close();
        }
        // Version 1 with empty callbacks: the helper only opens the file, and table() makes every
        // table.
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        tables.clear();
    }

    /**
     * Opens the store lazily with the application context when init has not been called.
     */
    private SQLiteDatabase db() {
        if (db == null) {
            init(JrApp.getContext());
        }
        return db;
    }

    /**
     * Example: a new bean with id "42" has row id 0, so rowOfSameId looks up the row holding "42",
     * say row 7; the update of row 7 succeeds and the bean gets 7. If no row matches, or the
     * update changes nothing, the values are inserted and the bean gets the new row id;
     * insertOrThrow throws on an SQLite error.
     */
    public synchronized void saveOrUpdate(Object bean) {
        Class<?> type = bean.getClass();
        Map<Field, String> columns = table(type);
        ContentValues values = new ContentValues();
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            // Column keys are quoted to match the quoted names used in the CREATE and ALTER
            // statements.
            put(values, quote(e.getValue()), read(e.getKey(), bean));
        }
        // Only DataSupport beans carry a row id; any other bean is matched through its "id" field
        // alone.
        long rowId = bean instanceof DataSupport ? ((DataSupport) bean).getBaseObjId() : 0;
        if (rowId <= 0) {
            rowId = rowOfSameId(type, columns, bean);
        }
        if (rowId > 0 && db().update(name(type), values, ROW_ID + " = ?", new String[]{String.valueOf(rowId)}) > 0) {
            assign(bean, rowId);
            return;
        }
        assign(bean, db().insertOrThrow(name(type), null, values));
    }

    /** All rows of the class's table, oldest first. */
    public synchronized <T> List<T> findList(Class<T> type) {
        // Ordered by the autoincrement key, so rows come back in the order they were inserted.
        return query(type, null, null);
    }

    /**
     * The first row that matches: conditions[0] is the where clause (with ? for values, "" for
     * any row) and the rest are its values.
     */
    public synchronized <T> T findObject(Class<T> type, String... conditions) {
        // A missing or blank where clause selects every row, and any values after it are then
        // ignored; for example ("\"id\" = ?", "42") gives where "\"id\" = ?" with args ["42"].
        String where = conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()
                ? null : conditions[0];
        String[] args = null;
        if (where != null && conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        List<T> list = query(type, where, args);
        // The matching row with the lowest row id, or null when none matches.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Removes every row of the class's table. */
    public synchronized void delete(Class<?> type) {
        // Makes sure the table exists so that deleting from a class never saved does not fail.
        table(type);
        db().delete(name(type), null, null);
    }

    private <T> List<T> query(Class<T> type, String where, String[] args) {
        Map<Field, String> columns = table(type);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(name(type), null, where, args, null, null, ROW_ID)) {
            while (cursor.moveToNext()) {
                // Gson builds an empty instance, so any field whose column is NULL or absent keeps
                // the value that construction gives it.
                T bean = GSON.fromJson("{}", type);
                for (Map.Entry<Field, String> e : columns.entrySet()) {
                    // Cursor column names are unquoted, so the raw name is looked up; -1 means the
                    // column is not there.
                    int index = cursor.getColumnIndex(e.getValue());
                    if (index >= 0 && !cursor.isNull(index)) {
                        write(e.getKey(), bean, cursor, index);
                    }
                }
                assign(bean, cursor.getLong(cursor.getColumnIndexOrThrow(ROW_ID)));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Only a field named exactly "id" is used; a null, empty or numeric zero id counts as never
     * stored and returns 0.
     */
    private long rowOfSameId(Class<?> type, Map<Field, String> columns, Object bean) {
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            if (!e.getKey().getName().equals("id")) {
                continue;
            }
            Object id = read(e.getKey(), bean);
            if (id == null || "".equals(id) || (id instanceof Number && ((Number) id).longValue() == 0)) {
                return 0;
            }
            // The id is passed as text; in an INTEGER column SQLite converts it for the
            // comparison, so "42" finds 42. The lowest matching row id wins.
            try (Cursor cursor = db().query(name(type), new String[]{ROW_ID}, quote(e.getValue()) + " = ?",
                    new String[]{String.valueOf(id)}, null, null, ROW_ID, "1")) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
        }
        return 0;
    }

    /**
     * Beans that are not DataSupport have nowhere to keep the row id, so it is dropped.
     */
    private static void assign(Object bean, long rowId) {
        if (bean instanceof DataSupport) {
            ((DataSupport) bean).assignBaseObjId(rowId);
        }
    }

    /**
     * The table name is the full class name with dots and $ replaced by underscores, so
     * com.x.User$Item becomes com_x_User_Item.
     */
    private static String name(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    /**
     * Double quotes let field names that are SQL keywords, such as order, be used as column names.
     */
    private static String quote(String column) {
        return "\"" + column + "\"";
    }

    /** The fields of the bean with their column names, making or widening the table on first use. */
    private Map<Field, String> table(Class<?> type) {
        // Columns are collected by reflection on every call, even when the table was already
        // checked.
        Map<Field, String> columns = columns(type);
        if (tables.contains(type)) {
            return columns;
        }
        // CREATE TABLE IF NOT EXISTS leaves an existing table alone, so the columns of later
        // fields are added by the ALTER loop below.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + quote(name(type)) + " ("
                + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            sql.append(", ").append(quote(e.getValue())).append(' ').append(sqlType(e.getKey().getType()));
        }
        db().execSQL(sql.append(')').toString());
        Set<String> present = new HashSet<>();
        try (Cursor cursor = db().rawQuery("PRAGMA table_info(" + quote(name(type)) + ")", null)) {
            while (cursor.moveToNext()) {
                // Lower-cased because SQLite column names ignore case.
                present.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            if (!present.contains(e.getValue().toLowerCase(Locale.ROOT))) {
                // Columns are only ever added; a column of a removed or retyped field stays as it
                // was.
                db().execSQL("ALTER TABLE " + quote(name(type)) + " ADD COLUMN " + quote(e.getValue()) + " "
                        + sqlType(e.getKey().getType()));
            }
        }
        tables.add(type);
        return columns;
    }

    /** Column names are the field names; SQLite ignores case, so "VIN" beside "vin" becomes "VIN_2". */
    private static Map<Field, String> columns(Class<?> type) {
        // Insertion order follows the fields of the subclass first, then each superclass.
        Map<Field, String> columns = new LinkedHashMap<>();
        Map<String, Integer> used = new HashMap<>();
        // Stopping at DataSupport keeps its row id field out of the columns.
        for (Class<?> c = type; c != null && c != Object.class && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Skips static fields, transient fields and compiler-made ones such as an inner
                // class's reference to its outer instance.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                String key = f.getName().toLowerCase(Locale.ROOT);
                Integer n = used.get(key);
                used.put(key, n == null ? 1 : n + 1);
                // A field whose lower-cased name was already taken gets its occurrence number, so
                // a third field "Vin" becomes "Vin_3"; superclass fields come later, so they are
                // the ones renamed.
                columns.put(f, n == null ? f.getName() : f.getName() + "_" + (n + 1));
            }
        }
        return columns;
    }

    /**
     * Booleans are stored as INTEGER 0 or 1.
     */
    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class;
    }

    private static boolean isReal(Class<?> t) {
        return t == double.class || t == Double.class || t == float.class || t == Float.class;
    }

    /**
     * Anything that is not an integer or real type, char included, is stored as TEXT, and non-text
     * objects are stored there as JSON.
     */
    private static String sqlType(Class<?> t) {
        return isInteger(t) ? "INTEGER" : isReal(t) ? "REAL" : "TEXT";
    }

    private static Object read(Field f, Object bean) {
        try {
            // Fields were made accessible in columns(), so the failure branch below wraps an
            // unexpected access error as unchecked.
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            // Boolean is checked before the number types because it is written as 1 or 0.
            values.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(column, ((Number) v).longValue());
        } else if (v instanceof Double || v instanceof Float) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof String || v instanceof Character) {
            values.put(column, String.valueOf(v));
        } else {
            // Any other object, such as a List of strings, is stored as its Gson JSON text.
            values.put(column, GSON.toJson(v));
        }
    }

    /**
     * The reverse of put, chosen by the field's declared type rather than by the stored SQLite
     * type.
     */
    private static void write(Field f, Object bean, Cursor cursor, int index) {
        Class<?> t = f.getType();
        Object v;
        if (t == int.class || t == Integer.class) {
            v = cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            v = cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            v = cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            v = (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            v = cursor.getInt(index) != 0;
        } else if (t == double.class || t == Double.class) {
            v = cursor.getDouble(index);
        } else if (t == float.class || t == Float.class) {
            v = cursor.getFloat(index);
        } else if (t == String.class) {
            v = cursor.getString(index);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            // An empty string gives no character.
            v = s.isEmpty() ? null : s.charAt(0);
        } else {
            // Uses the generic type, so a List<String> field is read back as strings and not as
            // raw maps.
            v = GSON.fromJson(cursor.getString(index), f.getGenericType());
        }
        // A null cannot be set on a primitive field, so a char field whose text is empty keeps its
        // current value.
        if (v == null && t.isPrimitive()) {
            return;
        }
        try {
            f.set(bean, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
