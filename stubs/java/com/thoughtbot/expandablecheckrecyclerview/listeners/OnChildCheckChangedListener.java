// Stand-in for OnChildCheckChangedListener of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: a child row was
// checked or unchecked.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
  void onChildCheckChanged(View view, boolean checked, int flatPosition);
}
