/*
 * Shows explore items in a RecyclerView as rows of up to three square cards, in one of three
 * layouts: three equal cards, or one large card on the left or right beside two small ones. Each
 * SplicingData's type chooses the row layout in getItemViewType, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills the cards from that item's newNodeList through
 * bindCard. Each holder sizes its cards from the screen width, gives each card a random colour
 * string from tagColors, and attaches click listeners once, when it is created. bindCard reads
 * that tag later as the card's fallback background.
 */
package com.evtatra.main.explore.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.main.databinding.ItemExploreMoreBinding
import com.evtatra.main.databinding.LeftItemExploreMoreBinding
import com.evtatra.main.databinding.RightBigItemExploreMoreBinding
import com.evtatra.main.explore.request.NodeListResp
import com.evtatra.main.explore.request.SplicingData
import config.ApiConfig
import java.util.Random

/**
 * Callers must assign items before data is shown; the adapter does not call notify methods itself
 * when items changes.
 */
class ExploreMoerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<SplicingData>? = null

    /**
     * Returns the item's own type, so 1 and 2 pick the large-card layouts and any other value gets
     * the three-column row. A position past the list, or a null list, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items != null && items!!.size > position) {
            return items!![position].type
        }
        return 0
    }

    /**
     * Row of three equal cards; the node fields record which node each card last showed, and are
     * filled during binding.
     */
    inner class ViewHolder(val binding: ItemExploreMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var firstNode: NodeListResp? = null

        var secondNode: NodeListResp? = null

        var thirdNode: NodeListResp? = null

        init {

            // The tag is set here, before any bind, because bindCard casts it to String and parses
            // it as the background colour when a node has no image. Random().nextInt(size) gives
            // an index from 0 up to size - 1.
            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]

            val colums = 3
            // Two gaps of 4 px between three columns. For a 1080 px wide screen: spaceWidth = 8
            // and cardWidth = (1080 - 8) / 3 = 357, since integer division drops the remainder.
            val spaceWidth = 4 * (colums - 1)
            val cardWidth =
                (binding.root.context.resources.displayMetrics.widthPixels - spaceWidth) / colums

            setLayoutSize(binding.clLayoutOne, cardWidth, cardWidth)
            setLayoutSize(binding.clLayoutTwo, cardWidth, cardWidth)
            setLayoutSize(binding.clLayoutThree, cardWidth, cardWidth)

            // The listeners get this holder and the adapter, so one listener per card lasts as
            // long as the holder, across every rebind.
            binding.clLayoutOne.setOnClickListener(ItemFirstClickListener(this, this@ExploreMoerAdapter))
            binding.clLayoutTwo.setOnClickListener(ItemSecondClickListener(this, this@ExploreMoerAdapter))
            binding.clLayoutThree.setOnClickListener(ItemThirdClickListener(this, this@ExploreMoerAdapter))
        }
    }

    /**
     * Row whose first card spans two columns and two rows of small cards; the same tag, size and
     * listener setup as the plain row.
     */
    inner class LeftBigViewHolder(val binding: LeftItemExploreMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var firstNode: NodeListResp? = null

        var secondNode: NodeListResp? = null

        var thirdNode: NodeListResp? = null
        init {

            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]
            val colums = 3

            val spaceWidth = 4 * (colums - 1)

            val cardWidth =
                (binding.root.context.resources.displayMetrics.widthPixels - spaceWidth) / colums

            // With cardWidth 357 the large card is 357 * 2 + 4 = 718 px square, and the two small
            // cards lose 2 px each to 355 px.
            setLayoutSize(binding.clLayoutOne, ((cardWidth * 2) + 2 * 2), (cardWidth * 2) + 2 * 2)
            setLayoutSize(binding.clLayoutTwo, cardWidth - 2, cardWidth - 2)
            setLayoutSize(binding.clLayoutThree, cardWidth - 2, cardWidth - 2)


            binding.clLayoutOne.setOnClickListener(LeftBigFirstClickListener(this, this@ExploreMoerAdapter))
            binding.clLayoutTwo.setOnClickListener(
                LeftBigSecondClickListener(
                    this,
                    this@ExploreMoerAdapter
                )
            )
            binding.clLayoutThree.setOnClickListener(LeftBigThirdClickListener(this, this@ExploreMoerAdapter))
        }
    }

    /**
     * Mirror of the left-large row, using its own binding and listener classes.
     */
    inner class RightBigViewHolder(val binding: RightBigItemExploreMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var firstNode: NodeListResp? = null

        var secondNode: NodeListResp? = null

        var thirdNode: NodeListResp? = null
        init {

            binding.clLayoutOne.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutTwo.tag = tagColors[Random().nextInt(tagColors.size)]
            binding.clLayoutThree.tag = tagColors[Random().nextInt(tagColors.size)]

            val colums = 3

            val spaceWidth = 4 * (colums - 1)

            val cardWidth =
                (binding.root.context.resources.displayMetrics.widthPixels - spaceWidth) / colums

            // (colums - 1) * 2 is 4 here, so the large card comes out the same size as in the
            // left-large row, e.g. 718 px for cardWidth 357.
            setLayoutSize(
                binding.clLayoutOne,
                (cardWidth * 2) + (colums - 1) * 2,
                (cardWidth * 2) + (colums - 1) * 2
            )
            setLayoutSize(binding.clLayoutTwo, cardWidth - 2, cardWidth - 2)
            setLayoutSize(binding.clLayoutThree, cardWidth - 2, cardWidth - 2)

            binding.clLayoutOne.setOnClickListener(
                RightBigFirstClickListener(
                    this,
                    this@ExploreMoerAdapter
                )
            )
            binding.clLayoutTwo.setOnClickListener(
                RightBigSecondClickListener(
                    this,
                    this@ExploreMoerAdapter
                )
            )
            binding.clLayoutThree.setOnClickListener(
                RightBigThirdClickListener(
                    this,
                    this@ExploreMoerAdapter
                )
            )
        }
    }


    override fun getItemCount(): Int {
        // Returning 0 for a null list keeps onBindViewHolder from being called, so the items!!
        // there does not meet null.
        if (items == null) return 0
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below handles one holder class; the three branches differ only in which
        // binding they touch.
        val item = items!![position]

        if (holder is ViewHolder) {
            val list = item.newNodeList
            list?.let {
                // Shows exactly as many cards as there are nodes. A size of 0 or above 3 matches
                // no branch, so card visibility stays as the recycled holder last left it.
                when (it.size) {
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

                // Each card is bound only if its index exists, so a list of two binds cards one
                // and two and leaves card three hidden.
                if (it.size >= 1) {
                    holder.firstNode = it[0]
                    bindCard(
                        it[0],
                        holder.binding.clLayoutOne,
                        holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne,
                        holder.binding.tvCardTitleOne,
                        holder.binding.viewPopOne
                    )
                }

                if (it.size >= 2) {
                    holder.secondNode = it[1]
                    bindCard(
                        it[1],
                        holder.binding.clLayoutTwo,
                        holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo,
                        holder.binding.tvCardTitleTwo,
                        holder.binding.viewPopTwo
                    )
                }

                if (it.size >= 3) {
                    holder.thirdNode = it[2]
                    bindCard(
                        it[2],
                        holder.binding.clLayoutThree,
                        holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree,
                        holder.binding.tvCardTitleThree,
                        holder.binding.viewPopThree
                    )
                }
            }

        } else if (holder is LeftBigViewHolder) {
            val list = item.newNodeList
            // A null newNodeList skips the whole let block, leaving the holder's views and node
            // fields unchanged.
            list?.let {
                when (it.size) {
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

                if (it.size >= 1) {
                    holder.firstNode = it[0]
                    bindCard(
                        it[0],
                        holder.binding.clLayoutOne,
                        holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne,
                        holder.binding.tvCardTitleOne,
                        holder.binding.viewPopOne
                    )
                }

                if (it.size >= 2) {
                    holder.secondNode = it[1]
                    bindCard(
                        it[1],
                        holder.binding.clLayoutTwo,
                        holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo,
                        holder.binding.tvCardTitleTwo,
                        holder.binding.viewPopTwo
                    )
                }

                if (it.size >= 3) {
                    holder.thirdNode = it[2]
                    bindCard(
                        it[2],
                        holder.binding.clLayoutThree,
                        holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree,
                        holder.binding.tvCardTitleThree,
                        holder.binding.viewPopThree
                    )
                }
            }
        } else if (holder is RightBigViewHolder) {
            val list = item.newNodeList
            // Same show, hide and bind steps as the other row types, applied to the right-large
            // binding.
            list?.let {
                when (it.size) {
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
                //需要考虑没有图片的情况
                if (it.size >= 1) {
                    holder.firstNode = it[0]
                    bindCard(
                        it[0],
                        holder.binding.clLayoutOne,
                        holder.binding.ivCoverOne,
                        holder.binding.tvCardBigTitleOne,
                        holder.binding.tvCardTitleOne,
                        holder.binding.viewPopOne
                    )
                }

                if (it.size >= 2) {
                    holder.secondNode = it[1]
                    bindCard(
                        it[1],
                        holder.binding.clLayoutTwo,
                        holder.binding.ivCoverTwo,
                        holder.binding.tvCardBigTitleTwo,
                        holder.binding.tvCardTitleTwo,
                        holder.binding.viewPopTwo
                    )
                }

                if (it.size >= 3) {
                    holder.thirdNode = it[2]
                    bindCard(
                        it[2],
                        holder.binding.clLayoutThree,
                        holder.binding.ivCoverThree,
                        holder.binding.tvCardBigTitleThree,
                        holder.binding.tvCardTitleThree,
                        holder.binding.viewPopThree
                    )
                }
            }
        }


    }

    /**
     * viewType comes from getItemViewType: 1 gives the left-large row, 2 the right-large row, and
     * every other value the plain row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            // Inflating with a null parent means the root view's XML layout_* attributes are not
            // applied; RecyclerView supplies default layout params instead.
            val binding = LeftItemExploreMoreBinding.inflate(li, null, false)
            return LeftBigViewHolder(binding)
        } else if (viewType == 2) {
            val binding = RightBigItemExploreMoreBinding.inflate(li, null, false)
            return RightBigViewHolder(binding)
        } else {
            val binding = ItemExploreMoreBinding.inflate(li, null, false)
            return ViewHolder(binding)
        }
    }


    companion object {
        @JvmField
        val tagColors = arrayOf(
            "#963D97",
            "#FCB827",
            "#E03A3C",
            "#6667AB",
            "#62BB47",
            "#009DDC",
            "#F6821F",
            "#60BFD3"
        )
    }

    /**
     * Sets visibility only when it differs from the current value, so views that are already
     * visible are left alone.
     */
    fun showViews(vararg views: View) {
        for (view in views) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden cards also give up their space in the layout.
     */
    fun hideViews(vararg views: View) {
        for (view in views) {
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * The first TextView parameter is shown for nodes without an image and the second for nodes
     * with one. Callers pass the tvCardBigTitle view first and the tvCardTitle view second. A null
     * node changes nothing.
     */
    fun bindCard(
        node: NodeListResp?,
        layout: ConstraintLayout,
        pic: ImageView,
        cardTitle: TextView,
        cartBigTitle: TextView,
        maskLayout: View
    ) {

        node?.let {
            val url = node.nodeUrl
            val nameTitle = node.nodeName
            // An empty or null nodeUrl takes the text-only branch: a coloured background from the
            // card's tag, with the image, the overlay and the other title hidden.
            if (TextUtils.isEmpty(url)) {
                // The cast and parse depend on the holder's init having stored one of tagColors in
                // the tag.
                layout.setBackgroundColor(Color.parseColor(layout.tag as String))
                cardTitle.visibility = View.VISIBLE
                // A null or empty name becomes an empty string, so text left over from a recycled
                // card is cleared.
                cardTitle.text = if (TextUtils.isEmpty(nameTitle)) "" else nameTitle
                maskLayout.visibility = View.GONE
                pic.visibility = View.GONE
                cartBigTitle.visibility = View.GONE
            } else {
                // The image path is appended to the configured base URL. Loading into the same
                // ImageView again replaces Glide's earlier request for it, so a recycled card does
                // not keep a stale load.
                Glide.with(layout.context).load(ApiConfig.getInstance().getImageBaseUrl() + url).into(pic)
                // The background is reset here because a recycled card may still carry a colour
                // from the text-only branch.
                layout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                pic.visibility = View.VISIBLE
                cartBigTitle.text = if (TextUtils.isEmpty(nameTitle)) "" else nameTitle
                cardTitle.visibility = View.GONE
                cartBigTitle.visibility = View.VISIBLE
                maskLayout.visibility = View.VISIBLE
            }
        }


    }

    /**
     * The views passed here come from an inflated layout, so each already has layout params from
     * its parent. Assigning them back makes the view apply the new size.
     */
    private fun setLayoutSize(binding: View, width: Int, height: Int) {
        val layoutParams = binding.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.layoutParams = layoutParams
    }

}
