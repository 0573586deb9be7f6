/*
 * Callback that receives a tapped ReplyBean together with that cell's TextView and
 * LottieAnimationView.
 */
package com.ralvador.kbo.keyboard.adapter

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralvador.kbo.keyboard.bean.ReplyBean

interface OnReplyTypeClickListener {
    fun onClick(replyBean: ReplyBean, tv : TextView, lav : LottieAnimationView)
}
