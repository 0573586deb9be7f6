/*
 * Receives OkHttpUtils results on the main thread: one parsed result or a failure, or, for a
 * stream, partial messages, error replies and completion.
 */
package com.ralvador.kbo.keyboard.utils

import com.ralvador.kbo.keyboard.bean.ResponseBean
import com.ralvador.kbo.keyboard.bean.StreamReplyBean
import java.io.IOException
import okhttp3.Call

interface CallbackWithData<T> {

    fun onFailure(call: Call, e: IOException)
    fun onResponse(data: T)
    fun onPartialResponse(data: StreamReplyBean)
    fun onPartialResponseError(data: ResponseBean)
    fun onResponseComplete()

}
