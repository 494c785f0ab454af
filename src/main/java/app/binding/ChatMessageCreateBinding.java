/*
 * Holds typed references to the chat_message_create layout, a MaterialCardView with a logo image
 * and two text views. inflate creates the tree and passes it to bind. bind checks the three
 * children in order and either returns the holder or throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class ChatMessageCreateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView textMessage;

  private ChatMessageCreateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView companyLogo, @NonNull TextView createdAt, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.createdAt = createdAt;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // manual addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type surfaces as a ClassCastException only
      // after all three children were found.
      return new ChatMessageCreateBinding((MaterialCardView) rootView, companyLogo, createdAt,
          textMessage);
    }
    // id holds the id of the lookup that returned null, so only the first missing child is
    // reported even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
