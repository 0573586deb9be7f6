package com.ralvador.kbo.keyboard

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/**
 * Opens the system keyboard picker once its window is shown, then closes. The picker needs a
 * focused window, which the floating ball and the Flutter side don't have.
 */
class KeyboardPickActivity : Activity() {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showInputMethodPicker()
            finish()
        }
    }
}
