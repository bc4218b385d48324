/*
 * Checks under Robolectric that the loading dialog shows with no title bar, a spinner larger than
 * a default ProgressBar, and a white "Loading Ads..." label laid out below that spinner.
 */
package com.dorreto.craftingbuilding.block3D.craft21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {
    @Test
    public void showsALargeSpinnerWithAWhiteLabelUnderItAndNoTitle() throws Exception {
        // Launcher.start takes the manifest's launch activity through resume and visible, so the
        // dialog gets a live window.
        Activity activity = Launcher.start().get();
        DialogLoading dialog = new DialogLoading(activity);
        dialog.show();

        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Relies on the spinner carrying view id 11; if none does, the next line throws instead of
        // failing an assertion.
        ProgressBar spinner = dialog.findViewById(11);
        assertTrue(spinner.getMinWidth() > new ProgressBar(activity).getMinWidth());
        RelativeLayout root = (RelativeLayout) spinner.getParent();
        // The label is taken as the root's second child, so the order in which children are added
        // matters.
        TextView label = (TextView) root.getChildAt(1);
        assertEquals("Loading Ads...", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) label.getLayoutParams();
        // The BELOW rule holds the anchor view's id, so this confirms the label sits under the
        // spinner.
        assertEquals(spinner.getId(), place.getRules()[RelativeLayout.BELOW]);
    }
}
