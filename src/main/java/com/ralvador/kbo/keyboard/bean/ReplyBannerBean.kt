package com.ralvador.kbo.keyboard.bean

/**
 * One banner page of reply types.
 */
class ReplyBannerBean {
    var replyList: ArrayList<ReplyBean> = arrayListOf()
}
