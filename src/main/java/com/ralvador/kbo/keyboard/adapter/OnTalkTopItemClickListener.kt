/*
 * Contract for receiving the tapped row position from TalkTopAdapter.
 */
package com.ralvador.kbo.keyboard.adapter

interface OnTalkTopItemClickListener {
    fun onItemClick(position: Int)
}
