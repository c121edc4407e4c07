package com.valmerix.datamodels

/** The server's answer to a right OTP: the user's token and data. */
class LoginResponse(val token: String = "", val user: UserData = UserData())
