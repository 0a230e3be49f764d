// Stand-in for ChildCheckController of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: records a child's
// new checked state in its group and asks for that group's child rows to be redrawn.
package com.thoughtbot.expandablecheckrecyclerview;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildrenCheckStateChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

public class ChildCheckController {
  private final ExpandableList expandableList;
  private final OnChildrenCheckStateChangedListener listener;

  public ChildCheckController(ExpandableList expandableList, OnChildrenCheckStateChangedListener listener) {
    this.expandableList = expandableList;
    this.listener = listener;
  }

  public ExpandableList getExpandableList() {
    return expandableList;
  }

  public void onChildCheckChanged(boolean checked, ExpandableListPosition listPosition) {
    CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.groups.get(listPosition.groupPos);
    group.onChildClicked(listPosition.childPos, checked);
    if (listener != null) {
      listener.updateChildrenCheckState(
          expandableList.getFlattenedGroupIndex(listPosition.groupPos) + 1, group.getItemCount());
    }
  }
}
