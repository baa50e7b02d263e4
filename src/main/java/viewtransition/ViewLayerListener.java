/*
 * Animator listener with two modes. Mode 0 makes the view VISIBLE (0) at start when shouldShow is
 * true, and sets it INVISIBLE (4) at the end when it is false. Mode 1 turns on a hardware layer
 * (type 2) at start for a view with overlapping rendering and no layer. At the end it resets
 * transition alpha to 1 and turns the layer off (0) only if it turned it on.
 */
package viewtransition;

import viewsupport.ViewCompatHelper;

import viewutils.ViewPropertySetter;

import transitions.TransitionViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewLayerListener extends AnimatorListenerAdapter {
  public final int mode;
  // In mode 1 this records that a hardware layer was switched on at start.
  public boolean shouldShow;
  public final View view;

  public ViewLayerListener(View view, boolean shouldShow) {
    this.mode = 0;
    this.shouldShow = shouldShow;
    this.view = view;
  }
  
  public ViewLayerListener(View view) {
    this.mode = 1;
    this.shouldShow = false;
    this.view = view;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.mode) {
      case 0:
        if (!this.shouldShow)
          this.view.setVisibility(4);
        return;
      default: {
        ViewPropertySetter impl = TransitionViews.impl;
        View view = this.view;
        impl.setTransitionAlpha(view, 1.0F);
        if (this.shouldShow)
          view.setLayerType(0, null); 
        return;
      }
    } 
  }
  
  @Override
  public final void onAnimationStart(Animator animator) {
    View view = this.view;
    switch (this.mode) {
      case 0:
        if (this.shouldShow)
          view.setVisibility(0);
        return;
      default: {
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // A view that already has a layer keeps it at the end, because the flag then stays false.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
          this.shouldShow = true; 
          view.setLayerType(2, null);
        } 
        return;
      }
    } 
  }
}
