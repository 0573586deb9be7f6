/*
 * Turns each ReplyBannerBean into one banner page holding a three-column grid of replies. Each
 * bind builds a fresh ReplyAdapter, fed with that bean's replyList and this adapter's click
 * listener, so a recycled page never keeps the previous page's items.
 */
package com.ralvador.kbo.keyboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.R
import com.ralvador.kbo.keyboard.bean.ReplyBannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ReplyBannerAdapter(mData: MutableList<ReplyBannerBean>?) :
    BannerAdapter<ReplyBannerBean, ReplyBannerAdapter.ReplyTypeHolder>(mData) {
    /**
     * Copied into each page's ReplyAdapter at bind time. Pages already bound keep the listener
     * they received, so set it before the banner shows pages.
     */
    var onReplyTypeClickListener : OnReplyTypeClickListener? = null

    class ReplyTypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable because findViewById returns null when the layout lacks R.id.rv; the bind code
         * uses safe calls throughout.
         */
        var rv: RecyclerView? = view.findViewById(R.id.rv)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ReplyTypeHolder {
        val view: View = BannerUtils.getView(parent, R.layout.layout_chat_rv)
        return ReplyTypeHolder(view)
    }

    override fun onBindView(
        holder: ReplyTypeHolder?,
        data: ReplyBannerBean?,
        position: Int,
        size: Int
    ) {
        // Null data leaves the page unchanged. The assignment shares the bean's list object with
        // the inner adapter rather than copying it.
        data?.let{
            val adapter = ReplyAdapter()
            adapter.list = data.replyList
            adapter.onReplyTypeClickListener = onReplyTypeClickListener
            holder?.rv?.layoutManager = GridLayoutManager(holder?.rv?.context,3)
            holder?.rv?.adapter = adapter
        }
    }

}
