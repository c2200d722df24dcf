/*
 * Runs a deferred action through a(), with target cast by kind. For kind 0, an E2.g_2 receives a
 * one-entry map with jenis set to selesai, and N2.i_2.a is returned. For other kinds, target is an
 * n.y1_2, and the result is the package name of its context with ".flutter.share_provider"
 * appended.
 */
package app.devices;

import android.app.Activity;
import android.content.Context;

import app.collections.MapsKt;
import app.text.IntentActions;

import n.y1_2;

/**
 * Kind 0 sends the "selesai" event when discovery ends; other kinds return the share
 * provider authority for the current package.
 */
public final class ResultTask implements Y2.a_2 {

    public final int kind;

    public final Object target;


    @Override // Y2.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((E2.g_2) this.target).b(MapsKt.mapOfPair(new N2.d_2("jenis", "selesai")));
                return N2.i_2.a;
            default:
                y1_2 holder = (y1_2) this.target;
                Activity activity = (Activity) holder.h;
                // The Activity in field h is preferred, and field g is used as the context only
                // when h is null.
                Context baseContext = activity != null ? activity : (Context) holder.g;
                return IntentActions.concat(baseContext.getPackageName(), ".flutter.share_provider");
        }
    }

    public ResultTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
