/*
 * Mirrors a ViewPager2's position in three places: a step counter text, a title and a progress
 * bar. setupWithViewPager reads the page count once, then updates all three from a page-change
 * callback on each selection.
 */
package com.ixretec.ixretec.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ProgressStepperBinding

class ProgressStepper(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ProgressStepperBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int) {
    }

    @SuppressLint("SetTextI18n")
    private fun setProgressText(position: Int, count: Int) {
        // The denominator is count + 1, so with 4 pages and position 1 the text reads "1/5".
        binding.stepCounter.text = "$position/${count + 1}"
    }

    private fun setTitleText(text: CharSequence) {
        binding.stepName.text = text
    }

    fun setupWithViewPager(viewPager2: ViewPager2, stepTitle: (Int) -> CharSequence) {
        // The adapter must be set before this call. The count is captured once, so later changes
        // to the adapter's size are not reflected.
        val count = viewPager2.adapter!!.itemCount
        setProgressText(viewPager2.currentItem, count)
        binding.progressBar.max = count
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                setProgressText(position + 1, count)
                setTitleText(stepTitle(position))
                // The bar uses the zero-based position against a max of the page count, so the
                // third of four pages shows 2 of 4.
                binding.progressBar.setProgressCompat(position, true)
            }
        })

    }
}
