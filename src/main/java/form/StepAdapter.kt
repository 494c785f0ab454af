package form

import androidx.viewpager.widget.PagerAdapter

/** The steps of a [com.ixretec.ixretec.ui.form.MultiStepFormLayout] and the pager adapter that shows them. */
interface StepAdapter {
    fun getPagerAdapter(): PagerAdapter

    fun getStep(index: Int): StepFragment?

    fun getCount(): Int
}
