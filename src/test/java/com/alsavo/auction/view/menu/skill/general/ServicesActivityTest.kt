/*
 * Walks through finding services from the outgoing-offers tab, using data that addServices posts
 * once for the whole class: another user's five skills at chosen latitudes and categories, two
 * skills of my own, my offers and a photo. Each test signs in on a new main screen, optionally
 * writes filters straight into the DataManager, and opens ServicesActivity. next() and back() act
 * as the system does when an activity is started for a result and that result is returned. Places
 * replaces the platform Geocoder, and answer() plays the permission dialog. Offer changes touch
 * windows and dacha only, so the count shown on the cleaning card does not depend on test order.
 */
package com.alsavo.auction.view.menu.skill.general

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alsavo.auction.App
import com.alsavo.auction.Backend
import com.alsavo.auction.BackendTest
import com.alsavo.auction.R
import com.alsavo.auction.data.DataManager
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.settle
import com.alsavo.auction.signIn
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.auction.view.create.CreateLocationFilterActivity
import com.alsavo.auction.view.filters.category.CategoryFilterActivity
import com.alsavo.auction.view.filters.category.CategoryFilterAdapter
import com.alsavo.auction.view.filters.location.LocationFilterActivity
import com.alsavo.auction.view.menu.MenuActivity
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivity
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivity
import com.alsavo.auction.waitFor
import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity
import com.google.android.gms.maps.model.LatLng
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Finding services (J14-J20) from the outgoing-offers tab, as another user's skills stand at the
 * stand-in backend: the list with its filters, the two filter screens, a new saved place, a
 * service's details and photo, and an exchange offered for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServicesActivityTest.Places::class])
class ServicesActivityTest : BackendTest() {

    /**
     * State created once before all tests and shared by all of them, so a test cannot count on
     * changes made by another.
     */
    companion object {
        /**
         * The home point for saved places. Every skill defaults to this longitude, so a skill's
         * distance from home comes from its latitude alone.
         */
        private val HOME = LatLng(50.42, 30.5164)
        /**
         * me holds sign-up's result, which is used as the login for token() and signIn.
         */
        private lateinit var me: String
        private var cleaning = 0 // 2.3 km north of home, with a photo
        private var windows = 0 // 3.3 km north
        private var dacha = 0 // 11 km north
        private var mine = IntArray(2) // my first one is offered for both

        @JvmStatic
        @BeforeClass
        fun addServices() {
            me = Backend.signUp("Я")
            val other = token(Backend.signUp("Другой"))
            val my = token(me)
            // Three cleaning skills of the other user at increasing distances north. The
            // category-12 filter and a radius decide which of them are listed.
            cleaning = skill(other, 12, "Генеральная уборка", 0, 50.4408, 5000)
            windows = skill(other, 12, "Мытьё окон", 0, 50.4498, 3000)
            dacha = skill(other, 12, "Уборка на даче", 0, 50.5217, 5000)
            skill(other, 211, "Уроки английского", 0, 50.4320, 5000) // another category
            skill(other, 12, "Уборка во Львове", 0, 49.8397, 5000, 24.0297) // far away
            // Both of my skills have location type 1 and no distance, so no distance pair is sent
            // for them.
            mine = intArrayOf(skill(my, 41, "Ремонт ноутбуков", 1, 50.45, null), skill(my, 42, "Сайт-визитка", 1, 50.45, null))
            // mine[0] is offered for both cleaning and windows. The cleaning card shows this as a
            // count of 1, and the exchange screen for windows as a pre-checked first box.
            for (it in intArrayOf(cleaning, windows))
                Backend.status("POST", "api/v1/exchange_offers", my, "acceptor_skill_id", "$it", "initiator_skill_id", "${mine[0]}")
            // The photo's bytes come from the backend's images path. They are posted as the "file"
            // part to the cleaning skill's files endpoint, which gives its card an image row and
            // its detail screen a photo.
            val png = Backend.call("GET", "images/3366cc.png", null).use { it.body()!!.bytes() }
            val part = MultipartBody.Part.createFormData("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), png))
            OkHttpClient().newCall(Request.Builder().url(System.getProperty("auction.baseUrl") + "api/v1/skills/$cleaning/files")
                    .header("authorization", other).post(MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build())
                    .build()).execute().close()
        }

        /**
         * Logs in with the shared password and builds the header value as "Bearer " followed by
         * the access token from the JSON reply.
         */
        private fun token(email: String) = Backend.call("POST", "api/v1/auth/login", null, "login", email, "password", Backend.PASSWORD)
                .use { "Bearer " + JSONObject(it.body()!!.string()).getString("access_token") }

        /**
         * Creates a visible skill with a generated description, then one location for it. lng
         * defaults to home's longitude.
         */
        private fun skill(token: String, category: Int, title: String, type: Int, lat: Double, distance: Int?, lng: Double = 30.5164): Int {
            val id = Backend.call("POST", "api/v1/skills", token, "category_id", "$category", "title", title,
                    "description", "$title: подробности", "location_type", "$type", "hidden", "0")
                    .use { JSONObject(it.body()!!.string()).getInt("id") }
            val place = arrayOf("title", "Место", "address", "Киев", "latitude", "$lat", "longitude", "$lng")
            // The distance pair is spread in only when a distance is given; for null, the empty
            // array adds nothing. For example, distance 5000 appends "distance" and "5000" after
            // the eight place values.
            Backend.status("POST", "api/v1/skills/$id/locations", token, *place, *(distance?.let { arrayOf("distance", "$it") } ?: arrayOf()))
            return id
        }
    }

    /** The platform geocoder over two known addresses: the nearest one for a point, or those named. */
    @Implements(Geocoder::class)
    class Places {
        /**
         * Two Kiev addresses with coordinates. The first is what reverse geocoding returns near
         * the fallback position, and the second is the one found by name.
         */
        private val known = listOf(address("вул. Хрещатик, 1, Київ", 50.4478, 30.5223), address("Контрактова площа, Київ", 50.4651, 30.5154))

        private fun address(line: String, lat: Double, lng: Double) = Address(Locale("uk")).apply {
            setAddressLine(0, line)
            latitude = lat
            longitude = lng
            countryCode = "UA"
        }

        /**
         * Returns the known address at the smallest plain distance in degrees. For 50.45, 30.52
         * the first address is about 0.003 away and the second about 0.016, so the first is
         * returned.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
                listOf(known.minByOrNull { Math.hypot(it.latitude - lat, it.longitude - lng) }!!)

        /**
         * Matches a substring of the first address line. "Контрактова" matches only the second
         * address, and an unknown name gives an empty list.
         */
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> = known.filter { it.getAddressLine(0).contains(name) }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs me in on the main screen, arranges the app's data, opens the outgoing-offers tab and taps its button. */
    private fun openServices(arrange: (DataManager) -> Unit = {}): ServicesActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        signIn(menu, me)
        // The presenter's DataManager stores the categories and filters. Tests write into it
        // directly instead of going through the filter screens.
        val data = menu.presenter.dataManager
        // Categories must be fetched before arrange runs, because arrange may mark the fetched
        // categories as checked.
        waitFor { data.getCategories().isNotEmpty() }
        arrange(data)
        // Selecting the tab through the bottom bar shows the fragment whose button starts the
        // services screen.
        menu.findViewById<BottomNavigationView>(R.id.bottombar).selectedItemId = R.id.itMyDesires
        settle()
        menu.findViewById<View>(R.id.fabOutgoingOffers).performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        // 223 is the code the fragment passed, read from the low 16 bits.
        assertEquals(223, started.requestCode and 0xffff)
        return Robolectric.buildActivity(ServicesActivity::class.java, started.intent).setup().get()
    }

    /** Checks the cleaning category and saves home as the selected place, as the filter screens would. */
    private fun filtered(data: DataManager) {
        // Only id 12 is checked, the category the cleaning skills were posted under.
        data.saveCategories(data.getCategories().onEach { it.isChecked = it.id == 12 })
        data.saveLocationFilter(LocationFilterEntity(0, "Дом", "вул. Хрещатик", HOME.latitude, HOME.longitude))
        // The selection is stored by id, read back from the saved list rather than from the entity
        // that was passed in.
        data.selectedLocationFilter = data.getLocationFilters().first().id
    }

    /** The view of the list's row at the position, scrolled to and laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // After the scroll, the main looper is idled for 100 ms so the RecyclerView lays the row
        // out. Until that layout happens, the view holder at the position can be null.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Titles are read from the adapter's items rather than from views, so rows that are off screen
     * are included.
     */
    private fun titles(services: ServicesActivity) =
            (services.findViewById<RecyclerView>(R.id.rvItems).adapter as ServicesAdapter).getItems().map { it.title }

    private fun card(services: ServicesActivity, title: String): View {
        // The list loads asynchronously, so the index is taken after the wait, from the same
        // adapter data.
        waitFor { titles(services).contains(title) }
        return row(services.findViewById(R.id.rvItems), titles(services).indexOf(title))
    }

    /** Starts the activity the host started for the request code, as the system would. */
    private fun <T : Activity> next(host: Activity, type: Class<T>, requestCode: Int): ActivityController<T> {
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // The full request code is compared here because these screens are started by activities,
        // and an activity's code carries no fragment bits.
        assertEquals(requestCode, started.requestCode)
        return Robolectric.buildActivity(type, started.intent).setup()
    }

    /** Ends the finished activity and hands its result back to its host, as the system would. */
    private fun back(host: Activity, screen: ActivityController<out Activity>) {
        assertTrue(screen.get().isFinishing)
        // The screen must already have finished. Pause, stop and destroy take its lifecycle to the
        // end before the host receives the result.
        screen.pause().stop().destroy()
        // The result is matched by the finished screen's own intent, which is the one the host
        // started, so the host's pending request for that code is found.
        shadowOf(host).receiveResult(screen.get().intent, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        settle()
    }

    /** Answers the screen's permission request as the system does: all granted or all denied. */
    private fun answer(screen: Activity, granted: Boolean) {
        // The permissions come from the screen's last request. When they are granted they are also
        // granted to the application, so later permission checks pass.
        val asked = shadowOf(screen).lastRequestedPermission.requestedPermissions
        if (granted) shadowOf(app).grantPermissions(*asked)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer goes through the activity-result path under the platform's requestPermissions
        // key. The extras carry the permission names and one result per name, which Activity
        // routes to onRequestPermissionsResult.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", shadowOf(screen).lastRequestedPermission.requestCode,
                Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
        settle()
    }

    /** The device stands at the app's fallback position (another test may have moved it). */
    @Before
    fun stayAtTheFallbackPosition() {
        App.latLng = RestConstants.DEFAULT_LAT_LNG
    }

    @Test
    fun browsesOtherUsersServicesWithTheStoredFilter() {
        val services = openServices()
        // With no category checked, the screen prompts for one and shows its empty view.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.toast_choose_category), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, services.findViewById<View>(R.id.clEmpty).visibility)

        // The filter is written straight into the store. Opening the category screen and backing
        // out of it unchanged makes the services screen reload with that filter.
        filtered(services.presenter.dataManager)
        services.findViewById<View>(R.id.itCategoryFilter).performClick()
        val categories = next(services, CategoryFilterActivity::class.java, 204)
        categories.get().onBackPressed()
        back(services, categories)

        val card = card(services, "Генеральная уборка")
        // Only the three cleaning skills are listed. The English lessons have another category,
        // and the Lviv skill lies far to the west.
        assertEquals(setOf("Генеральная уборка", "Мытьё окон", "Уборка на даче"), titles(services).toSet())
        assertEquals(View.GONE, services.findViewById<View>(R.id.clEmpty).visibility)
        assertEquals("Уборка", card.findViewById<TextView>(R.id.tvCategory).text.toString())
        // This is the count of my skills offered for the service: only mine[0], from addServices.
        assertEquals("1", card.findViewById<TextView>(R.id.tvOfferedByMe).text.toString())
        // The image row is shown because addServices uploaded a photo for this skill.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.clImages).visibility)

        services.findViewById<View>(R.id.itLocationFilter).performClick()
        // The test only checks that the location filter button starts its screen with code 226.
        next(services, LocationFilterActivity::class.java, 226)
    }

    @Test
    fun categoryFilterStoresTheCheckedItems() {
        // Only a place is stored and selected, so no category is checked when the category screen
        // opens.
        val services = openServices {
            it.saveLocationFilter(LocationFilterEntity(0, "Дом", "", HOME.latitude, HOME.longitude))
            it.selectedLocationFilter = it.getLocationFilters().first().id
        }
        services.findViewById<View>(R.id.itCategoryFilter).performClick()
        val screen = next(services, CategoryFilterActivity::class.java, 204)
        val list = screen.get().findViewById<RecyclerView>(R.id.rvItems)
        val shown = { (list.adapter as CategoryFilterAdapter).getItems().map { it.title } }
        // nothing checked: the headers only; a header opens its items
        assertEquals(listOf("Дом и ремонт", "Компьютеры", "Красота и здоровье", "Обучение"), shown())
        // a search finds an item of a closed header and shows it; cleared, the headers again
        val adapter = list.adapter as CategoryFilterAdapter
        adapter.filter.filter("сантех")
        waitFor { shown() == listOf("Сантехника") }
        assertEquals("Сантехника", row(list, 0).findViewById<CheckBox>(R.id.cbItem).text.toString())
        adapter.filter.filter("")
        waitFor { shown().size == 4 }
        // Tapping the first header opens it: its five items follow it, giving nine rows.
        row(list, 0).findViewById<View>(R.id.clCategory).performClick()
        assertEquals(listOf("Дом и ремонт", "Ремонт квартир", "Сантехника", "Электрика", "Сборка мебели", "Уборка",
                "Компьютеры", "Красота и здоровье", "Обучение"), shown())
        // Row 5 is "Уборка": the header is at 0 and its items take rows 1 to 5.
        row(list, 5).findViewById<CheckBox>(R.id.cbItem).performClick()
        screen.get().onBackPressed()
        back(services, screen)

        card(services, "Генеральная уборка")
        val data = services.presenter.dataManager
        // The checked item is stored as id 12, the category of the three cleaning skills.
        assertEquals(listOf(12), data.getSelectedCategories())
        assertFalse(titles(services).contains("Уроки английского"))
        // the main screen stores the categories fetched anew: the choice stays
        data.saveCategories(data.getCategories().onEach { if (it.id == 1) it.title = "" })
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        waitFor { data.getCategory(1)!!.title == "Дом и ремонт" }
        assertEquals(listOf(12), data.getSelectedCategories())
    }

    @Test
    fun locationFilterSelectsAPlaceAndItsRadius() {
        val services = openServices {
            // A category is checked and a place is saved but not selected, so the screen asks for
            // a location.
            it.saveCategories(it.getCategories().onEach { c -> c.isChecked = c.id == 12 })
            it.saveLocationFilter(LocationFilterEntity(0, "Дом", "", HOME.latitude, HOME.longitude))
        }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.tv_choose_location), ShadowToast.getTextOfLatestToast())

        services.findViewById<View>(R.id.itLocationFilter).performClick()
        val screen = next(services, LocationFilterActivity::class.java, 226)
        val list = screen.get().findViewById<RecyclerView>(R.id.rvLocationFilter)
        // Tapping the first row selects home and moves the map camera there.
        row(list, 0).performClick()
        settle()
        assertEquals(HOME.latitude, screen.get().googleMap!!.cameraPosition.target.latitude, 0.001)
        // the radius bar set to 5 of 100 km
        val bar = row(list, 0).findViewById<View>(R.id.sbRadius)
        // x lies 5% along the track between the paddings. For example, a 300 px bar with 20 px
        // padding on each side gives 20 + 260 × 0.05 = 33. A down and an up event at that point
        // set the radius.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.05f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, bar.height / 2f, 0))
        screen.get().onBackPressed()
        back(services, screen)

        // The 5 km radius is stored in metres, as 5000.
        assertEquals(5000.0, services.presenter.dataManager.getLocationFilters().single().distance, 0.1)
        card(services, "Генеральная уборка")
        // Within 5 km of home are the cleaning at 2.3 km and the windows at 3.3 km, while the
        // dacha at 11 km drops out.
        assertEquals(setOf("Генеральная уборка", "Мытьё окон"), titles(services).toSet())
    }

    @Test
    fun addsASavedPlaceFoundByName() {
        val services = openServices()
        services.findViewById<View>(R.id.itLocationFilter).performClick()
        val filter = next(services, LocationFilterActivity::class.java, 226).get()
        val places = filter.findViewById<RecyclerView>(R.id.rvLocationFilter)
        row(places, 0).findViewById<View>(R.id.btnAdd).performClick()
        // The add button in row 0 makes the location filter screen start the new-place screen with
        // 202.
        val screen = next(filter, CreateLocationFilterActivity::class.java, 202)
        val address = screen.get().findViewById<TextView>(R.id.tvAddress)
        // the camera stops at the current place: its address is looked up
        waitFor { address.text.toString() == "вул. Хрещатик, 1, Київ" }

        // Tapping the address starts the place search with 203.
        address.performClick()
        val search = next(screen.get(), PlaceAutocompleteActivity::class.java, 203)
        // The search screen's content root holds a LinearLayout: its first child is the text box
        // and its second the control that submits the search.
        val box = search.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (box.getChildAt(0) as EditText).setText("Контрактова")
        box.getChildAt(1).performClick()
        waitFor { search.get().isFinishing }
        back(screen.get(), search)
        // The search result is resolved by name through Places, which gives the second address.
        waitFor { address.text.toString() == "Контрактова площа, Київ" }

        screen.get().findViewById<View>(R.id.btnSave).performClick()
        // Saving without a name is refused with a toast, and the screen stays open.
        assertEquals(app.getString(R.string.toast_location_name_is_not_specified), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.get().isFinishing)
        screen.get().findViewById<EditText>(R.id.etLocationName).setText("Подол")
        screen.get().findViewById<View>(R.id.btnSave).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        back(filter, screen)

        val place = services.presenter.dataManager.getLocationFilters().single()
        // The saved place keeps the typed title, the found address and location type "0", with the
        // found latitude.
        assertEquals(listOf("Подол", "Контрактова площа, Київ", "0"), listOf(place.title, place.address, place.locationType))
        assertEquals(50.4651, place.lat, 0.0001)
        // After back(), the filter list's first row shows the new place's title.
        assertEquals("Подол", row(places, 0).findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun showsAServiceWithItsPlaceAndPhoto() {
        val services = openServices(::filtered)
        card(services, "Генеральная уборка").performClick()
        val screen = next(services, ServiceDetailActivity::class.java, 227).get()
        // The detail fragment is added asynchronously, so it is looked up only after this wait.
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.flContainer) != null }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.flContainer) as ServiceDetailFragment
        // Idling 600 ms runs the main looper's delayed work before the fragment's views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val view = fragment.view!!
        assertEquals("Генеральная уборка", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Генеральная уборка: подробности", view.findViewById<TextView>(R.id.tvDetail).text.toString())
        assertEquals(app.getString(R.string.tv_public), view.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("Уборка", view.findViewById<TextView>(R.id.tvCategory).text.toString())
        // The map is centred on the skill's own location, 50.4408.
        assertEquals(50.4408, fragment.googleMap.cameraPosition.target.latitude, 0.001)

        // the photo full-size: the storage permission, then the picture in the media store opened
        answer(screen, false) // the map's location request
        val photo = Uri.parse("content://media/external/images/media/1") // the media store's first picture
        val stored = ByteArrayOutputStream()
        // Writes to that Uri go into stored, so a non-empty stream at the end shows the picture
        // was written there.
        shadowOf(app.contentResolver).registerOutputStream(photo, stored)
        // Tapping the photo first asks for storage permission; only the granted answer below lets
        // the picture be written and viewed.
        row(view.findViewById(R.id.rvImages), 0).performClick()
        settle()
        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        answer(screen, true)
        var shown: Intent? = null
        waitFor {
            // generateSequence yields started intents until the queue returns null. The first
            // ACTION_VIEW intent is kept and any others are dropped.
            generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.let { shown = it }
            shown != null
        }
        assertEquals("image/*", shown!!.type)
        assertEquals(photo, shown!!.data)
        assertTrue(stored.size() > 0)
    }

    @Test
    fun offersMySkillsInExchange() {
        val services = openServices(::filtered)
        card(services, "Мытьё окон").performClick()
        val detail = next(services, ServiceDetailActivity::class.java, 227).get()
        shadowOf(detail).clickMenuItem(R.id.itOfferAnExchange)
        val screen = next(detail, ExchangeActivity::class.java, 228)
        val list = screen.get().findViewById<RecyclerView>(R.id.rvItems)
        // Both of my skills are listed.
        waitFor { list.adapter!!.itemCount == 2 }
        val boxes = listOf(row(list, 0), row(list, 1)).map { it as CheckBox }
        assertEquals(listOf("Ремонт ноутбуков", "Сайт-визитка"), boxes.map { it.text.toString() })
        // mine[0] starts checked because addServices offered it for windows.
        assertEquals(listOf(true, false), boxes.map { it.isChecked })
        // Clicking both boxes flips both: the first offer is withdrawn and the second skill is
        // offered.
        boxes.forEach { it.performClick() }
        shadowOf(screen.get()).clickMenuItem(R.id.itApply)
        waitFor { screen.get().isFinishing }
        assertEquals(app.getString(R.string.toast_offers_updated_successfully), ShadowToast.getTextOfLatestToast())
        back(detail, screen)

        val offers = Backend.call("GET", "api/v1/users/me/exchange_offers/initiator", token(me)).use { it.body()!!.string() }
        val toLessons = JSONArray(offers).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                .filter { it.getInt("acceptor_skill_id") == windows }.map { it.getInt("initiator_skill_id") }
        // After apply, mine[1] is the only one of my skills offered for windows.
        assertEquals(listOf(mine[1]), toLessons)
    }

    @Test
    fun anExchangeWhoseWithdrawalFailsOffersARetry() {
        val my = token(me)
        // Both of my skills are offered for the dacha, so both boxes start checked. offers keeps
        // mine's order, so an index into mine finds the matching offer.
        val offers = mine.map { Backend.call("POST", "api/v1/exchange_offers", my, "acceptor_skill_id", "$dacha",
                "initiator_skill_id", "$it").use { r -> JSONObject(r.body()!!.string()).getInt("id") } }
        val services = openServices(::filtered)
        card(services, "Уборка на даче").performClick()
        val detail = next(services, ServiceDetailActivity::class.java, 227).get()
        shadowOf(detail).clickMenuItem(R.id.itOfferAnExchange)
        val screen = next(detail, ExchangeActivity::class.java, 228)
        val list = screen.get().findViewById<RecyclerView>(R.id.rvItems)
        waitFor { list.adapter!!.itemCount == 2 }
        // the offer withdrawn first (in the screen's id set order) was withdrawn meanwhile elsewhere
        assertEquals(200, Backend.status("DELETE", "api/v1/exchange_offers/${offers[mine.indexOf(HashSet(mine.toList()).first())]}", my))
        // Unchecking both boxes makes the screen withdraw both offers. The one already deleted
        // fails, which raises the alert and keeps the screen open.
        listOf(row(list, 0), row(list, 1)).forEach { it.performClick() }
        shadowOf(screen.get()).clickMenuItem(R.id.itApply)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertFalse(screen.get().isFinishing)
    }
}
