/*
 * Runs the app once to check it starts and to capture its first screen. main() starts the local
 * other-apps server before any test, then runs the single test through JUnitCore and exits with 0
 * on success or 1 after printing each failure's trace. The test registers the media provider,
 * resolves the launcher activity from the package manager, runs the looper for a while, then
 * measures, lays out and draws the window at display size.
 */
package dslr.camera.prorate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import dslr.camera.prorate.host.MediaStoreProvider;
import dslr.camera.prorate.host.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way Android does (MyApplication, then the launcher
 * activity), lets the main looper run, and writes a screenshot of the first screen to the PNG
 * named by -Dlaunch.out. Run with: mvn test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        MoreAppsServer.start();
        // @RunWith makes JUnitCore run the test under Robolectric; the proxy properties set by
        // start() stay in force for it.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Registered before the launch, so media store calls made at startup find a provider.
        MediaStoreProvider.register();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // 50 rounds of idle plus a 100 ms sleep, about 5 seconds, so background loads can post
        // their results before the capture.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Exact measure and layout at display size, so the drawn bitmap covers the full screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // Defaults to target/launch.png, relative to the working directory.
        String out = System.getProperty("launch.out", "target/launch.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Showing activity: " + activity.getClass().getName());
        System.out.println("Screenshot: " + out);
    }
}
