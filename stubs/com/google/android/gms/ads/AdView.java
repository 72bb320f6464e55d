/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import c.f.b.a.a.a_2;
import c.f.b.a.a.c_2;
import c.f.b.a.a.d_2;

/** Banner view: a request loads nothing. */
public class AdView extends View {
    public String adUnitId;
    public d_2 adSize;
    public a_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a request. */
    public void a(c_2 request) {
    }

    /** Destroys. */
    public void a() {
    }

    /** Pauses. */
    public void b() {
    }

    /** Resumes. */
    public void c() {
    }
}
