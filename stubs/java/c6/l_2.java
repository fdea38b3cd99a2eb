// Stand-in for Google Play services' Tasks: runs work on an executor.
package c6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    private l_2() {
    }

    public static void c(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
