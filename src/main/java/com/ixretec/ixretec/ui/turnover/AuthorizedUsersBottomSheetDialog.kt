/*
 * A bottom sheet that lists the company users allowed to report turnover. It reads them from the
 * TurnoverListViewmodel shared across the nav_turnover graph, so it shows what the turnover
 * screens already loaded. Each reporters update sets a pluralised title and replaces the list.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.binding.DialogTurnoverAuthorizedUsersBinding
import app.members.list.ProfileListAdapter
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.HtmlUtils

/** The users of the active company who may report its turnover, as the turnover home counts them. */
class AuthorizedUsersBottomSheetDialog : AuthorizedUsersBottomSheetDialogBase() {
    private var _binding: DialogTurnoverAuthorizedUsersBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the nav_turnover back stack entry; the dialog has to be shown while that graph is
     * on the back stack.
     */
    private val turnoverViewModel by hiltNavGraphViewModels<TurnoverListViewmodel>(R.id.nav_turnover)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTurnoverAuthorizedUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProfileListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        turnoverViewModel.reporters.observe(viewLifecycleOwner) { reporters ->
            val company = turnoverViewModel.company.value
            // The count chooses the plural form, and the company name, decoded from HTML, fills
            // the text.
            binding.title.text = resources.getQuantityString(
                R.plurals.authorized_turnover_users,
                reporters.count,
                company?.let { HtmlUtils.fromHtml(it.name) }
            )
            adapter.submitList(reporters.accounts.map { ProfileListItem.fromMemberAccount(it, company) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding doesn't outlive the view; binding throws after this.
        _binding = null
    }
}
