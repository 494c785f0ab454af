/*
 * Exposes the five required children of an opening hours card as typed fields on one holder: the
 * special header, comment and open labels, plus the regular and special hours tables. inflate
 * creates the card from its layout and passes it to bind, and bind can also wrap a card that
 * already exists. Every child is resolved once, in a fixed order. A missing child aborts binding
 * with a NullPointerException naming its ID, so all child fields of a returned holder are
 * non-null.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/card_opening_hours.xml.

public final class OpeningHoursCardBinding implements ViewBinding {
  private final androidx.cardview.widget.CardView rootView;

  public final android.widget.TextView cardHoursSpecialHeader;

  public final android.widget.TextView hoursComment;

  public final android.widget.TableLayout hoursTable;

  public final android.widget.TextView openLabel;

  public final android.widget.TableLayout specialHoursTable;

  private OpeningHoursCardBinding(androidx.cardview.widget.CardView rootView, android.widget.TextView cardHoursSpecialHeader, android.widget.TextView hoursComment, android.widget.TableLayout hoursTable, android.widget.TextView openLabel, android.widget.TableLayout specialHoursTable) {
    this.rootView = rootView;
    this.cardHoursSpecialHeader = cardHoursSpecialHeader;
    this.hoursComment = hoursComment;
    this.hoursTable = hoursTable;
    this.openLabel = openLabel;
    this.specialHoursTable = specialHoursTable;
  }

  @Override
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  public static OpeningHoursCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
      // card itself when attachParent is set. bind runs on the same view in both cases.
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.card_opening_hours, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static OpeningHoursCardBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // A break from this labelled block jumps past the constructor to the error path. If
    // hours_table is the first absent view, id is left at R.id.hours_table and open_label and
    // special_hours_table are never looked up.
    missingId: {
      id = R.id.card_hours_special_header;
      android.widget.TextView cardHoursSpecialHeader = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardHoursSpecialHeader == null) {
        break missingId;
      }

      id = R.id.hours_comment;
      android.widget.TextView hoursComment = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursComment == null) {
        break missingId;
      }

      id = R.id.hours_table;
      android.widget.TableLayout hoursTable = (android.widget.TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (hoursTable == null) {
        break missingId;
      }

      id = R.id.open_label;
      android.widget.TextView openLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.id.special_hours_table;
      android.widget.TableLayout specialHoursTable = (android.widget.TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (specialHoursTable == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a CardView throws
      // ClassCastException here, only after all five children were found.
      return new OpeningHoursCardBinding((androidx.cardview.widget.CardView) rootView, cardHoursSpecialHeader, hoursComment, hoursTable, openLabel, specialHoursTable);
    }
    // getResourceName gives the package, type and entry of the failed ID, and that string is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
