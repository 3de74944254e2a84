/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds the implementation at run
 * time, and each method turns its annotations and arguments into one request. Single and
 * Observable methods return a cold request that is sent only on subscription, fails with an
 * HttpException on a non-2xx status and needs an RxJava 2 call adapter on the Retrofit instance.
 * Suspend methods send when called, and Call methods are run with execute or enqueue. Most methods
 * add a static Domain-Name header naming a backend group, and responses are wrapped in either
 * BaseResponse or BaseResult.
 */
package com.norvidor.doctor.mvp.data

import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.BankEntity
import com.norvidor.doctor.mvp.data.entity.CardExtEntity
import com.norvidor.doctor.mvp.data.entity.CaseCountBean
import com.norvidor.doctor.mvp.data.entity.Cholesterol
import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.data.entity.CouponBean
import com.norvidor.doctor.mvp.data.entity.DailySportInfo
import com.norvidor.doctor.mvp.data.entity.DailyStatus
import com.norvidor.doctor.mvp.data.entity.FileUpload
import com.norvidor.doctor.mvp.data.entity.MedalPrices
import com.norvidor.doctor.mvp.data.entity.NewProvinceWithCityEntity
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimUserImage
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import com.norvidor.doctor.mvp.data.entity.SportInfo
import com.norvidor.doctor.mvp.data.entity.SportMedalLevel
import com.norvidor.doctor.mvp.data.entity.SportRecord
import com.norvidor.doctor.mvp.data.entity.SportType
import com.norvidor.doctor.mvp.data.entity.TimesAndFreeState
import com.norvidor.doctor.mvp.data.entity.TimesAndUsingState
import com.norvidor.doctor.mvp.data.entity.TodayInfo
import com.norvidor.doctor.mvp.data.entity.VideoEntity
import com.norvidor.doctor.mvp.data.old.BaseRequestParams
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.CheckPhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.request.DeleteFamilyOldRequest
import com.norvidor.doctor.mvp.data.old.request.DeletePhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.request.DeleteProblemCaseRequest
import com.norvidor.doctor.mvp.data.old.request.EbCheckXYIdentityNoRequest
import com.norvidor.doctor.mvp.data.old.request.EbModifyFamilyRequest
import com.norvidor.doctor.mvp.data.old.request.EbXyCancelModifyFamily
import com.norvidor.doctor.mvp.data.old.request.EcardListRequest
import com.norvidor.doctor.mvp.data.old.request.FamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.GetCardFamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.GetUserImagesRequest
import com.norvidor.doctor.mvp.data.old.request.JianboRecommendListRequest
import com.norvidor.doctor.mvp.data.old.request.LastBloodSugarRequest
import com.norvidor.doctor.mvp.data.old.request.LastUricAcidRequest
import com.norvidor.doctor.mvp.data.old.request.LatestBloodSugarByDateRequest
import com.norvidor.doctor.mvp.data.old.request.LatestUricAcidByDateRequest
import com.norvidor.doctor.mvp.data.old.request.ModifyCardInfoRequest
import com.norvidor.doctor.mvp.data.old.request.ModifyUserRequest
import com.norvidor.doctor.mvp.data.old.request.NewFamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.request.QueryTotalIntegralRequest
import com.norvidor.doctor.mvp.data.old.request.SendMessageVerifyCodeRequest
import com.norvidor.doctor.mvp.data.old.request.TouchPayStateRequest
import com.norvidor.doctor.mvp.data.old.request.UploadPushIdRequest
import com.norvidor.doctor.mvp.data.old.respone.CardFamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse
import com.norvidor.doctor.mvp.data.old.respone.EcardListResponse
import com.norvidor.doctor.mvp.data.old.respone.FamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.GetExaminationListResponse
import com.norvidor.doctor.mvp.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.doctor.mvp.data.old.respone.LatestUricAcidsResponse
import com.norvidor.doctor.mvp.data.old.respone.NewFamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.norvidor.doctor.mvp.data.old.respone.TotalIntegralResponse
import com.norvidor.doctor.mvp.data.old.respone.TouchPayStateResponse
import com.norvidor.doctor.mvp.data.request.ActivateCardRequest
import com.norvidor.doctor.mvp.data.request.AddCholesterolRequest
import com.norvidor.doctor.mvp.data.request.AddSportInfoRequest
import com.norvidor.doctor.mvp.data.request.CancelDeleteFamilyRequest
import com.norvidor.doctor.mvp.data.request.CheckIdentityRequest
import com.norvidor.doctor.mvp.data.request.ConsumeOrderRequest
import com.norvidor.doctor.mvp.data.request.DeleteFamilyRequest
import com.norvidor.doctor.mvp.data.request.GetCardListRequest
import com.norvidor.doctor.mvp.data.request.GetExaminationListRequest
import com.norvidor.doctor.mvp.data.request.NewAddFamilyRequest
import com.norvidor.doctor.mvp.data.request.QuickLoginRequest
import com.norvidor.doctor.mvp.data.request.SaveClaimReturnMessageRequest
import com.norvidor.doctor.mvp.data.request.SendMessageCodeNoAuthRequest
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.doctor.mvp.data.request.UpdateCardRequest
import com.norvidor.doctor.mvp.data.request.VerifyCodeRequest
import com.norvidor.doctor.mvp.data.request.XyChangeDeviceRequest
import com.norvidor.doctor.mvp.data.response.ActivateCardResponse
import com.norvidor.doctor.mvp.data.response.CardListResponse
import com.norvidor.doctor.mvp.data.response.CheckCardResponse
import com.norvidor.doctor.mvp.data.response.CheckIdentityResponse
import com.norvidor.doctor.mvp.data.response.DelTpaFamilyResponse
import com.norvidor.doctor.mvp.data.response.GetAreaCasCadeResponse
import com.norvidor.doctor.mvp.data.response.GetOralListResponse
import com.norvidor.doctor.mvp.data.response.ModifyUserResponse
import com.norvidor.doctor.mvp.data.response.QuickLoginResponse
import com.norvidor.xingye.XyCheckVersion
import com.norvidor.doctor.mvp.data.old.request.GetPublicKeyRequest
import com.norvidor.doctor.mvp.data.old.request.NewLoginRequest
import com.norvidor.doctor.mvp.data.old.respone.GetPublicKeyResponse

import io.reactivex.Observable
import io.reactivex.Single

import norvidor.protocal.base.restful.entity.MedalBean

import model.BloodSugar
import model.CardHoldersFamily
import model.FindMainCardResponse
import model.UricAcid
import model.User

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Holds no state of its own. Retrofit keeps the argument objects and builds the actual request
 * only when the call runs. A header map or body changed after the method returns but before
 * subscription therefore changes what is sent. Each new subscription to a returned Single clones
 * the call and sends the request again.
 */
interface ApiService {
    /**
     * The leading slash in /login_quick makes the path absolute, so it replaces the base URL's
     * path instead of being appended. With a base path of /api/, the request goes to /login_quick
     * on the same host. Each header map entry is added alongside the static Domain-Name header.
     */
    @Headers("Domain-Name: jbt_core")
    @POST("/login_quick")
    fun quickLogin(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: QuickLoginRequest
    ): Single<QuickLoginResponse>

    @GET
    fun checkVersionUpdate(@Url url: String): Single<XyCheckVersion.VersionInfo>

    /**
     * Both header values are set per call, so different callers can send a different Accept value
     * to the same address. Although it is typed as Observable, one HTTP response emits at most one
     * TodayInfo and then completes.
     */
    @GET
    fun getTodayStep(
        @Url url: String,
        @Header("ebao-uid") ebaoUid: String,
        @Header("Accept") accept: String
    ): Observable<TodayInfo>

    /**
     * Has no Domain-Name header, so the relative facade path resolves against the base URL the
     * Retrofit instance was built with.
     */
    @GET("facade/jbt-api/getDivisionalCaseSupply")
    fun getDivisionalCaseSupply(@Query("card_id") cardId: String): Single<BaseResult<List<String>>>

    /**
     * Wraps PhotoClaimRequest in BaseRequestParams like the suspend submitPhotoClaim below, and
     * like it sends no isNeedEncrypt header.
     */
    @POST
    fun addPhotoClaim(@Url url: String, @Body body: BaseRequestParams<PhotoClaimRequest>): Single<BaseResponse<PhotoClaimResponse>>

    /**
     * JvmSuppressWildcards keeps the generic types free of wildcards in the JVM signature that
     * Retrofit reflects on, so the converter is chosen for exactly BaseRequestParams of
     * CheckPhotoClaimRequest. The isNeedEncrypt value is static text sent on every call.
     */
    @Headers("isNeedEncrypt:1")
    @POST
    @JvmSuppressWildcards
    fun checkPhotoClaimBasic(
        @Url url: String,
        @Body body: BaseRequestParams<CheckPhotoClaimRequest>
    ): Single<BaseResponse<Any>>

    /**
     * The response body is typed as Any, so callers learn mainly success or failure from the
     * Single's outcome rather than reading typed fields.
     */
    @POST
    fun deleteProblemCase(
        @Url url: String,
        @Body body: BaseRequestParams<DeleteProblemCaseRequest>
    ): Single<BaseResponse<Any>>

    /**
     * Has the same shape as checkPhotoClaimBasic: a caller-supplied URL, the isNeedEncrypt header
     * and a wildcard-free body type.
     */
    @Headers("isNeedEncrypt:1")
    @POST
    @JvmSuppressWildcards
    fun getEcardList(
        @Url url: String,
        @Body body: BaseRequestParams<EcardListRequest>
    ): Single<BaseResponse<EcardListResponse>>

    /**
     * Sends under the same Domain-Name group as quickLogin with an absolute path. The result is
     * untyped, so only the Single's success or error matters to callers.
     */
    @Headers("Domain-Name: jbt_core")
    @POST("/verify_code/send_no_auth")
    fun sendMessageCodeNoAuth(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: SendMessageCodeNoAuthRequest
    ): Single<Any>

    /**
     * Without a leading slash, this path is appended to the base URL's path. Against a base path
     * of /api/, it resolves to /api/verify_code/check_image_code, while send_no_auth above
     * resolves to /verify_code/send_no_auth. No header map is taken, so only the static header is
     * sent.
     */
    @Headers("Domain-Name: jbt_core")
    @POST("verify_code/check_image_code")
    fun checkImageVerifyCode(
        @Body requestBody: VerifyCodeRequest
    ): Single<Any?>

    /**
     * As a suspend method, this sends the request when called from a coroutine. It throws an
     * HttpException on a non-2xx status and an IOException on network failure, instead of
     * signalling through an Rx error. submitPhotoClaim below behaves the same way.
     */
    @POST
    suspend fun deletePhotoClaim(
        @Url url: String,
        @Body body: BaseRequestParams<DeletePhotoClaimRequest>
    ): BaseResponse<Any>?

    @POST
    suspend fun submitPhotoClaim(
        @Url url: String,
        @Body body: BaseRequestParams<PhotoClaimRequest>
    ): BaseResponse<PhotoClaimResponse>?

    @Headers("Domain-Name: domain_nus",
        "isNeedEncrypt:1")
    /**
     * Sends both static headers, Domain-Name and isNeedEncrypt, plus every entry of the caller's
     * map. The relative path is appended to the base path.
     */
    @POST("EbCheckXYIdentityNo")
    fun checkXYIdentityNo(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: EbCheckXYIdentityNoRequest
    ): Single<BaseResponse<EbCheckXYIdentityNoResponse>>

    /**
     * 上传推送ID
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuUploadPushId")
    fun uploadPushId(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: UploadPushIdRequest
    ): Single<BaseResponse<Any>>

    /**
     * 换机
     */
    @Headers("Domain-Name: domain_nus",
        "isNeedEncrypt:1")
    /**
     * Yields the same BaseResponse of User as newLogin, so callers can handle both results with
     * one code path.
     */
    @POST("JbuXyChangeDeviceLogin")
    fun changeDeviceLogin(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: XyChangeDeviceRequest
    ): Single<BaseResponse<User>>

    /**
     * Takes no body, so Retrofit sends the POST with an empty body. Its leading slash makes the
     * path absolute, unlike the other domain_nus paths, so any base path is dropped for this call
     * only.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("/JbuUserLogout")
    fun logout(@HeaderMap header: MutableMap<String, String>): Single<BaseResponse<Any>>

    /**
     * The caller builds the header map. Because the map is read when the request is built, it
     * should not be changed until the Single has finished.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbpGetTouchPayState")
    fun getTouchPayState(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: TouchPayStateRequest
    ): Single<BaseResponse<TouchPayStateResponse>>

    /**
     * ModifyUserRequest goes in the body, and the typed ModifyUserResponse comes back inside the
     * BaseResponse envelope.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuModifyUser")
    fun modifyUser(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: ModifyUserRequest
    ): Single<BaseResponse<ModifyUserResponse>>

    /**
     * Sends no isNeedEncrypt header, unlike the verification code and card activation calls that
     * follow.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuQueryTotalIntegral")
    fun queryTotalIntegral(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: QueryTotalIntegralRequest
    ): Single<BaseResponse<TotalIntegralResponse>>

    /**
     * Carries the isNeedEncrypt header, while sendMessageCodeNoAuth reaches a different group with
     * no such header.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("JbcSendVerifyCode")
    fun sendMessageVerifyCode(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: SendMessageVerifyCodeRequest
    ): Single<BaseResponse<Any>>

    /**
     * Activation sends the isNeedEncrypt header and returns an ActivateCardResponse inside
     * BaseResponse.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbActiveCard")
    fun activateCard(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: ActivateCardRequest
    ): Single<BaseResponse<ActivateCardResponse>>

    /**
     * caseNo is sent as the divisional_case_no query parameter and is URL-encoded by Retrofit. The
     * result uses the BaseResult envelope.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/getMessage")
    fun getDivisionDetail(
        @Query("divisional_case_no")
        caseNo: String
    ): Single<BaseResult<ProblemClaimDetail>>

    /**
     * The card number replaces {card_no} after URL encoding.
     */
    @GET("facade/jbt-api/cards/{card_no}/check")
    fun checkCard(@Path("card_no") cardNo: String): Single<BaseResult<CheckCardResponse>>

    /**
     * Uses the same path, argument and result type as checkCard, so both methods send identical
     * requests for the same card number.
     */
    @GET("facade/jbt-api/cards/{card_no}/check")
    fun faceCheck(@Path("card_no") cardNo: String): Single<BaseResult<CheckCardResponse>>

    /**
     * Sends no isNeedEncrypt header on this call, unlike newLogin further down.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuGetPublicKey")
    fun getPublicKey(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: GetPublicKeyRequest
    ): Single<BaseResponse<GetPublicKeyResponse>>

    /**
     * The body parameter is named requestBody here, but it is serialised in the same way as the
     * request objects in the other header-map methods.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuGetUserImages")
    fun getUserImage(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: GetUserImagesRequest
    ): Single<BaseResponse<PhotoClaimUserImage>>

    /**
     * Takes no header map, so only the static Domain-Name header travels with the body.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @POST("facade/jbt-api/addImagesAndSubmit")
    fun addImagesAndSubmit(
        @Body request: SubmitProblemRequest
    ): Single<BaseResult<Any>>

    //家庭成员
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetFamilyList")
    fun getCardFamilyList(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: GetCardFamilyListRequest
    ): Single<BaseResponse<CardFamilyListResponse>>

    //案件数
    @Headers("Domain-Name: domain_tpa")
    @GET("api/new/caseCountList")
    fun getCaseCountList(
        @Query("cardId") cardId: String,
        @Query("canPhotoClaim") canPhotoClaim: Int
    ): Single<BaseResult<CaseCountBean>>

    /**
     * Suspend variant returning a nullable BaseResult that wraps a mutable list. Errors surface as
     * thrown exceptions in the calling coroutine.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/new/case_image_error_info")
    suspend fun getNewProblemCasesByTpa(
        @Query("cardId") cardId: String,
        @Query("canPhotoClaim") canPhotoClaim: Int
    ): BaseResult<MutableList<ProblemCaseEntity>>?

    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/new/case_image_error_detail")
    suspend fun getNewProblemDetail(
        @Query("mcId") mcId: String?,
        @Query("divisionalCaseNo") divisionalCaseNo: String
    ): BaseResult<ProblemCaseEntity>?

    @Headers("Domain-Name: domain_jambo_gateway")
    @POST("facade/jbt-api/files")
    @Multipart
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucketCode: String,
        @Query("path") path: String
    ): Call<BaseResult<FileUpload>>

    @Headers("Domain-Name: domain_jambo_gateway")
    @POST("facade/jbt-api/files")
    @Multipart
    fun uploadFileAsync(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucketCode: String,//资源类型
        @Query("path") path: String //文件路径
    ): Single<BaseResult<FileUpload>>

    /**
     * Takes the same arguments as uploadFile but posts to new_files under the domain_recognition
     * group, and returns a Call to be run by the caller.
     */
    @Headers("Domain-Name: domain_recognition")
    @POST("new_files")
    @Multipart
    fun uploadFileNoAuth(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucketCode: String,//资源类型
        @Query("path") path: String //文件路径
    ): Call<BaseResult<FileUpload>>

    /**
     * Sends a PUT whose body is serialised by the Retrofit converter. The result wraps a String.
     */
    @PUT("facade/jbt-api/updateCard")
    fun updateCard(
        @Body request: UpdateCardRequest
    ): Single<BaseResult<String>>

    /**
     * The protocol name is URL-encoded into protocol_name.
     */
    @GET("facade/jbt-api/protocols")
    fun getProtocols(
        @Query("protocol_name") protocolName: String,
    ): Single<BaseResult<String>>

    /**
     * A null accountName or cardId drops that query parameter instead of sending an empty value.
     * With both null, the request has no query string.
     */
    @GET("jbt-api-tpa/api/getHistoryAccountInfo")
    fun getHistoryBankCardList(
        @Query("accountName") accountName: String?,
        @Query("cardId") cardId: String?,
    ): Single<BaseResult<MutableList<BankCardEntity>?>>

    /**
     * The query keys differ from the parameter names. The first argument is sent as orgType, the
     * second as parentOrgCode and the third as query. For example, getOrgCodeList("1", "A", "x")
     * yields orgType=1&parentOrgCode=A&query=x.
     */
    @GET("api/photoBill/organization/list")
    @Headers("Domain-Name: domain_tpa")
    fun getOrgCodeList(
        @Query("orgType") parentOrgCode: String,
        @Query("parentOrgCode") userName: String,
        @Query("query") place: String
    ): Single<BaseResult<MutableList<OrganizationEntity>?>>

    /**
     * Uses the BaseResponse envelope, and declares the whole envelope nullable, although the path
     * is a facade path with no Domain-Name header.
     */
    @GET("facade/jbt-api/tpa/area/cascade")
    fun getSubArea(
        @Query("parentId") parentId: String
    ): Single<BaseResponse<GetAreaCasCadeResponse>?>

    //医疗队信息
    @Headers("Domain-Name: domain_nus")
    @POST("EbGetTeamList")
    suspend fun getTeamListSuspend(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: GetExaminationListRequest
    ): BaseResponse<GetExaminationListResponse>?

    @POST("facade/jbt-api/cancelDelTpaApply")
    fun cancelDelTpaApply(
        @Body request: CancelDeleteFamilyRequest
    ): Single<BaseResult<String>>

    /**
     * Takes no parameters and returns a nullable list of provinces with their cities.
     */
    @GET("facade/jbt-api/tpa/area")
    fun getArea(): Single<BaseResult<MutableList<NewProvinceWithCityEntity>?>>

    /**
     * The cardId argument is sent as card_id.
     */
    @GET("facade/jbt-api/main_card")
    fun findMainCard(
        @Query("card_id") cardId : String
    ): Single<BaseResult<FindMainCardResponse>>

    /**
     * The card number fills {card_no} after URL encoding.
     */
    @GET("facade/jbt-api/card_ext/{card_no}")
    fun findCardExtByCardNo(
        @Path("card_no") cardNo : String
    ): Single<BaseResult<CardExtEntity>>

    // 获取地址
    @Headers("Domain-Name: domain_tpa")
    @GET("api/getReturnMsg")
    fun getClaimReturnAddress(
        @Query("mcId") mcId: String
    ): Single<BaseResult<ClaimReturnAddressEntity>>

    // 保存地址
    @Headers("Domain-Name: domain_tpa")
    @POST("api/saveReturnMessage")
    fun saveClaimReturnAddress(
        @Body body: SaveClaimReturnMessageRequest
    ): Single<BaseResult<Any>>

    /**
     * The argument named cardId fills the {card_no} path segment.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/bankDeductionRule/{card_no}")
    fun getBankDeductionRule(
        @Path("card_no") cardId: String,
    ) : Single<BaseResult<String>>

    /**
     * The argument named mcardId fills {rule_id}, and hint is sent as the query parameter.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/bank/rule/{rule_id}")
    fun searchOpeningBank(
        @Path("rule_id") mcardId : String,
        @Query("query") hint: String
    ): Single<BaseResult<List<BankEntity>>>

    /**
     * mcardId is sent as card_id, and the result is a single Int.
     */
    @GET("facade/jbt-api/searchDivisionalCases")
    fun searchDivisionalCases(
        @Query("card_id") mcardId : String
    ): Single<BaseResult<Int>>

    /**
     * Has no body, so an empty POST body is sent and both values travel in the query string. From
     * Kotlin, omitting needPhotoClaim applies the default and sends needPhotoClaim=0. Passing null
     * leaves the parameter out of the URL.
     */
    @POST("facade/jbt-api/divisionalCaseBack")
    fun divisionalCaseBack(
        @Query("divisional_case_no") divisionalCaseNo: String,
        @Query("needPhotoClaim") needPhotoClaim: Int? = 0
    ): Single<BaseResult<Any>>

    /**
     * Sends a POST with an empty body and no parameters, and reads back a Boolean.
     */
    @POST("facade/jbt-api/timeout")
    fun timeout(
    ): Single<BaseResult<Boolean>>

    /**
     * mcId and smemberId are both sent as query parameters.
     */
    @GET("facade/jbt-api/getDelTpaFamilyDetails")
    fun getDelTpaFamilyDetails(
        @Query("mcId")mcId: String,
        @Query("smemberId")smemberId: String
    ): Single<BaseResult<DelTpaFamilyResponse>>

    /**
     * Sends both static headers plus the caller's map, and returns the same result type as
     * changeDeviceLogin.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("JbuNewLogin")
    fun newLogin(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: NewLoginRequest
    ): Single<BaseResponse<User>>

    // 帐号校验
    @Headers("Domain-Name: domain_recognition", "isNeedEncrypt: 1")
    @POST("new/check_identity")
    fun checkIdentity(
        @Body body: CheckIdentityRequest
    ): Single<BaseResult<CheckIdentityResponse>>

    /**
     * The service code is sent as service_code.
     */
    @GET("facade/jbt-api/user_service/valid_times_and_free")
    fun getValidTimes(
        @Query("service_code")serviceCode: String
    ): Single<BaseResult<TimesAndFreeState>>

    /**
     * Has the same query key as getValidTimes but a different path and result type.
     */
    @GET("facade/jbt-api/user_service/times_and_using_state")
    fun getTimesAndUsingState(
        @Query("service_code")serviceCode: String
    ): Single<BaseResult<TimesAndUsingState>>

    /**
     * The fixed page=1 and per=15 stay in the URL, and video_type is appended after them. For
     * example, video_type=a gives ?page=1&per=15&video_type=a. Paging cannot be changed per call.
     */
    @GET("facade/jbt-api/videos/app?page=1&per=15")
    fun getVideoList(
        @Query("video_type")video_type: String
    ): Single<BaseResult<VideoEntity>>

    /**
     * Takes no parameters and returns a CouponBean inside BaseResult.
     */
    @GET("facade/jbt-api/other_shops/coupons/count")
    fun getCouponsCount(
    ): Single<BaseResult<CouponBean>>

    /**
     * Sends a POST with an empty body and the event name as a query parameter, returned as an
     * Observable.
     */
    @POST("facade/jbt-api/share/success")
    fun doShareSuccess(
        @Query("event_name")eventName: String
    ): Observable<BaseResult<String>>

    /**
     * Add and modify share the NewAddFamilyRequest body type and differ only in path.
     */
    @POST("facade/jbt-api/ektAddFamily")
    fun addEktFamily(
        @Body request: NewAddFamilyRequest
    ): Single<BaseResult<String>>

    /**
     * Sends the same body type as addEktFamily to the modify path.
     */
    @POST("facade/jbt-api/ektModifyFamily")
    fun modifyEktFamily(
        @Body request: NewAddFamilyRequest
    ): Single<BaseResult<String>>

    /**
     * DeleteFamilyRequest goes as the body. The result is untyped.
     */
    @POST("facade/jbt-api/delTpaFamily")
    fun deleteEktFamily(
        @Body request : DeleteFamilyRequest
    ): Single<BaseResult<Any>>

    /**
     * The order goes in the body, and a Boolean comes back.
     */
    @POST("facade/jbt-api/setConsumeOrder")
    fun setConsumeOrder(
        @Body consume: ConsumeOrderRequest
    ): Single<BaseResult<Boolean>>

    /**
     * Declared as a property, so each read of aliToken calls the proxy and returns a new Single.
     * Reading it twice and subscribing to both sends two requests.
     */
    @get:GET("facade/jbt-api/getNlsToken")
    val aliToken: Single<BaseResult<String>>

    /*
    * 血糖
    */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLastBloodSugar")
    fun getLastBloodSugar(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: LastBloodSugarRequest
    ): Single<BaseResponse<BloodSugar>>

    /**
     * Uses the same group and header-map style as getLastBloodSugar, but queries by date point.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLatestBloodSugarByDatePoint")
    fun getLatestBloodSugarByDatePoint(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: LatestBloodSugarByDateRequest
    ): Single<BaseResponse<LatestBloodSugarsResponse>>
    /*
    * 血糖结束
    */

    /*
    * 尿酸
    */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLastUricAcid")
    fun getLastUricAcid(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: LastUricAcidRequest
    ): Single<BaseResponse<UricAcid>>

    /**
     * Mirrors getLatestBloodSugarByDatePoint for uric acid.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLatestUricAcidByDatePoint")
    fun getLatestUricAcidByDatePoint(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: LatestUricAcidByDateRequest
    ): Single<BaseResponse<LatestUricAcidsResponse>>
    /*
    * 尿酸
    */

    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetRecommendItemList")
    fun getRecommendItemList(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: JianboRecommendListRequest
    ): Single<BaseResponse<RecommendItemListResponse>>

    /**
     * Uses the same endpoint, headers and body as getRecommendItemList, and differs only in the
     * calling style.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetRecommendItemList")
    suspend fun getRecommendItemListSuspend(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: JianboRecommendListRequest
    ): BaseResponse<RecommendItemListResponse>?

    /*
    * 卡列表
    */
    @Headers("Domain-Name: domain_nus",
        "isNeedEncrypt:1")
    /**
     * Sends both static headers with the caller's map and the GetCardListRequest body.
     */
    @POST("EbGetMcartInfo")
    fun getCardList(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: GetCardListRequest
    ): Single<BaseResponse<CardListResponse>>
    /*
    * 卡列表
    */

    /*
    * 胆固醇开始
    */
    @POST("facade/jbt-api/cholesterol")
    fun addCholesterol(
        @Body addCholesterolRequest: AddCholesterolRequest
    ): Single<BaseResult<Cholesterol>>

    /**
     * Reuses AddCholesterolRequest as the body for an update addressed by the id in the path.
     */
    @PUT("facade/jbt-api/cholesterol/{id}")
    fun updateCholesterolRemark(
        @Path("id")id: String,
        @Body addCholesterolRequest: AddCholesterolRequest
    ): Single<BaseResult<Boolean>>

    /**
     * userId fills the path, and the date is sent as get_date.
     */
    @GET("facade/jbt-api/cholesterol/{user_id}/date/all")
    fun getCholesterolByDate(
        @Path("user_id")userId: String,
        @Query("get_date")date: String
    ): Single<BaseResult<List<Cholesterol>?>>

    /**
     * Fetches one record by its String id.
     */
    @GET("facade/jbt-api/cholesterol/{id}")
    fun getCholesterolData(
        @Path("id")id: String
    ): Single<BaseResult<Cholesterol>>

    /**
     * The Int id is converted to decimal text for the path, so 42 gives cholesterol/42. The other
     * cholesterol methods take the id as a String.
     */
    @DELETE("facade/jbt-api/cholesterol/{id}")
    fun deleteCholesterolData(
        @Path("id")id: Int
    ): Single<BaseResult<Boolean>>

    /**
     * start_date and end_date are dropped when null. The list expands to one parameter per
     * element, so a list of a and b gives location_source_list=a&location_source_list=b. A null or
     * empty list sends none.
     */
    @GET("facade/jbt-api/cholesterol/list/{user_id}")
    fun getCholesterolByPage(
        @Path("user_id")userId: String,
        @Query("start_date")start_date : String?,
        @Query("end_date")end_date : String?,
        @Query("page")page : Int,
        @Query("per")per : Int,
        @Query("location_source_list")location : List<String>?,
    ): Single<BaseResult<List<Cholesterol>>>

    /**
     * dateType and date are sent as date_type and get_date for the user in the path.
     */
    @GET("facade/jbt-api/cholesterol/datePoint/{user_id}")
    fun getLatestCholesterolByDatePoint(
        @Path("user_id")userId: String,
        @Query("date_type")dateType: String,
        @Query("get_date")date: String
    ): Single<BaseResult<List<Cholesterol>?>>

    /**
     * Returns only the latest record for the user.
     */
    @GET("facade/jbt-api/cholesterol/{user_id}/last")
    fun getLastCholesterol(
        @Path("user_id")userId: String
    ): Single<BaseResult<Cholesterol>>
    /*
    * 胆固醇结束
    */

    @GET("facade/jbt-api/healthMall/list")
    suspend fun getOralList(@Query("page") page: Int,
                            @Query("per") per: Int,
                            @Query("type") type: Int = 0,
                            @Query("city_name") city_name:String,
    ): BaseResult<GetOralListResponse>?

    @GET("facade/jbt-api/medal_accumulation/show")
    fun showAccumulation(
        @Query("event_name") event_name: String,
        @Query("accumulation") accumulation: String
    ): Single<BaseResult<MutableList<MedalBean>>>

    /**
     * Takes no parameters and is returned as an Observable that emits at most once.
     */
    @GET("facade/jbt-api/user_medals/show/multiple")
    fun fetchNewMedal(
    ): Observable<BaseResult<List<MedalBean>>>

    /**
     * Uses a different path from fetchNewMedal and returns a MedalPrices instead of a list.
     */
    @GET("facade/jbt-api/user_medals/show/prize")
    fun fetchNewMedals(
    ): Observable<BaseResult<MedalPrices>>


    /**
     * Like aliToken, each read of this property builds a new Single.
     */
    @get:GET("facade/jbt-api/sport_types")
    val sportType: Single<BaseResult<List<SportType>>>

    /**
     * The request is serialised as the body and returned as an Observable.
     */
    @POST("facade/jbt-api/sport_records")
    fun addSportRecord(@Body request: AddSportInfoRequest): Observable<BaseResult<SportInfo>>

    /**
     * The keys are start_time and end_date as written. A null sport type, start or end is omitted
     * from the URL.
     */
    @GET("facade/jbt-api/sport_records")
    fun getSportRecords(
        @Query("sport_type_id")sportType: String?,
        @Query("start_time")startTime: String?,
        @Query("end_date")endDate: String?,
        @Query("page")page: Int,
        @Query("per")per: Int,
    ): Single<BaseResult<List<SportRecord>>>

    /**
     * The date is sent as the date query parameter.
     */
    @GET("facade/jbt-api/sport_records/daily/sum")
    fun getDailySportInfo(
        @Query("date")date: String
    ): Observable<BaseResult<DailySportInfo>>

    /**
     * Each read of this property returns a new Observable for a new request.
     */
    @get:GET("facade/jbt-api/user_medals/sport_grades")
    val sportMedalLevel: Observable<BaseResult<SportMedalLevel>>

    /**
     * Both values are sent under their own names as query parameters.
     */
    @GET("facade/jbt-api/sport_records/calendar/period")
    fun getSportPeriod(
        @Query("query_date") query_date:String,
        @Query("period_type")period_type:String
    ): Observable<BaseResult<List<DailyStatus>>>

    /**
     * The result list itself is declared nullable inside BaseResult.
     */
    @GET("facade/jbt-api/sport_records/calendar")
    fun getSportCalendar(
        @Query("start_date") startDate: String,
        @Query("end_date")endDate: String
    ): Observable<BaseResult<MutableList<String>?>>

    /**
     * The id fills the path after URL encoding.
     */
    @GET("facade/jbt-api/sport_records/{id}")
    fun getSportRecord(
        @Path("id") id: String
    ): Single<BaseResult<SportRecord>>

    /**
     * Posts to JbuGetFamilyList, while getNewFamilyList posts to JbfcGetFamilyList with different
     * request and response types.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuGetFamilyList")
    fun getOldFamilyList(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: FamilyListRequest
    ): Single<BaseResponse<FamilyListResponse>>


    /**
     * Uses the same group and header style as getOldFamilyList.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbfcGetFamilyList")
    fun getNewFamilyList(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: NewFamilyListRequest
    ): Single<BaseResponse<NewFamilyListResponse>>

    /**
     * EbXyCancelModifyFamily goes as the body, and the result is untyped.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbXyCancelFamily")
    fun doYyCancelFamily(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: EbXyCancelModifyFamily
    ):Single<BaseResponse<Any>>

    /**
     * Returns the modified CardHoldersFamily inside BaseResponse.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbModifyFamily")
    fun modifyFamily(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: EbModifyFamilyRequest
    ):Single<BaseResponse<CardHoldersFamily>>

    /**
     * Deletes through the domain_nus group, whereas deleteEktFamily uses a facade path.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbDeleteFamily")
    fun deleteFamilyOld(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: DeleteFamilyOldRequest
    ):Single<BaseResponse<Any>>

    /**
     * Has no isNeedEncrypt header, and the result is untyped.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbModifyCardInfo")
    fun modifyCardInfo(
        @HeaderMap header: MutableMap<String, String>,
        @Body body: ModifyCardInfoRequest
    ):Single<BaseResponse<Any>>
}
