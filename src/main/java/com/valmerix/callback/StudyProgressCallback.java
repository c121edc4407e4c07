/*
 * Two hooks that signal the start and the end of a study-progress load.
 */
package com.valmerix.callback;

public interface StudyProgressCallback {
  void onLoadStarted();

  void onLoadFinished();
}
