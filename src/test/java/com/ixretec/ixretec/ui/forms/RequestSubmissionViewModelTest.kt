/*
 * Checks which workflow transitions RequestSubmissionViewModel offers on submission 745 to an
 * approving manager and to the submission's owner, and that approving it through
 * ConfirmWorkflowViewModel returns the approved status. Each user gets a real password login
 * against a BackendServer, a Retrofit client that adds the bearer token to every call, its own
 * in-memory database, and an AccountRepository kept in a map keyed by its forms repository. The
 * After step stops the server and closes every database that was made.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.navigation.directions.AppExecutors
import app.repository2.AccountRepository
import app.repository2.RequestFormsRepository
import com.ixretec.ixretec.api.model.WorkflowStatus
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowViewModel
import ixretec.backend.BackendServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The workflow a submission offers: its approver may approve or decline it, its owner only cancel it; approving moves it on. */
@RunWith(RobolectricTestRunner::class)
class RequestSubmissionViewModelTest {

    /**
     * One server starts with each test instance; the URLs built below read its port back through
     * port().
     */
    private val backend = BackendServer().start(0)
    /**
     * Every database repository() builds is kept here so stop() can close all of them.
     */
    private val dbs = mutableListOf<IxretecDatabase>()

    @After
    fun stop() {
        backend.stop()
        dbs.forEach { it.close() }
    }

    /**
     * model() looks up the account repository built next to each forms repository; getValue throws
     * for a repository that repository() did not make.
     */
    private val accounts = mutableMapOf<RequestFormsRepository, AccountRepository>()

    private fun repository(user: String, password: String): RequestFormsRepository {
        val base = "http://127.0.0.1:${backend.port()}"
        val login = FormBody.Builder().add("grant_type", "password").add("client_id", "ixretec-android").add("client_secret", "ixretec-android-secret").add("username", user).add("password", password).build()
        // The token comes from a synchronous password-grant login; use closes the response after
        // its body is read.
        val token = OkHttpClient().newCall(Request.Builder().url("$base/oauth/access_token").post(login).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("access_token") }
        val retrofit = Retrofit.Builder().baseUrl("$base/api/v2/")
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(GsonConverterFactory.create(ConfiguredGsonBuilder().builder.create()))
            .callbackExecutor(AppExecutors().foregroundExecutor())
            .build()
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxretecDatabase::class.java).allowMainThreadQueries().build()
        dbs += db
        return RequestFormsRepository(db.accountDao(), retrofit.create(RequestFormsApi::class.java), db, AppExecutors()).also {
            // The shared preferences are named after the user, so the two accounts in one test do
            // not share stored settings.
            accounts[it] = AccountRepository(retrofit.create(AccountApi::class.java), db.accountDao(), db.environmentDao(),
                RuntimeEnvironment.getApplication().getSharedPreferences(user, 0), db)
        }
    }

    /**
     * The handle carries submissionId 745, the submission that both users look at.
     */
    private fun model(repository: RequestFormsRepository) = RequestSubmissionViewModel(
        SavedStateHandle(mapOf("submissionId" to "745")),
        accounts.getValue(repository),
        repository
    )

    /**
     * Observes forever and keeps a non-null value that passes until, idling the main looper and
     * sleeping 20 ms per round for up to 250 rounds, about 5 s; the loop stops at the first match,
     * and !! fails the test if none came.
     */
    private fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
        var value: T? = null
        observeForever { if (it != null && until(it)) value = it }
        for (i in 0 until 250) {
            if (value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun approverDecidesOwnerCancelsAndApprovalMovesTheSubmissionOn() {
        val manager = repository("anna@northwind.test", "manager123")
        val asManager = model(manager)
        // The manager, as approver, gets approve, decline and user_input, in that order, and no
        // cancel.
        assertEquals(listOf("approve", "decline", "user_input"), asManager.transitions.await().map { it.id })
        // Read without waiting, after the transitions above have loaded.
        assertNull(asManager.cancelTransition.value)

        val asOwner = model(repository("ben@bakery.test", "user123"))
        // The owner gets no workflow transitions, only the cancel one.
        assertEquals(emptyList<String>(), asOwner.transitions.await().map { it.id })
        assertEquals("cancel", asOwner.cancelTransition.await()!!.id)

        // Waits past LOADING, so the result is the server's answer; data!! then fails on an error
        // result that has no data.
        val result = ConfirmWorkflowViewModel(manager).updateStatus("745", "approve", "Fine").await { it.status != Resource.Status.LOADING }
        assertEquals(WorkflowStatus.APPROVED, result.data!!.status)
    }
}
