package com.valmerix.datamodels

/** The signed-in user's data as tokenLogin answers it. */
class UserData(
    var name: String = "",
    val categories: List<Category> = emptyList(),
    val isStudyActivityVisible: Boolean = false,
    val showFutureAdCat: AdCategory? = null,
    private val alreadyInBatch: Boolean = false,
    private val loggedIn: Boolean = false,
    private val valid: Boolean = false,
    private val premium: Boolean = false,
    val subscribedCatIds: List<Int> = emptyList(),
    /** The eMoney the user earned by referrals, and what each referral earns. */
    val totalEmoney: String? = null,
    val earnEmoney: String? = null
) {
    fun isAlreadyInBatch(): Boolean = alreadyInBatch

    fun isLoggedIn(): Boolean = loggedIn

    fun isValid(): Boolean = valid

    /** Whether the user holds a paid plan. */
    fun isPremium(): Boolean = premium

    /** The category whose future ads the user is shown. */
    class AdCategory(val catId: Int = 0, val catName: String? = null)
}
