/*
 * Holds typed references to the views of a checkable contact row, a check box, an image, name and
 * branch texts and their enclosing layouts, under a LinearLayout root. inflate creates the row and
 * passes it to bind, which checks six children by id in order and either builds the binding or
 * throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class CheckableContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkBox;

  public final ImageView contactImage;

  /**
   * Bound to the view with id linearLayout1; contactImage and branchText likewise come from
   * imageViewContact and textViewBranche.
   */
  public final LinearLayout contactLayout;

  public final TextView branchText;

  public final TextView nameText;

  public final RelativeLayout textWrapper;

  private CheckableContactBinding(LinearLayout rootView, CheckBox checkBox, ImageView contactImage,
      LinearLayout contactLayout, TextView branchText, TextView nameText,
      RelativeLayout textWrapper) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contactImage = contactImage;
    this.contactLayout = contactLayout;
    this.branchText = branchText;
    this.nameText = nameText;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableContactBinding bind(@NonNull View rootView) {
    int id;
    // Every child is required: the first null lookup breaks out with id still holding that child's
    // id. Example: if checkBox and imageViewContact are found but linearLayout1 is not, id is
    // R.id.linearLayout1 and the thrown message ends with its resource name.
    missingId: {
      id = R.id.checkBox;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // here with ClassCastException rather than yielding null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageViewContact;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.textViewBranche;
      TextView branchText = ViewBindings.findChildViewById(rootView, id);
      if (branchText == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textWrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new CheckableContactBinding((LinearLayout) rootView, checkBox, contactImage,
          contactLayout, branchText, nameText, textWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckableContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
