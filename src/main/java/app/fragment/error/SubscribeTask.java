/*
 * Runnable that casts its two stored objects to a dispatcher and an event, then passes the event
 * to the dispatcher's b field through t.
 */
package app.fragment.error;

import ie.n0_2;

import je.s_2;
import je.t_2;

public final class SubscribeTask implements Runnable {
   public final Object listener;
   public final Object topic;

   public SubscribeTask(Object listener, Object topic) {
      this.listener = listener;
      this.topic = topic;
   }

   @Override
   public final void run() {
      s_2.a_2 dispatcher = (s_2.a_2)this.listener;
      t_2 event = (t_2)this.topic;
      dispatcher.getClass();
      int ignored = n0_2.a;
      dispatcher.b.t(event);
   }
}
