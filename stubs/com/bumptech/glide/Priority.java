// Stand-in for Glide (com.bumptech.glide.Priority): the request priorities.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
