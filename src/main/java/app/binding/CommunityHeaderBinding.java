/*
 * Binds a community header: a LinearLayout root with texts for the city, name, company name and
 * company address, a logo and a type icon. bind resolves six children one after another and fails
 * on the first absent one. It reuses the root as container, so every field of a returned instance
 * is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chainelsbv.ixretec.cmu.R;
import com.mikepenz.materialdrawer.view.BezelImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityCity;

  /**
   * If a view of another class sits under community_logo, the assignment in bind throws
   * ClassCastException instead of producing the missing-id message.
   */
  @NonNull
  public final BezelImageView communityLogo;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView typeIcon;

  private CommunityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityCity, @NonNull BezelImageView communityLogo,
      @NonNull TextView communityName, @NonNull TextView companyAddress,
      @NonNull TextView companyName, @NonNull LinearLayout container,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.communityCity = communityCity;
    this.communityLogo = communityLogo;
    this.communityName = communityName;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.container = container;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.community_city;
      TextView communityCity = ViewBindings.findChildViewById(view, id);
      if (communityCity == null) {
        break missingId;
      }

      id = R.id.community_logo;
      BezelImageView communityLogo = ViewBindings.findChildViewById(view, id);
      if (communityLogo == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(view, id);
      if (communityName == null) {
        break missingId;
      }

      // The companyAddress field is filled from the company_adress id, so the layout must keep
      // that exact id for this lookup to succeed.
      id = R.id.company_adress;
      TextView companyAddress = ViewBindings.findChildViewById(view, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(view, id);
      if (companyName == null) {
        break missingId;
      }

      // The cast sits before the type_icon lookup, so a root that is not a LinearLayout fails here
      // even when type_icon is absent.
      LinearLayout container = (LinearLayout) view;

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(view, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new CommunityHeaderBinding((LinearLayout) view, communityCity, communityLogo,
          communityName, companyAddress, companyName, container, typeIcon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
