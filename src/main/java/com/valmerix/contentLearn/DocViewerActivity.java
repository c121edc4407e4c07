package com.valmerix.contentLearn;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.Course.ActionClickListener;
import com.valmerix.Course.ActionClickListener2;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.DeferredActionRunnable;
import com.valmerix.R;
import com.valmerix.activity.ActionClickListener3;
import com.valmerix.databinding.ActivityDocViewerBinding;
import com.valmerix.databinding.BottomSheetBinding;
import com.valmerix.datamodels.ContentDetails;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.StudyTimer;
import com.valmerix.util.UserCacheManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Reads a document ("t" text or "p" PDF; extras "conId", "contentType") in a web view: text size
 * and reading mode (1 default, 2 night, 3 calm), the user's highlights (the page defines
 * hightLightR and unhightLightR; shown once the page loads, cleared 3 s later), listening from the
 * reading position, and the plans for users without a subscription to the course.
 */
public class DocViewerActivity extends AppCompatActivity {

    /** Text size in percent; the seek bar's steps 0..3 are 75, 100, 125 and 150. */
    public int textZoom = 100;
    public int readingMode = 1;
    public ActivityDocViewerBinding binding;
    /** The user's highlights to apply, a JSON array of passages; highlightJson those to clear. */
    public String selectedTextJson;
    public String highlightJson;
    /** The page built from the document, once PdfLoadTask made it. */
    public String pdfContent;
    private ContentViewModel mContVModel;
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContVModel = new ContentViewModel(this);
        binding.tvDisplaySettings.setOnClickListener(new ActionClickListener2(this, 6));
        binding.tvViewPlans.setOnClickListener(new ActionClickListener3(this, 2));
        binding.tvListen.setOnClickListener(v -> binding.webView.post(new androidx.work.impl.workers.ActionTask(this, 4)));
        getLifecycle().addObserver(new StudyTimer(this, "viewed_doc_list", String.valueOf(getIntent().getLongExtra("conId", 0))));
        loadContent(getIntent().getLongExtra("conId", 0));
    }

    /** Back on the reader, the page built before is shown again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (pdfContent != null) {
            binding.webView.post(new DeferredActionRunnable(new PdfLoadTask(), 3));
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public ContentViewModel getMContVModel() {
        return mContVModel;
    }

    private void loadContent(long conId) {
        CommonParams params = new CommonParams(new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token").add("API_KEY_PLACEHOLDER", "apiKey").add(conId, "conId"));
        RestClient.getApiService().getContentDetails(params.getMap()).enqueue(
                new ResponseResolver<ContentDetails>(this, "DocViewer_ContentDetails", params.toString()) {
                    @Override
                    public void success(ContentDetails details) {
                        mContVModel.setContentDetails(details);
                        binding.tvDocTitle.setText(details.getTitle());
                        binding.llPlansBar.setVisibility(details.getSubscribed() ? View.GONE : View.VISIBLE);
                        selectedTextJson = details.getHighlights();
                        highlightJson = details.getHighlights();
                        new PdfLoadTask().execute(details.getText());
                    }

                    @Override
                    public void onError(APIError error) {
                        Toast.makeText(DocViewerActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Shows the text size and the reading mode in the web view. */
    public void applyReaderSettings() {
        binding.webView.getSettings().setTextZoom(textZoom);
        String[] colours = readingMode == 3 ? new String[]{"#F4ECD8", "#5B4636"}
                : readingMode == 2 ? new String[]{"#121212", "#E0E0E0"} : new String[]{"#FFFFFF", "#222222"};
        binding.webView.evaluateJavascript("document.body.style.backgroundColor = '" + colours[0]
                + "'; document.body.style.color = '" + colours[1] + "';", null);
    }

    /** The display-settings sheet: the text-size seek bar, its reset and the calm reading mode. */
    public BottomSheetDialog openDisplaySettings() {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2);
        sheet.setContentView(R.layout.sheet_display_settings);
        BottomSheetBinding sizes = BottomSheetBinding.bind(sheet.findViewById(R.id.displaySettings));
        sizes.seekBarTextSize.setMax(3);
        sizes.seekBarTextSize.setProgress((textZoom - 75) / 25);
        sizes.tvTextSizeLabel.setText(sizeLabel(textZoom));
        sizes.seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textZoom = 75 + 25 * progress;
                sizes.tvTextSizeLabel.setText(sizeLabel(textZoom));
                applyReaderSettings();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sheet.findViewById(R.id.tvResetSize).setOnClickListener(new ActionClickListener(this, sizes, 2));
        sheet.findViewById(R.id.tvCalmMode).setOnClickListener(new MultiActionClickListener(5, this, sheet));
        sheet.show();
        return sheet;
    }

    private static String sizeLabel(int zoom) {
        return zoom == 100 ? "(Default)" : "(" + zoom + "%)";
    }

    /** Tells a user without a subscription what the feature needs; "View plans" opens the plans. */
    public AlertDialog showSubscriptionPrompt(int kind, String title) {
        AlertDialog prompt = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("Subscribe to this course to use it.")
                .setPositiveButton("View plans", (dialog, which) -> goToPaymentScreen(title))
                .setNegativeButton("Not now", null)
                .show();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new com.valmerix.MultiActionClickListener(prompt, 6));
        return prompt;
    }

    /** Opens the plans of the document's course; source names where the user came from. */
    public void goToPaymentScreen(String source) {
        ContentDetails details = mContVModel.getContentDetails().getValue();
        startActivity(new Intent(this, PaymentBaseActivity.class)
                .putExtra("courseId", details == null ? null : details.getCourseId())
                .putExtra("source", source));
    }

    /** Reads the document aloud from the sentence at the top of the screen to its end. */
    public void playPositionBasedAudio() {
        ContentDetails details = mContVModel.getContentDetails().getValue();
        if (details == null || details.getText() == null) {
            return;
        }
        String text = Html.fromHtml(details.getText(), Html.FROM_HTML_MODE_LEGACY).toString().trim();
        float height = binding.webView.getContentHeight() * binding.webView.getScale();
        int at = height <= 0 ? 0 : (int) (text.length() * Math.min(1f, binding.webView.getScrollY() / height));
        int sentence = Math.max(text.lastIndexOf(". ", at) + 2, text.lastIndexOf('\n', at) + 1);
        String rest = text.substring(Math.max(0, Math.min(sentence, at)));
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.getDefault());
                    textToSpeech.speak(rest, TextToSpeech.QUEUE_FLUSH, null, "doc");
                }
            });
        } else {
            textToSpeech.speak(rest, TextToSpeech.QUEUE_FLUSH, null, "doc");
        }
    }

    /** Builds the reader page around the document's text, then shows it with the reader settings. */
    public class PdfLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... text) {
            try (InputStream page = getAssets().open("doc_reader.html")) {
                pdfContent = new String(page.readAllBytes(), StandardCharsets.UTF_8).replace("%s", text[0] == null ? "" : text[0]);
            } catch (IOException e) {
                pdfContent = text[0];
            }
            return pdfContent;
        }

        @Override
        public void onPostExecute(String page) {
            if (isFinishing()) {
                return;
            }
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadDataWithBaseURL(null, pdfContent, "text/html", "UTF-8", null);
            applyReaderSettings();
            binding.webView.post(new DeferredActionRunnable(DocViewerActivity.this, 2));
        }
    }
}
