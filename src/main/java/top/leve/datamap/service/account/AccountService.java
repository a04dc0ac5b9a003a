/*
 * Declares the account endpoints as a Retrofit interface, with each call returned as an RxJava
 * Observable. The HTTP request runs when the Observable is subscribed. Request bodies are the
 * model classes of this package, whose Gson names set the JSON keys. Calls declared with
 * ResponseBody hand back the raw response, which the caller must read. Password reset is split
 * into an init path and a finish path, and the finish path takes the phone verification code.
 */
package top.leve.datamap.service.account;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * changePassword is the only call that sends an Authorization header, and the caller supplies its
 * whole value; every other call goes out without one.
 */
public interface AccountService {
    /**
     * login
     */
    @POST("authenticate")
    Observable<JWTToken> logIn(@Body Login loginModel);

    /**
     * register
     */
    @POST("register")
    Observable<PVMSendingResultModel> register(@Body RegisterModel registerModel);

    /**
     * activate user
     */
    @POST("activate")
    Observable<ResponseBody> activate(@Body PhoneVerifyModel phoneVerifyModel);

    /**
     * 指定用户名是否可注册
     * @param username 用户名
     */
    @GET("username-available")
    Observable<ResponseBody> checkUserNameIsAvailableForRegister(@Query("username") String username);

    /**
     * 指定用户名是否存在
     * @param username 用户名
     */
    @GET("user-exists")
    Observable<ResponseBody> checkUserExistence(@Query("username") String username);

    /**
     * change password
     * @param passwordChangeModel password change model
     * @param meAuthorization Authorization
     */
    @POST("account/change-password")
    Observable<ResponseBody> changePassword(@Body PasswordChangeModel passwordChangeModel,
                                            @Header("Authorization") String meAuthorization);

    /**
     * 通过手机号重置密码
     * @param usernameAndPhoneNumberModel usernameAndPhoneNumberModel
     * @return return PVMSendingResultModel
     */
    @POST("account/reset-password-by-phone/init")
    Observable<PVMSendingResultModel> requestResetPassword(@Body UsernameAndPhoneNumberModel usernameAndPhoneNumberModel);

    /**
     * 重置密码
     */
    @POST("account/reset-password-by-phone/finish")
    Observable<ResponseBody> finishResetPassword(@Body ResetPasswordByPhoneModel resetPasswordByPhoneModel);

}
