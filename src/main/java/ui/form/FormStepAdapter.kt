/*
 * ViewPager2 adapter that builds each form step through stepCreator and reports stepCount pages.
 * The lookups return the already created step fragment for a position from the host's child
 * fragment manager, or null when that page does not currently exist.
 */
package ui.form

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FormStepAdapter(
    private val fragment: Fragment,
    private val stepCount: Int,
    private val stepCreator: (Int) -> Fragment,
    private val shortStepNames: (Int) -> CharSequence
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = stepCreator(position)
    // FragmentStateAdapter tags each page fragment with "f" followed by its item id
    fun getStepHost(position: Int): FormStepHost? =
        fragment.childFragmentManager.findFragmentByTag("f$position") as FormStepHost?
    fun getStepFragment(position: Int): Fragment? =
        fragment.childFragmentManager.findFragmentByTag("f$position")
    fun getShortStepNames(): (Int) -> CharSequence = shortStepNames

    override fun getItemCount(): Int = stepCount
}
