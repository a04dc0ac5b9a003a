// Stands in for the app's own server (the base URL of di/module/ApiModule and the page address of
// UserAgreementActivity): a small HTTP server on this machine that answers the app's endpoints from
// the state it keeps in memory. Sign-in is a plain stand-in: it sends no text message and writes each
// verification code to its log. Billing answers unpaid: every recharge card is refused.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataMapServer extends LocalHttp {

    /**
     * A new account starts with no coins and may overdraw as much as a guest.
     */
    private static final int NEW_ACCOUNT_OVERDRAW = 200;
    /**
     * A device not seen before starts at the balance of a new guest in the app (App.loadCurrentUser saves a new User).
     */
    private static final int NEW_GUEST_BALANCE = 0;
    /**
     * Coins given the first time the real name, organization or position is filled in.
     */
    private static final int PROFILE_AWARD = 100;
    private static final List<String> PROFILE_FIELDS = List.of("realName", "organization", "position");

    private static final int APP_VERSION_CODE = 41;
    private static final String APP_VERSION_NAME = "2.1.0";
    private static final String APP_VERSION_DESCRIPTION = "地名检索更快；修复已知问题。";
    private static final List<String> APP_MARKETS = List.of("华为应用市场", "小米应用商店", "应用宝");
    private static final boolean SHARE_REWARD_STATE = true;

    /**
     * An account: the user as the app reads it, and what only the server knows.
     */
    private static class Account {
        final JsonObject mUser = new JsonObject();
        String mPassword;
        boolean mActive;
    }

    /**
     * A refused request, answered with a problem JSON.
     */
    private static class Problem extends Exception {
        final int mStatus;

        Problem(int status, String detail) {
            super(detail);
            mStatus = status;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Account> mAccounts = new HashMap<>();
    /** Issued token to user name. */
    private final Map<String, String> mTokens = new HashMap<>();
    /** Phone number to the verification code last issued to it. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** Phone number to the user whose password its code resets. */
    private final Map<String, String> mResets = new HashMap<>();
    /** Deposits by their depositUid, in the order they were stored. */
    private final Map<String, JsonObject> mDeposits = new LinkedHashMap<>();
    /** Device id to the guest balance kept for it. */
    private final Map<String, Integer> mGuestBalances = new HashMap<>();
    private final List<String> mLog = new ArrayList<>();

    public DataMapServer() throws IOException {
        super();
    }

    /**
     * What the server has written to its log, oldest first: each verification code it issued.
     */
    public synchronized List<String> getLog() {
        return new ArrayList<>(mLog);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/public/")) {
                DataMapContent.Page page = DataMapContent.page(path.substring("/public/".length()));
                if (page == null) {
                    throw new Problem(404, "没有这个页面");
                }
                send(exchange, 200, page.mContentType, page.mBody);
                return;
            }
            if (!path.startsWith("/api/")) {
                throw new Problem(404, "没有这个接口");
            }
            answer(exchange, exchange.getRequestMethod() + " " + path.substring("/api/".length()));
        } catch (Problem problem) {
            sendProblem(exchange, path, problem.mStatus, problem.getMessage());
        } catch (RuntimeException e) {
            sendProblem(exchange, path, 400, "请求有误：" + e.getMessage());
        }
    }

    private void answer(HttpExchange exchange, String endpoint) throws IOException, Problem {
        Map<String, String> query = query(exchange);
        switch (endpoint) {
            case "POST authenticate":
                sendJson(exchange, 200, authenticate(body(exchange).getAsJsonObject()));
                break;
            case "POST register":
                sendJson(exchange, 200, register(body(exchange).getAsJsonObject()));
                break;
            case "POST activate":
                sendJson(exchange, 200, activate(body(exchange).getAsJsonObject()));
                break;
            case "GET username-available":
                sendJson(exchange, 200, !isActive(query.get("username")));
                break;
            case "GET user-exists":
                sendJson(exchange, 200, isActive(query.get("username")));
                break;
            case "POST account/change-password":
                sendJson(exchange, 200, changePassword(account(exchange), body(exchange).getAsJsonObject()));
                break;
            case "POST account/reset-password-by-phone/init":
                sendJson(exchange, 200, initResetPassword(body(exchange).getAsJsonObject()));
                break;
            case "POST account/reset-password-by-phone/finish":
                sendJson(exchange, 200, finishResetPassword(body(exchange).getAsJsonObject()));
                break;
            case "GET account-detail":
                sendJson(exchange, 200, account(exchange).mUser);
                break;
            case "POST user-profile-update":
                sendJson(exchange, 200, updateProfile(account(exchange), body(exchange).getAsJsonObject()));
                break;
            case "GET user-profile-update-invite-code":
                sendJson(exchange, 200, setInviter(account(exchange), query.get("inviteCode")));
                break;
            case "POST deposits-recharge":
                account(exchange);
                throw new Problem(400, "充值卡无效或已被使用");
            case "GET my-deposits":
                sendJson(exchange, 200, deposits(account(exchange), query));
                break;
            case "POST deposits-sync-f-front":
                sendJson(exchange, 200, storeDeposits(account(exchange), body(exchange).getAsJsonArray()));
                break;
            case "POST dm-devices":
                sendJson(exchange, 200, keepGuestBalance(body(exchange).getAsJsonObject()));
                break;
            case "GET m-settings/us-privacy":
                sendJson(exchange, 200, Map.of("path", DataMapContent.PRIVACY_PAGE));
                break;
            case "GET m-settings/us-service-agreement":
                sendJson(exchange, 200, Map.of("path", DataMapContent.AGREEMENT_PAGE));
                break;
            case "GET m-settings/app-version":
                sendJson(exchange, 200, Map.of("versionCode", APP_VERSION_CODE, "versionName", APP_VERSION_NAME,
                        "description", APP_VERSION_DESCRIPTION, "availableMarkets", APP_MARKETS));
                break;
            case "GET m-settings/share-reward-state":
                sendJson(exchange, 200, SHARE_REWARD_STATE);
                break;
            case "GET articles-dm":
                sendJson(exchange, 200, DataMapContent.articles(origin(exchange), query));
                break;
            default:
                if (endpoint.startsWith("GET articles-with-flag/")) {
                    sendJson(exchange, 200, DataMapContent.articlesWithFlag(origin(exchange),
                            endpoint.substring("GET articles-with-flag/".length())));
                    break;
                }
                throw new Problem(404, "没有这个接口");
        }
    }

    private static void sendProblem(HttpExchange exchange, String path, int status, String detail) throws IOException {
        JsonObject problem = new JsonObject();
        problem.addProperty("type", "about:blank");
        problem.addProperty("title", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : "Bad Request");
        problem.addProperty("status", status);
        problem.addProperty("detail", detail);
        problem.addProperty("path", path);
        problem.addProperty("message", "error.http." + status);
        sendJson(exchange, status, problem);
    }

    private static String origin(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private void log(String line) {
        mLog.add(line);
        System.out.println("DataMapServer: " + line);
    }

    private boolean isActive(String username) {
        Account account = mAccounts.get(username);
        return account != null && account.mActive;
    }

    /**
     * The account of the request's "Authorization: Bearer <token>".
     */
    private Account account(HttpExchange exchange) throws Problem {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String username = authorization == null ? null : mTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (username == null) {
            throw new Problem(401, "请先登录");
        }
        return mAccounts.get(username);
    }

    private String newSecret(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(mRandom.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    /**
     * Issues a new code to the phone; no text message is sent, the code goes to the log.
     */
    private void sendCode(String phoneNumber) {
        String code = newSecret(6, "0123456789");
        mCodes.put(phoneNumber, code);
        log("verification code for " + phoneNumber + ": " + code);
    }

    private void useCode(String phoneNumber, String code) throws Problem {
        if (code == null || !code.equals(mCodes.get(phoneNumber))) {
            throw new Problem(400, "验证码错误或已失效");
        }
        mCodes.remove(phoneNumber);
    }

    private static JsonObject sendingResult(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("message", message);
        return result;
    }

    private JsonObject authenticate(JsonObject login) throws Problem {
        Account account = mAccounts.get(login.get("username").getAsString());
        if (account == null || !account.mActive || !account.mPassword.equals(login.get("password").getAsString())) {
            throw new Problem(401, "用户名或密码错误");
        }
        String token = newSecret(32, "0123456789abcdef");
        mTokens.put(token, login.get("username").getAsString());
        JsonObject jwt = new JsonObject();
        jwt.addProperty("id_token", token);
        return jwt;
    }

    /**
     * Keeps the account inactive until the code sent to its phone is confirmed.
     */
    private JsonObject register(JsonObject request) {
        String username = request.get("username").getAsString();
        String phoneNumber = request.get("phoneNumber").getAsString();
        if (isActive(username)) {
            return sendingResult(false, "该用户名已被注册");
        }
        for (Account other : mAccounts.values()) {
            if (other.mActive && phoneNumber.equals(other.mUser.get("phoneNumber").getAsString())) {
                return sendingResult(false, "该手机号已注册");
            }
        }
        Account account = new Account();
        account.mPassword = request.get("password").getAsString();
        account.mUser.addProperty("username", username);
        account.mUser.addProperty("phoneNumber", phoneNumber);
        account.mUser.addProperty("balance", 0);
        account.mUser.addProperty("overdraw", NEW_ACCOUNT_OVERDRAW);
        account.mUser.addProperty("hasInviter", false);
        mAccounts.put(username, account);
        sendCode(phoneNumber);
        return sendingResult(true, "验证码已发送");
    }

    private JsonObject activate(JsonObject request) throws Problem {
        Account account = mAccounts.get(request.get("username").getAsString());
        String phoneNumber = request.get("phoneNumber").getAsString();
        if (account == null || account.mActive || !phoneNumber.equals(account.mUser.get("phoneNumber").getAsString())) {
            throw new Problem(400, "没有待激活的账户");
        }
        useCode(phoneNumber, request.get("phoneVerifyCode").getAsString());
        account.mActive = true;
        account.mUser.addProperty("invitationCode", newSecret(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
        return account.mUser;
    }

    private JsonObject changePassword(Account account, JsonObject request) throws Problem {
        if (!account.mPassword.equals(request.get("currentPassword").getAsString())) {
            throw new Problem(400, "当前密码错误");
        }
        account.mPassword = request.get("newPassword").getAsString();
        return account.mUser;
    }

    private JsonObject initResetPassword(JsonObject request) {
        String username = request.get("username").getAsString();
        String phoneNumber = request.get("phoneNumber").getAsString();
        if (!isActive(username) || !phoneNumber.equals(mAccounts.get(username).mUser.get("phoneNumber").getAsString())) {
            return sendingResult(false, "用户名与手机号不匹配");
        }
        mResets.put(phoneNumber, username);
        sendCode(phoneNumber);
        return sendingResult(true, "验证码已发送");
    }

    private JsonObject finishResetPassword(JsonObject request) throws Problem {
        String phoneNumber = request.get("phoneNumber").getAsString();
        if (!mResets.containsKey(phoneNumber)) {
            throw new Problem(400, "没有待重置的密码");
        }
        useCode(phoneNumber, request.get("phoneVerifyCode").getAsString());
        Account account = mAccounts.get(mResets.remove(phoneNumber));
        account.mPassword = request.get("newPassword").getAsString();
        return account.mUser;
    }

    private JsonObject updateProfile(Account account, JsonObject request) throws Problem {
        String field = request.get("field").getAsString();
        String value = request.get("value").getAsString();
        if (!PROFILE_FIELDS.contains(field) || value.trim().isEmpty()) {
            throw new Problem(400, "不能修改：" + field);
        }
        if (!account.mUser.has(field)) {
            addBalance(account, PROFILE_AWARD);
        }
        account.mUser.addProperty(field, value);
        return account.mUser;
    }

    private JsonObject setInviter(Account account, String inviteCode) throws Problem {
        if (account.mUser.get("hasInviter").getAsBoolean()) {
            throw new Problem(400, "已填写过邀请人");
        }
        for (Account inviter : mAccounts.values()) {
            if (inviter != account && inviter.mActive && inviter.mUser.get("invitationCode").getAsString().equals(inviteCode)) {
                account.mUser.addProperty("hasInviter", true);
                return account.mUser;
            }
        }
        throw new Problem(400, "邀请码无效");
    }

    private static void addBalance(Account account, int amount) {
        account.mUser.addProperty("balance", account.mUser.get("balance").getAsInt() + amount);
    }

    /**
     * One page of the account's deposits; "sort=id,desc" puts the last stored first.
     */
    private JsonArray deposits(Account account, Map<String, String> query) {
        String username = account.mUser.get("username").getAsString();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject deposit : mDeposits.values()) {
            if (username.equals(deposit.get("userId").getAsString())) {
                own.add(deposit);
            }
        }
        if ("id,desc".equals(query.get("sort"))) {
            Collections.reverse(own);
        }
        return DataMapContent.page(own, query, 20);
    }

    /**
     * Stores each deposit not stored before, adds its amount to the balance and answers the user. The app uploads
     * its spending only, so an upload with a positive amount is refused whole.
     */
    private JsonObject storeDeposits(Account account, JsonArray deposits) throws Problem {
        for (JsonElement element : deposits) {
            if (element.getAsJsonObject().get("amount").getAsInt() > 0) {
                throw new Problem(400, "只能同步消费记录");
            }
        }
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        for (JsonElement element : deposits) {
            JsonObject deposit = element.getAsJsonObject().deepCopy();
            String uid = deposit.get("depositUid").getAsString();
            if (!mDeposits.containsKey(uid)) {
                deposit.addProperty("userId", account.mUser.get("username").getAsString());
                deposit.addProperty("syncAt", now);
                mDeposits.put(uid, deposit);
                addBalance(account, deposit.get("amount").getAsInt());
            }
        }
        account.mUser.addProperty("lastDepositSyncTime", now);
        return account.mUser;
    }

    /**
     * Keeps one guest balance a device: from a new guest's balance, the lowest it has reported, so that spending
     * stays spent and no device is answered more than is kept for it.
     */
    private JsonObject keepGuestBalance(JsonObject device) throws Problem {
        String deviceUuid = device.get("deviceUuid").getAsString();
        if (!sha256Hex(deviceUuid).equals(device.get("securityCode").getAsString())) {
            throw new Problem(400, "设备校验失败");
        }
        int reported = device.get("guestBalance").getAsInt();
        mGuestBalances.merge(deviceUuid, Math.min(NEW_GUEST_BALANCE, reported), Math::min);
        JsonObject answer = new JsonObject();
        answer.addProperty("guestBalance", mGuestBalances.get(deviceUuid));
        return answer;
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
