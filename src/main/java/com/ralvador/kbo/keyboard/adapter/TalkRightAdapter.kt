/*
 * Shows each string of dataList in one row's textView and passes the tapped row's position to the
 * listener, if one has been set. Rows come and go through RecyclerView's holder reuse, so each
 * bind replaces the tap handler of the recycled row.
 */
package com.ralvador.kbo.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvador.kbo.databinding.TalkItemLayoutBinding

/**
 * The right-hand phrase list, one row a phrase. A tap reports the row's position.
 */
class TalkRightAdapter(private val dataList: List<String>) :
    RecyclerView.Adapter<TalkRightAdapter.MyViewHolder>() {
    /**
     * Null until setOnClickListener is called; taps before then are dropped by the safe call
     * below.
     */
    private var onClickListener: OnTalkRightItemClickListener? = null

    fun setOnClickListener(listener: OnTalkRightItemClickListener) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            TalkItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textView.text = dataList[position]
        holder.binding.textView.setOnClickListener {
            // The listener receives the position captured when this row was last bound.
            onClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class MyViewHolder(val binding: TalkItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
