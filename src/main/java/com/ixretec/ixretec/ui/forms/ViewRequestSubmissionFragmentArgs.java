/*
 * Holds the navigation arguments for ViewRequestSubmissionFragment: a required, non-null
 * submissionId and an optional origin. Instances come from fromBundle, which validates an incoming
 * Bundle, or from Builder, which applies the same submissionId rule. toBundle turns an instance
 * back into a Bundle. All state lives in one private map, and the getters, equals, hashCode and
 * toString all read from it.
 */
package com.ixretec.ixretec.ui.forms;

import android.os.Bundle;

import java.util.HashMap;

public class ViewRequestSubmissionFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap arguments = new HashMap();

  private ViewRequestSubmissionFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later Builder.setOrigin calls do not change an
   * instance that is already built.
   */
  private ViewRequestSubmissionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ViewRequestSubmissionFragmentArgs fromBundle(Bundle bundle) {
    ViewRequestSubmissionFragmentArgs __result = new ViewRequestSubmissionFragmentArgs();
    bundle.setClassLoader(ViewRequestSubmissionFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so every instance built
    // here has a non-null submissionId.
    if (bundle.containsKey("submissionId")) {
      String submissionId;
      submissionId = bundle.getString("submissionId");
      if (submissionId == null) {
        throw new IllegalArgumentException("Argument \"submissionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("submissionId", submissionId);
    } else {
      throw new IllegalArgumentException("Required argument \"submissionId\" is missing and does not have an android:defaultValue");
    }
    // origin is optional, and an absent key is stored as null, so instances from fromBundle always
    // hold both keys.
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      __result.arguments.put("origin", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  public String getSubmissionId() {
    return (String) arguments.get("submissionId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true, since both fromBundle and Builder store submissionId.
    if (arguments.containsKey("submissionId")) {
      String submissionId = (String) arguments.get("submissionId");
      __result.putString("submissionId", submissionId);
    }
    if (arguments.containsKey("origin")) {
      String origin = (String) arguments.get("origin");
      __result.putString("origin", origin);
    } else {
      __result.putString("origin", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ViewRequestSubmissionFragmentArgs that = (ViewRequestSubmissionFragmentArgs) object;
    if (arguments.containsKey("submissionId") != that.arguments.containsKey("submissionId")) {
      return false;
    }
    if (getSubmissionId() != null ? !getSubmissionId().equals(that.getSubmissionId()) : that.getSubmissionId() != null) {
      return false;
    }
    // A Builder instance without setOrigin lacks this key, while a fromBundle instance always has
    // it. The two therefore compare unequal even when both origins are null.
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: submissionId "a" with no origin gives 31 * (31 * 1 + 97) + 0 = 3968.
    result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewRequestSubmissionFragmentArgs{"
        + "submissionId=" + getSubmissionId()
        + ", origin=" + getOrigin()
        + "}";
  }

  /**
   * Builds the arguments in code. The constructor takes the required submissionId and setOrigin
   * takes the optional origin.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String submissionId) {
      if (submissionId == null) {
        throw new IllegalArgumentException("Argument \"submissionId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("submissionId", submissionId);
    }

    public ViewRequestSubmissionFragmentArgs build() {
      ViewRequestSubmissionFragmentArgs result = new ViewRequestSubmissionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setOrigin(String origin) {
      arguments.put("origin", origin);
      return this;
    }
  }
}
