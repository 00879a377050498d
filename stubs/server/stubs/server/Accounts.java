/*
 * Accounts of the local server stand-in (see LocalServer): sign-up and login by email, mobile or
 * WeChat, verification codes and tokens, kept in memory. "way" is 1 for email and 2 for mobile, as
 * app.legal.AccountApi and app/account/*Presenter send it. No SMS or mail is sent: an issued code
 * is printed to stdout.
 */
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.CONFLICT;
import static stubs.server.LocalServer.NOT_FOUND;

final class Accounts {
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    static final class User {
        String id, spaceId, email = "", mobile = "", countryCode = "", password = "", nickName, unionId = "", headSculpture = "";
        int userNum, registerFrom;
        boolean loggedInBefore, cancelled;
    }

    /** The code AccountManagementActivity.onRequestFailed reads as "WeChat is not bound". */
    static final int WX_NOT_BOUND = 200053;

    private static final class Code {
        final String code;
        final long expires;

        Code(String code) {
            this.code = code;
            this.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        }
    }

    final List<User> users = new ArrayList<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> usedWxCodes = new HashSet<>();
    /** WeChat union ids authorized by wx-login-v2 but bound to no account yet. */
    private final Set<String> wxAuthorized = new HashSet<>();
    boolean registerForbidden;

    void routes(LocalServer s) {
        s.on("user/is-forbidden-register", false, c -> {
            if (registerForbidden) throw new Fail(BAD_REQUEST, "Registration is closed at the moment");
            return "false";
        });
        s.on("code/sendCode", false, c -> sendCode(c));
        // Also returns a one-off token naming this code (func 2, 5 and 6 in AccountApi.sendCode).
        s.on("code/sendCodeAndToken", false, c -> {
            sendCode(c);
            return LocalServer.hex(16);
        });
        s.on("code/checkCode", false, c -> {
            checkCode(account(c, way(c)), c.str("code"), false);
            return account(c, way(c));
        });
        s.on("user/email-login-v2", false, c -> login(c, 1));
        s.on("user/mobile-login", false, c -> login(c, 2));
        s.on("user/email-register-v2", false, c -> register(c, 1));
        s.on("user/mobile-register-v2", false, c -> register(c, 2));
        s.on("user/mobile-quick-login", false, c -> {
            String mobile = account(c, 2);
            checkCode(mobile, c.str("code"), true);
            User u = find(2, mobile);
            boolean created = u == null;
            if (created) u = create(2, mobile, c.str("countryCode"), "");
            return session(u, created);
        });
        s.on("user/reset-email-password-v2", false, c -> {
            int way = way(c);
            String account = account(c, way);
            User u = find(way, account);
            if (u == null) throw new Fail(NOT_FOUND, "This account is not registered");
            String password = password(c);
            checkCode(account, c.str("code"), true);
            u.password = password;
            return session(u, false).get("token");
        });
        s.on("user_v2/wx-login-v2", false, c -> wxLogin(c.str("code")));
        s.on("user/bind-wx-v2", false, c -> bindWx(c));
        s.on("user/user-bind-mobile-or-email", true, c -> bindAccount(c));
        s.on("user/user-bind-mobile", false, c -> bindMobileToEmail(c));
        s.on("user/update-user-info", true, c -> {
            String nickName = c.str("nickName");
            if (nickName.isEmpty()) throw new Fail(BAD_REQUEST, "The nickname cannot be empty");
            User me = user(c.userId);
            me.nickName = nickName;
            return bean(me, "");
        });
        // The card with the avatar the caller has now; a headSculpture sent (an object key or URL) replaces it.
        s.on("user/update-head-sculpture", true, c -> {
            if (!c.str("headSculpture").isEmpty()) user(c.userId).headSculpture = c.str("headSculpture");
            return card(c, s.worlds);
        });
        s.on("user/update-email-password", true, c -> {
            User me = user(c.userId);
            if (me.password.isEmpty() || !me.password.equals(c.str("oldPassword"))) throw new Fail(BAD_REQUEST, "The old password is incorrect");
            String password = c.str("newPassword");
            if (password.length() < 8 || password.length() > 16) throw new Fail(BAD_REQUEST, "The password must be 8 to 16 characters");
            me.password = password;
            endSessions(me.id);
            return "";
        });
        s.on("user_v2/wx-bind-user-v2", true, c -> bindWxUser(c));
        s.on("user_v2/release-bind-wx-v2", true, c -> {
            User me = user(c.userId);
            if (me.unionId.isEmpty()) throw new Fail(WX_NOT_BOUND, "This account is not bound to WeChat");
            me.unionId = "";
            return "";
        });
        // Deletes the caller's account, verified by the code sent to its email or mobile (codeInfo, func 7).
        s.on("user/createCancel", true, c -> {
            User me = user(c.userId);
            Call info = new Call(c.path, c.body.getJSONObject("codeInfo") == null ? new JSONObject() : c.body.getJSONObject("codeInfo"), c.userId);
            String account = account(info, way(info));
            if (account.isEmpty() || !(account.equals(me.email) || account.equals(me.mobile))) throw new Fail(BAD_REQUEST, "This is not the account you are signed in with");
            checkCode(account, info.str("code"), true);
            me.cancelled = true;
            endSessions(me.id);
            return "";
        });
        s.on("user/logout", true, c -> {
            endSessions(c.userId);
            return "";
        });
    }

    String userOf(String token) {
        if (token == null) return null;
        return tokens.get(token.startsWith("Bearer ") ? token.substring(7) : token);
    }

    String lastCode(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.code;
    }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private static int way(Call c) {
        return c.num("way", c.str("account").contains("@") ? 1 : 2);
    }

    /** The account field, or the email / mobile field the way names. */
    private static String account(Call c, int way) {
        String account = c.str("account");
        return account.isEmpty() ? c.str(way == 1 ? "email" : "mobile") : account;
    }

    private User find(int way, String account) {
        for (User u : users) if (!account.isEmpty() && account.equals(way == 1 ? u.email : u.mobile)) return u;
        return null;
    }

    private Object sendCode(Call c) {
        int way = way(c);
        String account = account(c, way);
        if (way == 1 ? !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !account.matches("\\d{5,15}"))
            throw new Fail(BAD_REQUEST, way == 1 ? "Please enter a valid email address" : "Please enter a valid mobile number");
        String code = String.format("%06d", LocalServer.RANDOM.nextInt(1_000_000));
        codes.put(account, new Code(code));
        System.out.println("verification code for " + account + ": " + code);
        return account;
    }

    /** Fails unless the last code issued for the account is given and still valid; consume uses it up. */
    private void checkCode(String account, String given, boolean consume) {
        Code code = codes.get(account);
        if (code == null) throw new Fail(BAD_REQUEST, "Please get a verification code first");
        if (code.expires < System.currentTimeMillis()) {
            codes.remove(account);
            throw new Fail(BAD_REQUEST, "The verification code has expired, please get a new one");
        }
        if (!code.code.equals(given)) throw new Fail(BAD_REQUEST, "The verification code is incorrect");
        if (consume) codes.remove(account);
    }

    private static String password(Call c) {
        String password = c.str("password");
        if (password.length() < 8 || password.length() > 16) throw new Fail(BAD_REQUEST, "The password must be 8 to 16 characters");
        return password;
    }

    /** Password login; with a code, signs the account up first when it does not exist. */
    private Map<String, Object> login(Call c, int way) {
        String account = account(c, way);
        User u = find(way, account);
        if (!c.str("code").isEmpty()) {
            boolean created = u == null;
            String password = created ? password(c) : null;
            checkCode(account, c.str("code"), true);
            if (created) u = create(way, account, c.str("countryCode"), password);
            return session(u, created);
        }
        if (u == null) throw new Fail(NOT_FOUND, "This account is not registered");
        if (u.password.isEmpty() || !u.password.equals(c.str("password"))) throw new Fail(BAD_REQUEST, "Incorrect account or password");
        return session(u, false);
    }

    private Map<String, Object> register(Call c, int way) {
        String account = account(c, way);
        if (find(way, account) != null) throw new Fail(CONFLICT, "This account is already registered");
        String password = password(c);
        checkCode(account, c.str("code"), true);
        return session(create(way, account, c.str("countryCode"), password), true);
    }

    private User create(int way, String account, String countryCode, String password) {
        if (registerForbidden) throw new Fail(BAD_REQUEST, "Registration is closed at the moment");
        User u = new User();
        u.userNum = 10001 + users.size();
        u.id = String.valueOf(u.userNum);
        u.spaceId = String.valueOf(20001 + users.size());
        u.registerFrom = way;
        u.password = password;
        if (way == 1) {
            u.email = account;
            u.nickName = account.substring(0, account.indexOf('@'));
        } else if (way == 2) {
            u.mobile = account;
            u.countryCode = countryCode;
            u.nickName = "user" + account.substring(Math.max(0, account.length() - 4));
        } else {
            u.unionId = account;
            u.nickName = "wx" + u.userNum;
        }
        users.add(u);
        return u;
    }

    void endSessions(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** Issues a new token for the user; the answer is the app's UserBean. */
    private Map<String, Object> session(User u, boolean created) {
        if (u.cancelled) throw new Fail(BAD_REQUEST, "This account has been deleted");
        String token = LocalServer.hex(20);
        tokens.put(token, u.id);
        Map<String, Object> bean = bean(u, token);
        bean.put("register", created ? 1 : 0);
        bean.put("firstLoginIn", u.loggedInBefore ? 0 : 1);
        u.loggedInBefore = true;
        return bean;
    }

    /** UserBean fields (Kotlin "isX" properties under their setter names, as fastjson maps them). */
    private static Map<String, Object> bean(User u, String token) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", u.id);
        b.put("userNum", u.userNum);
        b.put("token", token);
        b.put("nickName", u.nickName);
        b.put("email", u.email);
        b.put("bindEmail", u.email.isEmpty() ? 0 : 1);
        b.put("mobile", u.mobile);
        b.put("countryCode", u.countryCode);
        b.put("bindMobile", u.mobile.isEmpty() ? 0 : 1);
        b.put("wxId", u.unionId);
        b.put("unionId", u.unionId);
        b.put("bindWeiXin", u.unionId.isEmpty() ? 0 : 1);
        b.put("facebook", "");
        b.put("bindFacebook", 0);
        b.put("spaceId", u.spaceId);
        // The identity the account signed up with is its primary one: 2 mobile, 1 otherwise.
        b.put("subjectType", u.registerFrom == 2 ? 2 : 1);
        b.put("registerFrom", u.registerFrom);
        b.put("terminateCancel", 0);
        b.put("forbidden", "0");
        b.put("headSculpture", u.headSculpture);
        b.put("inOrOut", 0);
        return b;
    }

    /** The WeChat user of an auth code (as wxLogin exchanges it), bound to the caller. */
    private Map<String, Object> bindWxUser(Call c) {
        String code = c.str("code");
        if (code.isEmpty()) throw new Fail(BAD_REQUEST, "WeChat authorization failed");
        if (!usedWxCodes.add(code)) throw new Fail(BAD_REQUEST, "This WeChat authorization has been used, please authorize again");
        String unionId = "wx_" + code.split("-")[0];
        User me = user(c.userId);
        for (User u : users) if (u != me && unionId.equals(u.unionId)) throw new Fail(CONFLICT, "This WeChat is already bound to another account");
        me.unionId = unionId;
        return bean(me, "");
    }

    /**
     * Logs in the account bound to the WeChat user; an unbound one gets a bean with bindWeiXin 0, no
     * token and its union id in wxId, for bind-wx-v2. Stand-in for WeChat's code exchange: the union
     * id is "wx_" + the code up to its first "-", so codes "alice-1" and "alice-2" are one WeChat user.
     */
    private Map<String, Object> wxLogin(String code) {
        if (code.isEmpty()) throw new Fail(BAD_REQUEST, "WeChat authorization failed");
        if (!usedWxCodes.add(code)) throw new Fail(BAD_REQUEST, "This WeChat authorization has been used, please authorize again");
        String unionId = "wx_" + code.split("-")[0];
        for (User u : users) if (unionId.equals(u.unionId)) return session(u, false);
        wxAuthorized.add(unionId);
        User pending = new User();
        pending.id = pending.spaceId = pending.nickName = "";
        pending.unionId = unionId;
        Map<String, Object> bean = bean(pending, "");
        bean.put("bindWeiXin", 0);
        return bean;
    }

    /** Binds an authorized WeChat user to an existing account, checked by its password, and logs it in. */
    private Map<String, Object> bindWx(Call c) {
        String unionId = c.str("unionId");
        if (!wxAuthorized.contains(unionId)) throw new Fail(BAD_REQUEST, "WeChat authorization not found, please authorize again");
        int way = way(c);
        User u = find(way, account(c, way));
        if (u == null) throw new Fail(NOT_FOUND, "This account is not registered");
        if (u.password.isEmpty() || !u.password.equals(c.str("password"))) throw new Fail(BAD_REQUEST, "Incorrect account or password");
        if (!u.unionId.isEmpty()) throw new Fail(CONFLICT, "This account is already bound to another WeChat");
        u.unionId = unionId;
        wxAuthorized.remove(unionId);
        return session(u, false);
    }

    /**
     * Binds a verified email (way 1) or mobile (way 2) to the caller. An empty account unbinds the
     * caller's current one, verified by the code sent to it (MobileOperationActivity, mobileType 2).
     */
    private Object bindAccount(Call c) {
        int way = c.num("way", 2);
        User me = user(c.userId);
        String current = way == 1 ? me.email : me.mobile;
        boolean unbind = account(c, way).isEmpty();
        String account = unbind ? current : account(c, way);
        if (account.isEmpty()) throw new Fail(BAD_REQUEST, "No account to verify");
        User other = find(way, account);
        if (other != null && other != me) throw new Fail(CONFLICT, "This account is already bound to another user");
        checkCode(account, c.str("code"), true);
        if (unbind) account = "";
        if (way == 1) me.email = account;
        else {
            me.mobile = account;
            if (!c.str("countryCode").isEmpty()) me.countryCode = c.str("countryCode");
        }
        return account;
    }

    /** Signs in with email and password and binds the given mobile to that account. */
    private Object bindMobileToEmail(Call c) {
        User u = find(1, account(c, 1));
        if (u == null || u.password.isEmpty() || !u.password.equals(c.str("password")))
            throw new Fail(BAD_REQUEST, "Incorrect account or password");
        String mobile = c.str("mobile");
        User other = find(2, mobile);
        if (other != null && other != u) throw new Fail(CONFLICT, "This mobile is already bound to another user");
        u.mobile = mobile;
        if (!c.str("countryCode").isEmpty()) u.countryCode = c.str("countryCode");
        return session(u, false);
    }

    /** A user's card (CardBean): profile fields and the statistics of the user's own world. */
    Object card(Call c, Worlds worlds) {
        User u = user(c.str("userId").isEmpty() ? c.userId : c.str("userId"));
        if (u == null) throw new Fail(NOT_FOUND, "User not found");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("statistics", worlds.statistics(worlds.space(u.spaceId)));
        card.put("email", u.email);
        card.put("nickName", u.nickName);
        card.put("spaceId", u.spaceId);
        card.put("spaceName", u.nickName);
        card.put("headSculpture", u.headSculpture);
        return card;
    }
}
