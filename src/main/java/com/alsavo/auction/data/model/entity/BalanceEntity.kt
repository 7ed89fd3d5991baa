package com.alsavo.auction.data.model.entity

/**
 * The body of api/v1/users/me/amount; nothing reads its fields.
 */
class BalanceEntity
