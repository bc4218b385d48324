/*
 * Builds a small dialog with no title bar, entirely in code and without a layout resource: a large
 * indeterminate spinner with a white caption below it, inside a RelativeLayout. The constructor
 * stores the context, drops the title feature and then calls initViewDialog. initViewDialog sizes
 * each view through dptopx and sets the finished tree as the content view.
 */
package com.dorreto.craftingbuilding.block3D.craft21;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading extends Dialog {
    Context context;

    public DialogLoading(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // Assigned before initViewDialog runs, because dptopx reads this field to reach the
        // display metrics.
        this.context = context;
        // Must be requested before setContentView in initViewDialog, because requesting a window
        // feature after content is set throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViewDialog(context);
    }

    private RelativeLayout rootView;
    private ProgressBar progress;
    private TextView txtLoad;

    /**
     * Converts density-independent pixels to whole screen pixels, rounding to the nearest; at
     * density 2.0, 40 dp gives 80 px.
     */
    private int dptopx(int dp) {
        Resources r = context.getResources();
return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void initViewDialog(Context context) {
        // Any exception while building the views is swallowed, so the dialog may end up with only
        // part of its content or none.
        try {
            //root view
            rootView = new RelativeLayout(context);
            ViewGroup.LayoutParams paramsroot = new ViewGroup.LayoutParams(dptopx(40), dptopx(40));
            rootView.setLayoutParams(paramsroot);
            //progress
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams paramprogress = new RelativeLayout.LayoutParams(dptopx(41), dptopx(41));
            paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progress.setLayoutParams(paramprogress);
            // The caption's BELOW rule refers to this same id 11, so the two values must change
            // together.
            progress.setId(11);
            rootView.addView(progress);
            //txtview
            txtLoad = new TextView(context);
            RelativeLayout.LayoutParams paramstxtLoad = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
            paramstxtLoad.setMargins(0, dptopx(5), 0, 0);
            txtLoad.setLayoutParams(paramstxtLoad);
            txtLoad.setText("Loading Ads...");
            txtLoad.setTextColor(Color.parseColor("#FFFFFF"));
            // Unit is dp rather than sp, so the caption does not follow the system font scale.
            txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            rootView.addView(txtLoad);
            this.setContentView(rootView);
        } catch (Exception e) {
        }
    }
}
