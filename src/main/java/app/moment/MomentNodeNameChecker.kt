/*
 * Updates the hasRepeatName flags in place after the name tag is checked for the entry at index,
 * where a name counts as repeated when it contains a neighbour's name as a substring. Only the
 * entry and its two neighbours change, and each neighbour is re-judged against the entry on its
 * far side. A toast is shown whenever the entry is flagged.
 */
package app.moment

import android.app.Activity
import android.text.TextUtils
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.request.bean.SpatialPatchListBean
import java.util.Locale

object MomentNodeNameChecker {
    fun markRepeatedNames(activity: Activity, mData: List<SpatialPatchListBean>, tag: String?, index: Int) {
        if (mData.size == 0) {
            return
        }
        if (mData.size == 1) {
            mData[0].hasRepeatName = false
            return
        }
        // An empty tag cannot clash, so the entry and its existing neighbours are cleared. The
        // size checks above guarantee at least two entries, so the index+1 or index-1 used is in
        // range.
        if (tag != null && tag.isEmpty() && mData.size > 0) {
            if (index == 0) {
                //第一个
                mData[index + 1].hasRepeatName = false
            } else if (index < mData.size - 1) {
                //中间
                mData[index - 1].hasRepeatName = false
                mData[index + 1].hasRepeatName = false
            } else {
                //最后一个
                mData[index - 1].hasRepeatName = false
            }
            mData[index].hasRepeatName = false
            return
        }
        if (index <= 0 && index >= mData.size - 1) {
            return
        }
        val pre = if (index > 0) mData[index - 1].nodeName else ""
        val next = if (index < mData.size - 1) mData[index + 1].nodeName else ""
        // Only one side can trigger the flag here, since nextRepeated is checked only when the
        // left neighbour does not contain tag. A null tag throws once a neighbour has a name.
        val preRepeated = !TextUtils.isEmpty(pre) && pre!!.contains(tag!!)
        val nextRepeated = !preRepeated && !TextUtils.isEmpty(next) && next!!.contains(tag!!)

        if (!preRepeated && !nextRepeated) {
            // no clash with the neighbours: clear this item and re-check each neighbour against the item beyond it
            mData[index].hasRepeatName = false
            // Example: names a, x, ab, b with index 1 and tag x. No clash, so entry 1 is cleared,
            // entry 0 is cleared because it has nothing to its left, and entry 2 becomes true
            // since ab contains b.
            if (!TextUtils.isEmpty(pre)) {
                if (index - 1 > 0 && !TextUtils.isEmpty(mData[index - 2].nodeName)) {
                    mData[index - 1].hasRepeatName = pre!!.contains(mData[index - 2].nodeName!!)
                } else {
                    mData[index - 1].hasRepeatName = false
                }
            }
            if (!TextUtils.isEmpty(next)) {
                if (index + 1 < mData.size - 1 && !TextUtils.isEmpty(mData[index + 2].nodeName)) {
                    mData[index + 1].hasRepeatName = next!!.contains(mData[index + 2].nodeName!!)
                } else {
                    mData[index + 1].hasRepeatName = false
                }
            }
            return
        }

        //检查左
        mData[index].hasRepeatName = true
        //1:toast
        val str = activity.resources.getString(R.string.moment_nodename_duplicate_message)
        ToastUtils.showToastOnMainThread(activity, str)
        //2:处理index左右的兄弟 看是否有相同的名字了
        if (!TextUtils.isEmpty(pre)) {
            // A left neighbour that itself contains tag keeps its flag. Otherwise the first entry
            // is cleared, and any other entry is flagged when the name two places left contains
            // it.
            if (pre!!.contains(tag!!)) { //当tag是pre的subname时
            } else if (index - 1 == 0) {
                mData[index - 1].hasRepeatName = false
            } else if (index - 1 > 0) {
                mData[index - 1].hasRepeatName =
                    (!TextUtils.isEmpty(mData[index - 2].nodeName) && mData[index - 2].nodeName!!.contains(pre))
            }
        } else {
            if (index > 0) {
                mData[index - 1].hasRepeatName = false
            }
        }

        //检查右
        if (!TextUtils.isEmpty(next)) {
            // Example: names ab, b, c with index 1 and tag b. ab contains b, so entry 1 is flagged
            // with a toast, entry 0 keeps its flag, and entry 2, being last, is cleared here.
            if (next!!.contains(tag!!)) { //当tag是next的subname时
            } else if (index + 1 == mData.size - 1) {
                mData[index + 1].hasRepeatName = false
            } else if (index + 1 < mData.size - 1) {
                // The right side compares the same way as the left.
                mData[index + 1].hasRepeatName =
                    (!TextUtils.isEmpty(mData[index + 2].nodeName) && mData[index + 2].nodeName!!.contains(next))
            }
        } else {
            if (index < mData.size - 1) {
                mData[index + 1].hasRepeatName = false
            }
        }
    }
}
