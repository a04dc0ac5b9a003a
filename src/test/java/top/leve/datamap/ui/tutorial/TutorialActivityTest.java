/*
 * Opens TutorialActivity with the local servers rule in place and uses waitUntil until the article
 * fragment's RecyclerView has filled from the server's replies. The list helper forces a measure
 * and a very tall layout, so that every row becomes a child view that can be read by position. The
 * first test pages through the default list and opens an article. The second passes a help flag
 * and checks the titles of the resulting list.
 */
package top.leve.datamap.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.leve.datamap.LocalServers;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.article.ArticleActivity;

/**
 * Job S1 against the stand-in server: tutorials list its articles twenty a page, or a help flag's
 * articles in one list, and a tapped article opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Rule
    public final LocalServers mServers = new LocalServers();

    private static TutorialActivity open(Intent intent) {
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    private static RecyclerView list(TutorialActivity activity) {
        RecyclerView list = (RecyclerView) activity.mArticleFragment.getView();
        // Robolectric lays nothing out by itself. A layout 100000 px tall attaches every row,
        // including the footer, so getChildAt(position) matches the adapter position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void articlesArePagedUntilAShortPageAndATappedOneOpensItsPage() throws IOException {
        TutorialActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class));
        // The first count of 21 is 20 articles plus the footer row. Loading more adds one article
        // from a short page, giving 22, after which the footer reports that there is no more data.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 21);
        activity.onLoadMoreArticles();
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 22);

        RecyclerView list = list(activity);
        // Row 21 is the footer, which now shows the no-more-data text.
        TextView footer = list.getChildAt(21).findViewById(R.id.content_tv);
        assertEquals("---无更多数据---", footer.getText().toString());
        assertEquals("数图币说明", title(list, 0));
        assertEquals("认识数据地图", title(list, 20));

        list.getChildAt(0).performClick();
        // Tapping the first row starts ArticleActivity, and the recorded intent is replayed to
        // build it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("数图币说明", article.getTitle().toString());
        // The WebView shadow only records the URL. Fetching that URL directly confirms the
        // server's page carries the article's heading.
        String page = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(LocalServers.get(page).contains("<h2>数图币说明</h2>"));
    }

    @Test
    public void aHelpFlagListsThatFlagsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putExtra(AppConstants.HELP, "help_project");
        TutorialActivity activity = open(intent);
        // With the help flag, the wait ends at three items, and the first two are checked by
        // title.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 3);

        assertEquals("项目的创建与管理", title(list(activity), 0));
        assertEquals("项目备份与恢复", title(list(activity), 1));
        ServiceFake.click(activity.mNoticeView);
        // Clicking the notice view hides it.
        assertEquals(View.GONE, activity.mNoticeView.getVisibility());
    }
}
