/*
 * A tip banner built from a layout: the constructor reads the help id, help-button flag and tip
 * text from XML attributes, then hides the whole view if the "tip_help" preferences already mark
 * that id as dismissed. Pressing dismiss stores true under the current help id and hides the view;
 * pressing help starts the intent set through setHelpIntent, if any. The setters change the same
 * fields after inflation.
 */
package com.ixretec.ixretec.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chainelsbv.ixretec.cmu.R;


public class TipView extends LinearLayout implements View.OnClickListener {

    private String helpId;

    private TextView tipTextView;
    private Button dismissButton;
    private Button helpButton;

    private boolean showHelp;
    private Intent helpIntent;
    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.help_tip, this);
        tipTextView = findViewById(R.id.tipText);
        dismissButton = findViewById(R.id.dismissBtn);
        helpButton = findViewById(R.id.helpBtn);
        dismissButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // check attributes (indices: 0 = help id, 1 = show help, 2 = tip text)
        TypedArray items = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TipView, 0, 0);
        try {
            showHelp = items.getBoolean(1, false);
            helpId = items.getString(0);
            // getResourceId returns the default 0 when no tip text attribute is given, so the
            // layout's own text is kept.
            Integer tipResourceId = items.getResourceId(2, 0);
            if(tipResourceId > 0 )
                tipTextView.setText(tipResourceId);
        } finally {
            items.recycle();
        }

        if(showHelp){
            helpButton.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the row.
            helpButton.setVisibility(INVISIBLE);
        }

        SharedPreferences prefs = getContext().getSharedPreferences("tip_help", Context.MODE_PRIVATE);
        // The dismissed flag is checked only here, with the id read from attributes.
        boolean dismissed = prefs.getBoolean(helpId, false);
        if(dismissed){
            setVisibility(GONE);
        }
    }

    public String getHelpId() {
        return helpId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismissBtn:
                SharedPreferences prefs = getContext().getSharedPreferences("tip_help", Context.MODE_PRIVATE);
                // The flag is keyed by whatever helpId holds at click time; apply writes it in the
                // background.
                prefs.edit().putBoolean(helpId, true).apply();
                setVisibility(GONE);
                break;
            case R.id.helpBtn:
                if(helpIntent != null){
                    // The extra is put on the stored intent itself, so it stays on it for later
                    // clicks.
                    helpIntent.putExtra("via", "TipView");
                    getContext().startActivity(helpIntent);
                }
                break;
        }
    }

    /**
     * Changes only the key used on later dismissal; visibility is not re-checked for the new id.
     */
    public void setHelpId(String helpId){
        this.helpId = helpId;
        invalidate();
        requestLayout();
    }

    public void setHelpIntent(Intent helpIntent){
        this.helpIntent = helpIntent;
        invalidate();
        requestLayout();
    }

    public void setShowHelp(boolean showHelp){
        this.showHelp = showHelp;
        helpButton.setVisibility(showHelp ? VISIBLE : INVISIBLE);
        invalidate();
        requestLayout();
    }

    public void setTipText(CharSequence tipText){
        tipTextView.setText(tipText);
        invalidate();
        requestLayout();
    }

}
