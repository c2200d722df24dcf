/*
 * The one screen of the app, drawn by the Flutter engine. onCreate joins the platform side to the
 * engine's messenger: the notification channel, the printer channels, the update installer and the
 * "kembali" callback bridge. A tapped notification's URL reaches the Dart side through
 * NotificationPlugin.handleIntent: held for "urlKetukan" at launch, delivered through "buka" when
 * the running activity gets a new intent. A new intent that carries a data URI is passed to Dart's
 * "kembali".
 */
package com.luuqo.app;

import android.content.Intent;
import android.os.Bundle;

import app.devices.PrinterPlugin;
import app.notification.NotificationPlugin;
import app.tasks.DispatchRunnable;

import io.flutter.embedding.android.FlutterActivity;

import messaging.CallbackBridge;

import model.ActivityHolder;

/**
 * Hosts the Flutter engine and registers the app's method channels on its messenger.
 */
public class MainActivity extends FlutterActivity {
    public NotificationPlugin notificationPlugin;

    public PrinterPlugin printerPlugin;

    public CallbackBridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.notificationPlugin = new NotificationPlugin(this, this.messenger);
        this.printerPlugin = new PrinterPlugin(this, this.messenger);
        new ActivityHolder(this, this.messenger);
        this.bridge = new CallbackBridge(this.messenger);
        // At launch the URL of a tapped notification is held until Dart asks for it.
        this.notificationPlugin.handleIntent(getIntent(), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running app hands a tapped URL to Dart at once.
        this.notificationPlugin.handleIntent(intent, true);
        if (intent.getData() != null) {
            new DispatchRunnable(this.bridge, 17, intent.getDataString()).run();
        }
    }
}
