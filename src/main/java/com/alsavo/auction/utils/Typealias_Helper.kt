/*
 * Names function types for callbacks, so parameters can be declared by alias; each takes the
 * listed arguments and returns Unit.
 */
package com.alsavo.auction.utils

import android.view.View
import com.alsavo.auction.data.model.entity.Reply
import com.alsavo.auction.data.model.entity.TaskEntity

typealias parsCallback = ((currentTask: TaskEntity, allTasks: MutableList<TaskEntity>) -> Unit)
typealias notAuthCallback = ((message: String) -> Unit)
typealias currencyCallback = ((currency: Double) -> Unit)
typealias replyListClickCallback = ((Reply?, View?) -> Unit)
