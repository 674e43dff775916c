package app.persistentmap;

import image.ImageBuilder;

/**
 * Base node of the persistent hash trie keyed by context keys.
 *
 */
public interface Node<S, T> {
  /**
   * Level is the hash shift already consumed; null means absent.
   */
  Object get(int hash, int level, ContextHolder.ContextKey key);

  Node put(int hash, int level, ContextHolder.ContextKey key, ImageBuilder value);

  int size();
}
