/*
 * Runs a two-step booking form (questions, then confirmation) for the bookable id and time passed
 * in the navigation arguments. onViewCreated sets up the enter transition, toolbar, back handling
 * and step adapter, then starts the view model with the arguments and reveals the form once a
 * bookable arrives. Submitting first uploads survey files through SurveyAnswerHandler; only when
 * that completes does it observe the booking result. On success the booking is written to a view
 * model scoped to the nav_booking graph and this screen is popped.
 */
package com.ixretec.ixretec.ui.booking.form

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.Booking
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import app.binding.TurnoverFormBinding
import form.SurveyAnswerHandler
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import ui.form.FormStepAdapter
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.ixretec.ixretec.ui.uploader.UploaderViewModel
import com.ixretec.ixretec.util.resolveColor
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class CreateBookingFragment : CreateBookingFragmentBase(R.layout.booking_fragment_create_booking) {

	val viewModel: CreateBookingViewModel by viewModels()
	@Inject lateinit var analytics: FirebaseAnalytics

	private lateinit var formHandler: SurveyAnswerHandler

	val args: CreateBookingFragmentArgs by navArgs()
	private val uploaderViewModel: UploaderViewModel by viewModels()

	/**
	 * Scoped to the nav_booking graph rather than this fragment, so the booking stored here
	 * outlives the popBackStack in onSuccess and other destinations in that graph can read it.
	 */
	private val bookingFormViewModel: BookingResultViewModel by hiltNavGraphViewModels(R.id.nav_booking)

	private val binding by viewBinding(TurnoverFormBinding::bind)


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The enter transition waits until onViewCreated has built the form;
		// startPostponedEnterTransition there releases it.
		postponeEnterTransition()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				handleBackNavigation()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onResume() {
		super.onResume()
		analytics.logEvent(
			FirebaseAnalytics.Event.SCREEN_VIEW,
			bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "create_booking")
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Set up the transition for entering this fragment.
		MaterialContainerTransform().apply {
			// The container transform morphs the activity's book_button into this fragment's
			// coordinator, so that button must exist in the activity layout when this view is
			// created.
			startView = requireActivity().findViewById(R.id.book_button)
			endView = binding.coordinator
			// A scrim colour of 0 turns off dimming behind the morphing container.
			scrimColor = 0
			containerColor = requireContext().resolveColor(R.attr.colorSurface)
			startContainerColor = requireContext().resolveColor(android.R.attr.colorPrimary)
			endContainerColor = requireContext().resolveColor(R.attr.colorSurface)
			enterTransition = this
		}

		returnTransition = androidx.transition.Slide()

		(activity as AppCompatActivity).setSupportActionBar(
			binding.appbar.toolbar
		)
		(activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(
			true
		)
		(activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(
			R.drawable.sc_x
		)
		(activity as AppCompatActivity).supportActionBar!!.title = ""

		// Registered with viewLifecycleOwner, so the callback is removed with the view. On any
		// step after the first it moves the form back one step; only on step 0 does it run the
		// discard check.
		val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (binding.turnoverForm.currentStepPosition != 0) {
					binding.turnoverForm.goBack()
				} else {
					// handle the back press ourselves.
					handleBackNavigation()
				}
			}
		}
		requireActivity().onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, backCallback)

		// The form stays hidden until the bookable flow emits and showTurnoverForm reveals it.
		binding.turnoverForm.hide()

		viewModel.initialize(
			args.bookableId,
			args.time
		)

		binding.turnoverForm.getStepIndicator().hide()

		binding.turnoverForm.setConfirmButtonText(R.string.book)

		// Any position beyond 1 falls back to the questions step, and every step gets an empty
		// title.
		val adapter = FormStepAdapter(
			this,
			stepCount = 2,
			{ position ->
				when (position) {
					0 -> BookingCreateStepQuestionsFragment()
					1 -> BookingCreateStepConfirmFragment()
					else -> BookingCreateStepQuestionsFragment()
				}
			},
			{ position ->
				""
			}
		)

		binding.turnoverForm.stepAdapter = adapter

		// Every emission calls show again; the bookable value itself is not used.
		viewModel.bookable.asLiveData().observe(viewLifecycleOwner) { bookable ->
			showTurnoverForm(bookable)
		}

		startPostponedEnterTransition()

		binding.turnoverForm.listener = object : MultiStepFormLayoutV2.StepListener {
			override fun onStepChanged(position: Int) {
				// Step 0 logs the questions event and step 1 the confirm event; any other position
				// logs report_turnover_undefined.
				val event = when (position) {
					0 -> "create_booking_slots_questions"
					1 -> "create_booking_confirm"
					else -> "report_turnover_undefined"
				}
				analytics.logEvent(event, bundleOf())
			}

			override fun onSubmit() {
				analytics.logEvent("create_booking_submit", null)
				uploadAndSubmit()
			}
		}

		// formHandler is lateinit. It is assigned here and is only used through onSubmit, which
		// the form can call only after this view is set up.
		formHandler = SurveyAnswerHandler(viewModel, childFragmentManager)
	}

	private fun showTurnoverForm(bookable: Bookable) {
		binding.turnoverForm.show()
	}

	private fun handleBackNavigation() {
		// With unsaved changes, OK discards them and leaves, while Back only closes the dialog.
		// Without changes the fragment pops straight away.
		if (viewModel.isDirty()) {
			MaterialAlertDialogBuilder(requireContext())
				.setMessage(R.string.go_back_confirm_changes)
				.setPositiveButton(R.string.ok) { _, _ ->
					discardChangesAndExit()
				}
				.setNegativeButton(R.string.back, null)
				.show()
		} else {
			findNavController().popBackStack()
		}
	}

	private fun discardChangesAndExit() {
		// Clears the dirty flag before popping the back stack.
		viewModel.setDirty(false)
		findNavController().popBackStack()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun uploadAndSubmit() {
		binding.turnoverForm.setLoading(true)
		// Requires viewModel.account to hold a value, because !! throws when it is null. The form
		// stays in loading state until onError clears it or the booking observer takes over.
		formHandler.uploadFiles(this, uploaderViewModel, binding.turnoverForm.getProgressBar(), viewModel.account.value!!.activeCompany, object : SurveyAnswerHandler.UploadListener {
			override fun onLoading() {
				binding.turnoverForm.setLoading(true)
			}

			override fun onError() {
				binding.turnoverForm.setLoading(false)
				Toast.makeText(context, R.string.snackbar_upload_error, Toast.LENGTH_SHORT).show()
			}

			override fun onComplete() {
				// The booking request is observed only once the uploads report completion, so a
				// failed upload never reaches booking.
				observeBookingResult()
			}

		})
	}

	fun observeBookingResult() {
		// Success hands the booking data to the shared result view model, then pops. Errors clear
		// loading and show a snackbar, and loading keeps the spinner on.
		viewModel.bookingLive.observe(viewLifecycleOwner, object : ResourceObserver<Resource<Booking>>() {
			override fun onError(resource: Resource<Booking>?) {
				binding.turnoverForm.setLoading(false)
				handleBookingError(resource!!)
			}

			override fun onLoading(resource: Resource<Booking>?) {
				binding.turnoverForm.setLoading(true)
			}

			override fun onSuccess(resource: Resource<Booking>?) {
				bookingFormViewModel.bookingResult.value = resource!!.data
				findNavController().popBackStack()
			}
		})
	}

	fun handleBookingError(it: Resource<Booking>) {
		it.error.toString()
		showErrorSnackbar(it.error!!.errorType)
	}

	fun showErrorSnackbar(type: Resource.ErrorType) {
		// Defaults to the network message. Only SERVER_ERROR swaps in its own text, so a server
		// failure shows snackbar_server_error and every other type shows error_network.
		var resId = R.string.error_network
		when (type) {
			Resource.ErrorType.SERVER_ERROR ->  resId = R.string.snackbar_server_error
			else -> {}
		}
		val view = view
		// The fragment's view is null once it has been destroyed, so the snackbar is skipped
		// instead of attached to nothing.
		if (view != null) {
			Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show()
		}
	}
}
