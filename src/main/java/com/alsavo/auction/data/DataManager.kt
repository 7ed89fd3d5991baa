/*
 * DataManager sits between the app's screens and two data sources: the remote AuctionApi and the
 * local database of categories and location filters. Most methods forward to the API unchanged,
 * adding the current auth token where the endpoint needs one, and file uploads first wrap a File
 * or Uri in a multipart part. Two mutable fields, selectedLocationType and selectedLocationFilter,
 * hold the user's current filter choice, and getGeneralFilterForOffers and getSkillsFilter read
 * them to build request filters. The constructor reads the database once to pick a default
 * location filter. Top-level extensions at the end turn times, files, URIs and location types into
 * the forms the requests take.
 */
package com.alsavo.auction.data

import android.content.Context
import android.net.Uri

import com.alsavo.auction.data.local.PreferencesHelper
import com.alsavo.auction.data.local.database.DataBase
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.Deal
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.GeneralFilterEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.model.entity.Offer
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.remote.AuctionApi
import com.alsavo.auction.data.remote.ServiceType
import com.alsavo.auction.data.remote.UserType
import com.alsavo.auction.utils.helper._toSeconds
import com.alsavo.auction.utils.helper._toString
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.data.model.UserEntity

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.joda.time.DateTime

import retrofit2.Response

/**
 * The database must be readable when this is constructed, because init queries the location filter
 * table straight away.
 */
class DataManager constructor(
    private val restApi: AuctionApi,
    val preferences: PreferencesHelper,
    val authorizationManager: AuthorizationManager,
    private val db: DataBase
) {

    /**
     * Shared by every filter builder below; changing it affects the next filter built, not
     * requests already sent.
     */
    var selectedLocationType: LocationType = LocationType.CUSTOMER
    /**
     * Id of a row in the location filter table, or null when none is chosen; only read through
     * getLocationFilterById.
     */
    var selectedLocationFilter: Int? = null

    init {
        // Defaults to the first stored location filter; with an empty table this stays null, and
        // the filter builders then send null lat, lng and distance.
        selectedLocationFilter = getLocationFilters().firstOrNull()?.id
    }

    fun fetchContractorProfile(userId: Int) = restApi.fetchContractorProfile(userId)
    fun fetchCategories() = restApi.fetchCategories()
    /**
     * authorizationManager.token is read on every call, so a token replaced after login is used by
     * the next request.
     */
    fun fetchMyPayments() = restApi.fetchMyPayments(authorizationManager.token)
    fun fetchMyBalance() = restApi.fetchMyBalance(authorizationManager.token)
    fun fetchCredentionals(amount: Int) = restApi.fetchCredentionals(
        authorizationManager.token, amount
    )

    fun fetchCategoryById(categoryId: Int) = restApi.fetchCategoryById(categoryId)

    fun fetchTenders() = restApi.fetchTenders()
    /**
     * The overload that takes a filter sends whatever map getMapFilter builds, which is how the
     * location and category choices reach the server.
     */
    fun fetchTenders(locationFilterEntity: GeneralFilterEntity) =
        restApi.fetchTenders(locationFilterEntity.getMapFilter())

    fun fetchTenderById(tenderId: Int) = restApi.fetchTenderById(tenderId, authorizationManager.token)
    fun fetchMyTenders() = restApi.fetchMyTenders(authorizationManager.token)

    // 946684800 is 2000-01-01T00:00:00Z in epoch seconds
    fun fetchFiles(createdAt: Int = 946684800) =
        restApi.fetchFiles(authorizationManager.token, createdAt)

    fun fetchFileById(fileId: Int) = restApi.fetchFileById(fileId)
    /**
     * Sends the numeric or string code held in serviceType.type, not the enum itself; the same
     * holds for every ServiceType parameter below.
     */
    fun fetchFilesByServiceTypeId(serviceType: ServiceType, serviceId: Int) =
        restApi.fetchFilesByServiceId(serviceType.type, serviceId)

    fun fetchFilesByOfferId(offerId: Int) =
        restApi.fetchFilesByOfferId(authorizationManager.token, offerId)

    fun fetchFilesByTenderId(tenderId: Int) =
        restApi.fetchFilesByTenderId(authorizationManager.token, tenderId)

    fun fetchLocationsByServiceId(serviceType: ServiceType, serviceId: Int) =
        restApi.fetchLocationsByServiceId(serviceType.type, serviceId)

    fun fetchLocationById(locationId: Int) = restApi.fetchLocationById(locationId)

    fun fetchLocationByTenderId(tenderId: Int) = restApi.fetchLocationByTenderId(tenderId)

    fun fetchLocationByOfferId(offerId: Int) = restApi.fetchLocationByOfferId(offerId)

    fun fetchMyBids() = restApi.fetchMyBids(authorizationManager.token)
    fun fetchBidById(bidId: Int) = restApi.fetchBidById(bidId)
    fun fetchBidsByTenderId(tenderId: Int) = restApi.fetchBidsByTenderId(tenderId)
    fun fetchAcceptancesByOfferId(offerId: Int) = restApi.fetchAcceptancesByOfferId(offerId)

    fun fetchOffers() = restApi.fetchOffers()
    fun fetchOffers(locationFilterEntity: GeneralFilterEntity) =
        restApi.fetchOffers(locationFilterEntity.getMapFilter())

    fun fetchMyOffers() = restApi.fetchMyOffers(authorizationManager.token)
    fun fetchOfferById(offerId: Int) = restApi.fetchOfferById(offerId)
    fun fetchMyAcceptances() = restApi.fetchMyAcceptances(authorizationManager.token)
    fun fetchAcceptancesById(acceptanceId: Int) = restApi.fetchAcceptancesById(acceptanceId)
    /**
     * The server gets the code from userType.type, so one endpoint serves both sides of a deal.
     */
    fun fetchMyDeals(userType: UserType) =
        restApi.fetchMyDeals(authorizationManager.token, userType.type)

    fun saveSkill(
        categoryId: Int,
        title: String,
        description: String,
        locationType: Int,
        hidden: Int
    ): Observable<Response<Skill>> {
        return restApi.postSkill(
            authorizationManager.token,
            categoryId,
            title,
            description,
            locationType,
            hidden
        )
    }

    fun saveBidReview(
        bidId: Int,
        qualityOfWork: Int,
        courtesy: Int,
        punctuality: Int,
        comment: String?
    ): Observable<Response<ReviewEntity>> {
        return restApi.sendBidReview(
            authorizationManager.token, bidId, qualityOfWork, courtesy,
            punctuality, comment
        )
    }

    fun sendLocationByServiceId(
        serviceType: ServiceType,
        serviceId: Int,
        title: String,
        address: String,
        distance: String,
        lat: Float,
        lng: Float
    ): Observable<Response<TenderEntity>> {
        // Coordinates go out as Float.toString text, e.g. 55.75f becomes "55.75", while
        // sendBidsByTendersId sends Double values as they are.
        return restApi.sendLocationByServiceId(
            authorizationManager.token, serviceType.type,
            serviceId, title, address, distance, lat.toString(), lng.toString()
        )
    }

    fun sendImageByServiceId(
        serviceType: ServiceType,
        serviceId: Int,
        image: MultipartBody.Part
    ): Observable<Response<FileEntity>> {
        return restApi.sendImageByServiceId(authorizationManager.token, serviceType.type, serviceId, image)
    }

    fun sendImageBySkillId(skillId: Int, uri: Uri): Flowable<Response<FileEntity>> {
        return sendImageBySkillId(skillId, File(uri.toString().replace("file://", "")))
    }

    fun sendImageBySkillId(skillId: Int, file: File): Flowable<Response<FileEntity>> {
        // The whole file becomes the request body with media type multipart/form-data, so the file
        // must exist and be readable when the request body is written.
        val uploadFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)

        // The form field is named "file" and carries the file's own name, so the server sees the
        // original file name.
        val paramData = MultipartBody.Part.createFormData("file", file.name, uploadFile)

        return restApi.saveSkillImage(authorizationManager.token, skillId, paramData)
    }

    fun sendImageByOfferId(offerId: Int, file: File): Flowable<Response<FileEntity>> {
        val uploadFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)

        val paramData = MultipartBody.Part.createFormData("file", file.name, uploadFile)

        return restApi.sendImageByOfferId(authorizationManager.token, offerId, paramData)
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(MultipartBody.FORM, descriptionString)
    }

    private fun prepareFilePart(context: Context, partName: String, fileUri: Uri): MultipartBody.Part {
        val file = fileUri._toFile()

        // create RequestBody instance from file
        val requestFile =
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }


    /**
     * Uploads every document in one multipart request.
     */
    fun sendDocuments(
        context: Context,
        files: List<Uri>
    ): Single<Response<Any>> {
        val fileParts = mutableListOf<MultipartBody.Part>()

        // Part names follow list order, e.g. three URIs give "file[0]", "file[1]" and "file[2]";
        // an empty list sends the request with no file parts.
        files.forEachIndexed { index, uri ->
            fileParts.add(prepareFilePart(context, "file[$index]", uri))
        }

        return restApi.sendVerify(authorizationManager.token, fileParts)
    }

    fun sendBidsByTendersId(
        tenderId: Int,
        title: String,
        address: String,
        lat: Double,
        lng: Double,
        price: Float,
        comment: String?
    ): Observable<Response<BidEntity>> {

        return restApi.sendBidByTenderId(
            authorizationManager.token, tenderId, title, address, lat, lng, price, comment
        )
    }

    fun sendAcceptanceByOfferId(
        offerId: Int,
        locationFilterEntity: LocationFilterEntity
    ): Observable<Response<AcceptanceEntity>> {
        // Only the title, address and coordinates of the filter are sent; its distance is not,
        // unlike sendOfferLocation and saveSkillLocation.
        return restApi.sendAcceptanceByOfferId(
            authorizationManager.token, offerId, locationFilterEntity.title,
            locationFilterEntity.address, locationFilterEntity.lat, locationFilterEntity.lng
        )
    }

    fun confirmBid(bidId: Int): Observable<Response<BidEntity>> {
        return restApi.confirmBid(authorizationManager.token, bidId)
    }

    fun changeLegalForm(legalForm: String): Observable<Response<ContractorProfileEntity>> {
        return restApi.changeLegalForm(authorizationManager.token, legalForm)
    }

    fun updateBidPrice(bidId: Int, price: Float): Observable<Response<BidEntity>> {
        return restApi.updateBidPrice(authorizationManager.token, bidId, price)
    }

    fun sendOffer(
        categoryId: Int,
        title: String,
        description: String,
        startTime: Int,
        time: Int,
        locationType: Int,
        regularPrice: Float,
        discountedPrice: Float,
        maxAcceptancesCount: Int
    ): Observable<Response<OfferEntity>> {

        return restApi.sendOffer(
            authorizationManager.token, categoryId, title, description, startTime,
            time, locationType, regularPrice, discountedPrice, maxAcceptancesCount
        )
    }

    fun updateTender(
        tenderId: Int,
        categoryId: Int,
        title: String,
        description: String,
        time: Int,
        locationType: Int
    ): Observable<Response<TenderEntity>> {
        return restApi.updateTender(
            tenderId, categoryId, title, description, time, locationType
        )
    }

    fun deleteFileById(fileId: Int): Observable<Response<Void>> {
        return restApi.deleteFileById(fileId)
    }

    fun deleteTenderById(tenderId: Int): Observable<Response<Void>> {
        return restApi.deleteTenderById(authorizationManager.token, tenderId)
    }

    fun closeOfferById(offerId: Int): Observable<Response<Void>> {
        // The close time is the device clock at call time, in epoch seconds via
        // DateTime._toSeconds.
        val time = DateTime.now()

        return restApi.closeOfferById(authorizationManager.token, offerId, time._toSeconds())
    }

    fun deleteLocationById(locationId: Int): Observable<Response<Void>> {
        return restApi.deleteLocationById(locationId)
    }

    fun deleteOffer(offerId: Int): Flowable<Response<Void>> {
        return restApi.deleteOffer(authorizationManager.token, offerId)
    }

    /**
     * Looks the id up in the cached category table, not the server; an unknown id gives an empty
     * string.
     */
    fun getCategoryTitleById(categoryId: Int): String =
        getCategories().firstOrNull { it.id == categoryId }
            ?.title.orEmpty()

    /**
     * Returns the first match in stored order when titles repeat, and 0 when none matches.
     */
    fun getCategoryIdByTitle(title: String): Int =
        getCategories().firstOrNull { it.title == title }
            ?.id ?: 0

    //------------Category------------//

    fun getCategory(id: Int): CategoryEntity? = db.categoryFilterDao().getCategory(id)

    /**
     * In the stored tree order: each header followed by its items, as the category screens group
     * them.
     */
    fun getCategories(): List<CategoryEntity> = db.categoryFilterDao().getAll()
    /**
     * Returns ids of categories marked selected in the local table.
     */
    fun getSelectedCategories(): List<Int> = db.categoryFilterDao().getSelected()

    /**
     * Inserts one row at a time without clearing the table first; call clearCategories before this
     * to replace the whole set.
     */
    fun saveCategories(list: List<CategoryEntity>) =
        list.forEach { db.categoryFilterDao().insert(it) }

    //------------Location------------//

    fun getLocationFilters() = db.locFilterDao().getAll()

    fun getLocationFilterById(id: Int?) = db.locFilterDao().getById(id)

    fun saveLocationFilter(locFilterEntity: LocationFilterEntity) =
        db.locFilterDao().insert(locFilterEntity)

    fun saveLocationFilters(list: List<LocationFilterEntity>) {
        // Clears the table before inserting, so the stored set becomes exactly the given list;
        // selectedLocationFilter is not updated and may name an id that no longer exists.
        db.locFilterDao().removeAll()
        list.forEach { db.locFilterDao().insert(it) }
    }

    /**
     * Builds the offer search filter from the shared selection fields.
     */
    fun getGeneralFilterForOffers(): GeneralFilterEntity {
        val loc = getLocationFilterById(selectedLocationFilter)

        // A radius is sent only when the contractor side is included (CONTRACTOR or BOTH); for
        // CUSTOMER, distance is null even if the stored filter has one.
        val distance = when (selectedLocationType) {
            LocationType.CONTRACTOR -> loc?.distance
            LocationType.BOTH -> loc?.distance
            else -> null
        }
        // Categories and location type are passed as strings, e.g. BOTH becomes "0,1"; lat and lng
        // are null when no filter is selected or the id no longer resolves.
        return GeneralFilterEntity(
            getCategories()._toString(),
            selectedLocationType._toString(),
            loc?.lat,
            loc?.lng,
            distance
        )
    }

    /**
     * Falls back to 0 when the stored user id is not an integer, so 0 stands for no known user.
     */
    fun getUserId() = authorizationManager.userId.toIntOrNull() ?: 0
    fun isMe(authorId: Int): Boolean {
        // Checking for 0 first means an unparsable id never matches, even an author id of 0; e.g.
        // userId "abc" gives 0, so the result is false.
        return getUserId().let { it != 0 && it == authorId }
    }

    /**
     * Collapses BOTH to CUSTOMER for callers that can handle only one side; the other two values
     * pass through unchanged.
     */
    fun getSelectedLocationTypeAndCatchBoth(): LocationType {
        return if (selectedLocationType == LocationType.BOTH) {
            LocationType.CUSTOMER
        } else {
            selectedLocationType
        }
    }

    fun getSkillsFilter(): GeneralFilterEntity {
        val loc = getLocationFilterById(selectedLocationFilter)
        // The reverse of the offer filter: a radius is sent only for CUSTOMER, and CONTRACTOR and
        // BOTH get null distance.
        val distance = when (selectedLocationType) {
            LocationType.CUSTOMER -> loc?.distance
            else -> null
        }
        return GeneralFilterEntity(
            getCategories()._toString(),
            selectedLocationType._toString(),
            loc?.lat,
            loc?.lng,
            distance
        )
    }

    /**
     * Resolves the current selection id against the table on each call, so edits to the stored
     * filter show up without resetting the field.
     */
    fun getSelectedLocationFilter() = getLocationFilterById(selectedLocationFilter)

    /**
     * Unlike sendAcceptanceByOfferId, the filter's distance is sent too.
     */
    fun sendOfferLocation(
        offerId: Int,
        locationFilterEntity: LocationFilterEntity
    ) = restApi.sendOfferLocation(
        authorizationManager.token, offerId, locationFilterEntity.title,
        locationFilterEntity.address, locationFilterEntity.lat, locationFilterEntity.lng,
        locationFilterEntity.distance
    )

    fun saveSkillLocation(
        skillId: Int,
        locationFilterEntity: LocationFilterEntity
    ): Observable<Response<LocationEntity>> {

        return restApi.postSkillLocation(
            authorizationManager.token, skillId, locationFilterEntity.title,
            locationFilterEntity.address, locationFilterEntity.lat, locationFilterEntity.lng,
            locationFilterEntity.distance
        )
    }

    fun sendFcmToken(token: String): Single<Response<UserEntity>> {
        return restApi.sendFcmToken(authorizationManager.token, token)
    }

    fun getOffersOfAcceptor(): Observable<Response<List<Offer>>> {
        return restApi.getOffersOfAcceptor(authorizationManager.token)
    }

    fun getOffersOfInitiator(): Observable<Response<List<Offer>>> {
        return restApi.getOffersOfInitiator(authorizationManager.token)
    }

    fun getDeals(): Observable<Response<List<Deal>>> {
        return restApi.getDeals(authorizationManager.token)
    }

    fun getMySkills(): Observable<Response<List<Skill>>> {
        return restApi.getMySkills(authorizationManager.token)
    }

    /**
     * Uses the same deleteOffer endpoint as deleteOffer above.
     */
    fun rejectOffer(offerId: Int): Flowable<Response<Void>> {
        return restApi.deleteOffer(authorizationManager.token, offerId)
    }

    /**
     * The two skill ids name the accepting and initiating sides, and are posted together as one
     * offer.
     */
    fun acceptOffer(acceptorSkillId: Int, initiatorSkillId: Int): Flowable<Response<Offer>> {
        return restApi.postOffer(authorizationManager.token, acceptorSkillId, initiatorSkillId)
    }

    /**
     * Skills are searched with the filter's map, usually the one built by getSkillsFilter.
     */
    fun getSkills(filter: GeneralFilterEntity): Observable<Response<List<Skill>>> {
        return restApi.getSkills(authorizationManager.token, filter.getMapFilter())
    }

    fun getSkill(skillId: Int): Observable<Response<Skill>> {
        return restApi.getSkill(authorizationManager.token, skillId)
    }

    /**
     * hidden is an Int, matching the one passed to saveSkill, and is the only field this update
     * changes.
     */
    fun updateMySkill(skillId: Int, hidden: Int): Single<Response<Skill>> {
        return restApi.putSkill(authorizationManager.token, skillId, hidden)
    }

    fun updateExchangeDeal(dealId: Int, skillStatus: Deal.SkillStatus): Flowable<Response<Deal>> {
        return restApi.putExchangeDeal(authorizationManager.token, dealId, skillStatus)
    }

    fun createExchangeDeal(offerId: Int): Flowable<Response<Deal>> {
        return restApi.postExchangeDeal(authorizationManager.token, offerId)
    }

    /**
     * Removes every cached category, so title and id lookups return "" and 0 until saveCategories
     * runs again.
     */
    fun clearCategories() {
        db.categoryFilterDao().removeAll()
    }
}

/**
 * Passes the epoch milliseconds to the Long _toSeconds helper imported from utils.helper.
 */
fun DateTime._toSeconds() = this.millis._toSeconds()
fun File._toUri(): Uri = Uri.fromFile(this)
fun Uri._toFile(): File = File(this.toString().replace("file://", ""))
fun Uri._toString(): String = this.toString().replace("file://", "")
/**
 * The when covers every LocationType constant, so the result is never null despite the nullable
 * type.
 */
fun LocationType._toString(): String? = when (this) {
    LocationType.CUSTOMER -> "0"
    LocationType.CONTRACTOR -> "1"
    // BOTH joins the other two codes with a comma, "0,1", so one query value selects both sides.
    LocationType.BOTH -> "0,1"
}
