package com.valmerix.activity

import androidx.appcompat.app.AppCompatActivity

/** The study activity (progress) screen; the study-goal notification opens it. */
class StudyActivity : AppCompatActivity()
