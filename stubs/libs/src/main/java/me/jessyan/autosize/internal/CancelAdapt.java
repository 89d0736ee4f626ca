package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (not served): the marker an activity implements to keep the
 * system density instead of the adapted one. Nothing adapts densities here, so it only marks.
 */
public interface CancelAdapt {
}
