/*
 * Builds the navigation action that leads from the my-submissions list to the submission view,
 * carrying a required submission id and an optional origin. The static factory rejects a null id.
 * withOrigin adds the origin in chained style, and getArguments turns the stored map into the
 * Bundle that the navigation library hands to the destination. equals and hashCode compare
 * argument values and the action id, so two actions built with the same arguments can stand in for
 * each other.
 */
package com.ixretec.ixretec.ui.forms;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

public class AllMySubmissionsFragmentDirections
{
    public static AllMySubmissionsToSubmissionViewAction actionToSubmissionView(
            String submissionId
    )
    {
        return new AllMySubmissionsToSubmissionViewAction(submissionId);
    }

    public static class AllMySubmissionsToSubmissionViewAction
            implements androidx.navigation.NavDirections
    {
        /**
         * Raw map from argument name to value; for getArguments and equals, the presence of a key
         * matters as well as its value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores the origin even when it is null, which marks the key as present, and returns this
         * so it can chain onto actionToSubmissionView.
         */
        public AllMySubmissionsFragmentDirections.AllMySubmissionsToSubmissionViewAction withOrigin(String origin)
        {
            arguments.put("origin", origin);
            return this;
        }

        private AllMySubmissionsToSubmissionViewAction(
                String submissionId
        )
        {
            // The constructor is private, so each instance comes from actionToSubmissionView and
            // always holds a non-null submission id.
            if (submissionId == null)
            {
                throw new IllegalArgumentException("Argument \"submissionId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("submissionId", submissionId);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments()
        {
            Bundle result = new Bundle();
            if (arguments.containsKey("submissionId"))
            {
                String submissionId = (String) arguments.get("submissionId");
                result.putString("submissionId", submissionId);
            }
            if (arguments.containsKey("origin"))
            {
                String origin = (String) arguments.get("origin");
                result.putString("origin", origin);
            }
            else
            {
                // An absent origin is still written as a null string, so the destination always
                // finds the origin key in its arguments.
                result.putString("origin", null);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_allMySubmissionsFragment_to_requestSubmissionViewFragment;
        }

        @SuppressWarnings("unchecked")
        public String getSubmissionId()
        {
            return (String) arguments.get("submissionId");
        }

        @SuppressWarnings("unchecked")
        public String getOrigin()
        {
            return (String) arguments.get("origin");
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (object == null || getClass() != object.getClass())
            {
                return false;
            }

            AllMySubmissionsFragmentDirections.AllMySubmissionsToSubmissionViewAction that = (AllMySubmissionsFragmentDirections.AllMySubmissionsToSubmissionViewAction) object;
            if (arguments.containsKey("submissionId") != that.arguments.containsKey("submissionId"))
            {
                return false;
            }
            if (getSubmissionId() != null ? !getSubmissionId().equals(that.getSubmissionId()) : that.getSubmissionId() != null)
            {
                return false;
            }
            // Key presence is compared before values, so an action given withOrigin(null) does not
            // equal one never given an origin, even though both return null from getOrigin.
            if (arguments.containsKey("origin") != that.arguments.containsKey("origin"))
            {
                return false;
            }
            if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null)
            {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode()
        {
            // Combines submissionId, origin and action id in that order. With submission hash s,
            // no origin and action id a, the result is 31*(31*(31+s)) + a.
            int result = 1;
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionAllMySubmissionsFragmentToRequestSubmissionViewFragment(actionId=" + getActionId() + "){" +
                    "submissionId=" + getSubmissionId() +
                    ", origin=" + getOrigin() +
                    "}";
        }
    }
}
