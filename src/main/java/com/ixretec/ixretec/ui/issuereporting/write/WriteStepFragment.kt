/*
 * Collects an issue's description, attached files and location for one step of issue reporting,
 * and keeps the location in the view model. onViewCreated attaches or reuses a file picker and
 * asks for the map asynchronously. The location toggles and the location observer are wired only
 * once onMapReady runs. A location comes from the company address, from device GPS, from a tap on
 * the map, or from free text under "other". Every change to the view model's location redraws the
 * pin and refreshes the address field. After validation passes, the description and picked files
 * are copied into the view model.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.ixretec.ixretec.api.model.Address
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.view.PeldaRelSummaryLine
import com.ixretec.ixretec.view.NoticeView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.peldarel.BaseMapStepFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import app.ui.view.hide
import app.ui.view.show

class WriteStepFragment() : BaseMapStepFragment<PeldaRelViewModel>(), OnMapReadyCallback {
    /**
     * The NotEmpty validator rejects the step while this input is empty, using the required-field
     * message; its edit text is read only in onValidationSucceeded.
     */
    @BindView(R.id.issue_content) @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var issueContentTextView: TextInputLayout

    lateinit var geocoder: Geocoder

    override val titleResId: Int
        get() = R.string.issue_add_details

    override val viewModelClass: Class<PeldaRelViewModel>
        get() = PeldaRelViewModel::class.java

    override fun onStepReset() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //initialize the file picker
        if (childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) == null) {
            // A picker is created only when none is attached to the frame yet, so recreating the
            // view reuses the one the fragment manager restored instead of stacking a second
            // picker.
            filePicker= FilePickerFragment.newInstance(FilePickerFragment.LayoutManager.GRID,
                FilePickerFragment.PickerOrientation.VERTICAL, false, true)
            childFragmentManager.beginTransaction().apply {
                add(R.id.upload_photo_frame_layout, filePicker, FilePickerFragment::class.java.simpleName)
                commit()
            }
        }
        else
        {
            filePicker= childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) as FilePickerFragment
        }
        // Toggle handling and the location observer are set up later in onMapReady, so nothing
        // location-related reacts before the map exists.
        initMap()
        // A null category list is ignored and leaves the summary line as it was.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            if (categories != null) {
                requireView().findViewById<PeldaRelSummaryLine>(R.id.issue_write_summary_line).categories = categories
            }
        }
        // The privacy notice is shown or hidden to match the view model flag.
        viewModel.privacyWarning
            .observe(viewLifecycleOwner, this::onNoticeVisibilityChanged)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.issue_write_step_details, container, false)

    /**
     * Runs only after validation, so the description is known to be non-empty; the editText!!
     * assumes the layout puts an edit text inside the input.
     */
    override fun onValidationSucceeded() {
        viewModel.description = issueContentTextView.editText!!.text.toString()
        viewModel.selectedItems = filePicker.getFiles()
    }


    /**
     * Stays null until onMapReady, so updateMapPin does nothing before the map is ready.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var filePicker: FilePickerFragment

    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            getMapAsync(this@WriteStepFragment)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setMapType(1)

        // Applies whichever option the layout starts with checked before the listener is added;
        // with nothing checked, no branch of onLocationOptionSelected matches.
        onLocationOptionSelected(
            requireView().findViewById<MaterialButtonToggleGroup>(R.id.location_toggle_group).checkedButtonId)
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.location_toggle_group).apply {
            addOnButtonCheckedListener { group, checkedId, isChecked ->
                onLocationToggled(group, checkedId, isChecked)
            }
        }

        // Each location change, including one set by the company or GPS observers, redraws the pin
        // and refills the address text.
        viewModel.location.observe(this, this::onPinMoved)
        this.googleMap?.setOnMapClickListener(this::onMapClicked);
    }

    private fun onLocationToggled(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean,
    ) {
        // The listener also fires for the button being unchecked, including the clearChecked call
        // in onMapClicked, and those calls are ignored.
        if (isChecked) {
            onLocationOptionSelected(checkedId)
        }
    }

    private fun onPinMoved(pos: LatLng?) {
        updatePinLocation(pos)
    }

    /**
     * A tap overrides the toggles: nothing stays checked and the type becomes GPS so the address
     * is reverse geocoded. The GPS and address observers are removed so neither can move the pin
     * off the tapped point.
     */
    private fun onMapClicked(pos: LatLng) {
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.location_toggle_group).clearChecked()
        viewModel.locationType = IssueLocationType.GPS
        viewModel.mediaHelper.removeObservers(this)
        viewModel.address.removeObservers(this)
        viewModel.setLocation(pos)
    }

    private fun updatePinLocation(pos: LatLng?) {
        updateMapPin(pos)
        updateAddressFromLatLng(pos)
    }

    private fun onLocationOptionSelected(checkedId: Int) {
        // Ids that match no option are ignored.
        when (checkedId) {
            R.id.issue_location_radio_company -> useCompanyLocation()
            R.id.issue_location_radio_gps -> useGpsLocation()
            R.id.issue_location_radio_other -> useOtherLocation()
        }

    }

    /**
     * Free text replaces the map: GPS and company observers stop, the stored location is cleared,
     * and the map is hidden.
     */
    private fun useOtherLocation() {
        viewModel.locationType = IssueLocationType.OTHER
        viewModel.mediaHelper.removeObservers(this)
        viewModel.company.removeObservers(this)
        viewModel.clearLocation()
        hide(requireView().findViewById<FrameLayout>(R.id.map_frame))
        hide(requireView().findViewById<TextView>(R.id.tv_change_map_pin))
        val locationInput = requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere)
        show(locationInput)

        locationInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Every keystroke stores the whole current text as the location name.
                viewModel.setLocationName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * The map stays visible and the pin follows the company address. Each non-null address from
     * the observer becomes the location.
     */
    private fun useCompanyLocation() {
        show(requireView().findViewById<FrameLayout>(R.id.map_frame))
        val changeMapPin = requireView().findViewById<TextView>(R.id.tv_change_map_pin)
        show(changeMapPin)
        val locationInput = requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere)
        hide(locationInput)

        viewModel.locationType = IssueLocationType.COMPANY
        viewModel.mediaHelper.removeObservers(this)
        viewModel.address.observe(this, this::onCompanyAddressChanged)
    }

    private fun onCompanyAddressChanged(address: Address?) {
        if (address != null) {
            // Both coordinates must be present; a missing latitude or longitude throws here.
            viewModel.setLocation(LatLng(address.latitude!!.toDouble(), address.longitude!!.toDouble()))
        }
    }

    /**
     * Without fine-location permission this only asks for it and returns, leaving the layout
     * unchanged. onRequestPermissionsResult calls back in here once request code 1 is granted.
     */
    private fun useGpsLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        show(requireView().findViewById<FrameLayout>(R.id.map_frame))
        val changeMapPin = requireView().findViewById<TextView>(R.id.tv_change_map_pin)
        show(changeMapPin)
        val locationInput = requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere)
        hide(locationInput)

        viewModel.locationType = IssueLocationType.GPS
        viewModel.company.removeObservers(this)
        // Each non-null fix from mediaHelper moves the location, which in turn redraws the pin.
        viewModel.mediaHelper.observe(this, this::onGpsLocationChanged)
    }

    private fun onGpsLocationChanged(location: Location?) {
        if (location != null) {
            viewModel.setLocation(LatLng(location.latitude, location.longitude))
        }
    }

    private fun updateMapPin(pos: LatLng?) {
        googleMap?.apply {
            // All markers are removed first, so at most one pin is ever shown; a null position
            // leaves the map empty.
            clear()
            if (pos != null) {
                val markerOptions =
                    MarkerOptions().position(pos).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp)).draggable(true)
                this.addMarker(markerOptions)
                // Zoom in on the pin.
                moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pos, 17f))
            }
        }
    }

    private fun updateAddressFromLatLng(pos: LatLng?) {
        // A cleared location also empties the address field.
        if (pos == null) {
            requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere).editText!!.setText("")
            return
        }
        // Company locations take their text from the company's address line instead of the
        // geocoder. Under OTHER neither branch runs, so typed text is left alone.
        if (viewModel.locationType == IssueLocationType.COMPANY) {
            val company = viewModel.company.value
            if (company != null) {
                val address = company.addressLine
                if (address != null) {
                    val locationEditText =
                        requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere)
                    locationEditText.editText!!.setText(address)
                    viewModel.setLocationName(address)
                }
            }
        } else if (viewModel.locationType == IssueLocationType.GPS) {
            try {
                // Asks for up to five address matches for the pin.
                val address = geocoder.getFromLocation(pos.latitude, pos.longitude, 5)
                if (address!!.size > 0) {
                    for (addressResult in address) {
                        addressResult.let {
                            if (!addressResult.locality.isNullOrEmpty()) {
                                return@let
                            }
                        }
                    }
                    // The first match's first address line fills the field and becomes the
                    // location name.
                    requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere).editText!!.setText(
                        address[0].getAddressLine(0))
                    viewModel.setLocationName(address[0].getAddressLine(0))
                } else {
                    // With no matches the field is emptied, but the stored location name is not
                    // changed.
                    requireView().findViewById<TextInputLayout>(R.id.editTextMessageWhere).editText!!.setText(
                        "")
                }
            } catch (ignored: IOException) {
                // On a geocoder I/O failure the field and name keep their previous values.
                ignored.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the one sent from useGpsLocation. On denial nothing happens and the GPS option
        // stays selected without a map.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // User has allowed this permission
                useGpsLocation()
            }
        }
    }

    /**
     * Called with each value of the view model's privacy warning.
     */
    private fun onNoticeVisibilityChanged(isVisible: Boolean) {
        val noticeView = requireView().findViewById<NoticeView>(R.id.privacy_notice_view)
        if (isVisible)
            show(noticeView)
        else
            hide(noticeView)
    }


    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun create(): WriteStepFragment {
            return WriteStepFragment()
        }
    }

}
