/*
 * Unread counts of the local server stand-in (see LocalServer): each user's unread friend notices
 * and message marks (MessageMarkBean: dashboardMark, all unread messages; detailMark, notices;
 * interactiveMark, comments and likes), kept in memory. Written from BaseMVPActivity's unread
 * check, which feeds the screens' red dots.
 */
package stubs.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Notices {

    private final Map<String, Integer> friendNotices = new HashMap<>();
    private final Map<String, int[]> marks = new HashMap<>();

    void routes(LocalServer s) {
        s.on("friend/notice/unread", true, c -> friendNotices.getOrDefault(c.userId, 0));
        s.on("notify/getMark", true, c -> {
            int[] m = marks.getOrDefault(c.userId, new int[3]);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("dashboardMark", m[0]);
            b.put("detailMark", m[1]);
            b.put("interactiveMark", m[2]);
            return b;
        });
    }

    void addFriendNotice(String userId) {
        friendNotices.merge(userId, 1, Integer::sum);
    }

    void addMessage(String userId, boolean interactive) {
        int[] m = marks.computeIfAbsent(userId, k -> new int[3]);
        m[0]++;
        m[interactive ? 2 : 1]++;
    }
}
