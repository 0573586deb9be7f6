// Stand-in for EasyWindow's SpringBackDraggable (com.github.getActivity:EasyWindow is not served
// here): it only keeps its settings; the stand-in window does not move.
package com.hjq.window.draggable;

public class SpringBackDraggable {
  private final int orientation;
  private boolean allowMoveToScreenNotch = true;

  public SpringBackDraggable(int orientation) {
    this.orientation = orientation;
  }

  public void setAllowMoveToScreenNotch(boolean allow) {
    allowMoveToScreenNotch = allow;
  }
}
