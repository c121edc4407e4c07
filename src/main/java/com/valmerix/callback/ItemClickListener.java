package com.valmerix.callback;

/** The same item-click callback as {@link OnItemClickListener}, under the name some screens use. */
public interface ItemClickListener extends OnItemClickListener {
}
