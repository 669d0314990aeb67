package n2;

/** Stand-in for the consent SDK's form data: a base URL (a) and the form page (b). */
public final class l {
    public final String a;
    public final String b;

    public l(String baseUrl, String html) {
        a = baseUrl;
        b = html;
    }
}
