/*
 * Carries a phrase's text in content, empty until assigned.
 */
package com.ralvador.kbo.keyboard.bean

/**
 * One phrase.
 */
class TalkDirMessageBean {
    var content: String = ""
}
