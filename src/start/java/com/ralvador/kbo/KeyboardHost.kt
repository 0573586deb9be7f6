package com.ralvador.kbo

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.keyboard.LoveKeyboardIME
import com.ralvador.kbo.replyservice.ReplyService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does the host's part that Android does on a phone, in Robolectric: a focused text field in an
 * activity, LoveKeyboardIME created as a service with that field as its current input connection,
 * and its input view made and laid out on a 1080 px wide screen; and the reply service's stand-in
 * running before anything builds OkHttpUtils's client. Used by the start and the tests.
 */
class KeyboardHost {
    val replyService = ReplyService.shared
    private val service = Robolectric.buildService(LoveKeyboardIME::class.java).create()
    val ime: LoveKeyboardIME = service.get()
    private val activityController = Robolectric.buildActivity(Activity::class.java).setup()
    val activity: Activity = activityController.get()
    val field = EditText(activity)
    val inputView: View

    init {
        activity.setContentView(field)
        field.requestFocus()
        activityController.windowFocusChanged(true)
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
        endAnimations(inputView)
    }

    /** Lists show their rows as they end up, not those still fading out. */
    private fun endAnimations(view: View) {
        if (view is RecyclerView) view.itemAnimator?.endAnimations()
        if (view is ViewGroup) (0 until view.childCount).forEach { endAnimations(view.getChildAt(it)) }
    }

    fun view(id: Int): View = inputView.findViewById(id)

    fun copy(text: String) {
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    /** The shown text view with this text. */
    fun shown(text: String): TextView =
        shownViews(inputView).filterIsInstance<TextView>().first { it.text.toString() == text }

    /** Taps the shown text, or the row around it that takes the tap. */
    fun clickText(text: String) {
        var view: View = shown(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        layout()
    }

    /** Runs the main looper until done() holds, for up to ten seconds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            layout()
        }
    }

    /** Taps the view with this id, then lays the keyboard out again. */
    fun click(id: Int) {
        view(id).performClick()
        layout()
    }

    /** The texts of the shown text views below the view with this id, in layout order. */
    fun texts(id: Int): List<String> =
        shownViews(view(id)).filterIsInstance<TextView>().map { it.text.toString() }

    /** This view and those below it, while shown, in layout order. */
    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    fun destroy() {
        service.destroy()
    }
}
