/*
 * Serves a small HTTP backend from one JsonObject read at construction. Every request passes
 * through handle, which routes by path to fixed replies, generated files or api. The api method
 * answers the public endpoints first; for any other endpoint it looks the api_token up in tokens
 * and checks that the token belongs to the user_id sent. Accounts made by register are added to
 * the loaded data's users array, while sessions, reset tokens, results and payments are held in
 * separate in-memory collections for as long as the process runs. Every JSON reply is built by
 * reply, and absolute rewrites leading-slash addresses in much of the served content to point at
 * this server's own port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Working replacement of the app's backend (which can't be had here), on loopback: the endpoints
 * WebserviceBuilder calls under /admin/api/, the configuration at /admin/configuration, the
 * status check at /status (refused with HTTP 403 every time), and the files and pages the
 * lessons and settings point to. Content comes from data.json beside this folder; accounts,
 * results and payments are kept in memory while it runs. Replies have the GeneralModel shape
 * (code, message, data); a call that needs a signed-in user and has no valid token gets code 403.
 */
public class StubServer {

    /**
     * The parsed data.json; register appends new users to its users array, so accounts made at run
     * time sit beside the loaded ones.
     */
    private final JsonObject data;
    /**
     * Maps each session token to the very user object held in data, so password and profile edits
     * made through a token change the stored account, and publicUser finds a user's tokens by this
     * identity.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Maps each reset token to the email it was issued for; resetPassword removes a token when it
     * is used, so each reset link works once.
     */
    private final Map<String, String> resetTokens = new HashMap<>();
    private final JsonArray results = new JsonArray();
    private final JsonArray payments = new JsonArray();
    /**
     * One counter shared by new user ids, result ids and transaction ids; incrementAndGet makes
     * 101 the first id issued.
     */
    private final AtomicInteger ids = new AtomicInteger(100);
    /** How many status checks were refused. */
    public final AtomicInteger statusChecks = new AtomicInteger();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        // Resolved against the working directory, so the server must be started from the folder
        // that holds stubs.
        Path file = Paths.get("stubs", "server", "data.json");
        data = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        // Bound to loopback only; a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for every path, because handle does its own routing.
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        // The port comes from the stub.port system property, or 8089 when it is not set.
        StubServer stub = new StubServer(Integer.getInteger("stub.port", 8089));
        stub.start();
        System.out.println("Server replacement at " + stub.url() + " (run the app with -Delearning.server=" + stub.url() + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The reset token sent for an email by forgot_password, as the email would carry it. */
    public String resetTokenFor(String email) {
        // A linear search over the values; if several tokens were issued for one email, whichever
        // the HashMap yields first is returned, not necessarily the newest.
        return resetTokens.entrySet().stream().filter(e -> e.getValue().equals(email)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** The results stored for the user. */
    public JsonArray resultsOf(long userId) {
        JsonArray mine = new JsonArray();
        // Compares user_id as a number; saveResult sets it on every stored result, so each result
        // has one.
        for (JsonElement r : results) if (r.getAsJsonObject().get("user_id").getAsLong() == userId) mine.add(r);
        return mine;
    }

    /** The payments saved, in order. */
    public JsonArray payments() {
        // The live list, not a copy, so it keeps growing as later payments are saved.
        return payments;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // The body is read and parsed as a URL-encoded form whatever the method, so parameters
            // come only from the body and never from the query string.
            Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/status")) {
                statusChecks.incrementAndGet();
                send(exchange, 403, "application/json", reply(403, "Forbidden", null));
            } else if (path.equals("/admin/configuration")) {
                send(exchange, 200, "application/json", reply(200, "OK", absolute(data.get("configuration"))));
            } else if (path.startsWith("/pages/")) {
                // "/pages/" is 7 characters, so /pages/about looks up the key about in data.pages;
                // a missing key gives 404 with an empty body.
                JsonElement page = data.getAsJsonObject("pages").get(path.substring(7));
                send(exchange, page == null ? 404 : 200, "text/html", page == null ? "" : page.getAsString());
            } else if (path.startsWith("/files/") || path.equals("/admin/api/get_pdf")) {
                // "/files/" is also 7 characters, so substring(7) leaves the file name, while
                // get_pdf takes it from the name parameter (empty if absent). This test has to
                // come before the /admin/api/ branch, or get_pdf would reach api and be answered
                // as an unknown endpoint.
                String name = path.equals("/admin/api/get_pdf") ? params.getOrDefault("name", "") : path.substring(7);
                sendFile(exchange, name);
            } else if (path.startsWith("/admin/api/")) {
                // "/admin/api/" is 11 characters, so /admin/api/login gives the endpoint login.
                // API replies always travel as HTTP 200; the code inside the JSON carries the
                // outcome.
                send(exchange, 200, "application/json", api(path.substring(11), params));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            // A runtime failure, such as a missing field in the data or text that is not a number,
            // becomes HTTP 500 with the exception message, which String.valueOf turns into the
            // text null when it is absent.
            send(exchange, 500, "application/json", reply(500, String.valueOf(e.getMessage()), null));
        }
    }

    private String api(String endpoint, Map<String, String> p) {
        // Only the endpoints in this switch answer without a token; every other endpoint falls
        // through to the token check.
        switch (endpoint) {
            case "login": return login(p);
            case "register": return register(p);
            case "forgot_password": return forgotPassword(p);
            case "reset_password": return resetPassword(p);
            case "standards": return reply(200, "OK", absolute(data.get("standards")));
            case "demo_videos": return reply(200, "OK", absolute(data.get("demo_videos")));
            default: break;
        }
        // With no api_token this is tokens.get(null), which is null because no null key is ever
        // stored, so the call is refused.
        JsonObject user = tokens.get(p.get("api_token"));
        // The token must also belong to the user_id sent, compared as the decimal text of the
        // stored id, so user_id=7 matches id 7 but 07 does not.
        if (user == null || !String.valueOf(user.get("id").getAsLong()).equals(p.get("user_id"))) {
            return reply(403, "Please sign in again", null);
        }
        switch (endpoint) {
            case "change_password":
                // The current password must match exactly before the new one replaces it.
                if (!user.get("password").getAsString().equals(p.get("password"))) return reply(401, "The current password is wrong", null);
                user.addProperty("password", p.get("new_password"));
                return reply(200, "Password changed", null);
            case "update_fcm_token":
                user.addProperty("fcm_token", p.get("fcm_token"));
                return reply(200, "Token saved", null);
            case "update_profile":
                // Only these keys can change, and only those present in the form; email, password
                // and standards are kept as they are.
                for (String key : new String[]{"name", "phone", "address", "school", "parent_name", "parent_phone"}) {
                    if (p.containsKey(key)) user.addProperty(key, p.get(key));
                }
                return reply(200, "Profile saved", publicUser(user));
            // Keeps the rows whose standard_id text equals the one sent; a missing parameter
            // matches no row.
            case "subjects": return reply(200, "OK", absolute(filter("subjects", p, "standard_id")));
            case "chapters": return reply(200, "OK", absolute(filter("chapters", p, "standard_id", "subject_id")));
            case "lessons": return lessons(p);
            case "mcq_detail": {
                JsonObject test = find("tests", p.get("exam_id"));
                // Sends the full stored test, with its questions and answers, unlike the list that
                // lessons returns.
                return test == null ? reply(404, "No such test", null) : reply(200, "OK", test);
            }
            // A single result arrives as flat form fields, so every value starts as a string until
            // saveResult parses the numeric ones.
            case "save_result": return reply(200, "Result saved", saveResult(user, toJson(p)));
            case "save_results": {
                // The data parameter holds a JSON array of result objects; when it is missing, the
                // default [] saves nothing.
                for (JsonElement r : new JsonParser().parse(p.getOrDefault("data", "[]")).getAsJsonArray()) saveResult(user, r.getAsJsonObject());
                return reply(200, "Results saved", null);
            }
            case "get_results": return reply(200, "OK", resultsOf(user.get("id").getAsLong()));
            case "get_offline_data": return reply(200, "OK", offlineData(user));
            case "get_payment": return reply(200, "OK", subscriptions(user));
            case "start_transaction": return startTransaction(user, p);
            case "save_payment": return savePayment(user, p);
            // An unknown endpoint gets 404 inside the JSON only when the token is valid; without
            // one the same call gets 403 first.
            default: return reply(404, "Unknown endpoint " + endpoint, null);
        }
    }

    private String login(Map<String, String> p) {
        JsonObject user = userByEmail(p.get("email"));
        // The email is matched ignoring case and the password exactly; an unknown email and a
        // wrong password get the same reply.
        if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
            return reply(401, "Invalid email or password", null);
        }
        // Each sign-in gets a fresh token, and earlier tokens for the same user stay valid because
        // none is ever removed.
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        // publicUser may already put an older token of this user into the copy; the addProperty
        // that follows overwrites it with the new token.
        JsonObject reply = publicUser(user);
        reply.addProperty("api_token", token);
        return reply(200, "Signed in", reply);
    }

    private String register(Map<String, String> p) {
        for (String key : new String[]{"name", "email", "password", "phone"}) {
            // The fields are checked in this order, so a form missing both name and email is told
            // about name.
            if (p.get(key) == null || p.get(key).isEmpty()) return reply(422, "The " + key + " is required", null);
        }
        if (userByEmail(p.get("email")) != null) return reply(409, "This email is already registered", null);
        JsonObject user = new JsonObject();
        user.addProperty("id", ids.incrementAndGet());
        // address is optional and is stored as a JSON null when absent.
        for (String key : new String[]{"name", "email", "password", "phone", "address"}) user.addProperty(key, p.get(key));
        // Each new account gets its own copy of default_standards, so changing one account's list
        // never touches the template or other accounts.
        user.add("standards", data.get("default_standards").deepCopy());
        data.getAsJsonArray("users").add(user);
        // Registering signs the user in at once, replying in the same shape as login.
        return login(p);
    }

    private String forgotPassword(Map<String, String> p) {
        if (userByEmail(p.get("email")) == null) return reply(404, "No account has this email", null);
        // The token is a UUID with its dashes removed, which leaves 32 hex characters; the email
        // is stored exactly as sent.
        resetTokens.put(UUID.randomUUID().toString().replace("-", ""), p.get("email"));
        return reply(200, "A reset link has been sent", null);
    }

    private String resetPassword(Map<String, String> p) {
        // remove makes the token single-use; String.valueOf turns a missing token into the text
        // null, which no issued token equals.
        String email = resetTokens.remove(String.valueOf(p.get("remember_token")));
        if (email == null) return reply(400, "This reset link is not valid", null);
        userByEmail(email).addProperty("password", p.get("new_password"));
        return reply(200, "Password changed", null);
    }

    private String lessons(Map<String, String> p) {
        JsonObject lesson = new JsonObject();
        // The chapter's materials go under lesson with absolute addresses, and its tests go under
        // test.
        lesson.add("lesson", absolute(filter("materials", p, "chapter_id")));
        JsonArray tests = new JsonArray();
        for (JsonElement t : filter("tests", p, "chapter_id")) {
            // The test is copied before questions is removed, so the stored test keeps them for
            // mcq_detail and saveResult.
            JsonObject test = t.getAsJsonObject().deepCopy();
            test.remove("questions");
            tests.add(test);
        }
        lesson.add("test", tests);
        return reply(200, "OK", lesson);
    }

    private JsonObject saveResult(JsonObject user, JsonObject sent) {
        // Works on a copy, so the object passed in, which for save_results is the parsed element,
        // is left unchanged.
        JsonObject result = sent.deepCopy();
        // The server's own id and user_id overwrite any the client sent.
        result.addProperty("id", ids.incrementAndGet());
        result.addProperty("user_id", user.get("id").getAsLong());
        // exam_id must be present; without it, getAsString fails and handle answers 500.
        JsonObject test = find("tests", result.get("exam_id").getAsString());
        if (test != null) {
            result.addProperty("exam_name", test.get("name").getAsString());
            JsonArray questions = new JsonArray();
            // For a known test, the result carries each question's id and correct answer, taken
            // from the stored test.
            for (JsonElement q : test.getAsJsonArray("questions")) {
                JsonObject answer = new JsonObject();
                answer.add("id", q.getAsJsonObject().get("id"));
                answer.add("answer", q.getAsJsonObject().get("answer"));
                questions.add(answer);
            }
            result.add("questions", questions);
        }
        // These fields may arrive as text from a form, so each is parsed: "5" becomes 5.0, while a
        // missing or non-numeric value throws, giving 500.
        for (String number : new String[]{"exam_id", "total_marks", "obtained_marks"}) {
            result.addProperty(number, Double.parseDouble(result.get(number).getAsString()));
        }
        results.add(result);
        return result;
    }

    private JsonObject offlineData(JsonObject user) {
        JsonArray standards = new JsonArray();
        JsonArray subjects = new JsonArray();
        JsonArray chapters = new JsonArray();
        JsonArray lessons = new JsonArray();
        JsonArray tests = new JsonArray();
        // Content is gathered only for the standards listed on the user, in that order; a standard
        // listed twice adds its rows twice.
        for (JsonElement id : user.getAsJsonArray("standards")) {
            long standard = id.getAsLong();
            for (JsonElement s : data.getAsJsonArray("standards")) if (s.getAsJsonObject().get("id").getAsLong() == standard) standards.add(s);
            for (JsonElement s : data.getAsJsonArray("subjects")) if (s.getAsJsonObject().get("standard_id").getAsLong() == standard) subjects.add(s);
            for (JsonElement c : data.getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("standard_id").getAsLong() != standard) continue;
                chapters.add(c);
                long chapter = c.getAsJsonObject().get("id").getAsLong();
                // Materials and tests are selected by chapter, so only chapters of the user's
                // standards contribute any.
                for (JsonElement m : data.getAsJsonArray("materials")) if (m.getAsJsonObject().get("chapter_id").getAsLong() == chapter) lessons.add(m);
                for (JsonElement t : data.getAsJsonArray("tests")) if (t.getAsJsonObject().get("chapter_id").getAsLong() == chapter) tests.add(t);
            }
        }
        JsonObject content = new JsonObject();
        content.add("standards", standards);
        content.add("subjects", subjects);
        content.add("chapters", chapters);
        content.add("lessons", lessons);
        content.add("test", tests);
        content.add("results", resultsOf(user.get("id").getAsLong()));
        return content;
    }

    /**
     * Builds one row per plan in data, each showing this user's payment state for that plan.
     */
    private JsonArray subscriptions(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("plans")) {
            JsonObject plan = p.getAsJsonObject();
            JsonObject row = plan.deepCopy();
            // Each plan must name a standard present in data, because that standard's name is
            // copied onto the row.
            JsonObject standard = find("standards", plan.get("standard_id").getAsString());
            row.addProperty("standard_name", standard.get("name").getAsString());
            // Built from the plan and user ids, so plan 2 for user 101 gives PLAN2U101 on every
            // call.
            row.addProperty("order_id", "PLAN" + plan.get("id").getAsString() + "U" + user.get("id").getAsString());
            // Only the latest payment for this plan decides its state.
            JsonObject paid = lastPayment(user, plan.get("id").getAsString());
            // Paid only when is_paid is the text 1; any other value, or no payment at all, leaves
            // the plan inactive.
            boolean isPaid = paid != null && "1".equals(paid.get("is_paid").getAsString());
            row.addProperty("is_paid", isPaid ? "1" : "0");
            row.addProperty("status", isPaid ? "active" : "inactive");
            // transaction_no comes from the latest payment even when that payment was not paid.
            row.addProperty("transaction_no", paid == null ? "" : paid.get("transaction_no").getAsString());
            list.add(row);
        }
        return list;
    }

    private String startTransaction(JsonObject user, Map<String, String> p) {
        JsonObject plan = find("plans", p.get("subscription_id"));
        if (plan == null) return reply(404, "No such plan", null);
        int transaction = ids.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("id").getAsString());
        // The plan amount must be a whole number: 499 gives 499, but 499.50 throws and gives 500.
        order.addProperty("amount", Integer.parseInt(plan.get("amount").getAsString()));
        order.addProperty("order_id", p.get("order_id"));
        order.addProperty("payment_transaction_id", transaction);
        // Hashes the order id followed by the transaction number, so order PLAN2U101 with
        // transaction 105 hashes the text PLAN2U101105.
        order.addProperty("signature", Integer.toHexString((p.get("order_id") + transaction).hashCode()));
        order.addProperty("standard_id", plan.get("standard_id").getAsString());
        order.addProperty("subscription_id", plan.get("id").getAsString());
        order.addProperty("txntoken", UUID.randomUUID().toString());
        return reply(200, "Order created", order);
    }

    private String savePayment(JsonObject user, Map<String, String> p) {
        // Every form field is kept as a string; user_id is then overwritten with the signed-in
        // user's id.
        JsonObject payment = toJson(p);
        payment.addProperty("user_id", user.get("id").getAsString());
        payments.add(payment);
        JsonObject saved = new JsonObject();
        // The reply echoes these four fields; Gson's default writer drops null members, so a field
        // missing from the form is absent from the reply.
        for (String key : new String[]{"is_paid", "standard_id", "transaction_no", "user_id"}) saved.add(key, payment.get(key));
        return reply(200, "Payment saved", saved);
    }

    private JsonObject lastPayment(JsonObject user, String planId) {
        JsonObject last = null;
        // Scans every payment in order and keeps the last match, so a later payment replaces an
        // earlier one's state.
        for (JsonElement e : payments) {
            JsonObject payment = e.getAsJsonObject();
            // Ids are compared as text, and a payment without subscription_id never counts for any
            // plan.
            if (payment.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && payment.has("subscription_id") && planId.equals(payment.get("subscription_id").getAsString())) last = payment;
        }
        return last;
    }

    private JsonArray filter(String table, Map<String, String> p, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            boolean match = true;
            // A row must match every key given; a row that lacks one of the keys throws, giving
            // 500.
            for (String key : keys) match &= e.getAsJsonObject().get(key).getAsString().equals(p.get(key));
            if (match) rows.add(e);
        }
        return rows;
    }

    private JsonObject find(String table, String id) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            // Ids are compared as text and the first match wins; an id stored as 3 matches the
            // parameter 3 but not 3.0.
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject publicUser(JsonObject user) {
        // absolute returns a copy, so removing standards and password here never touches the
        // stored account.
        JsonObject copy = absolute(user).getAsJsonObject();
        copy.remove("standards");
        copy.remove("password");
        // Compares by identity with the stored object; when a user holds several tokens, the last
        // one in HashMap order wins.
        for (Map.Entry<String, JsonObject> e : tokens.entrySet()) if (e.getValue() == user) copy.addProperty("api_token", e.getKey());
        return copy;
    }

    /** A copy in which every address that starts with / points at this server. */
    private JsonElement absolute(JsonElement element) {
        JsonElement copy = element.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            // Recursion reaches every nested array element and object member.
            for (int i = 0; i < array.size(); i++) array.set(i, absolute(array.get(i)));
        } else if (copy.isJsonObject()) {
            // setValue replaces the members of the copy in place, leaving the original untouched.
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) e.setValue(absolute(e.getValue()));
        } else if (copy.isJsonPrimitive() && copy.getAsJsonPrimitive().isString() && copy.getAsString().startsWith("/")) {
            return new JsonPrimitive(url() + copy.getAsString());
        }
        return copy;
    }

    private static JsonObject toJson(Map<String, String> p) {
        JsonObject object = new JsonObject();
        // Each form value becomes a JSON string, even when it holds a number.
        p.forEach(object::addProperty);
        return object;
    }

    private static String reply(int code, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        // With no payload, data is left out entirely rather than sent as null.
        if (payload != null) reply.add("data", payload);
        return new Gson().toJson(reply);
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        // An empty body splits into one empty piece, which is skipped, so it yields no parameters.
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // A pair without = becomes a key with an empty value, and a repeated key keeps its
            // last value; URLDecoder also turns + into a space.
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** A text page, a one-page PDF the replacement writes itself, or a small stand-in for media. */
    private void sendFile(HttpExchange exchange, String name) throws IOException {
        if (name.endsWith(".pdf")) {
            send(exchange, 200, "application/pdf", onePagePdf(name));
        } else if (name.endsWith(".txt") || name.endsWith(".html")) {
            send(exchange, 200, "text/html", "<p>" + name + "</p>");
        } else {
            // Any other name gets a body holding just the name's text; .mp4 only changes the
            // declared type to video/mp4.
            send(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", name);
        }
    }

    /** A minimal valid one-page PDF whose page shows the file's name. */
    public static String onePagePdf(String title) {
        // Parentheses and backslashes are removed because they would end or escape the PDF string
        // literal; the text is drawn at 18 points, 72 points in from the left and 720 up.
        String stream = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Read before appending, so each entry records where that object's "n 0 obj" line
            // starts, counted in characters of the text built so far.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref has to point at the start of the xref keyword.
        int xref = pdf.length();
        // The entry count is the number of objects plus one, because object 0, the head of the
        // free list, is written first.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        // Each entry is a zero-padded 10-digit offset, generation 00000 and n for in use; with its
        // trailing space and newline every line is 20 characters.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        // The length is taken from the UTF-8 bytes rather than the string, so non-ASCII text is
        // sized correctly.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // An empty body gives a length of 0, which HttpServer treats as a chunked reply; closing
        // the stream below then ends it.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
