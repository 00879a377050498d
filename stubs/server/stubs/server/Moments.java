/*
 * Moments of the local server stand-in (see LocalServer): a moment is a chain of nodes, each with a
 * name, tags, paragraphs of text and pictures, and the words that link it to the next node.
 * Publishing one (instant/save-spatial-patch) puts its nodes in the user's own world (a name the
 * world already holds stands for that node), links each node to the next through the node store
 * (Nodes), hangs the tags, an article of the paragraphs and the pictures on its node, and keeps the
 * moment for the user's trace: trace/get-spatial-list lists the moments newest first,
 * trace/get-spatial-detail gives one as it was written, trace/remove forgets them (their nodes stay).
 * Written from MomentActivity, app.moment.PublishConfirmListener, TraceFragment (ContactPresenter),
 * TraceMomentActivity (LoginPresenter) and the beans they parse: MomentBean, SpatialPatchListBean,
 * ArtItem, NodeListBean, TraceListBean, DataBean, TraceMomentBean.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;
import stubs.server.Worlds.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.NOT_FOUND;

final class Moments {
    /** ArtItem.resourceType: text, and the two kinds of picture item the editor's grid shows. */
    static final String TEXT = "1", PICTURES = "2", PHOTOS = "3";

    static final class Moment {
        String instanceId, userId;
        long created;
        /** The patches (SpatialPatchListBean) as published, and the id of the node each one became. */
        JSONArray patches;
        final List<String> nodeIds = new ArrayList<>();
    }

    private final Accounts accounts;
    private final Worlds worlds;
    private final Nodes nodes;
    final List<Moment> moments = new ArrayList<>();

    Moments(Accounts accounts, Worlds worlds, Nodes nodes) {
        this.accounts = accounts;
        this.worlds = worlds;
        this.nodes = nodes;
    }

    void routes(LocalServer s) {
        s.on("instant/save-spatial-patch", true, this::publish);
        s.on("trace/get-spatial-list", true, c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = moments.size() - 1; i >= 0; i--) {
                Moment m = moments.get(i);
                if (!m.userId.equals(c.userId)) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("instanceId", m.instanceId);
                b.put("createTime", m.created);
                b.put("draft", false);
                b.put("delete", false);
                b.put("nodeList", nodeList(m));
                all.add(b);
            }
            int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("data", new ArrayList<>(all.subList(Math.min(all.size(), (pageNum - 1) * pageSize), Math.min(all.size(), pageNum * pageSize))));
            b.put("pages", (all.size() + pageSize - 1) / pageSize);
            b.put("total", all.size());
            return b;
        });
        s.on("trace/get-spatial-detail", true, c -> {
            Moment m = moment(c.userId, c.str("instanceId"));
            if (m == null) throw new Fail(NOT_FOUND, "This moment has been deleted");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("instanceId", m.instanceId);
            b.put("nodeList", m.patches);
            return b;
        });
        s.on("trace/remove", true, c -> {
            JSONArray ids = c.body.getJSONArray("instanceIds");
            if (ids == null || ids.isEmpty()) throw new Fail(BAD_REQUEST, "No moment given");
            int removed = 0;
            for (int i = 0; i < ids.size(); i++) {
                Moment m = moment(c.userId, ids.getString(i));
                if (m != null && moments.remove(m)) removed++;
            }
            if (removed == 0) throw new Fail(NOT_FOUND, "This moment has been deleted");
            return String.valueOf(removed);
        });
    }

    private Moment moment(String userId, String instanceId) {
        for (Moment m : moments) if (m.instanceId.equals(instanceId) && m.userId.equals(userId)) return m;
        return null;
    }

    /**
     * NodeListBean of a new moment: each patch (in order) becomes a node of the user's world, or
     * names one the world holds; the link words of a patch join its node to the next one.
     */
    private Object publish(Call c) {
        JSONArray patches = c.body.getJSONArray("spatialPatchList");
        if (patches == null || patches.isEmpty()) throw new Fail(BAD_REQUEST, "The moment is empty");
        for (int i = 0; i < patches.size(); i++) {
            if (patches.getJSONObject(i).getString("nodeName") == null || patches.getJSONObject(i).getString("nodeName").trim().isEmpty()) {
                throw new Fail(BAD_REQUEST, "A node of the moment has no name");
            }
        }
        String spaceId = accounts.user(c.userId).spaceId;
        Moment m = new Moment();
        m.instanceId = worlds.id();
        m.userId = c.userId;
        m.created = System.currentTimeMillis();
        m.patches = patches;
        for (int i = 0; i < patches.size(); i++) {
            JSONObject patch = patches.getJSONObject(i);
            String name = patch.getString("nodeName").trim();
            Node node = null;
            for (Node n : worlds.nodes) if (!n.deleted && n.spaceId.equals(spaceId) && n.nodeName.equals(name)) node = n;
            if (node == null) node = worlds.node(worlds.addNode(spaceId, name, "", false, false));
            JSONArray items = patch.getJSONArray("artItem");
            for (int j = 0; items != null && j < items.size(); j++) {
                JSONObject item = items.getJSONObject(j);
                List<String> content = item.getJSONArray("content") == null ? List.of() : item.getJSONArray("content").toJavaList(String.class);
                String type = item.getString("resourceType");
                if (TEXT.equals(type) && !content.isEmpty()) nodes.addArticle(node.id, String.join("\n", content));
                if (PICTURES.equals(type) || PHOTOS.equals(type)) {
                    for (String key : content) {
                        nodes.addResource(node.id, Nodes.IMAGE, key);
                        if (node.cover.isEmpty()) node.cover = key;
                    }
                }
            }
            JSONArray tags = patch.getJSONArray("nodeLabel");
            for (int j = 0; tags != null && j < tags.size(); j++) {
                boolean held = false;
                for (Nodes.Label l : nodes.labels) held |= l.refId.equals(node.id) && l.labelName.equals(tags.getString(j));
                if (!held) nodes.addLabel(node.id, tags.getString(j));
            }
            if (i > 0) {
                String previous = m.nodeIds.get(i - 1);
                if (!previous.equals(node.id)) nodes.addLink(previous, node.id, patches.getJSONObject(i - 1).getString("linkContent"));
            }
            m.nodeIds.add(node.id);
        }
        moments.add(m);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("instanceId", m.instanceId);
        b.put("nodeList", nodeList(m));
        return b;
    }

    /** The moment's nodes as NodeBean carries them: as they stand now, or as published when gone. */
    private List<Map<String, Object>> nodeList(Moment m) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < m.nodeIds.size(); i++) {
            Node n = worlds.node(m.nodeIds.get(i));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", m.nodeIds.get(i));
            b.put("nodeName", n == null ? m.patches.getJSONObject(i).getString("nodeName") : n.nodeName);
            b.put("background", n == null ? "" : n.cover);
            list.add(b);
        }
        return list;
    }
}
