package com.valmerix.activity

/** The banner of the former home screen, for the steps that hide it. */
class BannerCallback(val host: HomeActivity_Depriicated)
