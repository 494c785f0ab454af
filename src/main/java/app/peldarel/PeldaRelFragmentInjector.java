package app.peldarel;

import com.ixretec.ixretec.ui.issuereporting.write.CategorySelectFragment;
import com.ixretec.ixretec.ui.issuereporting.write.UpdateProfileStepFragment;
import com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment;

/** Injects the issue report form (its uploader and analytics) and its steps (analytics, the details step's geocoder). */
public interface PeldaRelFragmentInjector {
    void injectIssueAttachmentStepFragment(PeldaRelFragment fragment);

    void injectCategorySelectFragment(CategorySelectFragment fragment);

    void injectWriteStepFragment(WriteStepFragment fragment);

    void injectUpdateProfileStepFragment(UpdateProfileStepFragment fragment);
}
