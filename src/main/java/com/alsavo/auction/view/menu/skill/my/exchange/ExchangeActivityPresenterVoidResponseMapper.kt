/*
 * Maps a body-less Retrofit response to whether it succeeded, for use with the offer deletes.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import io.reactivex.functions.Function
import retrofit2.Response

object ExchangeActivityPresenterVoidResponseMapper : Function<Response<Void>, Boolean> {
    override fun apply(response: Response<Void>): Boolean = response.isSuccessful
}
