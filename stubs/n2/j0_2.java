package n2;

/** Stand-in for the consent SDK's form error; a() gives the error the failure listener reports. */
public final class j0_2 {
    public final String message;
    public final int code;

    public j0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public j0_2 a() {
        return this;
    }
}
