/*
 * Retrofit interface for the cargo endpoints, with each method returning an RxJava Observable of
 * the parsed response. Every method except getAreaCode is a POST that sends its argument as the
 * request body. getAreaCode is the only GET, and it passes the address as a query parameter. Paged
 * queries take a free-form map and return a CommonList inside CommonResponse.
 * CargoApiManager.getService creates the implementation.
 */
package app.network.api;

import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.BaseResponse;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.model.result.DetailAddressToCode;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.ConsignmentContract;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.TrackDot;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface CargoService {

    /**
     * The map's keys are sent as given, so nothing here checks their names or types.
     */
    @POST("mt/cargo/release/query")
    Observable<CommonResponse<CommonList<PlatformSource>>> queryPlatformSources(@Body Map<String, Object> body);

    /**
     * Combination sources are paged through the shipper endpoint, with the same map body and
     * CommonList wrapper as platform sources.
     */
    @POST("mt/mtCargoMatchRelease/shipper/page")
    Observable<CommonResponse<CommonList<CombinationSource>>> pageCombinationSources(@Body Map<String, Object> body);

    /**
     * Only the response wrapper reports the outcome, because no data type is declared for it.
     */
    @POST("mt/cargo/release/add")
    Observable<CommonResponse> addPlatformSource(@Body PlatformSource platformSource);


    /**
     * This call and both invalidate calls return BaseResponse rather than CommonResponse, so their
     * callers get no typed data back.
     */
    @POST("mt/mtCargoMatchRelease/add")
    Observable<BaseResponse> addCombination(@Body CombinationSource combinationSource);

    /**
     * Invalidation sends only the record id, wrapped in IdRequest.
     */
    @POST("mt/cargo/release/invalid")
    Observable<BaseResponse> invalidPlatformSource(@Body IdRequest idRequest);

    /**
     * Combinations are invalidated the same way as platform sources, through a separate path.
     */
    @POST("mt/mtCargoMatchRelease/invalid")
    Observable<BaseResponse> invalidCombination(@Body IdRequest idRequest);

    /**
     * 轨迹分页
     */
    @POST("mt/mtRunningTrajectory/page")
    Observable<CommonResponse<CommonList<TrackDot>>> pageTrackDots(@Body Map<String, Object> body);

    /**
     * Waybills follow the same map-body paging pattern as the source queries.
     */
    @POST("mt/waybill/cargo/query")
    Observable<CommonResponse<CommonList<Waybill>>> queryWaybills(@Body Map<String, Object> body);


    /**
     * 分页查询联系人
     */
    @POST("mt/mtContactsInfo/page")
    Observable<CommonResponse<CommonList<CargoAddress>>> pageContacts(@Body Map<String, Object> body);

    /**
     * 根据地址获取区域码
     */
    @GET("mt/mtContactsInfo/getAreaCode")
    Observable<CommonResponse<DetailAddressToCode>> getAreaCode(@Query("address") String address);

    /**
     * 更新联系人
     */
    @POST("mt/mtContactsInfo/update")
    Observable<CommonResponse> updateContact(@Body CargoAddress address);

    /**删除联系人*/
    @POST("mt/mtContactsInfo/del")
    Observable<CommonResponse> deleteContacts(@Body List<IdRequest> idRequests);

    /**新增联系人*/
    @POST("mt/mtContactsInfo/add")
    Observable<CommonResponse> addContact(@Body CargoAddress address);

    /**根据货方会员查询指定的承运车辆*/
    @POST("mt/mtConsignorAuthorization/getMtAppointVehicleByCargoMemberIdForMobile")
    Observable<CommonResponse<List<CarrierInfo>>> getAppointVehicles(@Body Map<String,Object> paramsMap);

    /**
     * 查询合同
     */
    @POST("mt/consignment/contract/query")
    Observable<CommonResponse<CommonList<ConsignmentContract>>> queryContracts(@Body Map<String, Object> paramsMap);
    /**
     * 获取合同
     */
    @POST("mt/consignment/contract/getByCargoId")
    Observable<CommonResponse<ConsignmentContract>> getContractByCargoId(@Body IdRequest idRequest);
    /**
     * 签字合同
     */
    @POST("mt/consignment/contract/sign")
    Observable<BaseResponse> signContract(@Body Map<String, Object> paramsMap);
    /**
     * 查看合同详细信息
     */
    @POST("mt/consignment/contract/view")
    Observable<CommonResponse<ConsignmentContract>> viewContract(@Body IdRequest idRequest);
}
