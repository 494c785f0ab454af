/*
 * Wraps one inflated alarm list row so callers reach its six named child views through final
 * fields instead of repeated ID lookups. Callers either inflate the row layout through inflate,
 * which hands the new view to bind, or pass an existing row view straight to bind. bind checks
 * each child in a fixed order and stops at the first one that is absent. The RelativeLayout root
 * is cast rather than searched, and it fills both rootView and itemLayout, so getRoot() and
 * itemLayout return the same object.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/alarm_list_content.xml.

public final class AlarmListContentBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  public final android.widget.TextView chatName;

  public final android.widget.ImageView closedFlag;

  public final android.widget.ImageView companyLogo;

  public final android.widget.LinearLayout linearLayout1;

  /**
   * Typed as a plain View, so bind stores whatever view carries this ID without a widget cast.
   */
  public final android.view.View newMessagesFlag;

  public final android.widget.TextView subtitle;

  public final android.widget.RelativeLayout itemLayout;

  private AlarmListContentBinding(android.widget.RelativeLayout rootView, android.widget.TextView chatName, android.widget.ImageView closedFlag, android.widget.ImageView companyLogo, android.widget.LinearLayout linearLayout1, android.view.View newMessagesFlag, android.widget.TextView subtitle, android.widget.RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.closedFlag = closedFlag;
    this.companyLogo = companyLogo;
    this.linearLayout1 = linearLayout1;
    this.newMessagesFlag = newMessagesFlag;
    this.subtitle = subtitle;
    this.itemLayout = itemLayout;
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static AlarmListContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      // Inflating with attachToRoot false still lets the parent supply layout params for the row.
      // Attaching, if asked, is done separately by addView, so the same bind path runs either way.
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.alarm_list_content, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static AlarmListContentBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // Any break out of this labelled block skips the constructor and lands on the error path
    // below, with id still holding the ID that failed. Lookups run in field order, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.chat_name;
      android.widget.TextView chatName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.closedFlag;
      android.widget.ImageView closedFlag = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closedFlag == null) {
        break missingId;
      }

      id = R.id.company_logo;
      android.widget.ImageView companyLogo = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      android.widget.LinearLayout linearLayout1 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.newMessagesFlag;
      android.view.View newMessagesFlag = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesFlag == null) {
        break missingId;
      }

      id = R.id.subtitle;
      android.widget.TextView subtitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      android.widget.RelativeLayout itemLayout = (android.widget.RelativeLayout) rootView;
      // itemLayout is passed twice, once as the root and once as the itemLayout field. The cast
      // throws ClassCastException if the row's root is not a RelativeLayout.
      return new AlarmListContentBinding(itemLayout, chatName, closedFlag, companyLogo, linearLayout1, newMessagesFlag, subtitle, itemLayout);
    }
    // Turns the numeric ID into its full resource name. For example, a row lacking R.id.subtitle
    // passes the first five checks, and the exception message then ends with that ID's name,
    // subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
