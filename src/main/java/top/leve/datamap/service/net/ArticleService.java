/*
 * Retrofit interface for article lists: getArticles turns each map entry into a query parameter on
 * articles-dm, while getHelpArticles puts flag into the URL path.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import top.leve.datamap.data.model.Article;

public interface ArticleService {

    @GET("articles-dm")
    Observable<List<Article>> getArticles(@QueryMap Map<String, Object> queries);

    @GET("articles-with-flag/{flag}")
    Observable<List<Article>> getHelpArticles(@Path("flag") String flag);
}
