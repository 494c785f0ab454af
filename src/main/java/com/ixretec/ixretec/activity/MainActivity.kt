/*
 * Runs the main signed-in screen: a navigation drawer whose account header lists switchable
 * environments, a toolbar, a bottom tab bar, and one content container, R.id.pager, whose current
 * fragment is always tagged with TAG. onCreate subscribes to AccountViewModel LiveData, so the
 * view model drives most screen changes through handlers such as onAccountState, applyCommunity,
 * onEnvironmentsChanged and updateDrawerItems. Those handlers rebuild drawer items, swap the pager
 * fragment or show dialogs. They share the drawer and accountHeader that onCreate builds, and the
 * notificationCount, activeCompanyId, activeEnvironmentId and dialog fields. Drawer clicks, header
 * taps, bottom tabs and toolbar items call back into the view model or the injected NavController.
 */
package com.ixretec.ixretec.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import app.members.list.ProfileItemClickListener
import app.members.list.ProfileListAdapter
import auth.AuthManager
import app.events.CalendarFragment
import community.BrandFragment
import community.CommunityFragment
import app.files.FilesFragment
import images.ProfilePlaceholders
import app.memberlist.MemberListFragment
import navigation.NavController
import app.dialogs.NameEditDialogFragment
import app.injection.SignUpConfirmationFragment
import util.ListUtils

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Brand
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.CommunityMetaData
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Welcome
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.notifications.NotificationHandler
import com.ixretec.ixretec.ui.alarm.AlarmActivity
import com.ixretec.ixretec.ui.help.AboutActivity
import com.ixretec.ixretec.ui.login.LoggingOutFragment
import com.ixretec.ixretec.ui.main.AccountViewModel
import com.ixretec.ixretec.ui.main.AccountViewModel.AuthenticationState
import com.ixretec.ixretec.ui.messages.ChannelListFragment
import com.ixretec.ixretec.ui.messages.JournalFragment
import com.ixretec.ixretec.ui.notifications.NotificationActivity
import com.ixretec.ixretec.ui.services.ServicesFragment
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.AccountHeaderBuilder
import com.ixretec.ixretec.view.BadgeDrawerToggle
import com.ixretec.ixretec.view.drawer.EnvironmentDrawerItem
import app.ui.view.hide
import app.ui.view.show
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.mikepenz.materialdrawer.util.DrawerImageLoader

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Single activity that hosts every top-level screen by replacing the fragment tagged TAG inside
 * R.id.pager rather than starting new activities for each tab.
 */
class MainActivity : BaseActivity() {
    @Inject
    lateinit var appState: AuthManager

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var navController: NavController

    /**
     * Last unread count taken from the view model; onPrepareOptionsMenu and buildDrawerItems read
     * it, and zero means both the toolbar badge and the drawer badge are hidden.
     */
    private var notificationCount = 0

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var accountHeaderBuilder: AccountHeaderBuilder? = null
    internal lateinit var accountHeader: AccountHeader
    private lateinit var drawer: Drawer
    /**
     * Id of the last company passed to applyCompany; null until the first company arrives, and
     * reset by logout.
     */
    private var activeCompanyId: String? = null
    /**
     * Id of the last environment seen by showEnvironmentSwitchedMessage; null means no environment
     * is known yet, so the next one arrives silently without a "switched" snackbar.
     */
    private var activeEnvironmentId: String? = null
    /**
     * Holds the blocking no-communities dialog so updateCompanySwitchDialog can skip showing a
     * second copy while one is visible and can dismiss it once environments appear.
     */
    internal var dialog: AlertDialog? = null
    val accountViewModel: AccountViewModel by viewModels()
    /**
     * These getters call findViewById on every access and cache nothing, so they only work after
     * setContentView in onCreate.
     */
    private val drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val navigation_tabs: BottomNavigationView get() = findViewById(R.id.navigation_tabs)
    private val channel_slider: View get() = findViewById(R.id.channel_slider)
    private val modalFab: ExtendedFloatingActionButton get() = findViewById(R.id.modalFab)

    /**
     * Results carrying request code 50 are consumed here and never forwarded to super, so the base
     * class never dispatches them to fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 50) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back handling order: an open drawer is closed first, then one fragment back-stack entry is
     * popped, and only with an empty back stack does the default behaviour run, which finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawers()
        } else {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                fragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView, because
        // Android throws once the content is installed; the theme is set first for the same
        // reason, so inflated views pick it up.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setTheme(R.style.Ixretec_Theme)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        navController.setupWithActivity(this)

        // Passes true only on a fresh start and false when the activity is recreated from saved
        // state.
        accountViewModel.load(savedInstanceState == null)
        // The observers use this activity as lifecycle owner, so LiveData delivers values only
        // once it is at least STARTED; by then the drawer and accountHeader below have been built,
        // which every handler relies on.
        accountViewModel.state.observe(this) { state -> onAccountState(state) }
        accountViewModel.account.observe(this) { account -> bindAccount(account) }
        accountViewModel.environments.observe(this) { environments -> onEnvironmentsChanged(environments) }
        accountViewModel.currentEnvironment.observe(this) { environment -> onCurrentEnvironmentChanged(environment) }
        accountViewModel.activeCompany.observe(this) { company -> applyCompany(company) }
        accountViewModel.community.observe(this) { entity -> applyCommunity(entity) }
        accountViewModel.services.observe(this) { resource -> updateDrawerItems(resource) }
        accountViewModel.notifications.observe(this) { resource -> updateNotificationCount(resource) }
        accountViewModel.welcome.observe(this) { welcome -> showWelcomeDialog(welcome) }
        accountViewModel.brand.observe(this) { brand -> onBrandChanged(brand) }

        // Compact header with the profile selection list turned off, so environments are switched
        // through the header listener below rather than the library's built-in list.
        val headerBuilder = AccountHeaderBuilder()
            .withActivity(this)
            .withAccountHeader(R.layout.material_drawer_header)
            .withSelectionListEnabledForSingleProfile(false)
            .withSelectionListEnabled(false)
            .withCompactStyle(true)
            .withTranslucentStatusBar(false)
            .withHeightRes(R.dimen.material_drawer_account_header_height)
            .withOnAccountHeaderProfileImageListener(object : AccountHeader.OnAccountHeaderProfileImageListener {
                // A long press on the current profile opens its company profile when it is an
                // EnvironmentDrawerItem and is consumed; long presses on other profiles return
                // false and are left to the library.
                override fun onProfileImageLongClick(view: View, profile: IProfile<*>, current: Boolean): Boolean {
                    if (current) {
                        if (profile is EnvironmentDrawerItem) {
                            openEnvironmentProfile(profile)
                        }
                        return true
                    }
                    return false
                }

                override fun onProfileImageClick(view: View, profile: IProfile<*>, current: Boolean): Boolean {
                    return false
                }
            })
            .withOnAccountHeaderListener { view: View, profile: IProfile<*>, current: Boolean ->
                if (current) {
                    true
                } else {
                    mFirebaseAnalytics.logEvent("switch_environment", bundleOf("origin" to "menu"))
                    drawer.closeDrawer()
                    val environment = profile as EnvironmentDrawerItem
                    accountViewModel.switchEnvironment(environment.environment)
                    false
                }
            } as AccountHeaderBuilder
        accountHeaderBuilder = headerBuilder
        accountHeader = headerBuilder.build()
        // The custom toggle from createDrawerToggle replaces the default one; onPrepareOptionsMenu
        // later casts getActionBarDrawerToggle back to BadgeDrawerToggle, so that cast depends on
        // this call. Taps on the toolbar navigation icon go to onNavigationClick, which behaves
        // like Back.
        drawer = DrawerBuilder()
            .withActivity(this)
            .withToolbar(toolbar)
            .withAccountHeader(accountHeader)
            .withCloseOnClick(true)
            .withActionBarDrawerToggle(true)
            .withActionBarDrawerToggleAnimated(true)
            .withActionBarDrawerToggle(createDrawerToggle())
            .withOnDrawerNavigationListener { view: View -> onNavigationClick(view) }
            .build()
        drawer.getDrawerLayout().addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                mFirebaseAnalytics.logEvent("view_menu", null)
            }

            override fun onDrawerClosed(drawerView: View) {
                // collapse the account selection list when the drawer closes
                if (accountHeader.isSelectionListShown()) accountHeader.toggleSelectionList(drawerView.context)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        // Registers the image loader the drawer uses for URL icons, such as the environment logos
        // set in populateEnvironmentProfiles.
        DrawerImageLoader.init(TagImageLoader())

        // Called once directly because the listener only fires on later changes; an activity
        // recreated with a restored back-stack entry would otherwise show the hamburger instead of
        // the up arrow.
        onBackStackChanged()
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }

        val intent = intent
        val appLinkAction = intent.action
        // Handles the sign-up confirmation deep link only on a fresh start, so a rotation does not
        // confirm again. The !! calls throw if a VIEW intent has no data or no path. For example,
        // a URI whose path contains "signup/confirm" and whose query carries token=abc calls
        // confirmSignupEmail("abc"), while a missing token reaches it as null and is ignored.
        if (Intent.ACTION_VIEW == appLinkAction && savedInstanceState == null) {
            val appLinkData = intent.data
            val uri = Uri.parse(appLinkData!!.toString())
            val urlPath = uri.path!!
            if (urlPath.contains("signup/confirm")) {
                val token = uri.getQueryParameter("token")
                confirmSignupEmail(token)
            }
        }
    }

    /**
     * Returns true so the drawer library treats the navigation tap as handled after it has been
     * turned into a Back press.
     */
    private fun onNavigationClick(view: View): Boolean {
        onBackPressed()
        return true
    }

    /**
     * With at least one pushed fragment the toolbar shows an up arrow instead of the drawer
     * indicator; when the stack drops back to zero the hamburger returns. Both branches need the
     * drawer and support action bar, so this must run after they are created.
     */
    private fun onBackStackChanged() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            drawer.getActionBarDrawerToggle().isDrawerIndicatorEnabled = false
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            drawer.getActionBarDrawerToggle().isDrawerIndicatorEnabled = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)

        // Search and filter are always hidden in this activity; alarm and access visibility is
        // decided later in onPrepareOptionsMenu.
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false

        val filterItem = menu.findItem(R.id.action_filter)
        filterItem.isVisible = false
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        drawer_layout.closeDrawers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * The drawer toggle gets first say on every item; when it consumes the tap while fragments are
     * stacked, the tap acts as Back, so the up arrow pops a screen instead of opening the drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (drawer.getActionBarDrawerToggle().onOptionsItemSelected(item)) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                onBackPressed()
            }
            return true
        }

        when (id) {
            R.id.home -> if (supportFragmentManager.backStackEntryCount > 0) {
                onBackPressed()
            }
            R.id.action_refresh -> {
                // Forces a reload and returns false, so the item keeps propagating and fragments
                // can also react to refresh.
                accountViewModel.refresh(true)
                return false
            }
            R.id.action_search -> return false
            R.id.action_alarm -> {
                val intent = Intent(this, AlarmActivity::class.java)
                intent.putExtra("origin", "toolbar")
                startActivity(intent)
            }
            R.id.action_access -> {
                mFirebaseAnalytics.logEvent("view_access_card", bundleOf("origin" to "icon"))

                // Without a loaded account there is nothing to put on the access card, so the tap
                // falls through to the default handling.
                val account = accountViewModel.account.value
                if (account == null) {
                    return super.onOptionsItemSelected(item)
                }
                navController.showAccessCard(account)
            }
            else -> {}
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        accountViewModel.load(false)
    }

    /**
     * Runs after every invalidateOptionsMenu. Alarm and access items appear only when the
     * community's modules contain "alarm" or "accessCard", and a null community or module list
     * hides both. With notificationCount 3 the toggle badge and drawer item 2L both show "3"; with
     * 0 the toggle badge is disabled and the drawer badge is cleared by passing null.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val community = accountViewModel.community.value
        val meta: CommunityMetaData? = community?.communityMetaData
        val modules = meta?.modules
        val alarmItem = menu.findItem(R.id.action_alarm)
        if (alarmItem != null) alarmItem.setVisible(modules != null && modules.contains("alarm"))
        val accessItem = menu.findItem(R.id.action_access)
        if (accessItem != null) accessItem.setVisible(modules != null && modules.contains("accessCard"))
        val toggle = drawer.getActionBarDrawerToggle() as BadgeDrawerToggle
        if (notificationCount != 0) {
            toggle.setBadgeEnabled(true)
            toggle.setBadgeText("" + notificationCount)
            // 2L is the identifier of the notifications drawer item
            drawer.updateBadge(
                2L,
                StringHolder("" + notificationCount)
            )
        } else {
            toggle.setBadgeEnabled(false)
            drawer.updateBadge(2L, null)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Checks the stored session on every resume; the outcome comes back through the state
        // LiveData into onAccountState.
        accountViewModel.validateSession(getString(R.string.account_type), getString(R.string.authentication_TOKEN))
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with whatever getIntent returns; onNewIntent only calls super and
        // does not replace it.
        notificationHandler.handleIntent(intent)
    }

    /**
     * Unauthenticated and Pending both strip the signed-in UI: slider, toolbar, tabs, drawer
     * contents and header profiles. Unauthenticated additionally removes the content fragment,
     * Pending shows LoggingOutFragment in its place, and Reloading brings the toolbar back and
     * registers the device token. Any other state changes nothing here. commitAllowingStateLoss
     * keeps these commits from throwing if state has already been saved.
     */
    private fun onAccountState(state: AuthenticationState?) {
        val unauthenticated = state is AuthenticationState.UnauthenticatedState
        if (unauthenticated || state is AuthenticationState.PendingState) {
            toggleChannelSlider(false)
            toolbar.hide()
            navigation_tabs.hide()
            drawer.closeDrawer()
            accountHeader.clear()
            drawer.removeAllItems()
            modalFab!!.shrink()
        }
        if (unauthenticated) {
            supportFragmentManager.findFragmentByTag(TAG)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        if (state is AuthenticationState.PendingState) {
            drawer.closeDrawer()
            supportFragmentManager.beginTransaction().replace(R.id.pager, LoggingOutFragment(), TAG)
                .commitAllowingStateLoss()
        }
        if (state is AuthenticationState.ReloadingState) {
            toolbar.show()
            accountViewModel.registerDeviceToken()
        }
    }

    /**
     * A null list is ignored; otherwise the header profiles and the no-communities dialog are both
     * refreshed from the same list.
     */
    private fun onEnvironmentsChanged(environments: List<Environment>?) {
        if (environments != null) {
            populateEnvironmentProfiles(environments)
            updateCompanySwitchDialog(environments)
        }
    }

    private fun onCurrentEnvironmentChanged(current: Environment?) {
        if (current != null) {
            showEnvironmentSwitchedMessage(current)
        }
    }

    /**
     * A null resource, or one with no data yet, leaves the previous count in place; a real value
     * triggers onPrepareOptionsMenu, which redraws both badges.
     */
    private fun updateNotificationCount(count: Resource<Int>?) {
        "getNotificationCount $count"
        if (count != null) {
            val data = count.data
            if (data != null) {
                notificationCount = data
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Skipped when the welcome was both seen and terms accepted, or when the view model flag says
     * a dialog is already up. The flag is set right after showing and cleared on dismiss, so a
     * repeated emission while the dialog is open cannot stack a second one. Any dismissal, via OK
     * or by cancelling, records acceptance. The !! on welcomeText, header and termsUrl throw if
     * those are null.
     */
    private fun showWelcomeDialog(welcome: Welcome?) {
        if (welcome == null) return
        if (welcome.hasSeen && welcome.hasAcceptedTerms) return
        if (accountViewModel.isWelcomeSeen()) return
        val layout =
            LayoutInflater.from(this).inflate(R.layout.dialog_welcome, null)
        val welcomeTextView = layout.findViewById<TextView>(R.id.welcome_text)
        welcomeTextView.text = HtmlUtils.fromHtml(welcome.welcomeText!!)
        welcomeTextView.movementMethod = LinkMovementMethod.getInstance()
        // The terms link is shown only while terms are still unaccepted; otherwise its view stays
        // in the layout's default state.
        if (!welcome.hasAcceptedTerms) {
            val termsTextView = layout.findViewById<TextView>(R.id.welcome_terms_text)
            val termsUrl = welcome.termsUrl!!
            termsTextView.text = ThemeUtils.getHtmlString(
                this, R.string.click_accept_terms,
                termsUrl
            )
            termsTextView.movementMethod = LinkMovementMethod.getInstance()
            termsTextView.show()
        }
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(HtmlUtils.fromHtml(welcome.header!!))
            .setView(layout)
            .setPositiveButton(
                R.string.ok
            ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
            .setOnDismissListener {
                accountViewModel.acceptWelcome()
                accountViewModel.setWelcomeSeen(false) // reset flag for next run
            }
        builder.show()
        accountViewModel.setWelcomeSeen(true)
    }

    /**
     * A brand whose id matches the hard-coded id switches the screen to the brand layout.
     * Otherwise a download notice appears when the brand differs from this app's R.string.brand
     * and was not shown within the last day (86400000 ms). With no stored time (0) it shows; if it
     * was dismissed 2 hours ago, the difference 7200000 is below the limit and it is skipped.
     */
    private fun onBrandChanged(brand: Brand?) {
        if (brand == null) return

        val brandName = getString(R.string.brand)
        // build flavor check
        if ("cmu" != "multi" && brand.id == "441608197274132525") {
            showBrandLayout()
            return
        }

        val prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        val lastOpenTime = prefs.getLong("switch_brand_notice", 0)
        val currentTimeMillis = System.currentTimeMillis()
        val timeDiff = currentTimeMillis - lastOpenTime
        if (brand.id != brandName && (lastOpenTime == 0L || timeDiff > 86400000L)) {
            val fancyBrand = HtmlUtils.fromHtml(brand.name)
            MaterialAlertDialogBuilder(this@MainActivity)
                .setMessage(
                    ThemeUtils.getHtmlString(
                        this@MainActivity, R.string.switch_brand_notice,
                        fancyBrand, fancyBrand
                    )
                )
                .setPositiveButton(R.string.download) { dialogInterface: DialogInterface, i: Int ->
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW)
                    browserIntent.setData(Uri.parse(brand.appLinks.android))
                    startActivity(browserIntent)
                }
                .setOnDismissListener {
                    // The timestamp is written on dismiss, so the one-day wait counts from when
                    // the notice was closed, whichever way it was closed.
                    prefs.edit().putLong("switch_brand_notice", System.currentTimeMillis())
                        .apply()
                }
                .show()
        }
    }

    /**
     * Opens the notifications screen only once an account is loaded; the click is reported as
     * handled either way.
     */
    private fun onNotificationsClicked(view: View?, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        val account = accountViewModel.account.value
        if (account != null) {
            startActivity(
                Intent(
                    this@MainActivity,
                    NotificationActivity::class.java
                )
            )
        }
        return true
    }

    /**
     * The snackbar appears only when a different environment replaces a known one, so the first
     * environment after launch or logout is silent. A group company gets the manager wording with
     * only the company name; otherwise the community name is required (!!) along with the company
     * name. The id is recorded even when nothing is shown.
     */
    private fun showEnvironmentSwitchedMessage(current: Environment) {
        // If an environment was already active, we want to notify the user that we are now switching to another one
        if (activeEnvironmentId != null && activeEnvironmentId != current.id) {
            var switchText: String
            if (current.company.group == true) {
                // this company is a manager company
                switchText = getString(
                    R.string.switched_environment_msg_manager,
                    HtmlUtils.fromHtml(current.company.name)
                )
            } else {
                switchText = getString(
                    R.string.switched_environment_msg,
                    HtmlUtils.fromHtml(
                        current.community!!.name
                    ), HtmlUtils.fromHtml(
                        current.company.name
                    )
                )
            }
            // Anchored to the tab bar so the snackbar sits above the bottom navigation instead of
            // covering it.
            Snackbar.make(navigation_tabs, switchText, Snackbar.LENGTH_LONG).setAnchorView(R.id.navigation_tabs).show()
        }
        activeEnvironmentId = current.id
    }

    /**
     * A loading resource with no data is ignored, so the drawer is not emptied while services are
     * still loading. Otherwise the fixed items are rebuilt, and service entries are added only
     * when a community is loaded and not in prelaunch for the current account.
     */
    private fun updateDrawerItems(data: Resource<out List<Service>>?) {
        if (data == null || data.status == Resource.Status.LOADING && data.data == null) return
        val allDrawerItems = buildDrawerItems()
        val serviceItems: MutableList<IDrawerItem<*, *>> = ArrayList()
        val services = accountViewModel.community.value
        if (services != null && !services.shouldShowPrelaunch(accountViewModel.account.value)) {
            val meta: CommunityMetaData? = accountViewModel.community.value?.communityMetaData
            // The access card entry comes first among the service items, and only when the
            // community modules include "accessCard".
            if (meta?.modules != null && meta.modules.contains("accessCard")) {
                serviceItems.add(
                    PrimaryDrawerItem()
                        .withName(R.string.access_card)
                        .withIcon(R.drawable.sc_id)
                        .withIconTintingEnabled(true)
                        .withSelectable(false)
                        .withOnDrawerItemClickListener { view: View?, position: Int, drawerItem: IDrawerItem<*, *>? ->
                            mFirebaseAnalytics.logEvent("view_access_card", bundleOf("origin" to "menu"))
                            val account = accountViewModel.account.value
                            if (account != null) {
                                navController.showAccessCard(account)
                            }
                            true
                        }
                )
            }

            val community = data.data
            if (community != null) {
                for (service in community) {
                    serviceItems.add(
                        PrimaryDrawerItem()
                            .withName(HtmlUtils.fromHtml(service.name).toString())
                            .withIcon(service.getIconRes(this))
                            .withIconTintingEnabled(true)
                            .withOnDrawerItemClickListener { view: View?, position: Int, drawerItem: IDrawerItem<*, *>? ->
                                navController.openService(service, "menu")
                                true
                            }
                            .withSelectable(false)
                    )
                }
            }
        }
        if (!serviceItems.isEmpty()) {
            // Index 1 puts services right after the notifications item and before the divider. For
            // example, [notifications, divider, profile, about, logout] plus [access card, S]
            // becomes [notifications, access card, S, divider, profile, about, logout].
            allDrawerItems.addAll(1, serviceItems)
        }
        // The drawer is only cleared and refilled when the rebuilt list is not equal to the
        // current items, which avoids redrawing it on every emission.
        if (drawer.getDrawerItems() != allDrawerItems) {
            drawer.removeAllItems()
            drawer.addItems(*allDrawerItems.toTypedArray())
        }
    }

    /**
     * Builds the fixed drawer entries in order: notifications, divider, profile, about, logout.
     * The notifications badge text is null when the count is zero, and identifier 2L is what
     * updateBadge in onPrepareOptionsMenu targets.
     */
    private fun buildDrawerItems(): MutableList<IDrawerItem<*, *>> {
        val items: MutableList<IDrawerItem<*, *>> =
            ArrayList()
        val str: String?
        str = if (notificationCount == 0) null else "" + notificationCount
        items.add(
            PrimaryDrawerItem()
                .withName(R.string.notifications)
                .withIcon(R.drawable.sc_notification_bell)
                .withBadge(str)
                .withSelectable(false)
                .withIdentifier(2L)
                .withIconTintingEnabled(true)
                .withOnDrawerItemClickListener(::onNotificationsClicked)
                .withBadgeStyle(
                    BadgeStyle()
                        .withColor(
                            ThemeUtils.getThemeColor(
                                this,
                                R.attr.colorSecondary
                            )
                        )
                        .withTextColor(
                            ThemeUtils.getThemeColor(
                                this,
                                R.attr.colorOnSecondary
                            )
                        )
                )
                .withIconTintingEnabled(true)
        )
        items.add(DividerDrawerItem())
        val activeCompany = accountViewModel.activeCompany.value
        val item = PrimaryDrawerItem()

            .withOnDrawerItemClickListener(::onProfileClicked)
            .withIconTintingEnabled(true)
        // && binds tighter than ||, so a group company or any COMMUNITY-type company gets the
        // community profile entry, a HOUSEHOLD company the household entry, and anything else,
        // including no active company yet, the company profile entry.
        if (activeCompany != null && activeCompany.group == true || (activeCompany?.entityType
                ?.equals(EntityType.COMMUNITY) == true)
        ) {
            item.withName(R.string.my_community_profile).withIcon(R.drawable.sc_coffee)
        } else if ((activeCompany?.entityType
                ?.equals(EntityType.HOUSEHOLD) == true)
        ) {
            item.withName(R.string.my_household_profile).withIcon(R.drawable.sc_home)
        } else {
            item.withName(R.string.my_company_profile)
                .withIcon(R.drawable.sc_office_building)
        }
        items.add(item)

        items.add(
            PrimaryDrawerItem()
                .withName(R.string.about)
                .withIcon(R.drawable.sc_information_circle)
                .withSelectable(false)
                .withIconTintingEnabled(true)
                .withOnDrawerItemClickListener(::onAboutClicked)
        )
        items.add(
            PrimaryDrawerItem()
                .withName(R.string.drawer_logout)
                .withIcon(R.drawable.sc_logout)
                .withIconTintingEnabled(true)
                .withSelectable(false)
                .withOnDrawerItemClickListener(::onLogoutClicked)
        )
        return items
    }

    private fun onLogoutClicked(view: View?, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        logout()
        return true
    }

    private fun onProfileClicked(view: View?, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        openCompanyProfile()
        return true
    }

    private fun onAboutClicked(view: View?, position: Int, drawerItem: IDrawerItem<*, *>?): Boolean {
        val intent = Intent(this@MainActivity, AboutActivity::class.java)
        startActivity(intent)
        return true
    }

    /**
     * The badge colours come from the theme's secondary colours, and the badge starts disabled
     * until onPrepareOptionsMenu sees a non-zero count.
     */
    private fun createDrawerToggle(): ActionBarDrawerToggle {
        val toggle = BadgeDrawerToggle(
            this@MainActivity,
            drawer_layout,
            toolbar,
            R.string.menu_open,
            R.string.menu_close
        )
        val value = TypedValue()
        theme.resolveAttribute(R.attr.colorAccent, value, true)
        toggle.setBadgeColor(ThemeUtils.getThemeColor(this, R.attr.colorSecondary))
        toggle.setBadgeTextColor(ThemeUtils.getThemeColor(this, R.attr.colorOnSecondary))
        toggle.setBadgeEnabled(false)
        return toggle
    }

    /**
     * Enabling adds ChannelListFragment only when none with the "channel_slider" tag exists, so
     * repeated calls keep the current instance; disabling removes it and hides the container. Both
     * use plain commit, unlike the pager commits elsewhere.
     */
    private fun toggleChannelSlider(enabled: Boolean) {
        if (enabled) {
            val fragmentManager =
                supportFragmentManager
            if (fragmentManager.findFragmentByTag("channel_slider") == null) {
                val transaction =
                    fragmentManager.beginTransaction()
                transaction.replace(R.id.channel_slider, ChannelListFragment(), "channel_slider")
                transaction.commit()
            }
            channel_slider.show()
        } else {
            val existing =
                supportFragmentManager.findFragmentByTag("channel_slider")
            if (existing != null) {
                val transaction =
                    supportFragmentManager.beginTransaction()
                transaction.remove(existing)
                transaction.commit()
            }
            channel_slider.hide()
        }
    }

    /**
     * Fills the drawer header from the account: avatar, name and email, and a tap on the avatar
     * opens the access card. It then checks name migration and pending sign-up. The menu is
     * invalidated even for a null account so the alarm and access items are recalculated.
     */
    private fun bindAccount(account: Account?) {
        if (account != null) {
            trackAccountAnalytics(account)

            val logo: ImageView = accountHeader.getView()
                .findViewById(R.id.drawer_account_image)
            Profile.loadAvatar(
                this,
                account,
                logo,
                Profile.Size.SMALL
            )

            accountHeader.getView().findViewById<TextView>(R.id.drawer_account_name)
                .setText(HtmlUtils.fromHtml(account.name))
            (accountHeader.getView()
                .findViewById(R.id.drawer_account_header_email2) as TextView)
                .setText(account.email)
            accountHeader.getView()
                .findViewById<ImageView>(R.id.drawer_account_image).setOnClickListener { view: View? ->
                    navController.showAccessCard(account)
                }

            maybeShowNameMigration(account)
            updateSignupState(account)
        }
        invalidateOptionsMenu()
    }

    /**
     * Sets the account id as the user id for crash reports and analytics. manager becomes true
     * when any company has its group flag set; the !! calls throw when companies, a group flag or
     * the email is null.
     */
    private fun trackAccountAnalytics(account: Account) {
        FirebaseCrashlytics.getInstance().setUserId(account.id)
        mFirebaseAnalytics.setUserId(account.id)
        // blanket check for manager access
        var manager = false
        for (company in account.companies!!) {
            manager = manager or company.group!!
        }
        if (account.email!!.endsWith("@acme.example")) {
            // staff account
            mFirebaseAnalytics.setUserProperty("user_type", "acme")
        }
        if (manager) {
            // manager
            mFirebaseAnalytics.setUserProperty("user_type", "manager")
        } else {
            // regular user
            mFirebaseAnalytics.setUserProperty("user_type", "member")
        }
    }

    /**
     * Shown only when first and last names are both empty and neither the welcome flag nor the
     * session-ready flag is set. Setting session-ready to true right away keeps later account
     * emissions from opening another copy, and refreshing stays true until the dialog fragment is
     * destroyed.
     */
    private fun maybeShowNameMigration(account: Account) {
        if (account.firstName.isEmpty() && account.lastName.isEmpty() && !accountViewModel.isWelcomeSeen() && !accountViewModel.isSessionReady()) {
            accountViewModel.setSessionReady(true)
            accountViewModel.setRefreshing(true)
            val dialogFragment = NameEditDialogFragment.newInstance(account)
            dialogFragment.show(supportFragmentManager, "migrate_name")
            dialogFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) accountViewModel.setRefreshing(false)
            })
        }
    }

    /**
     * While a sign-up request is open, the drawer is reset to the fixed items without services,
     * the confirmation fragment replaces the content only if no TAG fragment exists yet, and the
     * tabs are hidden.
     */
    private fun updateSignupState(account: Account) {
        if (account.signupRequest != null) {
            val items = buildDrawerItems()
            if (drawer.getDrawerItems() != items) {
                drawer.removeAllItems()
                drawer.addItems(*items.toTypedArray())
            }
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.pager, SignUpConfirmationFragment(), TAG).commitAllowingStateLoss()
            }
            navigation_tabs.hide()
        }
    }

    /**
     * A null token does nothing. Success reloads the account, whose new state flows back through
     * bindAccount; an error shows the invalid-token snackbar.
     */
    private fun confirmSignupEmail(signupEmailToken: String?) {
        if (signupEmailToken != null) {
            accountViewModel.confirmEmail(signupEmailToken)
                .observe(this, object : ResourceObserver<Resource<Any?>>() {
                    override fun onError(resource: Resource<Any?>) {
                        val bundle = Bundle()
                        bundle.putBoolean("success", true)
                        mFirebaseAnalytics.logEvent("signup_mail_confirm", bundle)

                        Snackbar.make(navigation_tabs, R.string.token_invalid, Snackbar.LENGTH_LONG)
                            .show()
                    }

                    override fun onSuccess(resource: Resource<Any?>) {
                        val bundle = Bundle()
                        bundle.putBoolean("success", true)
                        mFirebaseAnalytics.logEvent("signup_mail_confirm", bundle)
                        accountViewModel.reloadAccount()
                    }

                    override fun onLoading(resource: Resource<Any?>) {}
                })
        }
    }

    /**
     * Each tab tap builds a new fragment with the community id and entity as arguments, but
     * replaces the content only when its class differs from the current one, so reselecting a tab
     * keeps the existing screen. Taps before a community is loaded are swallowed, and the non-null
     * check guards the !! below.
     */
    private fun setupBottomNavigation() {
        navigation_tabs.show()
        val fm = supportFragmentManager

        navigation_tabs.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (accountViewModel.community.value == null) return@setOnNavigationItemSelectedListener true
            val existing = fm.findFragmentByTag(TAG)
            val fragment: Fragment
            when (item.itemId) {
                R.id.menu_bottom_calendar -> {
                    fragment = CalendarFragment()
                }
                R.id.menu_bottom_files -> {
                    fragment = FilesFragment()
                }
                R.id.menu_bottom_members -> fragment = MemberListFragment()
                R.id.menu_bottom_messages -> fragment = JournalFragment()
                R.id.menu_bottom_services -> {
                    fragment = ServicesFragment()
                }
                else -> fragment = JournalFragment()
            }
            fragment.setArguments(
                bundleOf(
                    "ActiveGroupID" to accountViewModel.community.value!!.id,
                    "ActiveGroup" to accountViewModel.community.value
                )
            )
            // The channel slider is tied to JournalFragment, which is also what unknown tab ids
            // fall back to.
            if (fragment is JournalFragment) {
                toggleChannelSlider(true)
            } else {
                toggleChannelSlider(false)
            }

            if (existing == null || existing.javaClass != fragment.javaClass) {
                supportFragmentManager.beginTransaction().replace(R.id.pager, fragment, TAG)
                    .commitAllowingStateLoss()
            }
            true
        }
        // With no content, or with a community or brand placeholder showing, the messages tab is
        // selected, which fires the listener above and loads JournalFragment. An existing
        // JournalFragment only gets its slider back.
        val e = fm.findFragmentByTag(TAG)
        if (e == null || e is CommunityFragment || e is BrandFragment) {
            navigation_tabs.setSelectedItemId(R.id.menu_bottom_messages)
        } else if (e is JournalFragment) {
            toggleChannelSlider(true)
        }
    }

    /**
     * Rebuilds the header profiles from scratch in list order. Each identifier is the hash of the
     * environment id, so the same environment keeps the same identifier across rebuilds.
     * Environments without a square logo get a 100 by 100 generated placeholder from the community
     * name, or the company name when there is no community. When none is active, the active
     * profile is cleared.
     */
    private fun populateEnvironmentProfiles(environments: List<Environment>) {
        accountHeader.clear()
        var activeIdentifier: Long? = null
        environments.forEachIndexed { index, environment ->
            val community = environment.community
            val logoUrl = if (community?.logoResourceSquare != null) {
                community.logoResourceSquare?.resizedUrlLargeOrOriginal
            } else {
                null
            }
            val identifier = environment.id.hashCode().toLong()
            if (environment.isActive) {
                activeIdentifier = identifier
            }
            HtmlUtils.fromHtml(community?.name ?: environment.company.name)
            val profileItem = EnvironmentDrawerItem(environment).withIdentifier(identifier)
            if (logoUrl != null) {
                profileItem.withIcon(logoUrl)
            } else {
                // no logo: use a generated placeholder based on the community name
                profileItem.withIcon(
                    ProfilePlaceholders.getInstance(this).createDrawable(
                        community?.name ?: environment.company.name,
                        100,
                        100,
                        Profile.Size.MEDIUM,
                        Profile.ProfileThumbType.COMMUNITY
                    )
                )
            }
            accountHeader.addProfile(profileItem, index)
        }
        activeIdentifier?.let { accountHeader.setActiveProfile(it) } ?: accountHeader.setActiveProfile(null)
    }

    /**
     * Opens a non-cancelable dialog whose only button is logout when an account is loaded, it has
     * no environments, its active company is not the hard-coded id and is not a group. Any other
     * case dismisses an open dialog, so gaining an environment closes it.
     */
    private fun updateCompanySwitchDialog(environments: List<Environment>) {
        val account = accountViewModel.account.value
        val group = if (account != null) account.getCompany(account.activeCompany)?.group ?: false else false
        if (account != null && environments.isEmpty() && account.activeCompany != "110000000000000001" && !group) {
            if (dialog != null
                && dialog!!.isShowing
            ) return
            val builder = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setPositiveButton(R.string.drawer_logout) { dialogInterface: DialogInterface, which: Int -> logout() }
            val companies = account.companies!!
            // With more than one company, the dialog lists the other companies for switching; for
            // example, companies A (active), B and C list only B and C. A single company gets a
            // plain message instead.
            if (companies.size > 1) {
                val layout = LayoutInflater.from(this).inflate(R.layout.simple_company_list, null)
                val progressBar: ProgressBar = layout.findViewById<ProgressBar>(R.id.progressBar)
                val adapter =
                    ProfileListAdapter(this, object : ProfileItemClickListener {
                        override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                            mFirebaseAnalytics.logEvent("switch_company", bundleOf("origin" to "no_communities"))
                            val data = accountViewModel.switchCompany(item.id)
                            // The progress bar follows the switch resource, and only SUCCESS
                            // closes the dialog; an error leaves it open for another choice or
                            // logout.
                            data.observe(
                                this@MainActivity
                            ) { resource ->
                                if (resource!!.status == Resource.Status.LOADING) {
                                    progressBar.show()
                                } else {
                                    progressBar.hide()
                                }
                                if (resource.status == Resource.Status.SUCCESS) {
                                    dialog?.dismiss()
                                }
                            }
                        }
                    })
                val companyDescription = layout.findViewById<TextView>(R.id.description)
                progressBar.hide()
                companyDescription.setText(R.string.no_communities_switch_explain)
                layout.findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
                val list = account.companies.map { ProfileListItem.fromCompany(it) }
                val filtered: MutableList<ProfileListItem> =
                    mutableListOf()
                for (item in list) {
                    if (item.id != account.activeCompany) {
                        filtered.add(item)
                    }
                }
                adapter.setItems(filtered)
                builder.setView(layout)
                builder.setTitle(R.string.switch_company)
            } else {
                builder.setMessage(R.string.no_communities)
            }
            dialog = builder.create()
            dialog!!.show()
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * Used for the placeholder community: the content fragment is removed, leaving the pager
     * empty.
     */
    private fun hideCommunityContent() {
        modalFab.shrink()
        toggleChannelSlider(false)
        navigation_tabs.hide()
        val fm = supportFragmentManager
        val existing = fm.findFragmentByTag(TAG)
        if (existing != null) {
            val transaction = fm.beginTransaction()
            transaction.remove(existing)
            transaction.commit()
        }
    }

    /**
     * The tab listener is detached first so tab taps cannot replace the prelaunch screen. The
     * fragment is replaced only when the current one is not already a CommunityFragment, and the
     * metadata status is required (!!).
     */
    private fun showCommunityFragment(community: CommunityEntity) {
        modalFab.shrink()
        navigation_tabs.setOnNavigationItemSelectedListener(null)
        toggleChannelSlider(false)
        navigation_tabs.hide()
        val fm = supportFragmentManager
        val existing = fm.findFragmentByTag(TAG)
        if (existing == null || existing !is CommunityFragment) {
            val transaction =
                fm.beginTransaction()
            transaction.replace(
                R.id.pager,
                CommunityFragment.newInstance(
                    community.name,
                    community.communityMetaData.status!!
                ),
                TAG
            )
            transaction.commit()
        }
    }

    /**
     * Like showCommunityFragment, but the tab listener stays attached; the fragment is only
     * replaced when a BrandFragment is not already showing.
     */
    private fun showBrandLayout() {
        modalFab.shrink()
        toggleChannelSlider(false)
        navigation_tabs.hide()
        val fm = supportFragmentManager
        val existing = fm.findFragmentByTag(TAG)
        if (existing == null || existing !is BrandFragment) {
            val transaction =
                fm.beginTransaction()
            transaction.replace(R.id.pager, BrandFragment.newInstance(), TAG)
            transaction.commit()
        }
    }

    /**
     * A null community only resets the header cover. Otherwise the title is set when nothing is
     * pushed on the back stack, so pushed screens keep their own title, and covers are required
     * (!!). The placeholder id empties the content, prelaunch shows the community screen, the
     * special brand shows the brand layout, and anything else gets the tabs and the tutorial.
     */
    private fun applyCommunity(community: CommunityEntity?) {
        if (community == null) {
            accountHeader.setHeaderBackground(ImageHolder(R.drawable.placeholder_cover))
            return
        }
        if (supportActionBar != null && supportFragmentManager.backStackEntryCount == 0) {
            supportActionBar!!.title = HtmlUtils.fromHtml(community.name)
        }
        setCoverImages(community.covers!!)
        if (community.id == ListUtils.placeholderId()) {
            hideCommunityContent()
            return
        }

        mFirebaseAnalytics.setUserProperty("community", community.id)
        invalidateOptionsMenu()
        if (community.shouldShowPrelaunch(accountViewModel.account.value)) {
            showCommunityFragment(community)
        } else {
            // build flavor check
            if ("cmu" != "multi" && accountViewModel.brand.value?.id == "441608197274132525") {
                showBrandLayout()
                return
            }

            setupBottomNavigation()
            showTutorial()
        }
    }

    /**
     * Records the active company id as an analytics user property each time a non-null company
     * arrives.
     */
    private fun applyCompany(activeCompany: Company?) {
        if (activeCompany != null) {
            val newId = activeCompany.id
            val oldId = activeCompanyId
            val changed = oldId != null && oldId != newId
            activeCompanyId = newId
            mFirebaseAnalytics.setUserProperty("active_company", activeCompanyId)
        }
    }

    /**
     * Only the first cover is used, preferring the resized URL over the original; an empty list
     * keeps the current background.
     */
    private fun setCoverImages(covers: List<File>) {
        if (!covers.isEmpty()) {
            val profile: File = covers[0]
            if (profile.resizedUrl != null) {
                accountHeader.setHeaderBackground(ImageHolder(profile.resizedUrl))
            } else {
                accountHeader.setHeaderBackground(ImageHolder(profile.url))
            }
        }
    }

    /**
     * Auto sign-in is turned off in the background while the view model logout runs right away;
     * the ids are cleared so the first environment after signing in again does not trigger a
     * "switched" snackbar.
     */
    private fun logout() {
        mFirebaseAnalytics.logEvent("logout", null)
        lifecycleScope.launch(Dispatchers.Main) {
            Credentials.getClient(this@MainActivity).disableAutoSignIn().await()
        }
        accountViewModel.logout(getString(R.string.account_type), getString(R.string.authentication_TOKEN))
        activeEnvironmentId = null
        activeCompanyId = null
    }

    // User Profile Actions
    internal fun openEnvironmentProfile(environment: EnvironmentDrawerItem) {
        mFirebaseAnalytics.logEvent("view_company_profile", bundleOf("origin" to "my_environment"))
        navController.showCompanyProfile(environment.companyId)
    }

    /**
     * Uses the account's active company id, and does nothing until an account is loaded.
     */
    private fun openCompanyProfile() {
        val account = accountViewModel.account.value
        if (account != null) {
            mFirebaseAnalytics.logEvent("view_company_profile", bundleOf("origin" to "my_company_profile"))
            navController.showCompanyProfile(account.activeCompany)
        }
    }

    /**
     * Points first at the services tab, then at the toolbar navigation button, over a
     * primary-colour mask with alpha 240 out of 255 and a 500 ms delay. The sequence is keyed by
     * the tip string, which the library uses to remember that it has already been shown.
     */
    private fun showTutorial() {
        val builder = ShowcaseConfig()
        builder.setMaskColor(ColorUtils.setAlphaComponent(ThemeUtils.getThemeColor(this, R.attr.colorPrimary), 240))
        builder.setDelay(500L)
        builder.setContentTextColor(ThemeUtils.getThemeColor(this, R.attr.colorOnPrimary))
        val showcaseView = MaterialShowcaseSequence(this, getString(R.string.tip_sidenav_services))
        showcaseView.setConfig(builder)
        showcaseView.addSequenceItem(
            navigation_tabs.findViewById(R.id.menu_bottom_services),
            getString(R.string.tab_services),
            getString(R.string.tip_services_description),
            "OK"
        )
        showcaseView.addSequenceItem(
            findNavigationButton(toolbar),
            getString(R.string.tip_side_nav_title),
            getString(R.string.tip_side_nav_description),
            "OK"
        )
        showcaseView.start()
    }

    /**
     * Returns the first ImageButton child of the toolbar, which is the navigation button when one
     * is shown, or null when the toolbar has none.
     */
    private fun findNavigationButton(toolbar: Toolbar): ImageButton? {
        var target: ImageButton? = null
        for (i in 0 until toolbar.childCount) {
            if (toolbar.getChildAt(i) is ImageButton) {
                target = toolbar.getChildAt(i) as ImageButton
                break
            }
        }
        return target
    }

    companion object {
        /**
         * Used as the fragment tag for the single content fragment in R.id.pager, so every
         * replace, lookup and remove of the main content goes through this one tag.
         */
        private val TAG: String = MainActivity::class.java.getSimpleName()
    }
}
