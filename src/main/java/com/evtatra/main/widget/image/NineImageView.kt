/*
 * Shows up to nine media items as a grid of rounded images inside this LinearLayout, inflating one
 * layout chosen by the item count. setData stores the list, turns each item's url into a picture
 * url through ImageUrlHelper, and hands the list to a chain of bind helpers in which each
 * bindImageN first calls the helper for N-1 and then fills image N. Every bound image loads with a
 * fade after stripGifQuery has removed the query from gif urls. Each click reports the image's
 * 0-based position to imageClickListener, which is read only when the click happens, so it can be
 * set before or after setData.
 */
package com.evtatra.main.widget.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtatra.main.R
import app.paging2.MediaItem2
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper
import java.util.regex.Pattern

class NineImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the list last passed to setData; reading it before the first setData call throws
     * because it is lateinit.
     */
    lateinit var mData: List<MediaItem2>

    /**
     * Looked up inside each click lambda at click time, so a later change also applies to images
     * already bound; null makes clicks do nothing.
     */
    var imageClickListener: OnImageClickListener? = null
        set(onImageClickListener) {
            field = onImageClickListener
        }


    init {
        val opt = RequestOptions.timeoutOf(20 * 1000)
                .error(R.drawable.bg_black_4_raduis)
                .placeholder(R.drawable.bg_black_4_raduis)
    }

    /**
     * Sizes 1 to 9 each get their own layout, while 0 or more than 9 fall to the empty else branch
     * and add nothing. The new layout is attached with addView on every call, and the layout for n
     * items must hold ids imageView1 up to imageViewn, since each lookup is forced with !!.
     */
    fun setData(list: List<MediaItem2>) {
        this.mData = list
        val view: View
        val imageList: MutableList<String>
        val count = list.size
        when (count) {
            1 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_one, this, false)
                addView(view)
                imageList = ArrayList()
                // A type of "2" marks the single item as a video: the play icon is shown and a
                // snapshot suffix built from 604 is appended to the url, so a still image is
                // loaded in place of the video address.
                if (mData[0].type == "2") {
                    // 视频播放图标显示
                    val ivPlay = view.findViewById<ImageView>(R.id.playView)!!
                    ivPlay.visibility = View.VISIBLE
                    var url = mData[0].url
                    url += ImageUrlHelper.getSnapshotSuffix(604)
                    imageList.add(url)
                } else {
                    val url = mData[0].url
                    imageList.add(url)
                }
                // Rewrites each entry in place with its picture url form; with one item this runs
                // once.
                var i = 0
                val j = imageList.size
                while (i < j) {
                    imageList[i] = ImageUrlHelper.buildPictureUrl(imageList[i])
                    i++
                }
                bindImage1(view, imageList)
            }
            2 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_two, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url)
                var i = 0
                val j = imageList.size
                while ( i < j ) {
                    imageList[i] = ImageUrlHelper.buildPictureUrl(imageList[i])
                    i++
                }
                bindImage2(view, imageList)
            }
            3 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_three, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url)
                // Setting entries by index inside forEachIndexed works here because only set is
                // used, never add or remove, so the list size stays the same while it is walked.
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage3(view, imageList)
            }
            4 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_four, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage4(view, imageList)
            }
            5 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_five, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url,
                        mData[4].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage5(view, imageList)
            }
            6 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_six, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url,
                        mData[4].url,
                        mData[5].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage6(view, imageList)
            }
            7 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_seven, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url,
                        mData[4].url,
                        mData[5].url,
                        mData[6].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage7(view, imageList)
            }
            8 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_eight, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url,
                        mData[4].url,
                        mData[5].url,
                        mData[6].url,
                        mData[7].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                bindImage8(view, imageList)
            }
            9 -> {
                view = LayoutInflater.from(context).inflate(R.layout.image_nine, this, false)
                addView(view)
                imageList = mutableListOf(mData[0].url,
                        mData[1].url,
                        mData[2].url,
                        mData[3].url,
                        mData[4].url,
                        mData[5].url,
                        mData[6].url,
                        mData[7].url,
                        mData[8].url)
                imageList.forEachIndexed { index, _ ->
                    imageList[index] = ImageUrlHelper.buildPictureUrl(imageList[index])
                }
                // Nine items reuse bindImage8 for positions 0 to 7, then imageView9 is bound here
                // by hand with click index 8, since there is no bindImage9.
                bindImage8(view, imageList)
                view.findViewById<RoundImageView>(R.id.imageView9)!!.apply {
                    // Same load as in the other helpers: the ninth url goes through stripGifQuery
                    // before loadFade.
                    app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[8]))
                    setOnClickListener {
                        imageClickListener?.onImageClick(8)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Removes the query only when the whole path before the first "?" ends in .gif or .GIF. For
     * "a/b.gif?w=100" the result is "a/b.gif", while "a/b.jpg?w=100", "a/b.Gif?w=100" and any url
     * without "?" come back unchanged.
     */
    fun stripGifQuery(urlStr: String): String {
        var urlStr = urlStr
        if (urlStr.contains("?")) {
            val url = urlStr.substringBefore("?")
            // The pattern needs at least one character before ".gif", so a path that is just
            // ".gif" does not match and keeps its query.
            val pattern = Pattern.compile(".+\\.(gif|GIF)")
            //判断该路径是否为.gif结尾
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                // substringBefore cuts at the first "?", so everything after it, including any
                // further "?", is dropped.
                urlStr = urlStr.substringBefore("?")
            }
        }
        return urlStr
    }


    /**
     * Binds position 0 and is the base of the chain: bindImage2 through bindImage8 all end here,
     * so a change to it affects every layout.
     */
    private fun bindImage1(view: View, imageList: List<String>) {
        view.findViewById<RoundImageView>(R.id.imageView1)!!.apply {
            // loadFade gets the gif-stripped url, so gif images load without their query while
            // other formats keep it.
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[0]))
            setOnClickListener {
                // Reports index 0, the same position the item had in the list given to setData.
                imageClickListener?.onImageClick(0)
            }
        }
    }

    /**
     * From here on, each helper binds the lower positions first through the previous helper and
     * then its own view; bindImage2 thus fills positions 0 and 1.
     */
    private fun bindImage2(view: View, imageList: List<String>) {
        bindImage1(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView2)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[1]))
            setOnClickListener {
                imageClickListener?.onImageClick(1)
            }
        }

    }

    /**
     * For three items this binds positions 0, 1 and 2 through the chain bindImage3, bindImage2,
     * bindImage1.
     */
    private fun bindImage3(view: View, imageList: List<String>) {
        bindImage2(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView3)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[2]))
            setOnClickListener {
                imageClickListener?.onImageClick(2)
            }
        }
    }

    private fun bindImage4(view: View, imageList: List<String>) {
        bindImage3(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView4)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[3]))
            setOnClickListener {
                imageClickListener?.onImageClick(3)
            }
        }
    }

    /**
     * Requires imageList to hold at least five entries, because positions 0 to 4 are read across
     * the chain.
     */
    private fun bindImage5(view: View, imageList: List<String>) {
        bindImage4(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView5)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[4]))
            setOnClickListener {
                imageClickListener?.onImageClick(4)
            }
        }
    }

    private fun bindImage6(view: View, imageList: List<String>) {
        bindImage5(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView6)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[5]))
            setOnClickListener {
                imageClickListener?.onImageClick(5)
            }
        }
    }

    private fun bindImage7(view: View, imageList: List<String>) {
        bindImage6(view, imageList)
        view.findViewById<RoundImageView>(R.id.imageView7)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[6]))
            setOnClickListener {
                imageClickListener?.onImageClick(6)
            }
        }
    }

    /**
     * For eight items this covers positions 0 to 7. It is also called for nine items, where
     * setData binds the ninth afterwards.
     */
    private fun bindImage8(v: View, imageList: List<String>) {
        bindImage7(v, imageList)
        v.findViewById<RoundImageView>(R.id.imageView8)!!.apply {
            app.util3.ImageLoader.loader.loadFade(this, stripGifQuery(imageList[7]))
            setOnClickListener {
                imageClickListener?.onImageClick(7)
            }
        }
    }

    /**
     * 添加图片点击事件的接口
     */
    interface OnImageClickListener {
        /**
         * Receives the 0-based position of the tapped image, the same index it had in the list
         * passed to setData.
         */
        fun onImageClick(i: Int)
    }

    /**
     * Same effect as assigning imageClickListener, but takes only a non-null listener.
     */
    fun setImageViewClickListener(listener: OnImageClickListener) {
        this.imageClickListener = listener
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
