/*
 * Robolectric tests that drive the feedback screen against TestServer. In the first, a logged-in
 * user opens the screen from the profile, fills the content and contact rows, attaches a gallery
 * image and submits. In the second, a report opened for a node cannot submit until a reason is
 * picked. Each test checks the stored feedback record on the server, and the image test also
 * compares the uploaded object with the picked file byte for byte. rows lays the form out at a
 * fixed size so every row's holder exists before a test reaches into it.
 */
package com.evtatra.main.acfeedback

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.databinding.ActivityAcFeedbackBinding
import com.evtatra.main.ui.mine.MineSteps
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 18: feedback from the profile, its image through the object store, stored on the local server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() = MineSteps.reset()

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun feedbackWithAnImageIsStoredOnTheServer() {
        val email = "feedback.send@example.com"
        // The account is created on the server first, and its id is kept to match fromUserId
        // later.
        val userId = TestServer.emailAccount(email, MineSteps.PASSWORD).id
        val mine = openMine(logIn(email))
        tap(mine.fragment!!.binding!!.acfeedback)
        val feedback = open(started(mine), AcFeedBackActivity::class.java)
        // Opened from the profile, the screen carries feedBackType 101. The report test opens the
        // screen through startReportFeedback instead.
        assertEquals(101, feedback.feedBackType)
        val b = feedback.binding as ActivityAcFeedbackBinding
        val rows = rows(b.rvConten)
        val submit = b.tvSubimit
        (rows.first { it is FeedAdapter.ContentHolder } as FeedAdapter.ContentHolder).binding.editText.setText("The map of my world is slow")
        // Typed content alone does not give submit a click listener.
        assertFalse(submit.hasOnClickListeners())
        rows.first { it is FeedAdapter.PhoneHolder }.itemView.findViewById<android.widget.EditText>(R.id.et_phone_edit).setText("ada@example.com")

        // An image of the device's gallery, picked in the media picker as it answers the screen.
        val row = feedback.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "shot.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        // The inserted row is filled with a real 8 by 8 PNG, so the DATA column below points at an
        // actual file on disk.
        feedback.contentResolver.openOutputStream(row)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val image = feedback.contentResolver.query(row, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        // The image row's tap needs storage permission before it opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap((rows.first { it is FeedAdapter.ImageHolder } as FeedAdapter.ImageHolder).binding.titleText)
        val picker = shadowOf(feedback).nextStartedActivityForResult
        // The screen starts the picker for a result with request code 23.
        assertEquals(23, picker.requestCode)
        // Answers the picker as if the user chose this one file, under the extra key the screen
        // reads for selected paths.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(image.path)))

        // toastAfter runs the tap and returns the toast it produced, which must be the success
        // text.
        assertEquals(feedback.getString(R.string.feedback_success), toastAfter { tap(submit) })
        val saved = TestServer.server.feedback(false).last()
        assertEquals("The map of my world is slow", saved["content"])
        assertEquals("ada@example.com", saved["contact"])
        assertEquals(userId, saved["fromUserId"])
        val resources = JSON.parseArray(JSON.toJSONString(saved["resources"]))
        assertEquals(1, resources.size)
        val stored = resources.getJSONObject(0)
        // The object stored at space-local, then the resource's storageLocation, then its
        // storageKey must hold exactly the picked file's bytes.
        assertArrayEquals(image.readBytes(),
            TestServer.server.`object`("space-local/" + stored.getString("storageLocation") + "/" + stored.getString("storageKey")))
        assertEquals(View.VISIBLE, b.llBack.visibility)
    }

    @Test
    fun aReportWaitsForItsReasonAndIsStoredWithIt() {
        val email = "feedback.report@example.com"
        val user = TestServer.emailAccount(email, MineSteps.PASSWORD)
        // A node owned by the same user becomes the report target.
        val nodeId = TestServer.server.addNode(user.id!!, "Loud node")
        val home = logIn(email)
        // As a node's report action opens it.
        AcFeedBackActivity.startReportFeedback(home, nodeId, 1, user.spaceId)
        val report = open(started(home), AcFeedBackActivity::class.java)
        val b = report.binding as ActivityAcFeedbackBinding
        val rows = rows(b.rvConten)
        (rows.first { it is FeedAdapter.ContentHolder } as FeedAdapter.ContentHolder).binding.editText.setText("It shouts at everyone")
        // Until a reason is picked, submit has no click listener even though the content is
        // filled.
        assertFalse(b.tvSubimit.hasOnClickListeners())

        tap((rows.first { it is FeedAdapter.SelectReportHolder } as FeedAdapter.SelectReportHolder).binding.reportText)
        // Tapping the reason row created and showed the popup kept in reportPopup.
        val popup = report.reportPopup!!
        assertTrue(popup.isShowing)
        val reasons = popup.binding.reportList
        // The popup's list is measured and laid out by hand, so position 1 has a view holder to
        // click.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        reasons.layout(0, 0, 720, 4000)
        // A double tap: the second comes before the list is drawn again, and the first reason stays.
        val reason = reasons.findViewHolderForAdapterPosition(1)!!.itemView
        reason.performClick()
        tap(reason)
        // Picking a reason is what attaches submit's click listener.
        assertTrue(b.tvSubimit.hasOnClickListeners())

        assertEquals(report.getString(R.string.ac_report_msg), toastAfter { tap(b.tvSubimit) })
        val saved = TestServer.server.feedback(true).last()
        assertEquals(nodeId, saved["reportObjId"])
        assertEquals(2, saved["reportType"])
        // The text typed into the content row is stored as the reason, and the reporter is the
        // logged-in user.
        assertEquals("It shouts at everyone", saved["reason"])
        assertEquals(user.id, saved["reportUserId"])
        assertEquals(user.spaceId, saved["spaceId"])
    }

    /** The form's rows, laid out whole. */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // A fixed 720 by 4000 pixel layout makes the RecyclerView create children. Only rows that
        // fit get one, so the height is kept large enough for the whole form.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        // Holders come back in on-screen order, and the tests find them by type rather than by
        // position.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }
}
