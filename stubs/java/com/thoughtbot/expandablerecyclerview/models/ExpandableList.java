// Stand-in for ExpandableList of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: the groups and which of
// them are expanded, mapped to and from flat adapter positions (a group row, then its children
// while it is expanded).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableList {
  public List<? extends ExpandableGroup<?>> groups;
  public boolean[] expandedGroupIndexes;

  public ExpandableList(List<? extends ExpandableGroup<?>> groups) {
    this.groups = groups;
    this.expandedGroupIndexes = new boolean[groups.size()];
  }

  public boolean isGroupExpanded(int groupIndex) {
    return groupIndex < expandedGroupIndexes.length && expandedGroupIndexes[groupIndex];
  }

  private int visibleRows(int groupIndex) {
    return isGroupExpanded(groupIndex) ? groups.get(groupIndex).getItemCount() + 1 : 1;
  }

  public int getVisibleItemCount() {
    int count = 0;
    for (int i = 0; i < groups.size(); i++) {
      count += visibleRows(i);
    }
    return count;
  }

  public ExpandableListPosition getUnflattenedPosition(int flatPosition) {
    int remaining = flatPosition;
    for (int i = 0; i < groups.size(); i++) {
      int rows = visibleRows(i);
      if (remaining < rows) {
        return new ExpandableListPosition(i, remaining - 1);
      }
      remaining -= rows;
    }
    throw new IndexOutOfBoundsException("Unknown flat position " + flatPosition);
  }

  public int getFlattenedGroupIndex(int groupIndex) {
    int flat = 0;
    for (int i = 0; i < groupIndex; i++) {
      flat += visibleRows(i);
    }
    return flat;
  }
}
