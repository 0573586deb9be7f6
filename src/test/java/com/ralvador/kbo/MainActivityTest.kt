/*
 * Robolectric tests that play the Dart side of the "flutter_keyboard" channel against a launched
 * MainActivity, checking what each call answers and what it starts: settings pages, the keyboard
 * picker, keyboard state read from secure settings, list updates reaching a running keyboard, and
 * a floating ball window. Started intents are taken one at a time from the application's shadow,
 * so each check reads the intent of the call just made. PickerCount stands in for
 * InputMethodManager's shadow to count pickers, and launch zeroes its count because that count
 * lives in a companion object shared by every test.
 */
package com.ralvador.kbo

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.ralvador.kbo.keyboard.KeyboardPickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The calls on "flutter_keyboard", sent as the Dart side would, to MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickerCount::class])
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun launch() {
        PickerCount.shown = 0
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Gives back what MainActivity answers through its result; an unknown method comes back as the
     * string "notImplemented".
     */
    private fun call(method: String) = DartSide.call(main, method)

    /**
     * Takes the oldest started intent not yet read, so calls and checks must alternate in the same
     * order.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** Lets an activity of another app take this action, as on a phone. */
    private fun resolvable(action: String) {
        // The component name is built from the action, so each action gets its own settings
        // activity.
        val component = ComponentName("com.android.settings", "Settings$action")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // Two filters, with and without the package scheme, so the action resolves whether or not
        // the intent carries a package: URI.
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("package")
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    @Test
    fun answersTestCallAndUnknownNames() {
        assertEquals("Result from native", call("openTestMainActivity"))
        assertEquals("notImplemented", call("noSuchMethod"))
    }

    @Test
    fun settingsOpenTheirSubSettingsPage() {
        assertEquals("ok", call("openAndroidInputSetting"))
        val keyboards = nextStarted()
        // Without activity checks Robolectric records the explicit SubSettings intent as started
        // even though no such activity is installed.
        assertEquals("com.android.settings.SubSettings", keyboards.component!!.className)
        assertEquals("com.android.settings.inputmethod.AvailableVirtualKeyboardFragment",
            keyboards.getStringExtra(":settings:show_fragment"))

        assertEquals("ok", call("openOverlaySetting"))
        val overlay = nextStarted()
        assertEquals("com.android.settings.SubSettings", overlay.component!!.className)
        // On this path the package travels inside the fragment-args bundle, not as the intent's
        // data.
        assertEquals("com.ralvador.kbo",
            overlay.getBundleExtra(":settings:show_fragment_args")!!.getString("package"))
    }

    @Test
    fun settingsFallBackWhereSubSettingsCantStart() {
        // With activity checks on, starting an intent that no installed activity resolves throws,
        // so the SubSettings intents fail and only the actions made resolvable below can start.
        shadowOf(app).checkActivities(true)
        resolvable("android.settings.INPUT_METHOD_SETTINGS")
        resolvable(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)

        assertEquals("ok", call("openAndroidInputSetting"))
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", nextStarted().action)

        assertEquals("ok", call("openOverlaySetting"))
        val overlay = nextStarted()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // Here the package is the intent's data, which is why resolvable also adds a filter with
        // the package scheme.
        assertEquals("package:com.ralvador.kbo", overlay.dataString)
    }

    @Test
    fun pickersShowTheKeyboardPicker() {
        assertEquals("ok", call("showAndroidInputPicker"))
        // The first picker call goes straight to InputMethodManager and starts no activity.
        assertEquals(1, PickerCount.shown)

        assertEquals("ok", call("showAndroidInputPickerNew"))
        val intent = nextStarted()
        assertEquals(KeyboardPickActivity::class.java.name, intent.component!!.className)
        // Tested by masking, so other flags may be set as well.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Built from the recorded intent and given window focus, the picker activity has shown the
        // picker once more and is finishing.
        val pick = Robolectric.buildActivity(KeyboardPickActivity::class.java, intent).setup()
        pick.windowFocusChanged(true)
        assertEquals(2, PickerCount.shown)
        assertTrue(pick.get().isFinishing)
    }

    @Test
    fun keyboardStateFollowsSecureSettings() {
        val resolver = app.contentResolver
        // Enabled keyboards are a colon-separated list of component ids; with only another
        // keyboard enabled and default, both answers are false.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, "a.b/.X")
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, "a.b/.X")
        assertEquals(false, call("getKeyboardEnabled"))
        assertEquals(false, call("isOpenMyKeyboard"))

        // Once this app's LoveKeyboardIME is enabled and default, both answers turn true.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS,
            "a.b/.X:com.ralvador.kbo/.keyboard.LoveKeyboardIME")
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            "com.ralvador.kbo/.keyboard.LoveKeyboardIME")
        assertEquals(true, call("getKeyboardEnabled"))
        assertEquals(true, call("isOpenMyKeyboard"))
    }

    @Test
    fun updatesReloadARunningKeyboard() {
        // The keyboard exists before the updates, so the test checks that they reach a keyboard
        // already running.
        val host = KeyboardHost()
        DartSide.store(
            "keyboard_list" to """[{"id":3,"title":"新类型"}]""",
            "start_list" to """[{"id":9,"title":"新开场"}]""",
            "talk_list" to """[{"title":"新话题","dirList":[{"dirName":"新目录","contents":[{"content":"新话术"}]}]}]"""
        )
        assertEquals("ok", call("updateKeyboardList"))
        assertEquals("ok", call("updateStartList"))
        assertEquals("ok", call("updateTalkList"))
        host.layout()
        assertEquals(listOf("新类型", "➕"), host.texts(R.id.chat_view_pager))
        host.click(R.id.iv_hi)
        assertEquals(listOf("新开场"), host.texts(R.id.rv_start))
        host.click(R.id.iv_huashu)
        // Only the first three texts are checked: topic, directory, then content.
        assertEquals(listOf("新话题", "新目录", "新话术"), host.texts(R.id.dan_layout).take(3))
        // This class has no @After, so the test destroys its own host.
        host.destroy()
    }

    @Test
    fun floatingBallShowsOpensThePickerAndCloses() {
        // The window manager's shadow lists the views added as windows, which is how the ball is
        // found and later seen gone.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        assertEquals(false, call("hasLiveFloatWindow"))
        assertEquals("ok", call("showAndroidFloatWindow"))
        assertEquals(true, call("hasLiveFloatWindow"))
        // single fails if the ball was added twice or not at all.
        val ball = windows.views.single { it.id == android.R.id.icon }
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL,
            (ball.layoutParams as WindowManager.LayoutParams).gravity)

        ball.performClick()
        // A tap on the ball starts the keyboard picker activity.
        assertEquals(KeyboardPickActivity::class.java.name, nextStarted().component!!.className)

        assertEquals("ok", call("closeFloatWindow"))
        assertEquals(false, call("hasLiveFloatWindow"))
        assertTrue(windows.views.none { it.id == android.R.id.icon })
    }
}
