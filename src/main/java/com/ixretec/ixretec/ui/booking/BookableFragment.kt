/*
 * Shows the details of one bookable item, looked up by the id in the navigation arguments: its
 * name, category, description, optional location, capacity, approval and pricing rows, up to three
 * upcoming slots, a swipeable cover and media pager, and a list of attached files. onCreate builds
 * the file and image adapters, and onViewCreated attaches them to the views. onViewCreated also
 * observes the bookable and the booking result from view models that belong to the nav_booking
 * back stack entry, so other screens in that graph share the same instances. Tapping the book
 * button opens the booking form with a shared-element transition. When a booking result arrives, a
 * success sheet is shown and the bookable is reloaded.
 */
package com.ixretec.ixretec.ui.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialContainerTransform
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.booking.form.BookingResultViewModel
import com.ixretec.ixretec.ui.booking.form.BookingSuccessSheet
import com.ixretec.ixretec.util.fromHtml
import com.ixretec.ixretec.util.linkify
import com.chainelsbv.ixretec.cmu.R
import app.binding.BookSlotsBinding
import app.binding.BookableFragmentBinding
import files.FileDownloader
import files.FileOpenListener
import adapters.AttachmentPagerAdapter
import app.members.list.FileUploadAdapter
import androidx.hilt.navigation.HiltViewModelFactory
import app.files.ResourceActionListener
import app.ui.view.hide
import app.ui.view.show
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator

/**
 * The layout resource is handed to the base class, and createBinding supplies the typed binding
 * for it.
 */
class BookableFragment
  : BookableBaseFragment<BookableFragmentBinding>(R.layout.booking_fragment_bookable) {

  // bookableId is used to fetch the item, to refresh it, and to build this screen's transition
  // name.
  private val args: BookableFragmentArgs by navArgs()

  // BookingViewModel scoped to the booking navigation graph.
  private val bookingNavEntry by lazy {
    // The lookup is lazy because it needs the fragment's NavController, and getBackStackEntry
    // throws IllegalArgumentException if nav_booking is not on the back stack.
    findNavController().getBackStackEntry(R.id.nav_booking)
  }

  // Because its owner is the graph entry, this view model outlives this fragment and is shared
  // with every destination in nav_booking.
  private val bookingViewModel: BookingViewModel by viewModels(
    ownerProducer = { bookingNavEntry },
    factoryProducer = { HiltViewModelFactory(requireActivity(), bookingNavEntry) }
  )

  // We need this in order to receive the booking confirmation
  // so we can open the details page when tapping on the success notice
  private val formNavEntry by lazy { findNavController().getBackStackEntry(R.id.nav_booking) }

  // The booking form publishes its result on this shared instance, and that is how the result
  // reaches onBookingCreated here.
  private val formViewModel: BookingResultViewModel by viewModels(
    ownerProducer = { formNavEntry },
    factoryProducer = { HiltViewModelFactory(requireActivity(), formNavEntry) }
  )

  // Created in onCreate and attached to the pager in onViewCreated, so that order must hold.
  private lateinit var attachmentPagerAdapter: AttachmentPagerAdapter

  // Field injection, so it must be populated before any file click reaches onFileClicked.
  @Inject
  lateinit var fileDownloader: FileDownloader

  // Created in onCreate with deletion turned off, and filled in bindBookable with the bookable's
  // attachments.
  private lateinit var fileAdapter: FileUploadAdapter

  fun injectDependencies() {}

  // Exposes the refresh layout to the base class; onViewCreated disables it.
  override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

  override fun onRefresh() {
    // Reloads the same id, and the getBookable observer rebinds the screen when new data arrives.
    bookingViewModel.refreshBookable(args.bookableId)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): BookableFragmentBinding {
    // attachToParent is false because the fragment manager adds the returned view itself.
    return BookableFragmentBinding.inflate(inflater, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Restricting drawingViewId to the nav host confines the container transform's drawing to that
    // view.
    sharedElementEnterTransition = MaterialContainerTransform().apply {
      drawingViewId = R.id.nav_host_fragment
    }

    fileAdapter =
      FileUploadAdapter(
        requireContext(),
        object : ResourceActionListener {
          // A file tap downloads the file first and only opens it on success; each failure is
          // reported with a Snackbar.
          override fun onFileClicked(file: File) {
            fileDownloader.download(file, object : FileOpenListener {
              override fun onError(e: Exception) {
                Snackbar.make(
                  view ?: return,
                  R.string.snackbar_open_file_receiver_error,
                  Snackbar.LENGTH_SHORT
                ).show()
              }

              override fun onSuccess(filePath: String) {
                try {
                  // ActivityNotFoundException means no installed app can open the file;
                  // IllegalArgumentException is reported with the receiver error message instead.
                  fileDownloader.openFile(filePath, file)
                } catch (e: ActivityNotFoundException) {
                  Snackbar.make(
                    binding.root,
                    R.string.snackbar_open_file_error,
                    Snackbar.LENGTH_SHORT
                  ).show()
                } catch (e: IllegalArgumentException) {
                  Snackbar.make(
                    binding.root,
                    R.string.snackbar_open_file_receiver_error,
                    Snackbar.LENGTH_SHORT
                  ).show()
                }
              }
            })
          }

          // Directories are not opened from this screen.
          override fun onDirectoryClicked(dir: Directory) {}
        },
        enableDelete = false
      )

    // Tapping a pager image opens FullsizeImageActivity with the file, and the container view is
    // shared under the name "image" for the scene transition.
    attachmentPagerAdapter = AttachmentPagerAdapter(
      requireContext(),
      false,
      null,
      false,
    ) { file, imageContainer, _ ->
      val intent = Intent(imageContainer.context, FullsizeImageActivity::class.java).apply {
        putExtra("file", file)
      }
      val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
        androidx.core.util.Pair.create(imageContainer, "image"))
      startActivity(intent, activityOptions.toBundle())
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The name is unique per id, for example "bookable_42", so a container transform can pair this
    // view with another view that carries the same name.
    ViewCompat.setTransitionName(binding.rootCoordinator, "bookable_${args.bookableId}")

    // Pull-to-refresh is turned off on this screen.
    getRefreshLayout().isEnabled = false
    binding.files.layoutManager = LinearLayoutManager(requireContext())
    binding.files.adapter = fileAdapter

    binding.coverSlider.leftNavButton.setOnClickListener { onPreviousClick() }
    binding.coverSlider.rightNavButton.setOnClickListener { onNextClick() }
    val indicator = binding.coverSlider.attachmentPagerIndicator
    val pager = binding.coverSlider.attachmentPager
    pager.adapter = attachmentPagerAdapter

    val bottomSheetBinding = binding.bookableBottomSheet

    // The observer runs again on every emission, including after refreshBookable; null values
    // leave the views unchanged.
    bookingViewModel.getBookable(args.bookableId).observe(viewLifecycleOwner) { bookable ->
      bindBookable(bottomSheetBinding, indicator, bookable)
    }

    // After a booking is created, show the success sheet.
    formViewModel.bookingResult.observe(viewLifecycleOwner) { booking ->
      onBookingCreated(booking)
    }
  }

  // Moves back one page, and stays on the first page when it is already there.
  private fun onPreviousClick() {
    val currentItem = binding.coverSlider.attachmentPager.currentItem
    if (currentItem > 0) {
      binding.coverSlider.attachmentPager.setCurrentItem(currentItem - 1)
    } else if (currentItem == 0) {
      binding.coverSlider.attachmentPager.setCurrentItem(currentItem)
    }
  }

  private fun onNextClick() {
    binding.coverSlider.attachmentPager.setCurrentItem(
      binding.coverSlider.attachmentPager.currentItem + 1
    )
  }

  // Each optional row is shown or hidden on every bind, so a later emission that drops a value
  // also hides its row.
  private fun bindBookable(
    bottomSheetBinding: BookSlotsBinding,
    indicator: CircleIndicator,
    bookable: Bookable?,
  ) {
    if (null != bookable) {
      // The HTML-decoded name is used for both the action bar title and the header.
      val name = bookable.name.fromHtml()
      (activity as AppCompatActivity).supportActionBar!!.title = name
      binding.name.text = name

      binding.categoryIcon.setImageDrawable(
        ContextCompat.getDrawable(
          requireContext(),
          bookable.category.getIconRes(requireContext())
        )
      )
      binding.category.text = bookable.category.name.fromHtml()

      binding.description.text = bookable.description.fromHtml().linkify()
      binding.description.movementMethod = LinkMovementMethod.getInstance()

      // An empty string counts as absent, just like null.
      if (bookable.location.isNullOrEmpty()) {
        binding.locationGroup.hide()
      } else {
        binding.locationGroup.show()
        binding.location.text = bookable.location.fromHtml()
      }

      if (bookable.capacity.isNullOrEmpty()) {
        binding.capacityGroup.hide()
      } else {
        binding.capacityGroup.show()
        binding.capacity.text = bookable.capacity.fromHtml()
      }

      if (bookable.isApprovalRequired) {
        binding.approvalGroup.show()
      } else {
        binding.approvalGroup.hide()
      }

      // Bind pricing information
      val pricing = bookable.pricing
      // With no pricing object, all four pricing views are hidden. Otherwise the header is shown,
      // and the rate and information rows are each shown only when non-empty.
      if (pricing != null) {
        binding.pricingSeparator.show()
        binding.pricingHeader.show()

        if (pricing.rate.isNullOrEmpty()) {
          binding.pricing.hide()
        } else {
          binding.pricing.show()
          binding.pricing.text = pricing.rate
        }

        val pricingInfo = pricing.information
        if (pricingInfo.isNullOrEmpty()) {
          binding.pricingInfo.hide()
        } else {
          binding.pricingInfo.show()
          binding.pricingInfo.text = pricing.information.fromHtml().linkify()
        }
      } else {
        binding.pricingSeparator.hide()
        binding.pricingHeader.hide()
        binding.pricing.hide()
        binding.pricingInfo.hide()
      }

      // At most three slots are bound. With two slots, slot1 and slot2 are filled and slot3 is
      // left as it was.
      bookable.upcomingSlots?.getOrNull(0)?.let {
        SlotBinder.bind(bottomSheetBinding.slot1.textView, it)
      }
      bookable.upcomingSlots?.getOrNull(1)?.let {
        SlotBinder.bind(bottomSheetBinding.slot2.textView, it)
      }
      bookable.upcomingSlots?.getOrNull(2)?.let {
        SlotBinder.bind(bottomSheetBinding.slot3.textView, it)
      }

      // The listener is replaced on every bind, so a tap always uses the most recently emitted
      // bookable.
      bottomSheetBinding.bookButton.setOnClickListener {
        onBookClick(bookable, it)
      }

      // The cover image always comes first, followed by the media. A cover plus two media gives
      // three pages and shows the arrows and indicator; a cover alone gives one page and hides
      // them.
      val attachments = mutableListOf(bookable.coverImage).apply {
        addAll(bookable.media)
      }
      attachmentPagerAdapter.items = attachments
      if (attachments.size > 1) {
        binding.coverSlider.leftNavButton.show()
        binding.coverSlider.rightNavButton.show()
        indicator.show()
        indicator.setViewPager(binding.coverSlider.attachmentPager)
      } else {
        binding.coverSlider.leftNavButton.hide()
        binding.coverSlider.rightNavButton.hide()
        indicator.hide()
      }

      // The adapter receives the list even when it is empty, and only the group's visibility
      // depends on its size.
      if (bookable.attachments.isEmpty()) {
        binding.filesGroup.hide()
      } else {
        binding.filesGroup.show()
      }
      fileAdapter.setData(bookable.attachments)
    }
  }

  private fun onBookClick(bookable: Bookable, view: View) {
    // The transitions are set just before navigating, so they apply to this navigation and to the
    // return from the form.
    exitTransition = MaterialElevationScale(false)
    reenterTransition = MaterialElevationScale(true)

    // The tapped button is shared as "book" with the booking form for the transition.
    val extras = FragmentNavigatorExtras(view to "book")
    findNavController().navigate(
      BookableFragmentDirections.actionToCreateBookingFragment(
        bookable.id,
        bookingViewModel.filterTime
      ),
      extras
    )
  }

  /**
   * After creating a booking show a thank you page, allowing to go to the booking details.
   */
  private fun onBookingCreated(booking: Booking) {
    // The sheet's callback dismisses the sheet before opening the booking details with origin set
    // to "thank_you".
    val sheet = BookingSuccessSheet.newInstance(booking)

    sheet.setBookingIdCallback { bookingId ->
      sheet.dismiss()
      findNavController().navigate(
        BookableFragmentDirections.actionToBookingDetails(
          bookingId
        ).apply { origin = "thank_you" }
      )
    }

    // Showing the sheet through childFragmentManager ties its lifetime to this fragment.
    sheet.show(childFragmentManager, "booking")

    // Reload the bookable.
    bookingViewModel.refreshBookable(booking.bookable.id)
  }
}
