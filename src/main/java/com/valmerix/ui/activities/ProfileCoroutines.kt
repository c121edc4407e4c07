package com.valmerix.ui.activities

import com.valmerix.retrofit2.RestClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Follows the profile's user, then shows the profile again. */
class FollowProfileCoroutine(private val activity: NewCompProfileActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.load(RestClient.getApiService().followUser(activity.params()))
}

/** The block item on a blocked profile: unblocks the user, then shows the profile again. */
class ProfileLoadCoroutine(private val activity: NewCompProfileActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.load(RestClient.getApiService().blockUser(activity.params() + ("block" to "false")))
}

/** The block item on a profile not blocked: blocks the user, then shows the profile again. */
class ProfileRefreshCoroutine(private val activity: NewCompProfileActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.load(RestClient.getApiService().blockUser(activity.params() + ("block" to "true")))
}
