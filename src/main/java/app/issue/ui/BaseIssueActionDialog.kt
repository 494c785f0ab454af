/*
 * A bottom sheet base that reads an issue id from its arguments when created and, once the view
 * exists, gives that id to a view model scoped to this fragment. It then observes the view model's
 * issue with itself as observer. Subclasses override onChanged to react to issue updates, since
 * this version ignores them.
 */
package app.issue.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.issuereporting.actions.IssueActionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shares common logic for actions
 */
abstract class BaseIssueActionDialog : BottomSheetDialogFragment(), Observer<Resource<IssueV2>> {
    lateinit var issueId: String
    protected val viewModel: IssueActionViewModel by viewModels()
    var resultObserver: ResourceObserver<Resource<Void>>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a non-null "issueId" string, or this line throws as the dialog
        // is created.
        issueId = arguments!!.getString("issueId")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setIssueId(issueId)
        viewModel.issue.observe(viewLifecycleOwner, this)
    }

    override fun onChanged(resource: Resource<IssueV2>?) {}
}
