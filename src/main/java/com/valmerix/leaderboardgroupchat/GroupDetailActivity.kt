package com.valmerix.leaderboardgroupchat

import androidx.appcompat.app.AppCompatActivity

/** A study group's details; its back button (activity.ActionClickListener2 kind 6) goes back. */
class GroupDetailActivity : AppCompatActivity()
