package com.ralvador.kbo.keyboard.bean

/**
 * EventBus event posted by MainActivity for a running LoveKeyboardIME.
 */
class ChangeSkinBean
