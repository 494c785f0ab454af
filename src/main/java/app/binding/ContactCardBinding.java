/*
 * Gives typed access to a contact card, in which the mail, phone and web rows each pair a wrapper
 * layout with a text view. The card also has a remark text, four social buttons, three icons and a
 * social media wrapper. bind resolves all fifteen children below a CardView root in a fixed order.
 * It returns only when every child is found; otherwise it throws a NullPointerException naming the
 * first ID that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ContactCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Looked up by R.id.btn_facebook. The instagram, linkedin and twitter buttons follow the same
   * btn_ pattern, so the field names and IDs differ.
   */
  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView instagramButton;

  @NonNull
  public final ImageView linkedinButton;

  @NonNull
  public final ImageView twitterButton;

  /**
   * The text view and its wrapper are separate lookups from the root. Binding therefore does not
   * check that the text view lies inside the wrapper.
   */
  @NonNull
  public final TextView contactMailText;

  @NonNull
  public final LinearLayout contactMailWrapper;

  @NonNull
  public final TextView contactPhoneText;

  @NonNull
  public final LinearLayout contactPhoneWrapper;

  @NonNull
  public final TextView contactRemark;

  @NonNull
  public final TextView contactWebText;

  @NonNull
  public final LinearLayout contactWebWrapper;

  /**
   * Bound to R.id.imageView2. iconThree and iconFour map to imageView3 and imageView4 in the same
   * way.
   */
  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout socialMediaWrapper;

  /**
   * Each argument reaches here only after bind has checked it for null. Because the constructor is
   * private, bind is the only way to get an instance.
   */
  private ContactCardBinding(@NonNull CardView rootView, @NonNull ImageView facebookButton,
      @NonNull ImageView instagramButton, @NonNull ImageView linkedinButton,
      @NonNull ImageView twitterButton, @NonNull TextView contactMailText,
      @NonNull LinearLayout contactMailWrapper, @NonNull TextView contactPhoneText,
      @NonNull LinearLayout contactPhoneWrapper, @NonNull TextView contactRemark,
      @NonNull TextView contactWebText, @NonNull LinearLayout contactWebWrapper,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull LinearLayout socialMediaWrapper) {
    this.root = rootView;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.linkedinButton = linkedinButton;
    this.twitterButton = twitterButton;
    this.contactMailText = contactMailText;
    this.contactMailWrapper = contactMailWrapper;
    this.contactPhoneText = contactPhoneText;
    this.contactPhoneWrapper = contactPhoneWrapper;
    this.contactRemark = contactRemark;
    this.contactWebText = contactWebText;
    this.contactWebWrapper = contactWebWrapper;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.socialMediaWrapper = socialMediaWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Checks run in a fixed order: buttons, mail, phone, remark, web, icons, then the social
   * wrapper. That order decides which ID is reported when several are missing.
   */
  @NonNull
  public static ContactCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_facebook;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      ImageView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.btn_linkedin;
      ImageView linkedinButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedinButton == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.contact_mail_text;
      TextView contactMailText = ViewBindings.findChildViewById(rootView, id);
      if (contactMailText == null) {
        break missingId;
      }

      id = R.id.contact_mail_wrapper;
      LinearLayout contactMailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactMailWrapper == null) {
        break missingId;
      }

      id = R.id.contact_phone_text;
      TextView contactPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneText == null) {
        break missingId;
      }

      id = R.id.contact_phone_wrapper;
      LinearLayout contactPhoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneWrapper == null) {
        break missingId;
      }

      id = R.id.contact_remark;
      TextView contactRemark = ViewBindings.findChildViewById(rootView, id);
      if (contactRemark == null) {
        break missingId;
      }

      id = R.id.contact_web_text;
      TextView contactWebText = ViewBindings.findChildViewById(rootView, id);
      if (contactWebText == null) {
        break missingId;
      }

      id = R.id.contact_web_wrapper;
      LinearLayout contactWebWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactWebWrapper == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.social_media_wrapper;
      LinearLayout socialMediaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaWrapper == null) {
        break missingId;
      }

      // rootView is cast to CardView only after all fifteen lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ContactCardBinding((CardView) rootView, facebookButton, instagramButton,
          linkedinButton, twitterButton, contactMailText, contactMailWrapper, contactPhoneText,
          contactPhoneWrapper, contactRemark, contactWebText, contactWebWrapper, iconTwo, iconThree,
          iconFour, socialMediaWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking both contact_remark and social_media_wrapper throws with the
    // resource name of contact_remark, because that check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
