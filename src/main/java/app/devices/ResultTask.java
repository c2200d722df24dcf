/*
 * Runs a deferred action through invoke(), with target cast by kind. For kind 0, an EventSink receives a
 * one-entry map with jenis set to selesai, and Unit.INSTANCE is returned. For other kinds, target is an
 * Share, and the result is the package name of its context with ".flutter.share_provider"
 * appended.
 */
package app.devices;

import android.app.Activity;
import android.content.Context;

import app.collections.MapsKt;
import app.text.IntentActions;

import dev.fluttercommunity.plus.share.Share;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.flutter.plugin.common.EventChannel;

/**
 * Kind 0 sends the "selesai" event when discovery ends; other kinds return the share
 * provider authority for the current package.
 */
public final class ResultTask implements Function0 {

    public final int kind;

    public final Object target;


    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EventChannel.EventSink) this.target).success(MapsKt.mapOfPair(new Pair("jenis", "selesai")));
                return Unit.INSTANCE;
            default:
                Share holder = (Share) this.target;
                Activity activity = (Activity) holder.activity;
                // The Activity in field activity is preferred, and field context is used only
                // when activity is null.
                Context baseContext = activity != null ? activity : (Context) holder.context;
                return IntentActions.concat(baseContext.getPackageName(), ".flutter.share_provider");
        }
    }

    public ResultTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
