package com.ralvador.kbo.keyboard.bean

/**
 * One reply type or opening-line type; id is the typeId sent to the reply service.
 */
class ReplyBean {
    var id: Int = 0
    var title: String = ""
}
