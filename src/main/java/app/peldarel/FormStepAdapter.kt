/*
 * Supplies the three pages of the issue form as step fragments. Position 1 is the writing step, 2
 * the profile update step, and any other position (including 0) the category selection. getItem
 * returns what the base class getStep gives for the same index.
 */
package app.peldarel

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixretec.ixretec.ui.issuereporting.write.CategorySelectFragment
import com.ixretec.ixretec.ui.issuereporting.write.UpdateProfileStepFragment
import com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment
import app.ui.view.ItemProvider
import form.StepFragment
import form.StepPagerAdapter

class FormStepAdapter(
        fragmentManager: FragmentManager,
        context: Context
) : StepPagerAdapter(fragmentManager, context), ItemProvider {
    override fun createStep(position: Int): StepFragment {
        return when (position) {
            1 -> WriteStepFragment.create()
            2 -> UpdateProfileStepFragment.create()
            else -> CategorySelectFragment.newInstance()
        }
    }

    override fun getCount() = 3

    override fun getItem(index: Int): Any? = getStep(index)

}
