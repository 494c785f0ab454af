/*
 * Builds a single-choice dialog of the issue types read from its arguments and marks the current
 * choice. On a tap it hands an updated filter bundle to the target fragment and closes.
 */
package com.ixretec.ixretec.ui.issues;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixretec.ixretec.api.model.IssueType;

import java.util.ArrayList;

/**
 * Filters the old-style incidents by type: the picked type goes back to the target fragment in a copy of the
 * filter's arguments ("type"; the others are kept as they are).
 */
public class IssueFilterDialogFragment extends DialogFragment {
	public interface FilterListener {
		void onFilterApplied(Bundle arguments);
	}

	public static IssueFilterDialogFragment newInstance(ArrayList<IssueType> types, Bundle filterArguments) {
		IssueFilterDialogFragment fragment = new IssueFilterDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("types", types);
		args.putBundle("filter", filterArguments);
		fragment.setArguments(args);
		return fragment;
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final ArrayList<IssueType> types = (ArrayList<IssueType>) requireArguments().getSerializable("types");
		// A copy, so removing or setting type never touches the Bundle held in the arguments.
		final Bundle filter = new Bundle(requireArguments().getBundle("filter"));
		Object current = filter.getSerializable("type");
		// One extra slot: row 0 is all types, and type i sits at row i + 1.
		CharSequence[] names = new CharSequence[types.size() + 1];
		names[0] = getString(R.string.filter_all_types);
		int checked = 0;
		for (int i = 0; i < types.size(); i++) {
			names[i + 1] = types.get(i).getName();
			// Current equal to types.get(1) gives checked = 2; a null or unmatched current keeps
			// row 0.
			if (types.get(i).equals(current)) {
				checked = i + 1;
			}
		}
		return new MaterialAlertDialogBuilder(requireContext())
				.setTitle(R.string.filters)
				.setSingleChoiceItems(names, checked, (dialog, which) -> {
					// Row 0 clears type and other rows store types.get(which - 1); the result then
					// goes to the target fragment, which must be set and implement FilterListener
					// or the call throws.
					if (which == 0) {
						filter.remove("type");
					} else {
						filter.putSerializable("type", types.get(which - 1));
					}
					((FilterListener) getTargetFragment()).onFilterApplied(filter);
					dismiss();
				})
				.create();
	}
}
