/*
 * Runs a form for composing an alert: the user picks an alert type from a grouped spinner and
 * enters message text, a "where" text and an end date and time, and can pin a spot on a Google
 * map. Locations travel through the view model: map clicks and device location updates call
 * viewModel.setLocation, and the observed location then places a marker and reverse-geocodes it
 * into the where field. Leaving the where field geocodes its text straight into a marker. Issue
 * types also arrive from the view model; one that comes before the spinner has an adapter is held
 * and re-applied once the adapter is built. validate checks the fields with vvalidator, and
 * populateIssue copies them into the message.
 */
package app.message.write

import adapter.GroupedAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.input.InputLayoutField
import com.afollestad.vvalidator.field.spinner.SpinnerField
import com.afollestad.vvalidator.form
import com.afollestad.vvalidator.util.onItemSelected
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Point
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mobsandgeeks.saripaar.Validator
import app.binding.AdvancedSettingsBinding
import app.binding.CreateAlertBinding
import app.binding.MessageWriteSummaryLineBinding
import dates.DateFormats
import java.io.IOException
import java.util.Calendar
import java.util.TreeMap

class CreateAlertFragment:
	BaseFormFragment2<CreateAlertBinding>(R.layout.create_alert),
	DatePickerDialog.OnDateSetListener,
	TimePickerDialog.OnTimeSetListener,
	OnMapReadyCallback
{
	override val advancedSettingsBinding: AdvancedSettingsBinding get() = binding.advancedSettings

	override val summaryBinding: MessageWriteSummaryLineBinding get() = binding.summaryLine

	// Must be assigned before the where field loses focus or a location is observed, because both
	// geocoding threads read it.
	lateinit var geocoder: Geocoder

	private var googleMap: GoogleMap? = null
	// Set only by placeMarker; populateIssue attaches it as a Point when present.
	private var selectedLocation: LatLng? = null
	// Holds an issue type that arrived while the spinner had no adapter, so populateIssueTypes can
	// apply it later.
	private var selectedIssueType: IssueType? = null

	private fun onLocationUpdated(location: Location?) {
		if(location != null) {
			val coords = LatLng(location.latitude, location.longitude)
			// Device locations pass true and map clicks pass false; the view model decides what
			// the flag changes.
			viewModel.setLocation(coords, true)
		}
	}

	override fun onMapReady(googleMap: GoogleMap) {
		this.googleMap = googleMap
		this.googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL

		// These observers are registered only here, so if the map never becomes ready, no marker
		// or where text follows location changes.
		viewModel.getLocation().observe(viewLifecycleOwner, ::onSelectedLocationChanged)
		viewModel.getAttachmentHelper().observe(viewLifecycleOwner, ::onLocationUpdated)
		this.googleMap!!.setOnMapClickListener(::onMapClicked)
	}

	private fun onSelectedLocationChanged(location: LatLng?) {
		if(location != null) {
			updateLocation(location)
		}
	}

	private fun onMapClicked(latLng: LatLng) {
		viewModel.setLocation(latLng, false)
	}

	override fun validate(listener: Validator.ValidationListener) {
		val alertType = binding.spinnerAlertType
		val form = form {
			spinner(alertType, null, AlertTypeRequiredRule::configure)
				.onErrors(AlertTypeErrorHandler(alertType)::showError)
			inputLayout(binding.messageLayout, null, false, MessageContentRule::configure)
			inputLayout(binding.formWarning.editTextMessageWhere, null, false, LocationRequiredRule::configure)
		}
		// The listener hears only about success; on failure nothing is passed to it.
		if(form.validate(false).success()) {
			listener.onValidationSucceeded()
		}
	}

	private object AlertTypeRequiredRule {
		fun configure(spinner: SpinnerField) {
			// Position 0 is rejected, so the first spinner entry counts as no choice.
			spinner.selection()
				.greaterThan(0)
				.description(R.string.error_required_field)
		}
	}

	private class AlertTypeErrorHandler(private val spinner: Spinner) {
		fun showError(view: Spinner, errors: List<FieldError>) {
			(spinner.selectedView as TextView?)?.error = errors.joinToString(", ")
		}
	}

	private object MessageContentRule {
		fun configure(field: InputLayoutField) {
			field.isNotEmpty()
				.description(R.string.error_required_field)
			// Message text must be 1 to 3000 characters long.
			field.length()
				.atLeast(1)
				.atMost(3000)
				.description(R.string.error_invalid_length)
		}
	}

	private object LocationRequiredRule {
		fun configure(field: InputLayoutField) {
			field.isNotEmpty()
				.description(R.string.error_required_field)
		}
	}

	override fun populateIssue() {
		viewModel.setSelectedItems(filePicker.getFiles())
		// Add targets
		with(message) {
			setTargets(viewModel.getQuickList().value as QuickList?)
			// set location view values
			binding.formWarning.editTextMessageWhere.editText!!.setText(
				binding.formWarning.editTextMessageWhere.editText!!.text.toString()
			)
			setTitle(getString(R.string.alert))
			setContent(binding.messageLayout.editText!!.text.toString())
			val pos = binding.spinnerAlertType.selectedItemPosition
			// If the selected row is a String category header, the next row is used; for example,
			// selecting header position 0 reads the type at position 1.
			val item = binding.spinnerAlertType.getItemAtPosition(pos).let { if(it is String) pos + 1 else pos }
			val alertType = binding.spinnerAlertType.getItemAtPosition(item) as IssueType
			(this as Issue).setType(alertType)

			// The date and time fields are parsed separately, and then the hour and minute of the
			// time replace those of the date, so a day from the date field plus "14:30" gives that
			// day at 14:30; a null parse makes the !! throw.
			val dateTime = DateFormats.parse(binding.formWarning.textViewDateTill.editText!!.text.toString(), false)
			val time = DateFormats.parse(binding.formWarning.textViewTimeTill.editText!!.text.toString(), false)
			dateTime!![Calendar.HOUR_OF_DAY] = time!![Calendar.HOUR_OF_DAY]
			dateTime[Calendar.MINUTE] = time[Calendar.MINUTE]

			setIssueTime(dateTime.time)
			// set location value
			setLocationString(binding.formWarning.editTextMessageWhere.editText!!.text.toString())
			if(selectedLocation != null) {
				val latLng = selectedLocation
				// Coordinates are stored longitude first, then latitude.
				val location = DoubleArray(2)
				location[0] = latLng!!.longitude
				location[1] = latLng.latitude
				setLocation(Point(coordinates = location))
			}
		}
	}

	private fun onDateFieldClick(v: View) {
		showDatePicker()
	}

	private fun onTimeFieldClick(v: View) {
		showTimePicker()
	}

	private fun onWhereFocusChanged(v: View, hasFocus: Boolean) = geocodeAddress(v as EditText, hasFocus)

	/**For initializing the default values of some magic fields  */
	override fun initDefaults(msg: Message, data: Bundle?) {
		super.initDefaults(msg, data)
		// Defaults are written only for a fresh form with no bundle, and they use the same text
		// patterns that populateIssue later parses.
		if(data == null) {
			// Set current date
			val currentTime = Calendar.getInstance().time
			val dateFormat = DateFormats.formatter("dd-MM-yyyy").format(currentTime)
			binding.formWarning.textViewDateTill.editText!!.setText(dateFormat)
			// current time
			val timeInstance = DateFormats.formatter("HH:mm").format(Calendar.getInstance().time)
			binding.formWarning.textViewTimeTill.editText!!.setText(timeInstance)
		}
	}

	override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
		// monthOfYear comes zero-based from the platform picker and is passed to formatDate
		// unchanged.
		binding.formWarning.textViewDateTill.editText!!.setText(DateFormats.formatDate(year, monthOfYear, dayOfMonth))
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only the fine-location request is handled; if it is denied, the map is never requested,
		// so onMapReady and its location observers never run.
		when(requestCode) {
			LOCATION_FINE -> {
				if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					addMapFragment()
				}
			}
		}
	}

	override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
		binding.formWarning.textViewTimeTill.editText!!.setText(DateFormats.formatTime(hourOfDay, minute))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.formWarning.textViewDateTill.editText!!.setOnClickListener { onDateFieldClick(it) }
		binding.formWarning.textViewTimeTill.editText!!.setOnClickListener { onTimeFieldClick(it) }
		binding.spinnerAlertType.onItemSelected(::onSpinnerItemSelected)
		binding.formWarning.editTextMessageWhere.editText!!.onFocusChangeListener = View.OnFocusChangeListener(::onWhereFocusChanged)
		// Returning false from onEditorAction leaves the editor action to default handling.
		binding.formWarning.editTextMessageWhere.editText!!.setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }

		viewModel.getIssueTypes().observe(viewLifecycleOwner, object: Observer<Resource<List<IssueType>>> {
			override fun onChanged(resource: Resource<List<IssueType>>?) {
				// A null resource throws here, while null data is ignored by populateIssueTypes.
				populateIssueTypes(resource!!.data)
			}
		})
		viewModel.getIssueType().observe(viewLifecycleOwner, ::onIssueTypeChanged)

		// checking permission
		if(ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { //prompt the user for permission
			requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_FINE)
		}
		else {
			addMapFragment()
		}
	}

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CreateAlertBinding {
		return CreateAlertBinding.inflate(inflater, container, false)
	}

	private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
		return false
	}

	private fun onIssueTypeChanged(alertType: IssueType?) {
		if(alertType != null) {
			// With no adapter yet, no position can be looked up, so the type is kept for
			// populateIssueTypes.
			if(binding.spinnerAlertType.adapter == null) {
				selectedIssueType = alertType
			}
			else {
				val position = (binding.spinnerAlertType.adapter as GroupedAdapter<*>).getPosition(alertType)
				binding.spinnerAlertType.setSelection(position)
			}
		}
	}

	private fun onSpinnerItemSelected(position: Int) {
		selectIssueType(position)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun populateIssueTypes(issueTypes: List<IssueType>?) {
		if(issueTypes == null) {
			return
		}
		// TreeMap orders the categories by name, while types within a category keep the order of
		// the input list.
		val issueGroups = TreeMap<String, MutableList<IssueType>>()
		val categoryTitle = getString(R.string.msg_problem)
		issueTypes.forEach { type ->
			if(issueGroups[type.category] == null) {
				issueGroups[type.category] = ArrayList()
			}
			issueGroups[type.category]!!.add(type)
		}
		val issueAdapter = GroupedAdapter(
			requireContext(),
			android.R.layout.simple_spinner_item,
			issueGroups,
			IssueType::class.java,
			IssueType::getName,
			categoryTitle)
		binding.spinnerAlertType.adapter = issueAdapter
		// A pending type is sent back through viewModel.setIssueType, and the observer then
		// selects it now that the adapter exists.
		val pos = issueAdapter.getPosition(selectedIssueType)
		if(selectedIssueType != null && binding.spinnerAlertType.selectedItemPosition != pos) {
			viewModel.setIssueType(selectedIssueType!!)
		}
	}

	/**
	 * Shows the date picker dialog
	 */
	private fun showDatePicker() {
		// The picker starts at the current date, not at the date already in the field.
		val calendar = Calendar.getInstance()
		DatePickerDialog(
			requireContext(),
			this,
			calendar[Calendar.YEAR],
			calendar[Calendar.MONTH],
			calendar[Calendar.DAY_OF_MONTH]
		).show()
	}

	/**
	 * Shows the time picker dialog
	 */
	private fun showTimePicker() {
		val calendar = Calendar.getInstance()
		TimePickerDialog(
			context,
			this,
			calendar[Calendar.HOUR_OF_DAY],
			calendar[Calendar.MINUTE],
			DateFormat.is24HourFormat(context)
		).show()
	}

	private fun selectIssueType(position: Int) {
		if(position == AdapterView.INVALID_POSITION) return
		val adpt = binding.spinnerAlertType.adapter
		// Uses the same header-skip rule as populateIssue, and leaves without any change if the
		// row is not an IssueType.
		val selectedType = adpt.getItem(if(adpt.getItem(position) is String) position + 1 else position) as? IssueType ?: return
		// Set notification targets
		if(!selectedType.isAlert) {
			binding.issueTargets.setText("")
			val companies = selectedType.targets.companies!!
			for(company in companies) {
				// A separator is added only before the second and later names, giving "A, B".
				if(binding.issueTargets.text.isNotEmpty()) binding.issueTargets.append(", ")
				binding.issueTargets.append(HtmlUtils.escape(company.name))
			}
			binding.messageWriteIssueTargets.visibility = View.VISIBLE
		}
		else {
			binding.messageWriteIssueTargets.visibility = View.GONE
		}
		viewModel.setIssueType(selectedType)
	}

	/**
	 * For firing geocode request, to get the geo coordinates for the given address
	 *
	 * @param editBox    EditText
	 * @param hasFocus   boolean
	 */
	private fun geocodeAddress(editBox: EditText, hasFocus: Boolean) {
		// firing geocode request, when focus changes from the where coordinates text box
		if(!hasFocus) {
			// live mapping
			val streetAddress = editBox.text.toString()
			// Geocoder calls block, so the lookup runs on a new thread and the marker is posted
			// back to the view's thread. Only the first match is used.
			Thread {
				try {
					val locList = geocoder.getFromLocationName(streetAddress, 1)
					// With no match, the marker and selectedLocation keep their previous values.
					// This path does not go through the view model, so the typed text is not
					// replaced.
					if(locList.size > 0) {
						val location = LatLng(locList[0].latitude, locList[0].longitude)
						editBox.post {
							if(googleMap != null) {
								placeMarker(location)
							}
						}
					}
				}
				catch(e: IOException) {
					// Lookup failures are only printed, and the map is left unchanged.
					e.printStackTrace()
				}
			}.start()
		}
	}

	private fun reverseGeocode(location: LatLng) {
		val whereText = binding.formWarning.editTextMessageWhere.editText!!
		Thread {
			try {
				// Up to five addresses are requested, but only the first line of the first one is
				// used. An empty result clears the where field, which overwrites any typed text.
				val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 5)
				if(addressList.size > 0) {
					val addressLine = addressList[0].getAddressLine(0)
					whereText.post { whereText.setText(addressLine) }
				}
				else {
					whereText.post { whereText.setText("") }
				}
			}
			catch(e: IOException) {
				e.printStackTrace()
			}
		}.start()
	}

	private fun addMapFragment() {
		// The layout must contain a SupportMapFragment with id map, or the !! throws.
		val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
		mapFragment!!.getMapAsync(this)
	}

	/**
	 * update with both marker and text box
	 *
	 * @param location LatLng
	 */
	private fun updateLocation(location: LatLng) {
		// Used for locations that come from the view model, so both the pin and the where text
		// follow them.
		placeMarker(location)
		reverseGeocode(location)
	}

	/**
	 * place a marker on the map
	 *
	 * @param location LatLng
	 */
	private fun placeMarker(location: LatLng) {
		googleMap?.run {
			// Clearing first keeps a single pin on the map; the camera then zooms to level 17 on
			// it.
			clear()
			// Creating a marker
			val markerOptions = MarkerOptions()

			// Adding a marker on the Google Map
			addMarker(
				markerOptions.position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp))
			)

			// Zooming the camera to the location
			moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))
		}
		// Recorded even when no map is ready, so populateIssue still gets the coordinates.
		selectedLocation = location
	}

	companion object {
		/**
		 * Request code that onRequestPermissionsResult matches to decide when to set up the map.
		 */
		private const val LOCATION_FINE = 0x1
	}
}
