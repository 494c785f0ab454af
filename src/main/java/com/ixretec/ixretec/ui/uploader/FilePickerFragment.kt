/*
 * Lets the user attach files from the camera or the document picker and shows them in a
 * RecyclerView. The button opens a source dialog. The camera path checks the permission, creates a
 * temp JPEG exposed through a FileProvider and launches TakePicture. The gallery path launches
 * OpenDocument or OpenMultipleDocuments, depending on allowMultiple. Every chosen uri goes into
 * AttachmentViewModel, whose files LiveData drives the adapter, the button's visibility and the
 * FilesChangedListener. Settings come first from XML attributes in onInflate and then from
 * arguments in onCreate, which run in that order, so arguments win.
 */
package com.ixretec.ixretec.ui.uploader

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachments.AttachmentAdapter
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import attachments.AttachmentViewModel
import com.ixretec.ixretec.databinding.FragmentImagePickerBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilePickerFragment : Fragment(R.layout.fragment_image_picker) {

    /**
     * Holds the attachment list; it is scoped to this fragment, so it survives configuration
     * changes but not the fragment itself.
     */
    private val viewModel by viewModels<AttachmentViewModel>()

    private var imagesOnly = false
    private var allowMultiple = true
    private var buttonTextRes = R.string.add_picture
    private var itemLayoutRes = R.layout.uploaded_file_item
    private var layoutManager = LayoutManager.LINEAR
    private var orientation = PickerOrientation.HORIZONTAL
    /**
     * Target of the pending TakePicture call. It is set before launch and saved in the instance
     * state, so the result callback can still add it after the activity is recreated.
     */
    private var cameraImageUri: Uri? = null

    private var filesChangedListener: FilesChangedListener? = null

    private val binding by viewBinding(FragmentImagePickerBinding::bind)

    /**
     * Created in onCreate; setFiles and addUris read it, so they must not be called before
     * onCreate or the lateinit access throws.
     */
    lateinit var adapter: AttachmentAdapter


    /**
     * Launchers are registered as field initializers because registerForActivityResult has to run
     * before the fragment is created; each one only forwards its result to a handler below.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    private val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onGalleryPermissionResult(granted)
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraImageTaken(success)
        }

    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onSingleImagePicked(uri)
        }

    private val openMultipleDocumentsLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { uris ->
            onMultipleImagesPicked(uris)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the camera uri saved by onSaveInstanceState, for a photo that was in progress
        // when the fragment was destroyed.
        savedInstanceState?.let { state ->
            cameraImageUri = state.getParcelable(
                KEY_CURRENT_CAMERA_IMAGE,
            )
        }

        // Arguments override the XML attributes read in onInflate. The enum casts expect
        // newInstance to have set LAYOUT and ORIENTATION. The two resource ids fall back to the
        // field defaults when absent, since newInstance only puts them when non-null.
        arguments?.let {
            imagesOnly = it.getBoolean(IMAGES_ONLY)
            allowMultiple = it.getBoolean(ALLOW_MULTIPLE)
            layoutManager = it.getSerializable(LAYOUT) as LayoutManager
            orientation = it.getSerializable(ORIENTATION) as PickerOrientation
            buttonTextRes = it.getInt(BUTTON_TEXT, buttonTextRes)
            itemLayoutRes = it.getInt(ITEM_LAYOUT, itemLayoutRes)
        }

        // Item clicks are forwarded to the view model rather than handled here.
        adapter = AttachmentAdapter(requireContext(), itemLayoutRes, object : FileClickListener {
            override fun onFileClicked(file: AttachmentItem) {
                viewModel.onFileClicked(file)
            }
        })
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        // Index 0 of the styleable is the layout manager and index 1 the orientation. A value of 1
        // picks LINEAR or VERTICAL, and anything else picks GRID or HORIZONTAL. With no attribute
        // set, the defaults 1 and 2 give LINEAR and HORIZONTAL.
        context.obtainStyledAttributes(attrs, R.styleable.FilePickerFragment).apply {
            // Fetch the layout manager attribute
            layoutManager = when (getInteger(0, 1)) {
                1 -> LayoutManager.LINEAR
                else -> LayoutManager.GRID
            }

            // Fetch the orientation attribute
            orientation = when (getInteger(1, 2)) {
                1 -> PickerOrientation.VERTICAL
                else -> PickerOrientation.HORIZONTAL
            }

            // The typed array must be recycled once it has been read.
            recycle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CURRENT_CAMERA_IMAGE, cameraImageUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.uploadedImagesRecycler.adapter = adapter
        // Orientation only applies to the linear manager; the grid ignores it and always has two
        // columns.
        binding.uploadedImagesRecycler.layoutManager = when (layoutManager) {
            LayoutManager.LINEAR -> LinearLayoutManager(
                context,
                if (orientation == PickerOrientation.VERTICAL) {
                    RecyclerView.VERTICAL
                } else {
                    RecyclerView.HORIZONTAL
                },
                false,
            )

            LayoutManager.GRID -> GridLayoutManager(context, 2)
        }

        binding.imagePicker.text = getString(buttonTextRes)
        binding.imagePicker.setOnClickListener(::onSelectButtonClicked)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.files().observe(viewLifecycleOwner, ::onFilesUpdated)
    }

    /**
     * A refused permission ends the flow with nothing launched and no message shown.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            launchCamera()
        }
    }

    /**
     * Same handling as the camera permission result, for the gallery path.
     */
    private fun onGalleryPermissionResult(granted: Boolean) {
        if (granted) {
            launchGalleryPicker()
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The file name is JPEG_ plus the current local time as yyyyMMdd_HHmmss and an underscore.
        // createTempFile appends a unique number and .jpg, so two photos taken in the same second
        // still get separate files in the app's external Pictures directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun launchGalleryPicker() {
        // Mime filter passed to the document picker: images only, or any type.
        val type = if (imagesOnly) "image/*" else "*/*"
        if (allowMultiple) {
            openMultipleDocumentsLauncher.launch(arrayOf(type))
        } else {
            openDocumentLauncher.launch(arrayOf(type))
        }
    }

    private fun launchCamera() {
        // If the file cannot be created, the error is only printed and the camera is not opened.
        val imageFile = try {
            createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        imageFile?.let { file ->
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.chainelsbv.ixretec.cmu.fileprovider",
                file,
            )
            // Stored before launching so onCameraImageTaken knows which uri the camera wrote to.
            cameraImageUri = uri
            takePictureLauncher.launch(uri)
        }
    }

    private fun requestCameraAndLaunch() {
        // Only an explicit DENIED state triggers the request; a granted permission goes straight
        // to the camera.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            launchCamera()
        }
    }

    private fun onGalleryOptionSelected() {
        launchGalleryPicker()
    }

    private fun onSelectClicked() {
        showSourceDialog()
    }

    private fun onSelectButtonClicked(view: View) = onSelectClicked()

    private fun onFilesUpdated(files: List<AttachmentItem>?) {
        files?.let {
            adapter.updateFiles(it)

            // In single-file mode the button disappears once one file exists and comes back when
            // the list is emptied; in multiple mode it always stays visible.
            if (it.isNotEmpty() && !allowMultiple) {
                binding.imagePicker.hide()
            } else {
                binding.imagePicker.show()
            }
        }

        // The listener is told on every update and receives an empty list when the LiveData value
        // is null.
        filesChangedListener?.onFilesChanged(files ?: listOf())
    }

    private fun onSingleImagePicked(uri: Uri?) {
        uri?.let { data ->
            try {
                // Persisting the grant keeps the document readable after the app restarts. If the
                // provider refuses, the error is recorded and the uri is still added.
                requireContext().contentResolver.takePersistableUriPermission(
                    data,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            viewModel.addUri(data)
        }
    }

    private fun onMultipleImagesPicked(uris: List<Uri>?) {
        uris?.let { data ->
            try {
                // All grants share one try, so a failure on one uri skips the grants for the rest,
                // but every uri is still passed to the view model.
                data.forEach {
                    requireContext().contentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                    )
                }
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            viewModel.addUris(data)
        }
    }

    private fun showSourceDialog() {
        // Items come from R.array.upload_sources; onSourceChosen relies on the camera being its
        // first entry.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.pop_up_select_camera_gallery)
            .setItems(R.array.upload_sources, ::onSourceChosen).create()
        dialog.show()
    }

    private fun onSourceChosen(dialog: DialogInterface, position: Int) {
        // Position 0 opens the camera; any other position falls through to the gallery.
        when (position) {
            0 /* camera position */ -> requestCameraAndLaunch()
            else -> onGalleryOptionSelected()
        }
        dialog.dismiss()
    }

    private fun onCameraImageTaken(success: Boolean) {
        // A cancelled or failed capture adds nothing.
        if (success) {
            cameraImageUri?.let {
                viewModel.addUri(it)
            }
        }
    }

    fun getFiles(): List<AttachmentItem> {
        // Returns an empty list while the LiveData has no value yet.
        return viewModel.files().value ?: listOf()
    }

    fun setFiles(files: List<AttachmentItem>) {
        // In single-file mode, a new list is ignored once the adapter already holds a file; in
        // multiple mode it is always passed to the view model.
        if (allowMultiple || adapter.fileCount() == 0) {
            viewModel.setFiles(files)
        }
    }

    fun setFilesChangedListener(listener: FilesChangedListener?) {
        filesChangedListener = listener
    }

    fun addUris(uris: List<Uri>) {
        // Uris are only added while the adapter is empty, whatever allowMultiple says.
        if (adapter.fileCount() == 0) {
            viewModel.addUris(uris)
        }
    }

    /**
     * Values arrive through the LAYOUT argument or through the XML attribute mapping in onInflate.
     */
    enum class LayoutManager {
        LINEAR,
        GRID,
    }

    enum class PickerOrientation {
        VERTICAL,
        HORIZONTAL,
    }

    interface FileClickListener {

        fun onFileClicked(file: AttachmentItem)
    }

    interface FilesChangedListener {

        fun onFilesChanged(files: List<AttachmentItem>)
    }

    companion object {

        /**
         * Argument and saved-state keys shared by newInstance, onCreate and onSaveInstanceState.
         */
        private const val IMAGES_ONLY = "imagesOnly"
        private const val ALLOW_MULTIPLE = "allowMultiple"
        private const val KEY_CURRENT_CAMERA_IMAGE = "currentCameraImage"
        private const val LAYOUT = "layout"
        private const val ORIENTATION = "orientation"
        private const val BUTTON_TEXT = "buttonTxt"
        private const val ITEM_LAYOUT = "itemLayout"

        /**
         * Builds the fragment with its settings in the arguments. The booleans go in through
         * putSerializable and are read back with getBoolean. A null buttonTxt or itemLayout leaves
         * its key out, so onCreate keeps add_picture and uploaded_file_item.
         */
        fun newInstance(
            layout: LayoutManager,
            orientation: PickerOrientation,
            imagesOnly: Boolean,
            allowMultiple: Boolean,
            @StringRes buttonTxt: Int? = null,
            @LayoutRes itemLayout: Int? = null,
            initialFiles: ArrayList<AttachmentItem> = arrayListOf(),
        ) = FilePickerFragment().apply {
            Bundle().let {
                it.putSerializable(LAYOUT, layout)
                it.putSerializable(ORIENTATION, orientation)
                it.putSerializable(IMAGES_ONLY, imagesOnly)
                it.putSerializable(ALLOW_MULTIPLE, allowMultiple)
                it.putSerializable("initialFiles", initialFiles)
                buttonTxt?.let { txt -> it.putInt(BUTTON_TEXT, txt) }
                itemLayout?.let { stra -> it.putInt(ITEM_LAYOUT, stra) }
                arguments = it
            }
        }
    }
}
