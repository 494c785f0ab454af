/*
 * Wraps an already-inflated slot-picker view: bind finds the book button and three slot children
 * by id, wraps each slot view in its own SingleTextBinding, and returns one object holding them
 * all. There is no inflate, so callers must supply a view they built or included themselves. The
 * root must be a ConstraintLayout, since bind casts it to that type twice.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class BookSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final ConstraintLayout slotsLayout;

  @NonNull
  public final SingleTextBinding slot1;

  @NonNull
  public final SingleTextBinding slot2;

  @NonNull
  public final SingleTextBinding slot3;

  private BookSlotsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bookButton,
      @NonNull ConstraintLayout slotsLayout, @NonNull SingleTextBinding slot1,
      @NonNull SingleTextBinding slot2, @NonNull SingleTextBinding slot3) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.slotsLayout = slotsLayout;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSlotsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.book_button;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      // slotsLayout is the root itself rather than a looked-up child, so slotsLayout and getRoot()
      // hold the same object; a root of any other type throws ClassCastException here, before any
      // slot is searched.
      ConstraintLayout slotsLayout = (ConstraintLayout) rootView;

      id = R.id.slot1;
      View slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }
      // SingleTextBinding.bind runs only after the slot view is known to be non-null; any
      // exception it throws propagates straight out instead of reaching the missing-id message
      // below.
      SingleTextBinding binding_slot1 = SingleTextBinding.bind(slot1);

      id = R.id.slot2;
      View slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }
      SingleTextBinding binding_slot2 = SingleTextBinding.bind(slot2);

      id = R.id.slot3;
      View slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }
      SingleTextBinding binding_slot3 = SingleTextBinding.bind(slot3);

      return new BookSlotsBinding((ConstraintLayout) rootView, bookButton, slotsLayout,
          binding_slot1, binding_slot2, binding_slot3);
    }
    // Reached only through a break, so id holds the first id that was not found; for example, if
    // book_button is absent the message names it and the three slots are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
