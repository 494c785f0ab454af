/*
 * Shows one File full screen, taken from the "file" intent extra: images load through Glide into a
 * zoomable PhotoView, while video and audio play in an ExoPlayer PlayerView from the
 * "currentPosition" extra. The enter transition is postponed in onCreate and released once the
 * image loads or fails, or at once for media. A Handler drives the action bar and system bars, and
 * tapping the content toggles them. The share menu item either saves the image behind a
 * FileProvider URI or hands other files to FileOpener.
 */
package com.ixretec.ixretec.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.File
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.analytics.FirebaseAnalytics

import app.ui.view.show

import files.FileOpenListener
import files.FileOpener

import com.bumptech.glide.Glide

import java.io.FileOutputStream

import app.navigation.directions.ViewIds

class FullsizeImageActivity : AppCompatActivity() {

    companion object

    /**
     * Created with the activity, so every UI runnable below is posted to its thread, and
     * removeCallbacks can cancel one that is still pending.
     */
    private val handler = Handler()
    private var player: SimpleExoPlayer? = null
    private lateinit var file: File
    internal var watermarkView: TextView? = null
    /**
     * Tracks whether the controls are meant to be shown; hideControls and showControls set it at
     * once, before their delayed runnables run, and toggleControls reads it.
     */
    private var controlsVisible = false
    private var contentView: View? = null

    private val showUiRunnable = Runnable {
        supportActionBar?.show()
    }
    /**
     * Switches to immersive sticky full screen, hiding both status and navigation bars; it relies
     * on contentView having been set in onCreate.
     */
    private val hideUiRunnable = Runnable {
        contentView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    private val autoHideRunnable = Runnable {
        hideControls()
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every branch below that keeps the activity open must call
        // supportStartPostponedEnterTransition, or the window stays waiting on the transition.
        supportPostponeEnterTransition()
        setContentView(R.layout.activity_fullsize_image)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        controlsVisible = true

        // A missing extra ends the activity at once.
        val file = intent.getSerializableExtra("file") as File?
        if (file == null) {
            finish()
            return
        } else {
            this.file = file
        }

        val watermark = intent.getStringExtra("watermark")

        // Any file that is neither image, video nor audio finishes the activity and returns from
        // onCreate, so nothing below runs.
        contentView = when {
            this.file.isImage() -> findViewById<View>(R.id.fullscreen_content_image)
            this.file.isVideo() || this.file.isAudio() -> findViewById<View>(R.id.fullscreen_content_video)
            else -> {
                finish()
                return
            }
        }
        contentView!!.setOnClickListener { toggleControls() }

        watermarkView = findViewById<TextView>(R.id.alertWatermark)

        when {
            this.file.isImage() -> {
                contentView!!.visibility = View.VISIBLE

                    Glide.with(this)
                    .load(this.file.resizedUrlLargeOrOriginal)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true marks the failure as handled, so Glide sets nothing on
                        // the PhotoView; the activity backs out, ignores an IllegalStateException
                        // if that can't happen now, and still releases the postponed transition.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            try {
                                onBackPressed()
                            } catch (ignored: IllegalStateException) {
                            }
                            supportStartPostponedEnterTransition()
                            return true
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // The watermark is shown only over a loaded image; because a visible
                            // watermark hides the share item, invalidateOptionsMenu makes
                            // onPrepareOptionsMenu run again.
                            watermark?.let {
                                watermarkView!!.text = watermark
                                watermarkView!!.show()
                            }

                            invalidateOptionsMenu()

                            supportStartPostponedEnterTransition()

                            return false
                        }
                    })
                    .into(contentView!! as PhotoView)
            }
            this.file.isVideo() || this.file.isAudio() -> {
                supportStartPostponedEnterTransition()

                // Start offset in milliseconds for setMediaItem; it is 0 when the caller sends
                // none, so playback starts from the beginning.
                val currentPosition = intent.getLongExtra("currentPosition", 0)

                val userAgent = "IxretecAndroid/3.22.2"
                player = SimpleExoPlayer.Builder(this@FullsizeImageActivity)
                        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultHttpDataSource.Factory().setUserAgent(userAgent)))
                        .build()
                (contentView as PlayerView).player = player
                (contentView as PlayerView).useController = true
                val videoSource = MediaItem.fromUri(this@FullsizeImageActivity.file.url)
                player!!.setMediaItem(videoSource, currentPosition)

                player!!.prepare()
                // Playback starts as soon as the player is ready; onPause clears this, and nothing
                // here sets it again.
                player!!.playWhenReady = true

                contentView!!.visibility = View.VISIBLE

                // The fullscreen button inside the player view closes the activity.
                contentView!!.findViewById<View>(R.id.fullscreen).setOnClickListener { finish() }
            }
            else -> return
        }
    }

    /**
     * Cancels any pending hide before posting a new one, so repeated calls push the hide back
     * instead of stacking: calls at 0 and 2000 ms with 3000 hide at 5000 ms.
     */
    private fun scheduleAutoHide(delayMillis: Int) {
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, delayMillis.toLong())
    }

    private val touchListener = View.OnTouchListener { view, motionEvent ->
        scheduleAutoHide(3000)
        false
    }

    private fun hideControls() {
        supportActionBar?.hide()
        controlsVisible = false
        // Schedule a runnable to remove the status and navigation bar after a delay
        handler.removeCallbacks(showUiRunnable)
        // Cancelling showUiRunnable first stops a pending show from bringing the action bar back
        // after the hide.
        handler.postDelayed(hideUiRunnable, 300)
    }

    /**
     * Brings the system bars back at once by replacing the immersive flags, keeping the
     * full-screen layout flags so the content doesn't jump; any pending hide is cancelled.
     */
    @SuppressLint("InlinedApi")
    private fun showControls() {
        // Show the system bar
        contentView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        controlsVisible = true
        // Show the action bar
        supportActionBar?.show()

        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideUiRunnable)
        handler.postDelayed(showUiRunnable, 300)
    }

    /**
     * Controls start visible from onCreate and are hidden 100 ms after creation.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Hide the controls shortly after the activity has been created
        scheduleAutoHide(100)
    }

    private fun toggleControls() {
        if (controlsVisible) {
            hideControls()
        } else {
            showControls()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.icon != null) {
                // mutate gives this item its own drawable state, so the white tint doesn't spread
                // to other users of the same icon.
                val icon = item.icon.mutate()
                DrawableCompat.setTint(icon, Color.WHITE)
                item.icon = icon
            }
        }

        return true
    }

    /**
     * Writes a JPEG at quality 90 into the app's external Pictures directory, named after the
     * file, so sharing the same file again overwrites it. It returns a content URI whose authority
     * is the package name plus ".fileprovider".
     */
    internal fun saveBitmapForSharing(bmp: Bitmap): Uri {
        val directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val targetFile = java.io.File(directory, "share_image_${file.name}")
        val stream = FileOutputStream(targetFile)
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        stream.close()

        return FileProvider.getUriForFile(this, packageName + ".fileprovider", targetFile)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only media files create a player, so for images this is skipped.
        if (player != null) {
            player!!.stop()
            player!!.release()
        }

    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_share_image)?.let {
            // Share is offered only while the watermark isn't visible: a watermarked image loses
            // the item once loaded, while media keep it.
            it.isVisible = watermarkView != null && watermarkView!!.visibility != View.VISIBLE
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            R.id.menu_share_image -> {
                // Every file that is not a video is logged with the type image.
                FirebaseAnalytics.getInstance(this).logEvent(
                        "share",
                        bundleOf(
                                "type" to (if (file.isVideo()) "video" else "image")
                        )
                )

                if (file.isImage()) {
                    // The image is fetched again as a Bitmap so it can be written to a file, and
                    // the chooser opens only after Glide delivers it.
                    Glide.with(this)
                            .asBitmap()
                            .load(file.resizedUrlLargeOrOriginal)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "image/*"
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapForSharing(resource))

                                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_save_file)))
                                }

                                override fun onLoadCleared(drawable: Drawable?) {

                                }
                            })

                } else {
                    // Any file that is not an image goes through FileOpener, and ShareCallback
                    // ignores both success and error.
                    val openFileService = FileOpener(this)

                    openFileService.openFile(file, ShareCallback(), true)
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    class ShareCallback: FileOpenListener {

        override fun onSuccess(uriString: String) { }

        override fun onError(exception: Exception) { }

    }

}
