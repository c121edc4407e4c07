package com.valmerix.adapterk;

/** Holds the value that a long press on a flash-card option reads (OnLongClickHandler kind 0), and the row holder of ActionClickListener kind 2. */
public final class ItemAdapter {

    public static final class Holder {
        public static int value;
    }

    /** A flash-card option row (button) that a tap on its WebView is forwarded to (activity/ActionClickListener kind 2). */
    public static final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final Binding binding;

        public ItemViewHolder(android.view.View button) {
            super(button);
            binding = new Binding(button);
        }

        public static final class Binding {
            public final android.view.View button;

            Binding(android.view.View button) {
                this.button = button;
            }
        }
    }
}
