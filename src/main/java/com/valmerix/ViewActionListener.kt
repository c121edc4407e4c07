package com.valmerix

/** The dialog-closing clicks under the name the upgrade pop-up's "Later" uses. */
typealias ViewActionListener = ViewClickListener
