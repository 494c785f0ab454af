/*
 * Binds a history entry card into a typed holder. Its MaterialCardView root holds a field icon,
 * name and value, an expired text, a status bar image and a Group. inflate builds the layout and
 * forwards it to bind, which looks up the six children in order and throws for the first absent
 * one. The root is exposed twice: as rootView through getRoot(), and as the public card field.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/turnover_card_history.xml.

public final class TurnoverCardHistoryBinding implements ViewBinding {
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Declared before the other fields, but the constructor takes it as its seventh parameter, after
   * filledInGroup.
   */
  public final com.google.android.material.card.MaterialCardView card;

  public final android.widget.TextView expiredText;

  public final android.widget.ImageView fieldIcon;

  public final android.widget.TextView fieldName;

  public final android.widget.TextView fieldValue;

  public final androidx.constraintlayout.widget.Group filledInGroup;

  public final android.widget.ImageView statusBar;

  /**
   * Argument positions must match this parameter list, not the field order. card comes between
   * filledInGroup and statusBar, and bind passes the root card both first and in that position.
   */
  private TurnoverCardHistoryBinding(com.google.android.material.card.MaterialCardView rootView, android.widget.TextView expiredText, android.widget.ImageView fieldIcon, android.widget.TextView fieldName, android.widget.TextView fieldValue, androidx.constraintlayout.widget.Group filledInGroup, com.google.android.material.card.MaterialCardView card, android.widget.ImageView statusBar) {
    this.rootView = rootView;
    this.card = card;
    this.expiredText = expiredText;
    this.fieldIcon = fieldIcon;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.filledInGroup = filledInGroup;
    this.statusBar = statusBar;
  }

  @Override
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static TurnoverCardHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.turnover_card_history, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static TurnoverCardHistoryBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // A break leaves id at the failed lookup. For example, with field_name absent, expired_text
    // and field_icon are found, then the error names field_name and the later lookups never run.
    missingId: {
      id = R.id.expired_text;
      android.widget.TextView expiredText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.field_icon;
      android.widget.ImageView fieldIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.field_name;
      android.widget.TextView fieldName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      android.widget.TextView fieldValue = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.filled_in_group;
      androidx.constraintlayout.widget.Group filledInGroup = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (filledInGroup == null) {
        break missingId;
      }

      // The root card is also exposed as its own field.
      com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) rootView;

      // The root cast sits between lookups. A root that is not a card throws ClassCastException
      // before status_bar is checked, and a missing status_bar is reported only when the cast
      // succeeds.
      id = R.id.status_bar;
      android.widget.ImageView statusBar = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new TurnoverCardHistoryBinding(card, expiredText, fieldIcon, fieldName, fieldValue, filledInGroup, card, statusBar);
    }
    // The resource name of the failed id is appended to the fixed message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
