/*
 * Holds the backend hosts, a default map position, and relative endpoint paths grouped by HTTP
 * method, plus base URL selection. Path names each placeholder once. The GET, POST, PUT and DELETE
 * paths embed those names as {name} through string templates, so a placeholder and the parameter
 * bound to it stay in step when a name changes.
 */
package com.alsavo.auction.utils.constants

import com.alsavo.auction.BuildConfig
import com.google.android.gms.maps.model.LatLng

object RestConstants {
    const val BASE_API_DEV = "https://dev.backend.example/"
    const val BASE_API_PROD = "https://backend.example/"
    /**
     * Latitude first, then longitude. It is a val, not const, because const allows only primitives
     * and strings.
     */
    val DEFAULT_LAT_LNG = LatLng(50.431782, 30.516382)

    object BOUNDS {
        const val MAX_COUNT_PREVIEWS = 5
    }

    object Path {
        const val FILE_ID = "fileId"
        const val ID = "id"
        const val CATEGORY_ID = "categoryId"
        const val SERVICE_TYPE = "serviceType"
        const val LOCATION_ID = "locationId"
        const val TENDER_ID = "tenderId"
        const val BID_ID = "bidId"
        const val OFFER_ID = "offerId"
        /**
         * The placeholder text is acceptancesId, and a parameter bound to it must use exactly that
         * string.
         */
        const val ACCEPTANCE_ID = "acceptancesId"

    }

    object GET {
        const val FETCH_FILES = "api/v1/files"
        /**
         * The service type is itself a path segment, so one template serves every kind. For
         * example, serviceType tenders with id 7 yields api/v1/tenders/7/files.
         */
        const val FETCH_FILES_BY_SERVICE_ID = "api/v1/{${Path.SERVICE_TYPE}}/{${Path.ID}}/files"
        const val FETCH_FILE_BY_ID = "api/v1/files/{${Path.FILE_ID}}"
        const val FETCH_CATEGORIES = "api/v1/categories"
        const val FETCH_CATEGORY_BY_ID = "api/v1/categories/{${Path.CATEGORY_ID}}"
        const val FETCH_LOCATIONS_BY_SERVICE_ID = "api/v1/{${Path.SERVICE_TYPE}}/{${Path.ID}}/locations"
        const val FETCH_LOCATION_BY_ID = "api/v1/locations/{${Path.LOCATION_ID}}"
        const val FETCH_TENDERS = "api/v1/tenders"
        const val FETCH_TENDER_BY_ID = "api/v1/tenders/{${Path.TENDER_ID}}"
        const val FETCH_BIDS_BY_TENDER_ID = "api/v1/tenders/{${Path.TENDER_ID}}/bids"
        const val FETCH_BID_BY_ID = "api/v1/tenders/bids/{${Path.BID_ID}}"
        const val FETCH_OFFERS = "api/v1/offers"
        const val FETCH_OFFER_BY_ID = "api/v1/offers/{${Path.OFFER_ID}}"
        const val FETCH_ACCEPTANCES_BY_ID = "api/v1/offers/acceptances/{${Path.ACCEPTANCE_ID}}"
        const val FETCH_MY_ACCEPTANCES = "api/v1/users/me/offers/acceptances"
    }

    /**
     * These paths repeat the GET files and locations templates; only the HTTP method differs.
     */
    object POST {
        const val SEND_LOCATION_BY_SERVICE_TYPE_ID = "api/v1/{${Path.SERVICE_TYPE}}/{${Path.ID}}/locations"
        const val SEND_IMAGE_BY_SERVICE_ID = "api/v1/{${Path.SERVICE_TYPE}}/{${Path.ID}}/files"
        const val SEND_ACCEPTANCES_BY_OFFERS_ID = "api/v1/offers/{${Path.OFFER_ID}}/acceptances"
    }

    object PUT {
        /**
         * Same path as FETCH_TENDER_BY_ID and DELETE_TENDER_BY_ID; the method alone selects the
         * operation.
         */
        const val UPDATE_TENDER = "api/v1/tenders/{${Path.TENDER_ID}}"
    }

    object DELETE {
        const val DELETE_FILE_BY_ID = "api/v1/files/{${Path.FILE_ID}}"
        const val DELETE_LOCATION_BY_ID = "api/v1/locations/{${Path.LOCATION_ID}}"
        const val DELETE_TENDER_BY_ID = "api/v1/tenders/{${Path.TENDER_ID}}"
    }

    /**
     * The system property auction.baseUrl when it is set (e.g. the stand-in backend in stubs/),
     * else the flavor's host: any flavor other than "prod" resolves to the dev host. Paths carry
     * no leading slash, so each base URL must end with "/" to keep its path.
     */
    fun getBaseUrl(): String {
        // The return inside let exits getBaseUrl directly, so the flavor is consulted only when
        // the property is unset.
        System.getProperty("auction.baseUrl")?.let { return it }
        // FLAVOR is fixed at build time, so only the system property can change the result at run
        // time.
        return when (BuildConfig.FLAVOR) {
            "dev" -> BASE_API_DEV
            "prod" -> BASE_API_PROD
            else -> BASE_API_DEV
        }
    }
}
