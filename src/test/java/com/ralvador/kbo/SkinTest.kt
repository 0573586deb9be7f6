/*
 * One Robolectric test that stores a skin type, sends changeAndroidSkin to MainActivity and checks
 * a running keyboard: navigation bar colour, the hi tab icon, reply chip backgrounds and chip text
 * colour. Under skin 3 the first two chips' parents get the item0 and item1 type-3 backgrounds;
 * under skin 0 the parent background is cleared, the chip itself gets bg_item_reply, and its text
 * turns black.
 */
package com.ralvador.kbo

import android.graphics.Color
import android.widget.ImageView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** changeAndroidSkin, sent to MainActivity as the Dart side would, re-skins a running keyboard. */
@RunWith(RobolectricTestRunner::class)
class SkinTest {
    @Test
    fun storedSkinIsAppliedAndZeroGoesBackToThePlainSkin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = KeyboardHost()
        fun changeSkin(skin: Long) {
            DartSide.store("skin_type" to skin)
            assertEquals("ok", DartSide.call(main, "changeAndroidSkin"))
            // The keyboard is laid out again after each change, before any view is read.
            host.layout()
        }
        val chip = { host.shown("幽默") }
        // createdFromResId names the resource a drawable was loaded from, so backgrounds compare
        // by resource id; a null view gives null.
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
