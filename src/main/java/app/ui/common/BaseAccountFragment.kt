/*
 * Base fragment for account screens that holds a view binding, forwards swipe-to-refresh to the
 * subclass's onRefresh and reports resource errors. Most errors become a snackbar whose retry
 * action calls onRefresh. A FORBIDDEN error opens a dialog instead. When the error names allowed
 * companies, the dialog lists them; tapping one calls switchCompany on the activity-scoped view
 * model and observes the result. On success the dialog closes and onRefresh runs.
 */
package app.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.members.list.ProfileItemClickListener
import app.members.list.ProfileListAdapter
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.Resource.ErrorType
import com.ixretec.ixretec.mvp.Resource.Status
import com.ixretec.ixretec.ui.main.AccountViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses supply the binding, the refresh layout and onRefresh, which is left unimplemented
 * here.
 */
abstract class BaseAccountFragment<V : ViewBinding?>(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    SwipeRefreshLayout.OnRefreshListener {
    protected abstract fun getRefreshLayout(): SwipeRefreshLayout
    /**
     * Scoped to the host activity, so a company switch made here is seen by other fragments of
     * that activity.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    private var _binding: V? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    protected val binding get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set here and cleared in onDestroyView, so the binding holds no views once the fragment's
        // view is destroyed.
        _binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so getRefreshLayout may read its view from the binding.
        getRefreshLayout().setOnRefreshListener(this)
    }

    /**
     * Any type other than SERVER_ERROR, including null, shows the network error message.
     */
    fun showErrorSnackbar(errorType: ErrorType?) {
        var errorMessage = R.string.error_network
        when (errorType) {
            ErrorType.SERVER_ERROR -> errorMessage = R.string.snackbar_server_error
            else -> {}
        }
        val view = view
        // The view is null outside the view lifecycle; then no snackbar is shown.
        view?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG)
                .setAction("Opnieuw") { v -> onRetryClicked(v) }
                .show()
        }
    }

    private fun onRetryClicked(v: View) {
        onRefresh()
    }

    fun showResourceError(listResource: Resource<*>) {
        val error = listResource.error
        // The resource must carry an error, or this throws.
        when (error!!.errorType) {
            ErrorType.FORBIDDEN -> {
                val context = requireContext()
                val adb = MaterialAlertDialogBuilder(context)
                // The dialog cannot be dismissed by tapping outside it. The back button closes it
                // and also leaves the screen through the activity's back handling.
                adb.setCancelable(false)
                adb.setNegativeButton(R.string.back) { di, i -> onBackClicked(di, i) }

                // The dialog is created before its content is set, so the click listener below can
                // capture it and dismiss it later.
                val alert = adb.create()
                val errorBody = error.errorBody
                if (errorBody != null) {
                    if (errorBody.allowedCompanies != null && errorBody.allowedCompanies!!.isNotEmpty()) {
                        // Let the user switch to one of the companies that may access this content
                        val view = LayoutInflater.from(requireContext()).inflate(R.layout.simple_company_list, null)
                        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                        val adapter = ProfileListAdapter(requireContext(), object : ProfileItemClickListener {
                            override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                                // Each tap starts a new observation bound to the view lifecycle,
                                // so it stops when the view is destroyed.
                                viewModel.switchCompany(item.id).observe(viewLifecycleOwner
                                ) { resource: Resource<Unit> ->
                                    handleSwitchResource(progressBar, alert, resource)
                                }
                            }
                        })
                        val description = view.findViewById<TextView>(R.id.description)

                        // Stays hidden until a switch reports LOADING.
                        progressBar.visibility = View.GONE
                        description.setText(R.string.switch_company_explain)

                        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                        val items = ArrayList<ProfileListItem>()

                        for (company in errorBody.allowedCompanies!!) {
                            items.add(ProfileListItem.fromCompany(company))
                        }
                        adapter.setItems(items)
                        alert.setView(view)
                        alert.setTitle(R.string.switch_company)
                    } else {
                        // An empty company list gets the same plain message as a missing error
                        // body.
                        alert.setMessage(getString(R.string.forbidden_message_error))
                    }
                } else {
                    alert.setMessage(getString(R.string.forbidden_message_error))
                }
                alert.show()
            }
            else -> showErrorSnackbar(error.errorType)
        }
    }

    private fun handleSwitchResource(
        progressBar: ProgressBar,
        alert: AlertDialog,
        resource: Resource<Unit>?
    ) {
        // A LOADING status shows the progress bar. Every other status hides it.
        if (resource!!.status == Status.LOADING) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }

        // Only success closes the dialog and reloads. After an error the dialog stays open with
        // the progress bar hidden, so another company can be picked.
        if (resource.status == Status.SUCCESS) {
            alert.dismiss()
            onRefresh()
        }
    }

    private fun onBackClicked(dialogInterface: DialogInterface, i: Int) {
        activity?.onBackPressed()
    }

}
