/*
 * Retrofit calls on the user account. Each call takes the full Authorization header value, as
 * TokenHelper.getAuthorization returns it.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import top.leve.datamap.data.model.User;

public interface UserDataService {

    /**
     * Emits the account parsed as a User.
     */
    @GET("account-detail")
    Observable<User> getUserInfo(@Header("Authorization") String authorizationValue);

    /**
     * Sends the invite code as the inviteCode query parameter of a GET and returns the raw
     * response body.
     */
    @GET("user-profile-update-invite-code")
    Observable<ResponseBody> createInvitationLink(
            @Header("Authorization") String authorizationValue, @Query("inviteCode") String inviteCode);

    /**
     * @param authorizationValue 授权 header 的值。
     * @param fieldValueModel    用户正确设置或修改的属性值。
     * @return 更新后的用户对象。
     */
    @POST("user-profile-update")
    Observable<User> updateUserField(
            @Header("Authorization") String authorizationValue,
            @Body FieldValueModel fieldValueModel);
}
