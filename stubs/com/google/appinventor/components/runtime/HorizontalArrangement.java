// Stand-in for App Inventor's HorizontalArrangement (the host framework, not served): a row of components.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
   private final LinearLayout layout;
   private int horizontalGravity = Gravity.LEFT;
   private int verticalGravity = Gravity.TOP;

   public HorizontalArrangement(ComponentContainer container) {
      super(container, new LinearLayout(container.$form()));
      this.layout = (LinearLayout)this.getView();
      this.layout.setOrientation(LinearLayout.HORIZONTAL);
   }

   @Override
   public Form $form() {
      return this.form;
   }

   @Override
   public void $add(View view) {
      this.layout.addView(view);
   }

   // 1 left, 2 right, 3 centre
   public void AlignHorizontal(int align) {
      this.horizontalGravity = new int[] {0, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[align];
      this.layout.setGravity(this.horizontalGravity | this.verticalGravity);
   }

   // 1 top, 2 centre, 3 bottom
   public void AlignVertical(int align) {
      this.verticalGravity = new int[] {0, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM}[align];
      this.layout.setGravity(this.horizontalGravity | this.verticalGravity);
   }

   public void BackgroundColor(int argb) {
      this.layout.setBackgroundColor(argb);
   }

   // -2 fill parent, -1 automatic, else pixels
   public void Width(int width) {
      // Widths at or below -1000, which App Inventor reads as percentages of the screen, are set
      // here as raw pixel values.
      this.layout.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
      this.layout.requestLayout();
   }
}
