// Stand-in for OnCheckChildClickListener of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: a child of a group
// was clicked into the given checked state.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface OnCheckChildClickListener {
  void onCheckChildCLick(View v, boolean checked, CheckedExpandableGroup group, int childIndex);
}
