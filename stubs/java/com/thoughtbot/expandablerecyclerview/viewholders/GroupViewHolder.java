// Stand-in for GroupViewHolder of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: a group row; a click
// toggles the group, then expand() or collapse() shows the new state.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  private OnGroupClickListener listener;

  public GroupViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  public void setOnGroupClickListener(OnGroupClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // NO_POSITION: the row is being removed or not laid out yet.
    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      if (listener.onGroupClick(getAdapterPosition())) {
        expand();
      } else {
        collapse();
      }
    }
  }

  public void expand() {}

  public void collapse() {}
}
