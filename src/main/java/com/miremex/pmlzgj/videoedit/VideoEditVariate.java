/*
 * Declares no members, and its private constructor blocks instances.
 */
package com.miremex.pmlzgj.videoedit;

public class VideoEditVariate {
    private VideoEditVariate(){

    }
}
