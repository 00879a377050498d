/*
 * Object store of the local server stand-in (see LocalServer), standing in for Aliyun OSS: the STS
 * token of v2/resources/get-sts-token points at it, PUT <bucket>/<key> stores bytes (with a security
 * token it issued), GET and HEAD serve them. Path-style (/bucket/key) and virtual-host style (Host
 * bucket.127.0.0.1) addressing name the same object.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectStore {
    static final String BUCKET = "space-local";
    /** The folder uploads go to; ImageUrlHelper strips "individual/" from the key prefix for such paths. */
    static final String FOLDER = "individual";
    static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000;

    private static final class Blob {
        final byte[] bytes;
        final String type, etag;

        Blob(byte[] bytes, String type, String etag) {
            this.bytes = bytes;
            this.type = type;
            this.etag = etag;
        }
    }

    private final LocalServer server;
    private final Map<String, Blob> objects = new ConcurrentHashMap<>();
    /** Security token -> {accessKeyId, expiry}. */
    private final Map<String, Object[]> stsTokens = new HashMap<>();

    ObjectStore(LocalServer server) {
        this.server = server;
    }

    void routes(LocalServer s) {
        s.on("v2/resources/get-sts-token", true, c -> {
            String base = "http://127.0.0.1:" + server.port();
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("accessKeyId", "STS." + LocalServer.hex(12));
            sts.put("accessKeySecret", LocalServer.hex(20));
            sts.put("securityToken", LocalServer.hex(32));
            sts.put("bucket", BUCKET);
            sts.put("endpoint", base);
            sts.put("userFolder", FOLDER);
            sts.put("region", "local");
            sts.put("scheme", "http");
            sts.put("host", base + "/" + BUCKET + "/");
            stsTokens.put((String) sts.get("securityToken"), new Object[]{sts.get("accessKeyId"), System.currentTimeMillis() + TOKEN_LIFETIME_MS});
            return sts;
        });
    }

    void put(String key, byte[] bytes, String type) {
        objects.put(key, new Blob(bytes, type, "\"" + md5(bytes) + "\""));
    }

    byte[] get(String key) {
        Blob blob = objects.get(key);
        return blob == null ? null : blob.bytes;
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String key = host.startsWith(BUCKET + ".") ? BUCKET + "/" + path : path;
        ex.getResponseHeaders().set("x-oss-request-id", LocalServer.hex(12));
        switch (ex.getRequestMethod()) {
            case "PUT": {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                String denied = denied(ex, key);
                if (denied != null) {
                    error(ex, 403, "AccessDenied", denied);
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Blob blob = new Blob(bytes, type == null ? "application/octet-stream" : type, "\"" + md5(bytes) + "\"");
                objects.put(key, blob);
                System.out.println("PUT /" + key + " -> " + bytes.length + " bytes");
                ex.getResponseHeaders().set("ETag", blob.etag);
                LocalServer.send(ex, 200, null, new byte[0]);
                return;
            }
            case "GET":
            // Range and conditional headers such as If-None-Match are ignored here, so every GET
            // returns the whole object with status 200; OSS answers them with 206 or 304.
            case "HEAD": {
                Blob blob = objects.get(key);
                if (blob == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist: " + key);
                    return;
                }
                ex.getResponseHeaders().set("ETag", blob.etag);
                if ("HEAD".equals(ex.getRequestMethod())) ex.getResponseHeaders().set("Content-Length", String.valueOf(blob.bytes.length));
                LocalServer.send(ex, 200, blob.type, blob.bytes);
                return;
            }
            default:
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource");
        }
    }

    /** Why a PUT is refused, or null: it needs a live security token from get-sts-token and a key in the bucket. */
    private String denied(HttpExchange ex, String key) {
        if (!key.startsWith(BUCKET + "/") || key.length() == BUCKET.length() + 1) return "Objects go under the bucket " + BUCKET;
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        synchronized (server) {
            Object[] issued = token == null ? null : stsTokens.get(token);
            if (issued == null || (long) issued[1] < System.currentTimeMillis()) return "The security token is missing, unknown or expired";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the access key id before the colon is compared, the signature after it is never
            // checked, and a PUT with no Authorization header at all passes; Aliyun OSS recomputes
            // the signature from the access key secret and refuses a mismatch.
            if (auth != null && auth.startsWith("OSS ") && !auth.startsWith("OSS " + issued[0] + ":")) return "The access key id does not match the security token";
        }
        return null;
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
            + message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>";
        LocalServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
