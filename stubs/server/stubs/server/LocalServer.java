/*
 * Local stand-in for the app's backend (app.legal.ApiConfig: https://…appserver.example/app/), which
 * cannot be had. An HTTP server on loopback keeping its state in memory: every call under /app/ is
 * answered in the app's envelope (com.evtatra.libray.http.OriginalModel: code, msg, result, pages,
 * total; code 200 on success, result a JSON string or a plain string), computed from what was sent
 * and what is stored. The other paths are an object store standing in for OSS (PUT/GET/HEAD).
 * Written from the app's API interfaces (app/legal/*Api.kt) and their callers.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalServer {
    static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, CONFLICT = 409;
    /** The code the app answers with a forced logout (ApiConfig.handleError, BaseBarActivity.onAccountBlock). */
    static final int NOT_LOGGED_IN = 200003;
    /** The code of content the rules refuse (ApiConfig.handleError, BaseBarActivity.onFragmentsBanned). */
    static final int BANNED_CONTENT = 220005;

    /** One API call as a handler sees it: JSON body merged with query parameters, and the caller. */
    public static final class Call {
        public final String path;
        public final JSONObject body;
        /** The logged-in user's id, or null when the call carries no known token. */
        public final String userId;

        Call(String path, JSONObject body, String userId) {
            this.path = path;
            this.body = body;
            this.userId = userId;
        }

        public String str(String key) {
            String value = body.getString(key);
            return value == null ? "" : value.trim();
        }

        public int num(String key, int orElse) {
            return body.get(key) == null || str(key).isEmpty() ? orElse : body.getIntValue(key);
        }
    }

    /** Answers one path; returns the result (a String as is, anything else as JSON) or throws Fail. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A failure answered as {code, msg}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> loginNeeded = new HashMap<>();
    final Accounts accounts = new Accounts();
    final ObjectStore store = new ObjectStore(this);
    final Worlds worlds = new Worlds(accounts);
    final Nodes nodes = new Nodes(accounts, worlds);
    final Shapes shapes = new Shapes(accounts, worlds, nodes);
    final Friends friends = new Friends(accounts, worlds);
    final Notices notices = new Notices(accounts);
    final Support support = new Support();
    private final Moments moments = new Moments(accounts, worlds, nodes);
    private final Shares shares = new Shares(this);
    final Comments comments = new Comments(accounts, worlds, nodes, notices);
    final Search search = new Search(accounts, worlds, nodes);
    private final Map<String, List<String>> icon = new LinkedHashMap<>();
    private int openScreenTimes;
    private final List<String> bannedWords = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    /** Calls being answered, and when the last answer went: tests wait for quiet between them. */
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswer;

    public LocalServer() {
        on("user/record-open-screen-times", false, c -> String.valueOf(++openScreenTimes));
        on("trace/getInstantIcon", false, c -> icon);
        setInstantIcon(List.of(), List.of());
        accounts.routes(this);
        store.routes(this);
        worlds.routes(this);
        nodes.routes(this);
        worlds.graph = nodes;
        nodes.shapes = shapes;
        shapes.routes(this);
        friends.routes(this);
        notices.routes(this);
        support.routes(this);
        moments.routes(this);
        shares.routes(this);
        comments.routes(this);
        search.routes(this);
    }

    /** Adds an endpoint; with login the call must carry a known token in Authorization. */
    public void on(String path, boolean login, Handler handler) {
        routes.put(path, handler);
        loginNeeded.put(path, login);
    }

    public LocalServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(exchange -> pool.execute(() -> {
            answering.incrementAndGet();
            try {
                exchange.run();
            } finally {
                lastAnswer = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        }));
        http.createContext("/app/", this::api);
        for (String pages : new String[]{"/app/android/", "/app/xiaomi/"}) http.createContext(pages, support::page);
        http.createContext("/", store::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the API, ending in "/app/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    /** For tests: the last verification code issued for an account (email or mobile), or null. */
    public String lastCode(String account) {
        synchronized (this) {
            return accounts.lastCode(account);
        }
    }

    /** For tests and set-up: the icon lists trace/getInstantIcon returns (IconBean: black, white). */
    public synchronized void setInstantIcon(List<String> black, List<String> white) {
        icon.put("black", black);
        icon.put("white", white);
    }

    /** For tests: closes or opens registration (user/is-forbidden-register). */
    public synchronized void setRegisterForbidden(boolean forbidden) {
        accounts.registerForbidden = forbidden;
    }

    /**
     * For tests and set-up: adds a world that belongs to no user (spaceType 2, or 1 for a theme
     * world, which holds node collections); a recommended one is offered to every user, selected
     * until the user unselects it. Returns its id.
     */
    public synchronized String addSpace(String spaceName, String spaceDes, String background, boolean theme, boolean recommended) {
        return worlds.addSpace(spaceName, spaceDes, background, theme, recommended);
    }

    /** For tests and set-up: adds a node to the user's own world; returns its id. */
    public synchronized String addNode(String userId, String nodeName) {
        Accounts.User u = accounts.user(userId);
        if (u == null) throw new IllegalArgumentException("No such user: " + userId);
        return worlds.addNode(u.spaceId, nodeName, "", false, false);
    }

    /**
     * For tests and set-up: adds a node to any world (a user's space id or one of addSpace), with
     * its cover (an object key or URL), whether the cover is a 3D model and whether it was cloned.
     */
    public synchronized String addSpaceNode(String spaceId, String nodeName, String cover, boolean model, boolean cloned) {
        return worlds.addNode(spaceId, nodeName, cover, model, cloned);
    }

    /** For tests and set-up: links two nodes, as the first node's owner; returns the link's id. */
    public synchronized String addLink(String sourceNodeId, String targetNodeId, String content) {
        return nodes.addLink(sourceNodeId, targetNodeId, content);
    }

    /** For tests and set-up: a resource (0 image, 1 video, 2 audio) of a node, link or article, stored under storageKey; returns its id. */
    public synchronized String addResource(String refId, int resourceType, String storageKey) {
        return nodes.addResource(refId, resourceType, storageKey);
    }

    /** For tests and set-up: a video or audio resource with its length in ms, as its upload reports it. */
    public synchronized String addResource(String refId, int resourceType, String storageKey, int timeLength) {
        String id = nodes.addResource(refId, resourceType, storageKey);
        nodes.resource(id).timeLength = timeLength;
        return id;
    }

    /** For tests and set-up: an article of a node, by the node's owner; returns its id. */
    public synchronized String addArticle(String nodeId, String content) {
        return nodes.addArticle(nodeId, content);
    }

    /** For tests and set-up: a tag of a node or link; returns its id. */
    public synchronized String addLabel(String refId, String labelName) {
        return nodes.addLabel(refId, labelName);
    }

    /** For tests and set-up: a 3D model of the shape warehouse (its file and preview picture under these keys); returns its id. */
    public synchronized String addShapeModel(String modelName, String resourceName, String cover, String storageKey, int fileLength) {
        return shapes.addModel(modelName, resourceName, cover, storageKey, fileLength);
    }

    /** For tests and set-up: stores bytes in the object store under "bucket/key", as an upload does. */
    public void putObject(String key, byte[] bytes, String type) {
        store.put(key, bytes, type);
    }

    /** For tests and set-up: a comment by the user on a node, link, article or comment; returns its id. */
    public synchronized String addComment(String userId, String refId, String content) {
        return comments.add(userId, refId, content);
    }

    /** For tests: deletes a comment, as its author does elsewhere. */
    public synchronized void deleteComment(String commentId) {
        comments.delete(commentId);
    }

    /** For tests: deletes a node, as its owner does elsewhere; its links go with it. */
    public synchronized void removeNode(String nodeId) {
        nodes.node(nodeId).deleted = true;
    }

    /** For tests and set-up: adds a node collection (a theme) to a theme world; returns its id. */
    public synchronized String addCollection(String themeSpaceId, String name, String describe, String image) {
        return worlds.addCollection(themeSpaceId, name, describe, image);
    }

    /** For tests and set-up: adds a named group of the theme world's nodes to a collection; returns its id. */
    public synchronized String addGroup(String collectionId, String name, String... nodeIds) {
        return worlds.addGroup(collectionId, name, List.of(nodeIds));
    }

    /** For tests and set-up: makes two users friends; remark is what the first calls the second. */
    public synchronized void addFriend(String userId, String friendId, String remark) {
        worlds.addFriend(userId, friendId, remark);
    }

    /** For tests and set-up: a friend request, as friend/add-v2 sends it; returns its id (the notice's applyId). */
    public synchronized String addFriendRequest(String fromUserId, String toUserId, String remark) {
        return friends.apply(fromUserId, toUserId, remark, "");
    }

    /** For tests: the user's unread friend notices (friend/notice/unread). */
    public synchronized int unreadFriendNotices(String userId) {
        return friends.unread(userId);
    }

    /** For tests and set-up: the user's like of a node, link, article or comment. */
    public synchronized void addLike(String userId, String refId) {
        comments.like(userId, refId);
    }

    /**
     * For tests and set-up: a system notice to the user (an audit result of auditType, about the node
     * nodeId or none); an appealable one takes one appeal. Returns its id.
     */
    public synchronized String addNotice(String userId, int auditType, String theme, String content, String nodeId, boolean appealable) {
        return notices.addNotice(userId, auditType, theme, content, nodeId, appealable);
    }

    /** For tests and set-up: an announcement on show (languageType 0 Chinese, 1 English); returns its id. */
    public synchronized String addAnnouncement(String themeText, String contentText, int languageType) {
        return worlds.addAnnouncement(themeText, contentText, languageType);
    }

    /**
     * For tests and set-up: a poster on show (an image key or URL) and where it leads
     * (PosterDialogCallback: "listPage?spaceId=..&spaceType=..&spaceName=.." or "node?nodeId=..").
     */
    public synchronized String addPoster(String poster, String skipTargetConfig) {
        return worlds.addPoster(poster, skipTargetConfig);
    }

    /** For tests: whether the user switched the introduction popup of this world off. */
    public synchronized boolean introductionOff(String userId, String spaceId) {
        return worlds.introductionOff(userId, spaceId);
    }

    /** For tests: the heartbeats (statistics/heartbeat) received from the user, or from callers without a token (null). */
    public synchronized int heartbeats(String userId) {
        return worlds.heartbeats(userId);
    }

    /** For tests and set-up: a word the rules refuse; a request whose content holds it fails with 220005. */
    public synchronized void addBannedWord(String word) {
        bannedWords.add(word);
    }

    /** For tests: ends every session of the user, as blocking the account does; its tokens answer NOT_LOGGED_IN. */
    public synchronized void endSessions(String userId) {
        accounts.endSessions(userId);
    }

    /** For tests: where a share (share/create) went, in order (shareTo), or null for no such share. */
    public synchronized List<Integer> sharedTo(String shareId) {
        Shares.Share share = shares.share(shareId);
        return share == null ? null : new ArrayList<>(share.sharedTo);
    }

    /** For tests: no call is being answered, and none was for the last {@code millis} ms. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    public synchronized int openScreenTimes() {
        return openScreenTimes;
    }

    /** For tests and set-up: a release of the app; the version check offers the latest one newer than the caller's. */
    public synchronized void addRelease(String version, boolean force, String notes, String link) {
        support.addRelease(version, force, notes, link);
    }

    /** For tests: the version check offers nothing again. */
    public synchronized void clearReleases() {
        support.clearReleases();
    }

    /** For tests and set-up: a legal page LegalUrls points at, by its path under /app/ (e.g. "android/policy-en"). */
    public void putPage(String path, String html) {
        support.putPage(path, html);
    }

    /** For tests: the feedback (feedback/save) or reports (report/save) stored, as sent, with the sender's id. */
    public synchronized List<Map<String, Object>> feedback(boolean reports) {
        return new ArrayList<>(reports ? support.reports : support.feedback);
    }

    /** For tests: the bytes stored in the object store under "bucket/key", or null. */
    public byte[] object(String key) {
        return store.get(key);
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        JSONObject body = new JSONObject();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) body = JSON.parseObject(text);
        else if (text.startsWith("[")) body.put("list", JSON.parseArray(text));
        else if (!text.isEmpty()) query(text, body);
        if (ex.getRequestURI().getRawQuery() != null) query(ex.getRequestURI().getRawQuery(), body);
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        synchronized (this) {
            Handler handler = routes.get(path);
            try {
                if (handler == null) {
                    status = 404;
                    throw new Fail(NOT_FOUND, "No such endpoint: " + path);
                }
                String token = ex.getRequestHeaders().getFirst("Authorization");
                String userId = accounts.userOf(token);
                if (userId == null && loginNeeded.get(path)) throw new Fail(NOT_LOGGED_IN, "Not logged in or the login has expired, please log in again");
                for (String word : bannedWords) {
                    if (text.contains(word)) throw new Fail(BANNED_CONTENT, "This content breaks the community rules");
                }
                Object result = handler.handle(new Call(path, body, userId));
                envelope.put("code", OK);
                envelope.put("msg", "success");
                envelope.put("result", result == null ? "" : result instanceof String ? result : JSON.toJSONString(result));
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("msg", fail.getMessage());
                envelope.put("result", "");
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.put("code", 500);
                envelope.put("msg", "Server error: " + e);
                envelope.put("result", "");
            }
        }
        envelope.put("pages", 0);
        envelope.put("total", 0);
        System.out.println(ex.getRequestMethod() + " /app/" + path + " -> " + envelope.get("code") + " " + envelope.get("msg"));
        send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void query(String raw, JSONObject into) {
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    /** Random lowercase hex, for tokens and keys. */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Starts the server on the port given (default 8080) and prints its URL. */
    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server: " + server.url());
    }
}
