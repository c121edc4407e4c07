package com.valmerix.datamodels

/** The user's profile details. */
class UserDetailsPojo(val fullName: String? = null)
