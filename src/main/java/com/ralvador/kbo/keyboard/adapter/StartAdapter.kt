/*
 * Shows ReplyBean titles as tiles whose background cycles through four fixed images by position.
 * Taps on the whole tile go to OnReplyTypeClickListener together with the tile's TextView and
 * LottieAnimationView. Unlike ReplyAdapter, it ignores the skin setting.
 */
package com.ralvador.kbo.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.R
import com.ralvador.kbo.databinding.ItemStartBinding
import com.ralvador.kbo.keyboard.bean.ReplyBean

class StartAdapter : RecyclerView.Adapter<StartAdapter.StartViewHolder>() {
    var onReplyTypeClickListener : OnReplyTypeClickListener? = null
    var list = ArrayList<ReplyBean>()
    /**
     * The list order sets the cycle. getBackgroundResource uses the list's size, so adding an
     * entry lengthens the cycle with no other change.
     */
    private val backgroundResources = listOf(
        R.mipmap.bg_start0,
        R.mipmap.bg_start1,
        R.mipmap.bg_start2,
        R.mipmap.bg_start3
    )
    class StartViewHolder(itemView: ItemStartBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: ItemStartBinding = itemView
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StartViewHolder {
        val binding = ItemStartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StartViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tv.text = bean.title
        holder.binding.rl.setBackgroundResource(getBackgroundResource(position))
        // The listener is attached to the whole tile, not just the text.
        holder.binding.rl.setOnClickListener {
            onReplyTypeClickListener?.onClick(bean,holder.binding.tv,holder.binding.lav)
        }

    }
    private fun getBackgroundResource(position: Int): Int {
        // Position 5 gives 5 % 4 = 1, which selects bg_start1; positions 0, 4 and 8 all get
        // bg_start0.
        val index = position % backgroundResources.size
        return backgroundResources[index]
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
