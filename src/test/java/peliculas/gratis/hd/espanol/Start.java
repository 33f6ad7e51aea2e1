/*
 * Launches the main screen once and prints the spinner's selected category and each title the list
 * then shows.
 */
package peliculas.gratis.hd.espanol;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import peliculas.gratis.hd.espanol.Activity.MainActivity;
import peliculas.gratis.hd.espanol.Database.DBHelper;

/**
 * Starts the app in Robolectric, its host here, and prints what the launcher screen shows:
 * mvn -q test -Dtest=Start (plain mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        System.out.println(spinner.getSelectedItem());
        // Rows.shown idles the looper first, so the category's rows are laid out before they are
        // printed.
        for (String title : Rows.titles(Rows.shown(activity.findViewById(R.id.recycler)))) {
            System.out.println("  " + title);
        }
        // No @After here, so the test itself drops the shared helper.
        DBHelper.destroyInstance();
    }
}
