/*
 * Robolectric tests of the node screen's camera path against TestServer. The first test registers
 * MediaStoreProvider, opens CameraxActivity through the node's Add, Upload and camera taps, and
 * takes a photo by writing a file and calling TakePhotoCallback and MediaScanListener directly. It
 * then confirms in the previewer and waits for the node's media fragment to upload the bytes. The
 * second test answers the RxPermissions request with a denial and checks the toast and that no
 * camera screen started.
 */
package com.evtatra.main.camera

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.navigation.fragment.NavHostFragment
import camera.MediaScanListener
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.TakePhotoCallback
import com.evtatra.main.camera.fragments.photo.PreViewerFragment
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.NewSelectDialogLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.media.NodeScreens
import com.evtatra.main.media.NodeScreens.openNode
import com.evtatra.main.media.NodeScreens.tap
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.space.TestServer
import com.tbruyelle.rxpermissions2.RxPermissions
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

/** Job 12: a photo taken with the camera from a node's upload button, back on the node and uploaded. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {

    @Before
    fun setUp() = NodeScreens.reset()

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aPhotoTakenFromTheNodesUploadButtonComesBackAndIsUploaded() {
        // Registered under the media store authority before any query, so lookups of the photo's
        // path reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val details = pier("camera.photo@example.com")
        // All three permissions are granted up front, so no permission request interrupts this
        // path.
        shadowOf(details.application).grantPermissions(*PERMISSIONS)
        // The camera screen is built from the very intent the node screen started, so it carries
        // the node's result key.
        val camera = Robolectric.buildActivity(CameraxActivity::class.java, openCamera(details)).setup().get()
        val host = camera.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        TestServer.await { host.childFragmentManager.primaryNavigationFragment is CameraFragment }
        val shooter = host.childFragmentManager.primaryNavigationFragment as CameraFragment

        // This host has no camera device: the photo is written to the camera's folder and handed to
        // the screen's own capture callback, as CameraX hands it over. The callback has it scanned into
        // the media store, and the scanner (which here only records it) reports back.
        val photo = CameraxActivity.createTimestampedFile(shooter.outputDirectory, ".jpg").apply { writeBytes(JPEG) }
        TakePhotoCallback(shooter).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        // The callback asked the media scanner about this one path and no other.
        assertEquals(setOf(photo.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
        // Plays the scanner's reply by hand with a null uri. Navigation is then expected to move
        // to PreViewerFragment.
        MediaScanListener(Uri.fromFile(photo), shooter).onScanCompleted(photo.absolutePath, null)
        TestServer.await { host.childFragmentManager.primaryNavigationFragment is PreViewerFragment }
        val viewer = host.childFragmentManager.primaryNavigationFragment as PreViewerFragment
        tap(viewer.binding!!.shareIcon)
        // Sharing from the previewer must finish the camera screen, and the node screen then
        // handles the photo.
        assertTrue(camera.isFinishing)

        // The node uploads it into the object store and keeps it as its image.
        val media = details.supportFragmentManager.fragments.filterIsInstance<TabMultiMediaFragment>().single()
        // The node's upload is asynchronous, and the wait ends when exactly one image resource is
        // listed.
        TestServer.await { media.mImageResList?.size == 1 }
        // The object stored at space-local/individual/ plus the storage key must equal the bytes
        // written above.
        assertArrayEquals(JPEG, TestServer.server.`object`("space-local/individual/" + media.mImageResList!![0].storageKey))
    }

    @Test
    fun aRefusedCameraPermissionIsSaidAndTheCameraStaysShut() {
        val details = pier("camera.refused@example.com")
        tapCamera(details)
        // RxPermissions keeps its request in a fragment tagged "RxPermissions", and the test
        // answers that fragment directly.
        val request = details.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.RequestFragment
        ToastUtils.toast = null
        // The grant results line up with PERMISSIONS: storage is granted, while camera and audio
        // are denied.
        request.onRequestPermissionsResult(42, PERMISSIONS, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // Idling the main looper lets the denial's toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please allow camera access", ToastUtils.toast!!.view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())
        // The permissions were asked for, and no camera opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).nextStartedActivity.action)
        // nextStartedActivity removes each intent it returns, so this second read sees only what
        // started after the permission request.
        assertNull(shadowOf(details).nextStartedActivity)
    }

    /** The user's own node "Pier", open on its detail screen. */
    private fun pier(email: String): NewNodeDetailsActivity {
        // The node belongs to a newly created email account, and that same account logs in before
        // the node opens.
        val pier = TestServer.server.addNode(TestServer.emailAccount(email, PASSWORD).id!!, "Pier")
        return openNode(logIn(email), pier)
    }

    /** Add, Upload, then the select dialog's camera. */
    private fun tapCamera(details: NewNodeDetailsActivity) {
        val b = details.binding as ActivityNewNodeDetailsBinding
        tap(b.rlAdd)
        tap(b.tvUploadMedia)
        // The select dialog is found by its fragment tag, and its second view is the camera
        // choice.
        val select = details.supportFragmentManager.findFragmentByTag("tag") as NewSelectDialogFragment
        tap((select.binding as NewSelectDialogLayoutBinding).secondView)
    }

    /** The camera screen the node's upload button opens, with the node's result key. */
    private fun openCamera(details: NewNodeDetailsActivity) = started(details.also { tapCamera(it) }).also {
        assertEquals(CameraxActivity::class.java.name, it.component!!.className)
        // The node screen is expected to pass result_key 3. The default of -1 shows the key is
        // missing.
        assertEquals(3, it.getIntExtra("result_key", -1))
    }

    /** The host's media store, which Robolectric leaves out: a row for each file path (DATA), read as that file. */
    class MediaStoreProvider : ContentProvider() {
        private val paths = ArrayList<String>()
        override fun onCreate() = true
        /**
         * Stores the DATA path and returns the uri with the path's 1-based position appended. For
         * example, the first insert gives id 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, paths.apply { add(values!!.getAsString(MediaStore.MediaColumns.DATA)) }.size.toLong())
        /**
         * Matches only when the first selection argument is a stored path, and returns that path's
         * 1-based id. The selection text and projection are ignored.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply { if (paths.contains(args?.firstOrNull())) addRow(arrayOf(paths.indexOf(args!![0]) + 1)) }
        /**
         * Maps the id back to its stored path and opens that file read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(paths[ContentUris.parseId(uri).toInt() - 1]), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private companion object {
        /**
         * This order matches the grant results passed in the refusal test.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        /** A photo's bytes: a JPEG's start and end markers. */
        val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
    }
}
