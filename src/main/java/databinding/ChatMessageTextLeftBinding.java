/*
 * Holds the views of one chat message row laid out by chat_message_text_left: inflate builds the
 * row and hands it to bind, which finds the five child views by id and keeps them with the root
 * LinearLayout. Callers then set the account, company, logo, time and text through the public
 * fields, and getRoot gives the view to place in a list or parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class ChatMessageTextLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView textMessage;

  private ChatMessageTextLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull ImageView companyLogo, @NonNull TextView companyName, @NonNull TextView createdAt,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.createdAt = createdAt;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attaching comes after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTextLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first view not found leaves its id
    // behind: with company_logo missing, id is R.id.company_logo even though account_name was
    // found.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ChatMessageTextLeftBinding((LinearLayout) rootView, accountName, companyLogo,
          companyName, createdAt, textMessage);
    }
    // getResourceName gives the full name, as package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
