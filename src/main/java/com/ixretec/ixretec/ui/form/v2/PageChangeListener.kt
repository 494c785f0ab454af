/*
 * Forwards each ViewPager2 page selection to the host form, updating its page state before
 * scheduling a height sync.
 */
package com.ixretec.ixretec.ui.form.v2

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener internal constructor(private val host: MultiStepFormLayoutV2) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        host.updatePage(position, true)
        host.scheduleHeightSync()
    }
}
