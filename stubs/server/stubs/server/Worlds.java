/*
 * Worlds of the local server stand-in (see LocalServer): spaces, their nodes, the node collections
 * (themes) of theme spaces, each user's choice of outer worlds, friends' worlds, announcements,
 * posters and the introduction popup, kept in memory. Written from the explore home
 * (HomeExploreMoreActivity, HomeExplorePresenter, ExploreMoreDataView, ExploreFragment), the world
 * selection (SelectWorldActivity), ThemeActivity, NodeActivity and StatisticsFragment, and the
 * beans they parse: HomeExploreMoreBean, ExploreList, SelectBean, IntroductionBean, ThemeBean,
 * NodeBean, PosterBean, NoticeDialogBean, SpaceBean, Statistics.
 *
 * Every user has a personal space (Accounts.User.spaceId, spaceType 3) named after the user; the
 * other spaces are added for tests and set-up: plain worlds (spaceType 2) and theme worlds
 * (spaceType 1), either of them recommended to everyone. A user's outer world is made of the nodes
 * of the worlds the user has selected: a recommended or a friend's world counts as selected until
 * the user unselects it; any other world only once the user adds it.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.NOT_FOUND;

final class Worlds {
    /** spaceType as the app reads it (PosterDialogCallback, showSpaceAddButton): 1 theme, 2 other, 3 personal. */
    static final int THEME = 1, OTHER = 2, PERSONAL = 3;
    /** Selection types of saveBatchSelectedSpace (ClickListenerHandler 16): 2 a friend's world, 3 a recommended one. */
    static final int FRIEND_WORLD = 2, RECOMMENDED_WORLD = 3;

    static final class Space {
        String id, userId, spaceName = "", spaceDes = "", spaceBackground = "";
        boolean theme, recommended;
    }

    static final class Node {
        String id, spaceId, userId, nodeName, cover = "";
        /** A 3D model as the cover (covertype 1, clientType 1); cloned from another user's node. */
        boolean model, cloned, deleted;
        long created;
    }

    /** A node collection ("theme") of a theme space, its nodes in named groups. */
    static final class Collection {
        String id, spaceId, name, describe = "", image = "";
        final List<Group> groups = new ArrayList<>();
    }

    static final class Group {
        String id, name;
        final List<String> nodeIds = new ArrayList<>();
    }

    /** One listing of exploreList: the ids in the order they are served, and how many were served. */
    private static final class Session {
        final List<String> nodeIds;
        int served;

        Session(List<String> nodeIds) {
            this.nodeIds = nodeIds;
        }
    }

    private final Accounts accounts;
    /** The links and media of the nodes, which the statistics count; set by LocalServer. */
    Nodes graph;
    final Map<String, Space> spaces = new LinkedHashMap<>();
    final List<Node> nodes = new ArrayList<>();
    final List<Collection> collections = new ArrayList<>();
    /** User id -> friend's user id -> the remark the user gave that friend. */
    final Map<String, Map<String, String>> friends = new HashMap<>();
    /** User id -> space id -> selected or unselected by the user. */
    private final Map<String, Map<String, Boolean>> chosen = new HashMap<>();
    /** User id -> recommended spaces already shown to the user in the world selection. */
    private final Map<String, Set<String>> seen = new HashMap<>();
    /** User id -> spaces whose introduction popup the user switched off. */
    private final Map<String, Set<String>> popupOff = new HashMap<>();
    /** User id -> ids of the nodes the user opened, the latest first. */
    private final Map<String, LinkedList<String>> explored = new HashMap<>();
    /** Object id -> times shown in a list, and seconds spent on its page (statistics/*). */
    private final Map<String, Integer> shown = new HashMap<>();
    private final Map<String, Integer> seconds = new HashMap<>();
    /** Caller's user id (null without a token) -> heartbeats received (statistics/heartbeat). */
    private final Map<String, Integer> heartbeats = new HashMap<>();
    private final List<Map<String, Object>> announcements = new ArrayList<>();
    private final List<Map<String, Object>> posters = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private long nextId = 50001;

    Worlds(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(LocalServer s) {
        s.on("node/exploreList", true, this::exploreList);
        s.on("node/pageLastExploreList", true, this::lastExplored);
        s.on("space/getStatistics", true, c -> statistics(space(c, "spaceId")));
        s.on("space/getIntroductionPopup", true, this::introduction);
        s.on("space/updateIntroductionPopupState", true, c -> {
            Space space = space(c, "spaceId");
            int status = c.num("status", 0);
            if (status != 1 && status != 2) throw new Fail(BAD_REQUEST, "status must be 1 (off) or 2 (on)");
            Set<String> off = popupOff.computeIfAbsent(c.userId, k -> new HashSet<>());
            if (status == 1) off.add(space.id);
            else off.remove(space.id);
            return String.valueOf(status);
        });
        s.on("space/listExternalSpaceWithSelected", true, this::selection);
        s.on("space/listNewRecommendedSpaceSelection", true, c -> {
            List<Map<String, Object>> fresh = new ArrayList<>();
            Set<String> shownBefore = seen.getOrDefault(c.userId, Collections.emptySet());
            for (Space space : recommended(c.userId))
                if (space.recommended && !shownBefore.contains(space.id)) fresh.add(spaceBean(space));
            return fresh;
        });
        s.on("space/saveBatchSelectedSpace", true, this::saveBatch);
        s.on("space/addRecommend", true, c -> choose(c.userId, space(c, "spaceId"), true));
        s.on("space/saveSelectedSpace", true, c -> choose(c.userId, space(c, "spaceId"), true));
        s.on("space/removeRecommend", true, c -> {
            JSONArray ids = c.body.getJSONArray("ids");
            if (ids == null || ids.isEmpty()) throw new Fail(BAD_REQUEST, "No world given");
            for (int i = 0; i < ids.size(); i++) choose(c.userId, space(ids.getString(i)), false);
            return "";
        });
        s.on("check/checkElement", true, c -> {
            String id = c.str("elementId");
            if (c.num("elementType", 2) == 1) space(id);
            else if (node(id) == null) throw new Fail(NOT_FOUND, "This node has been deleted");
            return "";
        });
        s.on("space/pageNodeCollection", true, this::pageCollections);
        s.on("space/queryNodesWithActivityInfo", true, this::collectionNodes);
        s.on("announcement/listOnShowAnnouncement", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int language = c.num("languageType", 1);
            for (Map<String, Object> a : announcements) if ((int) a.get("languageType") == language) list.add(a);
            return list;
        });
        s.on("space/listPosterByClientType", true, c -> posters);
        s.on("statistics/visit", false, c -> {
            String id = c.str("objectId");
            if (c.userId != null && c.num("objectType", 0) == 2 && node(id) != null) {
                LinkedList<String> mine = explored.computeIfAbsent(c.userId, k -> new LinkedList<>());
                mine.remove(id);
                mine.addFirst(id);
            }
            return "";
        });
        s.on("statistics/visits", false, c -> {
            JSONArray ids = c.body.getJSONArray("objectIds");
            if (ids != null) for (int i = 0; i < ids.size(); i++) shown.merge(ids.getString(i), 1, Integer::sum);
            return "";
        });
        s.on("statistics/heartbeat", false, c -> {
            heartbeats.merge(c.userId, 1, Integer::sum);
            return "";
        });
        s.on("statistics/duration", false, c -> {
            seconds.merge(c.str("objectId"), Math.max(0, c.num("duration", 0)), Integer::sum);
            return "";
        });
    }

    // ---- for tests and set-up (through LocalServer) ----

    String addSpace(String spaceName, String spaceDes, String background, boolean theme, boolean recommended) {
        Space space = new Space();
        space.id = id();
        space.spaceName = spaceName;
        space.spaceDes = spaceDes == null ? "" : spaceDes;
        space.spaceBackground = background == null ? "" : background;
        space.theme = theme;
        space.recommended = recommended;
        spaces.put(space.id, space);
        return space.id;
    }

    String addNode(String spaceId, String nodeName, String cover, boolean model, boolean cloned) {
        Space space = space(spaceId);
        Node node = new Node();
        node.id = id();
        node.spaceId = space.id;
        node.userId = space.userId;
        node.nodeName = nodeName;
        node.cover = cover == null ? "" : cover;
        node.model = model;
        node.cloned = cloned;
        node.created = nodes.size();
        nodes.add(node);
        return node.id;
    }

    String addCollection(String themeSpaceId, String name, String describe, String image) {
        Space space = space(themeSpaceId);
        if (!space.theme) throw new IllegalArgumentException("Not a theme world: " + themeSpaceId);
        Collection collection = new Collection();
        collection.id = id();
        collection.spaceId = space.id;
        collection.name = name;
        collection.describe = describe == null ? "" : describe;
        collection.image = image == null ? "" : image;
        collections.add(collection);
        return collection.id;
    }

    String addGroup(String collectionId, String name, List<String> nodeIds) {
        Collection collection = collection(collectionId);
        if (collection == null) throw new IllegalArgumentException("No such collection: " + collectionId);
        Group group = new Group();
        group.id = id();
        group.name = name;
        for (String id : nodeIds) {
            Node node = node(id);
            if (node == null || !node.spaceId.equals(collection.spaceId))
                throw new IllegalArgumentException("Node " + id + " is not in the theme world " + collection.spaceId);
            group.nodeIds.add(id);
        }
        collection.groups.add(group);
        return group.id;
    }

    void addFriend(String userId, String friendId, String remark) {
        if (accounts.user(userId) == null || accounts.user(friendId) == null) throw new IllegalArgumentException("No such user");
        friends.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(friendId, remark == null ? "" : remark);
        friends.computeIfAbsent(friendId, k -> new LinkedHashMap<>()).putIfAbsent(userId, "");
    }

    String addAnnouncement(String themeText, String contentText, int languageType) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("announcementId", id());
        a.put("themeText", themeText);
        a.put("contentText", contentText);
        a.put("languageType", languageType);
        announcements.add(a);
        return (String) a.get("announcementId");
    }

    String addPoster(String poster, String skipTargetConfig) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id());
        p.put("poster", poster);
        p.put("skipTargetConfig", skipTargetConfig == null ? "" : skipTargetConfig);
        posters.add(p);
        return (String) p.get("id");
    }

    // ---- lookups ----

    String id() {
        return String.valueOf(nextId++);
    }

    /** The space with this id: an added one, or a user's personal space. */
    Space space(String id) {
        Space space = spaces.get(id);
        if (space != null) return space;
        for (Accounts.User u : accounts.users) {
            if (u.spaceId.equals(id)) {
                space = new Space();
                space.id = id;
                space.userId = u.id;
                spaces.put(id, space);
                return space;
            }
        }
        throw new Fail(NOT_FOUND, "This world does not exist");
    }

    /** The space the field names; an empty field is the caller's own space. */
    private Space space(Call c, String field) {
        String id = c.str(field);
        return space(id.isEmpty() ? accounts.user(c.userId).spaceId : id);
    }

    /** A personal space bears its owner's current nickname. */
    String name(Space space) {
        if (space.userId == null) return space.spaceName;
        Accounts.User u = accounts.user(space.userId);
        return u == null ? "" : u.nickName;
    }

    static int spaceType(Space space) {
        return space.userId != null ? PERSONAL : space.theme ? THEME : OTHER;
    }

    Node node(String id) {
        for (Node n : nodes) if (n.id.equals(id) && !n.deleted) return n;
        return null;
    }

    private Collection collection(String id) {
        for (Collection c : collections) if (c.id.equals(id)) return c;
        return null;
    }

    private boolean isFriendWorld(String userId, Space space) {
        return space.userId != null && friends.getOrDefault(userId, Collections.emptyMap()).containsKey(space.userId);
    }

    /** Whether the space is in the user's outer world. */
    boolean selected(String userId, Space space) {
        if (userId.equals(space.userId)) return false;
        Boolean choice = chosen.getOrDefault(userId, Collections.emptyMap()).get(space.id);
        if (choice != null) return choice;
        return space.recommended || isFriendWorld(userId, space);
    }

    private Object choose(String userId, Space space, boolean selected) {
        if (userId.equals(space.userId)) throw new Fail(BAD_REQUEST, "This is your own world");
        chosen.computeIfAbsent(userId, k -> new HashMap<>()).put(space.id, selected);
        return "";
    }

    /** The worlds the selection lists as "other worlds": recommended ones and those the user added, not friends'. */
    private List<Space> recommended(String userId) {
        List<Space> list = new ArrayList<>();
        Map<String, Boolean> mine = chosen.getOrDefault(userId, Collections.emptyMap());
        for (Space space : new ArrayList<>(spaces.values())) {
            if (userId.equals(space.userId) || isFriendWorld(userId, space)) continue;
            if (space.recommended || mine.containsKey(space.id)) list.add(space);
        }
        return list;
    }

    // ---- beans ----

    /** Node as HomeExploreMoreBean and ExploreList carry it (com.evtatra.main.explore.request.Node). */
    private Map<String, Object> nodeBean(Node node, String userId) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", node.id);
        b.put("nodename", node.nodeName);
        b.put("nodecover", node.cover);
        b.put("covertype", node.model ? 1 : 0);
        b.put("spaceid", node.spaceId);
        b.put("spacename", name(space(node.spaceId)));
        b.put("own", userId.equals(node.userId) ? 1 : 0);
        return b;
    }

    /** Statistics of a space: its nodes, and the links and media (Nodes) that belong to it. */
    Map<String, Object> statistics(Space space) {
        int count = 0, cloned = 0;
        for (Node n : nodes) {
            if (n.deleted || !n.spaceId.equals(space.id)) continue;
            count++;
            if (n.cloned) cloned++;
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("nodeCount", count);
        b.put("clonedCount", cloned);
        int links = 0;
        int[] media = new int[3];
        for (Nodes.Link l : graph.links) if (!l.deleted && l.spaceId.equals(space.id) && graph.visible(l)) links++;
        for (Nodes.Resource r : graph.resources) if (r.spaceId.equals(space.id) && r.resourceType >= Nodes.IMAGE && r.resourceType <= Nodes.AUDIO) media[r.resourceType]++;
        b.put("linkCount", links);
        b.put("imageCount", media[Nodes.IMAGE]);
        b.put("videoCount", media[Nodes.VIDEO]);
        b.put("audioCount", media[Nodes.AUDIO]);
        return b;
    }

    /** SpaceBean of listNewRecommendedSpaceSelection. */
    private Map<String, Object> spaceBean(Space space) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", space.id);
        b.put("spaceName", name(space));
        b.put("spaceType", spaceType(space));
        b.put("isThemeSpace", space.theme ? 1 : 0);
        return b;
    }

    // ---- handlers ----

    /**
     * One page of a world's nodes (accessType 5: the space spaceId, the caller's own when empty) or
     * of the caller's outer world (accessType 4), filtered by collId (the theme collections),
     * filerCloned 1 (no cloned nodes) and only3D; sortType 2 is newest first, any other a random
     * order. The first call (empty sessionId) fixes the listing; the next pages continue it by the
     * sessionid it answered, size nodes at a time.
     */
    private Object exploreList(Call c) {
        int accessType = c.num("accessType", 5);
        if (accessType != 4 && accessType != 5) throw new Fail(BAD_REQUEST, "Unknown accessType " + accessType);
        Space world = accessType == 5 ? space(c, "spaceId") : null;
        int size = Math.max(1, c.num("size", 20));
        String sessionId = c.str("sessionId");
        Session session;
        if (sessionId.isEmpty()) {
            Set<String> inCollections = null;
            JSONArray collIds = c.body.getJSONArray("collId");
            if (collIds != null && !collIds.isEmpty()) {
                inCollections = new HashSet<>();
                for (int i = 0; i < collIds.size(); i++) {
                    Collection collection = collection(collIds.getString(i));
                    if (collection != null) for (Group g : collection.groups) inCollections.addAll(g.nodeIds);
                }
            }
            boolean noClones = c.num("filerCloned", 0) == 1, only3D = c.body.getBooleanValue("only3D");
            List<Node> listed = new ArrayList<>();
            for (Node n : nodes) {
                if (n.deleted) continue;
                if (world != null ? !n.spaceId.equals(world.id) : !selected(c.userId, space(n.spaceId))) continue;
                if (inCollections != null && !inCollections.contains(n.id)) continue;
                if ((noClones && n.cloned) || (only3D && !n.model)) continue;
                listed.add(n);
            }
            if (c.num("sortType", 1) == 2) listed.sort((a, b) -> Long.compare(b.created, a.created));
            else Collections.shuffle(listed, LocalServer.RANDOM);
            List<String> ids = new ArrayList<>();
            for (Node n : listed) ids.add(n.id);
            session = new Session(ids);
            sessionId = LocalServer.hex(8);
            sessions.put(sessionId, session);
        } else {
            session = sessions.get(sessionId);
            if (session == null) throw new Fail(BAD_REQUEST, "This list has expired, please refresh");
        }
        List<Map<String, Object>> page = new ArrayList<>();
        while (page.size() < size && session.served < session.nodeIds.size()) {
            Node n = node(session.nodeIds.get(session.served++));
            if (n != null) page.add(nodeBean(n, c.userId));
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("showAdd", world != null && !c.userId.equals(world.userId) && !selected(c.userId, world));
        extra.put("showInternalWelcomePage", false);
        if (world != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", world.id);
            info.put("spaceName", name(world));
            info.put("spaceDes", world.spaceDes);
            info.put("spaceType", spaceType(world));
            info.put("isRec", world.recommended ? 1 : 0);
            info.put("isThemeSpace", world.theme ? 1 : 0);
            extra.put("spaceInfo", info);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("node", page);
        bean.put("next", session.served < session.nodeIds.size());
        bean.put("sessionid", sessionId);
        bean.put("extraInfo", extra);
        if (world != null) bean.put("statistics", statistics(world));
        return bean;
    }

    /** The nodes the caller opened (statistics/visit of a node), the latest first, by pageNum and pageSize. */
    private Object lastExplored(Call c) {
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        List<Node> mine = new ArrayList<>();
        for (String id : explored.getOrDefault(c.userId, new LinkedList<>())) {
            Node n = node(id);
            if (n != null) mine.add(n);
        }
        long from = (long) (pageNum - 1) * pageSize;
        List<Map<String, Object>> page = new ArrayList<>();
        for (long i = from; i < mine.size() && i < from + pageSize; i++) page.add(nodeBean(mine.get((int) i), c.userId));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", page);
        bean.put("hasNext", from + pageSize < mine.size());
        return bean;
    }

    /**
     * IntroductionBean of a world: its statistics and node collections, and whether its popup is on.
     * The popup comes by itself (triggerType 1) only while the user has not switched it off; asked
     * for (triggerType 2) it always comes.
     */
    private Object introduction(Call c) {
        Space space = space(c, "spaceId");
        boolean display = !popupOff.getOrDefault(c.userId, Collections.emptySet()).contains(space.id);
        if (c.num("triggerType", 2) == 1 && !display) throw new Fail(NOT_FOUND, "The introduction of this world is switched off");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Collection col : collections) {
            if (!col.spaceId.equals(space.id)) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", Long.parseLong(col.id));
            b.put("nodeCollectionName", col.name);
            b.put("describe", col.describe);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Group g : col.groups) {
                Map<String, Object> gb = new LinkedHashMap<>();
                gb.put("id", Long.parseLong(g.id));
                gb.put("nodeCollectionId", Long.parseLong(col.id));
                gb.put("nodeGroupName", g.name);
                groups.add(gb);
            }
            b.put("nodeGroupList", groups);
            list.add(b);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", space.id);
        bean.put("spaceName", name(space));
        bean.put("spaceDes", space.spaceDes);
        bean.put("spaceType", spaceType(space));
        bean.put("nodeCollection", list);
        bean.put("statisticsInfo", List.of(statistics(space)));
        bean.put("display", display);
        return bean;
    }

    /** SelectBean: the theme worlds, the other worlds and the friends' worlds, each with its selection. */
    private Object selection(Call c) {
        List<Map<String, Object>> theme = new ArrayList<>(), rec = new ArrayList<>(), friend = new ArrayList<>();
        boolean all = true;
        for (Space space : spaces.values()) {
            if (!space.theme) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", space.id);
            b.put("spaceName", name(space));
            b.put("spaceDes", space.spaceDes);
            b.put("spaceBackground", space.spaceBackground);
            b.put("isThemeSpace", 1);
            theme.add(b);
        }
        Set<String> shownBefore = seen.computeIfAbsent(c.userId, k -> new HashSet<>());
        for (Space space : recommended(c.userId)) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", space.id);
            b.put("spaceName", name(space));
            b.put("spaceDes", space.spaceDes);
            b.put("spaceBackground", space.spaceBackground);
            b.put("isThemeSpace", space.theme ? 1 : 0);
            b.put("selected", selected(c.userId, space));
            b.put("newRec", space.recommended && shownBefore.add(space.id));
            all &= selected(c.userId, space);
            rec.add(b);
        }
        for (Map.Entry<String, String> f : friends.getOrDefault(c.userId, Collections.emptyMap()).entrySet()) {
            Accounts.User u = accounts.user(f.getKey());
            Space space = space(u.spaceId);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", space.id);
            b.put("userId", u.id);
            b.put("spaceName", name(space));
            b.put("spaceDes", space.spaceDes);
            b.put("friendRemark", f.getValue());
            b.put("headSculpture", u.headSculpture);
            b.put("selected", selected(c.userId, space));
            all &= selected(c.userId, space);
            friend.add(b);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("theme", theme);
        bean.put("rec", rec);
        bean.put("friend", friend);
        bean.put("selectedAll", all);
        return bean;
    }

    /**
     * The selection screen's answer (selects: [{spaceId, type}], type 2 a friend's world, 3 another
     * one): the worlds it lists are selected when named, unselected otherwise.
     */
    private Object saveBatch(Call c) {
        JSONArray selects = c.body.getJSONArray("selects");
        Set<String> named = new HashSet<>();
        if (selects != null) {
            for (int i = 0; i < selects.size(); i++) {
                String id = selects.getJSONObject(i).getString("spaceId");
                int type = selects.getJSONObject(i).getIntValue("type");
                if (type != FRIEND_WORLD && type != RECOMMENDED_WORLD) throw new Fail(BAD_REQUEST, "Unknown selection type " + type);
                Space space = space(id == null ? "" : id);
                if (type == FRIEND_WORLD && !isFriendWorld(c.userId, space)) throw new Fail(BAD_REQUEST, "Not a friend's world: " + id);
                named.add(space.id);
            }
        }
        List<Space> listed = recommended(c.userId);
        for (String friendId : friends.getOrDefault(c.userId, Collections.emptyMap()).keySet())
            listed.add(space(accounts.user(friendId).spaceId));
        for (Space space : listed) choose(c.userId, space, named.contains(space.id));
        for (String id : named) choose(c.userId, space(id), true);
        return "";
    }

    /** ThemeBean: the node collections of a theme world, by pageNum and pageSize. */
    private Object pageCollections(Call c) {
        Space space = space(c, "themeSpaceId");
        int pageNum = Math.max(1, c.num("pageNum", 1)), pageSize = Math.max(1, c.num("pageSize", 20));
        List<Collection> all = new ArrayList<>();
        for (Collection col : collections) if (col.spaceId.equals(space.id)) all.add(col);
        long from = (long) (pageNum - 1) * pageSize;
        List<Map<String, Object>> data = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            Collection col = all.get((int) i);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", col.id);
            b.put("nodeCollectionName", col.name);
            b.put("describe", col.describe);
            b.put("image", col.image);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Group g : col.groups) groups.add(Map.of("nodeGroupName", g.name));
            b.put("nodeGroupList", groups);
            data.add(b);
        }
        return Map.of("data", data);
    }

    /** NodeBean: the groups of a node collection with their nodes (NodeActivity). */
    private Object collectionNodes(Call c) {
        Collection col = collection(c.str("nodeCollectionId"));
        if (col == null) throw new Fail(NOT_FOUND, "This theme does not exist");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Group g : col.groups) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : g.nodeIds) {
                Node n = node(id);
                if (n == null) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", n.id);
                b.put("nodeName", n.nodeName);
                b.put("nodeUrl", n.cover);
                b.put("clientType", n.model ? 1 : 0);
                list.add(b);
            }
            Map<String, Object> gb = new LinkedHashMap<>();
            gb.put("nodeGroupName", g.name);
            gb.put("nodeList", list);
            data.add(gb);
        }
        return Map.of("data", data);
    }

    /** Heartbeats received from the user (null: from callers without a token). */
    int heartbeats(String userId) {
        return heartbeats.getOrDefault(userId, 0);
    }

    // ---- the home's introduction popup, for tests ----

    /** Whether the user switched the introduction popup of this world off (space/updateIntroductionPopupState). */
    boolean introductionOff(String userId, String spaceId) {
        return popupOff.getOrDefault(userId, Collections.emptySet()).contains(spaceId);
    }
}
