package auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.andretietz.retroauth.AuthenticationCanceledException
import com.andretietz.retroauth.CredentialProvider
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.auth.AuthConfig
import com.ixretec.ixretec.auth.AuthProvider
import okhttp3.Request

/**
 * The app's accounts in the AccountManager: the active one (whose name the log-in stores in the preferences of
 * the account type), the log-in and the log-out. Made with an [AuthProvider] ([create]) it also hands the
 * account's tokens to the authenticated requests (AuthRetrofitBuilder), renewing them when the server refuses.
 */
class AuthManager(
    private val application: Application,
    private val provider: AuthProvider? = null,
    private val config: AuthConfig = AuthConfig.fromContext(application),
) : CredentialProvider {

    private val accountManager = AccountManager.get(application)
    private var clientToken: String? = null
    private val loginCallbacks = mutableListOf<Pair<String, (Boolean) -> Unit>>()

    // the preferences hold their listeners weakly: this one lives as long as the manager
    private val loginListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == ACTIVE_ACCOUNT)
            synchronized(loginCallbacks) { loginCallbacks.toList().also { loginCallbacks.clear() } }
                .forEach { (accountType, callback) -> callback(getAccount(accountType) != null) }
    }

    private fun preferences(accountType: String) = application.getSharedPreferences(accountType, Context.MODE_PRIVATE)

    fun getAccountName(accountType: String): String? = preferences(accountType).getString(ACTIVE_ACCOUNT, null)

    /** The active account of the type, or null when none is linked. */
    fun getAccount(accountType: String): Account? {
        val name = getAccountName(accountType) ?: return null
        return accountManager.getAccountsByType(accountType).firstOrNull { it.name == name }
    }

    fun findAccount(accountType: String) = getAccount(accountType)

    /** Links an account of the AccountManager as the active one. */
    fun addAccount(accountType: String, accountName: String) =
        preferences(accountType).edit().putString(ACTIVE_ACCOUNT, accountName).apply()

    /** Opens the log-in; [callback] learns whether an account is active when the log-in links one. */
    fun authenticate(accountType: String, tokenType: String, callback: (Boolean) -> Unit) {
        synchronized(loginCallbacks) { loginCallbacks.add(accountType to callback) }
        preferences(accountType).registerOnSharedPreferenceChangeListener(loginListener)
        application.startActivity(loginIntent(application, accountType, tokenType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Logs out: the active account leaves the AccountManager with its tokens. */
    fun unlink(accountType: String, callback: () -> Unit) {
        val account = getAccount(accountType)
        preferences(accountType).edit().remove(ACTIVE_ACCOUNT).apply()
        if (account == null) callback() else accountManager.removeAccount(account, null, { callback() }, null)
    }

    override fun getCredential(ownerAndType: IntArray): String {
        val (accountType, tokenType) = types(ownerAndType)
        if (tokenType == application.getString(R.string.authentication_CLIENT))
            return clientToken ?: refreshCredential(ownerAndType, null) ?: throw AuthenticationCanceledException("no client token")
        val token = getAccount(accountType)?.let {
            accountManager.peekAuthToken(it, tokenType) ?: provider!!.refreshToken(accountManager, it, tokenType)
        }
        if (token != null) return token
        authenticate(accountType, tokenType) {}
        throw AuthenticationCanceledException("user canceled the login!")
    }

    override fun refreshCredential(ownerAndType: IntArray, refused: String?): String? {
        val (accountType, tokenType) = types(ownerAndType)
        if (tokenType == application.getString(R.string.authentication_CLIENT))
            return provider!!.requestClientToken().also { clientToken = it }
        val account = getAccount(accountType) ?: return null
        accountManager.invalidateAuthToken(accountType, refused)
        return provider!!.refreshToken(accountManager, account, tokenType)
    }

    override fun authenticateRequest(request: Request, credential: String) = provider!!.authenticateRequest(request, credential)

    private fun types(ownerAndType: IntArray) = Pair(
        if (ownerAndType.isNotEmpty()) application.getString(ownerAndType[0]) else config.accountType,
        if (ownerAndType.size > 1) application.getString(ownerAndType[1]) else config.tokenType
    )

    companion object {
        private const val ACTIVE_ACCOUNT = "com.andretietz.retroauth.ACTIVE_ACCOUNT"

        /** The log-in screen's intent (action R.string.authentication_ACTION). */
        fun loginIntent(context: Context, accountType: String, tokenType: String?): Intent =
            Intent(context.getString(R.string.authentication_ACTION))
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                .putExtra("account_token_type", tokenType)

        fun create(application: Application, provider: AuthProvider, config: AuthConfig) =
            AuthManager(application, provider, config)
    }
}
