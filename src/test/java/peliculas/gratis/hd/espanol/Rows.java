/*
 * Runs everything posted to the main looper, layout included, and then lists the RecyclerView's
 * child rows and their txt1 titles in screen order.
 */
package peliculas.gratis.hd.espanol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * What a list on screen shows, once the window has laid it out and the posted thumbnail results
 * have arrived.
 */
public class Rows {

    public static List<View> shown(RecyclerView recyclerView) {
        // Idling runs the posted player and thumbnail callbacks, so rows are read with their
        // results in place.
        shadowOf(getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    public static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            titles.add(((TextView) row.findViewById(R.id.txt1)).getText().toString());
        }
        return titles;
    }
}
