/*
 * Shows a list of Jk items as rows, each with a title and a YouTube thumbnail, and opens
 * Afterclicklast when a row is tapped. onCreateViewHolder inflates recycler_row_item into a
 * MyViewHolder. onBindViewHolder sets the title from getN() and attaches a tap listener. The
 * listener sends getN() as "str", getU() as "st" and the adapter's mode as "key", then shows the
 * interstitial if it has loaded. Thumbnails load through YouTubeThumbnailView.initialize: the
 * view's tag carries the video id from the latest bind into the later callback, and a per-holder
 * flag stops initialize calls from overlapping. updateList swaps the backing list and rebinds
 * every row.
 */
package peliculas.gratis.hd.espanol.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

import peliculas.gratis.hd.espanol.Activity.Afterclicklast;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;

public class All_ada extends RecyclerView.Adapter<All_ada.MyViewHolder> {

    private Context context;
    /**
     * Backing list, read by position in onBindViewHolder and sized by getItemCount. updateList
     * replaces it as a whole, so it must be non-null whenever either method runs.
     */
    private ArrayList<Jk> movies;
    /**
     * Picks the "key" extra sent on a tap. Each value from 1 to 8 sends its digit as a string, so
     * mode 3 sends "3". Any other value makes a tap do nothing, not even show the ad.
     */
    private int mode;
    /**
     * May be null. A tap shows it only when it is non-null and isAdLoaded() returns true.
     */
    InterstitialAd interstitialAd;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rel;
        YouTubeThumbnailView ytview;
        TextView txt1;
        CardView cv;
        /**
         * True while no initialize call is pending for this holder's thumbnail view. It is cleared
         * before initialize and set back in both the success and failure callbacks.
         */
        private boolean readyForLoadingYoutubeThumbnail = true;

        public MyViewHolder(View view) {
            super(view);
            rel = view.findViewById(R.id.rel);
            ytview = view.findViewById(R.id.ytview);
            txt1 = view.findViewById(R.id.txt1);
            cv = view.findViewById(R.id.cv);
        }
    }

    /**
     * Keeps the given list and ad by reference; neither is copied.
     */
    public All_ada(Context context, ArrayList<Jk> movies, int mode, InterstitialAd interstitialAd) {
        this.context = context;
        this.movies = movies;
        this.mode = mode;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_row_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Captured as final so the click listener uses the item from this bind.
        final Jk item = movies.get(position);
        holder.txt1.setText(item.getN());

        // A new listener is set on every bind, replacing the one from this holder's previous item,
        // so a tap always acts on the row now shown.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mode == 1)
                {
                    // startActivity is called before show(), so the launch happens whether or not
                    // an ad is ready; the ad is only added when one has loaded.
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "1");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 2)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "2");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 3)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "3");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 4)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "4");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 5)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "5");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 6)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "6");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 7)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "7");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                else if (mode == 8)
                {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "8");
                    view.getContext().startActivity(intentt1);

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }

            }
        });

        // Skips starting another initialize while one is pending on this holder. A bind that
        // arrives during that time leaves its video in the tag, and the pending one loads it.
        holder.ytview.setTag(item.getU());
        // Only one initialize call runs per holder at a time. For example, if a bind for row 2 and
        // then a rebind for row 9 both arrive before the callback, only row 2's bind starts
        // initialize, and the callback loads row 9's video from the tag.
        if (holder.readyForLoadingYoutubeThumbnail) {

            // To make sure we are only loading thumbnail once per holder.
            holder.readyForLoadingYoutubeThumbnail = false;

            // The callback runs later, so the view may by then belong to a different position. The
            // video it loads is the one in the tag, from the holder's latest bind.
            holder.ytview.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView view, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    // The tag holds getU(), the video id used for the thumbnail, the same value sent
                    // as "st".
                    youTubeThumbnailLoader.setVideo((String) view.getTag());
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            // release this loader once the thumbnail has been loaded
                            youTubeThumbnailLoader.release();
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            // On an error the loader is released just as on success, so neither
                            // outcome keeps it held.
                            youTubeThumbnailLoader.release();
                        }
                    });

                    // we have initialised the loader, now it is ok to request again on scrolling.
                    holder.readyForLoadingYoutubeThumbnail = true;
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                    // Resets the flag so a later bind of this holder can call initialize again. No
                    // thumbnail is set for the current bind.
                    holder.readyForLoadingYoutubeThumbnail = true;
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so it changes once updateList swaps the list in.
        return movies.size();
    }

    /**
     * Stores the new list by reference, then notifyDataSetChanged rebinds every visible row. Each
     * row gets a fresh title, tag and listener from the new list.
     */
    public void updateList(ArrayList<Jk> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }
}
