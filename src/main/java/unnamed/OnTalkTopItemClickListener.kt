package unnamed

/**
 * Receives the adapter position of a tapped row in TalkTopAdapter.
 */
interface OnTalkTopItemClickListener {
    fun onItemClick(position: Int)
}
