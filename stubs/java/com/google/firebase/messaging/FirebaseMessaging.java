/*
 * Stand-in for Firebase Cloud Messaging's entry point. There is no push service behind it: each
 * instance makes its own registration token once, from SecureRandom, and keeps it. The project
 * fetches one instance per app under the class lock, runs the token fetch on the instance's
 * background executor f, and reads the shared token store k.
 */
package com.google.firebase.messaging;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One messaging client per app, with a lazily made token and a single background thread.
 */
public final class FirebaseMessaging {

    /** The token store shared by every instance: the latest token of each app, by app name. */
    public static C1.g_2 k = new C1.g_2();

    private static final Map<L1.g_2, FirebaseMessaging> INSTANCES = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Runs the token work off the caller's thread, one task at a time. */
    public final Executor f;

    private final L1.g_2 app;

    private String token;

    private FirebaseMessaging(L1.g_2 app) {
        this.app = app;
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Task");
            thread.setDaemon(true);
            return thread;
        });
        this.f = executor;
    }

    /**
     * Returns the instance of the given app, making it on the first request.
     */
    public static synchronized FirebaseMessaging getInstance(L1.g_2 app) {
        Objects.requireNonNull(app, "app");
        FirebaseMessaging instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseMessaging(app);
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    /**
     * Returns this instance's token: 32 random bytes as 64 lowercase hex digits, made on the first
     * call and the same on every later call. The token is also recorded in the store k.
     */
    public synchronized String a() {
        if (token == null) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            token = hex.toString();
            C1.g_2 store = k;
            if (store != null) {
                store.put(app.name, token);
            }
        }
        return token;
    }
}
