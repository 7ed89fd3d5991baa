/*
 * Named integer request codes, all distinct and between 201 and 229. They are not listed in
 * numeric order, so a new code must be checked against every existing value.
 */
package com.alsavo.auction.utils.constants

object Constants {
    /**
     * Values 215 to 219 and 222 are unused.
     */
    object RequestCode {
        const val CATEGORIES = 201
        const val LOCATIONS = 202
        const val SELECT_CATEGORY = 204
        const val PERMISSION_LOCATION = 205
        const val SEND_QR = 206
        const val TENDER_CUSTOMER = 207
        const val CREATE_TENDER = 208
        const val CREATE_OFFER = 210
        const val COPY_TENDER = 209
        const val COPY_OFFER = 211
        const val OFFER_CONTRACTOR = 212
        const val TENDER_CONTRACTOR = 213
        const val OFFER_CUSTOMER = 214
        const val AUTOCOMPLETE = 203
        const val DESIRE = 220
        const val PROPOSAL = 221
        const val DEAL = 224
        const val SKILL = 227
        const val SKILL_LIST = 223
        const val CREATE_SKILL = 229
        const val MY_SKILL_LIST = 225
        const val SELECT_LOCATION = 226
        const val OFFERS_AN_EXCHANGE = 228
    }
}
