/*
 * Lists the member types from the shared SignUpViewModel. Tapping one stores it in the view model
 * and moves the form on to the next step at once. When the form asks for validation, a vvalidator
 * rule requires an item of the list to be selected. The listener is called only on success, so a
 * failed check leaves the form on this step.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MemberTypeListBinding
import app.ui.view.viewBinding
import com.afollestad.vvalidator.form
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.mobsandgeeks.saripaar.Validator
import form.recyclerRadioGroup

/** Sign-up step: join the community as a company or as a household. */
class MemberTypeSelectFragment : SignupStepFragment<SignUpViewModel>(R.layout.member_type_list, R.id.login_nav_graph) {

    private val binding by viewBinding(MemberTypeListBinding::bind)

    private lateinit var adapter: MemberTypeAdapter

    override val viewModelClass = SignUpViewModel::class.java

    override val titleResId = R.string.signup_title_select_member_type

    override fun validateForm(listener: Validator.ValidationListener) {
        // A new form with its rule is built on each validation, so the check always reads the
        // list's current selection.
        val memberType = form {
            recyclerRadioGroup(binding.memberTypeRecycler) {
                required().description(R.string.error_required_field)
            }
        }
        if (memberType.validate().success()) listener.onValidationSucceeded()
    }

    override fun onStepReset() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before the observer starts, so the first list it delivers already has
        // an adapter to go to.
        adapter = MemberTypeAdapter(requireContext()) {
            viewModel.selectMemberType(it)
            nextStep()
        }
        binding.memberTypeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.memberTypeRecycler.adapter = adapter
        // A null list is shown as an empty one.
        viewModel.memberTypeItems.observe(viewLifecycleOwner) { adapter.submitList(it.orEmpty()) }
    }
}
