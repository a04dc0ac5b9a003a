/*
 * Retrofit calls for recharging and syncing deposits. Each call takes the complete Authorization
 * header value, as TokenHelper.getAuthorization(token) returns it, not a bare token.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.User;

public interface DMCoinService {

    /**
     * Posts the card as the request body and hands back the raw response body unparsed.
     */
    @POST("deposits-recharge")
    Observable<ResponseBody> recharge(
            @Header("Authorization") String authorizationValue, @Body RefillableCard refillableCard);

    @GET("my-deposits")
    Observable<List<Deposit>> getDeposits(
            @Header("Authorization") String authorizationValue,
            @QueryMap Map<String, Object> options);

    /**
     * Uploads a list of deposits and emits the reply parsed as a User.
     */
    @POST("deposits-sync-f-front")
    Observable<User> syncToEnd(
            @Header("Authorization") String authorizationValue, @Body List<Deposit> newList);
}
