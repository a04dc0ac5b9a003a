/*
 * Retrofit call to a map search endpoint whose reply is parsed into a TianMapSearchResponse.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import top.leve.datamap.service.net.tianmap.TianMapSearchResponse;

/**
 * searchPoi sends the search JSON as the postStr query value, which Retrofit URL-encodes, together
 * with tk and type; no request body is sent.
 */
public interface MapSearchService {
    /**
     * 检索 POI
     *
     * @param tk 天地图 _key
     */
    @GET("search")
    Observable<TianMapSearchResponse> searchPoi(@Query("postStr") String searchPoiJson,
                                                @Query("tk") String tk,
                                                @Query("type") String type);

}
