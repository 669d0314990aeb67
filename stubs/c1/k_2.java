package c1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the consent SDK's update requester and its background executor (d). */
public final class k_2 {
    public static final ExecutorService d = Executors.newSingleThreadExecutor();
    public final n2.d_2 c;

    public k_2(n2.d_2 component) {
        c = component;
    }
}
