package com.valmerix.util

/** Which upgrade banner has been shown this session; null on the home screen means none yet. */
enum class BannerState {
    INFINITY
}
