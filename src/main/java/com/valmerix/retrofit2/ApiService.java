/*
 * Declares the backend endpoints for Retrofit. RestClient builds the implementation, and each
 * method turns one string map into one HTTP request whose JSON answer Gson decodes into the
 * declared type. GET methods put the map into the query string, and the @FormUrlEncoded POST
 * methods put it into a form body, both in the map's iteration order. A Call is run by its caller,
 * as LoginOtpActivity does with enqueue and a ResponseResolver; an Observable sends its request
 * when it is subscribed.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.AiAnswer;
import com.valmerix.datamodels.AppVersionResponse;
import com.valmerix.datamodels.CommonResponse;
import com.valmerix.datamodels.ContentResponse;
import com.valmerix.datamodels.Coupon;
import com.valmerix.datamodels.CouponCode;
import com.valmerix.datamodels.ContentDetails;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetails;
import com.valmerix.datamodels.FeedResponse;
import com.valmerix.datamodels.FlashCardDeck;
import com.valmerix.datamodels.InCorrectQuestionCountModel;
import com.valmerix.datamodels.LearnTab;
import com.valmerix.datamodels.LoginResponse;
import com.valmerix.datamodels.OtherProfile;
import com.valmerix.datamodels.IncorrectQuestionsResponse;
import com.valmerix.datamodels.CouponValidation;
import com.valmerix.datamodels.PackageItem;
import com.valmerix.datamodels.QuizQuestionsResponse;
import com.valmerix.datamodels.QuizResult;
import com.valmerix.datamodels.PaymentOrder;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.WeakTopicAndTest;
import com.valmerix.datamodels.SubCourseDetails;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.model.MyPurchaseNew;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/** The backend's REST API; every call takes the parameter map of a CommonParams. */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/tokenLogin")
    Call<UserData> tokenLogin(@FieldMap Map<String, String> params);

    /**
     * The path has no leading slash, so it resolves under the base URL's path: a base ending in
     * /app/ gives .../app/api/checkAppUpdates, while a leading slash would drop that /app/
     * segment.
     */
    @GET("api/checkAppUpdates")
    Call<AppVersionResponse> checkAppUpdates(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/markForReview")
    Call<CommonResponse> markForReview(@FieldMap Map<String, String> params);

    @GET("api/getAllIncorrectQuestions")
    Call<IncorrectQuestionsResponse> getAllIncorrectQuestions(@QueryMap Map<String, String> params);

    @GET("api/getInCorrectQuesCount")
    Call<InCorrectQuestionCountModel> getInCorrectQuesCount(@QueryMap Map<String, String> params);

    @GET("api/getUserAnalyticsCounts")
    Call<UserAnalyticsCounts> getUserAnalyticsCounts(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/addFeedback")
    Call<CommonResponse> addFeedback(@FieldMap Map<String, String> params);

    /**
     * The answer must be a top-level JSON array; Gson builds one Coupon per element, and an empty
     * array gives an empty list.
     */
    @GET("api/getAvailableCoupons")
    Call<ArrayList<Coupon>> getAvailableCoupons(@QueryMap Map<String, String> params);

    @GET("api/getUserSpecificCouponCode")
    Call<CouponCode> getUserSpecificCouponCode(@QueryMap Map<String, String> params);

    /**
     * RestClient sets up the RxJava3 adapter on Schedulers.io(), so each subscription sends its
     * own request on an io thread. It emits one decoded body, or an error for a non-2xx status,
     * and the observer runs on that thread unless it switches.
     */
    @GET("api/getViewedContentV1")
    Observable<ContentResponse> getViewedContentV1(@QueryMap Map<String, String> params);

    @GET("api/getRatedContentV1")
    Observable<ContentResponse> getRatedContentV1(@QueryMap Map<String, String> params);

    @GET("api/getTimelineFeed")
    Call<FeedResponse> getTimelineFeed(@QueryMap Map<String, String> params);

    @GET("api/getSubscriptionDetails")
    Call<ArrayList<PackageItem>> getSubscriptionDetails(@QueryMap Map<String, String> params);

    @GET("api/getExamSearch")
    Call<ArrayList<ExamSearchModel>> getExamSearch(@QueryMap Map<String, String> params);

    @GET("api/getStudyPackages")
    Call<ArrayList<PackageItem>> getStudyPackages(@QueryMap Map<String, String> params);

    /**
     * Disposing a subscription cancels its HTTP call, so a newer search can replace an older one
     * before it finishes.
     */
    @GET("api/searchAllV1")
    Observable<SearchResult> searchAllV1(@QueryMap Map<String, String> params);

    @GET("api/searchCourse")
    Observable<ArrayList<Course>> searchCourse(@QueryMap Map<String, String> params);

    @GET("api/getAttemptedTests")
    Call<ArrayList<Test>> getAttemptedTests(@QueryMap Map<String, String> params);

    @GET("api/getUnattemptedTestCourses")
    Call<ArrayList<Course>> getUnattemptedTestCourses(@QueryMap Map<String, String> params);

    @GET("api/getWeakTopics")
    Call<WeakTopicAndTest> getWeakTopics(@QueryMap Map<String, String> params);
    @GET("api/getCourseDetails")
    Call<CourseDetails> getCourseDetails(@QueryMap Map<String, String> params);

    @GET("api/getSubCourseDetails")
    Call<SubCourseDetails> getSubCourseDetails(@QueryMap Map<String, String> params);

    @GET("api/getContentDetails")
    Call<ContentDetails> getContentDetails(@QueryMap Map<String, String> params);

    @GET("api/getPopularContent")
    Call<ArrayList<com.valmerix.model.Popular>> getPopularContent(@QueryMap Map<String, String> params);

    @GET("api/getFlashCards")
    Call<FlashCardDeck> getFlashCards(@QueryMap Map<String, String> params);
    @GET("api/getQuizQuestions")
    Call<QuizQuestionsResponse> getQuizQuestions(@QueryMap Map<String, String> params);

    /**
     * The form fields follow the map's iteration order, and CommonParams keeps insertion order by
     * copying into a LinkedHashMap.
     */
    @FormUrlEncoded
    @POST("api/submitTest")
    Call<QuizResult> submitTest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reportQuestion")
    Call<CommonResponse> reportQuestion(@FieldMap Map<String, String> params);

    @GET("api/getLearnTab")
    Call<LearnTab> getLearnTab(@QueryMap Map<String, String> params);

    /**
     * A Call can be executed only once, so each resend needs a new call to this method;
     * LoginOtpActivity.sendOtp makes a fresh one every time it runs.
     */
    @FormUrlEncoded
    @POST("api/sendOtp")
    Call<CommonResponse> sendOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/verifyOtp")
    Call<LoginResponse> verifyOtp(@FieldMap Map<String, String> params);

    @GET("api/getSubscriptionPlans")
    Call<ViewMorePlansModel> getSubscriptionPlans(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/validateCoupon")
    Call<CouponValidation> validateCoupon(@FieldMap Map<String, String> params);

    /**
     * With a ResponseResolver, a 4xx or 5xx answer never becomes a PaymentOrder: its error body is
     * read as an APIError and goes to onError.
     */
    @FormUrlEncoded
    @POST("api/createOrder")
    Call<PaymentOrder> createOrder(@FieldMap Map<String, String> params);

    @GET("api/getUserTests")
    Call<ArrayList<Test>> getUserTests(@QueryMap Map<String, String> params);

    @GET("api/getMarkedQuestions")
    Call<IncorrectQuestionsResponse> getMarkedQuestions(@QueryMap Map<String, String> params);
    @GET("api/getMyCourses")
    Call<ArrayList<Course>> getMyCourses(@QueryMap Map<String, String> params);

    @GET("api/getMyPurchases")
    Call<ArrayList<MyPurchaseNew>> getMyPurchases(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/askValmerixAi")
    Call<AiAnswer> askValmerixAi(@FieldMap Map<String, String> params);

    @GET("api/getUserProfile")
    Call<OtherProfile> getUserProfile(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/followUser")
    Call<OtherProfile> followUser(@FieldMap Map<String, String> params);

    /**
     * followUser and blockUser decode their answer as an OtherProfile, the same type
     * getUserProfile returns.
     */
    @FormUrlEncoded
    @POST("api/blockUser")
    Call<OtherProfile> blockUser(@FieldMap Map<String, String> params);
}
