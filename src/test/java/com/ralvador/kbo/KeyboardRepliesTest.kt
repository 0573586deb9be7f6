package com.ralvador.kbo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvador.kbo.Screens.openedLinks
import com.ralvador.kbo.Screens.toasts
import com.youth.banner.Banner
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Replies to copied text and opening lines, through LoveKeyboardIME and the reply service's stand-in. */
@RunWith(RobolectricTestRunner::class)
class KeyboardRepliesTest {
    private lateinit var host: KeyboardHost
    /**
     * Base of the links the keyboard opens; most carry a ?type= query appended to it.
     */
    private val link = "flutterqiqiukeyboardscheme://detail:9999/main"

    @Before
    fun setUp() {
        token("user-token")
        host = KeyboardHost()
        openedLinks()
    }

    @After
    fun tearDown() = host.destroy()

    /**
     * Goes through DartSide so the key gets the "flutter." prefix that SPUtils reads.
     */
    private fun token(token: String) = DartSide.store("key_user_token" to token)

    /** The requests the stand-in took since the last call, tunnels left out. */
    private fun posts(): List<RecordedRequest> =
        generateSequence { host.replyService.server.takeRequest(100, TimeUnit.MILLISECONDS) }
            .filter { it.method == "POST" }.toList()

    /**
     * True when the text appears anywhere on the reply pager's shown pages.
     */
    private fun label(text: String) = host.texts(R.id.chat_view_pager).contains(text)

    /** Answers every request with this body, as the service does for an error. */
    private fun answering(json: String, status: Int = 200, block: () -> Unit) {
        val standIn = host.replyService
        standIn.server.dispatcher = object : Dispatcher() {
            override fun peek() = standIn.peek()
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "CONNECT") standIn.peek() else MockResponse().setResponseCode(status).setHeader("Connection", "close").setBody(json)
        }
        try {
            block()
        } finally {
            standIn.server.dispatcher = standIn
        }
    }

    @Test
    fun replyToCopiedTextStreamsIntoTheField() {
        // Drains earlier requests so that single() below sees only this reply's POST.
        posts()
        host.copy("今晚有空吗？")
        host.clickText("幽默")
        // While waiting, the tapped type's label is blank, the top bar hides and echo_view shows
        // the copied text.
        assertTrue(!label("幽默"))
        assertEquals(View.GONE, host.view(R.id.top_bar).visibility)
        assertEquals(listOf("正在回复：今晚有空吗？"), host.texts(R.id.echo_view))
        assertTrue(host.texts(R.id.chat_view_pager).contains(""))

        // A tap on another type while waiting leaves that label in place and sends nothing, as
        // single() below confirms.
        host.clickText("温柔")
        assertTrue(label("温柔"))

        // The first streamed piece is in the field while isWaiting still holds; the rest is
        // appended until the stream ends.
        host.waitUntil { host.field.text.isNotEmpty() }
        assertTrue(host.ime.isWaiting)
        assertEquals("关于「今晚有空吗？」，", host.field.text.toString())
        host.waitUntil { !host.ime.isWaiting }
        assertEquals("关于「今晚有空吗？」，用第1类回复：我懂你的意思啦～", host.field.text.toString())
        assertTrue(label("幽默"))
        assertEquals(View.VISIBLE, host.view(R.id.top_bar).visibility)
        assertEquals(View.GONE, host.view(R.id.echo_view).visibility)

        val post = posts().single()
        assertEquals("/v1/Keyboard/GetReplyContent", post.path)
        assertEquals("user-token", post.getHeader("Authorization"))
        // typeId 1 is 幽默's id, the copied text is UTF-8 percent-encoded, and Stream=1 asks for the
        // streamed answer.
        assertEquals("typeId=1&content=%E4%BB%8A%E6%99%9A%E6%9C%89%E7%A9%BA%E5%90%97%EF%BC%9F&Stream=1", post.body.readUtf8())
    }

    @Test
    fun openingLineIsWrittenIntoTheField() {
        host.click(R.id.iv_hi)
        host.clickText("早安")
        val tv = (host.view(R.id.rv_start) as ViewGroup).getChildAt(1).findViewById<TextView>(R.id.tv)
        assertEquals(View.GONE, tv.visibility)
        host.waitUntil { host.field.text.isNotEmpty() }
        assertEquals("你好呀，想和你聊聊天～（开场白2）", host.field.text.toString())
        assertEquals(View.VISIBLE, tv.visibility)
    }

    @Test
    fun errorCodesShowTheMessageAndOpenTheApp() {
        // With an empty token the keyboard toasts a login prompt, opens type=5 and writes nothing.
        token("")
        host.copy("在吗")
        host.clickText("幽默")
        host.waitUntil { !host.ime.isWaiting }
        assertEquals(listOf("请先登录"), toasts())
        assertEquals(listOf("$link?type=5"), openedLinks())
        assertEquals("", host.field.text.toString())
        token("user-token")

        // 402 shows the service's message plus a second toast and opens type=6.
        answering("""{"code":402,"message":"余额不足"}""") {
            host.clickText("幽默")
            host.waitUntil { !host.ime.isWaiting }
        }
        assertEquals(listOf("请先登录", "余额不足", "免费次数已用尽"), toasts())
        assertEquals(listOf("$link?type=6"), openedLinks())

        host.click(R.id.iv_hi)
        // 701 brings the toast count from 3 to 5 and opens nothing.
        answering("""{"code":701,"message":"忙","data":""}""") {
            host.clickText("早安")
            host.waitUntil { toasts().size == 5 }
        }
        assertEquals(listOf("忙", "请稍后再试"), toasts().drop(3))
        assertEquals(listOf<String>(), openedLinks())
        // 500 adds one toast (6 in all) and opens type=1.
        answering("""{"code":500,"message":"出错了","data":""}""") {
            host.clickText("晚安")
            host.waitUntil { toasts().size == 6 }
        }
        assertEquals(listOf("$link?type=1"), openedLinks())
        // A 502 with a non-JSON body toasts "HTTP 502", opens type=1 and gives the row back its
        // label.
        answering("<html>Bad Gateway</html>", 502) {
            host.clickText("搭讪")
            host.waitUntil { toasts().size == 7 }
        }
        assertEquals("HTTP 502", toasts().last())
        assertEquals(listOf("$link?type=1"), openedLinks())
        assertTrue(!host.ime.isWaiting && host.texts(R.id.rv_start).contains("搭讪"))
    }

    @Test
    fun emptyClipboardSendsNothingAndToastsForTwoSeconds() {
        posts()
        host.clickText("幽默")
        // Without copied text no request is made, the label stays and the toast lasts exactly 2000
        // ms: shown at 1999, gone at 2000.
        assertEquals(listOf("请复制内容后使用"), toasts())
        assertTrue(label("幽默") && !host.ime.isWaiting)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999))
        assertEquals(1, toasts().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf<String>(), toasts())
        assertEquals(listOf<RecordedRequest>(), posts())
    }

    @Test
    fun plusEntryOpensTheAppToAddTypes() {
        host.copy("在吗")
        (host.view(R.id.chat_view_pager) as Banner<*, *>).setCurrentItem(2, false)
        host.layout()
        host.clickText("➕")
        assertEquals(listOf("$link?type=2"), openedLinks())
        assertTrue(!host.ime.isWaiting)
    }

    @Test
    fun transportFailureShowsItsMessageAndOpensTheApp() {
        val port = System.getProperty("https.proxyPort")
        // ServerSocket(0) takes a free port and closes it again, so routing HTTPS through it as
        // the proxy gets the connection refused.
        System.setProperty("https.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        try {
            host.copy("在吗")
            host.clickText("幽默")
            host.waitUntil { !host.ime.isWaiting }
            // A failed reply opens the bare link, while a failed opening line opens type=1; both
            // toast the transport error.
            assertEquals(link, openedLinks().single())
            assertTrue(label("幽默"))
            host.click(R.id.iv_hi)
            host.clickText("早安")
            host.waitUntil { toasts().size == 2 }
            assertEquals(listOf("$link?type=1"), openedLinks())
            assertTrue(toasts().all { it.contains("127.0.0.1") || it.contains("refused") })
        } finally {
            // The saved port is put back even when an assertion fails.
            System.setProperty("https.proxyPort", port)
        }
    }
}
