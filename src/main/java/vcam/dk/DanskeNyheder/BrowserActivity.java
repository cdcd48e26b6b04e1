package vcam.dk.DanskeNyheder;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The built-in browser: a WebView on the address it is started with.
 */
public class BrowserActivity extends Activity {

    public static final String EXTRA_LINK = "Link";

    /**
     * Raised while the location permission request may cover the screen.
     */
    public static boolean PermisionDialogOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        webView.loadUrl(getIntent().getStringExtra(EXTRA_LINK));
    }
}
