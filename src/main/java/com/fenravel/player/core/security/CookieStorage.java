/*
 * String key-value store contract: read, write or remove a value by key.
 */
package com.fenravel.player.core.security;

public interface CookieStorage {
  String getString(String key);

  void putString(String key, String value);

  void remove(String key);
}
