// Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 that serves the REST calls the app makes, from the seed data
// in seed.json beside this file. It keeps what the app sends (marks for review, feedback, the
// user's coupon code, applied coupons, payment orders, which stay unpaid, submitted test answers and
// scores, question reports) and computes each answer from its data and the request.
package com.valmerix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class ReplacementServer {

    /** The seed data, relative to the project's folder (where Maven runs). */
    public static final Path SEED = Paths.get("stubs/com/valmerix/backend/seed.json");

    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final Random random = new Random();

    private ReplacementServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        // The e-books library page the app's web view shows: the seed has no e-books, so only its title.
        server.createContext("/wsLibrary/myLibrary", exchange -> send(exchange, 200, "text/html", "<html><body><h1>My e-books</h1></body></html>"));
        server.start();
    }

    /** Starts a server with the data of the seed file on a free port of 127.0.0.1. */
    public static ReplacementServer start(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed)) {
            return new ReplacementServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The URL the app's ApiConstants.baseUrl is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The server's data: the seed and all it has kept since. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Map<String, String> params = params(exchange);
            synchronized (data) {
                answer = answer(exchange.getRequestURI().getPath().substring("/api/".length()), params);
            }
        } catch (Refused refused) {
            status = refused.status;
            answer = error(status, refused.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error(status, e.toString());
        }
        send(exchange, status, "application/json", new Gson().toJson(answer));
    }

    /** Sends the text as the answer, of the given media type in UTF-8. */
    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String endpoint, Map<String, String> params) {
        if (!contains(data.getAsJsonArray("apiKeys"), params.get("apiKey"))) {
            throw new Refused(403, "Unknown API key");
        }
        switch (endpoint) {
            case "tokenLogin": return login(user(params), params);
            case "checkAppUpdates": return appVersion(params);
            case "markForReview": return markForReview(user(params), params);
            case "getAllIncorrectQuestions": return incorrectQuestions(user(params), params);
            case "getInCorrectQuesCount": return incorrectCount(user(params), params);
            case "getUserAnalyticsCounts": return analyticsCounts(user(params));
            case "addFeedback": return addFeedback(user(params), params);
            case "getAvailableCoupons": return coupons(params);
            case "getUserSpecificCouponCode": return couponCode(user(params));
            case "getViewedContentV1": return content(user(params).getAsJsonArray("viewed"), params);
            case "getRatedContentV1": return content(ratedIds(user(params)), params);
            case "getTimelineFeed": return feed(params);
            case "getSubscriptionDetails": return subscriptionDetails(params);
            case "getExamSearch": return examSearch(params);
            case "getStudyPackages": return studyPackages(params);
            case "searchAllV1": return searchAll(params);
            case "searchCourse": return matching("courses", params.get("query"), params.get("catName"));
            case "getAttemptedTests": return attemptedTests(user(params), params.getOrDefault("courseId", ""));
            case "getUnattemptedTestCourses": return enrolledCourses(user(params));
            case "getWeakTopics": return weakTopics(user(params));
            case "getCourseDetails": return courseDetails(user(params), params);
            case "getSubCourseDetails": return subCourseDetails(user(params), params);
            case "getContentDetails": return contentDetails(user(params), params);
            case "getPopularContent": return filter(data.getAsJsonArray("content"), item -> string(item, "catId").equals(params.get("catId")));
            case "getFlashCards": user(params); return flashCards(params);
            case "getQuizQuestions": return quizQuestions(params);
            case "submitTest": return submitTest(user(params), params);
            case "reportQuestion": return reportQuestion(user(params), params);
            case "getLearnTab": return learnTab(params);
            case "sendOtp": return sendOtp(params);
            case "verifyOtp": return verifyOtp(params);
            case "getSubscriptionPlans": return plans(params);
            case "validateCoupon": return validateCoupon(user(params), params);
            case "createOrder": return createOrder(user(params), params);
            case "getUserTests": return userTests(user(params), params);
            case "getMarkedQuestions": return markedQuestions(user(params));
            case "getMyCourses": return myCourses(user(params));
            case "getMyPurchases": return user(params).has("purchases") ? user(params).getAsJsonArray("purchases") : new JsonArray();
            case "askValmerixAi": return askAi(params.getOrDefault("question", ""));
            case "getUserProfile": return profile(user(params), params.get("userId"));
            case "followUser": return mark(user(params), "following", params.get("userId"), "true");
            case "blockUser": return mark(user(params), "blocked", params.get("userId"), params.get("block"));
            default: throw new Refused(404, "No endpoint " + endpoint);
        }
    }

    /** The user the request's token belongs to. */
    private JsonObject user(Map<String, String> params) {
        String token = params.getOrDefault("token", "");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (!token.isEmpty() && token.equals(string(user, "token"))) {
                return user.getAsJsonObject();
            }
        }
        // A Google id token (its claims as JSON, as the app's verifier reads them) signs in the
        // account of its email, made at its first sign-in with the token as its own.
        JsonObject claims = token.startsWith("{") ? JsonParser.parseString(token).getAsJsonObject() : new JsonObject();
        if (claims.has("sub") && claims.has("email")) {
            JsonObject user = newUser("email", string(claims, "email"), token);
            if (string(user, "name").isEmpty()) {
                user.addProperty("name", string(claims, "name"));
            }
            return user;
        }
        throw new Refused(401, "Invalid token");
    }

    /** The user whose key (phone or email) has the value; at first a new user with no courses or results. */
    private JsonObject newUser(String key, String value, String token) {
        JsonObject user = find("users", key, value);
        if (user == null) {
            user = JsonParser.parseString("{\"name\": \"\", \"categories\": [], \"alreadyInBatch\": false, \"attempts\": [],"
                    + " \"testResults\": [], \"enrolled\": [], \"subscribedCourses\": [],"
                    + " \"viewed\": [], \"rated\": {}, \"marks\": {}, \"feed\": []}").getAsJsonObject();
            user.addProperty("id", 1 + data.getAsJsonArray("users").asList().stream().mapToInt(each -> each.getAsJsonObject().get("id").getAsInt()).max().orElse(0));
            user.addProperty("token", token);
            user.addProperty(key, value);
            data.getAsJsonArray("users").add(user);
        }
        return user;
    }

    /** Keeps the app version the user signs in with and answers the user's data. */
    private JsonObject login(JsonObject user, Map<String, String> params) {
        user.addProperty("appVersion", params.getOrDefault("AppVersion", ""));
        JsonObject userData = new JsonObject();
        for (String key : Arrays.asList("name", "categories", "isStudyActivityVisible", "showFutureAdCat", "alreadyInBatch", "subscribedCatIds", "totalEmoney")) {
            if (user.has(key)) {
                userData.add(key, user.get(key));
            }
        }
        // A user who holds a subscription (to any category) holds a paid plan.
        userData.addProperty("premium", user.has("subscribedCatIds") && user.getAsJsonArray("subscribedCatIds").size() > 0);
        userData.add("earnEmoney", data.get("referralEmoney"));
        userData.addProperty("loggedIn", true);
        userData.addProperty("valid", true);
        return userData;
    }

    /** Issues a new 4-digit OTP for the phone number (in place of an SMS) and keeps it until it is used. */
    private JsonObject sendOtp(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (phone.isEmpty()) {
            throw new Refused(400, "No phone number");
        }
        data.getAsJsonObject("otps").addProperty(phone, String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
        return message("OTP sent");
    }

    /** A right OTP signs in the user of that phone number (a new user when there is none): token and data. */
    private JsonObject verifyOtp(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        JsonObject otps = data.getAsJsonObject("otps");
        if (!otps.has(phone) || !otps.get(phone).getAsString().equals(params.get("otp"))) {
            throw new Refused(401, "Invalid OTP");
        }
        otps.remove(phone);
        JsonObject user = newUser("phone", phone, "token-" + UUID.randomUUID());
        JsonObject answer = new JsonObject();
        answer.addProperty("token", string(user, "token"));
        answer.add("user", login(user, params));
        return answer;
    }

    /** The vendor's latest release; an update is forced when the app is older than it supports. */
    private JsonObject appVersion(Map<String, String> params) {
        JsonObject release = data.getAsJsonObject("releases").getAsJsonObject(params.getOrDefault("VendorId", ""));
        if (release == null) {
            throw new Refused(404, "Unknown vendor");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("versionCode", release.get("versionCode").getAsInt());
        answer.addProperty("forceUpdate", Integer.parseInt(params.get("AppVersion")) < release.get("minVersionCode").getAsInt());
        return answer;
    }

    private JsonObject markForReview(JsonObject user, Map<String, String> params) {
        String key = params.get("quizid") + "/" + params.get("QuestionId");
        boolean marked = "1".equals(params.get("selectedValue"));
        user.getAsJsonObject("marks").addProperty(key, marked);
        return message(marked ? "Marked for review" : "Removed from review");
    }

    /** The questions the user answered wrongly, of one course when courseId is given, of one test when quizid is. */
    private JsonArray wrongAnswers(JsonObject user, Map<String, String> params) {
        String courseId = params.getOrDefault("courseId", "");
        String quizId = params.getOrDefault("quizid", "");
        JsonArray wrong = new JsonArray();
        for (JsonElement attempt : user.getAsJsonArray("attempts")) {
            JsonObject question = find("questions", "questionId", string(attempt, "questionId"));
            String answer = string(attempt, "answer");
            if (question != null && !isCorrect(question, answer)
                    && (courseId.isEmpty() || courseId.equals(string(question, "courseId")))
                    && (quizId.isEmpty() || quizId.equals(string(question, "quizId")))) {
                JsonObject item = question.deepCopy();
                item.addProperty("selectedAnswer", answer);
                item.addProperty("previousAnswer", answer);
                JsonElement mark = user.getAsJsonObject("marks").get(string(question, "quizId") + "/" + string(question, "questionId"));
                item.addProperty("markedForReview", mark != null && mark.getAsBoolean() ? "1" : "0");
                wrong.add(item);
            }
        }
        return wrong;
    }

    private JsonObject incorrectQuestions(JsonObject user, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        answer.add("questions", wrongAnswers(user, params));
        return answer;
    }

    private JsonObject incorrectCount(JsonObject user, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", wrongAnswers(user, params).size());
        return answer;
    }

    /** The user's activity counts: the test attempts. */
    private JsonObject analyticsCounts(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("testsAttempted", user.getAsJsonArray("testResults").size());
        return answer;
    }

    /**
     * The tests of one kind for the user: "attempted" (with a result or a dated result), "unattempted", "recommended"
     * (unattempted, of the user's categories) or, for any other kind, all tests; of one course when
     * courseId is given and not "0", of one category when catId is.
     */
    private JsonArray userTests(JsonObject user, Map<String, String> params) {
        String type = params.getOrDefault("type", "");
        String courseId = params.getOrDefault("courseId", "0");
        String catId = params.getOrDefault("catId", "0");
        JsonObject results = user.has("results") ? user.getAsJsonObject("results") : new JsonObject();
        List<String> categories = new ArrayList<>();
        user.getAsJsonArray("categories").forEach(category -> categories.add(string(category, "name")));
        List<String> taken = new ArrayList<>();
        user.getAsJsonArray("testResults").forEach(result -> taken.add(string(result, "testId")));
        return filter(data.getAsJsonArray("tests"), test -> {
            boolean attempted = results.has(string(test, "id")) || taken.contains(string(test, "id"));
            if (!courseId.isEmpty() && !courseId.equals("0") && !courseId.equals(string(test, "courseId"))) {
                return false;
            }
            if (!catId.isEmpty() && !catId.equals("0")) {
                JsonObject course = find("courses", "id", string(test, "courseId"));
                if (course == null || !catId.equals(string(course, "catId"))) {
                    return false;
                }
            }
            switch (type) {
                case "attempted": return attempted;
                case "unattempted": return !attempted;
                case "recommended": return !attempted && categories.contains(string(test, "catName"));
                default: return true;
            }
        });
    }

    /** The questions the user marked for review. */
    private JsonObject markedQuestions(JsonObject user) {
        JsonArray marked = new JsonArray();
        for (JsonElement question : data.getAsJsonArray("questions")) {
            JsonElement mark = user.getAsJsonObject("marks").get(string(question, "quizId") + "/" + string(question, "questionId"));
            if (mark != null && mark.getAsBoolean()) {
                JsonObject item = question.getAsJsonObject().deepCopy();
                item.addProperty("markedForReview", "1");
                marked.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", marked);
        return answer;
    }

    /**
     * The test a request names, with its questions: the stored test quizid, else (no quizid) a
     * practice test of the tests of the chosen chapters (subCourseId, comma-separated), or else of
     * the questions answered (a practice of wrong answers).
     */
    private JsonObject quizOf(Map<String, String> params) {
        String quizId = params.getOrDefault("quizid", "");
        JsonObject stored = find("quizzes", "quizId", quizId);
        List<String> chosen = List.of(params.getOrDefault("subCourseId", "").split(","));
        JsonObject quiz = new JsonObject();
        Predicate<JsonElement> asked;
        if (stored != null) {
            quiz = stored.deepCopy();
            asked = item -> string(item, "quizId").equals(quizId);
        } else if (quizId.isEmpty() && !chosen.get(0).isEmpty()) {
            quiz.addProperty("title", "Practice test");
            List<String> tests = new ArrayList<>();
            filter(data.getAsJsonArray("tests"), item -> chosen.contains(string(item, "subCourseId"))).forEach(item -> tests.add(string(item, "id")));
            asked = item -> tests.contains(string(item, "quizId"));
        } else if (quizId.isEmpty() && params.containsKey("answers")) {
            quiz.addProperty("title", "Practice");
            Set<String> answered = JsonParser.parseString(params.get("answers")).getAsJsonObject().keySet();
            asked = item -> answered.contains(string(item, "questionId"));
        } else {
            throw new Refused(404, "Unknown test");
        }
        if (stored == null) {
            quiz.addProperty("quizId", "");
        }
        quiz.add("questions", filter(data.getAsJsonArray("questions"), asked));
        return quiz;
    }

    /** A test's settings and its questions, without their answers' grading state. */
    private JsonObject quizQuestions(Map<String, String> params) {
        JsonObject answer = quizOf(params);
        // Up next: the documents and videos of the sub-course that the test belongs to.
        JsonObject test = find("tests", "id", string(answer, "quizId"));
        JsonArray upNext = new JsonArray();
        if (test != null) {
            for (JsonElement item : ofSubCourse("content", string(test, "subCourseId"))) {
                if (List.of("t", "p", "v", "c").contains(string(item, "contentType"))) {
                    JsonObject next = new JsonObject();
                    next.add("conId", item.getAsJsonObject().get("id"));
                    next.addProperty("contentType", string(item, "contentType"));
                    next.addProperty("title", string(item, "title"));
                    upNext.add(next);
                }
            }
        }
        answer.add("upNext", upNext);
        return answer;
    }

    /**
     * Grades the answers (JSON object question id -> answer; an empty answer is unattempted), keeps
     * each answered one as the user's attempt at that question and the score as the user's result
     * of the test, and answers the score with the user's place among all who took the test.
     */
    private JsonObject submitTest(JsonObject user, Map<String, String> params) {
        JsonObject quiz = quizOf(params);
        JsonObject answers = JsonParser.parseString(params.getOrDefault("answers", "{}")).getAsJsonObject();
        int correct = 0;
        int incorrect = 0;
        int unattempted = 0;
        double score = 0;
        double totalMarks = 0;
        JsonArray attempts = user.getAsJsonArray("attempts");
        for (JsonElement question : quiz.getAsJsonArray("questions")) {
            String id = string(question, "questionId");
            String answer = answers.has(id) ? answers.get(id).getAsString().trim() : "";
            totalMarks += Double.parseDouble(string(question, "marksCorrect"));
            if (answer.isEmpty()) {
                unattempted++;
                continue;
            }
            if (isCorrect(question.getAsJsonObject(), answer)) {
                correct++;
                score += Double.parseDouble(string(question, "marksCorrect"));
            } else {
                incorrect++;
                score -= Double.parseDouble(string(question, "marksIncorrect"));
            }
            JsonArray others = filter(attempts, attempt -> !string(attempt, "questionId").equals(id));
            JsonObject attempt = new JsonObject();
            attempt.addProperty("questionId", id);
            attempt.addProperty("answer", answer);
            others.add(attempt);
            user.add("attempts", others);
            attempts = others;
        }
        // What the attempt keeps besides its score, for the test's average and topper.
        JsonObject mine = new JsonObject();
        mine.addProperty("score", score);
        mine.addProperty("correct", correct);
        mine.addProperty("incorrect", incorrect);
        mine.addProperty("unattempted", unattempted);
        mine.addProperty("accuracy", correct + incorrect == 0 ? 0 : 100.0 * correct / (correct + incorrect));
        mine.addProperty("timeTaken", Integer.parseInt(params.getOrDefault("timeTaken", "0")));
        // A practice (no quizid) is graded on its own: it is not kept as the user's result of a test.
        boolean practice = string(quiz, "quizId").isEmpty();
        if (!user.has("results")) {
            user.add("results", new JsonObject());
        }
        if (!user.has("stats")) {
            user.add("stats", new JsonObject());
        }
        if (!practice) {
            user.getAsJsonObject("results").addProperty(string(quiz, "quizId"), score);
            user.getAsJsonObject("stats").add(string(quiz, "quizId"), mine);
            // Kept too in the user's dated results, as the profile lists them: the test of that id, else of that quiz.
            JsonObject test = find("tests", "id", string(quiz, "quizId"));
            test = test != null ? test : find("tests", "quizId", string(quiz, "quizId"));
            if (test != null) {
                JsonObject taken = new JsonObject();
                taken.add("testId", test.get("id"));
                taken.addProperty("date", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
                taken.addProperty("score", totalMarks == 0 ? 0 : Math.round(100 * score / totalMarks));
                user.getAsJsonArray("testResults").add(taken);
            }
        }

        List<Double> scores = new ArrayList<>();
        List<JsonObject> kept = new ArrayList<>();
        JsonArray board = new JsonArray();
        for (JsonElement other : data.getAsJsonArray("users")) {
            JsonObject results = other.getAsJsonObject().getAsJsonObject("results");
            if (results != null && results.has(string(quiz, "quizId"))) {
                double otherScore = results.get(string(quiz, "quizId")).getAsDouble();
                scores.add(otherScore);
                JsonObject stats = other.getAsJsonObject().getAsJsonObject("stats");
                if (stats != null && stats.has(string(quiz, "quizId"))) {
                    kept.add(stats.getAsJsonObject(string(quiz, "quizId")));
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", string(other, "id"));
                entry.addProperty("name", string(other, "name"));
                entry.addProperty("score", otherScore);
                board.add(entry);
            }
        }
        if (practice) {
            scores.add(score);
            kept.add(mine);
        }
        List<JsonElement> ordered = new ArrayList<>();
        board.forEach(ordered::add);
        ordered.sort((a, b) -> Double.compare(b.getAsJsonObject().get("score").getAsDouble(), a.getAsJsonObject().get("score").getAsDouble()));
        final double own = score;
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        result.addProperty("totalMarks", totalMarks);
        result.addProperty("correct", correct);
        result.addProperty("incorrect", incorrect);
        result.addProperty("unattempted", unattempted);
        result.addProperty("percentage", totalMarks == 0 ? 0 : 100 * score / totalMarks);
        result.addProperty("accuracy", correct + incorrect == 0 ? 0 : 100.0 * correct / (correct + incorrect));
        result.addProperty("rank", 1 + scores.stream().filter(other -> other > own).count());
        result.addProperty("attempts", scores.size());
        result.addProperty("percentile", 100.0 * scores.stream().filter(other -> other <= own).count() / scores.size());
        result.addProperty("averageScore", scores.stream().mapToDouble(Double::doubleValue).average().orElse(0));
        result.addProperty("topScore", scores.stream().mapToDouble(Double::doubleValue).max().orElse(0));
        result.addProperty("timeTaken", Integer.parseInt(params.getOrDefault("timeTaken", "0")));
        JsonArray leaderboard = new JsonArray();
        ordered.forEach(leaderboard::add);
        result.add("leaderboard", leaderboard);
        JsonObject average = new JsonObject();
        for (String key : new String[]{"correct", "incorrect", "unattempted", "accuracy", "timeTaken"}) {
            average.addProperty(key, kept.stream().mapToDouble(stats -> stats.get(key).getAsDouble()).average().orElse(0));
        }
        result.add("average", average);
        kept.stream().max(Comparator.comparingDouble(stats -> stats.get("score").getAsDouble())).ifPresent(top -> result.add("topper", top));
        return result;
    }

    /** Keeps the user's report of a question. */
    private JsonObject reportQuestion(JsonObject user, Map<String, String> params) {
        if (find("questions", "questionId", params.getOrDefault("QuestionId", "")) == null) {
            throw new Refused(404, "Unknown question");
        }
        JsonObject report = new JsonObject();
        report.addProperty("userId", user.get("id").getAsInt());
        report.addProperty("quizId", params.getOrDefault("quizid", ""));
        report.addProperty("questionId", params.get("QuestionId"));
        if (!data.has("reports")) {
            data.add("reports", new JsonArray());
        }
        data.getAsJsonArray("reports").add(report);
        return message("Thank you for the report");
    }

    /**
     * Grades an answer by question type: 1 and 2 the option letters, 3 the text (case and outer
     * spaces ignored), 4 the number's value, 5 a number within "min,max" (or equal to a single value).
     */
    private static boolean isCorrect(JsonObject question, String answer) {
        String key = string(question, "correctAnswer");
        switch (question.has("questionType") ? question.get("questionType").getAsInt() : 1) {
            case 4:
                return number(answer) != null && number(answer).equals(number(key));
            case 5:
                String[] range = key.split(",");
                Double value = number(answer);
                Double min = number(range[0]);
                Double max = range.length > 1 ? number(range[1]) : min;
                return value != null && min != null && max != null && min <= value && value <= max;
            default:
                return answer.trim().equalsIgnoreCase(key.trim());
        }
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps the feedback. */
    private JsonObject addFeedback(JsonObject user, Map<String, String> params) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", user.get("id").getAsInt());
        params.forEach((key, value) -> {
            if (!key.equals("token") && !key.equals("apiKey")) {
                feedback.addProperty(key, value);
            }
        });
        data.getAsJsonArray("feedback").add(feedback);
        return message("Thank you for your feedback");
    }

    private JsonArray coupons(Map<String, String> params) {
        String currency = params.getOrDefault("currentCurrencyType", "");
        return filter(data.getAsJsonArray("coupons"), coupon -> currency.isEmpty() || currency.equalsIgnoreCase(string(coupon, "currency")));
    }

    /** Another user's profile as the viewer sees it: best scores first, and the viewer's follow and block. */
    private JsonObject profile(JsonObject viewer, String userId) {
        JsonArray match = filter(data.getAsJsonArray("users"), user -> string(user, "id").equals(userId));
        if (match.size() == 0) {
            throw new Refused(404, "No user " + userId);
        }
        JsonObject user = match.get(0).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("name", string(user, "name"));
        JsonArray scores = new JsonArray();
        user.getAsJsonArray("testResults").asList().stream().map(result -> result.getAsJsonObject().get("score").getAsInt())
                .sorted(Comparator.reverseOrder()).forEach(scores::add);
        answer.add("topScores", scores);
        answer.addProperty("following", viewer.has("following") && contains(viewer.getAsJsonArray("following"), userId));
        answer.addProperty("blocked", viewer.has("blocked") && contains(viewer.getAsJsonArray("blocked"), userId));
        return answer;
    }

    /** Adds the user to (value "true") or drops them from the viewer's list, then answers the profile. */
    private JsonObject mark(JsonObject viewer, String list, String userId, String value) {
        JsonArray kept = viewer.has(list) ? filter(viewer.getAsJsonArray(list), id -> !id.getAsString().equals(userId)) : new JsonArray();
        if ("true".equals(value)) {
            kept.add(userId);
        }
        viewer.add(list, kept);
        return profile(viewer, userId);
    }

    /** The user's own code: made once from the first name and the user id, then kept. */
    private JsonObject couponCode(JsonObject user) {
        if (!user.has("couponCode")) {
            String firstName = string(user, "name").split(" ")[0].replaceAll("[^A-Za-z]", "");
            user.addProperty("couponCode", firstName.toUpperCase(Locale.ROOT) + user.get("id").getAsInt());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("couponCode", string(user, "couponCode"));
        return answer;
    }

    /** The plans on offer in the request's currency, else the user's own (INR when neither is named). */
    private JsonObject plans(Map<String, String> params) {
        JsonObject user = find("users", "token", params.getOrDefault("token", "-"));
        String own = user == null || string(user, "currency").isEmpty() ? "INR" : string(user, "currency");
        String currency = params.getOrDefault("currentCurrencyType", "").isEmpty() ? own : params.get("currentCurrencyType");
        JsonObject answer = new JsonObject();
        answer.addProperty("currency", currency);
        answer.add("plans", filter(data.getAsJsonArray("plans"), plan -> currency.equalsIgnoreCase(string(plan, "currency"))));
        return answer;
    }

    /**
     * A coupon of the request's currency is valid; the user's valid coupon is kept as applied. So
     * is another user's own code (a referral code), which takes nothing off the price.
     */
    private JsonObject validateCoupon(JsonObject user, Map<String, String> params) {
        String code = params.getOrDefault("couponCode", "").trim();
        for (JsonElement other : data.getAsJsonArray("users")) {
            if (other != user && string(couponCode(other.getAsJsonObject()), "couponCode").equalsIgnoreCase(code)) {
                JsonObject answer = message("Referral code of " + string(other, "name") + " applied");
                answer.addProperty("valid", true);
                answer.addProperty("discountPercent", 0);
                return answer;
            }
        }
        String currency = params.getOrDefault("currentCurrencyType", "");
        JsonObject coupon = find("coupons", "code", code.toUpperCase(Locale.ROOT));
        boolean valid = coupon != null && (currency.isEmpty() || currency.equalsIgnoreCase(string(coupon, "currency")));
        JsonObject answer = message(valid ? string(coupon, "description") : "Invalid coupon code");
        answer.addProperty("valid", valid);
        if (valid) {
            answer.addProperty("discountPercent", coupon.get("discountPercent").getAsInt());
            user.addProperty("appliedCoupon", string(coupon, "code"));
        }
        return answer;
    }

    /**
     * A payment order for a plan at the plan's price less the user's applied coupon, with a gift's recipient. Orders stay
     * unpaid: no payment service reaches this server to mark one paid.
     */
    private JsonObject createOrder(JsonObject user, Map<String, String> params) {
        JsonObject plan = find("plans", "plantype", params.getOrDefault("purchaseType", ""));
        if (plan == null) {
            throw new Refused(404, "Unknown plan");
        }
        double amount = plan.get("finalPriceAfterUseEmoney").getAsDouble();
        JsonObject coupon = find("coupons", "code", string(user, "appliedCoupon"));
        if (coupon != null) {
            amount = Math.round(amount * (100 - coupon.get("discountPercent").getAsInt())) / 100.0;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "order_" + (data.getAsJsonArray("orders").size() + 1));
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("purchaseType", string(plan, "plantype"));
        order.addProperty("amount", amount);
        order.addProperty("currency", string(plan, "currency"));
        order.addProperty("status", "created");
        for (String key : List.of("GiftName", "GiftEmail", "GiftPhn")) {
            if (params.containsKey(key)) order.addProperty(key, params.get(key));
        }
        data.getAsJsonArray("orders").add(order);
        return order.deepCopy();
    }

    /** The courses of the user's categories. */
    private JsonArray myCourses(JsonObject user) {
        JsonArray catIds = new JsonArray();
        user.getAsJsonArray("categories").forEach(category -> catIds.add(string(category, "catId")));
        return filter(data.getAsJsonArray("courses"), course -> contains(catIds, string(course, "catId")));
    }

    /** The solution of the first question whose text holds every word asked; else a plain refusal. */
    private JsonObject askAi(String question) {
        String[] words = question.toLowerCase(Locale.ROOT).split("\\W+");
        JsonObject answer = new JsonObject();
        answer.addProperty("answer", "Sorry, I could not find an answer to that.");
        for (JsonElement each : data.getAsJsonArray("questions")) {
            String text = string(each, "question").toLowerCase(Locale.ROOT);
            if (!question.isBlank() && java.util.Arrays.stream(words).allMatch(text::contains)) {
                answer.addProperty("answer", string(each, "solution"));
                break;
            }
        }
        return answer;
    }

    private JsonArray ratedIds(JsonObject user) {
        JsonArray ids = new JsonArray();
        user.getAsJsonObject("rated").keySet().forEach(ids::add);
        return ids;
    }

    /**
     * A page of content items: those listed in conlistst, else the user's own (viewed or rated),
     * narrowed to the categories of catlistst and the courses of enrolledlistst when given.
     */
    private JsonObject content(JsonArray userIds, Map<String, String> params) {
        List<String> listed = list(params.get("conlistst"));
        List<String> categories = list(params.get("catlistst"));
        List<String> courses = list(params.get("enrolledlistst"));
        JsonArray items = new JsonArray();
        for (JsonElement id : listed.isEmpty() ? userIds : new Gson().toJsonTree(listed).getAsJsonArray()) {
            JsonObject item = find("content", "id", id.getAsString());
            if (item != null && (categories.isEmpty() || categories.contains(string(item, "catId")))
                    && (courses.isEmpty() || courses.contains(string(item, "courseId")))) {
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("contentList", page(items, params));
        return answer;
    }

    private JsonObject feed(Map<String, String> params) {
        JsonObject user = params.containsKey("userid") && !params.get("userid").isEmpty()
                ? find("users", "id", params.get("userid")) : user(params);
        if (user == null) {
            throw new Refused(404, "Unknown user");
        }
        JsonObject answer = new JsonObject();
        answer.add("feedList", page(user.getAsJsonArray("feed"), params));
        return answer;
    }

    /** The packages of a bundle id, else of the category named by id or name. */
    private JsonArray subscriptionDetails(Map<String, String> params) {
        String bundleId = params.getOrDefault("bundleid", "");
        String catId = params.getOrDefault("catid", "");
        String catName = params.getOrDefault("catname", "");
        return filter(data.getAsJsonArray("packages"), item -> !bundleId.isEmpty()
                ? bundleId.equals(string(item, "bundleId"))
                : catId.equals(string(item, "catId")) || catName.equalsIgnoreCase(string(item, "catName")));
    }

    /** Exams whose name or course holds the text, in the given country, grouped by category. */
    private JsonArray examSearch(Map<String, String> params) {
        String text = params.getOrDefault("searchtext", "").toLowerCase(Locale.ROOT);
        String country = params.getOrDefault("countryCode", "");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement exam : data.getAsJsonArray("exams")) {
            boolean named = (string(exam, "examName") + "\n" + string(exam, "courseName")).toLowerCase(Locale.ROOT).contains(text);
            if (named && (country.isEmpty() || country.equalsIgnoreCase(string(exam, "country")))) {
                JsonObject group = groups.computeIfAbsent(string(exam, "catName"), name -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("catName", name);
                    created.add("exams", new JsonArray());
                    return created;
                });
                group.getAsJsonArray("exams").add(exam);
            }
        }
        return new Gson().toJsonTree(groups.values()).getAsJsonArray();
    }

    /** Every package, those of the user's categories first. */
    private JsonArray studyPackages(Map<String, String> params) {
        List<String> own = new ArrayList<>();
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (string(user, "token").equals(params.getOrDefault("token", "-"))) {
                user.getAsJsonObject().getAsJsonArray("categories").forEach(category -> own.add(string(category, "catId")));
            }
        }
        JsonArray packages = filter(data.getAsJsonArray("packages"), item -> own.contains(string(item, "catId")));
        packages.addAll(filter(data.getAsJsonArray("packages"), item -> !own.contains(string(item, "catId"))));
        return packages;
    }

    /** A course with its sub-courses (each with its number of documents and tests), and whether the user subscribed to it. */
    private JsonObject courseDetails(JsonObject user, Map<String, String> params) {
        JsonObject course = find("courses", "id", params.getOrDefault("courseId", ""));
        if (course == null) {
            throw new Refused(404, "No such course");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("courseId", string(course, "id"));
        for (String key : Arrays.asList("title", "description", "catId", "catName")) {
            answer.addProperty(key, string(course, key));
        }
        answer.addProperty("subscribed", subscribed(user, string(course, "id")));
        JsonArray subCourses = new JsonArray();
        for (JsonElement each : course.has("subCourses") ? course.getAsJsonArray("subCourses") : new JsonArray()) {
            JsonObject subCourse = each.getAsJsonObject().deepCopy();
            subCourse.addProperty("documents", ofSubCourse("content", string(each, "id")).size());
            subCourse.addProperty("tests", ofSubCourse("tests", string(each, "id")).size());
            subCourses.add(subCourse);
        }
        answer.add("subCourses", subCourses);
        return answer;
    }

    /** A sub-course's documents, each marked "1" when the user viewed it, else "0", and its tests. */
    private JsonObject subCourseDetails(JsonObject user, Map<String, String> params) {
        String subCourseId = params.getOrDefault("subCourseId", "");
        JsonObject answer = new JsonObject();
        JsonArray documents = new JsonArray();
        for (JsonElement item : ofSubCourse("content", subCourseId)) {
            JsonObject document = new JsonObject();
            document.add("conId", item.getAsJsonObject().get("id"));
            document.addProperty("title", string(item, "title"));
            document.addProperty("contentType", string(item, "contentType"));
            document.addProperty("link", string(item, "link"));
            document.addProperty("viewed", contains(user.getAsJsonArray("viewed"), string(item, "id")) ? "1" : "0");
            documents.add(document);
        }
        answer.add("documents", documents);
        answer.add("tests", ofSubCourse("tests", subCourseId));
        return answer;
    }

    /** One content item with its text and the user's highlights, and whether the user subscribed to its course; it counts as viewed. */
    private JsonObject contentDetails(JsonObject user, Map<String, String> params) {
        JsonObject item = find("content", "id", params.getOrDefault("conId", ""));
        if (item == null) {
            throw new Refused(404, "No such content");
        }
        if (!contains(user.getAsJsonArray("viewed"), string(item, "id"))) {
            user.getAsJsonArray("viewed").add(item.get("id"));
        }
        JsonObject answer = new JsonObject();
        answer.add("conId", item.get("id"));
        for (String key : Arrays.asList("title", "contentType", "text", "link", "courseId")) {
            answer.addProperty(key, string(item, key));
        }
        answer.addProperty("subscribed", subscribed(user, string(item, "courseId")));
        JsonElement highlights = user.has("highlights") ? user.getAsJsonObject("highlights").get(string(item, "id")) : null;
        answer.addProperty("highlights", highlights == null ? "" : highlights.toString());
        return answer;
    }

    /** The flash cards of a content item (the last one is shown as the deck's completion card) and their theme styles. */
    private JsonObject flashCards(Map<String, String> params) {
        JsonObject item = find("content", "id", params.getOrDefault("conId", ""));
        if (item == null || !item.has("cards")) {
            throw new Refused(404, "No such flash cards");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("courseId", string(item, "courseId"));
        answer.addProperty("headStyle", string(item, "headStyle"));
        answer.add("cards", item.get("cards"));
        return answer;
    }

    private boolean subscribed(JsonObject user, String courseId) {
        return contains(user.getAsJsonArray("subscribedCourses"), courseId);
    }

    private JsonArray ofSubCourse(String kind, String subCourseId) {
        return filter(data.getAsJsonArray(kind), item -> string(item, "subCourseId").equals(subCourseId));
    }

    /**
     * The Learn tab: the user's category (the first of theirs) with its courses, which the plan
     * includes; the courses the user joined; the other categories' courses, which the plan unlocks;
     * every category; what the user viewed; their weak topics, streak and eMoney; the per-month price. A
     * request without a valid token, or of a user with no category yet, gets the categories and the
     * price only.
     */
    private JsonObject learnTab(Map<String, String> params) {
        JsonObject user = find("users", "token", params.getOrDefault("token", "-"));
        JsonObject tab = new JsonObject();
        JsonArray categories = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement course : data.getAsJsonArray("courses")) {
            if (!seen.contains(string(course, "catId"))) {
                seen.add(string(course, "catId"));
                JsonObject category = new JsonObject();
                category.add("catId", course.getAsJsonObject().get("catId"));
                category.add("name", course.getAsJsonObject().get("catName"));
                categories.add(category);
            }
        }
        tab.add("categories", categories);
        tab.add("perMonthPrice", data.get("perMonthPrice"));
        if (user == null || user.getAsJsonArray("categories").size() == 0) return tab;
        JsonObject category = user.getAsJsonArray("categories").get(0).getAsJsonObject();
        String catId = string(category, "catId");
        JsonArray own = filter(data.getAsJsonArray("courses"), course -> catId.equals(string(course, "catId")));
        tab.add("catId", category.get("catId"));
        tab.add("catName", category.get("name"));
        tab.add("enrolledCourses", enrolledCourses(user));
        tab.add("includedCourses", own);
        tab.add("recommended", filter(own, course -> !user.getAsJsonArray("enrolled").contains(course.getAsJsonObject().get("id"))));
        tab.add("unlockCourses", filter(data.getAsJsonArray("courses"), course -> !catId.equals(string(course, "catId"))));
        JsonArray recent = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("viewed")) {
            JsonObject content = find("content", "id", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("conId", content.get("id"));
            item.add("title", content.get("title"));
            item.add("type", content.get("contentType"));
            item.addProperty("pageNo", "1");
            recent.add(item);
        }
        tab.add("recentlyViewed", recent);
        JsonArray weakTopics = new JsonArray();
        weakTopics(user).getAsJsonArray("weakTopics").forEach(course -> weakTopics.add(course.getAsJsonObject().get("title")));
        tab.add("weakTopics", weakTopics);
        tab.add("streakDays", user.get("streakDays"));
        tab.add("walletAmount", user.get("totalEmoney"));
        return tab;
    }

    private JsonObject searchAll(Map<String, String> params) {
        JsonObject answer = new JsonObject();
        for (String kind : Arrays.asList("docs", "tests", "courses")) {
            answer.add(kind, matching(kind, params.get("query"), params.get("catName")));
        }
        return answer;
    }

    /** The items of a kind whose title holds the query, of the category when one is named. */
    private JsonArray matching(String kind, String query, String catName) {
        String text = query == null ? "" : query.toLowerCase(Locale.ROOT);
        return filter(data.getAsJsonArray(kind), item -> string(item, "title").toLowerCase(Locale.ROOT).contains(text)
                && (catName == null || catName.isEmpty() || catName.equalsIgnoreCase(string(item, "catName"))));
    }

    /** Every test result of the user as kept (a test taken again appears again), with its title; of one course when courseId is given. */
    private JsonArray attemptedTests(JsonObject user, String courseId) {
        JsonArray results = new JsonArray();
        for (JsonElement result : user.getAsJsonArray("testResults")) {
            JsonObject test = find("tests", "id", string(result, "testId"));
            if (!courseId.isEmpty() && (test == null || !courseId.equals(string(test, "courseId")))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", result.getAsJsonObject().get("testId").getAsLong());
            item.addProperty("title", test == null ? "" : string(test, "title"));
            item.addProperty("date", string(result, "date"));
            item.addProperty("score", result.getAsJsonObject().get("score").getAsInt());
            results.add(item);
        }
        return results;
    }

    /** The courses the user joined, whose tests the practice sheet offers. */
    private JsonArray enrolledCourses(JsonObject user) {
        JsonArray courses = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("enrolled")) {
            JsonObject course = find("courses", "id", id.getAsString());
            if (course != null) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * Weak tests: those whose latest attempt scored under 50. Weak topics: the courses of the
     * questions the user answered wrongly.
     */
    private JsonObject weakTopics(JsonObject user) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement result : attemptedTests(user, "")) {
            JsonObject seen = latest.get(string(result, "id"));
            if (seen == null || string(seen, "date").compareTo(string(result, "date")) < 0) {
                latest.put(string(result, "id"), result.getAsJsonObject());
            }
        }
        JsonArray weakTests = new JsonArray();
        latest.values().stream().filter(result -> result.get("score").getAsInt() < 50).forEach(weakTests::add);
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        for (JsonElement question : wrongAnswers(user, Map.of())) {
            JsonObject course = find("courses", "id", string(question, "courseId"));
            if (course != null) {
                topics.putIfAbsent(string(course, "id"), course);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("weakTests", weakTests);
        answer.add("weakTopics", new Gson().toJsonTree(topics.values()));
        return answer;
    }

    private JsonArray page(JsonArray items, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "0"));
        JsonArray part = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(items.size(), (page + 1) * PAGE_SIZE); i++) {
            part.add(items.get(i));
        }
        return part;
    }

    private JsonObject find(String kind, String key, String value) {
        JsonArray found = filter(data.getAsJsonArray(kind), item -> string(item, key).equals(value));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonElement> keep) {
        JsonArray kept = new JsonArray();
        items.forEach(item -> {
            if (keep.test(item)) {
                kept.add(item);
            }
        });
        return kept;
    }

    private static String string(JsonElement item, String key) {
        JsonElement value = item.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean contains(JsonArray values, String value) {
        return value != null && filter(values, item -> item.getAsString().equals(value)).size() > 0;
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated == null || commaSeparated.trim().isEmpty()
                ? List.of() : Arrays.asList(commaSeparated.trim().split("\\s*,\\s*"));
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static JsonObject error(int status, String text) {
        JsonObject answer = message(text);
        answer.addProperty("statusCode", status);
        return answer;
    }

    /** The query string and a form body, decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            decode(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A request the server turns down with an HTTP status. */
    private static final class Refused extends RuntimeException {
        private final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
