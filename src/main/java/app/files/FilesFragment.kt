/*
 * Shows the contents of one directory of a group as a list, and downloads and opens the files the
 * user picks from it. onCreate reads the arguments that newInstance stores. onViewCreated builds a
 * DirectoryQuery from them, starts the view model load and observes three streams. The directory
 * stream sets the toolbar, bottom tabs, refresh spinner and errors; the contents stream fills the
 * adapter; the account stream is passed to the adapter. Picking a subdirectory navigates to a new
 * screen with the current directory as its parent, and a refresh reloads through the view model.
 */
package app.files

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SectionFilesBinding
import app.members.list.FileUploadAdapter
import app.query.DirectoryQuery
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.files.DirectoryViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import navigation.NavController
import files.FileDownloader
import files.FileOpenListener

class FilesFragment : BindingFragment<SectionFilesBinding>(R.layout.fragment_section_files),
        ResourceActionListener {
    private var activeGroup: Company? = null
    private var activeGroupId: String? = null
    private var directoryType: String? = null
    private var parentDir: String? = null
    /**
     * Stays null until onDirectoryResource receives data; updateToolbar and onDirectorySelected
     * dereference it with !!, so they require a directory to have arrived first.
     */
    private var directory: Directory? = null

    @Inject
    lateinit var navigationController: NavController
    @Inject
    lateinit var fileDownloader: FileDownloader
    private val viewModel: DirectoryViewModel by viewModels()

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * The cast is unchecked; submitList then ignores a null list, leaving the current rows in
     * place.
     */
    override fun setItems(data: Any) {
        submitList(data as List<ContentComparable>?)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SectionFilesBinding {
        return SectionFilesBinding.inflate(inflater, container, false)
    }

    /**
     * The file is downloaded first, and only on success is the local path handed to the downloader
     * to open. Each failure path checks bindingOrNull, so a snackbar is shown only while the
     * fragment's view still exists.
     */
    override fun openFile(file: File) {
        analytics.logEvent("files_open_file", null)
        fileDownloader.download(file, object : FileOpenListener {
            override fun onError(e: Exception) {
                if (bindingOrNull?.recyclerView != null) {
                    Snackbar.make(getRecyclerView(), R.string.snackbar_open_file_receiver_error,
                            Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(filePath: String) {
                try {
                    fileDownloader.openFile(filePath, file)
                } catch (e: ActivityNotFoundException) {
                    bindingOrNull?.recyclerView?.let {
                        Snackbar.make(it, R.string.snackbar_open_file_error, Snackbar.LENGTH_LONG).show()
                    }
                } catch (e: IllegalArgumentException) {
                    if (bindingOrNull?.recyclerView != null) {
                        Snackbar.make(getRecyclerView(), R.string.snackbar_open_file_receiver_error, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    override fun createAdapter(): FileUploadAdapter {
        return FileUploadAdapter(context, this)
    }

    protected fun submitList(data: List<ContentComparable>?) {
        if (data != null) {
            val adapter = adapter as FileUploadAdapter
            adapter.setData(data)
        }
    }

    // Inside a directory the toolbar shows its name and the bottom tabs are hidden;
    // at group level it shows the group name and the tabs again.
    private fun updateToolbar(files: Boolean) {
        if (files) {
            val supportActionBar = (activity as AppCompatActivity?)
                    ?.supportActionBar
            supportActionBar?.title = HtmlUtils.fromHtmlWithBullets(directory!!.name)
            activity?.findViewById<BottomNavigationView>(R.id.navigation_tabs)?.hide()
        } else {
            val supportActionBar = (activity as AppCompatActivity?)
                    ?.supportActionBar
            supportActionBar?.title = HtmlUtils.fromHtmlWithBullets(activeGroup!!.name)
            activity?.findViewById<BottomNavigationView>(R.id.navigation_tabs)?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The !! requires the fragment to be created with arguments, as newInstance does. The
        // "group" default also applies when the key maps to null, so newInstance(company, null,
        // null) yields directoryType "group".
        activeGroupId = arguments!!.getString("ActiveGroupID")
        activeGroup = arguments!!.getSerializable("ActiveGroup") as Company?
        directoryType = arguments!!.getString("directory", "group")
        parentDir = arguments!!.getString("parentDir")
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "files"))
        analytics.logEvent("view_files", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fab = activity?.findViewById<ExtendedFloatingActionButton>(R.id.fab)
        fab?.hide()
        val query = DirectoryQuery()
        query.directoryType = directoryType
        query.parentDir = parentDir
        // True only on a fresh start; after a restore from saved state the query is marked as not
        // initial.
        query.isInitial = savedInstanceState == null
        // Called before any observer can trigger onDirectorySelected, which navigates through this
        // controller.
        navigationController.setActivity(activity as AppCompatActivity?)
        // Requires a group id in the arguments, since the load fails with a NullPointerException
        // without one.
        viewModel.load(activeGroupId!!, query)
        viewModel.getDirectory()
                .observe(viewLifecycleOwner) { resource: Resource<Directory?>? ->
                    onDirectoryResource(resource!!)
                }
        viewModel.getContents()
                .observe(viewLifecycleOwner) { files: List<ContentComparable?>? ->
                    onFilesLoaded(files!!)
                }
        viewModel.getAccount()
                .observe(viewLifecycleOwner) { account: Account? -> onAccountChanged(account) }
    }

    private fun onDirectoryResource(resource: Resource<Directory?>) {
        if (resource.data != null) {
            directory = resource.data
            // With directoryType "group" the toolbar shows the group name and the tabs are shown;
            // any other value shows the directory name and hides the tabs.
            updateToolbar("group" != directoryType)
        }
        // The spinner stays on only while the status is LOADING and turns off for every other
        // status, whether or not data came with it.
        getSwipeRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING
        if (resource.status == Resource.Status.ERROR) {
            showError(resource)
        }
    }

    private fun onFilesLoaded(files: List<ContentComparable?>?) {
        val adapter = adapter as FileUploadAdapter
        adapter.setData(files)
    }

    /**
     * The adapter receives the account and is then fully redrawn, so every row reflects the new
     * account.
     */
    private fun onAccountChanged(account: Account?) {
        val adapter = adapter as FileUploadAdapter
        adapter.setAccount(account)
        adapter.notifyDataSetChanged()
    }

    override fun onDirectorySelected(dir: Directory) {
        // The current directory's id becomes the parent of the screen opened for dir.
        navigationController.navigateToDirectory(activeGroup, dir.id, directory!!.id)
    }

    override fun refresh() {
        // Reloads through the view model, whose observed streams then update the list, toolbar and
        // spinner.
        viewModel.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(activeGroup: Company, dir: String?, parentDir: String?): FilesFragment {
            val filesFragment = FilesFragment()
            val args = Bundle()
            args.putSerializable("ActiveGroup", activeGroup)
            args.putString("ActiveGroupID", activeGroup.id)
            args.putString("directory", dir)
            args.putString("parentDir", parentDir)
            filesFragment.arguments = args
            return filesFragment
        }
    }
}
