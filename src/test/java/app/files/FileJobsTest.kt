package app.files

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.AppStart.item
import com.ixretec.ixretec.AppStart.withText
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.ui.booking.BookingActivity
import com.ixretec.qr_scanner.QRScannerActivity
import com.ixretec.qr_scanner.analysis.BarcodeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileJobsTest {
    /** J59: the Files tab lists the community's folders and files; a folder opens its files; a file opens in a viewer. */
    @Test
    fun j59_browseFilesAndOpenOne() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        AppStart.waitFor("the community's timeline") { main.supportFragmentManager.findFragmentByTag("MainActivity") != null }
        main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_files
        AppStart.waitFor("the folder and the file") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the list lays out on the next frames
            main.findViewById<View>(R.id.pager).withText("Board") != null && main.findViewById<View>(R.id.pager).withText("board-minutes.txt") != null
        }
        item(main.findViewById<View>(R.id.pager).withText("Board")!!).performClick()
        AppStart.waitFor("the folder's file") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            main.findViewById<View>(R.id.pager).withText("street-lights-plan.txt") != null
        }
        item(main.findViewById<View>(R.id.pager).withText("street-lights-plan.txt")!!).performClick()
        var viewer: Intent? = null
        AppStart.waitFor("the file downloaded and handed to a viewer") { // after the other screens the start opened
            viewer = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            viewer != null
        }
        assertEquals("text/plain", viewer!!.type)
        assertTrue(viewer!!.data.toString().endsWith("street-lights-plan.txt"))
        // a file whose name holds a folder is stored in the cache's files folder under the name's last part
        val app = RuntimeEnvironment.getApplication()
        val nested = com.ixretec.ixretec.api.model.File().apply {
            id = "908"; name = "plans/street-lights-plan.txt"; url = app.getString(R.string.base_url) + "/files/908/street-lights-plan.txt"
        }
        var stored: Any? = null
        files.FileDownloader(app).download(nested, object : files.FileOpenListener {
            override fun onSuccess(filePath: String) { stored = filePath }
            override fun onError(e: Exception) { stored = e }
        })
        AppStart.waitFor("the nested file stored") { stored != null }
        assertEquals(java.io.File(app.cacheDir, "files/908_street-lights-plan.txt").path, stored)
    }

    /** J61: a bookable's image opens full-screen, where the image is loaded. */
    @Test
    fun j61_viewAnImageFullScreen() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        AppStart.waitFor("the community's timeline") { main.supportFragmentManager.findFragmentByTag("MainActivity") != null }
        main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
        val booking = Robolectric.buildActivity(BookingActivity::class.java, started(main.window.decorView, "Meeting rooms and bikes") {
            it.component?.className == BookingActivity::class.java.name
        }).setup().get()
        AppStart.waitFor("the bookable") { booking.window.decorView.withText("Meeting room A")?.let { item(it).performClick() } != null }
        lateinit var image: View
        AppStart.waitFor("the bookable's image") { booking.window.decorView.findViewById<View>(R.id.ImageViewMessage)?.also { image = it } != null }
        image.performClick()
        var intent: Intent? = null
        AppStart.waitFor("the full-screen image") {
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == FullsizeImageActivity::class.java.name }
            intent != null
        }
        val viewer = Robolectric.buildActivity(FullsizeImageActivity::class.java, intent).setup().get()
        val photo = viewer.findViewById<ImageView>(R.id.fullscreen_content_image)
        assertEquals(View.VISIBLE, photo.visibility)
        AppStart.waitFor("the image loaded") { photo.drawable != null }
        // a file that is no image, video or audio closes the viewer
        val text = com.ixretec.ixretec.api.model.File().apply { name = "street-lights-plan.txt" }
        val closed = Robolectric.buildActivity(FullsizeImageActivity::class.java, Intent(intent).putExtra("file", text)).setup().get()
        assertTrue(closed.isFinishing)
    }

    /** J63: a scanned URL code asks whether to open the website; confirming hands the URL to the browser. */
    @Test
    fun j63_scanAUrlCode() {
        AppStart.launch()
        val scanner = Robolectric.buildActivity(QRScannerActivity::class.java).setup().get() // no camera here: no permission
        assertTrue(scanner.findViewById<View>(R.id.view_finder).performClick()) // a tap on the view finder shows the bars
        val handler = QRScannerActivity::class.java.getDeclaredField("barcodeHandler").apply { isAccessible = true }.get(scanner) as BarcodeHandler
        // the code as ML Kit's analysis hands it over
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getValueType" -> Barcode.TYPE_URL
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getRawValue" -> "https://northwind.test/info"
                "getUrl" -> Barcode.UrlBookmark("Park information", "https://northwind.test/info")
                else -> null
            }
        } as BarcodeSource
        var opened: Intent? = null
        var paused = false
        handler.handleBarcode(Barcode(source), object : BarcodeHandler.BarcodeListener {
            override fun onResult(intent: Intent?, shouldContinueRunning: Boolean, type: BarcodeHandler.BarcodeType?) { opened = intent }
            override fun pause() { paused = true }
            override fun onCancelled() {}
        })
        assertTrue(paused) // scanning waits for the answer
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitFor("the website opened") { opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://northwind.test/info", opened!!.data.toString())
    }

    /** J63: a code for an open Wi-Fi network, which has no password, sets the network up once the user agrees. */
    @Test
    fun j63_scanAnOpenWifiCode() {
        AppStart.launch()
        val scanner = Robolectric.buildActivity(QRScannerActivity::class.java).setup().get()
        val handler = QRScannerActivity::class.java.getDeclaredField("barcodeHandler").apply { isAccessible = true }.get(scanner) as BarcodeHandler
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getValueType" -> Barcode.TYPE_WIFI
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getRawValue" -> "WIFI:S:Guest;T:nopass;;"
                "getWifi" -> Barcode.WiFi("Guest", null, Barcode.WiFi.TYPE_OPEN)
                else -> null
            }
        } as BarcodeSource
        val results = mutableListOf<BarcodeHandler.BarcodeType?>()
        handler.handleBarcode(Barcode(source), object : BarcodeHandler.BarcodeListener {
            override fun onResult(intent: Intent?, shouldContinueRunning: Boolean, type: BarcodeHandler.BarcodeType?) { results.add(type) }
            override fun pause() {}
            override fun onCancelled() {}
        })
        assertTrue(results.isEmpty()) // no answer before the user's
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitFor("the answer") { results.isNotEmpty() }
        assertEquals(listOf(BarcodeHandler.BarcodeType.WIFI), results)
    }

    /** Waits for the view showing [text] under [root], taps its list item, returns the started intent that [match]es. */
    private fun started(root: View, text: String, match: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        AppStart.waitFor(text) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.withText(text)?.let { item(it).performClick() }
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(match)
            intent != null
        }
        return intent!!
    }
}
