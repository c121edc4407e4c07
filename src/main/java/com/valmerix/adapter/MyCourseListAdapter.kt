package com.valmerix.adapter

import android.app.Activity
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.ClickDispatcher
import com.valmerix.callback.OnItemClickListener
import com.valmerix.databinding.ItemMyCourseBinding
import com.valmerix.datamodels.Course

/**
 * The user's courses. Until the list has been clicked twice (clickCount, kept in
 * "my_course_list_click_count") the first row shows a tap-hint animation. A row click goes to
 * ClickDispatcher kind 3 (counts the click, hides the hint, forwards to itemClickListener).
 */
class MyCourseListAdapter(
    activity: Activity,
    private val courses: List<Course>,
    val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<MyCourseListAdapter.ViewHolder>() {

    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    var clickCount = sharedPreferences.getInt("my_course_list_click_count", 0)

    class ViewHolder(val binding: ItemMyCourseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMyCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvCourseName.text = courses[position].title
        holder.binding.animationView.visibility = if (position == 0 && clickCount < 2) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ClickDispatcher(3, this, holder))
    }

    override fun getItemCount(): Int = courses.size
}
