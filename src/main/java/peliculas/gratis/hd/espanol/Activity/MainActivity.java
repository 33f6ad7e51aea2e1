/*
 * Opens the shared DBHelper and fills the eight category tables from the raw catalogo file when
 * the first category's table is empty. It then starts loading an interstitial ad and wires a
 * spinner of category names to the list. Each spinner choice builds a new All_ada over that
 * category's rows and hands it the same ad, so All_ada can show it on a tap. The filling comes
 * first in onCreate, ahead of the spinner's first report.
 */
package peliculas.gratis.hd.espanol.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import peliculas.gratis.hd.espanol.Adapter.All_ada;
import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;

/**
 * The launcher: fills the catalogue on first start and lists the chosen category's movies.
 */
public class MainActivity extends Activity {

    private DBHelper db;
    private InterstitialAd interstitialAd;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = DBHelper.getInstance(this);
        // Only tblJK, category 1, is checked: once it holds a row the catalogue counts as filled,
        // so a second start inserts nothing again.
        if (db.getJkList(Jk.tblJK).isEmpty()) {
            fillCatalogue();
        }

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> categories = ArrayAdapter.createFromResource(this,
                R.array.categories, android.R.layout.simple_spinner_item);
        categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(categories);
        // The spinner reports its first category, 1, on its first layout too.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position counts from 0 and categories from 1: the fifth entry, position 4, shows
                // category 5.
                showCategory(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showCategory(int category) {
        recyclerView.setAdapter(new All_ada(this, db.getJkList(Jk.tableOf(category)), category, interstitialAd));
    }

    /**
     * Each line of the data file: the category (1 to 8), a tab, the title, a tab, the video id.
     */
    private void fillCatalogue() {
        // All rows go in one transaction; until endTransaction other connections see none of them,
        // and endTransaction then commits them together.
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.catalogo), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line with fewer than three tab-separated fields throws
                // ArrayIndexOutOfBoundsException, which the IOException catch does not take.
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                values.put(Jk.colN, fields[1]);
                values.put(Jk.colU, fields[2]);
                db.insertRow(Jk.tableOf(Integer.parseInt(fields[0])), values);
            }
        } catch (IOException e) {
            // An IOException is only printed, and endTransaction below still runs, so rows read
            // before it are kept.
            e.printStackTrace();
        }
        db.endTransaction();
    }
}
