/*
 * Stand-in for MaterialShowcaseView's (uk.co.deanwild.materialshowcaseview, not served here)
 * MaterialShowcaseSequence: a plain overlay, not the library's spotlight. Its items show one after
 * another over the activity, each a title, a text and a dismiss button on the mask colour, away from the
 * view it explains. Each dismissed item is remembered under the sequence id (SharedPreferences), so a
 * sequence shows once: start() goes on from the first item not yet dismissed and does nothing after the
 * last one, or while the sequence is already on screen.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Activity activity;
    private final String sequenceId;
    private final List<Item> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    /** The target may be null: its item then shows in the middle. */
    public MaterialShowcaseSequence addSequenceItem(View target, String title, String content, String dismissText) {
        items.add(new Item(target, title, content, dismissText));
        return this;
    }

    public void start() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag(tag()) == null) showFrom(dismissedCount());
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    private String tag() {
        return "showcase_" + sequenceId;
    }

    private int dismissedCount() {
        return prefs().getInt("status_" + sequenceId, 0);
    }

    private void showFrom(final int position) {
        if (position >= items.size()) return;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            if (!activity.isFinishing() && decor.findViewWithTag(tag()) == null) show(decor, position);
        }, config.getDelay());
    }

    private void show(final ViewGroup decor, final int position) {
        Item item = items.get(position);
        final LinearLayout overlay = new LinearLayout(activity);
        overlay.setTag(tag());
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setBackgroundColor(config.getMaskColor());
        overlay.setClickable(true); // the screen below waits until the item is dismissed
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                activity.getResources().getDisplayMetrics());
        overlay.setPadding(padding, padding, padding, padding);
        overlay.setGravity(Gravity.CENTER_HORIZONTAL | gravityAwayFrom(item.target, decor));

        TextView title = new TextView(activity);
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTextColor(config.getContentTextColor());
        overlay.addView(title);
        TextView content = new TextView(activity);
        content.setText(item.content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setTextColor(config.getContentTextColor());
        overlay.addView(content);
        Button dismiss = new Button(activity);
        dismiss.setText(item.dismissText);
        dismiss.setOnClickListener(v -> {
            decor.removeView(overlay);
            prefs().edit().putInt("status_" + sequenceId, position + 1).apply();
            showFrom(position + 1);
        });
        overlay.addView(dismiss);

        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The half of the screen the target is not in. */
    private static int gravityAwayFrom(View target, View decor) {
        Rect bounds = new Rect();
        if (target == null || !target.getGlobalVisibleRect(bounds)) return Gravity.CENTER_VERTICAL;
        return bounds.centerY() > decor.getHeight() / 2 ? Gravity.TOP : Gravity.BOTTOM;
    }

    private static final class Item {
        final View target;
        final String title;
        final String content;
        final String dismissText;

        Item(View target, String title, String content, String dismissText) {
            this.target = target;
            this.title = title;
            this.content = content;
            this.dismissText = dismissText;
        }
    }
}
