/*
 * Stand-in for the PageIndicatorView library's animation types (com.rd.animation.type), not
 * published in any registry here. NONE: the selected dot jumps to the new page; WORM: it slides
 * along while the pager is dragged.
 */
package com.rd.animation.type;

public enum AnimationType {
    NONE, WORM
}
