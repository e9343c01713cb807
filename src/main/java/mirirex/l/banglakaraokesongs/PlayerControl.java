/*
 * Loads YouTube's embed page for the id in the intent's video_id extra into the layout's WebView.
 * JavaScript is switched on before loadUrl, because the embed player runs as script.
 */
package mirirex.l.banglakaraokesongs;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose YouTube id a page hands over in the extra "video_id", in YouTube's embed
 * player inside a WebView.
 */
public class PlayerControl extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_control);

        WebView playerWebView = findViewById(R.id.player_web_view);
        playerWebView.getSettings().setJavaScriptEnabled(true);
        // If the extra is missing, getStringExtra gives null, and string concatenation turns it
        // into the text null at the end of the URL.
        playerWebView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
