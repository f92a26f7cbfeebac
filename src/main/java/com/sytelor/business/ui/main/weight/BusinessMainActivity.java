/*
 * Hosts a web page inside an embedded runtime and bridges it to native features. onCreate shows a
 * loading dialog and starts EntryProxy with a MyCoreStatusListener. When the core finishes
 * starting, that listener creates the page's webview, attaches it to mRootView and registers
 * JavaScriptObject under "javaInterface". The page then asks for sharing, scanning, payment,
 * picture saving and file picking. Results go back to it by evaluating global page functions such
 * as paySuccess(), saveState(n) and handleConfirm(...). Permission answers and activity results
 * are routed by request code. In parallel, the presenter's version check leads to an optional
 * update dialog and a first-run agreement dialog.
 */
package com.sytelor.business.ui.main.weight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.ShareBean;
import com.sytelor.business.beans.VersionBean;
import com.sytelor.business.beans.WeChatBean;
import com.sytelor.business.business_weight.AgreementDialog;
import com.sytelor.business.callback.BitmapCallback;
import com.sytelor.business.constants.AppConstants;
import com.sytelor.business.ui.main.presenter.impl.BusinessMainPresenterImpl;
import com.sytelor.business.ui.main.view.IBusinessMainView;
import com.sytelor.business.util.AppMarketUtil;
import com.sytelor.business.util.BitmapUtil;
import com.sytelor.business.util.ShareUtil;
import com.sytelor.business.util.SharedUtil;
import com.sytelor.business.util.SystemUtil;
import com.sytelor.business.util.ToastyHelper;
import com.sytelor.business.util.TokenUtil;
import com.sytelor.business.weight.dialog.ShareDialog;
import com.sytelor.business.weight.dialog.UpdateVersionDialog;
import com.unionpay.UPPayAssistEx;
import com.xwc.imageselector.ISNav;
import com.xwc.imageselector.common.ImageLoader;
import com.xwc.imageselector.config.ISListConfig;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IJsInterface;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the presenter's IBusinessMainView, and as the page's native side through the nested
 * listener and JS object classes.
 */
public class BusinessMainActivity extends BaseActivity<IBusinessMainView, BusinessMainPresenterImpl> implements IBusinessMainView {

    @BindView(R.id.fl_layout)
    FrameLayout mRootView;

    /**
     * Created once in onCreate; the lifecycle, menu, key, configuration and activity-result
     * callbacks below are all forwarded to it.
     */
    private EntryProxy mEntryProxy = null;

    /**
     * Stays null until onCoreInitEnd assigns it; the global layout listener registered earlier
     * dereferences it on every layout pass.
     */
    private IWebview iWebview = null;

    /**
     * The plain WebView behind iWebview. Every evaluateJavascript call back into the page goes
     * through it; it is null until the core has finished starting.
     */
    WebView webView = null;

    /**
     * Held from onShowFileChooser until the picker result or a permission denial answers it, with
     * either a one-element Uri array or null.
     */
    private ValueCallback<Uri[]> mValueCallBack = null;

    /**
     * Built by initImagePick for a single pick with camera allowed; it is reused by both paths
     * that open the picker.
     */
    private ISListConfig config = null;

    /**
     * Request code of the image picker; onActivityResult matches it to answer mValueCallBack.
     */
    private int REQUEST_CODE = 1001;

    /**
     * Used for the picker's storage and camera permissions; REQUEST_READ_WRITE covers the share
     * and picture-saving flows.
     */
    private int REQUEST_PERMISSION = 1002;//获取权限
    private int REQUEST_READ_WRITE = 1003;


    //退出时间
    private long mExitTime = 0;

    /**
     * Built lazily by showLoading and dropped in onDestroy.
     */
    private AlertDialog mLoadingDialog = null;

    private UnifyPayPlugin payPlugin = null;

    private String orderNo = null;
    private UpdateVersionDialog updateVersionDialog;
    /**
     * When non-empty, it is appended to the share link as the insuredId query value.
     */
    private String userId = "";
    private boolean isDialog = true;
    private String pictureUrl = "";
    private ShareDialog shareDialog;
    private AgreementDialog agreementDialog;

    @Override
    protected boolean isImmBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must bind before EntryProxy.init, because the MyCoreStatusListener constructor reads
        // mRootView straight away.
        ButterKnife.bind(this);
        // Passing true lets the back key cancel the dialog; it closes when page progress reaches
        // 100 or on loadError.
        showLoading(true);
        if (mEntryProxy == null) {
            mEntryProxy = EntryProxy.init(this, new MyCoreStatusListener());
            // The page is run in WEBVIEW integrated mode, so the runtime hands back a webview that
            // this activity attaches itself.
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
        }
        // Sets up the picker loader and config before the page can request a file chooser.
        initImagePick();

    }


    @Override
    public BusinessMainPresenterImpl initPresenter() {
        return new BusinessMainPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // If reading the version name throws, the presenter is never called, so neither
        // refreshVersionSuccess nor loadError runs.
        try {
            LogUtils.e(SystemUtil.getVersionName(this));
            mPresenter.refreshVersion(SystemUtil.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshVersionSuccess(VersionBean bean) {
        // A null bean or renewal 3 skips the update dialog and goes straight to the first-run
        // check. Renewal 1 hides the cancel button, so the only way out is the market. Any other
        // value shows it. Neither case can be closed with back.
        if (bean != null && bean.getRenewal() != 3) {
            updateVersionDialog = new UpdateVersionDialog(this, new UpdateVersionDialog.UVDListener() {
                @Override
                public void onConfirm() {
                    // Confirm only opens the market; the agreement dialog is not shown on this
                    // path.
                    AppMarketUtil.gotoMarket(BusinessMainActivity.this);
                }

                @Override
                public void onCancel() {
                    // "first_in" defaults to true, so the agreement dialog keeps appearing until
                    // the user confirms it once.
                    if (SharedUtil.getBoolean("first_in", true))
                        showAgreementDialog();
                }
            });
            updateVersionDialog.setTitle(bean.getTitle());
            updateVersionDialog.setTip(bean.getContent());
            if (bean.getRenewal() == 1){
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(false);
            } else {
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(true);
            }
            updateVersionDialog.show();
        } else {
            if (SharedUtil.getBoolean("first_in", true))
                showAgreementDialog();
        }
    }

    @Override
    public void loadError(String message, boolean isRefresh) {
        // Also closes the startup loading dialog. The first-run agreement still runs, so a failed
        // version check does not skip it.
        dismissDialog();
        ToastyHelper.normal(message);
        if (SharedUtil.getBoolean("first_in", true))
            showAgreementDialog();
    }

    /**
     * Reuses one dialog instance. Declining ends the whole process; accepting stores first_in as
     * false, so later launches skip the dialog.
     */
    private void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this, new AgreementDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onConfirm() {
                    SharedUtil.writeBoolean("first_in", false);
                }
            });
        }
        agreementDialog.show();
    }

    @Override
    protected void showLoading(boolean cancel) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this, R.style.custom_dialog)
                    .setView(R.layout.business_dialog_loading)
                    .setCancelable(cancel)
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    protected void dismissDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    private void initImagePick() {
        // Registers a Glide-backed loader on the ISNav singleton, so the picker's thumbnails load
        // through Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).apply(new RequestOptions()).into(imageView);
            }
        });

        // multiSelect false with maxNum 1 means the picker returns at most one path;
        // onActivityResult reads only images.get(0).
        config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(ContextCompat.getColor(this, R.color.businessColorPrimaryDark))
                .btnTextColor(Color.WHITE)
                .statusBarColor(ContextCompat.getColor(this, R.color.businessColorPrimaryDark))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(ContextCompat.getColor(this, R.color.businessColorPrimaryDark))
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
    }

    private void getPermission() {
        // All three permissions must be granted to open the picker at once. Otherwise the request
        // continues in onRequestPermissionsResult under REQUEST_PERMISSION.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            ISNav.getInstance().toListActivity(this, config, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    private void getReadWrite() {
        // Storage permission gates both flows; the isDialog value set by the JS call decides which
        // one runs, here or after the grant.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (isDialog)
                toShare();
            else
                toDownloadPicture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_WRITE);
        }
    }

    /**
     * Builds a fresh ShareDialog on each call. Only errors are surfaced, as an info toast with the
     * listener's message.
     */
    private void toShare() {
        ShareBean shareBean = new ShareBean();
        // A null or empty userId gives the plain link, without a query string.
        if (userId != null && !userId.equals("")) {
            shareBean.setPathUrl("https://shop.example/app-download/index.html?insuredId=" + userId);
        } else {
            shareBean.setPathUrl("https://shop.example/app-download/index.html");
        }
        shareBean.setTitle("心安救助");
        shareBean.setContent("无病时我助人，有难时众助我\n诚邀您下载心安救助APP");
        shareDialog = new ShareDialog(mContext, shareBean, new ShareUtil.WXShareListener() {
            @Override
            public void onShareSuccess() {

            }

            @Override
            public void onShareError(int code, String msg) {
                ToastyHelper.info(msg);
            }

            @Override
            public void onShareCancel() {
            }
        });
        shareDialog.show();
    }

    private void toDownloadPicture() {
        // Hands back the bitmap through a callback. The page is notified through runOnUiThread,
        // because WebView methods must be called on the UI thread.
        BitmapUtil.urlToBitmap(pictureUrl, new BitmapCallback() {
            @Override
            public void onResult(Bitmap bitmap) {
                // A non-null path means the save succeeded; the page gets saveState(1), otherwise
                // saveState(0).
                String path = BitmapUtil.saveToGallery(mContext, bitmap);
                if (path != null) {
                    runOnUiThread(() -> {
                        webView.evaluateJavascript("saveState(1)", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    });
                } else {
                    runOnUiThread(() -> {
                        webView.evaluateJavascript("saveState(0)", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * Constructed inside the EntryProxy.init call in onCreate, so mRootView is already bound when
     * the constructor runs.
     */
    public class MyCoreStatusListener implements ICore.ICoreStatusListener {

        public MyCoreStatusListener() {
            mRootView.setBackgroundColor(Color.WHITE);
            ViewTreeObserver vto = mRootView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Passes every layout pass of the root view to the runtime webview. This
                    // relies on iWebview having been set by onCoreInitEnd.
                    iWebview.onRootViewGlobalLayout(mRootView);
                }
            });
        }

        @Override
        public void onCoreReady(ICore iCore) {
            // Initialises the SDK with the core and requests its features before onCoreInitEnd
            // creates the webview.
            SDK.initSDK(iCore);
            SDK.requestAllFeature();
        }

        @Override
        public void onCoreInitEnd(ICore iCore) {
            // The tokens are read once, at this moment; tokens that TokenUtil returns later are
            // not part of this page URL.
            String url = "https://life.shop.example/life-circle/?from=merchant&access_token="+TokenUtil.getAccessToken()+"&refresh_token="+TokenUtil.getRefreshToken();
            iWebview = SDK.createWebview(BusinessMainActivity.this, url, "", new IWebviewStateListener() {
                @Override
                public Object onCallBack(int i, Object o) {
                    // -1 makes the new webview visible and attaches it to mRootView. 1 makes the
                    // already assigned iWebview visible. 0 and any other code do nothing; every
                    // code returns null.
                    switch (i) {
                        case -1:
                            // webview created: show it and attach it to the root view
                            IWebview newIWebview = (IWebview) o;
                            newIWebview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            SDK.attach(mRootView, newIWebview);
                            break;
                        case 0:
                            break;
                        case 1:
                            iWebview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            break;
                    }
                    return null;
                }
            });

            // Page scripts reach the methods of JavaScriptObject under the name "javaInterface".
            iWebview.addJsInterface("javaInterface", new JavaScriptObject());

            webView = iWebview.obtainWebview();

            // Replacing the chrome client is how this activity takes over file choosing and page
            // progress.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                    // Returning true obliges the app to answer valueCallback later. That is why it
                    // is stored, and why each picker and denial path calls onReceiveValue.
                    mValueCallBack = valueCallback;
                    // Opens the picker once permissions are granted.
                    getPermission();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Only a full load closes the loading dialog opened in onCreate.
                    if (newProgress == 100) {
                        dismissDialog();
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });


        }

        @Override
        public boolean onCoreStop() {
            return false;
        }
    }

    public class JavaScriptObject implements IJsInterface {

        @JavascriptInterface
        public void pullUpShareApp(String content) {
            LogUtils.e(content);
            ShareBean shareBean = new Gson().fromJson(content, ShareBean.class);
            ShareUtil.getInstance(BusinessMainActivity.this).shareToWeChat(BusinessMainActivity.this, shareBean, new ShareUtil.WXShareListener() {
                @Override
                public void onShareSuccess() {

                }

                @Override
                public void onShareError(int code, String message) {

                }

                @Override
                public void onShareCancel() {

                }
            });
        }

        @JavascriptInterface
        public void shareToApplets(String content) {
            LogUtils.e(content);
            ShareBean shareBean = new Gson().fromJson(content, ShareBean.class);
            ShareUtil.getInstance(BusinessMainActivity.this).shareToApplets(BusinessMainActivity.this, shareBean, new ShareUtil.WXShareListener() {
                @Override
                public void onShareSuccess() {
                    ToastyHelper.success("分享成功");
                }

                @Override
                public void onShareError(int code, String message) {
                    ToastyHelper.success("分享失败");
                }

                @Override
                public void onShareCancel() {
                    ToastyHelper.success("分享取消");
                }
            });
        }

        @Override
        public String exec(String s, String s1, String s2) {
            return null;
        }

        @Override
        public String exec(String s, String s1, JSONArray jsonArray) {
            return null;
        }

        @Override
        public void forceStop(String s) {

        }

        @Override
        public String prompt(String s, String s1) {
            return null;
        }

        @JavascriptInterface
        public void qrCodeScanningApp() {
            LogUtils.e("==============>>>>>>>开始扫码");
            // Starts a scan through CustomCaptureActivity for every barcode format on camera id 0.
            // The result comes back in onActivityResult, where IntentIntegrator recognises it.
            IntentIntegrator intentIntegrator = new IntentIntegrator(BusinessMainActivity.this);
            intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            intentIntegrator.setPrompt("对准条形码/二维码进行识别");
            intentIntegrator.setCameraId(0);
            intentIntegrator.setBeepEnabled(true);
            intentIntegrator.setBarcodeImageEnabled(true);
            intentIntegrator.initiateScan();
        }

        @JavascriptInterface
        public void orderAppPay(String content) {
            // The JSON payload is handed unchanged to toPay.
            toPay(content);
        }

        @JavascriptInterface
        public void openSalesApp() {
            // Opens SplashActivity on top of this activity without finishing it.
            Intent intent = new Intent(BusinessMainActivity.this, SplashActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showShareApp(String id) {
            // Stores the id for the share link and selects the share branch, so the permission
            // path ends in toShare.
            userId = id;
            isDialog = true;
            getReadWrite();
        }

        @JavascriptInterface
        public void downloadPicture(String url) {
            // URLs starting with "http" (which covers https) are used as given. Anything else is
            // appended to BASE_URL plus "basic": for example "/img/a.png" becomes BASE_URL +
            // "basic/img/a.png".
            if (url.startsWith("http")) {
                pictureUrl = url;
            } else {
                pictureUrl = AppConstants.BASE_URL + "basic" + url;
            }
            isDialog = false;
            getReadWrite();
        }


    }

    /**
     * The JSON decides the route. Pay type 4 goes to UPPayAssistEx with the tn value and mode
     * "00", and its answer arrives in onActivityResult as "pay_result". Any other type goes to
     * UnifyPayPlugin, which reports through the listener set here.
     */
    private void toPay(String content) {
        LogUtils.e(content);
        WeChatBean weChatBean = new Gson().fromJson(content, WeChatBean.class);
        LogUtils.e(weChatBean);
        if (weChatBean.getPayType() == 4) {
            UPPayAssistEx.startPay(mContext, null, null, weChatBean.getTn(), "00");
        } else {
            // An empty orderNo in the payload leaves any previously stored order number in place.
            if (!StringUtils.isEmpty(weChatBean.getOrderNo())) {
                orderNo = weChatBean.getOrderNo();
            }
            payPlugin = UnifyPayPlugin.getInstance(mContext);
            UnifyPayRequest request = new UnifyPayRequest();
            // Pay type 1 sends channel "02"; every other type that reaches here sends "01". The
            // full original JSON goes along as payData.
            if (weChatBean.getPayType() == 1)
                request.payChannel = "02";
            else
                request.payChannel = "01";
            request.payData = content;
            // Set before sendPayRequest, so the listener is in place when the plugin reports. Only
            // "0000" counts as success; every other code is reported to the page as a cancel.
            payPlugin.setListener((resultCode, resultInfo) -> {
                if (resultCode.equals("0000")) {
                    paySuccess();
                } else {
                    LogUtils.e(resultInfo);
                    payCancel();
                }
            });
            payPlugin.sendPayRequest(request);
        }
    }

    @Override
    public void paySuccess() {
        // These three methods call the page globals paySuccess(), payFailure() and payError(); the
        // JS return values are ignored.
        webView.evaluateJavascript("paySuccess()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    @Override
    public void payCancel() {
        // A cancel is reported to the page as payFailure(), not as a separate cancel function.
        webView.evaluateJavascript("payFailure()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    @Override
    public void payError() {
        webView.evaluateJavascript("payError()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The runtime decides whether a menu is shown.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onBackPressed() {
        // Page history takes priority. At the first page, exiting takes two presses within 2000
        // ms: a press at t shows the toast and records t. A press at t+1500 exits; a press at
        // t+2500 shows the toast again and resets the timer.
        if (webView == null || !webView.canGoBack()) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
            mExitTime = System.currentTimeMillis();
        } else {
            webView.goBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded after super so the runtime follows the activity lifecycle; onResume does the
        // same.
        mEntryProxy.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEntryProxy.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose flags equal exactly NEW_TASK | BROUGHT_TO_FRONT |
        // RESET_TASK_IF_NEEDED is withheld from the runtime; any extra or missing bit means it is
        // forwarded.
        if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
            mEntryProxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the runtime, then clears the WebView's cache, form data, history, matches and SSL
        // choices. Showing dialogs are dismissed and dropped so they do not outlive the window.
        mEntryProxy.onStop(this);
        //内存回收
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        iWebview.clearHistory();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (agreementDialog != null) {
            if (agreementDialog.isShowing())
                agreementDialog.dismiss();
            agreementDialog = null;
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The runtime gets the long press first; super only decides when the runtime did not
        // consume it.
        boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return ret || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The runtime gets the orientation as read from resources. Any exception, including
            // one from super, is printed and swallowed.
            int orient = getResources().getConfiguration().orientation;
            if (null != mEntryProxy) {
                mEntryProxy.onConfigurationChanged(this, orient);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes the scanner did not start, so only
        // those results go on to super, the proxy, the image picker and UnionPay's answer. Null
        // contents means the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                LogUtils.e("取消扫码");
            } else {
                LogUtils.e(result.getContents());
                // scanned text is passed as a quoted JS string literal
                webView.evaluateJavascript("handleConfirm(" + JSONObject.quote(result.getContents()) + ")", s -> {
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The picker returns its selected file paths in the "result" extra. Only
                        // the first is turned into a file Uri for the page.
                        ArrayList<String> images = data.getStringArrayListExtra("result");
                        if (images != null && !images.isEmpty()) {
                            LogUtils.e(images);
                            mValueCallBack.onReceiveValue(new Uri[]{Uri.fromFile(new File(images.get(0)))});
                        } else mValueCallBack.onReceiveValue(null);
                    } else mValueCallBack.onReceiveValue(null);
                } else mValueCallBack.onReceiveValue(null);
            } else if (data != null && data.hasExtra("pay_result")) {
                // UnionPay's answer: success, fail or cancel.
                String payResult = data.getStringExtra("pay_result");
                // The comparison ignores case. Any value other than success or fail reaches
                // payCancel, not only cancel.
                if ("success".equalsIgnoreCase(payResult)) {
                    paySuccess();
                } else if ("fail".equalsIgnoreCase(payResult)) {
                    payError();
                } else {
                    payCancel();
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastyHelper.warning("请授予读写权限");
                    // The page's chooser hears that nothing was picked, so it can open again.
                    mValueCallBack.onReceiveValue(null);
                    return;
                }
            }
            ISNav.getInstance().toListActivity(this, config, REQUEST_CODE);
        }
        if (requestCode == REQUEST_READ_WRITE && grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // In the share and download flow a denial only warns; the page is not told.
                    ToastyHelper.warning("请授予读写权限");
                    return;
                }
            }
            if (isDialog) {
                toShare();
            } else {
                toDownloadPicture();
            }
        }
    }

    /**
     * Starts this activity with a plain intent from the given context.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BusinessMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.business_activity_main;
    }

}
