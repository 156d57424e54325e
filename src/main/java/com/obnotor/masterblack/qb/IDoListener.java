/*
 * A single-method callback that passes an int position to its implementer.
 */
package com.obnotor.masterblack.qb;

public interface IDoListener {
    void doptionClick(int position);
}
