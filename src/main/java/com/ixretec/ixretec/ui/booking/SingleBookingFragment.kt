/*
 * Shows one booking in detail: its start and end, who booked it, approval status, price, policy
 * and note notices, a card for the booked object, rows pairing each question with its answer, and
 * approve/deny buttons. Rendering is driven by the `booking` LiveData observer set up in
 * `onViewCreated`. `onRefresh` loads the booking and ties the swipe spinner to the load status.
 * The shared-element enter transition is postponed in `onCreate` and released once a booking
 * arrives or loading fails. The permissions LiveData invalidates the options menu, so the cancel
 * item is shown only with the cancel permission.
 */
package com.ixretec.ixretec.ui.booking

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BookingBinding
import app.binding.TurnoverReportTableRowBinding
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.services.ServiceQuery
import com.ixretec.ixretec.ui.survey.SurveyAnswerRenderer
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.themeColor
import com.ixretec.ixretec.util.toDisplayText
import com.ixretec.ixretec.util.toFormatted
import com.chainelsbv.ixretec.cmu.R
import java.util.Calendar
import dates.DateFormats
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialContainerTransform
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.navigation.NavArgsLazy

class SingleBookingFragment : SingleBookingFragmentBase<BookingBinding>(R.layout.booking_fragment_booking) {
    /**
     * Booking id from the navigation arguments. It is used for the transition name, for loading
     * and for the cancel dialog, so all three work before the booking itself has loaded.
     */
    private val navArgs: SingleBookingFragmentArgs by NavArgsLazy(SingleBookingFragmentArgs::class, ArgumentsProvider(this))

    // Scoped to the back stack entry of the booking navigation graph
    private val bookingViewModel: BookingViewModel by run {
        // The back stack entry is looked up lazily, on first use of the view model. The fragment
        // must then sit inside the `nav_booking` graph, or `getBackStackEntry` throws. The Hilt
        // factory is given the same entry as the store.
        val backStackEntry = lazy { NavHostFragment.findNavController(this).getBackStackEntry(R.id.nav_booking) }
        createViewModelLazy(BookingViewModel::class, { backStackEntry.value.viewModelStore }, factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry.value)
        })
    }
    private val singleBookingViewModel: SingleBookingViewModel by run {
        val ownerProducer = FragmentProvider(this)
        // The store and the factory are both derived from one owner producer, so they refer to the
        // same owner.
        createViewModelLazy(SingleBookingViewModel::class, ViewModelStoreProvider(ownerProducer),
            factoryProducer = ViewModelFactoryProvider(ownerProducer, this))
    }

    private fun exportToCalendar() {
        // Does nothing if the booking has not loaded yet.
        singleBookingViewModel.booking.value?.let { booking ->
            val startCal = Calendar.getInstance().apply { time = booking.startDate }
            val endCal = Calendar.getInstance().apply { time = booking.endDate }

            // A booking is treated as all-day when both start and end fall on hour 0. For example,
            // 00:00 to 00:00 the next day gives true, while 09:00 to 17:00 gives false.
            val allDay = startCal.get(Calendar.HOUR_OF_DAY) == 0 && endCal.get(Calendar.HOUR_OF_DAY) == 0

            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCal.timeInMillis)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCal.timeInMillis)
                putExtra(CalendarContract.Events.TITLE, booking.bookable.name)
                // The event description is a link built from `base_url`, the community id, the
                // service id and the booking id.
                putExtra(CalendarContract.Events.DESCRIPTION, "${getString(R.string.base_url)}/${booking.communityId}/booking/${booking.serviceId}/bookings/${booking.id}")
                booking.bookable.location?.let {
                    // An empty location is skipped, so the event's location field stays unset.
                    if (it.isNotEmpty()) {
                        putExtra(CalendarContract.Events.EVENT_LOCATION, booking.bookable.location)
                    }
                }
                if (allDay) {
                    putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                }
                putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
            }

            startActivity(intent)
        }
    }
    override fun getRefreshLayout(): SwipeRefreshLayout = binding.refresh

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookingBinding =
        BookingBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held back until the booking observer or an ERROR status calls
        // `startPostponedEnterTransition`, so the container transform animates to a filled layout.
        postponeEnterTransition()
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            // A scrim color of 0 is fully transparent, so nothing darkens behind the transform.
            scrimColor = 0
            setAllContainerColors(requireContext().themeColor(R.attr.colorSurface))
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_booking_single, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancelling opens the confirm dialog with CANCELLED and the id from the arguments, not
        // from the loaded booking.
        return if (item.itemId == R.id.menu_booking_cancel) {
            NavHostFragment.findNavController(this)
                .navigate(BookingNavDirections.actionSingleBookingFragmentToConfirmBookingStatusDialog(Booking.ApprovalState.CANCELLED, navArgs.bookingId))

            true
        } else if (item.itemId == R.id.menu_export_booking) {
            exportToCalendar()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val cancel = menu.findItem(R.id.menu_booking_cancel)

        // Before permissions load, the value is null and the cancel item is hidden and disabled.
        // The permissions observer calls `invalidateOptionsMenu`, which re-runs this method once
        // they arrive.
        val permissions = singleBookingViewModel.permissions.value

        if (permissions != null && permissions.contains("booking.booking.state.cancel")) {
            cancel.apply {
                isVisible = true
                isEnabled = true
            }
        } else {
            cancel.apply {
                isVisible = false
                isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutInflater = LayoutInflater.from(requireContext())

        // The name combines a prefix and the id, e.g. booking 42 gives "booking42". It must equal
        // the name on the shared element the transition started from.
        ViewCompat.setTransitionName(binding.refresh, "booking${navArgs.bookingId}")

        bookingViewModel.serviceSelection.observe(viewLifecycleOwner, Observer {
            this.onBookingUpdated(it)
        })

        // Holds whether the last non-null booking arrived while no service selection existed. The
        // refresh check below reads it on every emission.
        var noService = false
        singleBookingViewModel.booking.observe(viewLifecycleOwner, Observer { booking ->
            if (booking != null) {
                // Released here rather than after binding, so the transform starts as soon as data
                // exists.
                startPostponedEnterTransition()
                val startCal = Calendar.getInstance().apply { time = booking.startDate }
                val endCal = Calendar.getInstance().apply { time = booking.endDate }

                val allDay = startCal.get(Calendar.HOUR_OF_DAY) == 0 && endCal.get(Calendar.HOUR_OF_DAY) == 0

                // The "big" and "medium" texts swap roles. For an all-day booking, big shows the
                // date ("March 5") and medium shows "HH:mm". Otherwise big shows the time
                // ("09:30") and medium shows the date.
                val dayFormat = if (allDay) DateFormats.forPattern("MMMM d") else DateFormats.forPattern("HH:mm")
                val monthFormat = DateFormats.forPattern(if (allDay) "HH:mm" else "MMMM d")

                binding.startBig.text = dayFormat.format(booking.startDate)
                binding.startMedium.text = monthFormat.format(booking.startDate)

                if (allDay) {
                    // All-day bookings display `endDateInclusive` instead of `endDate`.
                    binding.endBig.text = dayFormat.format(booking.endDateInclusive)
                    binding.endMedium.text = monthFormat.format(booking.endDateInclusive)
                } else {
                    binding.endBig.text = dayFormat.format(booking.endDate)
                    binding.endMedium.text = monthFormat.format(booking.endDate)
                }


                binding.bookableObjectName.text = booking.bookable.name.toDisplayText()
                binding.bookingNumber.text = booking.bookingPrefixNumber
                binding.time.text = booking.formattedDate
                binding.duration.text = booking.duration

                val account = booking.account
                val company = booking.company

                binding.bookedBy.text = TextUtils.concat(account.name.toDisplayText(), " | ", company.name.toDisplayText())

                // The status row is shown only when `shouldShowApprovalState` returns true.
                if (booking.shouldShowApprovalState()) {
                    binding.statusRow.show()
                    ApprovalStatusHelper.setStatus(binding.status, booking.approvalState)
                } else {
                    binding.statusRow.hide()
                }

                val price = booking.price
                if (price != null) {
                    binding.priceRow.show()
                    binding.price.text = price.formattedValue
                } else {
                    binding.priceRow.hide()
                }

                // Null and empty policies are handled alike: the notice is hidden. The same
                // applies to the note below.
                if (booking.bookable.policy.isNullOrEmpty()) {
                    binding.noticePolicy.hide()
                } else {
                    binding.noticePolicy.show()
                    binding.noticePolicyText.setText(booking.bookable.policy.toDisplayText().toFormatted())
                }

                if (booking.bookable.note.isNullOrEmpty()) {
                    binding.noticeNote.hide()
                } else {
                    binding.noticeNote.show()
                    binding.noticeNoteText.setText(booking.bookable.note.toDisplayText().toFormatted())
                }

                val bookable = booking.bookable
                // This matches the name passed in the `FragmentNavigatorExtras` of the card's
                // click, so the card animates into the bookable screen.
                ViewCompat.setTransitionName(binding.bookableCard.root, "bookable_" + bookable.id)

                (activity as AppCompatActivity).supportActionBar!!.title = bookable.name.toDisplayText()

                // These sections of the shared card layout are hidden on this screen.
                binding.bookableCard.slotGroup.hide()
                binding.bookableCard.bookableInfo.hide()

                binding.bookableCard.name.text = bookable.name.toDisplayText()
                binding.bookableCard.category.text = bookable.category.name.toDisplayText()
                binding.bookableCard.categoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), bookable.category.getIconRes(requireContext())))

                Glide.with(requireContext()).load(bookable.coverImage).placeholder(R.drawable.service_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.service_placeholder).into(binding.bookableCard.image)

                binding.bookableCard.root.setOnClickListener { v ->

                    val extras = FragmentNavigatorExtras(binding.bookableCard.root to
                        "bookable_" + bookable.id)

                    NavHostFragment.findNavController(this).navigate(
                        BookingNavDirections.actionSingleBookingFragmentToBookableFragment(booking.bookable.id, "booking"), extras)
                }

                // Question rows from an earlier emission are removed first. Without this, each
                // booking update would append a duplicate set of rows.
                for (view in binding.reportTable.findViewsByTag("turnover_question_row")) {
                    binding.reportTable.removeView(view)
                }

                // A null question list adds no rows. A question with no matching answer by
                // `questionId` keeps an empty value field.
                booking.bookable.questions?.forEach { question ->
                    val row = TurnoverReportTableRowBinding.inflate(layoutInflater)
                    row.fieldLabel.text = question.question.toDisplayText()

                    booking.bookingAnswers?.find { it.questionId == question.id }?.let { answer ->
                        SurveyAnswerRenderer.bindAnswer(requireContext(), question, answer, row.fieldValue)
                    }

                    binding.reportTable.addView(row.root)
                }

                // With the edit permission, both buttons open the same confirm dialog, one with
                // APPROVED and one with DECLINED.
                if (booking.permissions.contains("booking.booking.state.edit")) {
                    binding.approvalButtons.show()

                    binding.approveButton.setOnClickListener { v ->
                        NavHostFragment.findNavController(this).navigate(
                            BookingNavDirections.actionSingleBookingFragmentToConfirmBookingStatusDialog(Booking.ApprovalState.APPROVED, booking.id))
                    }
                    binding.denyButton.setOnClickListener { v ->
                        NavHostFragment.findNavController(this).navigate(
                            BookingNavDirections.actionSingleBookingFragmentToConfirmBookingStatusDialog(Booking.ApprovalState.DECLINED, booking.id))
                    }
                } else {
                    binding.approvalButtons.hide()
                }

                // If no service selection exists yet, `noService` becomes true and `selectService`
                // is called with true as its last argument. Otherwise it is called with false.
                noService = bookingViewModel.serviceSelection.value == null
                bookingViewModel.selectService(booking.communityId, booking.serviceId, bookingViewModel.serviceSelection.value == null)
            }
            // A refresh is triggered in two cases. A null booking means nothing has loaded yet. A
            // loaded booking that arrived with no service selection gets one more load after
            // `selectService`.
            if (booking == null || noService) {
                onRefresh()
            }
        })

        // The value is not read here; invalidating the menu makes `onPrepareOptionsMenu` read it.
        singleBookingViewModel.permissions.observe(viewLifecycleOwner, Observer { permissions ->
            (activity as AppCompatActivity?)?.invalidateOptionsMenu()
        })
    }

    private fun onBookingUpdated(bookingServiceSelection: ServiceQuery?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Loading waits until the view lifecycle is resumed. Each call observes the new LiveData
        // returned by `refreshBooking`.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            singleBookingViewModel.refreshBooking(navArgs.bookingId).observe(viewLifecycleOwner, Observer { resource ->
                getRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING
                if (resource.status == Resource.Status.ERROR) {
                    // On ERROR the postponed transition is released as well, so a failed load does
                    // not leave the enter transition postponed.
                    startPostponedEnterTransition()
                    showResourceError(resource)
                }
            })
        }

    }
}
