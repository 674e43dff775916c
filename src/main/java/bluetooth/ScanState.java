/*
 * Models the states of a Bluetooth scan and connection as nested subclasses of ScanState. Every
 * state except DevicesFoundState is a stateless singleton reached through INSTANCE, so callers can
 * test a state with == or instanceof. DevicesFoundState carries the discovered devices as
 * AdapterItem entries.
 */
package bluetooth;

import java.util.ArrayList;
import java.util.List;

public abstract class ScanState
{
   public static final class IdleState extends ScanState
   {
      public static final IdleState INSTANCE = new IdleState();
   }

   public static final class ScanningState extends ScanState
   {
      public static final ScanningState INSTANCE = new ScanningState();
   }

   public static final class StoppedState extends ScanState
   {
      public static final StoppedState INSTANCE = new StoppedState();
   }

   public static final class DevicesFoundState extends ScanState
   {
      public final List<AdapterItem> devices;

      /**
       * Keeps the passed list itself rather than a copy, so later changes to that list show
       * through devices.
       */
      public DevicesFoundState(final ArrayList devices) { super(); this.devices = devices;}
   }

   public static final class ConnectingState extends ScanState
   {
      public static final ConnectingState INSTANCE = new ConnectingState();
   }

   public static final class ConnectedState extends ScanState
   {
      public static final ConnectedState INSTANCE = new ConnectedState(); ;
   }

   public static final class DisconnectedState extends ScanState
   {
      public static final DisconnectedState INSTANCE = new DisconnectedState(); ;
   }

   public static final class FailedState extends ScanState
   {
      public static final FailedState INSTANCE = new FailedState(); ;
   }

   public static final class UnsupportedState extends ScanState
   {
      public static final UnsupportedState INSTANCE = new UnsupportedState();
   }
}
