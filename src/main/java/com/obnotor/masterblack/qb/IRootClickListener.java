/*
 * A single-method callback that reports a clicked position through rootClick.
 */
package com.obnotor.masterblack.qb;

public interface IRootClickListener {
    void rootClick(int position);
}
