@file:JvmName("PaymentEntityKt")

package com.alsavo.auction.data.model.entity

const val TABLE_NAME_PAYMENTS = "PAYMENTS"
