/*
 * Wraps the view tree of a booking step's slot layout and keeps direct references to its buttons,
 * guidelines, loading overlay, progress indicator, date and slot-length labels and slot list.
 * inflate builds the tree from the layout resource and passes it to bind. bind can also be called
 * on a tree that already exists. bind looks up each child by id and only creates the object once
 * all thirteen are found. getRoot then gives the ConstraintLayout that holds the whole tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BookingCreateStepSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDatePicker;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonPrev;

  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final Guideline rightPadding;

  @NonNull
  public final View sectionBorder;

  @NonNull
  public final View sectionBorderTop;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView slotLength;

  @NonNull
  public final RecyclerView slotRecycler;

  private BookingCreateStepSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDatePicker, @NonNull MaterialButton buttonNext,
      @NonNull MaterialButton buttonPrev, @NonNull Guideline leftPadding,
      @NonNull View loadingOverlay, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton resetButton, @NonNull Guideline rightPadding,
      @NonNull View sectionBorder, @NonNull View sectionBorderTop, @NonNull TextView selectedDate,
      @NonNull TextView slotLength, @NonNull RecyclerView slotRecycler) {
    this.rootView = rootView;
    this.buttonDatePicker = buttonDatePicker;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.leftPadding = leftPadding;
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
    this.resetButton = resetButton;
    this.rightPadding = rightPadding;
    this.sectionBorder = sectionBorder;
    this.sectionBorderTop = sectionBorderTop;
    this.selectedDate = selectedDate;
    this.slotLength = slotLength;
    this.slotRecycler = slotRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCreateStepSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false so
    // the view is not added yet. Adding happens explicitly below, and only when requested.
    View root = inflater.inflate(R.layout.booking_create_step_slots, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCreateStepSlotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view that was not found,
    // which skips the constructor. Lookups run in field order, so only the first missing view is
    // reported. For example, if both button_next and slot_recycler are absent, the error names
    // button_next.
    missingId: {
      id = R.id.button_datepicker;
      MaterialButton buttonDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonDatePicker == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      MaterialButton buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      id = R.id.section_border;
      View sectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (sectionBorder == null) {
        break missingId;
      }

      id = R.id.section_border_top;
      View sectionBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (sectionBorderTop == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.slot_length;
      TextView slotLength = ViewBindings.findChildViewById(rootView, id);
      if (slotLength == null) {
        break missingId;
      }

      id = R.id.slot_recycler;
      RecyclerView slotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slotRecycler == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BookingCreateStepSlotsBinding((ConstraintLayout) rootView, buttonDatePicker,
          buttonNext, buttonPrev, leftPadding, loadingOverlay, progressBar, resetButton,
          rightPadding, sectionBorder, sectionBorderTop, selectedDate, slotLength, slotRecycler);
    }
    // Converts the numeric id into its full resource name (package:type/entry) for the error
    // message. An id these resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
