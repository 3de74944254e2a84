// Stand-in for AndroidAutoSize (me.jessyan.autosize): marks an activity or fragment that is never rescaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
