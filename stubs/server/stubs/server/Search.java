/*
 * Search of the local server stand-in (see LocalServer): the multi-search over a world's nodes,
 * links, tags and articles, the node search of the "link to" screen with the links it makes, the
 * recently linked nodes and the moment editor's name search, all computed from what Worlds and
 * Nodes store. Written from NewMultiSearchActivity and its pages (MainSearchFragment, LinkFragment,
 * LabelFragment, app.search4.MultiSearchPresenter), SearchActivity (app.search2.*, ContactPresenter),
 * app.search.SearchTextObserver and the beans they parse: MultiSearchBean, SearchNodeBean,
 * SearchLinkBean, SearchLabelBean, SearchArticleBean, SearchFullBean, SearchBean,
 * LatestNodelinkBean.Tag, NodeEditDetailsBean, QuickCreateNodeBean.
 *
 * A word matches a node by its name, a link by its description or either node's name, a tag by
 * its name and an article by its text, case aside. A tag search (again) finds instead the nodes
 * and links that carry the tag of exactly that name.
 */
package stubs.server;

import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;
import stubs.server.Nodes.Article;
import stubs.server.Nodes.Label;
import stubs.server.Nodes.Link;
import stubs.server.Worlds.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.CONFLICT;

final class Search {
    /** indexEnum of MultiSearchPresenter: every kind at once (MainSearchFragment), links (LinkFragment), tags (LabelFragment). */
    static final int ALL = 0, LINKS = 331, LABELS = 5;

    private final Accounts accounts;
    private final Worlds worlds;
    private final Nodes nodes;
    /** Session id of a paged search -> how many results it served. */
    private final Map<String, Integer> served = new HashMap<>();

    Search(Accounts accounts, Worlds worlds, Nodes nodes) {
        this.accounts = accounts;
        this.worlds = worlds;
        this.nodes = nodes;
    }

    void routes(LocalServer s) {
        s.on("v2/index/", true, this::index);
        s.on("instant/search-fuzzy-explore", true, this::fuzzy);
        // The moment editor's name search (app.search.SearchTextObserver): SearchBeans of the user's
        // own nodes whose names hold the typed text.
        s.on("instant/search-node", true, c -> {
            String word = c.str("searchCriteria").toLowerCase(), own = accounts.user(c.userId).spaceId;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Node n : worlds.nodes) {
                if (!n.deleted && n.spaceId.equals(own) && has(n.nodeName, word)) found.add(Map.of("id", n.id, "nodeName", n.nodeName));
            }
            return found;
        });
        s.on("explore/latestNodelink", true, c -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            Set<String> names = new HashSet<>();
            String exclude = c.str("excludeNodeId");
            for (int i = nodes.links.size() - 1; i >= 0 && tags.size() < 12; i--) {
                Link link = nodes.links.get(i);
                if (link.deleted || !c.userId.equals(link.userId)) continue;
                for (String id : List.of(link.targetId, link.sourceId)) {
                    Node n = worlds.node(id);
                    if (n != null && !id.equals(exclude) && names.add(n.nodeName)) tags.add(Map.of("nodeName", n.nodeName));
                }
            }
            return tags;
        });
        s.on("explore/create-node-link", true, c -> {
            Node source = ownNode(c, c.str("sourceNodeId")), target = nodes.node(c.str("targetNodeId"));
            if (source.id.equals(target.id)) throw new Fail(BAD_REQUEST, "A node cannot link to itself");
            Link link = nodes.link(nodes.addLink(source.id, target.id, ""));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", source.id);
            b.put("linkId", link.id);
            b.put("refType", link.linkType);
            return b;
        });
        s.on("node/saveNodeAndLink", true, c -> {
            Node source = ownNode(c, c.str("nodeId"));
            String name = c.str("nodeName");
            if (name.isEmpty()) throw new Fail(BAD_REQUEST, "Please enter the node's name");
            for (Node n : worlds.nodes)
                if (!n.deleted && n.spaceId.equals(source.spaceId) && n.nodeName.equals(name)) throw new Fail(CONFLICT, "A node of this name already exists");
            Node target = worlds.node(worlds.addNode(source.spaceId, name, "", false, false));
            Link link = nodes.link(nodes.addLink(source.id, target.id, ""));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("linkId", link.id);
            b.put("sourceNodeId", source.id);
            b.put("sourceNodeName", source.nodeName);
            b.put("targetNodeId", target.id);
            b.put("targetNodeName", target.nodeName);
            b.put("refType", link.linkType);
            b.put("refId", link.id);
            return b;
        });
    }

    /** The caller's own standing node; another user's fails. */
    private Node ownNode(Call c, String id) {
        Node node = nodes.node(id);
        if (!c.userId.equals(node.userId)) throw new Fail(Comments.NOT_ALLOWED, "You can only link your own nodes");
        return node;
    }

    /** Whether a space is searched: the space spaceId (the caller's own when empty) for accessType 5, else the caller's outer world. */
    private boolean inScope(Call c, String spaceId) {
        if (c.num("accessType", 5) == 5) {
            String world = c.str("spaceId");
            return spaceId.equals(world.isEmpty() ? accounts.user(c.userId).spaceId : world);
        }
        return worlds.selected(c.userId, worlds.space(spaceId));
    }

    private static boolean has(String text, String word) {
        return text != null && text.toLowerCase().contains(word);
    }

    private boolean tagged(String refId, String word) {
        for (Label l : nodes.labels) if (l.refId.equals(refId) && l.labelName.equalsIgnoreCase(word)) return true;
        return false;
    }

    /** MultiSearchBean: the matches of search, each list with its total; a single kind pages on by the sessionId it answered. */
    private Object index(Call c) {
        String word = c.str("search").toLowerCase();
        boolean tag = c.body.getBooleanValue("again");
        int kind = c.num("indexEnum", ALL), rows = Math.max(1, c.num("rowNumber", 12));
        List<Map<String, Object>> nodeList = new ArrayList<>(), linkList = new ArrayList<>(), labelList = new ArrayList<>(), artList = new ArrayList<>();
        if (!word.isEmpty()) {
            for (Node n : worlds.nodes) {
                if (!n.deleted && inScope(c, n.spaceId) && (tag ? tagged(n.id, word) : has(n.nodeName, word))) nodeList.add(nodeBean(n));
            }
            for (Link l : nodes.links) {
                Node a = worlds.node(l.sourceId), b = worlds.node(l.targetId);
                if (l.deleted || a == null || b == null || !inScope(c, l.spaceId)) continue;
                if (tag ? tagged(l.id, word) : has(l.content, word) || has(a.nodeName, word) || has(b.nodeName, word)) linkList.add(linkBean(l, a, b));
            }
            Set<String> names = new HashSet<>();
            for (Label l : nodes.labels) {
                boolean match = tag ? l.labelName.equalsIgnoreCase(word) : has(l.labelName, word);
                if (match && inScope(c, l.spaceId) && (worlds.node(l.refId) != null || nodes.link(l.refId) != null)
                    && names.add(l.labelName.toLowerCase())) labelList.add(labelBean(l, c.userId));
            }
            for (Article a : nodes.articles) {
                Node n = worlds.node(a.refId);
                if (!a.deleted && !tag && n != null && inScope(c, a.spaceId) && has(a.content, word)) artList.add(articleBean(a, n));
            }
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("rowNumber", rows);
        b.put("nodeTotal", nodeList.size());
        b.put("linkTotal", linkList.size());
        b.put("labelTotal", labelList.size());
        b.put("artTotal", artList.size());
        if (kind == LINKS || kind == LABELS) {
            int from = served.getOrDefault(c.str("sessionId"), 0);
            List<Map<String, Object>> all = kind == LINKS ? linkList : labelList;
            List<Map<String, Object>> page = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
            String sessionId = LocalServer.hex(8);
            served.put(sessionId, from + page.size());
            b.put("sessionId", sessionId);
            b.put(kind == LINKS ? "link" : "label", page);
        } else {
            b.put("sessionId", LocalServer.hex(8));
            b.put("node", nodeList.subList(0, Math.min(rows, nodeList.size())));
            b.put("link", linkList.subList(0, Math.min(rows, linkList.size())));
            b.put("label", labelList.subList(0, Math.min(rows, labelList.size())));
            b.put("arts", artList.subList(0, Math.min(rows, artList.size())));
        }
        return b;
    }

    /**
     * SearchFullBean: one page (pageNum, pageSize) of the nodes whose names hold nodeName, of the
     * caller's world and then of the outer world, without excludeNodeId (the node being linked).
     */
    private Object fuzzy(Call c) {
        String word = c.str("nodeName").toLowerCase(), exclude = c.str("excludeNodeId");
        String own = accounts.user(c.userId).spaceId;
        List<Map<String, Object>> mine = new ArrayList<>(), outer = new ArrayList<>();
        for (Node n : worlds.nodes) {
            if (n.deleted || n.id.equals(exclude) || !has(n.nodeName, word)) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", n.id);
            bean.put("nodeName", n.nodeName);
            if (n.spaceId.equals(own)) mine.add(bean);
            else if (worlds.selected(c.userId, worlds.space(n.spaceId))) outer.add(bean);
        }
        mine.addAll(outer);
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        int from = Math.min((pageNum - 1) * pageSize, mine.size());
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("data", new ArrayList<>(mine.subList(from, Math.min(from + pageSize, mine.size()))));
        b.put("pages", (mine.size() + pageSize - 1) / pageSize);
        b.put("total", mine.size());
        return b;
    }

    private Map<String, Object> nodeBean(Node n) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", n.id);
        b.put("nodeName", n.nodeName);
        b.put("spaceId", n.spaceId);
        b.put("uid", n.userId);
        b.put("nodeType", n.model ? 1 : 0);
        b.put("nodeCover", n.cover);
        return b;
    }

    private Map<String, Object> linkBean(Link l, Node a, Node bNode) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", l.id);
        b.put("aNid", a.id);
        b.put("aNodeName", a.nodeName);
        b.put("aSpaceId", a.spaceId);
        b.put("aSpaceName", worlds.name(worlds.space(a.spaceId)));
        b.put("bNid", bNode.id);
        b.put("bNodeName", bNode.nodeName);
        b.put("nodeId", a.id);
        b.put("refType", l.linkType);
        b.put("spaceId", l.spaceId);
        b.put("spaceName", worlds.name(worlds.space(l.spaceId)));
        b.put("uid", l.userId);
        // The link's description, as the link results (NewConnectionSearchAdapter) read it: its first article.
        Map<String, Object> art = new LinkedHashMap<>();
        art.put("id", l.id);
        art.put("articleContent", l.content);
        art.put("refType", l.linkType);
        b.put("arts", List.of(art));
        return b;
    }

    private Map<String, Object> labelBean(Label l, String caller) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", l.id);
        b.put("nodeId", l.refId);
        b.put("labelName", l.labelName);
        b.put("labelOwner", caller.equals(l.owner) ? 1 : 0);
        b.put("spaceId", l.spaceId);
        b.put("uid", l.owner);
        return b;
    }

    private Map<String, Object> articleBean(Article a, Node n) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", a.id);
        b.put("nodeId", n.id);
        b.put("nodeName", n.nodeName);
        b.put("articleContent", a.content);
        b.put("refType", a.refType);
        b.put("spaceId", a.spaceId);
        b.put("uid", a.userId);
        return b;
    }
}
