package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import dslr.camera.prorate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsDashboardThroughMyApplication() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Dashboard.class.getName(), launcher.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(Dashboard.class, launcher).setup().get();
        assertNotNull(dashboard.findViewById(R.id.llCamera));
        assertNotNull(dashboard.findViewById(R.id.llAlbum));
        assertNotNull(dashboard.findViewById(R.id.llRate));
    }
}
