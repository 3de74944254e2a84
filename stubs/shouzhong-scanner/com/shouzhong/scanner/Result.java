// Stand-in for the shouzhong Scanner library (com.shouzhong.scanner): what a scan recognised, and where the captured image was saved.
package com.shouzhong.scanner;

public class Result {
    public String data;
    public String path;
}
