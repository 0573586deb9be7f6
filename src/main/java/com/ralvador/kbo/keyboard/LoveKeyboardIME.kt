/*
 * An Android input method whose keyboard mostly inserts text from a remote reply service, with
 * only a few editing keys. onCreateInputView builds the view binding and wires four areas: a paged
 * grid of reply types that posts the clipboard text and streams the answer into the focused field,
 * and a grid of opening-line types that returns its text in one response. It also wires a
 * three-level phrase browser read from stored JSON, and buttons for delete, clear, send, hide and
 * switching keyboards. Lists, token and skin are read through SPUtils under keys shared with the
 * companion app, and EventBus events ask the service to read them again. isWaiting is shared by
 * both request grids, and some errors and buttons open the companion app through a deep link that
 * carries a type code.
 */
package com.ralvador.kbo.keyboard

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ralvador.kbo.R
import com.ralvador.kbo.databinding.KeyboardLayoutBinding
import com.ralvador.kbo.keyboard.adapter.OnReplyTypeClickListener
import com.ralvador.kbo.keyboard.adapter.OnTalkLeftItemClickListener
import com.ralvador.kbo.keyboard.adapter.OnTalkRightItemClickListener
import com.ralvador.kbo.keyboard.adapter.OnTalkTopItemClickListener
import com.ralvador.kbo.keyboard.adapter.ReplyBannerAdapter
import com.ralvador.kbo.keyboard.adapter.StartAdapter
import com.ralvador.kbo.keyboard.adapter.TalkLeftAdapter
import com.ralvador.kbo.keyboard.adapter.TalkRightAdapter
import com.ralvador.kbo.keyboard.adapter.TalkTopAdapter
import com.ralvador.kbo.keyboard.bean.ChangeSkinBean
import com.ralvador.kbo.keyboard.bean.ReplyBannerBean
import com.ralvador.kbo.keyboard.bean.ReplyBean
import com.ralvador.kbo.keyboard.bean.ResponseBean
import com.ralvador.kbo.keyboard.bean.StreamReplyBean
import com.ralvador.kbo.keyboard.bean.TalkBean
import com.ralvador.kbo.keyboard.bean.TalkDirBean
import com.ralvador.kbo.keyboard.bean.TalkDirMessageBean
import com.ralvador.kbo.keyboard.bean.UpdateKeyboardListBean
import com.ralvador.kbo.keyboard.bean.UpdateStartListBean
import com.ralvador.kbo.keyboard.bean.UpdateTalkBean
import com.ralvador.kbo.keyboard.utils.CallbackWithData
import com.ralvador.kbo.keyboard.utils.DefaultData
import com.ralvador.kbo.keyboard.utils.OkHttpUtils
import com.ralvador.kbo.keyboard.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

import java.io.IOException

import kotlin.math.min

import okhttp3.Call
import okhttp3.FormBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoveKeyboardIME : InputMethodService() {
    /**
     * Main-looper handler used by the delete-repeat runnable. The reply callbacks call
     * removeCallbacksAndMessages(null) on it, which also drops any delete repeat that is still
     * pending.
     */
    var handler: Handler? = null
    /**
     * True only while the delete button is held. AutoIncrementRunnable checks it on every tick, so
     * clearing it ends the repeat chain even if a post is already queued.
     */
    private var autoIncrement = false
    /**
     * Milliseconds between repeated deletes once the repeat has started.
     */
    private val repeatInterval: Long = 100
    /**
     * Milliseconds the delete button must be held before the repeat begins.
     */
    private val initialDelay: Long = 500
    private lateinit var binding: KeyboardLayoutBinding
    private lateinit var vibrator: Vibrator
    /**
     * Created together with the service so that updateStartList can refill it. initStart gives it
     * its first list, click listener and RecyclerView.
     */
    private val startAdapter = StartAdapter()

    lateinit var talkTopRecyclerView: RecyclerView
    lateinit var talkRightRecyclerView: RecyclerView
    lateinit var talkLeftRecyclerView: RecyclerView

    /**
     * Set in initTalkView and replaced by updateTalkView. It holds the whole tab, folder and
     * phrase tree parsed from storage.
     */
    private lateinit var talkList: List<TalkBean>
    lateinit var talkTopAdapter: TalkTopAdapter
    lateinit var talkLeftAdapter: TalkLeftAdapter

    /**
     * Order matters here. The binding must exist before the init calls, and initMainBoard runs
     * changeSkin before adapter is assigned, which is why that call is null-safe. The token is
     * read before any button can send a request. EventBus registration here is undone in
     * onDestroy; the system may make the input view again, so it registers only once.
     */
    override fun onCreateInputView(): View {
        handler = Handler(Looper.getMainLooper())
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        this.binding = KeyboardLayoutBinding.inflate(layoutInflater)
        SPUtils.token = SPUtils.getString(this, "flutter.key_user_token", "")
        initMainBoard(binding)
        initStart(binding)
        initTalkView(binding)
        setClickListener(binding)
        return binding.root
    }

    override fun onWindowShown() {
        super.onWindowShown()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so colorStr must be
     * a valid color such as "#393939". window is the IME's dialog, and the null-safe calls skip
     * the change when it has no window yet.
     */
    fun setBtmColor(colorStr: String, isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= 21) {
            window?.window?.navigationBarColor = Color.parseColor(colorStr)
            // Assigning systemUiVisibility replaces all flags. isDark asks for dark icons, on a
            // light bar: true sets SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR and false clears it.
            window?.window?.decorView?.systemUiVisibility = if (isDark) {
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Balances the single registration made in onCreateInputView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun changeSkinListener(changeSkinBean: ChangeSkinBean) {
        changeSkin()
    }

    //更新全部列表数据
    @Subscribe
    fun updateKeyboardList(updateKeyboardListBean: UpdateKeyboardListBean) {
        val datas = arrayListOf<ReplyBannerBean>()
        val json = SPUtils.getString(this, "flutter.keyboard_list", DefaultData.replyJson)
        val list = jsonToArrayList(json)
        val other = ReplyBean().apply {
            title = "➕"
            id = -1
        }
        list.add(other)
        val pages = splitList(list)
        for (page in pages) {
            val bannerBean = ReplyBannerBean()
            bannerBean.replyList = page
            datas.add(bannerBean)
        }
        adapter?.setDatas(datas)
        // Any exception thrown while moving the pager is caught and ignored, so a refresh does not
        // stop partway through the handler.
        try {
            binding.chatViewPager.setCurrentItem(1, false)
        } catch (_: Exception) {
        }
    }

    @Subscribe
    fun updateStartList(updateStartListBean: UpdateStartListBean) {
        // Reads the stored start list, falling back to DefaultData.startJson, then swaps it into
        // the adapter with a full redraw.
        val json =
            SPUtils.getString(this, "flutter.start_list", DefaultData.startJson)
        val list = jsonToArrayList(json)
        startAdapter.list = list
        startAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun updateTalkView(updateTalkBean: UpdateTalkBean) {
        talkList = getTalkList()
        if (talkList.isNotEmpty()) {
            setupTopList(talkList)
        }
    }

    /**
     * Gives the three phrase lists their layout managers: vertical lists for folders and phrases,
     * a horizontal strip for tabs. It then fills them through the setupTopList cascade.
     */
    private fun initTalkView(binding: KeyboardLayoutBinding) {
        talkList = getTalkList()
        talkTopRecyclerView = binding.talkTopRecyclerView
        talkRightRecyclerView = binding.talkRightRecyclerView
        talkLeftRecyclerView = binding.talkLeftRecyclerView
        talkLeftRecyclerView.layoutManager = LinearLayoutManager(this)
        talkRightRecyclerView.layoutManager = LinearLayoutManager(this)
        talkTopRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (talkList.isNotEmpty()) {
            setupTopList(talkList)
        }

        binding.talkClean.setOnClickListener {
            vibrate()
            clean()
        }
        binding.talkSend.setOnClickListener {
            vibrate()
            send()
        }
    }

    /**
     * Builds a new tab adapter on each call and selects tab 0, which fills the folder list in
     * turn. data must not be empty, because data[0] is read; both callers check this first. For
     * example, tapping tab 2 shows data[2].dirList and then the phrases of that tab's first
     * folder.
     */
    private fun setupTopList(data: List<TalkBean>) {
        val list = data.map {
            it.title
        }
        talkTopAdapter = TalkTopAdapter(this, list)
        talkTopAdapter.onClickListener = object : OnTalkTopItemClickListener {
            override fun onItemClick(position: Int) {
                talkTopAdapter.updateSelectedPosition(position)
                // Tapping a tab rebuilds the folder list, which also resets the phrase list to the
                // first folder of that tab.
                setupLeftList(data[position].dirList)
            }
        }
        talkTopRecyclerView.adapter = talkTopAdapter
        talkTopAdapter.updateSelectedPosition(0)
        setupLeftList(data[0].dirList)
    }

    /**
     * Shows the folder names and selects folder 0, so every dirList passed in must hold at least
     * one folder; an empty one throws IndexOutOfBoundsException at data[0].
     */
    private fun setupLeftList(data: List<TalkDirBean>) {
        val list = data.map {
            it.dirName
        }
        talkLeftAdapter = TalkLeftAdapter(this, list)
        talkLeftAdapter.onClickListener = object : OnTalkLeftItemClickListener {
            override fun onItemClick(position: Int) {
                talkLeftAdapter.updateSelectedPosition(position)
                setupRightList(data[position].contents)
            }
        }
        talkLeftRecyclerView.adapter = talkLeftAdapter
        talkLeftAdapter.updateSelectedPosition(0)
        setupRightList(data[0].contents)
    }

    /**
     * When the folder has no phrases, the method returns without setting an adapter, so the right
     * list keeps whatever adapter it had before.
     */
    private fun setupRightList(data: List<TalkDirMessageBean>) {
        if (data.isNotEmpty()) {
            val stringContents = data.map { it.content }
            val adapter = TalkRightAdapter(stringContents)
            adapter.setOnClickListener(object : OnTalkRightItemClickListener {
                override fun onItemClick(position: Int) {
                    // Inserts the tapped phrase at the cursor of the field the keyboard is
                    // currently bound to.
                    currentInputConnection.commitText(
                        stringContents[position],
                        stringContents[position].length
                    )
                }
            })
            talkRightRecyclerView.adapter = adapter
        }
    }

    /**
     * Reads the stored tab tree, falling back to DefaultData.talkJson, and parses it with Gson.
     * The TypeToken keeps the TalkBean element type that a plain List class would lose.
     */
    private fun getTalkList(): List<TalkBean> {
        val json =
            SPUtils.getString(this, "flutter.talk_list", DefaultData.talkJson)
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<TalkBean>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * Applies the skin first, then splits the stored reply types plus the trailing "➕" entry into
     * pages of 12, each wrapped in a ReplyBannerBean. It also sets up the paging view and its
     * indicator.
     */
    private fun initMainBoard(binding: KeyboardLayoutBinding) {
        changeSkin()
        val datas = arrayListOf<ReplyBannerBean>()
        val json = SPUtils.getString(this, "flutter.keyboard_list", DefaultData.replyJson)
        val list = jsonToArrayList(json)
        val other = ReplyBean().apply {
            title = "➕"
            id = -1
        }
        list.add(other)
        val pages = splitList(list)
        for (page in pages) {
            val bannerBean = ReplyBannerBean()
            bannerBean.replyList = page
            datas.add(bannerBean)
        }
        adapter = ReplyBannerAdapter(datas)
        adapter!!.onReplyTypeClickListener = object : OnReplyTypeClickListener {
            override fun onClick(replyBean: ReplyBean, tv: TextView, lav: LottieAnimationView) {
                // Another request from either grid is still running, so this tap is ignored.
                if (isWaiting) {
                    return
                }
                vibrate()
                // The "➕" entry sends no request; it opens the companion app with type 2.
                if (replyBean.id == -1) {
                    backToApp("2")
                } else {
                    // getPasteText shows its own message when the clipboard is empty, so returning
                    // here without a message is enough.
                    val text = getPasteText()
                    if (text.isEmpty()) {
                        return
                    }
                    // The label is blanked and the loading animation shown. Every terminal
                    // callback below puts replyBean.title back and hides the animation.
                    tv.text = ""
                    lav.visibility = View.VISIBLE
                    // getPasteText reads the clipboard again on each call, so this echo line and
                    // the request body each fetch the text separately.
                    isShowToolBar(false, "正在回复：${getPasteText()}")
                    isWaiting = true
                    val url = "https://api.replyservice.example/v1/Keyboard/GetReplyContent"
                    Log.d("flutter------", url)
                    // The token is read from storage before every request, so a token saved by the
                    // companion app is picked up without rebuilding the view.
                    SPUtils.token =
                        SPUtils.getString(applicationContext, "flutter.key_user_token", "")
                    // The form sends the reply type id, the clipboard text and Stream=1. The
                    // answer then arrives in pieces through onPartialResponse, not through
                    // onResponse.
                    val requestBody = FormBody.Builder()
                        .add("typeId", replyBean.id.toString())
                        .add("content", getPasteText())
                        .add("Stream", "1")
                        .build()
                    val type = object : TypeToken<ResponseBean>() {}.type
                    OkHttpUtils.postRequest2(url, requestBody, type,
                        object : CallbackWithData<ResponseBean> {
                            // Restores the toolbar and the tapped item, shows the IOException
                            // message, then opens the companion app with no type parameter.
                            override fun onFailure(call: Call, e: IOException) {
                                isWaiting = false
                                isShowToolBar(true, "")
                                handler?.removeCallbacksAndMessages(null)
                                tv.text = replyBean.title
                                lav.visibility = View.GONE
                                showToast(application, e.message)
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("flutterqiqiukeyboardscheme://detail:9999/main")
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }

                            override fun onResponseComplete() {
                                handler?.removeCallbacksAndMessages(null)
                                isWaiting = false
                                isShowToolBar(true, "")
                                tv.text = replyBean.title
                                lav.visibility = View.GONE
                            }

                            // Each chunk's non-null message contents are committed in order, so
                            // the text appears as it streams in. For example, chunks "Hel" and
                            // "lo" followed by a chunk with a finish_reason leave "Hello" in the
                            // field and restore the UI. A chunk with no choices but a code is
                            // treated as an error.
                            override fun onPartialResponse(data: StreamReplyBean) {
                                if (data.choices == null && data.code != null) {
                                    showToast(application, data.message)
                                    // The condition above has already checked that code is
                                    // non-null.
                                    handlerErrorCode(data.code!!)
                                }

                                data.choices?.forEach {
                                    val content = it?.message?.content
                                    if (content != null) {
                                        currentInputConnection.commitText(
                                            content,
                                            content.length
                                        )
                                    }
                                }
                                // Any choice with a non-empty finish_reason ends the stream
                                // locally by calling onResponseComplete, which clears isWaiting
                                // and restores the tapped item.
                                if (data.choices?.any {
                                        !TextUtils.isEmpty(it?.finish_reason)
                                    } == true) {
                                    onResponseComplete()
                                }
                            }

                            // Error reply reported by the streaming path: restores the UI, then
                            // shows and dispatches the server's code and message.
                            override fun onPartialResponseError(data: ResponseBean) {
                                handler?.removeCallbacksAndMessages(null)
                                isWaiting = false
                                isShowToolBar(true, "")
                                tv.text = replyBean.title
                                lav.visibility = View.GONE
                                showToast(application, data.message)
                                handlerErrorCode(data.code)
                            }

                            override fun onResponse(data: ResponseBean) {
                                handler?.removeCallbacksAndMessages(null)
                                isWaiting = false
                                isShowToolBar(true, "")
                                tv.text = replyBean.title
                                lav.visibility = View.GONE
                                // Only code 200 counts as success; in that case the whole reply in
                                // data.data is committed at once.
                                if (data.code == 200) {
                                    //回复
                                    currentInputConnection.commitText(
                                        data.data,
                                        data.data.length
                                    )
                                } else {
                                    showToast(application, data.message)
                                    handlerErrorCode(data.code)
                                }
                            }
                        })
                }
            }
        }
        // The banner gets the paged adapter and a rectangle indicator. Auto-looping is turned off,
        // so pages change only when the user swipes.
        binding.chatViewPager.setAdapter(adapter)
        binding.chatViewPager.setIndicator(RectangleIndicator(this))
        binding.chatViewPager.setIndicatorSpace(BannerUtils.dp2px(4f))
        binding.chatViewPager.setIndicatorSelectedColor(Color.parseColor("#ffffff"))
        binding.chatViewPager.setIndicatorRadius(10)
        binding.chatViewPager.isAutoLoop(false)
        binding.chatViewPager.setIndicatorNormalWidth(BannerUtils.dp2px(15f))
        binding.chatViewPager.setIndicatorSelectedWidth(BannerUtils.dp2px(15f))
        binding.chatViewPager.setIndicatorNormalColor(Color.parseColor("#99A0A6"))
    }

    /**
     * Maps server codes to actions. 401 opens the app with type 5, 402 shows a toast and opens
     * type 6, and 701 only shows a toast and stays in the keyboard. Every other code, including
     * any code the streaming path passes on, opens type 1.
     */
    fun handlerErrorCode(code: Int) {
        when (code) {
            401 -> {
                backToApp("5")
                return
            }
            402 -> {
                showToast(application, "免费次数已用尽")
                backToApp("6")
                return
            }
            701 -> {
                showToast(application, "请稍后再试")
                return
            }
            else -> {
                backToApp("1")
                return
            }
        }
    }

    /**
     * Nullable because changeSkin can run before initMainBoard assigns it. updateKeyboardList
     * later refreshes this same instance in place.
     */
    var adapter: ReplyBannerAdapter? = null
    /**
     * Set by a tap in either request grid and cleared by that request's failure, response or
     * completion callbacks. While it is true, both grids ignore taps.
     */
    var isWaiting = false
    /**
     * false swaps the top bar for the echo strip that shows echoViewText; true brings the top bar
     * back. The text is set in both cases, so callers pass "" when restoring.
     */
    fun isShowToolBar(show: Boolean, echoViewText: String) {
        if (show) {
            binding.topBar.visibility = View.VISIBLE
            binding.echoView.visibility = View.GONE
        } else {
            binding.topBar.visibility = View.GONE
            binding.echoView.visibility = View.VISIBLE
        }
        binding.echoViewText.text = echoViewText
    }

    var lastTouchDownTime = 0L
    /**
     * Opens the companion app through its deep link, adding a type query parameter unless type is
     * empty. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
     * context, not from an activity.
     */
    fun backToApp(type: String = "") {
        val deepLinkUri = if (!TextUtils.isEmpty(type)) {
            "flutterqiqiukeyboardscheme://detail:9999/main?type=$type"
        } else {
            "flutterqiqiukeyboardscheme://detail:9999/main"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }

    /**
     * Reads the skin type stored as a long, with -1 when none is saved, and keeps it on
     * SPUtils.skinType. Types 1 to 7 set a navigation bar color; any other positive type leaves
     * the bar unchanged. A value of 0 or less uses the light default.
     */
    private fun changeSkin() {
        SPUtils.skinType = SPUtils.getLong(this, "flutter.skin_type", -1L)
        if (SPUtils.skinType > 0) {
            when (SPUtils.skinType) {
                1L -> setBtmColor("#393939", isDark = false)
                2L -> setBtmColor("#FFFAE5", isDark = true)
                3L -> setBtmColor("#53B171", isDark = true)
                4L -> setBtmColor("#493E39", isDark = false)
                5L -> setBtmColor("#030405", isDark = false)
                6L -> setBtmColor("#05090B", isDark = false)
                7L -> setBtmColor("#040608", isDark = false)
                else -> {
                }
            }
        } else {
            setBtmColor("#EEF2F5", isDark = true)
        }
        if (SPUtils.skinType > 0) {
            // Skin resources are looked up by name plus the type number. For example, skin type 3
            // resolves "bg_keyboard_type3" in mipmap, so each skin needs a full set of suffixed
            // resources.
            val resSelectIcon = resources.getIdentifier(
                "ic_keyboard_select_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.ivActionSelector.setImageResource(resSelectIcon)
            val resBg = resources.getIdentifier(
                "bg_keyboard_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.chatLayout.setBackgroundResource(resBg)
            val resTopBg = resources.getIdentifier(
                "bg_keyboard_top_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.topBar.setBackgroundResource(resTopBg)
            val resHiIcon = resources.getIdentifier(
                "ic_keyboard_hi_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.ivHi.setImageResource(resHiIcon)
            val resSettingIcon = resources.getIdentifier(
                "ic_keyboard_setting_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.ivSetting.setImageResource(resSettingIcon)
            val resPasteBg = resources.getIdentifier(
                "bg_paste_layout_type" + SPUtils.skinType, "mipmap", packageName
            )

            val resTextColor = resources.getIdentifier(
                "text_color_type" + SPUtils.skinType, "color", packageName
            )

            val resPasteIcon = resources.getIdentifier(
                "ic_paste_type" + SPUtils.skinType, "mipmap", packageName
            )

            val resDelBg = resources.getIdentifier(
                "bg_del_type" + SPUtils.skinType, "mipmap", packageName
            )
            // The skinned image sits on the wrapper layout, so the button's own background is
            // removed to let it show.
            binding.rlDel.setBackgroundResource(resDelBg)
            binding.btnDel.setBackground(null)
            val resDelIcon = resources.getIdentifier(
                "ic_delete_type" + SPUtils.skinType, "mipmap", packageName
            )

            binding.ivDelete.setImageResource(resDelIcon)

            val resCleanBg = resources.getIdentifier(
                "bg_clean_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.rlClean.setBackgroundResource(resCleanBg)
            binding.btnClean.setBackground(null)
            // The clean button's text color also comes from the skin, through the color resource
            // "text_color_type" plus the type number.
            binding.btnClean.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    resTextColor,
                    null
                )
            )

            val resSendBg = resources.getIdentifier(
                "bg_send_type" + SPUtils.skinType, "mipmap", packageName
            )
            binding.rlSend.setBackgroundResource(resSendBg)
        } else {
            // The default look puts the stock icons back and clears the skinned backgrounds. Only
            // this branch sets the rl background.
            binding.ivActionSelector.setImageResource(R.mipmap.ic_keyboard_select)
            binding.chatLayout.setBackground(null)
            binding.rl.setBackgroundResource(R.color.default_bg)
            binding.topBar.setBackground(null)
            binding.ivHi.setImageResource(R.mipmap.keyboard_tab_hi)
            binding.ivSetting.setImageResource(R.mipmap.keyboard_tab_setting)
            binding.ivDelete.setImageResource(R.mipmap.ic_delete)
            binding.rlDel.setBackground(null)
            binding.btnDel.setBackgroundResource(R.drawable.keyboard_action)
            binding.rlClean.setBackground(null)
            binding.btnClean.setBackgroundResource(R.drawable.keyboard_action)
            binding.btnClean.setTextColor(Color.parseColor("#000000"))
            binding.rlSend.setBackground(null)
        }

        // Redraws the reply pages so their items pick up the new skin; it does nothing while
        // adapter is still null.
        adapter?.notifyDataSetChanged()
    }

    /**
     * First resets all four tab icons, then highlights the tab at index. Index 1 shows the dan
     * panel, and the hi and setting panels are hidden unless their own index is chosen; their
     * click handlers then make them visible. Index 0 only highlights the logo and hides the other
     * panels.
     */
    private fun setDefaultTabbarIcon(index: Int) {
        binding.ivLogo.setImageResource(R.mipmap.keyboard_tab_replay)
        binding.ivHi.setImageResource(R.mipmap.keyboard_tab_hi)
        binding.ivHuashu.setImageResource(R.mipmap.keyboard_tab_dan)
        binding.ivSetting.setImageResource(R.mipmap.keyboard_tab_setting)
        if (index == 0) {
            binding.ivLogo.setImageResource(R.mipmap.keyboard_tab_replay_select)
        }
        if (index == 1) {
            binding.danLayout.visibility = View.VISIBLE
            binding.ivHuashu.setImageResource(R.mipmap.keyboard_tab_dan_select)
        } else {
            binding.danLayout.visibility = View.GONE
        }
        if (index == 2) {
            binding.ivHi.setImageResource(R.mipmap.keyboard_tab_hi_selecting)
        } else {
            binding.hiLayout.visibility = View.GONE
        }
        if (index == 3) {
            binding.ivSetting.setImageResource(R.mipmap.keyboard_tab_setting_selected)
        } else {
            binding.settingLayout.visibility = View.GONE
        }
    }

    /**
     * Splits the list into pages of at most 12 items. A list of 12 or fewer is returned as the
     * single page itself, not a copy; larger lists are copied into new chunks. For example, 25
     * items give pages of 12, 12 and 1, and an empty list gives one empty page.
     */
    private fun <T> splitList(list: ArrayList<T>): ArrayList<ArrayList<T>> {
        val resultList = ArrayList<ArrayList<T>>() // 存储分割后的子列表
        if (list.size <= 12) {
            resultList.add(list)
        } else {
            val chunkSize = 12 // 每个子列表的最大元素数量
            val totalSize = list.size // 列表总大小
            var startIndex = 0 // 子列表起始索引
            while (startIndex < totalSize) {
                val endIndex = min(startIndex + chunkSize, totalSize) // 子列表结束索引
                val chunk = ArrayList<T>(list.subList(startIndex, endIndex)) // 创建子列表
                resultList.add(chunk) // 将子列表添加到结果列表中
                startIndex = endIndex // 更新起始索引
            }
        }

        return resultList
    }

    /**
     * Parses a JSON array of reply types. The TypeToken keeps the ReplyBean element type when Gson
     * builds the ArrayList.
     */
    fun jsonToArrayList(jsonString: String): ArrayList<ReplyBean> {
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<ReplyBean>>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    val LONG_PRESS_TIME_THRESHOLD = 500
    /**
     * Fills the opening-line grid from storage and wires its click handler. It also wires the
     * second clean and send buttons.
     */
    private fun initStart(binding: KeyboardLayoutBinding) {
        val json =
            SPUtils.getString(this, "flutter.start_list", DefaultData.startJson)
        val list = jsonToArrayList(json)
        startAdapter.list = list

        startAdapter.onReplyTypeClickListener = object : OnReplyTypeClickListener {
            override fun onClick(replyBean: ReplyBean, tv: TextView, lav: LottieAnimationView) {
                // Taps are ignored while a reply or an opening line is pending. The tapped label
                // stays hidden and the loading animation shows until a callback restores them.
                if (isWaiting) {
                    return
                }
                vibrate()
                isWaiting = true
                // This grid hides the label, whereas the reply grid blanks its text. The callbacks
                // below make it visible again.
                tv.visibility = View.GONE
                lav.visibility = View.VISIBLE

                val url = "https://api.replyservice.example/v1/Keyboard/GetStartContent"
                val requestBody = FormBody.Builder()
                    .add("typeId", replyBean.id.toString())
                    .build()
                SPUtils.token =
                    SPUtils.getString(applicationContext, "flutter.key_user_token", "")
                val type = object : TypeToken<ResponseBean>() {}.type
                // Uses the non-streaming request, so only onFailure and onResponse do any work.
                // The three streaming callbacks are left empty.
                OkHttpUtils.postRequest(url, requestBody, type,
                    object : CallbackWithData<ResponseBean> {
                        override fun onFailure(call: Call, e: IOException) {
                            isWaiting = false
                            tv.visibility = View.VISIBLE
                            lav.visibility = View.GONE
                            showToast(application, e.message)
                            // After a network failure, the tap opens the companion app with type
                            // 1.
                            backToApp("1")
                        }

                        override fun onResponse(data: ResponseBean) {
                            isWaiting = false
                            tv.visibility = View.VISIBLE
                            lav.visibility = View.GONE
                            if (data.code == 200) {
                                //回复
                                currentInputConnection.commitText(
                                    data.data,
                                    data.data.length
                                )
                            } else {
                                showToast(application, data.message)
                                handlerErrorCode(data.code)
                            }
                        }

                        override fun onPartialResponse(data: StreamReplyBean) {}
                        override fun onPartialResponseError(data: ResponseBean) {}
                        override fun onResponseComplete() {}
                    })
            }
        }


        binding.btnClean2.setOnClickListener {
            vibrate()
            clean()
        }
        binding.btnSend2.setOnClickListener {
            vibrate()
            send()
        }
        // Three columns of opening-line types.
        binding.rvStart.layoutManager = GridLayoutManager(this, 3)
        binding.rvStart.adapter = startAdapter
    }

    /**
     * Wires the tab icons, the delete, clean and send buttons, and the buttons that hide the
     * keyboard, switch keyboards or open the app.
     */
    private fun setClickListener(binding: KeyboardLayoutBinding) {
        binding.btnClean.setOnClickListener {
            vibrate()
            clean()
        }
        // 长按继续删除
        binding.btnDel.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true claims the gesture so that UP and CANCEL arrive here. The first
                // delete runs at once; held past initialDelay, one runs every repeatInterval.
                // Holding for one second deletes 7 characters.
                MotionEvent.ACTION_DOWN -> {
                    vibrate()
                    autoIncrement = true
                    lastTouchDownTime = System.currentTimeMillis()
                    delete()
                    handler?.postDelayed(AutoIncrementRunnable(), initialDelay)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    autoIncrement = false
                    // Drops the pending first or repeated delete from the handler queue.
                    handler?.removeCallbacksAndMessages(null)
                    true
                }

                else -> false
            }
        }

        binding.ivLogo.setOnClickListener {
            setDefaultTabbarIcon(0)
        }
        binding.ivHuashu.setOnClickListener {
            setDefaultTabbarIcon(1)
        }
        binding.btnSend.setOnClickListener {
            vibrate()
            send()
        }

        binding.ivHi.setOnClickListener {
            setDefaultTabbarIcon(2)
            binding.hiLayout.visibility = View.VISIBLE
        }
        binding.ivActionSelector.setOnClickListener {
            // Opens the system dialog for choosing another input method.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }

        binding.ivSetting.setOnClickListener {
            setDefaultTabbarIcon(3)
            binding.settingLayout.visibility = View.VISIBLE
        }

        binding.hideKeyboard.setOnClickListener {
            // Hides the keyboard window; 0 passes no hide flags.
            requestHideSelf(0)
        }
        // Each of these buttons opens the companion app with its own type code from 1 to 4.
        binding.viewOpenApp.setOnClickListener {
            backToApp("1")
        }
        binding.viewChangeOrder.setOnClickListener {
            backToApp("2");
        }
        binding.viewLvUp.setOnClickListener {
            backToApp("3")
        }
        binding.viewVipCenter.setOnClickListener {
            backToApp("4")
        }
    }

    /**
     * Shows the same message as getPasteText when the clipboard text is empty. It does not return
     * any text.
     */
    private fun paste() {
        val cManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val pasteData = cManager.primaryClip
        val item = pasteData?.getItemAt(0)
        val strPaste = item?.text
        if (strPaste.toString().isEmpty()) {
            showToast(application, "请复制内容后使用")
        }
    }

    private fun getPasteText(): String {
        val cManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val pasteData = cManager.primaryClip
        val item = pasteData?.getItemAt(0)
        // item?.text is null when there is no clip or the clip has no text.
        val strPaste = item?.text
        Log.d("flutter--------", strPaste.toString())
        // toString() on a null CharSequence gives "null", so that string is treated as empty here,
        // just like a truly empty clip.
        return if (strPaste.toString().isEmpty() || strPaste.toString() == "null") {
            showToast(application, "请复制内容后使用")
            ""
        } else
            strPaste.toString()
    }

    /**
     * Removes one character before the cursor. The call is skipped when no field is bound and
     * currentInputConnection is null.
     */
    private fun delete() {
        val ic: InputConnection? = currentInputConnection
        ic?.deleteSurroundingText(1, 0)
    }

    /**
     * Sends a BACK key-down event to the field, then asks the editor to perform the send action.
     * The EditorInfo is built only to carry the IME_ACTION_SEND constant.
     */
    private fun send() {
        val ic: InputConnection? = currentInputConnection
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        ic?.sendKeyEvent(event)
        ic?.performEditorAction(EditorInfo().apply {
            imeOptions = EditorInfo.IME_ACTION_SEND
        }.imeOptions)
    }

    /**
     * Deletes up to 1000 characters on each side of the cursor, because getTextBeforeCursor and
     * getTextAfterCursor return at most the length requested. For example, with 1500 characters
     * before the cursor, 1000 are removed and 500 remain.
     */
    private fun clean() {
        val ic: InputConnection = currentInputConnection
        val beforeLength = ic.getTextBeforeCursor(1000, 0)?.length ?: 0
        val afterLength = ic.getTextAfterCursor(1000, 0)?.length ?: 0
        ic.deleteSurroundingText(beforeLength, afterLength)
    }

    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 10 ms pulse at amplitude 1, the lowest value on the 1 to 255 scale. Older versions
            // take only a duration.
            val vibrationEffect =
                VibrationEffect.createOneShot(10, 1)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(10)
        }
    }

    /**
     * Deletes one character, then posts itself again after repeatInterval for as long as
     * autoIncrement stays true.
     */
    private inner class AutoIncrementRunnable : Runnable {
        override fun run() {
            if (autoIncrement) {
                delete()
                handler?.postDelayed(this, repeatInterval)
            }
        }
    }

    /**
     * Shows message in a small overlay window centered on screen and removes it after 2000 ms.
     * FLAG_NOT_FOCUSABLE keeps the overlay from taking focus away from the field being typed in.
     */
    fun showToast(application: Application, message: String?) {
        val windowManager = application.getSystemService(WINDOW_SERVICE) as WindowManager
        val layoutInflater = application.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.custom_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.toast_message)
        textView.text = message
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = Gravity.CENTER
        windowManager.addView(view, layoutParams)

        Handler().postDelayed({
            windowManager.removeView(view)
        }, 2000) // 隐藏时间为2秒
    }
}
