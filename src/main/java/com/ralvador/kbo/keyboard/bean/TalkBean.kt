package com.ralvador.kbo.keyboard.bean

/**
 * A phrase tab and its directories.
 */
class TalkBean {
    var title: String = ""
    var dirList: List<TalkDirBean> = listOf()
}
