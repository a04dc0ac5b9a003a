/*
 * Retrofit calls that read server settings under m-settings: three agreement version lookups that
 * share the AgreementVersion model, the latest app version, and the share reward switch.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * None of the calls takes arguments; getShareRewardState parses its whole body as one Boolean.
 */
public interface SettingService {
    /**
     * 查询当前的用户协议版本
     */
    @Deprecated
    @GET("m-settings/us-pp")
    Observable<AgreementVersion> getCurrentUserAgreement();

    /**
     * 查询当前使用的隐私协议版本
     */
    @GET("m-settings/us-privacy")
    Observable<AgreementVersion> getPrivacy();

    /**
     * @return 返回最新的用户服务协议版本。
     */
    @GET("m-settings/us-service-agreement")
    Observable<AgreementVersion> getUserServiceAgreement();

    /**
     * 查询当前 app 版本
     */
    @GET("m-settings/app-version")
    Observable<AppVersion> getCurrentAppVersion();

    /**
     * 查询当前分享奖励是否打开
     */
    @GET("m-settings/share-reward-state")
    Observable<Boolean> getShareRewardState();
}
