package com.valmerix.util

import android.app.Activity
import android.widget.EditText

/** Checks the fields of a form on the given screen. */
class FormValidator(private val activity: Activity) {

    /**
     * A field that is empty after trimming gets message as its error and the focus, and the check
     * fails; otherwise its error is cleared.
     */
    fun validate(editText: EditText, message: String): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            editText.error = message
            editText.requestFocus()
            return false
        }
        editText.error = null
        return true
    }
}
