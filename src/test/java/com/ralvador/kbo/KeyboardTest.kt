/*
 * Robolectric tests that build the keyboard through KeyboardHost and check the reply lists it
 * shows: the built-in lists when nothing is stored, and only what was stored (plus a trailing ➕
 * entry) when DartSide.store ran first. Each test must assign host before anything can fail, since
 * tearDown destroys it after every test.
 */
package com.ralvador.kbo

import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.keyboard.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private lateinit var host: KeyboardHost

    @After
    fun tearDown() = host.destroy()

    @Test
    fun inputViewShowsTheDefaultLists() {
        host = KeyboardHost()
        val pages = host.ime.adapter!!
        val titles = (0 until pages.realCount).map { pages.getData(it).replyList.map { r -> r.title } }
        // The default reply types fill two pages, twelve titles and then three, the last of them
        // ➕.
        assertEquals(listOf(12, 3), titles.map { it.size })
        assertEquals("幽默", titles[0][0])
        assertEquals(listOf("霸道", "调皮", "➕"), titles[1])
        // The view pager's visible texts are those of the first page only.
        assertEquals(titles[0], host.texts(R.id.chat_view_pager))

        assertEquals(6, (host.view(R.id.rv_start) as RecyclerView).adapter!!.itemCount)
        host.click(R.id.iv_huashu)
        assertEquals(listOf("聊天", "约会"), host.texts(R.id.talk_top_recycler_view))
        assertEquals(listOf("开场", "晚安"), host.texts(R.id.talk_left_recycler_view))
        assertEquals(listOf("在干嘛呀？", "今天过得怎么样？"), host.texts(R.id.talk_right_recycler_view))
        // The system makes the input view again, as after a rotation.
        host.ime.onCreateInputView()
    }

    @Test
    fun listsComeFromWhatTheAppStored() {
        // skin_type is stored as a Long, and SPUtils.skinType gives it back as 0L.
        DartSide.store("keyboard_list" to """[{"id":7,"title":"自定义"}]""", "skin_type" to 0L)
        host = KeyboardHost()
        val pages = host.ime.adapter!!
        assertEquals(1, pages.realCount)
        assertEquals(listOf("自定义", "➕"), pages.getData(0).replyList.map { it.title })
        assertEquals(0L, SPUtils.skinType)
        // Keys that were never stored give back the default passed in, for strings and longs
        // alike.
        assertEquals("none", SPUtils.getString(host.ime, "flutter.key_user_token", "none"))
        assertEquals(-1L, SPUtils.getLong(host.ime, "flutter.missing", -1L))
    }
}
