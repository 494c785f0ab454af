/*
 * Loads navigation drawer images through Glide and picks placeholder drawables from the drawer's
 * tag string. placeholder gives the cover drawable for a null tag, ACCOUNT_HEADER and
 * "customUrlItem", a circle for the two profile tags, and the base class's default for anything
 * else. set loads the URI into the view, and cancel clears that view's pending Glide request.
 */
package com.ixretec.ixretec.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chainelsbv.ixretec.cmu.R
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader
import com.mikepenz.materialdrawer.util.DrawerImageLoader

import com.bumptech.glide.Glide
import com.ixretec.ixretec.util.glide.profileStyle

class TagImageLoader : AbstractDrawerImageLoader() {
    override fun placeholder(ctx: Context, tag: String?): Drawable? {
        if (tag == null) {
            return ContextCompat.getDrawable(ctx, R.drawable.placeholder_cover)
        }

        if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name == tag) {
            return ContextCompat.getDrawable(ctx, R.drawable.placeholder_cover)
        } else if ("customUrlItem" == tag) {
            return ContextCompat.getDrawable(ctx, R.drawable.placeholder_cover)
        } else if (DrawerImageLoader.Tags.PROFILE.name == tag || DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name == tag) {
            return ContextCompat.getDrawable(ctx, R.drawable.circle)
        }

        // Any tag not matched above, including unknown custom tags, gets the base loader's
        // default.
        return super.placeholder(ctx, tag)
    }

    override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?) {
        // The parameter is shadowed so that header and "customUrlItem" images always use the cover
        // drawable, whatever placeholder the caller passed.
        var placeholder: Drawable? = placeholder

        if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name == tag) {
            placeholder = ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_cover)
        } else if ("customUrlItem" == tag) {
            placeholder = ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_cover)
        }

        // Profile images are cropped to a circle and styled, but have no error drawable. Other
        // images show the placeholder again if loading fails.
        if (DrawerImageLoader.Tags.PROFILE.name == tag || DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name == tag) {
            Glide
                    .with(imageView.context)
                    .load(uri)
                    .placeholder(placeholder)
                    .circleCrop()
                    .profileStyle(true, imageView.context)
                    .into(imageView)
        } else {
            Glide
                    .with(imageView.context)
                    .load(uri)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView)
        }
    }

    override fun cancel(imageView: ImageView?) {
        // This throws a NullPointerException if the drawer passes a null view.
        Glide.with(imageView!!.context).clear(imageView)
    }
}
