/*
 * Drives All_ada in a bare RecyclerView on a plain Activity, with two movies, Uno and Dos, seeded
 * in category 4's table. It checks the titles and thumbnails shown. It checks that a tap opens the
 * movie screen with title, id and category before a loaded ad is shown, and that with a null ad a
 * tap still opens the movie. It also checks that updateList swaps in new rows and that a rebound
 * row ends with its new movie's thumbnail.
 */
package peliculas.gratis.hd.espanol.Adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import peliculas.gratis.hd.espanol.Activity.Afterclicklast;
import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;
import peliculas.gratis.hd.espanol.Rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class All_adaTest {

    private Activity activity;
    private RecyclerView recyclerView;
    private DBHelper db;

    /** An ad that has loaded, as only a test can make one here. */
    private class LoadedAd extends InterstitialAd {
        /**
         * The next started activity as show saw it; null would mean the ad was shown before the
         * movie was started.
         */
        Intent openedBeforeShow;

        LoadedAd(Context context) {
            super(context, "test");
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public boolean show() {
            // peekNextStartedActivity leaves the intent in place, so the test's later
            // getNextStartedActivity still finds it.
            openedBeforeShow = shadowOf(activity).peekNextStartedActivity();
            return true;
        }
    }

    @Before
    public void showAList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        db = DBHelper.getInstance(activity);
        for (String title : new String[]{"Uno", "Dos"}) {
            ContentValues values = new ContentValues();
            values.put(Jk.colN, title);
            values.put(Jk.colU, "id" + title);
            db.insertRow(Jk.tableOf(4), values);
        }
    }

    @After
    public void closeCatalogue() {
        DBHelper.destroyInstance();
    }

    @Test
    public void showsTitlesAndThumbnailsAndATapOpensTheMovieThenTheLoadedAd() {
        LoadedAd ad = new LoadedAd(activity);
        recyclerView.setAdapter(new All_ada(activity, db.getJkList(Jk.tableOf(4)), 4, ad));

        List<View> rows = Rows.shown(recyclerView);
        assertEquals(Arrays.asList("Uno", "Dos"), Rows.titles(rows));
        ImageView thumbnail = rows.get(1).findViewById(R.id.ytview);
        // The thumbnail only has a drawable once the posted loader results have run, which
        // Rows.shown waited for.
        assertNotNull(thumbnail.getDrawable());
        assertEquals("idDos", thumbnail.getContentDescription());

        rows.get(1).findViewById(R.id.rel).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Afterclicklast.class.getName(), opened.getComponent().getClassName());
        assertEquals("Dos", opened.getStringExtra("str"));
        assertEquals("idDos", opened.getStringExtra("st"));
        assertEquals("4", opened.getStringExtra("key"));
        // Equal intents prove the movie had already been started when the ad's show ran.
        assertEquals(opened, ad.openedBeforeShow);
    }

    @Test
    public void withNoAdATapStillOpensTheMovieAndUpdateListSwapsTheRows() {
        // Category 7 with no rows and no ad; the rows added later come from category 4, yet the
        // tap passes 7, so the key follows the constructor argument, not the table.
        All_ada adapter = new All_ada(activity, new ArrayList<>(), 7, null);
        recyclerView.setAdapter(adapter);
        assertTrue(Rows.shown(recyclerView).isEmpty());

        adapter.updateList(db.getJkList(Jk.tableOf(4)));
        List<View> rows = Rows.shown(recyclerView);
        assertEquals(Arrays.asList("Uno", "Dos"), Rows.titles(rows));
        rows.get(0).findViewById(R.id.rel).performClick();
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void aRowReboundWhileItsThumbnailIsPendingShowsItsNewMovie() {
        All_ada adapter = new All_ada(activity, db.getJkList(Jk.tableOf(4)), 4, null);
        All_ada.MyViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        Rows.shown(recyclerView);
        // Both binds run before the looper, so holder.ytview must end with the id of Dos, position
        // 1, and not that of Uno.
        assertEquals("idDos", holder.ytview.getContentDescription());
    }
}
