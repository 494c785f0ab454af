/*
 * Base for fragments that show a Resource<Message> in a RecyclerView fed by a MessagePresenter,
 * with pull to refresh, error snackbars and the fragment's Hilt injection. The view binding is
 * inflated in onCreateView and dropped in onDestroyView. The presenter is created in onViewCreated
 * and its adapter is set on the list, and a swipe calls the subclass's refreshReplies. Subclasses
 * observe their data with resourceObserver, which sends each non-null resource to
 * onResourceLoaded. Injection runs from onAttach, after a context wrapper tied to the fragment's
 * component has been made, and a flag lets it run only once.
 */
package com.ixretec.ixretec.ui.messages

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ui.common.showResourceError
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

/**
 * Shows a loaded message through its presenter's list, with pull to refresh, error snackbars and
 * the fragment's injection (as Hilt's generated base does).
 */
abstract class BaseResourceFragment<B : ViewBinding, P : MessagePresenter>(@LayoutRes layoutRes: Int) :
    Fragment(layoutRes), GeneratedComponentManagerHolder {

    private var _binding: B? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, because
     * _binding is null then.
     */
    protected val binding: B get() = _binding!!
    protected lateinit var presenter: P

    protected abstract val recyclerView: RecyclerView
    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B
    protected abstract fun createPresenter(): P
    protected abstract fun onDataBound(data: Any?)
    abstract fun refreshReplies()

    protected val resourceObserver = Observer<Resource<Message>?> { onResourceLoaded(it) }

    protected open fun onResourceLoaded(resource: Resource<out Message>?) {
        if (resource == null) return
        // The spinner shows only while the status is LOADING; any other status, including ERROR,
        // hides it.
        swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
        // Data is bound whenever it is present, whatever the status, so a LOADING or ERROR
        // resource that still carries a message also updates the list.
        if (resource.data != null) onDataBound(resource.data)
        if (resource.status == Resource.Status.ERROR) showError(resource)
    }

    protected open fun showError(res: Resource<out Message>) = showErrorSnackbar(res)

    /**
     * Unlike showError, this checks the status itself, so callers can pass any resource and only
     * an ERROR one produces a snackbar.
     */
    fun handleError(res: Resource<*>) {
        if (res.status == Resource.Status.ERROR) showErrorSnackbar(res)
    }

    fun showErrorSnackbar(res: Resource<*>) = showResourceError(res)

    fun showSnackbar(resId: Int) = showSnackbar(getString(resId))

    fun showSnackbar(text: CharSequence) = Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter, and so a new adapter, is created each time the view is created again.
        presenter = createPresenter()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = presenter.adapter
        swipeRefreshLayout.setOnRefreshListener { refreshReplies() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Hilt: the fragment's component, its context and its injection
    private var componentContext: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager
    private var injected = false

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun initializeComponentContext() {
        // The base context is wrapped with Hilt's fragment wrapper only the first time; later
        // calls keep that first wrapper.
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
    }

    override fun getContext(): Context? {
        // Before attach both are null, so null is returned as a plain Fragment would return it;
        // after that the wrapper is returned in place of the host context.
        if (super.getContext() == null && componentContext == null) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails if the fragment is attached again to an activity other than the one its wrapper
        // was made for.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MessageFragmentInjector).injectMessageFragment(this as MessageFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
