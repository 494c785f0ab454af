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
import datetime.DateFormats
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialContainerTransform
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.navigation.NavArgsLazy

class SingleBookingFragment : SingleBookingFragmentBase(R.layout.booking_fragment_booking) {
    private val navArgs: SingleBookingFragmentArgs by NavArgsLazy(SingleBookingFragmentArgs::class, ArgumentsProvider(this))

    // Scoped to the back stack entry of the booking navigation graph
    private val bookingViewModel: BookingViewModel by run {
        val backStackEntry = lazy { NavHostFragment.findNavController(this).getBackStackEntry(R.id.nav_booking) }
        createViewModelLazy(BookingViewModel::class, { backStackEntry.value.viewModelStore }, {
            HiltViewModelFactory(requireActivity(), backStackEntry.value)
        })
    }
    private val singleBookingViewModel: SingleBookingViewModel by run {
        val ownerProducer = FragmentProvider(this)
        createViewModelLazy(SingleBookingViewModel::class, ViewModelStoreProvider(ownerProducer),
            ViewModelFactoryProvider(ownerProducer, this))
    }

    private fun exportToCalendar() {
        singleBookingViewModel.booking.value?.let { booking ->
            val startCal = Calendar.getInstance().apply { time = booking.startDate }
            val endCal = Calendar.getInstance().apply { time = booking.endDate }

            val allDay = startCal.get(Calendar.HOUR_OF_DAY) == 0 && endCal.get(Calendar.HOUR_OF_DAY) == 0

            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCal.timeInMillis)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCal.timeInMillis)
                putExtra(CalendarContract.Events.TITLE, booking.bookable.name)
                putExtra(CalendarContract.Events.DESCRIPTION, "${getString(R.string.base_url)}/${booking.communityId}/booking/${booking.serviceId}/bookings/${booking.id}")
                booking.bookable.location?.let {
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
    override val refreshLayout: SwipeRefreshLayout
        get() = (requireBinding() as BookingBinding).swipeRefreshLayout

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookingBinding =
        BookingBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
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

        ViewCompat.setTransitionName((requireBinding() as BookingBinding).swipeRefreshLayout, "booking${navArgs.bookingId}")

        bookingViewModel.serviceSelection.observe(viewLifecycleOwner, Observer {
            this.onBookingUpdated(it)
        })

        var noService = false
        singleBookingViewModel.booking.observe(viewLifecycleOwner, Observer { booking ->
            if (booking != null) {
                startPostponedEnterTransition()
                val startCal = Calendar.getInstance().apply { time = booking.startDate }
                val endCal = Calendar.getInstance().apply { time = booking.endDate }

                val allDay = startCal.get(Calendar.HOUR_OF_DAY) == 0 && endCal.get(Calendar.HOUR_OF_DAY) == 0

                val dayFormat = if (allDay) DateFormats.forPattern("MMMM d") else DateFormats.forPattern("HH:mm")
                val monthFormat = DateFormats.forPattern(if (allDay) "HH:mm" else "MMMM d")

                (requireBinding() as BookingBinding).startBig.text = dayFormat.format(booking.startDate)
                (requireBinding() as BookingBinding).startMedium.text = monthFormat.format(booking.startDate)

                if (allDay) {
                    (requireBinding() as BookingBinding).endBig.text = dayFormat.format(booking.endDateInclusive)
                    (requireBinding() as BookingBinding).endMedium.text = monthFormat.format(booking.endDateInclusive)
                } else {
                    (requireBinding() as BookingBinding).endBig.text = dayFormat.format(booking.endDate)
                    (requireBinding() as BookingBinding).endMedium.text = monthFormat.format(booking.endDate)
                }


                (requireBinding() as BookingBinding).bookableObjectName.text = booking.bookable.name.toDisplayText()
                (requireBinding() as BookingBinding).bookingNumber.text = booking.bookingPrefixNumber
                (requireBinding() as BookingBinding).time.text = booking.formattedDate
                (requireBinding() as BookingBinding).duration.text = booking.duration

                val account = booking.account
                val company = booking.company

                (requireBinding() as BookingBinding).bookedBy.text = TextUtils.concat(account.name.toDisplayText(), " | ", company.name.toDisplayText())

                if (booking.shouldShowApprovalState()) {
                    (requireBinding() as BookingBinding).statusRow.show()
                    ApprovalStatusHelper.setStatus((requireBinding() as BookingBinding).status, booking.approvalState)
                } else {
                    (requireBinding() as BookingBinding).statusRow.hide()
                }

                val price = booking.price
                if (price != null) {
                    (requireBinding() as BookingBinding).priceRow.show()
                    (requireBinding() as BookingBinding).price.text = price.formattedValue
                } else {
                    (requireBinding() as BookingBinding).priceRow.hide()
                }

                if (booking.bookable.policy.isNullOrEmpty()) {
                    (requireBinding() as BookingBinding).noticePolicy.hide()
                } else {
                    (requireBinding() as BookingBinding).noticePolicy.show()
                    (requireBinding() as BookingBinding).noticePolicyText.text = booking.bookable.policy.toDisplayText().toFormatted()
                }

                if (booking.bookable.note.isNullOrEmpty()) {
                    (requireBinding() as BookingBinding).noticeNote.hide()
                } else {
                    (requireBinding() as BookingBinding).noticeNote.show()
                    (requireBinding() as BookingBinding).noticeNoteText.text = booking.bookable.note.toDisplayText().toFormatted()
                }

                val bookable = booking.bookable
                ViewCompat.setTransitionName((requireBinding() as BookingBinding).bookableCard.root, "bookable_" + bookable.id)

                (activity as AppCompatActivity).supportActionBar!!.title = bookable.name.toDisplayText()

                (requireBinding() as BookingBinding).bookableCard.slotGroup.hide()
                (requireBinding() as BookingBinding).bookableCard.bookableInfo.hide()

                (requireBinding() as BookingBinding).bookableCard.bookableName.text = bookable.name.toDisplayText()
                (requireBinding() as BookingBinding).bookableCard.bookableCategory.text = bookable.category.name.toDisplayText()
                (requireBinding() as BookingBinding).bookableCard.categoryIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), bookable.category.getIconRes(requireContext())))

                Glide.with(requireContext()).load(bookable.coverImage).placeholder(R.drawable.service_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.service_placeholder).into((requireBinding() as BookingBinding).bookableCard.coverImage)

                (requireBinding() as BookingBinding).bookableCard.root.setOnClickListener { v ->

                    val extras = FragmentNavigatorExtras((requireBinding() as BookingBinding).bookableCard.root to
                        "bookable_" + bookable.id)

                    NavHostFragment.findNavController(this).navigate(
                        BookingNavDirections.actionSingleBookingFragmentToBookableFragment(booking.bookable.id, "booking"), extras)
                }

                for (view in (requireBinding() as BookingBinding).reportTable.findViewsByTag("turnover_question_row")) {
                    (requireBinding() as BookingBinding).reportTable.removeView(view)
                }

                booking.bookable.questions?.forEach { question ->
                    val row = TurnoverReportTableRowBinding.inflate(layoutInflater)
                    row.fieldLabel.text = question.question.toDisplayText()

                    booking.bookingAnswers?.find { it.questionId == question.id }?.let { answer ->
                        SurveyAnswerRenderer.bindAnswer(requireContext(), question, answer, row.fieldValue)
                    }

                    (requireBinding() as BookingBinding).reportTable.addView(row.root)
                }

                if (booking.permissions.contains("booking.booking.state.edit")) {
                    (requireBinding() as BookingBinding).approvalButtons.show()

                    (requireBinding() as BookingBinding).approveButton.setOnClickListener { v ->
                        NavHostFragment.findNavController(this).navigate(
                            BookingNavDirections.actionSingleBookingFragmentToConfirmBookingStatusDialog(Booking.ApprovalState.APPROVED, booking.id))
                    }
                    (requireBinding() as BookingBinding).denyButton.setOnClickListener { v ->
                        NavHostFragment.findNavController(this).navigate(
                            BookingNavDirections.actionSingleBookingFragmentToConfirmBookingStatusDialog(Booking.ApprovalState.DECLINED, booking.id))
                    }
                } else {
                    (requireBinding() as BookingBinding).approvalButtons.hide()
                }

                noService = bookingViewModel.serviceSelection.value == null
                bookingViewModel.selectService(booking.communityId, booking.serviceId, bookingViewModel.serviceSelection.value == null)
            }
            if (booking == null || noService) {
                onRefresh()
            }
        })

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
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            singleBookingViewModel.refreshBooking(navArgs.bookingId).observe(viewLifecycleOwner, Observer { resource ->
                refreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
                if (resource.status == Resource.Status.ERROR) {
                    showResourceError(resource)
                }
            })
        }

    }
}
