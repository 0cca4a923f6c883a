/*
 * Runs HostActivity on a 411 by 731 dp screen against a local server, then saves a picture of the
 * screen. The server holds one demo app's settings, three offers, one history entry for demo-user,
 * and reward data. The server's url reaches the host through an intent extra. The picture is taken
 * only after the host has collected three answers and the offer list shows all three rows, so it
 * shows the loaded screen.
 */
package example;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.belnerex.sdk.greenp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.OfferwallPart;
import standin.RewardPart;
import standin.StandInServer;
import standin.Wait;

/** The README's start command: the example host under Robolectric, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class ExampleLauncher {
    @Test
    public void start() throws Exception {
        // The three OfferwallPart maps hold the app settings, the offers, and the history keyed by
        // app and user; RewardPart holds the banner key and secret and two more values.
        StandInServer server = new StandInServer(
                new OfferwallPart(
                        Map.of("demo-app", Map.of("btnColor", "#2E7D32", "isImpressionCheck", true)),
                        Map.of("demo-app", List.of(
                                Map.of("name", "Daily quiz", "reward", 100, "link", "https://example.invalid/quiz"),
                                Map.of("name", "Install and open", "reward", 300, "link", "https://example.invalid/app"),
                                Map.of("name", "Short survey", "reward", 250, "link", "https://example.invalid/survey"))),
                        Map.of("demo-app/demo-user", List.of(Map.of("name", "Daily quiz", "reward", 100, "date", "2026-12-01")))),
                new RewardPart(Map.of("banner_app_key", "demo-key", "banner_app_secret", "demo-secret"), "dark", "#2E7D32"))
                .start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)
                .putExtra(HostActivity.EXTRA_SERVER, server.url());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        // The list is looked up on every poll because the wall's views may not exist yet, and the
        // null check keeps the cast from failing.
        Wait.until(() -> host.getAnswers().size() == 3 && host.findViewById(R.id.g_main_list) != null
                && ((ViewGroup) host.findViewById(R.id.g_main_list)).getChildCount() == 3);

        View screen = host.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout, which the qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/example-host.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/example-host.png");
        server.stop();
    }
}
