/*
 * Implements the signup step where the user picks a community from a searchable list. Picking a
 * card stores it in the shared SignUpViewModel, then either picks the only member type and jumps
 * to step 2 or moves to the next step. Search text goes to the view model, whose communityCards
 * LiveData refills the adapter. Validation requires a selected row and reports success on each
 * adapter change. After layout, the step asks the parent's multi-step form to resync its height.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommunityBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.mobsandgeeks.saripaar.Validator
import form.FormValidationHelper
import com.afollestad.vvalidator.form
import app.ui.view.viewBinding

class CommunitySelectFragment : SignupStepFragment<SignUpViewModel>(R.layout.signup_step_community_select, R.id.login_nav_graph) {

    private val titleRes = R.string.signup_title_select_community

    override val titleResId get() = titleRes

    override val viewModelClass = SignUpViewModel::class.java

    override fun onStepReset() { }

    override fun validateForm(listener: Validator.ValidationListener) {

        // Builds a form with one required radio-group rule over the community recycler; when that
        // rule fails, a short snackbar shows the required-field error.
        val communityValidation = this
            .form {
                val list = binding.communityRecycler
                FormValidationHelper.recyclerRadioGroup(this, list) {
                    required().description(R.string.error_required_field)
                    onErrors { view, errors ->
                        if (errors.firstOrNull() != null) {
                            Snackbar.make(view, R.string.error_required_field, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        // Validation runs on every adapter change instead of on a submit action; only a success
        // reaches the listener.
        adapter.setOnChangeListener {
            if (communityValidation.validate().success()) {
                listener.onValidationSucceeded()
            }
        }
    }

    /**
     * Created in onCreate, so validateForm and onViewCreated rely on onCreate having run first.
     */
    private lateinit var adapter: CommunityAdapter

    private val binding by viewBinding(CommunityBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = CommunityAdapter(requireContext()) {
            viewModel.selectCommunityCard(it)
            
            // With a single member type, select it right away
            if (it.memberTypes.size == 1) {
                viewModel.selectMemberType(it.memberTypes[0])
                // A community with memberTypes [A] stores A and goes to step 2; one with [A, B] or
                // with no member types goes to nextStep.
                goToStep(2)
            } else {
                nextStep()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.communityRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.communityRecycler.adapter = adapter

        // The height sync is requested once after queued UI work and once on the first layout
        // change.
        binding.root.post {
            proceedToNextStep()
        }

        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself first, so later layout passes do not trigger another
                // sync.
                view.removeOnLayoutChangeListener(this)
                proceedToNextStep()
            }
        })

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.communityCards.observe(viewLifecycleOwner, ::onCommunitiesLoaded)

        binding.searchCommunity.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The query is set both on submit and on every text change, so filtering follows
                // typing; returning true marks the event as handled.
                viewModel.searchQuery.value = query
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.searchQuery.value = newText
                return true
            }

        })
    }



    private fun onCommunitiesLoaded(resource: Resource<List<CommunityCardItem>>?) {

        // A null resource or one without data leaves the current list as it is.
        resource?.data?.let {
            adapter.submitList(it)
        }

    }

    /**
     * requireParentFragment throws when there is no parent; if the parent has no view or no form
     * layout, nothing happens.
     */
    private fun proceedToNextStep() {
        (requireParentFragment().view?.findViewById<MultiStepFormLayoutV2>(R.id.signup_form))?.scheduleHeightSync()
    }
}
