package com.valmerix;

/**
 * The app's raw sound ids, read under these names in place of {@code R.raw}; each is R's id of
 * that name.
 */
public final class RawResources {
    public static final int correct_1 = R.raw.correct_1;
    public static final int wrong_ans = R.raw.wrong_ans;
}
