/*
 * Checks Screen1 under Robolectric, with a fresh activity built for each test by the field
 * initializers. Handlers are replaced by Recorder procedures bound under the handler's symbol in
 * the form environment, and tests assert which recorders ran and with what. Browsing history is
 * faked by pushing entries into the shadow WebView. Runtime errors are observed through the latest
 * alert dialog.
 */
package io.zaldatec.joseca7.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   /**
    * Must equal the page the screen loads at launch, which the first test checks.
    */
   private static final String HOME = "http://karaoke.example/?m=1";
   private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
   private final WebView webView = (WebView)this.screen.Web_Viewer1.getView();

   // A handler bound in the form that records the arguments of each call
   private static class Recorder extends Procedure {
      final List<Object[]> calls = new ArrayList<>();

      @Override
      public Object applyN(Object[] args) {
         this.calls.add(args);
         return null;
      }
   }

   private static SimpleSymbol symbol(String name) {
      // string->symbol interns, so one name always gives the same symbol object, which the
      // assertSame on symbolAppend relies on.
      return misc.string$To$Symbol(name);
   }

   private Recorder bindHandler(String name) {
      Recorder recorder = new Recorder();
      // Replaces any earlier binding of that name, so dispatch to that handler now reaches the
      // recorder.
      this.screen.addToFormEnvironment(symbol(name), recorder);
      return recorder;
   }

   private static void click(Button button) {
      button.getView().performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   private void visitTwoPages() {
      // Pushes entries without loading them. With two entries, one Back lands on the first page,
      // and a Forward after it returns to the second.
      shadowOf(this.webView).pushEntryToHistory("http://karaoke.example/one");
      shadowOf(this.webView).pushEntryToHistory("http://karaoke.example/two");
   }

   private static AlertDialog shownAlert() {
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      // The latest dialog may be an older one already dismissed, so it must also be showing.
      assertTrue(alert != null && alert.isShowing());
      return alert;
   }

   @Test
   public void launchAppliesTheDesignerValues() {
      assertEquals(HOME, shadowOf(this.webView).getLastLoadedUrl());
      Button[] buttons = {this.screen.Atras, this.screen.Home, this.screen.Adelante};
      String icons = "\uf137\uf015\uf138";
      for(int i = 0; i < buttons.length; i++) {
         TextView view = (TextView)buttons[i].getView();
         assertEquals(icons.substring(i, i + 1), view.getText().toString());
         assertEquals(0xFFFE5722, ((ColorDrawable)view.getBackground()).getColor());
      }
      assertEquals(0xFE2171F2, ((ColorDrawable)this.screen.Horizontal_Arrangement1.getView().getBackground()).getColor());
      assertEquals("El Karaoke de Ejemplo", this.screen.getTitle().toString());
   }

   @Test
   public void initializeShowsTheScreenAndSubscribes() {
      assertEquals(View.VISIBLE, this.screen.Horizontal_Arrangement1.getView().getVisibility());
      assertEquals(View.VISIBLE, this.webView.getVisibility());
      assertTrue(this.screen.Push_Notifications1.GetSubscriptionStatus());
      assertTrue(this.screen.Push_Notifications1.EnableSound());
      assertTrue(this.screen.Push_Notifications1.EnableVibration());
   }

   @Test
   public void backShowsThePreviousPageAndRunsNoOtherHandler() {
      this.visitTwoPages();
      Recorder home = this.bindHandler("Home$Click");
      Recorder forward = this.bindHandler("Adelante$Click");
      click(this.screen.Atras);
      assertEquals("http://karaoke.example/one", this.webView.getUrl());
      assertTrue(home.calls.isEmpty() && forward.calls.isEmpty());
   }

   @Test
   public void homeLoadsTheHomePage() {
      // Loading another page first shows that the click reloaded the home page, not just the load
      // done at launch.
      this.webView.loadUrl("http://karaoke.example/other");
      click(this.screen.Home);
      assertEquals(HOME, shadowOf(this.webView).getLastLoadedUrl());
   }

   @Test
   public void forwardShowsTheNextPageAgain() {
      this.visitTwoPages();
      click(this.screen.Atras);
      click(this.screen.Adelante);
      assertEquals("http://karaoke.example/two", this.webView.getUrl());
   }

   @Test
   public void failingHandlerShowsAnAlertThatEndsTheScreen() {
      // Home's Click takes no arguments, so the extra one makes it fail. dispatchEvent then
      // returns false and shows an alert instead of throwing.
      assertFalse(this.screen.dispatchEvent(this.screen.Home, "Home", "Click", new Object[] {"extra"}));
      AlertDialog alert = shownAlert();
      assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
      assertTrue(shadowOf(alert).getMessage().toString().contains("wrong number of arguments"));
      // The alert's neutral button finishes the activity once the looper runs the click.
      alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(this.screen.isFinishing());
   }

   @Test
   public void yailRuntimeErrorTitlesTheAlertWithItsType() {
      // Rebinding Web_Viewer1 to a string makes the back call fail inside GoBack, so the alert is
      // titled after that failure.
      this.screen.addToFormEnvironment(symbol("Web_Viewer1"), "no web viewer");
      click(this.screen.Atras);
      assertEquals("Error in GoBack", shadowOf(shownAlert()).getTitle().toString());
   }

   @Test
   public void eventsReachOnlyTheirBoundComponent() {
      EventDispatcher.registerEventForDelegation(this.screen, "Ghost", "Click");
      // Ghost is registered for Click but bound to no component yet, so nothing takes the event.
      assertFalse(this.screen.dispatchEvent(this.screen.Atras, "Ghost", "Click", new Object[0]));
      this.screen.addToFormEnvironment(symbol("Ghost"), this.screen.Atras);
      Recorder ghost = this.bindHandler("Ghost$Click");
      Recorder home = this.bindHandler("Home$Click");
      Recorder anyButton = this.bindHandler("any$Button$Click");
      // Home is bound to another component, so Atras's event under Home's name is refused.
      assertFalse(this.screen.dispatchEvent(this.screen.Atras, "Home", "Click", new Object[0]));
      click(this.screen.Home);
      click(this.screen.Atras);
      // Ghost now names Atras too, yet its handler must not run for Atras's click.
      assertTrue(ghost.calls.isEmpty());
      assertEquals(1, home.calls.size());
      // the generic handler gets the component and whether no handler of its own took the event
      assertEquals(2, anyButton.calls.size());
      assertSame(this.screen.Home, anyButton.calls.get(0)[0]);
      // Home's own recorder took its click, so the generic handler got FALSE for it; the two calls
      // are one per click.
      assertEquals(Boolean.FALSE, anyButton.calls.get(0)[1]);
   }

   @Test
   public void formProceduresWorkWhenApplied() throws Throwable {
      assertEquals("Button", this.screen.get$Mnsimple$Mnname.apply1(this.screen.Atras));
      assertEquals("none", this.screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nobody"), "none"));
      // Without a default an unbound symbol gives FALSE; with one, the default comes back.
      assertEquals(Boolean.FALSE, this.screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nobody")));
      assertSame(this.screen.Home, this.screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Home")));
      this.screen.send$Mnerror.apply1("the companion is gone");
      // send-error reaches RetValManager, and the test finds the message in the log under that
      // tag.
      assertTrue(ShadowLog.getLogsForTag("RetValManager").stream().anyMatch(log -> log.msg.equals("the companion is gone")));
      assertSame(symbol("Home$Click"), Screen1.symbolAppend(new Object[] {symbol("Home"), symbol("$Click")}));
   }
}
