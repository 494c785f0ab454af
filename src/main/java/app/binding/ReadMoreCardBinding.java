/*
 * Wraps a read more card whose MaterialCardView root contains one required expandable text view.
 * inflate creates the card and passes it to bind. bind finds the description and stores the root
 * both as rootView and as card, so getRoot() and card are the same object.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/card_read_more.xml.

public final class ReadMoreCardBinding implements ViewBinding {
  private final com.google.android.material.card.MaterialCardView rootView;

  public final com.ixretec.ixretec.view.ExpandableTextView description;

  public final com.google.android.material.card.MaterialCardView card;

  private ReadMoreCardBinding(com.google.android.material.card.MaterialCardView rootView, com.ixretec.ixretec.view.ExpandableTextView description, com.google.android.material.card.MaterialCardView card) {
    this.rootView = rootView;
    this.description = description;
    this.card = card;
  }

  @Override
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static ReadMoreCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.card_read_more, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static ReadMoreCardBinding bind(android.view.View rootView) {
    // findChildViewById searches only the root's descendants, so the card itself is taken by the
    // cast below rather than by a lookup. A missing description throws a NullPointerException
    // naming R.id.description.
    com.ixretec.ixretec.view.ExpandableTextView description = (com.ixretec.ixretec.view.ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      String missingId = rootView.getResources().getResourceName(R.id.description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root card is also exposed as its own field.
    com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) rootView;
    // The cast root fills both the root slot and the card slot.
    return new ReadMoreCardBinding(card, description, card);
  }
}
