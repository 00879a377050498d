/*
 * Converts each accepted element into entries of a caller-supplied list, with the conversion
 * picked by the mode given at construction. Mode 0 copies the node and space id and name of a
 * CloneInfoBean into a new NodeDetailsBean.CloneInfo and appends it. Any other mode treats the
 * element as a NodeGroupBean and passes each of its nodes to an ArtItemCollector in mode 1 that
 * writes into the same list.
 */
package app.explore.listener;

import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.message.bean.CloneInfoBean;
import com.evtatra.main.node.bean.NodeGroupBean;

import java.util.List;
import java.util.function.Consumer;

	public final class CloneInfoConsumer implements Consumer {

	private final int mode;
	/**
	 * Shared output list; the nested collector in the default branch appends to this same list.
	 */
	private final List items;

	public CloneInfoConsumer(List items, int mode) {
		this.mode = mode;
		this.items = items;
	}

	@Override
	public void accept(Object o) {
		switch (mode) {
			case 0:
				CloneInfoBean cloneInfo = (CloneInfoBean) o;
				NodeDetailsBean.CloneInfo info = new NodeDetailsBean.CloneInfo();
				info.setNodeId(cloneInfo.getNodeId());
				info.setNodeName(cloneInfo.getNodeName());
				info.setSpaceId(cloneInfo.getSpaceId());
				info.setSpaceName(cloneInfo.getSpaceName());
				items.add(info);
				break;
			default:
				NodeGroupBean g = (NodeGroupBean) o;
				List nodes = g.getNodeList();
				// A group whose node list is null or empty adds nothing.
				if (nodes != null && !nodes.isEmpty()) {
					nodes.forEach(new ArtItemCollector(items, 1));
				}
				break;
		}
	}
}
