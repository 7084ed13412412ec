/*
 * One-method callback that the prepared handler invokes after preparation.
 */
package audio.ui;

public interface AudioViewListener {

  void onReady();
}
