// Stand-in for OnGroupClickListener of thoughtbot expandablerecyclerview
// (com.thoughtbot:expandablerecyclerview), which no registry here serves: a click on a group row;
// answers whether the group is expanded afterwards.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
  boolean onGroupClick(int flatPosition);
}
