// Stand-in for StateLayout (com.drake.statelayout.Status): which of its states a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
