package repository;

import com.ixretec.ixretec.api.model.IssueType;
import com.ixretec.ixretec.api.model.Status;

/**
 * The query of the old-style incident list: the community (category) it is read from, whether the cache is
 * skipped, where the next page starts, and the filters picked in the filter dialog.
 */
public class IssueFilter {
	public String category;
	public boolean refresh;
	public Integer lastScore;
	public String categoryName;
	public IssueType issueType;
	public Status.StatusEnum status;
	public Boolean reporterIsMe;
	public Boolean authorIsMe;
}
