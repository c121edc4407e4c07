/*
 * Handles the set-reminder button of a time-picker bottom sheet, where the constructor used fixes
 * the mode and so the branch onClick runs. Mode 0 passes its holders, binding, sheet and
 * ContentDisplayActivity straight to the static onSetReminderClick. Mode 1 reads the three pickers
 * into the caller's holders, closes the dialogs and schedules an alarm that broadcasts to
 * DailyStudyReminder. It then saves the reminder flag and time text in preferences and shows a
 * success sheet that closes itself after three seconds. The value fields are typed Any and cast
 * back in onClick, so each must hold the type its mode's constructor stored.
 */
package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.Theme
import com.valmerix.databinding.CorrectAnswerBinding
import com.valmerix.databinding.TimePickerBinding
import com.valmerix.home.HomeActivity
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles the "set reminder" button of the time picker bottom sheet.
 * Mode 0 hands the picked time to [ContentDisplayActivity], mode 1 schedules the daily study reminder from [HomeActivity].
 */
class SheetClickListener : View.OnClickListener {
    /**
     * Only ever 0 or 1, set by whichever constructor was used, and onClick has a branch for each.
     */
    val mode: Int
    val host: AppCompatActivity
    /**
     * These keep references to the caller's holders, not copies of their values, so the time that
     * mode 1 writes into them is visible to the caller after the click.
     */
    val hourValue: Any
    val minuteValue: Any
    val ampmValue: Any
    val binding: TimePickerBinding
    val bottomSheet: BottomSheetDialog

    constructor(
        hourValue: kotlin.jvm.internal.Ref.ObjectRef<String>, binding: TimePickerBinding,
        minuteValue: kotlin.jvm.internal.Ref.ObjectRef<String>, ampmValue: kotlin.jvm.internal.Ref.ObjectRef<String>,
        bottomSheet: BottomSheetDialog, host: ContentDisplayActivity,
    ) {
        this.mode = 0
        this.hourValue = hourValue
        this.binding = binding
        this.minuteValue = minuteValue
        this.ampmValue = ampmValue
        this.bottomSheet = bottomSheet
        this.host = host
    }

    constructor(
        hourValue: AtomicInteger,
        binding: TimePickerBinding,
        minuteValue: AtomicInteger,
        ampmValue: Array<String>,
        host: HomeActivity,
        bottomSheet: BottomSheetDialog,
    ) {
        this.mode = 1
        this.hourValue = hourValue
        this.binding = binding
        this.minuteValue = minuteValue
        this.ampmValue = ampmValue
        this.host = host
        this.bottomSheet = bottomSheet
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                ContentDisplayActivity.onSetReminderClick(
                    (hourValue as kotlin.jvm.internal.Ref.ObjectRef<String>),
                    binding,
                    (minuteValue as kotlin.jvm.internal.Ref.ObjectRef<String>),
                    (ampmValue as kotlin.jvm.internal.Ref.ObjectRef<String>),
                    bottomSheet,
                    (host as ContentDisplayActivity),
                    v,
                )
            }

            1 -> {
                val atomicHour = hourValue as AtomicInteger
                val atomicMinute = minuteValue as AtomicInteger
                val atomicAmpm = ampmValue as Array<String>
                (host as HomeActivity).apply {
                    atomicHour.apply {
                        set(this@SheetClickListener.binding.hourPicker.currentItem.toString().toInt())
                        atomicMinute.set(this@SheetClickListener.binding.minutePicker.currentItem.toString().toInt())
                        atomicAmpm[0] = this@SheetClickListener.binding.ampmPicker.currentItem.toString()
                        // The reminder dialog is dismissed only if it exists and is showing; this
                        // bottom sheet is cancelled either way.
                        if (reminderDialog?.isShowing == true)
                            reminderDialog!!.dismiss()
                        bottomSheet.cancel()
                        userCache().firebaseAnalytics.logEvent("App_reminder_set_btn", null)
                        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                        // For example, hour 7, minute 30 and PM give HOUR 7 with AM_PM PM, which
                        // is 19:30:00.000 today. Hour 12 becomes 0 through % 12, which gives
                        // midnight with AM or noon with PM. Any am/pm text other than "AM" counts
                        // as PM.
                        calendar.run {
                            set(Calendar.HOUR, atomicHour.get() % 12)
                            set(Calendar.MINUTE, atomicMinute.get())
                            set(Calendar.AM_PM, if (atomicAmpm[0] != "AM") Calendar.PM else Calendar.AM)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            // A time already passed today fires tomorrow
                            if (before(Calendar.getInstance(Locale.getDefault())))
                                add(Calendar.DATE, 1)
                        }
                        // The fixed request code with FLAG_UPDATE_CURRENT means each scheduling
                        // uses the same PendingIntent, so the cancel calls below remove the
                        // earlier alarm before the new one is set.
                        val pendingIntent = PendingIntent.getBroadcast(
                            host,
                            89764,
                            Intent(host, DailyStudyReminder::class.java),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        // On Android 12 and later, ExactAlarm.set is used only when
                        // canScheduleExactAlarms allows it, and LogAndAlarm.setInexactAlarm
                        // otherwise. Below Android 12, an inexact alarm repeating once a day is
                        // set from the computed time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.cancel(pendingIntent)
                                androidx.core.view.accessibility.ExactAlarm.set(
                                    alarmManager,
                                    calendar.timeInMillis,
                                    pendingIntent,
                                )
                            } else {
                                androidx.compose.material.LogAndAlarm.setInexactAlarm(alarmManager, pendingIntent, calendar, 0, pendingIntent)
                            }
                        } else {
                            alarmManager.cancel(pendingIntent)
                            alarmManager.setInexactRepeating(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                AlarmManager.INTERVAL_DAY,
                                pendingIntent,
                            )
                        }
                        // The stored time text is not zero-padded (7:5 PM, for example), unlike
                        // the success message below, which shows 07:05 PM.
                        userCache().defaultPreferences!!.edit().putBoolean("study_reminder_alarm_set", true).apply()
                        val updatedTimeText = "${atomicHour.get()}:${atomicMinute.get()} ${atomicAmpm[0]}"
                        userCache().defaultPreferences!!.edit().putString("study_reminder_alarm_time", updatedTimeText).apply()

                        // The success sheet can be closed with back but not by tapping outside it.
                        val sucessDialog = BottomSheetDialog(host, Theme.AppBottomSheetDialogTheme2)
                        val layout = CorrectAnswerBinding.inflate(host.layoutInflater)
                        sucessDialog.run {
                            setContentView(layout.clRoot)
                            setCancelable(true)
                            setCanceledOnTouchOutside(false)
                        }
                        getDrawable(DrawableResources.ic_edit_hand)
                            .let { layout.ivIcon.setImageDrawable(it) }
                        // The text built here starts from ReminderText.showTitle and appends the
                        // daily-study string and a bold time padded to two digits, then is parsed
                        // as HTML. The result is set on tvMessage, not on tvTitle.
                        layout.tvTitle.run {
                            val text = getString(StringResources.practice_reminder_set)
                            Html.fromHtml(
                                androidx.compose.animation.ReminderText.showTitle(this as TextView, text)
                                    .append(getString(StringResources.remind_daily_study_at))
                                    .append(
                                        "<font><b> " +
                                            "${if (atomicHour.get() < 10) "0${atomicHour.get()}" else atomicHour.get()}" +
                                            ":${if (atomicMinute.get() < 10) "0${atomicMinute.get()}" else atomicMinute.get()}" +
                                            " ${atomicAmpm[0]}</b></font>",
                                    )
                                    .toString(),
                            )
                        }.let { layout.tvMessage.setText(it) }
                        sucessDialog.show()
                        // Handler() with no argument uses the calling thread's looper, which here
                        // is the main thread running this click, so the sheet is dismissed there
                        // after 3000 ms.
                        Handler().postDelayed({
                            sucessDialog.dismiss()
                        }, 3000)
                    }
                }
            }
        }
    }
}
