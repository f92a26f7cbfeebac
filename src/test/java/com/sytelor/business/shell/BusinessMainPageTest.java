/*
 * Exercises the JavaScript bridge and web page of the main screen. Its methods are called on the
 * object registered on the WebView as javaInterface, the way the page's script would call them.
 * Results are checked as the script last evaluated in the WebView, as toasts, as showing dialogs,
 * or as activities the screen started. setUp builds the activity, idles the main looper and takes
 * the first child of fl_layout as the WebView. Permission requests are either answered with
 * denials through onRequestPermissionsResult or granted beforehand through grant.
 */
package com.sytelor.business.shell;

import static com.sytelor.business.shell.Shell.assertEndsTheApp;
import static com.sytelor.business.shell.Shell.showing;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.zxing.client.android.Intents;
import com.sytelor.business.R;
import com.sytelor.business.TestBackend;
import com.sytelor.business.model.impl.UserModelImpl;
import com.sytelor.business.ui.main.weight.BusinessMainActivity;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.ui.main.weight.SplashActivity;
import com.sytelor.business.weight.dialog.ShareDialog;
import com.sytelor.business.wxapi.WXEntryActivity;
import com.sytelor.business.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.unionpay.UPPayActivity;
import com.xwc.imageselector.ui.ImageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BusinessMainPageTest {

    /**
     * The two storage permissions that sharing and picture saving need.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private BusinessMainActivity activity;
    private WebView web;
    /**
     * Bridge object taken from the WebView's shadow; calling its methods acts as the page's script
     * would.
     */
    private BusinessMainActivity.JavaScriptObject page;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        // Idling runs work posted during setup so the WebView is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        web = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_layout)).getChildAt(0);
        // The cast holds only if the activity registered a JavaScriptObject under exactly this
        // name.
        page = (BusinessMainActivity.JavaScriptObject) shadowOf(web).getJavascriptInterface("javaInterface");
    }

    private String lastScript() {
        // Null until the activity evaluates some script, so null means the page was told nothing.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void aScannedCodeReachesThePageAndACancelledScanNothing() {
        page.qrCodeScanningApp();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A cancelled scan must not call into the page at all.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(lastScript());

        page.qrCodeScanningApp();
        scan = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "6900000000014"));
        // The scanned text is handed to handleConfirm as a quoted JavaScript string literal.
        assertEquals("handleConfirm(\"6900000000014\")", lastScript());
    }

    @Test
    public void sharingAsksForStorageAndEndsInWeChatsMissingMessage() {
        page.showShareApp("7");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both storage permissions denied: a toast asks for them and no share dialog opens.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请授予读写权限", ShadowToast.getTextOfLatestToast());
        assertNull(showing(ShareDialog.class));

        // With the permissions granted in advance, showShareApp opens the ShareDialog without
        // asking.
        grant(STORAGE);
        page.showShareApp("7");
        showing(ShareDialog.class).findViewById(R.id.tv_wechat).performClick();
        // WeChat is not installed in the test environment, so choosing it ends in the toast about
        // it missing or being too old.
        assertEquals("未安装微信或者微信版本过低", ShadowToast.getTextOfLatestToast());

        // Sharing straight to WeChat tells nothing of its failure; sharing to a mini program does.
        String json = "{\"pathUrl\":\"pages/index\",\"title\":\"t\",\"content\":\"c\",\"type\":\"wx_session_share\"}";
        // Reset so that a null latest toast below can only mean pullUpShareApp showed none.
        ShadowToast.reset();
        page.pullUpShareApp(json);
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        page.shareToApplets(json);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatsAnswersReachShareUtilAndPayUtil() {
        // A mini-program share is started before the WeChat entry screen is given a response.
        page.shareToApplets("{\"pathUrl\":\"pages/index\"}");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is the WeChat SDK's success code, so the entry screen reports a successful
        // share and finishes.
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // No WeChat payment was asked for: there is nothing to answer, so the screen just closes.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void unionPayAnswersUnpaidAndThePageHearsFailure() {
        // payType 4 with a tn starts the UnionPay screen for a result.
        page.orderAppPay("{\"payType\":4,\"tn\":\"T1\"}");
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        // The UnionPay screen is built from the intent the main screen sent, and its result code
        // and intent are handed back to the main screen.
        Activity unionPay = Robolectric.buildActivity(UPPayActivity.class, pay.intent).setup().get();
        shadowOf(activity).receiveResult(pay.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertEquals("payFailure()", lastScript());
    }

    @Test
    public void theUnifiedPayAnswersUnpaidAndThePageHearsFailure() {
        // payType 1 with an orderNo goes through the unified pay, whose answer reaches the page
        // once the main looper is idled.
        page.orderAppPay("{\"payType\":1,\"orderNo\":\"A1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("payFailure()", lastScript());
    }

    @Test
    public void theSalesAppOpensAtItsSplash() {
        page.openSalesApp();
        // Opening the sales app starts its SplashActivity rather than a later screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServedPictureIsSavedToTheGalleryAndAMissingOneIsNot() {
        grant(STORAGE);
        TestBackend.login("13800000000", "123456");
        // call returns the path the server gives for the uploaded app icon, which downloadPicture
        // then fetches; the upload needs the login above.
        String path = TestBackend.call(cb -> new UserModelImpl().uploadImage(new File("src/main/res/mipmap-xxhdpi/business_app_icon.png"), cb));

        page.downloadPicture(path);
        // Download and save finish asynchronously, so the test polls for saveState(1), the success
        // report to the page.
        TestBackend.waitFor(() -> "saveState(1)".equals(lastScript()));
        // Nothing is expected to answer on port 1 of the loopback address, so this download fails
        // and the page hears saveState(0).
        page.downloadPicture("http://127.0.0.1:1/none.png");
        TestBackend.waitFor(() -> "saveState(0)".equals(lastScript()));
    }

    @Test
    public void theFileChooserHandsThePickedPictureOrNothingToThePage() {
        // Starts non-null so that a later null proves the callback was called with null.
        AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
        ValueCallback<Uri[]> callback = chosen::set;
        // Refused permissions: the page hears that nothing was picked.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With permissions refused the callback receives null, not an empty array.
        assertNull(chosen.get());

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), picker.getComponent().getClassName());
        // ImageListActivity returns picked paths in a string list under result; the path becomes a
        // file Uri for the page.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList("/sdcard/Pictures/a.jpg"))));
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/Pictures/a.jpg"))}, chosen.get());

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        // A cancelled picker also answers the callback with null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(chosen.get());
    }

    @Test
    public void backWalksTheWebHistoryThenTakesTwoPressesToLeave() {
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        // While the WebView has history, back goes back in it instead of leaving the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // With no history, the first press only shows the exit toast and the second ends the app.
        assertEndsTheApp(activity::onBackPressed);
    }
}
