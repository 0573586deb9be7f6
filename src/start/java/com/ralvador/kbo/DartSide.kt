package com.ralvador.kbo

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.RuntimeEnvironment

/**
 * Plays the Flutter app's part, which no Dart code does here: what it stores with its
 * shared-preferences plugin, and its calls on "flutter_keyboard". Used by the start and the tests.
 */
object DartSide {
    /** Stores as the plugin does: keys prefixed "flutter.", whole numbers as Long. */
    fun store(vararg values: Pair<String, Any>) {
        val editor = RuntimeEnvironment.getApplication()
            .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
        for ((key, value) in values) {
            if (value is Long) editor.putLong("flutter.$key", value) else editor.putString("flutter.$key", value.toString())
        }
        editor.commit()
    }

    /** Sends method to MainActivity's channel; its answer, or "notImplemented". */
    fun call(main: MainActivity, method: String): Any? {
        var answer: Any? = "no answer"
        main.flutterEngine!!.dartExecutor.binaryMessenger.send(
            "flutter_keyboard", MethodCall(method, null), object : MethodChannel.Result {
                override fun success(result: Any?) {
                    answer = result
                }

                override fun notImplemented() {
                    answer = "notImplemented"
                }
            })
        return answer
    }
}
