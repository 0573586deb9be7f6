/*
 * Shows ReplyBean titles as cells and forwards taps to OnReplyTypeClickListener with the bean, the
 * cell's TextView and its LottieAnimationView. Styling follows SPUtils.skinType, read on each
 * bind. A positive value looks up per-position background and skin colour resources by name; any
 * other value uses a fixed drawable and black text. ReplyBannerAdapter assigns list and listener
 * before the grid binds.
 */
package com.ralvador.kbo.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.R
import com.ralvador.kbo.databinding.ItemReplyBinding
import com.ralvador.kbo.keyboard.bean.ReplyBean
import com.ralvador.kbo.keyboard.utils.SPUtils

class ReplyAdapter : RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder>() {
    var onReplyTypeClickListener : OnReplyTypeClickListener? = null
    /**
     * Replaced wholesale by callers. Nothing here calls notify, so set it before the RecyclerView
     * binds.
     */
    var list = ArrayList<ReplyBean>()
    class ReplyViewHolder(itemView: ItemReplyBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: ItemReplyBinding = itemView
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val binding = ItemReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tv.text = bean.title
        // The listener is read at tap time, so one assigned later still takes effect, and taps do
        // nothing while it is null.
        holder.binding.tv.setOnClickListener {
            onReplyTypeClickListener?.onClick(bean,holder.binding.tv,holder.binding.lav)
        }

        if(SPUtils.skinType > 0) {
            // Builds the resource name from the position and skin. For position 12 and skinType 2,
            // loopAroundNine gives 2 and the name is "bg_reply_item2_type2".
            val resId =
                holder.binding.rl.resources.getIdentifier(
                    "bg_reply_item" + loopAroundNine(
                        position
                    ) + "_type" + SPUtils.skinType,
                    "mipmap",
                    holder.binding.rl.context.packageName
                )
            holder.binding.rl.setBackgroundResource(resId)
            // Cleared so the skin image set on rl shows through the text view.
            holder.binding.tv.background = null
            // 获取当前皮肤的资源ID
            val textColorId = holder.binding.rl.resources.getIdentifier(
                "text_color_type" + SPUtils.skinType,
                "color",
                holder.binding.rl.context.packageName
            )
            val textColor = ResourcesCompat.getColor(holder.binding.tv.resources, textColorId, null)
            holder.binding.tv.setTextColor(textColor)
        }else{
            // Holders are recycled across skin changes, so each branch must undo the background
            // and colour that the other branch sets.
            holder.binding.rl.background = null
            holder.binding.tv.setBackgroundResource(R.drawable.bg_item_reply)
            // 获取黑色文字颜色的资源ID
            val textColorId = holder.binding.rl.resources.getIdentifier(
                "black",
                "color",
                holder.binding.rl.context.packageName
            )
            val textColor = ResourcesCompat.getColor(holder.binding.tv.resources, textColorId, null)
            holder.binding.tv.setTextColor(textColor)
        }
    }
    // 辅助函数，用于处理索引超出范围的情况
    private fun loopAroundNine(number: Int): Int {
        // Wraps a position to 0..9; for example, 23 gives 3, so ten background variants repeat
        // down the list.
        return number % 10
    }
    override fun getItemCount(): Int {
        return list.size
    }

}
