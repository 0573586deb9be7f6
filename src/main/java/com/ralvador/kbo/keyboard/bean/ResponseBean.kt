package com.ralvador.kbo.keyboard.bean

/**
 * A whole answer of the reply service; data is the text to commit when code is 200.
 */
class ResponseBean {
    var code: Int = 0
    var message: String? = null
    var data: String = ""
}
