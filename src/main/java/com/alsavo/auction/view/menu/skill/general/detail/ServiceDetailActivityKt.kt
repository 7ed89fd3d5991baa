@file:JvmName("ServiceDetailActivityKt")

package com.alsavo.auction.view.menu.skill.general.detail

/**
 * True only for -1, which is Android's Activity.RESULT_OK.
 */
fun Int._isSuccess() = -1 == this
