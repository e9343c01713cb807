/*
 * Launches PlayerControl with a video_id extra, then checks through Robolectric's WebView shadow
 * which URL was loaded and that JavaScript was enabled. The shadow only records loadUrl, so no
 * network is used.
 */
package mirirex.l.banglakaraokesongs;

import static mirirex.l.banglakaraokesongs.Start.context;
import static mirirex.l.banglakaraokesongs.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlTest {

    @Test
    public void playsTheHandedVideoInTheEmbedPlayer() {
        // The intent names PlayerControl directly and carries the same extra a page's tap sends.
        WebView player = launch(new Intent(context(), PlayerControl.class).putExtra("video_id", "video_7"))
                .findViewById(R.id.player_web_view);
        assertEquals("https://www.youtube.com/embed/video_7", shadowOf(player).getLastLoadedUrl());
        assertTrue(player.getSettings().getJavaScriptEnabled());
    }
}
