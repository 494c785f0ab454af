/*
 * Swaps the drawer toggle's arrow drawable for a subclass that draws the normal icon and then,
 * when enabled, a filled circle with centred text in its top-right corner. The toggle owns this
 * one drawable. Each setter changes its flag, text or a paint and then calls invalidateSelf, so
 * the toolbar redraws the icon.
 */
package com.ixretec.ixretec.view

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The drawer's toggle in the toolbar, with a badge (such as the number of unread notifications) on its icon.
 */
class BadgeDrawerToggle(
    activity: Activity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar,
    @StringRes openDrawerContentDescRes: Int,
    @StringRes closeDrawerContentDescRes: Int,
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

    private val badgeDrawable = BadgeDrawerArrowDrawable(toolbar)

    init {
        // Without this assignment the badge setters would change a drawable the toolbar never
        // shows.
        drawerArrowDrawable = badgeDrawable
    }

    fun setBadgeEnabled(enabled: Boolean) {
        badgeDrawable.enabled = enabled
        badgeDrawable.invalidateSelf()
    }

    fun setBadgeText(text: String) {
        badgeDrawable.text = text
        badgeDrawable.invalidateSelf()
    }

    fun setBadgeColor(color: Int) {
        badgeDrawable.backgroundPaint.color = color
        badgeDrawable.invalidateSelf()
    }

    fun setBadgeTextColor(color: Int) {
        badgeDrawable.textPaint.color = color
        badgeDrawable.invalidateSelf()
    }

    private class BadgeDrawerArrowDrawable(toolbar: Toolbar) : DrawerArrowDrawable(toolbar.context) {
        var enabled = false
        var text = ""
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // While the badge is disabled, only the arrow is drawn. Text and paints are kept for
            // when it is enabled again.
            if (!enabled) return
            // The radius is a quarter of the icon width. For bounds 48 wide with top 0 and right
            // 48, the radius is 12, the centre is (36, 12) and the text size is 18.
            val radius = bounds.width() / 4f
            val x = bounds.right - radius
            val y = bounds.top + radius
            canvas.drawCircle(x, y, radius, backgroundPaint)
            textPaint.textSize = radius * 1.5f
            // The ascent is negative, so subtracting half of descent plus ascent moves the
            // baseline down and centres the glyphs vertically on y.
            canvas.drawText(text, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}
