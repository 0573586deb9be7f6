/*
 * Sends HTTP requests through one shared OkHttp client and delivers each outcome to a
 * CallbackWithData on the main thread. OkHttp runs each call on a background thread, where the
 * body is also read and parsed. Only the result is posted through the main-looper handler. The GET
 * and POST methods decode a single JSON body into the caller's type, and both POST methods send
 * SPUtils.token as the Authorization header. postRequest2 reads the reply as a series of JSON
 * values and reports each one as it arrives, then sends a completion.
 */
package com.ralvador.kbo.keyboard.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralvador.kbo.keyboard.bean.ResponseBean
import com.ralvador.kbo.keyboard.bean.StreamReplyBean
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object OkHttpUtils {

    /**
     * Every request uses this one client, so all calls share its connection pool and its 10-second
     * connect and read timeouts.
     */
    private val client: OkHttpClient

    init {
        // 创建OkHttpClient实例，设置连接超时和读取超时
        client = OkHttpClient.Builder()
            .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }

    // 在OkHttpUtils内部或初始化时创建Handler关联到主线程
    val handler = Handler(Looper.getMainLooper())

    /**
     * 发送GET请求
     * @param url 请求地址
     * @param callback 响应的回调接口，用于处理请求结果
     */
    fun <T> getRequest(url: String, type: Type, callback: CallbackWithData<T>) {
        // 创建请求对象
        val request = Request.Builder()
            .url(url)
            .build()
        // enqueue returns at once. The callback runs later on an OkHttp worker thread, which is
        // why every result is posted to handler before it reaches the caller.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    callback.onFailure(call, e)
                }
            }

            // Success depends only on whether the body parses, not on the status code. Any status
            // whose body yields a non-null T goes to onResponse.
            override fun onResponse(call: Call, response: Response) {
                // 解析响应结果
                val responseBody = response.body?.string()
                // The body is read and parsed on the network thread; only the parsed result is
                // posted. A body that isn't that JSON, such as an error page, is a failure.
                val data: T? = try {
                    // A null body makes fromJson return null, which is then reported as a failure.
                    Gson().fromJson(responseBody, type)
                } catch (e: JsonParseException) {
                    null
                }
                handler.post {
                    // For example, a 404 whose body doesn't parse reaches the caller as onFailure
                    // with IOException("HTTP 404"), carrying the original Call.
                    if (data == null) callback.onFailure(call, IOException("HTTP ${response.code}"))
                    else callback.onResponse(data)
                }
            }
        })
    }

    /**
     * 发送POST请求
     * @param url 请求地址
     * @param requestBody 请求体
     * @param callback 响应的回调接口，用于处理请求结果
     */
    fun <T> postRequest(
        url: String,
        requestBody: RequestBody,
        type: Type,
        callback: CallbackWithData<T>
    ) {
        // Works the same way as getRequest, except that the stored token goes in as the
        // Authorization header and the body is sent as a POST.
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", SPUtils.token)
            .post(requestBody)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    callback.onFailure(call, e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string()
                val data: T? = try {
                    Gson().fromJson(responseBody, type)
                } catch (e: JsonParseException) {
                    null
                }
                handler.post {
                    if (data == null) callback.onFailure(call, IOException("HTTP ${response.code}"))
                    else callback.onResponse(data)
                }
            }
        })
    }

    /**
     * Reports the reply message by message while it is still arriving, and does not wait for the
     * whole body.
     */
    fun <T> postRequest2(
        url: String,
        requestBody: RequestBody,
        type: Type,
        callback: CallbackWithData<T>
    ) {
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", SPUtils.token)
            .addHeader("Accept", "text/event-stream")
            .post(requestBody)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.onFailure(call, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // byteStream hands over bytes as they arrive, whereas the string() call in the
                // other methods blocks until the body has been read in full.
                val inputStream: InputStream? = response.body?.byteStream()
                // Lenient, so that messages may follow one another with only whitespace between.
                val reader = JsonReader(InputStreamReader(inputStream, Charsets.UTF_8))
                reader.isLenient = true

                try {
                    // Each JSON value is one message, however the reads split or join them.
                    while (reader.peek() != JsonToken.END_DOCUMENT) {
                        // The JsonElement adapter consumes exactly one complete value and turns it
                        // back into text, so that text can be tried against two bean types in
                        // turn.
                        val chunk =
                            Gson().getAdapter(JsonElement::class.java).read(reader).toString()

                        try {
                            Log.d("tiaoshi", "-------")
                            Log.d("tiaoshi", chunk)

                            // If mapping onto StreamReplyBean throws, the same chunk is tried
                            // again below as a ResponseBean.
                            val data = Gson().fromJson(chunk, StreamReplyBean::class.java)
                            handler.post {
                                callback.onPartialResponse(data)
                            }

                        } catch (e: Exception) {
                            Log.d("tiaoshi", "解析失败")
                            try {
                                val data = Gson().fromJson(chunk, ResponseBean::class.java)
                                // Only a nonzero code counts as an error. A ResponseBean with code
                                // 0 is dropped without any callback.
                                if (data != null && data.code != 0) {
                                    handler.post {
                                        callback.onPartialResponseError(data)
                                    }
                                }
                            } catch (e1: Exception) {
                                // Whether or not the second parse works, the loop moves on to the
                                // next value, so one unreadable message doesn't end the stream.
                                continue
                            }
                            continue
                        }
                    }

                    // Reached only when the stream ends normally; an IOException, as for an empty
                    // or cut stream or one that isn't JSON, reports onFailure instead, and the
                    // stream is closed either way.
                    handler.post { callback.onResponseComplete() }
                } catch (e: IOException) {
                    // A read error part-way through, including a pause longer than the 10-second
                    // read timeout, stops the loop. Messages already posted stay delivered, but
                    // onResponseComplete is not sent.
                    handler.post { callback.onFailure(call, e) }
                } finally {
                    inputStream?.close()
                }
            }
        })
    }

}
