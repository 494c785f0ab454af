package com.ixretec.ixretec.ui.services

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import media.AttachmentImageCallback
import com.bumptech.glide.load.engine.GlideException
import com.ixretec.ixretec.api.model.File
import com.chainelsbv.ixretec.cmu.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.Glide
import attachments.AttachmentAdapter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.view.ItemProvider
import java.util.ArrayList

/**
 * Attachment pager adapter.
 */

class AttachmentPagerAdapter(private val context: Context, attachmentActionListener: AttachmentAdapter.AttachmentActionListener?, imageLoadListener: AttachmentImageCallback?) : PagerAdapter(), ItemProvider {
    private var imageCallback: AttachmentImageCallback? = null
    private val attachments: MutableList<File> = ArrayList<File>()
    private val actionListener: AttachmentAdapter.AttachmentActionListener?
    private val views: SparseArray<Any?>

    /**
     * Returns number of views in order to display.
     *
     * @return Number of views in order to display.
     */
    override fun getCount(): Int {
        return attachments.size
    }

    /**
     * Verifies if a view is from an object.
     *
     * @param view View to check.
     * @param obj  Object to check.
     * @return `True` if view is from object and `false` otherwise.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (view === obj)
    }

    /**
     * Instantiates an item and adds it to the container.
     *
     * @param container ViewGroup container.
     * @param position  Position to instantiate.
     * @return Instantiated object.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val attachment = attachments[position]

        val inflater = container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View

        if (attachment.isImage) {
            view = inflater.inflate(R.layout.service_image, null)!!

            val imageView =
                view.findViewById<ImageView>(R.id.ImageViewMessage)

            // Display message image
            Glide.with(context).load(attachment.resizedUrlLargeOrOriginal)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().placeholder(R.drawable.image_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        if (imageCallback != null) imageCallback!!.onImageLoadFailed()

                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        if (imageCallback != null) imageCallback!!.onImageLoaded()

                        return false
                    }
                }).into(imageView)

            if (actionListener != null) imageView.setOnClickListener(View.OnClickListener { v: View? ->
                this.handleAttachmentClick(
                    attachment,
                    imageView, v
                )
            })
        } else throw Exception()

        container.addView(view)

        views.put(position, view)

        return view
    }

    /**
     * Gets an item view at a position.
     *
     * @param position Position in order to get view.
     * @return View if exists and `null` otherwise.
     */
    override fun getItem(position: Int): Any? {
        return views.get(position)
    }

    fun setAttachments(attachments: List<File>) {
        if (attachments != this.attachments) {
            this.attachments.clear()
            this.attachments.addAll(attachments)

            notifyDataSetChanged()
        }
    }

    private fun handleAttachmentClick(attach: File, view: ImageView, v: View?) {
        // Delegate to attachment action listener
        actionListener?.onAttachmentClick(attach, view, null)
    }

    /**
     * Removes an item from the container.
     *
     * @param container ViewGroup container.
     * @param position  Position to remove item.
     * @param item      Item to remove.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Remove item from sparse
        views.remove(position)

        container.removeView(item as View)
    }

    init {
        this.actionListener = attachmentActionListener
        this.views = SparseArray<Any?>()
        this.imageCallback = imageLoadListener
    }
}
