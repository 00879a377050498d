package app.http

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.legal.MiscApi
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import com.evtatra.libray.R
import com.evtatra.main.request.bean.IconBean
import com.evtatra.space.TestServer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client's envelope rules, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /** A client on a given address that records the codes it was asked to handle itself. */
    class Client(private val handled: Set<Int> = emptySet()) : ApiClient() {
        val codes = mutableListOf<Int>()
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun getBaseUrl(): String = base
        override fun handleError(code: Int, msg: String?): Boolean {
            codes.add(code)
            return code in handled
        }
        override fun configure() {}
        override fun initConfig() {}
        override fun getInterceptor(): Interceptor? = null

        companion object {
            var base = ""
        }
    }

    private class Result<T> : ResultListener<T> {
        var value: T? = null
        var error: String? = null
        var done = false
        override fun succeed(t: T) { value = t; done = true }
        override fun failed(str: String) { error = str; done = true }
    }

    private fun client(handled: Set<Int> = emptySet()): Client {
        Client.base = TestServer.server.url()
        return Client(handled)
    }

    private fun body(vararg pairs: Pair<String, Any>) =
        JSON.toJSONString(mapOf(*pairs)).toRequestBody("application/json;charset=UTF-8".toMediaType())

    @Test
    fun jsonResultsAreParsedAndPlainOnesPassedAsText() {
        TestServer.server.setInstantIcon(listOf("black.png"), listOf("white.png"))
        val api = client()
        val icon = Result<IconBean>()
        api.enqueueWithClassResult(api.create(MiscApi::class.java).getInstantIcon(linkedMapOf()), icon, IconBean::class.java)
        val times = Result<String>()
        api.enqueueWithClassResult(api.create(UserApi::class.java).recordOpenScreenTimes(linkedMapOf()), times, String::class.java)
        TestServer.await { icon.done && times.done }
        assertEquals(listOf("black.png"), icon.value!!.black)
        assertEquals(TestServer.server.openScreenTimes().toString(), times.value)
    }

    @Test
    fun otherCodesFailWithTheServersMessageUnlessTheClientHandlesThem() {
        val api = client()
        val wrong = Result<String>()
        api.enqueueWithClassResult(
            api.create(UserApi::class.java).checkCode(body("account" to "nobody@example.com", "code" to "000000", "func" to 1, "way" to 1)),
            wrong, String::class.java)
        TestServer.await { wrong.done }
        assertTrue(wrong.error!!.isNotEmpty())
        assertEquals(1, api.codes.size)

        val handling = client(setOf(api.codes[0]))
        val silent = Result<String>()
        handling.enqueueWithClassResult(
            handling.create(UserApi::class.java).checkCode(body("account" to "nobody@example.com", "code" to "000000", "func" to 1, "way" to 1)),
            silent, String::class.java)
        TestServer.await { handling.codes.isNotEmpty() }
        assertTrue(!silent.done)
    }

    @Test
    fun aServerThatCannotBeReachedGivesTheNetworkError() {
        Client.base = "http://127.0.0.1:9/app/"
        val api = Client()
        val result = Result<String>()
        api.enqueueWithClassResult(api.create(UserApi::class.java).recordOpenScreenTimes(linkedMapOf()), result, String::class.java)
        TestServer.await { result.done }
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.network_error), result.error)
    }
}
