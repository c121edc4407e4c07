package com.valmerix.leaderboardgroupchat

import androidx.appcompat.app.AppCompatActivity

/** Attaching a test to a group chat; its close button (Course.ActionClickListener2 kind 10) finishes it. */
class AttachTestActivity : AppCompatActivity()
