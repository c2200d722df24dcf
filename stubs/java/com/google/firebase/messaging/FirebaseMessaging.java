/*
 * Stand-in for Firebase Cloud Messaging's entry point, with no push service behind it: each
 * instance makes its token once from SecureRandom and records it in the shared store k. Token work
 * runs on the instance's executor f.
 */
package com.google.firebase.messaging;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    public static C1.g_2 k = new C1.g_2();

    private static final HashMap<L1.g_2, FirebaseMessaging> INSTANCES = new HashMap<>();

    public final Executor f = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Task");
        thread.setDaemon(true);
        return thread;
    });

    private final L1.g_2 app;

    private String token;

    private FirebaseMessaging(L1.g_2 app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(L1.g_2 app) {
        return INSTANCES.computeIfAbsent(app, FirebaseMessaging::new);
    }

    /** 32 random bytes as 64 hex digits, made on the first call. */
    public synchronized String a() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = String.format("%064x", new BigInteger(1, bytes));
            k.put(app.name, token);
        }
        return token;
    }
}
