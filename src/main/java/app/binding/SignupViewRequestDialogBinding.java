/*
 * Collects the views of the sign-up request dialog into one holder. These are the requesting
 * user's and company's details, the right selection radio buttons, the role list with its
 * explanation texts, a progress bar, and the accept and deny buttons. inflate builds the dialog
 * layout and hands its NestedScrollView root to bind, which looks up twenty-four children in a
 * fixed order. The first absent child stops binding with a NullPointerException naming its ID, so
 * a returned holder has every child field set. The root itself is cast rather than looked up.
 */
package app.binding;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// View binding for layout/dialog_signup_view_request.xml.

public final class SignupViewRequestDialogBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot().
   */
  private final androidx.core.widget.NestedScrollView rootView;

  public final com.google.android.material.button.MaterialButton acceptButton;

  public final android.widget.TextView assignRightsExplain;

  public final android.widget.TextView assignRolesExplain;

  public final android.widget.TextView companyAdress;

  public final android.widget.ImageView companyLogo;

  public final android.widget.TextView companyName;

  /**
   * Looked up by R.id.company_wrapper and cast to RelativeLayout, so changing that view's type in
   * the layout makes bind throw ClassCastException.
   */
  public final android.widget.RelativeLayout companyWrapper;

  public final com.google.android.material.button.MaterialButton denyButton;

  public final android.widget.TextView dialogHeader;

  public final android.widget.LinearLayout linearLayout1;

  public final android.widget.LinearLayout linearLayout2;

  /**
   * Typed as ContentLoadingProgressBar, so bind's cast throws ClassCastException if the view under
   * this ID is a plain ProgressBar.
   */
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;

  public final androidx.recyclerview.widget.RecyclerView roleList;

  /**
   * The radio group and its three buttons are bound as separate fields, so the checked ID can be
   * read from selectRight while each button stays addressable on its own.
   */
  public final android.widget.RadioGroup selectRight;

  public final android.widget.RadioButton selectRightAdmin;

  public final android.widget.RadioButton selectRightSpectator;

  public final android.widget.RadioButton selectRightUser;

  /**
   * A ConstraintLayout Group holds no views itself but sets the visibility of the views it
   * references, so changing this field's visibility affects those views together.
   */
  public final androidx.constraintlayout.widget.Group selectRoleGroup;

  public final android.widget.TextView userEmail;

  public final android.widget.TextView userFunction;

  public final android.widget.ImageView userLogo;

  public final android.widget.TextView userName;

  public final android.widget.TextView userPhone;

  public final android.widget.RelativeLayout userWrapper;

  /**
   * Parameters follow the same alphabetical order as bind's lookups. With twenty-four view
   * arguments of repeated types such as TextView, a swapped position would still compile but would
   * store views under the wrong fields.
   */
  private SignupViewRequestDialogBinding(androidx.core.widget.NestedScrollView rootView, com.google.android.material.button.MaterialButton acceptButton, android.widget.TextView assignRightsExplain, android.widget.TextView assignRolesExplain, android.widget.TextView companyAdress, android.widget.ImageView companyLogo, android.widget.TextView companyName, android.widget.RelativeLayout companyWrapper, com.google.android.material.button.MaterialButton denyButton, android.widget.TextView dialogHeader, android.widget.LinearLayout linearLayout1, android.widget.LinearLayout linearLayout2, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView roleList, android.widget.RadioGroup selectRight, android.widget.RadioButton selectRightAdmin, android.widget.RadioButton selectRightSpectator, android.widget.RadioButton selectRightUser, androidx.constraintlayout.widget.Group selectRoleGroup, android.widget.TextView userEmail, android.widget.TextView userFunction, android.widget.ImageView userLogo, android.widget.TextView userName, android.widget.TextView userPhone, android.widget.RelativeLayout userWrapper) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.assignRightsExplain = assignRightsExplain;
    this.assignRolesExplain = assignRolesExplain;
    this.companyAdress = companyAdress;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.companyWrapper = companyWrapper;
    this.denyButton = denyButton;
    this.dialogHeader = dialogHeader;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.roleList = roleList;
    this.selectRight = selectRight;
    this.selectRightAdmin = selectRightAdmin;
    this.selectRightSpectator = selectRightSpectator;
    this.selectRightUser = selectRightUser;
    this.selectRoleGroup = selectRoleGroup;
    this.userEmail = userEmail;
    this.userFunction = userFunction;
    this.userLogo = userLogo;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userWrapper = userWrapper;
  }

  @Override
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  public static SignupViewRequestDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachParent) {
      // attachToRoot is false, so only layout params come from the parent. When attachParent is
      // set, the view is attached by addView before binding.
      android.view.View root = inflater.inflate(com.chainelsbv.ixretec.cmu.R.layout.dialog_signup_view_request, parent, false);
      if (attachParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static SignupViewRequestDialogBinding bind(android.view.View rootView) {
    // Holds the ID of the view looked up last, reported when it is missing.
    int id;
    // Each step sets id before the lookup so that, on a break, the error path knows which view
    // failed. For example, if user_email is the first absent view, the eighteen lookups before it
    // succeed, and the break leaves id at R.id.user_email. The five user views after it are never
    // looked up.
    missingId: {
      id = R.id.accept_button;
      com.google.android.material.button.MaterialButton acceptButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.assign_rights_explain;
      android.widget.TextView assignRightsExplain = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignRightsExplain == null) {
        break missingId;
      }

      id = R.id.assign_roles_explain;
      android.widget.TextView assignRolesExplain = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignRolesExplain == null) {
        break missingId;
      }

      id = R.id.company_adress;
      android.widget.TextView companyAdress = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyAdress == null) {
        break missingId;
      }

      id = R.id.company_logo;
      android.widget.ImageView companyLogo = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_name;
      android.widget.TextView companyName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_wrapper;
      // Container views are required just like the views that show data. A layout without
      // company_wrapper fails binding even if the company name and logo are present.
      android.widget.RelativeLayout companyWrapper = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyWrapper == null) {
        break missingId;
      }

      id = R.id.deny_button;
      com.google.android.material.button.MaterialButton denyButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      android.widget.TextView dialogHeader = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      android.widget.LinearLayout linearLayout1 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      android.widget.LinearLayout linearLayout2 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast runs on the lookup result even when it is null. Casting null does not throw, so
      // an absent view reaches the null check instead of failing here.
      androidx.core.widget.ContentLoadingProgressBar progressBar = (androidx.core.widget.ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.role_list;
      androidx.recyclerview.widget.RecyclerView roleList = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.select_right;
      android.widget.RadioGroup selectRight = (android.widget.RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (selectRight == null) {
        break missingId;
      }

      id = R.id.select_right_admin;
      // Each radio button must exist under its own ID; finding the group does not satisfy these
      // checks.
      android.widget.RadioButton selectRightAdmin = (android.widget.RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectRightAdmin == null) {
        break missingId;
      }

      id = R.id.select_right_spectator;
      android.widget.RadioButton selectRightSpectator = (android.widget.RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectRightSpectator == null) {
        break missingId;
      }

      id = R.id.select_right_user;
      android.widget.RadioButton selectRightUser = (android.widget.RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectRightUser == null) {
        break missingId;
      }

      id = R.id.select_role_group;
      // Group is a View subclass, so findChildViewById can return it and the cast applies just as
      // it does for widgets.
      androidx.constraintlayout.widget.Group selectRoleGroup = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (selectRoleGroup == null) {
        break missingId;
      }

      id = R.id.user_email;
      android.widget.TextView userEmail = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_function;
      android.widget.TextView userFunction = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (userFunction == null) {
        break missingId;
      }

      id = R.id.user_logo;
      android.widget.ImageView userLogo = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      android.widget.TextView userName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      android.widget.TextView userPhone = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_wrapper;
      android.widget.RelativeLayout userWrapper = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userWrapper == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The root is cast to
      // NestedScrollView, which throws ClassCastException for any other root type.
      return new SignupViewRequestDialogBinding((androidx.core.widget.NestedScrollView) rootView, acceptButton, assignRightsExplain, assignRolesExplain, companyAdress, companyLogo, companyName, companyWrapper, denyButton, dialogHeader, linearLayout1, linearLayout2, progressBar, roleList, selectRight, selectRightAdmin, selectRightSpectator, selectRightUser, selectRoleGroup, userEmail, userFunction, userLogo, userName, userPhone, userWrapper);
    }
    // getResourceName expands the numeric id into a package:type/entry string, so in the
    // user_email case above the message ends with id/user_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
