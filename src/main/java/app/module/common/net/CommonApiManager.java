/*
 * Declares the ad list and app version calls and binds them to the shared Retrofit of slot 2.
 * These calls therefore carry the session token and use the stored base URL.
 */
package app.module.common.net;

import com.dorrotor.hlbaselibrary.model.UpdateBean;
import com.dorrotor.hlbaselibrary.model.request.AppVersionRequest;
import com.dorrotor.hlbaselibrary.model.result.ActivityResult;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;

import java.util.List;
import java.util.Map;

import app.client.base.network.RetrofitFactory;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Service of Retrofit slot 2: ads and the update check.
 */
public class CommonApiManager {

    /**
     * Creates a new proxy on each call; the Retrofit behind it is built once and cached by
     * RetrofitFactory.
     */
    public static Service getService() {
        return RetrofitFactory.getRetrofit(2).create(Service.class);
    }

    public interface Service {

        @POST("common/ad/list")
        Observable<CommonResponse<List<ActivityResult>>> getAdList(@Body Map<String, Object> params);

        // data is null when there is no newer version.
        @POST("common/app/version")
        Observable<CommonResponse<UpdateBean>> checkAppVersion(@Body AppVersionRequest request);
    }
}
