/*
 * Gives typed access to a layout whose root is a ScrollView and which holds a wrapper layout,
 * name, address, logo, deadline, period and scheme views, a LinearLayout and a RecyclerView. There
 * is no inflate method, so the caller inflates the layout elsewhere and passes its root in. bind
 * resolves nine ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class CompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final RelativeLayout activeCompanyWrapper;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView deadlineText;

  /**
   * Filled from the id linearLayout1; the field name drops the numeral, so a search by id must use
   * the resource name.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView periodLong;

  @NonNull
  public final TextView scheme;

  /**
   * Only looked up here; bind leaves its adapter and layout manager for the caller to set.
   */
  @NonNull
  public final RecyclerView turnoverFieldRecycler;

  private CompanyDetailsBinding(@NonNull ScrollView root,
      @NonNull RelativeLayout activeCompanyWrapper, @NonNull TextView companyAddress,
      @NonNull ImageView companyLogo, @NonNull TextView companyName, @NonNull TextView deadlineText,
      @NonNull LinearLayout linearLayout, @NonNull TextView periodLong, @NonNull TextView scheme,
      @NonNull RecyclerView turnoverFieldRecycler) {
    this.root = root;
    this.activeCompanyWrapper = activeCompanyWrapper;
    this.companyAddress = companyAddress;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.deadlineText = deadlineText;
    this.linearLayout = linearLayout;
    this.periodLong = periodLong;
    this.scheme = scheme;
    this.turnoverFieldRecycler = turnoverFieldRecycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Expects an existing view tree; rootView must be a ScrollView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static CompanyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.active_company_wrapper;
      RelativeLayout activeCompanyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activeCompanyWrapper == null) {
        break missingId;
      }

      // The id is company_adress as declared, while the field is spelled companyAddress.
      id = R.id.company_adress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.period_long;
      TextView periodLong = ViewBindings.findChildViewById(rootView, id);
      if (periodLong == null) {
        break missingId;
      }

      id = R.id.scheme;
      TextView scheme = ViewBindings.findChildViewById(rootView, id);
      if (scheme == null) {
        break missingId;
      }

      id = R.id.turnover_field_recycler;
      RecyclerView turnoverFieldRecycler = ViewBindings.findChildViewById(rootView, id);
      if (turnoverFieldRecycler == null) {
        break missingId;
      }

      // Argument order must match the constructor; five of the children are TextViews, so a
      // swapped pair would still compile.
      return new CompanyDetailsBinding((ScrollView) rootView, activeCompanyWrapper, companyAddress,
          companyLogo, companyName, deadlineText, linearLayout, periodLong, scheme,
          turnoverFieldRecycler);
    }
    // id still holds the value set just before the failed lookup, so the message ends with a name
    // of the form package:id/deadline_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
