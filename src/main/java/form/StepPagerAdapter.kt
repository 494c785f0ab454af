/*
 * Bridges StepAdapter to a ViewPager: the inner FragmentPagerAdapter asks createStep for new pages
 * and records every page it instantiates in steps, so getStep and getItem can reach live steps by
 * position. Only the visible step is resumed.
 */
package form

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * A [StepAdapter] whose steps are fragments, created by [createStep] and kept by the fragment manager.
 */
abstract class StepPagerAdapter(fragmentManager: FragmentManager, protected val context: Context) : StepAdapter {
    private val steps = HashMap<Int, StepFragment>()

    private val pagerAdapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // createStep must return a Fragment, or this cast throws.
        override fun getItem(position: Int) = createStep(position) as Fragment

        override fun getCount() = this@StepPagerAdapter.getCount()

        override fun getItemId(position: Int) = this@StepPagerAdapter.getItemId(position)

        // instantiateItem also runs for fragments the manager restores, which getItem never
        // creates, so recording here covers both; until a position is shown, getStep gives null.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { steps[position] = it as StepFragment }
    }

    abstract fun createStep(position: Int): StepFragment

    open fun getItemId(position: Int): Long = position.toLong()

    /** The step at [index] once the pager has shown it. */
    override fun getStep(index: Int): StepFragment? = steps[index]

    open fun provideItem(index: Int): Any? = getStep(index)

    open fun getItem(index: Int): Any? = provideItem(index)

    override fun getPagerAdapter(): PagerAdapter = pagerAdapter

    fun notifyDataSetChanged() = pagerAdapter.notifyDataSetChanged()
}
