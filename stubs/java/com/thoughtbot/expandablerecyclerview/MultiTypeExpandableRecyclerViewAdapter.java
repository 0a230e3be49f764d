// Stand-in for MultiTypeExpandableRecyclerViewAdapter of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: a RecyclerView adapter
// over expandable groups. Group rows have view type 2 and child rows view type 1 unless a subclass
// gives its own; a click on a group row expands or collapses it; the expanded groups are kept in
// the saved instance state.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import java.util.List;

public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {
  private static final String EXPAND_STATE_MAP = "expandable_recyclerview_adapter_expand_state_map";
  private static final int CHILD_VIEW_TYPE = 1;
  private static final int GROUP_VIEW_TYPE = 2;

  protected ExpandableList expandableList;

  public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup<?>> groups) {
    this.expandableList = new ExpandableList(groups);
  }

  public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

  public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);

  public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

  public int getGroupViewType(int position, ExpandableGroup<?> group) {
    return GROUP_VIEW_TYPE;
  }

  public int getChildViewType(int position, ExpandableGroup<?> group, int childIndex) {
    return CHILD_VIEW_TYPE;
  }

  public boolean isGroup(int viewType) {
    return viewType == GROUP_VIEW_TYPE;
  }

  public boolean isChild(int viewType) {
    return viewType == CHILD_VIEW_TYPE;
  }

  @Override
  public int getItemCount() {
    return expandableList.getVisibleItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
    ExpandableGroup<?> group = expandableList.groups.get(listPosition.groupPos);
    return listPosition.isGroup()
        ? getGroupViewType(position, group)
        : getChildViewType(position, group, listPosition.childPos);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isGroup(viewType)) {
      GVH holder = onCreateGroupViewHolder(parent, viewType);
      holder.setOnGroupClickListener(this);
      return holder;
    }
    if (isChild(viewType)) {
      return onCreateChildViewHolder(parent, viewType);
    }
    throw new IllegalArgumentException("viewType is not valid");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
    ExpandableGroup<?> group = expandableList.groups.get(listPosition.groupPos);
    int viewType = getItemViewType(position);
    if (isGroup(viewType)) {
      GVH groupHolder = (GVH) holder;
      onBindGroupViewHolder(groupHolder, position, group);
      if (expandableList.isGroupExpanded(listPosition.groupPos)) {
        groupHolder.expand();
      } else {
        groupHolder.collapse();
      }
    } else if (isChild(viewType)) {
      onBindChildViewHolder((CVH) holder, position, group, listPosition.childPos);
    }
  }

  @Override
  public boolean onGroupClick(int flatPosition) {
    int groupIndex = expandableList.getUnflattenedPosition(flatPosition).groupPos;
    boolean expanded = !expandableList.isGroupExpanded(groupIndex);
    expandableList.expandedGroupIndexes[groupIndex] = expanded;
    int children = expandableList.groups.get(groupIndex).getItemCount();
    if (expanded) {
      notifyItemRangeInserted(flatPosition + 1, children);
    } else {
      notifyItemRangeRemoved(flatPosition + 1, children);
    }
    return expanded;
  }

  public void onSaveInstanceState(Bundle savedInstanceState) {
    savedInstanceState.putBooleanArray(EXPAND_STATE_MAP, expandableList.expandedGroupIndexes);
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState == null || !savedInstanceState.containsKey(EXPAND_STATE_MAP)) {
      return;
    }
    expandableList.expandedGroupIndexes = savedInstanceState.getBooleanArray(EXPAND_STATE_MAP);
    notifyDataSetChanged();
  }
}
