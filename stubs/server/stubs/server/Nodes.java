/*
 * Node details of the local server stand-in (see LocalServer): the links between nodes, the
 * articles and resources (images, videos, audios) of nodes and links, and their tags, kept in
 * memory beside the nodes and spaces of Worlds. Written from the node and link detail screens
 * (NewNodeDetailsActivity and its tabs, LinksListDetailActivity, NewLinkDetailsActivity,
 * LinesEditDetailsActivity), app.explore.node.ExploreApi and the beans they parse: NodeDetailsBean,
 * LinksBean, NodeLinkListBean, NodeContentBean, LinkDetailBean, NodeArticleListBean,
 * NodeArticleDetailBean, ResourcesBean, TagBean, CommentAndLikeBean.
 *
 * A link joins two nodes; it belongs to the user who made it and to the world of its first node.
 * Its type (NodeContentBean.linkType) is 3 between nodes of one world and 31 when the other node
 * lies in another world, whose name the link rows then show. Resources, articles and tags hang on
 * a node or a link by its id (refId); ids are unique across the whole server.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;
import stubs.server.Worlds.Node;
import stubs.server.Worlds.Space;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.CONFLICT;
import static stubs.server.LocalServer.NOT_FOUND;

final class Nodes {
    /** The code of a node that is gone (NodeDetailsResultListener closes the screen, HomeExplorePresenter drops its card). */
    static final int NODE_GONE = 230001;
    /** Link types (NodeContentBean.linkType): within one world, and to a node of another world. */
    static final int LINK_INNER = 3, LINK_OUTER = 31;
    /** refType of a node's resources and articles (NodeDetailsCallback, fetchNodeArticles). */
    static final int REF_NODE = 2;
    /** resourceType: image, video, audio. */
    static final int IMAGE = 0, VIDEO = 1, AUDIO = 2;
    /** A change by someone other than the owner. */
    static final int FORBIDDEN = 403;
    /** refType of an article's resources and tags (ExploreEditActivity.loadTags). */
    static final int REF_ARTICLE = 4;

    static final class Link {
        String id, sourceId, targetId, userId, spaceId, content = "";
        int linkType;
        long updated;
        boolean deleted;
    }

    static final class Article {
        String id, refId, userId, spaceId, content = "";
        int refType;
        long updated;
        boolean deleted;
    }

    static final class Resource {
        String id, refId, refType, userId, spaceId, resourceName = "", storageKey = "", storageLocation = "", cover = "";
        int resourceType, resourceSize, timeLength;
    }

    static final class Label {
        String id, refId, refType, spaceId, labelName, owner;
        long created;
    }

    private final Accounts accounts;
    private final Worlds worlds;
    /** The appearances nodes wear (set by LocalServer). */
    Shapes shapes;
    final List<Link> links = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    final List<Resource> resources = new ArrayList<>();
    final List<Label> labels = new ArrayList<>();
    /** Element id (a node, link or article) -> ids of the users who like it, and the ids of its comments. */
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, List<String>> comments = new HashMap<>();

    Nodes(Accounts accounts, Worlds worlds) {
        this.accounts = accounts;
        this.worlds = worlds;
    }

    void routes(LocalServer s) {
        s.on("node/detail", true, c -> nodeDetail(c.userId, node(c.str("nodeId"))));
        s.on("link/pageLinkGroup", true, this::pageLinkGroup);
        s.on("link/v2/detail", true, this::linkDetail);
        s.on("link/listLinkTitle", true, c -> {
            JSONArray ids = c.body.getJSONArray("linkId");
            if (ids == null) throw new Fail(BAD_REQUEST, "No link given");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                Link link = link(ids.getString(i));
                if (link == null || !visible(link)) continue;
                // The list's rows (DialogExploreNodesAdapter) read the description from the link's article.
                Map<String, Object> row = linkContent(link, 4), article = new LinkedHashMap<>();
                article.put("articleContent", link.content);
                article.put("resources", row.get("resources"));
                row.put("article", article);
                list.add(row);
            }
            return list;
        });
        s.on("v2/article/pageArticleTitle", true, this::pageArticles);
        s.on("v2/article/v2/detail", true, this::articleDetail);
        s.on("v2/resources/page", true, c -> {
            JSONObject q = query(c);
            String refId = q.getString("refId");
            Integer type = q.getInteger("resourceType");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Resource r : resources) {
                if (r.refId.equals(refId) && (type == null || r.resourceType == type)) all.add(resourceBean(r));
            }
            return page(c, all);
        });
        s.on("explore/getNodeBySpaceIdAndNodeName", true, c -> {
            String spaceId = c.str("spaceId"), name = c.str("nodeName");
            Accounts.User owner = accounts.user(spaceId);
            if (owner != null) spaceId = owner.spaceId;
            for (Node n : worlds.nodes) if (!n.deleted && n.spaceId.equals(spaceId) && n.nodeName.equals(name)) return n.id;
            throw new Fail(NOT_FOUND, "There is no node of this name");
        });
        s.on("friend/getApplyFriendInfo", true, c -> {
            String id = c.str("elementId");
            Space space = c.num("elementType", 2) == 1 ? worlds.space(id) : worlds.space(node(id).spaceId);
            Accounts.User u = space.userId == null ? null : accounts.user(space.userId);
            if (u == null) throw new Fail(NOT_FOUND, "This world belongs to no user");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", u.id);
            b.put("nickName", u.nickName);
            b.put("headSculpture", u.headSculpture);
            b.put("spaceId", u.spaceId);
            b.put("spaceName", worlds.name(space));
            return b;
        });
        s.on("node/sumCommentAndLike", true, c -> {
            String id = c.str("id");
            Set<String> liked = likes.getOrDefault(id, Set.of());
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("commentCount", comments.getOrDefault(id, List.of()).size());
            b.put("likeCount", liked.size());
            b.put("alreadyLike", liked.contains(c.userId) ? 1 : 0);
            return b;
        });
        // Media of a node or link (job 11) removed by id; editRoutes saves them after their upload.
        s.on("v2/resources/remove", true, c -> {
            JSONArray ids = c.body.getJSONArray("list");
            if (ids == null || ids.isEmpty()) throw new Fail(BAD_REQUEST, "No resource given");
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.getString(i);
                for (Resource r : resources) {
                    if (r.id.equals(id) && !c.userId.equals(r.userId)) throw new Fail(BAD_REQUEST, "Only the owner can delete these media");
                }
            }
            resources.removeIf(r -> ids.contains(r.id));
            return "";
        });
        editRoutes(s);
    }

    // ---- for tests and set-up (through LocalServer) ----

    String addLink(String sourceNodeId, String targetNodeId, String content) {
        Node source = node(sourceNodeId), target = node(targetNodeId);
        if (source.id.equals(target.id)) throw new IllegalArgumentException("A node cannot link to itself");
        Link link = new Link();
        link.id = worlds.id();
        link.sourceId = source.id;
        link.targetId = target.id;
        link.userId = source.userId;
        link.spaceId = source.spaceId;
        link.linkType = source.spaceId.equals(target.spaceId) ? LINK_INNER : LINK_OUTER;
        link.content = content == null ? "" : content;
        link.updated = System.currentTimeMillis();
        links.add(link);
        return link.id;
    }

    String addResource(String refId, int resourceType, String storageKey) {
        Resource r = new Resource();
        r.id = worlds.id();
        r.refId = refId;
        Link link = link(refId);
        Article article = null;
        for (Article a : articles) if (a.id.equals(refId)) article = a;
        Node node = link == null && article == null ? node(refId) : null;
        r.refType = String.valueOf(article != null ? REF_ARTICLE : link == null ? REF_NODE : link.linkType);
        r.spaceId = article != null ? article.spaceId : link == null ? node.spaceId : link.spaceId;
        r.userId = article != null ? article.userId : link == null ? node.userId : link.userId;
        r.resourceType = resourceType;
        r.storageKey = storageKey;
        r.resourceName = storageKey.substring(storageKey.lastIndexOf('/') + 1);
        r.cover = resourceType == IMAGE ? storageKey : "";
        resources.add(r);
        return r.id;
    }

    String addArticle(String nodeId, String content) {
        Node node = node(nodeId);
        Article a = new Article();
        a.id = worlds.id();
        a.refId = node.id;
        a.refType = REF_NODE;
        a.userId = node.userId;
        a.spaceId = node.spaceId;
        a.content = content;
        a.updated = System.currentTimeMillis();
        articles.add(a);
        return a.id;
    }

    String addLabel(String refId, String labelName) {
        Link link = link(refId);
        Node node = link == null ? node(refId) : null;
        Label l = new Label();
        l.id = worlds.id();
        l.refId = refId;
        l.refType = String.valueOf(link == null ? REF_NODE : link.linkType);
        l.spaceId = link == null ? node.spaceId : link.spaceId;
        l.owner = link == null ? node.userId : link.userId;
        l.labelName = labelName;
        l.created = System.currentTimeMillis();
        labels.add(l);
        return l.id;
    }

    // ---- lookups ----

    /** The node with this id; a missing or deleted one fails with NODE_GONE. */
    Node node(String id) {
        Node node = worlds.node(id);
        if (node == null) throw new Fail(NODE_GONE, "This node has been deleted");
        return node;
    }

    Link link(String id) {
        for (Link l : links) if (l.id.equals(id) && !l.deleted) return l;
        return null;
    }

    /** A link counts while both its nodes stand. */
    boolean visible(Link link) {
        return worlds.node(link.sourceId) != null && worlds.node(link.targetId) != null;
    }

    /** The node's standing links, oldest first. */
    List<Link> linksOf(String nodeId) {
        List<Link> list = new ArrayList<>();
        for (Link l : links) {
            if (!l.deleted && (l.sourceId.equals(nodeId) || l.targetId.equals(nodeId)) && visible(l)) list.add(l);
        }
        return list;
    }

    private static String other(Link link, String nodeId) {
        return link.sourceId.equals(nodeId) ? link.targetId : link.sourceId;
    }

    private static JSONObject query(Call c) {
        JSONObject q = c.body.getJSONObject("query");
        return q == null ? new JSONObject() : q;
    }

    /** One page (pageNum, pageSize) of the list, as the paged beans carry it: data, total, pages. */
    private static Map<String, Object> page(Call c, List<?> all) {
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        long from = (long) (pageNum - 1) * pageSize;
        List<Object> data = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) data.add(all.get((int) i));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("data", data);
        b.put("total", all.size());
        b.put("pages", (all.size() + pageSize - 1) / pageSize);
        return b;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    // ---- beans ----

    private List<Map<String, Object>> resourcesOf(String refId, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Resource r : resources) if (r.refId.equals(refId) && list.size() < limit) list.add(resourceBean(r));
        return list;
    }

    private Map<String, Object> resourceBean(Resource r) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", r.id);
        b.put("refId", r.refId);
        b.put("refType", r.refType);
        b.put("spaceId", r.spaceId);
        b.put("resourceName", r.resourceName);
        b.put("resourceType", r.resourceType);
        b.put("resourceSize", r.resourceSize);
        b.put("storageKey", r.storageKey);
        b.put("storageLocation", r.storageLocation);
        b.put("storageLocationType", 1);
        b.put("cover", r.cover);
        b.put("timeLength", r.timeLength);
        b.put("auditStatus", 1);
        return b;
    }

    private List<Map<String, Object>> labelsOf(String refId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Label l : labels) {
            if (!l.refId.equals(refId)) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", l.id);
            b.put("labelName", l.labelName);
            b.put("labelOwner", l.owner);
            b.put("nodeId", l.refId);
            b.put("refType", l.refType);
            b.put("spaceId", l.spaceId);
            b.put("createTime", l.created);
            list.add(b);
        }
        return list;
    }

    /** Space as NodeDetailsBean.Space and SpaceBean carry it. */
    private Map<String, Object> spaceBean(Space space) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", space.id);
        b.put("spaceName", worlds.name(space));
        b.put("spaceDes", space.spaceDes);
        b.put("spaceType", Worlds.spaceType(space));
        b.put("isThemeSpace", space.theme ? 1 : 0);
        b.put("userId", space.userId);
        b.put("openState", 1);
        return b;
    }

    /** Node as com.evtatra.main.request.bean.NodeBean carries it. */
    private static Map<String, Object> nodeBean(Node node) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", node.id);
        b.put("nodeName", node.nodeName);
        b.put("background", node.cover);
        return b;
    }

    /** A link as a row of the link lists (NodeContentBean), with its first resources. */
    private Map<String, Object> linkContent(Link link, int resLimit) {
        List<Map<String, Object>> media = resourcesOf(link.id, resLimit);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", link.id);
        b.put("linkType", link.linkType);
        b.put("content", link.content);
        b.put("updateTime", time(link.updated));
        b.put("resources", media);
        if (!media.isEmpty()) {
            b.put("latestResource", media.get(media.size() - 1).get("storageKey"));
            b.put("latestResourceType", String.valueOf(media.get(media.size() - 1).get("resourceType")));
        }
        return b;
    }

    /**
     * NodeDetailsBean: the node, its world, tags and its links as a graph, one entry (LinksBean)
     * for each node it is linked with.
     */
    Map<String, Object> nodeDetail(String userId, Node node) {
        Space space = worlds.space(node.spaceId);
        Accounts.User owner = node.userId == null ? null : accounts.user(node.userId);
        Map<String, LinkedHashMap<String, Object>> graph = new LinkedHashMap<>();
        int outer = 0;
        for (Link link : linksOf(node.id)) {
            Node other = worlds.node(other(link, node.id));
            if (link.linkType == LINK_OUTER) outer++;
            LinkedHashMap<String, Object> g = graph.get(other.id);
            if (g == null) {
                Accounts.User friend = other.userId == null || other.userId.equals(userId) ? null : accounts.user(other.userId);
                g = new LinkedHashMap<>();
                g.put("nodeId", other.id);
                g.put("nodeName", other.nodeName);
                g.put("spaceId", other.spaceId);
                g.put("spaceName", worlds.name(worlds.space(other.spaceId)));
                g.put("linktype", String.valueOf(link.linkType));
                g.put("friendUserId", friend == null ? null : friend.id);
                g.put("friendName", friend == null ? null : friend.nickName);
                g.put("updateLevel", 1);
                g.put("linkIds", new ArrayList<String>());
                g.put("myLink", userId.equals(other.userId));
                g.put("myOutLink", false);
                graph.put(other.id, g);
            }
            @SuppressWarnings("unchecked") List<String> ids = (List<String>) g.get("linkIds");
            ids.add(link.id);
            g.put("updateTime", link.updated);
            if (userId.equals(link.userId)) g.put("myOutLink", true);
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", node.id);
        b.put("nodeId", node.id);
        b.put("nodeName", node.nodeName);
        b.put("nodeUrl", node.cover);
        b.put("nodeCover", node.cover);
        b.put("clientType", node.model ? 1 : 0);
        b.put("spaceId", node.spaceId);
        b.put("spaceName", worlds.name(space));
        b.put("space", spaceBean(space));
        b.put("userid", node.userId);
        b.put("refId", node.id);
        b.put("nickName", owner == null ? "" : owner.nickName);
        b.put("headSculpture", owner == null ? "" : owner.headSculpture);
        b.put("own", userId.equals(node.userId));
        b.put("cloned", node.cloned);
        b.put("privacyType", privacy.getOrDefault(node.id, 1));
        b.put("label", labelsOf(node.id));
        b.put("linkGraph", new ArrayList<>(graph.values()));
        // The older node detail (ExploreDetailsActivity, HomeExploreDetailsBean) reads the same graph
        // as links, with lengTag for its ring (2 for one link, nearer as there are more), and the
        // tags' names as nodeLabel.
        List<Map<String, Object>> older = new ArrayList<>();
        for (Map<String, Object> g : graph.values()) {
            int count = ((List<?>) g.get("linkIds")).size();
            older.add(Map.of("nodeId", g.get("nodeId"), "nodeName", g.get("nodeName"), "lengTag", Math.max(0, 3 - count)));
        }
        b.put("links", older);
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> l : labelsOf(node.id)) names.add(l.get("labelName"));
        b.put("nodeLabel", names.isEmpty() ? List.of() : List.of(Map.of("Label", names)));
        b.put("linkCount", graph.size());
        b.put("outerLinkCount", outer);
        b.put("createTime", time(node.created));
        shapes.describe(node, b);
        return b;
    }

    /**
     * NodeLinkListBean: the node's links grouped by the node at their other end (query nodeId,
     * linkType 0 for all or one type, resLimit resources a link), each group with that node's world.
     */
    private Object pageLinkGroup(Call c) {
        JSONObject q = query(c);
        Node node = node(q.getString("nodeId"));
        int type = q.getIntValue("linkType"), resLimit = q.containsKey("resLimit") ? q.getIntValue("resLimit") : 4;
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Link link : linksOf(node.id)) {
            if (type != 0 && link.linkType != type) continue;
            Node other = worlds.node(other(link, node.id));
            Map<String, Object> g = groups.get(other.id);
            if (g == null) {
                g = new LinkedHashMap<>();
                g.put("node", nodeBean(other));
                g.put("space", spaceBean(worlds.space(other.spaceId)));
                g.put("link", new ArrayList<Map<String, Object>>());
                // The same group as the older detail's bottom sheet reads it (LinkesBean).
                g.put("nodeId", other.id);
                g.put("nodeName", other.nodeName);
                g.put("nodeLinkList", new ArrayList<Map<String, Object>>());
                groups.put(other.id, g);
            }
            @SuppressWarnings("unchecked") List<Map<String, Object>> rows = (List<Map<String, Object>>) g.get("link");
            rows.add(linkContent(link, resLimit));
            @SuppressWarnings("unchecked") List<Map<String, Object>> older = (List<Map<String, Object>>) g.get("nodeLinkList");
            older.add(Map.of("id", link.id, "updateTime", link.updated, "article", Map.of("articleContent", link.content)));
        }
        return page(c, new ArrayList<>(groups.values()));
    }

    /** LinkDetailBean: the link with its two nodes, the one it starts from first. */
    private Object linkDetail(Call c) {
        Link link = link(c.str("linkId"));
        if (link == null || !visible(link)) throw new Fail(NOT_FOUND, "This link has been deleted");
        List<Map<String, Object>> ends = new ArrayList<>();
        ends.add(nodeBean(worlds.node(link.sourceId)));
        ends.add(nodeBean(worlds.node(link.targetId)));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", link.id);
        b.put("content", link.content);
        b.put("own", c.userId.equals(link.userId));
        b.put("spaceId", link.spaceId);
        b.put("node", ends);
        b.put("label", labelsOf(link.id));
        b.put("linkType", link.linkType);
        b.put("updateTime", time(link.updated));
        return b;
    }

    /** NodeArticleListBean: the articles of a node or link (query refId), newest first, with their first resLimit resources. */
    private Object pageArticles(Call c) {
        JSONObject q = query(c);
        String refId = q.getString("refId");
        int resLimit = q.containsKey("resLimit") ? q.getIntValue("resLimit") : 4;
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = articles.size() - 1; i >= 0; i--) {
            Article a = articles.get(i);
            if (a.deleted || !a.refId.equals(refId)) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", a.id);
            b.put("refId", a.refId);
            b.put("refType", String.valueOf(a.refType));
            b.put("articleContent", a.content);
            b.put("updateTime", time(a.updated));
            b.put("resources", resourcesOf(a.id, resLimit));
            all.add(b);
        }
        return page(c, all);
    }

    /** NodeArticleDetailBean of one article (articleId): its content, resources, tags and the node it hangs on. */
    private Object articleDetail(Call c) {
        Article a = null;
        for (Article x : articles) if (x.id.equals(c.str("articleId")) && !x.deleted) a = x;
        if (a == null) throw new Fail(NOT_FOUND, "This article has been deleted");
        Link link = link(a.refId);
        List<Map<String, Object>> ends = new ArrayList<>();
        if (link == null) ends.add(nodeBean(node(a.refId)));
        else {
            ends.add(nodeBean(node(link.sourceId)));
            ends.add(nodeBean(node(link.targetId)));
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", a.id);
        b.put("articleContent", a.content);
        b.put("own", c.userId.equals(a.userId));
        b.put("refId", a.refId);
        b.put("refType", a.refType);
        b.put("spaceId", a.spaceId);
        b.put("label", labelsOf(a.id));
        b.put("node", ends);
        b.put("resources", resourcesOf(a.id, Integer.MAX_VALUE));
        return b;
    }

    // ---- editing (job 7): nodes, links, tags, articles and resources, by their owner ----

    /** Privacy types of nodes switched by their owner (1 public, 2 private); a node not in it is public. */
    final Map<String, Integer> privacy = new HashMap<>();

    void editRoutes(LocalServer s) {
        s.on("explore/upate-node-name", true, c -> {
            Node node = own(c, node(c.str("id")).userId, node(c.str("id")));
            String name = c.str("nodeName");
            if (name.isEmpty()) throw new Fail(BAD_REQUEST, "The node name cannot be empty");
            for (Node n : worlds.nodes) {
                if (!n.deleted && n != node && n.spaceId.equals(node.spaceId) && n.nodeName.equals(name)) throw new Fail(CONFLICT, "A node of this name already exists");
            }
            node.nodeName = name;
            return Map.of("id", node.id, "nodeName", node.nodeName);
        });
        s.on("explore/switchNodePrivacyType", true, c -> {
            Node node = own(c, node(c.str("nodeId")).userId, node(c.str("nodeId")));
            int type = c.num("type", 0);
            if (type != 1 && type != 2) throw new Fail(BAD_REQUEST, "Unknown privacy type");
            privacy.put(node.id, type);
            return String.valueOf(type);
        });
        s.on("explore/delete-individual-node", true, c -> {
            Node node = own(c, node(c.str("id")).userId, node(c.str("id")));
            node.deleted = true;
            return Map.of("id", node.id);
        });
        s.on("link/update", true, c -> {
            Link link = ownLink(c, c.str("id"));
            link.content = c.str("content");
            link.updated = System.currentTimeMillis();
            return "";
        });
        s.on("explore/deleteLink", true, c -> {
            ownLink(c, c.str("linkId")).deleted = true;
            return "";
        });
        s.on("explore/addLabel", true, c -> {
            String refId = c.str("refId"), name = c.str("labelName");
            if (name.isEmpty()) throw new Fail(BAD_REQUEST, "The tag cannot be empty");
            ownerOf(c, refId);
            for (Label l : labels) if (l.refId.equals(refId) && l.labelName.equals(name)) throw new Fail(CONFLICT, "This tag already exists");
            addLabel(refId, name);
            return labelsOf(refId);
        });
        s.on("explore/deleteLabel", true, c -> {
            Label label = null;
            for (Label l : labels) if (l.id.equals(c.str("labelId"))) label = l;
            if (label == null) throw new Fail(NOT_FOUND, "This tag has been deleted");
            ownerOf(c, label.refId);
            labels.remove(label);
            return labelsOf(label.refId);
        });
        s.on("instant/searchLabelList", true, c -> labelsOf(c.str("refId")));
        s.on("explore/save-article", true, this::saveArticle);
        s.on("explore/delete-article", true, c -> {
            Article a = article(c.str("id"));
            own(c, a.userId, a).deleted = true;
            return Map.of("id", a.id);
        });
        s.on("v2/resources/save", true, c -> {
            JSONArray dto = c.body.getJSONArray("dto");
            if (dto == null || dto.isEmpty()) throw new Fail(BAD_REQUEST, "No resource given");
            List<Map<String, Object>> saved = new ArrayList<>();
            for (int i = 0; i < dto.size(); i++) {
                JSONObject d = dto.getJSONObject(i);
                String refId = d.getString("refId") == null ? c.str("refId") : d.getString("refId");
                ownerOf(c, refId);
                Resource r = resource(addResource(refId, d.getIntValue("resourceType"), d.getString("storageKey")));
                fill(r, d.getString("resourceName"), d.getIntValue("resourceSize"), d.getIntValue("timeLength"), d.getString("cover"));
                r.storageLocation = d.getString("storageLocation") == null ? "" : d.getString("storageLocation");
                saved.add(resourceBean(r));
            }
            return saved;
        });
        s.on("v2/resources/updateResourceTimeLength", true, c -> {
            int changed = 0;
            for (Resource r : resources) {
                if (r.storageKey.equals(c.str("storageKey")) && c.userId.equals(r.userId)) {
                    r.timeLength = c.num("timeLength", 0);
                    changed++;
                }
            }
            if (changed == 0) throw new Fail(NOT_FOUND, "There is no resource under this key");
            return "";
        });
    }

    /**
     * Saves an article (explore/save-article, NodeEditApi.saveNodeEdit): a new one on the node or
     * link refId (or nodeId, which the resent offline edits carry), or the one with id; its
     * artItems become its resources and its new tags (those without an id) its labels.
     */
    private Object saveArticle(Call c) {
        Article a;
        if (!c.str("id").isEmpty()) a = own(c, article(c.str("id")).userId, article(c.str("id")));
        else {
            String refId = c.str("refId").isEmpty() ? c.str("nodeId") : c.str("refId");
            if (refId.isEmpty()) throw new Fail(BAD_REQUEST, "No node or link given");
            Link link = link(refId);
            ownerOf(c, refId);
            a = article(addArticle(link == null ? refId : link.sourceId, ""));
            a.refId = refId;
            a.refType = link == null ? REF_NODE : link.linkType;
        }
        JSONArray items = c.body.getJSONArray("artItems");
        String content = c.str("articleContent");
        if (content.isEmpty() && (items == null || items.isEmpty())) throw new Fail(BAD_REQUEST, "The article is empty");
        a.content = content;
        a.updated = System.currentTimeMillis();
        resources.removeIf(r -> r.refId.equals(a.id));
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            Resource r = new Resource();
            r.id = worlds.id();
            r.refId = a.id;
            r.refType = String.valueOf(REF_ARTICLE);
            r.spaceId = a.spaceId;
            r.userId = a.userId;
            r.resourceType = item.getIntValue("type");
            r.storageKey = item.getString("key") == null ? "" : item.getString("key");
            r.resourceName = r.storageKey.substring(r.storageKey.lastIndexOf('/') + 1);
            r.cover = r.resourceType == IMAGE ? r.storageKey : "";
            resources.add(r);
            fill(r, item.getString("fileName"), item.getIntValue("resourceSize"), item.getIntValue("timeLength"), item.getString("cover"));
        }
        JSONArray tags = c.body.getJSONArray("label");
        for (int i = 0; tags != null && i < tags.size(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            String name = tag.getString("labelName") == null ? "" : tag.getString("labelName").trim();
            boolean known = name.isEmpty() || tag.getString("id") != null;
            for (Label l : labels) known |= l.refId.equals(a.id) && l.labelName.equals(name);
            if (known) continue;
            Label l = new Label();
            l.id = worlds.id();
            l.refId = a.id;
            l.refType = String.valueOf(REF_ARTICLE);
            l.spaceId = a.spaceId;
            l.owner = a.userId;
            l.labelName = name;
            l.created = System.currentTimeMillis();
            labels.add(l);
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", a.id);
        b.put("refId", a.refId);
        b.put("refType", a.refType);
        b.put("content", a.content);
        return b;
    }

    private Article article(String id) {
        for (Article a : articles) if (a.id.equals(id) && !a.deleted) return a;
        throw new Fail(NOT_FOUND, "This article has been deleted");
    }

    Resource resource(String id) {
        for (Resource r : resources) if (r.id.equals(id)) return r;
        throw new Fail(NOT_FOUND, "This resource has been deleted");
    }

    private static void fill(Resource r, String name, int size, int timeLength, String cover) {
        if (name != null && !name.isEmpty()) r.resourceName = name;
        r.resourceSize = size;
        r.timeLength = timeLength;
        if (cover != null && !cover.isEmpty()) r.cover = cover;
    }

    private Link ownLink(Call c, String id) {
        Link link = link(id);
        if (link == null || !visible(link)) throw new Fail(NOT_FOUND, "This link has been deleted");
        return own(c, link.userId, link);
    }

    /** Fails unless the caller owns the node, link or article with this id. */
    private void ownerOf(Call c, String refId) {
        Link link = link(refId);
        if (link != null) own(c, link.userId, link);
        else {
            Article a = null;
            for (Article x : articles) if (x.id.equals(refId) && !x.deleted) a = x;
            if (a != null) own(c, a.userId, a);
            else own(c, node(refId).userId, null);
        }
    }

    private static <T> T own(Call c, String ownerId, T thing) {
        if (!c.userId.equals(ownerId)) throw new Fail(FORBIDDEN, "Only its owner can change this");
        return thing;
    }
}
