/*
 * Declares the REST endpoints for tenders and their bids, offers and acceptances, skills and skill
 * exchanges, files, locations, payments and the current user, as a Retrofit interface whose proxy
 * turns each method into one HTTP request. Paths are relative, so they resolve against the base
 * URL of the Retrofit instance that creates the proxy. Every method returns an RxJava source
 * wrapping Response, so a non-2xx status arrives as a value whose body() is null, and only
 * transport failures reach onError. Requests run on subscription, and each new subscription sends
 * the request again. Tokens travel per call in the authorization header.
 */
package com.alsavo.auction.data.remote


import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BalanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.CredentionalsEntity
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.data.model.entity.PaymentEntity
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auth.data.model.UserEntity

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Holds no state: callers get an implementation from Retrofit.create and supply tokens, ids and
 * path strings themselves, and nothing here checks them before the request is built.
 */
interface AuctionApi {


    /**
     * Fields go in an application/x-www-form-urlencoded body, with hidden and location_type as
     * integer text, e.g. hidden = 1 becomes hidden=1; the later skill calls address the skill by
     * id in their path.
     */
    @POST("api/v1/skills")
    @FormUrlEncoded
    fun postSkill(
        @Header("authorization") authorizationToken: String,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("location_type") locationType: Int,
        @Field("hidden") hidden: Int
    ): Observable<Response<Skill>>


    @POST("api/v1/skills/{id}/locations")
    @FormUrlEncoded
    fun postSkillLocation(
        @Header("authorization") authorizationToken: String,
        @Path("id") skillId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("distance") distance: Double?
    ): Observable<Response<LocationEntity>>


    /**
     * Only hidden is in the body, so this request touches that one field; Single emits the
     * Response once or fails.
     */
    @PUT("api/v1/skills/{id}")
    @FormUrlEncoded
    fun putSkill(
        @Header("authorization") token: String,
        @Path("id") skillId: Int,
        @Field("hidden") hidden: Int
    ): Single<Response<Skill>>


    @POST("api/v1/skills/{id}/files")
    @Multipart
    fun saveSkillImage(
        @Header("authorization") authorizationToken: String,
        @Path("id") skillId: Int,
        @Part image: MultipartBody.Part
    ): Flowable<Response<FileEntity>>


    /**
     * Takes no token, so any user id can be asked for; check isSuccessful before reading body(),
     * which is null on error statuses.
     */
    @GET("api/v1/users/{user_id}/contractor_profile")
    fun fetchContractorProfile(
        @Path("user_id") userId: Int
    ): Observable<Response<ContractorProfileEntity>>


    @GET("api/v1/offers/acceptances/{acceptancesId}")
    fun fetchAcceptancesById(
        @Path("acceptancesId") acceptanceId: Int
    ): Observable<Response<AcceptanceEntity>>


    @GET("api/v1/users/me/offers/acceptances")
    fun fetchMyAcceptances(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<AcceptanceEntity>>>


    /**
     * updateBidStatus, updateBidPrice and confirmBid all PUT to the same bid URL and differ only
     * in the single form field they send.
     */
    @PUT("api/v1/bids/{bid_id}")
    @FormUrlEncoded
    fun updateBidStatus(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("status") status:String
    ): Observable<Response<BidEntity>>

    /**
     * The Float goes through toString, e.g. 150.5f becomes price=150.5 and 150f becomes
     * price=150.0.
     */
    @PUT("api/v1/bids/{bid_id}")
    @FormUrlEncoded
    fun updateBidPrice(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("price") price:Float
    ): Observable<Response<BidEntity>>


    /**
     * Through the Kotlin default, a call that omits status sends status=confirmed, the same
     * request as updateBidStatus(token, id, "confirmed").
     */
    @PUT("api/v1/bids/{bid_id}")
    @FormUrlEncoded
    fun confirmBid(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("status") status:String = "confirmed"
    ): Observable<Response<BidEntity>>


    /**
     * The body is parsed as a list of TenderEntity, not BidEntity.
     */
    @GET("api/v1/users/me/bids/tenders")
    fun fetchMyBids(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<TenderEntity>>>


    /**
     * Has no header parameter, so this request carries no authorization header; all five fields
     * are non-null and always sent.
     */
    @PUT("api/v1/tenders/{tenderId}")
    @FormUrlEncoded
    fun updateTender(
        @Path("tenderId") tenderId: Int,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("time") time: Int,
        @Field("location_type") locationType: Int
    ): Observable<Response<TenderEntity>>


    /**
     * Response<Void> keeps status and headers only and drops the body, so success is read from
     * isSuccessful or code().
     */
    @DELETE("api/v1/tenders/{tenderId}")
    fun deleteTenderById(
        @Header("authorization") authorizationToken: String,
        @Path("tenderId") tenderId: Int
    ): Observable<Response<Void>>


    /**
     * Sends only time on the offer, and the reply body is dropped as with the delete calls.
     */
    @PUT("api/v1/offers/{offer_id}")
    @FormUrlEncoded
    fun closeOfferById(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("time") time: Int
    ): Observable<Response<Void>>


    /**
     * A null legalForm makes Retrofit skip the field, leaving a form body without legal_form; the
     * reply is parsed as ContractorProfileEntity.
     */
    @PUT("api/v1/users/me")
    @FormUrlEncoded
    fun changeLegalForm(
        @Header("authorization") authorizationToken: String,
        @Field("legal_form") legalForm: String?
    ): Observable<Response<ContractorProfileEntity>>



    /**
     * Puts the device push token on the current user as fcm_token; Single emits the Response once.
     */
    @PUT("api/v1/users/me/fcm_token")
    @FormUrlEncoded
    fun sendFcmToken(
        @Header("authorization") token: String,
        @Field("fcm_token") fcmToken: String
    ): Single<Response<UserEntity>>


    /**
     * Each MultipartBody.Part in the list becomes its own section of one multipart request, so
     * several files go up in a single call.
     */
    @POST("api/v1/users/me/verify")
    @Multipart
    fun sendVerify(
        @Header("authorization") authorizationToken: String,
        @Part list: List<MultipartBody.Part>
    ): Single<Response<Any>>


    /**
     * userType fills one path segment, and UserType's strings fit it, e.g.
     * UserType.CONTRACTOR.type gives api/v1/deals/contractor.
     */
    @GET("api/v1/deals/{userType}")
    fun fetchMyDeals(
        @Header("authorization") authorizationToken: String,
        @Path("userType") userType: String
    ): Observable<Response<List<Deal>>>


    /**
     * Nothing here limits status to known values; a value the server refuses comes back as a
     * non-2xx Response rather than onError.
     */
    @PUT("api/v1/acceptances/{acceptance_id}")
    @FormUrlEncoded
    fun updateAcceptanceStatus(
        @Header("authorization") authorizationToken: String,
        @Path("acceptance_id") acceptanceId: Int,
        @Field("status") status:String
    ): Observable<Response<AcceptanceEntity>>


    /**
     * This path has no v1 segment, unlike the others; amount is an Int, so only whole sums can be
     * sent, e.g. 250 becomes amount=250.
     */
    @FormUrlEncoded
    @POST("api/payment-service/liqpay")
    fun fetchCredentionals(
        @Header("authorization") authorizationToken: String,
        @Field("amount") amount: Int
    ): Observable<Response<CredentionalsEntity>>


    @GET("api/v1/users/me/amount")
    fun fetchMyBalance(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<BalanceEntity>>


    @GET("api/v1/users/me/payments")
    fun fetchMyPayments(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<PaymentEntity>>>

    /**
     * Same multipart rule as saveSkillImage; sendImageByServiceId with ServiceType.OFFER.type
     * builds the same URL but returns Observable.
     */
    @Multipart
    @POST("api/v1/offers/{offer_id}/files")
    fun sendImageByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Part image: MultipartBody.Part
    ): Flowable<Response<FileEntity>>


    /**
     * Sends no token header and addresses the file by id alone.
     */
    @DELETE("api/v1/files/{fileId}")
    fun deleteFileById(
        @Path("fileId") fileId: Int
    ): Observable<Response<Void>>


    @DELETE("api/v1/locations/{locationId}")
    fun deleteLocationById(
        @Path("locationId") locationId: Int
    ): Observable<Response<Void>>


    /**
     * createdAt is appended as created_at_from, e.g. 1600 gives api/v1/files?created_at_from=1600;
     * as a non-null Int it is always present.
     */
    @GET("api/v1/files")
    fun fetchFiles(
        @Header("authorization") authorizationToken: String,
        @Query("created_at_from") createdAt: Int
    ): Observable<Response<List<FileEntity>>>


    @GET("api/v1/files/{fileId}")
    fun fetchFileById(
        @Path("fileId") fileId: Int
    ): Observable<Response<FileEntity>>

    @GET("api/v1/offers/{offer_id}/files")
    fun fetchFilesByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<FileEntity>>>


    /**
     * Retrofit URL-encodes path values, so serviceType must be one segment such as
     * ServiceType.TENDER.type; a slash inside it is encoded rather than splitting the path.
     */
    @GET("api/v1/{serviceType}/{id}/locations")
    fun fetchLocationsByServiceId(
        @Path("serviceType") serviceType: String,
        @Path("id") serviceId: Int
    ): Observable<Response<List<LocationEntity>>>


    @GET("api/v1/locations/{locationId}")
    fun fetchLocationById(
        @Path("locationId") locationId: Int
    ): Observable<Response<LocationEntity>>

    @GET("api/v1/offers/{offer_id}/acceptances")
    fun fetchAcceptancesByOfferId(
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<AcceptanceEntity>>>


    /**
     * Builds the same URL as fetchLocationsByServiceId(ServiceType.TENDER.type, id).
     */
    @GET("api/v1/tenders/{tender_id}/locations")
    fun fetchLocationByTenderId(
        @Path("tender_id") tenderId: Int
    ): Observable<Response<List<LocationEntity>>>


    @GET("api/v1/offers/{offer_id}/locations")
    fun fetchLocationByOfferId(
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<LocationEntity>>>


    /**
     * Same URL as fetchFilesByServiceId(ServiceType.TENDER.type, id), but this one also sends the
     * token header.
     */
    @GET("api/v1/tenders/{tender_id}/files")
    fun fetchFilesByTenderId(
        @Header("authorization") authorizationToken: String,
        @Path("tender_id") tenderId: Int
    ): Observable<Response<List<FileEntity>>>


    @GET("api/v1/{serviceType}/{id}/files")
    fun fetchFilesByServiceId(
        @Path("serviceType") serviceType: String,
        @Path("id") serviceId: Int
    ): Observable<Response<List<FileEntity>>>


    /**
     * Same multipart rule as saveSkillImage, with the parent chosen by serviceType.
     */
    @Multipart
    @POST("api/v1/{serviceType}/{id}/files")
    fun sendImageByServiceId(
        @Header("authorization") authorizationToken: String,
        @Path("serviceType") serviceType: String,
        @Path("id") serviceId: Int,
        @Part image: MultipartBody.Part
    ): Observable<Response<FileEntity>>


    /**
     * Every value here, distance included, is a non-null String the caller formats itself, so
     * distance is always sent, unlike sendOfferLocation; the reply is parsed as TenderEntity.
     */
    @POST("api/v1/{serviceType}/{id}/locations")
    @FormUrlEncoded
    fun sendLocationByServiceId(
        @Header("authorization") authorizationToken: String,
        @Path("serviceType") serviceType: String,
        @Path("id") serviceId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("distance") distance: String,
        @Field("latitude") lat: String,
        @Field("longitude") lng: String
    ): Observable<Response<TenderEntity>>


    /**
     * Same body as postSkillLocation on an offer path; a null distance is left out of the form.
     */
    @POST("api/v1/offers/{offer_id}/locations")
    @FormUrlEncoded
    fun sendOfferLocation(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("distance") distance: Double?
    ): Observable<Response<LocationEntity>>


    /**
     * Retrofit ignores parameter order, so taking the path before the header changes nothing in
     * the request.
     */
    @GET("api/v1/tenders/{tenderId}")
    fun fetchTenderById(
        @Path("tenderId") tenderId: Int,
        @Header("authorization") token: String
    ): Observable<Response<TenderEntity>>


    @GET("api/v1/tenders")
    fun fetchTenders(): Observable<Response<List<TenderEntity>>>


    /**
     * Each map entry becomes key=value in the query, e.g. mapOf("k" to "v") gives
     * api/v1/tenders?k=v, and an empty map yields the same URL as the no-argument overload.
     */
    @GET("api/v1/tenders")
    fun fetchTenders(
        @QueryMap mapFilter: Map<String, String>
    ): Observable<Response<List<TenderEntity>>>


    @GET("api/v1/users/me/tenders")
    fun fetchMyTenders(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<TenderEntity>>>


    @GET("api/v1/offers/{offerId}")
    fun fetchOfferById(
        @Path("offerId") offerId: Int
    ): Observable<Response<OfferEntity>>


    @GET("api/v1/offers")
    fun fetchOffers(): Observable<Response<List<OfferEntity>>>


    /**
     * Same query-map rule as the filtered fetchTenders.
     */
    @GET("api/v1/offers")
    fun fetchOffers(
        @QueryMap mapFilter: Map<String, String>
    ): Observable<Response<List<OfferEntity>>>


    @GET("api/v1/users/me/offers")
    fun fetchMyOffers(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<OfferEntity>>>


    @GET("api/v1/categories/{categoryId}")
    fun fetchCategoryById(
        @Path("categoryId") categoryId: Int
    ): Observable<Response<CategoryEntity>>


    /**
     * All nine fields are non-null and always sent; prices go as Float text, e.g. 99.9f gives
     * regular_price=99.9, and nothing here compares discounted_price with regular_price.
     */
    @FormUrlEncoded
    @POST("api/v1/offers")
    fun sendOffer(
        @Header("authorization") authorizationToken: String,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("start_time") startTime: Int,
        @Field("time") time: Int,
        @Field("location_type") locationType: Int,
        @Field("regular_price") regularPrice: Float,
        @Field("discounted_price") discountedPrice: Float,
        @Field("max_acceptances_count") maxAcceptancesCount: Int

    ): Observable<Response<OfferEntity>>


    @GET("api/v1/categories")
    fun fetchCategories(): Observable<Response<List<CategoryEntity>>>


    /**
     * Two methods reach this endpoint: this one sends Double coordinates via toString, while
     * sendAcceptancesByOffersId sends caller-formatted Strings; their path names differ, but the
     * URL is the same.
     */
    @FormUrlEncoded
    @POST("api/v1/offers/{offer_id}/acceptances")
    fun sendAcceptanceByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double
    ): Observable<Response<AcceptanceEntity>>


    @FormUrlEncoded
    @POST("api/v1/offers/{offerId}/acceptances")
    fun sendAcceptancesByOffersId(
        @Header("authorization") authorizationToken: String,
        @Path("offerId") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: String,
        @Field("longitude") lng: String
    ): Observable<Response<AcceptanceEntity>>


    /**
     * The address, coordinates and price go in one request, and a null comment is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("api/v1/tenders/{tender_id}/bids")
    fun sendBidByTenderId(
        @Header("authorization") authorizationToken: String,
        @Path("tender_id") tenderId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("price") price: Float,
        @Field("comment") comment: String?
    ): Observable<Response<BidEntity>>


    /**
     * The three ratings are sent as given, with no bounds checked here, and a null comment is left
     * out.
     */
    @FormUrlEncoded
    @POST("api/v1/bids/{bid_id}/review")
    fun sendBidReview(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("quality_of_work") quality_of_work: Int,
        @Field("courtesy") courtesy: Int,
        @Field("punctuality") punctuality: Int,
        @Field("comment") comment: String?
    ): Observable<Response<ReviewEntity>>


    @GET("api/v1/tenders/bids/{bidId}")
    fun fetchBidById(
        @Path("bidId") bidId: Int
    ): Observable<Response<BidEntity>>


    @GET("api/v1/tenders/{tenderId}/bids")
    fun fetchBidsByTenderId(
        @Path("tenderId") tenderId: Int
    ): Observable<Response<List<BidEntity>>>

//exchnage

    @GET("api/v1/skills")
    fun getSkills(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<Skill>>>

    /**
     * Adds the map's entries as query parameters to the request the one-argument getSkills builds,
     * with the token still required.
     */
    @GET("api/v1/skills")
    fun getSkills(
        @Header("authorization") authorizationToken: String,
        @QueryMap mapFilter: Map<String, String>
    ): Observable<Response<List<Skill>>>

    @GET("api/v1/skills/{id}")
    fun getSkill(
        @Header("authorization") authorizationToken: String,
        @Path("id") skillId: Int
    ): Observable<Response<Skill>>


    @GET("api/v1/users/me/skills")
    fun getMySkills(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<Skill>>>

    /**
     * Reads a different path from fetchMyDeals but parses into the same Deal type.
     */
    @GET("api/v1/users/me/exchange_deals")
    fun getDeals(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<Deal>>>

    @GET("api/v1/users/me/exchange_offers/acceptor")
    fun getOffersOfAcceptor(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<Offer>>>

    @GET("api/v1/users/me/exchange_offers/initiator")
    fun getOffersOfInitiator(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<Offer>>>

    /**
     * Sends the two skill ids that make up an exchange offer, one for each side; postExchangeDeal
     * and deleteOffer later take an offer id.
     */
    @FormUrlEncoded
    @POST("api/v1/exchange_offers")
    fun postOffer(
        @Header("authorization") authorizationToken: String,
        @Field("acceptor_skill_id") acceptorSkillId: Int,
        @Field("initiator_skill_id") initiatorSkillId: Int
    ): Flowable<Response<Offer>>

    @FormUrlEncoded
    @POST("api/v1/exchange_deals")
    fun postExchangeDeal(
        @Header("authorization") token: String,
        @Field("exchange_offer_id") offerId: Int
    ): Flowable<Response<Deal>>

    /**
     * Unless a converter factory supplies a string converter, Retrofit sends the enum constant's
     * toString() as other_skill_status.
     */
    @FormUrlEncoded
    @PUT("api/v1/exchange_deals/{id}")
    fun putExchangeDeal(
        @Header("authorization") token: String,
        @Path("id") dealId: Int,
        @Field("other_skill_status") otherStatus: Deal.SkillStatus
    ): Flowable<Response<Deal>>

    /**
     * Returns a Flowable of a bodiless Response, so success is read from the status code.
     */
    @DELETE("api/v1/exchange_offers/{id}")
    fun deleteOffer(@Header("authorization") authorizationToken: String, @Path("id") offerId: Int): Flowable<Response<Void>>

}
