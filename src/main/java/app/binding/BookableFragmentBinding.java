/*
 * Holds typed references to the views of the booking_fragment_bookable layout, a CoordinatorLayout
 * tree, so callers reach them through fields instead of repeated lookups. inflate creates the tree
 * and hands its root to bind. bind looks up each required id in a fixed order, turns two included
 * layouts into nested bindings, and passes everything to the private constructor. The first id
 * that cannot be found aborts the whole bind with a NullPointerException carrying that id's
 * resource name, so a partially filled binding is never returned. The coordinator root is stored
 * twice, as root and as rootCoordinator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class BookableFragmentBinding implements ViewBinding {
  /**
   * Same object as rootCoordinator; kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView approval;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * a whole section can be shown or hidden with one call.
   */
  @NonNull
  public final Group approvalGroup;

  @NonNull
  public final View approvalSeparator;

  /**
   * Holds the binding built from the included view with id bookable_bottom_sheet, not that view
   * itself.
   */
  @NonNull
  public final BookSlotsBinding bookableBottomSheet;

  @NonNull
  public final ConstraintLayout bookableContent;

  /**
   * Refers to the root view rather than a child found by id, because findChildViewById searches
   * only below the root and never returns it.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final Group capacityGroup;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Like bookableBottomSheet, a nested binding built from the view with id cover_slider.
   */
  @NonNull
  public final AttachmentPagerBinding coverSlider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final View descriptionSeparator;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final Group filesGroup;

  @NonNull
  public final TextView filesHeader;

  @NonNull
  public final View filesSeparator;

  @NonNull
  public final ImageView iconApproval;

  @NonNull
  public final ImageView iconCapacity;

  @NonNull
  public final ImageView iconLocation;

  /**
   * A Guideline is a layout helper that is never drawn; holding it lets its position be read or
   * changed from code.
   */
  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final TextView location;

  @NonNull
  public final Group locationGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pricing;

  @NonNull
  public final TextView pricingHeader;

  @NonNull
  public final TextView pricingInfo;

  @NonNull
  public final View pricingSeparator;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final View spacer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private BookableFragmentBinding(@NonNull CoordinatorLayout root, @NonNull TextView approval,
      @NonNull Group approvalGroup, @NonNull View approvalSeparator,
      @NonNull BookSlotsBinding bookableBottomSheet, @NonNull ConstraintLayout bookableContent,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull TextView capacity,
      @NonNull Group capacityGroup, @NonNull TextView category, @NonNull ImageView categoryIcon,
      @NonNull AttachmentPagerBinding coverSlider, @NonNull TextView description,
      @NonNull TextView descriptionHeader, @NonNull View descriptionSeparator,
      @NonNull RecyclerView files, @NonNull Group filesGroup, @NonNull TextView filesHeader,
      @NonNull View filesSeparator, @NonNull ImageView iconApproval, @NonNull ImageView iconCapacity,
      @NonNull ImageView iconLocation, @NonNull Guideline leftPadding, @NonNull TextView location,
      @NonNull Group locationGroup, @NonNull TextView name, @NonNull TextView pricing,
      @NonNull TextView pricingHeader, @NonNull TextView pricingInfo,
      @NonNull View pricingSeparator, @NonNull Guideline rightPadding, @NonNull View spacer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.approval = approval;
    this.approvalGroup = approvalGroup;
    this.approvalSeparator = approvalSeparator;
    this.bookableBottomSheet = bookableBottomSheet;
    this.bookableContent = bookableContent;
    this.rootCoordinator = rootCoordinator;
    this.capacity = capacity;
    this.capacityGroup = capacityGroup;
    this.category = category;
    this.categoryIcon = categoryIcon;
    this.coverSlider = coverSlider;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.descriptionSeparator = descriptionSeparator;
    this.files = files;
    this.filesGroup = filesGroup;
    this.filesHeader = filesHeader;
    this.filesSeparator = filesSeparator;
    this.iconApproval = iconApproval;
    this.iconCapacity = iconCapacity;
    this.iconLocation = iconLocation;
    this.leftPadding = leftPadding;
    this.location = location;
    this.locationGroup = locationGroup;
    this.name = name;
    this.pricing = pricing;
    this.pricingHeader = pricingHeader;
    this.pricingInfo = pricingInfo;
    this.pricingSeparator = pricingSeparator;
    this.rightPadding = rightPadding;
    this.spacer = spacer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true the root is added by
    // hand before bind runs, and parent must then be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.booking_fragment_bookable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookableFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.approval;
      // findChildViewById is generic, so this assignment casts the result to TextView; a view of
      // another type under this id throws ClassCastException here instead of being reported as
      // missing.
      TextView approval = ViewBindings.findChildViewById(rootView, id);
      if (approval == null) {
        break missingId;
      }

      id = R.id.approval_group;
      Group approvalGroup = ViewBindings.findChildViewById(rootView, id);
      if (approvalGroup == null) {
        break missingId;
      }

      // The lookup uses the resource id exactly as the layout declares it, and its spelling
      // differs from the field it fills.
      id = R.id.approval_seperator;
      View approvalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (approvalSeparator == null) {
        break missingId;
      }

      id = R.id.bookable_bottom_sheet;
      // Kept as a plain View, because only its own binding needs its concrete type.
      View bookableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bookableBottomSheet == null) {
        break missingId;
      }
      // The included layout is wrapped by its own bind before the remaining lookups run; only the
      // resulting binding is stored, not the raw view.
      BookSlotsBinding binding_bookableBottomSheet = BookSlotsBinding.bind(bookableBottomSheet);

      id = R.id.bookable_content;
      ConstraintLayout bookableContent = ViewBindings.findChildViewById(rootView, id);
      if (bookableContent == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, and a root of another type throws
      // ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_group;
      Group capacityGroup = ViewBindings.findChildViewById(rootView, id);
      if (capacityGroup == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.cover_slider;
      View coverSlider = ViewBindings.findChildViewById(rootView, id);
      if (coverSlider == null) {
        break missingId;
      }
      AttachmentPagerBinding binding_coverSlider = AttachmentPagerBinding.bind(coverSlider);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_header;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.description_seperator;
      View descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSeparator == null) {
        break missingId;
      }

      id = R.id.files;
      // The RecyclerView is only located; bind attaches no adapter or layout manager.
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.files_group;
      Group filesGroup = ViewBindings.findChildViewById(rootView, id);
      if (filesGroup == null) {
        break missingId;
      }

      id = R.id.files_header;
      TextView filesHeader = ViewBindings.findChildViewById(rootView, id);
      if (filesHeader == null) {
        break missingId;
      }

      id = R.id.files_seperator;
      View filesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filesSeparator == null) {
        break missingId;
      }

      id = R.id.icon_approval;
      ImageView iconApproval = ViewBindings.findChildViewById(rootView, id);
      if (iconApproval == null) {
        break missingId;
      }

      id = R.id.icon_capacity;
      ImageView iconCapacity = ViewBindings.findChildViewById(rootView, id);
      if (iconCapacity == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_group;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pricing;
      TextView pricing = ViewBindings.findChildViewById(rootView, id);
      if (pricing == null) {
        break missingId;
      }

      id = R.id.pricing_header;
      TextView pricingHeader = ViewBindings.findChildViewById(rootView, id);
      if (pricingHeader == null) {
        break missingId;
      }

      id = R.id.pricing_info;
      TextView pricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfo == null) {
        break missingId;
      }

      id = R.id.pricing_seperator;
      View pricingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pricingSeparator == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Last of the 31 id lookups; reaching the constructor call below means every one of them
      // succeeded.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast again for the root field. Argument order must match the constructor by
      // hand, because many neighbouring parameters share a type and a swapped pair would still
      // compile.
      return new BookableFragmentBinding((CoordinatorLayout) rootView, approval, approvalGroup,
          approvalSeparator, binding_bookableBottomSheet, bookableContent, rootCoordinator, capacity,
          capacityGroup, category, categoryIcon, binding_coverSlider, description,
          descriptionHeader, descriptionSeparator, files, filesGroup, filesHeader, filesSeparator,
          iconApproval, iconCapacity, iconLocation, leftPadding, location, locationGroup, name,
          pricing, pricingHeader, pricingInfo, pricingSeparator, rightPadding, spacer,
          swipeRefreshLayout);
    }
    // Reached only through a break, when id still holds the value of the lookup that failed. For
    // example, if capacity is absent, the message ends with the resource name of R.id.capacity and
    // the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
