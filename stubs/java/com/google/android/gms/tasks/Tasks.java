// Stand-in for Google Play services' Tasks: runs work on an executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static void call(Executor executor, Callable<?> callable) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                // Play services would fail a returned Task instead.
                throw new IllegalStateException(e);
            }
        });
    }
}
