/*
 * Exercises the app's REST interface end to end against the Backend rule: each test gets the
 * ApiService from RestClient, builds query maps with params, and checks the parsed bodies against
 * the data the backend holds. Most calls run synchronously through blockingFirst or execute. In
 * the error test they are enqueued instead, with a ResponseResolver that records one status per
 * callback. The marks test writes through the API and then reads back, so within a test the calls
 * rely on running in order against the same backend data.
 */
package com.valmerix.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.valmerix.Backend;
import com.valmerix.datamodels.Coupon;
import com.valmerix.datamodels.IncorrectQuestion;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.ViewedContent;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every REST call of the app, made through RestClient against the running replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Rule
    public Backend backend = new Backend();

    private ApiService api;

    @Before
    public void pointAtTheBackend() {
        // Recreated before each test, so no test reuses another test's service instance.
        api = RestClient.getApiService();
    }

    /**
     * Arguments come as value, key pairs, so params("jee", "query") maps query to jee, and an
     * apiKey entry is added to every map before them. An odd count makes the loop read one index
     * past the array and throw ArrayIndexOutOfBoundsException.
     */
    private static java.util.Map<String, String> params(String... valuesAndKeys) {
        CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
        for (int i = 0; i < valuesAndKeys.length; i += 2) builder.add(valuesAndKeys[i], valuesAndKeys[i + 1]);
        return new CommonParams(builder).getMap();
    }

    /**
     * Keeps just the titles so a content list can be compared with List.of in one assertion.
     */
    private static List<String> titles(List<ViewedContent> items) {
        return items.stream().map(ViewedContent::getTitle).collect(Collectors.toList());
    }

    /** A resolver that notes the status of each answer: 200, or the error's (0 when no answer came). */
    private static <T> ResponseResolver<T> resolver(Activity activity, List<Integer> statuses) {
        return new ResponseResolver<T>(activity, "Test", "") {
            @Override public void success(T t) { statuses.add(200); }
            @Override public void onError(APIError error) { statuses.add(error.getStatusCode()); }
        };
    }

    @Test
    public void searchesAnswerFromTheQuery() throws Exception {
        // An empty catName still answers: the quadratic query yields one doc, at least one test
        // entry and no courses.
        SearchResult found = api.searchAllV1(params("quadratic", "query", "", "catName")).blockingFirst();
        assertEquals(1, found.getDocs().size());
        assertEquals("2024-05-02", found.getTests().get(0).getDate());
        assertEquals(0, found.getCourses().size());
        // Course search returns a list that is counted directly. The exam, package and
        // subscription calls return lists whose first element carries the field being checked.
        assertEquals(2, api.searchCourse(params("jee", "query", "JEE", "catName")).blockingFirst().size());
        assertEquals(2, api.getExamSearch(params("jee", "searchtext", "", "countryCode")).execute().body().get(0).getExams().size());
        assertEquals(41, api.getStudyPackages(params("token-ravi", "token")).execute().body().get(0).getBundleId());
        assertEquals(31, api.getSubscriptionDetails(params("3", "catid", "", "bundleid")).execute().body().get(0).getBundleId());
    }

    @Test
    public void marksAndFeedbackAreKeptAndAnswered() throws Exception {
        // Filtered to courseId 11 first, where q2 comes first and is not yet marked ("0").
        List<IncorrectQuestion> wrong = api.getAllIncorrectQuestions(params("token-asha", "token", "11", "courseId")).execute().body().getQuestions();
        assertEquals("q2", wrong.get(0).getQuestionId());
        assertEquals("0", wrong.get(0).getMarkedForReview());
        // Marks q2 with selectedValue 1. The next fetch has no courseId and returns two questions,
        // and its first one now reads "1", so the backend kept the mark between calls.
        api.markForReview(params("z1", "quizid", "q2", "QuestionId", "1", "selectedValue", "token-asha", "token")).execute();
        wrong = api.getAllIncorrectQuestions(params("token-asha", "token")).execute().body().getQuestions();
        assertEquals(2, wrong.size());
        assertEquals("1", wrong.get(0).getMarkedForReview());
        // The same token has incorrect questions overall but none under courseId 12.
        assertTrue(api.getInCorrectQuesCount(params("token-ravi", "token")).execute().body().hasIncorrectQuestions());
        assertFalse(api.getInCorrectQuesCount(params("token-ravi", "token", "12", "courseId")).execute().body().hasIncorrectQuestions());

        api.addFeedback(params("token-asha", "token", "4", "rating", "Clear video", "comment")).execute();
        // Reads the stored feedback straight from the backend's data instead of through another
        // API call.
        assertEquals("Clear video", backend.server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("comment").getAsString());
        assertEquals(List.of("Kinematics video"),
                titles(api.getRatedContentV1(params("token-asha", "token")).blockingFirst().getContentList()));
    }

    @Test
    public void couponsContentAndFeedArePerUser() throws Exception {
        assertEquals("ASHA101", api.getUserSpecificCouponCode(params("token-asha", "token")).execute().body().getCouponCode());
        assertEquals("RAVI102", api.getUserSpecificCouponCode(params("token-ravi", "token")).execute().body().getCouponCode());
        assertEquals(List.of("WELCOME10", "BOARDS25"), api.getAvailableCoupons(params("token-asha", "token", "INR", "currentCurrencyType"))
                .execute().body().stream().map(Coupon::getCode).collect(Collectors.toList()));
        assertEquals(3, api.getViewedContentV1(params("token-asha", "token", "0", "page", "", "conlistst", "3", "catlistst", "", "enrolledlistst")).blockingFirst().getContentList().size());
        assertEquals(List.of("Trigonometry notes"),
                titles(api.getViewedContentV1(params("token-asha", "token", "0", "page", "11", "enrolledlistst", "504,502", "conlistst")).blockingFirst().getContentList()));
        assertEquals(18, api.getTimelineFeed(params("token-asha", "token", "101", "userid", "0", "page")).execute().body().getFeedList().get(0).getActivityType());
        assertEquals(0, api.getTimelineFeed(params("token-asha", "token", "101", "userid", "1", "page")).execute().body().getFeedList().size());
    }

    @Test
    public void serverErrorBadTokenAndNoServerReachOnError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        List<Integer> statuses = new ArrayList<>();
        // A non-numeric page and an unknown token go out while the server runs. Waiting for both
        // callbacks before the stop keeps them from racing the shutdown.
        api.getTimelineFeed(params("token-asha", "token", "first", "page")).enqueue(resolver(activity, statuses));
        api.tokenLogin(params("not-a-token", "token")).enqueue(resolver(activity, statuses));
        Backend.await(() -> statuses.size() == 2);
        // With the server stopped, the third call gets no answer at all, so its resolver records
        // 0.
        backend.server.stop();
        api.addFeedback(params("token-asha", "token")).enqueue(resolver(activity, statuses));
        Backend.await(() -> statuses.size() == 3);
        // Callbacks may arrive in any order, so the statuses are sorted before comparing. That is
        // why the expected list reads 0, 401 and 500 in ascending order rather than in call order.
        statuses.sort(null);
        assertEquals(List.of(0, 401, 500), statuses);
    }
}
