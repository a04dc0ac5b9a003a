package top.leve.datamap.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.Article;
import top.leve.datamap.service.net.ArticleService;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Tutorials list the server's articles twenty a page, or a help flag's articles in one list; there is
 * no server here, so the screen's service is swapped for one that answers from memory.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private final List<Object> mRequests = new ArrayList<>();

    private final ArticleService mService = new ArticleService() {
        @Override
        public Observable<List<Article>> getArticles(Map<String, Object> queries) {
            mRequests.add(queries.get("page"));
            return Observable.just(articles((Integer) queries.get("page") == 0 ? 20 : 5));
        }

        @Override
        public Observable<List<Article>> getHelpArticles(String flag) {
            mRequests.add(flag);
            return Observable.just(articles(3));
        }
    };

    private static List<Article> articles(int count) {
        List<Article> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Gson().fromJson("{\"title\":\"文章" + i + "\"}", Article.class));
        }
        return list;
    }

    @Before
    public void setUp() {
        // The request made while the screen opens goes to the real server and is never run.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private TutorialActivity open(Intent intent) {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        activity.mPresenter.mArticleService = mService;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        return activity;
    }

    private static RecyclerView list(TutorialActivity activity) {
        RecyclerView list = (RecyclerView) activity.mArticleFragment.getView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    @Test
    public void articlesArePagedUntilAShortPage() {
        TutorialActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class));
        activity.mPresenter.fetchAndPopulateData();
        assertEquals(21, list(activity).getAdapter().getItemCount());

        activity.onLoadMoreArticles();
        activity.onLoadMoreArticles();

        RecyclerView list = list(activity);
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals(List.of(0, 1), mRequests);
        TextView footer = list.getChildAt(25).findViewById(R.id.content_tv);
        assertEquals("---无更多数据---", footer.getText().toString());
    }

    @Test
    public void aHelpFlagListsThatFlagsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putExtra(AppConstants.HELP, "help_track");
        TutorialActivity activity = open(intent);
        activity.mPresenter.fetchByFlagAndPopulateData("help_track");
        activity.onLoadMoreArticles();

        assertEquals(List.of("help_track"), mRequests);
        assertEquals(4, list(activity).getAdapter().getItemCount());
        ServiceFake.click(activity.mNoticeView);
        assertEquals(View.GONE, activity.mNoticeView.getVisibility());
    }
}
