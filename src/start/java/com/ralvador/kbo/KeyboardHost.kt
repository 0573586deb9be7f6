package com.ralvador.kbo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import com.ralvador.kbo.keyboard.LoveKeyboardIME
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Does the host's part that Android does on a phone, in Robolectric: a focused text field in an
 * activity, LoveKeyboardIME created as a service with that field as its current input connection,
 * and its input view made and laid out on a 1080 px wide screen. Used by the start and the tests.
 */
class KeyboardHost {
    private val service = Robolectric.buildService(LoveKeyboardIME::class.java).create()
    val ime: LoveKeyboardIME = service.get()
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val field = EditText(activity)
    val inputView: View

    init {
        activity.setContentView(field)
        field.requestFocus()
        val info = EditorInfo()
        (ime.onCreateInputMethodInterface() as InputMethod)
            .startInput(field.onCreateInputConnection(info), info)
        inputView = ime.onCreateInputView()
        ime.setInputView(inputView)
        layout()
    }

    /** Lays the input view out again, after the main looper has run what is due. */
    fun layout() {
        shadowOf(Looper.getMainLooper()).idle()
        inputView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun view(id: Int): View = inputView.findViewById(id)

    /** Taps the view with this id, then lays the keyboard out again. */
    fun click(id: Int) {
        view(id).performClick()
        layout()
    }

    /** The texts of the shown text views below the view with this id, in layout order. */
    fun texts(id: Int): List<String> = texts(view(id))

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun destroy() {
        service.destroy()
    }
}
