/*
 * Drives FeedbackActivity under Robolectric through three behaviours: an error on the first empty
 * field, the form POST it sends, and a send menu item tied to the app bar's collapse state. The
 * POST test points the static FeedbackForm.retrofit at a JDK HttpServer on a free loopback port.
 * The handler records each request in a one-slot queue, which the test thread then reads. stop()
 * clears that static and stops the server after every test, so no later test reuses the old
 * client.
 */
package com.ralroza.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.feedback.FeedbackForm;

import com.google.android.material.appbar.AppBarLayout;
import com.remake.photos.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Only the POST test sets this; it stays null in the others, which is why stop() checks it.
     */
    private HttpServer server;

    @After
    public void stop() {
        // FeedbackForm.retrofit is static and outlives this test instance, so clearing it keeps
        // the next test from posting to a server that is already stopped.
        FeedbackForm.retrofit = null;
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Sets a field's text by view id, without focus or key events.
     */
    private static void type(FeedbackActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void firstEmptyFieldShowsAnErrorThatClears() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // Only the feedback field is filled, so name is the first empty field: the feedback layout
        // keeps no error, while the name layout gets the message and its edit text takes focus.
        type(activity, R.id.et_feedback, "Great app");
        activity.findViewById(R.id.fab).performClick();
        assertNull(activity.feedbackLayout.getError());
        assertEquals("This field can not be empty", activity.nameLayout.getError().toString());
        assertTrue(activity.nameEdit.hasFocus());
        // Advancing the main looper clock by 1500 ms runs the delayed clearing of the error; the
        // test only proves it is gone by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(activity.nameLayout.getError());
    }

    @Test
    public void sendPostsTheFormAndThanks() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which is read back through getAddress() to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Copies the body one byte at a time until read() returns -1 at end of stream.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            // The path and the URL-decoded form body go into one string, so a single assertEquals
            // checks the endpoint and every field in order; add() throws if a second request
            // arrives while the slot is still full.
            received.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The base URL ends in a slash, as Retrofit requires, so the form's relative path is
        // appended after /forms/d/e/.
        FeedbackForm.retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/forms/d/e/")
                .build();

        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        type(activity, R.id.et_feedback, "Great app");
        type(activity, R.id.et_name, "Ann");
        type(activity, R.id.et_email, "ann@example.com");
        activity.findViewById(R.id.fab).performClick();

        // poll waits up to 10 seconds for the server thread to record the request; on timeout it
        // returns null and the comparison fails.
        assertEquals("/forms/d/e/YOUR_FORM_ID/formResponse entry.490487531=Ann&entry.2038304398=ann@example.com"
                        + "&entry.1743568336=Great app&entry.1714725428=Photo Recovery"
                        + "&entry.517043849=com.remake.photos&entry.1734910345=1.0",
                received.poll(10, TimeUnit.SECONDS));
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your feedback!", ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button on the thank-you dialog and then idling the looper must
        // finish the activity.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendActionShowsOnlyWhileTheAppBarIsCollapsed() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        AppBarLayout appBar = activity.findViewById(R.id.app_bar);
        // The app bar starts expanded, so the send item starts hidden.
        assertFalse(activity.sendMenuItem.isVisible());
        // Passing false for animate applies the change at once; idling then delivers the offset
        // change to whatever toggles the item.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.sendMenuItem.isVisible());
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.sendMenuItem.isVisible());
    }
}
