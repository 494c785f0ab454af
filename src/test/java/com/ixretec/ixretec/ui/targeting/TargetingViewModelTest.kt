/*
 * Starts a local backend on a free port, fetches a bearer token from it with a password-grant
 * login, and builds a TargetingApi whose every call carries that token. The resulting
 * TargetingViewModel is driven as its screen would drive it: it gets a context, then category
 * clicks, target clicks marked as selected, a search reset and a mode toggle. Its LiveData is read
 * through await, which pumps the main looper until a value passes a predicate. The expected quick
 * lists trace the query: the bakery gives one company, adding the Shops group gives three, and
 * excluding the bakery leaves two.
 */
package com.ixretec.ixretec.ui.targeting

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.JsonParser
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.ListItem
import ixretec.backend.BackendServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J25: the targets picked in the channel's categories, included or excluded, make the query the server answers. */
@RunWith(RobolectricTestRunner::class)
class TargetingViewModelTest {
    private lateinit var backend: BackendServer
    private lateinit var viewModel: TargetingViewModel

    @Before
    fun setUp() {
        // start(0) binds any free port, so the base URL can only be built from port() after the
        // server has started.
        backend = BackendServer().start(0)
        val base = "http://127.0.0.1:${backend.port()}"
        val login = FormBody.Builder().add("grant_type", "password").add("client_id", "ixretec-android").add("client_secret", "ixretec-android-secret")
            .add("username", "anna@northwind.test").add("password", "manager123").build()
        val client = OkHttpClient()
        // The token call runs synchronously and use closes the response; the access_token field of
        // the JSON body becomes the bearer token for every later call.
        val token = client.newCall(Request.Builder().url("$base/oauth/access_token").post(login).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        // Retrofit requires a base URL ending in a slash, so the API's relative paths resolve
        // under /api/v2/.
        val api = Retrofit.Builder().baseUrl("$base/api/v2/")
            .client(client.newBuilder().addInterceptor {
                // Every request the API sends is rebuilt with the Authorization header, so each
                // targeting call is made as the logged-in manager.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(ConfiguredGsonBuilder().builder.create()))
            .build().create(TargetingApi::class.java)
        // The checks below rely on the included summary starting with the third label, as in "To
        // companies".
        viewModel = TargetingViewModel(api, TargetingViewModel.DefaultStrings("All users", "All users in the channel", "To", "Not to"))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun includedAndExcludedTargetsMakeTheQueryOfTheQuickList() {
        // Nothing is awaited before the context is set; the four categories in this order and the
        // seven quick-list entries are what the seeded backend answers for it.
        viewModel.setContext("100", "500", null)
        val items = viewModel.items_
        assertEquals(listOf("qgroups", "qcompany", "qhousehold", "quser"),
            await(items) { it.isNotEmpty() }.map { (it as ListItem.CategoryItem).id })
        // A test that is always true takes the first quick list that arrives, whatever it holds.
        assertEquals(7, await(viewModel.quickLists) { true }.count)

        // A category click replaces the categories in items_ with that category's targets, which
        // target() then searches by name.
        viewModel.onItemClicked(ListItem.CategoryItem("Companies", "qcompany"))
        // The copy marks the target as selected, as a ticked row would hand it over.
        viewModel.onItemClicked(target(items, "Korenschoof Bakery").copy(isSelected = true))
        // The count test skips quick lists still in flight from earlier picks until the filtered
        // one arrives.
        assertEquals(listOf("102"), companies(await(viewModel.quickLists) { it.count == 1 }))
        assertTrue(await(viewModel.includedSummary) { it.contains("Korenschoof Bakery") }.startsWith("To companies"))

        viewModel.resetSearch()
        viewModel.onItemClicked(ListItem.CategoryItem("Groups", "qgroups"))
        viewModel.onItemClicked(target(items, "Shops").copy(isSelected = true))
        // The bakery stays included next to the Shops group, and the query now yields companies
        // 102, 103 and 104.
        assertEquals(listOf("102", "103", "104"), companies(await(viewModel.quickLists) { it.count == 3 }))

        // After the toggle, picks go to the excluded side, so picking the bakery again removes 102
        // from the three, leaving 103 and 104.
        viewModel.toggleMode()
        viewModel.onItemClicked(ListItem.CategoryItem("Companies", "qcompany"))
        viewModel.onItemClicked(target(items, "Korenschoof Bakery").copy(isSelected = true))
        assertEquals(listOf("103", "104"), companies(await(viewModel.quickLists) { it.count == 2 }))
        await(viewModel.excludedSummary) { it.contains("Korenschoof Bakery") }
    }

    /**
     * The ids are sorted so the check ignores the server's order; a null company list fails the
     * test at the !!.
     */
    private fun companies(quickList: QuickList) = quickList.companies!!.map { it.id }.sorted()

    /**
     * Waits until the named target is listed and then returns that item, so a click never acts on
     * a list that is still loading.
     */
    private fun target(items: LiveData<List<ListItem>>, name: String) =
        await(items) { list -> list.any { it is ListItem.TargetItem && it.name == name } }
            .first { it is ListItem.TargetItem && it.name == name } as ListItem.TargetItem

    /** Runs the main looper until [data] holds a value that passes [test]; the view model's sources stay observed. */
    private fun <T> await(data: LiveData<T>, test: (T) -> Boolean): T {
        // The empty observer keeps the LiveData active so that its derived values are computed; it
        // is never removed, so awaiting the same data again adds another observer that does
        // nothing.
        data.observeForever { }
        val end = System.currentTimeMillis() + 10_000
        // A null value counts as not passing, so the loop also waits for the first value.
        while (data.value?.let(test) != true) {
            check(System.currentTimeMillis() < end) { "no value passing the test: ${data.value}" }
            // Running the main looper's queued tasks delivers values posted from background
            // threads, and the short sleep gives network calls time to answer before the next
            // pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value!!
    }
}
