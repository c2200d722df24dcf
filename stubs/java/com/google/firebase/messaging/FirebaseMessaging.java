/*
 * Stand-in for Firebase Cloud Messaging's entry point, with no push service behind it: each
 * instance makes its token once from SecureRandom. Token work runs on the instance's taskExecutor.
 */
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static final HashMap<FirebaseApp, FirebaseMessaging> INSTANCES = new HashMap<>();

    public final Executor taskExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Task");
        thread.setDaemon(true);
        return thread;
    });

    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, key -> new FirebaseMessaging());
    }

    /** 32 random bytes as 64 hex digits, made on the first call. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = String.format("%064x", new BigInteger(1, bytes));
        }
        return token;
    }
}
