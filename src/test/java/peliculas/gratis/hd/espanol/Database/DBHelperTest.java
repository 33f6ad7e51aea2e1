/*
 * Exercises the shared DBHelper against the Peliculas.db file of the Robolectric application. It
 * checks that the eight category tables exist and that a file with another schema version is
 * rebuilt. Inserts, upserts, updates, existence checks, deletes and lookups by title must give the
 * expected values. A transaction keeps other connections out until it ends, and a destroyed helper
 * returns failure values while the data stays in the file for the next instance.
 */
package peliculas.gratis.hd.espanol.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import peliculas.gratis.hd.espanol.Jk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void open() {
        db = DBHelper.getInstance(context);
    }

    @After
    public void destroy() {
        DBHelper.destroyInstance();
    }

    private static ContentValues movie(String title, String videoId) {
        ContentValues values = new ContentValues();
        values.put(Jk.colN, title);
        values.put(Jk.colU, videoId);
        return values;
    }

    @Test
    public void opensTheEightCategoryTablesAndListsWhatIsAdded() {
        for (int category = 1; category <= 8; category++) {
            assertTrue(db.insertRow(Jk.tableOf(category), movie("Movie " + category, "id" + category)));
        }
        for (int category = 1; category <= 8; category++) {
            ArrayList<Jk> list = db.getJkList(Jk.tableOf(category));
            assertEquals(1, list.size());
            assertEquals("Movie " + category, list.get(0).getN());
            assertEquals("id" + category, list.get(0).getU());
        }
    }

    @Test
    public void aFileOfAnotherVersionIsDroppedAndRebuilt() {
        DBHelper.destroyInstance();
        // The file is opened directly by name, tblJK7 is replaced by a table without N and U, and
        // the version set to 2; the insert below succeeds only if the helper dropped and rebuilt
        // the tables on reopening.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("Peliculas.db").getPath(), null, 0);
        old.execSQL("DROP TABLE " + Jk.tblJK7);
        old.execSQL("CREATE TABLE " + Jk.tblJK7 + " (old TEXT)");
        old.setVersion(2);
        old.close();

        db = DBHelper.getInstance(context);
        assertTrue(db.insertRow(Jk.tblJK7, movie("A", "idA")));
        assertEquals(1, db.getJkList(Jk.tblJK7).size());
    }

    @Test
    public void insertDataGivesTheNewRowIdOrMinusOne() {
        // Row ids count from 1 in a fresh table; a missing table gives -1 from insertData and
        // false from insertRow rather than an exception.
        assertEquals(1, db.insertData(Jk.tblJK, movie("A", "idA")));
        assertEquals(2, db.insertData(Jk.tblJK, movie("B", "idB")));
        assertEquals(-1, db.insertData("missing", movie("C", "idC")));
        assertFalse(db.insertRow("missing", movie("C", "idC")));
    }

    @Test
    public void upsertsUpdateEveryMatchInsteadOfAddingARow() {
        // The where clause is raw SQL; the second call for N = 'A' updates the first row instead
        // of adding one, so A ends with id2 and the table with two rows.
        assertTrue(db.insertOrUpdateRow(Jk.tblJK, "N = 'A'", movie("A", "id1")));
        assertTrue(db.insertOrUpdateRow(Jk.tblJK, "N = 'A'", movie("A", "id2")));
        assertTrue(db.insertIfNotExist(Jk.tblJK, "N = 'B'", movie("B", "id3")));
        assertTrue(db.insertIfNotExist(Jk.tblJK, "N = 'B'", movie("B", "id4")));
        assertEquals(2, db.getJkList(Jk.tblJK).size());
        assertEquals("id2", db.getDataWithId("A").getU());
        assertEquals("id4", db.getDataWithId("B").getU());

        assertTrue(db.updateTable(Jk.tblJK, movie("A", "id5"), "N = 'A'"));
        assertEquals("id5", db.getDataWithId("A").getU());
        // updateTable is false when no row matches the where clause.
        assertFalse(db.updateTable(Jk.tblJK, movie("C", "id6"), "N = 'C'"));
    }

    @Test
    public void ifDataExistIsFalseWithoutAMatchAndWhenTheQueryFails() {
        db.insertRow(Jk.tblJK, movie("A", "idA"));
        assertTrue(db.ifDataExist(Jk.tblJK, "N = 'A'"));
        assertFalse(db.ifDataExist(Jk.tblJK, "N = 'B'"));
        // A query on a missing table gives false rather than throwing.
        assertFalse(db.ifDataExist("missing", "N = 'A'"));
    }

    @Test
    public void deleteEmptiesOnlyItsTable() {
        db.insertRow(Jk.tblJK, movie("A", "idA"));
        db.insertRow(Jk.tblJK1, movie("B", "idB"));
        // deleteAll clears only tblJK; deleteTableData clears the table it is given.
        db.deleteAll();
        assertTrue(db.getJkList(Jk.tblJK).isEmpty());
        assertEquals(1, db.getJkList(Jk.tblJK1).size());
        db.deleteTableData(Jk.tblJK1);
        assertTrue(db.getJkList(Jk.tblJK1).isEmpty());
    }

    @Test
    public void getDataWithIdFindsATitleOrGivesAFreshJk() {
        db.insertRow(Jk.tblJK, movie("A", "idA"));
        assertEquals("idA", db.getDataWithId("A").getU());
        Jk none = db.getDataWithId("B");
        assertNotNull(none);
        // With no match the result is a new Jk whose fields are still null, never null itself.
        assertNull(none.getN());
    }

    @Test
    public void aTransactionHoldsTheDatabaseUntilItsEndCommitsIt() {
        db.beginTransaction();
        db.insertRow(Jk.tblJK, movie("A", "idA"));
        db.insertRow(Jk.tblJK, movie("B", "idB"));
        // While the transaction is open, even a read-only second connection gets
        // SQLiteDatabaseLockedException, so the inserts hold the file's lock.
        assertThrows(SQLiteDatabaseLockedException.class, this::rowsSeenByAnotherConnection);
        db.endTransaction();
        // After endTransaction both rows are committed and visible to another connection.
        assertEquals(2, rowsSeenByAnotherConnection());
    }

    private long rowsSeenByAnotherConnection() {
        SQLiteDatabase other = SQLiteDatabase.openDatabase(context.getDatabasePath("Peliculas.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(other, Jk.tblJK);
        } finally {
            other.close();
        }
    }

    @Test
    public void oneSharedInstanceUntilDestroyedAndAClosedHelperGivesFailureValues() {
        db.insertRow(Jk.tblJK, movie("A", "idA"));
        assertSame(db, DBHelper.getInstance(context));
        DBHelper.destroyInstance();

        // The destroyed instance is closed, so each call returns its failure value (false, -1, an
        // empty list or a blank Jk) instead of throwing.
        assertFalse(db.insertRow(Jk.tblJK, movie("B", "idB")));
        assertEquals(-1, db.insertData(Jk.tblJK, movie("B", "idB")));
        assertFalse(db.insertOrUpdateRow(Jk.tblJK, "N = 'A'", movie("A", "idB")));
        assertFalse(db.updateTable(Jk.tblJK, movie("A", "idB"), "N = 'A'"));
        assertFalse(db.ifDataExist(Jk.tblJK, "N = 'A'"));
        assertTrue(db.getJkList(Jk.tblJK).isEmpty());
        assertNull(db.getDataWithId("A").getN());

        DBHelper reopened = DBHelper.getInstance(context);
        assertNotSame(db, reopened);
        // A new instance reads A back from the file, so destroying the helper keeps the data.
        assertEquals("idA", reopened.getDataWithId("A").getU());
    }
}
