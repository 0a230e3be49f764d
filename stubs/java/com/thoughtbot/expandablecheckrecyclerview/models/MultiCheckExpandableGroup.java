// Stand-in for MultiCheckExpandableGroup of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: a group in which
// any number of children can be checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcelable;
import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {
  public MultiCheckExpandableGroup(String title, List<? extends Parcelable> items) {
    super(title, items);
  }

  @Override
  public void onChildClicked(int childIndex, boolean checked) {
    selectedChildren[childIndex] = checked;
  }
}
