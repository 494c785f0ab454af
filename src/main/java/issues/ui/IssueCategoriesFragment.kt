/*
 * Shows a list of issue categories that the user can walk down into, optionally with a checkbox on
 * each row. The creation arguments carry a selectable flag and an initial selection. onCreate
 * turns them into an adapter whose callbacks report chosen leaf categories and checkbox changes to
 * listener, and move the view model to the clicked category. onViewCreated wires the list and back
 * button, then observes the view model. Its observers keep the adapter items, back button
 * visibility, breadcrumb text and selectionListener in step with the current category. Both
 * listeners are public fields the host sets, and every call on them is null-safe.
 */
package issues.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.hide
import app.ui.view.show
import util.ListUtils
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.issuereporting.categories.IssueCategoryListViewModel
import com.chainelsbv.ixretec.cmu.R
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import java.io.Serializable
import java.util.LinkedList

class IssueCategoriesFragment : CreateSubmissionArgs() {

    private val viewModel: IssueCategoryListViewModel by viewModels()
    private lateinit var adapter: IssueCategoryAdapter

    var listener: Listener? = null
    var selectionListener: SelectionListener? = null

    companion object {
        /**
         * The bundle key written for the initial selection must match, character for character,
         * the one read back in onCreate. If it is null, the key is left out and no row starts
         * checked.
         */
        fun newInstance(isSelectable: Boolean = false,
                        initialSelection: Set<IssueCategory>? = null): IssueCategoriesFragment {
            val fragment = IssueCategoriesFragment()

            val bundle = Bundle()
            bundle.putBoolean("isSelectable", isSelectable)
            if (initialSelection != null) {
                bundle.putSerializable("initalSelection", initialSelection as Serializable)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments!!
        val isSelectable = args.getBoolean("isSelectable", false)
        // Every click goes to viewModel.selectCategory, but the listener hears only about
        // categories without children. A parent row therefore navigates deeper without counting as
        // a choice. The checkbox callback maps isChecked onto selected or unselected.
        adapter = IssueCategoryAdapter(context!!, isSelectable, { category ->
            if (!category.hasChildren) {
                listener?.onCategorySelected(category)
            }
            viewModel.selectCategory(category)
        }, { category, isChecked ->
            if (isChecked) {
                listener?.onCategorySelected(category)
            } else {
                listener?.onCategoryUnselected(category)
            }
        })
        // This seeds adapter.selectedIds before any row is bound, so those rows first appear
        // checked; it needs the adapter created just above.
        val initialSelection = arguments!!.getSerializable("initalSelection") as Iterable<IssueCategory>?
        if (initialSelection != null) {
            for (category in initialSelection) {
                adapter.selectedIds.add(category.id)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with a theme wrapper makes the layout resolve its attributes from
        // this style, whatever theme the host activity uses.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Ixretec_Theme))
                .inflate(R.layout.issue_categories_recycler_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = requireView().findViewById<RecyclerView>(R.id.main_list)!!

        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        val backArrow = AppCompatResources.getDrawable(requireContext(), R.drawable.sc_chevron_left)
        val backButton = requireView().findViewById<TextView>(R.id.category_back)!!
        backButton.setCompoundDrawablesWithIntrinsicBounds(backArrow, null, null, null)
        // The same category_back view acts both as the back control and as the breadcrumb title
        // set in onTitleChanged.
        backButton.setOnClickListener(this::onBackClicked)

        // The view model gets true only on a fresh creation and false when the fragment is rebuilt
        // from saved state.
        viewModel.setRootOnly(savedInstanceState == null)
        viewModel.categories.observe(this, this::onCategoriesLoaded)
        viewModel.selectedCategory().observe(this, this::onCurrentCategoryChanged)
        viewModel.breadCrumbText.observe(this, this::onTitleChanged)
        viewModel.breadCrumbs.observe(this, this::onSelectionChanged)
    }

    private fun onBackClicked(v: View) {
        viewModel.goBack()
    }

    private fun onCategoriesLoaded(categories: Resource<*>?) {
        if (categories == null) return
        // Null data leaves the adapter's current items in place, so the list keeps its last
        // contents until a resource with data arrives.
        val list = categories.data as List<IssueCategory>?
        if (list != null) {
            adapter.setItems(list)
        }
    }

    /**
     * With no current category the back control is hidden; any non-null category shows it.
     */
    private fun onCurrentCategoryChanged(category: IssueCategory?) {
        val backView = requireView().findViewById<TextView>(R.id.category_back)
        if (category != null) {
            show(backView)
        } else {
            hide(backView)
        }
    }

    private fun onTitleChanged(title: CharSequence?) {
        val titleView = requireView().findViewById<TextView>(R.id.category_back)
        titleView.text = title
    }

    private fun onSelectionChanged(selection: LinkedList<IssueCategory>?) {
        // The breadcrumb LinkedList is converted through ListUtils before it is handed to
        // selectionListener.
        selectionListener?.onSelectionChanged(ListUtils.toList(selection!!))
    }

    interface Listener {
        fun onCategorySelected(category: IssueCategory)
        /**
         * The empty default body lets a Listener implement only onCategorySelected.
         */
        fun onCategoryUnselected(category: IssueCategory) {
        }
    }

    interface SelectionListener {
        fun onSelectionChanged(selection: List<IssueCategory>)
    }

}
