package app.issue.ui;

// Injects the members of an issue's action dialog (the attachment dialog's uploader).
public interface IssueActionDialogInjector {
    void injectIssueActionDialog(BaseDialogFragment dialog);
}
