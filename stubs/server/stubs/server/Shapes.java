/*
 * Node appearances of the local server stand-in (see LocalServer): the shape warehouse (the 3D
 * models any node may wear, beside the node's own pictures), the shape a node wears, and cloning
 * another world's node into the user's own world. Written from GalleryActivity (GalleryApi),
 * OpenGlBigActivity, TabShapeFragment, the clone button of NewNodeDetailsActivity
 * (app.home.explore.ExploreApi.cloneNode) and the beans they parse: GllerMedoBeans, ModelBean,
 * NodeDetailsBean.
 *
 * A node wears either a picture (its cover is the picture's object key) or a model (its cover is
 * the model's preview picture, and its details carry the model's file).
 */
package stubs.server;

import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;
import stubs.server.Nodes.Resource;
import stubs.server.Worlds.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.NOT_FOUND;

final class Shapes {
    /** shapeType of node/updateNodeShape: a 3D model, or a picture. */
    static final int MODEL = 1, PICTURE = 2;
    /** defineMethod: the node's default appearance, or one the user chose. */
    static final int DEFAULT = 1, CUSTOM = 2;
    /** The code of a clone whose name the user's world already holds (NodeDetailsCloneCallback then asks for another). */
    static final int NAME_TAKEN = 200057;

    static final class Model {
        String id, modelName, resourceName, cover, storageKey;
        int fileLength;
        long updated;
    }

    private final Accounts accounts;
    private final Worlds worlds;
    private final Nodes nodes;
    final List<Model> models = new ArrayList<>();
    /** Node id -> the model it wears, and how its appearance was defined. */
    private final Map<String, Model> worn = new HashMap<>();
    private final Map<String, Integer> defined = new HashMap<>();

    Shapes(Accounts accounts, Worlds worlds, Nodes nodes) {
        this.accounts = accounts;
        this.worlds = worlds;
        this.nodes = nodes;
    }

    void routes(LocalServer s) {
        s.on("node/getNodeShapeWarehouse", true, c -> {
            Node node = nodes.node(c.str("nodeId"));
            List<Map<String, Object>> modelList = new ArrayList<>(), pictures = new ArrayList<>();
            for (Model m : models) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("ModelId", m.id);
                b.put("ModelName", m.modelName);
                b.put("ResourceName", m.resourceName);
                b.put("shapeURL", m.cover);
                b.put("storageKey", m.storageKey);
                b.put("modelFileLength", m.fileLength);
                b.put("modelUpdateTime", String.valueOf(m.updated));
                b.put("defineMethod", CUSTOM);
                b.put("used", node.model && worn.get(node.id) == m);
                modelList.add(b);
            }
            for (Resource r : nodes.resources) {
                if (!r.refId.equals(node.id) || r.resourceType != Nodes.IMAGE) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("ModelId", r.id);
                b.put("resourceName", r.resourceName);
                b.put("shapeURL", r.storageKey);
                b.put("storageKey", r.storageKey);
                b.put("defineMethod", CUSTOM);
                b.put("auditStatus", 1);
                b.put("used", !node.model && node.cover.equals(r.storageKey));
                pictures.add(b);
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("model", modelList);
            b.put("picture", pictures);
            return b;
        });
        s.on("node/updateNodeShape", true, c -> {
            Node node = nodes.node(c.str("nodeId"));
            if (!c.userId.equals(node.userId)) throw new Fail(BAD_REQUEST, "Only the node's owner can change its appearance");
            String shape = c.str("shape");
            if (c.num("shapeType", PICTURE) == MODEL) {
                Model model = null;
                for (Model m : models) if (m.resourceName.equals(shape)) model = m;
                if (model == null) throw new Fail(NOT_FOUND, "There is no such model");
                node.model = true;
                node.cover = model.cover;
                worn.put(node.id, model);
            } else {
                boolean own = false;
                for (Resource r : nodes.resources) own |= r.refId.equals(node.id) && r.resourceType == Nodes.IMAGE && r.storageKey.equals(shape);
                if (!own) throw new Fail(NOT_FOUND, "This picture is not the node's");
                node.model = false;
                node.cover = shape;
                worn.remove(node.id);
            }
            defined.put(node.id, c.num("defineMethod", CUSTOM));
            return "";
        });
        s.on("node/clone-exterior-node", true, c -> {
            Node source = nodes.node(c.str("id"));
            String name = c.str("cloneNodeName");
            if (name.isEmpty()) throw new Fail(BAD_REQUEST, "The node needs a name");
            String spaceId = accounts.user(c.userId).spaceId;
            for (Node n : worlds.nodes) {
                if (!n.deleted && n.spaceId.equals(spaceId) && n.nodeName.equals(name)) throw new Fail(NAME_TAKEN, "Your world already has a node of this name");
            }
            Node clone = worlds.node(worlds.addNode(spaceId, name, source.cover, source.model, true));
            if (worn.containsKey(source.id)) worn.put(clone.id, worn.get(source.id));
            return nodes.nodeDetail(c.userId, clone);
        });
    }

    /** For tests and set-up: a 3D model of the warehouse, its file and preview picture stored under these keys. */
    String addModel(String modelName, String resourceName, String cover, String storageKey, int fileLength) {
        Model m = new Model();
        m.id = worlds.id();
        m.modelName = modelName;
        m.resourceName = resourceName;
        m.cover = cover;
        m.storageKey = storageKey;
        m.fileLength = fileLength;
        m.updated = System.currentTimeMillis();
        models.add(m);
        return m.id;
    }

    /** The appearance fields of a node's details (NodeDetailsBean): the model it wears, and how it was chosen. */
    void describe(Node node, Map<String, Object> b) {
        b.put("coverDefineMethod", defined.getOrDefault(node.id, DEFAULT));
        Model m = node.model ? worn.get(node.id) : null;
        if (m == null) return;
        b.put("nodeUrl", m.modelName);
        b.put("modelStorageKey", m.storageKey);
        b.put("modelFileLength", m.fileLength);
        b.put("modelUpdateTime", m.updated);
    }
}
