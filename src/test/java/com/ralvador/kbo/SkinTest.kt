package com.ralvador.kbo

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.view.View
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** changeAndroidSkin, sent to MainActivity as the Dart side would, re-skins a running keyboard. */
@RunWith(RobolectricTestRunner::class)
class SkinTest {
    @Test
    fun storedSkinIsAppliedAndZeroGoesBackToThePlainSkin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = KeyboardHost()
        fun changeSkin(skin: Long) {
            RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putLong("flutter.skin_type", skin).commit()
            var answer: Any? = null
            main.flutterEngine!!.dartExecutor.binaryMessenger.send("flutter_keyboard",
                MethodCall("changeAndroidSkin", null), object : MethodChannel.Result {
                    override fun success(result: Any?) { answer = result }
                    override fun notImplemented() {}
                })
            assertEquals("ok", answer)
            host.layout()
        }
        val chip = { host.shown("幽默") }
        val resource = { view: View? -> view?.let { shadowOf(it.background).createdFromResId } }

        changeSkin(3)
        assertEquals(Color.parseColor("#53B171"), host.ime.window.window!!.navigationBarColor)
        assertEquals(R.mipmap.ic_keyboard_hi_type3, shadowOf((host.view(R.id.iv_hi) as ImageView).drawable).createdFromResId)
        assertEquals(R.mipmap.bg_reply_item0_type3, resource(chip().parent as View))
        assertEquals(host.ime.getColor(R.color.text_color_type3), chip().currentTextColor)
        assertEquals(R.mipmap.bg_reply_item1_type3, resource(host.shown("温柔").parent as View))

        changeSkin(0)
        assertEquals(Color.parseColor("#EEF2F5"), host.ime.window.window!!.navigationBarColor)
        assertEquals(R.mipmap.keyboard_tab_hi, shadowOf((host.view(R.id.iv_hi) as ImageView).drawable).createdFromResId)
        assertNull((chip().parent as View).background)
        assertEquals(R.drawable.bg_item_reply, resource(chip()))
        assertEquals(Color.BLACK, chip().currentTextColor)
        host.destroy()
    }
}
