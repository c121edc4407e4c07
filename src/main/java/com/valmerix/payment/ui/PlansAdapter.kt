/*
 * Binds plan rows showing name, validity and price, shows at most visibleCount plans from the
 * given list, and reports a tapped row's plan to onPlanClick.
 */
package com.valmerix.payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.ViewMorePlansModel

/** The plans list: the first visibleCount plans; a tap on one picks it. */
class PlansAdapter(
    private val plans: List<ViewMorePlansModel.Plan>,
    private val currency: () -> String,
    private val onPlanClick: (ViewMorePlansModel.Plan) -> Unit
) : RecyclerView.Adapter<PlansAdapter.Holder>() {

    /**
     * If this is raised and the adapter notified, more rows appear; getItemCount caps it at
     * plans.size, so 10 with five plans still shows five.
     */
    var visibleCount = 3

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvPlanName)
        val validity: TextView = view.findViewById(R.id.tvPlanValidity)
        val price: TextView = view.findViewById(R.id.tvPlanPrice)
    }

    override fun getItemCount(): Int = minOf(visibleCount, plans.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_plan, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val plan = plans[position]
        holder.name.text = plan.getPlanName()
        holder.validity.text = plan.getSubscriptionValidDate()
        // currency() is read at each bind, so a currency set after construction appears on rows
        // bound afterwards.
        holder.price.text = currency() + " " + plan.getFinalPriceAfterUseEmoney()
        holder.itemView.setOnClickListener { onPlanClick(plan) }
    }
}
