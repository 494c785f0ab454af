/*
 * Turns a list of attachments into ViewPager pages and owns the media players those pages use. A
 * video or audio File becomes a PlayerView page backed by its own player, stored under its page
 * position. Every other item becomes an image page loaded with Glide. pause, resume and release
 * act on all stored players at once, and resume restarts only what the last pause stopped.
 * Replacing items rebuilds every page, and destroying a page releases its player.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chainelsbv.ixretec.cmu.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.EmbedItem
import com.ixretec.ixretec.api.model.File
import media.AttachmentImageCallback

/**
 * The pages of a message's media: its images, its videos and audio (played in place, muted in
 * a list) and a YouTube embed's thumbnail. A tap on an image or video hands it on with the
 * watermark that an alert's media carries (the viewer's name); a tap on an embed opens its link.
 */
class AttachmentPagerAdapter(
    private val context: Context,
    private val isAlert: Boolean,
    private val account: Account?,
    private val muted: Boolean,
    private val onFileClick: (File, View, String?) -> Unit
) : PagerAdapter() {

    /**
     * An equal list is ignored. Any other list calls notifyDataSetChanged, and because
     * getItemPosition answers POSITION_NONE the pager destroys and re-creates every page.
     */
    var items: List<Any> = emptyList()
        set(value) {
            if (value == field) return
            field = value
            notifyDataSetChanged()
        }
    var imageCallback: AttachmentImageCallback? = null
    /**
     * Players of instantiated media pages, keyed by page position. destroyItem and release remove
     * and free them.
     */
    private val players = mutableMapOf<Int, SimpleExoPlayer>()
    /**
     * Players stopped by pause, so resume restarts these and not ones that were already paused.
     */
    private val playing = mutableSetOf<SimpleExoPlayer>()

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // An item that is not a video or audio File goes to imagePage, which expects a File or an
        // EmbedItem; any other type fails its cast.
        val view = if (item is File && (item.isVideo || item.isAudio)) playerPage(item, position) else imagePage(item)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Image pages have no player, so remove returns null and nothing is released.
        players.remove(position)?.release()
        container.removeView(obj as View)
    }

    private fun imagePage(item: Any): View {
        val view = LayoutInflater.from(context).inflate(R.layout.service_image, null)
        val imageView = view.findViewById<ImageView>(R.id.ImageViewMessage)
        val url = if (item is File) item.resizedUrlLargeOrOriginal else (item as EmbedItem).thumbnailUrl
        // Both listener methods return false, so Glide still puts the image or its error on the
        // ImageView after the callback is told.
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                imageCallback?.onImageLoadFailed()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                imageCallback?.onImageLoaded()
                return false
            }
        }).into(imageView)
        imageView.setOnClickListener {
            if (item is File) onFileClick(item, imageView, watermark())
            else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((item as EmbedItem).url)))
        }
        return view
    }

    private fun playerPage(file: File, position: Int): View {
        val player = SimpleExoPlayer.Builder(context).build()
        player.setMediaItem(MediaItem.fromUri(file.url))
        // Zero volume mutes the page. The player is prepared but not set to play, so nothing
        // starts until playWhenReady is set.
        if (muted) player.volume = 0f
        player.prepare()
        players[position] = player
        val view = PlayerView(context)
        view.player = player
        // Media pages hand the file on by long press, which leaves plain taps to the PlayerView.
        view.setOnLongClickListener { onFileClick(file, view, watermark()); true }
        return view
    }

    /**
     * Only alert media get the account name as a watermark, and it is null when there is no
     * account.
     */
    private fun watermark() = if (isAlert) account?.name else null

    /** Pauses the videos that play, to be resumed by [resume]. */
    fun pause() {
        // Only players set to play are stopped and remembered.
        for (player in players.values) if (player.playWhenReady) {
            playing.add(player)
            player.playWhenReady = false
        }
    }

    fun resume() {
        // Restarts exactly the set the last pause stopped, then forgets it. Without a prior pause
        // this does nothing.
        for (player in playing) player.playWhenReady = true
        playing.clear()
    }

    fun release() {
        // Frees every stored player and empties both collections. Pages instantiated later still
        // build fresh players.
        for (player in players.values) player.release()
        players.clear()
        playing.clear()
    }
}
