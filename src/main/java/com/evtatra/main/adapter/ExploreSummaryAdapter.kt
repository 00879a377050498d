/*
 * Binds explore nodes either as a cover image with a name label on it, or as a plain text tile on
 * a coloured background. The label's colours depend on the theme value and the node's covertype. A
 * space name appears for nodes the user does not own. Each row's click is handled by an
 * ExploreActionClickListener built from the node, the holder and this adapter.
 */
package com.evtatra.main.adapter

import app.util3.ImageLoader
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ExploreActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExploreSummaryBinding
import com.evtatra.main.explore.request.Node
import app.upload.ImageUrlHelper
import app.util3.KvStore
import java.util.Random

class ExploreSummaryAdapter(context: Context) : BaseRecyclerViewAdapter<Node, RecyclerView.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreSummaryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as VH
        val bean = getItem(position) as Node?
        bean?.let {
            // Here the theme is read on every bind, so a change takes effect on the next bind
            // without a new adapter.
            val n = KvStore.getInt("KEY_THEME")
            if (n != null && 1 == n) {
                // With theme 1, covertype 2 gets white text on the pop background, and every other
                // covertype gets dark text on white. Any other theme always uses white text on
                // pop.
                when (bean.covertype) {
                    1 -> {
                        myHolder.binding.descView.
                        setTextColor(Color.parseColor("#333333"))
                        myHolder.binding.descView
                            .setBackgroundResource(R.drawable.shape_explore_item_white)
                    }

                    2 -> {
                        myHolder.binding.descView
                            .setTextColor(Color.parseColor("#ffffff"))
                        myHolder.binding.descView
                            .setBackgroundResource(R.drawable.shape_explore_item_pop)
                    }

                    else -> {
                        myHolder.binding.descView
                            .setTextColor(Color.parseColor("#333333"))
                        myHolder.binding.descView
                            .setBackgroundResource(R.drawable.shape_explore_item_white)
                    }
                }


            } else {
                myHolder.binding.descView.setTextColor(Color.parseColor("#ffffff"))
                myHolder.binding.descView
                    .setBackgroundResource(R.drawable.shape_explore_item_pop)

            }

            // Both views get the node name because the branch below decides which one is visible.
            myHolder.binding.descView.text = bean.nodename
            myHolder.binding.textContent.text = bean.nodename

            // The space name is hidden for empty names and for nodes with own equal to 1.
            if (!TextUtils.isEmpty(bean.spacename) && bean.own != 1) {
                myHolder.binding.tvSpaceName.visibility = View.VISIBLE
                myHolder.binding.tvSpaceName.text = bean.spacename
            } else {
                myHolder.binding.tvSpaceName.visibility = View.GONE
            }

            // "NOT_FOUND" is handled as no cover, so such nodes fall back to the text tile.
            if (!TextUtils.isEmpty(bean.nodecover)
                && !TextUtils.equals("NOT_FOUND", bean.nodecover)
            ) {
                myHolder.binding.descView.visibility = View.VISIBLE
                myHolder.binding.textContent.visibility = View.GONE
                myHolder.binding.imageView.visibility = View.VISIBLE
                val image = ImageUrlHelper.buildPictureUrl(bean.nodecover)
                val requestOptions: RequestOptions =
                    RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                ImageLoader.display(
                    Glide.with(myHolder.binding.imageView.context)
                        .load(image).apply(requestOptions), myHolder.binding.imageView
                )
                // The row is made transparent so the image shows without a coloured tile behind
                // it.
                myHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"))

            } else {
                myHolder.binding.descView.visibility = View.GONE
                myHolder.binding.textContent.visibility = View.VISIBLE
                myHolder.binding.imageView.visibility = View.GONE

                // The tag always holds a colour string, because VH sets it at creation.
                val background = myHolder.binding.textContent.tag as String

                val backColor = Color.parseColor(background)
                // The colour belongs to the holder and not to the node, so a node's tile colour
                // can change when its row is recycled while scrolling.
                myHolder.itemView.setBackgroundColor(backColor)

            }

            myHolder
                .binding.root
                .setOnClickListener(ExploreActionClickListener(bean, myHolder, this, 0))
        }

    }

    class VH(itemBinding: ItemExploreSummaryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemExploreSummaryBinding

        init {
            val color = arrayOf(
                "#963D97",
                "#FCB827",
                "#E03A3C",
                "#6667AB",
                "#62BB47",
                "#009DDC",
                "#F6821F",
                "#60BFD3"
            )
            // nextInt(8) returns 0 to 7, which covers each index of the eight-colour array.
            val random = Random().nextInt(8)
            itemBinding.textContent.tag = color[random]
            binding = itemBinding

        }
    }
}
