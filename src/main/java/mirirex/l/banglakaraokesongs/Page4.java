/*
 * Lists 16 video entries, indices 48 to 63 of three parallel string-array resources, in a
 * two-column grid beside a banner ad. onCreate inflates the shared activity_page1 layout and fires
 * the ad request. It then runs setUpRecyclerView, which assigns the recyclerView field, before
 * populateRecyclerView, which fills it. One connectivity reading at creation decides tap behaviour
 * for the activity's lifetime. Online taps launch PlayerControl with the entry's video id; offline
 * taps show a toast, and the ad wrapper is shrunk to make room for fallback text.
 */
package mirirex.l.banglakaraokesongs;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import mirirex.l.adapter.YoutubeVideoAdapter;
import mirirex.l.model.YoutubeVideoModel;
import mirirex.l.utils.RecyclerViewOnClickListener;

import java.util.ArrayList;

public class Page4 extends AppCompatActivity {

    /**
     * Null until setUpRecyclerView assigns it; populateRecyclerView dereferences it.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_page1 is shared with the other pages, so adView, adwrap, adalttext and
        // recycler_view must all be defined there.
        setContentView(R.layout.activity_page1);

        //admob-------------
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdClosed() {
            }
            public void onFailedToReceiveAd() {
                // Code to be executed when an ad request fails.
                LinearLayout adrl = findViewById(R.id.adwrap);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adrl.getLayoutParams();
                params.height = 100;

                TextView adalttext = findViewById(R.id.adalttext);
                adalttext.setVisibility(View.VISIBLE);

            }
            // All failure codes are handled alike: the wrapper shrinks to height 100 and adalttext
            // becomes visible.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                LinearLayout adrl = findViewById(R.id.adwrap);
                // The cast holds only when adwrap's parent is a RelativeLayout; otherwise
                // ClassCastException is thrown.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adrl.getLayoutParams();
                params.height = 100;

                TextView adalttext = findViewById(R.id.adalttext);
                adalttext.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLoaded() {

            }
        });
        //admob exit----------

        setUpRecyclerView();
        // Depends on the preceding call having set recyclerView, or it fails with a
        // NullPointerException.
        populateRecyclerView();

        //noint-------------
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // No active network yields null, which the next line treats as disconnected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // Offline, this repeats the ad fallback that populateRecyclerView already applied, then
        // shows a long toast.
        if (isConnected) {
        } else {
            //Nointernet stuff
            LinearLayout adrl = findViewById(R.id.adwrap);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adrl.getLayoutParams();
            params.height = 100;
            TextView adalttext = findViewById(R.id.adalttext);
            adalttext.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Please connect Internet", Toast.LENGTH_LONG).show();
        }

    }

    private void setUpRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The view's dimensions don't follow its contents, so adapter updates need not trigger a
        // relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Two columns hold this page's 16 entries in 8 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void populateRecyclerView() {
        // The same final list backs the adapter and the click callback, so a tapped position
        // resolves to the displayed entry.
        final ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = generateDummyVideoList();
        YoutubeVideoAdapter youtubeVideoAdapter = new YoutubeVideoAdapter(this, youtubeVideoModelArrayList);
        recyclerView.setAdapter(youtubeVideoAdapter);

        //check noint----------
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // Read once at creation; a later change in connectivity leaves the attached listener as it
        // is.
        if (isConnected) {
            recyclerView.addOnItemTouchListener(new RecyclerViewOnClickListener(Page4.this, new RecyclerViewOnClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position p holds resource index p + 48, so the last cell (position 15) sends
                    // the video id at index 63.
                    startActivity(new Intent(Page4.this, PlayerControl.class)
                            .putExtra("video_id", youtubeVideoModelArrayList.get(position).getVideoId())
                    );
                }

            }));

        } else {
            //Nointernet stuff
            LinearLayout adrl = findViewById(R.id.adwrap);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adrl.getLayoutParams();
            params.height = 100;
            TextView adalttext = findViewById(R.id.adalttext);
            adalttext.setVisibility(View.VISIBLE);
            recyclerView.addOnItemTouchListener(new RecyclerViewOnClickListener(Page4.this, new RecyclerViewOnClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Toast.makeText(Page4.this, "Please connect Internet To Watch Videos", Toast.LENGTH_LONG).show();

                }

            }));

        }


    }

private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
    ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = new ArrayList<>();

    // The arrays are parallel: the same index gives one entry's id, title and duration.
    String[] video_id_arrays = getResources().getStringArray(R.array.video_id_array);
    String[] video_title_arrays = getResources().getStringArray(R.array.video_title_array);
    String[] video_duration_arrays = getResources().getStringArray(R.array.video_duration_array);

    // Indices 48 to 63 make 16 entries; each array must have at least 64 items, or this throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 48; i < 64; i++) {
        YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
        youtubeVideoModel.setVideoId(video_id_arrays[i]);
        youtubeVideoModel.setTitle(video_title_arrays[i]);
        youtubeVideoModel.setDuration(video_duration_arrays[i]);
        youtubeVideoModelArrayList.add(youtubeVideoModel);
    }

    return youtubeVideoModelArrayList;
}
}
