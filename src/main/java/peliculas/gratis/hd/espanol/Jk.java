/*
 * Names the eight category tables and their two columns, builds each table's CREATE statement from
 * those names, and maps a category number to its table. An instance carries one row, title N and
 * video id U, filled in place from a cursor's current row. MainActivity writes rows under colN and
 * colU, and the screens read them back through getN and getU.
 */
package peliculas.gratis.hd.espanol;

import android.database.Cursor;

/**
 * One movie of the catalogue: its title N and its YouTube video id U. Each of the eight
 * categories keeps its movies in a table of its own.
 */
public class Jk {

    public static final String tblJK = "tblJK";
    public static final String tblJK1 = "tblJK1";
    public static final String tblJK2 = "tblJK2";
    public static final String tblJK3 = "tblJK3";
    public static final String tblJK4 = "tblJK4";
    public static final String tblJK5 = "tblJK5";
    public static final String tblJK6 = "tblJK6";
    public static final String tblJK7 = "tblJK7";

    public static final String colN = "N";
    public static final String colU = "U";

    /**
     * Each table has just the two TEXT columns and no key, so nothing stops duplicate titles.
     */
    public static final String CREATE_JK_TABLE = createTable(tblJK);
    public static final String CREATE_JK_TABLE1 = createTable(tblJK1);
    public static final String CREATE_JK_TABLE2 = createTable(tblJK2);
    public static final String CREATE_JK_TABLE3 = createTable(tblJK3);
    public static final String CREATE_JK_TABLE4 = createTable(tblJK4);
    public static final String CREATE_JK_TABLE5 = createTable(tblJK5);
    public static final String CREATE_JK_TABLE6 = createTable(tblJK6);
    public static final String CREATE_JK_TABLE7 = createTable(tblJK7);

    /**
     * Categories 1 to 8, in that order.
     */
    private static final String[] CATEGORY_TABLES =
            {tblJK, tblJK1, tblJK2, tblJK3, tblJK4, tblJK5, tblJK6, tblJK7};

    /**
     * Both stay null until fillFromCursor runs; DBHelperTest shows getDataWithId returning such an
     * empty Jk when no title matches.
     */
    private String N;
    private String U;

    private static String createTable(String table) {
        return "CREATE TABLE " + table + " (" + colN + " TEXT, " + colU + " TEXT)";
    }

    /**
     * The table of a category, 1 to 8: the "key" that the screens pass on.
     */
    public static String tableOf(int category) {
        // Category 3 reads index 2, tblJK2; 0 or 9 falls outside the array and throws
        // ArrayIndexOutOfBoundsException.
        return CATEGORY_TABLES[category - 1];
    }

    public String getN() {
        return N;
    }

    public String getU() {
        return U;
    }

    /**
     * Reads the cursor's current row by column name.
     */
    public Jk fillFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column;
        // returning this lets a caller write new Jk().fillFromCursor(cursor).
        N = cursor.getString(cursor.getColumnIndexOrThrow(colN));
        U = cursor.getString(cursor.getColumnIndexOrThrow(colU));
        return this;
    }
}
