package n2;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the consent SDK's form loader: b is the form data, a provides form builders. */
public final class k_2 {
    public final AtomicReference<l> b = new AtomicReference<>();
    public final f0_2 a;

    public k_2(d_2 component) {
        a = () -> new androidx.appcompat.widget.z_2(component);
    }
}
