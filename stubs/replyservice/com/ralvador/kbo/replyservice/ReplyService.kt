package com.ralvador.kbo.replyservice

import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Stand-in for the reply service at https://api.replyservice.example, which can't be had here: a
 * local HTTPS server on 127.0.0.1 (MockWebServer) that the client reaches as a tunnelling proxy.
 * start() points the settings at it: https.proxyHost / https.proxyPort, and a trust store holding
 * the root of its certificate (read when OkHttpUtils builds its client, so start it first). It
 * answers, as the keyboard asks:
 * - GetStartContent (typeId): code 200 and an opening line made from the typeId;
 * - GetReplyContent (typeId, content, Stream=1): a reply made from the content and the type, in
 *   pieces that are each written and flushed on their own, the last with finish_reason "stop";
 * - either of them without a token: code 401 and a message.
 * Connections close after each answer, so each request follows the settings of its time.
 */
class ReplyService : Dispatcher() {
    val server = MockWebServer()

    fun start() {
        val root = rootCertificate()
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName(HOST)
            .signedBy(root)
            .build()
        val certificates = HandshakeCertificates.Builder()
            .heldCertificate(certificate, root.certificate)
            .build()
        server.useHttps(certificates.sslSocketFactory(), true)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", server.port.toString())
    }

    /** The CONNECT of the tunnel is answered by switching to TLS. */
    override fun peek(): MockResponse =
        MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") return peek()
        val form = request.body.clone().readUtf8().split("&").filter { it.isNotEmpty() }.associate {
            val (name, value) = it.split("=", limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val typeId = form["typeId"]
        if (request.getHeader("Authorization").isNullOrEmpty()) {
            return answer(401, "请先登录", "")
        }
        return when (request.path) {
            "/v1/Keyboard/GetStartContent" -> answer(200, "ok", "你好呀，想和你聊聊天～（开场白$typeId）")
            "/v1/Keyboard/GetReplyContent" -> stream(
                listOf("关于「${form["content"]}」，", "用第${typeId}类回复：", "我懂你的意思啦～")
            )
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun answer(code: Int, message: String, data: String) = MockResponse()
        .setHeader("Connection", "close")
        .setHeader("Content-Type", "application/json")
        .setBody(Gson().toJson(mapOf("code" to code, "message" to message, "data" to data)))

    /**
     * Each piece is padded with spaces to the same length, so that the throttle writes and flushes
     * one piece a period.
     */
    private fun stream(pieces: List<String>): MockResponse {
        val objects = pieces.mapIndexed { i, piece ->
            val choice = mutableMapOf<String, Any>("message" to mapOf("content" to piece))
            if (i == pieces.lastIndex) choice["finish_reason"] = "stop"
            Gson().toJson(mapOf("choices" to listOf(choice)))
        }
        val size = objects.maxOf { it.toByteArray().size }
        val body = objects.joinToString("") { it + " ".repeat(size - it.toByteArray().size) }
        return MockResponse()
            .setHeader("Connection", "close")
            .setHeader("Content-Type", "text/event-stream")
            .setBody(body)
            .throttleBody(size.toLong(), PIECE_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    companion object {
        const val HOST = "api.replyservice.example"
        const val PIECE_INTERVAL_MS = 500L
        private const val ROOT_PROPERTY = "replyservice.root"

        /** One running stand-in for each class loader (Robolectric gives each sandbox one). */
        val shared: ReplyService by lazy { ReplyService().apply { start() } }

        /**
         * One root for the whole JVM, kept in a file: the trust store is read once, whichever
         * sandbox starts a stand-in.
         */
        private fun rootCertificate(): HeldCertificate {
            System.getProperty(ROOT_PROPERTY)?.let { return HeldCertificate.decode(File(it).readText()) }
            val root = HeldCertificate.Builder().certificateAuthority(0).build()
            val pem = File.createTempFile("replyservice-root", ".pem").apply { deleteOnExit() }
            pem.writeText(root.certificatePem() + root.privateKeyPkcs8Pem())
            val trustStore = File.createTempFile("replyservice-trust", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("replyservice", root.certificate)
                FileOutputStream(trustStore).use { store(it, "changeit".toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty(ROOT_PROPERTY, pem.path)
            return root
        }
    }
}
