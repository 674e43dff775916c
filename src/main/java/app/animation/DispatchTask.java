/*
 * Runnable holding one of two deferred actions in shared fields, chosen by its constructor: kind 0
 * maps a search item with the tag through a repository's mapper, and kind 1 prepares a service's
 * dispatcher and then dispatches an event parcel with the tag.
 */
package app.animation;

import app.layout.SearchItem;

import app.measurement2.AppService;
import app.measurement2.EventParcel;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;
   public final String tag;

   public DispatchTask(AppUpdateRepository target, SearchItem payload, String tag) {
      this.kind = 0;
      this.target = target;
      this.payload = payload;
      this.tag = tag;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      String tag = this.tag;
      Object target = this.target;
      Object payload = this.payload;
      // kind tells which constructor built this task and so which action runs
      switch (kind) {
         case 0:
            ((TokenMapperImpl)((AppUpdateRepository)target).mapper.getValue()).map((SearchItem)payload, tag);
            break;
         // Any kind other than 0 lands here; only the second constructor sets 1, and it stores the
         // service in payload and the parcel in target, the reverse of kind 0's field layout.
         default:
            AppService service = (AppService)payload;
            service.dispatcher.prepare();
            service.dispatcher.dispatchIfNeeded((EventParcel)target, tag);
      }

   }

   public DispatchTask(AppService service, EventParcel target, String tag) {
      this.kind = 1;
      this.target = target;
      this.tag = tag;
      this.payload = service;
   }
}
