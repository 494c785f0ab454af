/*
 * Defines the three navigation actions that leave the submission view. One goes to the
 * approval-status sheet with a submission id, one to the create-submission screen with a form id
 * and an optional submission id, and one to the workflow-status confirmation with a workflow
 * transition and a submission id. Each static factory passes straight to a private constructor
 * that throws IllegalArgumentException on a null required argument. Each action keeps its
 * arguments in a map and only turns them into a Bundle when the navigation library calls
 * getArguments. The transition is put in as Parcelable or Serializable, depending on what its
 * class implements.
 */
package com.ixretec.ixretec.ui.forms;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixretec.ixretec.api.model.WorkflowTransition;
import com.chainelsbv.ixretec.cmu.R;

import java.io.Serializable;
import java.util.HashMap;

public class RequestSubmissionViewFragmentDirections
{
    /**
     * Fails at once on a null submissionId; the resulting action has no optional arguments.
     */
    public static SubmissionViewToApprovalStatusBottomSheetAction actionToApprovalStatusBottomSheet(
            String submissionId
    )
    {
        return new SubmissionViewToApprovalStatusBottomSheetAction(submissionId);
    }

    /**
     * Only the form id is required; a submission id can be added afterwards with withSubmissionId.
     */
    public static SubmissionViewToCreateSubmissionAction actionToCreateSubmission(
            String formId
    )
    {
        return new SubmissionViewToCreateSubmissionAction(formId);
    }

    /**
     * Both arguments are required. The transition is checked first, so when both are null the
     * message names workflowTransition.
     */
    public static SubmissionViewToConfirmWorkflowStatusAction actionToConfirmWorkflowStatus(
            WorkflowTransition workflowTransition,
            String submissionId
    )
    {
        return new SubmissionViewToConfirmWorkflowStatusAction(workflowTransition, submissionId);
    }

    public static class SubmissionViewToApprovalStatusBottomSheetAction
            implements androidx.navigation.NavDirections
    {
        /**
         * Holds only submissionId, which the constructor always sets.
         */
        private final HashMap arguments = new HashMap();

        private SubmissionViewToApprovalStatusBottomSheetAction(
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
            // Only submissionId goes in; with no optional arguments, there is no branch here that
            // fills in null.
            Bundle result = new Bundle();
            if (arguments.containsKey("submissionId"))
            {
                String submissionId = (String) arguments.get("submissionId");
                result.putString("submissionId", submissionId);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_requestSubmissionViewFragment_to_requestSubmissionApprovalStatusBottomSheet;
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

            RequestSubmissionViewFragmentDirections.SubmissionViewToApprovalStatusBottomSheetAction that = (RequestSubmissionViewFragmentDirections.SubmissionViewToApprovalStatusBottomSheetAction) object;
            // Both key presence and value are compared, but because the constructor always sets
            // the key, the presence test cannot differ between two instances.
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
            // A 31-based fold of submissionId and then the action id; submission hash s and action
            // id a give 31*(31+s) + a.
            int result = 1;
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionRequestSubmissionViewFragmentToRequestSubmissionApprovalStatusBottomSheet(actionId=" + getActionId() + "){" +
                    "submissionId=" + getSubmissionId() +
                    "}";
        }
    }
    /**
     * Create-submission action that can be used with or without an existing submission id.
     */
    public static class SubmissionViewToCreateSubmissionAction
            implements androidx.navigation.NavDirections
    {
        private final HashMap arguments = new HashMap();

        private SubmissionViewToCreateSubmissionAction(
                String formId
        )
        {
            if (formId == null)
            {
                throw new IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("formId", formId);
        }

        /**
         * Stores submissionId even when it is null and returns this for chaining, for example
         * actionToCreateSubmission(formId).withSubmissionId(id).
         */
        public RequestSubmissionViewFragmentDirections.SubmissionViewToCreateSubmissionAction withSubmissionId(String submissionId)
        {
            arguments.put("submissionId", submissionId);
            return this;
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
                // Without withSubmissionId the Bundle still gets a submissionId key, set to null,
                // so the destination can read it without checking.
                result.putString("submissionId", null);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_requestSubmissionViewFragment_to_createSubmissionFragment;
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

            RequestSubmissionViewFragmentDirections.SubmissionViewToCreateSubmissionAction that = (RequestSubmissionViewFragmentDirections.SubmissionViewToCreateSubmissionAction) object;
            if (arguments.containsKey("formId") != that.arguments.containsKey("formId"))
            {
                return false;
            }
            if (getFormId() != null ? !getFormId().equals(that.getFormId()) : that.getFormId() != null)
            {
                return false;
            }
            // A null set through withSubmissionId counts as present, so this action differs from
            // one where withSubmissionId was never called.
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
            // With form hash f, no submission id and action id a, this gives 31*(31*(31+f)) + a.
            int result = 1;
            result = 31 * result + (getFormId() != null ? getFormId().hashCode() : 0);
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionRequestSubmissionViewFragmentToCreateSubmissionFragment(actionId=" + getActionId() + "){" +
                    "formId=" + getFormId() +
                    ", submissionId=" + getSubmissionId() +
                    "}";
        }
    }
    /**
     * Confirmation action that carries a workflow transition object along with the submission id.
     */
    public static class SubmissionViewToConfirmWorkflowStatusAction
            implements androidx.navigation.NavDirections
    {
        private final HashMap arguments = new HashMap();

        private SubmissionViewToConfirmWorkflowStatusAction(
                WorkflowTransition workflowTransition,
                String submissionId
        )
        {
            // The transition is stored before submissionId is checked, but a throw from either
            // check discards the half-built action.
            if (workflowTransition == null)
            {
                throw new IllegalArgumentException("Argument \"workflowTransition\" is marked as non-null but was passed a null value.");
            }
            arguments.put("workflowTransition", workflowTransition);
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
            if (arguments.containsKey("workflowTransition"))
            {
                WorkflowTransition workflowTransition = (WorkflowTransition) arguments.get("workflowTransition");
                // The choice depends on the declared WorkflowTransition class, not the runtime
                // object, and a null value also takes the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(WorkflowTransition.class) || workflowTransition == null)
                {
                    result.putParcelable("workflowTransition", (Parcelable) Parcelable.class.cast(workflowTransition));
                }
                else if (Serializable.class.isAssignableFrom(WorkflowTransition.class))
                {
                    // Reached only when WorkflowTransition is not Parcelable but is Serializable.
                    result.putSerializable("workflowTransition", (Serializable) Serializable.class.cast(workflowTransition));
                }
                else
                {
                    // This failure shows up when getArguments runs, not when the action is built.
                    throw new UnsupportedOperationException(WorkflowTransition.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("submissionId"))
            {
                String submissionId = (String) arguments.get("submissionId");
                result.putString("submissionId", submissionId);
            }
            return result;
        }

        @Override
        public int getActionId()
        {
            return R.id.action_requestSubmissionViewFragment_to_confirmWorkflowStatusDialog;
        }

        @SuppressWarnings("unchecked")
        public String getSubmissionId()
        {
            return (String) arguments.get("submissionId");
        }

        @SuppressWarnings("unchecked")
        public WorkflowTransition getWorkflowTransition()
        {
            return (WorkflowTransition) arguments.get("workflowTransition");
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

            RequestSubmissionViewFragmentDirections.SubmissionViewToConfirmWorkflowStatusAction that = (RequestSubmissionViewFragmentDirections.SubmissionViewToConfirmWorkflowStatusAction) object;
            // Compares the transitions with WorkflowTransition.equals, so whether two actions are
            // equal depends on how that class defines equality.
            if (arguments.containsKey("workflowTransition") != that.arguments.containsKey("workflowTransition"))
            {
                return false;
            }
            if (getWorkflowTransition() != null ? !getWorkflowTransition().equals(that.getWorkflowTransition()) : that.getWorkflowTransition() != null)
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
            int result = 1;
            // Hashes the transition through its own hashCode, then submissionId, then the action
            // id, multiplying the running value by 31 at each step.
            result = 31 * result + (getWorkflowTransition() != null ? getWorkflowTransition().hashCode() : 0);
            result = 31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionRequestSubmissionViewFragmentToConfirmWorkflowStatusDialog(actionId=" + getActionId() + "){" +
                    "workflowTransition=" + getWorkflowTransition() +
                    ", submissionId=" + getSubmissionId() +
                    "}";
        }
    }
}
