/*
 * Binds a turnover card into a typed holder; its MaterialCardView root holds title, subtitle,
 * status and body texts plus three buttons. inflate builds the card and passes it to bind. bind
 * resolves the seven children in a fixed order and fails on the first absent one with a
 * NullPointerException naming its ID. The root itself is cast rather than looked up.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/turnover_card.xml.

public final class TurnoverCardBinding implements ViewBinding {
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * All three buttons are typed as plain Button, so a MaterialButton under these IDs would also
   * pass bind's cast, being a Button subclass.
   */
  public final android.widget.Button contactBtn;

  public final android.widget.Button reportLinedBtn;

  public final android.widget.Button reportPrimaryBtn;

  public final android.widget.TextView status;

  public final android.widget.TextView subTitle;

  public final android.widget.TextView text;

  public final android.widget.TextView title;

  private TurnoverCardBinding(com.google.android.material.card.MaterialCardView rootView, android.widget.Button contactBtn, android.widget.Button reportLinedBtn, android.widget.Button reportPrimaryBtn, android.widget.TextView status, android.widget.TextView subTitle, android.widget.TextView text, android.widget.TextView title) {
    this.rootView = rootView;
    this.contactBtn = contactBtn;
    this.reportLinedBtn = reportLinedBtn;
    this.reportPrimaryBtn = reportPrimaryBtn;
    this.status = status;
    this.subTitle = subTitle;
    this.text = text;
    this.title = title;
  }

  @Override
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static TurnoverCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      // attachToRoot is false, so the parent only contributes layout params; addView attaches the
      // card when attachParent is true.
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.turnover_card, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static TurnoverCardBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // Every lookup assigns id first. With status missing, the three button lookups succeed and id
    // holds R.id.status at the break, so sub_title, text and title are skipped.
    missingId: {
      id = R.id.contact_btn;
      android.widget.Button contactBtn = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.report_lined_btn;
      android.widget.Button reportLinedBtn = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (reportLinedBtn == null) {
        break missingId;
      }

      id = R.id.report_primary_btn;
      android.widget.Button reportPrimaryBtn = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (reportPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.status;
      android.widget.TextView status = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sub_title;
      android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text;
      // findChildViewById returns the first match among the root's descendants, so whichever view
      // with this ID comes first in the tree is the one bound.
      android.widget.TextView text = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new TurnoverCardBinding((com.google.android.material.card.MaterialCardView) rootView, contactBtn, reportLinedBtn, reportPrimaryBtn, status, subTitle, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
