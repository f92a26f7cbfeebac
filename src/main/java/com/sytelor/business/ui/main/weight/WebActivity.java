/*
 * Shows a web page inside the app. openActivity puts a URL into an Intent extra under "URL", and
 * initViewAndData reads it back, binds the views, configures the WebView and loads the page. A
 * WebChromeClient copies each page title into the title bar and drives the progress bar, while a
 * WebViewClient keeps link navigation inside the same WebView. Downloads are passed to whatever
 * app handles a view intent for the download URL. The left title-bar button closes the screen.
 */
package com.sytelor.business.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.ui.main.presenter.impl.WebPresenterImpl;
import com.sytelor.business.ui.main.view.IWebView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class WebActivity extends BaseActivity<IWebView, WebPresenterImpl> implements IWebView {

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.message_detail_wb)
    WebView messageDetailWb;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    /**
     * The empty default is replaced in initViewAndData by the "URL" extra, which is null if the
     * launching intent does not carry it.
     */
    private String url="";

    @Override
    public int layoutId() {
        return R.layout.business_activity_web;
    }

    @Override
    public WebPresenterImpl initPresenter() {
        return new WebPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Binding has to come first, because initWebView and the title-bar listener both use the
        // bound view fields.
        ButterKnife.bind(this);
        // Read before initWebView, whose last step loads this field.
        url=getIntent().getStringExtra("URL");
        initWebView();
        toolBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initWebView() {
        WebSettings s = messageDetailWb.getSettings();
        //渲染页面焦点
        messageDetailWb.requestFocusFromTouch();
        //启用javascript
        s.setJavaScriptEnabled(true);
        //启用DOM storage
        s.setDomStorageEnabled(true);
        //支持viewport
        s.setUseWideViewPort(true);
        //设置 WebView 是否使用预览模式加载界面。父包含子 且子超出父则缩小到父宽
        s.setLoadWithOverviewMode(true);
        //设置是否支持浏览器的缩放功能
        s.setSupportZoom(true);
        //是否支持多点触屏缩放。若不支持 setSupportZoom 也不生效
        s.setBuiltInZoomControls(true);
        //不显示缩放按钮
        s.setDisplayZoomControls(false);
        //网页排版布局
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缓存模式：有缓存则用缓存，否则走网络
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //是否允许访问本地文件
        s.setAllowFileAccess(true);
        //整个页面的缩放（仅用于无自适应大小页面）
        s.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        //获取初始焦点
        s.setNeedInitialFocus(true);
        //加载网络图片
        s.setLoadsImagesAutomatically(true);
        //默认文字编码
        s.setDefaultTextEncodingName("utf-8");
        //是否阻止加载网络图片
        s.setBlockNetworkImage(false);
        //HTTPS页面不加载HTTP内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //下载事件监听
        messageDetailWb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //跳转到浏览器下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null or empty titles are skipped, so the title bar keeps its previous text
                // instead of going blank.
                if (!StringUtils.isEmpty(title)) {
                    //设置标题
                    toolBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //进度监听,防空处理
                if (mProgressBar != null) {
                    // At 100 the bar is hidden; any lower value shows it again if it was hidden.
                    // For example, 100 hides it, and a later 10 on the next page makes it visible
                    // with progress 10.
                    if (newProgress == 100) {
                        //如果进度100进度条隐藏
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == View.GONE) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        };

        messageDetailWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中打开链接
                view.loadUrl(url);
                // Returning true tells the WebView that the host handled the navigation; with the
                // loadUrl above, the link opens here rather than in another app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        //WebChromeClient负责标题和进度
        messageDetailWb.setWebChromeClient(webChromeClient);
        // Runs after both clients are attached, so the title and progress of the first page are
        // reported.
        messageDetailWb.loadUrl(url);

    }


    /**
     * The extra key must match the "URL" key that initViewAndData reads.
     */
    public static void openActivity(Context context,String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL",url);
        context.startActivity(intent);
    }
}
