// Stand-in for the shouzhong Scanner library (com.shouzhong.scanner): the frame drawn over the camera preview.
package com.shouzhong.scanner;

public interface IViewFinder {
}
