package androidx.appcompat.widget;

/** Stand-in for the consent SDK's form builder: e is the component, f the form data. */
public final class z_2 {
    public Object e;
    public Object f;

    public z_2(Object component) {
        e = component;
    }
}
