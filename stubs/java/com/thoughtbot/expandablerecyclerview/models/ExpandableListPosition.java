// Stand-in for ExpandableListPosition of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: where a flat adapter
// position falls, as group index and child index (-1 for the group row itself).
package com.thoughtbot.expandablerecyclerview.models;

public class ExpandableListPosition {
  public final int groupPos;
  public final int childPos;

  ExpandableListPosition(int groupPos, int childPos) {
    this.groupPos = groupPos;
    this.childPos = childPos;
  }

  public boolean isGroup() {
    return childPos == -1;
  }
}
