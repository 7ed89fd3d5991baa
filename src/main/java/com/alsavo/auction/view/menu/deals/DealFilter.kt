/*
 * Three choices for filtering deals: all, in process, or completed.
 */
package com.alsavo.auction.view.menu.deals

enum class DealFilter {
    all,
    in_process,
    completed
}
