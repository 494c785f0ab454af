/*
 * Collects the views of a card layout, including two nested header sections that are each wrapped
 * in their own CompanyHeaderBinding. inflate creates the layout and passes the root to bind. bind
 * looks up every required child in turn and stops at the first one missing, throwing with that
 * id's resource name. For each header include, bind finds the include's root view by id and hands
 * it to CompanyHeaderBinding.bind, so the header's own children are checked by that class, not
 * here. The card root is both the private root and the public discountCard field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.view.FavoriteButton;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class DiscountCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holder for the included header under company_name_logo. It is built from that one view rather
   * than looked up child by child here.
   */
  @NonNull
  public final CompanyHeaderBinding companyNameLogo;

  @NonNull
  public final ImageView cutLine;

  @NonNull
  public final TextView description;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView termsAsterisk;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView discountCard;

  @NonNull
  public final CompanyHeaderBinding userNameLogo;

  /**
   * A ConstraintLayout Group, which holds no children of its own but references other views so
   * that their visibility can be set together.
   */
  @NonNull
  public final Group validTo;

  @NonNull
  public final TextView validToLabel;

  @NonNull
  public final TextView validToText;

  private DiscountCardBinding(@NonNull MaterialCardView rootView,
      @NonNull CompanyHeaderBinding companyNameLogo, @NonNull ImageView cutLine,
      @NonNull TextView description, @NonNull FavoriteButton favoriteButton,
      @NonNull TextView newLabel, @NonNull TextView termsAsterisk, @NonNull TextView title,
      @NonNull MaterialCardView discountCard, @NonNull CompanyHeaderBinding userNameLogo,
      @NonNull Group validTo, @NonNull TextView validToLabel, @NonNull TextView validToText) {
    this.rootView = rootView;
    this.companyNameLogo = companyNameLogo;
    this.cutLine = cutLine;
    this.description = description;
    this.favoriteButton = favoriteButton;
    this.newLabel = newLabel;
    this.termsAsterisk = termsAsterisk;
    this.title = title;
    this.discountCard = discountCard;
    this.userNameLogo = userNameLogo;
    this.validTo = validTo;
    this.validToLabel = validToLabel;
    this.validToText = validToText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.discount_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.company_name_logo;
      View companyNameLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLogo == null) {
        break missingId;
      }
      // The include's root is checked for null first, so a missing include reports
      // company_name_logo. Anything missing inside the include is left to
      // CompanyHeaderBinding.bind.
      CompanyHeaderBinding companyNameLogoBinding = CompanyHeaderBinding.bind(companyNameLogo);

      id = R.id.cut_line;
      ImageView cutLine = ViewBindings.findChildViewById(rootView, id);
      if (cutLine == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FavoriteButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.new_label;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.terms_asterisk;
      TextView termsAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (termsAsterisk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no lookup here because the card is the root view itself, so this field and
      // rootView end up as the same object.
      MaterialCardView discountCard = (MaterialCardView) rootView;

      id = R.id.user_name_logo;
      View userNameLogo = ViewBindings.findChildViewById(rootView, id);
      if (userNameLogo == null) {
        break missingId;
      }
      // Same pattern as the company header: only the include root is checked here, and its
      // contents are bound by CompanyHeaderBinding.
      CompanyHeaderBinding userNameLogoBinding = CompanyHeaderBinding.bind(userNameLogo);

      id = R.id.valid_to;
      Group validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      id = R.id.valid_to_label;
      TextView validToLabel = ViewBindings.findChildViewById(rootView, id);
      if (validToLabel == null) {
        break missingId;
      }

      id = R.id.valid_to_text;
      TextView validToText = ViewBindings.findChildViewById(rootView, id);
      if (validToText == null) {
        break missingId;
      }

      return new DiscountCardBinding((MaterialCardView) rootView, companyNameLogoBinding, cutLine,
          description, favoriteButton, newLabel, termsAsterisk, title, discountCard,
          userNameLogoBinding, validTo, validToLabel, validToText);
    }
    // id still holds the lookup that failed. For example, if company_name_logo and its header
    // bound fine but cut_line was absent, the message carries a package:id/cut_line style name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
