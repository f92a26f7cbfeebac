/*
 * Runs the launch path end to end in Robolectric. It resets the test backend, opens the launcher
 * activity and lets the splash's delays pass. It then skips the guide by jumping its pager and
 * pressing start, and waits on the next screen for the agreement or update-version dialog. Each
 * screen's class name is printed as it opens, followed by the dialogs still showing at the end.
 */
package com.sytelor.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.sytelor.business.business_weight.AgreementDialog;
import com.sytelor.business.weight.dialog.UpdateVersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start (README, "Start"): runs it in Robolectric from the manifest's launcher against
 * the backend stand-in, and prints each screen it reaches with its showing dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main looper's clock by 3 seconds, so the splash's delayed posts run and it
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity guide = show(shadowOf(splash).getNextStartedActivity());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(4, false);
        guide.findViewById(R.id.btn_start).performClick();
        show(shadowOf(guide).getNextStartedActivity());
        // Runs the looper until either dialog has been shown, failing after 30 seconds.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof AgreementDialog || d instanceof UpdateVersionDialog));
        // getShownDialogs keeps dialogs that were shown and later dismissed, so only those still
        // showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) System.out.println("  dialog: " + dialog.getClass().getSimpleName());
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the started intent must be
        // explicit; an implicit one has a null component and fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
