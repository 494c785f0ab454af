/*
 * Shows a dialog listing profiles, either companies or accounts, that belong to a message or a
 * survey. The companion factories pack the list type and source data into the fragment arguments,
 * and onCreateDialog reads them back. It then builds a themed Material alert dialog holding a
 * description and a RecyclerView, with a title chosen by list type. A prebuilt list from the
 * arguments is shown directly; otherwise, if a message was passed, the activity-scoped view model
 * loads the list and the progress bar follows each resource status.
 */
package com.ixretec.ixretec.ui.dialogs

import app.members.list.ProfileListAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import app.binding.DescriptionListBinding
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Survey
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.view.hide
import app.ui.view.show

class CompanyListDialogFragment : CompanyListDialogHiltBase() {

    /**
     * Picks the dialog title and, for message-based dialogs, which loader
     * CompanyListDialogViewModel.loadList uses to fetch the entries.
     */
    enum class ListType {
        SURVEY_SUBMISSIONS, SURVEY_SUBMISSIONS_USERS, LIKES, VOTES, ATTENDS, REPLIES, QUICKLIST, SURVEY_ANSWERS_COMPANIES, SURVEY_ANSWERS_USERS
    }

    private lateinit var listType: ListType
    var message: Message? = null
        private set
    private var survey: Survey? = null
    /**
     * Holds the "count" argument, or 0 when it is absent, and fills the vote-count title for both
     * survey answer types.
     */
    var totalCount: Int? = null
        private set

    private lateinit var adapter: ProfileListAdapter

    private var companies: ArrayList<ProfileListItem>? = null

    private val viewModel: CompanyListDialogViewModel by activityViewModels()

    private var description: String? = null

    /**
     * Kept as a lambda so it runs only after onCreateDialog has assigned listType and message;
     * calling it earlier would read an uninitialized lateinit. QUICKLIST requires message to be
     * set: a private target gets the generic title, and a public target uses its name, or an empty
     * title when the name is null.
     */
    private val titleProvider: () -> String = {
        when (listType) {
            ListType.SURVEY_SUBMISSIONS -> getString(R.string.pop_up_companies_title)
            ListType.QUICKLIST -> if (message!!.targets.isPrivate) {
                getString(R.string.pop_up_companies_title)
            } else {
                message!!.targets.name ?: ""
            }
            ListType.SURVEY_SUBMISSIONS_USERS -> getString(R.string.users)

            ListType.SURVEY_ANSWERS_COMPANIES, ListType.SURVEY_ANSWERS_USERS -> {
                getString(R.string.votes, totalCount)
            }
            ListType.VOTES, ListType.LIKES -> getString(R.string.users)
            ListType.ATTENDS -> getString(R.string.pop_up_companies_attending)
            else -> getString(R.string.pop_up_companies_title)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Required argument; both factories put "type", so a fragment built any other way must
        // supply it too.
        listType = arguments!!.getSerializable("type") as ListType

        message = if (arguments!!.containsKey("message")) {
            arguments!!.getSerializable("message") as Message
        } else null

        survey = if (arguments!!.containsKey("survey")) {
            (arguments!!.getSerializable("survey") as Survey)
        } else null

        companies = if (arguments!!.containsKey("companies")) {
            arguments!!.getSerializable("companies") as ArrayList<ProfileListItem>
        } else null

        description = if (arguments!!.containsKey("description")) {
            arguments!!.getString("description") as String?
        } else null

        // newSurveyInstance writes "count" only when it is non-null, so a null count ends up here
        // as 0.
        totalCount = if (arguments!!.containsKey("count")) {
            arguments!!.getInt("count")
        } else 0

        val mContext = context
        // Wraps the context in the app theme so both the Material builder and the inflated layout
        // are styled consistently.
        val contextWrapper: Context = ContextThemeWrapper(mContext, R.style.Ixretec_Theme)
        val alertDialogBuilder = MaterialAlertDialogBuilder(contextWrapper)
        adapter = ProfileListAdapter(activity!!)

        val v = LayoutInflater.from(contextWrapper).inflate(R.layout.simple_company_list, null)
        val binding = DescriptionListBinding.bind(v)

        binding.recyclerView.adapter = adapter

        alertDialogBuilder.setView(v)

        // The title is parsed as HTML, so markup in a target name is rendered rather than shown as
        // text.
        val title = HtmlUtils.fromHtml(titleProvider())

        // A quick list without a description falls back to its public target's description
        if (description == null) {
            if (listType == ListType.QUICKLIST && !message!!.targets.isPrivate) {
                description = message!!.targets.description
            }
        }
        // A missing or whitespace-only description hides the view instead of leaving an empty gap.
        if (description == null || description!!.isBlank()) binding.description.hide() else binding.description.text = description

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setNegativeButton(R.string.menu_close) { di: DialogInterface, i: Int ->
            dismissDialog(di, i)
        }

        // Supplied entries take precedence over loading by message; when neither is present,
        // nothing is loaded.
        if (companies != null) {
            adapter.setItems(companies!!)
            binding.progressBar.hide()
        } else if (message != null) {
            // Passes reload as true only on a fresh creation, not when the dialog is restored from
            // saved state. The observer is bound to this fragment's lifecycle.
            viewModel.loadList(listType, message!!, savedInstanceState == null)
              .observe(this, object: ResourceObserver<Resource<List<ProfileListItem>>>() {
                  // Items are submitted for every status, because the view model attaches mapped
                  // data to loading and error resources as well.
                  override fun onChanged(resource: Resource<List<ProfileListItem>>?) {
                      super.onChanged(resource)
                      if (resource == null) return
                      val items = resource.data
                      if (items != null) {
                          adapter.submitList(items)
                      }
                  }

                  override fun onError(resource: Resource<List<ProfileListItem>>?) = binding.progressBar.hide()

                  override fun onLoading(resource: Resource<List<ProfileListItem>>?) = binding.progressBar.show()

                  override fun onSuccess(resource: Resource<List<ProfileListItem>>?) = binding.progressBar.hide()

              })
        }
        return alertDialogBuilder.create()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Carries no entries, so onCreateDialog loads the list through the view model using this
         * message.
         */
        fun newMessageInstance(message: Message, listType: ListType): CompanyListDialogFragment
                = CompanyListDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("message", message)
                        putSerializable("type", listType)
                    }
                }

        /**
         * Carries no message, so only the supplied entries are shown. The description is stored
         * with putSerializable and read back with getString.
         */
        fun newSurveyInstance(survey: Survey, listType: ListType, entries: ArrayList<ProfileListItem>?, description: String?, count: Int?): CompanyListDialogFragment
                = CompanyListDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("survey", survey)
                        putSerializable("companies", entries)
                        putSerializable("type", listType)
                        putSerializable("description", description)
                        if (count != null)
                            putInt("count", count)
                    }
                }
    }
}
