/*
 * Builds the navigation action to the contact-management screen by passing the contact, period and
 * scheme unchanged to TurnoverNavDirections.actionContactManagement.
 */
package com.ixretec.ixretec.ui.turnover;

import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.TurnoverPeriod;
import com.ixretec.ixretec.api.model.TurnoverScheme;

import app.navigation.directions.TurnoverNavDirections;

public class ContactManagementDialogDirections {
  public static TurnoverNavDirections.ActionGlobalContactManagement actionToContactManagement(
      Contact contact, TurnoverPeriod period, TurnoverScheme scheme)
  {
    return TurnoverNavDirections.actionContactManagement(contact, period, scheme);
  }
}
