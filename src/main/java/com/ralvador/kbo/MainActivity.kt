/*
 * Bridges a Flutter UI to native Android keyboard features over a MethodChannel.
 * configureFlutterEngine registers one handler that matches each incoming method name and runs a
 * native action. The actions open system settings pages, show an input method picker, post refresh
 * beans to the default EventBus, show or close a floating EasyWindow, or read input method values
 * from Settings.Secure. Each call gets exactly one reply, and unknown names get notImplemented.
 * The channel exists only after configureFlutterEngine has run, so Dart calls made before then
 * reach no handler.
 */
package com.ralvador.kbo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ralvador.kbo.keyboard.KeyboardPickActivity
import com.ralvador.kbo.keyboard.bean.ChangeSkinBean
import com.ralvador.kbo.keyboard.bean.UpdateKeyboardListBean
import com.ralvador.kbo.keyboard.bean.UpdateStartListBean
import com.ralvador.kbo.keyboard.bean.UpdateTalkBean
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class MainActivity : FlutterActivity() {
    /**
     * The Dart side must create its MethodChannel with exactly this name, or calls never reach the
     * handler below.
     */
    private val CHANNEL = "flutter_keyboard"
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Reads the activity's flutterEngine property instead of the parameter, and the !! throws
        // if that property is null.
        channel = this.flutterEngine!!.dartExecutor.binaryMessenger.let {
            MethodChannel(
                it,
                CHANNEL
            )
        }
        // Every branch ends in one result call, because a method call whose result is never
        // completed leaves the Dart future waiting forever.
        channel!!.setMethodCallHandler { call, result ->
            if (call.method == "openTestMainActivity") {
                val resultValue = yourMethod() // 你的函数调用结果，这里是示例值
                result.success(resultValue)
            } else if (call.method == "openAndroidInputSetting") {
                //显示虚拟键盘列表 open settings for the user to enable the keyboard:
                try {
                    // Starts the Settings SubSettings screen with a fragment extra that opens the
                    // virtual keyboard list directly. startActivity throws if that component
                    // cannot be started, and the catch then falls back to the generic input method
                    // settings action.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.component = ComponentName(
                        "com.android.settings",
                        "com.android.settings.SubSettings"
                    )
                    intent.putExtra(
                        ":settings:show_fragment",
                        "com.android.settings.inputmethod.AvailableVirtualKeyboardFragment"
                    )

                    intent.putExtra(":settings:show_fragment_as_subsetting", true)

                    context.startActivity(intent)

                } catch (e: Exception) {
                    startActivity(Intent("android.settings.INPUT_METHOD_SETTINGS"))
                }
                // Replies "ok" whichever of the two settings screens was opened.
                result.success("ok")
            } else if (call.method == "openOverlaySetting") {
                //显示悬浮窗权限设置
                try {
                    // Uses the same SubSettings route, this time for the overlay details fragment.
                    // The argument bundle carries this app's package so the page shows this app's
                    // own toggle.
                    val intent =
                        Intent(Intent.ACTION_MAIN).apply {
                            component = ComponentName(
                                "com.android.settings",
                                "com.android.settings.SubSettings"
                            )
                            putExtra(
                                ":settings:show_fragment",
                                "com.android.settings.applications.appinfo.DrawOverlayDetails"
                            )
                            putExtra(":settings:show_fragment_as_subsetting", true)
                            val arguments = Bundle()
                            arguments.putString("package", context.packageName)
                            putExtra(":settings:show_fragment_args", arguments)
                            putExtra(":settings:show_fragment_title", "开启悬浮球")
                        }
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    // Fallback through the standard ACTION_MANAGE_OVERLAY_PERMISSION action, with
                    // a package: URI that scopes the screen to this app. The SubSettings extras
                    // are attached here too.
                    val intent =
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.packageName)
                        )
                            .apply {
                                data = Uri.parse("package:" + context.packageName)
                                putExtra(
                                    ":settings:show_fragment",
                                    "com.android.settings.applications.appinfo.DrawOverlayDetails"
                                )
                                putExtra(":settings:show_fragment_as_subsetting", true)
                                val arguments = Bundle()
                                arguments.putString("package", context.packageName)
                                putExtra(":settings:show_fragment_args", arguments)
                                putExtra(":settings:show_fragment_title", "开启悬浮球")
                            }
                    context.startActivity(intent)
                }
                result.success("ok")
            } else if (call.method == "showAndroidInputPicker") {
                //显示输入法选择列表 Prompt the user to select a new input method:
                try {
                    // Errors from the picker are swallowed, so Dart still receives "ok" even when
                    // no picker appeared.
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showInputMethodPicker()
                } catch (e: Exception) {
                }
                result.success("ok")
            } else if (call.method == "showAndroidInputPickerNew") {
                //显示输入法选择列表 Prompt the user to select a new input method:
                val intent = Intent(this.application, KeyboardPickActivity::class.java)
                // Needed because the activity is started from the Application context, and Android
                // requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.application.startActivity(intent)
                result.success("ok")
            } else if (call.method == "changeAndroidSkin") {
                //刷新键盘皮肤
                EventBus.getDefault().post(ChangeSkinBean())
                // The bean carries no data; posting it only signals ChangeSkinBean subscribers to
                // reload the skin. The three update branches below work the same way.
                result.success("ok")
            } else if (call.method == "getKeyboardEnabled") {
                //获取键盘是否开启
                val context = applicationContext
                // The id uses the package/.Class form and is compared whole against each
                // ENABLED_INPUT_METHODS entry in isInputMethodEnabled.
                val inputMethodId = "com.ralvador.kbo/.keyboard.LoveKeyboardIME"
                val isEnabled = isInputMethodEnabled(context, inputMethodId)
                result.success(isEnabled)
            } else if (call.method == "isOpenMyKeyboard") {
                //判断是否正开启了我们的键盘
                val context = applicationContext
                // Only a package name is passed, and it is compared with the package of the
                // current default input method. True therefore means this app's keyboard is
                // selected right now, not merely enabled.
                val inputMethodId = "com.ralvador.kbo"
                val isEnabled = isOpenMyKeyboard(context, inputMethodId)
                result.success(isEnabled)
            } else if (call.method == "updateKeyboardList") {
                //刷新键盘列表
                EventBus.getDefault().post(UpdateKeyboardListBean())
                result.success("ok")
            } else if (call.method == "updateStartList") {
                //刷新开场白
                EventBus.getDefault().post(UpdateStartListBean())
                result.success("ok")
            } else if (call.method == "updateTalkList") {
                //刷新话题
                EventBus.getDefault().post(UpdateTalkBean())
                result.success("ok")
            } else if (call.method == "showAndroidFloatWindow") {
                showGlobalWindow()
                result.success("ok")
            } else if (call.method == "closeFloatWindow") {
                closeFloatWindow()
                result.success("ok")
            } else if (call.method == "hasLiveFloatWindow") {
                val hasLiveFloatWindow = hasLiveFloatWindow()
                result.success(hasLiveFloatWindow)
            } else {
                result.notImplemented()
            }
        }
    }

    fun closeFloatWindow(){
        // No handle to the window from showGlobalWindow is kept, so closing goes through
        // EasyWindow's static recycleAll.
        EasyWindow.recycleAll()
    }

    fun hasLiveFloatWindow(): Boolean{
        // Checks EasyWindow's static instance set, so a live window from any caller counts, not
        // just the one showGlobalWindow creates.
        if (EasyWindow.sWindowInstanceSet == null || EasyWindow.sWindowInstanceSet.isEmpty()) {
            return false
        }else{
            return true
        }
    }
    private fun showGlobalWindow(
    ) {
        // The spring-back draggable is barred from moving the window into the screen notch area.
        val draggable = SpringBackDraggable(0)
        draggable.setAllowMoveToScreenNotch(false)
        // Built on the Application, so the window is not tied to this activity. Drawing it over
        // other apps depends on the overlay permission the openOverlaySetting branch lets the user
        // grant. It sits at the right edge, vertically centred and shifted by the Y offset, and a
        // tap on the android.R.id.icon view opens KeyboardPickActivity.
        EasyWindow.with(application)
            .setContentView(R.layout.window_phone)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setYOffset(200)
            .setDraggable(draggable)
            .setOnClickListener(android.R.id.icon) { window: EasyWindow<*>?, _: View ->
                val intent = Intent(this@MainActivity.application, KeyboardPickActivity::class.java)
                if (window != null) {
                    window.startActivity(intent)

                }
            }
            .show()
    }
    private fun isOpenMyKeyboard(context: Context, packageName: String): Boolean {
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // DEFAULT_INPUT_METHOD holds a flattened component such as
        // "com.ralvador.kbo/.keyboard.LoveKeyboardIME". unflattenFromString turns that into
        // package "com.ralvador.kbo", which matches the id passed from the isOpenMyKeyboard branch
        // and returns true. An unparsable value gives a null component and returns false.
        val defaultInputMethod = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        val defaultComponent = ComponentName.unflattenFromString(defaultInputMethod)

        val defaultComponentPackageName = defaultComponent?.packageName
        if (defaultComponentPackageName != null) {
            return packageName == defaultComponentPackageName
        }
        return false
    }
    //判断输入法是否启用
    fun isInputMethodEnabled(context: Context, inputMethodId: String): Boolean {
        val enabledMethods = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_INPUT_METHODS
        )
        // ENABLED_INPUT_METHODS is colon-separated. For example,
        // "a/.X:com.ralvador.kbo/.keyboard.LoveKeyboardIME" gives two entries, and the second one
        // matches. dropLastWhile removes the empty strings left by trailing colons.
        val methodList = enabledMethods.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Returns on the first exact match. Entries are compared as whole strings, so a bare
        // package name never matches a full component id.
        for (method in methodList) {
            if (method == inputMethodId) {
                return true
            }
        }

        return false
    }

    /**
     * Lets content draw behind the navigation bar and makes the bar transparent. The SDK check is
     * there because navigationBarColor exists only from Lollipop on.
     */
    private fun setTransparentNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.navigationBarColor = Color.TRANSPARENT
        }
    }
    /**
     * Assigned once in configureFlutterEngine and kept so the handler stays registered on this
     * channel.
     */
    private var channel: MethodChannel? = null

    /**
     * Returns a fixed string that the openTestMainActivity branch sends back to Dart.
     */
    private fun yourMethod(): String {
        // 在这里执行你的函数逻辑
        return "Result from native"
    }
}
