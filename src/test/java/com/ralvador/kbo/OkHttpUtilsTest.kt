/*
 * Robolectric tests of OkHttpUtils' GET, form POST and streaming POST against a plain-HTTP
 * MockWebServer on localhost. Each callback is recorded as a string in events, marked "off main:"
 * when it runs off the main looper, so matching the plain list also proves main-thread delivery.
 * Callbacks reach the main looper, which Robolectric runs only when idled, so awaitEvents idles it
 * in a loop until enough events arrive or ten seconds pass.
 */
package com.ralvador.kbo

import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.ralvador.kbo.keyboard.bean.ResponseBean
import com.ralvador.kbo.keyboard.bean.StreamReplyBean
import com.ralvador.kbo.keyboard.utils.CallbackWithData
import com.ralvador.kbo.keyboard.utils.OkHttpUtils
import com.ralvador.kbo.keyboard.utils.SPUtils
import com.ralvador.kbo.replyservice.ReplyService
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** OkHttpUtils as the keyboard uses it, against a local server. */
@RunWith(RobolectricTestRunner::class)
class OkHttpUtilsTest {
    private val server = MockWebServer()
    /**
     * The anonymous subclass keeps ResponseBean as a reflective Type that the helpers parse into.
     */
    private val type = object : TypeToken<ResponseBean>() {}.type
    private val events = mutableListOf<String>()

    /** Notes each callback, and that it came on the main thread. */
    private val callback = object : CallbackWithData<ResponseBean> {
        private fun note(event: String) {
            events.add(if (Looper.myLooper() == Looper.getMainLooper()) event else "off main: $event")
        }
        override fun onFailure(call: Call, e: IOException) = note("failure")
        override fun onResponse(data: ResponseBean) = note("response ${data.code} ${data.data}")
        override fun onPartialResponse(data: StreamReplyBean) =
            note("piece " + data.choices!!.joinToString { it!!.message!!.content + "|" + it.finish_reason })
        override fun onPartialResponseError(data: ResponseBean) = note("error ${data.code} ${data.message}")
        override fun onResponseComplete() = note("complete")
    }

    @Before
    fun setUp() {
        // Its start sets the https proxy and trust store system properties; the plain-HTTP server
        // here is not routed through that https proxy.
        ReplyService.shared // OkHttpUtils's client must trust it, wherever it is built first.
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun awaitEvents(count: Int) {
        // The ten-second cap keeps a lost callback from hanging the test; the assertion on events
        // then fails instead.
        val end = System.currentTimeMillis() + 10_000
        while (events.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Runs the callbacks posted to the main looper in the meantime.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun getAndPostParseTheAnswerOnTheMainThread() {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":"one"}"""))
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":"two"}"""))
        OkHttpUtils.getRequest(server.url("/get").toString(), type, callback)
        // Waiting for the GET's callback before posting keeps the events in request order.
        awaitEvents(1)
        // The POST sends this token as its Authorization header, as the recorded request shows.
        SPUtils.token = "secret"
        OkHttpUtils.postRequest(server.url("/post").toString(), FormBody.Builder().add("typeId", "4").build(), type, callback)
        awaitEvents(2)
        assertEquals(listOf("response 200 one", "response 200 two"), events)
        assertEquals("GET", server.takeRequest().method)
        val post = server.takeRequest()
        assertEquals("secret", post.getHeader("Authorization"))
        assertEquals("typeId=4", post.body.readUtf8())
    }

    @Test
    fun streamHandsOnEachObjectReportsErrorsAndCompletes() {
        // Objects follow one another with no separator or with spaces and a newline; the code 0
        // object with empty choices yields no event, and the code 402 one goes to
        // onPartialResponseError.
        val body = """{"choices":[{"message":{"content":"你好"}}]}{"code":0,"choices":{}}
            {"code":402,"message":"no","choices":{}} {"choices":[{"message":{"content":"再见"},"finish_reason":"stop"}]}"""
        // The first read holds three objects and the fourth up to the middle of a character.
        val firstRead = body.substringBefore("见").toByteArray().size + 1
        // "见" takes three bytes in UTF-8, so the first 200 ms chunk ends one byte into it, and the
        // reader must carry both a split character and a half object into the next read.
        server.enqueue(MockResponse().setBody(body).throttleBody(firstRead.toLong(), 200, TimeUnit.MILLISECONDS))
        OkHttpUtils.postRequest2(server.url("/stream").toString(), FormBody.Builder().build(), type, callback)
        awaitEvents(4)
        // complete comes last, after the piece whose finish_reason is stop.
        assertEquals(listOf("piece 你好|null", "error 402 no", "piece 再见|stop", "complete"), events)
        assertEquals("text/event-stream", server.takeRequest().getHeader("Accept"))
    }

    @Test
    fun errorPageCallsOnFailure() {
        // An error status with an HTML body gives one onFailure and no onResponse.
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"))
        OkHttpUtils.getRequest(server.url("/get").toString(), type, callback)
        awaitEvents(1)
        assertEquals(listOf("failure"), events)
    }

    @Test
    fun transportFailureCallsOnFailure() {
        // Port 0 binds a free port; closing the socket at once leaves nothing listening there, so
        // the connection is refused.
        val url = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        OkHttpUtils.getRequest(url, type, callback)
        OkHttpUtils.postRequest(url, FormBody.Builder().build(), type, callback)
        OkHttpUtils.postRequest2(url, FormBody.Builder().build(), type, callback)
        awaitEvents(3)
        // All three helpers report the refused connection through onFailure.
        assertEquals(listOf("failure", "failure", "failure"), events)
    }
}
