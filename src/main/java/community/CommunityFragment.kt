/*
 * Shows the prelaunch placeholder layout with its back button hidden and a subtitle naming the
 * community. newInstance puts the name and status into the arguments Bundle, and onViewCreated
 * reads them back. A fragment created any other way makes requireArguments throw.
 */
package community

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.WelcomeBinding
import app.ui.view.hide
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.CommunityMetaData
import com.ixretec.ixretec.util.HtmlUtils

/**
 * Shown on the main screen instead of the tabs while the active community has not launched yet.
 */
class CommunityFragment : Fragment(R.layout.fragment_prelaunch_placeholder) {

    private val binding by viewBinding(WelcomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.hide()
        // HTML in the name is decoded first. getString then formats the result as plain text.
        val name = HtmlUtils.fromHtml(requireArguments().getString(NAME).orEmpty())
        // A missing status makes this non-null cast throw. DISABLED selects the disabled text, and
        // every other status selects the prelaunch text.
        val status = requireArguments().getSerializable(STATUS) as CommunityMetaData.CommunityStatus
        binding.subtitle.text = getString(
            if (status == CommunityMetaData.CommunityStatus.DISABLED) R.string.community_disabled else R.string.community_prelaunch,
            name,
        )
    }

    companion object {
        private const val NAME = "name"
        private const val STATUS = "status"

        fun newInstance(name: String, status: CommunityMetaData.CommunityStatus) = CommunityFragment().apply {
            arguments = bundleOf(NAME to name, STATUS to status)
        }
    }
}
