/*
 * Shows explore nodes in a RecyclerView as rows of up to three square cards, with each row's
 * layout chosen by its data. getItemViewType reads the type from each SplicingData, and
 * onCreateViewHolder inflates the matching holder: one big card with two small ones in a left or
 * right arrangement, or three equal cards. Each holder sizes its cards from the screen width and
 * gives each card a random fallback colour. onBindViewHolder shows as many cards as the row has
 * nodes, stores each node on the holder for its click handler, and fills the card through
 * bindNodeCard. Clicks go through openNode, which uses the adapter's detailMode to choose between
 * launching the details screen and requesting node details.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.explore.node.ExploreApi
import app.explore.ui.NodeDetailsCallback
import app.http.ResultCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExploreMoreBinding
import com.evtatra.main.databinding.LeftItemExploreMoreBinding
import com.evtatra.main.databinding.RightBigItemExploreMoreBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.Node
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.SplicingData
import com.evtatra.main.explore.widget.ExplorIconsView
import java.util.Random
import app.upload.ImageUrlHelper
import app.util3.KvStore

open class ExploreMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to display, one SplicingData per adapter position; null counts as an empty list in
     * getItemCount and getItemViewType, but onBindViewHolder expects it to be non-null whenever a
     * position is bound.
     */
    @JvmField
    var dataList: List<SplicingData>? = null

    /**
     * Read by openNode on every card click: true opens NewNodeDetailsActivity directly, false
     * fetches node details through ExploreApi instead.
     */
    @JvmField
    var detailMode = false

    /**
     * Sets each given view to GONE, writing visibility only when it differs so that views already
     * hidden are left untouched.
     */
    fun hideViews(vararg views: View) {
        for (view in views) {
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Counterpart of hideViews: makes each given view VISIBLE, skipping views that already are.
     */
    fun showViews(vararg views: View) {
        for (view in views) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holder for the default row type (any type other than 1 or 2): three equal square cards side
     * by side.
     */
    inner class ViewHolder(@JvmField val binding: ItemExploreMoreBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        /**
         * Handed to openNode so the click handlers can read the adapter's detailMode.
         */
        @JvmField
        val outer: ExploreMoreAdapter = this@ExploreMoreAdapter

        /**
         * Node last bound to the first card; the click handlers below read these three fields at
         * click time, so they always act on the most recent bind.
         */
        @JvmField
        var firstNode: Node? = null

        @JvmField
        var secondNode: Node? = null

        @JvmField
        var thirdNode: Node? = null
        val adapter: ExploreMoreAdapter get() = this@ExploreMoreAdapter

        /**
         * Runs once per holder, so the random colours and card sizes persist while the holder is
         * recycled for other positions.
         */
        init {
            // The tag holds the fallback background colour used when a node has no cover
            val cardColors = CARD_COLORS
            // nextInt(8) yields 0 to 7, which covers exactly the eight entries of CARD_COLORS.
            binding.clLayoutOne.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutTwo.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutThree.tag = cardColors[Random().nextInt(8)]
            // Splits the screen width into three equal columns after reserving 8 px for gaps; for
            // a 1080 px wide screen, (1080 - 8) / 3 = 357 px per square card.
            val screenWidth =
                (binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels - 8) / 3
            // Width and height are set to the same value so that every card is square.
            var lp = binding.clLayoutOne.layoutParams
            lp.width = screenWidth
            lp.height = screenWidth
            binding.clLayoutOne.layoutParams = lp

            lp = binding.clLayoutTwo.layoutParams
            lp.width = screenWidth
            lp.height = screenWidth
            binding.clLayoutTwo.layoutParams = lp

            lp = binding.clLayoutThree.layoutParams
            lp.width = screenWidth
            lp.height = screenWidth
            binding.clLayoutThree.layoutParams = lp

            // Each card passes its node's isDelete flag as openNode's exists argument, and
            // openNode only shows a toast when that flag is true.
            binding.clLayoutOne.setOnClickListener { openNode(outer, firstNode!!.isDelete, it.context, firstNode!!.id) }

            binding.clLayoutTwo.setOnClickListener { openNode(outer, secondNode!!.isDelete, it.context, secondNode!!.id) }

            binding.clLayoutThree.setOnClickListener { openNode(outer, thirdNode!!.isDelete, it.context, thirdNode!!.id) }
        }
    }

    /**
     * Holder for row type 1: one big square card (clLayoutOne) plus two small ones, laid out as in
     * the left-big item layout.
     */
    inner class LeftBigViewHolder(@JvmField val binding: LeftItemExploreMoreBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        @JvmField
        val adapter: ExploreMoreAdapter = this@ExploreMoreAdapter

        @JvmField
        var firstNode: Node? = null

        @JvmField
        var secondNode: Node? = null

        @JvmField
        var thirdNode: Node? = null

        /**
         * Colours and the column width are computed as in ViewHolder; only the card sizes differ.
         */
        init {
            val cardColors = CARD_COLORS
            binding.clLayoutOne.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutTwo.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutThree.tag = cardColors[Random().nextInt(8)]
            val screenWidth =
                (binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels - 8) / 3
            var lp = binding.clLayoutOne.layoutParams
            // The big card spans two columns plus a 4 px gap; with a 357 px column that is 357 * 2
            // + 4 = 718 px per side.
            lp.width = screenWidth * 2 + 4
            lp.height = screenWidth * 2 + 4
            binding.clLayoutOne.layoutParams = lp

            lp = binding.clLayoutTwo.layoutParams
            // The small cards are 2 px narrower than a column, which is 355 px for a 1080 px
            // screen.
            lp.width = screenWidth - 2
            lp.height = screenWidth - 2
            binding.clLayoutTwo.layoutParams = lp

            lp = binding.clLayoutThree.layoutParams
            lp.width = screenWidth - 2
            lp.height = screenWidth - 2
            binding.clLayoutThree.layoutParams = lp

            // Clicks are handled by listener objects built with this holder, so they can reach its
            // stored nodes and adapter.
            binding.clLayoutOne.setOnClickListener(LeftBigItemBClickListener(this))

            binding.clLayoutTwo.setOnClickListener(LeftBigItemCClickListener(this))

            binding.clLayoutThree.setOnClickListener(LeftBigItemDClickListener(this))
        }


    }

    /**
     * Holder for row type 2: the same card sizes as LeftBigViewHolder, inflated from the right-big
     * item layout.
     */
    inner class RightBigViewHolder(@JvmField val binding: RightBigItemExploreMoreBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        @JvmField
        val adapter: ExploreMoreAdapter = this@ExploreMoreAdapter

        @JvmField
        var firstNode: Node? = null

        @JvmField
        var secondNode: Node? = null

        @JvmField
        var thirdNode: Node? = null

        /**
         * Same setup as LeftBigViewHolder: random fallback colours, a square big card of 2 columns
         * + 4 px and two small cards of a column - 2 px.
         */
        init {
            val cardColors = CARD_COLORS
            binding.clLayoutOne.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutTwo.tag = cardColors[Random().nextInt(8)]
            binding.clLayoutThree.tag = cardColors[Random().nextInt(8)]
            val screenWidth =
                (binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels - 8) / 3
            var lp = binding.clLayoutOne.layoutParams
            lp.width = screenWidth * 2 + 4
            lp.height = screenWidth * 2 + 4
            binding.clLayoutOne.layoutParams = lp

            lp = binding.clLayoutTwo.layoutParams
            lp.width = screenWidth - 2
            lp.height = screenWidth - 2
            binding.clLayoutTwo.layoutParams = lp

            lp = binding.clLayoutThree.layoutParams
            lp.width = screenWidth - 2
            lp.height = screenWidth - 2
            binding.clLayoutThree.layoutParams = lp

            // Clicks are handled by listener objects built with this holder, matching the
            // LeftBigViewHolder setup.
            binding.clLayoutOne.setOnClickListener(RightBigItemBClickListener(this))

            binding.clLayoutTwo.setOnClickListener(RightBigItemCClickListener(this))

            binding.clLayoutThree.setOnClickListener(RightBigItemDClickListener(this))
        }


    }

    /**
     * The viewType comes from getItemViewType: 1 selects the left-big layout, 2 the right-big
     * layout, and any other value the three equal cards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            // The layout is inflated without a parent, so no root is attached here; the
            // RecyclerView adds the item view itself.
            val binding = LeftItemExploreMoreBinding.inflate(inflater, null, false)
            return LeftBigViewHolder(binding)
        } else if (viewType == 2) {
            val binding = RightBigItemExploreMoreBinding.inflate(inflater, null, false)
            return RightBigViewHolder(binding)
        } else {
            val binding = ItemExploreMoreBinding.inflate(inflater, null, false)
            return ViewHolder(binding)
        }
    }

    /**
     * Returns the row's own type value, or 0 (the equal-card layout) when dataList is null or the
     * position lies past its end.
     */
    override fun getItemViewType(position: Int): Int {
        dataList?.let {
            if (it.size > position) {
                return it[position].type
            } else {
                return 0
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes dataList directly; RecyclerView only binds positions below getItemCount, so this
        // holds as long as the list is not swapped out without a notify call.
        val mSplicingData = dataList!![position]

        if (holder is RightBigViewHolder) {
            val newNodeList = mSplicingData.newNodeList
            if (newNodeList != null) {
                // Only sizes 1 to 3 change visibility; for an empty list or more than three nodes
                // the cards keep the visibility left by the holder's previous bind, and at most
                // the first three nodes are ever bound.
                when (newNodeList.size) {
                    1 -> {
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }
                // Each card is bound only if the list reaches its index, so a one-node row fills
                // clLayoutOne and leaves the other, now hidden, cards with their old content.
                if (newNodeList.size >= 1) {
                    val mNode1 = newNodeList[0]
                    // Stored before binding so that this card's click handler opens the node now
                    // displayed.
                    holder.firstNode = mNode1
                    bindNodeCard(
                        mNode1, holder.binding.clLayoutOne, holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne,
                        holder.binding.leftOneIcons
                    )
                }
                if (newNodeList.size >= 2) {
                    val mNode2 = newNodeList[1]
                    holder.secondNode = mNode2
                    bindNodeCard(
                        mNode2, holder.binding.clLayoutTwo, holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo,
                        holder.binding.leftTwoIcons
                    )
                }
                if (newNodeList.size >= 3) {
                    val mNode3 = newNodeList[2]
                    holder.thirdNode = mNode3
                    bindNodeCard(
                        mNode3, holder.binding.clLayoutThree, holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree,
                        holder.binding.leftThreeIcons
                    )
                }
            }
        } else if (holder is LeftBigViewHolder) {
            val newNodeList = mSplicingData.newNodeList
            if (newNodeList != null) {
                when (newNodeList.size) {
                    1 -> {
                        showViews(holder.binding.clLayoutOne)
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }

                // Unlike the other two holders, this layout's big card takes its icon row from
                // binding.icons and the small cards use leftOneIcons and leftTwoIcons.
                if (newNodeList.size >= 1) {
                    val mNode1 = newNodeList[0]
                    holder.firstNode = mNode1
                    bindNodeCard(
                        mNode1, holder.binding.clLayoutOne, holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne,
                        holder.binding.icons
                    )
                }
                if (newNodeList.size >= 2) {
                    val mNode2 = newNodeList[1]
                    holder.secondNode = mNode2
                    bindNodeCard(
                        mNode2, holder.binding.clLayoutTwo, holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo,
                        holder.binding.leftOneIcons
                    )
                }
                if (newNodeList.size >= 3) {
                    val mNode3 = newNodeList[2]
                    holder.thirdNode = mNode3
                    bindNodeCard(
                        mNode3, holder.binding.clLayoutThree, holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree,
                        holder.binding.leftTwoIcons
                    )
                }
            }
        } else if (holder is ViewHolder) {
            // The equal-card row follows the same steps as the two big-card rows: visibility by
            // node count, then one bindNodeCard call per node present.
            val newNodeList = mSplicingData.newNodeList
            if (newNodeList != null) {
                when (newNodeList.size) {
                    1 -> {
                        hideViews(holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne)
                    }
                    2 -> {
                        hideViews(holder.binding.clLayoutThree)
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo)
                    }
                    3 -> {
                        showViews(holder.binding.clLayoutOne, holder.binding.clLayoutTwo, holder.binding.clLayoutThree)
                    }
                }

                if (newNodeList.size >= 1) {
                    val mNode1 = newNodeList[0]
                    holder.firstNode = mNode1
                    bindNodeCard(
                        mNode1, holder.binding.clLayoutOne, holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne, holder.binding.tvCardTitleOne, holder.binding.viewPopOne,
                        holder.binding.leftOneIcons
                    )
                }
                if (newNodeList.size >= 2) {
                    val mNode2 = newNodeList[1]
                    holder.secondNode = mNode2
                    bindNodeCard(
                        mNode2, holder.binding.clLayoutTwo, holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo, holder.binding.tvCardTitleTwo, holder.binding.viewPopTwo,
                        holder.binding.leftTwoIcons
                    )
                }
                if (newNodeList.size >= 3) {
                    val mNode3 = newNodeList[2]
                    holder.thirdNode = mNode3
                    bindNodeCard(
                        mNode3, holder.binding.clLayoutThree, holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree, holder.binding.tvCardTitleThree, holder.binding.viewPopThree,
                        holder.binding.leftThreeIcons
                    )
                }
            }
        }
    }

    /**
     * Fills one card from a node: the media-type icon row first, then either the cover image with
     * a small title or a plain coloured background with a big title. Does nothing when the node is
     * null, so the card keeps its previous content.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindNodeCard(
        node: Node?,
        root: ConstraintLayout,
        cover: ImageView,
        bigTitle: TextView,
        title: TextView,
        pop: View,
        iconsView: ExplorIconsView
    ) {
        // The stored theme value is read on every bind; 1 selects dark title text on a white pop
        // background, and any other value selects white text on the pop shape.
        val theme = KvStore.getInt("KEY_THEME")
        if (node != null) {
            val icon = node.nodecover ?: ""
            val nodeName = node.nodename ?: ""
            val hashItemsArray = node.hashitems

            // Only covertype 1 counts as set; any other value, including unknown ones, leaves
            // coverType at 0 and hides c3IconView.
            var coverType = 0
            if (node.covertype == 1) {
                coverType = 1
            }
            // A null or empty hashitems array hides the whole icon container.
            if (hashItemsArray == null || hashItemsArray.size <= 0) {
                iconsView.iconContainer.visibility = View.GONE
            }
            if (hashItemsArray != null && hashItemsArray.size > 0) {
                iconsView.iconContainer.visibility = View.VISIBLE
                // Positions 0 to 3 of hashitems map to the text, image, audio and video icons in
                // that order; entries past index 3 are ignored.
                for (i in hashItemsArray.indices) {
                    val item = hashItemsArray[i]
                    when (i) {
                        0 -> {
                            // A value of -1 marks the media type as absent and makes the icon
                            // INVISIBLE rather than GONE, so the remaining icons keep their
                            // positions.
                            iconsView.textView.visibility = if (item != -1) View.VISIBLE else View.INVISIBLE
                        }

                        1 -> {
                            iconsView.imageView.visibility = if (item != -1) View.VISIBLE else View.INVISIBLE
                        }
                        2 -> {
                            iconsView.audioView.visibility = if (item != -1) View.VISIBLE else View.INVISIBLE
                        }
                        3 -> {
                            iconsView.videoView.visibility = if (item != -1) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
            if (coverType != 0) {
                iconsView.c3IconView.visibility = View.VISIBLE
            } else {
                iconsView.c3IconView.visibility = View.GONE
            }
            // If every one of the four media icons ended up not visible (for example hashitems of
            // [-1, -1, -1, -1]), the container is hidden even though the array was non-empty.
            if (iconsView.textView.visibility != View.VISIBLE
                && iconsView.videoView.visibility != View.VISIBLE
                && iconsView.imageView.visibility != View.VISIBLE
                && iconsView.audioView.visibility != View.VISIBLE
            ) {
                iconsView.iconContainer.visibility = View.GONE
            }

            // The outer icon layout stays visible while any media icon or the c3 icon is visible,
            // so a covertype 1 node with no media still shows its c3 icon.
            if (iconsView.textView.visibility != View.VISIBLE
                && iconsView.videoView.visibility != View.VISIBLE
                && iconsView.imageView.visibility != View.VISIBLE
                && iconsView.audioView.visibility != View.VISIBLE
                && iconsView.c3IconView.visibility != View.VISIBLE
            ) {
                iconsView.layoutView.visibility = View.GONE
            } else {
                iconsView.layoutView.visibility = View.VISIBLE
            }
            // NOT_FOUND is handled like an empty cover: both fall through to the
            // coloured-background branch.
            if (!TextUtils.isEmpty(icon) && icon != "NOT_FOUND") {
                val url = ImageUrlHelper.buildPictureUrl(icon)

                // Glide gives up after 20 * 1000 ms = 20 seconds and then shows
                // R.drawable.error_img in place of the cover.
                val option = com.bumptech.glide.request.RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img) as com.bumptech.glide.request.RequestOptions

                com.bumptech.glide.Glide.with(cover.getContext()).load(url).apply(option).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(cover)
                // #00000000 is fully transparent, which clears any fallback colour a recycled card
                // still carries so the image shows through.
                root.setBackgroundColor(Color.parseColor("#00000000"))
                cover.setVisibility(View.VISIBLE)
                title.text = if (TextUtils.isEmpty(nodeName)) "" else nodeName
                bigTitle.visibility = View.GONE
                title.visibility = View.VISIBLE
                pop.visibility = View.VISIBLE
                // A theme value of 1 gets dark #333333 title text on the white pop shape; any
                // other value gets white text on the pop shape.
                if (1 == theme) {
                    title.setTextColor(Color.parseColor("#333333"))
                    pop.setBackgroundResource(R.drawable.shape_explore_item_white)
                } else {
                    title.setTextColor(Color.parseColor("#ffffff"))
                    pop.setBackgroundResource(R.drawable.shape_explore_item_pop)
                }
            } else {
                // Uses the random colour from CARD_COLORS that the holder stored in the card's
                // tag, so the same holder always shows the same fallback colour.
                root.setBackgroundColor(Color.parseColor(root.tag as String?))
                bigTitle.visibility = View.VISIBLE
                bigTitle.text = if (TextUtils.isEmpty(nodeName)) "" else nodeName
                pop.visibility = View.GONE
                cover.visibility = View.GONE
                title.visibility = View.GONE
            }
        }
    }


    /**
     * A null list is treated as empty, so no rows are created until dataList is set.
     */
    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList!!.size
    }

    companion object {
        /**
         * Eight colour strings for Color.parseColor; the holders pick one at random with
         * nextInt(8), so the array must keep at least eight entries.
         */
        @JvmField
        val CARD_COLORS: Array<String> = arrayOf<String>(
            "#963D97",
            "#FCB827",
            "#E03A3C",
            "#6667AB",
            "#62BB47",
            "#009DDC",
            "#F6821F",
            "#60BFD3"
        )

        /**
         * Handles a card click, and needs the adapter only to read detailMode. exists receives the
         * node's isDelete flag from the callers above.
         */
        @JvmStatic
        fun openNode(
            adapter: ExploreMoreAdapter,
            exists: Boolean,
            context: Context,
            nodeId: String?
        ) {
            // When the flag is true, the click only shows the trace_check_node_exist toast and
            // opens nothing.
            if (exists) {
                Toast.makeText(context, R.string.trace_check_node_exist, Toast.LENGTH_SHORT).show()
                return
            }

            // In detail mode the details activity is launched directly with the node id, which may
            // be null on this path.
            if (adapter.detailMode) {
                NewNodeDetailsActivity.launch(context, nodeId)
            } else {
                // Otherwise the node details are requested with fixed argument 2, and
                // NodeDetailsCallback receives the result with the context and id. nodeId must be
                // non-null here or the !! throws.
                ExploreApi.instance.fetchElementDetails(
                    nodeId!!, 2,
                    NodeDetailsCallback(context, nodeId) as ResultCallback<NodeDetailsBean>
                )
            }
        }
    }
}
