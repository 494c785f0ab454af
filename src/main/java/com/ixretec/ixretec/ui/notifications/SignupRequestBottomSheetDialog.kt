/*
 * Shows one signup request in a bottom sheet and lets the user accept it with chosen rights and
 * community roles, or deny it. newInstance stores the request id in the arguments, and
 * onViewCreated reads it back and fetches the request through the activity-scoped
 * NotificationsViewModel. It then fills the account and company sections and wires the rights
 * radio group, the role list and both buttons. Each button handler observes a Resource stream from
 * the view model, showing the progress bar while loading, hiding it on error, and calling
 * componentUiLock on success.
 */
package com.ixretec.ixretec.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AssignRole
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.binding.SignupViewRequestDialogBinding
import app.ui.view.hide
import app.ui.view.show

class SignupRequestBottomSheetDialog : BaseBottomSheetFragment() {

    private var _binding: SignupViewRequestDialogBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; the non-null assertion throws if
     * it is read while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this view model
     * instance.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()
    private lateinit var roleAdapter: RoleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than per view, so the same adapter instance is reattached if
        // the view is recreated.
        roleAdapter = RoleAdapter(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SignupViewRequestDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar stays visible until both the request and its community roles have been fetched.
        binding.progressBar.show()
        binding.roleList.adapter = roleAdapter
        binding.roleList.layoutManager = LinearLayoutManager(requireContext())

        // The block runs only while the view is at least started and is cancelled along with the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The "id" argument is put there by newInstance, and the non-null assertion throws if
            // it is absent.
            val signupRequest = viewModel.fetchSignupRequest(requireArguments().getString("id")!!)
            // Returning here leaves the accept and deny buttons without click listeners.
            if (signupRequest == null) {
                componentUiLock()
                return@launchWhenStarted
            }
            signupRequest.account?.also {
                Profile.loadAccountLogo(requireContext(), it, binding.userLogo, Profile.Size.SMALL)
                binding.userName.text = HtmlUtils.fromHtml(it.name)
                // The phone row is shown only for a non-blank contact phone, and the contact!!
                // below depends on this check having passed.
                if (!it.contact?.phone.isNullOrBlank()) {
                    binding.userPhone.show()
                    binding.userPhone.text = HtmlUtils.fromHtml(
                        "<b>${getString(R.string.phone)} | </b> ${it.contact!!.phone}"
                    )
                } else {
                    binding.userPhone.hide()
                }
                // The contact email wins over the account's own email; with a null contact email
                // and a set account email, the account email is shown.
                val contactEmail = it.contact?.email ?: it.email
                if (!contactEmail.isNullOrBlank()) {
                    binding.userEmail.show()
                    binding.userEmail.text = HtmlUtils.fromHtml(
                        "<b>${getString(R.string.email)} | </b> ${contactEmail}"
                    )
                } else {
                    binding.userEmail.hide()
                }
                // The function is looked up against the id of the company the request is addressed
                // to.
                val function = it.getFunction(signupRequest.toCompany.id)
                if (!function.isBlank()) {
                    binding.userFunction.show()
                    binding.userFunction.text = HtmlUtils.fromHtml(
                        "<b>${getString(R.string.function)} | </b> ${function}"
                    )
                } else {
                    binding.userFunction.hide()
                }
            }
            signupRequest.toCompany.also {
                Profile.loadCompanyLogo(requireContext(), it, binding.companyLogo, Profile.Size.SMALL)
                binding.companyName.text = HtmlUtils.fromHtml(it.name)
                binding.companyAdress.text = it.addressLine
            }
            // USER is the default, so tapping accept without touching the radio group sends user
            // rights.
            var selectedRights: Account.RightsEnum = Account.RightsEnum.USER
            binding.assignRightsExplain.text = getString(R.string.select_rights_descr, HtmlUtils.fromHtml(signupRequest.account!!.name), HtmlUtils.fromHtml(signupRequest.toCompany.name))
            // The accept listener captures this variable, so it sends whatever was checked last
            // before the tap; any unlisted id falls back to USER.
            binding.selectRight.setOnCheckedChangeListener { group, checkId ->
                selectedRights = when (checkId) {
                    R.id.select_right_admin -> Account.RightsEnum.MANAGER
                    R.id.select_right_spectator -> Account.RightsEnum.SPECTATOR
                    R.id.select_right_user -> Account.RightsEnum.USER
                    else -> Account.RightsEnum.USER
                }
            }
            val communityRoles = viewModel.getCommunityRoles(signupRequest)
            binding.progressBar.hide()
            // When the list is empty, the role section is hidden and the adapter receives no new
            // list before accept can be tapped.
            if (!communityRoles.isEmpty()) {
                binding.selectRoleGroup.show()
                binding.assignRolesExplain.text = getString(R.string.select_roles_descr, HtmlUtils.fromHtml(signupRequest.account.name), HtmlUtils.fromHtml(signupRequest.toCompany.name))
                roleAdapter.submitList(communityRoles)
            } else {
                binding.selectRoleGroup.hide()
            }
            // The selected roles are read from the adapter at tap time, not when the listener is
            // set.
            binding.acceptButton.setOnClickListener { assignRoles(signupRequest, roleAdapter.selectedRoles, selectedRights) }
            binding.denyButton.setOnClickListener { acceptRequest(signupRequest)}
        }
    }

    private fun assignRoles(signupRequest: SignupRequest, selectedRoles: List<AssignRole>, selectedRights: Account.RightsEnum) {
        // The fragment itself is the lifecycle owner, so the observer is removed when the fragment
        // is destroyed.
        viewModel.completeSignupRequest(signupRequest, selectedRoles, selectedRights).observe(this,
            object : ResourceObserver<Resource<Any>>() {
                override fun onSuccess(resource: Resource<Any>) {
                    componentUiLock()
                }

                override fun onError(resource: Resource<Any>) {
                    binding.progressBar.hide()
                }

                override fun onLoading(resource: Resource<Any>) {
                    binding.progressBar.show()
                }
            })
    }

    /**
     * Uses the same observer pattern as assignRoles, but the view model call it makes is
     * rejectSignupRequest.
     */
    private fun acceptRequest(signupRequest: SignupRequest) {
        viewModel.rejectSignupRequest(signupRequest).observe(this,
            object: ResourceObserver<Resource<Any>>() {
                override fun onSuccess(resource: Resource<Any>) {
                    componentUiLock()
                }
                override fun onError(resource: Resource<Any>) {
                    binding.progressBar.hide()
                }

                override fun onLoading(resource: Resource<Any>) {
                    binding.progressBar.show()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creating the sheet through this factory guarantees that the "id" argument read in
         * onViewCreated is set.
         */
        fun newInstance(requestId: String): SignupRequestBottomSheetDialog {
            return SignupRequestBottomSheetDialog().apply {
                arguments = bundleOf("id" to requestId)
            }
        }
    }
}
