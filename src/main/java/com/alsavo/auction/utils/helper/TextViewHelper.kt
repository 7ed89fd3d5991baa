/*
 * View-binding extensions that fill text views, image views and rating bars from auction entities,
 * prices and timestamps in seconds. Most of them take a nullable receiver, so callers can pass
 * views that may be absent. They either return early or hide views when the receiver or the data
 * is null. Several helpers switch companion icons and labels together with the main view, all
 * VISIBLE or all GONE. The date helpers reuse the Int formatting extensions and choose a
 * notification icon by comparing against the current time.
 */
package com.alsavo.auction.utils.helper

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auth.data.model.UserEntity
import com.google.android.gms.maps.model.LatLng
import com.willy.ratingbar.ScaleRatingBar
import org.joda.time.DateTime

fun TextView?._setPrice(price: Float?) {
    if (this == null || price == null) return

    // toInt truncates toward zero, so 12.99 shows as 12.
    text = price.toInt().toString()
}

fun TextView?._setDecimal(price: Float?) {
    if (this == null || price == null) return

    // String.format uses the default locale, so the decimal separator may be a comma.
    text = String.format("%.2f", price)
}

fun TextView?._setPriceWithText(price: Float?) {
    if (this == null || price == null) return

    text = context.getString(R.string.rate_field, price.toInt().toString())
}

fun TextView?._setAvailable(offerEntity: OfferEntity) {
    if (this == null) return

    // Remaining slots are the maximum minus confirmed and completed. For example, max 10 with 3
    // confirmed and 2 completed shows "5 из 10".
    text =
        (offerEntity.maxAcceptancesCount - (offerEntity.confirmedCount + offerEntity.completedCount)).toString() + " из " + offerEntity.maxAcceptancesCount
}

fun TextView?._setMyAvailable(offerEntity: OfferEntity) {
    if (this == null) return
    // Counts used slots, confirmed plus completed, over the same maximum, so the example above
    // shows "5 из 10".
    text =
        (offerEntity.confirmedCount + offerEntity.completedCount).toString() + " из " + offerEntity.maxAcceptancesCount
}

fun TextView?._setText(text: String?) {
    if (this == null) return
    // A null value becomes a dash, while an empty string is shown as it is.
    if (text == null)
        this.text = "-"
    else
        this.text = text
}

fun TextView?._setTextOrGoneVisibility(text: String?) {
    if (this == null) return
    // Unlike _setText, empty text also hides the view.
    if (text.isNullOrEmpty())
        this.visibility = View.GONE
    else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}

fun TextView?._setDiscountPrice(price: Float?, ivIconPrice: ImageView?) {
    // The price and its icon are shown only together. If any of the three is null, whichever views
    // exist are hidden.
    if (this != null && price != null && ivIconPrice != null) {
        this.visibility = View.VISIBLE
        text = price.toInt().toString()
        ivIconPrice.visibility = View.VISIBLE
    } else {
        this?.visibility = View.GONE
        ivIconPrice?.visibility = View.GONE
    }
}

fun View?._setImages(llImages: LinearLayout?, tvNotDisplayed: TextView? = null, files: List<FileEntity>?) {
    if (this == null) return

    // The container is hidden when there is no image row or no files to show.
    if (llImages == null || files == null || files.isEmpty()) {
        this.visibility = View.GONE
        return
    }

    this.visibility = View.VISIBLE

    tvNotDisplayed?.let { textView: TextView ->
        if (files.size > 5) {
            textView.text = "+" + (files.size - 5)
            textView.visibility = View.VISIBLE
        }
    }

    var i = 0
    // Files map to llImages children by index. Past the last child, getChildAt returns null and
    // the file is skipped, and unused children keep their current state.
    files.forEach { fileEntity ->
        val iv = llImages.getChildAt(i++) as ImageView?
        iv?.apply {
            visibility = View.VISIBLE
            Glide.with(iv.context)
                .applyDefaultRequestOptions(ThemeHelper.getGlideDefaultRequestOptions())
                .load(fileEntity.path)
                .into(iv)
        }
    }
}

fun ImageView?._setNotificationResource(time: Int) {
    if (this == null) return
    val currentTime = DateTime.now()
    // The timestamp is in seconds. A time at or before now picks the past icon, and a later time
    // picks the current one.
    val resId = if (currentTime.millis._toSeconds() >= time) R.drawable.ic_notification_past else R.drawable.ic_notification_now
    this.setImageResource(resId)
}

fun TextView?._setDate(time: Int?, ivIcon: ImageView? = null) {
    // A null time hides the text and the optional icon. Otherwise the icon gets the past-or-now
    // drawable and the text a date-only string.
    if (this != null && time != null) {
        this.visibility = View.VISIBLE
        ivIcon?.let {
            ivIcon.visibility = View.VISIBLE
            ivIcon._setNotificationResource(time)
        }
        text = time._toDateString()
    } else {
        this?.visibility = View.GONE
        ivIcon?.visibility = View.GONE
    }
}

fun TextView?._setDateTime(time: Int?, ivIcon: ImageView? = null) {
    // Same flow as _setDate, but the text uses the date-and-time pattern.
    if (this != null && time != null) {
        this.visibility = View.VISIBLE
        ivIcon?.let {
            ivIcon.visibility = View.VISIBLE
            ivIcon._setNotificationResource(time)
        }
        text = time._toDateTimeString()
    } else {
        this?.visibility = View.GONE
        ivIcon?.visibility = View.GONE
    }
}

/**
 * Unlike the one-argument _setPrice, a null price here hides the view and its optional icon and
 * label instead of leaving them unchanged.
 */
fun TextView?._setPrice(price: Float?, ivIcon: ImageView? = null, tvProcess: TextView? = null) {
    if (this != null && price != null) {
        this.visibility = View.VISIBLE
        ivIcon?.let { ivIcon.visibility = View.VISIBLE }
        tvProcess?.let { tvProcess.visibility = View.VISIBLE }
        text = price.toInt().toString()
    } else {
        this?.visibility = View.GONE
        ivIcon?.visibility = View.GONE
        tvProcess?.visibility = View.GONE
    }
}

fun AcceptanceEntity._toLatLng(): LatLng? {
    // Always builds a non-null LatLng despite the nullable return type.
    return LatLng(this.latitude, this.longitude)
}

fun TextView._setDiscountPercent(item: OfferEntity) {
    // Percent off from the price ratio: regular 200 and discounted 150 give 100 - 75 = 25, shown
    // as "25 %" after truncation.
    val value = 100f - item.discountedPrice / item.regularPrice * 100f
    this.text = String.format("%d %%", value.toInt())
}

fun TextView._setLegalForm(contractorProfileEntity: ContractorProfileEntity) {
    // The legal-form label and a verification status are joined by a space. Any unlisted legal
    // form falls back to the private-person label, and verified takes precedence over pending.
    text = "${when (contractorProfileEntity.legalForm) {
        "individual_entrepreneur" -> context.getString(R.string.tv_individual_entrepreneur)
        "limited_liability_company" -> context.getString(R.string.tv_limited_liability_company)
        else -> context.getString(R.string.tv_private_person)
    }} ${if (contractorProfileEntity.isVerified)
            context.getString(R.string.tv_verified)
        else if (contractorProfileEntity.isPendingVerificationCurrentLegalForm)
            context.getString(R.string.tv_is_pending_verification)
        else context.getString(R.string.tv_not_verified)
    }"
}

fun TextView._setLegalForm(user: UserEntity) {
    // Same mapping for a user, whose pending-verification check is a method call.
    text = "${when (user.legalForm) {
        "individual_entrepreneur" -> context.getString(R.string.tv_individual_entrepreneur)
        "limited_liability_company" -> context.getString(R.string.tv_limited_liability_company)
        else -> context.getString(R.string.tv_private_person)
    }} ${if (user.isVerified)
            context.getString(R.string.tv_verified)
        else if (user.isPendingVerificationCurrentLegalForm())
            context.getString(R.string.tv_is_pending_verification)
        else context.getString(R.string.tv_not_verified)
    }"
}

fun ScaleRatingBar?._setFeedback (contractorProfileEntity: ContractorProfileEntity?, tvReviewsCount: TextView? = null) {
    // A null bar or profile hides the bar and the optional reviews-count view.
    if (this == null || contractorProfileEntity == null ) {
        this?.visibility = View.GONE
        tvReviewsCount?.visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        tvReviewsCount?.let {
            it.visibility = View.VISIBLE
            val reviewsCount = contractorProfileEntity.reviewsCount
            // getQuantityString picks the plural form by reviewsCount and also substitutes the
            // count as the format argument.
            tvReviewsCount.text = resources.getQuantityString(R.plurals.review_plural1, reviewsCount, reviewsCount)
        }
        setRating(contractorProfileEntity.ratingAvg.toFloat())
    }
}
