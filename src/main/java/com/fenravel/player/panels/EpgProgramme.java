/*
 * Read-only programme entry: start and stop timestamps, title and description.
 */
package com.fenravel.player.panels;

public interface EpgProgramme {
  long getStartTs();

  long getStopTs();

  String getTitle();

  String getDesc();
}
