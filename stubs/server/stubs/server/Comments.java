/*
 * Comments and likes of the local server stand-in (see LocalServer), kept in memory. Written from
 * the comment sheets (CommentBottomDialog, CommentBottomEditDialog), the like buttons of the node
 * and link details, app.explore.node.ExploreApi, JumpHelper's comment check and the beans they
 * parse: CommentListBean, CommentBean, LikeBean, CheckCommentBean.
 *
 * A comment hangs on a node, link, article or another comment (a reply) by its id (refId); a like
 * on any of them or on a comment (domainId). Who likes what and which comments each element has
 * are kept in Nodes' likes and comments maps, which node/sumCommentAndLike counts.
 */
package stubs.server;

import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;
import stubs.server.Worlds.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.NOT_FOUND;

final class Comments {
    /** The code of a request on something the caller may not change. */
    static final int NOT_ALLOWED = 403;

    static final class Comment {
        String id, refId, userId, content;
        long created;
        boolean deleted;
    }

    private final Accounts accounts;
    private final Worlds worlds;
    private final Nodes nodes;
    private final Notices notices;
    final List<Comment> comments = new ArrayList<>();

    Comments(Accounts accounts, Worlds worlds, Nodes nodes, Notices notices) {
        this.accounts = accounts;
        this.worlds = worlds;
        this.nodes = nodes;
        this.notices = notices;
    }

    void routes(LocalServer s) {
        s.on("v2/comment/get-comment-list-by-domain", true, this::list);
        s.on("v2/comment/save-comment", true, c -> {
            String content = c.str("content");
            if (content.isEmpty()) throw new Fail(BAD_REQUEST, "Please enter a comment");
            return commentBean(comment(add(c.userId, c.str("refId"), content)), c.userId);
        });
        s.on("v2/comment/delete-comment", true, c -> {
            Comment comment = comment(c.str("contentId"));
            if (comment == null) throw new Fail(NOT_FOUND, "This comment has been deleted");
            if (!comment.userId.equals(c.userId)) throw new Fail(NOT_ALLOWED, "Only its author can delete a comment");
            delete(comment.id);
            return "";
        });
        s.on("v2/comment/verifyCommentState", true, c -> {
            Comment comment = null;
            for (Comment x : comments) if (x.id.equals(c.str("commentId"))) comment = x;
            if (comment == null) throw new Fail(NOT_FOUND, "No such comment");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("deleteState", comment.deleted ? 1 : 0);
            b.put("hiddenState", 0);
            return b;
        });
        s.on("v2/like/save-like", true, c -> {
            like(c.userId, c.str("domainId"));
            return "";
        });
        s.on("v2/like/cancel-like", true, c -> {
            Set<String> liked = nodes.likes.get(c.str("domainId"));
            if (liked == null || !liked.remove(c.userId)) throw new Fail(BAD_REQUEST, "You do not like this");
            return "";
        });
        s.on("v2/like/get-like-by-domain", true, c -> {
            String id = c.str("domainId");
            Set<String> liked = nodes.likes.getOrDefault(id, Set.of());
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("domainId", id);
            b.put("likeType", c.num("likeType", 2));
            b.put("num", liked.size());
            b.put("alreadyLike", liked.contains(c.userId) ? 1 : 0);
            return b;
        });
    }

    /** Stores the user's comment on refId, which must stand; returns its id. */
    String add(String userId, String refId, String content) {
        owner(refId);
        Comment comment = new Comment();
        comment.id = worlds.id();
        comment.refId = refId;
        comment.userId = userId;
        comment.content = content;
        comment.created = System.currentTimeMillis();
        comments.add(comment);
        nodes.comments.computeIfAbsent(refId, k -> new ArrayList<>()).add(comment.id);
        tell(userId, refId, comment.id, content);
        return comment.id;
    }

    /** The user likes the node, link, article or comment with this id, which must stand. */
    void like(String userId, String id) {
        owner(id);
        if (!nodes.likes.computeIfAbsent(id, k -> new HashSet<>()).add(userId)) throw new Fail(BAD_REQUEST, "You already like this");
        tell(userId, id, null, null);
    }

    /** A comment or like on another user's node leaves its owner an interaction message. */
    private void tell(String userId, String refId, String commentId, String content) {
        Node node = worlds.node(refId);
        if (node != null && node.userId != null)
            notices.addInteraction(node.userId, userId, Notices.COMMENT_OR_LIKE, node.id, node.nodeName, node.id, 0, commentId, content);
    }

    void delete(String id) {
        Comment comment = comment(id);
        comment.deleted = true;
        nodes.comments.get(comment.refId).remove(comment.id);
    }

    private Comment comment(String id) {
        for (Comment x : comments) if (x.id.equals(id) && !x.deleted) return x;
        return null;
    }

    /**
     * The id of the user who owns the node, link, article or comment with this id (null for a
     * theme world's node, which no user owns); one that is gone fails.
     */
    String owner(String id) {
        Node node = worlds.node(id);
        if (node != null) return node.userId;
        Nodes.Link link = nodes.link(id);
        if (link != null) return link.userId;
        for (Nodes.Article a : nodes.articles) if (a.id.equals(id) && !a.deleted) return a.userId;
        Comment comment = comment(id);
        if (comment != null) return comment.userId;
        throw new Fail(NOT_FOUND, "This content has been deleted");
    }

    /** CommentListBean: one page (pageNum, pageSize) of the comments on refId, newest first. */
    private Object list(Call c) {
        String refId = c.str("refId");
        owner(refId);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment x = comments.get(i);
            if (!x.deleted && x.refId.equals(refId)) all.add(commentBean(x, c.userId));
        }
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        long from = (long) (pageNum - 1) * pageSize;
        List<Object> data = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) data.add(all.get((int) i));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("data", data);
        b.put("hasNext", from + pageSize < all.size());
        b.put("pages", (all.size() + pageSize - 1) / pageSize);
        b.put("total", String.valueOf(all.size()));
        return b;
    }

    /** CommentBean as the caller sees it: commentTime in epoch milliseconds, the author's name and avatar. */
    private Map<String, Object> commentBean(Comment x, String caller) {
        Accounts.User author = accounts.user(x.userId);
        Set<String> liked = nodes.likes.getOrDefault(x.id, Set.of());
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", x.id);
        b.put("domainId", x.refId);
        b.put("userId", x.userId);
        b.put("userName", author == null ? "" : author.nickName);
        b.put("headSculpture", author == null ? "" : author.headSculpture);
        b.put("content", x.content);
        b.put("commentTime", String.valueOf(x.created));
        b.put("commentStatus", 0);
        b.put("likeNum", liked.size());
        b.put("alreadyLike", liked.contains(caller) ? 1 : 0);
        return b;
    }
}
