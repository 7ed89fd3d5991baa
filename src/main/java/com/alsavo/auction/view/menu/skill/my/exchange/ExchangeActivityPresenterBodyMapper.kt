/*
 * Turns a Retrofit response into its body; a null body makes !! throw, sending the stream to its
 * error handler.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import com.alsavo.auction.data.model.entity.Skill
import io.reactivex.functions.Function
import retrofit2.Response

object ExchangeActivityPresenterBodyMapper : Function<Response<List<Skill>>, List<Skill>> {
    override fun apply(response: Response<List<Skill>>): List<Skill> = response.body()!!
}
