/*
 * Runs AlarmChatViewModel against a local BackendServer and an in-memory database to check the
 * list its chat screen gets: stored and fetched messages, with a DaySeparator where the day
 * changes. The test logs in with a password grant and builds a Retrofit client that sends the
 * bearer token. It then creates an alarm on the server, stores a message dated one day earlier,
 * and observes chatMessagesWithDays until a SUCCESS arrives.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.chainelsbv.ixretec.cmu.R
import app.navigation.directions.AppExecutors
import app.repository2.AccountRepository
import app.repository2.ChatRepository
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.services.AlarmApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import ixretec.backend.BackendServer
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The alarm chat as its screen reads it: the server's replies, my own marked as mine, a date header between two days. */
@RunWith(RobolectricTestRunner::class)
class AlarmChatViewModelTest {

    /**
     * Port 0 lets the server choose a free port, which is read back later with port().
     */
    private val backend = BackendServer().start(0)
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxretecDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    @Test
    fun messagesOfTwoDaysAreSeparatedByADayHeader() = runBlocking {
        val base = "http://127.0.0.1:${backend.port()}"
        val app = RuntimeEnvironment.getApplication()
        // A password grant with the app's OAuth client id and secret from its resources; the
        // access_token of the JSON reply is used for every later API call.
        val login = FormBody.Builder().add("grant_type", "password").add("username", "ben@bakery.test").add("password", "user123")
            .add("client_id", app.getString(R.string.oauth_client_id)).add("client_secret", app.getString(R.string.oauth_client_secret)).build()
        val token = OkHttpClient().newCall(Request.Builder().url("$base/oauth/access_token").post(login).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("access_token") }
        // The interceptor adds the Authorization header to each request, and the converter uses
        // the app's configured Gson so that polymorphic models parse.
        val retrofit = Retrofit.Builder().baseUrl("$base/api/v2/")
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(GsonConverterFactory.create(ConfiguredGsonBuilder().builder.create()))
            .callbackExecutor(AppExecutors().foregroundExecutor()) // as Retrofit calls back on Android
            .build()
        val alarmApi = retrofit.create(AlarmApi::class.java)
        // The returned alarm supplies the id, creation time, company and account used below.
        val alarm = alarmApi.createAlarm(true, "onmyway,read_by").body()!!
        // Stores the alarm's account as the user's own, and the stored message from that account
        // is expected to count as mine.
        db.accountDao().updateAccount(alarm.account)
        // a reply of the day before, already stored
        db.chatDao().insertMessage(ChatMessage("m0", Date(alarm.createdAt.time - 86_400_000), ChatMessage.TypeEnum.TEXT,
            "Anyone at the gate?", alarm.id, alarm.company, alarm.account))

        val accounts = AccountRepository(retrofit.create(AccountApi::class.java), db.accountDao(), db.environmentDao(),
            app.getSharedPreferences("test", 0), db)
        // The chatId in the SavedStateHandle selects the alarm the model loads.
        val model = AlarmChatViewModel(SavedStateHandle(mapOf("chatId" to alarm.id)), accounts,
            ChatRepository(AppExecutors(), alarmApi, db.chatDao()))
        var items: List<ContentComparable>? = null
        // Only SUCCESS results are kept, and loading or error states are ignored.
        model.chatMessagesWithDays.observeForever { if (it.status == Resource.Status.SUCCESS) items = it.data }
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper so that callbacks posted
        // there run.
        for (i in 0 until 250) {
            if (items != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Expected order: yesterday's stored message, a day header with its date, then the
        // server's CREATE_ALARM message, three items in all.
        val yesterday = items!![0] as ChatMessage
        assertEquals("Anyone at the gate?", yesterday.message)
        assertTrue(yesterday.isMine)
        assertEquals(DaySeparator(yesterday.createdAt), items!![1])
        assertEquals(ChatMessage.TypeEnum.CREATE_ALARM, (items!![2] as ChatMessage).type)
        assertEquals(3, items!!.size)
    }
}
