package com.valmerix.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Vertical list layout that measures a wrap_content RecyclerView to its items. */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
