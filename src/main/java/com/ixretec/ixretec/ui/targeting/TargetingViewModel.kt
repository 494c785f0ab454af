/*
 * Drives a targeting screen where the user picks targets per category, either to include or to
 * exclude, and sees a summary sentence and a quick list for the result. Two mutable sources hold
 * all state: `_queryContext` holds navigation (base context, mode, open category, search text,
 * page) and `_targetingQuery` holds the chosen targets. The base context loads the categories, and
 * every list, flag and summary is derived from these sources through LiveData transformations.
 * `setContext` must run before the other public calls, several of which dereference the context
 * with `!!`. `findCategory` returns null until the categories have loaded, so most derived values
 * stay empty until then.
 */
package com.ixretec.ixretec.ui.targeting

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.QuerySelection
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SelectedTarget
import com.ixretec.ixretec.api.model.TargetCategory
import com.ixretec.ixretec.api.model.TargetQuery
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.util.HtmlUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.EmptyLiveData
import livedata.EventLiveData

/**
 * `strings` supplies the fixed sentence fragments used by `summarize`; `api` is read by the
 * coroutine blocks and by the remote list.
 */
class TargetingViewModel(internal val api: TargetingApi, private val strings: DefaultStrings) : ViewModel() {
    val errors = EventLiveData<ApiError>()

    /**
     * Starts with empty include and exclude lists, so `_targetingQuery.value!!` in the selection
     * helpers never fails.
     */
    private val _targetingQuery = MutableLiveData(TargetQuery(arrayListOf(), arrayListOf()))
    /**
     * Equal queries are dropped here, so re-assigning an unchanged selection does not rerun the
     * summaries, the quick-list load or `markSelected`.
     */
    private val targetingQuery = _targetingQuery.distinctUntilChanged()

    private val _queryContext = MutableLiveData<QueryContext>()
    internal val selectedContext: LiveData<QueryContext> get() = _queryContext

    /**
     * Equal base contexts are suppressed, so paging, searching or switching mode does not reload
     * the categories.
     */
    internal val baseContext: LiveData<BaseContext> = _queryContext
        .map(TargetingStateMapper()::apply)
        .distinctUntilChanged()

    /**
     * Selected items come before unselected ones, and selected items are ordered by name ignoring
     * case. Unselected pairs compare as equal, and because `sortedWith` is stable they keep their
     * source order. For example, [B unselected, c selected, A selected] sorts to [A, c, B].
     */
    private val itemComparator = Comparator<ListItem.TargetItem> { a, b ->
        when {
            a.isSelected && !b.isSelected -> -1
            !a.isSelected && b.isSelected -> 1
            a.isSelected && b.isSelected -> a.name.compareTo(b.name, true)
            else -> 0
        }
    }

    /**
     * Recomputes only the `isSelected` flag of target rows against the current selection and keeps
     * their order. A selection change therefore re-marks rows without re-sorting them. A null list
     * yields an empty one.
     */
    private fun markSelected(mode: Mode, list: List<ListItem>?): List<ListItem> {
        return list
                ?.map {
                    when (it) {
                        is ListItem.TargetItem -> it.copy(isSelected = isSelected(mode, it.id, it.categoryId))
                        else -> it
                    }
                }
                ?: emptyList()
    }

    /**
     * Reloads the category list whenever the base context changes; `findCategory` reads its latest
     * value as a cache.
     */
    private val targetCategories: LiveData<List<TargetCategory>> = baseContext.switchMap { baseCtx ->
        liveData(viewModelScope.coroutineContext, block = TargetCategoriesCoroutine(this, baseCtx))
    }

    internal val categoryItems: LiveData<List<ListItem>> = targetCategories.map(TargetCategoryMapper()::apply)

    /**
     * Rebuilds the rows of a local category on every context change. It keeps targets whose name
     * starts with the search text, ignoring case, and sorts them with `itemComparator`. If there
     * is no open category, or it has not loaded, the result is empty.
     */
    internal val itemsOfLocalData = MediatorLiveData<List<ListItem>>().apply {
        addSource(_queryContext) { c ->
            value = c.currentCategory
                    ?.let { categoryId ->
                        findCategory(categoryId)?.let {
                            // A local category is expected to carry its targets; a null list
                            // throws here.
                            it.targets!!
                                    .map { target ->
                                        ListItem.TargetItem(
                                                target.name,
                                                target.id,
                                                categoryId,
                                                target.image,
                                                isSelected(c.mode, target.id, it.id)
                                        )
                                    }
                                    .filter { item ->
                                        c.searchQuery
                                                ?.let { query -> item.name.startsWith(query, true) }
                                                ?: true
                                    }
                                    .sortedWith(itemComparator)
                        }
                    }
                    ?: emptyList()
        }
        // When the selection changes, the current rows are only re-marked, not rebuilt, so the
        // order set above stays as it was.
        addSource(targetingQuery) {
            _queryContext.value?.let { ctx -> value = markSelected(ctx.mode, value) }
        }
    }

    /**
     * Holds the latest remote fetch so that a newer context can cancel a fetch still running.
     */
    private var remoteJob: Job = Job()
    internal val itemsOfRemoteData = MediatorLiveData<List<ListItem>>().apply {
        // Each distinct context change may trigger a fetch. Leaving the category empties the list,
        // and page 1 clears it before loading. Non-remote or unknown categories end here with no
        // fetch.
        addSource(_queryContext.distinctUntilChanged()) { ctx ->
            // Reset when changing category or search query.
            ctx.currentCategory ?: run {
                value = emptyList()
                return@addSource
            }
            if (ctx.page == 1) value = emptyList()
            val category = findCategory(ctx.currentCategory) ?: return@addSource
            if (category.dataSource != TargetCategory.DataSource.REMOTE) return@addSource
            remoteJob.cancel()
            // Runs one fetch at a time; cancelling the previous job keeps an old page or search
            // from landing after a newer one.
            remoteJob = viewModelScope.launch(viewModelScope.coroutineContext) {
                // Index list from which we append items.
                val indexList: MutableList<ListItem> = when {
                    // Later pages append to what is already shown, so `nextPage` grows the list
                    // instead of replacing it.
                    ctx.page > 1 -> value!!.toMutableList()
                    // For search queries, the initial result is the whole result list.
                    ctx.searchQuery != null -> arrayListOf()
                    // Otherwise, the list contains all selected items.
                    else -> selectionFor(ctx.mode, category.id)
                            .selected
                            .map {
                                // Pre-seeded rows for already selected targets have no image and
                                // are marked selected.
                                ListItem.TargetItem(it.name, it.id, category.id, null, true)
                            }.sortedWith(TargetOptionComparator())
                            .toMutableList<ListItem>()
                }
                // On failure the error is published and the rows gathered so far are still posted.
                // Cancellation is rethrown so a superseded job stops without posting.
                try {
                    val items = api.queryDataSource(
                            category.dataUrl!!, ctx.searchQuery, ctx.page)
                    for (item in items) {
                        indexList.add(ListItem.TargetItem(
                                item.name, item.id, category.id, null,
                                isSelected(ctx.mode, item.id, category.id)))
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    postError(e)
                }
                // `distinct` drops rows equal in every field. A fetched target that is already
                // selected and seeded above, with the same name, collapses into one row.
                postValue(indexList.distinct())
            }
        }
        // Same re-marking as the local list, applied to fetched rows.
        addSource(targetingQuery) {
            _queryContext.value?.let { ctx -> value = markSelected(ctx.mode, value) }
        }
    }

    /**
     * Picks the list to show: the category rows at the root, nothing for an unknown category,
     * otherwise the local or remote list of that category.
     */
    private val items: LiveData<List<ListItem>> = _queryContext.switchMap {
        val cat = it.currentCategory ?: return@switchMap categoryItems
        val category = findCategory(cat) ?: return@switchMap EmptyLiveData.create()
        when (category.dataSource) {
            TargetCategory.DataSource.LOCAL -> itemsOfLocalData
            TargetCategory.DataSource.REMOTE -> itemsOfRemoteData
        }
    }

    /**
     * Reloads the quick list each time the selection changes; equal selections are filtered out
     * upstream.
     */
    private val quickList: LiveData<QuickList> = targetingQuery.switchMap {
        liveData(viewModelScope.coroutineContext, block = QueryResultCoroutine(this, it))
    }

    private val includeSummary: LiveData<CharSequence> = targetingQuery.map {
        summarize(it.include, Mode.INCLUDE)
    }

    private val excludeSummary: LiveData<CharSequence> = targetingQuery.map {
        summarize(it.exclude, Mode.EXCLUDE)
    }

    private val hasDetail: LiveData<Boolean> = _queryContext.map(HasDetailMapper()::apply)
    private val hasResult: LiveData<Boolean> = _queryContext.map(HasResultMapper()::apply)
    private val missingDetail: LiveData<Boolean> = _queryContext.map(MissingDetailMapper()::apply)
    /**
     * Empty when no category is open or it is unknown.
     */
    private val placeholder = _queryContext.map {
        it.currentCategory?.let { category ->
            findCategory(category)
        }?.placeholder ?: ""
    }
    private val secondaryValue: LiveData<Mode> = _queryContext.map(SecondaryValueMapper()::apply)


    /**
     * Builds one sentence from the selections that have targets. The first such selection is
     * opened with the mode's start phrase and the category's `prefixStart`; later ones use
     * `prefixDefault`. Each part is followed by a space. For example, selections A with [x, y], B
     * empty and C with [z] give "start A-start <strong>x, y</strong> C-default <strong>z</strong>
     * ".
     */
    internal fun summarize(selections: List<QuerySelection>, mode: Mode): CharSequence {
        var str: CharSequence = ""
        // Counts only selections that contributed to the sentence.
        var i = 0
        selections.forEach { sel ->
            val startSentence: CharSequence = when (mode) {
                Mode.INCLUDE -> strings.startSentenceIncluding
                Mode.EXCLUDE -> strings.startSentenceExcluding
            }
            // Needs the categories to be loaded and to contain every selected category; otherwise
            // this throws.
            val category = findCategory(sel.categoryId)!!
            if (sel.selected.isNotEmpty()) {
                val names = sel.selected
                        .joinToString(", ", transform = { it.name })
                str = TextUtils.concat(
                        str,
                        HtmlUtils.fromHtml(if (i == 0) "$startSentence ${category.prefixStart} " +
                                "<strong>$names</strong>"
                        else "${category.prefixDefault} <strong>$names</strong>"),
                        " "
                )
                i++
            }
        }
        // An empty include sentence becomes a whole-audience phrase, chosen by the base context's
        // `limitBy`. An empty exclude sentence stays empty.
        if (str.isBlank() && mode == Mode.INCLUDE) {
            str = if (baseContext.value?.limitBy != "qclusters_all")
                strings.allUsersInChannel
            else strings.allUsers
        }
        return str
    }

    /**
     * Return category for id from cache.
     */
    internal fun findCategory(id: String) = targetCategories.value?.find { it.id == id }

    /**
     * Return selection for category id and mode or default empty selection.
     */
    internal fun selectionFor(mode: Mode, category: String): QuerySelection {
        val query = _targetingQuery.value!!
        return (if (mode == Mode.INCLUDE) query.include else query.exclude)
                .find { it.categoryId == category }
                ?: QuerySelection(category, arrayListOf())
    }

    /**
     * Converts the throwable through `ApiResponse` and emits only when that yields an error.
     */
    internal fun postError(e: Throwable) {
        ApiResponse<Any>(e).error?.let {
            errors.value = it
        }
    }

    internal fun isSelected(mode: Mode, itemId: String, categoryId: String) =
            selectionFor(mode, categoryId).selected.any { it.id == itemId }

    /**
     * Replaces the whole context, so mode, open category, search and page all return to their
     * defaults.
     */
    fun setContext(community: String, channelId: String, limitBy: String?) {
        _queryContext.value = QueryContext(BaseContext(community, channelId, limitBy))
    }

    /**
     * Only a remote category is paged. The page bump passes the remote source's distinct check,
     * and that source then appends the next results.
     */
    fun nextPage() {
        val ctx = _queryContext.value ?: return
        findCategory(ctx.currentCategory ?: return)
                ?.takeIf { it.dataSource == TargetCategory.DataSource.REMOTE }
                ?.let { _queryContext.value = ctx.copy(page = ctx.page + 1) }
    }

    /**
     * Returns to the category root in the current mode; the selection is kept.
     */
    fun resetSearch() {
        val ctx = _queryContext.value!!.copy(currentCategory = null, searchQuery = null, page = 1)
        _queryContext.value = ctx
    }

    /**
     * A target row toggles in the current mode and requires an open category. A category row opens
     * that category.
     */
    fun onItemClicked(item: ListItem) {
        val ctx = _queryContext.value ?: return
        when (item) {
            is ListItem.TargetItem -> toggleSelection(ctx.mode, ctx.currentCategory!!, item)
            is ListItem.CategoryItem -> _queryContext.value = ctx.copy(currentCategory = item.id)
        }
    }

    /**
     * Blank text counts as no search. Resetting to page 1 makes the remote list start over.
     */
    fun setSearchQuery(query: String?) {
        val search = if (query.isNullOrBlank()) null else query
        val ctx = _queryContext.value!!.copy(searchQuery = search, page = 1)
        _queryContext.value = ctx
    }

    fun toggleExclude(item: ListItem.TargetItem) {
        toggleSelection(Mode.EXCLUDE, item.categoryId, item)
    }

    /**
     * At the root this drops every selection in both modes and passes the base context's `limitBy`
     * as the query's third value. Inside a category it clears only that category in the current
     * mode.
     */
    fun clearSelection() {
        val ctx = _queryContext.value ?: return
        if (ctx.currentCategory == null) {
            _targetingQuery.value = TargetQuery(
                    emptyList(), emptyList(), ctx.baseContext.limitBy)
        } else {
            clearCategory(ctx.mode, ctx.currentCategory)
        }
    }

    /**
     * Toggle between the main and the excluded selection list.
     */
    fun toggleMode() {
        val ctx = _queryContext.value ?: return
        val mode = if (ctx.mode == Mode.INCLUDE) Mode.EXCLUDE else Mode.INCLUDE
        // Switching mode also returns to the root and clears the search, so no list stays marked
        // against the other mode's selection.
        val updatedCtx = ctx.copy(mode = mode, currentCategory = null, searchQuery = null, page = 1)
        _queryContext.value = updatedCtx
    }

    /**
     * Clear the included or excluded selection of the given category, as defined by mode.
     */
    private fun clearCategory(mode: Mode, categoryId: String) {
        // Keeps an empty entry for the category instead of removing it; `summarize` skips empty
        // entries. If the category has no entry, the content is unchanged and `targetingQuery`
        // suppresses the assignment.
        val query = _targetingQuery.value!!

        val selections = if (mode == Mode.INCLUDE) query.include else query.exclude
        val mutableSelections = selections.toMutableList()
        val idx = mutableSelections.indexOfFirst { it.categoryId == categoryId }
        if (idx != -1) {
            mutableSelections[idx] = QuerySelection(categoryId, emptyList())
        }
        _targetingQuery.value = if (mode == Mode.INCLUDE)
            query.copy(include = mutableSelections)
        else query.copy(exclude = mutableSelections)
    }

    /**
     * When `item.isSelected` is true, the target is put in front of the category's current
     * targets. Otherwise every target with that id is removed. The category entry is then replaced
     * or appended, and the new query drives the summaries, the quick list and the re-marking.
     */
    private fun toggleSelection(mode: Mode, categoryId: String, item: ListItem.TargetItem) {
        val query = _targetingQuery.value!!
        val selections = if (mode == Mode.INCLUDE) query.include else query.exclude
        val mutableSelections = selections.toMutableList()

        val sel = selectionFor(mode, categoryId)
        val selected =
                if (item.isSelected)
                    mutableListOf(SelectedTarget(item.id, item.name)).also {
                        it.addAll(sel.selected)
                    }
                else sel.selected.filter { it.id != item.id }
        // Selections are stored sorted by both category and selections in order to have
        // stable equality checks.
        val selection = sel.copy(selected = selected.sortedWith(SelectedTargetNameComparatorC()))
        val i = mutableSelections.indexOfFirst { it.categoryId == categoryId }
        if (i != -1) mutableSelections[i] = selection
        else mutableSelections.add(selection)
        _targetingQuery.value =
                if (mode == Mode.INCLUDE) query.copy(include = mutableSelections)
                else query.copy(exclude = mutableSelections)
    }

    /**
     * Rebuilds both selections from the targets each category reports as selected. Categories with
     * none are left out, and the whole query is replaced in one assignment.
     */
    internal fun updateQuery(categories: List<TargetCategory>, searchQuery: String?) {
        val include = arrayListOf<QuerySelection>()
        val exclude = arrayListOf<QuerySelection>()
        categories.forEach {
            val selectedIncluded = it
                    .selectedIncludedTargets
                    .map { t -> SelectedTarget(t.id, t.name) }
                    // Sorted list is *not* needed for processing, but for comparison to be stable.
                    .sortedWith(SelectedTargetNameComparator())
            if (selectedIncluded.isNotEmpty()) {
                val query = QuerySelection(it.id, selectedIncluded)
                include.add(query)
            }
            val selectedExcluded = it
                    .selectedExcludedTargets
                    .map { t -> SelectedTarget(t.id, t.name) }
                    // Sorted list is *not* needed for processing, but for comparison to be stable.
                    .sortedWith(SelectedTargetNameComparatorB())
            if (selectedExcluded.isNotEmpty()) {
                val query = QuerySelection(it.id, selectedExcluded)
                exclude.add(query)
            }
        }
        // The search text is passed as the query's third value.
        _targetingQuery.value = TargetQuery(include.toList(), exclude.toList(), searchQuery)
    }

    /** Quick list for the current targeting query. */
    val quickLists get() = quickList

    /** Return all selectable items or categories. */
    val items_ get() = items

    /** Return description of all selected targets. */
    val includedSummary get() = includeSummary

    /** Return description of all excluded targets. */
    val excludedSummary get() = excludeSummary

    /**
     * Derived from the context by `HasDetailMapper`.
     */
    val detailAvailable get() = hasDetail

    /**
     * Derived from the context by `MissingDetailMapper`.
     */
    val detailMissing get() = missingDetail

    /**
     * Derived from the context by `HasResultMapper`.
     */
    val resultAvailable get() = hasResult

    /** Placeholder of the current category. */
    val placeholderText get() = placeholder

    /**
     * Rows count as the same when type and id match, and as unchanged only when every field is
     * equal, so a flipped `isSelected` shows as a content change.
     */
    sealed class ListItem : ContentComparable {
        data class TargetItem(
                val name: String,
                val id: String,
                val categoryId: String,
                val image: File?,
                val isSelected: Boolean
        ) : ListItem() {
            override fun areContentsEqual(comparable: ContentComparable): Boolean {
                return comparable == this
            }

            override fun areIdsEqual(comparable: ContentComparable): Boolean {
                return comparable is ListItem.TargetItem && comparable.id == id
            }
        }
        data class CategoryItem(val name: String, val id: String) : ListItem() {
            override fun areContentsEqual(comparable: ContentComparable): Boolean {
                return comparable == this
            }

            override fun areIdsEqual(comparable: ContentComparable): Boolean {
                return comparable is ListItem.CategoryItem && comparable.id == id
            }
        }
    }

    enum class Mode {
        INCLUDE, EXCLUDE
    }

    /**
     * The defaults describe the root state: include mode, no open category, no search and page 1.
     */
    data class QueryContext(
            val baseContext: BaseContext,
            val mode: Mode = Mode.INCLUDE,
            val currentCategory: String? = null,
            val searchQuery: String? = null,
            val page: Int = 1
    )

    data class BaseContext(
            val community: String,
            val channelId: String,
            val limitBy: String?
    )

    /**
     * Sentence fragments used by `summarize`.
     */
    data class DefaultStrings(
            val allUsers: CharSequence,
            val allUsersInChannel: CharSequence,
            val startSentenceIncluding: CharSequence,
            val startSentenceExcluding: CharSequence
    )
}
