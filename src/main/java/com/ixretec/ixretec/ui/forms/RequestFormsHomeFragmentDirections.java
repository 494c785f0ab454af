/*
 * Collects the navigation actions that leave the request-forms home screen. Three destinations (my
 * submissions, managed submissions and the service description sheet) take no arguments and use
 * ActionOnlyNavDirections with just an action id. The submission view and the create-submission
 * screen need ids, so they get nested action classes. These classes check the required id, keep
 * arguments in a map and rebuild a Bundle on demand, and they define equals, hashCode and toString
 * over their arguments and action id.
 */
package com.ixretec.ixretec.ui.forms;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

public class RequestFormsHomeFragmentDirections
{
    /**
     * Carries only the action id, so the destination receives no arguments from this action.
     */
    public static androidx.navigation.NavDirections actionToAllMySubmissions()
    {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_requestFormsHomeFragment_to_allMySubmissionsFragment);
    }

    public static androidx.navigation.NavDirections actionToAllManageSubmissions()
    {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_requestFormsHomeFragment_to_allManageSubmissionsFragment);
    }

    /**
     * Throws IllegalArgumentException right here when submissionId is null, because the
     * constructor checks it.
     */
    public static RequestFormsHomeToSubmissionViewAction actionToSubmissionView(
            String submissionId
    )
    {
        return new RequestFormsHomeToSubmissionViewAction(submissionId);
    }

    public static androidx.navigation.NavDirections actionToServiceDescriptionBottomSheet()
    {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_requestFormsHomeFragment_to_requestFormsServiceDescriptionBottomSheet);
    }

    /**
     * Takes only the form id; the resulting action offers no way to add a submission id.
     */
    public static RequestFormsHomeToCreateSubmissionAction actionToCreateSubmission(
            String formId
    )
    {
        return new RequestFormsHomeToCreateSubmissionAction(formId);
    }

    public static class RequestFormsHomeToSubmissionViewAction
            implements androidx.navigation.NavDirections
    {
        /**
         * Maps argument names to values; the optional origin key appears only after withOrigin,
         * even when that is given null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Returns the same action, so calls chain as actionToSubmissionView(id).withOrigin(o).
         */
        public RequestFormsHomeFragmentDirections.RequestFormsHomeToSubmissionViewAction withOrigin(String origin)
        {
            arguments.put("origin", origin);
            return this;
        }

        private RequestFormsHomeToSubmissionViewAction(
                String submissionId
        )
        {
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
                // The origin key is always present in the Bundle and holds null when withOrigin
                // was never called.
                result.putString("origin", null);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_requestFormsHomeFragment_to_requestSubmissionViewFragment;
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

            RequestFormsHomeFragmentDirections.RequestFormsHomeToSubmissionViewAction that = (RequestFormsHomeFragmentDirections.RequestFormsHomeToSubmissionViewAction) object;
            if (arguments.containsKey("submissionId") != that.arguments.containsKey("submissionId"))
            {
                return false;
            }
            if (getSubmissionId() != null ? !getSubmissionId().equals(that.getSubmissionId()) : that.getSubmissionId() != null)
            {
                return false;
            }
            // Presence is compared first, so withOrigin(null) and no origin at all count as
            // different actions, even though each produces the same Bundle.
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
            // Folds submissionId, origin and action id with multiplier 31, and a null field adds
            // 0. For example, submission hash 7, no origin and action id a give 31*(31*38) + a =
            // 36518 + a.
            int result = 1;
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionRequestFormsHomeFragmentToRequestSubmissionViewFragment(actionId=" + getActionId() + "){" +
                    "submissionId=" + getSubmissionId() +
                    ", origin=" + getOrigin() +
                    "}";
        }
    }
    /**
     * Action to the create-submission screen with a required form id; its map only ever gains the
     * formId key, because no method here stores a submission id.
     */
    public static class RequestFormsHomeToCreateSubmissionAction
            implements androidx.navigation.NavDirections
    {
        private final HashMap arguments = new HashMap();

        private RequestFormsHomeToCreateSubmissionAction(
                String formId
        )
        {
            // Rejects a null form id before anything is stored, so getFormId never returns null on
            // an instance.
            if (formId == null)
            {
                throw new IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("formId", formId);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments()
        {
            Bundle result = new Bundle();
            if (arguments.containsKey("formId"))
            {
                String formId = (String) arguments.get("formId");
                result.putString("formId", formId);
            }
            if (arguments.containsKey("submissionId"))
            {
                String submissionId = (String) arguments.get("submissionId");
                result.putString("submissionId", submissionId);
            }
            else
            {
                // No code path in this class stores submissionId, so this branch is the one taken
                // and the Bundle always carries submissionId as null.
                result.putString("submissionId", null);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_requestFormsHomeFragment_to_createSubmissionFragment;
        }

        @SuppressWarnings("unchecked")
        public String getFormId()
        {
            return (String) arguments.get("formId");
        }

        @SuppressWarnings("unchecked")
        public String getSubmissionId()
        {
            return (String) arguments.get("submissionId");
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

            RequestFormsHomeFragmentDirections.RequestFormsHomeToCreateSubmissionAction that = (RequestFormsHomeFragmentDirections.RequestFormsHomeToCreateSubmissionAction) object;
            // Compares the form ids first, then the submissionId key (always absent here), then
            // the action id.
            if (arguments.containsKey("formId") != that.arguments.containsKey("formId"))
            {
                return false;
            }
            if (getFormId() != null ? !getFormId().equals(that.getFormId()) : that.getFormId() != null)
            {
                return false;
            }
            if (arguments.containsKey("submissionId") != that.arguments.containsKey("submissionId"))
            {
                return false;
            }
            if (getSubmissionId() != null ? !getSubmissionId().equals(that.getSubmissionId()) : that.getSubmissionId() != null)
            {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode()
        {
            // Uses the same 31-based fold over formId, submissionId and action id as the other
            // actions, so equal actions produce equal hashes.
            int result = 1;
            result = 31 * result + (getFormId() != null ? getFormId().hashCode() : 0);
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionRequestFormsHomeFragmentToCreateSubmissionFragment(actionId=" + getActionId() + "){" +
                    "formId=" + getFormId() +
                    ", submissionId=" + getSubmissionId() +
                    "}";
        }
    }
}
