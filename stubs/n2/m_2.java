package n2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the consent SDK's form page client. A finished page hands the form to the pending
 * success listener; an answer link (consent:) stores status 3, closes the dialog and calls the
 * dismissal.
 */
public final class m_2 extends WebViewClient {
    public final n_2 a;

    public m_2(n_2 webView) {
        a = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        i_2 pending = a.b.i.getAndSet(null);
        if (pending != null) {
            pending.a.b(a.b);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("consent:")) {
            return false;
        }
        j_2 form = a.b;
        d_2.a(form.a).b.edit().putInt("consent_status", 3).commit();
        if (form.f != null) {
            form.f.dismiss();
        }
        b_2 dismissal = form.j.getAndSet(null);
        if (dismissal != null) {
            dismissal.onFormDismissed();
        }
        return true;
    }
}
