package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.CallSuper
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.binding.DialogFullScreenWrapperBinding
import app.ui.view.viewBinding
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R

/**
 * Base class for a DialogFragment that is programmatically resized to match_parent
 * such that it appears like a full screen Activity.
 */
abstract class FullScreenDialogFragment<V: ViewBinding> :
    DialogFragment(R.layout.dialog_full_screen_wrapper),
    Toolbar.OnMenuItemClickListener
{
    @get:MenuRes abstract val menuResId: Int?
    @get:StringRes abstract val titleResId: Int
    abstract fun createContent(parent: ViewGroup): V

    /** This view is only populated in onViewCreated; use `requireBinding()` instead **/
    private var binding: V? = null

    private val dialogBindingDelegate = viewBinding(DialogFullScreenWrapperBinding::bind)
    protected val dialogBinding: DialogFullScreenWrapperBinding by dialogBindingDelegate

    protected fun requireBinding(): V = binding!!

    @CallSuper
    // Explicitly set the style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @CallSuper
    // Important to call - change the layout window to match parent
    override fun onStart() {
        super.onStart()

        // Set the window transition animations
        this.dialog?.window?.setWindowAnimations(R.style.FullScreenDialogAnimation)

        this.dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the toolbar navigation button to be an "x" to escape
        val navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.sc_x)?.apply {
            mutate()
            val color = ThemeUtils.resolveColorAttribute(
                dialogBinding.appBar.context,
                android.R.attr.colorControlNormal
            )
            DrawableCompat.setTint(this, color)
        }!!
        with(dialogBinding.toolbar) {
            setNavigationIcon(navigationIcon)
            setNavigationOnClickListener(this@FullScreenDialogFragment::onNavigationIconClick)
            setTitle(titleResId)
            menuResId?.let { inflateMenu(it) }
            setOnMenuItemClickListener(this@FullScreenDialogFragment)
        }

        // Inflate our custom content
        val child = dialogBinding.fullScreenDialogContent
        binding = createContent(child)
    }

    private fun onNavigationIconClick(view: View) = dismiss()

    @CallSuper
    override fun getTheme(): Int = R.style.FullScreenDialog
}
