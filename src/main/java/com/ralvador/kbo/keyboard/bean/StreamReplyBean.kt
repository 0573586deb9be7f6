package com.ralvador.kbo.keyboard.bean

/**
 * One streamed piece of a reply. An error piece carries code and message and no choices.
 */
class StreamReplyBean {
    var code: Int? = null
    var message: String? = null
    var choices: List<Choice?>? = null

    class Choice {
        var message: Message? = null
        var finish_reason: String? = null
    }

    class Message {
        var content: String? = null
    }
}
