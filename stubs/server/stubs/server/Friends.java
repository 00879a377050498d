/*
 * Friends of the local server stand-in (see LocalServer): finding users, friend requests and their
 * answers, the friend notices they leave, friendships (kept in Worlds.friends, which the outer world
 * reads) and remarks, kept in memory. Written from the friend screens (SearchFriendActivity,
 * FriendApplicationActivity, FriendNoticeActivity, FriendsActivity, FriendInfoActivity), ApplyPresenter,
 * FriendApplyApi and the beans they parse: UserBean, FriendsBean, FriendInfoBean.
 *
 * A request leaves a notice for the user asked (applyModel 2); its answer leaves one for the user who
 * asked (applyModel 1). A notice is unread (readFlag 1) until the user opens it (friend/notice/edit).
 */
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.CONFLICT;
import static stubs.server.LocalServer.NOT_FOUND;

final class Friends {
    /** applyFlag as FriendsNoticeAdapter reads it: 1 waiting, 2 accepted, 3 refused. */
    static final int WAITING = 1, ACCEPTED = 2, REFUSED = 3;
    /** applyType of friend/check: 1 accept, 2 refuse, 3 delete the notice. */
    static final int ACCEPT = 1, REFUSE = 2, DELETE = 3;

    private static final class Request {
        String id, fromUserId, toUserId, remark, friendRemark;
        int flag = WAITING;
    }

    /** One user's notice of a request: the request it tells of, and whether it was read. */
    private static final class Notice {
        final Request request;
        boolean read;

        Notice(Request request) {
            this.request = request;
        }
    }

    private final Accounts accounts;
    private final Worlds worlds;
    private final List<Request> requests = new ArrayList<>();
    /** User id -> the user's notices, the latest first. */
    private final Map<String, List<Notice>> notices = new LinkedHashMap<>();
    private long nextId = 70001;

    Friends(Accounts accounts, Worlds worlds) {
        this.accounts = accounts;
        this.worlds = worlds;
    }

    void routes(LocalServer s) {
        s.on("friend/seach", true, this::search);
        s.on("friend/add-v2", true, c -> apply(c.userId, c.str("friendUserId"), c.str("remark"), c.str("friendRemark")));
        s.on("friend/check", true, this::answer);
        s.on("friend/notice/list", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice n : notices.getOrDefault(c.userId, Collections.emptyList())) list.add(noticeBean(c.userId, n));
            return list;
        });
        s.on("friend/notice/edit", true, c -> {
            notice(c.userId, c.str("noticeId")).read = true;
            return "";
        });
        s.on("friend/notice/unread", true, c -> String.valueOf(unread(c.userId)));
        s.on("friend/rel/list", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> f : friendsOf(c.userId).entrySet()) {
                Map<String, Object> b = userBean(accounts.user(f.getKey()));
                b.put("friendUserId", f.getKey());
                b.put("friendRemark", f.getValue());
                b.put("nodeCount", nodeCount(f.getKey()));
                list.add(b);
            }
            return list;
        });
        s.on("friend/set_friend_remark", true, c -> {
            String friendId = c.str("friendUserId");
            if (!friendsOf(c.userId).containsKey(friendId)) throw new Fail(NOT_FOUND, "This user is not your friend");
            worlds.friends.get(c.userId).put(friendId, c.str("friendRemark"));
            return "";
        });
        s.on("friend/relieve", true, c -> {
            String friendId = c.str("friendUserId");
            if (!friendsOf(c.userId).containsKey(friendId)) throw new Fail(NOT_FOUND, "This user is not your friend");
            worlds.friends.get(c.userId).remove(friendId);
            worlds.friends.getOrDefault(friendId, new LinkedHashMap<>()).remove(c.userId);
            return "";
        });
        s.on("friend/card", true, this::card);
    }

    private Map<String, String> friendsOf(String userId) {
        return worlds.friends.getOrDefault(userId, Collections.emptyMap());
    }

    /** The nodes in the user's own world. */
    private int nodeCount(String userId) {
        String spaceId = accounts.user(userId).spaceId;
        int count = 0;
        for (Worlds.Node n : worlds.nodes) if (!n.deleted && n.spaceId.equals(spaceId)) count++;
        return count;
    }

    int unread(String userId) {
        int count = 0;
        for (Notice n : notices.getOrDefault(userId, Collections.emptyList())) if (!n.read) count++;
        return count;
    }

    private Notice notice(String userId, String applyId) {
        for (Notice n : notices.getOrDefault(userId, Collections.emptyList())) if (n.request.id.equals(applyId)) return n;
        throw new Fail(NOT_FOUND, "This notice does not exist");
    }

    /** Puts a fresh unread notice of the request at the top of the user's notices. */
    private void notify(String userId, Request request) {
        List<Notice> list = notices.computeIfAbsent(userId, k -> new ArrayList<>());
        list.removeIf(n -> n.request == request);
        list.add(0, new Notice(request));
    }

    /** UserBean fields of a user as others see them (Kotlin "isX" properties under their setter names). */
    private static Map<String, Object> userBean(Accounts.User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", u.id);
        b.put("nickName", u.nickName);
        b.put("email", u.email);
        b.put("mobile", u.mobile);
        b.put("subjectType", u.registerFrom == 2 ? 2 : 1);
        b.put("headSculpture", u.headSculpture);
        return b;
    }

    /** Users whose email or mobile is the account typed, with whether each is the caller's friend. */
    private Object search(Call c) {
        String account = c.str("account");
        if (account.isEmpty()) throw new Fail(BAD_REQUEST, "Please enter an account");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Accounts.User u : accounts.users) {
            if (!account.equals(u.email) && !account.equals(u.mobile)) continue;
            Map<String, Object> b = userBean(u);
            b.put("friend", friendsOf(c.userId).containsKey(u.id));
            found.add(b);
        }
        return found;
    }

    /** A request to become friends; asking again while it waits sends it anew. */
    String apply(String fromUserId, String toUserId, String remark, String friendRemark) {
        if (fromUserId.equals(toUserId)) throw new Fail(BAD_REQUEST, "You cannot add yourself as a friend");
        if (accounts.user(toUserId) == null) throw new Fail(NOT_FOUND, "This user does not exist");
        if (friendsOf(fromUserId).containsKey(toUserId)) throw new Fail(CONFLICT, "You are already friends");
        Request request = null;
        for (Request r : requests)
            if (r.flag == WAITING && r.fromUserId.equals(fromUserId) && r.toUserId.equals(toUserId)) request = r;
        if (request == null) {
            request = new Request();
            request.id = String.valueOf(nextId++);
            request.fromUserId = fromUserId;
            request.toUserId = toUserId;
            requests.add(request);
        }
        request.remark = remark;
        request.friendRemark = friendRemark;
        notify(toUserId, request);
        return request.id;
    }

    /** friend/check: the asked user accepts or refuses a waiting request; either user deletes its notice. */
    private Object answer(Call c) {
        int type = c.num("applyType", 0);
        Notice notice = notice(c.userId, c.str("applyId"));
        Request r = notice.request;
        if (type == DELETE) {
            notices.get(c.userId).remove(notice);
            return "";
        }
        if (type != ACCEPT && type != REFUSE) throw new Fail(BAD_REQUEST, "Unknown applyType " + type);
        if (!c.userId.equals(r.toUserId)) throw new Fail(BAD_REQUEST, "Only the user asked can answer this request");
        if (r.flag != WAITING) throw new Fail(CONFLICT, "This request has already been answered");
        notice.read = true;
        r.flag = type == ACCEPT ? ACCEPTED : REFUSED;
        if (type == ACCEPT) {
            worlds.friends.computeIfAbsent(r.fromUserId, k -> new LinkedHashMap<>()).put(r.toUserId, r.friendRemark == null ? "" : r.friendRemark);
            worlds.friends.computeIfAbsent(r.toUserId, k -> new LinkedHashMap<>()).put(r.fromUserId, c.str("passiveRemark"));
        }
        notify(r.fromUserId, r);
        return "";
    }

    /** FriendsBean of a notice: the other user, the request's text and state. */
    private Map<String, Object> noticeBean(String userId, Notice n) {
        Request r = n.request;
        boolean received = userId.equals(r.toUserId);
        Map<String, Object> b = userBean(accounts.user(received ? r.fromUserId : r.toUserId));
        b.put("friendUserId", b.get("id"));
        b.put("applyId", r.id);
        b.put("remark", r.remark);
        b.put("applyModel", received ? 2 : 1);
        b.put("applyFlag", r.flag);
        b.put("readFlag", n.read ? 2 : 1);
        return b;
    }

    /**
     * friend/card: a user's card (Accounts.card, CardBean) and, asked for a friendUserId, that user's
     * FriendInfoBean as the caller sees it: whether a friend, the caller's remark, its node count and
     * its one world.
     */
    private Object card(Call c) {
        String friendId = c.str("friendUserId");
        if (friendId.isEmpty()) return accounts.card(c, worlds);
        JSONObject named = new JSONObject();
        named.put("userId", friendId);
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) accounts.card(new Call(c.path, named, c.userId), worlds);
        Accounts.User u = accounts.user(friendId);
        card.putAll(userBean(u));
        card.put("friendId", u.id);
        card.put("friend", friendsOf(c.userId).containsKey(u.id));
        card.put("friendRemark", friendsOf(c.userId).getOrDefault(u.id, ""));
        card.put("nodeTotal", nodeCount(u.id));
        card.put("spaceTotal", 1);
        return card;
    }
}
