/*
 * Shows Jk items in a smaller row layout, small_recycler_item, with a title and a YouTube
 * thumbnail, in an order shuffled once when the adapter is built. Tapping a row's card opens
 * Afterclicklast with getN() as "str", getU() as "st" and the mode digit as "key". No ad is shown.
 * Thumbnail loading uses a per-holder flag to avoid overlapping initialize calls, and the view's
 * tag carries the latest bind's video id into the callback.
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

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.Collections;

import peliculas.gratis.hd.espanol.Activity.Afterclicklast;
import peliculas.gratis.hd.espanol.Jk;
import peliculas.gratis.hd.espanol.R;

public class small_ada extends RecyclerView.Adapter<small_ada.MyViewHolder> {

    private Context context;
    private ArrayList<Jk> movies;
    /**
     * Chooses the "key" extra: values 1 to 8 send their digit as a string, for example mode 5
     * sends "5". Any other value leaves taps with no effect.
     */
    private int mode;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        YouTubeThumbnailView ytview;
        TextView txt1;
        CardView cv;
        RelativeLayout rel;
        /**
         * Set to false while initialize is pending for this holder. Both callbacks set it back to
         * true.
         */
        private boolean readyForLoadingYoutubeThumbnail = true;

        public MyViewHolder(View view) {
            super(view);
            ytview = view.findViewById(R.id.ytview);
            txt1 = view.findViewById(R.id.txt1);
            cv = view.findViewById(R.id.cv);
            rel = view.findViewById(R.id.rel);
        }
    }

    /**
     * Kept by reference, so the list must be non-null for getItemCount. It is shuffled once here,
     * so that binding never reorders the rows on screen.
     */
    public small_ada(Context context, ArrayList<Jk> movies, int mode) {
        this.context = context;
        this.movies = movies;
        this.mode = mode;
        // Collections.shuffle reorders the caller's list in place, so any other code holding the
        // same ArrayList sees the new order as well.
        Collections.shuffle(movies);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.small_recycler_item, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Read before anything else in this bind. The click listener keeps this item; the view's
        // tag keeps its video for the thumbnail callback.
        final Jk item = movies.get(position);
        holder.ytview.setTag(item.getU());
        // For example, a holder bound to row 4 and rebound to row 11 before the callback runs
        // starts no second request; the callback then loads row 11's video.
        if (holder.readyForLoadingYoutubeThumbnail) {

            // To make sure we are only loading thumbnail once per holder.
            holder.readyForLoadingYoutubeThumbnail = false;

            // Here the thumbnail request starts before the title is set. A bind made while a
            // request is pending starts none; the pending one loads the video of its tag.
            holder.ytview.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView view, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    // The tag holds getU() of the latest bind, which is also the "st" extra.
                    youTubeThumbnailLoader.setVideo((String) view.getTag());
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            // release this loader once the thumbnail has been loaded
                            youTubeThumbnailLoader.release();
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            // The loader is released on error as well as on success, so it is not
                            // kept after either outcome.
                            youTubeThumbnailLoader.release();
                        }
                    });

                    // we have initialised the loader, now it is ok to request again on scrolling.
                    holder.readyForLoadingYoutubeThumbnail = true;
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                    // Clearing the block on failure lets the next bind of this holder retry
                    // initialize. This bind ends with no thumbnail.
                    holder.readyForLoadingYoutubeThumbnail = true;
                }
            });
        }

        // The title comes from getN(), the same value the tap sends as "str".
        holder.txt1.setText(item.getN());

        // Taps register on the card view. Each bind replaces the listener left by this holder's
        // previous item.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every branch builds the same Intent and differs only in the "key" digit. Unlike
                // the other row adapter, no interstitial follows the launch.
                if (mode == 1) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "1");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 2) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "2");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 3) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "3");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 4) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "4");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 5) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "5");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 6) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "6");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 7) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "7");
                    view.getContext().startActivity(intentt1);
                } else if (mode == 8) {
                    Intent intentt1 = new Intent(view.getContext(), Afterclicklast.class);
                    intentt1.putExtra("str", item.getN());
                    intentt1.putExtra("st", item.getU());
                    intentt1.putExtra("key", "8");
                    view.getContext().startActivity(intentt1);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shuffled list, which holds the same items as the list passed in, so the size
        // is unchanged.
        return movies.size();
    }
}
