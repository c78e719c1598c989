/*
 * Builds and caches one Retrofit per integer slot, each with its own OkHttp client whose
 * interceptor adds the stored session token to every request. Service classes call getRetrofit
 * with their slot number and create their interface from the result. The base URL is read from the
 * "common" store only once, when a slot is first built.
 */
package app.client.base.network;

import com.app.user.UserHelper;
import com.app.user.UserSession;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import java.util.HashMap;
import java.util.Map;

import app.core.base.constant.ApiConstants;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per slot (0 ApiClient, 1 CargoService, 2 CommonApiManager, 3 CombinationApiClient),
 * all on the base URL setting. Removing a slot from retrofitCache makes the next call build it again.
 */
public class RetrofitFactory {

    /**
     * Keyed by slot. It is public so callers can remove an entry, which makes the next getRetrofit
     * build a new instance that reads the base URL again.
     */
    public static Map<Integer, Retrofit> retrofitCache = new HashMap<>();

    /**
     * Synchronized so that two threads asking for an empty slot at the same moment do not both
     * build it; the second one finds the cached instance.
     */
    public static synchronized Retrofit getRetrofit(int slot) {
        Retrofit retrofit = retrofitCache.get(slot);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token of the session at the time of the request.
                        Request request = chain.request();
                        // The session is read on every request, not when the client is built, so a
                        // login or logout takes effect without rebuilding the slot. With no
                        // session or no token the request goes out unchanged.
                        UserSession session = UserHelper.getSession();
                        if (session != null && session.getToken() != null) {
                            request = request.newBuilder().header("token", session.getToken()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // The stored "base_url" takes precedence over the compiled-in default. It stays fixed
            // in this instance until the slot is removed from the cache.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MMKVHelper.getInstance("common").getString("base_url", ApiConstants.BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitCache.put(slot, retrofit);
        }
        return retrofit;
    }
}
