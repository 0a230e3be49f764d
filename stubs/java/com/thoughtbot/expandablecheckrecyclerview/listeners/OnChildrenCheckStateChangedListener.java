// Stand-in for OnChildrenCheckStateChangedListener of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: the checked state
// of a range of child rows changed.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

public interface OnChildrenCheckStateChangedListener {
  void updateChildrenCheckState(int firstChildFlattenedIndex, int numChildren);
}
