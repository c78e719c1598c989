/*
 * Declares the cargo member, matched source, source hall, waybill invoice, receipt and bid info
 * calls, bound to the cached Retrofit of slot 3. Every call returns an RxJava Observable of the
 * server's CommonResponse. POST calls send their argument as a JSON body through Gson, and GET
 * calls pass a single id as a query parameter.
 */
package app.network.source.api;

import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.jpptbaselibrary.model.BidInfo;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.Invoice;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Receipt;
import com.dorrotor.jpptbaselibrary.model.request.CombinationDetailRequest;
import com.dorrotor.jpptbaselibrary.model.result.ConsignorAuthorizationResult;

import java.util.Map;

import app.client.base.network.RetrofitFactory;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service of Retrofit slot 3.
 */
public class CombinationApiClient {

    /**
     * Returns a fresh proxy on each call over the shared slot 3 instance, whose client adds the
     * session token.
     */
    public static Service getService() {
        return RetrofitFactory.getRetrofit(3).create(Service.class);
    }

    public interface Service {

        /**
         * The body map is serialized to JSON exactly as given, so its keys must match the field
         * names the server reads.
         */
        @POST("mt/cargo/member/query")
        Observable<CommonResponse<ConsignorAuthorizationResult>> queryCargoMember(@Body Map<String, Object> body);

        @POST("mt/mtCargoMatchRelease/detail")
        Observable<CommonResponse<CombinationSource>> getCombinationDetail(@Body CombinationDetailRequest request);

        @POST("mt/cargo/release/detail")
        Observable<CommonResponse<PlatformSource>> getSourceDetail(@Body IdRequest idRequest);

        /**
         * Returns one CommonList page of sources; the query keys travel in the body map.
         */
        @POST("mt/mtCargoMatchRelease/hall")
        Observable<CommonResponse<CommonList<CombinationSource>>> getSourceHall(@Body Map<String, Object> body);

        /**
         * GET calls put the id on the URL as ?waybillId= and send no body.
         */
        @GET("mt/waybill/invoice")
        Observable<CommonResponse<Invoice>> getInvoice(@Query("waybillId") String waybillId);

        @GET("mt/waybill/receipt")
        Observable<CommonResponse<Receipt>> getReceipt(@Query("waybillId") String waybillId);

        @GET("mt/bid/info")
        Observable<CommonResponse<BidInfo>> getBidInfo(@Query("sourceId") String sourceId);
    }
}
