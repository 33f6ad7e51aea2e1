/*
 * Keeps one writable SQLite database open behind a lazily created shared instance, and offers
 * helpers to insert, update, check for, delete and read rows and to run transactions. The nested
 * DatabaseBase opens the file and creates eight tables from statements held in Jk. Every helper
 * catches its own exceptions, prints them and returns a failure value (false, -1, an empty list or
 * an unfilled Jk) instead of throwing. The upsert helpers call ifDataExist first and then choose
 * update or insert.
 */
package peliculas.gratis.hd.espanol.Database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import peliculas.gratis.hd.espanol.Jk;

public class DBHelper {

    /**
     * Null until the first getInstance call, and null again after destroyInstance.
     */
    private static DBHelper instance;

    private Context ctx;

    /**
     * Opened once in the constructor and set back to null by close.
     */
    private SQLiteDatabase db = null;

    @SuppressLint("SdCardPath")
    public DBHelper(Context _ctx) {
        ctx = _ctx;
        DatabaseBase databaseBase = new DatabaseBase(ctx);
        // On the first open of the file, getWritableDatabase runs DatabaseBase.onCreate, so the
        // tables exist before any helper runs.
        db = databaseBase.getWritableDatabase();
    }

    /**
     * The method is not synchronized, and the context from the first call is kept until
     * destroyInstance.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    /**
     * Clearing the field lets the next getInstance open a fresh database.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public void close() {
        try {
            db.close();
            db = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * db.insert gives the new row id, or -1 on failure, and SQLite row ids start at 1, so a result
     * above 0 means a row was inserted.
     */
    public boolean insertRow(String table, ContentValues values) {
        long rowID = -1;
        try {
            rowID = db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowID > 0;
    }

    /**
     * Gives the raw row id, or -1 if the insert failed or threw.
     */
    public long insertData(String table, ContentValues values) {
        long rowID = -1;
        try {
            rowID = db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowID;
    }

    /**
     * condition is raw where-clause text with no bound arguments, and it is used for both the
     * existence check and the update. For example, with condition "id=5" and one matching row,
     * update returns 1 and the result is true.
     */
    public boolean insertOrUpdateRow(String table, String condition, ContentValues values) {
        long res = -1;
        try {
            if (ifDataExist(table, condition)) {
                res = db.update(table, values, condition, null);
            } else {
                res = db.insert(table, null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res > 0;
    }

    /**
     * Behaves like insertOrUpdateRow: a row that already matches is updated with initialValues
     * rather than left alone.
     */
    public boolean insertIfNotExist(String table, String condition, ContentValues initialValues) {
        long rowID = -1;
        try {
            if (ifDataExist(table, condition)) {
                rowID = db.update(table, initialValues, condition, null);
            } else {
                rowID = db.insert(table, null, initialValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowID > 0;
    }


    public boolean updateTable(String table, ContentValues values, String condition) {
        boolean returnValue = false;
        try {
            int rowsUpdated = db.update(table, values, condition, null);
            // update returns the number of changed rows, so a condition that matches nothing gives
            // false.
            returnValue = (rowsUpdated > 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    public boolean ifDataExist(String tableName, String where) {
        boolean returnValue = false;
        Cursor c = null;
        // A null or empty where clause makes invalid SQL, which throws, is printed and yields
        // false.
        String selectQuery = "select * from " + tableName + " where " + where;
        try {
            c = db.rawQuery(selectQuery, null);
            returnValue = (c != null && c.getCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();

        }

        return returnValue;
    }

    public void deleteAll() {
        // Clears only the tblJK table and none of the other seven.
        deleteTableData(Jk.tblJK);
    }

    public void deleteTableData(String tableName) {
        try {
            // A null where clause deletes every row of the table.
            db.delete(tableName, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns a new Jk, filled from the first matching row only, and left unfilled when
     * nothing matches or the query throws.
     */
    public Jk getDataWithId(String title) {
        Cursor cursor = null;
        Jk movie = new Jk();
        // The title is bound as an argument instead of being concatenated into the SQL
        String selectQuery = "select * from " + Jk.tblJK + " where " + Jk.colN + "= ?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                movie.fillFromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }
        return movie;
    }


    public ArrayList<Jk> getJkList(String table) {
        Cursor cursor = null;
        String selectQuery = "select * from " + table;
        ArrayList<Jk> arrayList = new ArrayList<>();
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                // Visits positions 0 to count-1, so an empty table gives an empty list.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    arrayList.add(new Jk().fillFromCursor(cursor));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return arrayList;
    }


    /**
     * Must be paired with endTransaction on the same thread.
     */
    public void beginTransaction() {
        try {
            db.beginTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endTransaction() {
        try {
            // The transaction is marked successful unconditionally, so any work done since
            // beginTransaction is committed when it ends.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing DBHelper.
     */
    public class DatabaseBase extends SQLiteOpenHelper {

        public static final int DATABASE_VERSION = 1;
        public static final String DATABASE_NAME = "Peliculas.db";

        public DatabaseBase(Context context) {

            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        /**
         * Runs only when the database file does not exist yet.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(Jk.CREATE_JK_TABLE);
            db.execSQL(Jk.CREATE_JK_TABLE1);
            db.execSQL(Jk.CREATE_JK_TABLE2);
            db.execSQL(Jk.CREATE_JK_TABLE3);
            db.execSQL(Jk.CREATE_JK_TABLE4);
            db.execSQL(Jk.CREATE_JK_TABLE5);
            db.execSQL(Jk.CREATE_JK_TABLE6);
            db.execSQL(Jk.CREATE_JK_TABLE7);

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Any version change drops all eight tables, together with their rows, before onCreate
            // rebuilds them.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK1);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK2);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK3);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK4);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK5);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK6);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Jk.tblJK7);
            onCreate(sqLiteDatabase);
        }

        @Override
        public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // A downgrade takes the same drop-and-recreate path as an upgrade.
            onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        }

    }
}
