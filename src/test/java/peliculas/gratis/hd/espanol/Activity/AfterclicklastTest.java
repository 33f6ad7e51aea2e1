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

import java.util.Arrays;
import java.util.List;

import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;
import peliculas.gratis.hd.espanol.Rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterclicklastTest {

    @After
    public void closeCatalogue() {
        DBHelper.destroyInstance();
    }

    @Test
    public void playsTheMovieAndATapOnACompactRowOpensItsMovie() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"Uno", "Dos", "Tres"}) {
            ContentValues values = new ContentValues();
            values.put(Jk.colN, title);
            values.put(Jk.colU, "id" + title);
            db.insertRow(Jk.tableOf(3), values);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Afterclicklast.class)
                .putExtra("str", "Uno").putExtra("st", "idUno").putExtra("key", "3");
        Afterclicklast activity = Robolectric.buildActivity(Afterclicklast.class, intent).setup().get();

        RecyclerView recyclerView = activity.findViewById(R.id.recycler);
        List<View> rows = Rows.shown(recyclerView);
        assertEquals("Uno", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("idUno", activity.findViewById(R.id.player).getContentDescription());
        // small_ada shuffles its list as it binds, so a row may repeat another's movie.
        assertEquals(3, rows.size());
        assertTrue(Arrays.asList("Uno", "Dos", "Tres").containsAll(Rows.titles(rows)));

        View row = rows.get(2);
        String title = ((TextView) row.findViewById(R.id.txt1)).getText().toString();
        row.findViewById(R.id.cv).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Afterclicklast.class.getName(), opened.getComponent().getClassName());
        assertEquals(title, opened.getStringExtra("str"));
        assertEquals("id" + title, opened.getStringExtra("st"));
        assertEquals("3", opened.getStringExtra("key"));
    }
}
