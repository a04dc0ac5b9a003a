/*
 * Posts a DeviceIdModel as the dm-devices request body and emits the reply parsed as a DeviceId.
 */
package top.leve.datamap.service.net;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.leve.datamap.data.model.DeviceId;

public interface DeviceIdService {
    @POST("dm-devices")
    Observable<DeviceId> editDeviceId(@Body DeviceIdModel deviceId);
}
