/*
 * Loads an article page from the local server into the article screen. The page-finished callback
 * and the JavaScript bridge are driven by hand, because Robolectric's WebView does not run the
 * page. The tapped image is then shown in the preview mask and saved under the app's external
 * pictures folder. The saved file must match the image byte for byte, and closing the preview
 * hides the mask again.
 */
package top.leve.datamap.ui.article;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import top.leve.datamap.LocalServers;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job S2: an article's page from the stand-in server; an image tapped in the page is shown in the
 * preview, which closes, and is saved to the app's pictures folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Rule
    public final LocalServers mServers = new LocalServers();

    @Test
    public void aTappedImageIsPreviewedAndSavedToThePicturesFolder() throws IOException {
        // Both URLs come from the server started by the rule. The page is fetched first to confirm
        // it refers to the image.
        String page = mServers.mServer.getUrl() + "/public/articles/4.html";
        String image = mServers.mServer.getUrl() + "/public/images/4.png";
        assertTrue(LocalServers.get(page).contains("images/4.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra(ArticleActivity.TITLE, "数据采集").putExtra(ArticleActivity.URL, page);
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf(activity.mWebView);
        // The screen loads the URL from its intent, and the preview mask starts hidden.
        assertEquals(page, webView.getLastLoadedUrl());
        assertEquals(View.GONE, activity.mImagePreviewMask.getVisibility());

        // Calls onPageFinished by hand. The screen responds by evaluating a script that routes
        // image taps to the bridge's showImage.
        webView.getWebViewClient().onPageFinished(activity.mWebView, page);
        assertTrue(webView.getLastEvaluatedJavascript().contains(ArticleActivity.JS_BRIDGE_NAME + ".showImage(img.src)"));
        ((ArticleActivity.JsBridge) webView.getJavascriptInterface(ArticleActivity.JS_BRIDGE_NAME)).showImage(image);
        // Runs the work the bridge leaves on the main looper before the preview is checked.
        ServiceFake.idleMainLooper();
        assertEquals(View.VISIBLE, activity.mImagePreviewMask.getVisibility());

        ServiceFake.click(activity.mSaveImageView);
        // The file is expected to be named after the last segment of the image URL, 4.png.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "4.png");
        // Saving finishes asynchronously, and the toast names the saved file's absolute path.
        waitUntil(() -> ("图片已保存：" + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        // Fetches the image again and compares its bytes with the saved file.
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }

        ServiceFake.click(activity.mCloseImageView);
        assertEquals(View.GONE, activity.mImagePreviewMask.getVisibility());
    }
}
