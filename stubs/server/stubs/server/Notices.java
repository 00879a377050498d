/*
 * Messages of the local server stand-in (see LocalServer): each user's interaction messages (another
 * user's comment or like, clone or link on the user's node), system notices (audit results, which
 * may be appealed once) and the unread marks they make (MessageMarkBean: dashboardMark, all unread;
 * detailMark, notices; interactiveMark, interactions), kept in memory. Written from MessageActivity,
 * MessageFragment, NoticeFragment, AppealDialogFragment, NoticePresenter, JumpHelper and the beans
 * they parse: MessageBean, MessageData, NoticeBean, NoticeData (its "isX" properties under their
 * setter names, as fastjson maps them), ReasonBean, CheckCommentBean. The marks feed the red dots
 * that BaseMVPActivity asks for on resume.
 */
package stubs.server;

import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.CONFLICT;
import static stubs.server.LocalServer.NOT_FOUND;

final class Notices {
    /** interactionType as MessageAdapter reads it: 1 a comment or like, 2 a clone, 3 a link. */
    static final int COMMENT_OR_LIKE = 1, CLONE = 2, LINK = 3;
    /** currentStatusType of a notice whose appeal waits (NoticeFragment.onUpdateAppeal). */
    static final int APPEAL_WAITING = 3;

    private static final class Message {
        String id, toUserId, fromUserId, nodeId, nodeName, domainId, commentId, comment;
        int type, commentStatus;
        long time;
        boolean read;
    }

    private static final class Notice {
        String id, userId, auditId, theme, content, nodeId, status = "", appealId = "", appealContent = "";
        int auditType, statusType;
        boolean appealable, read;
        long time;
    }

    private final Accounts accounts;
    private final List<Message> messages = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private long nextId = 90001;

    Notices(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(LocalServer s) {
        s.on("notify/getMark", true, c -> {
            int interactive = 0, detail = 0;
            for (Message m : messages) if (m.toUserId.equals(c.userId) && !m.read) interactive++;
            for (Notice n : notices) if (n.userId.equals(c.userId) && !n.read) detail++;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("dashboardMark", interactive + detail);
            b.put("detailMark", detail);
            b.put("interactiveMark", interactive);
            return b;
        });
        s.on("notify/refreshMark", true, c -> {
            if (c.num("mark", 0) != -1) throw new Fail(BAD_REQUEST, "Unknown mark " + c.str("mark"));
            for (Message m : messages) if (m.toUserId.equals(c.userId)) m.read = true;
            for (Notice n : notices) if (n.userId.equals(c.userId)) n.read = true;
            return "";
        });
        s.on("notify/nodeInteractionMessage", true, c -> {
            List<Object> mine = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).toUserId.equals(c.userId)) mine.add(messageBean(messages.get(i)));
            return page(c, mine);
        });
        s.on("notify/deleteInteractionMessage", true, c -> {
            Message m = message(c.userId, c.str("id"));
            if (m.type != c.num("interactionType", m.type)) throw new Fail(BAD_REQUEST, "Wrong interactionType");
            messages.remove(m);
            return "";
        });
        s.on("notify/get-message-notify-list", true, c -> {
            List<Object> mine = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) if (notices.get(i).userId.equals(c.userId)) mine.add(noticeBean(notices.get(i)));
            return page(c, mine);
        });
        s.on("notify/appeal", true, c -> {
            Notice n = notice(c.userId, c.str("notifyId"));
            if (!n.appealable) throw new Fail(BAD_REQUEST, "This notice cannot be appealed");
            if (!n.appealId.isEmpty()) throw new Fail(CONFLICT, "This notice has already been appealed");
            if (c.str("appealContent").isEmpty()) throw new Fail(BAD_REQUEST, "Please give a reason");
            n.appealId = String.valueOf(nextId++);
            n.appealContent = c.str("appealContent");
            n.status = "Appeal under review";
            n.statusType = APPEAL_WAITING;
            return "";
        });
        s.on("notify/appealDetail", true, c -> {
            for (Notice n : notices) {
                if (n.userId.equals(c.userId) && n.appealId.equals(c.str("appealId")) && !n.appealId.isEmpty()) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", n.appealId);
                    b.put("reason", n.appealContent);
                    return b;
                }
            }
            throw new Fail(NOT_FOUND, "This appeal does not exist");
        });
    }

    /**
     * An interaction message for the owner of a node (toUserId) about another user's comment or like,
     * clone or link (type: COMMENT_OR_LIKE, CLONE, LINK) on it. domainId and commentStatus say what a
     * tap opens (MessageFragment: 0 the node, 2 a link's comments, 3 or 31 the link, 4 the article);
     * commentId and comment are those of a comment, empty for a like. Nothing is stored when users act
     * on their own nodes. Returns the message's id, or null.
     */
    String addInteraction(String toUserId, String fromUserId, int type, String nodeId, String nodeName,
                          String domainId, int commentStatus, String commentId, String comment) {
        if (toUserId.equals(fromUserId)) return null;
        Message m = new Message();
        m.id = String.valueOf(nextId++);
        m.toUserId = toUserId;
        m.fromUserId = fromUserId;
        m.type = type;
        m.nodeId = nodeId;
        m.nodeName = nodeName;
        m.domainId = domainId == null ? nodeId : domainId;
        m.commentStatus = commentStatus;
        m.commentId = commentId == null ? "" : commentId;
        m.comment = comment == null ? "" : comment;
        m.time = System.currentTimeMillis();
        messages.add(m);
        return m.id;
    }

    /**
     * A system notice to the user: an audit result (auditType as JumpHelper reads it, e.g. 1 a node)
     * with its title and text, about the node nodeId (or none); an appealable one takes one appeal.
     */
    String addNotice(String userId, int auditType, String theme, String content, String nodeId, boolean appealable) {
        Notice n = new Notice();
        n.id = String.valueOf(nextId++);
        n.auditId = String.valueOf(nextId++);
        n.userId = userId;
        n.auditType = auditType;
        n.theme = theme;
        n.content = content;
        n.nodeId = nodeId;
        n.appealable = appealable;
        n.time = System.currentTimeMillis();
        notices.add(n);
        return n.id;
    }

    private Message message(String userId, String id) {
        for (Message m : messages) if (m.id.equals(id) && m.toUserId.equals(userId)) return m;
        throw new Fail(NOT_FOUND, "This message does not exist");
    }

    private Notice notice(String userId, String id) {
        for (Notice n : notices) if (n.id.equals(id) && n.userId.equals(userId)) return n;
        throw new Fail(NOT_FOUND, "This notice does not exist");
    }

    /** One page (pageNum from 1, pageSize) of a list, with the pages and total of the whole. */
    private static Map<String, Object> page(Call c, List<Object> all) {
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        long from = (long) (pageNum - 1) * pageSize;
        List<Object> data = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) data.add(all.get((int) i));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("pages", (all.size() + pageSize - 1) / pageSize);
        b.put("total", all.size());
        b.put("data", data);
        return b;
    }

    /** MessageData. */
    private Map<String, Object> messageBean(Message m) {
        Accounts.User from = accounts.user(m.fromUserId), to = accounts.user(m.toUserId);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", m.id);
        b.put("nodeId", m.nodeId);
        b.put("interactionType", m.type);
        b.put("nodeName", m.nodeName);
        b.put("notifyTime", String.valueOf(m.time));
        b.put("notifyUser", to.nickName);
        b.put("operatorUser", from.nickName);
        b.put("operatorUserId", from.id);
        b.put("headSculpture", from.headSculpture);
        b.put("readType", m.read ? 1 : 0);
        b.put("commentStatus", m.commentStatus);
        b.put("domainId", m.domainId);
        b.put("commentId", m.commentId);
        b.put("comment", m.comment);
        return b;
    }

    /** NoticeData; the title and text in both languages (NoticeDialogBean) for the detail screen. */
    private static Map<String, Object> noticeBean(Notice n) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("notifyId", n.id);
        b.put("auditId", n.auditId);
        b.put("auditType", n.auditType);
        b.put("auditTypeDesc", n.theme);
        b.put("content", n.content);
        b.put("createTimeFormat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.time)));
        b.put("currentStatus", n.status);
        b.put("currentStatusType", n.statusType);
        b.put("readType", n.read ? 1 : 0);
        b.put("appeal", n.appealable && n.appealId.isEmpty() ? 1 : 0);
        b.put("appealId", n.appealId);
        b.put("appealContent", n.appealContent);
        b.put("highlight", n.nodeId == null ? 0 : 1);
        if (n.nodeId != null) b.put("jumpInfo", Map.of("nodeId", n.nodeId));
        List<Map<String, Object>> texts = new ArrayList<>();
        for (int language = 0; language < 2; language++)
            texts.add(Map.of("languageType", language, "themeText", n.theme, "contentText", n.content));
        b.put("contentDataList", texts);
        return b;
    }
}
