/*
 * Drives the profile's settings screen against the local server: switching the language to Chinese
 * and back, signing out, and clearing the cache. Each test registers and logs in an email account,
 * then opens settings from the profile's row through the `settings` helper. `choose` opens the
 * language list, lays out its RecyclerView by hand to find the row with a given name, taps it and
 * confirms. Rows `c`, `d`, `e` and `f` of the settings binding are the cache, current language,
 * language and sign-out rows as the tests use them. `tearDown` settles the server and then calls
 * `MineSteps.tidy`.
 */
package com.evtatra.main.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.OssDownloader
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivitySettingsBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.tapInDialog
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.space.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 17: the profile's settings (language, clear cache, sign out) against the local server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = MineSteps.reset()

    @After
    fun tearDown() {
        TestServer.settle()
        MineSteps.tidy()
    }

    @Test
    fun switchingToChineseAndBackChangesTheScreensLanguage() {
        val settings = settings("settings.language@example.com")
        // Before any choice the screen is in English, and row `d` shows the current language.
        assertEquals("Settings", title(settings))
        assertEquals("English", (settings.binding as ActivitySettingsBinding).d.text.toString())

        // The choice is stored as "zh". Only an activity built afterwards is checked for the new
        // language.
        choose(settings, "简体中文")
        assertEquals("zh", KvStore.getString("KEY_LANGUAGE"))
        // `buildActivity(...).setup()` takes a fresh settings screen through its lifecycle, so it
        // reads the stored language.
        val chinese = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("设置", title(chinese))
        assertEquals("简体中文", (chinese.binding as ActivitySettingsBinding).d.text.toString())

        choose(chinese, "English")
        assertEquals("en", KvStore.getString("KEY_LANGUAGE"))
        val english = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Settings", title(english))
        assertEquals("English", (english.binding as ActivitySettingsBinding).d.text.toString())

        // Confirming with no language picked only closes the list.
        tap((english.binding as ActivitySettingsBinding).e)
        // Confirming with no row tapped closes the list.
        val untouched = open(started(english), LanguageSelectionActivity::class.java)
        tap(untouched.getBinding()!!.textView)
        assertTrue(untouched.isFinishing)
        assertEquals("en", KvStore.getString("KEY_LANGUAGE"))
        // Both the language code and the stored display name stay as English.
        assertEquals("English", KvStore.getString("KEY_CURRENT_LANGUAGE"))
    }

    @Test
    fun signingOutClearsTheTokenAndReturnsToLogin() {
        val settings = settings("settings.signout@example.com")
        assertTrue(UserInfo.getInstance().isLoggedIn())
        // Row `f` asks for confirmation. `tapInDialog` taps the dialog button with the given text.
        tap((settings.binding as ActivitySettingsBinding).f)
        assertEquals(settings.getString(R.string.mine_signed_out_successfully),
            toastAfter { tapInDialog(settings.getString(R.string.mine_signed_out_btn)) })
        assertEquals(LoginActivity::class.java.name, started(settings).component!!.className)
        assertTrue(settings.isFinishing)
        assertFalse(UserInfo.getInstance().isLoggedIn())
        // Signing out leaves no token under this key.
        assertTrue(KvStore.getString("UserInfo.KEY_USER_TOKEN").isNullOrEmpty())
    }

    @Test
    fun clearingTheCacheDeletesTheCachedFilesOnlyWhenThereAreAny() {
        val settings = settings("settings.cache@example.com")
        // A file in `filesDir/img` and one in the downloader's cache directory are created, then
        // `cacheDir` is emptied.
        val images = File(settings.filesDir, "img").apply { mkdirs() }
        val image = File(images, "a.png").apply { writeBytes(ByteArray(2048)) }
        val download = File(OssDownloader(settings).cacheDir.apply { mkdirs() }, "model.glb").apply { writeBytes(ByteArray(4096)) }
        settings.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        val c = (settings.binding as ActivitySettingsBinding).c
        tap(c)
        // With `cacheDir` empty, clearing shows the empty-cache toast and leaves both the image
        // and the download in place.
        assertEquals("当前缓存为空", toastAfter { tapInDialog(settings.getString(R.string.mine_delete_cache)) })
        assertTrue(image.exists() && download.exists())

        // A single file in `cacheDir` makes the next clear go ahead.
        File(settings.cacheDir, "page.tmp").writeBytes(ByteArray(1024))
        tap(c)
        // The files go on a worker thread; the screen says so a second after they are gone.
        assertEquals("缓存清除完毕", toastAfter(delayed = true) { tapInDialog(settings.getString(R.string.mine_delete_cache)) })
        // This time the clear also removes the image and the download outside `cacheDir`.
        assertTrue(!image.exists() && !download.exists())
        // The cache row then shows the confirm string filled in with "0MB".
        assertEquals(settings.getString(R.string.mine_delete_cache_confirm, "0MB"), c.text.toString())
    }

    /** The settings as the profile's row opens them. */
    private fun settings(email: String): SettingsActivity {
        TestServer.emailAccount(email, MineSteps.PASSWORD)
        val mine = openMine(logIn(email))
        tap(mine.fragment!!.binding!!.accountSettingsView)
        return open(started(mine), SettingsActivity::class.java)
    }

    /** The language row, then [language] in the list and the screen's confirm. */
    private fun choose(settings: SettingsActivity, language: String) {
        // Row `e` opens the language list.
        tap((settings.binding as ActivitySettingsBinding).e)
        val selection = open(started(settings), LanguageSelectionActivity::class.java)
        val list = selection.getBinding()!!.recyclerView
        // A RecyclerView gets no view holders until it is laid out. Each position is scrolled to,
        // measured at an exact 720x1280, laid out and then read. `map` is eager, so every row is
        // visited before `first` picks the one whose `language_name` matches.
        val row = (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }.first { it.findViewById<TextView>(R.id.language_name).text.toString() == language }
        // Tapping the row selects it, and the `textView` tap confirms the choice and finishes the
        // list.
        tap(row)
        tap(selection.getBinding()!!.textView)
        assertTrue(selection.isFinishing)
    }

    /**
     * The screen's title as shown in its `titleView`.
     */
    private fun title(settings: SettingsActivity): String =
        settings.findViewById<TextView>(R.id.titleView).text.toString()
}
