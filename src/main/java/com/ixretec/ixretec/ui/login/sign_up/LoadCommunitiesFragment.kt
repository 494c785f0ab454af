/*
 * Shows a loader during sign-up: it sets the brand on the shared sign-up view model, observes its
 * community check, and navigates away once a success or error arrives.
 */
package com.ixretec.ixretec.ui.login.sign_up

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R

class LoadCommunitiesFragment: LoadCommunitiesBaseFragment(R.layout.fragment_loader) {

    // Scoped to the login navigation graph so the other sign-up screens share it
    private val viewModel: SignUpViewModel by navGraphViewModels(R.id.login_nav_graph) { defaultViewModelProviderFactory }

    private fun handleLoadResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Only a data value exactly equal to true opens the form; false, null or any other
                // value leads to the no-communities screen, labelled with the app name.
                when (resource.data) {
                    true -> findNavController().navigate(LoadCommunitiesFragmentDirections.actionLoadCommunitiesToSignupForm())
                    else -> findNavController().navigate(
                        LoadCommunitiesFragmentDirections.actionToNoCommunities(getString(R.string.app_name)))
                }
            }
            // An error still continues to the sign-up form; any other status leaves the loader
            // showing.
            Resource.Status.ERROR -> {
                findNavController().navigate(LoadCommunitiesFragmentDirections.actionLoadCommunitiesToSignupForm())
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setBrandId(getString(R.string.brand))
        viewModel.hasCommunitiesResult.observe(viewLifecycleOwner) { resource -> handleLoadResult(resource) }
    }

}
