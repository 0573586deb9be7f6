package com.ralvador.kbo

import android.view.inputmethod.ImeTracker
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Counts the keyboard's requests to hide itself, which go to the system and aren't recorded. */
@Implements(className = "com.android.internal.inputmethod.InputMethodPrivilegedOperations", isInAndroidSdk = false)
class HideCount {
    @Implementation
    protected fun hideMySoftInput(token: ImeTracker.Token?, flags: Int, reason: Int) {
        hidden++
    }

    companion object {
        var hidden = 0
    }
}
