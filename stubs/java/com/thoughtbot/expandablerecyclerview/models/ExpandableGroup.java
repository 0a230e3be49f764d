// Stand-in for ExpandableGroup of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: a titled group of child
// items.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ExpandableGroup<T extends Parcelable> implements Parcelable {
  private final String title;
  private final List<T> items;

  public ExpandableGroup(String title, List<T> items) {
    this.title = title;
    this.items = items;
  }

  public String getTitle() {
    return title;
  }

  public List<T> getItems() {
    return items;
  }

  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeList(items);
  }
}
