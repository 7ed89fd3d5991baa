/*
 * Maps an accept-offer Retrofit response to whether its HTTP status was 2xx, so failures become
 * false instead of errors.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.alsavo.auction.data.model.entity.Offer
import io.reactivex.functions.Function
import retrofit2.Response

object ExchangeActivityPresenterOfferResponseMapper : Function<Response<Offer>, Boolean> {
    override fun apply(response: Response<Offer>): Boolean = response.isSuccessful
}
