package com.valmerix.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** The edit-profile screen; its discard dialog (androidx.lifecycle.viewmodel.compose.c) finishes it. */
class EditProfileActivityKot : AppCompatActivity()
