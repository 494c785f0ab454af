/*
 * Builds the navigation directions for the alarm chat's global action. actionToAlarmChat stores
 * the required chatId, setOrigin optionally adds an origin, and getArguments copies both into the
 * Bundle used when navigating.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

/**
 * Directions of the alarm graph's global action to the alarm chat (nav_alarm: action_global_alarmChatFragment).
 */
public class AlarmChatDirections {
  @NonNull
  public static ActionToAlarmChat actionToAlarmChat(@NonNull String chatId) {
    return new ActionToAlarmChat(chatId);
  }

  public static class ActionToAlarmChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToAlarmChat(@NonNull String chatId) {
      // The annotation alone does not stop Java callers from passing null, so this check fails
      // early with IllegalArgumentException.
      if (chatId == null) {
        throw new IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatId", chatId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToAlarmChat setOrigin(@Nullable String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("chatId", (String) arguments.get("chatId"));
      // Without setOrigin, the Bundle holds the four-character string "null" rather than a null
      // value; after setOrigin(null), it holds a real null.
      __result.putString("origin", arguments.containsKey("origin") ? (String) arguments.get("origin") : "null");
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_alarmChatFragment;
    }
  }
}
