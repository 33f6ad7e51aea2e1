/*
 * Starts the movie screen for category 3 over eight seeded movies. It checks the title, the video
 * handed to the player, that each movie appears once with its own thumbnail, and that tapping a
 * row reopens the same screen with that row's movie and category. Rows.shown idles the main looper
 * first, so the posted player and thumbnail results have arrived before anything is read.
 */
package peliculas.gratis.hd.espanol.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;
import peliculas.gratis.hd.espanol.Rows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterclicklastTest {

    @After
    public void closeCatalogue() {
        // Closes and drops the shared helper so the next test's getInstance opens a new one.
        DBHelper.destroyInstance();
    }

    @Test
    public void playsTheMovieAndATapOnACompactRowOpensItsMovie() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            ContentValues values = new ContentValues();
            values.put(Jk.colN, "P" + i);
            values.put(Jk.colU, "idP" + i);
            // Every movie goes to category 3's table, tblJK2; each id is "id" plus the title, the
            // pairing that assertThumbnailMatchesTitle checks.
            db.insertRow(Jk.tableOf(3), values);
            titles.add("P" + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Afterclicklast.class)
                .putExtra("str", "P1").putExtra("st", "idP1").putExtra("key", "3");
        Afterclicklast activity = Robolectric.buildActivity(Afterclicklast.class, intent).setup().get();

        RecyclerView recyclerView = activity.findViewById(R.id.recycler);
        List<View> rows = Rows.shown(recyclerView);
        assertEquals("P1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The player's content description holds the video id it loaded, which shows the st extra
        // reached loadVideo.
        assertEquals("idP1", activity.findViewById(R.id.player).getContentDescription());
        // small_ada shuffles its list once, so each movie shows once, in some order.
        assertEquals(8, rows.size());
        assertEquals(new HashSet<>(titles), new HashSet<>(Rows.titles(rows)));
        for (View shown : rows) {
            assertThumbnailMatchesTitle(shown);
        }

        // The title is read from the third row before the tap because the row order is not fixed.
        String title = Rows.titles(rows).get(2);
        rows.get(2).findViewById(R.id.cv).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Afterclicklast.class.getName(), opened.getComponent().getClassName());
        assertEquals(title, opened.getStringExtra("str"));
        assertEquals("id" + title, opened.getStringExtra("st"));
        // The category is passed on as the same text "3" that started this screen.
        assertEquals("3", opened.getStringExtra("key"));

        // A row rebound while its thumbnail is still pending shows the thumbnail of its new movie.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Binding positions 0 and 1 before the looper runs leaves both thumbnail requests pending,
        // so the row must end with position 1's thumbnail, not the one requested for position 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        Rows.shown(recyclerView);
        assertThumbnailMatchesTitle(holder.itemView);
    }

    private static void assertThumbnailMatchesTitle(View row) {
        String title = ((TextView) row.findViewById(R.id.txt1)).getText().toString();
        assertEquals("id" + title, row.findViewById(R.id.ytview).getContentDescription());
    }
}
