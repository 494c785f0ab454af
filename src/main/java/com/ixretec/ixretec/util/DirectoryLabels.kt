/*
 * Binds directory and quick-list labels, plus an open or closed badge, onto TextViews whose
 * backgrounds are GradientDrawables, recoloring fill and stroke together. A directory with no
 * targets shows a public label, and otherwise its quick list is bound. quickListTitle applies the
 * same title rule but returns only the text. A private list's name appears only when the given
 * company id matches the account's active company. Any other list without a name falls back to a
 * string formatted with its count.
 */
package com.ixretec.ixretec.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.ixretec.ixretec.api.model.AboutHours
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.QuickList
import com.chainelsbv.ixretec.cmu.R
import dates.DateFormats
import app.ui.view.hide
import app.ui.view.show
import java.util.Calendar

class DirectoryLabels {
    companion object {
        @JvmStatic
        fun bindDirectory(
            context: Context,
            view: TextView,
            account: Account?,
            directory: Directory
        ) = bindDirectoryTargets(context, view, account, directory)

        /**
         * Returns the same text that bindQuickList would show for this list, without touching any
         * view.
         */
        fun quickListTitle(
            context: Context,
            account: Account?,
            quickList: QuickList,
            cid: String?
        ): CharSequence {
            val qtitle = quickList.name
            return if (quickList.isPrivate) {
                // A null cid never matches, so private lists show the count string unless the
                // caller passes the active company id.
                if (cid != null && cid == account?.activeCompany && !qtitle.isNullOrEmpty()) {
                    HtmlUtils.fromHtml(qtitle)
                } else {
                    context.getString(R.string.quicklist_secret, quickList.count)
                }
            } else {
                if (!qtitle.isNullOrEmpty()) {
                    HtmlUtils.fromHtml(qtitle)
                } else {
                    context.getString(R.string.quicklist_secret, quickList.count)
                }
            }
        }

        fun bindOpenStatus(
            context: Context,
            view: TextView,
            hoursZoneId: Calendar?,
            hours: AboutHours?
        ) {
            // Only visibility depends on the zone, so text and color are still set below when it
            // is null.
            if (hoursZoneId == null) {
                view.hide()
            } else {
                view.show()
            }
            val color: Int
            // A null hours value and a closed day both show the closed text in the negative color,
            // and otherwise isOpenNow at the current time picks the result.
            if (hours != null) {
                if (hours.closed) {
                    view.setText(R.string.closed)
                    color = resolveColor(context, R.attr.colorNegative)
                } else if (DateFormats.isOpenNow(
                        hoursZoneId,
                        hours.timeFrom,
                        hours.timeTo,
                        System.currentTimeMillis()
                    )
                ) {
                    view.setText(R.string.menu_open)
                    color = resolveColor(context, R.attr.colorPositive)
                } else {
                    view.setText(R.string.closed)
                    color = resolveColor(context, R.attr.colorNegative)
                }
            } else {
                view.setText(R.string.closed)
                color = resolveColor(context, R.attr.colorNegative)
            }
            // Throws ClassCastException unless the view's background is a GradientDrawable, and
            // the fill and the 1-pixel stroke share one color so the border matches the fill.
            val bg = view.background as GradientDrawable
            bg.setColor(color)
            bg.setStroke(1, color)
            view.background = bg
        }

        private fun bindDirectoryTargets(
            context: Context,
            view: TextView,
            account: Account?,
            directory: Directory
        ) {
            val qlist = directory.targets
            // A directory with no targets is shown as public, in the label color.
            if (qlist == null) {
                view.visibility = View.VISIBLE
                view.text = context.getString(R.string.msg_public)
                val bg = view.background as GradientDrawable
                val labelColor = resolveColor(context, R.attr.colorLabel)
                bg.setColor(labelColor)
                bg.setStroke(1, labelColor)
                view.background = bg
            } else {
                // No cid is passed, so a private target list always shows the count string here.
                bindQuickList(context, view, account, qlist)
            }
        }

        fun bindQuickList(
            context: Context,
            view: TextView,
            account: Account?,
            quickList: QuickList,
            cid: String? = null
        ) {
            val qtitle = quickList.name
            // A list whose id ends in "_all", such as "c1_all", hides the view with GONE, which
            // also frees its layout space.
            if (!quickList.id.endsWith("_all")) {
                view.visibility = View.VISIBLE
                if (quickList.isPrivate) {
                    if (cid != null && cid == account?.activeCompany && !qtitle.isNullOrEmpty()) {
                        view.text = HtmlUtils.fromHtml(qtitle)
                    } else {
                        view.text = context.getString(R.string.quicklist_secret, quickList.count)
                    }
                } else view.text =
                    if (!qtitle.isNullOrEmpty()) {
                        HtmlUtils.fromHtml(qtitle)
                    } else {
                        context.getString(R.string.quicklist_secret, quickList.count)
                    }
                val bg = view.background as GradientDrawable
                val labelColor = resolveColor(context, R.attr.colorLabel)
                bg.setColor(labelColor)
                bg.setStroke(1, labelColor)
                view.background = bg
            } else
                view.visibility = View.GONE
        }
    }
}
