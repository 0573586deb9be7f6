/*
 * Shows a list of strings as single TextView rows in a RecyclerView and highlights at most one
 * selected row. Taps are forwarded as positions to onClickListener. The highlight moves only when
 * updateSelectedPosition is called, which redraws just the old and new rows.
 */
package com.ralvador.kbo.keyboard.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvador.kbo.R

class TalkLeftAdapter(private val context: Context, private val dataList: List<String>) : RecyclerView.Adapter<TalkLeftAdapter.MyViewHolder>() {
    var onClickListener: OnTalkLeftItemClickListener? = null
    /**
     * -1 means no row is selected, since no bound position equals it.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.talk_left_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val text = dataList[position]
        holder.textView.text = text

        // 선택된 항목에 대해 글자색과 글꼴 굵기 변경
        if (selectedPosition == position) {
            // Every row is restyled on each bind because views are recycled, so a reused view
            // never keeps a stale highlight.
            holder.textView.setTextColor(Color.parseColor("#FF0164FF"))
            holder.textView.setTypeface(null, Typeface.BOLD)
        } else {
            holder.textView.setTextColor(Color.parseColor("#FF1C2F48"))
            holder.textView.setTypeface(null, Typeface.NORMAL)
        }

        // The lambda keeps the position from this bind. A tap only reports it and does not move
        // the highlight by itself.
        holder.textView.setOnClickListener {
            // 클릭된 항목의 포지션을 리스너에 전달
            onClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // 선택된 항목의 위치를 업데이트하고 UI를 갱신
    fun updateSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        // Example: moving from row 2 to row 5 rebinds both, so row 2 turns normal and row 5 turns
        // bold.
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
    }

}
