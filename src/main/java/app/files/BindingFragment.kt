/*
 * Holds a view binding for one view lifecycle and wires up a list screen. onCreateView asks the
 * subclass for the binding. onViewCreated asks it for the adapter, the RecyclerView and the
 * SwipeRefreshLayout, and connects pull-to-refresh to refresh(). The subclass supplies every
 * piece; this class orders the calls and clears the binding in onDestroyView. showError turns a
 * failed Resource into a snackbar. The Hilt wiring injects the FilesFragment subclass on attach
 * and supplies the view model factory.
 */
package app.files

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the files list ([FilesFragment]): its binding, the list with its adapter and pull to refresh; a tap on a
 * file or a folder goes to [openFile] / [onDirectorySelected]. As its Hilt base, its members and view models come
 * from the app's component.
 */
abstract class BindingFragment<B : ViewBinding>(layoutRes: Int) : Fragment(layoutRes), GeneratedComponentManagerHolder {
    /**
     * The lazy delegate is synchronized by default, so each fragment gets a single manager,
     * created on first use.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    var bindingOrNull: B? = null
    /**
     * binding throws if read before onCreateView or after onDestroyView. Code that may run outside
     * that window should read bindingOrNull instead.
     */
    val binding: B get() = bindingOrNull!!
    /**
     * This is assigned in onViewCreated, with a new adapter for each view. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecyclerView.Adapter<*>

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun setItems(data: Any)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun openFile(file: File)

    abstract fun onDirectorySelected(dir: Directory)

    abstract fun refresh()

    fun onFileClicked(file: File) = openFile(file)

    fun onDirectoryClicked(dir: Directory) = onDirectorySelected(dir)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { bindingOrNull = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = createAdapter()
        // The binding already exists when these are called, so subclasses may return views taken
        // from binding.
        getRecyclerView().layoutManager = LinearLayoutManager(context)
        getRecyclerView().adapter = adapter
        getSwipeRefreshLayout().setOnRefreshListener { refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    fun showError(resource: Resource<*>) {
        // Only SERVER_ERROR shows the server message. Any other error type, or a resource with no
        // error, shows the network message.
        val message = if (resource.error?.errorType == Resource.ErrorType.SERVER_ERROR) R.string.snackbar_server_error else R.string.error_network
        Snackbar.make(getRecyclerView(), message, Snackbar.LENGTH_LONG).show()
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach and before any view exists. The cast requires this
        // to be a FilesFragment.
        super.onAttach(context)
        (generatedComponent() as FilesFragmentInjector).injectDirectoryFragment(this as FilesFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
