/*
 * Shows a web page from the intent's URL and lets the user preview and save its images. After
 * every page load, a script gives each img an onclick that calls the JavaScript bridge. The bridge
 * moves to the UI thread, loads the image into the preview layer and remembers its URL. The save
 * button then downloads that URL off the main thread into the app's pictures directory.
 */
package top.leve.datamap.ui.article;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.io.ByteStreams;
import com.github.chrisbanes.photoview.PhotoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.GlideApp;

/**
 * 文章：显示文章页面；点击页面中的图片在预览层中查看，可关闭预览或把图片保存到应用的图片目录。
 */
public class ArticleActivity extends BaseMvpActivity {

    public static final String TITLE = "title";
    public static final String URL = "url";
    /**
     * The bridge is registered under this name and IMAGE_CLICK_JS calls it by the same name, so
     * the two always agree.
     */
    static final String JS_BRIDGE_NAME = "DMArticle";

    /**
     * 页面加载完成后为每张图片加上点击事件，点击时把图片地址交给预览层。
     */
    private static final String IMAGE_CLICK_JS = "document.querySelectorAll('img').forEach(function (img) {"
            + " img.onclick = function () { " + JS_BRIDGE_NAME + ".showImage(img.src); }; });";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.image_preview_mask)
    ViewGroup mImagePreviewMask;

    @BindView(R.id.photo_view)
    PhotoView mImageView;

    @BindView(R.id.close_photo_iv)
    ImageView mCloseImageView;

    @BindView(R.id.save_photo_iv)
    ImageView mSaveImageView;

    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setUpToolbar(toolbar, getIntent().getStringExtra(TITLE));

        // JavaScript must be enabled for both the injected click handlers and the bridge calls.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injecting in onPageFinished means the images exist in the document and each
                // newly loaded page gets its own handlers. Images the page adds later get none.
                view.evaluateJavascript(IMAGE_CLICK_JS, null);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }

    void showImage(String url) {
        mImageUrl = url;
        GlideApp.with(this).load(url).into(mImageView);
        mImagePreviewMask.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_photo_iv)
    void onCloseButtonClicked() {
        mImagePreviewMask.setVisibility(View.GONE);
    }

    @OnClick(R.id.save_photo_iv)
    void onSaveButtonClicked() {
        // Copying the URL first ties the save to the image shown at the tap, even if another
        // preview opens before the download runs.
        String url = mImageUrl;
        Observable.fromCallable(() -> saveImage(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> showMessage("图片已保存：" + file.getAbsolutePath()),
                        e -> showMessage("图片保存失败！"));
    }

    /**
     * 下载图片，以网址中的文件名存入应用的图片目录。
     */
    private File saveImage(String url) throws IOException {
        // The file name is the URL's last path segment with any directory part dropped, and an
        // existing file of that name is overwritten. For a path ending in /img/photo.jpg followed
        // by a query, the file is photo.jpg.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(Uri.parse(url).getLastPathSegment()).getName());
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            ByteStreams.copy(in, out);
        }
        return file;
    }

    class JsBridge {
        @JavascriptInterface
        public void showImage(String url) {
            // Bridge methods are called off the main thread, so the view work is posted to it.
            runOnUiThread(() -> ArticleActivity.this.showImage(url));
        }
    }
}
