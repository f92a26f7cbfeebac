/*
 * Drives the splash launcher under Robolectric. After its delay it finishes and starts the guide
 * on first start or the main screen afterwards. It logs in first when a phone number is stored in
 * system settings, and starts nothing if it is torn down before the delay ends. launch() builds
 * the splash, advances the main looper three seconds and returns the intent it started. The guide
 * test calls launch() twice, so the second call shows the choice made once the guide's start
 * button was pressed.
 */
package com.sytelor.business.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.ui.main.weight.BusinessGuideActivity;
import com.sytelor.business.ui.main.weight.BusinessMainActivity;
import com.sytelor.business.ui.main.weight.BusinessSplashActivity;
import com.sytelor.business.util.TokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessLaunchTest {

    @Before
    public void setUp() {
        // Started for every test; the returned server isn't kept because no test here changes its
        // answers.
        TestBackend.start();
    }

    /** Starts the launcher and returns what it opens after its delay. */
    private static Intent launch() {
        BusinessSplashActivity splash = Robolectric.buildActivity(BusinessSplashActivity.class).setup().get();
        // Advancing main-looper time by three seconds runs the splash's delayed start without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensTheMainScreenFromThenOn() {
        Intent intent = launch();
        assertEquals(BusinessGuideActivity.class.getName(), intent.getComponent().getClassName());
        BusinessGuideActivity guide = Robolectric.buildActivity(BusinessGuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Five guide pages, so index 4 below is the last one.
        assertEquals(5, pager.getAdapter().getCount());

        pager.setCurrentItem(4, false);
        List<Integer> dots = new ArrayList<>();
        // The Canvas subclass records each dot's paint color in drawCircle without drawing
        // anything; the bitmap only gives the canvas a size.
        guide.findViewById(R.id.indicator).draw(new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(paint.getColor());
            }
        });
        int dot = ContextCompat.getColor(guide, R.color.color_hint);
        // With the last page selected, the first four dots use the hint color and only the fifth
        // uses the primary color.
        assertEquals(Arrays.asList(dot, dot, dot, dot, ContextCompat.getColor(guide, R.color.colorPrimary)), dots);

        guide.findViewById(R.id.btn_start).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(BusinessMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Launching again after the start button goes straight to the main screen, so the guide
        // appears only on first start.
        assertEquals(BusinessMainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aYunKePhoneNumberLogsInFirst() {
        // The launcher reads the key yunke_phone from system settings; with a number stored there
        // it logs in by itself.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "yunke_phone", "13800000000");
        Robolectric.buildActivity(BusinessSplashActivity.class).setup();
        // The login finishes asynchronously, so the test polls until an access token is stored.
        TestBackend.waitFor(() -> !TokenUtil.getAccessToken().isEmpty());
        assertFalse(TokenUtil.getRefreshToken().isEmpty());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<BusinessSplashActivity> splash = Robolectric.buildActivity(BusinessSplashActivity.class).setup();
        // Destroying the splash before three seconds pass must cancel its pending start; the idle
        // afterwards would otherwise run it.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
