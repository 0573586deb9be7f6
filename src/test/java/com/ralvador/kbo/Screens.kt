package com.ralvador.kbo

import android.view.WindowManager
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** What the person sees beside the keyboard: overlay toasts and the app links opened. */
object Screens {
    fun toasts(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        return windows.views.mapNotNull { it.findViewById<TextView>(R.id.toast_message)?.text?.toString() }
    }

    /** The links opened since the last call, in order. */
    fun openedLinks(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.map { it.dataString ?: it.component!!.className }.toList().reversed()
    }
}
