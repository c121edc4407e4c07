package com.valmerix.activity

/** The former home screen's dialog, as the close click of its pop-up receives it. */
class HomeDialogListener(val activity: HomeActivity_Depriicated)
