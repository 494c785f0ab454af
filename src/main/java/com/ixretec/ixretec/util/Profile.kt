/*
 * Builds every image load through one private request function, which picks a URL by size, uses
 * the placeholder both while loading and on failure, and crops accounts to a circle. The public
 * functions differ in where the image comes from (list item, company logo, account, member
 * account) and where it goes (a view or a Glide target). Many are aliases of one loadImage
 * overload. One company variant also reports the outcome to a callback.
 */
package com.ixretec.ixretec.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.File
import media.AttachmentImageCallback

/**
 * Loads the profile image of a company (its square logo, else its logo) or of an account (its
 * image, cropped round) in the size it is shown in; without one the placeholder shows.
 */
object Profile {
    enum class Size { SMALL, MEDIUM, LARGE }

    enum class ProfileThumbType { COMPANY, ACCOUNT, COMMUNITY }

    private fun request(context: Context, image: File?, size: Size, type: ProfileThumbType): RequestBuilder<Drawable> {
        val url = when (size) {
            // Each size falls back when its own variant is missing; for example, SMALL without a
            // small resize but with a resized URL loads the resized one. A null image gives a null
            // URL, and the error drawable, which is the same placeholder, shows.
            Size.SMALL -> image?.resizedUrlSmall ?: image?.resizedUrl ?: image?.url
            Size.MEDIUM -> image?.resizedUrl ?: image?.url
            Size.LARGE -> image?.resizedUrlLargeOrOriginal
        }
        val request = Glide.with(context).load(url)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
        // Only ACCOUNT is circle-cropped; the other types keep the image's shape.
        return if (type == ProfileThumbType.ACCOUNT) request.circleCrop() else request
    }

    /**
     * Prefers the square logo over the plain one. A null company gives null, so the placeholder
     * shows.
     */
    private fun logo(company: Company?): File? = company?.logoResourceSquare ?: company?.logoResource

    /**
     * Any profile type other than ACCOUNT, and a null item, is treated as a company, so its image
     * is not cropped.
     */
    private fun type(item: ProfileListItem?): ProfileThumbType =
        if (item?.profileType == ProfileListItem.TYPE.ACCOUNT) ProfileThumbType.ACCOUNT else ProfileThumbType.COMPANY

    @JvmStatic
    fun loadImage(context: Context, item: ProfileListItem?, view: ImageView, size: Size) {
        request(context, item?.image, size, type(item)).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, item: ProfileListItem?, target: Target<Drawable>, size: Size) {
        request(context, item?.image, size, type(item)).into(target)
    }

    @JvmStatic
    fun loadImage(context: Context, company: Company?, view: ImageView, size: Size) {
        request(context, logo(company), size, ProfileThumbType.COMPANY).into(view)
    }

    /** The company's logo, the callback told when it has loaded or failed. */
    @JvmStatic
    fun loadImage(context: Context, company: Company?, view: ImageView, size: Size, callback: AttachmentImageCallback) {
        request(context, logo(company), size, ProfileThumbType.COMPANY).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                callback.onError()
                // Returning false lets Glide go on to set the error drawable on the view after the
                // callback.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                callback.onSuccess()
                // Returning false lets Glide go on to put the loaded image into the view.
                return false
            }
        }).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, account: Account?, view: ImageView, size: Size) {
        request(context, account?.image, size, ProfileThumbType.ACCOUNT).into(view)
    }

    /**
     * These forwarding functions take their overload of loadImage from the static type of the
     * second argument: ProfileListItem, Company or Account.
     */
    @JvmStatic
    fun load(context: Context, item: ProfileListItem?, view: ImageView, size: Size) = loadImage(context, item, view, size)

    @JvmStatic
    fun load(context: Context, company: Company?, view: ImageView, size: Size) = loadImage(context, company, view, size)

    @JvmStatic
    fun loadLogo(context: Context, company: Company?, view: ImageView, size: Size) = loadImage(context, company, view, size)

    @JvmStatic
    fun loadCompanyLogo(context: Context, company: Company?, view: ImageView, size: Size) = loadImage(context, company, view, size)

    @JvmStatic
    fun loadCompanyImage(context: Context, company: Company?, view: ImageView, size: Size) = loadImage(context, company, view, size)

    @JvmStatic
    fun loadAccountLogo(context: Context, account: Account?, view: ImageView, size: Size) = loadImage(context, account, view, size)

    @JvmStatic
    fun loadAccountImage(context: Context, account: Account?, view: ImageView, size: Size) = loadImage(context, account, view, size)

    @JvmStatic
    fun loadProfileImage(context: Context, account: MemberAccount?, view: ImageView, size: Size) {
        // Same request as the Account overload, including the circle crop, but it reads a
        // MemberAccount's image.
        request(context, account?.image, size, ProfileThumbType.ACCOUNT).into(view)
    }

    @JvmStatic
    fun loadProfileImage(context: Context, account: Account?, view: ImageView, size: Size) = loadImage(context, account, view, size)

    @JvmStatic
    fun loadAvatar(context: Context, account: Account?, view: ImageView, size: Size) = loadImage(context, account, view, size)
}
