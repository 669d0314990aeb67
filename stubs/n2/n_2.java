package n2;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

/** Stand-in for the consent SDK's form web view; a(event, data) tells the page of an event. */
public final class n_2 extends WebView {
    public final j_2 b;

    public n_2(Context context, j_2 form) {
        super(context);
        b = form;
    }

    public void a(String event, String data) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(data) + "}))", null);
    }
}
