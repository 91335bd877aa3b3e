/*
 * Checks under Robolectric that the running Application is MyApplication and that the package's
 * launch intent points at Dashboard. It also checks that a Dashboard built from that intent shows
 * its camera, album and rate buttons, each with a click listener.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import dslr.camera.prorate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsDashboardThroughMyApplication() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        // Null here would mean the package has no launcher activity, and the next line would throw
        // rather than fail an assertion.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Dashboard.class.getName(), launcher.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(Dashboard.class, launcher).setup().get();
        for (int id : new int[]{R.id.llCamera, R.id.llAlbum, R.id.llRate}) {
            View button = dashboard.findViewById(id);
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }
    }
}
