package community

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.WelcomeBinding
import app.ui.view.hide
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R

/**
 * Shown on the main screen instead of the tabs when the account's communities belong to a brand that has
 * an app of its own.
 */
class BrandFragment : Fragment(R.layout.fragment_prelaunch_placeholder) {

    private val binding by viewBinding(WelcomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.hide()
        binding.subtitle.setText(R.string.brand_moved)
    }

    companion object {
        fun newInstance() = BrandFragment()
    }
}
