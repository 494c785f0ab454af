package listener;

import com.ixretec.ixretec.api.model.Issue;

/** Told when an old-style incident is picked from its list or map. */
public interface IssueClickListener {
	/**
	 * Receives the picked incident itself, not its position in the list.
	 */
	void onIssueClick(Issue issue);
}
