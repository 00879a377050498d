/*
 * Share records of the local server stand-in (see LocalServer): share/create records that a user
 * shares a node or a link (refId) as a link (shareType 1) or a poster (shareType 2), and where to
 * when the app already knows it (shareTo: 1 WeChat friends, 12 WeChat moments, 2 QQ, 21 Qzone,
 * 3 Weibo, 4 a copied link); it answers with the share's title, cover and address (NormalBean) and,
 * for a poster, the node and the sharer it shows (PosterBean). share/updateShareRecord records where
 * a poster went. The address carries the node's id as the app's deep link reads it (?nodeId=).
 * Written from ShareDialogFragment, the app.share actions, PosterShareActivity, share.api.ShareApi,
 * share.dispatch.ShareController and the beans they parse: ShareBean, NormalBean, PosterBean,
 * ShareNode, ShareUser.
 */
package stubs.server;

import stubs.server.LocalServer.Fail;
import stubs.server.Worlds.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.LocalServer.BAD_REQUEST;
import static stubs.server.LocalServer.NOT_FOUND;

final class Shares {
    /** shareType: a link to the node's page, or a poster. */
    static final int LINK = 1, POSTER = 2;

    static final class Share {
        String id, userId, refId, title, cover, nodeId;
        int refType, shareType, shareFrom;
        /** Where the share went (shareTo), in order. */
        final List<Integer> sharedTo = new ArrayList<>();
    }

    private final LocalServer server;
    final List<Share> shares = new ArrayList<>();

    Shares(LocalServer server) {
        this.server = server;
    }

    void routes(LocalServer s) {
        s.on("share/create", true, c -> {
            Share share = new Share();
            share.id = server.worlds.id();
            share.userId = c.userId;
            share.refId = c.str("refId");
            share.refType = c.num("refType", 2);
            share.shareType = c.num("shareType", LINK);
            share.shareFrom = c.num("shareFrom", 0);
            if (share.shareType != LINK && share.shareType != POSTER) throw new Fail(BAD_REQUEST, "Unknown shareType " + share.shareType);
            Nodes.Link link = server.nodes.link(share.refId);
            Node node = server.nodes.node(link == null ? share.refId : link.sourceId);
            share.nodeId = node.id;
            share.title = link == null || link.content.isEmpty() ? node.nodeName : link.content;
            share.cover = node.cover;
            if (c.num("shareTo", 0) > 0) share.sharedTo.add(c.num("shareTo", 0));
            shares.add(share);
            Map<String, Object> title = new LinkedHashMap<>();
            title.put("shareId", share.id);
            title.put("titleName", share.title);
            title.put("cover", share.cover);
            title.put("url", "http://127.0.0.1:" + server.port() + "/share?nodeId=" + share.nodeId + "&shareId=" + share.id);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("title", title);
            if (share.shareType == POSTER) {
                Accounts.User u = server.accounts.user(c.userId);
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("nodeCover", node.cover);
                shown.put("nodeName", node.nodeName);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("email", u.email);
                user.put("headSculpture", u.headSculpture);
                user.put("nickName", u.nickName);
                Map<String, Object> poster = new LinkedHashMap<>();
                poster.put("shareId", share.id);
                poster.put("refType", share.refType);
                poster.put("node", shown);
                poster.put("user", user);
                b.put("poster", poster);
            }
            return b;
        });
        s.on("share/updateShareRecord", true, c -> {
            Share share = share(c.str("shareId"));
            if (share == null || !share.userId.equals(c.userId)) throw new Fail(NOT_FOUND, "This share does not exist");
            share.sharedTo.add(c.num("shareTo", 0));
            return "";
        });
    }

    Share share(String id) {
        for (Share s : shares) if (s.id.equals(id)) return s;
        return null;
    }
}
