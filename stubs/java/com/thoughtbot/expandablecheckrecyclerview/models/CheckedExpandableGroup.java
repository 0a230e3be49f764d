// Stand-in for CheckedExpandableGroup of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: a group that keeps
// a checked flag for each child.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import java.util.ArrayList;
import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup<Parcelable> {
  protected boolean[] selectedChildren;

  public CheckedExpandableGroup(String title, List<? extends Parcelable> items) {
    super(title, new ArrayList<Parcelable>(items));
    selectedChildren = new boolean[items.size()];
  }

  /** Records a click on a child that leaves it checked or unchecked. */
  public abstract void onChildClicked(int childIndex, boolean checked);

  public boolean isChildChecked(int childIndex) {
    return selectedChildren[childIndex];
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeBooleanArray(selectedChildren);
  }
}
