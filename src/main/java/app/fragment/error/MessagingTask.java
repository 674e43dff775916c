/*
 * Runnable that chooses one of two actions by its kind field, casting listener and topic
 * differently in each branch. Kind 1 treats listener as a dispatcher and passes the topic string
 * to its b field's a method; every other kind treats listener as FirebaseMessaging and topic as a
 * completion object that receives the result of messaging.a().
 */
package app.fragment.error;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.l0_2;

import ie.n0_2;

import je.s_2;

public final class MessagingTask implements Runnable {
   public final Object listener;
   public final int kind;
   public final Object topic;

   public MessagingTask(int kind, Object listener, Object topic) {
      this.kind = kind;
      this.listener = listener;
      this.topic = topic;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object topic = this.topic;
      Object listener = this.listener;
      switch(kind) {
      case 1:
         s_2.a_2 dispatcher = (s_2.a_2)listener;
         String message = (String)topic;
         dispatcher.getClass();
         int ignored = n0_2.a;
         dispatcher.b.a(message);
         return;
      default:
         FirebaseMessaging messaging = (FirebaseMessaging)listener;
         zf.k_2 completion = (zf.k_2)topic;
         l0_2 ignoredInstance = FirebaseMessaging.m;
         messaging.getClass();
         // An exception from messaging.a() is handed to completion.a instead of escaping run.
         try {
            completion.b(messaging.a());
         } catch (Exception e) {
            completion.a(e);
         }
         return;
      }
   }
}
