/*
 * A Robolectric shadow that makes InputMethodManager.showInputMethodPicker only count calls, in
 * one counter for all instances that callers reset themselves.
 */
package com.ralvador.kbo

import android.view.inputmethod.InputMethodManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/** Counts the keyboard pickers shown, which Robolectric doesn't record. */
@Implements(InputMethodManager::class)
class PickerCount : ShadowInputMethodManager() {
    @Implementation
    protected fun showInputMethodPicker() {
        shown++
    }

    companion object {
        var shown = 0
    }
}
