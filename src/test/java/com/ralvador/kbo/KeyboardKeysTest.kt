/*
 * Drives LoveKeyboardIME through a fresh KeyboardHost in each test: it taps tabs, keys and rows,
 * then checks the text field, which rows are highlighted, the tab icons and the links the keyboard
 * opened. The PickerCount and HideCount shadows count requests that go to the system. The delete
 * test advances the main looper's clock by set amounts to check how the key repeats while held.
 */
package com.ralvador.kbo

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.ralvador.kbo.Screens.openedLinks
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Phrases, keys, the tab bar and the settings panel, through LoveKeyboardIME. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickerCount::class, HideCount::class])
class KeyboardKeysTest {
    /**
     * A new host is built for each test and its service is destroyed in tearDown.
     */
    private lateinit var host: KeyboardHost

    @Before
    fun setUp() {
        host = KeyboardHost()
        // Drains links opened while the host started; later calls return only links opened since
        // the previous call.
        openedLinks()
    }

    @After
    fun tearDown() = host.destroy()

    /**
     * setText moves the cursor, so the selection is set afterwards; the default cursor is just
     * past the last character.
     */
    private fun type(text: String, cursor: Int = text.length) {
        host.field.setText(text)
        host.field.setSelection(cursor)
    }

    /**
     * A row counts as selected only by its label's colour, #FF0164FF; every child of the list must
     * contain an R.id.textView, or the map fails on null.
     */
    private fun selected(id: Int): List<String> = (host.view(id) as ViewGroup).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textView) }
            .filter { it.currentTextColor == Color.parseColor("#FF0164FF") }.map { it.text.toString() }
    }

    /**
     * createdFromResId is the resource the shown drawable was loaded from, so it compares directly
     * with the expected mipmap ids.
     */
    private fun icon(id: Int) = shadowOf((host.view(id) as ImageView).drawable).createdFromResId

    /**
     * Both times are now and the touch point is 0,0; the event goes straight to the delete button.
     */
    private fun touchDelete(action: Int) {
        val time = SystemClock.uptimeMillis()
        host.view(R.id.btn_del).dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0f, 0f, 0))
    }

    @Test
    fun phrasesFollowTheSelectedTabAndDirectory() {
        host.click(R.id.iv_huashu)
        assertEquals(listOf("聊天"), selected(R.id.talk_top_recycler_view))
        assertEquals(listOf("开场"), selected(R.id.talk_left_recycler_view))

        host.clickText("约会")
        assertEquals(listOf("约会"), selected(R.id.talk_top_recycler_view))
        assertEquals(listOf("邀请"), host.texts(R.id.talk_left_recycler_view))
        assertEquals(listOf("周末一起去看电影吧？", "一起吃个饭吗？"), host.texts(R.id.talk_right_recycler_view))

        host.clickText("聊天")
        host.clickText("晚安")
        assertEquals(listOf("晚安"), selected(R.id.talk_left_recycler_view))
        assertEquals(listOf("早点休息，晚安。", "做个好梦。"), host.texts(R.id.talk_right_recycler_view))
        host.clickText("做个好梦。")
        assertEquals("做个好梦。", host.field.text.toString())
    }

    @Test
    fun deleteRemovesOneCharacterAndKeepsDeletingWhileHeld() {
        // Twenty letters: a 150 ms press removes one (19 left), a 1000 ms hold takes seven more
        // (12 left), and the extra second after release checks that repeating stops on ACTION_UP.
        type("abcdefghijklmnopqrst")
        touchDelete(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        touchDelete(MotionEvent.ACTION_UP)
        assertEquals("abcdefghijklmnopqrs", host.field.text.toString())

        touchDelete(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        touchDelete(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("abcdefghijkl", host.field.text.toString())
    }

    @Test
    fun cleanEmptiesTheFieldFromEachPanel() {
        // Each pair is a panel's tab and that panel's clean button; a cursor at 5 in "hello world"
        // checks that text after the cursor is removed too.
        for ((tab, clean) in listOf(R.id.iv_logo to R.id.btn_clean, R.id.iv_hi to R.id.btn_clean2, R.id.iv_huashu to R.id.talk_clean)) {
            host.click(tab)
            type("hello world", 5)
            host.click(clean)
            assertEquals("", host.field.text.toString())
        }
        // 2300 characters with the cursor at 1200: cleaning leaves 200 a's and 100 b's, that is
        // 1000 removed on each side of the cursor (1200 − 1000, 1100 − 1000).
        type("a".repeat(1200) + "b".repeat(1100), 1200)
        host.click(R.id.btn_clean)
        assertEquals("a".repeat(200) + "b".repeat(100), host.field.text.toString())
    }

    @Test
    fun sendSendsBackThenTheSendActionFromEachPanel() {
        val events = mutableListOf<String>()
        // Records key downs in arrival order; returning false lets the field still handle the key.
        host.field.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) events.add("key $keyCode")
            false
        }
        // Editor actions are recorded in the same list, so the assertion checks their order
        // against the key event.
        host.field.setOnEditorActionListener { _, actionId, _ -> events.add("action $actionId"); true }
        for ((tab, send) in listOf(R.id.iv_logo to R.id.btn_send, R.id.iv_hi to R.id.btn_send2, R.id.iv_huashu to R.id.talk_send)) {
            host.click(tab)
            events.clear()
            host.click(send)
            // The key event is queued by the field's window; the action is not.
            assertEquals(listOf("action ${EditorInfo.IME_ACTION_SEND}", "key ${KeyEvent.KEYCODE_BACK}"), events)
        }
    }

    @Test
    fun tabBarShowsItsPanelAndHighlightsItsIcon() {
        // dan_layout is the phrase panel opened by iv_huashu; the reply tab iv_logo shows none of
        // these three.
        val panels = listOf(R.id.dan_layout, R.id.hi_layout, R.id.setting_layout)
        val shown = { panels.filter { host.view(it).visibility == View.VISIBLE } }
        host.click(R.id.iv_huashu)
        assertEquals(listOf(R.id.dan_layout), shown())
        assertEquals(R.mipmap.keyboard_tab_dan_select, icon(R.id.iv_huashu))
        host.click(R.id.iv_hi)
        assertEquals(listOf(R.id.hi_layout), shown())
        assertEquals(R.mipmap.keyboard_tab_hi_selecting, icon(R.id.iv_hi))
        assertEquals(R.mipmap.keyboard_tab_dan, icon(R.id.iv_huashu))
        host.click(R.id.iv_setting)
        assertEquals(listOf(R.id.setting_layout), shown())
        assertEquals(R.mipmap.keyboard_tab_setting_selected, icon(R.id.iv_setting))
        host.click(R.id.iv_logo)
        assertEquals(listOf<Int>(), shown())
        assertEquals(R.mipmap.keyboard_tab_replay_select, icon(R.id.iv_logo))
    }

    @Test
    fun settingsEntriesOpenTheApp() {
        host.click(R.id.iv_setting)
        listOf(R.id.view_open_app, R.id.view_change_order, R.id.view_lv_up, R.id.view_vip_center).forEach { host.click(it) }
        // The four entries open this link with type 1 to 4, in the order they were tapped.
        val link = "flutterqiqiukeyboardscheme://detail:9999/main?type="
        assertEquals((1..4).map { "$link$it" }, openedLinks())
    }

    @Test
    fun hideClosesTheKeyboardAndSwitchShowsThePicker() {
        // The counters live in companion objects and persist across tests, so they are reset
        // before use.
        HideCount.hidden = 0
        PickerCount.shown = 0
        host.click(R.id.hide_keyboard)
        assertEquals(1, HideCount.hidden)
        host.click(R.id.iv_action_selector)
        assertEquals(1, PickerCount.shown)
    }
}
