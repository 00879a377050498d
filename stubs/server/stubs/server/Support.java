/*
 * Support of the local server stand-in (see LocalServer): feedback and reports
 * (AcFeedBackActivity), the releases the version check compares against (VersionChecker.checkVersion,
 * VersionBean) and the legal pages LegalUrls points at (/app/{android|xiaomi}/{policy|user-agree}-{en|ch}),
 * kept in memory.
 */
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.LocalServer.BAD_REQUEST;

final class Support {
    private static final class Release {
        final String version, notes, link;
        final boolean force;

        Release(String version, boolean force, String notes, String link) {
            this.version = version;
            this.force = force;
            this.notes = notes;
            this.link = link;
        }
    }

    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    private final List<Release> releases = new ArrayList<>();
    /** Page path under /app/ (e.g. "android/policy-en") -> its HTML. */
    private final Map<String, String> pages = new ConcurrentHashMap<>();

    void routes(LocalServer s) {
        s.on("feedback/save", true, c -> {
            if (c.str("content").isEmpty()) throw new Fail(BAD_REQUEST, "Please describe your problem or suggestion");
            return save(feedback, c);
        });
        s.on("report/save", true, c -> {
            if (c.str("reportObjId").isEmpty()) throw new Fail(BAD_REQUEST, "Nothing to report");
            return save(reports, c);
        });
        s.on("version/pushVersionUpdate", false, this::versionCheck);
    }

    private Object save(List<JSONObject> into, Call c) {
        JSONObject saved = new JSONObject(new LinkedHashMap<>(c.body));
        saved.put("id", String.valueOf(into.size() + 1));
        saved.put("fromUserId", c.userId);
        into.add(saved);
        return saved.getString("id");
    }

    void addRelease(String version, boolean force, String notes, String link) {
        releases.add(new Release(version, force, notes, link));
    }

    void clearReleases() {
        releases.clear();
    }

    /**
     * VersionBean for the caller's version: the latest release newer than it, forced when any
     * release newer than the caller's is.
     */
    private Object versionCheck(Call c) {
        String current = c.str("version");
        Release latest = null;
        boolean force = false;
        for (Release r : releases) {
            if (compare(r.version, current) <= 0) continue;
            force |= r.force;
            if (latest == null || compare(r.version, latest.version) > 0) latest = r;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("hasNewVersion", latest != null);
        bean.put("versionForce", force);
        bean.put("versionNumber", latest == null ? current : latest.version);
        bean.put("releaseNotes", latest == null ? "" : latest.notes);
        bean.put("releaseDownLink", latest == null ? "" : latest.link);
        return bean;
    }

    /** Compares dotted version numbers part by part ("1.10" is after "1.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void putPage(String path, String html) {
        pages.put(path, html);
    }

    /** Serves a stored page; its "skin" parameter (KEY_THEME, 1 light) picks the colours. */
    void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        String query = ex.getRequestURI().getQuery();
        String html = pages.get(path);
        if (html == null) {
            LocalServer.send(ex, 404, "text/html;charset=UTF-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean light = query != null && query.contains("skin=1");
        String style = light ? "background:#FFFFFF;color:#111111" : "background:#111111;color:#F3F3F3";
        String page = "<html><head><meta charset=\"UTF-8\"></head><body style=\"" + style + "\">" + html + "</body></html>";
        LocalServer.send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
