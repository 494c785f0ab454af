/*
 * Binds the views of a booking step whose root is a LinearLayout: price and rate texts, a pricing
 * info container, a slot selection button, slot feedback text and a RecyclerView. The class offers
 * no inflate, so callers pass bind a view they have already inflated. bind checks the six ids in a
 * fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class BookingCreateStepQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceCalculated;

  @NonNull
  public final TextView priceRate;

  @NonNull
  public final ConstraintLayout pricingInfo;

  @NonNull
  public final MaterialButton selectedSlotDate;

  @NonNull
  public final TextView slotsFeedback;

  @NonNull
  public final RecyclerView turnoverQuestionRecycler;

  private BookingCreateStepQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceCalculated, @NonNull TextView priceRate,
      @NonNull ConstraintLayout pricingInfo, @NonNull MaterialButton selectedSlotDate,
      @NonNull TextView slotsFeedback, @NonNull RecyclerView turnoverQuestionRecycler) {
    this.rootView = rootView;
    this.priceCalculated = priceCalculated;
    this.priceRate = priceRate;
    this.pricingInfo = pricingInfo;
    this.selectedSlotDate = selectedSlotDate;
    this.slotsFeedback = slotsFeedback;
    this.turnoverQuestionRecycler = turnoverQuestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCreateStepQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Field names do not match the ids: priceCalculated comes from price_value, priceRate from
    // rate_value, and selectedSlotDate from select_slots_button. The order of these checks decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.price_value;
      TextView priceCalculated = ViewBindings.findChildViewById(rootView, id);
      if (priceCalculated == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView priceRate = ViewBindings.findChildViewById(rootView, id);
      if (priceRate == null) {
        break missingId;
      }

      id = R.id.pricing_info;
      // The lookup is generic. A view with this id but of another class fails at this assignment
      // with ClassCastException rather than being reported as missing.
      ConstraintLayout pricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfo == null) {
        break missingId;
      }

      id = R.id.select_slots_button;
      MaterialButton selectedSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedSlotDate == null) {
        break missingId;
      }

      id = R.id.slots_feedback;
      TextView slotsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (slotsFeedback == null) {
        break missingId;
      }

      id = R.id.turnover_question_recycler;
      RecyclerView turnoverQuestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverQuestionRecycler == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new BookingCreateStepQuestionsBinding((LinearLayout) rootView, priceCalculated,
          priceRate, pricingInfo, selectedSlotDate, slotsFeedback, turnoverQuestionRecycler);
    }
    // getResourceName returns the package-qualified form ending in id/ and the name, for example
    // id/slots_feedback when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
