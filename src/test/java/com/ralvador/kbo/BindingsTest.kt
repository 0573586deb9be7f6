/*
 * Inflates every binding class with the application's inflater and checks, by reflection, that
 * each public field of each binding holds a view. KeyboardLayoutNewBinding alone gets an inflater
 * cloned into a themed context. The last assertion picks one binding by its place in the list and
 * checks its root's id.
 */
package com.ralvador.kbo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralvador.kbo.databinding.ItemReplyBinding
import com.ralvador.kbo.databinding.ItemStartBinding
import com.ralvador.kbo.databinding.KeyboardLayoutBinding
import com.ralvador.kbo.databinding.KeyboardLayoutNewBinding
import com.ralvador.kbo.databinding.KeyboardLayoutNewFragment1Binding
import com.ralvador.kbo.databinding.KeyboardLayoutNewFragment2Binding
import com.ralvador.kbo.databinding.KeyboardLayoutNewFragment3Binding
import com.ralvador.kbo.databinding.LayoutChatRvBinding
import com.ralvador.kbo.databinding.TalkItemLayoutBinding
import com.ralvador.kbo.databinding.TalkLeftItemLayoutBinding
import com.ralvador.kbo.databinding.TalkTopItemLayoutBinding
import com.ralvador.kbo.databinding.TestBinding
import com.ralvador.kbo.databinding.WindowPhoneBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each binding finds every view it binds in its layout; Material's TabLayout wants a MaterialComponents theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // Each one-argument inflate passes no parent, so only the layouts and their lookups by id
        // are exercised.
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // A binding whose bind misses a view throws while this list is built, so that failure
        // shows as a NullPointerException naming the id before any assertion runs.
        val bindings: List<ViewBinding> = listOf(
            KeyboardLayoutBinding.inflate(inflater),
            KeyboardLayoutNewFragment1Binding.inflate(inflater),
            KeyboardLayoutNewFragment2Binding.inflate(inflater),
            KeyboardLayoutNewFragment3Binding.inflate(inflater),
            LayoutChatRvBinding.inflate(inflater),
            TalkItemLayoutBinding.inflate(inflater),
            TalkLeftItemLayoutBinding.inflate(inflater),
            TalkTopItemLayoutBinding.inflate(inflater),
            TestBinding.inflate(inflater),
            WindowPhoneBinding.inflate(inflater),
            ItemReplyBinding.inflate(inflater),
            ItemStartBinding.inflate(inflater),
            KeyboardLayoutNewBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)))
        )
        // javaClass.fields returns public fields only, so the private root isn't checked here;
        // each failure message is the binding's simple name and the field's name.
        bindings.forEach { binding ->
            binding.javaClass.fields.forEach { assertNotNull(binding.javaClass.simpleName + "." + it.name, it.get(binding)) }
        }
        // Index 9 is WindowPhoneBinding in the list above, whose root must carry the framework id
        // android.R.id.icon; reordering the list changes which binding this checks.
        assertEquals(android.R.id.icon, bindings[9].root.id)
    }
}
