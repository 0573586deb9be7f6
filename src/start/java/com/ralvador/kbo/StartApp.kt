package com.ralvador.kbo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start (see README): launches MainActivity through the Flutter stand-in, sends it one call
 * as the Dart side would, then starts LoveKeyboardIME on a text field, with the reply service's
 * stand-in, and prints what its panels show and what a reply and an opening line write.
 * Run by `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`; plain
 * `mvn test` leaves it out, as its name is no test's.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        DartSide.store("key_user_token" to "start-token")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("MainActivity answered: " + DartSide.call(main, "openTestMainActivity"))

        val host = KeyboardHost()
        val pages = host.ime.adapter!!
        println("Reply types: " + (0 until pages.realCount).map { page ->
            pages.getData(page).replyList.map { it.title }
        })
        println("Shown on the first page: " + host.texts(R.id.chat_view_pager))
        host.copy("今晚有空吗？")
        host.clickText("幽默")
        host.waitUntil { !host.ime.isWaiting }
        println("Reply to the copied text, from the stand-in service: " + host.field.text)
        host.field.text.clear()

        host.click(R.id.iv_hi)
        println("Opening lines: " + host.texts(R.id.rv_start))
        host.clickText("早安")
        host.waitUntil { host.field.text.isNotEmpty() }
        println("Opening line from the stand-in service: " + host.field.text)
        host.click(R.id.iv_huashu)
        println("Phrase tabs: " + host.texts(R.id.talk_top_recycler_view))
        println("Directories: " + host.texts(R.id.talk_left_recycler_view))
        println("Phrases: " + host.texts(R.id.talk_right_recycler_view))
        host.click(R.id.iv_setting)
        println("Settings: " + host.texts(R.id.setting_layout))
        host.destroy()
    }
}
