package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.android.wonderslate.appinapp.views.ClickDispatcher
import com.valmerix.Course.DeferredActionRunnable
import com.valmerix.Course.DialogClickListener
import com.valmerix.MultiActionClickListener
import com.valmerix.R
import com.valmerix.Theme
import com.valmerix.databinding.PaymentBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.valmerix.datamodels.ContentDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.StudyTimer
import com.valmerix.util.UserCacheManager
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Shows a content item that is not a document (extras "conId", "contentType"): a "v" video plays
 * from its link (a tap pauses or plays it), other content shows its text or its link in a web
 * view; without a subscription to its course, a prompt offers its plans.
 */
class ContentDisplayActivity : AppCompatActivity() {

    var content: ContentDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_display)
        lifecycle.addObserver(StudyTimer(this, if (intent.getStringExtra("contentType").equals("v", true)) "viewed_video_list" else "viewed_doc_list",
            intent.getLongExtra("conId", 0).toString()))
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(this).token, "token").add("API_KEY_PLACEHOLDER", "apiKey")
                .add(intent.getLongExtra("conId", 0), "conId")
        )
        RestClient.getApiService().getContentDetails(params.map)
            .enqueue(object : ResponseResolver<ContentDetails>(this, "ContentDisplay_ContentDetails", params.toString()) {
                override fun success(t: ContentDetails) {
                    content = t
                    window.decorView.post(DeferredActionRunnable(this@ContentDisplayActivity, 1))
                }

                override fun onError(error: APIError) {
                    Toast.makeText(this@ContentDisplayActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
        findViewById<View>(R.id.btnRemindMe).setOnClickListener { showReminderSheet() }
        findViewById<View>(R.id.tvCloseContent).setOnClickListener(MultiActionClickListener(this, 1))
        findViewById<View>(R.id.tvLearnAbout).setOnClickListener(DialogClickListener(this, 3))
        findViewById<View>(R.id.videoView).setOnClickListener(ActionClickListener2(this, 0))
        val payment = PaymentBinding.inflate(layoutInflater, null, false)
        findViewById<ViewGroup>(R.id.paymentContainer).addView(payment.root)
        payment.tvUnlock.setOnClickListener(com.valmerix.Course.MultiActionClickListener(1, Ref.ObjectRef<String>(), payment))
    }

    /** "Remind me": the time-picker sheet, whose button sets a reminder to come back to this content. */
    fun showReminderSheet() {
        val sheet = BottomSheetDialog(this, Theme.AppBottomSheetDialogTheme2)
        val view = layoutInflater.inflate(R.layout.sheet_time_picker, null)
        val picker = TimePickerBinding.bind(view.findViewById(R.id.timePicker))
        view.findViewById<View>(R.id.btnSetReminder)
            .setOnClickListener(SheetClickListener(Ref.ObjectRef(), picker, Ref.ObjectRef(), Ref.ObjectRef(), sheet, this))
        view.findViewById<View>(R.id.btnCancelReminder).setOnClickListener(ClickDispatcher(2, this, sheet))
        sheet.setContentView(view)
        sheet.show()
    }

    private fun show(details: ContentDetails) {
        findViewById<TextView>(R.id.tvContentTitle).text = details.title
        findViewById<View>(R.id.paymentContainer).visibility = if (details.subscribed) View.GONE else View.VISIBLE
        if (details.contentType.equals("v", true)) {
            val video = findViewById<VideoView>(R.id.videoView)
            video.visibility = View.VISIBLE
            video.setVideoURI(Uri.parse(details.link))
            video.start()
        } else {
            val web = findViewById<WebView>(R.id.contentWebView)
            web.visibility = View.VISIBLE
            if (details.text.isNullOrEmpty()) web.loadUrl(details.link ?: "")
            else web.loadDataWithBaseURL(null, details.text, "text/html", "UTF-8", null)
        }
    }

    companion object {
        /** A tap on the video: pauses it while it plays, else plays it. */
        @JvmStatic
        fun handleViewClick(activity: ContentDisplayActivity, v: View?) {
            val video = v as VideoView
            if (video.isPlaying) video.pause() else video.start()
        }

        /** The close action: leaves the content. */
        @JvmStatic
        fun onActionViewClick(activity: ContentDisplayActivity, v: View?) {
            activity.finish()
        }

        /** A button of one of this screen's bottom sheets: closes the sheet. */
        @JvmStatic
        fun onBottomSheetButtonClick(activity: ContentDisplayActivity, sheet: BottomSheetDialog, v: View?) = sheet.dismiss()

        /**
         * The reminder sheet's button: keeps the picked time, closes the sheet and sets a one-time
         * alarm at that time (the next one to come) that opens this content again.
         */
        @JvmStatic
        fun onSetReminderClick(
            hour: Ref.ObjectRef<String>, picker: TimePickerBinding, minute: Ref.ObjectRef<String>,
            ampm: Ref.ObjectRef<String>, sheet: BottomSheetDialog, activity: ContentDisplayActivity, v: View?,
        ) {
            hour.element = picker.hourPicker.currentItem
            minute.element = picker.minutePicker.currentItem
            ampm.element = picker.ampmPicker.currentItem
            sheet.dismiss()
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR, hour.element.toInt() % 12)
                set(Calendar.MINUTE, minute.element.toInt())
                set(Calendar.AM_PM, if (ampm.element == "PM") Calendar.PM else Calendar.AM)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (before(Calendar.getInstance())) add(Calendar.DATE, 1)
            }
            val open = Intent(activity, ContentDisplayActivity::class.java).putExtras(activity.intent)
            val pendingIntent = PendingIntent.getActivity(
                activity, activity.intent.getLongExtra("conId", 0).toInt(), open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            val time = "${hour.element}:${minute.element} ${ampm.element}"
            Toast.makeText(activity, activity.getString(R.string.dispatch_reminder_set_for, time), Toast.LENGTH_SHORT).show()
        }

        /** Shows the loaded content again once a pending update is due. */
        @JvmStatic
        fun runPendingUpdate(activity: ContentDisplayActivity) {
            activity.content?.let { activity.show(it) }
        }

        /** "Learn about": opens the content's link. */
        @JvmStatic
        fun callLearnAbout(activity: ContentDisplayActivity, v: View?) {
            CommonUtil.openLink(activity, activity.content?.link)
        }

        /** The payment prompt's option: keeps its title as the choice and opens the plans of the content's course. */
        @JvmStatic
        fun handleOptionClick(choice: Ref.ObjectRef<String>, binding: PaymentBinding, v: View?) {
            choice.element = binding.tvPaymentTitle.text.toString()
            val activity = binding.root.context as ContentDisplayActivity
            activity.startActivity(
                Intent(activity, PaymentBaseActivity::class.java)
                    .putExtra("courseId", activity.content?.courseId).putExtra("source", choice.element)
            )
        }
    }
}
