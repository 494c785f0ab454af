/*
 * Runs a Retrofit client made by AuthRetrofitBuilder against a local BackendServer, with
 * Robolectric's AccountManager holding the account. The fields are built in declaration order, and
 * each one uses the ones above it: the server's port gives the base URL, the OAuth repository
 * gives AuthManager, and AuthManager signs the AccountApi calls. JUnit makes a new instance for
 * each test, so each test gets its own server and its own AuthManager, and `stop` shuts that
 * server down afterwards.
 */
package app.network

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import app.auth.OauthRepository
import auth.AuthManager
import com.andretietz.retroauth.AuthenticationCanceledException
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.PasswordForgetRequest
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.api.utils.CustomGsonConverterFactory
import com.ixretec.ixretec.auth.AuthConfig
import com.ixretec.ixretec.auth.AuthProvider
import com.ixretec.ixretec.auth.oauth.OauthService
import ixretec.backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The log-in's infrastructure: authenticated requests carry the linked account's token, renewed on a 401. */
@RunWith(RobolectricTestRunner::class)
class AuthRetrofitBuilderTest {
    /**
     * Port 0 lets the system pick a free port. `base` reads that port, so it must be declared
     * after this line.
     */
    private val backend = BackendServer().start(0)
    private val base = "http://127.0.0.1:${backend.port()}"
    private val app: Application = RuntimeEnvironment.getApplication()
    private val accountType = app.getString(R.string.account_type)
    private val tokenType = app.getString(R.string.authentication_TOKEN)
    private val gson = ConfiguredGsonBuilder().builder.create()
    /**
     * The token calls use a plain Retrofit with no authentication, rooted at the server's top
     * level rather than under /api/v2.
     */
    private val tokenStore = OauthRepository(app, Retrofit.Builder().baseUrl("$base/")
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(OauthService::class.java))
    private val authManager = AuthManager.create(app, AuthProvider(tokenStore), AuthConfig.fromContext(app))
    /**
     * Retrofit accepts a base URL only if it ends in "/". enableAuthentication(true) lets the
     * builder use authManager's accounts for AccountApi calls.
     */
    private val api = AuthRetrofitBuilder(authManager).enableAuthentication(true).baseUrl("$base/api/v2/")
        .addConverterFactory(CustomGsonConverterFactory.create(gson)).client(OkHttpClient()).build().create(AccountApi::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun requestsCarryTheAccountsTokenAndRefreshItOn401() = runBlocking {
        // the log-in screen's part: the password grant, the account with its tokens, linked as the active one
        val token = tokenStore.loginWithPassword("ben@bakery.test", "user123", tokenType).body()!!
        val account = Account("ben@bakery.test", accountType)
        val accountManager = AccountManager.get(app)
        // The account is added with no password and no extras. Its tokens are set on the next two
        // lines, under the app's token type and the same type with "_refresh" appended.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, tokenType, token.accessToken)
        accountManager.setAuthToken(account, "${tokenType}_refresh", token.refreshToken)
        // Links the account to AuthManager under this account type. The second test shows the
        // result when no account is linked.
        authManager.addAccount(accountType, account.name)

        assertEquals("ben@bakery.test", api.getMyAccount().body()!!.email)

        // The server refuses this token. The call below gets through only if the 401 leads to a
        // new token and a retry, and the next assertion checks that the stored token was replaced.
        accountManager.setAuthToken(account, tokenType, "expired")
        assertEquals("ben@bakery.test", api.getMyAccount().body()!!.email)
        assertNotEquals("expired", accountManager.peekAuthToken(account, tokenType))
    }

    @Test
    fun withoutAnAccountTheLogInOpensAndClientTokenRequestsStillGo() = runBlocking {
        // No account is linked in this instance, so the suspend call throws. runCatching keeps the
        // exception so the test can check it.
        val failure = runCatching { api.getMyAccount() }.exceptionOrNull()
        assertTrue(failure is AuthenticationCanceledException)
        assertEquals(app.getString(R.string.authentication_ACTION), shadowOf(app).nextStartedActivity.action)

        // The forgotten-password request succeeds without a user account. It is sent as a plain
        // Call through execute().
        assertEquals(204, api.forgotPassword(PasswordForgetRequest("ben@bakery.test")).execute().code())
    }
}
