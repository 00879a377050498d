package bean

import com.evtatra.main.explore.request.NodeContentBean

/**
 * The link titles of a node as returned by link/listLinkTitle: a JSON array that fastjson parses
 * straight into this list.
 */
class LinksListBean : ArrayList<NodeContentBean>()
