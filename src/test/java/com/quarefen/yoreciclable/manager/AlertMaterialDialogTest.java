/*
 * Builds an AlertMaterialDialog twice on a plain Activity. It checks that the dialog's custom
 * title and message views show the given text, and that the positive and negative buttons call
 * onPositive and onNegative with that activity as the context. Each callback records its choice
 * and whether the context was the same object, so the final list shows both the order of the calls
 * and the identity of the context.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertMaterialDialogTest {

    @Test
    public void acceptAndCancelReachTheListener() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> choices = new ArrayList<>();
        AlertMaterialDialog.AlertNotificationListener listener =
                new AlertMaterialDialog.AlertNotificationListener() {
                    @Override
                    public void onPositive(Context context) {
                        // Comparing with == records true only when the listener receives the exact
                        // activity that was passed in.
                        choices.add("accept " + (context == activity));
                    }

                    @Override
                    public void onNegative(Context context) {
                        choices.add("cancel " + (context == activity));
                    }
                };

        new AlertMaterialDialog().buildAlertDialog(activity, "Delete", "Delete glass?", listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete",
                ((TextView) dialog.findViewById(R.id.alert_title_text)).getText().toString());
        assertEquals("Delete glass?",
                ((TextView) dialog.findViewById(R.id.alert_message_text)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the click's dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A second dialog is built for the cancel path because the first has been dismissed.
        new AlertMaterialDialog().buildAlertDialog(activity, "Delete", "Delete glass?", listener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // There must be exactly one entry per click, in click order, each with true.
        assertEquals(List.of("accept true", "cancel true"), choices);
    }
}
