/*
 * Shows the community's events in a list that the user can pull to refresh. In onViewCreated, a
 * CalendarAdapter is attached to the RecyclerView, and then the view model's items are observed:
 * each Resource's data goes to the adapter, and its loading status drives the refresh spinner. The
 * filter is applied once per view creation, after the observer is in place, and then a screen view
 * is logged to Firebase Analytics. linkHandler and firebaseAnalytics are injected by
 * HiltCalendarFragment.onAttach, which runs before the view is created.
 */
package app.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSectionCalendarBinding
import app.binding.HeaderViewBinding
import app.members.list.BaseListAdapter
import app.query.EventsQuery
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.events.CalendarViewModel
import com.ixretec.ixretec.ui.messages.MessageActivity
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.util.HtmlUtils
import dates.DateFormats
import items.HeaderItem
import navigation.NavController

/**
 * The bottom tab Calendar: the community's events (argument "ActiveGroupID"), grouped under a header per month.
 * An event opens its message.
 */
class CalendarFragment : HiltCalendarFragment() {

    /**
     * This is filled by the attach-time injection (see CalendarFragmentMembersInjector). As a
     * lateinit property, it throws if read before injection.
     */
    lateinit var linkHandler: NavController

    /**
     * onViewCreated reads this to log the screen view, so it must already be injected by then.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * viewModels() scopes this to the fragment and builds it with the factory from
     * HiltCalendarFragment.getDefaultViewModelProviderFactory, so it outlives view recreation and
     * configuration changes.
     */
    private val viewModel: CalendarViewModel by viewModels()
    /**
     * _binding is non-null only between onCreateView and onDestroyView. Reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentSectionCalendarBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSectionCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CalendarAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A pull only asks for a refresh. The spinner is turned off by the observer below, when a
        // later resource is not LOADING.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        // The observer is tied to viewLifecycleOwner, so it stops before onDestroyView clears
        // _binding. Data is submitted whenever it is present, even while loading. A resource with
        // null data, such as an error, leaves the last list on screen.
        viewModel.items.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
            resource.data?.let { adapter.submitList(it) }
        }
        // This runs on every view creation, for example when returning from the back stack. If the
        // "ActiveGroupID" argument is missing, null is passed as the group id. requireArguments()
        // throws if the fragment has no arguments at all.
        viewModel.applyFilter(requireArguments().getString("ActiveGroupID"), EventsQuery().apply { replace = true })

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "calendar")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy
        // while it lives on, for example on the back stack.
        _binding = null
    }

    /**
     * The adapter is inner so it can call the fragment's startActivity. HeaderItem rows get view
     * type 0, and every other item gets type 1 and is handled as an Event.
     */
    private inner class CalendarAdapter(context: Context) :
        BaseListAdapter<ContentComparable, RecyclerView.ViewHolder>(context) {

        override fun getItemViewType(position: Int) = if (getItem(position) is HeaderItem) 0 else 1

        /**
         * inflater comes from BaseListAdapter. The holders are anonymous and keep no view
         * references, so onBindViewHolder looks up each view again on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) object : RecyclerView.ViewHolder(HeaderViewBinding.inflate(inflater, parent, false).root) {}
            else object : RecyclerView.ViewHolder(inflater.inflate(R.layout.message_event_calendar_only, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            val view = holder.itemView
            if (item is HeaderItem) {
                HeaderViewBinding.bind(view).nameHeader.text = item.title
                return
            }
            // Any item that is not a header is cast to Event. Any other type here throws a
            // ClassCastException.
            val event = item as Event
            view.findViewById<TextView>(R.id.textViewTitle).text = HtmlUtils.toPlainText(event.title)
            // endDate is parsed only when it is non-null, so an event with a single date passes
            // null as its end date.
            view.findViewById<TextView>(R.id.textViewDate).text = DateFormats.formatEventRange(
                DateFormats.parseDate(event.date), event.startTime,
                event.endDate?.let { DateFormats.parseDate(it) }, event.endTime, context
            )
            view.findViewById<TextView>(R.id.textViewLocation).text = event.place
            // The listener is set again on every bind and captures this row's event, so a recycled
            // view opens the right message. MessageActivity receives the event id as "msgId" and
            // CALENDAR as "origin".
            view.setOnClickListener {
                startActivity(
                    Intent(context, MessageActivity::class.java)
                        .putExtra("msgId", event.id)
                        .putExtra("origin", MessageFragment.Origin.CALENDAR)
                )
            }
        }
    }
}
