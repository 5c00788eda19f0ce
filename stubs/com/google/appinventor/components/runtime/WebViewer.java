// Stand-in for App Inventor's WebViewer (the host framework, not served): an Android WebView that keeps its pages.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
   private final WebView webView;
   private String homeUrl;
   private boolean desktopMode;

   public WebViewer(ComponentContainer container) {
      super(container, new WebView(container.$form()));
      this.webView = (WebView)this.getView();
      this.webView.setWebViewClient(new WebViewClient());
   }

   public void HomeUrl(String url) {
      this.homeUrl = url;
      this.webView.loadUrl(url);
   }

   public void GoToUrl(String url) {
      this.webView.loadUrl(url);
   }

   public void GoBack() {
      if(this.webView.canGoBack()) {
         this.webView.goBack();
      }
   }

   public void GoForward() {
      if(this.webView.canGoForward()) {
         this.webView.goForward();
      }
   }

   public void ZoomEnabled(boolean enabled) {
      this.webView.getSettings().setBuiltInZoomControls(enabled);
   }

   public void ZoomDisplay(boolean display) {
      this.webView.getSettings().setDisplayZoomControls(display);
   }

   public void DesktopMode(boolean desktopMode) {
      this.desktopMode = desktopMode;
   }
}
