/*
 * Covers the startup dialogs of the main screen. The version check against the server decides
 * whether an UpdateVersionDialog appears; otherwise, or once an optional update is dismissed or
 * the check fails, the AgreementDialog follows unless it was accepted before. server.setVersion
 * takes a version and a number the tests treat as optional (2) or forced (1). startAndWaitFor
 * resets recorded dialogs, builds a fresh activity, keeps it in the field for intent checks and
 * polls until the wanted dialog shows. The last test checks the WebActivity that displays
 * agreement pages.
 */
package com.sytelor.business.shell;

import static com.sytelor.business.shell.Shell.assertEndsTheApp;
import static com.sytelor.business.shell.Shell.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.business_weight.AgreementDialog;
import com.sytelor.business.constants.HtmlUrlConstants;
import com.sytelor.business.ui.main.weight.BusinessMainActivity;
import com.sytelor.business.ui.main.weight.WebActivity;
import com.sytelor.business.weight.dialog.UpdateVersionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessMainVersionTest {

    private ShopServer server;
    private BusinessMainActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** Starts the main screen and waits for the dialog its version check leads to. */
    private <T extends Dialog> T startAndWaitFor(Class<T> dialog) {
        // Without the reset, a dialog still showing from an earlier start in the same test could
        // be returned instead of the new one.
        ShadowDialog.reset();
        activity = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        // The version check answers asynchronously, so the dialog appears only after a wait.
        TestBackend.waitFor(() -> showing(dialog) != null);
        return showing(dialog);
    }

    @Test
    public void theCurrentVersionAsksNoUpdateAndTheAgreementShowsUntilAccepted() {
        AgreementDialog agreement = startAndWaitFor(AgreementDialog.class);
        assertNull(showing(UpdateVersionDialog.class));
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertFalse(agreement.isShowing());

        // A newer version now, but the agreement was accepted above, so dismissing the update must
        // not bring it back.
        server.setVersion("2.0", 2);
        startAndWaitFor(UpdateVersionDialog.class).findViewById(R.id.tv_cancel).performClick();
        assertNull(showing(UpdateVersionDialog.class));
        assertNull(showing(AgreementDialog.class));
    }

    @Test
    public void anOptionalUpdateOrAFailedCheckLeadsToTheAgreement() {
        server.setVersion("2.0", 2);
        UpdateVersionDialog update = startAndWaitFor(UpdateVersionDialog.class);
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        update.findViewById(R.id.tv_cancel).performClick();
        assertNotNull(showing(AgreementDialog.class));

        // A null version makes the check fail; the failure toast is shown and the agreement still
        // follows.
        server.setVersion(null, 2);
        startAndWaitFor(AgreementDialog.class);
        assertEquals("网络延迟，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateCanOnlyGoToTheMarket() {
        server.setVersion("2.0", 1);
        UpdateVersionDialog update = startAndWaitFor(UpdateVersionDialog.class);
        // A forced update has no cancel button and can't be dismissed, so confirming and going to
        // the market is the only way on.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        update.findViewById(R.id.tv_confirm).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        // The market URI carries the app's package name as its id.
        assertEquals("market://details?id=com.sytelor.business", market.getDataString());
        assertNull(showing(AgreementDialog.class));
    }

    @Test
    public void theAgreementLinksOpenTheirPagesAndDecliningEndsTheApp() {
        AgreementDialog agreement = startAndWaitFor(AgreementDialog.class);
        agreement.findViewById(R.id.tv_user_agreement).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The link passes its page address to WebActivity in the URL extra.
        assertEquals(HtmlUrlConstants.USER_AGREEMENT, page.getStringExtra("URL"));

        // Declining the agreement ends the app.
        assertEndsTheApp(() -> agreement.findViewById(R.id.tv_cancel).performClick());
    }

    @Test
    public void theWebPageShowsItsTitleAndProgress() {
        WebActivity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("URL", HtmlUrlConstants.PERSONAL_INFORMATION)).setup().get();
        WebView web = screen.findViewById(R.id.message_detail_wb);
        assertEquals(HtmlUrlConstants.PERSONAL_INFORMATION, shadowOf(web).getLastLoadedUrl());
        // The page refuses mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        TitleBar bar = screen.findViewById(R.id.tool_bar);
        // The received title is written to the TitleBar's child at index 1.
        assertEquals("隐私政策", ((TextView) bar.getChildAt(1)).getText().toString());

        ProgressBar progress = screen.findViewById(R.id.web_progress);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the progress bar is hidden rather than shown full.
        assertEquals(View.GONE, progress.getVisibility());
    }
}
