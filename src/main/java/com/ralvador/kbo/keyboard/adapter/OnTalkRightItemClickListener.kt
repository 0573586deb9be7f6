/*
 * Single-method callback reporting the adapter position of a tapped item.
 */
package com.ralvador.kbo.keyboard.adapter

fun interface OnTalkRightItemClickListener {
    fun onItemClick(position: Int)
}
