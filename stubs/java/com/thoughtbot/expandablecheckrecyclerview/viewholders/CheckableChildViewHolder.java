// Stand-in for CheckableChildViewHolder of thoughtbot expandablecheckrecyclerview
// (com.thoughtbot:expandablecheckrecyclerview), which no registry here serves: a child row with a
// Checkable view; a click toggles it and reports the new state.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {
  private OnChildCheckChangedListener listener;

  public CheckableChildViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  public abstract Checkable getCheckable();

  public void onBindViewHolder(int flatPosition, boolean checked) {
    getCheckable().setChecked(checked);
  }

  public void setOnChildCheckedListener(OnChildCheckChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    Checkable checkable = getCheckable();
    checkable.toggle();
    if (listener != null) {
      listener.onChildCheckChanged(v, checkable.isChecked(), getAdapterPosition());
    }
  }
}
