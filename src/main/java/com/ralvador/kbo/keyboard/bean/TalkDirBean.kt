package com.ralvador.kbo.keyboard.bean

/**
 * A phrase directory and its phrases.
 */
class TalkDirBean {
    var dirName: String = ""
    var contents: List<TalkDirMessageBean> = listOf()
}
