/*
 * A frame layout that builds a details bottom sheet with a wrapping tag strip and two switchable
 * lists: links grouped under node headers, and nodes. It loads both lists from ApiManager page by
 * page and handles confirmed deletions of links, nodes and tags. Hosts drive it: onResume fetches
 * the first page of each list, setLinkNum supplies the link total, and the listener setters wire
 * up count updates, tag delete dialogs and group removal. Each list keeps a page counter, an
 * in-flight flag and its adapter's footerVisible flag, which the endless-scroll listeners check
 * before they request the next page. The summaryView tag records which tab is active and decides
 * which total goes to onCountChange. As an ExploreDetailsView, it answers checkIfIntercept from
 * whether the tag strip and the visible list are scrolled to their tops.
 */
package com.evtatra.main.explore.pop

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogExploreDetailsBinding
import com.evtatra.main.explore.activity.ExploreDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreLinkeAdapter
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.ExploreDetalisLinkesBean
import com.evtatra.main.explore.request.ExploreDetalisNoddsBean
import com.evtatra.main.explore.request.ExploreEditDetailsBean
import com.evtatra.main.explore.request.HomeExploreDetailsBean
import com.evtatra.main.explore.request.LinkesBean
import com.evtatra.main.widget.CommonDialogFragment
import java.util.ArrayList
import app.page.ApiManager
import app.scroll.ExploreDetailsView
import network.RequestCallback
import app.log.ToastUtils

/**
 * 内容详情 底部列表
 */

@Keep
open class ExploreDetailBottomLayout : FrameLayout, ExploreDetailsView {

    /**
     * Host activity, used for inflation, toasts and for starting a fresh ExploreDetailsActivity
     * when a link row asks to open a node.
     */
    private val activity: Activity;
    /**
     * Sent with every list, paging and tag request; addTag and deletTags force it non-null with
     * !!.
     */
    private val detailId: String?;
    /**
     * Fragment manager that showDelete attaches the confirm dialog to.
     */
    private val supportFragmentManager: FragmentManager;
    /**
     * When set, its nodeName is copied onto every loaded node; it is replaced through
     * setDatalisBean.
     */
    private var detailsBean: HomeExploreDetailsBean?;

    /**
     * Set by initView, which the constructor runs; most methods below dereference it with !! and
     * rely on that.
     */
    private var binding: DialogExploreDetailsBinding? = null;
    /**
     * Adapter of noteList, which shows the grouped links; it is handed nodeLinkArrayList after
     * each load.
     */
    private var linkeAdapter: DialogExploreLinkeAdapter? = null;
    /**
     * Adapter of nodeList; it is handed nodes after each load.
     */
    private var nodesAdapter: DialogExploreLinkeAdapter? = null;
    /**
     * Adapter of the tag strip linkList; addTag appends to its labels list and deletTags removes
     * from it.
     */
    private var dialogExploreTagAdapter: DialogExploreTagAdapter? = null;
    /**
     * Most recent dialog built by showDelete, kept so that its cancel action can dismiss it.
     */
    private var build: CommonDialogFragment? = null;
    /**
     * After addTag, refers to the tag adapter's labels list, or to a new empty list handed to the
     * adapter when it had none.
     */
    @JvmField
    var data: MutableList<String>? = null;

    /**
     * Vertical window distance from the first to the last tag chip, measured on a type 101 check.
     * It is negated after a 202 or 203 check undoes the scroll, so the undo runs once per
     * measurement.
     */
    private var topY = 0;
    private var bntY = 0;

    /**
     * Time of the last intercept check that did layout work; checks within 200 ms of it skip
     * straight to the isTop answer.
     */
    private var stateTime = 0L;


    /**
     * True while a follow-up links page is in flight, so the scroll listener cannot start a second
     * one; cleared on both success and failure.
     */
    private var isLoadMoreLinks: Boolean = false;
    /**
     * Last links page loaded, counted from 1; requestLinksData resets it, and it advances only
     * when a follow-up page succeeds.
     */
    private var linkeNum: Int = 1;
    /**
     * Loaded nodes in display order.
     */
    private var nodes: ArrayList<LinkesBean.NodeLink> = ArrayList();
    /**
     * Flattened links: for each group, a header entry with titleType 1 followed by its links.
     * Example: groups X(a, b) and Y(c) give [X, a, b, Y, c].
     */
    @JvmField
    var nodeLinkArrayList: MutableList<LinkesBean.NodeLink> = ArrayList();
    /**
     * Link whose delete dialog was opened last; the confirm handler looks it up in
     * nodeLinkArrayList.
     */
    @JvmField
    var link: LinkesBean.NodeLink? = null;

    /**
     * First and last loaded entries, whose updateTime values go with the next page request; they
     * keep their old values when the list is empty.
     */
    private var fistLinke: LinkesBean.NodeLink? = null;
    private var lastLinke: LinkesBean.NodeLink? = null;
    private var fistNode: LinkesBean.NodeLink? = null;
    private var lastNode: LinkesBean.NodeLink? = null;

    /**
     * Same roles as isLoadMoreLinks and linkeNum, for the node list.
     */
    private var loadMoreNodes: Boolean = false;
    private var nodesNum: Int = 1;
    /**
     * Index being deleted; the node and link delete flows share it and read it again inside their
     * request callbacks.
     */
    private var deletPotion: Int = 0;

    /**
     * Link count shown in titleView. requestLinksData does not set it; only setLinkNum sets it,
     * and each deleted link decrements it.
     */
    @JvmField
    var linkesTotal: Int = 0;
    /**
     * Node count from the last first-page response, decremented after each deleted node.
     */
    private var nodesTotal: Int = 0;


    /**
     * Told which group header was dropped when its last link is deleted; clearLinke dereferences
     * it with !!.
     */
    private var callBack: LinksCallBack? = null;
    /**
     * External dialog host used only for tag deletion; while it is null, tag delete requests do
     * nothing.
     */
    @JvmField
    var listner: DeleteListener? = null;


    constructor(
        activity: Activity,
        detailId: String?,
        supportFragmentManager: FragmentManager,
        detailsBean: HomeExploreDetailsBean?
    ) : super(activity) {
        this.activity = activity;
        this.detailId = detailId;
        this.supportFragmentManager = supportFragmentManager;
        this.detailsBean = detailsBean;
        // Views and adapters are built at once, so binding is ready for every other method; no
        // data loads until onResume.
        initView();
    }


    @JvmField
    var isIconIsScoll: Boolean = false;

    /**
     * Receives the total of the list on show. Node loads and node deletions call it with !! while
     * summaryView has no tag yet, so it must be set before those results arrive.
     */
    @JvmField
    var clickListener: TagClickListener? = null;


    /**
     * Scrolls the root back to its top, but only when the tag strip has two or more chips, the
     * same condition under which checkIfIntercept shifts the root.
     */
    fun reView() {
        if (binding == null) {
            return;
        }
        if (binding!!.linkList == null) {
            return;
        }
        if (binding!!.linkList.childCount <= 1) {
            return;
        }
        binding!!.root.scrollY = 0;
    }


    /**
     * 两个视图在窗口中的纵向距离
     */
    private fun yEquals(child1: View, child2: View): Int {
        // Window coordinates put both views in one frame whatever their parents are; a positive
        // result means child2 sits lower than child1.
        var point1 = intArrayOf(0, 0);
        var point2 = intArrayOf(0, 0);
        child1.getLocationInWindow(point1);
        child2.getLocationInWindow(point2);
        return point2[1] - point1[1];
    }


    private fun requestLinksData() {


        // Menus left open on either list are closed before the data under them is replaced.
        if (binding != null) {
            binding!!.noteList.closeMenu();
            binding!!.nodeList.closeMenu();
        }

        // A fresh first page: page 1, 20 items, and zero timestamps in place of the paging
        // anchors.
        linkeNum = 1;
        ApiManager.instance.getLinkes(detailId, linkeNum, 20, 0L, 0L, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                var linksBean: ExploreDetalisLinkesBean? = data as ExploreDetalisLinkesBean?;


                // A null or empty response leaves the current list and the footer unchanged.
                if (linksBean != null && linksBean.data != null && linksBean.data.size > 0) {

                    var items: List<LinkesBean>? = linksBean.data;
                    // The first page replaces everything loaded before.
                    nodeLinkArrayList.clear();

                    for (i1 in items!!.indices) {
                        val item: LinkesBean? = items[i1];
                        if (item != null) {
                            val nodeLinkList = item.nodeLinkList;

                            if (nodeLinkList != null && nodeLinkList.size > 0) {
                                // A header entry with titleType 1 is put in front of each group's
                                // links, carrying the group's nodeId and nodeName; the link delete
                                // flow relies on these headers.
                                val cont = LinkesBean.NodeLink();
                                cont.titleType = 1;
                                cont.titleId = item.nodeId;
                                cont.titleName = item.nodeName;
                                nodeLinkList.add(0, cont);

                                // Entries without an article, including the header, keep their
                                // coverUrl untouched.
                                for (i in nodeLinkList.indices) {
                                    val nodeLink = nodeLinkList[i];
                                    if (nodeLinkList[i].article == null) {
                                        continue;
                                    }
                                    val artItems: MutableList<ArtItem>? =
                                        nodeLinkList[i].article!!.artItems;
                                    // Cover choice: an item qualifies when its type is not 2 and
                                    // is no greater than the best type so far, so the last item
                                    // with the smallest type below 2 wins. Example: types 3, 1, 0
                                    // set coverUrl to "-1", then to the key of the type-1 item,
                                    // then to the key of the type-0 item. If nothing qualifies,
                                    // coverUrl becomes "-1" unless it already held a value.
                                    var type = 2;
                                    if (artItems != null && artItems.size > 0) {
                                        for (j in artItems.indices) {
                                            val artItem: ArtItem = artItems[j];
                                            if (artItem.type <= type && artItem.type != 2) {
                                                nodeLink.coverUrl = artItem.key;
                                                type = artItem.type;
                                            } else {
                                                if (nodeLink.coverUrl == null) {
                                                    nodeLink.coverUrl = "-1";
                                                }

                                            }
                                        }
                                    }
                                }
                                nodeLinkArrayList.addAll(nodeLinkList);
                            }
                        }
                    }

                    linkeAdapter!!.nodeLinks = nodeLinkArrayList;
                    linkeAdapter!!.notifyDataSetChanged();
                    // The scroll listener requests more only while the response reports pages
                    // beyond the one just loaded.
                    linkeAdapter!!.footerVisible = linksBean.pages > linkeNum

                }


                // This response does not change linkesTotal, so the title shows the count given
                // through setLinkNum, as adjusted by deletions.
                val s =
                    context.resources.getString(R.string.explore_detlia_linkes) + " （" + linkesTotal + "）";

                binding!!.titleView.text = s;

                // summaryView's tag is 1 after the links tab was chosen, and only then is the link
                // total reported.
                val tag: Any? = binding!!.summaryView.tag;
                if (tag != null && tag is Int) {
                    if (1 == tag) {
                        clickListener?.onCountChange(linkesTotal);
                    }
                }

            }

            override fun onFailure(message: String) {

            }
        });
    }

    private fun requestNodesData() {
        // Same first-page request as for links: page 1, 20 items and zero anchors.
        nodesNum = 1;
        ApiManager.instance.getNodes(detailId, nodesNum, 20, 0L, 0L, object : RequestCallback {
            override fun onSuccess(data: Any?) {

                var nodesBean: ExploreDetalisNoddsBean? = data as ExploreDetalisNoddsBean?;
                // The first page replaces all loaded nodes.
                nodes.clear();
                if (nodesBean!!.data != null) {
                    nodes.addAll(nodesBean.data);

                    for (i in nodes.indices) {
                        val nodelink = nodes[i];
                        val artItems: List<ArtItem>? = nodelink.artItems;

                        // Every node is labelled with the current details' nodeName rather than a
                        // value from the response.
                        if (detailsBean != null) {
                            nodelink.nodeName = detailsBean!!.nodeName
                        }

                        if (artItems != null && artItems.size > 0) {
                            // Same cover rule as for links: only types below 2 qualify and the
                            // last of the smallest type wins; otherwise the cover is "-1" if none
                            // was set.
                            var tep = 2;
                            for (j in artItems.indices) {
                                val artItem: ArtItem = artItems[j];
                                if (artItem.type <= tep && artItem.type != 2) {
                                    nodelink.coverUrl = artItem.key;
                                    tep = artItem.type;
                                } else {
                                    if (nodelink.coverUrl == null) {
                                        nodelink.coverUrl = "-1";
                                    }

                                }
                            }
                        }
                    }


                    nodesAdapter!!.nodeLinks = nodes;
                    nodesAdapter!!.notifyDataSetChanged();
                }

                // The total is read through its string form, so it must hold an integer value.
                nodesTotal = Integer.parseInt("" + nodesBean.total);
                val s = context.resources.getString(R.string.explore_detlia_nobe) + " （" + nodesTotal + "）";
                binding!!.summaryView.text = s;

                // Reports the node total unless the links tab (tag 1) is active; with no tag yet,
                // the nodes tab counts as active.
                val tag: Any? = binding!!.summaryView.tag;
                if (tag != null && tag is Int) {
                    if (1 != tag) {
                        clickListener?.onCountChange(nodesTotal);
                    }
                } else {
                    clickListener!!.onCountChange(nodesTotal);
                }


                // Paging stays open while the server reports more pages than have been loaded.
                if (nodesBean.pages > nodesNum) {
                    nodesAdapter!!.footerVisible = true;
                } else {
                    nodesAdapter!!.footerVisible = false;
                }
            }

            override fun onFailure(message: String) {

            }
        });
    }


    /**
     * 初始化 视图部分
     */
    fun initView() {
        // Inflated without attaching, then any earlier content is removed, so calling initView
        // again leaves a single copy of the layout.
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_explore_details, this, false)
        binding = DialogExploreDetailsBinding.bind(inflate)
        if (childCount > 0) {
            removeAllViews()
        }
        // contentLayout is forced to the full screen width.
        val layoutParams = binding!!.contentLayout.layoutParams
        if (layoutParams != null) {
            layoutParams.width = context.resources.displayMetrics.widthPixels
            binding!!.contentLayout.layoutParams = layoutParams
        }
        addView(binding!!.root);
        // Chips wrap across rows, and the strip never scrolls vertically on its own.
        binding!!.linkList.layoutManager =
            object : FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean {
                    return false;
                }
            }
        dialogExploreTagAdapter = DialogExploreTagAdapter(binding!!.linkList);
        binding!!.linkList.adapter = dialogExploreTagAdapter;

        binding!!.nodeList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        nodesAdapter = DialogExploreLinkeAdapter();
        binding!!.nodeList.adapter = nodesAdapter;
        // Every row gets top spacing and the last row extra bottom space; see SpacingDecoration.
        binding!!.nodeList.addItemDecoration(SpacingDecoration(nodesAdapter));

        // Fetches the next node page only when none is in flight and the last response reported
        // more pages.
        binding!!.nodeList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (!loadMoreNodes && nodesAdapter!!.footerVisible) {
                    loadMoreNodes = true;
                    moreNodesData();
                }
            }
        })

        // A row action on the node list opens a confirm dialog; confirming deletes the node at
        // that position on the server and then locally.
        nodesAdapter!!.actionListener = object : DialogExploreLinkeAdapter.OnLinkActionListener {
            override fun onLinkClick(a: Int, link: LinkesBean.NodeLink) {
                showDelete(
                    0,
                    resources.getString(R.string.explore_detlia_delet_title),
                    resources.getString(R.string.explore_detlia_delet_no),
                    resources.getString(R.string.explore_detlia_delet_yes),
                    resources.getString(R.string.explore_detlia_delet_content), object : DeleteCallback {
                        override fun onConfirm() {
                            // A position past the end is clamped to the last node. Example: with 3
                            // nodes and a = 5, node 2 is deleted; with no nodes the index is -1
                            // and the check below stops.
                            deletPotion = if (nodes.size <= a) {
                                nodes.size - 1;
                            } else {
                                a
                            }
                            if (nodes != null && nodesAdapter != null && deletPotion < nodes.size) {
                                val nodeId = nodes[deletPotion].id;
                                // The row is removed locally only after the server confirms, at
                                // deletPotion as it stands when the callback runs.
                                ApiManager.instance.deleteNode(nodeId, object : RequestCallback {
                                    override fun onSuccess(data: Any?) {
                                        val responseBaseBean = data as ExploreEditDetailsBean?;
                                        binding!!.nodeList.closeMenu();
                                        nodes.removeAt(deletPotion);
                                        nodesAdapter!!.notifyItemRemoved(deletPotion);
                                        // The node total and the summary text are adjusted locally
                                        // rather than reloaded.
                                        nodesTotal--;
                                        var s =
                                            context.resources.getString(R.string.explore_detlia_nobe) + " （" + nodesTotal + "）";
                                        binding!!.summaryView.text = s;

                                        ToastUtils.showToast(
                                            context as Activity,
                                            resources.getString(R.string.explore_detlia_delet_msg)
                                        );

                                        // Same reporting rule as after a load: skipped only while
                                        // the links tab is active.
                                        val tag: Any? = binding!!.summaryView.tag;
                                        if (tag != null && tag is Int) {
                                            if (1 != tag) {
                                                clickListener?.onCountChange(nodesTotal);
                                            }
                                        } else {
                                            clickListener!!.onCountChange(nodesTotal);
                                        }
                                    }

                                    override fun onFailure(message: String) {
                                        // On failure the list stays as it was and the server's
                                        // message is shown.
                                        ToastUtils.showToast(context as Activity, message);
                                    }
                                });
                            }
                        }

                        override fun onDismiss() {

                        }

                    });
            }

            override fun onLinkDelete(nodeId: String?) {

            }

        };


        // The link list mirrors the node list setup with its own adapter, decoration and paging
        // listener.
        binding!!.noteList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        linkeAdapter = DialogExploreLinkeAdapter();
        binding!!.noteList.adapter = linkeAdapter;

        binding!!.noteList.addItemDecoration(SpacingDecoration(linkeAdapter));

        binding!!.noteList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (!isLoadMoreLinks && linkeAdapter!!.footerVisible) {
                    isLoadMoreLinks = true;
                    moreLinkeData();
                }
            }
        })
        linkeAdapter!!.actionListener = object : DialogExploreLinkeAdapter.OnLinkActionListener {
            override fun onLinkClick(position: Int, node: LinkesBean.NodeLink) {
                // Kept in a field so that the confirm handler deletes the link that opened the
                // dialog.
                link = node;
                showDelete(
                    0,
                    resources.getString(R.string.explore_detlia_delet_linke),
                    resources.getString(R.string.explore_detlia_delet_no),
                    resources.getString(R.string.explore_detlia_delet_yes),
                    resources.getString(R.string.explore_detlia_delet_linke_content), object : DeleteCallback {
                        override fun onConfirm() {

                            if (linkeAdapter == null) {
                                return;
                            }
                            if (nodeLinkArrayList == null) {
                                return;
                            }

                            if (link == null) {
                                return;
                            }

                            // The position is looked up by equality in the flattened list at
                            // confirm time.
                            val indexOf = nodeLinkArrayList.indexOf(link!!);
                            deletPotion = indexOf;
                            ApiManager.instance.deleteLinke(link!!.id,
                                object : RequestCallback {
                                    override fun onSuccess(data: Any?) {
                                        val responseBaseBean = data as ExploreEditDetailsBean?
                                        val indexOf1: Int = deletPotion - 1;
                                        val indexOf2: Int = deletPotion + 1;

                                        ToastUtils.showToast(context as Activity, resources.getString(R.string.explore_detlia_delet_msg));
                                        binding!!.noteList.closeMenu();
                                        // The count and the title change before the list does, and
                                        // onCountChange is called whichever tab is active.
                                        linkesTotal--;
                                        var s =
                                            context.resources.getString(R.string.explore_detlia_linkes) + " （" + linkesTotal + "）";
                                        binding!!.titleView.text = s;

                                        clickListener?.onCountChange(linkesTotal);
                                        // If the next entry is a link, only the deleted entry
                                        // goes. Example: in [X, a, b, Y, c], deleting a (index 1)
                                        // finds b at 2 and removes just a.
                                        if (indexOf2 != 0 && indexOf2 < nodeLinkArrayList.size
                                            && nodeLinkArrayList[indexOf2].titleType != 1
                                        ) {
                                            binding!!.noteList.closeMenu();
                                            nodeLinkArrayList.removeAt(deletPotion);
                                            linkeAdapter!!.notifyItemRemoved(deletPotion);
                                        } else if (indexOf1 != -1 && indexOf1 < nodeLinkArrayList.size) {
                                            if (nodeLinkArrayList[indexOf1].titleType == 1) {
                                                binding!!.noteList.closeMenu();
                                                nodeLinkArrayList.removeAt(deletPotion);
                                                val node: LinkesBean.NodeLink =
                                                    nodeLinkArrayList.removeAt(indexOf1);
                                                linkeAdapter!!.notifyDataSetChanged();
                                                clearLinke(node.titleId);
                                            } else {
                                                binding!!.noteList.closeMenu();
                                                nodeLinkArrayList.removeAt(deletPotion);
                                                linkeAdapter!!.notifyItemRemoved(deletPotion);
                                            }

                                        }
                                    }

                                    override fun onFailure(message: String) {
                                        ToastUtils.showToast(context as Activity, message);
                                    }
                                })


                        }

                        override fun onDismiss() {

                        }

                    });
            }

            // Opens ExploreDetailsActivity for the given id and finishes this one; nothing is
            // deleted.
            override fun onLinkDelete(nodeId: String?) {
                ExploreDetailsActivity.startActivity(activity, nodeId);
                activity.finish();
            }
        }

        // Switches to the links tab: tag 1 on summaryView records the choice, the styles swap,
        // noteList shows and nodeList hides, then the link total is reported.
        binding!!.titleView.setOnClickListener(View.OnClickListener {
            binding!!.titleView.setBackgroundDrawable(context.getDrawable(R.drawable.shape_re_r5))
            binding!!.summaryView.setBackground(null)
            binding!!.summaryView.setTag(1);
            binding!!.summaryView.setTextColor(context.getColor(R.color.color_999999))
            binding!!.titleView.setTextColor(context.getColor(R.color.color_333333))
            binding!!.nodeList.setVisibility(GONE)
            binding!!.noteList.setVisibility(VISIBLE)
            clickListener?.onCountChange(linkesTotal);
        })

        // Switches to the nodes tab with tag 2, the mirror of the title handler.
        binding!!.summaryView.setOnClickListener(View.OnClickListener {

            binding!!.summaryView.setTag(2);
            binding!!.summaryView.setBackgroundDrawable(context.getDrawable(R.drawable.shape_title_bg))
            binding!!.titleView.setBackground(null);
            binding!!.titleView.setTextColor(context.getColor(R.color.color_999999))
            binding!!.summaryView.setTextColor(context.getColor(R.color.color_333333))
            binding!!.nodeList.setVisibility(VISIBLE)
            binding!!.noteList.setVisibility(GONE)
            clickListener?.onCountChange(nodesTotal);
        })

        // Tag deletion goes through the external listner rather than showDelete.
        dialogExploreTagAdapter!!.selectionListener = object : DialogExploreTagAdapter.SelectionCallback {
            override fun onTagDelete(a: Int) {
                listner?.let {
                    it.showDelete(
                        0,
                        resources.getString(R.string.explore_detlia_delet_tag),
                        resources.getString(R.string.explore_detlia_delet_no),
                        resources.getString(R.string.explore_detlia_delet_yes),
                        resources.getString(R.string.explore_detlia_delet_tag_content),
                        object : DeleteCallback {
                            override fun onConfirm() {
                                // The label text is read again at confirm time, by position a.
                                deletTags(a, dialogExploreTagAdapter!!.labels!![a]);
                            }

                            override fun onDismiss() {
                                // Cancelling clears the chip selection.
                                hideClose();
                            }

                        })
                }

            }
        }
    }

    private fun moreLinkeData() {
        // Anchors come from the current first and last entries of the flattened list, headers
        // included.
        if (nodeLinkArrayList.size > 0) {
            fistLinke = nodeLinkArrayList[0];
            lastLinke = nodeLinkArrayList[nodeLinkArrayList.size - 1];
        }

        // Requests the page after the last one loaded; linkeNum advances only on success, so a
        // failed page is asked for again next time.
        ApiManager.instance.getLinkes(detailId, linkeNum + 1, 20, if (fistLinke == null) 0L else fistLinke!!.updateTime,
            if (lastLinke == null) 0L else lastLinke!!.updateTime, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    var linksBean: ExploreDetalisLinkesBean? = data as ExploreDetalisLinkesBean?;

                    linkeNum++;

                    if (linksBean != null) {
                        if (linksBean.data != null) {
                            val items: MutableList<LinkesBean>? = linksBean.data;
                            for (i in items!!.indices) {
                                val item = items[i];
                                if (item != null) {
                                    val nodeLinkList = item.nodeLinkList;
                                    if (nodeLinkList != null && nodeLinkList.size > 0) {
                                        val cont = LinkesBean.NodeLink();
                                        cont.titleType = 1;
                                        cont.titleId = item.nodeId;
                                        cont.titleName = item.nodeName;
                                        // Same header entry as on the first page; a group that
                                        // appears again in a later page gets another header.
                                        nodeLinkList.add(0, cont);

                                        for (i in nodeLinkList.indices) {
                                            val nodeLink = nodeLinkList[i];

                                            if (nodeLinkList[i].article == null) {
                                                continue;
                                            }
                                            val artItems: List<ArtItem>? =
                                                nodeLinkList[i].article!!.artItems;
                                            // Same cover rule: only types below 2 qualify, and the
                                            // last of the smallest type wins.
                                            var type = 2;
                                            if (artItems != null && artItems.size > 0) {
                                                for (j in artItems.indices) {
                                                    val artItem: ArtItem = artItems[j];
                                                    if (artItem.type <= type && artItem.type != 2) {
                                                        nodeLink.coverUrl = artItem.key;
                                                        type = artItem.type;
                                                    } else {
                                                        if (nodeLink.coverUrl == null) {
                                                            nodeLink.coverUrl = "-1";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // New groups are appended after those already loaded.
                                        nodeLinkArrayList.addAll(nodeLinkList);
                                    }

                                }

                            }

                            linkeAdapter!!.nodeLinks = nodeLinkArrayList;
                            linkeAdapter!!.notifyDataSetChanged();
                        }
                    }

                    // A null response hides the footer, which stops further paging.
                    linkeAdapter!!.footerVisible = linksBean != null && linksBean.pages > linkeNum;

                    // Cleared last, so the scroll listener can ask for the next page.
                    isLoadMoreLinks = false;

                }

                override fun onFailure(message: String) {
                    isLoadMoreLinks = false;
                }
            });
    }


    private fun moreNodesData() {
        // Anchors are taken from the current first and last nodes.
        if (nodes.size > 0) {
            fistNode = nodes[0];
            lastNode = nodes[nodes.size - 1];
        }
        ApiManager.instance.getNodes(detailId, nodesNum + 1, 20, if (fistNode == null) 0L else fistNode!!.updateTime,
            if (lastNode == null) 0L else lastNode!!.updateTime, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    var nodesBean: ExploreDetalisNoddsBean? = data as ExploreDetalisNoddsBean?;

                    // Advances before the data is checked; a failed request leaves it unchanged.
                    nodesNum++;

                    if (nodesBean!!.data != null) {
                        nodes.addAll(nodesBean!!.data);
                    }
                    if (nodesBean!!.data != null) {
                        // The nodeName and cover pass runs over every loaded node, not only the
                        // new page; coverUrl values already set are kept unless a qualifying item
                        // replaces them.
                        for (i in nodes.indices) {
                            val nodelink = nodes[i];
                            if (detailsBean != null) {
                                nodelink.nodeName = detailsBean!!.nodeName
                            }
                            val artItems = nodelink.artItems;
                            if (artItems != null && artItems.size > 0) {
                                var tep = 2;
                                for (j in artItems.indices) {
                                    val artItem = artItems[j];
                                    if (artItem.type <= tep && artItem.type != 2) {
                                        nodelink.coverUrl = artItem.key;
                                        tep = artItem.type;
                                    } else {
                                        if (nodelink.coverUrl == null) {
                                            nodelink.coverUrl = "-1";
                                        }

                                    }
                                }
                            }
                        }

                        nodesAdapter!!.nodeLinks = nodes;
                        nodesAdapter!!.notifyDataSetChanged();
                    }

                    // Paging stays open while the server reports more pages than have been loaded.
                    if (nodesBean.pages > nodesNum) {
                        nodesAdapter!!.footerVisible = true;
                    } else {
                        nodesAdapter!!.footerVisible = false;
                    }

                    loadMoreNodes = false;
                }

                override fun onFailure(message: String) {
                    loadMoreNodes = false;
                }
            });
    }

    private fun clearLinke(noteId: String?) {
        // Requires callBack to be set through notifyLinksCallBack.
        callBack!!.removeLinke(noteId);
    }

    open fun addTag(data: String?) {
        // Takes the adapter's own list, so that additions made on success show in the adapter.
        this.data = dialogExploreTagAdapter!!.labels;

        if (this.data == null) {
            this.data = ArrayList();
            dialogExploreTagAdapter!!.labels = this.data as ArrayList<String>;
            dialogExploreTagAdapter!!.notifyDataSetChanged();
        }

        // Both detailId and data must be non-null. On success only the first returned label is
        // appended and the strip is made visible; an empty response changes nothing.
        ApiManager.instance.addTag(detailId!!, data!!, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                val detailsBean: HomeExploreDetailsBean? = data as HomeExploreDetailsBean?
                if (detailsBean != null && detailsBean.nodeLabels != null && detailsBean.nodeLabels.size > 0) {
                    binding!!.linkList.visibility = VISIBLE
                    dialogExploreTagAdapter!!.labels!!.add(detailsBean.nodeLabels[0]!!.labelName);
                    dialogExploreTagAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(message: String) {
                ToastUtils.showToast(activity, message);
            }
        })
    }

    private fun deletTags(a: Int, data: String) {
        ApiManager.instance.removeTag(detailId!!, data, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                val detailsBean: HomeExploreDetailsBean? = data as HomeExploreDetailsBean?;
                if (detailsBean == null) return;

                val tags = dialogExploreTagAdapter!!.labels;
                // Removes by position only if that position still exists; the server call itself
                // is keyed by the label text.
                if (tags != null && tags.size > a) {
                    tags.removeAt(a);
                    dialogExploreTagAdapter!!.notifyDataSetChanged();
                }

            }

            override fun onFailure(message: String) {
            }
        })
    }

    fun getTagView(): View? {
        var childAt: View? = null;
        // Returns null when nothing is selected (-1) or when the selected index is not below the
        // strip's current child count.
        if (dialogExploreTagAdapter != null
            && dialogExploreTagAdapter!!.selectedIndex != -1
            && dialogExploreTagAdapter!!.selectedIndex < binding!!.linkList.childCount
        ) {
            childAt = binding!!.linkList.getChildAt(dialogExploreTagAdapter!!.selectedIndex);
        }
        return childAt;
    }


    fun setTagData(data: MutableList<String>?) {
        dialogExploreTagAdapter?.let {
            // The adapter gets its own copy, so later changes to the caller's list do not reach
            // it; null clears the labels.
            dialogExploreTagAdapter!!.labels = data?.let { ArrayList(it) };
            dialogExploreTagAdapter!!.notifyDataSetChanged();
        }
    }

    fun hideClose() {
        dialogExploreTagAdapter?.let {
            dialogExploreTagAdapter!!.clearSelection();
        }
    }

    fun onResume() {
        // Does nothing until views exist.
        if (binding == null) return;
        if (binding!!.root == null) return;

        // Both lists restart at page 1.
        requestLinksData();
        requestNodesData();
    }

    fun setOnTagClickListener(clickListener: TagClickListener?) {
        this.clickListener = clickListener;
    }

    fun setDeletListner(listner: DeleteListener?) {
        this.listner = listner;
    }

    fun notifyLinksCallBack(callBack: LinksCallBack?) {
        this.callBack = callBack;
    }

    fun setDatalisBean(detailsBean: HomeExploreDetailsBean?) {
        this.detailsBean = detailsBean;
    }

    fun setLinkNum(total: Int) {
        linkesTotal = total;
        // Stores the total and refreshes the title text with it.
        val s = context.resources.getString(R.string.explore_detlia_linkes) + " （" + linkesTotal + "）";
        binding?.let {
            binding!!.titleView.text = s;
        }
    }

    /**
     * 判断自己的recyclerview 是否滑动到顶部
     */
    fun isTop(): Boolean {
        var isLinkeTop = false;
        var isNodeTop = false;
        var isNoteTop = false;
        // && binds tighter than ||, so the strip counts as at top when it is visible and scrolled
        // to its top, or when it has no labels at all; a hidden strip with labels never does.
        if (binding!!.linkList.visibility == VISIBLE && isTop(binding!!.linkList) || dialogExploreTagAdapter!!.labels == null || dialogExploreTagAdapter!!.labels!!.size == 0) {
            isLinkeTop = true;
        }
        // Only a visible list is checked, and an empty one counts as at top.
        if (binding!!.nodeList.visibility == VISIBLE) {
            if (isTop(binding!!.nodeList) || nodesAdapter!!.itemCount == 0) {
                isNodeTop = true;
            }
        }
        if (binding!!.noteList.visibility == VISIBLE) {
            if (isTop(binding!!.noteList) || linkeAdapter!!.itemCount == 0) {
                isNoteTop = true;
            }
        }
        // Example: with no labels and nodeList visible but scrolled down, the result is false.
        return isLinkeTop && (isNodeTop || isNoteTop);
    }

    private fun isTop(view: RecyclerView): Boolean {
        // The first attached child decides, together with the first visible position, whether the
        // list is at its top.
        val child = view.getChildAt(0)
        if (view.layoutManager is LinearLayoutManager) {
            // Any first visible position other than 0 means the list is scrolled.
            if ((view.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() != 0) {
                return false
            }
            val rect = Rect()
            // A child whose visible part starts below its own top edge is partly scrolled off;
            // with left at 0, that counts as not at top.
            child.getLocalVisibleRect(rect)
            if (rect.top > 0 && rect.left == 0) {
                return false
            } else {
                return true
            }
        } else if (view.layoutManager is FlexboxLayoutManager) {
            // For the chip strip, the first chip must be the first visible item and sit at the
            // very top.
            return if ((view.layoutManager as FlexboxLayoutManager?)!!.findFirstVisibleItemPosition() != 0 || child.getTop() != 0) {
                false
            } else {
                true
            }
        }
        // Any other layout manager never counts as at top.
        return false
    }

    override fun checkIfIntercept(touchEventType: Int, velocityY: Float): Boolean {
        // Type 101 checks return the inverse of isTop; types 202 and 203, like any other type,
        // return isTop itself.
        if (touchEventType == 101) {
            // Within 200 ms of the last measured check, only the answer is computed.
            if (System.currentTimeMillis() - stateTime < 200) {
                return !isTop();
            }
            stateTime = System.currentTimeMillis();

            if (binding!!.linkList == null) {
                return !isTop();
            }
            if (binding!!.linkList.childCount <= 1) {
                return !isTop();
            }

            // Distance from the first chip to the last; scrolling the root by it moves the content
            // up that far. Example: chips at window y 400 and 520 give topY 120 and scrollY 120.
            topY = yEquals(
                binding!!.linkList.getChildAt(0),
                binding!!.linkList.getChildAt(binding!!.linkList.childCount - 1)
            )

            if (topY != 0) {
                binding!!.root.scrollY = topY;
            }
            return !isTop();
        } else {
            if (touchEventType == 202 || touchEventType == 203) {

                if (System.currentTimeMillis() - stateTime < 200) {
                    return isTop();
                }
                stateTime = System.currentTimeMillis();

                if (binding!!.linkList == null) {
                    return isTop();
                }
                if (binding!!.linkList.childCount <= 1) {
                    return isTop();
                }
                // Undoes the shift once; the negated topY blocks a second reset until a type 101
                // check measures again.
                if (topY > 0) {
                    binding!!.root.scrollY = 0;
                    topY = -topY;
                }


                return isTop()
            }
        }
        return isTop()
    }


    // The sheet only answers the intercept checks of its SlideContentLayout.
    override fun onScrollY(f: Float, z: Boolean) {}
    /**
     * These view callbacks are accepted and ignored.
     */
    override fun requestNodeDetails(bean: com.evtatra.main.explore.request.NodeDetailsBean?, str: String?) {}
    override fun requestResourcesPage(bean: com.evtatra.main.explore.request.ResourcesBean?, str: String?) {}
    override fun requestError(i: Int, str: String?) {}

    inner class SpacingDecoration(@JvmField var adapter: RecyclerView.Adapter<*>?) : RecyclerView.ItemDecoration() {
        /**
         * Retrieve any offsets for the given item. Each field of `outRect` specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         * The default implementation sets the bounds of outRect to 0 and returns.
         *
         *
         *
         * If this ItemDecoration does not affect the positioning of item views, it should set
         * all four fields of `outRect` (left, top, right, bottom) to zero
         * before returning.
         *
         *
         *
         * If you need to access Adapter for additional data, you can call
         * [RecyclerView.getChildAdapterPosition] to get the adapter position of the View.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The current state of RecyclerView.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Puts 10 dp above every row, rounded to the nearest pixel: at density 3, 10 × 3 + 0.5
            // = 30.5 gives 30.
            outRect.top = (10 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            // The last adapter row also gets 145 dp below it, 435 px at density 3; the adapter
            // must be non-null.
            if (parent.getChildPosition(view) == adapter!!.itemCount - 1) {
                outRect.bottom = (145 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }

    /**
     * 删除的回调
     */
    interface DeleteCallback {
        /**
         * Implemented per delete flow: onConfirm starts the server request, while onDismiss does
         * nothing for links and nodes and clears the tag selection for tags.
         */
        fun onConfirm();
        fun onDismiss();
    }

    interface LinksCallBack {
        /**
         * Receives the titleId of a group header removed because its last link was deleted.
         */
        fun removeLinke(nodeId: String?);
    }

    interface DeleteListener {
        /**
         * Takes the same parameters as the private showDelete; the host implements it to show the
         * tag delete dialog.
         */
        fun showDelete(
            rootCode: Int,
            content: String?,
            leftText: String?,
            rightText: String?,
            dialogTitle: String?,
            deleteCallback: DeleteCallback?
        );
    }

    interface TagClickListener {
        /**
         * Receives the current total of the active tab's list after loads, deletions and tab
         * switches.
         */
        fun onCountChange(count: Int);
    }

    private fun showDelete(
        rootCode: Int,
        content: String?,
        leftText: String?,
        rightText: String?,
        dialogTitle: String?,
        deleteCallback: DeleteCallback?
    ) {
        // content is shown as the dialog message and dialogTitle as its title.
        val fragment = CommonDialogFragment()
        fragment.message = content
        fragment.title = dialogTitle
        fragment.cancelText = leftText
        fragment.confirmText = rightText
        fragment.callback = object : CommonDialogFragment.DialogCallback {
            override fun onConfirm() {
                // Only rootCode 0 forwards the confirmation, and every caller here passes 0.
                if (rootCode == 0) {
                    deleteCallback?.onConfirm();
                }
            }

            override fun onCancel() {
                // Dismisses through build, the most recently shown dialog; deleteCallback's
                // onDismiss is not called.
                build!!.dismiss()
            }
        }
        // Stored before show, so the cancel handler above can reach it.
        build = fragment
        fragment.show(supportFragmentManager, "DialogDelete");

    }
}
