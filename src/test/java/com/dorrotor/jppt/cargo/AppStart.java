/*
 * Launches the manifest's launcher activity and then keeps opening whatever activity the app
 * starts next, so the app navigates by itself. Each screen's class is printed and its window saved
 * as a PNG. The run ends when no new screen is started within five seconds. NATIVE graphics mode
 * makes the drawing produce real pixels.
 */
package com.dorrotor.jppt.cargo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the launcher activity of the manifest against the backend
 * stand-in, lets the app route by itself as on a device, and prints and saves (target/screens/*.png)
 * each screen that comes to the front. Run with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends CargoTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component names the class to build; the cast is unchecked.
        Activity screen = open((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        for (int shown = 1; screen != null; shown++) {
            System.out.println("screen " + shown + ": " + screen.getClass().getName());
            // Files are numbered in the order the screens appear, so a later screen of the same
            // class gets its own file.
            save(screen, new File("target/screens/" + shown + "-" + screen.getClass().getSimpleName() + ".png"));
            screen = next(5000);
        }
    }

    /**
     * Polls every 50 ms, idling the main looper so network answers and navigation can run. Returns
     * the first started screen, opened, or null once the wait runs out.
     */
    private Activity next(long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                try {
                    return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void save(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        // Both sides are at least 1 because Bitmap.createBitmap rejects zero sizes, which a window
        // not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
