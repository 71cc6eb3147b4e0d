/*
 * Stand-in for PageIndicatorView's AnimationType: the kinds of move from one page's dot to the next
 * (only the one the app picks).
 */
package com.rd.animation.type;

public enum AnimationType {
    SWAP
}
