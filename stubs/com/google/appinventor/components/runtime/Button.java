// Stand-in for App Inventor's Button (the host framework, not served): an Android button whose click fires "Click".
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.text.Html;

public class Button extends AndroidViewComponent {
   private final android.widget.Button button;
   private boolean htmlFormat;

   public Button(ComponentContainer container) {
      super(container, new android.widget.Button(container.$form()));
      this.button = (android.widget.Button)this.getView();
      this.button.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
   }

   /**
    * Sets any value as a flat colour; App Inventor's Button restores its default look for its
    * default colour.
    */
   public void BackgroundColor(int argb) {
      this.button.setBackgroundColor(argb);
   }

   public void FontSize(float size) {
      this.button.setTextSize(size);
   }

   public void FontTypefaceImport(String asset) {
      this.button.setTypeface(Typeface.createFromAsset(this.form.getAssets(), asset));
   }

   public void HTMLFormat(boolean htmlFormat) {
      this.htmlFormat = htmlFormat;
   }

   public void Text(String text) {
      this.button.setText(this.htmlFormat ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
   }
}
