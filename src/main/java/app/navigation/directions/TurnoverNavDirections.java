/*
 * Builds the NavDirections for two global actions. Each one keeps its arguments and packs them
 * into a new Bundle, under the names "reportId", "contact", "period" and "scheme", when navigation
 * asks for them. The constructors are private, so the static factories are the only way to create
 * these objects.
 */
package app.navigation.directions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.chainelsbv.ixretec.cmu.R;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.TurnoverPeriod;
import com.ixretec.ixretec.api.model.TurnoverScheme;

/**
 * The global actions of the turnover graph (nav_turnover): a submitted report, and the manager's contact for a period.
 */
public class TurnoverNavDirections {
  @NonNull
  public static ActionGlobalViewTurnoverReport actionViewTurnoverReport(@NonNull String reportId) {
    return new ActionGlobalViewTurnoverReport(reportId);
  }

  @NonNull
  public static ActionGlobalContactManagement actionContactManagement(@Nullable Contact contact,
      @NonNull TurnoverPeriod period, @NonNull TurnoverScheme scheme) {
    return new ActionGlobalContactManagement(contact, period, scheme);
  }

  public static class ActionGlobalViewTurnoverReport implements NavDirections {
    private final String reportId;

    private ActionGlobalViewTurnoverReport(@NonNull String reportId) {
      this.reportId = reportId;
    }

    public String getReportId() {
      return reportId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The key must match the argument name that the destination reads. A different key leaves
      // that argument unset.
      result.putString("reportId", reportId);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_viewTurnoverReport;
    }
  }

  public static class ActionGlobalContactManagement implements NavDirections {
    private final Contact contact;
    private final TurnoverPeriod period;
    private final TurnoverScheme scheme;

    private ActionGlobalContactManagement(Contact contact, TurnoverPeriod period, TurnoverScheme scheme) {
      this.contact = contact;
      this.period = period;
      this.scheme = scheme;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // contact may be null; it is then stored under its key as a null value.
      result.putSerializable("contact", contact);
      result.putSerializable("period", period);
      result.putSerializable("scheme", scheme);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_contactManagement;
    }
  }
}
