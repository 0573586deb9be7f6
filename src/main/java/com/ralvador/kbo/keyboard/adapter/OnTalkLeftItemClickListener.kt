/*
 * Contract for receiving the tapped row position from TalkLeftAdapter.
 */
package com.ralvador.kbo.keyboard.adapter

interface OnTalkLeftItemClickListener {
    fun onItemClick(position: Int)
}
