/*
 * Runs Screen1 under Robolectric as a scripted session that prints rather than asserts. It reads
 * each button to click from its public field by reflection and drains the main looper after the
 * click. Each snapshot shows the title, whether the screen is finishing, each view's visibility,
 * the page URL or button icon code, the push settings and any alert still showing.
 */
package io.zaldatec.joseca7.karaoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// The start: launches Screen1, clicks the buttons named in -Dclicks=Atras,Home,... and prints the screen after each step
@RunWith(RobolectricTestRunner.class)
public class Screen1Start {
   @Test
   public void start() throws Exception {
      // setup() takes the activity through create, start and resume, so the form is defined and
      // its Initialize handled before the first print.
      Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
      print(screen, "launched");
      // An unset property splits into one empty string, which the check below skips, as it does
      // items left by doubled or trailing commas. A name that is not a public Button field throws
      // and ends the run.
      for(String name : System.getProperty("clicks", "").split(",")) {
         if(!name.isEmpty()) {
            ((Button)Screen1.class.getField(name).get(screen)).getView().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            print(screen, "clicked " + name);
         }
      }
   }

   private static void print(Screen1 screen, String step) throws Exception {
      System.out.println("== " + step + ": \"" + screen.getTitle() + "\"" + (screen.isFinishing() ? " (finished)" : ""));
      for(String name : new String[] {"Web_Viewer1", "Horizontal_Arrangement1", "Atras", "Home", "Adelante"}) {
         View view = ((AndroidViewComponent)Screen1.class.getField(name).get(screen)).getView();
         System.out.print("  " + name + (view.isShown() ? " shown" : " hidden"));
         if(view instanceof WebView) {
            System.out.println(", url " + ((WebView)view).getUrl());
         } else if(view instanceof TextView) {
            // A button prints its icon character as a hex code; Atras, for instance, gives U+F137.
            // An empty text would throw here.
            System.out.printf(", text U+%04X%n", (int)((TextView)view).getText().charAt(0));
         } else {
            System.out.println();
         }
      }
      System.out.println("  Push_Notifications1 subscribed " + screen.Push_Notifications1.GetSubscriptionStatus() + ", sound " + screen.Push_Notifications1.EnableSound() + ", vibration " + screen.Push_Notifications1.EnableVibration());
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      if(alert != null && alert.isShowing()) {
         System.out.println("  alert \"" + shadowOf(alert).getTitle() + "\": " + shadowOf(alert).getMessage());
      }
   }
}
