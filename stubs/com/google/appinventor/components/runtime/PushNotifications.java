// Stand-in for the OneSignal push notifications component (its service can't be reached here): kept in memory.
package com.google.appinventor.components.runtime;

public class PushNotifications implements Component {
   private final Form form;
   private String oneSignalAppId;
   // A new install is not subscribed
   private boolean subscribed;
   private boolean sound;
   private boolean vibration;

   public PushNotifications(ComponentContainer container) {
      this.form = container.$form();
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this.form;
   }

   public void OneSignalAppId(String appId) {
      this.oneSignalAppId = appId;
   }

   public boolean GetSubscriptionStatus() {
      return this.subscribed;
   }

   public void SetSubscription(boolean subscribed) {
      this.subscribed = subscribed;
   }

   public void EnableSound(boolean sound) {
      this.sound = sound;
   }

   public boolean EnableSound() {
      return this.sound;
   }

   public void EnableVibration(boolean vibration) {
      this.vibration = vibration;
   }

   public boolean EnableVibration() {
      return this.vibration;
   }
}
