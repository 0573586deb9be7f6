/*
 * Builds each endpoint address by joining one shared base URL with an action name.
 */
package com.ralvador.kbo.keyboard.utils

object UrlUtils {


    private const val baseUrl = "https://api.keyboard.example/v1/Keyboard/"

    const val replyUrl = baseUrl + "GetReplyContent"
    const val startUrl = baseUrl + "GetStartContent"

}
