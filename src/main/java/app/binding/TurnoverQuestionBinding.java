/*
 * Binds a turnover question layout with a LinearLayout root: a question title, price and rate
 * label/value text pairs, a ConstraintLayout for pricing info, a button for selecting slots with a
 * feedback text, and a RecyclerView. bind looks up the nine ids in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it passes the references to the
 * private constructor, which stores them in final fields. Instances are obtained only through bind
 * with an already inflated view.
 */
package app.binding;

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

public final class TurnoverQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  /**
   * Here pricing_info is bound as a ConstraintLayout, while BookingDetailsBinding binds the same
   * id as a TextView. Each class casts to its own type, so a layout using this id must match the
   * type of the class that binds it.
   */
  @NonNull
  public final ConstraintLayout pricingInfo;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView rateValue;

  @NonNull
  public final MaterialButton selectSlotsButton;

  @NonNull
  public final TextView slotsFeedback;

  @NonNull
  public final RecyclerView turnoverQuestionRecycler;

  private TurnoverQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull ConstraintLayout pricingInfo,
      @NonNull TextView questionTitle, @NonNull TextView rateLabel, @NonNull TextView rateValue,
      @NonNull MaterialButton selectSlotsButton, @NonNull TextView slotsFeedback,
      @NonNull RecyclerView turnoverQuestionRecycler) {
    this.rootView = rootView;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.pricingInfo = pricingInfo;
    this.questionTitle = questionTitle;
    this.rateLabel = rateLabel;
    this.rateValue = rateValue;
    this.selectSlotsButton = selectSlotsButton;
    this.slotsFeedback = slotsFeedback;
    this.turnoverQuestionRecycler = turnoverQuestionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a LinearLayout root and all nine ids beneath it. The first absent id in the order
   * below is the one named; if both rate_label and slots_feedback are absent, rate_label is
   * reported.
   */
  @NonNull
  public static TurnoverQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.pricing_info;
      ConstraintLayout pricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfo == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rate_label;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // Typed MaterialButton, so a plain Button under select_slots_button throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.select_slots_button;
      MaterialButton selectSlotsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSlotsButton == null) {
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

      // Arguments must follow the constructor's parameter order. Most of them are TextViews, so a
      // swap would still compile and bind the wrong views.
      return new TurnoverQuestionBinding((LinearLayout) rootView, priceLabel, priceValue,
          pricingInfo, questionTitle, rateLabel, rateValue, selectSlotsButton, slotsFeedback,
          turnoverQuestionRecycler);
    }
    // id holds the failed lookup; getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
