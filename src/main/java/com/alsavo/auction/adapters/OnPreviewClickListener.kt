/*
 * Callbacks for opening, removing and adding images in a preview list.
 */
package com.alsavo.auction.adapters

interface OnPreviewClickListener {
    fun onItemClick(url:String)
    fun onItemRemove(path:String)
    fun onItemAddClick()
}
