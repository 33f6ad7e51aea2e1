/*
 * Launches the main screen on an empty database and checks three things: the first start fills the
 * catalogue and shows category 1, a second launch adds no rows, and choosing a category lists its
 * movies so that a tap passes that movie and category on.
 */
package peliculas.gratis.hd.espanol.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;
import peliculas.gratis.hd.espanol.Rows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeCatalogue() {
        DBHelper.destroyInstance();
    }

    @Test
    public void startFillsTheCatalogueOnceShowsCategoryOneAndSwitchesCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler);
        // The spinner's first layout selects category 1, so its three rows show without a tap.
        assertEquals(Arrays.asList("Película 1A", "Película 1B", "Película 1C"), Rows.titles(Rows.shown(recyclerView)));

        // A second launch finds tblJK filled, so its three rows stay three.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, DBHelper.getInstance(activity).getJkList(Jk.tblJK).size());

        Spinner spinner = activity.findViewById(R.id.spinner);
        // Position 4 is category 5.
        spinner.setSelection(4);
        List<View> rows = Rows.shown(recyclerView);
        assertEquals(Arrays.asList("Película 5A", "Película 5B", "Película 5C"), Rows.titles(rows));

        // The second row, Película 5B, is tapped through its rel view.
        rows.get(1).findViewById(R.id.rel).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Película 5B", opened.getStringExtra("str"));
        assertEquals("video5B", opened.getStringExtra("st"));
        assertEquals("5", opened.getStringExtra("key"));
    }
}
