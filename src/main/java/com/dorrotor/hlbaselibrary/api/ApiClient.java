/*
 * Declares the account, dictionary, certification, bank card, billing, truck and file-upload calls
 * on the cached Retrofit of slot 0, so each request carries the session token when one is stored.
 * Each method returns an RxJava Observable of the server's wrapper. It is BaseResponse when only a
 * status matters and CommonResponse when data comes back. The screens shown subscribe on the io
 * scheduler and observe on the main thread.
 */
package com.dorrotor.hlbaselibrary.api;

import com.app.user.UserSession;
import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.request.OwnerRequest;
import com.dorrotor.hlbaselibrary.model.request.PoliceVerifyRequest;
import com.dorrotor.hlbaselibrary.model.result.BaseResponse;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;

import java.util.List;
import java.util.Map;

import app.client.base.network.RetrofitFactory;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Service of Retrofit slot 0: account, dictionaries, certification, bank and file calls.
 */
public class ApiClient {

    /**
     * Creates a new proxy on each call; the Retrofit and its OkHttp client are shared through
     * RetrofitFactory.
     */
    public static ApiService getService() {
        return RetrofitFactory.getRetrofit(0).create(ApiService.class);
    }

    public interface ApiService {

        // body: account, password
        @POST("user/login")
        Observable<CommonResponse<UserSession>> login(@Body Map<String, Object> body);

        /**
         * Sends no body; the only identification is the token header the interceptor adds.
         */
        @POST("user/current")
        Observable<CommonResponse<UserSession>> getCurrentUserInfo();

        @POST("user/logout")
        Observable<BaseResponse> logout(@Body Map<String, Object> body);

        /**
         * type is sent as a query parameter on the URL.
         */
        @GET("user/roles")
        Observable<CommonResponse<RolesAndInfoResult>> rolesListAndInfoQuery(@Query("type") String type);

        // Every dictionary by its code.
        @GET("dict/list")
        Observable<CommonResponse<Map<String, List<BaseDictionary>>>> getAllDictionaries();

        @GET("dict/stump")
        Observable<CommonResponse<List<StumpListDictionaryResult>>> getStumpListDictionary(@Query("code") String code);

        // data is the similarity score; above 85 counts as a match.
        @POST("auth/face/police")
        Observable<CommonResponse<Double>> verifyFace2PoliceDatabase(@Body PoliceVerifyRequest request);

        /**
         * The certification submissions return only a status and a message.
         */
        @POST("auth/idcard")
        Observable<BaseResponse> authenticateIdCard(@Body IndividualCertificationRequest request);

        @POST("auth/company")
        Observable<BaseResponse> authenticateCompany(@Body CompanyCertificationRequest request);

        @POST("auth/owner")
        Observable<BaseResponse> authenticateOwner(@Body OwnerRequest request);

        @POST("auth/consignor")
        Observable<BaseResponse> authenticateConsignor(@Body OwnerRequest request);

        @POST("auth/enterprise")
        Observable<BaseResponse> certificationToEnterprise(@Body Map<String, Object> body);

        @POST("auth/account")
        Observable<BaseResponse> certificationToAccount(@Body Map<String, Object> body);

        @POST("auth/face/ids")
        Observable<BaseResponse> submitFaceIds(@Body Map<String, Object> body);

        /**
         * List items are typed Object, so Gson delivers each one as a map from field name to
         * value, and the list screens cast them to Map.
         */
        @POST("bank/card/page")
        Observable<CommonResponse<CommonList<Object>>> queryBankCard(@Body Map<String, Object> body);

        /**
         * AddBankCardActivity builds this body with realName, bankName, cardNo and type 0.
         */
        @POST("bank/card/add")
        Observable<BaseResponse> addBankCard(@Body Map<String, Object> body);

        /**
         * AddBankAccountActivity sends accountName, bankName, accountNo and type 1.
         */
        @POST("bank/account/add")
        Observable<BaseResponse> addBankAccount(@Body Map<String, Object> body);

        /**
         * AddBillingInfoActivity sends invoiceTitle, taxNo, bankName and bankAccount.
         */
        @POST("bill/add")
        Observable<BaseResponse> addBill(@Body Map<String, Object> body);

        /**
         * Items come back as maps, the same as with queryBankCard.
         */
        @POST("bill/page")
        Observable<CommonResponse<CommonList<Object>>> queryBills(@Body Map<String, Object> body);

        @POST("truck/page")
        Observable<CommonResponse<CommonList<Object>>> queryUserTrucks(@Body Map<String, Object> body);

        /**
         * Multipart form with a single file part; the caller builds the part, including its name
         * and media type.
         */
        @Multipart
        @POST("file/upload")
        Observable<CommonResponse<FileResult>> uploadFile(@Part MultipartBody.Part file);
    }
}
