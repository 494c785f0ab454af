/*
 * Binds the about screen's views to typed fields. inflate builds the tree from
 * R.layout.activity_about, adds it to parent only on request, and passes it to bind. bind finds
 * nine required children by id and either returns them together or throws, naming the first
 * missing id. The app bar view is wrapped in its own AppBarToolbarBinding, so appBar is a nested
 * binding rather than a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must be one, or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Group poweredByGroup;

  @NonNull
  public final ImageView poweredByIcon;

  @NonNull
  public final TextView poweredByText;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewVersion;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarToolbarBinding appBar,
      @NonNull ImageView logo, @NonNull Group poweredByGroup, @NonNull ImageView poweredByIcon,
      @NonNull TextView poweredByText, @NonNull TextView terms, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logo = logo;
    this.poweredByGroup = poweredByGroup;
    this.poweredByIcon = poweredByIcon;
    this.poweredByText = poweredByText;
    this.terms = terms;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself; with true it would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the ids' alphabetical order. The first null breaks out of this block with id
    // still holding its value, so later ids are never checked.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found view is handed to AppBarToolbarBinding.bind, so appBar exposes the app bar's own
      // children.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbar);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.powered_by_group;
      Group poweredByGroup = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGroup == null) {
        break missingId;
      }

      id = R.id.powered_by_icon;
      ImageView poweredByIcon = ViewBindings.findChildViewById(rootView, id);
      if (poweredByIcon == null) {
        break missingId;
      }

      id = R.id.powered_by_text;
      TextView poweredByText = ViewBindings.findChildViewById(rootView, id);
      if (poweredByText == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      return new AboutActivityBinding((LinearLayout) rootView, appBar, logo, poweredByGroup,
          poweredByIcon, poweredByText, terms, textView2, textView3, textViewVersion);
    }
    // Example: with logo absent, id equals R.id.logo and the message ends in id/logo. The String
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
