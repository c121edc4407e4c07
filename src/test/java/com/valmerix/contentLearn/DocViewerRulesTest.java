/*
 * Each test opens DocViewerActivity with a saved token and a content id, then waits until the
 * WebView has been handed its page, because loading is asynchronous. Assertions read the binding's
 * views, the WebView shadow (loaded data, last URL, evaluated JavaScript), the shown dialogs and
 * the started Intents. Two tokens give a free account and a subscribed one. The last test calls
 * ContentOpener from a plain FragmentActivity instead.
 */
package com.valmerix.contentLearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.ContentOpener;
import com.valmerix.util.UserCacheManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The reader's rules: text size, reading modes, the subscription gate, listening; and the opening rule by content type. */
@RunWith(RobolectricTestRunner.class)
public class DocViewerRulesTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Saves the token before building the Activity so the reader starts signed in as that account.
     * It returns only after page data has been loaded, so callers can inspect the page and the
     * selected text.
     */
    private static DocViewerActivity read(String token, long conId) throws InterruptedException {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken(token);
        DocViewerActivity reader = Robolectric.buildActivity(DocViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocViewerActivity.class).putExtra("conId", conId)).setup().get();
        Backend.await(() -> shadowOf(reader.binding.webView).getLastLoadDataWithBaseURL() != null);
        return reader;
    }

    @Test
    public void textSizeAndReadingModeReachThePage() throws InterruptedException {
        DocViewerActivity reader = read("token-asha", 505);
        // The page carries the hightLightR function, and the saved selection is held as a JSON
        // array of strings.
        assertTrue(shadowOf(reader.binding.webView).getLastLoadDataWithBaseURL().data.contains("function hightLightR"));
        assertEquals("[\"(x - 2)(x - 3)\"]", reader.selectedTextJson);

        // openDisplaySettings returns the bottom sheet; at the starting size the label reads
        // "(Default)".
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = reader.openDisplaySettings();
        View sheet = dialog.findViewById(R.id.displaySettings);
        assertEquals("(Default)", ((TextView) sheet.findViewById(R.id.tvTextSizeLabel)).getText().toString());
        ((SeekBar) sheet.findViewById(R.id.seekBarTextSize)).setProgress(3);
        // Progress 3 gives a text zoom of 150 and the label "(150%)".
        assertEquals(150, reader.binding.webView.getSettings().getTextZoom());
        assertEquals("(150%)", ((TextView) sheet.findViewById(R.id.tvTextSizeLabel)).getText().toString());

        // Reset returns the zoom to 100 and the label to "(Default)".
        sheet.findViewById(R.id.tvResetSize).performClick();
        assertEquals(100, reader.binding.webView.getSettings().getTextZoom());
        assertEquals("(Default)", ((TextView) sheet.findViewById(R.id.tvTextSizeLabel)).getText().toString());
        // Calm mode is applied through evaluated JavaScript that carries its colour value, and the
        // sheet stays open.
        sheet.findViewById(R.id.tvCalmMode).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(reader.binding.webView).getLastEvaluatedJavascript().contains("#F4ECD8"));
    }

    @Test
    public void subscriptionDecidesPlansBarAndPromptLeadsToPlans() throws InterruptedException {
        DocViewerActivity free = read("token-asha", 505);
        // A free account has no active subscription, so the plans bar shows and display settings
        // sits behind a prompt.
        assertFalse(free.getMContVModel().isActiveSubscriptionOfCourseID().getValue());
        assertEquals(View.VISIBLE, free.binding.llPlansBar.getVisibility());
        free.binding.tvDisplaySettings.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the prompt without starting anything.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(prompt.isShowing());
        free.binding.tvDisplaySettings.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent plans = shadowOf(free).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("11", plans.getStringExtra("courseId"));
        // View plans starts an activity whose source extra names the pricing tab.
        free.binding.tvViewPlans.performClick();
        assertEquals("StudyHub Pricing Content Tab", shadowOf(free).getNextStartedActivity().getStringExtra("source"));

        DocViewerActivity subscribed = read("token-ravi", 603); // a document of a course Ravi subscribed to
        assertTrue(subscribed.getMContVModel().isActiveSubscriptionOfCourseID().getValue());
        // With an active subscription the plans bar is gone, and display settings opens the bottom
        // sheet directly.
        assertEquals(View.GONE, subscribed.binding.llPlansBar.getVisibility());
        subscribed.binding.tvDisplaySettings.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
    }

    @Test
    public void savedHighlightsShowOnLoadFadeAfterThreeSecondsAndReturnWithThePage() throws InterruptedException {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
        // Built here rather than through read so the controller can drive lifecycle steps later.
        org.robolectric.android.controller.ActivityController<DocViewerActivity> controller = Robolectric.buildActivity(DocViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocViewerActivity.class).putExtra("conId", 505L)).setup();
        org.robolectric.shadows.ShadowWebView page = shadowOf(controller.get().binding.webView);
        Backend.await(() -> page.getLastLoadDataWithBaseURL() != null);
        // On load, the saved text is highlighted by loading a javascript: URL that calls
        // hightLightR with the text and a colour.
        String shown = "javascript:hightLightR([\"(x - 2)(x - 3)\"], '#BCDBBA')";
        assertEquals(shown, page.getLastLoadedUrl());
        // After three seconds the same text goes to unhightLightR with a different colour.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("javascript:unhightLightR([\"(x - 2)(x - 3)\"], '#00000000')", page.getLastLoadedUrl());

        // A stop, restart and resume cycle loads the highlight URL again.
        controller.pause().stop().restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown, page.getLastLoadedUrl());
    }

    @Test
    public void listeningAtTheTopReadsTheWholeDocument() throws InterruptedException {
        DocViewerActivity reader = read("token-asha", 505);
        // Listen is tapped and the looper idled; the test then reports a successful init itself,
        // after which speech starts.
        reader.binding.tvListen.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        // Starting at the top, the spoken text begins with the document's opening words.
        assertTrue(speech.getLastSpokenText().startsWith("Factorising"));
    }

    @Test
    public void contentOpensByItsType() throws InterruptedException {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Types "t" and "P" open DocViewerActivity, and "v" opens ContentDisplayActivity.
        ContentOpener.open(host, 505, "t", "Notes", "Test");
        assertEquals(DocViewerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ContentOpener.open(host, 502, "P", "Notes", "Test");
        assertEquals(DocViewerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ContentOpener.open(host, 501, "v", "Video", "Test");
        assertEquals(ContentDisplayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Type "f" starts no activity and instead enqueues exactly one download of the content's
        // file URL; the wait covers the asynchronous enqueue.
        ContentOpener.open(host, 506, "f", "Worksheet", "Test");
        assertNull(shadowOf(host).getNextStartedActivity());
        DownloadManager downloads = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        Backend.await(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals("https://files.example.org/quadratics-worksheet.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
