/*
 * Binds each InnerNodeBean row to a layout with four fixed slots, each made of a dot, a name and
 * an image. onBindViewHolder takes the slot count from the size of nodeList, shows that many dots
 * and hides the rest, then fills the matching names and images in list order. Each image URL is
 * the node background with a 240 by 240 fill-resize query appended, passed through
 * ImageUrlHelper.buildPictureUrl before loading. A single node loads through Glide with its own
 * timeout and error image, while two to four nodes go through ImageLoader.loadCircle.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemMomentResultBinding
import com.evtatra.main.request.bean.InnerNodeBean

import app.upload.ImageUrlHelper

import app.util3.ImageLoader

/**
 * The holder type is the generic RecyclerView.ViewHolder, so onBindViewHolder must cast back to
 * VH.
 */
class MomentResultAdapter(context: Context) : BaseRecyclerViewAdapter<InnerNodeBean, RecyclerView.ViewHolder>(context) {

    /**
     * Holds the view binding, so each bind reaches the slot views directly.
     */
    class VH(val binding: ItemMomentResultBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Inflated with attachToRoot false because RecyclerView adds the row view itself; viewType
         * is ignored, so every row uses this layout.
         */
        val binding = ItemMomentResultBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_moment_result, parent, false))
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).run {
            // A null item returns early and leaves the holder as it was.
            val item = getItem(position) as InnerNodeBean? ?: return
            // Sizes outside 1 to 4 match no branch, so no view is set for that row. For example, 3
            // nodes show dot1 to dot3, hide dot4 and fill name1 to name3 and image1 to image3.
            when(item.nodeList.size){
                1->{
                    setDotVisible(true,binding.dot1)
                    setDotVisible(false,binding.dot2)
                    setDotVisible(false,binding.dot3)
                    setDotVisible(false,binding.dot4)
                    binding.name1.text = item.nodeList[0].nodeName
                    // 20 秒超时，加载失败显示错误图
                    val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                    // The resize query is appended before buildPictureUrl, so that call receives
                    // the full string.
                    Glide.with(binding.image1.context).load(ImageUrlHelper.buildPictureUrl(item.nodeList[0].background+"?x-oss-process=image/resize,m_fill,h_240,w_240")).apply(options).into(binding.image1)
                }
                2->{
                    setDotVisible(true,binding.dot1)
                    setDotVisible(true,binding.dot2)
                    setDotVisible(false,binding.dot3)
                    setDotVisible(false,binding.dot4)
                    binding.name1.text = item.nodeList[0].nodeName
                    binding.name2.text = item.nodeList[1].nodeName
                    // Unlike the single-node case, these loads go through ImageLoader.loadCircle,
                    // and no timeout or error image is set here.
                    ImageLoader.loadCircle(binding.image1,ImageUrlHelper.buildPictureUrl(item.nodeList[0].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image2,ImageUrlHelper.buildPictureUrl(item.nodeList[1].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                }
                3->{
                    setDotVisible(true,binding.dot1)
                    setDotVisible(true,binding.dot2)
                    setDotVisible(true,binding.dot3)
                    setDotVisible(false,binding.dot4)
                    binding.name1.text = item.nodeList[0].nodeName
                    binding.name2.text = item.nodeList[1].nodeName
                    binding.name3.text = item.nodeList[2].nodeName
                    ImageLoader.loadCircle(binding.image1,ImageUrlHelper.buildPictureUrl(item.nodeList[0].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image2,ImageUrlHelper.buildPictureUrl(item.nodeList[1].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image3,ImageUrlHelper.buildPictureUrl(item.nodeList[2].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                }
                4->{
                    setDotVisible(true,binding.dot1)
                    setDotVisible(true,binding.dot2)
                    setDotVisible(true,binding.dot3)
                    setDotVisible(true,binding.dot4)
                    binding.name1.text = item.nodeList[0].nodeName
                    binding.name2.text = item.nodeList[1].nodeName
                    binding.name3.text = item.nodeList[2].nodeName
                    binding.name4.text = item.nodeList[3].nodeName
                    ImageLoader.loadCircle(binding.image1,ImageUrlHelper.buildPictureUrl(item.nodeList[0].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image2,ImageUrlHelper.buildPictureUrl(item.nodeList[1].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image3,ImageUrlHelper.buildPictureUrl(item.nodeList[2].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                    ImageLoader.loadCircle(binding.image4,ImageUrlHelper.buildPictureUrl(item.nodeList[3].background+"?x-oss-process=image/resize,m_fill,h_240,w_240"))
                }
            }

        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden dots take no layout space.
     */
    fun setDotVisible(visible:Boolean,view: View){
        view.visibility = if (visible) View.VISIBLE else View.GONE

    }
}
