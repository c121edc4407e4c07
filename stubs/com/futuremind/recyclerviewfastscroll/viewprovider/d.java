// Stand-in for recyclerview-fastscroll's shrunk thumb visibility helper (viewprovider.d): thumb a,
// hide animation b, show animation c; compile-only.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.animation.Animator;
import android.view.View;

public final class d {
    public View a;
    public Animator b;
    public Animator c;

    public void a() {
    }
}
