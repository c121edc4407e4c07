package com.valmerix.adapterk;

/** Holds the value that a long press on a flash-card option reads (OnLongClickHandler kind 0). */
public final class ItemAdapter {

    public static final class Holder {
        public static int value;
    }
}
