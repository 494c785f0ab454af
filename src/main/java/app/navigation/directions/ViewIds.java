/*
 * Gathers the R.id values that views are looked up by into one final class, so callers can write
 * ViewIds.name. Each constant has the same name and value as its R.id field. An id does not belong
 * to one view: a lookup by it finds whichever view in the searched hierarchy carries that id. The
 * same constant therefore serves every layout that uses the id, and findViewById returns null in a
 * hierarchy that lacks it.
 */
package app.navigation.directions;

import com.chainelsbv.ixretec.cmu.R;

/**
 * The view ids that the code looks views up by.
 */
public final class ViewIds {
    /**
     * The names copy the ids exactly, snake_case and camelCase alike, so each constant can be
     * found by the id it mirrors.
     */
    public static final int active_channel_description = R.id.active_channel_description;
    public static final int btn_state_follow = R.id.btn_state_follow;
    public static final int btn_state_following = R.id.btn_state_following;
    public static final int cannotFindText = R.id.cannotFindText;
    public static final int channel_follow_count = R.id.channel_follow_count;
    public static final int channel_info_group = R.id.channel_info_group;
    public static final int channel_recycler = R.id.channel_recycler;
    public static final int company_address = R.id.company_address;
    public static final int company_logo = R.id.company_logo;
    public static final int company_name = R.id.company_name;
    public static final int confirmButton = R.id.confirmButton;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    public static final int emailVisibleSwitch = R.id.emailVisibleSwitch;
    public static final int fabAlarm = R.id.fabAlarm;
    public static final int fabWrite = R.id.fabWrite;
    public static final int follow_button_collapsed = R.id.follow_button_collapsed;
    public static final int follow_button_expanded = R.id.follow_button_expanded;
    public static final int form_title = R.id.form_title;
    public static final int imageViewReporterLogo = R.id.imageViewReporterLogo;
    public static final int messageButton = R.id.messageButton;
    public static final int phoneVisibleSwitch = R.id.phoneVisibleSwitch;
    public static final int privateNotice = R.id.privateNotice;
    public static final int progressIndicator = R.id.progressIndicator;
    public static final int ratingBar = R.id.ratingBar;
    public static final int ratingValue = R.id.ratingValue;
    public static final int readmore = R.id.readmore;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchView = R.id.searchView;
    public static final int submitButton = R.id.submitButton;
    public static final int text = R.id.text;
    public static final int textViewReporterEmail = R.id.textViewReporterEmail;
    public static final int textViewReporterName = R.id.textViewReporterName;
    public static final int textViewReporterPhone = R.id.textViewReporterPhone;
    public static final int toolbar = R.id.toolbar;

    /**
     * The private constructor stops instances from being made outside the class, which only holds
     * constants.
     */
    private ViewIds() {
    }
}
