/*
 * Defines the app's single screen. A web viewer opens a fixed home page, a horizontal strip of
 * three icon buttons moves it back, home and forward, and a push-notification component is
 * switched on when the screen initializes. The constructor creates ModuleMethod handles, then
 * $define runs run(CallContext). When the runtime reports a REPL session, that body builds
 * components live; otherwise it queues component descriptors, event pairs and after-creation work
 * in list fields. $define then drains those queues: it registers events, creates and binds
 * components, sets globals, forces deferred work, applies property initializers and calls each
 * component's Initialize. Events arrive later through dispatchEvent and dispatchGenericEvent,
 * which look up handlers by symbol in the same form environment.
 */
package io.zaldatec.joseca7.karaoke;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.PushNotifications;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that also serves as the runnable module body. Each instance owns the environments
 * and queues below, and the static field Screen1 points at the instance once $define has run the
 * body.
 */
public class Screen1 extends Form implements Runnable {
   public Boolean $Stdebug$Mnform$St;
   public Button Adelante;
   public Button Atras;
   public Button Home;
   public HorizontalArrangement Horizontal_Arrangement1;
   public PushNotifications Push_Notifications1;
   public WebViewer Web_Viewer1;
   /**
    * Event registrations queued by addToEvents as (component symbol . event symbol) pairs, newest
    * first. $define walks this list without reversing it, so delegation is registered in the
    * opposite order to queueing.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Four-element descriptors (container symbol, type name, component symbol, init thunk) pushed
    * by addToComponents, newest first. $define reverses this list once and reuses the reversed
    * copy for creation, property init and Initialize calls.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Two-element (symbol, value thunk) entries from addToGlobalVars. $define reverses them and
    * stores each thunk's result in global$Mnvar$Mnenvironment.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Thunks or promises pushed by addToFormDoAfterCreation. $define forces them in queue order
    * after globals are set and before component property initializers run.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Holds screen1Symbol once run(CallContext) has started.
    */
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Maps handler and component symbols to handler methods and component objects. dispatchEvent
    * and the component loop in $define both read it, and run(CallContext) must create it before
    * any addToFormEnvironment call.
    */
   public Environment form$Mnenvironment;
   /**
    * Separate environment for global variables, named from the form symbol plus "-global-vars" and
    * filled by addToGlobalVarEnvironment.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Null while run(CallContext) executes and set to the instance by $define right after run
    * returns, so any code reading it during the body sees null.
    */
   public static Screen1 Screen1;
   /**
    * Static handles for zero-argument bodies, assigned in the constructor. They stay null until a
    * Screen1 is constructed, so run(CallContext) must not execute before the constructor, because
    * it queues or passes these values.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod formAfterCreationThunk = null;
   static ModuleMethod webViewerReplInitThunk = null;
   static ModuleMethod webViewerInitThunk = null;
   static ModuleMethod horizontalArrangementReplInitThunk = null;
   static ModuleMethod horizontalArrangementInitThunk = null;
   static ModuleMethod atrasReplInitThunk = null;
   static ModuleMethod atrasInitThunk = null;
   static ModuleMethod homeReplInitThunk = null;
   static ModuleMethod homeInitThunk = null;
   static ModuleMethod adelanteReplInitThunk = null;
   static ModuleMethod adelanteInitThunk = null;
   static ModuleMethod pushNotificationsReplInitThunk = null;
   static ModuleMethod pushNotificationsInitThunk = null;
   /**
    * Per-instance handles that expose the methods below to Scheme code by name. Each one is a
    * ModuleMethod on the single frame built in the constructor.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Screen1$Initialize;
   public final ModuleMethod Atras$Click;
   public final ModuleMethod Home$Click;
   public final ModuleMethod Adelante$Click;

   /**
    * Symbols and constants created once in the static initializer and shared by all instances.
    * Handler and property symbols are compared against environment keys, so they must be the same
    * interned objects the runtime uses.
    */
   static final SimpleSymbol lookupHandlerSymbol;
   static final SimpleSymbol dispatchGenericEventSymbol;
   static final SimpleSymbol dispatchEventSymbol;
   static final SimpleSymbol sendErrorSymbol;
   static final SimpleSymbol addToFormDoAfterCreationSymbol;
   static final SimpleSymbol addToGlobalVarsSymbol;
   static final SimpleSymbol addToComponentsSymbol;
   static final SimpleSymbol addToEventsSymbol;
   static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
   static final SimpleSymbol isBoundInFormEnvironmentSymbol;
   static final SimpleSymbol lookupInFormEnvironmentSymbol;
   static final SimpleSymbol addToFormEnvironmentSymbol;
   static final SimpleSymbol androidLogFormSymbol;
   static final SimpleSymbol getSimpleNameSymbol;
   /**
    * Class names are kept as FString values for the runtime calls and Invoke.make. Each REPL and
    * non-REPL pair holds the same class name.
    */
   static final FString pushNotificationsTypeName;
   static final SimpleSymbol oneSignalAppIdSymbol;
   static final FString pushNotificationsReplTypeName;
   static final SimpleSymbol adelanteClickSymbol;
   static final SimpleSymbol goForwardSymbol;
   static final FString adelanteTypeName;
   static final DFloNum adelanteFontSizeValue;
   static final IntNum adelanteColorValue;
   static final SimpleSymbol adelanteSymbol;
   static final FString adelanteReplTypeName;
   static final SimpleSymbol homeClickSymbol;
   static final SimpleSymbol textSymbol;
   static final PairWithPosition goToUrlArgTypes;
   static final SimpleSymbol goToUrlSymbol;
   static final FString homeTypeName;
   static final DFloNum homeFontSizeValue;
   static final IntNum homeColorValue;
   static final SimpleSymbol homeSymbol;
   static final FString homeReplTypeName;
   static final SimpleSymbol clickSymbol;
   static final SimpleSymbol atrasClickSymbol;
   static final SimpleSymbol goBackSymbol;
   static final FString atrasTypeName;
   static final SimpleSymbol textPropertySymbol;
   static final SimpleSymbol htmlFormatSymbol;
   static final SimpleSymbol fontTypefaceImportSymbol;
   static final DFloNum atrasFontSizeValue;
   static final SimpleSymbol fontSizeSymbol;
   static final IntNum atrasColorValue;
   static final SimpleSymbol atrasSymbol;
   static final FString atrasReplTypeName;
   static final FString horizontalArrangementTypeName;
   static final IntNum widthFillValue;
   static final SimpleSymbol widthSymbol;
   static final IntNum backgroundColorValue;
   static final SimpleSymbol backgroundColorSymbol;
   static final IntNum alignVerticalValue;
   static final SimpleSymbol alignVerticalSymbol;
   static final SimpleSymbol alignHorizontalSymbol;
   static final FString horizontalArrangementReplTypeName;
   static final FString webViewerTypeName;
   static final SimpleSymbol zoomEnabledSymbol;
   static final SimpleSymbol zoomDisplaySymbol;
   static final SimpleSymbol homeUrlSymbol;
   static final SimpleSymbol desktopModeSymbol;
   static final FString webViewerReplTypeName;
   static final SimpleSymbol initializeSymbol;
   static final SimpleSymbol screen1InitializeSymbol;
   static final SimpleSymbol enableVibrationSymbol;
   static final SimpleSymbol enableSoundSymbol;
   static final SimpleSymbol setSubscriptionSymbol;
   static final SimpleSymbol booleanSymbol;
   static final PairWithPosition notArgTypes;
   static final SimpleSymbol getSubscriptionStatusSymbol;
   static final SimpleSymbol pushNotifications1Symbol;
   static final SimpleSymbol webViewer1Symbol;
   static final SimpleSymbol visibleSymbol;
   static final SimpleSymbol horizontalArrangement1Symbol;
   static final SimpleSymbol versionNameSymbol;
   static final SimpleSymbol numberSymbol;
   static final IntNum versionCodeValue;
   static final SimpleSymbol versionCodeSymbol;
   static final SimpleSymbol titleVisibleSymbol;
   static final SimpleSymbol titleSymbol;
   static final SimpleSymbol showOptionsMenuSymbol;
   static final SimpleSymbol packageNameSymbol;
   static final SimpleSymbol iconSymbol;
   static final SimpleSymbol appNameSymbol;
   static final SimpleSymbol appIdSymbol;
   static final SimpleSymbol aboutScreenSymbol;
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   static final SimpleSymbol screen1Symbol;

   static {
      // Each SimpleSymbol goes through readResolve, which swaps the freshly made object for the
      // shared instance of that name. Without this, environment lookups keyed by symbol could miss
      // entries bound under the runtime's copy.
      try {
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchGenericEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         getSimpleNameSymbol = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         pushNotificationsTypeName = new FString("com.google.appinventor.components.runtime.PushNotifications");
         oneSignalAppIdSymbol = (SimpleSymbol)(new SimpleSymbol("OneSignalAppId")).readResolve();
         pushNotificationsReplTypeName = new FString("com.google.appinventor.components.runtime.PushNotifications");
         adelanteClickSymbol = (SimpleSymbol)(new SimpleSymbol("Adelante$Click")).readResolve();
         goForwardSymbol = (SimpleSymbol)(new SimpleSymbol("GoForward")).readResolve();
         adelanteTypeName = new FString("com.google.appinventor.components.runtime.Button");
         adelanteFontSizeValue = DFloNum.make(20);
         // The three button colour values are built by the same recipe from identical words, so
         // Atras, Home and Adelante receive equal BackgroundColor numbers.
         int[] adelanteColorWords = new int[2];
         adelanteColorWords[0] = -108766;
         adelanteColorValue = IntNum.make(adelanteColorWords);
         adelanteSymbol = (SimpleSymbol)(new SimpleSymbol("Adelante")).readResolve();
         adelanteReplTypeName = new FString("com.google.appinventor.components.runtime.Button");
         homeClickSymbol = (SimpleSymbol)(new SimpleSymbol("Home$Click")).readResolve();
         textSymbol = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         // One-element type list (text) passed with GoToUrl so the runtime coerces the single URL
         // argument to text. The path and offset only record the pair's source position.
         goToUrlArgTypes = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1588540589083_0.4130585125936599-0/youngandroidproject/../src/io/zaldatec/exampleuser/karaoke/Screen1.yail", 356465);
         goToUrlSymbol = (SimpleSymbol)(new SimpleSymbol("GoToUrl")).readResolve();
         homeTypeName = new FString("com.google.appinventor.components.runtime.Button");
         homeFontSizeValue = DFloNum.make(20);
         int[] homeColorWords = new int[2];
         homeColorWords[0] = -108766;
         homeColorValue = IntNum.make(homeColorWords);
         homeSymbol = (SimpleSymbol)(new SimpleSymbol("Home")).readResolve();
         homeReplTypeName = new FString("com.google.appinventor.components.runtime.Button");
         clickSymbol = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         atrasClickSymbol = (SimpleSymbol)(new SimpleSymbol("Atras$Click")).readResolve();
         goBackSymbol = (SimpleSymbol)(new SimpleSymbol("GoBack")).readResolve();
         atrasTypeName = new FString("com.google.appinventor.components.runtime.Button");
         textPropertySymbol = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         htmlFormatSymbol = (SimpleSymbol)(new SimpleSymbol("HTMLFormat")).readResolve();
         fontTypefaceImportSymbol = (SimpleSymbol)(new SimpleSymbol("FontTypefaceImport")).readResolve();
         atrasFontSizeValue = DFloNum.make(20);
         fontSizeSymbol = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
         int[] atrasColorWords = new int[2];
         atrasColorWords[0] = -108766;
         atrasColorValue = IntNum.make(atrasColorWords);
         atrasSymbol = (SimpleSymbol)(new SimpleSymbol("Atras")).readResolve();
         atrasReplTypeName = new FString("com.google.appinventor.components.runtime.Button");
         horizontalArrangementTypeName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         // Value used only for the arrangement's Width property below.
         widthFillValue = IntNum.make(-2);
         widthSymbol = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         int[] backgroundColorWords = new int[2];
         backgroundColorWords[0] = -31362574;
         backgroundColorValue = IntNum.make(backgroundColorWords);
         backgroundColorSymbol = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         alignVerticalValue = IntNum.make(2);
         alignVerticalSymbol = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         alignHorizontalSymbol = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         horizontalArrangementReplTypeName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
         zoomEnabledSymbol = (SimpleSymbol)(new SimpleSymbol("ZoomEnabled")).readResolve();
         zoomDisplaySymbol = (SimpleSymbol)(new SimpleSymbol("ZoomDisplay")).readResolve();
         homeUrlSymbol = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
         desktopModeSymbol = (SimpleSymbol)(new SimpleSymbol("DesktopMode")).readResolve();
         webViewerReplTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
         initializeSymbol = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         screen1InitializeSymbol = (SimpleSymbol)(new SimpleSymbol("Screen1$Initialize")).readResolve();
         enableVibrationSymbol = (SimpleSymbol)(new SimpleSymbol("EnableVibration")).readResolve();
         enableSoundSymbol = (SimpleSymbol)(new SimpleSymbol("EnableSound")).readResolve();
         setSubscriptionSymbol = (SimpleSymbol)(new SimpleSymbol("SetSubscription")).readResolve();
         booleanSymbol = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         // Type list (boolean) that callYailPrimitive uses to coerce the argument of the not
         // primitive in Screen1$Initialize.
         notArgTypes = PairWithPosition.make(booleanSymbol, LList.Empty, "/tmp/1588540589083_0.4130585125936599-0/youngandroidproject/../src/io/zaldatec/exampleuser/karaoke/Screen1.yail", 94460);
         getSubscriptionStatusSymbol = (SimpleSymbol)(new SimpleSymbol("GetSubscriptionStatus")).readResolve();
         pushNotifications1Symbol = (SimpleSymbol)(new SimpleSymbol("Push_Notifications1")).readResolve();
         webViewer1Symbol = (SimpleSymbol)(new SimpleSymbol("Web_Viewer1")).readResolve();
         visibleSymbol = (SimpleSymbol)(new SimpleSymbol("Visible")).readResolve();
         horizontalArrangement1Symbol = (SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement1")).readResolve();
         versionNameSymbol = (SimpleSymbol)(new SimpleSymbol("VersionName")).readResolve();
         numberSymbol = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         // versionCodeValue holds 3. It serves as the app VersionCode and also as the
         // AlignHorizontal value in both arrangement initializers.
         versionCodeValue = IntNum.make(3);
         versionCodeSymbol = (SimpleSymbol)(new SimpleSymbol("VersionCode")).readResolve();
         titleVisibleSymbol = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         titleSymbol = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         showOptionsMenuSymbol = (SimpleSymbol)(new SimpleSymbol("ShowOptionsMenu")).readResolve();
         packageNameSymbol = (SimpleSymbol)(new SimpleSymbol("PackageName")).readResolve();
         iconSymbol = (SimpleSymbol)(new SimpleSymbol("Icon")).readResolve();
         appNameSymbol = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         appIdSymbol = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
         aboutScreenSymbol = (SimpleSymbol)(new SimpleSymbol("AboutScreen")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screen1Symbol = (SimpleSymbol)(new SimpleSymbol("Screen1")).readResolve();
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Module body that resets form state, then, for each declared item, either acts immediately
    * (REPL session) or queues work for $define. Each item tests the runtime flag separately rather
    * than once for the whole body.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      ((Runnable)require.find("com.google.youngandroid.runtime")).run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named after the form symbol, giving "Screen1". The global-variable
      // environment built next gets "Screen1-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
      Object[] globalVarsNameParts = new Object[2];
      globalVarsNameParts[0] = misc.symbol$To$String(screen1Symbol);
      globalVarsNameParts[1] = "-global-vars";
      FString globalVarsName = strings.stringAppend(globalVarsNameParts);
      // stringAppend returns an FString, and the null test guards the toString call before
      // Environment.make.
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared so the static reference is null while the body is rebuilt; $define sets it again
      // afterwards.
      Screen1 = null;
      this.form$Mnname$Mnsymbol = screen1Symbol;
      // Resetting all four queues makes a repeated run start from empty lists instead of appending
      // to earlier registrations.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      ((Runnable)require.find("com.google.youngandroid.runtime")).run();
      // In a REPL session the app-level properties go straight onto the live form. Otherwise the
      // block is deferred as a Promise over formAfterCreationThunk, which $define forces after
      // components exist.
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screen1Symbol, aboutScreenSymbol, "El Karaoke de Ejemplo", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "El Karaoke de Ejemplo", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "iconkar.png", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, packageNameSymbol, "com.example.karaoke", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "El Karaoke de Ejemplo", textSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
         runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeSymbol, versionCodeValue, numberSymbol);
         // Only this last property result is written to the result consumer; the earlier results
         // are discarded.
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameSymbol, "1.2", textSymbol), $result);
      } else {
         this.addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
      }

      // In both branches a handler is bound before its event is registered, so a delegated event
      // finds its handler name already bound.
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
      } else {
         this.addToFormEnvironment(screen1InitializeSymbol, this.Screen1$Initialize);
      }

      // REPL sessions register delegation right away against the runtime's current form. The
      // normal path queues (component, event), and $define later registers that pair against this
      // instance.
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      } else {
         this.addToEvents(screen1Symbol, initializeSymbol);
      }

      // Each component field is cleared before creation. In the queued path $define later fills it
      // through SlotSet with the created object.
      this.Web_Viewer1 = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, webViewerReplTypeName, webViewer1Symbol, webViewerReplInitThunk), $result);
      } else {
         this.addToComponents(screen1Symbol, webViewerTypeName, webViewer1Symbol, webViewerInitThunk);
      }

      // The arrangement must be queued before the three buttons, because they name it as their
      // container and $define resolves containers by lookup in creation order.
      this.Horizontal_Arrangement1 = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, horizontalArrangementReplTypeName, horizontalArrangement1Symbol, horizontalArrangementReplInitThunk), $result);
      } else {
         this.addToComponents(screen1Symbol, horizontalArrangementTypeName, horizontalArrangement1Symbol, horizontalArrangementInitThunk);
      }

      // Atras, Home and Adelante all use horizontalArrangement1Symbol as their container, so they
      // sit inside the strip rather than directly on the form.
      this.Atras = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Passing the arrangement's symbol as container places the live button inside the
         // existing strip.
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, atrasReplTypeName, atrasSymbol, atrasReplInitThunk), $result);
      } else {
         this.addToComponents(horizontalArrangement1Symbol, atrasTypeName, atrasSymbol, atrasInitThunk);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(atrasClickSymbol, this.Atras$Click);
      } else {
         this.addToFormEnvironment(atrasClickSymbol, this.Atras$Click);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Atras", "Click");
      } else {
         this.addToEvents(atrasSymbol, clickSymbol);
      }

      this.Home = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, homeReplTypeName, homeSymbol, homeReplInitThunk), $result);
      } else {
         this.addToComponents(horizontalArrangement1Symbol, homeTypeName, homeSymbol, homeInitThunk);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(homeClickSymbol, this.Home$Click);
      } else {
         this.addToFormEnvironment(homeClickSymbol, this.Home$Click);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Home", "Click");
      } else {
         this.addToEvents(homeSymbol, clickSymbol);
      }

      this.Adelante = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, adelanteReplTypeName, adelanteSymbol, adelanteReplInitThunk), $result);
      } else {
         this.addToComponents(horizontalArrangement1Symbol, adelanteTypeName, adelanteSymbol, adelanteInitThunk);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(adelanteClickSymbol, this.Adelante$Click);
      } else {
         this.addToFormEnvironment(adelanteClickSymbol, this.Adelante$Click);
      }

      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Adelante", "Click");
      } else {
         this.addToEvents(adelanteSymbol, clickSymbol);
      }

      // The notification component sits on the form itself, and its init thunk sets only the app
      // id. Subscription, sound and vibration are set later in Screen1$Initialize.
      this.Push_Notifications1 = null;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, pushNotificationsReplTypeName, pushNotifications1Symbol, pushNotificationsReplInitThunk), $result);
      } else {
         this.addToComponents(screen1Symbol, pushNotificationsTypeName, pushNotifications1Symbol, pushNotificationsInitThunk);
      }

      // Called last, after every item has been queued or created.
      runtime.initRuntime();
   }

   /**
    * Sets the same ten app-level properties, in the same order, as the REPL branch at the top of
    * run(CallContext). Returns the result of the final VersionName set.
    */
   static Object setAppProperties() {
      runtime.setAndCoerceProperty$Ex(screen1Symbol, aboutScreenSymbol, "El Karaoke de Ejemplo", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "El Karaoke de Ejemplo", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, iconSymbol, "iconkar.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, packageNameSymbol, "com.example.karaoke", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "El Karaoke de Ejemplo", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, versionCodeSymbol, versionCodeValue, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(screen1Symbol, versionNameSymbol, "1.2", textSymbol);
   }

   /**
    * Handler bound as Screen1$Initialize. It reveals the arrangement and web viewer, which both
    * start hidden from their init thunks, then handles the notification subscription and enables
    * sound and vibration. Returns the result of the last property set.
    */
   public Object Screen1$Initialize() throws Throwable {
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
      // Subscribe to push notifications only when not already subscribed
      if(runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.getProperty$1(pushNotifications1Symbol, getSubscriptionStatusSymbol)), notArgTypes, "not") != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(pushNotifications1Symbol, setSubscriptionSymbol, Boolean.TRUE, booleanSymbol);
      }

      // Sound and vibration are enabled on every Initialize, whether or not the subscription
      // branch ran.
      runtime.setAndCoerceProperty$Ex(pushNotifications1Symbol, enableSoundSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(pushNotifications1Symbol, enableVibrationSymbol, Boolean.TRUE, booleanSymbol);
   }

   /**
    * REPL initializer for Web_Viewer1. It turns off desktop mode, the zoom display and zoom, sets
    * the home page, and leaves the viewer hidden until Screen1$Initialize sets Visible to true.
    */
   static Object webViewerReplInit() {
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, desktopModeSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "http://karaoke.example/?m=1", textSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplaySymbol, Boolean.FALSE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomEnabledSymbol, Boolean.FALSE, booleanSymbol);
   }

   /**
    * Same property sets as webViewerReplInit. run passes this one to the queued path and the other
    * to addComponentWithinRepl.
    */
   static Object webViewerInit() {
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, desktopModeSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "http://karaoke.example/?m=1", textSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplaySymbol, Boolean.FALSE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomEnabledSymbol, Boolean.FALSE, booleanSymbol);
   }

   /**
    * Styles the button strip with alignment, background colour and width, starting hidden;
    * Screen1$Initialize makes it visible.
    */
   static Object horizontalArrangementReplInit() {
      // AlignHorizontal reuses versionCodeValue, so changing that constant also changes this
      // alignment.
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, versionCodeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, widthFillValue, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
   }

   /**
    * Same property sets as horizontalArrangementReplInit, for the queued path.
    */
   static Object horizontalArrangementInit() {
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, versionCodeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, widthFillValue, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
   }

   /**
    * Icon button setup. The text is an HTML character reference shown in an imported font file,
    * and HTMLFormat is turned on before Text is set so the reference is read as HTML.
    */
   static Object atrasReplInit() {
      runtime.setAndCoerceProperty$Ex(atrasSymbol, backgroundColorSymbol, atrasColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, fontSizeSymbol, atrasFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(atrasSymbol, textPropertySymbol, "&#xf137;", textSymbol);
   }

   /**
    * Same as atrasReplInit, for the queued path.
    */
   static Object atrasInit() {
      runtime.setAndCoerceProperty$Ex(atrasSymbol, backgroundColorSymbol, atrasColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, fontSizeSymbol, atrasFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(atrasSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(atrasSymbol, textPropertySymbol, "&#xf137;", textSymbol);
   }

   /**
    * Handler bound as Atras$Click. It sets the current form, then asks Web_Viewer1 to GoBack with
    * empty argument and type lists.
    */
   public Object Atras$Click() {
      runtime.setThisForm();
      return runtime.callComponentMethod(webViewer1Symbol, goBackSymbol, LList.Empty, LList.Empty);
   }

   /**
    * Same pattern as the Atras initializer: equal colour and size, a different character
    * reference.
    */
   static Object homeReplInit() {
      runtime.setAndCoerceProperty$Ex(homeSymbol, backgroundColorSymbol, homeColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, fontSizeSymbol, homeFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(homeSymbol, textPropertySymbol, "&#xf015;", textSymbol);
   }

   /**
    * Queued-path copy of homeReplInit.
    */
   static Object homeInit() {
      runtime.setAndCoerceProperty$Ex(homeSymbol, backgroundColorSymbol, homeColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, fontSizeSymbol, homeFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(homeSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(homeSymbol, textPropertySymbol, "&#xf015;", textSymbol);
   }

   /**
    * Handler bound as Home$Click. It loads the same address used as the viewer's HomeUrl by
    * calling GoToUrl with one text-typed argument.
    */
   public Object Home$Click() {
      runtime.setThisForm();
      return runtime.callComponentMethod(webViewer1Symbol, goToUrlSymbol, LList.list1("http://karaoke.example/?m=1"), goToUrlArgTypes);
   }

   /**
    * Same pattern as the other buttons, with its own character reference.
    */
   static Object adelanteReplInit() {
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, backgroundColorSymbol, adelanteColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, fontSizeSymbol, adelanteFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(adelanteSymbol, textPropertySymbol, "&#xf138;", textSymbol);
   }

   /**
    * Queued-path copy of adelanteReplInit.
    */
   static Object adelanteInit() {
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, backgroundColorSymbol, adelanteColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, fontSizeSymbol, adelanteFontSizeValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, fontTypefaceImportSymbol, "fontawesome-webfont.ttf", textSymbol);
      runtime.setAndCoerceProperty$Ex(adelanteSymbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
      return runtime.setAndCoerceProperty$Ex(adelanteSymbol, textPropertySymbol, "&#xf138;", textSymbol);
   }

   /**
    * Handler bound as Adelante$Click. It calls GoForward on Web_Viewer1 with empty argument and
    * type lists.
    */
   public Object Adelante$Click() {
      runtime.setThisForm();
      return runtime.callComponentMethod(webViewer1Symbol, goForwardSymbol, LList.Empty, LList.Empty);
   }

   /**
    * Sets only the app id property; the REPL and queued variants do the same thing.
    */
   static Object pushNotificationsReplInit() {
      return runtime.setAndCoerceProperty$Ex(pushNotifications1Symbol, oneSignalAppIdSymbol, "YOUR_ONESIGNAL_APP_ID", textSymbol);
   }

   static Object pushNotificationsInit() {
      return runtime.setAndCoerceProperty$Ex(pushNotifications1Symbol, oneSignalAppIdSymbol, "YOUR_ONESIGNAL_APP_ID", textSymbol);
   }

   /**
    * Used by dispatchGenericEvent to build handler names; for a Button component it returns
    * "Button". A null component raises NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Formats a log line from the symbol, environment and value and hands it to androidLogForm,
    * then binds the symbol. put replaces any earlier binding of the same symbol, so re-adding a
    * handler overwrites it.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      Object[] logArgs = new Object[4];
      logArgs[0] = "Adding ~A to env ~A with value ~A";
      logArgs[1] = name;
      logArgs[2] = this.form$Mnenvironment;
      logArgs[3] = value;
      this.androidLogForm(Format.formatToString(0, logArgs));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * Returns the fallback when the environment is still null or the symbol is unbound, so callers
    * can probe before run(CallContext) has created the environment.
    */
   public Object lookupInFormEnvironment(Symbol name, Object default$) {
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$;
   }

   /**
    * Single-argument form that uses Boolean.FALSE as the fallback. Callers such as
    * dispatchGenericEvent treat FALSE as "no binding".
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Unlike lookupInFormEnvironment, this does not check for a null environment, so
    * run(CallContext) must have executed first.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Same as addToFormEnvironment, but writes into the global-variable environment.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      Object[] logArgs = new Object[4];
      logArgs[0] = "Adding ~A to env ~A with value ~A";
      logArgs[1] = name;
      logArgs[2] = this.global$Mnvar$Mnenvironment;
      logArgs[3] = value;
      this.androidLogForm(Format.formatToString(0, logArgs));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Prepends, so the list ends up newest first. For example, queueing Atras/Click then Home/Click
    * gives ((Home . Click) (Atras . Click)).
    */
   public void addToEvents(Object component, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Prepends a four-element descriptor; $define reverses the list so creation follows the order
    * of these calls.
    */
   public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), this.components$Mnto$Mncreate);
   }

   /**
    * Prepends a (var thunk) entry; the thunk is applied later in $define, not here.
    */
   public void addToGlobalVars(Object var, Object val) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Prepends; $define reverses the list before forcing, so queued work runs in call order.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Passes the error's string form, or null when the error is null, to RetValManager.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null?null:error.toString());
   }

   /**
    * Reads the message by calling the exception's getMessage through Kawa's named-part lookup,
    * then shows a runtime error alert on this form. Any failure inside is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         // The alert title is the YailRuntimeError's error type when the exception is one,
         // otherwise "Runtime Error"; the button text is "End Application".
         RuntimeErrorAlert.alert(this, message == null?null:message.toString(), ex instanceof YailRuntimeError?((YailRuntimeError)ex).getErrorType():"Runtime Error", "End Application");
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Handles events for named components and returns true only when a handler ran without
    * throwing. An unbound component name is unregistered from delegation and returns false. A name
    * bound to a different object, by identity, returns false without running anything.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // The name becomes a symbol so it matches how components are keyed in the form environment.
      SimpleSymbol symbol = misc.string$To$Symbol(componentName);
      if(this.isBoundInFormEnvironment(symbol)) {
         Object func;
         boolean handled;
         if(this.lookupInFormEnvironment(symbol) == component) {
            // Builds the full event name from the component and event names and looks it up in the
            // form environment, where run stores handlers under symbols such as Atras$Click.
            func = this.lookupHandler(componentName, eventName);

            try {
               // Event arguments are turned into a Scheme list, starting at index 0, and spread
               // over the handler's parameters.
               Scheme.apply.apply2(func, LList.makeList(args, 0));
               handled = true;
            } catch (PermissionException exception) {
               exception.printStackTrace();
               if(this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.processException(exception);
               } else {
                  this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
               }

               handled = false;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
               handled = false;
            }

            return handled;
         } else {
            return false;
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      }
   }

   /**
    * Catch-all dispatch that runs no matter which component fired. A missing handler is skipped
    * without error. The handler receives the component, then notAlreadyHandled as a Boolean, then
    * the event arguments. Exceptions are handled as in dispatchEvent, but nothing is returned.
    */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // Parts are joined in order; for a Button firing Click they give "any$", "Button", "$",
      // "Click", so the symbol is any$Button$Click.
      Object[] handlerNameParts = new Object[4];
      handlerNameParts[0] = "any$";
      handlerNameParts[1] = this.getSimpleName(component);
      handlerNameParts[2] = "$";
      handlerNameParts[3] = eventName;
      SimpleSymbol symbol = misc.string$To$Symbol(strings.stringAppend(handlerNameParts));
      Object func = this.lookupInFormEnvironment(symbol);
      // Boolean.FALSE from the lookup means unbound; any other value is applied as a handler.
      if(func != Boolean.FALSE) {
         try {
            Scheme.apply.apply2(func, lists.cons(component, lists.cons(notAlreadyHandled?Boolean.TRUE:Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if(this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(exception);
            } else {
               this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }

      }
   }

   /**
    * Converts both names to strings, with null staying null, and returns the bound handler or
    * Boolean.FALSE when nothing is bound.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null?null:componentName.toString(), eventName == null?null:eventName.toString())));
   }

   /**
    * Builds the live form, and the order of steps matters. The body runs first to fill the queues.
    * The form then binds itself so components whose container is Screen1 can find it. Events are
    * registered, components created in queue order, globals set, deferred work forced, property
    * initializers applied, and finally each component's Initialize called. A YailRuntimeError
    * during creation stops the remaining steps and is reported.
    */
   @Override
   public void $define() {
      try {
         // Makes Scheme the default language for the Kawa calls made below.
         Language.setDefaults(Scheme.getInstance());

         // An Exception from the body is logged and reported but does not stop setup, so whatever
         // was queued before the failure is still processed.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Set only after the body has run, so during the body the static reference is null.
         Screen1 = this;
         // Must come before component creation, because the first descriptors name screen1Symbol
         // as their container and are resolved through lookupInFormEnvironment.
         this.addToFormEnvironment(screen1Symbol, this);
         Object events = this.events$Mnto$Mnregister;

         // Each queued entry is cast to Pair; a malformed list raises WrongType rather than
         // ClassCastException.
         while(events != LList.Empty) {
            Pair eventPair;
            try {
               eventPair = (Pair)events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }

            Object eventInfo = eventPair.getCar();
            Object eventComponentName = lists.car.apply1(eventInfo);
            Object eventName = lists.cdr.apply1(eventInfo);
            // The component and event symbols are passed as strings, matching the string form used
            // by the REPL branch in run.
            EventDispatcher.registerEventForDelegation(this, eventComponentName == null?null:eventComponentName.toString(), eventName == null?null:eventName.toString());
            events = eventPair.getCdr();
         }

         try {
            // Reversal restores queue order: Web_Viewer1, Horizontal_Arrangement1, Atras, Home,
            // Adelante, Push_Notifications1. The reversed list is reused by the later init and
            // Initialize loops.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Queued after the body's own globals, so after reversal this entry is applied last.
            // Its value comes from applying nullValueThunk with no arguments.
            this.addToGlobalVars(nullValueSymbol, nullValueThunk);

            // Create every component and bind it to its field and to the form environment
            Object descriptors = components;
            while(descriptors != LList.Empty) {
               Pair descriptorPair;
               try {
                  descriptorPair = (Pair)descriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, descriptors);
               }

               // Descriptor layout is (container type name init), read here with car, cadr and
               // caddr.
               Object componentInfo = descriptorPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // The container must already be bound; for Atras this finds the
               // Horizontal_Arrangement1 object created earlier in this same loop.
               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invokes the constructor of the named type with the container as its only
               // argument.
               Object component = Invoke.make.apply2(componentType, container);
               // Stores the new object in the field of the same name, such as Atras, so handlers
               // and the later SlotGet can reach it.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // Binding the component under its own symbol is what later lets dispatchEvent
               // compare a delivered component against this stored object.
               this.addToFormEnvironment(componentSymbol, component);
               descriptors = descriptorPair.getCdr();
            }

            // Globals are applied only after every component exists, so value thunks may refer to
            // components.
            Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while(globalVars != LList.Empty) {
               Pair globalVarPair;
               try {
                  globalVarPair = (Pair)globalVars;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, globalVars);
               }

               Object varVal = globalVarPair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               // Each thunk is applied with no arguments, and its result is bound under the
               // variable's symbol.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
               globalVars = globalVarPair.getCdr();
            }

            // In the non-REPL path, the Promise queued by run(CallContext) is forced here, after
            // all components exist and before their properties are applied.
            Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while(afterCreation != LList.Empty) {
               Pair afterCreationPair;
               try {
                  afterCreationPair = (Pair)afterCreation;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, afterCreation);
               }

               misc.force(afterCreationPair.getCar());
               afterCreation = afterCreationPair.getCdr();
            }

            // Run each component's property initializer
            Object initDescriptors = components;
            while(initDescriptors != LList.Empty) {
               Pair initPair;
               try {
                  initPair = (Pair)initDescriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, initDescriptors);
               }

               Object componentInfo = initPair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // A descriptor whose init slot is Boolean.FALSE is skipped; every descriptor queued
               // by run carries a thunk.
               if(initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }

               initDescriptors = initPair.getCdr();
            }

            // Third pass over the same reversed list, so Initialize runs in creation order and
            // only after every component has its properties.
            Object initializeDescriptors = components;
            while(initializeDescriptors != LList.Empty) {
               Pair initializePair;
               try {
                  initializePair = (Pair)initializeDescriptors;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, initializeDescriptors);
               }

               Object componentInfo = initializePair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Reads the component back from its field by name and passes it to callInitialize.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
               initializeDescriptors = initializePair.getCdr();
            }
         } catch (YailRuntimeError yailException) {
            this.processException(yailException);
         }
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Joins symbol names into a new symbol; for example, Atras and Click give AtrasClick. Names are
    * prepended during the walk, then reverseInPlace restores their order. A non-symbol argument
    * raises WrongType tagged symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) {
      try {
         LList names = LList.Empty;
         Object rest = LList.makeList(argsArray, 0);

         while(rest != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
               symbol = (Symbol)car;
            } catch (ClassCastException e) {
               throw new WrongType(e, "symbol->string", 1, car);
            }

            names = Pair.make(misc.symbol$To$String(symbol), names);
         }

         // string-append is applied to the restored list, e.g. ("Atras" "Click"), and the result
         // must be a CharSequence to become a symbol.
         Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
         CharSequence sequence;
         try {
            sequence = (CharSequence)joined;
         } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
         }

         return misc.string$To$Symbol(sequence);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Zero-argument body that returns null.
    */
   static Object emptyThunk() {
      return null;
   }

   /**
    * Registers the module and creates one frame whose selector numbers route calls to the bodies.
    * The last argument packs arity as (max << 12) | min, so 4097 means exactly one argument, 8194
    * two, 16388 four, and 0 none.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1$frame $frame = new Screen1$frame();
      $frame.$main = this;
      this.get$Mnsimple$Mnname = new ModuleMethod($frame, 1, getSimpleNameSymbol, 4097);
      this.android$Mnlog$Mnform = new ModuleMethod($frame, 2, androidLogFormSymbol, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 3, addToFormEnvironmentSymbol, 8194);
      // Arity 8193 means one or two arguments, covering both overloads of lookupInFormEnvironment.
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 4, lookupInFormEnvironmentSymbol, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 6, isBoundInFormEnvironmentSymbol, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod($frame, 8, addToEventsSymbol, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod($frame, 9, addToComponentsSymbol, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, addToGlobalVarsSymbol, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 11, addToFormDoAfterCreationSymbol, 4097);
      this.send$Mnerror = new ModuleMethod($frame, 12, sendErrorSymbol, 4097);
      this.process$Mnexception = new ModuleMethod($frame, 13, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod($frame, 14, dispatchEventSymbol, 16388);
      this.dispatchGenericEvent = new ModuleMethod($frame, 15, dispatchGenericEventSymbol, 16388);
      this.lookup$Mnhandler = new ModuleMethod($frame, 16, lookupHandlerSymbol, 8194);
      // Static handles are reassigned on every construction; the source-location property only
      // labels this handle.
      nullValueThunk = new ModuleMethod($frame, 17, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime2301427471957827243.scm:615");
      this.$define = new ModuleMethod($frame, 18, "$define", 0);
      formAfterCreationThunk = new ModuleMethod($frame, 19, null, 0);
      this.Screen1$Initialize = new ModuleMethod($frame, 20, screen1InitializeSymbol, 0);
      webViewerReplInitThunk = new ModuleMethod($frame, 21, null, 0);
      webViewerInitThunk = new ModuleMethod($frame, 22, null, 0);
      horizontalArrangementReplInitThunk = new ModuleMethod($frame, 23, null, 0);
      horizontalArrangementInitThunk = new ModuleMethod($frame, 24, null, 0);
      atrasReplInitThunk = new ModuleMethod($frame, 25, null, 0);
      atrasInitThunk = new ModuleMethod($frame, 26, null, 0);
      this.Atras$Click = new ModuleMethod($frame, 27, atrasClickSymbol, 0);
      homeReplInitThunk = new ModuleMethod($frame, 28, null, 0);
      homeInitThunk = new ModuleMethod($frame, 29, null, 0);
      this.Home$Click = new ModuleMethod($frame, 30, homeClickSymbol, 0);
      adelanteReplInitThunk = new ModuleMethod($frame, 31, null, 0);
      adelanteInitThunk = new ModuleMethod($frame, 32, null, 0);
      this.Adelante$Click = new ModuleMethod($frame, 33, adelanteClickSymbol, 0);
      pushNotificationsReplInitThunk = new ModuleMethod($frame, 34, null, 0);
      pushNotificationsInitThunk = new ModuleMethod($frame, 35, null, 0);
   }

   /**
    * Runs the body with output sent to VoidConsumer and catches any throwable. The captured error
    * and the saved consumer are then handed to ModuleBody.runCleanup.
    */
   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      // Output is discarded while the body runs; the saved consumer goes to runCleanup afterwards.
      $ctx.consumer = VoidConsumer.instance;
      Throwable error;

      try {
         this.run($ctx);
         error = null;
      } catch (Throwable thrown) {
         error = thrown;
      }

      ModuleBody.runCleanup($ctx, error, $result);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast to the type parameter lets callers write throw rethrow$(t) for checked
      // throwables without declaring them. The RuntimeException return type only lets the call sit
      // inside a throw statement.
      throw (T) thrown;
   }
}
