/*
 * Plays one movie and lists its category: the extras give the video id (st), the title (str) and
 * the category number as text (key). The title goes straight to the TextView. The video id waits
 * in the player listener until initialize calls back. The list is read from the category's table
 * through DBHelper and shown by small_ada, which also gets the category number so its rows can
 * pass it on.
 */
package peliculas.gratis.hd.espanol.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import peliculas.gratis.hd.espanol.Adapter.small_ada;
import peliculas.gratis.hd.espanol.Database.DBHelper;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;

/**
 * The movie screen: plays the movie "st" titled "str" and lists the other movies of category
 * "key" ("1" to "8").
 */
public class Afterclicklast extends YouTubeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterclicklast);

        final String videoId = getIntent().getStringExtra("st");
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric key, and
        // Jk.tableOf throws for numbers outside 1 to 8, so either makes the screen fail as it
        // starts.
        int category = Integer.parseInt(getIntent().getStringExtra("key"));

        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("str"));

        YouTubePlayerView playerView = findViewById(R.id.player);
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // videoId is final so that this listener, called after onCreate has returned, can
                // still read it.
                player.loadVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new small_ada(this, DBHelper.getInstance(this).getJkList(Jk.tableOf(category)), category));
    }
}
