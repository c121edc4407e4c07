/*
 * Loads the signed-in user's purchases once in onCreate, lists them, and passes each tap to a
 * debouncing listener that is given this activity. The tap stores the row in selectedPosition and
 * selectedPurchasesData before that listener runs. onPurchaseSelected branches on how many courses
 * the purchase holds, and openPurchase starts CourseActivity with the chosen mode.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.activity.ActionClickListener3
import com.valmerix.R
import com.valmerix.adapter.PurchaseAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.model.MyPurchaseNew
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * The user's purchases from the server. A tapped purchase is selected and opened: a bundle of
 * several courses as "Multiple Courses" (mode 0), a single course under its own title (mode 1).
 * Taps are debounced by activity.ActionClickListener3 kind 8 (one a second).
 */
class MyPurchasesActivityK : AppCompatActivity() {
    var purchases: List<MyPurchaseNew> = emptyList()
    var lastClickTime = 0L
    var clickCount = 0
    /**
     * Stays -1 until a row is tapped; onPurchaseSelected ignores negative positions.
     */
    var selectedPosition = -1
    var selectedPurchasesData: MyPurchaseNew? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_purchases)
        // The request carries the cached token and the API key, and the same params string goes to
        // the resolver under the tag "MyPurchases".
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).getToken(), "token").add("YOUR_API_KEY", "apiKey"))
        RestClient.getApiService().getMyPurchases(params.getMap())
            .enqueue(object : ResponseResolver<ArrayList<MyPurchaseNew>>(this, "MyPurchases", params.toString()) {
                override fun success(t: ArrayList<MyPurchaseNew>) = show(t)

                override fun onError(error: APIError) {
                    Toast.makeText(this@MyPurchasesActivityK, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun show(list: List<MyPurchaseNew>) {
        purchases = list
        val rv = findViewById<RecyclerView>(R.id.rvPurchases)
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter and the list[position] lookup below use the same list, so the index always
        // points at the tapped row.
        rv.adapter = PurchaseAdapter(list, OnItemClickListener { position, view ->
            selectedPosition = position
            selectedPurchasesData = list[position]
            ActionClickListener3(this, 8).onClick(view)
        })
    }

    fun onPurchaseSelected(position: Int, data: MyPurchaseNew?) {
        if (data == null || position < 0) return
        // A null purchases list counts as 0 and takes the single path. For example, 3 courses take
        // the bundle branch, while 1 or none take the single one.
        if (data.purchases.orEmpty().size > 1) {
            ActionClickListener(this, data, 4).onClick(findViewById(R.id.rvPurchases))
        } else {
            MultiActionClickListener(7, this, data).onClick(null)
        }
    }

    /** Opens the purchased course; mode 0 marks a bundle, 1 a single course. */
    fun openPurchase(mode: Int, purchaseId: String?, purchaseName: String?, title: String?) {
        // isBundle is true only for mode 0, so the course screen can tell a bundle from a single
        // course.
        startActivity(
            Intent(this, CourseActivity::class.java).putExtra("courseId", purchaseId)
                .putExtra("purchaseName", purchaseName).putExtra("title", title).putExtra("isBundle", mode == 0)
        )
    }
}
