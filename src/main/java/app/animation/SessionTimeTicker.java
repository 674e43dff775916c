package app.animation;

import app.wrappers.PlayerWrapper;

public final class SessionTimeTicker implements Runnable {
   public final StoryLayer host;

   public SessionTimeTicker(StoryLayer host) {
      this.host = host;
   }

   @Override
   public final void run() {
      StoryLayer layer = this.host;
      PlayerWrapper player = layer.player;
      // Session time only grows while the player is actually playing; the tick reschedules itself every 200 ms.
      if (player != null && player.getPlaybackState() == 3 && player.isPlayWhenReady()) {
         // Each qualifying tick adds the 200 ms interval; five ticks add 1000 ms.
         layer.sessionTime += 200L;
         layer.getOnSessionTimeUpdated$peltedor_release().invoke(layer.sessionTime);
      }

      // Reposts unconditionally, so ticking continues until this callback is removed from the
      // handler.
      StoryLayer.getHandler(this.host).postDelayed(this, 200L);
   }
}
