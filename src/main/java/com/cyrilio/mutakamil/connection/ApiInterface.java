/*
 * Declares the backend's HTTP endpoints for Retrofit, which implements each method as a request on
 * a path relative to its base URL. Most methods return an RxJava Single of a BaseResponse. A few
 * return a Retrofit Call that the caller must enqueue or execute itself. Calls that act for a
 * signed-in user take an api_token, but it travels in different places: usually the query string,
 * sometimes a form field, sometimes a multipart part. Callers must pass it in the slot each method
 * declares. Several paths are shared by overloads that only add a filter, or by methods that
 * differ in one flag.
 */
package com.cyrilio.mutakamil.connection;

import com.cyrilio.mutakamil.models.AllChatsModel;
import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.ApplicantsModel;
import com.cyrilio.mutakamil.models.ArticleModel;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ColorsResponse;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.cyrilio.mutakamil.models.ContactUsModel;
import com.cyrilio.mutakamil.models.ExtraServiceModel;
import com.cyrilio.mutakamil.models.NotificationModel;
import com.cyrilio.mutakamil.models.PointsModel;
import com.cyrilio.mutakamil.models.ProviderBalanceSheetModel;
import com.cyrilio.mutakamil.models.ServiceProvidersModel;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.TermsModel;
import com.cyrilio.mutakamil.models.auth.ClientRegister;
import com.cyrilio.mutakamil.models.auth.SocialLoginRequest;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.models.balances.DueModel;
import com.cyrilio.mutakamil.models.chat.ChatMessage;
import com.cyrilio.mutakamil.models.chat.ChatResponse;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.commissions.UnPaidCommission;
import com.cyrilio.mutakamil.models.full_departments.MainDepartment;
import com.cyrilio.mutakamil.models.home.Article;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.home.HomeData;
import com.cyrilio.mutakamil.models.new_orders.ApplyToOrderModel;
import com.cyrilio.mutakamil.models.new_orders.ProviderNewOrdersModel;
import com.cyrilio.mutakamil.models.places.SinglePlace;
import com.cyrilio.mutakamil.models.provider_details.ProviderDetailsModel;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.models.reservation.AddsModel;
import com.cyrilio.mutakamil.models.reservation.ChooseProviderModel;
import com.cyrilio.mutakamil.models.reservation.CouponModel;
import com.cyrilio.mutakamil.models.reservation.ReservationResponse;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Returns a Call rather than a Single, so nothing is sent until the caller enqueues or
     * executes it. A Call runs only once; a retry needs a clone.
     */
    @GET("app_colors")
    Call<BaseResponse<ColorsResponse>> getColors();

    /**
     * The only method whose body is read straight into a model rather than into BaseResponse, so
     * the converter expects TermsModel's fields at the top level of the JSON.
     */
    @GET("policy")
    Call<TermsModel> termsCall();

    /**
     * The Single is cold: each subscription makes a new request. It emits once with the parsed
     * body or signals an error.
     */
    @GET("home")
    Single<BaseResponse<HomeData>> homeCall(@Query("api_token") String api_token);

    @GET("articles")
    Single<BaseResponse<List<Article>>> getArticles();

    /**
     * The int is placed into the path, e.g. id 12 requests article/12.
     */
    @GET("article/{id}")
    Single<BaseResponse<ArticleModel>> singleArticle(@Path("id") int id);

    /**
     * Sent as multipart/form-data with one named part per RequestBody, so plain strings must first
     * be wrapped in RequestBody. Retrofit leaves out any part whose argument is null.
     */
    @Multipart
    @POST("client-register")
    Single<BaseResponse<ClientRegister>> clientRegister(
            @Part("phone") RequestBody phone,
            @Part("city_id") RequestBody city_id,
            @Part("district_id") RequestBody district_id,
            @Part("name") RequestBody name,
            @Part("address") RequestBody address,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("password_confirmation") RequestBody password_confirmation,
            @Part("player_id") RequestBody player_id);

    /**
     * Mixes URL and body data. Each element of items and districts becomes its own items[] or
     * districts[] query entry, e.g. items [3, 7] gives two items[] entries, 3 and 7. The text
     * fields and six files travel as parts. The unnamed MultipartBody.Part arguments carry their
     * own form-data name and file name. A null part is skipped, so an absent file can be passed as
     * null.
     */
    @Multipart
    @POST("provider-register")
    Single<BaseResponse<ClientRegister>> providerRegister(

            @Query("items[]") List<Integer> items,

            @Query("districts[]") List<Integer> districts,

            @Part("experience") RequestBody experience,

            @Part("identity_id") RequestBody identity_id,

            @Part("phone") RequestBody phone,

            @Part("city_id") RequestBody city_id,

            @Part("district_id") RequestBody district_id,

            @Part("name") RequestBody name,

            @Part("address") RequestBody address,

            @Part("email") RequestBody email,

            @Part("password") RequestBody password,

            @Part("password_confirmation") RequestBody password_confirmation,

            @Part MultipartBody.Part file1,

            @Part MultipartBody.Part file2,

            @Part MultipartBody.Part file3,

            @Part("place_name") RequestBody place_name,

            @Part("cover_type") RequestBody cover_type,

            @Part MultipartBody.Part file4,

            @Part MultipartBody.Part file5,

            @Part("player_id") RequestBody player_id,

            @Part("certified_from") RequestBody certified_from,

            @Part("bio") RequestBody bio,

            @Part MultipartBody.Part file6,

            @Part("provider_type") RequestBody provider_type);

    /**
     * The whole request object is serialized by the configured converter into the request body; no
     * api_token is involved.
     */
    @POST("social-login")
    Single<BaseResponse<User>> loginWithSocialMedia(@Body SocialLoginRequest socialLoginRequest);

    /**
     * The three fields are sent as an application/x-www-form-urlencoded body. A null value drops
     * that field from the body.
     */
    @FormUrlEncoded
    @POST("login")
    Single<BaseResponse<User>> login(@Field("email") String email
            , @Field("password") String password
            , @Field("player_id") String player_id);

    /**
     * The raw BaseResponse gives the payload no type, so callers can rely only on what
     * BaseResponse itself declares. The same holds for every method below that returns a bare
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("forget-password")
    Single<BaseResponse> forgetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("active-account")
    Single<BaseResponse> activateAccount(@Field("email") String email, @Field("code") String code);

    @FormUrlEncoded
    @POST("reset-password")
    Single<BaseResponse> resetPassword(@Field("email") String email, @Field("code") String code,
                                       @Field("password") String password, @Field("password_confirmation") String password_confirmation);

    /**
     * Both profile calls map to the same User type; only the path picks which role's profile is
     * returned.
     */
    @GET("edit-client-profile")
    Single<BaseResponse<User>> getClientProfile(@Query("api_token") String api_token);

    @GET("edit-provider-profile")
    Single<BaseResponse<User>> getProviderProfile(@Query("api_token") String api_token);

    @GET("contact-info")
    Single<BaseResponse<ContactUsModel>> contactUsInfo();

    /**
     * A POST with no body: page and token both go in the query string. Paging is driven by the
     * page number the caller passes, unlike the unpaged wallet-transaction calls below.
     */
    @POST("show-wallet")
    Single<BaseResponse<List<WalletTransaction>>> getWallet(@Query("page") int page, @Query("api_token") String api_token);

    /**
     * One request carries data in two places: the token in the URL, and id and text as form
     * fields.
     */
    @FormUrlEncoded
    @POST("recovery")
    Single<BaseResponse> cashBack(@Query("api_token") String api_token,
                                  @Field("id") int id,
                                  @Field("text") String text);

    @GET("notifications")
    Single<BaseResponse<List<NotificationModel>>> notifications(@Query("api_token") String api_token
    );

    /**
     * A POST without a body; the notification value is sent in the query string, not as a form
     * field.
     */
    @POST("notification-read")
    Single<BaseResponse> readNotification(@Query("api_token") String api_token,
                                          @Query("notification") String notification);

    @GET("departments")
    Single<BaseResponse<List<Department>>> allDepartmentsCall();

    /**
     * A null search is dropped from the URL, so null asks for the unfiltered page.
     */
    @GET("get-all-providers")
    Single<BaseResponse<List<AllProvidersModel>>> allProviders(@Query("page") int page,
                                                               @Query("search") String search);

    @GET("sub-departments/{id}")
    Single<BaseResponse<List<SubServiceModel>>> subServicesCall(@Path("id") int id);

    @GET("cities")
    Single<BaseResponse<List<CityModel>>> citiesCall();

    @GET("districts/{id}")
    Single<BaseResponse<List<DistrictModel>>> districtsCall(@Path("id") int id);

    /**
     * Posts to the same endpoint as getCityProvidersHighRate. The two differ only in their last
     * boolean: my_fav here, heighest_rate_filter there. So either method sends one of the two
     * flags and never both. Each service_id element becomes a separate service_id[] field, and a
     * boolean is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("get-providers")
    Single<BaseResponse<List<ChooseProviderModel>>> getCityProviders(
            @Query("api_token") String api_token,
            @Field("city_id") int city_id,
            @Field("service_id[]") List<Integer> service_id,
            @Field("my_fav") boolean my_fav);

    @FormUrlEncoded
    @POST("get-providers")
    Single<BaseResponse<List<ChooseProviderModel>>> getCityProvidersHighRate(
            @Query("api_token") String api_token,
            @Field("city_id") int city_id,
            @Field("service_id[]") List<Integer> service_id,
            @Field("heighest_rate_filter") boolean heighest_rate_filter);

    /**
     * Every field is always sent. coupon_id and coupon_percentage are primitives, so they can
     * never be null and dropped; a reservation without a coupon still carries a number for both.
     * The doubles and ints are written with toString, e.g. lat 24.5 is sent as 24.5. Each service
     * id becomes a separate service_ids[] field.
     */
    @FormUrlEncoded
    @POST("reservation")
    Single<BaseResponse<ReservationResponse>> reserveCall(@Query("api_token") String api_token,
                                                          @Field("provider_id") int provider_id,
                                                          @Field("address") String address,
                                                          @Field("lat") double lat,
                                                          @Field("lon") double lon,
                                                          @Field("comment") String comment,
                                                          @Field("time") String time,
                                                          @Field("date") String date,
                                                          @Field("coupon_id") int coupon_id,
                                                          @Field("coupon_percentage") int coupon_percentage,
                                                          @Field("service_ids[]") List<Integer> service_ids);

    /**
     * pointsPayment, onDeliverPayment, ePayment and bankPayment all post to reservation-payment.
     * The caller-supplied payment_way string is the only field naming the method of payment. Here
     * the token is a form field, not a query parameter.
     */
    @FormUrlEncoded
    @POST("reservation-payment")
    Single<BaseResponse> pointsPayment(@Field("reservation_id") int reservation_id,
                                       @Field("money_paid") String money_paid,
                                       @Field("payment_way") String payment_way,
                                       @Field("api_token") String api_token);

    @FormUrlEncoded
    @POST("reservation-payment")
    Single<BaseResponse> onDeliverPayment(@Field("reservation_id") int reservation_id,
                                          @Field("money_paid") String money_paid,
                                          @Field("payment_way") String payment_way,
                                          @Field("api_token") String api_token);

    /**
     * Same form as pointsPayment plus e_payment_response, which carries the electronic payment
     * result as a string.
     */
    @FormUrlEncoded
    @POST("reservation-payment")
    Single<BaseResponse> ePayment(@Field("reservation_id") int reservation_id,
                                  @Field("money_paid") String money_paid,
                                  @Field("payment_way") String payment_way,
                                  @Field("api_token") String api_token,
                                  @Field("e_payment_response") String e_payment_response);

    /**
     * Posts to commissions-paid, the same path that paidCommissions reads with GET. Like the other
     * payment calls, it puts the token in the body, not the URL.
     */
    @FormUrlEncoded
    @POST("commissions-paid")
    Single<BaseResponse> ePaymentCommission(
            @Field("api_token") String api_token,
            @Field("reservation_id") int reservation_id,
            @Field("commission_money") String commission_money,
            @Field("payment_way") String payment_way,
            @Field("e_payment_response") String e_payment_response);

    /**
     * makeSatisfied and managementReport send the same three values in the same shape and differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("make-satisfied")
    Single<BaseResponse> makeSatisfied(@Query("api_token") String api_token,
                                       @Field("reservation_id") int reservation_id,
                                       @Field("reason") String reason);

    @FormUrlEncoded
    @POST("management-reporting")
    Single<BaseResponse> managementReport(@Query("api_token") String api_token,
                                          @Field("reservation_id") int reservation_id,
                                          @Field("reason") String reason);

    /**
     * The float rating is sent in text form, e.g. 4.5f becomes 4.5. user_id and reservation_id are
     * separate fields.
     */
    @FormUrlEncoded
    @POST("rate")
    Single<BaseResponse> rate(@Query("api_token") String api_token,
                              @Field("rate") float rate,
                              @Field("reservation_id") int reservation_id,
                              @Field("user_id") int user_id,
                              @Field("text") String text);

    @GET("provider-details/{id}")
    Single<BaseResponse<ProviderDetailsModel>> providerDetails(
            @Path("id") int id,
            @Query("api_token") String api_token);

    /**
     * Shares the get-all-providers path with allProviders but maps results to
     * ServiceProvidersModel and adds filters. The department ids and provider_type are strings, so
     * null leaves them out of the URL. city_id is a primitive int and is always sent.
     */
    @GET("get-all-providers")
    Single<BaseResponse<List<ServiceProvidersModel>>> serviceProviders(
            @Query("api_token") String api_token,
            @Query("page") int page,
            @Query("department_id") String department_id,
            @Query("sub_department_id") String sub_department_id,
            @Query("city_id") int city_id,
            @Query("provider_type") String provider_type);

    @FormUrlEncoded
    @POST("convert-to-points")
    Single<BaseResponse> convertToPoints(
            @Query("api_token") String api_token, @Field("id") int id);

    /**
     * Has the same parameters as bankPayment but a different path. All values, including the
     * token, are multipart parts, and the receipt file is left out when null.
     */
    @Multipart
    @POST("convert-to-bank")
    Single<BaseResponse> convertToBankPayment(
            @Part("reservation_id") RequestBody reservation_id,
            @Part("money_paid") RequestBody money_paid,
            @Part("payment_way") RequestBody payment_way,
            @Part("api_token") RequestBody api_token,
            @Part("bank_number_id") RequestBody bank_number_id,
            @Part MultipartBody.Part file);

    @Multipart
    @POST("reservation-payment")
    Single<BaseResponse> bankPayment(
            @Part("reservation_id") RequestBody reservation_id,
            @Part("money_paid") RequestBody money_paid,
            @Part("payment_way") RequestBody payment_way,
            @Part("api_token") RequestBody api_token,
            @Part("bank_number_id") RequestBody bank_number_id,
            @Part MultipartBody.Part file);

    /**
     * The token is in the query while the profile values are parts. A null avatar or cover is
     * omitted, so an unchanged image need not be uploaded.
     */
    @Multipart
    @POST("update-client-profile")
    Single<BaseResponse> updateClientProfile(@Query("api_token") String api_token,
                                             @Part("name") RequestBody name,
                                             @Part("email") RequestBody email,
                                             @Part("phone") RequestBody phone,
                                             @Part("city_id") RequestBody city_id,
                                             @Part("district_id") RequestBody district_id,
                                             @Part("address") RequestBody address,
                                             @Part MultipartBody.Part avatar,
                                             @Part MultipartBody.Part cover);

    /**
     * The token here is a multipart part, not a query value, so it must be wrapped in a
     * RequestBody.
     */
    @Multipart
    @POST("send-verification-request")
    Single<BaseResponse> verifyAccount(@Part("api_token") RequestBody api_token,
                                       @Part("identity_id") RequestBody identity_id,
                                       @Part MultipartBody.Part image);

    /**
     * items and districts are lists of RequestBody sent as parts. Retrofit adds one part per
     * element, all named items[] or districts[]. providerRegister sends these lists in the query
     * string instead. The four trailing files are each skipped when null.
     */
    @Multipart
    @POST("update-provider-profile")
    Single<BaseResponse> updateProviderProfile(@Query("api_token") String api_token,
                                               @Part("name") RequestBody name,
                                               @Part("email") RequestBody email,
                                               @Part("phone") RequestBody phone,
                                               @Part("city_id") RequestBody city_id,
                                               @Part("district_id") RequestBody district_id,
                                               @Part("address") RequestBody address,
                                               @Part("bio") RequestBody bio,
                                               @Part("services_info") RequestBody services_info,
                                               @Part("identity_id") RequestBody identity_id,
                                               @Part("experience") RequestBody experience,
                                               @Part("lat") RequestBody lat,
                                               @Part("lon") RequestBody lon,
                                               @Part("cover_type") RequestBody cover_type,
                                               @Part("certified_from") RequestBody certified_from,
                                               @Part("items[]") List<RequestBody> items,
                                               @Part("districts[]") List<RequestBody> districts,
                                               @Part MultipartBody.Part avatar,
                                               @Part MultipartBody.Part cover,
                                               @Part MultipartBody.Part card_image,
                                               @Part MultipartBody.Part certificate);

    @FormUrlEncoded
    @POST("change-password")
    Single<BaseResponse> changePassword(@Query("api_token") String api_token,
                                        @Field("current_password") String current_password,
                                        @Field("password") String password,
                                        @Field("password_confirmation") String password_confirmation);

    @FormUrlEncoded
    @POST("contact-us")
    Single<BaseResponse> sendMessage(
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("message") String message);

    @GET("points")
    Single<BaseResponse<List<PointsModel>>> getPointsData(
            @Query("api_token") String api_token);

    @GET("applicants")
    Single<BaseResponse<List<ApplicantsModel>>> getApplicants(
            @Query("api_token") String api_token);

    @GET("services")
    Single<BaseResponse<List<SubDepartment>>> getProviderAddedServices(
            @Query("api_token") String api_token);

    @FormUrlEncoded
    @POST("destroy-service")
    Single<BaseResponse> removeService(@Query("api_token") String api_token,
                                       @Field("service_id") int service_id);

    /**
     * Every value, the token included, is a multipart part. name and name_en are two separate
     * parts.
     */
    @Multipart
    @POST("new-service")
    Single<BaseResponse> addService(
            @Part("api_token") RequestBody api_token,
            @Part("name") RequestBody name,
            @Part("name_en") RequestBody name_en,
            @Part("price") RequestBody price,
            @Part("department_id") RequestBody department_id,
            @Part("sub_department_id") RequestBody sub_department_id,
            @Part MultipartBody.Part file);

    /**
     * Client id in the path, token in the query, content as parts. video and audio are separate
     * optional files; a null one is left out of the request.
     */
    @Multipart
    @POST("send-chat/{client_id}")
    Single<BaseResponse<ChatMessage>> sendChatMessage(@Path("client_id") int client_id,
                                                      @Query("api_token") String api_token,
                                                      @Part("unique_code") RequestBody unique_code,
                                                      @Part("type") RequestBody type,
                                                      @Part("message") RequestBody message,
                                                      @Part MultipartBody.Part video,
                                                      @Part MultipartBody.Part audio);

    @GET("chat/{client_id}")
    Single<BaseResponse<ChatResponse>> getChatMessages(@Path("client_id") int client_id,
                                                       @Query("api_token") String api_token);

    @GET("orders-client")
    Single<BaseResponse<List<ClientOrderModel>>> clientOrders(@Query("api_token") String api_token);

    /**
     * Overload that adds reservation_id to the query. A null reservation_id makes the request
     * identical to the one-argument form.
     */
    @GET("orders-client")
    Single<BaseResponse<List<ClientOrderModel>>> clientOrders(@Query("api_token") String api_token, @Query("reservation_id") String reservation_id);

    /**
     * A POST with no body; the token rides in the query string.
     */
    @POST("reservations_of_end")
    Single<BaseResponse<List<ClientOrderModel>>> previousOrders(@Query("api_token") String api_token);

    /**
     * As with clientOrders, passing null for reservation_id sends the same request as the shorter
     * overload.
     */
    @POST("reservations_of_end")
    Single<BaseResponse<List<ClientOrderModel>>> previousOrders(@Query("api_token") String api_token, @Query("reservation_id") String reservation_id);

    @GET("open-chat/{channel_id}")
    Single<BaseResponse> openChat(@Path("channel_id") int channel_id,
                                  @Query("api_token") String api_token);

    @GET("all-chat")
    Single<BaseResponse<List<AllChatsModel>>> getAllChats(@Query("api_token") String api_token);

    /**
     * A GET request: the order id is in the path and the token in the query.
     */
    @GET("order-cancel-client/{id}")
    Single<BaseResponse> cancelOrder(@Path("id") int id,
                                     @Query("api_token") String api_token);

    /**
     * Adds a reason query value; null drops it and matches the two-argument overload.
     */
    @GET("order-cancel-client/{id}")
    Single<BaseResponse> cancelOrder(@Path("id") int id,
                                     @Query("api_token") String api_token,
                                     @Query("reason") String reason);

    /**
     * The provider-side cancel puts the order id in a form field, whereas the client-side
     * cancelOrder puts it in the path.
     */
    @FormUrlEncoded
    @POST("order-cancel-provider")
    Single<BaseResponse> cancelOrderProvider(@Query("api_token") String api_token,
                                             @Field("id") int id,
                                             @Field("reason") String reason);

    @FormUrlEncoded
    @POST("provider-objection/{id}")
    Single<BaseResponse> objectComment(@Path("id") int id,
                                       @Query("api_token") String api_token,
                                       @Field("objection") String objection);

    /**
     * The token is in the query and the order data are parts. The image is an optional file part
     * that is skipped when null.
     */
    @Multipart
    @POST("order-new-service")
    Single<BaseResponse> addNewService(@Query("api_token") String api_token,
                                       @Part("department_id") RequestBody department_id,
                                       @Part("city_id") RequestBody city_id,
                                       @Part("district_id") RequestBody district_id,
                                       @Part("lat") RequestBody lat,
                                       @Part("lon") RequestBody lon,
                                       @Part("description") RequestBody description,
                                       @Part("date") RequestBody date,
                                       @Part("time") RequestBody time,
                                       @Part MultipartBody.Part image,
                                       @Part("address") RequestBody address,
                                       @Part("service") RequestBody service,
                                       @Part("provider_id") RequestBody provider_id);

    /**
     * Returns a Call, not a Single, so the caller drives execution directly.
     */
    @GET("public-orders")
    Call<BaseResponse<List<ProviderNewOrdersModel>>> providerNewOrders(@Query("api_token") String api_token);

    @GET("commissions-paid")
    Single<BaseResponse<List<UnPaidCommission>>> paidCommissions(@Query("api_token") String api_token);

    @GET("commissions-not-paid")
    Single<BaseResponse<List<UnPaidCommission>>> unPaidCommissions(@Query("api_token") String api_token);

    /**
     * Handles both electronic and bank payment in one multipart request. e_payment_response,
     * bank_number_id and file are each left out when null.
     */
    @Multipart
    @POST("pay-commission")
    Single<BaseResponse> payCommission(@Part("api_token") RequestBody api_token,
                                       @Part("reservation_id") RequestBody reservation_id,
                                       @Part("commission_money") RequestBody commission_money,
                                       @Part("payment_way") RequestBody payment_way,
                                       @Part("e_payment_response") RequestBody e_payment_response,
                                       @Part("bank_number_id") RequestBody bank_number_id,
                                       @Part MultipartBody.Part file);

    @GET("all-departments")
    Single<BaseResponse<List<MainDepartment>>> fullDepartments();

    @GET("get-places")
    Single<BaseResponse<List<SinglePlace>>> getPlaces(@Query("api_token") String api_token);

    /**
     * Coordinates are sent as strings, unlike reserveCall, which sends doubles.
     */
    @FormUrlEncoded
    @POST("add-places")
    Single<BaseResponse> saveLocation(@Query("api_token") String api_token,
                                      @Field("title") String title,
                                      @Field("lat") String lat,
                                      @Field("lon") String lon);

    /**
     * A POST with no body: the place id is in the path and the token in the query.
     */
    @POST("remove-place/{id}")
    Single<BaseResponse> removePlace(@Path("id") int id,
                                     @Query("api_token") String api_token);

    @GET("orders-provider")
    Single<BaseResponse<List<ClientOrderModel>>> providerOrders(@Query("api_token") String api_token,
                                                                @Query("page") int page);

    /**
     * Overload with reservation_id; null leaves it out and gives the same request as the
     * two-argument form.
     */
    @GET("orders-provider")
    Single<BaseResponse<List<ClientOrderModel>>> providerOrders(@Query("api_token") String api_token,
                                                                @Query("page") int page,
                                                                @Query("reservation_id") String reservation_id);

    /**
     * Same endpoint as providerOrders but returns a Call. page comes before the token here, the
     * opposite of providerOrders, so positional arguments must be swapped when moving between
     * them.
     */
    @GET("orders-provider")
    Call<BaseResponse<List<ClientOrderModel>>> providerOrderss(
            @Query("page") int page,
            @Query("api_token") String api_token);

    @GET("orders-provider")
    Call<BaseResponse<List<ClientOrderModel>>> providerOrderss(@Query("page") int page,
                                                               @Query("api_token") String api_token,
                                                               @Query("reservation_id") String reservation_id);

    @GET("bank-accounts")
    Single<BaseResponse<List<BankNumberModel>>> bankAccounts();

    @GET("provider-comments")
    Single<BaseResponse<List<CommentsModel>>> providerComments(@Query("api_token") String api_token);

    @GET("provider-details-comments/{id}")
    Single<BaseResponse<List<CommentsModel>>> showProviderComments(@Path("id") int id);

    @GET("client-wallet-transactions")
    Single<BaseResponse<List<WalletTransaction>>> getClientWalletTransactions(@Query("api_token") String api_token);

    @GET("provider-wallet-transactions")
    Single<BaseResponse<List<WalletTransaction>>> getProviderWalletTransactions(@Query("api_token") String api_token);

    /**
     * A POST whose parameters are all in the query string. A null search is dropped, so null
     * requests the unfiltered page. clientBalance below has the same shape.
     */
    @POST("provider-balance-sheet")
    Single<BaseResponse<List<ProviderBalanceSheetModel>>> providerBalance(@Query("api_token") String api_token,
                                                                          @Query("page") int page,
                                                                          @Query("search") String search);

    @POST("client-balance-sheet")
    Single<BaseResponse<List<ProviderBalanceSheetModel>>> clientBalance(@Query("api_token") String api_token,
                                                                        @Query("page") int page,
                                                                        @Query("search") String search);

    @FormUrlEncoded
    @POST("orders-approved-time-reservation")
    Single<BaseResponse> submitAnotherDate(@Query("api_token") String api_token,
                                           @Field("time_id") int time_id,
                                           @Field("id") int id);

    /**
     * The decision is the caller-supplied status string, sent with both the order id and the
     * provider id.
     */
    @FormUrlEncoded
    @POST("client-decision")
    Single<BaseResponse> apply(@Query("api_token") String api_token,
                               @Field("order_id") int order_id,
                               @Field("provider_id") int provider_id,
                               @Field("status") String status);

    @FormUrlEncoded
    @POST("approved-reservation-provider")
    Single<BaseResponse> approveOrder(@Query("api_token") String api_token,
                                      @Field("id") int id);

    /**
     * money_paid is a double here but a String in the reservation-payment calls; it is written
     * with toString.
     */
    @FormUrlEncoded
    @POST("end-reservation")
    Single<BaseResponse> endCashOrder(@Query("api_token") String api_token,
                                      @Field("id") int id,
                                      @Field("money_paid") double money_paid);

    /**
     * Unlike most token calls, this one sends the token as a form field.
     */
    @FormUrlEncoded
    @POST("end-reservation-client")
    Single<BaseResponse> endReservation(@Field("api_token") String api_token,
                                        @Field("id") int id);

    @GET("settings")
    Single<BaseResponse<AddsModel>> getAdsData();

    @GET("balances")
    Single<BaseResponse<List<DueModel>>> paymentRequests(@Query("api_token") String api_token,
                                                         @Query("page") int page);

    @GET("payable")
    Single<BaseResponse<List<DueModel>>> payableData(@Query("api_token") String api_token,
                                                     @Query("page") int page);

    @FormUrlEncoded
    @POST("confirm-payment-from-admin")
    Single<BaseResponse> confirmPaymentFromAdmin(@Query("api_token") String api_token,
                                                 @Field("id") int id);

    /**
     * No token is sent; the coupon is checked by its code alone.
     */
    @FormUrlEncoded
    @POST("check-coupon")
    Single<BaseResponse<CouponModel>> checkCoupon(@Field("code") String code);

    /**
     * Returns a Call, and the whole model becomes the body, so any token must be carried inside
     * the model.
     */
    @POST("apply")
    Call<BaseResponse> applyToOrder(@Body ApplyToOrderModel model);

    @FormUrlEncoded
    @POST("add-offer")
    Single<BaseResponse> addServiceOffer(@Query("api_token") String api_token,
                                         @Field("offer_price") String offer_price,
                                         @Field("service_id") int service_id);

    @FormUrlEncoded
    @POST("add-cost")
    Single<BaseResponse> addCost(@Field("api_token") String api_token,
                                 @Field("reservation_id") int reservation_id,
                                 @Field("cost") String cost);

    /**
     * Combines a query token with a converter-serialized body object.
     */
    @POST("extra-service")
    Single<BaseResponse> extraService(@Query("api_token") String api_token,
                                      @Body ExtraServiceModel model);

    @FormUrlEncoded
    @POST("add-discount-request")
    Single<BaseResponse> requestDiscount(@Query("api_token") String api_token,
                                         @Field("discount_percentage") int discount_percentage);

    /**
     * Each list is sent as repeated date[], from[] and to[] fields in list order, so the three
     * lists line up only by position. For example, two suggested slots send two of each field, and
     * the first of each describes the first slot.
     */
    @FormUrlEncoded
    @POST("suggest-times")
    Single<BaseResponse> suggestTimes(@Query("api_token") String api_token,
                                      @Field("date[]") List<String> date,
                                      @Field("from[]") List<String> from,
                                      @Field("to[]") List<String> to,
                                      @Field("id") int id);

}
